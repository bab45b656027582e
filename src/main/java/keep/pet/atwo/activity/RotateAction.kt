/*
 * Applies the rotate panel's angle to mBitmap. A new ARGB bitmap sized to the rotated bounds is
 * created, and the original is drawn centred in it while the canvas is rotated about its centre.
 * The result becomes mCurrentBitmap, then the UI thread shows it and resets the rotate panel.
 */
package keep.pet.atwo.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView
import keep.pet.atwo.R

class RotateAction(private val activity: EditImageActivity): () -> Unit {
    override fun invoke() {
        val rectF = activity.findViewById<RotateImageView>(R.id.rotate_panel).imageNewRect
        val bmp = Bitmap.createBitmap(rectF.width().toInt(), rectF.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        // shr 1 halves with integer division, so an odd width of 101 gives 50.
        val offsetX = activity.mBitmap.width shr 1
        val offsetY = activity.mBitmap.height shr 1
        // centre the original bitmap inside the rotated bounds
        val left = rectF.width() / 2 - offsetX
        val top = rectF.height() / 2 - offsetY

        // For example, a 100x60 bitmap in 116x116 bounds gives left = 58 - 50 = 8 and top = 58 -
        // 30 = 28, so dst is (8, 28, 108, 88).
        val dst = RectF(
                left,
                top,
                left + activity.mBitmap.width,
                top + activity.mBitmap.height
        )
        canvas.save()

        canvas.rotate(activity.findViewById<RotateImageView>(R.id.rotate_panel).rotateAngle, rectF.width() / 2, rectF.height() / 2)

        canvas.drawBitmap(activity.mBitmap, Rect(0, 0, activity.mBitmap.width, activity.mBitmap.height), dst, null)

        canvas.restore()
        activity.mCurrentBitmap = bmp
        activity.runOnUiThread {
            activity.hideLoading()
            activity.changeMainBitmap(activity.mCurrentBitmap, true)
            activity.resetRotate()
        }
    }
}
