/*
 * Shows each PhotoData of the given list as an image in an item_pic row, loading its Uri through
 * Glide.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hw.photomovie.model.PhotoData;

import java.util.ArrayList;

import keep.pet.atwo.R;

public class PicAdapter extends BaseQuickAdapter<PhotoData, BaseViewHolder> {

    public PicAdapter(ArrayList<PhotoData> data) {
        super(R.layout.item_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PhotoData item) {

        // No placeholder is set, so the view stays empty until Glide finishes loading.
        Glide.with(getContext()).load(item.getUri()).into((ImageView) helper.getView(R.id.img));

    }
}
