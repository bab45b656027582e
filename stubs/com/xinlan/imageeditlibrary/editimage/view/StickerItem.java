/* Replacement for the image editor library: one sticker, its bitmap and its place on the view. */
package com.xinlan.imageeditlibrary.editimage.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class StickerItem {
    public Bitmap bitmap;
    public Matrix matrix = new Matrix();

    StickerItem(Bitmap bitmap, float x, float y) {
        this.bitmap = bitmap;
        matrix.postTranslate(x, y);
    }
}
