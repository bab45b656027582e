/*
 * Four buttons each launch the media picker for a different kind of media, tagging the request
 * with a code from 1 to 4. One launcher, registered in onAttach, receives every result. Its
 * callback switches on the returned request code to choose the tip shown on the top bar: the path
 * of one image, or the count of picked images, videos or audio. Results with isPicker false, or
 * with any other code, show nothing.
 */
package keep.pet.atwo.fragment

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.MediaPickerResult
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import keep.pet.atwo.R
import keep.pet.atwo.base.BaseFragment

class TestFragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_test
    /**
     * Shared by all four buttons; null until onAttach registers it.
     */
    private var pickerMedia: ActivityResultLauncher<MediaPickerParameter>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pickerMedia = registerForActivityResult(MediaPickerContract(), object : ActivityResultCallback<MediaPickerResult> {
            override fun onActivityResult(result: MediaPickerResult) {
                if (result.isPicker) {
                    when (result.requestCode) {
                        // The code 1 request sets no max, so only the first item's path is shown.
                        1 -> showNormalTip(
                            requireView().findViewById(R.id.topBar), result.data[0].path
                        )
                        // Codes 2 to 4 allow up to nine items, so the number returned is shown
                        // instead; the messages say how many images, videos or audio files were
                        // chosen.
                        2 -> showNormalTip(
                            requireView().findViewById(R.id.topBar), "选择了${result.data.size}张图片"
                        )
                        3 -> showNormalTip(
                            requireView().findViewById(R.id.topBar), "选择了${result.data.size}个视频"
                        )
                        4 -> showNormalTip(
                            requireView().findViewById(R.id.topBar), "选择了${result.data.size}个音频"
                        )
                    }
                }
            }
        })
    }

    /**
     * Each button's request code must match a branch in the onAttach callback; changing a code
     * here means changing it there too.
     */
    override fun initKotlinWidget() {
        requireView().findViewById<QMUITopBarLayout>(R.id.topBar).setTitle(R.string.app_name)

        requireView().findViewById<Button>(R.id.btn_picker1).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                pickerMedia?.launch(MediaPickerParameter().image().requestCode(1))
            }
        })
        requireView().findViewById<Button>(R.id.btn_picker2).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                pickerMedia?.launch(MediaPickerParameter().image().max(9).requestCode(2))
            }
        })
        requireView().findViewById<Button>(R.id.btn_picker3).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                pickerMedia?.launch(MediaPickerParameter().video().max(9).requestCode(3))
            }
        })
        requireView().findViewById<Button>(R.id.btn_picker4).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                pickerMedia?.launch(MediaPickerParameter().audio().max(9).requestCode(4))
            }
        })
    }
}
