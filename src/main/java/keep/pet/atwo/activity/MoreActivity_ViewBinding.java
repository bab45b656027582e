/*
 * Binds MoreActivity's list, top bar and banner fields to views under a root view and clears them
 * on unbind; the list id comes from keep.pet.atwo.R and the other two ids from
 * com.ouyu.wfxzc.xsarf.R.
 */
package keep.pet.atwo.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import keep.pet.atwo.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view or a view of the wrong type makes the matching lookup throw.
   */
  public MoreActivity_ViewBinding(MoreActivity target, View source) {
    this.target = target;

    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, com.ouyu.wfxzc.xsarf.R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, com.ouyu.wfxzc.xsarf.R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.topBar = null;
    target.bannerView = null;
  }
}
