/* Replacement for the image editor library's brightness, contrast and saturation adjuster. Each
 * value runs 0..255 with 128 as "unchanged". */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class PhotoEnhance {
    public final int Enhance_Saturation = 0;
    public final int Enhance_Brightness = 1;
    public final int Enhance_Contrast = 2;
    private final Bitmap bitmap;
    private int brightness = 128, contrast = 128, saturation = 128;

    public PhotoEnhance(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setBrightness(int value) { brightness = value; }

    public void setContrast(int value) { contrast = value; }

    public void setSaturation(int value) { saturation = value; }

    public Bitmap handleImage(int type) {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation / 128f);
        float c = contrast / 128f, t = (brightness - 128) + 128 * (1 - c);
        cm.postConcat(new ColorMatrix(new float[]{c, 0, 0, 0, t, 0, c, 0, 0, t, 0, 0, c, 0, t, 0, 0, 0, 1, 0}));
        return draw(bitmap, cm);
    }

    static Bitmap draw(Bitmap src, ColorMatrix cm) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        new Canvas(out).drawBitmap(src, 0, 0, paint);
        return out;
    }
}
