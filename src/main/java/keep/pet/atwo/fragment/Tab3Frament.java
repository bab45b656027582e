/*
 * Shows a top bar titled as the wallpaper screen above an unfilled list, with no action tied to ad
 * closing.
 */
package keep.pet.atwo.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import keep.pet.atwo.R;
import keep.pet.atwo.ad.AdFragment;

public class Tab3Frament extends AdFragment {

	@BindView(R.id.list)
	RecyclerView list;
	@BindView(com.ouyu.wfxzc.xsarf.R.id.topbar)
	QMUITopBarLayout topbar;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_tab3;
	}

	@Override
	protected void init() {
		topbar.setTitle("壁纸");
	}

	/**
	 * Left empty, so an ad closing on this screen triggers nothing.
	 */
	@Override
	protected void fragmentAdClose() {

	}

}
