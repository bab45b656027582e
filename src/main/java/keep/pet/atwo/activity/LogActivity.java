/*
 * Writes a diary entry (title, content, weather; the time is filled in) and saves it with "add",
 * or, through showDetail with type 1, shows a saved entry.
 */
package keep.pet.atwo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import keep.pet.atwo.R;
import keep.pet.atwo.ad.AdActivity;
import keep.pet.atwo.entity.LogModel;

/**
 * The fields below are filled by ButterKnife.bind in BaseActivity.onCreate, which runs before
 * init(), so they are set when init() uses them.
 */
public class LogActivity extends AdActivity {
    QMUITopBarLayout topBar;
    EditText et_title;
    EditText et_content;
    TextView time;
    ImageView add;
    FrameLayout bannerView;
    EditText et_weather;

    /**
     * Type 1 with a model opens the entry read-only; any other call opens a blank new entry.
     */
    public static void showDetail(Context context, LogModel item, int type) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("model", item);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_log;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        LogModel model = (LogModel) getIntent().getSerializableExtra("model");
        // Both conditions must hold: type 1 without a model falls through to writing a new entry.
        if (getIntent().getIntExtra("type", 0) == 1 && model != null) {
            topBar.setTitle("日记详情");
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());
            et_weather.setText(model.getWeather());
            time.setText(model.getTime());
            // The fields are disabled and the add button hidden, so a shown entry can neither be
            // changed nor saved again.
            et_title.setEnabled(false);
            et_content.setEnabled(false);
            et_weather.setEnabled(false);
            add.setVisibility(View.GONE);
        } else {
            topBar.setTitle("写日记");
            // Taken once when the screen opens. The shown time and the saved Date both use this
            // moment, even if saving happens much later.
            Date now = new Date();
            // Minute precision, with no seconds.
            time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(now));
            add.setOnClickListener(v -> {
                LogModel entry = new LogModel();
                entry.setTitle(et_title.getText().toString());
                entry.setContent(et_content.getText().toString());
                entry.setWeather(et_weather.getText().toString());
                // The time is stored as the shown text, with the same moment kept as a Date by
                // setDate.
                entry.setTime(time.getText().toString());
                entry.setDate(now);
                // Saved through LitePal, which App starts. No field is checked first, so an entry
                // with an empty title or content is saved too.
                entry.save();
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            });
        }
        // The banner is shown in both modes.
        showSecondPage_OneBanner(bannerView);
    }
}
