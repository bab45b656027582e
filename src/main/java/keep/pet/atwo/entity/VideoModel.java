/*
 * Holds a video's image, title, time and URL as public strings, passed to the constructor in that
 * order.
 */
package keep.pet.atwo.entity;

public class VideoModel {
    public String title;
    public String url;
    public String img;
    public String time;

    public VideoModel(String img,String title, String time, String url) {
        this.img = img;
        this.title = title;
        this.time = time;
        this.url = url;
    }
}
