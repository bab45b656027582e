/*
 * Fragment version of AdActivity's video and feed ad logic, registered with EventBus from onCreate
 * to onDestroy. It writes the pending video owner into AdActivity.curVideoClass using the
 * fragment's own class name, so a video started here completes in this fragment's adClose and not
 * in the host activity's. Requests go to the AdManager singleton, bound to the host activity
 * through requireActivity, which throws if the fragment is not attached.
 */
package keep.pet.atwo.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import keep.pet.atwo.base.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class AdFragment extends BaseFragment {

    private boolean isShowDialog = false; //是否正在显示弹窗广告

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be paired with the unregister in onDestroy so the bus drops the fragment after it
        // is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same decision order as AdActivity.showVideoAd, with fragmentAdClose as the callback.
     */
    protected void showVideoAd() {

        if (AdConfig.adDisable) {
            //关闭广告
            fragmentAdClose();
            return;
        }

        // Uses the fragment's class name, so the host AdActivity's adClose will not match this
        // request.
        AdActivity.curVideoClass = getClass().getName();

        if (AdConfig.vacation == AdConfig.VACATION_HOLIDAY) {
            //默认显示
            AdManager.getInstance().setActivity(requireActivity()).showVideoAdOnce();
            return;
        }

        if (!AdConfig.isXmOrTencent()) {
            //其他渠道直接返回
            fragmentAdClose();
            return;
        }

        //小米/腾讯等渠道，播放视频
        AdManager.getInstance().setActivity(requireActivity()).showVideoAdOnce();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(ADCloseEvent event) {
        // The first matching instance clears the shared field, so later subscribers of the same
        // class ignore the event.
        if (getClass().getName().equals(AdActivity.curVideoClass)) {
            //等在看视频
            AdActivity.curVideoClass = null;
            fragmentAdClose();
        }
    }

    /**
     * Empty hook for subclasses; it runs from adClose or directly from showVideoAd.
     */
    protected void fragmentAdClose() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(ADDialogCloseEvent event) {
        if (isShowDialog) {
            //弹窗广告已关闭
            isShowDialog = false;
        }
    }

    //显示一条广告
    protected void showFeedAd(ViewGroup feedContainer) {
        if (AdConfig.adDisable) return;

        // The same rule as AdActivity.showFeedAd, written as a positive condition: show unless
        // another channel is in mode 6, 8 or 9.
        if (AdConfig.isXmOrTencent() || (AdConfig.vacation != AdConfig.VACATION_OFF_WORK_NOFEEDAD && AdConfig.vacation != AdConfig.VACATION_ONLY_SPLASHAD && AdConfig.vacation != AdConfig.VACATION_OFF_WORK_NO_FEED_POP_AD)) {
            AdManager.getInstance().setActivity(requireActivity()).loadExpressAd(feedContainer);
        }
    }

    /**
     * Same filter as the one-argument overload; requestId is passed unchanged to loadExpressAd.
     */
    protected void showFeedAd(ViewGroup feedContainer, int requestId) {
        if (AdConfig.adDisable) return;

        if (AdConfig.isXmOrTencent() || (AdConfig.vacation != AdConfig.VACATION_OFF_WORK_NOFEEDAD && AdConfig.vacation != AdConfig.VACATION_ONLY_SPLASHAD && AdConfig.vacation != AdConfig.VACATION_OFF_WORK_NO_FEED_POP_AD)) {
            AdManager.getInstance().setActivity(requireActivity()).loadExpressAd(feedContainer, requestId);
        }
    }

}
