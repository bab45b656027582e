/*
 * Stand-in for the pickmedialib media helpers (not served here): lists local media through
 * MediaStore, formats play times, and keeps MediaStore in step with files written or deleted.
 */
package com.quexin.pickmedialib.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MediaUtils {
    public static ArrayList<MediaModel> query(Context context, int type) {
        Uri uri = type == MediaPickerParameter.VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : type == MediaPickerParameter.AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ArrayList<MediaModel> list = new ArrayList<>();
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor c = context.getContentResolver().query(uri, columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && new File(path).exists()) list.add(new MediaModel(path, c.getString(1)));
            }
        }
        return list;
    }

    public static void loadVideoJava(Context context, Function1<ArrayList<MediaModel>, Unit> callback) {
        callback.invoke(query(context, MediaPickerParameter.VIDEO));
    }

    public static void loadAudioJava(Context context, Function1<ArrayList<MediaModel>, Unit> callback) {
        callback.invoke(query(context, MediaPickerParameter.AUDIO));
    }

    public static String updateTime2(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String updateTime2(int millis) {
        return updateTime2((long) millis);
    }

    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void deleteVideo(Context context, String path) {
        new File(path).delete();
        try {
            context.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        } catch (SecurityException e) {
            // the media store keeps no row this app may remove; the file itself is gone
        }
    }
}
