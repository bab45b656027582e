/*
 * The views of activity_joiner.xml, as the Kotlin screens reach them by id (the removed
 * kotlin-android-extensions plugin used to generate these).
 */
package kotlinx.android.synthetic.main.activity_joiner

import android.app.Activity
import keep.pet.atwo.R

/**
 * Each property searches the activity's views by id every time it is read, so code that reads one
 * inside a seek-bar or playback callback repeats that search on each call.
 */
val Activity.topBar: com.qmuiteam.qmui.widget.QMUITopBarLayout get() = findViewById(R.id.topBar)
val Activity.video_view1: android.widget.VideoView get() = findViewById(R.id.video_view1)
val Activity.qib_media_controller1: android.widget.ImageView get() = findViewById(R.id.qib_media_controller1)
/**
 * sb_range_time1 and sb_range_time2 are RangeSeekBar widgets from the jaygoo library; the declared
 * type must match the layout's element, or the read throws ClassCastException.
 */
val Activity.sb_range_time1: com.jaygoo.widget.RangeSeekBar get() = findViewById(R.id.sb_range_time1)
val Activity.video_view2: android.widget.VideoView get() = findViewById(R.id.video_view2)
val Activity.qib_media_controller2: android.widget.ImageView get() = findViewById(R.id.qib_media_controller2)
val Activity.sb_range_time2: com.jaygoo.widget.RangeSeekBar get() = findViewById(R.id.sb_range_time2)
val Activity.bannerView: android.widget.FrameLayout get() = findViewById(R.id.bannerView)
val Activity.bannerView2: android.widget.FrameLayout get() = findViewById(R.id.bannerView2)
