/* Plain stand-in for the photomovie engine's renderer (renderer not rebuilt): holds movie and filter. */
package com.hw.photomovie.render;

import com.hw.photomovie.PhotoMovie;
import com.hw.photomovie.filter.MovieFilter;

/**
 * Draws nothing, unlike the photomovie library's renderer, which draws the movie's frames with
 * OpenGL.
 */
public class GLSurfaceMovieRenderer {
    private PhotoMovie<?> photoMovie;
    private MovieFilter movieFilter;

    public GLSurfaceMovieRenderer() {
    }

    public GLSurfaceMovieRenderer(GLSurfaceMovieRenderer other) {
        if (other != null) movieFilter = other.movieFilter;
    }

    public PhotoMovie<?> getPhotoMovie() {
        return photoMovie;
    }

    public void setPhotoMovie(PhotoMovie<?> photoMovie) {
        this.photoMovie = photoMovie;
    }

    public MovieFilter getMovieFilter() {
        return movieFilter;
    }

    public void setMovieFilter(MovieFilter movieFilter) {
        this.movieFilter = movieFilter;
    }
}
