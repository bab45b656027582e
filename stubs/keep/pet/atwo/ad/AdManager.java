/*
 * Plain stand-in for the ad service, which is not rebuilt: it shows no ad. A rewarded video or a
 * dialog ad counts as closed at once, so its close event is posted and the code that waits for it
 * runs; banners and feed ads leave their containers empty.
 */
package keep.pet.atwo.ad;

import android.app.Activity;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

public class AdManager {
    private static final AdManager instance = new AdManager();

    public static AdManager getInstance() {
        return instance;
    }

    public AdManager setActivity(Activity activity) {
        return this;
    }

    public void showVideoAdOnce() {
        EventBus.getDefault().post(new ADCloseEvent());
    }

    public void loadDialogAdNew() {
        EventBus.getDefault().post(new ADDialogCloseEvent());
    }

    public void showBannerBottom(ViewGroup container) {
    }

    public void loadExpressAd(ViewGroup container) {
    }

    public void loadExpressAd(ViewGroup container, int requestId) {
    }
}
