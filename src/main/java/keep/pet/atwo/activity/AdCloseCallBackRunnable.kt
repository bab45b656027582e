/*
 * Saves the activity's mBitmap as a PNG on a worker thread behind a loading dialog, then on the UI
 * thread hides the dialog, shows a toast and finishes the activity.
 */
package keep.pet.atwo.activity

import android.widget.Toast
import keep.pet.atwo.util.ImageUtils
import kotlin.concurrent.thread

class AdCloseCallBackRunnable(private val activity: EditImageActivity): Runnable {
    override fun run() {
        activity.showLoadingC("正在保存...")
        thread {
            ImageUtils.saveBitmapPNG(activity, activity.mBitmap)

            activity.runOnUiThread {
                activity.hideLoading()

                Toast.makeText(activity, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
