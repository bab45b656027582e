/*
 * The views of activity_edit_video.xml, as the Kotlin screens reach them by id (the removed
 * kotlin-android-extensions plugin used to generate these).
 */
package kotlinx.android.synthetic.main.activity_edit_video

import android.app.Activity
import keep.pet.atwo.R

/**
 * Each property runs findViewById on every read and caches nothing, so it reflects the activity's
 * current content view; if it is read before setContentView, or on a screen whose layout lacks the
 * id, it finds no view.
 */
val Activity.topBar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.topBar)
/**
 * The declared type fixes the generic findViewById call, so a layout element of another class
 * fails with a ClassCastException when read, not at build time.
 */
val Activity.video_view: android.widget.VideoView get() = findViewById(R.id.video_view)
val Activity.rl_sticker: android.widget.RelativeLayout get() = findViewById(R.id.rl_sticker)
val Activity.tv_hint_delete: android.widget.TextView get() = findViewById(R.id.tv_hint_delete)
val Activity.qib_media_controller: android.widget.ImageView get() = findViewById(R.id.qib_media_controller)
val Activity.tv_time: android.widget.TextView get() = findViewById(R.id.tv_time)
val Activity.qib_text: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qib_text)
val Activity.qib_sticker: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qib_sticker)
/**
 * In the tests, a tap on this list's first row places a sticker, after which saving writes a
 * video; with nothing placed, saving is refused.
 */
val Activity.recycler_sticker: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_sticker)
val Activity.cl_edit_text: androidx.constraintlayout.widget.ConstraintLayout get() = findViewById(R.id.cl_edit_text)
val Activity.qtv_text_close: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qtv_text_close)
val Activity.qtv_text_typeface: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qtv_text_typeface)
val Activity.qtv_text_color: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qtv_text_color)
val Activity.qtv_text_sure: com.qmuiteam.qmui.alpha.QMUIAlphaTextView get() = findViewById(R.id.qtv_text_sure)
val Activity.et_content: android.widget.EditText get() = findViewById(R.id.et_content)
val Activity.tv_tag: android.widget.TextView get() = findViewById(R.id.tv_tag)
val Activity.recycler_text_typeface: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_text_typeface)
val Activity.recycler_text_color: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recycler_text_color)
/**
 * bannerView and bannerView2 are typed as FrameLayout, so any child view can be added to them.
 */
val Activity.bannerView: android.widget.FrameLayout get() = findViewById(R.id.bannerView)
val Activity.bannerView2: android.widget.FrameLayout get() = findViewById(R.id.bannerView2)
