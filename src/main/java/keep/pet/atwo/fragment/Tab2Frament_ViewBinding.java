/*
 * Connects a Tab2Frament to views inside its root view. The constructor fills the fragment's
 * list1, empty_view and fl fields and routes taps on the mine, add, qib_secret and more views to
 * its onClick. Those four views are kept here so unbind can remove their listeners. unbind clears
 * the fragment's fields too and may run only once.
 */
package keep.pet.atwo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;

import keep.pet.atwo.R;

public class Tab2Frament_ViewBinding implements Unbinder {
  private Tab2Frament target;

  private View view7f0901b6;

  private View view7f090049;

  private View view7f090232;

  private View view7f0901bf;

  public Tab2Frament_ViewBinding(final Tab2Frament target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent or the view is not of the given
    // class, so a mismatched layout fails before init runs.
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, com.ouyu.wfxzc.xsarf.R.id.empty_view, "field 'empty_view'", QMUIEmptyView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mine, "method 'onClick'");
    view7f0901b6 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onClick records a button once per tap
    // before showing its ad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
    view7f090049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib_secret, "method 'onClick'");
    view7f090232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Tab2Frament target = this.target;
    // target is nulled first, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.empty_view = null;
    target.fl = null;

    // Listeners are cleared before the view references are dropped, so a surviving view no longer
    // calls onClick.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f090049.setOnClickListener(null);
    view7f090049 = null;
    view7f090232.setOnClickListener(null);
    view7f090232 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
