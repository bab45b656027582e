/* The settings page (SettingFragment) on its own screen. */
package keep.pet.atwo.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import keep.pet.atwo.R;
import keep.pet.atwo.base.BaseActivity;
import keep.pet.atwo.fragment.SettingFragment;

public class SettingActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // replace swaps out whatever the container holds, so when the activity is recreated and
        // init() runs again, the fragments do not pile up.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, new SettingFragment()).commit();
    }
}
