/* The stickers and colour palettes the editors offer. */
package keep.pet.atwo.util;

import android.graphics.Color;

import java.util.Arrays;
import java.util.List;

import keep.pet.atwo.R;

public class ThisUtils {
    /** Sticker thumbnails, in the same order as getStickerBig(). */
    public static List<Integer> getSticker() {
        return Arrays.asList(R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3, R.mipmap.sticker4);
    }

    public static List<Integer> getStickerBig() {
        return Arrays.asList(R.mipmap.sticker1, R.mipmap.sticker2, R.mipmap.sticker3, R.mipmap.sticker4);
    }

    public static List<Integer> getColor() {
        return Arrays.asList(Color.WHITE, Color.BLACK, Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0);
    }

    public static List<Integer> getGraffitiColor() {
        return getColor();
    }
}
