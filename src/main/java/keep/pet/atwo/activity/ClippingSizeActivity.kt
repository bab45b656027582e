/*
 * Plays a chosen video in a loop over a crop window and, after an ad is dismissed, crops the video
 * to the chosen rectangle. A main-looper handler polls the player every 50 ms to keep the time
 * label and play/pause icon current. Once the player is prepared, the crop view is resized to fit
 * the video's aspect ratio inside its current bounds. A grid of ratio choices either frees or
 * fixes the crop window's aspect ratio. doSave maps the crop edges from view pixels to video
 * pixels and hands an EpVideo crop to EpEditor.
 */
package keep.pet.atwo.activity

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.edmodo.cropper.cropwindow.edge.Edge
import com.quexin.pickmedialib.utils.MediaUtils
import keep.pet.atwo.App
import keep.pet.atwo.R
import keep.pet.atwo.adapter.CropAdapter
import keep.pet.atwo.base.BaseVideoActivity
import keep.pet.atwo.util.FileUtils
import kotlinx.android.synthetic.main.activity_clipping_size.*

class ClippingSizeActivity : BaseVideoActivity() {

    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    var msec: Int = 0
    var totalTime: String = "00:00"

    // Each message reposts itself 50 ms later only while the video plays, so the loop ends on
    // pause and start() has to be called again after every resume.
    private val handler = object : Handler(Looper.getMainLooper()) {
        val runnable = Runnable {
            start()
        }

        fun start() {
            sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val isPlaying = video_view.isPlaying
            if (isPlaying) {
                qib_media_controller.setImageResource(R.mipmap.ic_video_pause)
                // The position is kept in msec so that onResume can seek back to it.
                msec = video_view.currentPosition
                tv_time.text = MediaUtils.updateTime2(msec) + "/" + totalTime
                postDelayed(runnable, 50)
            } else {
                qib_media_controller.setImageResource(R.mipmap.ic_video_play)
            }
        }
    }

    override fun init() {
        // When loadPath() reports false, none of the setup below runs.
        if (!loadPath()) return
        topBar.setTitle("视频尺寸裁剪").setTextColor(Color.WHITE)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image)
                .apply {
                    scaleType = ImageView.ScaleType.CENTER_INSIDE
                }
                .setOnClickListener { showVideoAd() }

        initVideo()
        initClippingSize()
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting defers save() until the ad-close callback has returned.
        topBar.post { save() }
    }

    private fun initVideo() {
        video_view.setVideoPath(path1)
        // The flag limits the setup to the first prepared callback, so later callbacks do not
        // restart polling or rebuild the crop view.
        var isPrepared = false
        video_view.setOnPreparedListener {
            if (!isPrepared) {
                isPrepared = true
                //时间显示
                totalTime = MediaUtils.updateTime2(it.duration)
                tv_time.text = "00:00/$totalTime"
                video_view.start()
                handler.start()

                videoWidth = it.videoWidth
                videoHeight = it.videoHeight
                val lp = crop_view.layoutParams
                val videoWHScale = videoWidth.toFloat() / videoHeight
                val viewWHScale = crop_view.width.toFloat() / crop_view.height
                // For example, a 1920x1080 video (ratio 1.78) in a 1080x1200 view (ratio 0.9) is
                // wider, so lp becomes 1080 wide and 1080/1.78, about 607, high.
                if (videoWHScale > viewWHScale) {
                    lp.width = crop_view.width
                    lp.height = (crop_view.width / videoWHScale).toInt()
                } else {
                    lp.width = (videoWHScale * crop_view.height).toInt()
                    lp.height = crop_view.height
                }
                crop_view.layoutParams = lp
                // The empty bitmap gives the crop view an image whose size matches the fitted
                // video area.
                crop_view.setImageBitmap(Bitmap.createBitmap(lp.width, lp.height, Bitmap.Config.ARGB_8888))
            }
        }
        // Seeking to 0 and restarting makes playback loop endlessly.
        video_view.setOnCompletionListener {
            video_view.seekTo(0)
            video_view.start()
        }

        qib_media_controller.setOnClickListener {
            // Pausing needs no handler call, because the pending message sees the paused state and
            // switches to the play icon.
            if (video_view.isPlaying) video_view.pause()
            else {
                video_view.start()
                handler.start()
            }
        }
    }

    private fun initClippingSize() {
        val adapter = CropAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.updateCheckPosition(position)) {
                // Position 0 gives a free crop; every other item fixes the ratio to its own X:Y
                // values.
                if (position == 0)
                    crop_view.setFixedAspectRatio(false)
                else {
                    val item = adapter.getItem(position)
                    crop_view.setFixedAspectRatio(true)
                    crop_view.setAspectRatio(item.aspectRatioX, item.aspectRatioY)
                }
            }
        }
        recycler_crop.layoutManager = GridLayoutManager(this, 5)
        recycler_crop.adapter = adapter
        (recycler_crop.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun onResume() {
        super.onResume()
        if (!video_view.isPlaying) {
            // Seeking to msec keeps the frame shown where playback stopped.
            video_view.seekTo(msec)
        }
    }

    override fun onPause() {
        super.onPause()
        if (video_view.isPlaying) {
            // Clicking the button, instead of calling pause(), goes through the controller
            // listener, so the icon is updated too.
            qib_media_controller.performClick()
        }
    }

    override fun doSave() {
        if (video_view.isPlaying)
            qib_media_controller.performClick()
        showLoadingC("正在裁剪...")
        // The Edge coordinates are crop view pixels, scaled by the video/view size ratio; with a
        // 1080 px view and a 1920 px video, a left edge at 270 gives x = 480, and a right edge at
        // 810 gives width 1440 − 480 = 960.
        val cropX = Edge.LEFT.coordinate * videoWidth / crop_view.width
        val cropY = Edge.TOP.coordinate * videoHeight / crop_view.height
        val cropWidth = Edge.RIGHT.coordinate * videoWidth / crop_view.width - cropX
        val cropHeight = Edge.BOTTOM.coordinate * videoHeight / crop_view.height - cropY

        val outputDir: String = App.getContext().videoPath
        val filename = FileUtils.getRandomFileName()
        val suffix = path1.substring(path1.lastIndexOf("."))
        val outputPath: String = outputDir + "/video_" + filename + suffix

        val video = EpVideo(path1)
        video.crop(cropWidth, cropHeight, cropX, cropY)
        // The crop is written to a new randomly named file in the app's video directory, and the
        // listener receives that path.
        EpEditor.exec(video, EpEditor.OutputOption(outputPath), onEditorListener(outputPath))
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_clipping_size
    }
}
