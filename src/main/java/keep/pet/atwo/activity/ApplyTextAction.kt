/*
 * Burns the text sticker into the image. Inside loadCompose's callback the text panel draws onto
 * the supplied canvas under the translation and scale read from matrix m. The result bitmap then
 * becomes mCurrentBitmap before the UI thread refreshes the main view and clears the text panel.
 */
package keep.pet.atwo.activity

import android.graphics.Matrix
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView
import keep.pet.atwo.R

class ApplyTextAction(private val activity: EditImageActivity): () -> Unit {
    override fun invoke() {
        activity.loadCompose { canvas, m, resultBit ->
            val v = FloatArray(9)
            m.getValues(v)
            // Translations are truncated to whole pixels, so 12.7 becomes 12; the scale factors
            // keep their fractions.
            val transX = v[Matrix.MTRANS_X].toInt()
            val transY = v[Matrix.MTRANS_Y].toInt()

            val scalX = v[Matrix.MSCALE_X]
            val scalY = v[Matrix.MSCALE_Y]

            canvas.save()
            canvas.translate(transX.toFloat(), transY.toFloat())
            canvas.scale(scalX, scalY)
            activity.findViewById<TextStickerView>(R.id.text_sticker_panel).drawText(
                    canvas,
                    activity.findViewById<TextStickerView>(R.id.text_sticker_panel).layout_x,
                    activity.findViewById<TextStickerView>(R.id.text_sticker_panel).layout_y,
                    activity.findViewById<TextStickerView>(R.id.text_sticker_panel).mScale,
                    activity.findViewById<TextStickerView>(R.id.text_sticker_panel).mRotateAngle
            )

            // Restoring undoes the translate and scale, so any later drawing on this canvas is
            // unaffected.
            canvas.restore()
            // Set before posting to the UI thread because the posted block reads mCurrentBitmap.
            activity.mCurrentBitmap = resultBit
            activity.runOnUiThread {
                activity.hideLoading()
                activity.resetText()
                activity.changeMainBitmap(activity.mCurrentBitmap, true)
            }
        }
    }
}
