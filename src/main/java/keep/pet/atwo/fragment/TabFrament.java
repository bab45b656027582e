/*
 * Builds a tab screen that shows three article pages in a pager with swiping disabled, switched by
 * a three-column grid of choice buttons, with a feed ad above them. Every user action first shows
 * a rewarded video ad, and the action itself runs only when fragmentAdClose fires. Article clicks
 * arrive from the child pages through click() and set clickModel and clickType. Taps on the
 * settings, play and switcher controls set clickPos. When the ad closes, a pending article takes
 * priority over a control tap. Audio plays through one shared MediaPlayer that is prepared on a
 * background thread and stopped in onPause.
 */
package keep.pet.atwo.fragment;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.minlukj.audiolib.MediaRecorderUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.popup.QMUIPopup;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import keep.pet.atwo.R;
import keep.pet.atwo.activity.ArticleDetailActivity;
import keep.pet.atwo.activity.SettingActivity;
import keep.pet.atwo.ad.AdFragment;
import keep.pet.atwo.adapter.ChangeAdapter;
import keep.pet.atwo.adapter.ChoiceAdapter;
import keep.pet.atwo.base.BaseFragment;
import keep.pet.atwo.decoration.GridSpaceItemDecoration;
import keep.pet.atwo.entity.ArticleModel;
import keep.pet.atwo.entity.TabModel;
import keep.pet.atwo.util.TabClickListener;
import keep.pet.atwo.util.Util;

/**
 * Implements TabClickListener so that the TypeFragment pages can report their item clicks back to
 * this fragment.
 */
