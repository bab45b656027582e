/*
 * Shows MyModel entries as rows, with an image loaded from their path and a caption built from
 * their id.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.MyModel;

public class MyWorkAdapter extends BaseQuickAdapter<MyModel, BaseViewHolder> {

    public MyWorkAdapter(List<MyModel> data) {
        super(R.layout.item_my_work, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyModel item) {
        Glide.with(getContext()).load(item.getPath()).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.findView(R.id.img));

        // The caption wraps the model's id, so id 3 gives 第3个作品. It uses the stored id, not the
        // row position.
        helper.setText(R.id.title, "第" + item.getId() + "个作品");

    }
}
