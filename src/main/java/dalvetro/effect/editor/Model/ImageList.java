/*
 * Plain value holder with two constructors, each filling one group of fields and leaving the other
 * null.
 */
package dalvetro.effect.editor.Model;

/**
 * One row of a downloaded list: an app entry (message, link, icon) or an emoji image.
 */
public class ImageList {

    private String message;
    private String applink;
    private String appicon;
    private String image;

    /**
     * Used for app-list entries; image stays null, so getImage returns null for these.
     */
    public ImageList(String message, String applink, String appicon) {
        this.message = message;
        this.applink = applink;
        this.appicon = appicon;
    }

    /**
     * Used for emoji entries; message, applink and appicon stay null.
     */
    public ImageList(String image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public String getApplink() {
        return applink;
    }

    public String getAppicon() {
        return appicon;
    }

    public String getImage() {
        return image;
    }
}