public class TabFrament extends AdFragment implements TabClickListener {
    @BindView(R.id.btnList)
    RecyclerView btnList;
    @BindView(R.id.pager)
    QMUIViewPager pager;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.qib_switcher)
    QMUIAlphaTextView qibSwitcher;
    @BindView(com.ouyu.wfxzc.xsarf.R.id.et_content)
    EditText etContent;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    private ChoiceAdapter choiceAdapter;
    private MediaRecorderUtils mMediaRecorderUtils;

    private ArrayList<BaseFragment> mPages;
    /**
     * View id of the last tapped control, or -1 for none; it is only read when clickModel is null.
     */
    private int clickPos = -1;
    /**
     * Index picked in the popup, 0 or 1; it chooses the clip list used by the play button. It
     * starts at 0, so the first list is used until the user picks from the popup.
     */
    private int type = 0;

    @Override
    protected void init() {
        showFeedAd(fl);
        initPages();
        // The grid position of a button is used directly as the pager page index, so button order
        // follows page order.
        choiceAdapter = new ChoiceAdapter(TabModel.getData());
        btnList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        btnList.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 0), QMUIDisplayHelper.dp2px(mContext, 50)));
        btnList.setAdapter(choiceAdapter);
        // Marks the tapped button as checked and jumps to the matching page without the slide
        // animation.
        choiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            choiceAdapter.updateCheckPosition(position);
            pager.setCurrentItem(position, false);
        });

    }

    /**
     * Creates three pages with types 1, 2 and 3 and passes this fragment as their listener, so
     * item clicks come back through click().
     */
    private void initPages() {
        mPages = new ArrayList<BaseFragment>();
        mPages.add(TypeFragment.getInstance(1, this));
        mPages.add(TypeFragment.getInstance(2, this));
        mPages.add(TypeFragment.getInstance(3, this));
        // Uses the child fragment manager because the pages are nested inside this fragment.
        pager.setAdapter(new TabFrament.PagerAdapter(getChildFragmentManager(), mPages));
        // With swiping off, the page changes only through the button grid.
        pager.setSwipeable(false);
    }

    private ArticleModel clickModel;/*点击那一条文章实体*/
    private int clickType = -1;/*0点击条目 1点击试听*/

    /**
     * Stores the article and the action (0 opens the detail, 1 plays its url), then shows the ad;
     * the action is deferred until fragmentAdClose.
     */
    @Override
    public void click(ArticleModel clickModel, int clickType) {
        this.clickModel = clickModel;
        this.clickType = clickType;
        showVideoAd();
    }

    /**
     * 记录点击的控件并展示激励视频广告
     */
    @OnClick({R.id.mine, R.id.qib_switcher, R.id.qib_play})
    public void onClick(View view) {
        //1.标记位置
        clickPos = view.getId();
        // Nothing happens yet; the stored clickPos is handled after the ad closes.
        showVideoAd();
    }

    /**
     * Posting to btnList runs the deferred action on the UI thread, after the current ad callback
     * has returned.
     */
    @Override
    protected void fragmentAdClose() {
        btnList.post(new Runnable() {
            @Override
            public void run() {
                if (clickModel != null) {
                    // For clickType 1, clickModel.url is passed to playAudio with type 1, so it is
                    // used as a direct data source path rather than an asset name.
                    switch (clickType) {
                        case 0:
                            ArticleDetailActivity.showDetail(mContext, clickModel);
                            break;
                        case 1:
                            playAudio(clickModel.url, 1);
                            break;
                    }

                } else if (clickPos != -1) {
                    switch (clickPos) {
                        case R.id.mine:/*跳转设置*/
                            startActivity(new Intent(mContext, SettingActivity.class));
                            break;
                        case R.id.qib_play:/*播放确定*/
                            // The text only decides whether anything plays: an empty field shows
                            // an error tip. Nothing trims it, so whitespace counts as content, and
                            // the clip is chosen at random no matter what was typed.
                            String trim = etContent.getText().toString();
                            String url = "";
                            Random random = new Random();
                            if (!TextUtils.isEmpty(trim)) {
                                switch (type) {
                                    case 0:
                                        // nextInt(15) returns an index from 0 to 14, so the list
                                        // must hold at least 15 entries; the entry is used as an
                                        // asset name.
                                        url = Util.getData().get(random.nextInt(15));
                                        break;
                                    case 1:
                                        url = Util.getgData().get(random.nextInt(15));
                                        break;
                                }
                                // If type is anything other than 0 or 1, url stays empty and only
                                // the current audio is stopped.
                                if (!TextUtils.isEmpty(url)) {
                                    stopAudio();
                                    playAudio(url, 0);
                                } else {
                                    stopAudio();
                                }
                            } else {
                                showErrorTip(btnList, "输入内容为空");
                            }
                            break;
                        case R.id.qib_switcher:/*点击弹窗*/
                            // The popup is built on the first tap and reused after that.
                            if (popup == null) {
                                showPop();
                            }
                            popup.show(qibSwitcher);
                            break;
                    }
                }
                // Clearing clickModel lets a later control tap be handled instead of the old
                // article.
                clickModel = null;
            }

        });

    }

    private QMUIPopup popup;

    /**
     * Builds a two-entry list popup anchored to the switcher. Picking position 0 or 1 sets type,
     * updates the switcher label, swaps the cat or dog image and then closes the popup.
     */
    private void showPop() {
        /*展开弹窗*/
        String[] listItems = new String[]{"人-猫", "人-狗",};
        final ChangeAdapter adapter = new ChangeAdapter(mContext, Arrays.asList(listItems));
        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                qibSwitcher.setText(adapter.getItem(position));
                type = position;
                switch (type) {
                    case 0:
                        img.setImageResource(R.mipmap.icon_cat);
                        break;
                    case 1:
                        img.setImageResource(R.mipmap.icon_dog);
                        break;
                }
                // popup is assigned only after this listener is created, hence the null guard.
                if (popup != null) popup.dismiss();
            }
        };
        popup = QMUIPopups.listPopup(mContext,
                QMUIDisplayHelper.dpToPx(97),
                QMUIDisplayHelper.dpToPx(100),
                adapter,
                onItemClickListener)
                .bgColor(Color.WHITE)
                .radius(QMUIDisplayHelper.dpToPx(8))
                .arrow(true)
                .offsetYIfBottom(QMUIDisplayHelper.dpToPx(15))
                .offsetYIfTop(QMUIDisplayHelper.dpToPx(15))
                .edgeProtection(QMUIDisplayHelper.dpToPx(16));
    }


    /**
     * Single player shared by every playback; each call to playAudio replaces it with a new
     * instance.
     */
    private MediaPlayer mediaPlayer;

    /**
     * With type 0, srcFilePath is an asset name opened as voice/<name>.mp3, so "a" becomes
     * "voice/a.mp3". Any other type passes srcFilePath straight to setDataSource.
     */
    private void playAudio(final String srcFilePath, final int type) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Stops and releases the previous player first, so two clips never overlap.
                stopAudio();
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.reset();
                    if (type != 0) {
                        mediaPlayer.setDataSource(srcFilePath);// 指定音频文件路径
                    } else {
                        AssetFileDescriptor fileDescriptor = getActivity().getAssets().openFd("voice/" + srcFilePath + ".mp3");
                        mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                        fileDescriptor.close();
                    }
                    // prepareAsync returns at once; playback starts in onPrepared.
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        //准备好的时候调用
                        mp.start();
                        // Hides the loading indicator only once audio has actually started.
                        hideLoading();
                    }
                });

            }

        }.start();


    }

    /**
     * mediaPlayer keeps pointing at the released instance, and calling isPlaying on a released
     * player throws IllegalStateException; the catch absorbs that on repeat calls and still
     * releases the player, as it does for one in its error state.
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
        // Stops audio when the fragment leaves the foreground.
        stopAudio();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab;
    }

    /**
     * 栏目页面填充
     */
    private class PagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragmentList;

        public PagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same page instances that initPages created once; none are created here.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

    }
}
