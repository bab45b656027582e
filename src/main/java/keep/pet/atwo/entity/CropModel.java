/* A crop ratio choice: its icons and width:height (0:0 for a free crop). */
package keep.pet.atwo.entity;

import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.R;

public class CropModel {
    /**
     * Resource id of the icon for this ratio when it is not chosen; iconSelect is the one shown
     * when it is.
     */
    private final int icon;
    private final int iconSelect;
    public int aspectRatioX;
    public int aspectRatioY;

    public CropModel(int icon, int iconSelect, int aspectRatioX, int aspectRatioY) {
        this.icon = icon;
        this.iconSelect = iconSelect;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    public int getIcon() { return icon; }

    public int getIconSelect() { return iconSelect; }

    /**
     * Builds a fresh list on each call, so a caller may change its models' ratio fields without
     * affecting other callers; the order is free, 1:1, 3:4, 4:3, 16:9.
     */
    public static List<CropModel> getModel() {
        List<CropModel> list = new ArrayList<>();
        // Both ratio fields are 0 here, so code that divides by them has to handle this entry
        // first.
        list.add(new CropModel(R.mipmap.ic_crop_free, R.mipmap.ic_crop_free_sel, 0, 0));
        list.add(new CropModel(R.mipmap.ic_crop_1_1, R.mipmap.ic_crop_1_1_sel, 1, 1));
        list.add(new CropModel(R.mipmap.ic_crop_3_4, R.mipmap.ic_crop_3_4_sel, 3, 4));
        list.add(new CropModel(R.mipmap.ic_crop_4_3, R.mipmap.ic_crop_4_3_sel, 4, 3));
        list.add(new CropModel(R.mipmap.ic_crop_16_9, R.mipmap.ic_crop_16_9_sel, 16, 9));
        return list;
    }
}
