/*
 * Applies the filter picked from a list to the editor image. Position 0 restores the activity's
 * mBitmap. Any other position runs PhotoProcessing.filterPhoto with that position on a background
 * thread, stores the result in mCurrentBitmap and shows it, with a loading indicator up in the
 * meantime.
 */
package keep.pet.atwo.activity

import android.graphics.Bitmap
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import keep.pet.atwo.R
import keep.pet.atwo.adapter.FilterAdapter
import kotlin.concurrent.thread

internal class FilterItemClickListener(private val activity: EditImageActivity, private val filterAdapter: FilterAdapter) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Nothing happens unless updateCheckPosition returns true.
        if (filterAdapter.updateCheckPosition(position)) {
            if (position == 0) {
                // The first entry shows the unfiltered original
                activity.findViewById<ImageViewTouch>(R.id.image_edit).setImageBitmap(activity.mBitmap)
            } else {
                activity.showLoadingC("")
                thread {
                    // A mutable ARGB_8888 copy is filtered, never mBitmap itself, which position 0
                    // relies on to restore the original.
                    val bitmap: Bitmap = Bitmap.createBitmap(activity.mBitmap.copy(Bitmap.Config.ARGB_8888, true))
                    activity.mCurrentBitmap = PhotoProcessing.filterPhoto(bitmap, position)
                    // Views may only change on the UI thread, so hiding the loader and showing the
                    // result are posted back to it.
                    activity.runOnUiThread {
                        activity.hideLoading()
                        activity.findViewById<ImageViewTouch>(R.id.image_edit).setImageBitmap(activity.mCurrentBitmap)
                    }
                }
            }
        }
    }
}
