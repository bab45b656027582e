/*
 * Binds each ArticleModel into an item_article row: Glide loads its image into the img view, and
 * its title goes into the title text view.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public ArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        // The ic_empty placeholder fills the view until Glide has loaded item.img.
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty).into((ImageView) helper.getView(R.id.img));
        helper.setText(R.id.title, item.title);
    }

}
