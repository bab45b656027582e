/*
 * Connects a SettingFragment to views inside its root view. The constructor stores the notice
 * image in the fragment's qib_user_notice field and routes clicks on it and on the feedback,
 * policy and privacy views to the fragment's viewClick. Each clicked view is also kept in a field
 * here so unbind can detach its listener later. unbind may run only once.
 */
package keep.pet.atwo.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import keep.pet.atwo.R;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View view7f09023e;

  private View view7f090105;

  private View view7f090209;

  private View view7f090163;

  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, so a layout without the notice
    // image fails at bind time, not at first tap; the string names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    view7f09023e = view;
    // DebouncingOnClickListener suppresses a rapid repeat tap, so viewClick gets one call per tap
    // rather than one per touch burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'");
    view7f090105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.policy, "method 'viewClick'");
    view7f090209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'");
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // target doubles as the bound flag: it is nulled before anything else, so a second unbind
    // stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qib_user_notice = null;

    // Each listener is cleared before its field is dropped, so a view that outlives this binding
    // no longer calls back into the fragment.
    view7f09023e.setOnClickListener(null);
    view7f09023e = null;
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
  }
}
