/*
 * A pet article: cover image, title, a reading count (title2), the text shown on its detail page
 * and the address of its audio sample (url). getData, getData2 and getData3 give the cat, dog and
 * other-pet lists.
 */
package keep.pet.atwo.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.R;

public class ArticleModel implements Serializable {
    public int img;
    public String title;
    public String title2;
    public String content;
    public String url;

    public ArticleModel(int img, String title, String title2, String content, String url) {
        this.img = img;
        this.title = title;
        this.title2 = title2;
        this.content = content;
        this.url = url;
    }

    /** Each article's audio sample lies on the pet video feed's media host, under its kind and place. */
    private static List<ArticleModel> list(int img, String kind, String[][] rows) {
        List<ArticleModel> list = new ArrayList<>();
        for (int i = 0; i < rows.length; i++) {
            String url = "https://media.example.com/pet/" + kind + "/" + (i + 1) + ".mp3";
            list.add(new ArticleModel(img, rows[i][0], rows[i][1], rows[i][2], url));
        }
        return list;
    }

    public static List<ArticleModel> getData() {
        return list(R.mipmap.icon_cat, "cat", new String[][]{
                {"英国短毛猫", "1.2万", "英国短毛猫体型圆胖，性格温和，适应力强，适合公寓饲养。"},
                {"布偶猫", "9863", "布偶猫性格温顺，喜欢被抱，毛发较长，需要每天梳理。"},
                {"暹罗猫", "7520", "暹罗猫聪明好动，叫声响亮，很黏主人，需要多陪伴。"},
                {"橘猫", "2.3万", "橘猫食量大，性格亲人，要注意控制饮食，防止肥胖。"},
                {"美国短毛猫", "6311", "美国短毛猫身体强壮，好养活，毛色多样，性格活泼。"}});
    }

    public static List<ArticleModel> getData2() {
        return list(R.mipmap.icon_dog, "dog", new String[][]{
                {"金毛寻回犬", "1.8万", "金毛性格友善，聪明易训练，需要每天足够的运动量。"},
                {"柯基", "1.1万", "柯基腿短身长，活泼爱玩，要注意保护腰椎，避免频繁上下楼梯。"},
                {"边境牧羊犬", "8402", "边牧智商很高，精力充沛，适合有时间陪伴运动的主人。"},
                {"泰迪", "1.5万", "泰迪体型小，不易掉毛，需要定期美容修剪毛发。"},
                {"哈士奇", "9120", "哈士奇精力旺盛，性格外向，要防止它在家中拆家。"}});
    }

    public static List<ArticleModel> getData3() {
        return list(R.mipmap.icon_other, "other", new String[][]{
                {"仓鼠", "5230", "仓鼠夜间活跃，笼子里要有跑轮和足够的垫料。"},
                {"兔子", "4871", "兔子以干草为主食，牙齿一直生长，需要磨牙。"},
                {"鹦鹉", "3902", "鹦鹉聪明，能学说话，需要每天放飞和陪伴。"},
                {"乌龟", "3366", "乌龟需要晒背补钙，水要经常更换保持清洁。"}});
    }
}
