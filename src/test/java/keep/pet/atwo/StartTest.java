/*
 * Robolectric test that builds MainActivity, selects each of its nine tabs in turn, and checks
 * that the pager moves to that position and that the page's fragment exists with a view; it prints
 * each tab's label, fragment class and visible texts, gathered depth-first by texts.
 */
package keep.pet.atwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import keep.pet.atwo.activity.MainActivity;

/** The start: MainActivity opens, and each of its pages opens from its tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainActivityOpensEveryPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        assertEquals(9, tabs.getTabCount());
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Selecting a tab scrolls the pager and attaches the fragment through posted
            // main-looper work, so the looper is idled before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            // FragmentStateAdapter tags each page "f" plus its item id; this lookup relies on that
            // id equaling position i.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("f" + i);
            assertNotNull(page);
            assertNotNull(page.getView());
            System.out.println("[" + tabs.getTabAt(i).getText() + "] " + page.getClass().getSimpleName() + ": " + texts(page.getView()));
        }
    }

    /** The texts a screen shows, in layout order. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Only shown, non-empty TextViews count (Buttons are TextViews too), so hidden views and
        // empty labels add nothing.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
