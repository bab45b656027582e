/*
 * Binds LogFrament's list, two buttons and ad container by id and nulls them on unbind; it
 * attaches no listeners, since LogFrament sets its own in init.
 */
package keep.pet.atwo.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import keep.pet.atwo.R;

public class LogFrament_ViewBinding implements Unbinder {
    private LogFrament target;

    public LogFrament_ViewBinding(LogFrament target, View source) {
        this.target = target;

        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.add = Utils.findRequiredViewAsType(source, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
        target.mine = Utils.findRequiredViewAsType(source, R.id.mine, "field 'mine'", QMUIAlphaImageButton.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    }

    public void unbind() {
        LogFrament target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.list1 = null;
        target.add = null;
        target.mine = null;
        target.fl = null;
    }
}
