/*
 * The views of activity_clipping_size.xml, as the Kotlin screens reach them by id (the removed
 * kotlin-android-extensions plugin used to generate these).
 */
package kotlinx.android.synthetic.main.activity_clipping_size

import android.app.Activity
import keep.pet.atwo.R

val Activity.topBar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.video_view: android.widget.VideoView get() = findViewById(R.id.video_view)
val Activity.crop_view: com.edmodo.cropper.CropImageView get() = findViewById(R.id.crop_view)
val Activity.qib_media_controller: android.widget.ImageView get() = findViewById(R.id.qib_media_controller)
val Activity.tv_time: android.widget.TextView get() = findViewById(R.id.tv_time)
val Activity.recycler_crop: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_crop)
val Activity.bannerView: android.widget.FrameLayout get() = findViewById(R.id.bannerView)
val Activity.bannerView2: android.widget.FrameLayout get() = findViewById(R.id.bannerView2)
