/*
 * Lists camera filters from Constants.FILTER_TYPES, without its first entry, as thumbnail and name
 * rows, and shows a check icon on the selected row.
 */
package keep.pet.atwo.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zero.magicshow.common.utils.Constants;
import com.zero.magicshow.common.utils.FilterTypeHelper;
import com.zero.magicshow.core.filter.utils.MagicFilterType;

import java.util.Arrays;

import keep.pet.atwo.R;

public class CameraFilterAdapter extends BaseCheckPositionAdapter<MagicFilterType, BaseViewHolder> {

    public CameraFilterAdapter(){
        // With -1 no filter starts selected, since no row position equals it.
        this(-1);
    }

    public CameraFilterAdapter(int position) {
        // subList(1, length) skips index 0, so adapter position p holds FILTER_TYPES[p + 1]. For
        // example, row 0 shows FILTER_TYPES[1].
        super(R.layout.item_camera_filter, Arrays.asList(Constants.FILTER_TYPES).subList(1, Constants.FILTER_TYPES.length));
        baseCheckPosition = position;
    }

    @Override
    protected void convert(BaseViewHolder helper, MagicFilterType item) {
        helper.setImageResource(R.id.iv_item1, FilterTypeHelper.FilterType2Thumb(item));
        helper.setText(R.id.tv_item,FilterTypeHelper.FilterType2Name(item));
        helper.setVisible(R.id.iv_item2, baseCheckPosition == getItemPosition(item));
    }
}
