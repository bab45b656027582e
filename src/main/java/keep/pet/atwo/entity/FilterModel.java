/* A slideshow filter choice: its icon and name. initFilter turns a choice's icon into the filter. */
package keep.pet.atwo.entity;

import com.hw.photomovie.filter.MovieFilter;

import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.R;

public class FilterModel {
    private final int icon;
    private final String title;

    public FilterModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public int getIcon() { return icon; }

    public String getTitle() { return title; }

    public static List<FilterModel> getAlbumModel() {
        List<FilterModel> list = new ArrayList<>();
        list.add(new FilterModel(R.mipmap.ic_filter_none, "原图"));
        list.add(new FilterModel(R.mipmap.ic_filter_gray, "黑白"));
        list.add(new FilterModel(R.mipmap.ic_filter_warm, "暖色"));
        list.add(new FilterModel(R.mipmap.ic_filter_cool, "冷色"));
        return list;
    }

    /** The filter for a choice's icon; null (no filter) for the original. */
    public static MovieFilter initFilter(int icon) {
        for (FilterModel model : getAlbumModel()) {
            if (model.icon == icon && icon != R.mipmap.ic_filter_none) return new MovieFilter(model.title);
        }
        return null;
    }
}
