/* Stand-in for EpEditor's video input (video engine not rebuilt): a path and the edits asked. */
package VideoHandle;

public class EpVideo {
    final String path;
    float clipStart, clipDuration, cropWidth, cropHeight, cropX, cropY;

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo clip(float start, float duration) {
        clipStart = start;
        clipDuration = duration;
        return this;
    }

    public EpVideo crop(float width, float height, float x, float y) {
        cropWidth = width;
        cropHeight = height;
        cropX = x;
        cropY = y;
        return this;
    }
}
