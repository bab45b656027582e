/*
 * Shows the sticker drawables from ThisUtils.getSticker() using a row layout chosen by the caller;
 * that layout must contain an iv_item image view.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import keep.pet.atwo.R;
import keep.pet.atwo.util.ThisUtils;

public class StickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public StickerAdapter(int layout) {
        super(layout, ThisUtils.getSticker());
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
