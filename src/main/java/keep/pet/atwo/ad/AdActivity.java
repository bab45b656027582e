/*
 * Base activity that checks the static AdConfig settings (disable switch, vacation mode, channel)
 * before passing video, popup, banner and feed ad requests to the AdManager singleton. It stays
 * registered with EventBus from onCreate to onDestroy so it receives ADCloseEvent and
 * ADDialogCloseEvent. A video request stores the requesting class name in the static
 * curVideoClass, and adClose runs adCloseCallBack only in an instance whose class matches that
 * name. The second-page methods share the static lastShowDialog timestamp, so popup and banner
 * loading happens at most once per AdDelay across all pages.
 */
package keep.pet.atwo.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import keep.pet.atwo.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdActivity extends BaseActivity {

    /**
     * Set to true just before a popup ad loads; adDialogClose clears it.
     */
    protected boolean isShowDialog = false;
    public static long lastWatchVideo = 0; //最后看视频
    public static boolean onlyOneVideo = true;
    /**
     * 60L makes the product long arithmetic: 60 * 60 * 1000 = 3,600,000 ms, one hour.
     */
    public static long AdDelay = 60L * 60 * 1000; //插屏广告间隔，1个小时
    /**
     * Starts at 0, so the first second-page call always passes the hour check.
     */
    public static long lastShowDialog = 0; //二页最后显示插屏的时间
    /**
     * AdFragment writes this field too, so activities and fragments share one pending video owner.
     */
    public static String curVideoClass; //当前正在看激励视频的页面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy, or the bus keeps a reference to the
        // destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Either a video plays through AdManager and adCloseCallBack runs later on ADCloseEvent, or
     * adCloseCallBack runs at once, so subclasses continue in both cases.
     */
    public void showVideoAd() {

        if (AdConfig.adDisable) {
            //关闭广告
            adCloseCallBack();
            return;
        }

        // Recorded before either show call so that adClose can tell which page asked for the
        // video.
        curVideoClass = getClass().getName();

        // In holiday mode the video plays on every channel; otherwise only the channels accepted
        // by isXmOrTencent play it.
        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY) {
            //默认显示
            AdManager.getInstance().setActivity(this).showVideoAdOnce();
            return;
        }

        if (!AdConfig.isXmOrTencent()) {
            //其他渠道直接返回
            adCloseCallBack();
            return;
        }

        //小米/腾讯等渠道，播放视频
        AdManager.getInstance().setActivity(this).showVideoAdOnce();
    }

    private void loadDialogAd() {

        // Working mode never loads a popup; the channels accepted by isXmOrTencent get one in
        // every other mode.
        if (AdConfig.vacation == AdConfig.VACATION_WORKING) return;

        if (!AdConfig.isXmOrTencent()) {
            //其他渠道在这些状态下不显示弹窗
            if (AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOPOPAD
                    || AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NO_BANNER_POP_AD
                    || AdConfig.vacation == AdConfig.VACATION_ONLY_SPLASHAD
                    || AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NO_FEED_POP_AD
            )
                return;
        }


        // Set before loading so the flag is already true when a later ADDialogCloseEvent arrives.
        isShowDialog = true;
        AdManager.getInstance().setActivity(this).loadDialogAdNew();
    }

    //其他渠道在这些状态下不显示banner
    private void showBannerAd(ViewGroup container) {

        // Channels accepted by isXmOrTencent always get the banner; other channels skip it in
        // modes 5, 7 and 8.
        if (!AdConfig.isXmOrTencent()
                && (AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOBANNERAD || AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NO_BANNER_POP_AD || AdConfig.vacation == AdConfig.VACATION_ONLY_SPLASHAD)
        )
            return;

        AdManager.getInstance().setActivity(this).showBannerBottom(container);
    }


    /**
     * 显示第二页广告
     *
     * @param feedContainer 中间feed广告
     * @param adContainer   底部滚动广告
     */
    protected void showSecondPageAd_TwoBanner(ViewGroup feedContainer, ViewGroup adContainer) {
        if (AdConfig.adDisable) return;

        // Example: if the last show was 30 minutes ago, 1,800,000 < 3,600,000 and nothing loads,
        // not even the banners.
        if ((System.currentTimeMillis() - lastShowDialog) >= AdDelay) {
            // The timestamp is updated before loading, so the next attempt waits a full hour even
            // if this load shows nothing.
            lastShowDialog = System.currentTimeMillis();
            loadDialogAd();
            // In working mode the bottom banner is skipped, but the feed container still gets a
            // banner, subject to the showBannerAd filter.
            if (AdConfig.vacation != AdConfig.VACATION_WORKING)
                showBannerAd(adContainer);
            showBannerAd(feedContainer); //开启banner 广告轮播
        }
    }

    /**
     * 显示第二页，一个滚动的banner
     *
     * @param adContainer 底部滚动广告
     */
    protected void showSecondPage_OneBanner(ViewGroup adContainer) {
        if (AdConfig.adDisable) return;

        if ((System.currentTimeMillis() - lastShowDialog) >= AdDelay) {
            lastShowDialog = System.currentTimeMillis();
            loadDialogAd();
            // This method shares lastShowDialog with showSecondPageAd_TwoBanner, so one call holds
            // back both for an hour.
            showBannerAd(adContainer); //开启banner 广告轮播
        }
    }

    //显示一条广告
    protected void showFeedAd(ViewGroup feedContainer) {
        if (AdConfig.adDisable) return;
        // Feed ads are not throttled by lastShowDialog; other channels skip them in modes 6, 8 and
        // 9.
        if (!AdConfig.isXmOrTencent() && (AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NOFEEDAD || AdConfig.vacation == AdConfig.VACATION_OFF_WORK_NO_FEED_POP_AD || AdConfig.vacation == AdConfig.VACATION_ONLY_SPLASHAD)) return;
        AdManager.getInstance().setActivity(this).loadExpressAd(feedContainer);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // EventBus delivers to subscribers one after another on the main thread, and the first
        // matching instance clears curVideoClass, so only one instance of a class handles the
        // event.
        if (getClass().getName().equals(curVideoClass)) {
            //说明做过视频
            curVideoClass = null;
            adCloseCallBack();
        }
    }

    /**
     * Empty hook for subclasses; it runs on the main thread from adClose, or directly inside
     * showVideoAd when no video is shown.
     */
    protected void adCloseCallBack() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            //弹窗广告已关闭
            isShowDialog = false;
        }
    }

}
