/*
 * Binds LogActivity's title, content, weather, time, add, top bar and banner fields to views found
 * under a root view, and clears those fields again on unbind. Ids come from two R classes,
 * com.ouyu.wfxzc.xsarf.R and keep.pet.atwo.R, so each id must exist in the layout under the class
 * used here.
 */
package keep.pet.atwo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ouyu.wfxzc.xsarf.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LogActivity_ViewBinding implements Unbinder {
  private LogActivity target;

  /**
   * With only the activity given, the search root is the window's decor view, so views anywhere in
   * the window can be found.
   */
  public LogActivity_ViewBinding(LogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another type; the quoted field name
   * goes into that error message.
   */
  public LogActivity_ViewBinding(LogActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.et_title = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.title, "field 'et_title'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.content, "field 'et_content'", EditText.class);
    target.time = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.time, "field 'time'", TextView.class);
    target.add = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.add, "field 'add'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.et_weather = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.weather, "field 'et_weather'", EditText.class);
  }

  @Override
  public void unbind() {
    LogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.et_title = null;
    target.et_content = null;
    target.time = null;
    target.add = null;
    target.bannerView = null;
    target.et_weather = null;
  }
}
