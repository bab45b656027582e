/* A picture kept in an album folder (kind 1: the private album), stored by LitePal. */
package keep.pet.atwo.entity;

import org.litepal.LitePalSupport;

public class PictureModel extends LitePalSupport {
    private long id;
    private String folderName;
    private String picPath;
    private int kind;

    public long getId() { return id; }
    public String getFolderName() { return folderName; }
    public void setFolderName(String folderName) { this.folderName = folderName; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
    public int getKind() { return kind; }
    public void setKind(int kind) { this.kind = kind; }
}
