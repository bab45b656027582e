/*
 * Lists FilterModel entries with their icon and title, and shows the check image only on the
 * selected row, which starts as the first.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.FilterModel;

public class FilterAdapter extends BaseCheckPositionAdapter<FilterModel, BaseViewHolder> {
    public FilterAdapter(List<FilterModel> list) {
        super(R.layout.item_filter, list);
        baseCheckPosition = 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterModel item) {
        helper.setImageResource(R.id.iv_item1, item.getIcon());
        helper.setText(R.id.tv_item, item.getTitle());
        // Visibility is set on every bind, so a recycled row drops a check mark from its previous
        // item.
        helper.setVisible(R.id.iv_item2, baseCheckPosition == getItemPosition(item));
    }
}
