/*
 * Base of the video editing screens. The videos come as the "path1" (and, for joining, "path2")
 * extras. save() runs the screen's doSave(); the result of an EpEditor job comes back through
 * onEditorListener(path). Back asks before the edit is given up, unless doOnBackPressed is
 * overridden.
 */
package keep.pet.atwo.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.utils.MediaUtils;

import java.io.File;

import VideoHandle.OnEditorListener;
import keep.pet.atwo.activity.DoOnBackPressedListener;
import keep.pet.atwo.ad.AdActivity;

public abstract class BaseVideoActivity extends AdActivity {
    protected String path1;
    protected String path2;

    /** Reads the video to edit; closes the screen with a tip when there is none. */
    protected boolean loadPath() {
        path1 = getIntent().getStringExtra("path1");
        return exists(path1);
    }

    protected boolean loadPathJoiner() {
        path1 = getIntent().getStringExtra("path1");
        path2 = getIntent().getStringExtra("path2");
        return exists(path1) && exists(path2);
    }

    private boolean exists(String path) {
        if (!TextUtils.isEmpty(path) && new File(path).exists()) return true;
        Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show();
        finish();
        return false;
    }

    protected void save() {
        doSave();
    }

    protected abstract void doSave();

    protected OnEditorListener onEditorListener(String path) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                runOnUiThread(() -> {
                    hideLoading();
                    MediaUtils.refreshSystemMedia(BaseVideoActivity.this, path);
                    Toast.makeText(BaseVideoActivity.this, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show();
                    finish();
                });
            }

            @Override
            public void onFailure() {
                runOnUiThread(() -> {
                    hideLoading();
                    Toast.makeText(BaseVideoActivity.this, "处理失败，可能格式不支持或已处理过！", Toast.LENGTH_SHORT).show();
                });
            }

            @Override
            public void onProgress(float progress) {
            }
        };
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        new QMUIDialog.MessageDialogBuilder(this)
                .setMessage("确定放弃编辑吗？")
                .addAction("取消", DoOnBackPressedListener.INSTANCE)
                .addAction("确定", (dialog, index) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }
}
