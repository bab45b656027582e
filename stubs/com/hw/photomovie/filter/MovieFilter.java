/* Plain stand-in for the photomovie engine's filter (GL engine not rebuilt): a named effect. */
package com.hw.photomovie.filter;

public class MovieFilter {
    private final String name;

    public MovieFilter(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
