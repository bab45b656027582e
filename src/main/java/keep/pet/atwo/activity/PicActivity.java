/*
 * Shows the pictures saved in LitePal for the folder named by the "title" extra in a three-column
 * grid, and previews one full screen when tapped. The top bar's add button opens a media picker
 * for up to ten images. Each picked image is copied into the app's image directory, its source
 * file is deleted, and a PictureModel row is saved for this folder. onResume reloads from the
 * database, so new rows appear when the activity comes back from the picker.
 */
package keep.pet.atwo.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ouyu.wfxzc.xsarf.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.FileUtils;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;

import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.App;
import keep.pet.atwo.ad.AdActivity;
import keep.pet.atwo.adapter.PictureAdapter;
import keep.pet.atwo.decoration.GridSpaceItemDecoration;
import keep.pet.atwo.entity.PictureModel;

import org.litepal.LitePal;

public class PicActivity extends AdActivity {
  private String title;

  @BindView(R.id.topbar)
  QMUITopBarLayout topBar;

  @BindView(keep.pet.atwo.R.id.list1)
  RecyclerView list1;
  private PictureAdapter adapter1;

  private List<PictureModel> pictureModels;
  private ActivityResultLauncher<MediaPickerParameter> pickerMedia;
  private List<MediaModel> mediaModels;
  private List<String> picPaths = new ArrayList<>();

  @BindView(R.id.bannerView)
  FrameLayout bannerView;

  @Override
  protected int getContentViewId() {
    return keep.pet.atwo.R.layout.activity_pic;
  }

  @Override
  protected void init() {
    title = getIntent().getStringExtra("title");
    topBar.setTitle(title);

    list1.setLayoutManager(new GridLayoutManager(mContext, 3));
    list1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(mContext, 10), QMUIDisplayHelper.dp2px(mContext, 10)));

    adapter1 = new PictureAdapter();
    list1.setAdapter(adapter1);

    topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    // The launcher is registered here, during init, because AndroidX allows registration only
    // before the activity is started, not inside a click handler.
    pickerMedia = registerForActivityResult(new MediaPickerContract(), pickerResult -> {
      // Request code 1 matches the code set on the launch below; other results are ignored.
      if (pickerResult.isPicker() && pickerResult.getRequestCode() == 1) {
        mediaModels = pickerResult.getData();
        if (mediaModels.size() > 0) {
          for (MediaModel mediaModel : mediaModels) {
            PictureModel model = new PictureModel();
            String fileName = "";
            String path = mediaModel.getPath();
            // For "/sdcard/DCIM/a.jpg" fileName becomes "/a.jpg", keeping the slash, so it is
            // appended straight to the image directory path. A path with no slash leaves fileName
            // empty, and the target is then the directory path itself.
            if (path.contains("/")) {
              fileName = path.substring(path.lastIndexOf("/"));
            }
            FileUtils.copyFile(mediaModel.getPath(), App.getContext().getImgPath() + fileName);
            // The source is deleted after copying, and its old path is still recorded in picPaths.
            FileUtils.delFile(mediaModel.getPath());
            picPaths.add(mediaModel.getPath());
            model.setFolderName(title);
            model.setPicPath(App.getContext().getImgPath() + fileName);
            // Every row added here gets kind 1 and this activity's title as its folder name.
            model.setKind(1);
            model.save();
            // Runs once per saved image; each call sets the same OK result for the caller.
            setResult(RESULT_OK);
          }
        }
      }
    });
    adapter1.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PictureModel model = adapter1.getItem(position);
        ImagePreview.getInstance()
                .setContext(mActivity)
                .setImage(model.getPicPath())
                .setShowCloseButton(true)
                .setShowDownButton(false)
                .start();
      }
    });

    topBar.addRightImageButton(keep.pet.atwo.R.mipmap.add_icon, keep.pet.atwo.R.id.topbar_right_btn).setOnClickListener(v -> {
      pickerMedia.launch(new MediaPickerParameter().image().max(10).requestCode(1));
    });

    loadData();

    adapter1.setEmptyView(keep.pet.atwo.R.layout.empty_view);

    showSecondPageAd_TwoBanner(bannerView, findViewById(keep.pet.atwo.R.id.bannerView2));
  }

  private void loadData() {
    // Selects only rows whose folderName equals the title extra.
    pictureModels = LitePal.where("folderName=?", title).find(PictureModel.class);
    adapter1.setNewInstance(pictureModels);
  }

  /**
   * Result callbacks are delivered before onResume, so this reload already includes rows just
   * saved by the picker.
   */
  @Override
  protected void onResume() {
    super.onResume();
    loadData();
  }
}
