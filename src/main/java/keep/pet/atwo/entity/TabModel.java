/* One of the three article tabs (cat, dog, other): its icon when chosen and when not. */
package keep.pet.atwo.entity;

import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.R;

public class TabModel {
    public int sel;
    public int nor;

    public TabModel(int sel, int nor) {
        this.sel = sel;
        this.nor = nor;
    }

    public static List<TabModel> getData() {
        List<TabModel> list = new ArrayList<>();
        list.add(new TabModel(R.mipmap.tab_cat_sel, R.mipmap.tab_cat_nor));
        list.add(new TabModel(R.mipmap.tab_dog_sel, R.mipmap.tab_dog_nor));
        list.add(new TabModel(R.mipmap.tab_other_sel, R.mipmap.tab_other_nor));
        return list;
    }
}
