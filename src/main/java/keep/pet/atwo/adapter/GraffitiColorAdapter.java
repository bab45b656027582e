/*
 * Shows the doodle palette from ThisUtils.getGraffitiColor() as colored squares and marks the
 * selected one, which starts at index zero. Each bind paints the background and toggles the
 * marker.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import keep.pet.atwo.R;
import keep.pet.atwo.util.ThisUtils;

public class GraffitiColorAdapter extends BaseCheckPositionAdapter<Integer, BaseViewHolder> {

    public GraffitiColorAdapter() {
        super(R.layout.item_graffiti_color, ThisUtils.getGraffitiColor());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {

        helper.setBackgroundColor(R.id.v_item, item);
        helper.setVisible(R.id.qiv2_item, getItemPosition(item) == baseCheckPosition);
    }
}
