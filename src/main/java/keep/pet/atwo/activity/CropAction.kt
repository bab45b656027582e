/*
 * Crops the edited image to the crop panel's frame. The frame is in screen coordinates, so it is
 * mapped through the inverse of the image view's matrix into bitmap pixels and cut from mBitmap
 * into mCurrentBitmap. The UI thread then shows the result and resets the crop panel.
 */
package keep.pet.atwo.activity

import android.graphics.Bitmap
import android.graphics.Matrix
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.view.CropImageView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import keep.pet.atwo.R
import keep.pet.atwo.adapter.CropAdapter

class CropAction(private val activity: EditImageActivity, private val adapter: CropAdapter): () -> Unit {
    override fun invoke() {
        val cropRect = activity.findViewById<CropImageView>(R.id.crop_panel).cropRect
        val matrix = activity.findViewById<ImageViewTouch>(R.id.image_edit).imageViewMatrix

        val cropValue = FloatArray(9)
        matrix.getValues(cropValue)
        //系统的Matrix与自己写的Matrix(用于变换的那个)是相反的
        //将系统Matrix中的数值拿出来作为自定义Matrix的值
        val mm = Matrix3(cropValue)
        val tempMatrix = mm.inverseMatrix()
        val m = Matrix()
        m.setValues(tempMatrix.values)

        //对裁剪框的四个顶点进行变换，以确定在原始bitmap中裁剪的区域
        m.mapRect(cropRect)

        activity.mCurrentBitmap = Bitmap.createBitmap(activity.mBitmap, cropRect.left.toInt(), cropRect.top.toInt(), cropRect.width().toInt(), cropRect.height().toInt())

        activity.runOnUiThread {
            activity.hideLoading()
            activity.changeMainBitmap(activity.mCurrentBitmap, true)
            activity.resetCrop(adapter)
        }
    }
}
