/*
 * Displays a list of drawable resource ids, binding each one as the image of a login_item_mine
 * row; nothing else in the row is set.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;

public class LoginMineAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public LoginMineAdapter(List<Integer> data) {
        super(R.layout.login_item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.iv_item, item);
    }
}
