/*
 * Turns a set of images into a slideshow video. It previews the video in a loop on a GL texture
 * view and saves it as an mp4 file. Images come from the launching intent or from an image picker,
 * and each change rebuilds a PhotoMovie from the shared photos list and the current transition
 * type. Three horizontal lists set the filter, transition and music, and their choices are stored
 * in mMovieRenderer, mMovieType and mMusicPath. The save button checks for photos and storage
 * permission. The recording itself runs in adCloseCallBack, which builds a separate movie and
 * renderer from the same state.
 */
package keep.pet.atwo.activity

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.XXPermissions
import com.hw.photomovie.PhotoMovie
import com.hw.photomovie.PhotoMovieFactory
import com.hw.photomovie.PhotoMoviePlayer
import com.hw.photomovie.model.PhotoData
import com.hw.photomovie.model.PhotoSource
import com.hw.photomovie.model.SimplePhotoData
import com.hw.photomovie.record.GLMovieRecorder
import com.hw.photomovie.render.GLSurfaceMovieRenderer
import com.hw.photomovie.render.GLTextureMovieRender
import com.hw.photomovie.timer.IMovieTimer
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.model.MediaModel
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.MediaPickerResult
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import com.quexin.pickmedialib.utils.MediaUtils
import java.io.File
import keep.pet.atwo.App
import keep.pet.atwo.R
import keep.pet.atwo.ad.AdActivity
import keep.pet.atwo.adapter.FilterAdapter
import keep.pet.atwo.adapter.MusicAdapter
import keep.pet.atwo.adapter.PicAdapter
import keep.pet.atwo.adapter.TurnAdapter
import keep.pet.atwo.entity.FilterModel
import keep.pet.atwo.entity.MyModel
import keep.pet.atwo.util.FileUtils
import kotlinx.android.synthetic.main.activity_make_album.*
import org.jetbrains.anko.internals.AnkoInternals

class MakeAlbumActivity : AdActivity(), IMovieTimer.MovieListener {

    /**
     * Rebuilt from the photos by addPhotos, and null when there are none; restartAlbum and the
     * recorder, which run only with photos, both read its photoSource.
     */
    private var mPhotoMovie: PhotoMovie<Any?>? = null
    /**
     * Holds the GLTextureMovieRender created in initMoviePlayer; the filter list swaps its
     * movieFilter, and saving wraps it in a new GLSurfaceMovieRenderer.
     */
    var mMovieRenderer: GLSurfaceMovieRenderer? = null
    var mPhotoMoviePlayer: PhotoMoviePlayer? = null
    var mMusicPath: String? = null
    var picAdapter: PicAdapter? = null
    private var musicAdapter: MusicAdapter? = null

    val photos = ArrayList<PhotoData>()

    /**
     * The tab button that is currently selected, so the next tab click can clear its selected
     * state; it is set in initListener before any click can occur.
     */
    private lateinit var currentview: View
    private var pickerMedia: ActivityResultLauncher<MediaPickerParameter>? = null

    /**
     * Set when photos were just added by the intent or the picker, so the next onResume does not
     * prepare the player a second time; onResume always resets it.
     */
    private var isPickerPicture = false
    var mMovieType: PhotoMovieFactory.PhotoMovieType =
        PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS

    private var musicMediaModels = ArrayList<MediaModel>()
    override fun getContentViewId(): Int {
        return R.layout.activity_make_album
    }

    override fun init() {
        topbar.setTitle("电子相册制作")
        topbar.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // Both picker results come through here, told apart by the request code. A cancelled pick
        // (isPicker false) changes nothing.
        pickerMedia = registerForActivityResult(MediaPickerContract()) { result: MediaPickerResult ->
            if (result.isPicker) when (result.requestCode) {
                com.ouyu.wfxzc.xsarf.R.id.qib_add -> {

                    // Stops the running preview before the photos list grows, since addPhotos
                    // below replaces the player's data source.
                    if (photos.isNotEmpty()) {
                        mPhotoMoviePlayer?.stop()
                    }
                    // New images are appended after the existing ones, so repeated picks build up
                    // one sequence.
                    result.data.forEach { model ->
                        photos.add(
                            SimplePhotoData(
                                this,
                                model.path,
                                2
                            )
                    )
                }
                    addPhotos()
                }
                // Only the first picked item is used as the music. The player is re-prepared only
                // if there are photos to play, because prepare needs a data source.
                com.ouyu.wfxzc.xsarf.R.id.qib_music -> {
                    mMusicPath = result.data[0].path
                    mPhotoMoviePlayer?.setMusic(mMusicPath)
                    if (photos.isNotEmpty()) {
                        mPhotoMoviePlayer?.prepare()
                    }
                }
                else -> {

                }
            }
        }
        // initMoviePlayer must run before initFirstData, whose addPhotos call needs the player to
        // exist.
        initMoviePlayer()
        initListener()
        initData()
        initFirstData()

        showSecondPageAd_TwoBanner(findViewById(R.id.bannerView),findViewById(R.id.bannerView2))
    }

