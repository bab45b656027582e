/*
 * Binds MyWorkActivity's list, top bar, banner and empty-view fields to views under a root view
 * and clears them on unbind. The list id comes from keep.pet.atwo.R, and the other three come from
 * com.ouyu.wfxzc.xsarf.R, so the layout must define all four.
 */
package keep.pet.atwo.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import keep.pet.atwo.R;

public class MyWorkActivity_ViewBinding implements Unbinder {
  private MyWorkActivity target;

  public MyWorkActivity_ViewBinding(MyWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view is not the expected type; the quoted name
   * labels the error.
   */
  public MyWorkActivity_ViewBinding(MyWorkActivity target, View source) {
    this.target = target;

    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, com.ouyu.wfxzc.xsarf.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.ouyu.wfxzc.xsarf.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.empty_view = Utils.findRequiredViewAsType(source, com.ouyu.wfxzc.xsarf.R.id.empty_view, "field 'empty_view'", QMUIEmptyView.class);
  }

  @Override
  public void unbind() {
    MyWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.topBar = null;
    target.bannerView = null;
    target.empty_view = null;
  }
}
