/* Plain stand-in for the photomovie engine's photo list (GL engine not rebuilt). */
package com.hw.photomovie.model;

import java.util.ArrayList;
import java.util.List;

public class PhotoSource {
    private final List<PhotoData> photos;

    public PhotoSource(List<PhotoData> photos) {
        this.photos = new ArrayList<>(photos);
    }

    public int size() {
        return photos.size();
    }

    public List<PhotoData> getPhotos() {
        return photos;
    }
}
