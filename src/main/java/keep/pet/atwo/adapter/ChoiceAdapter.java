/*
 * Shows each TabModel as a single image that swaps between its sel and nor drawables, depending on
 * whether its row is the checked one.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.TabModel;

public class ChoiceAdapter extends BaseCheckPositionAdapter<TabModel, BaseViewHolder> {

    public ChoiceAdapter(List<TabModel> list) {
        super(R.layout.item_choice, list);
        // The first row starts checked.
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TabModel item) {
        ImageView iv = helper.getView(R.id.check);
        if (baseCheckPosition == getItemPosition(item)) {
            iv.setImageResource(item.sel);
        } else {
            iv.setImageResource(item.nor);
        }
    }
}
