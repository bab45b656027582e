/*
 * Shows a two-column staggered list of articles chosen by the "type" extra, and puts a video ad in
 * front of every tap. Both tap listeners store the tapped item in model and the wanted action in
 * clickType, then show the ad. adCloseCallBack reads that shared state to open the article detail
 * or stream its audio. Audio plays through one MediaPlayer field that is prepared asynchronously,
 * and it is stopped whenever the activity pauses.
 */
package keep.pet.atwo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.ouyu.wfxzc.xsarf.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.IOException;

import keep.pet.atwo.ad.AdActivity;
import keep.pet.atwo.adapter.TypesAdapter;
import keep.pet.atwo.decoration.GridSpaceItemDecoration;
import keep.pet.atwo.entity.ArticleModel;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @BindView(keep.pet.atwo.R.id.rv1)
    RecyclerView rv1;
    private TypesAdapter adapter1;

    /**
     * Only types 1, 2 and 3 fill the list; any other value, including a missing extra (read as 0),
     * leaves it empty.
     */
    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topBar.setTitle("全部");

        rv1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mActivity, 5), QMUIDisplayHelper.dp2px(mActivity, 12)));
        int type = getIntent().getIntExtra("type", 0);
        adapter1 = new TypesAdapter(null);
        rv1.setAdapter(adapter1);
        // Only taps on the play view inside an item reach the child-click listener below; taps
        // elsewhere in the item go to the item listener.
        adapter1.addChildClickViewIds(keep.pet.atwo.R.id.play);
        // There is no default branch, so the adapter keeps its null initial data for unknown
        // types.
        switch (type) {
            case 1:
                adapter1.setNewInstance(ArticleModel.getData());
                break;
            case 2:
                adapter1.setNewInstance(ArticleModel.getData2());
                break;
            case 3:
                adapter1.setNewInstance(ArticleModel.getData3());
                break;
        }
        // clickType 0 means open detail and 1 means play audio; nothing happens until the ad
        // closes.
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            clickType = 0;
            model = adapter1.getItem(position);
            showVideoAd();
        });
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            clickType = 1;
            model = adapter1.getItem(position);
            showVideoAd();
        });

        showSecondPageAd_TwoBanner(bannerView, findViewById(keep.pet.atwo.R.id.bannerView2));

    }

    @Override
    protected int getContentViewId() {
        return keep.pet.atwo.R.layout.activity_more;
    }

    private ArticleModel model;
    /**
     * -1 marks no pending action, so an ad closed before any tap runs neither branch.
     */
    private int clickType = -1;

    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        // Posting queues the action on the main thread, so it runs after the ad close handling has
        // returned.
        topBar.post(() -> {
            if (model == null) {
                return;
            }
            if (clickType == 0) {
                ArticleDetailActivity.showDetail(mContext, model);
            } else if (clickType == 1) {
                playAudio(model.url, 1);
            }
        });
    }

    private MediaPlayer mediaPlayer;

    /**
     * Runs on a new thread; the previous player is released before a new one is created. Playback
     * starts and loading is hidden only in onPrepared, after prepareAsync finishes.
     */
    private void playAudio(String srcFilePath, int type) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                stopAudio();
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(srcFilePath);
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        hideLoading();
                    }
                });
            }
        }.start();
    }

    /**
     * IllegalStateException from isPlaying, stop or release is swallowed and the player is still
     * released, so calling this on a player in a state that rejects those calls does not crash.
     */
    private void stopAudio() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        stopAudio();
    }
}
