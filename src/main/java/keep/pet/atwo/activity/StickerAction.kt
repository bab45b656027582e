/*
 * Burns every sticker into the image inside loadCompose's callback. It then stores the result
 * bitmap as mCurrentBitmap, and on the UI thread shows it and resets the sticker panel.
 */
package keep.pet.atwo.activity

import com.xinlan.imageeditlibrary.editimage.view.StickerView
import keep.pet.atwo.R

class StickerAction(private val activity: EditImageActivity): () -> Unit {
    override fun invoke() {
        activity.loadCompose { canvas, m, resultBit ->
            val bank = activity.findViewById<StickerView>(R.id.sticker_panel).bank

            for (id in bank.keys) {
                val item = bank[id]
                // postConcat changes this matrix in place, applying m after the sticker's own
                // transform.
                item!!.matrix.postConcat(m)

                canvas.drawBitmap(item.bitmap, item.matrix, null)
            }

            activity.mCurrentBitmap = resultBit
            activity.runOnUiThread {
                activity.hideLoading()
                activity.changeMainBitmap(activity.mCurrentBitmap, true)
                activity.resetSticker()
            }
        }
    }
}
