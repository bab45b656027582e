/*
 * Renders the colors from ThisUtils.getColor() as swatches and shows a marker over the selected
 * swatch, which starts as the first one.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import keep.pet.atwo.R;
import keep.pet.atwo.util.ThisUtils;

public class ColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public ColorAdapter() {
        super(R.layout.item_color, ThisUtils.getColor());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        helper.setBackgroundColor(R.id.qiv2_item2, item);
        // Items are matched by value, so with duplicate colors only the first copy's position can
        // equal the selection.
        helper.setVisible(R.id.qiv2_item1, getItemPosition(item) == baseCheckPosition);
    }
}