    /**
     * Reads the "medias" list passed by show(); a missing extra still calls addPhotos, which then
     * finds an empty source.
     */
    private fun initFirstData() {
        val data = intent.getParcelableArrayListExtra<MediaModel>("medias")
        data?.forEach { model ->
            photos.add(
                SimplePhotoData(
                    this,
                    model.path,
                    2
                )
            )
            isPickerPicture = true
        }
        addPhotos()
    }

    private fun initMoviePlayer() {
        mMovieRenderer = GLTextureMovieRender(gl_texture)
        mPhotoMoviePlayer = PhotoMoviePlayer(App.getContext())
        mPhotoMoviePlayer?.setMovieRenderer(mMovieRenderer)
        mPhotoMoviePlayer?.setMovieListener(this)
        // The preview repeats until it is stopped or paused.
        mPhotoMoviePlayer?.setLoop(true)
        mPhotoMoviePlayer?.setOnPreparedListener(object :
            PhotoMoviePlayer.OnPreparedListener {
            override fun onPreparing(moviePlayer: PhotoMoviePlayer, progress: Float) {}
            override fun onPrepared(
                moviePlayer: PhotoMoviePlayer,
                prepared: Int,
                total: Int
            ) {
                // Playback starts as soon as prepare finishes, and the start call is posted to the
                // UI thread.
                runOnUiThread {
                    mPhotoMoviePlayer?.start()
                }
            }

            override fun onError(moviePlayer: PhotoMoviePlayer) {}
        })
    }

