/*
 * Shows one category page: a two-column staggered grid with the first four articles of the list
 * chosen by the page type, plus a title and a "more" button. Tapping an item or its play button
 * forwards the article to the listener with action 0 or 1. Tapping "more" shows a rewarded ad
 * first, and when it closes, MoreActivity opens for this page's type. The type travels in the
 * arguments bundle and is read back in init.
 */
package keep.pet.atwo.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.activity.MoreActivity;
import keep.pet.atwo.ad.AdFragment;
import keep.pet.atwo.adapter.TypesAdapter;
import keep.pet.atwo.decoration.GridSpaceItemDecoration;
import keep.pet.atwo.entity.ArticleModel;
import keep.pet.atwo.util.TabClickListener;

public class TypeFragment extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.more)
    QMUIAlphaTextView more;
    @BindView(R.id.title)
    TextView title;
    private TypesAdapter adapter1;
    private ArticleModel model;
    private TabClickListener tabClickListener;
    private int clickPos = -1;
    private int type = -1;
    /**
     * The listener is supplied only by getInstance and is not stored in the arguments.
     */
    public void setTabClickListener(TabClickListener tabClickListener) {
        this.tabClickListener = tabClickListener;
    }

    /**
     * The type goes into the arguments bundle under "type", which init reads back.
     */
    public static TypeFragment getInstance(int type, TabClickListener tabClickListener) {
        TypeFragment fragment = new TypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        fragment.setTabClickListener(tabClickListener);
        return fragment;
    }


    @Override
    protected void init() {
        // init relies on getArguments being set, which getInstance guarantees.
        type = getArguments().getInt("type");

        list1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 12)));
        adapter1 = new TypesAdapter(null);
        // subList(0, 4) needs at least four articles and throws otherwise. getTypeData also sets
        // the title, so it has to run after the views are bound.
        adapter1.addData(getTypeData(type).subList(0, 4));
        list1.setAdapter(adapter1);
        // Registering the play id is what makes the child click listener fire for that button.
        adapter1.addChildClickViewIds(R.id.play);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            model = adapter1.getItem(position);
            if (tabClickListener != null)
                tabClickListener.click(model, 0);
        });

        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            model = adapter1.getItem(position);
            if (tabClickListener != null)
                tabClickListener.click(model, 1);
        });

        // Marks the "more" tap and shows the ad; the jump happens in fragmentAdClose.
        more.setOnClickListener(v -> {
            clickPos = 1;
            showVideoAd();
        });
    }

    @Override
    protected void fragmentAdClose() {
        super.fragmentAdClose();
        if (clickPos != -1 && type != -1) {
            MoreActivity.startJump(mContext, type);
        }
        // Resetting clickPos stops a later ad close from opening MoreActivity again.
        clickPos = -1;
    }


    /**
     * Sets the title as a side effect. Type 1 gives the cat list, type 2 the dog list, and any
     * other value falls through to the third list.
     */
    public List<ArticleModel> getTypeData(int type) {
        switch (type) {
            case 1:
                title.setText("Cat breed");
                return ArticleModel.getData();
            case 2:
                title.setText("Dog breed");
                return ArticleModel.getData2();
            default:
                title.setText("Foreigner ");
                return ArticleModel.getData3();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }

}
