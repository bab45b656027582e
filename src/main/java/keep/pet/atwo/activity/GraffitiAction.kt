/*
 * Burns the freehand drawing into the image. Within loadCompose's callback the paint panel's
 * bitmap is drawn onto the supplied canvas under the translation and scale taken from m. The
 * result bitmap becomes mCurrentBitmap, and the UI thread then shows it, hides the paint panel and
 * closes the graffiti controls.
 */
package keep.pet.atwo.activity

import android.graphics.Matrix
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.xinlan.imageeditlibrary.editimage.view.PaintView
import keep.pet.atwo.R

class GraffitiAction(private val activity: EditImageActivity): () -> Unit {
    override fun invoke() {
        activity.loadCompose { canvas, m, resultBit ->
            val v = FloatArray(9)
            m.getValues(v)
            val transX = v[Matrix.MTRANS_X].toInt()
            val transY = v[Matrix.MTRANS_Y].toInt()

            val scalX = v[Matrix.MSCALE_X]
            val scalY = v[Matrix.MSCALE_Y]

            canvas.save()

            canvas.translate(transX.toFloat(), transY.toFloat())
            canvas.scale(scalX, scalY)
            // When paintBit is null nothing is drawn here, and the result bitmap passes through
            // this step untouched.
            if (activity.findViewById<PaintView>(R.id.paint_panel).paintBit != null) {
                canvas.drawBitmap(activity.findViewById<PaintView>(R.id.paint_panel).paintBit, 0f, 0f, null)
            }

            canvas.restore()

            activity.mCurrentBitmap = resultBit

            activity.runOnUiThread {
                activity.hideLoading()
                activity.changeMainBitmap(activity.mCurrentBitmap, true)
                activity.findViewById<PaintView>(R.id.paint_panel).visibility = View.GONE
                activity.hideOp(activity.findViewById<ConstraintLayout>(R.id.cl_graffiti))
            }
        }


    }
}
