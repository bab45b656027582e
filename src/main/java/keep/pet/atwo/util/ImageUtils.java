/* Draws a view into a bitmap, and writes bitmaps as PNG files. */
package keep.pet.atwo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.quexin.pickmedialib.utils.MediaUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import keep.pet.atwo.App;

public class ImageUtils {
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves to the app's picture folder and tells the media store; returns the file's path. */
    public static String saveBitmapPNG(Context context, Bitmap bitmap) {
        String path = saveBitmapPNG(context, bitmap, App.getContext().getImgPath());
        MediaUtils.refreshSystemMedia(context, path);
        return path;
    }

    /** Saves into the given folder; returns the file's path, or null when it could not be written. */
    public static String saveBitmapPNG(Context context, Bitmap bitmap, String dir) {
        File file = new File(dir, "img_" + FileUtils.getRandomFileName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
