/*
 * The fonts offered for video text: "默认字体" first, then asset paths such as typeface/x.ttf,
 * each shown in its own font.
 */
package keep.pet.atwo.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;

public class TypefaceAdapter extends BaseCheckPositionAdapter<String, BaseViewHolder> {
    public TypefaceAdapter(List<String> data) {
        super(R.layout.item_typeface, data);
    }

    /**
     * Position 0 is the "默认字体" label, not a file, so it maps to the default font. Each other call
     * loads the asset anew; a path that is not in the assets throws a RuntimeException.
     */
    public Typeface getTypeface(int position) {
        if (position == 0) return Typeface.DEFAULT;
        return Typeface.createFromAsset(getContext().getAssets(), getItem(position));
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row's position is looked up from its item, so position 0 is recognised by where the
        // item sits.
        int position = getItemPosition(item);
        TextView tv = helper.getView(R.id.tv_item);
        // For "typeface/x.ttf", lastIndexOf('/') is 8 and lastIndexOf('.') is 10, so substring(9,
        // 10) shows "x". A path with no '.' makes the end index -1, and substring throws.
        tv.setText(position == 0 ? item : item.substring(item.lastIndexOf('/') + 1, item.lastIndexOf('.')));
        tv.setTypeface(getTypeface(position));
        // The checked row is marked selected, so its style can differ from the others.
        tv.setSelected(position == baseCheckPosition);
    }
}
