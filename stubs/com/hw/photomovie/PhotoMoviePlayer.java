/*
 * Plain stand-in for the photomovie engine's player (GL renderer not rebuilt): it keeps the movie
 * and music, reports prepared for the movie's photos, and tracks play state; nothing is drawn.
 */
package com.hw.photomovie;

import android.content.Context;

import com.hw.photomovie.render.GLSurfaceMovieRenderer;
import com.hw.photomovie.timer.IMovieTimer;

public class PhotoMoviePlayer {
    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer moviePlayer, float progress);

        void onPrepared(PhotoMoviePlayer moviePlayer, int prepared, int total);

        void onError(PhotoMoviePlayer moviePlayer);
    }

    private PhotoMovie<?> movie;
    private GLSurfaceMovieRenderer renderer;
    private IMovieTimer.MovieListener movieListener;
    private OnPreparedListener preparedListener;
    private String music;
    private boolean playing;

    public PhotoMoviePlayer(Context context) {
    }

    public void setMovieRenderer(GLSurfaceMovieRenderer renderer) {
        this.renderer = renderer;
    }

    public void setMovieListener(IMovieTimer.MovieListener listener) {
        movieListener = listener;
    }

    /**
     * This stub ignores the flag, so nothing replays, unlike the photomovie library, which loops
     * playback.
     */
    public void setLoop(boolean loop) {
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setDataSource(PhotoMovie<?> movie) {
        this.movie = movie;
        if (renderer != null) renderer.setPhotoMovie(movie);
    }

    public void setMusic(String path) {
        music = path;
    }

    /**
     * This stub reports every photo prepared at once, without loading any.
     */
    public void prepare() {
        if (preparedListener == null) return;
        if (movie == null || movie.getPhotoSource().size() == 0) {
            preparedListener.onError(this);
            return;
        }
        int total = movie.getPhotoSource().size();
        preparedListener.onPreparing(this, 1f);
        preparedListener.onPrepared(this, total, total);
    }

    public void start() {
        playing = true;
        if (movieListener != null) movieListener.onMovieStarted();
    }

    public void pause() {
        playing = false;
        if (movieListener != null) movieListener.onMoviedPaused();
    }

    public void stop() {
        playing = false;
        if (movieListener != null) movieListener.onMovieEnd();
    }

    public boolean isPlaying() {
        return playing;
    }
}
