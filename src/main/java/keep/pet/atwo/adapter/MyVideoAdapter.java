/*
 * Shows MediaModel videos as item_my_video rows, with a Glide image loaded from the file path and
 * the media name as the title.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.model.MediaModel;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import keep.pet.atwo.R;

public class MyVideoAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    private final SimpleDateFormat mSdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA);

    public MyVideoAdapter(List<MediaModel> data) {
        super(R.layout.item_my_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {
        // Glide loads straight from the path string, and the ic_empty placeholder fills the view
        // until the load finishes.
        Glide.with(getContext()).load(item.getPath())
                .placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.getName());
    }
}
