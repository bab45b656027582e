/*
 * Stand-in for the audiolib recorder (not served here): records from the given source into a
 * file in the app's cache through MediaRecorder, reporting start, stop, errors, elapsed seconds
 * and loudness to its callback.
 */
package com.minlukj.audiolib;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

public class MediaRecorderUtils {
    public interface MediaRecorderCallBack {
        void start();

        void stop();

        void error(String error);

        void decibel(int decibel);

        void process(int totleTime);
    }

    public static class Builder {
        private final MediaRecorderUtils utils;

        public Builder(Activity activity) {
            utils = new MediaRecorderUtils(activity);
        }

        public Builder setAudioSource(int source) {
            utils.audioSource = source;
            return this;
        }

        public Builder setAudioEncoder(int encoder) {
            utils.audioEncoder = encoder;
            return this;
        }

        public Builder setOutputFormat(int format) {
            utils.outputFormat = format;
            return this;
        }

        public Builder setDecibelSpace(int space) {
            utils.decibelSpace = space;
            return this;
        }

        public MediaRecorderUtils build() {
            return utils;
        }
    }

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int audioSource, audioEncoder, outputFormat, decibelSpace = 500;
    private MediaRecorder recorder;
    private MediaRecorderCallBack callBack;
    private File file;
    private long startTime;

    private MediaRecorderUtils(Activity activity) {
        this.activity = activity;
    }

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (recorder == null || callBack == null) return;
            int amplitude = recorder.getMaxAmplitude();
            callBack.decibel(amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0);
            callBack.process((int) ((System.currentTimeMillis() - startTime) / 1000));
            handler.postDelayed(this, decibelSpace);
        }
    };

    public void setMediaRecorderCallBack(MediaRecorderCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isRecording() {
        return recorder != null;
    }

    public File getFile() {
        return file;
    }

    public void start() {
        if (recorder != null) return;
        file = new File(activity.getCacheDir(), "record_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            if (callBack != null) callBack.error(String.valueOf(e.getMessage()));
            return;
        }
        startTime = System.currentTimeMillis();
        if (callBack != null) callBack.start();
        handler.postDelayed(ticker, decibelSpace);
    }

    public void stop() {
        if (recorder == null) return;
        handler.removeCallbacks(ticker);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            if (callBack != null) callBack.error(String.valueOf(e.getMessage()));
        }
        recorder.release();
        recorder = null;
        if (callBack != null) callBack.stop();
    }

    public void onDestroy() {
        stop();
        callBack = null;
    }
}
