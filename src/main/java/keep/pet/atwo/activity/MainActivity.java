/*
 * The launcher: the app's pages in a ViewPager2, one tab each.
 */
package keep.pet.atwo.activity;

import androidx.viewpager2.widget.ViewPager2;


import java.util.ArrayList;
import java.util.Arrays;

import keep.pet.atwo.R;
import keep.pet.atwo.adapter.FragmentAdapter2;
import keep.pet.atwo.base.BaseActivity;
import keep.pet.atwo.base.BaseFragment;
import keep.pet.atwo.fragment.HomeFrament;
import keep.pet.atwo.fragment.LogFrament;
import keep.pet.atwo.fragment.Main3Fragment;
import keep.pet.atwo.fragment.SettingFragment;
import keep.pet.atwo.fragment.Tab2Frament;
import keep.pet.atwo.fragment.Tab3Frament;
import keep.pet.atwo.fragment.TabFrament;
import keep.pet.atwo.fragment.TestFragment;
import keep.pet.atwo.fragment.VideoFrament;

public class MainActivity extends BaseActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        // Pages and titles are paired by index: HomeFrament goes with 翻译, SettingFragment with 设置.
        // Adding or moving a page needs its title at the same index in the list below.
        ArrayList<BaseFragment> pages = new ArrayList<>(Arrays.asList(new HomeFrament(), new TabFrament(),
                new VideoFrament(), new LogFrament(), new Tab2Frament(), new Main3Fragment(), new Tab3Frament(),
                new TestFragment(), new SettingFragment()));
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("翻译", "百科", "视频", "日记", "相册", "修图", "壁纸", "选择", "设置"));
        ViewPager2 pager = findViewById(R.id.view_pager);
        // Swiping is off, so pages change only through the tabs.
        pager.setUserInputEnabled(false);
        FragmentAdapter2 adapter = new FragmentAdapter2(this, pages, titles);
        // The adapter is set before the tabs are linked to the pager.
        pager.setAdapter(adapter);
        adapter.setupWithViewPager(findViewById(R.id.tab_layout), pager);
    }
}
