/*
 * Lets the user trim two videos with range sliders and join the two trimmed pieces into one new
 * video file. Two video views play path1 and path2, and a pair of main-looper handlers polls each
 * view every 50 ms to record its position and swap its play or pause icon. The two play buttons
 * pause each other, so only one video plays at a time. The complete button shows a video ad, and
 * save runs once the ad closes. doSave then chains three EpEditor jobs: clip the first video, clip
 * the second, then merge both temp files at the first video's size. Each failure hides the loading
 * dialog, deletes the temp files and shows a toast.
 */
package keep.pet.atwo.activity

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.ImageView
import android.widget.Toast
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.quexin.pickmedialib.utils.MediaUtils
import keep.pet.atwo.App
import keep.pet.atwo.R
import keep.pet.atwo.base.BaseVideoActivity
import keep.pet.atwo.util.FileUtils
import kotlinx.android.synthetic.main.activity_joiner.*
import kotlin.concurrent.thread

class JoinerActivity : BaseVideoActivity() {

    /**
     * Frame size of the first video, captured on its first prepare and used as the merge output
     * size; both stay 0 if that video never prepares.
     */
    private var w = 0
    private var h = 0
    /**
     * Trim bounds in seconds, written by the first slider's listener; the clip uses start1 and the
     * length end1 - start1, so a 2500 to 8000 ms selection gives start 2.5 and length 5.5.
     */
    var start1 = 0f
    var end1 = 0f

    private var start2 = 0f
    private var end2 = 0f

    /**
     * Last known playback position in ms, refreshed while playing; onResume seeks back here.
     */
    var msec1 = 100
    /**
     * Each message checks the view: while it plays, the handler stores the position and reposts
     * the runnable after 50 ms, which sends the next message. After a pause, the next message sets
     * the play icon and ends the loop.
     */
    private val handler1 = object : Handler(Looper.getMainLooper()) {
        val runnable: Runnable = Runnable {
            start()
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (video_view1.isPlaying) {
                qib_media_controller1.setImageResource(R.mipmap.ic_video_pause)
                msec1 = video_view1.currentPosition
                postDelayed(runnable, 50)
            } else {
                qib_media_controller1.setImageResource(R.mipmap.ic_video_play)
            }
        }

        fun start() {
            sendEmptyMessage(0)
        }
    }

    var msec2 = 100
    private val handler2 = object : Handler(Looper.getMainLooper()) {
        val runnable: Runnable = Runnable {
            start()
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (video_view2.isPlaying) {
                qib_media_controller2.setImageResource(R.mipmap.ic_video_pause)
                msec2 = video_view2.currentPosition
                postDelayed(runnable, 50)
            } else {
                qib_media_controller2.setImageResource(R.mipmap.ic_video_play)
            }
        }

        fun start() {
            sendEmptyMessage(0)
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_joiner
    }

    override fun init() {
        // All setup is skipped when loadPathJoiner returns false.
        if (loadPathJoiner()) {
            topBar.setTitle("视频拼接").setTextColor(Color.WHITE)
            topBar.addLeftBackImageButton().setOnClickListener {
                finish()
            }
            val complete =
                topBar.addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image)
            complete.scaleType = ImageView.ScaleType.CENTER_INSIDE
            // Saving is not done here; it starts from adCloseCallBack after the ad is closed.
            complete.setOnClickListener {
                // "保存"
                showVideoAd()
            }

            initVideo()
            initClippingTime()
            showSecondPageAd_TwoBanner(bannerView, bannerView2)
        }
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting to the top bar runs save on a later main-thread pass, after the ad's close
        // handling has finished.
        topBar.post {
            save()
        }
    }

