/*
 * Connects the video fragment to its layout: the list and the feed container are stored in fields.
 * Taps on the settings and "more" controls are routed to the fragment's onClick through debouncing
 * listeners, which filter rapid repeated taps. unbind nulls the fields and detaches both
 * listeners. It throws if it is called after the bindings have already been cleared.
 */
package keep.pet.atwo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import keep.pet.atwo.R;

public class VideoFrament_ViewBinding implements Unbinder {
  private VideoFrament target;

  private View view7f0901b6;

  private View view7f0901bf;

  public VideoFrament_ViewBinding(final VideoFrament target, View source) {
    this.target = target;

    View view;
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mine, "method 'onClick'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more, "method 'onClick'");
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoFrament target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list1 = null;
    target.fl = null;

    // Detaching the listeners stops taps from reaching a fragment whose fields are now null.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
  }
}
