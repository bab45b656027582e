/* An article's detail: its image, title and text. */
package keep.pet.atwo.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import keep.pet.atwo.R;
import keep.pet.atwo.base.BaseActivity;
import keep.pet.atwo.entity.ArticleModel;

/**
 * ArticleDetailActivity expects its ArticleModel under the "model" extra, and showDetail is the
 * helper that puts it there.
 */
public class ArticleDetailActivity extends BaseActivity {

    /**
     * Sends the model by value under "model", the same key init() reads back with
     * getSerializableExtra, so the model reaches the new screen as a Serializable copy.
     */
    public static void showDetail(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        // With no "model" extra, model is null and the three view lines below throw on model.img.
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("model");
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("详情");
        // Back only closes this screen; nothing is saved or returned.
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        ((ImageView) findViewById(R.id.img)).setImageResource(model.img);
        ((TextView) findViewById(R.id.title)).setText(model.title);
        ((TextView) findViewById(R.id.content)).setText(model.content);
    }
}
