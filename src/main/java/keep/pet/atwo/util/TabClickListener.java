/* Told when an article is tapped (clickType 0) or its sample is to be played (clickType 1). */
package keep.pet.atwo.util;

import keep.pet.atwo.entity.ArticleModel;

public interface TabClickListener {
    void click(ArticleModel clickModel, int clickType);
}