    private fun initData() {
        picAdapter = PicAdapter(null)
        pic_list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        pic_list.adapter = picAdapter
        // Tapping a thumbnail asks for confirmation and then removes that photo from both the
        // adapter and the photos list.
        picAdapter?.setOnItemClickListener { _, _, position ->
            val item = picAdapter!!.getItem(position)
            QMUIDialog.MessageDialogBuilder(mActivity)
                .setTitle("提示信息：")
                .setMessage("确定要移除这张照片吗？")
                .addAction("取消"
                ) { dialog, _ -> dialog.dismiss() }
                .addAction(
                    0,
                    "确定",
                    QMUIDialogAction.ACTION_PROP_NEGATIVE
                ) { dialog, _ ->
                    mPhotoMoviePlayer?.stop()
                    picAdapter!!.remove(item)
                    picAdapter!!.notifyDataSetChanged()
                    photos.remove(item)
                    // Rebuilds and re-prepares the movie from the shortened list so the preview
                    // drops the photo.
                    addPhotos()
                    Toast.makeText(mActivity, "移除成功", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                }
                .show()
        }

        musicAdapter = MusicAdapter(null)
        // Audio found on the device is appended to the music list when the loader calls back.
        MediaUtils.loadAudioJava(mContext) { media ->
            musicAdapter!!.addData(media)
             musicMediaModels = media
        }

        recycler_music.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_music.adapter = musicAdapter
        musicAdapter!!.setListener(object : MusicAdapter.Listener {
            // Only stores the path, or clears it for null; the player picks it up on the next
            // addPhotos or restartAlbum call.
            override fun updateCheck(model: MediaModel?) {
                mMusicPath = model?.path
            }
        })

        //滤镜 --------------------
        val filterAdapter = FilterAdapter(FilterModel.getAlbumModel())
        filterAdapter.setOnItemClickListener { _, _, position ->
            val result = filterAdapter.updateCheckPosition(position)
            // The filter is applied only when updateCheckPosition returns true. Example: tapping
            // item 3 sets the renderer's filter from that model's icon through
            // FilterModel.initFilter.
            if (result){
                if (mMovieRenderer != null) {
                    val model: FilterModel = filterAdapter.getItem(position)
                    mMovieRenderer!!.movieFilter = FilterModel.initFilter(model.icon)
                }
            }
        }

        recycler_filter.layoutManager =  LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_filter.adapter = filterAdapter
        (recycler_filter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false


        //转场--------------------
        val turnAdapter = TurnAdapter()
        turnAdapter.setOnItemClickListener { _, _, position ->
            val result = turnAdapter.updateCheckPosition(position)
            // A new transition type needs a new PhotoMovie, so the album is regenerated; with no
            // photos there is nothing to rebuild, and the type waits for the next addPhotos.
            if (result) {
                mMovieType = turnAdapter.getItem(position).type
                if (photos.isNotEmpty()) {
                    restartAlbum()
                }
            }
        }
        recycler_turn.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_turn.adapter = turnAdapter
        (recycler_turn.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    private fun initListener() {
        // Slides out whichever panel is showing, checking the filter panel before the transition
        // panel; the music panel is not handled here.
        ll_save.setOnClickListener { _ ->
            if (recycler_filter.visibility == View.VISIBLE) {
                hideOp(recycler_filter)
            } else if (recycler_turn.visibility == View.VISIBLE) {
                hideOp(recycler_turn)
            }
        }

        // The filter panel and its tab start out visible and selected, matching currentview.
        recycler_filter.visibility = View.VISIBLE
        qib_filter.isSelected = true
        currentview = qib_filter
        qib_filter.setOnClickListener {
            currentview.isSelected = false
            qib_filter.isSelected = true
            currentview = qib_filter
            showOp(recycler_filter)
        }

        qib_turn.setOnClickListener {
            currentview.isSelected = false
            qib_turn.isSelected = true
            currentview = qib_turn
            showOp(recycler_turn)
        }

        qib_music.setOnClickListener {
            currentview.isSelected = false
            qib_music.isSelected = true
            currentview = qib_music
            showOp(recycler_music)
        }

        qib_add.setOnClickListener {
            // The flag is set before launching, so it stays set even if the pick is cancelled and
            // the following onResume skips prepare.
            isPickerPicture = true
            pickerMedia?.launch(
                MediaPickerParameter().image().max(20).requestCode(com.ouyu.wfxzc.xsarf.R.id.qib_add))
        }

        sure.setOnClickListener {

            // Saving needs at least one photo, and then either storage permission.
            if (photos.isEmpty()) {
                showNormalTip(topbar, "未选择图片")
            }else{
                if (XXPermissions.isGranted(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                     ||XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    showVideoAd()
                } else {
                    QMUIDialog.MessageDialogBuilder(mActivity)
                        .setTitle("标题")
                        .setMessage("未授予储存权限，无法保存，是否去授权？")
                        .addAction("取消") { dialog, _ -> dialog.dismiss() }
                        .addAction("确定") { dialog, _ ->
                            dialog.dismiss()
                            // Opens the permission settings screen; saving must be started again
                            // afterwards.
                            XXPermissions.startPermissionActivity(mActivity)
                        }
                        .show()
                }
            }
        }
    }

    /**
     * Hides all three panels first, so exactly one is visible after each tab click.
     */
    private fun showOp(view: View) {
        recycler_filter.visibility = View.GONE
        recycler_turn.visibility = View.GONE
        recycler_music.visibility = View.GONE

        view.visibility = View.VISIBLE
    }

    private fun hideOp(view: View) {
        // Animates the panel out over 200 ms toward the bottom.
        QMUIViewHelper.slideOut(view, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    /**
     * Wraps the whole photos list in a fresh PhotoSource each time, so removals and additions are
     * both reflected.
     */
    fun addPhotos() {
        val photoSource = PhotoSource(photos)
        mPhotoMovie = if (photoSource.size() > 0) {
            PhotoMovieFactory.generatePhotoMovie(photoSource, mMovieType)
        } else null
        mPhotoMoviePlayer?.setDataSource(mPhotoMovie)
        // Music is set only when the stored path points to an existing file; otherwise the player
        // keeps whatever music it had.
        if (!mMusicPath.isNullOrEmpty()) {
            val file = File(mMusicPath!!)
            if(file.exists()){
                mPhotoMoviePlayer?.setMusic(mMusicPath)
            }
        }
        mPhotoMoviePlayer?.prepare()
    }

    /**
     * Only called when photos is non-empty, which means addPhotos has already set mPhotoMovie, so
     * the non-null assertion holds. It reuses that movie's photo source and changes only the
     * transition type.
     */
    private fun restartAlbum() {
        mPhotoMoviePlayer?.stop()
        mPhotoMovie =
                PhotoMovieFactory.generatePhotoMovie(
                        mPhotoMovie!!.photoSource,
                        mMovieType
                )

        mPhotoMoviePlayer?.setDataSource(mPhotoMovie)

        if (!mMusicPath.isNullOrEmpty()) {
            val file = File(mMusicPath!!)
            if(file.exists()){
                mPhotoMoviePlayer?.setMusic(mMusicPath)
            }
        }
        mPhotoMoviePlayer?.prepare()
    }

    override fun onMovieStarted() {

    }

    override fun onMoviedPaused() {

    }

    override fun onMovieResumed() {

    }

    override fun onMovieUpdate(elapsedTime: Int) {

    }

    override fun onMovieEnd() {

    }

    override fun adCloseCallBack() {
        super.adCloseCallBack()
        // Posted to the top bar's queue, so the recording setup runs on the UI thread after the
        // current callback returns.
        topbar.post(
            Runnable {
                // Pauses the preview so it does not keep rendering while the recorder works.
                mPhotoMoviePlayer?.pause()
                showLoadingC("正在保存视频...")
                val recorder = GLMovieRecorder(this@MakeAlbumActivity)
                val file =
                    FileUtils.createFile(App.getContext().videoPath + "/video_" + FileUtils.getRandomFileName() + ".mp4")
                // Bitrate depends on the view's pixel count. Example: 1080×1920 is 2,073,600
                // pixels, which is over 1,500,000, so 8,000,000 is used; 720×1280 is 921,600
                // pixels, so 4,000,000 is used.
                recorder.configOutput(
                    gl_texture.width, gl_texture.height,
                    if (gl_texture.width * gl_texture.height > 1500000) 8000000 else 4000000,
                    30, 1,
                    file.absolutePath
                )
                // A separate movie and renderer are built for recording from the same photo source
                // and transition type, so the recorder does not drive the preview's objects.
                val movie =
                    PhotoMovieFactory.generatePhotoMovie(
                        mPhotoMovie!!.photoSource,
                        mMovieType
                    )
                val movieRenderer = GLSurfaceMovieRenderer(
                    mMovieRenderer
                )
                movieRenderer.photoMovie = movie
                // Music is added only when a path is stored; unlike addPhotos, the file's
                // existence is not checked here.
                if (!TextUtils.isEmpty(mMusicPath)) recorder.setMusic(mMusicPath)
                recorder
                    .setDataSource(movieRenderer)
                recorder.startRecord(object :
                    GLMovieRecorder.OnRecordListener {
                    override fun onRecordProgress(
                        recordedDuration: Int,
                        totalDuration: Int
                    ) {
                        // Percentage of recorded time, truncated. Example: 1500 of 6000 gives 25.
                        println("onRecordProgress: " + (recordedDuration.toFloat() / totalDuration * 100).toInt())
                    }

                    override fun onRecordFinish(success: Boolean) {
                        hideLoading()
                        // An audio recording exception counts as failure even when success is
                        // true.
                        if (recorder.audioRecordException != null) {
                            showNormalTip(topbar, "视频创建失败")
                        } else {
                            if (success) {
                                val toast = Toast.makeText(
                                    this@MakeAlbumActivity,
                                    "保存成功！可在系统相册查看~",
                                    Toast.LENGTH_SHORT
                                )
                                toast.show()
                                // Registers the new file with the system media store, stores its
                                // path in a MyModel record, then closes the screen.
                                MediaUtils.refreshSystemMedia(
                                    mContext,
                                    file.absolutePath
                                )
                                val model = MyModel()
                                model.path = file.absolutePath
                                model.save()
                                finish()
                            } else {
                                showNormalTip(topbar, "视频创建失败")
                            }
                        }
                    }
                })
            })
    }

    override fun onResume() {
        super.onResume()
        // Points the thumbnail adapter at the shared photos list each time the screen resumes.
        picAdapter?.setNewInstance(photos)
        picAdapter?.notifyDataSetChanged()
        gl_texture.onResume()
        // Re-prepares only if there are photos, they were not just added by the intent or picker,
        // and the player is not playing.
        if (photos.isNotEmpty() && !isPickerPicture) {
            if (mPhotoMoviePlayer?.isPlaying == false) {
                mPhotoMoviePlayer?.prepare()
            }

        }
        isPickerPicture = false
    }

    override fun onPause() {
        super.onPause()
        // Pauses the GL view's rendering along with the activity.
        gl_texture.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the looping preview and its music, and empties the shared list so its photo data
        // is not kept after the screen is gone.
        mPhotoMoviePlayer?.stop()
        photos.clear()
    }

    companion object {
        /**
         * Starts this screen with the images under the "medias" key that initFirstData reads.
         */
        @JvmStatic
        fun show(context: Context,photos: ArrayList<MediaModel>) =
            AnkoInternals.internalStartActivity(context, MakeAlbumActivity::class.java, arrayOf(Pair("medias", photos)))
    }
}
