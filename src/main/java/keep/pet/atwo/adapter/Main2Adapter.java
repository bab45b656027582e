/*
 * Displays a list of drawable resource ids as images in item_main2 rows, one image per entry, with
 * no selection state.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;

public class Main2Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Main2Adapter(List<Integer> data) {
        super(R.layout.item_main2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
