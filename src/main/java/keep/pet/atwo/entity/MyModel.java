/* A work the user made (a slideshow video), stored by LitePal. */
package keep.pet.atwo.entity;

import org.litepal.LitePalSupport;

public class MyModel extends LitePalSupport {
    private long id;
    private String path;

    public long getId() { return id; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
}
