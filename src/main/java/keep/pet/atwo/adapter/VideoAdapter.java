/* The pet video list: cover, title and duration of each video. */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {
    public VideoAdapter(List<VideoModel> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // Glide loads the cover in the background and shows ic_empty until it arrives, or if it
        // fails.
        Glide.with(getContext()).load(item.img).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));
        // Title and time are set as plain text from the model.
        helper.setText(R.id.title, item.title);
        helper.setText(R.id.time, item.time);
    }
}
