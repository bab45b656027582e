/* A pet video read from json/宠物知识.json: cover, title, duration and video address. */
package keep.pet.atwo.entity;

public class TiktokBean {
    public String img;
    public String title;
    public String duration;
    public String url;
}
