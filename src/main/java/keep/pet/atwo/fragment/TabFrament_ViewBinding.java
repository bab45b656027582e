/*
 * Connects the tab fragment to its inflated layout. The constructor looks up each required view in
 * the source root and stores it in the matching fragment field. It also routes taps on the
 * switcher, settings and play controls to the fragment's onClick through debouncing listeners.
 * unbind clears the fields and removes those listeners, and may run only once.
 */
package keep.pet.atwo.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import keep.pet.atwo.R;

public class TabFrament_ViewBinding implements Unbinder {
  private TabFrament target;

  /**
   * Kept only so that unbind can detach this view's click listener.
   */
  private View view7f090238;

  private View view7f0901b6;

  private View view7f09022f;

  public TabFrament_ViewBinding(final TabFrament target, View source) {
    this.target = target;

    View view;
    target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // qib_switcher is both a field and a click target, so it is fetched as a plain View first,
    // then cast and also given a listener.
    view = Utils.findRequiredView(source, R.id.qib_switcher, "field 'qibSwitcher' and method 'onClick'");
    target.qibSwitcher = Utils.castView(view, R.id.qib_switcher, "field 'qibSwitcher'", QMUIAlphaTextView.class);
    view7f090238 = view;
    // The debouncing listener forwards to onClick and filters out rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, com.ouyu.wfxzc.xsarf.R.id.et_content, "field 'etContent'", EditText.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    // mine and qib_play have no field in the fragment; they are held here only for unbinding.
    view = Utils.findRequiredView(source, R.id.mine, "method 'onClick'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_play, "method 'onClick'");
    view7f09022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TabFrament target = this.target;
    // A second call to unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnList = null;
    target.pager = null;
    target.img = null;
    target.qibSwitcher = null;
    target.etContent = null;
    target.fl = null;

    // Removing the listeners stops the views from calling into a fragment whose fields are now
    // null.
    view7f090238.setOnClickListener(null);
    view7f090238 = null;
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f09022f.setOnClickListener(null);
    view7f09022f = null;
  }
}
