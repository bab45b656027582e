/*
 * Base of every page: inflates getLayoutId(), binds the page's _ViewBinding class through
 * ButterKnife, then calls init() (Java pages) and initKotlinWidget() (Kotlin pages). Loading and
 * tips go to the hosting BaseActivity.
 */
package keep.pet.atwo.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected Activity mActivity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // These fields are set here, not in onAttach, so they are null before onViewCreated runs.
        mContext = getContext();
        mActivity = getActivity();
        // Binding happens before init(), so fields bound from the _ViewBinding class are ready
        // inside it.
        ButterKnife.bind(this, view);
        init();
        // It runs after init(), so a page that overrides both sees its Java setup already done.
        initKotlinWidget();
    }

    protected abstract int getLayoutId();

    protected void init() {
    }

    protected void initKotlinWidget() {
    }

    /**
     * requireActivity throws IllegalStateException when the page is not attached. The cast throws
     * ClassCastException if the host is not a BaseActivity.
     */
    protected void showLoading(String message) {
        ((BaseActivity) requireActivity()).showLoading(message);
    }

    protected void hideLoading() {
        // Unlike showLoading, this checks the host first, so it does nothing when the page is
        // detached or hosted elsewhere.
        if (getActivity() instanceof BaseActivity) ((BaseActivity) getActivity()).hideLoading();
    }

    protected void showNormalTip(View view, String message) {
        // Uses BaseActivity's shared tip helper with this page's context. The dismissal is posted
        // on the given view after 1.5 seconds.
        BaseActivity.showTip(requireContext(), view, QMUITipDialog.Builder.ICON_TYPE_INFO, message);
    }

    protected void showErrorTip(View view, String message) {
        BaseActivity.showTip(requireContext(), view, QMUITipDialog.Builder.ICON_TYPE_FAIL, message);
    }
}
