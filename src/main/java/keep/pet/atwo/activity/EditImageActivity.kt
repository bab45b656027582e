/*
 * The image editor. The picked image is shown in image_edit; the tool tabs (sticker, text, crop,
 * filter, graffiti, rotate, adjust) each open their panel, and "apply" burns the panel's work into
 * mBitmap through the action classes beside this one. The top bar's button saves mBitmap as a PNG
 * after the video ad closes.
 */
package keep.pet.atwo.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoEnhance
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.view.CropImageView
import com.xinlan.imageeditlibrary.editimage.view.PaintView
import com.xinlan.imageeditlibrary.editimage.view.RotateImageView
import com.xinlan.imageeditlibrary.editimage.view.StickerView
import com.xinlan.imageeditlibrary.editimage.view.TextStickerView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import keep.pet.atwo.R
import keep.pet.atwo.ad.AdActivity
import keep.pet.atwo.adapter.ColorAdapter
import keep.pet.atwo.adapter.CropAdapter
import keep.pet.atwo.adapter.EditImageTabAdapter
import keep.pet.atwo.adapter.FilterAdapter
import keep.pet.atwo.adapter.GraffitiColorAdapter
import keep.pet.atwo.adapter.StickerAdapter
import keep.pet.atwo.entity.FilterModel
import keep.pet.atwo.util.ThisUtils

/**
 * mBitmap is the committed image. mCurrentBitmap is what applyCurrent commits for the filter and
 * adjust tools. The action classes receive this activity and work on it through loadCompose,
 * changeMainBitmap and the reset methods.
 */
class EditImageActivity : AdActivity() {
    /**
     * Set only by changeMainBitmap. If the first decode in init() fails, it stays uninitialised,
     * and setCropRatio, loadCompose and tool 6 would throw UninitializedPropertyAccessException.
     */
    lateinit var mBitmap: Bitmap
    /**
     * Equal to mBitmap right after each changeMainBitmap. applyCurrent commits whatever it holds
     * when "apply" is tapped.
     */
    var mCurrentBitmap: Bitmap? = null
    /**
     * Rebuilt on every changeMainBitmap, so enhancement always starts from the current committed
     * image.
     */
    lateinit var mPhotoEnhance: PhotoEnhance
    /**
     * The tool that is open, 1..7, with 0 meaning none. Every selectMode call overwrites it.
     */
    private var mode = 0
    /**
     * Run by the apply button after the loading dialog opens. Each selectMode branch replaces it,
     * so it always matches the open tool.
     */
    private var apply: () -> Unit = {}
    /**
     * One instance for the activity's life, so its checked ratio survives closing and reopening
     * the crop tool until resetCrop sets it back to 0.
     */
    private val cropAdapter = CropAdapter()

    override fun getContentViewId() = R.layout.activity_edit_image

