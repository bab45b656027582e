/*
 * The application: keeps itself as the process-wide context, starts LitePal, and names the folders
 * that pictures, made videos and temporary files are written to (each created on first use).
 */
package keep.pet.atwo;

import android.app.Application;
import android.os.Environment;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    private static App context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        LitePal.initialize(this);
    }

    public static App getContext() {
        return context;
    }

    public String getImgPath() {
        return dir(getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    public String getVideoPath() {
        return dir(getExternalFilesDir(Environment.DIRECTORY_MOVIES));
    }

    public String getCacheTempPath() {
        return dir(new File(getCacheDir(), "temp"));
    }

    private static String dir(File file) {
        file.mkdirs();
        return file.getAbsolutePath();
    }
}
