/*
 * Displays a list of drawable resource ids as item_tab4 rows, binding each id directly onto the
 * img view without any selection state.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;

public class Tab4Adapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public Tab4Adapter(List<Integer> data) {
        super(R.layout.item_tab4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.img, item);
    }
}
