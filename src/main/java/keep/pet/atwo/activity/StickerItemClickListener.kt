/*
 * Adds a sticker to the editor when one is picked from a list. The picked position indexes the
 * list from ThisUtils.getStickerBig(), Glide loads that entry as a bitmap, and the loaded bitmap
 * is handed to the activity's StickerView.
 */
package keep.pet.atwo.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.xinlan.imageeditlibrary.editimage.view.StickerView
import keep.pet.atwo.R
import keep.pet.atwo.util.ThisUtils

internal class StickerItemClickListener(private val activity: EditImageActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        Glide.with(activity).asBitmap().load(ThisUtils.getStickerBig()[position])
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    activity.findViewById<StickerView>(R.id.sticker_panel).addBitImage(resource)
                }

                // Left empty: this target keeps no reference to the bitmap, so there is nothing to
                // release here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
