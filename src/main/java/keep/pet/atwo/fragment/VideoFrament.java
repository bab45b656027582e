/*
 * Lists pet knowledge videos loaded from a JSON asset, showing the first 20 in a vertical list
 * under a feed ad. An item tap or a tap on the settings or "more" control stores what was tapped
 * and shows a rewarded ad. When the ad closes, the stored choice plays the video or opens settings
 * or the video list. A pending video takes priority over a control tap, and both are cleared
 * afterwards.
 */
package keep.pet.atwo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.activity.SettingActivity;
import keep.pet.atwo.activity.SimplePlayer;
import keep.pet.atwo.activity.VideoActivity;
import keep.pet.atwo.ad.AdFragment;
import keep.pet.atwo.adapter.VideoAdapter;
import keep.pet.atwo.entity.TiktokBean;
import keep.pet.atwo.entity.VideoModel;
import keep.pet.atwo.util.DataUtil;

public class VideoFrament extends AdFragment {
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    private VideoAdapter adapter1;
    private VideoModel model;
    private int clickPos = -1;

    @Override
    protected void init() {
        showFeedAd(fl);
        // Each TiktokBean read from the asset is copied into a VideoModel using its image, title,
        // duration and url.
        List<TiktokBean> data = DataUtil.getTiktokDataFromAssets(mContext, "json/宠物知识.json");
        List<VideoModel> mList = new ArrayList<>();
        for (TiktokBean item : data) {
            mList.add(new VideoModel(item.img, item.title, item.duration, item.url));
        }
        list1.setLayoutManager(new LinearLayoutManager(mContext));
        // subList(0, 20) needs at least 20 entries in the asset and throws otherwise.
        adapter1 = new VideoAdapter(mList.subList(0, 20));
        list1.setAdapter(adapter1);
        // Stores the tapped video; it plays only after the ad closes.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            model = adapter1.getItem(position);
            showVideoAd();
        });
    }

    @OnClick({R.id.mine, R.id.more})
    public void onClick(View view) {
        //1.标记位置
        clickPos = view.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // Posted to the list so the action runs on the UI thread after the ad callback. Both
        // markers are reset afterwards so the next ad close starts clean.
        list1.post(() -> {
            if (model != null) {
                SimplePlayer.playVideo(getContext(), model.title,model.url);

            } else if (clickPos != -1) {
                switch (clickPos) {
                    case R.id.mine:/*跳转设置*/
                        startActivity(new Intent(mContext, SettingActivity.class));
                        break;
                    case R.id.more:
                        VideoActivity.startJump(mContext, 0);
                        break;

                }
            }
            model = null;
            clickPos = -1;
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }
}
