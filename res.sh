#!/bin/bash
# Build step (called by pom.xml): unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class path, and compiles the resources with aapt into R.java and a resource apk.
set -e
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=()
for aar in target/aars/*.aar; do
    dir=target/aars/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    # Robolectric's own AARs belong to the tests
    out=target/classes
    case $(basename "$aar") in androidx.test*) out=target/test-classes ;; esac
    mkdir -p $out
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d $out -x 'META-INF/*'
    done
    [ -d "$dir/res" ] && [ "$out" = target/classes ] || continue
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
done
mkdir -p target/generated-sources/r
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J target/generated-sources/r -F target/resources.ap_
