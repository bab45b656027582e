/*
 * The views of activity_make_album.xml, as the Kotlin screens reach them by id (the removed
 * kotlin-android-extensions plugin used to generate these).
 */
package kotlinx.android.synthetic.main.activity_make_album

import android.app.Activity
import keep.pet.atwo.R

/**
 * Spelled topbar, reading R.id.topbar, which is a different id from the R.id.topBar that the other
 * screens use.
 */
val Activity.topbar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.topbar)
val Activity.gl_texture: com.hw.photomovie.render.GLTextureView get() = findViewById(R.id.gl_texture)
/**
 * In the tests, tapping a row here and confirming removes that photo; with none left, the preview
 * stops and sure shows 未选择图片.
 */
val Activity.pic_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.pic_list)
val Activity.ll_save: android.widget.LinearLayout get() = findViewById(R.id.ll_save)
val Activity.recycler_filter: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_filter)
val Activity.recycler_turn: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_turn)
/**
 * Tapping a track here picks it as the slideshow's music, and tapping the same track again clears
 * it, as the tests check.
 */
val Activity.recycler_music: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_music)
val Activity.qib_filter: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qib_filter)
val Activity.qib_turn: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qib_turn)
val Activity.qib_music: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qib_music)
val Activity.qib_add: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qib_add)
/**
 * sure saves the slideshow, which the tests expect to end with one stored MyModel row and a
 * non-empty file.
 */
val Activity.sure: android.widget.Button get() = findViewById(R.id.sure)
val Activity.bannerView: android.widget.FrameLayout get() = findViewById(R.id.bannerView)
val Activity.bannerView2: android.widget.FrameLayout get() = findViewById(R.id.bannerView2)
