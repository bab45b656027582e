/*
 * Base of every screen: sets the layout given by getContentViewId(), binds the views of the
 * screen's _ViewBinding class through ButterKnife, then calls init(). Also offers the QMUI loading
 * and tip dialogs the screens show.
 */
package keep.pet.atwo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {
    public Context mContext;
    public Activity mActivity;
    private QMUITipDialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected abstract void init();

    public void showLoading(String message) {
        showLoading(message, true);
    }

    /** The same loading dialog, but one that back cannot close. */
    public void showLoadingC(String message) {
        showLoading(message, false);
    }

    private void showLoading(String message, boolean cancelable) {
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message).create(cancelable);
        loading.show();
    }

    public void hideLoading() {
        if (loading != null) loading.dismiss();
        loading = null;
    }

    public void showNormalTip(View view, String message) {
        showTip(this, view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    public void showErrorTip(View view, String message) {
        showTip(this, view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }

    /** Shows a tip dialog that closes itself after 1.5 seconds. */
    static void showTip(Context context, View view, int iconType, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(message).create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }
}
