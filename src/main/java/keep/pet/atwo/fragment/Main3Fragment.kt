/*
 * Shows eight image tiles in a two-column grid; tapping one opens an image picker and sends the
 * chosen image's path to EditImageActivity. The tile index makes a round trip through the picker's
 * request code, which is how the result handler knows which tile was tapped. The launcher is
 * registered in onAttach, ahead of view setup, because activity-result registration must happen
 * before the fragment is created.
 */
package keep.pet.atwo.fragment

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quexin.pickmedialib.model.MediaPickerParameter
import com.quexin.pickmedialib.result.contract.MediaPickerContract
import keep.pet.atwo.R
import keep.pet.atwo.activity.EditImageActivity
import keep.pet.atwo.adapter.Main2Adapter
import keep.pet.atwo.base.BaseFragment

class Main3Fragment : BaseFragment() {
    override fun getLayoutId() = R.layout.fragment_main3

    private var pickerPicture: ActivityResultLauncher<MediaPickerParameter>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pickerPicture = registerForActivityResult(MediaPickerContract()) {
            if (!it.isPicker) return@registerForActivityResult
            // Only the first picked item is read.
            val path = it.data[0].path
            // The request code carries the clicked item position
            EditImageActivity.show(context, path, it.requestCode+1)
        }
    }

    override fun initKotlinWidget() {
        val adapter = Main2Adapter(getData())
        // For example, the third tile (i = 2) sends request code 2, which reaches
        // EditImageActivity as 3.
        adapter.setOnItemClickListener { _, _, position ->
            pickerPicture?.launch(MediaPickerParameter().image().requestCode(position))
        }
        requireView().findViewById<RecyclerView>(R.id.recycler_main3)
            .layoutManager = GridLayoutManager(context, 2)
        requireView().findViewById<RecyclerView>(R.id.recycler_main3).adapter = adapter
    }

    private fun getData() = arrayListOf(
        R.mipmap.ic_main3_item1,
        R.mipmap.ic_main3_item2,
        R.mipmap.ic_main3_item3,
        R.mipmap.ic_main3_item4,
        R.mipmap.ic_main3_item5,
        R.mipmap.ic_main3_item6,
        R.mipmap.ic_main3_item7,
        R.mipmap.ic_main3_item8,
    )
}