    private fun initVideo() {
        // This guard lets only the first prepare callback set the size and slider and start
        // playback, so later callbacks cannot reset the user's selection.
        var isPrepared1 = false
        video_view1.setVideoPath(path1)
        video_view1.setOnPreparedListener {
            if (!isPrepared1) {
                isPrepared1 = true
                w = it.videoWidth
                h = it.videoHeight
                // The range spans 0 to the duration in ms; the third argument keeps the two thumbs
                // at least 1000 ms apart, so a trimmed piece is never shorter than one second.
                sb_range_time1.setRange(0F, it.duration.toFloat(), 1000F)
                sb_range_time1.setProgress(0F, it.duration.toFloat())

                video_view1.start()
                handler1.start()
            }
        }

        // Playback loops back to the start when it ends.
        video_view1.setOnCompletionListener {
            video_view1.seekTo(0)
            video_view1.start()
        }

        // A pause here lets handler1's loop see the stopped view and show the play icon. Before
        // starting, the other video is paused through its own button, so its icon updates too.
        qib_media_controller1.setOnClickListener {
            if (video_view1.isPlaying) {
                video_view1.pause()
            } else {
                if (video_view2.isPlaying) {
                    qib_media_controller2.performClick()
                }

                video_view1.start()
                handler1.start()
            }
        }


        var isPrepared2 = false
        video_view2.setVideoPath(path2)
        video_view2.setOnPreparedListener {
            if (!isPrepared2) {
                isPrepared2 = true
                // The second video is only moved to 100 ms, not started, so only the first video
                // plays on its own.
                video_view2.seekTo(100)

                sb_range_time2.setRange(0F, it.duration.toFloat(), 1000F)
                sb_range_time2.setProgress(0F, it.duration.toFloat())
            }
        }

        video_view2.setOnCompletionListener {
            video_view2.seekTo(0)
            video_view2.start()
        }

        qib_media_controller2.setOnClickListener {
            if (video_view2.isPlaying) {
                video_view2.pause()
            } else {
                if (video_view1.isPlaying) {
                    qib_media_controller1.performClick()
                }

                video_view2.start()
                handler2.start()
            }
        }

        video_view1.requestFocus()
    }

