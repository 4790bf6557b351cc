/*
 * Manages a versioned SQLite file through SQLiteOpenHelper, which calls onCreate on first open and
 * onUpgrade when the version number rises. Two tables hold app entries and emoji image strings.
 * Each add method copies the relevant fields of an ImageList into one new row and lets SQLite
 * assign the id.
 */
package dalvetro.effect.editor.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import dalvetro.effect.editor.Model.ImageList;

/**
 * Stores the downloaded app list and the first emoji list.
 */
public class DBHandler extends SQLiteOpenHelper {

    /**
     * Raising this number runs onUpgrade, which drops both tables and all their rows before
     * recreating them.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "effect_editor.db";

    public static final String TABLE_APP_LIST = "app_list";
    public static final String TABLE_EMOJI_1 = "emoji_image_1";

    private static final String KEY_ID = "id";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_LINK = "link";
    private static final String KEY_ICON = "icon";
    private static final String KEY_IMAGE = "image";

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is INTEGER PRIMARY KEY, so SQLite assigns it automatically when the inserts leave it
        // out.
        db.execSQL("CREATE TABLE " + TABLE_APP_LIST + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_MESSAGE + " TEXT, " + KEY_LINK + " TEXT, " + KEY_ICON + " TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_EMOJI_1 + " (" + KEY_ID + " INTEGER PRIMARY KEY, "
                + KEY_IMAGE + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_APP_LIST);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_EMOJI_1);
        onCreate(db);
    }

    public void addAppList(ImageList imageList) {
        ContentValues values = new ContentValues();
        values.put(KEY_MESSAGE, imageList.getMessage());
        values.put(KEY_LINK, imageList.getApplink());
        values.put(KEY_ICON, imageList.getAppicon());
        // getWritableDatabase creates the file on first use, which runs onCreate. The row id that
        // insert returns is not used.
        getWritableDatabase().insert(TABLE_APP_LIST, null, values);
    }

    public void addEmojiImage1(ImageList imageList) {
        ContentValues values = new ContentValues();
        values.put(KEY_IMAGE, imageList.getImage());
        // Only the image field is read; the entry's message, link and icon are not stored.
        getWritableDatabase().insert(TABLE_EMOJI_1, null, values);
    }
}
