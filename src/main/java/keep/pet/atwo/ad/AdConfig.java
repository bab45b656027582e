/*
 * Holds process-wide static ad settings: a vacation mode that selects which kinds of ad may
 * appear, a global disable switch, and ad code IDs that stay empty until their setters are called.
 * Channel checks compare the R.string.channel resource read through App.getContext(), so the
 * result depends on the build's resources, not on state set at runtime. AdActivity and AdFragment
 * read vacation, adDisable and isXmOrTencent before each ad request they make.
 */
package keep.pet.atwo.ad;

import android.text.TextUtils;

import keep.pet.atwo.App;
import keep.pet.atwo.R;

public class AdConfig {

    public static final String AD_LOG_TAG = "广告TAG";

    public static String UmengId = "YOUR_UMENG_APP_KEY";

    /**
     * The vacation modes are plain ints compared with ==, so callers must check a mode exactly and
     * cannot combine modes.
     */
    public static final int VACATION_WORKING = 0; //工作中
    public static final int VACATION_OFF_WORK = 1;
    public static final int VACATION_HOLIDAY = 2;
    public static final int VACATION_OFF_WORK_NOSPLASHAD = 3;
    public static final int VACATION_OFF_WORK_NOPOPAD = 4; //不显示弹窗广告
    public static final int VACATION_OFF_WORK_NOBANNERAD = 5; //不显示banner 广告
    public static final int VACATION_OFF_WORK_NOFEEDAD = 6; //不显示feed 广告
    public static final int VACATION_OFF_WORK_NO_BANNER_POP_AD = 7; //不显示弹窗、banner 广告
    public static final int VACATION_ONLY_SPLASHAD = 8;//只显示开屏广告
    public final static int VACATION_OFF_WORK_NO_FEED_POP_AD = 9;//腾讯、小米除外，不显示弹窗、Feed广告

    /**
     * The default, mode 1, is not blocked by any of the shown filters, so every kind of ad may
     * show.
     */
    public static int vacation = VACATION_OFF_WORK;
    /**
     * The shown show methods check this first and do nothing when it is true; showVideoAd calls
     * its close callback instead.
     */
    public static boolean adDisable = false; //账号广告开关
    public static boolean isShowAd = true;
    public static boolean isShowSplashAd = true;

    //广告代码位信息
    private static String AD_APP_ID = "1";
    private static String SplashCodeId = "";
    private static String SplashCodeId_other = "";
    private static String VideoCodeId = "";
    private static String DialogCodeId = "";
    private static String BannerCodeId = "";
    private static String BannerCodeId_600x150 = "";
    private static String FeedCodeId = "";

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    /**
     * Huawei always gets the primary ID; other channels get SplashCodeId_other when it is set, and
     * TextUtils.isEmpty treats both null and "" as unset.
     */
    public static String getSplashCodeId() {
        if (isHuawei())
            return SplashCodeId;

        if (!TextUtils.isEmpty(SplashCodeId_other))
            return SplashCodeId_other;

        return SplashCodeId;
    }


    public static void setSplashCodeId_other(String splashCodeId_other) {
        SplashCodeId_other = splashCodeId_other;
    }


    public static String getVideoCodeId() {
        return VideoCodeId;
    }

    public static String getDialogCodeId() {
        return DialogCodeId;
    }

    public static String getBannerCodeId() {
        return BannerCodeId;
    }

    public static void setAdAppId(String adAppId) {
        AD_APP_ID = adAppId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        SplashCodeId = splashCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        VideoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        DialogCodeId = dialogCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        BannerCodeId = bannerCodeId;
    }

    public static String getBannerCodeId_600x150() {
        return BannerCodeId_600x150;
    }

    public static void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        BannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public static String getFeedCodeId() {
        return FeedCodeId;
    }

    public static void setFeedCodeId(String feedCodeId) {
        FeedCodeId = feedCodeId;
    }

    public static boolean isHuawei() {
        // The constant comes first in equals, so the comparison cannot throw on the resource
        // value.
        return "huawei".equals(App.getContext().getString(R.string.channel));
    }

    public static boolean isXmOrTencent() {
        // Each call reads the channel resource up to four times and matches any one of four
        // channel strings.
        return "xiaomi".equals(App.getContext().getString(R.string.channel)) || "tecent".equals(App.getContext().getString(R.string.channel)) || "baidu".equals(App.getContext().getString(R.string.channel))
                || "three".equals(App.getContext().getString(R.string.channel));
    }

}
