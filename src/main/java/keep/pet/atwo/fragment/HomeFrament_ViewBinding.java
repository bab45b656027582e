/*
 * Wires HomeFrament's views by id on bind and clears them on unbind; the three image buttons get
 * debounced click listeners that all forward to HomeFrament.onClick, which tells them apart by
 * view id.
 */
package keep.pet.atwo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ouyu.wfxzc.xsarf.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, so a second unbind throws IllegalStateException.
     */
    private HomeFrament target;

    /**
     * Kept so unbind can detach the click listeners from these views after the fragment fields are
     * cleared.
     */
    private View qibrView;
    private View qibmgView;
    private View qibmyView;

    public HomeFrament_ViewBinding(final HomeFrament target, View source) {
        this.target = target;

        View view;
        // Each findRequired call throws, naming the field, if the layout lacks that id or holds a
        // view of another type; topbar is looked up with the id from the com.ouyu.wfxzc.xsarf R
        // class, matching HomeFrament's annotation.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.tvr = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.tvr, "field 'tvr'", TextView.class);
        target.tv_npc = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.tv_npc, "field 'tv_npc'", TextView.class);
        view = Utils.findRequiredView(source, keep.pet.atwo.R.id.qibr, "field 'qibr' and method 'onClick'");
        target.qibr = Utils.castView(view, keep.pet.atwo.R.id.qibr, "field 'qibr'", ImageView.class);
        qibrView = view;
        // Debounced so a burst of taps reaches onClick once rather than starting several ad flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvmg = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.tvmg, "field 'tvmg'", TextView.class);
        view = Utils.findRequiredView(source, keep.pet.atwo.R.id.qibmg, "field 'qibmg' and method 'onClick'");
        target.qibmg = Utils.castView(view, keep.pet.atwo.R.id.qibmg, "field 'qibmg'", ImageView.class);
        qibmgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvmgfy = Utils.findRequiredViewAsType(source, keep.pet.atwo.R.id.tvmgfy, "field 'tvmgfy'", TextView.class);
        view = Utils.findRequiredView(source, keep.pet.atwo.R.id.qibmy, "field 'qibmy' and method 'onClick'");
        target.qibmy = Utils.castView(view, keep.pet.atwo.R.id.qibmy, "field 'qibmy'", QMUIAlphaImageButton.class);
        qibmyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    public void unbind() {
        HomeFrament target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.topbar = null;
        target.tvr = null;
        target.tv_npc = null;
        target.qibr = null;
        target.tvmg = null;
        target.qibmg = null;
        target.tvmgfy = null;
        target.qibmy = null;
        // Listeners are removed so the detached views no longer call back into the fragment.
        this.qibrView.setOnClickListener(null);
        this.qibrView = null;
        this.qibmgView.setOnClickListener(null);
        this.qibmgView = null;
        this.qibmyView.setOnClickListener(null);
        this.qibmyView = null;
    }
}
