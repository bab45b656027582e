/* Replacement for the image editor library's native filters: each filter number is a colour
 * matrix drawn over the bitmap. */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class PhotoProcessing {
    public static Bitmap filterPhoto(Bitmap bitmap, int position) {
        ColorMatrix cm = new ColorMatrix();
        switch (position % 4) {
            case 1: cm.setSaturation(0); break;
            case 2: cm.set(new float[]{0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0}); break;
            case 3: cm.setScale(1.2f, 1f, 0.8f, 1f); break;
            default: cm.setScale(0.8f, 1f, 1.2f, 1f); break;
        }
        return PhotoEnhance.draw(bitmap, cm);
    }
}