    override fun init() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.topBar)
        topBar.setTitle("图片编辑")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        topBar.addRightImageButton(R.mipmap.ic_complete, R.id.top_bar_right_image)
            .setOnClickListener(TopBarPermissionClickListener(this))
        // decodeFile returns null for a missing or unreadable path. changeMainBitmap then returns
        // early and the editor shows no image.
        changeMainBitmap(BitmapFactory.decodeFile(intent.getStringExtra("path")), false)

        val tabs = findViewById<RecyclerView>(R.id.recycler_tab)
        // Seven tab icons: the tab at position p opens tool p + 1. For example, the first tab
        // opens tool 1, the sticker tool.
        val tabAdapter = EditImageTabAdapter(listOf(R.mipmap.ic_main3_item1, R.mipmap.ic_main3_item2,
            R.mipmap.ic_main3_item3, R.mipmap.ic_main3_item4, R.mipmap.ic_main3_item5,
            R.mipmap.ic_main3_item6, R.mipmap.ic_main3_item7))
        // One is added because 0 is kept for "no tool".
        tabAdapter.setOnItemClickListener { _, _, position -> selectMode(position + 1) }
        tabs.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        tabs.adapter = tabAdapter
        findViewById<View>(R.id.qtv_apply).setOnClickListener {
            // The dialog cannot be closed with back. applyCurrent and the else branch close it; in
            // the other modes the action object is handed this activity.
            showLoadingC("")
            apply()
        }
        findViewById<EditText>(R.id.et_text).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Runs on every change, so the sticker text follows each keystroke; resetText's
                // setText("") clears it the same way.
                findViewById<TextStickerView>(R.id.text_sticker_panel).setText(s.toString())
            }
        })
        findViewById<SeekBar>(R.id.seekbar_rotate).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // The progress goes to rotateImage unchanged. resetRotate's progress = 0 also
                // arrives here, because a programmatic setProgress that changes the value calls
                // this listener with fromUser false.
                findViewById<RotateImageView>(R.id.rotate_panel).rotateImage(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // A single listener object serves all three adjust bars.
        val adjust = AdjustSeekBarListener(this)
        for (id in intArrayOf(R.id.seekbar_brightness, R.id.seekbar_contrast, R.id.seekbar_saturation)) {
            findViewById<SeekBar>(id).setOnSeekBarChangeListener(adjust)
        }
        // This runs last because tools 3 and 6 read mBitmap and the views set up above. A missing
        // extra gives 0, so every panel is hidden.
        selectMode(intent.getIntExtra("mode", 0))
    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posting to the top bar moves the work to a later turn of the main thread's queue,
        // instead of running it inside the ad's close callback.
        findViewById<View>(R.id.topBar).post(AdCloseCallBackRunnable(this))
    }

    /** Opens the panel of tool 1..7 (0 or any other: none), with what "apply" does for it. */
    fun selectMode(newMode: Int) {
        // Every view that any branch below shows is in this list, so exactly the chosen tool's
        // views end up visible.
        for (id in intArrayOf(R.id.sticker_panel, R.id.text_sticker_panel, R.id.crop_panel, R.id.paint_panel,
                R.id.rotate_panel, R.id.recycler_op, R.id.et_text, R.id.seekbar_rotate, R.id.cl_adjust, R.id.cl_graffiti)) {
            findViewById<View>(id).visibility = View.GONE
        }
        mode = newMode
        val op = findViewById<RecyclerView>(R.id.recycler_op)
        // Set back to a horizontal list each time, because tool 2 swaps in an 8-column grid.
        op.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        when (mode) {
            1 -> {
                show(R.id.sticker_panel, R.id.recycler_op)
                // Inside apply, this is the adapter, so the listener gets the activity as
                // this@EditImageActivity.
                op.adapter = StickerAdapter(R.layout.item_sticker_v).apply { setOnItemClickListener(StickerItemClickListener(this@EditImageActivity)) }
                apply = StickerAction(this)
            }
            2 -> {
                show(R.id.text_sticker_panel, R.id.et_text, R.id.recycler_op)
                op.layoutManager = GridLayoutManager(this, 8)
                op.adapter = ColorAdapter().apply {
                    setOnItemClickListener { _, _, position ->
                        if (updateCheckPosition(position)) findViewById<TextStickerView>(R.id.text_sticker_panel).setTextColor(getItem(position))
                    }
                }
                // The text starts in the first colour of ThisUtils.getColor(), before any colour
                // is tapped.
                findViewById<TextStickerView>(R.id.text_sticker_panel).setTextColor(ThisUtils.getColor()[0])
                apply = ApplyTextAction(this)
            }
            3 -> {
                show(R.id.crop_panel, R.id.recycler_op)
                // The frame opens with ratio -1, the same value the first list item chooses.
                setCropRatio(-1f)
                // The listener is replaced every time tool 3 opens, because the adapter is the
                // shared field.
                cropAdapter.setOnItemClickListener { _, _, position ->
                    if (cropAdapter.updateCheckPosition(position)) {
                        val item = cropAdapter.getItem(position)
                        // X is turned into a float before dividing, so 4 and 3 give 1.333 and not
                        // the integer 1; 16 and 9 give about 1.78. Position 0 ignores its item and
                        // uses -1.
                        setCropRatio(if (position == 0) -1f else item.aspectRatioX.toFloat() / item.aspectRatioY)
                    }
                }
                op.adapter = cropAdapter
                apply = CropAction(this, cropAdapter)
            }
            4 -> {
                show(R.id.recycler_op)
                // A new adapter is made on each opening, so a previous filter choice is not kept.
                val filterAdapter = FilterAdapter(FilterModel.getAlbumModel())
                filterAdapter.setOnItemClickListener(FilterItemClickListener(this, filterAdapter))
                op.adapter = filterAdapter
                apply = ::applyCurrent
            }
            5 -> {
                show(R.id.paint_panel, R.id.cl_graffiti)
                // Clears strokes left from an earlier opening of the tool.
                findViewById<PaintView>(R.id.paint_panel).reset()
                val colors = GraffitiColorAdapter()
                colors.setOnItemClickListener { _, _, position ->
                    if (colors.updateCheckPosition(position)) findViewById<PaintView>(R.id.paint_panel).setColor(colors.getItem(position))
                }
                // The pen starts in the list's first colour, so it matches the first swatch before
                // any tap.
                findViewById<PaintView>(R.id.paint_panel).setColor(colors.getItem(0))
                findViewById<RecyclerView>(R.id.recycler_graffiti).apply {
                    layoutManager = GridLayoutManager(this@EditImageActivity, 8)
                    adapter = colors
                }
                apply = GraffitiAction(this)
            }
            6 -> {
                show(R.id.rotate_panel, R.id.seekbar_rotate)
                // Given the committed mBitmap every time, so rotation always starts from the
                // latest applied image.
                findViewById<RotateImageView>(R.id.rotate_panel).addBit(mBitmap)
                apply = RotateAction(this)
            }
            7 -> {
                show(R.id.cl_adjust)
                // Adjust shares applyCurrent with the filter tool.
                apply = ::applyCurrent
            }
            else -> apply = { hideLoading() }
        }
    }

    private fun show(vararg ids: Int) {
        for (id in ids) findViewById<View>(id).visibility = View.VISIBLE
    }

    /** Keeps the filtered or adjusted image shown as the new image. */
    private fun applyCurrent() {
        // The loading dialog opened by the apply button is closed first, even when there is
        // nothing to commit.
        hideLoading()
        // When mCurrentBitmap is null, nothing changes. Otherwise it becomes mBitmap, the
        // displayed image and the source for mPhotoEnhance.
        mCurrentBitmap?.let { changeMainBitmap(it, true) }
        // Closes every panel.
        selectMode(0)
    }

    private fun setCropRatio(ratio: Float) {
        // The bitmap's bounds in pixel units.
        val rect = RectF(0f, 0f, mBitmap.width.toFloat(), mBitmap.height.toFloat())
        // Mapping through the view matrix gives where the picture lies on screen. For example, a
        // 1000×500 image drawn at scale 0.5 with offset (20, 100) maps to (20, 100, 520, 350), so
        // the crop frame covers only the picture.
        findViewById<ImageViewTouch>(R.id.image_edit).imageViewMatrix.mapRect(rect)
        findViewById<CropImageView>(R.id.crop_panel).setRatioCropRect(rect, ratio)
    }

    /**
     * Gives the callback a canvas on a copy of mBitmap, and the matrix that maps the screen's
     * coordinates onto that copy's pixels.
     */
    fun loadCompose(callback: (Canvas, Matrix, Bitmap) -> Unit) {
        val values = FloatArray(9)
        // The view matrix maps bitmap pixels to screen points.
        findViewById<ImageViewTouch>(R.id.image_edit).imageViewMatrix.getValues(values)
        val m = Matrix()
        // Its inverse maps screen points back to pixels. With scale 0.5 and x offset 20, screen x
        // 270 maps to (270 − 20) / 0.5 = 500.
        m.setValues(Matrix3(values).inverseMatrix().values)
        // The copy is mutable and ARGB_8888, so the Canvas can draw on it while mBitmap stays
        // unchanged until the result is committed.
        val resultBit = mBitmap.copy(Bitmap.Config.ARGB_8888, true)
        callback(Canvas(resultBit), m, resultBit)
    }

    fun changeMainBitmap(bitmap: Bitmap?, needPush: Boolean) {
        // A null bitmap, such as a failed decode, leaves the current image and state as they were.
        if (bitmap == null) return
        mBitmap = bitmap
        mCurrentBitmap = bitmap
        mPhotoEnhance = PhotoEnhance(bitmap)
        findViewById<ImageView>(R.id.image_edit).setImageBitmap(bitmap)
    }

    fun resetSticker() {
        // Removes all stickers, then closes the tool.
        findViewById<StickerView>(R.id.sticker_panel).clear()
        selectMode(0)
    }

    fun resetText() {
        // Clearing the field also clears the sticker's text through the TextWatcher in init().
        findViewById<EditText>(R.id.et_text).setText("")
        selectMode(0)
    }

    fun resetRotate() {
        // If the bar was not at 0, its listener calls rotateImage(0), which shows the panel
        // unrotated again.
        findViewById<SeekBar>(R.id.seekbar_rotate).progress = 0
        selectMode(0)
    }

    fun resetCrop(adapter: CropAdapter) {
        // Checks the first ratio again, the free ratio that tool 3 opens with.
        adapter.updateCheckPosition(0)
        selectMode(0)
    }

    fun hideOp(view: View) {
        // Hides the given view at once; selectMode(0) then hides every tool panel.
        view.visibility = View.GONE
        selectMode(0)
    }

    companion object {
        /** Opens the editor on the image at path, with tool requestCode (1..7) open. */
        @JvmStatic
        fun show(context: Context, path: String, requestCode: Int) {
            // requestCode travels as the "mode" extra that init() passes to selectMode. It is not
            // an activity-result code.
            context.startActivity(Intent(context, EditImageActivity::class.java).putExtra("path", path).putExtra("mode", requestCode))
        }
    }
}
