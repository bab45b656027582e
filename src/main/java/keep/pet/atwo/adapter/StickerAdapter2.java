/*
 * Shows the same ThisUtils.getSticker() drawables as StickerAdapter, but with the fixed
 * item_sticker_camera row layout, setting each id onto iv_item.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import keep.pet.atwo.R;
import keep.pet.atwo.util.ThisUtils;

public class StickerAdapter2 extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter2() {
        super(R.layout.item_sticker_camera, ThisUtils.getSticker());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
