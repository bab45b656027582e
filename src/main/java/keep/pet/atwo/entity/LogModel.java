/* A diary entry, stored by LitePal. */
package keep.pet.atwo.entity;

import org.litepal.LitePalSupport;

import java.io.Serializable;
import java.util.Date;

/**
 * LitePal stores each private field as a column, and Serializable lets a whole entry be put into
 * an Intent or Bundle.
 */
public class LogModel extends LitePalSupport implements Serializable {
    /**
     * LitePal fills this in when the entry is saved; there is no setter, so a new entry reads 0
     * until then.
     */
    private long id;
    private String title;
    private String content;
    private String weather;
    private String time;
    private String img;
    /**
     * Set apart from the time string; nothing here keeps the two in step.
     */
    private Date date;

    public long getId() { return id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getWeather() { return weather; }
    public void setWeather(String weather) { this.weather = weather; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getImg() { return img; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }
}
