/*
 * Applies brightness, contrast or saturation when the user releases one of three seek bars;
 * dragging alone does nothing. The released bar's progress is stored in mPhotoEnhance. handleImage
 * then runs on a worker thread with the matching enhance action, and the returned bitmap becomes
 * mCurrentBitmap and is shown in the image view on the UI thread.
 */
package keep.pet.atwo.activity

import android.widget.SeekBar
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import keep.pet.atwo.R
import kotlin.concurrent.thread

class AdjustSeekBarListener(private val activity: EditImageActivity): SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        // Stays 0 if the bar matches none of the three, and 0 is still passed to handleImage.
        var action = 0

        if (seekBar == activity.findViewById<SeekBar>(R.id.seekbar_brightness)) {
            activity.mPhotoEnhance.setBrightness(seekBar.progress)

            action = activity.mPhotoEnhance.Enhance_Brightness
        } else if (seekBar == activity.findViewById<SeekBar>(R.id.seekbar_contrast)) {
            activity.mPhotoEnhance.setContrast(seekBar.progress)

            action = activity.mPhotoEnhance.Enhance_Contrast
        } else if (seekBar == activity.findViewById<SeekBar>(R.id.seekbar_saturation)) {
            activity.mPhotoEnhance.setSaturation(seekBar.progress)

            action = activity.mPhotoEnhance.Enhance_Saturation
        }

        activity.showLoadingC("")
        thread {
            activity.mCurrentBitmap = activity.mPhotoEnhance.handleImage(action)

            activity.runOnUiThread {
                activity.findViewById<ImageViewTouch>(R.id.image_edit).setImageBitmap(activity.mCurrentBitmap)
                activity.hideLoading()
            }
        }

    }
}
