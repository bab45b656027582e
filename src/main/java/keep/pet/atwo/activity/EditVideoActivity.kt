/*
 * Lets the user play a video, place text and sticker images on it as draggable views inside
 * rl_sticker, and write them into a new MP4. init loads the path, then initVideo starts looping
 * playback and resizes rl_sticker to the video's aspect ratio, while initFun wires the text and
 * sticker panels. Typed text is mirrored into tv_tag and copied into a bitmap. doSave captures
 * rl_sticker, scales the capture to the video's pixel size, saves it as a PNG and overlays it with
 * EpEditor. The fields msec, videoWidth and videoHeight link playback, pause/resume and saving, so
 * the prepared listener must run before doSave.
 */
package keep.pet.atwo.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.marvhong.videoeffect.view.TouchView
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.quexin.pickmedialib.utils.MediaUtils

import keep.pet.atwo.R
import keep.pet.atwo.adapter.ColorAdapter
import keep.pet.atwo.adapter.StickerAdapter
import keep.pet.atwo.adapter.TypefaceAdapter
import keep.pet.atwo.base.BaseVideoActivity
import keep.pet.atwo.util.FileUtils
import keep.pet.atwo.util.ImageUtils
import keep.pet.atwo.util.ThisUtils
import keep.pet.atwo.App

import kotlinx.android.synthetic.main.activity_edit_video.*

import kotlin.concurrent.thread

import Jni.VideoUitls
import VideoHandle.EpEditor

/**
 * Describe:视频编辑
 */
class EditVideoActivity : BaseVideoActivity(){
    /**
     * Screen size in pixels, set in initFun and used as the drag limits for every added view.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Pixel value of the dp_100 dimension; it is the size of each emoji sticker and half of it is
     * taken off the vertical drag limit.
     */
    private var dp100 = 0
    /**
     * Progress loop on the main looper: start() sends message 0, and each message reschedules the
     * runnable 50 ms later while the video plays, giving about 20 time-label updates per second.
     * Once playback stops, the else branch swaps in the play icon and the loop ends until start()
     * is called again.
     */
    private val handler = object : Handler(Looper.getMainLooper()) {
        val runnable = Runnable { start() }
        fun start() {
            sendEmptyMessage(0)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (video_view.isPlaying) {
                qib_media_controller.setImageResource(R.mipmap.ic_video_pause)
                // The last known position is kept so onResume can seek back to it.
                msec = video_view.currentPosition
                tv_time.text = MediaUtils.updateTime2(msec) + "/" + totalTime
                postDelayed(runnable, 50)
            } else {
                qib_media_controller.setImageResource(R.mipmap.ic_video_play)
            }
        }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_edit_video
    }

