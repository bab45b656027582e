/* Plain stand-in for the photomovie engine's timer callbacks (GL engine not rebuilt). */
package com.hw.photomovie.timer;

public interface IMovieTimer {
    interface MovieListener {
        void onMovieStarted();

        void onMoviedPaused();

        void onMovieResumed();

        void onMovieUpdate(int elapsedTime);

        void onMovieEnd();
    }
}
