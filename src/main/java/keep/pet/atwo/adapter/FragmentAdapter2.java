/*
 * Supplies BaseFragment pages to a ViewPager2 through FragmentStateAdapter, hosted by either an
 * activity or a parent fragment, and can link the pager to a TabLayout. Titles are optional.
 * setupWithViewPager writes them onto the tabs only when there is exactly one title per fragment.
 */
package keep.pet.atwo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;

import keep.pet.atwo.base.BaseFragment;

public class FragmentAdapter2 extends FragmentStateAdapter {
    /**
     * No null check is made in the constructors, so the list must be non-null before the pager
     * asks for its count.
     */
    private final ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public FragmentAdapter2(@NonNull FragmentActivity fragmentActivity, ArrayList<BaseFragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }

    public FragmentAdapter2(@NonNull FragmentActivity fragmentActivity, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fragmentActivity);
        this.fragments = fragments;
        this.titles = titles;
    }

    public FragmentAdapter2(@NonNull Fragment fragment, ArrayList<BaseFragment> fragments) {
        super(fragment);
        this.fragments = fragments;
    }

    public FragmentAdapter2(@NonNull Fragment fragment, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fragment);
        this.fragments = fragments;
        this.titles = titles;

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the pre-built instance at that index each time it is asked, instead of creating
        // a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    
    /**
     * Call this after the adapter has been set on viewPager2, because attach reads it. The true
     * argument makes the tabs follow adapter changes. With absent or mismatched titles, the tabs
     * are created without text.
     */
    public void setupWithViewPager(TabLayout tabLayout, ViewPager2 viewPager2) {
        new TabLayoutMediator(tabLayout, viewPager2, true, (tab, position) -> {
            if (titles != null && titles.size() == fragments.size()) {
                tab.setText(titles.get(position));
            }
        }).attach();
    }
}
