/*
 * Lists the device's videos in a two-column grid, where tapping one plays it by name and path
 * through SimplePlayer. Videos load only if either the manage-storage or the write-storage
 * permission is granted. Otherwise the empty view shows a prompt and opens the XXPermissions
 * permission page when tapped. loadMyVideo runs only from init, so granting permission later takes
 * effect once init runs again.
 */
package keep.pet.atwo.activity;

import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.utils.MediaUtils;

import java.util.ArrayList;

import keep.pet.atwo.ad.AdActivity;
import keep.pet.atwo.adapter.MyVideoAdapter;
import keep.pet.atwo.decoration.GridSpaceItemDecoration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MyWorkActivity extends AdActivity {


    @BindView(com.ouyu.wfxzc.xsarf.R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(com.ouyu.wfxzc.xsarf.R.id.empty_view)
    QMUIEmptyView empty_view;

    @BindView(keep.pet.atwo.R.id.list1)
    RecyclerView list1;
    private MyVideoAdapter adapter1;

    @BindView(com.ouyu.wfxzc.xsarf.R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return keep.pet.atwo.R.layout.activity_my_work;
    }

    @Override
    protected void init() {
        topBar.setTitle("全部作品");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());


        list1.setLayoutManager(new GridLayoutManager(mContext, 2));
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 12)));
        adapter1 = new MyVideoAdapter(null);
        list1.setAdapter(adapter1);

        adapter1.setOnItemClickListener((adapter, view, position) -> {
            // The tapped item is kept in a field before its name and path are handed to the
            // player.
            model = adapter1.getItem(position);
            SimplePlayer.playVideo(mContext, model.getName(), model.getPath());
        });

        loadMyVideo();

        showSecondPageAd_TwoBanner(bannerView, findViewById(keep.pet.atwo.R.id.bannerView2));
    }

    private MediaModel model;

    private void loadMyVideo() {
        // Either permission is enough. The empty view stays shown while the videos load, and
        // isEmpty then turns its loading state off.
        if (XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE") || XXPermissions.isGranted(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            empty_view.show();
            MediaUtils.loadVideoJava(mContext, new Function1<ArrayList<MediaModel>, Unit>() {
                @Override
                public Unit invoke(ArrayList<MediaModel> it) {
                    // The loaded list replaces the adapter's data before isEmpty checks the count.
                    adapter1.setNewInstance(it);
                    isEmpty();
                    return null;
                }
            });
        } else {
            empty_view.setTitleText("未授权，点击获取存储权限");
            // Tapping the prompt hands the user to XXPermissions' permission page.
            empty_view.setOnClickListener(v -> XXPermissions.startPermissionActivity(this));
        }
    }

    /**
     * With one or more items the empty view is hidden; with none it stays visible and shows the
     * start-creating prompt.
     */
    private void isEmpty() {
        empty_view.setLoadingShowing(false);
        if (adapter1.getItemCount() > 0) {
            empty_view.hide();
        } else {
            empty_view.setTitleText("还没有我的作品，开始创作吧~");
        }
    }
}
