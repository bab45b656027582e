/* Plain stand-in for the photomovie engine's photo (GL engine not rebuilt): its file path. */
package com.hw.photomovie.model;

public class PhotoData {
    private final String uri;

    public PhotoData(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }
}
