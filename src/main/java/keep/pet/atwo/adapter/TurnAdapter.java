/*
 * Lists the TurnModel options from TurnModel.getTurnModel() as an icon and a title. Both are
 * tinted purple on the selected row and white on the rest, and the first option starts selected.
 */
package keep.pet.atwo.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.TurnModel;

public class TurnAdapter extends BaseCheckPositionAdapter<TurnModel, BaseViewHolder> {

    public TurnAdapter() {
        super(R.layout.item_turn, TurnModel.getTurnModel());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TurnModel item) {

        ImageView iv1 = helper.getView(R.id.iv_item1);
        TextView tv = helper.getView(R.id.tv_item);

        iv1.setImageResource(item.getIcon());
        tv.setText(item.getTitle());

        // Both branches set a color, so a recycled row does not keep a purple tint from an earlier
        // bind.
        int color = getItemPosition(item) == baseCheckPosition
                ? Color.parseColor("#7333E3") : Color.WHITE;
        iv1.setColorFilter(color);
        tv.setTextColor(color);

    }
}
