/*
 * Guards the top-bar action behind storage permission. If neither MANAGE_EXTERNAL_STORAGE nor
 * WRITE_EXTERNAL_STORAGE is granted, a dialog asks whether to open the permission settings;
 * otherwise the activity's showVideoAd is called.
 */
package keep.pet.atwo.activity

import android.view.View
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

internal class TopBarPermissionClickListener(private val activity: EditImageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Either permission is enough, so the dialog appears only when both are missing.
        if (!XXPermissions.isGranted(activity, "android.permission.MANAGE_EXTERNAL_STORAGE") && !XXPermissions.isGranted(activity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            QMUIDialog.MessageDialogBuilder(activity.mActivity)
                    .setTitle("标题")
                    .setMessage("未授予储存权限，无法保存，是否去授权？")
                    .addAction("取消") { dialog, _ ->
                        dialog.dismiss()
                    }
                    .addAction("确定") { dialog, _ ->
                        dialog.dismiss()
                        XXPermissions.startPermissionActivity(activity.mActivity)
                    }
                    .show()
        } else {
            activity.showVideoAd()
        }
    }
}
