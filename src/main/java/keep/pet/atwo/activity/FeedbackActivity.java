/* Feedback: a text field and a send button. */
package keep.pet.atwo.activity;

import android.widget.EditText;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import keep.pet.atwo.R;
import keep.pet.atwo.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText content = findViewById(R.id.et_content);
        // Each tap checks the field again, so the result depends on its text at that moment.
        findViewById(R.id.send).setOnClickListener(v -> {
            // Trimming first makes text of only spaces count as empty.
            if (content.getText().toString().trim().isEmpty()) {
                showErrorTip(topBar, "请输入反馈内容");
            } else {
                // The field is emptied before the tip, so an immediate second tap gets the error
                // tip.
                content.setText("");
                showNormalTip(topBar, "提交成功，感谢您的反馈");
            }
        });
    }
}
