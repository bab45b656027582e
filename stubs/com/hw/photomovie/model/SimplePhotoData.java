/* Plain stand-in for the photomovie engine's file photo (GL engine not rebuilt). */
package com.hw.photomovie.model;

import android.content.Context;

public class SimplePhotoData extends PhotoData {
    public SimplePhotoData(Context context, String uri, int state) {
        super(uri);
    }
}
