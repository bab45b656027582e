/* Plain stand-in for the photomovie engine's on-screen renderer (renderer not rebuilt). */
package com.hw.photomovie.render;

public class GLTextureMovieRender extends GLSurfaceMovieRenderer {
    public GLTextureMovieRender(GLTextureView view) {
    }
}
