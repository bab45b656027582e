/*
 * Binds ArticleModel entries into item_tab4_2 rows: a Glide image with a placeholder, the title,
 * and a second line built from title2.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.ArticleModel;

public class Tab4Adapter2 extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public Tab4Adapter2(List<ArticleModel> data) {
        super(R.layout.item_tab4_2, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleModel item) {
        Glide.with(getContext()).load(item.img)
                .placeholder(R.mipmap.ic_empty).into((ImageView) helper.findView(R.id.img));
        helper.setText(R.id.title, item.title);
        // The suffix 浏览 is appended to title2, so 120 becomes 120浏览. A null title2 shows as null浏览
        // through string concatenation.
        helper.setText(R.id.title2, item.title2 + "浏览");
    }
}
