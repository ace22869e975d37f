/*
 * Stand-in for the support library's android.support.media.ExifInterface (exifinterface 28, which
 * is not served here): only what Picasso 2.71828 calls. Hands on to the platform
 * android.media.ExifInterface.
 */
package android.support.media;

import java.io.IOException;

public class ExifInterface {

    private final android.media.ExifInterface exif;

    public ExifInterface(String filename) throws IOException {
        this.exif = new android.media.ExifInterface(filename);
    }

    public int getAttributeInt(String tag, int defaultValue) {
        return exif.getAttributeInt(tag, defaultValue);
    }
}
