/*
 * Plain stand-in for the photomovie engine's recorder (GL encoder not rebuilt). It writes the
 * output file from the movie's photo files, byte for byte, and reports success; it fails when a
 * photo is missing, and records an audio error when the music file is missing.
 */
package com.hw.photomovie.record;

import android.content.Context;

import com.hw.photomovie.model.PhotoData;
import com.hw.photomovie.render.GLSurfaceMovieRenderer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

public class GLMovieRecorder {
    public interface OnRecordListener {
        void onRecordProgress(int recordedDuration, int totalDuration);

        void onRecordFinish(boolean success);
    }

    private String output;
    private String music;
    private GLSurfaceMovieRenderer renderer;
    private Exception audioRecordException;

    public GLMovieRecorder(Context context) {
    }

    public void configOutput(int width, int height, int bitRate, int frameRate, int iFrameInterval, String path) {
        output = path;
    }

    public void setMusic(String path) {
        music = path;
    }

    public void setDataSource(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public Exception getAudioRecordException() {
        return audioRecordException;
    }

    public void startRecord(OnRecordListener listener) {
        if (music != null && !new File(music).exists()) {
            audioRecordException = new IOException("music not found: " + music);
        }
        boolean success = renderer != null && renderer.getPhotoMovie() != null;
        if (success) {
            int total = renderer.getPhotoMovie().getPhotoSource().size(), done = 0;
            try (OutputStream os = new FileOutputStream(output)) {
                for (PhotoData photo : renderer.getPhotoMovie().getPhotoSource().getPhotos()) {
                    os.write(Files.readAllBytes(new File(photo.getUri()).toPath()));
                    listener.onRecordProgress(++done, total);
                }
            } catch (IOException e) {
                success = false;
            }
        }
        listener.onRecordFinish(success);
    }
}
