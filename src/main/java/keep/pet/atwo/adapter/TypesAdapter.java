/* The article lists of the articles tab and MoreActivity: ArticleAdapter's rows (item_article). */
package keep.pet.atwo.adapter;

import java.util.List;

import keep.pet.atwo.entity.ArticleModel;

public class TypesAdapter extends ArticleAdapter {
    public TypesAdapter(List<ArticleModel> data) {
        super(data);
    }
}
