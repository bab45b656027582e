/*
 * Shows a grid of at most four local videos, a feed ad in fl, and buttons that open
 * SettingActivity, the image picker, MyWorkActivity, a password-protected private album and, through
 * the video picker, the video editors. Every
 * button or video tap first records what was tapped and shows a video ad; fragmentAdClose then
 * performs the recorded action and clears it. Picked images reach MakeAlbumActivity through the
 * launcher registered in onAttach. The album password lives in PassWordModel rows: the first tap
 * creates one, later taps check against it, and a reset overwrites it after deleting the album's
 * PictureModel rows.
 */
package keep.pet.atwo.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.contract.MediaPickerContract;
import com.quexin.pickmedialib.utils.MediaUtils;
import com.quexin.pickmedialib.utils.permission.MyPermissionsUtils;

import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.activity.ClippingSizeActivity;
import keep.pet.atwo.activity.EditVideoActivity;
import keep.pet.atwo.activity.JoinerActivity;
import keep.pet.atwo.activity.MakeAlbumActivity;
import keep.pet.atwo.activity.MyWorkActivity;
import keep.pet.atwo.activity.PicActivity;
import keep.pet.atwo.activity.SettingActivity;
import keep.pet.atwo.activity.SimplePlayer;
import keep.pet.atwo.ad.AdFragment;
import keep.pet.atwo.adapter.MyVideoAdapter;
import keep.pet.atwo.decoration.GridSpaceItemDecoration;
import keep.pet.atwo.entity.PassWordModel;
import keep.pet.atwo.entity.PictureModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {
	@BindView(keep.pet.atwo.R.id.fl_feed)
	FrameLayout fl;

	@BindView(keep.pet.atwo.R.id.list1)
	RecyclerView list1;
	@BindView(com.ouyu.wfxzc.xsarf.R.id.empty_view)
	QMUIEmptyView empty_view;
	private ActivityResultLauncher<MediaPickerParameter> pickerMedia;
	/**
	 * Id of the tapped button whose action waits for the ad to close, or -1 when none is pending.
	 */
	private int clickPos = -1;
	/**
	 * Video tapped in the list, played after the ad closes; null when none is pending.
	 */
	private MediaModel model;
	private MyVideoAdapter adapter1;

	/**
	 * Last password entered in createPassWord; checks read the stored PassWordModel row, not this
	 * field.
	 */
	private String passWord;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Registered in onAttach so the launcher exists before init or any click can call launch;
		// the callback acts only on a completed pick, by its request code.
		pickerMedia = this.registerForActivityResult(new MediaPickerContract(), result -> {
			if (result.isPicker()) {
				ArrayList<MediaModel> data = result.getData();
				if (result.getRequestCode() == 1) {
					MakeAlbumActivity.Companion.show(requireActivity(),data);
				} else if (result.getRequestCode() == 2 || result.getRequestCode() == 3) {
					// 2 opens the video editor's text panel (type 6), 3 its sticker panel (type 7).
					startActivity(new Intent(mContext, EditVideoActivity.class)
							.putExtra("path1", data.get(0).getPath()).putExtra("type", result.getRequestCode() + 4));
				} else if (result.getRequestCode() == 4) {
					startActivity(new Intent(mContext, ClippingSizeActivity.class).putExtra("path1", data.get(0).getPath()));
				} else if (result.getRequestCode() == 5) {
					// With one video picked path2 stays null and JoinerActivity answers "视频不存在".
					startActivity(new Intent(mContext, JoinerActivity.class).putExtra("path1", data.get(0).getPath())
							.putExtra("path2", data.size() > 1 ? data.get(1).getPath() : null));
				}
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return keep.pet.atwo.R.layout.fragment_tab2;
	}

	@Override
	protected void init() {
		showFeedAd(fl);
		// The video-editing buttons go the same way as the bound ones: record the tap, show an ad.
		for (int id : new int[]{keep.pet.atwo.R.id.video_text, keep.pet.atwo.R.id.video_sticker,
				keep.pet.atwo.R.id.video_clipping, keep.pet.atwo.R.id.video_joiner}) {
			requireView().findViewById(id).setOnClickListener(this::onClick);
		}
		list1.setLayoutManager(new GridLayoutManager(mContext, 2));
		// Two columns, with gaps of 16dp and 12dp converted to pixels for this display.
		list1.addItemDecoration(new GridSpaceItemDecoration(2,
				QMUIDisplayHelper.dp2px(mContext, 16), QMUIDisplayHelper.dp2px(mContext, 12)));
		adapter1 = new MyVideoAdapter(null);
		list1.setAdapter(adapter1);
		// A video tap only stores the item and shows an ad; playback happens in fragmentAdClose.
		adapter1.setOnItemClickListener((adapter, view, position) -> {
			model = adapter1.getItem(position);
			showVideoAd();
		});

		// With all-files storage access the videos load at once; otherwise the empty view offers a
		// button that requests that access and loads on success.
		if(XXPermissions.isGranted(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")){
			loadMyVideo();
		}else{
			empty_view.show(false, "未授予访问存储权限，无法访问本地资源！", "", "去授权", new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MyPermissionsUtils.requestPermissionsTurn(mActivity, "访问本地资源", new MyPermissionsUtils.HavePermissionListener() {
						@Override
						public void havePermission() {
							// Puts the empty view into a loading state until loadMyVideo's
							// callback reaches isEmpty.
							empty_view.show(true,"正在加载...",null,null,null);
							loadMyVideo();
						}

						@Override
						public void noPermission() {}
					}, "android.permission.MANAGE_EXTERNAL_STORAGE");
				}
			});
		}
	}

	@OnClick({keep.pet.atwo.R.id.mine, keep.pet.atwo.R.id.add, keep.pet.atwo.R.id.more, keep.pet.atwo.R.id.qib_secret})
	public void onClick(View view) {
		// Records which of the four buttons was tapped and shows an ad; the matching action runs
		// only in fragmentAdClose.
		clickPos = view.getId();
		showVideoAd();
	}

	@Override
	protected void fragmentAdClose() {
		super.fragmentAdClose();
		// post defers the action to a later pass of the main thread's message queue, after this
		// ad-close callback returns.
		list1.post(() -> {
			// A button id takes precedence; -1 means the ad came from a list tap, so the stored
			// video is played instead.
			if (clickPos != -1) {
				switch (clickPos) {
					case keep.pet.atwo.R.id.mine:
						startActivity(new Intent(mContext, SettingActivity.class));
						break;
					case keep.pet.atwo.R.id.add:
						// Opens the picker for up to 20 images tagged with request code 1, the
						// code the onAttach callback matches to open MakeAlbumActivity.
						pickerMedia.launch(new MediaPickerParameter().image().max(20).requestCode(1));
						break;
					case keep.pet.atwo.R.id.qib_secret:
						// Any stored PassWordModel row means a password exists, so the user is
						// asked for it; with no rows a new one is created.
						List<PassWordModel> datas = LitePal.findAll(PassWordModel.class);
						if(datas!=null&&datas.size()>0){
							showPrivate();
						}else{
							createPassWord();
						}
						break;
					case keep.pet.atwo.R.id.video_text:
						pickerMedia.launch(new MediaPickerParameter().video().requestCode(2));
						break;
					case keep.pet.atwo.R.id.video_sticker:
						pickerMedia.launch(new MediaPickerParameter().video().requestCode(3));
						break;
					case keep.pet.atwo.R.id.video_clipping:
						pickerMedia.launch(new MediaPickerParameter().video().requestCode(4));
						break;
					case keep.pet.atwo.R.id.video_joiner:
						pickerMedia.launch(new MediaPickerParameter().video().max(2).requestCode(5));
						break;
					case keep.pet.atwo.R.id.more:
						startActivity(new Intent(mContext, MyWorkActivity.class));
						break;
					default:
						break;
				}
			} else {
				if (model != null) {
					SimplePlayer.playVideo(mContext, model.getName(), model.getPath());
				}
			}
			// Both markers are cleared after every ad close, so the next ad starts with no pending
			// action.
			clickPos = -1;
			model = null;
		});
	}

	// 读取本地视频
	private void loadMyVideo(){
		MediaUtils.loadVideoJava(mContext, new Function1<ArrayList<MediaModel>, Unit>() {
			@Override
			public Unit invoke(ArrayList<MediaModel> mediaModels) {
				// Only the first four videos are shown: with 7 loaded, subList(0, 4) passes items
				// 0 to 3; with 3 loaded, all three go to the adapter.
				if (mediaModels.size() > 4) {
					adapter1.setNewInstance(mediaModels.subList(0, 4));
				} else {
					adapter1.setNewInstance(mediaModels);
				}
				isEmpty();
				return null;
			}
		});
	}

	private void isEmpty() {
		empty_view.setLoadingShowing(false);
		// With no items the empty view stays visible, its spinner replaced by a prompt to start
		// creating.
		if (adapter1.getItemCount() > 0) {
			empty_view.hide();
		} else {
			empty_view.setTitleText("还没有我的作品，开始创作吧~");
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads on every resume so the grid matches current storage after another screen was in
		// front.
		loadMyVideo();
	}

	private void createPassWord() {
		QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
		builder.setTitle("请设置初始密码");
		builder.setPlaceholder("请输入数字密码");
		builder.setInputType(InputType.TYPE_CLASS_NUMBER);
		builder.addAction("取消", (dialog, index) -> dialog.dismiss());
		builder.addAction("确定", (dialog, index) -> {
			String pass = builder.getEditText().getText().toString();
			// An empty entry shows a toast and saves nothing; the dialog still closes at the
			// dismiss below.
			if (pass.isEmpty()) {
				Toast.makeText(mContext, "密码为空", Toast.LENGTH_SHORT).show();
			} else {
				// Saves the new password as a PassWordModel row and opens the private album
				// straight away.
				passWord = pass;
				PassWordModel model = new PassWordModel();
				model.setPassWord(passWord);
				model.save();

				Intent intent = new Intent(mContext, PicActivity.class);
				intent.putExtra("title", "私密相册");
				startActivity(intent);
			}
			dialog.dismiss();
		});
		builder.create().show();
	}

	private void showPrivate() {
		QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
		builder.setTitle("请输入设置的密码");
		builder.setPlaceholder("请输入数字");
		builder.setInputType(InputType.TYPE_CLASS_NUMBER);
		builder.addAction("取消", (dialog, index) -> dialog.dismiss());
		builder.addAction("重置", (dialog, index) -> {
			sureReset();
			dialog.dismiss();
		});
		builder.addAction("确定", (dialog, index) -> {
			// The trimmed input is compared against the password on the first stored row; a match
			// opens the private album.
			List<PassWordModel> datas = LitePal.findAll(PassWordModel.class);
			String pass1 = builder.getEditText().getText().toString().trim();
			if (pass1.equals(datas.get(0).getPassWord())) {
				Intent intent = new Intent(mContext, PicActivity.class);
				intent.putExtra("title", "私密相册");
				startActivity(intent);
			} else {
				Toast.makeText(mActivity, "密码错误", Toast.LENGTH_SHORT).show();
			}
			dialog.dismiss();
		});
		builder.create().show();
	}

	private void sureReset() {
		QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(mContext);
		builder.setTitle("重置后，会清除私密相册数据");
		builder.setPlaceholder("请输入重置密码");
		builder.setInputType(InputType.TYPE_CLASS_NUMBER);
		builder.addAction("取消", (dialog, index) -> dialog.dismiss());
		builder.addAction("确定", (dialog, index) -> {
			String pass2 = builder.getEditText().getText().toString();
			// An empty entry returns before dismiss, leaving the dialog open for another try.
			if (pass2.isEmpty()) {
				Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
				return;
			}
			// Deletes every PictureModel row whose kind column is "1" before the password changes,
			// as the dialog title warns.
			LitePal.deleteAll(PictureModel.class, "kind = ?", "1");
			List<PassWordModel> datas1 = LitePal.findAll(PassWordModel.class);
			PassWordModel model1 = datas1.get(0);
			ContentValues values = new ContentValues();
			values.put("passWord", pass2);
			// Overwrites passWord on the first stored row by its id, so later checks in
			// showPrivate compare against pass2.
			LitePal.update(PassWordModel.class, values, model1.getId());
			Toast.makeText(mActivity, "重置完成", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(mContext, PicActivity.class);
			intent.putExtra("title", "私密相册");
			startActivity(intent);
			dialog.dismiss();
		});
		builder.create().show();
	}
}