    private fun initClippingTime() {
        sb_range_time1.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // Slider values are in ms; they are shown as time text and divided by 1000 to get
                // the seconds that EpVideo.clip takes.
                sb_range_time1.leftSeekBar.indicatorText = MediaUtils.updateTime2(leftValue.toLong())
                sb_range_time1.rightSeekBar.indicatorText = MediaUtils.updateTime2(rightValue.toLong())
                start1 = leftValue / 1000
                end1 = rightValue / 1000
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })

        sb_range_time2.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                sb_range_time2.leftSeekBar.indicatorText = MediaUtils.updateTime2(leftValue.toLong())
                sb_range_time2.rightSeekBar.indicatorText = MediaUtils.updateTime2(rightValue.toLong())
                // Same ms-to-seconds conversion as the first slider, feeding the second clip.
                start2 = leftValue / 1000
                end2 = rightValue / 1000
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        })
    }

    /**
     * Paused views are moved back to their saved positions; a saved 0 is replaced by 100 ms.
     */
    override fun onResume() {
        super.onResume()
        if (!video_view1.isPlaying) {
            if (msec1 == 0) msec1 = 100
            video_view1.seekTo(msec1)
        }
        if (!video_view2.isPlaying) {
            if (msec2 == 0) msec2 = 100
            video_view2.seekTo(msec2)
        }
    }

    /**
     * Pausing goes through the buttons so each handler loop ends and the icons show play.
     */
    override fun onPause() {
        super.onPause()
        if (video_view1.isPlaying) {
            qib_media_controller1.performClick()
        }
        if (video_view2.isPlaying) {
            qib_media_controller2.performClick()
        }
    }

    /**
     * Both videos are paused before the editing jobs start.
     */
    override fun doSave() {
        if (video_view1.isPlaying) {
            qib_media_controller1.performClick()
        }
        if (video_view2.isPlaying) {
            qib_media_controller2.performClick()

        }
        showLoadingC("正在处理拼接...")
        // File names and the first EpVideo are built on a worker thread, but exec is posted back
        // to the UI thread, so all three EpEditor jobs are started from the main thread.
        thread {
            val temp1 = App.getContext().videoPath + "/video_${FileUtils.getRandomFileName()}.mp4"
            val ep1 = EpVideo(path1)
            // clip takes a start and a length in seconds, not an end time.
            ep1.clip(start1, end1 - start1)
            runOnUiThread {
                EpEditor.exec(ep1, EpEditor.OutputOption(temp1), object : OnEditorListener {
                    override fun onSuccess() {
                        runOnUiThread {
                            doVideo2(temp1)
                        }
                    }

                    // Only the first temp file can exist at this stage, so only it is deleted.
                    override fun onFailure() {
                        runOnUiThread {
                            hideLoading()
                            MediaUtils.deleteVideo(this@JoinerActivity, temp1)
                            Toast.makeText(
                                this@JoinerActivity,
                                "处理失败，可能格式不支持或已处理过！",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    }

                    override fun onProgress(progress: Float) {
                        println("progress: $progress")
                    }
                })
            }
        }
    }

    /**
     * Second stage, started from the first clip's success callback: it clips path2 into its own
     * temp file and then hands both temp paths to joiner. If it fails, both temp files are
     * deleted.
     */
    fun doVideo2(temp1: String) { // 二次裁剪
        val temp2 = App.getContext().videoPath + "/video_${FileUtils.getRandomFileName()}.mp4"
        val ep2 = EpVideo(path2)
        ep2.clip(start2, end2 - start2)

        EpEditor.exec(ep2, EpEditor.OutputOption(temp2), object : OnEditorListener {
            override fun onSuccess() {
                runOnUiThread {
                    joiner(temp1, temp2) // 拼接视频
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    hideLoading()
                    deleteTempVideo(temp1, temp2)
                    Toast.makeText(
                        this@JoinerActivity,
                        "处理失败，可能格式不支持或已处理过！",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onProgress(progress: Float) {
                println("progress: $progress")
            }
        })
    }

    /**
     * Final stage: it merges the two temp clips in list order, first then second, into a new file
     * sized w by h. On success it deletes the temp clips, asks the media system to index the
     * result, shows a toast and closes the activity. On failure it deletes the temp clips and
     * keeps the activity open.
     */
    fun joiner(temp1: String, temp2: String) {
        val fPath: String = App.getContext().videoPath + "/video_" + FileUtils.getRandomFileName() + ".mp4"
        val list = ArrayList<EpVideo>()
        list.add(EpVideo(temp1))
        list.add(EpVideo(temp2))
        val outputOption = EpEditor.OutputOption(fPath)
        outputOption.setWidth(w)
        outputOption.setHeight(h)
        EpEditor.merge(list, outputOption, object : OnEditorListener {
            override fun onSuccess() {
                runOnUiThread {
                    hideLoading()
                    deleteTempVideo(temp1, temp2)
                    MediaUtils.refreshSystemMedia(this@JoinerActivity, fPath)
                    Toast.makeText(this@JoinerActivity, "保存成功！可在系统相册查看~", Toast.LENGTH_SHORT)
                        .show()
                    finish()
                }
            }

            override fun onFailure() {
                runOnUiThread {
                    hideLoading()
                    deleteTempVideo(temp1, temp2)
                    Toast.makeText(
                        this@JoinerActivity,
                        "处理失败，可能格式不支持或已处理过！",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }

            override fun onProgress(progress: Float) {
                println("progress: $progress")
            }
        })
    }

    /**
     * Removes both intermediate clips through MediaUtils, using mContext from the base activity.
     */
    fun deleteTempVideo(temp1: String, temp2: String) {
        MediaUtils.deleteVideo(mContext, temp1)
        MediaUtils.deleteVideo(mContext, temp2)
    }
}
