/*
 * Shows the crop options from CropModel.getModel() as icons. The checked row uses the option's
 * selected icon and the other rows use its plain icon, and the first option starts checked.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.CropModel;

public class CropAdapter extends BaseCheckPositionAdapter<CropModel, BaseViewHolder> {

    public CropAdapter() {
        super(R.layout.item_crop, CropModel.getModel());
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, CropModel item) {
        if (baseCheckPosition == getItemPosition(item)) {
            helper.setImageResource(R.id.iv_item, item.getIconSelect());
        } else {
            helper.setImageResource(R.id.iv_item, item.getIcon());
        }
    }
}