    /**
     * If loadPath returns false, the rest of setup is skipped, so no views are wired.
     */
    override fun init() {
        if (!loadPath()) {
            return
        }

        topBar.setTitle("视频编辑").setTextColor(Color.WHITE)
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image).run {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setOnClickListener {
                // A child in rl_sticker means at least one text or sticker was added; with none, a
                // tip is shown and nothing is saved.
                if (rl_sticker.childCount > 0) {
                    showVideoAd()
                } else {
                    showNormalTip(topBar, "未修改，无需保存")
                }
            }
        }
        initVideo()
        initFun()
        showSecondPageAd_TwoBanner(bannerView, bannerView2)
    }

    /**
     * post queues save() on the main thread, so it runs after the current callback returns.
     */
    override fun adCloseCallBack() {
        super.adCloseCallBack()
        topBar.post { save() }
    }

    /**
     * Playback position in milliseconds and the formatted total length shown after the slash in
     * tv_time.
     */
    private var msec = 0
    private var totalTime: String = "00:00"
    private fun initVideo() {
        // Guards against running the setup again if the prepared listener fires more than once.
        var isPrepared = false
        video_view.setVideoPath(path1)
        video_view.setOnPreparedListener { mp ->
            if (!isPrepared) {
                isPrepared = true
                totalTime = MediaUtils.updateTime2(mp.duration)
                tv_time.text = "00:00/$totalTime"
                video_view.start()
                handler.start()
                videoWidth = mp.videoWidth
                videoHeight = mp.videoHeight
                val layoutParams = rl_sticker.layoutParams
                val ratio = videoWidth.toFloat() / videoHeight
                // Fits rl_sticker inside its current box at the video's aspect ratio. For example,
                // a 1920x1080 video (ratio 1.78) in a 1080x1500 box (ratio 0.72) takes the first
                // branch: width 1080 and height 1080 / 1.78 ≈ 607. A taller video takes the full
                // height instead.
                if (ratio > rl_sticker.width.toFloat() / rl_sticker.height) {
                    layoutParams.width = rl_sticker.width
                    layoutParams.height = (rl_sticker.width / ratio).toInt()
                } else {
                    layoutParams.width = (ratio * rl_sticker.height).toInt()
                    layoutParams.height = rl_sticker.height
                }
                rl_sticker.layoutParams = layoutParams
            }
        }
        // When playback ends, it seeks to the start and plays again, so the preview loops.
        video_view.setOnCompletionListener {
            video_view.seekTo(0)
            video_view.start()
            handler.start()
        }
        qib_media_controller.setOnClickListener {
            if (video_view.isPlaying) {
                video_view.pause()
            } else {
                video_view.start()
                handler.start()
            }
        }
    }

    /**
     * Source video size in pixels from the prepared player; doSave scales the overlay capture to
     * it.
     */
    private var videoWidth = 0
    private var videoHeight = 0
    private fun initFun() {
        screenWidth = QMUIDisplayHelper.getScreenWidth(this)
        screenHeight = QMUIDisplayHelper.getScreenHeight(this)
        dp100 = resources.getDimension(R.dimen.dp_100).toInt()
        qib_text.setOnClickListener {
            showOp(cl_edit_text)
            QMUIKeyboardHelper.showKeyboard(et_content, 300)
        }
        qtv_text_close.setOnClickListener {
            hideOp(cl_edit_text)
            QMUIKeyboardHelper.hideKeyboard(et_content)
        }
        // Blank or whitespace-only input only closes the panel and adds nothing.
        qtv_text_sure.setOnClickListener {
            hideOp(cl_edit_text)
            QMUIKeyboardHelper.hideKeyboard(et_content)
            val content = et_content.text.toString()
            if (content.trim().isNotEmpty()) {
                addTextToWindow()
            }
        }
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // tv_tag is the preview that addTextToWindow later draws into a bitmap, so it must
            // always match the input.
            override fun afterTextChanged(s: Editable) {
                tv_tag.text = et_content.text
            }
        })
        initText()
        qib_sticker.setOnClickListener { showOp(recycler_sticker) }
        val adapter = StickerAdapter(R.layout.item_sticker_v)
        adapter.setOnItemClickListener { _, _, position ->
            hideOp(recycler_sticker)
            addExpressionToWindow(ThisUtils.getStickerBig()[position])
        }
        recycler_sticker.layoutManager = GridLayoutManager(this@EditVideoActivity, 4)
        recycler_sticker.adapter = adapter
        // type 6 opens the text panel at once and type 7 opens the sticker panel; any other value
        // opens neither. These clicks come last because they rely on the listeners set above.
        val type = intent.getIntExtra("type", 0)
        if (type == 6) {
            qib_text.performClick()
        } else if (type == 7) {
            qib_sticker.performClick()
        }
    }

    private fun initText() {
        // Position 0 is the default label and every later entry is an asset path, so list
        // positions match the adapter positions used in the click handler.
        val assets = ArrayList<String>()
        assets.add("默认字体")
        this.assets.list("typeface")?.forEach {
            assets.add("typeface/$it")
        }
        tv_tag.typeface = Typeface.DEFAULT
        val typefaceAdapter = TypefaceAdapter(assets)
        typefaceAdapter.setOnItemClickListener { _, _, position: Int ->
            if (typefaceAdapter.updateCheckPosition(position)) {
                // The preview and the input get the same typeface, so the captured text looks like
                // what was typed; the color handler below does the same.
                tv_tag.typeface = typefaceAdapter.getTypeface(position)
                et_content.typeface = typefaceAdapter.getTypeface(position)
            }
        }
        recycler_text_typeface.layoutManager = LinearLayoutManager(this@EditVideoActivity)
        recycler_text_typeface.adapter = typefaceAdapter
        (recycler_text_typeface.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        val colorAdapter = ColorAdapter()
        colorAdapter.setOnItemClickListener { _, _, position: Int ->
            if (colorAdapter.updateCheckPosition(position)) {
                tv_tag.setTextColor(colorAdapter.getItem(position))
                et_content.setTextColor(colorAdapter.getItem(position))
            }
        }
        recycler_text_color.layoutManager =
            GridLayoutManager(this@EditVideoActivity, 8)
        recycler_text_color.adapter = colorAdapter
        (recycler_text_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        qtv_text_typeface.isSelected = true
        // Posted because the gradient spans textView.height, which is still 0 before the first
        // layout pass.
        qtv_text_typeface.post { setTextColor(qtv_text_typeface) }
        qtv_text_typeface.setOnClickListener {
            if (!qtv_text_typeface.isSelected) {
                qtv_text_typeface.isSelected = true
                qtv_text_color.isSelected  = false
                setTextColor(qtv_text_typeface)
                setTextColor(qtv_text_color)
                recycler_text_typeface.visibility = View.VISIBLE
                recycler_text_color.visibility = View.INVISIBLE
            }
        }
        qtv_text_color.setOnClickListener {
            if (!qtv_text_color.isSelected) {
                qtv_text_typeface.isSelected = false
                qtv_text_color.isSelected = true
                setTextColor(qtv_text_typeface)
                setTextColor(qtv_text_color)
                recycler_text_typeface.visibility = View.INVISIBLE
                recycler_text_color.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both helpers slide a panel over 200 ms: showOp brings it up from the bottom and hideOp moves
     * it back down.
     */
    private fun showOp(view: View) {
        QMUIViewHelper.slideIn(view, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
    }

    private fun hideOp(view: View) {
        QMUIViewHelper.slideOut(view, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    private fun setTextColor(textView: TextView) {
        // 选中时文字为渐变色，否则为白色
        val linearGradient = if (textView.isSelected) {
            LinearGradient(
                0f,
                0f,
                0f,
                textView.height.toFloat(),
                intArrayOf(
                    Color.parseColor("#6330EA"),
                    Color.parseColor("#DA44B9")
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        } else {
            LinearGradient(
                0f,
                0f,
                0f,
                textView.height.toFloat(),
                intArrayOf(Color.WHITE, Color.WHITE),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        val paint = textView.paint
        // A shader on the paint overrides the text color, which is why the tab color changes
        // through a shader here.
        paint.shader = linearGradient
    }

    private fun addTextToWindow() {
        val touchView = TouchView(this)
        // The new view takes tv_tag's current size and starts centered in rl_sticker.
        val params = RelativeLayout.LayoutParams(tv_tag.width, tv_tag.height).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        touchView.layoutParams = params
        // The text is drawn once into a bitmap background, so later typeface or color changes do
        // not alter text already placed.
        val bitmap = Bitmap.createBitmap(tv_tag.width, tv_tag.height, Bitmap.Config.ARGB_8888)
        tv_tag.draw(Canvas(bitmap))
        touchView.background = BitmapDrawable(resources, bitmap)
        touchView.setLimitsX(0, screenWidth) //宽高
        // The vertical limit is cut by half of dp100; with a 2340 px screen and dp100 = 300 px,
        // the limit is 2190.
        touchView.setLimitsY(0, screenHeight - dp100 / 2) //宽高
        touchView.setOnLimitsListener(object : TouchView.OnLimitsListener {
            override fun OnOutLimits(x: Float, y: Float) {
                // tv_hint_delete turns red while the view is outside its limits and white when it
                // is back inside.
                tv_hint_delete.setTextColor(Color.RED)
            }

            override fun OnInnerLimits(x: Float, y: Float) {
                tv_hint_delete.setTextColor(Color.WHITE)
            }
        })
        touchView.setOnTouchListener(object : TouchView.OnTouchListener {
            override fun onDown(v: TouchView, event: MotionEvent) {
                tv_hint_delete.visibility = View.VISIBLE
            }

            override fun onUp(v: TouchView, event: MotionEvent) {
                tv_hint_delete.visibility = View.GONE
                // Releasing the view outside its limits deletes it from rl_sticker, and with it
                // from the saved overlay.
                if (v.isOutLimits) {
                    rl_sticker.removeView(v)
                }
            }

            override fun onMove(v: TouchView, event: MotionEvent) {}
        })
        rl_sticker.addView(touchView)
        // Clears the input and preview so the next text starts empty.
        et_content.setText("")
        tv_tag.text = ""
    }

    /**
     * Same drag-and-delete behavior as addTextToWindow, but the view is a dp100 square with the
     * chosen drawable as its background.
     */
    private fun addExpressionToWindow(@DrawableRes result: Int) {
        val touchView = TouchView(this@EditVideoActivity).apply {
            setBackgroundResource(result)
        }
        val params = RelativeLayout.LayoutParams(dp100, dp100).apply {
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }
        touchView.layoutParams = params
        touchView.setLimitsX(0, screenWidth) //宽高
        touchView.setLimitsY(0, screenHeight - dp100 / 2) //宽高
        touchView.setOnLimitsListener(object : TouchView.OnLimitsListener {
            override fun OnOutLimits(x: Float, y: Float) {
                tv_hint_delete.setTextColor(Color.RED)
            }

            override fun OnInnerLimits(x: Float, y: Float) {
                tv_hint_delete.setTextColor(Color.WHITE)
            }
        })
        touchView.setOnTouchListener(object : TouchView.OnTouchListener {
            override fun onDown(v: TouchView, event: MotionEvent) {
                tv_hint_delete.visibility = View.VISIBLE
            }

            override fun onUp(v: TouchView, event: MotionEvent) {
                tv_hint_delete.visibility = View.GONE
                if (v.isOutLimits) {
                    rl_sticker.removeView(v)
                }
            }

            override fun onMove(v: TouchView, event: MotionEvent) {}
        })
        rl_sticker.addView(touchView)
    }

    override fun onResume() {
        super.onResume()
        // Seeking to the stored position brings back the frame where playback stopped.
        if (!video_view.isPlaying) {
            video_view.seekTo(msec)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing through the controller click keeps one pause path; the next handler tick then
        // shows the play icon.
        if (video_view.isPlaying) {
            qib_media_controller.performClick()
        }
    }

    override fun doSave() {
        if (video_view.isPlaying) {
            qib_media_controller.performClick()
        }
        showLoadingC("正在保存...")
        // Capture, scaling and PNG writing run off the main thread; only the EpEditor call is
        // posted back to the UI thread.
        thread {
            val bitmap = ImageUtils.getViewBitmap(rl_sticker)
            // Scales the capture to video pixels so the overlay lines up with the frame. For
            // example, a 1080x607 capture of a 1920x1080 video scales by about 1.78 on both axes.
            val matrix = Matrix().apply {
                postScale(
                    videoWidth * 1f / bitmap.width,
                    videoHeight * 1f / bitmap.height
                )
            }
            val bitmap1 =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            val file = ImageUtils.saveBitmapPNG(this, bitmap1, App.getContext().cacheTempPath)
            val pathNew =
                App.getContext().videoPath + "/video_" + FileUtils.getRandomFileName() + ".mp4"
            // The overlay filter draws the second input, the PNG, over the first, the source
            // video, and writes the result to pathNew. Each path is one argument, spaces and all.
            val cmd = arrayOf("-i", path1, "-i", file, "-filter_complex", "overlay", pathNew)
            // The source duration and a listener for pathNew are passed along with the command.
            runOnUiThread { EpEditor.execCmd(cmd, VideoUitls.getDuration(path1), onEditorListener(pathNew)) }
        }
    }

    /**
     * Back closes the text panel first, then the sticker panel, and leaves through the base class
     * only when neither is visible.
     */
    override fun doOnBackPressed() {
        if (cl_edit_text.visibility == View.VISIBLE) {
            hideOp(cl_edit_text)
            QMUIKeyboardHelper.hideKeyboard(et_content)
        } else if (recycler_sticker.visibility == View.VISIBLE) {
            hideOp(recycler_sticker)
        } else {
            super.doOnBackPressed()
        }
    }

}
