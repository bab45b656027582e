/*
 * Drives the app's screens under Robolectric as a user would, then checks what is left behind:
 * toasts, dialogs, the Intent a click starts, LitePal rows, and files in the app's image and video
 * folders. Most tests build MainActivity, select a tab through page, click views and answer
 * dialogs by their visible text. Other screens are launched with an explicit Intent that carries
 * the extras the app would pass. Inputs come from small cache files and from a content provider
 * registered under the media authority. Background work is awaited by polling the main looper, and
 * EventBus is reset before each test.
 */
package keep.pet.atwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.widget.VideoView;
import android.widget.SeekBar;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quexin.pickmedialib.MediaPickerActivity;
import com.quexin.pickmedialib.model.MediaModel;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import keep.pet.atwo.activity.ArticleDetailActivity;
import keep.pet.atwo.activity.ClippingSizeActivity;
import keep.pet.atwo.activity.EditImageActivity;
import keep.pet.atwo.activity.EditVideoActivity;
import keep.pet.atwo.activity.FeedbackActivity;
import keep.pet.atwo.activity.JoinerActivity;
import keep.pet.atwo.activity.LogActivity;
import keep.pet.atwo.activity.MainActivity;
import keep.pet.atwo.activity.MakeAlbumActivity;
import keep.pet.atwo.activity.MyWorkActivity;
import keep.pet.atwo.activity.PicActivity;
import keep.pet.atwo.activity.PrivacyActivity;
import keep.pet.atwo.activity.SimplePlayer;
import keep.pet.atwo.ad.AdConfig;
import keep.pet.atwo.ad.TTAdManagerHolder;
import keep.pet.atwo.entity.LogModel;
import keep.pet.atwo.entity.MyModel;
import keep.pet.atwo.entity.PassWordModel;
import keep.pet.atwo.entity.PictureModel;

/** The jobs, each run from the screens the app itself opens. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** EventBus keeps the main looper it first saw; each test runs on a new one. */
    @Before
    public void freshEventBus() throws Exception {
        // Reached by the private field name defaultInstance; if no such field exists,
        // getDeclaredField throws NoSuchFieldException and every test stops in setup.
        java.lang.reflect.Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        // The field is static, so set takes null as its target; the next EventBus.getDefault()
        // then builds a fresh bus.
        instance.set(null, null);
    }

    private static void idle() {
        // Runs every main-looper task that is due now; tasks posted with a delay stay queued until
        // the clock is moved on, as idleFor does in the translator test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity openTab(int index) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its tabs exist before one is selected.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page(activity, index);
        return activity;
    }

    /** Selects the tab and returns the view of the page it shows. */
    private static View page(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Lets the tab switch and its fragment transaction finish before the page is looked up.
        idle();
        // Pages are found by the tag "f" plus the index, e.g. "f3" for the diary tab; requireView
        // throws IllegalStateException if that page has no view.
        return main.getSupportFragmentManager().findFragmentByTag("f" + index).requireView();
    }

    /** Clicks the view in the latest dialog that shows the given text. */
    private static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // find returns null when no view shows exactly this text, and the click then throws a
        // NullPointerException that fails the test at this step.
        find(dialog.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** The focused field of the latest dialog. */
    private static EditText dialogField() {
        // Relies on the dialog having focused its input; with nothing focused this is null, and a
        // focused view that is not an EditText makes the cast throw ClassCastException.
        return (EditText) ShadowDialog.getLatestDialog().getWindow().getDecorView().findFocus();
    }

    private static void typeInDialog(String text) {
        dialogField().setText(text);
    }

    private static View find(View view, String text) {
        // The whole text must match, compared with contentEquals so spanned text counts too; a
        // part such as 删 does not find 删除.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void writeDiary(String content) {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        ((EditText) log.findViewById(R.id.title)).setText("标题");
        ((EditText) log.findViewById(R.id.content)).setText(content);
        ((EditText) log.findViewById(R.id.weather)).setText("晴");
        log.findViewById(R.id.add).performClick();
        // The save counts as done only when LogActivity finishes after the click.
        assertTrue(log.isFinishing());
    }

    @Test
    public void translatorRecordsThenGivesAVoice() {
        // Both permissions are granted up front so the record button records instead of raising
        // the permission dialog that the next test expects.
        shadowOf(App.getContext()).grantPermissions("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowMediaPlayer[] player = watchPlayers();
        MainActivity main = openTab(0);
        main.findViewById(R.id.qibr).performClick();
        idle();
        assertEquals("正在录音,点击完成", ((TextView) main.findViewById(R.id.tvr)).getText().toString());
        main.findViewById(R.id.qibr).performClick();
        idle();
        assertEquals("点击录人声", ((TextView) main.findViewById(R.id.tvr)).getText().toString());
        // The voice button appears only after delayed main-looper work; idleFor moves the clock
        // three seconds so that work runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, main.findViewById(R.id.qibmy).getVisibility());
        main.findViewById(R.id.qibmy).performClick();
        idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, player[0].getState());
    }

    @Test
    public void translatorWithoutPermissionAsksForIt() {
        MainActivity main = openTab(0);
        // No permissions are granted in this test, so the tap ends in the dialog offering to go
        // and grant them.
        main.findViewById(R.id.qibmg).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未授予录音权限及储存权限，无法录音，是否去授权？"));
    }

    @Test
    public void diaryListsNewestFirstAndDeletesOnlyAfterConfirm() {
        // Two entries are saved one after the other; the list must show the later one, 第二篇, as its
        // first row.
        writeDiary("第一篇");
        writeDiary("第二篇");
        MainActivity main = openTab(3);
        RecyclerView list = main.findViewById(R.id.list1);
        // Without a measure and layout pass the RecyclerView has no children and getChildAt(0)
        // returns null; 1000 by 2000 px leaves room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertNotNull(find(list.getChildAt(0), "第二篇"));

        // A long press opens the delete dialog; answering 取消 must leave both rows in the database.
        list.getChildAt(0).performLongClick();
        clickInDialog("取消");
        assertEquals(2, LitePal.findAll(LogModel.class).size());

        list.getChildAt(0).performLongClick();
        // Only 删除 removes a row, and it removes the pressed one, so the first diary is the one
        // left.
        clickInDialog("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        List<LogModel> left = LitePal.findAll(LogModel.class);
        assertEquals(1, left.size());
        assertEquals("第一篇", left.get(0).getContent());
    }

    @Test
    public void actionBehindAnAdRunsOnceTheAdCloses() {
        // Switches the static ad setting so the tap goes through the ad path; the finally block
        // restores the default even when an assertion fails.
        AdConfig.vacation = AdConfig.VACATION_HOLIDAY;
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            page(main, 4).findViewById(R.id.more).performClick();
            idle();
            // The ad closes within the idle, so MyWorkActivity must already be the next started
            // activity.
            assertEquals(MyWorkActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            AdConfig.vacation = AdConfig.VACATION_OFF_WORK;
        }
    }

    @Test
    public void noticeToggleIsKept() {
        // Index 8 is the settings page; the notice toggle starts on, and one tap turns it off with
        // a toast.
        MainActivity main = openTab(8);
        assertTrue(TTAdManagerHolder.getNoticeState());
        main.findViewById(R.id.qib_user_notice).performClick();
        idle();
        assertFalse(TTAdManagerHolder.getNoticeState());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsOpenBothRulesAndSendFeedback() {
        MainActivity main = openTab(8);
        // rules[i] is the text expected on the page that ids[i] opens, so both arrays must stay in
        // the same order.
        int[] rules = {R.string.privacy_policy, R.string.user_agreement};
        int[] ids = {R.id.layoutPrivacy, R.id.policy};
        for (int i = 0; i < 2; i++) {
            idle();
            main.findViewById(ids[i]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            // Building PrivacyActivity from the Intent that was started passes the same extras,
            // and those decide which rule text it shows.
            PrivacyActivity rule = Robolectric.buildActivity(PrivacyActivity.class, started).setup().get();
            assertEquals(main.getString(rules[i]), ((TextView) rule.findViewById(R.id.content)).getText().toString());
        }
        idle();
        main.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望多一些狗狗的声音");
        feedback.findViewById(R.id.send).performClick();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功，感谢您的反馈"));
    }

    @Test
    public void privateAlbumWantsItsPassword() {
        MainActivity main = openTab(4);
        main.findViewById(R.id.qib_secret).performClick();
        idle();
        clickInDialog("确定");
        assertEquals("密码为空", ShadowToast.getTextOfLatestToast());

        idle();
        main.findViewById(R.id.qib_secret).performClick();
        idle();
        // No password is stored yet, so the first one entered is accepted and opens the private
        // album; the later 9999 is refused because the app now checks against 1234.
        typeInDialog("1234");
        clickInDialog("确定");
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PicActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("私密相册", started.getStringExtra("title"));

        idle();
        main.findViewById(R.id.qib_secret).performClick();
        idle();
        typeInDialog("9999");
        clickInDialog("确定");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resettingThePasswordClearsThePrivateAlbum() {
        // The password and one kind-1 picture are written straight to LitePal, so the reset works
        // against stored data.
        PassWordModel password = new PassWordModel();
        password.setPassWord("1234");
        password.save();
        PictureModel picture = new PictureModel();
        picture.setKind(1);
        picture.save();
        MainActivity main = openTab(4);
        main.findViewById(R.id.qib_secret).performClick();
        idle();
        // 重置 switches the dialog to entering a new password, and its field must take digits only.
        clickInDialog("重置");
        assertEquals("the album's entry takes digits only", android.text.InputType.TYPE_CLASS_NUMBER, dialogField().getInputType());
        typeInDialog("5678");
        clickInDialog("确定");
        assertEquals("重置完成", ShadowToast.getTextOfLatestToast());
        // Resetting must leave no picture rows, here removing the seeded one, and the first
        // password row must hold the new value.
        assertTrue(LitePal.findAll(PictureModel.class).isEmpty());
        assertEquals("5678", LitePal.findAll(PassWordModel.class).get(0).getPassWord());
    }

    @Test
    public void privateAlbumKeepsAPickedPicture() throws Exception {
        File picked = photo("cat.png", 8, 8);
        org.robolectric.android.controller.ActivityController<PicActivity> screen = screen(PicActivity.class, new Intent().putExtra("title", "私密相册"));
        PicActivity album = screen.get();
        // The top-bar button starts the picker for a result; the test answers that same Intent
        // with RESULT_OK and the picked models under "data".
        album.findViewById(R.id.topbar_right_btn).performClick();
        java.util.ArrayList<MediaModel> result = new java.util.ArrayList<>(List.of(new MediaModel(picked.getPath(), "cat.png")));
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), android.app.Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("data", result));
        List<PictureModel> kept = LitePal.where("folderName=?", "私密相册").find(PictureModel.class);
        assertEquals(1, kept.size());
        // The kept path exists while the picked file is gone, so the album moves the picture
        // rather than copying it.
        assertTrue(new File(kept.get(0).getPicPath()).exists());
        assertFalse(picked.exists());
        // Pausing and resuming reloads the album, and the list then holds the one stored picture.
        screen.pause().resume();
        RecyclerView list = album.findViewById(R.id.list1);
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    private static RecyclerView laidOut(View root, int id) {
        RecyclerView list = root.findViewById(id);
        // A measure spec of 0 is UNSPECIFIED with size 0; the fixed 1000 by 2000 px layout that
        // follows is what makes the list create its visible children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    @Test
    public void videosComeFromTheAssetAndPlay() {
        MainActivity main = openTab(2);
        RecyclerView list = laidOut(main.findViewById(R.id.view_pager), R.id.list1);
        assertEquals(20, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), started.getComponent().getClassName());
        // The first video's title and address travel to SimplePlayer as the title and url extras.
        assertEquals("猫咪为什么喜欢踩奶", started.getStringExtra("title"));
        assertEquals("https://media.example.com/pet/1.mp4", started.getStringExtra("url"));
    }

    @Test
    public void articleOpensItsDetailAndEmptyTextIsRefused() throws Exception {
        MainActivity main = openTab(1);
        // Tab 1 holds the articles; its pager's first page is the cat list, whose first article is
        // 英国短毛猫.
        RecyclerView list = laidOut(main.findViewById(R.id.pager), R.id.list1);
        list.getChildAt(0).performClick();
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), started.getComponent().getClassName());
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, started).setup().get();
        assertEquals("英国短毛猫", ((TextView) detail.findViewById(R.id.title)).getText().toString());

        // qib_play with the text field still empty shows the 输入内容为空 dialog instead of playing.
        main.findViewById(R.id.qib_play).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "输入内容为空"));

        ShadowMediaPlayer[] player = watchPlayers();
        list.getChildAt(1).findViewById(R.id.play).performClick();
        // The data source is set off the main thread, so the test polls until the player has one.
        until(() -> player[0] != null && player[0].getDataSource() != null);
        // Row 1 of the cat list is the second article, and ArticleModel numbers samples from 1, so
        // its file is cat/2.mp3.
        assertEquals(DataSource.toDataSource("https://media.example.com/pet/cat/2.mp3"), player[0].getDataSource());
    }

    @Test
    public void videoJoinerOpensWithTwoPickedVideos() throws Exception {
        String first = video("j1.mp4"), second = video("j2.mp4");
        // The media store lists the two files, so the picker shows them in that order.
        mediaStore(first, second);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page(main, 4).findViewById(R.id.video_joiner).performClick();
        idle();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        MediaPickerActivity picker = Robolectric.buildActivity(MediaPickerActivity.class, pick).setup().get();
        // The ListView is the second child of the picker's root view, so this lookup depends on
        // the picker library's layout.
        ListView videos = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        videos.performItemClick(null, 0, 0);
        videos.performItemClick(null, 1, 1);
        find(picker.getWindow().getDecorView(), "确定").performClick();
        // The picker's result code and Intent are handed back to MainActivity as the answer to its
        // own request.
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(JoinerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(java.util.Arrays.asList(first, second),
                java.util.Arrays.asList(started.getStringExtra("path1"), started.getStringExtra("path2")));
    }

    /** Each view has a width and lies whole on the 360×640 dp screen (1 px a dp here). */
    private static void onScreen(View... views) {
        for (View view : views) {
            int[] at = new int[2];
            // getLocationOnScreen fills x then y; e.g. a view at x 300 with width 80 ends at 380
            // and fails the 360 dp bound.
            view.getLocationOnScreen(at);
            assertTrue(view + " has no width", view.getWidth() > 0);
            assertTrue(view + " is off the screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 360 && at[1] + view.getHeight() <= 640);
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void rowsShowEveryButtonOnAPhoneScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View articles = page(main, 1);
        View type = ((ViewGroup) articles.findViewById(R.id.pager)).getChildAt(0);
        RecyclerView list = type.findViewById(R.id.list1);
        onScreen(articles.findViewById(R.id.et_content), articles.findViewById(R.id.qib_play), articles.findViewById(R.id.mine),
                type.findViewById(R.id.title), list.getChildAt(0).findViewById(R.id.title));
        View videos = page(main, 2);
        onScreen(find(videos, "宠物视频"), videos.findViewById(R.id.mine));
        View album = page(main, 4);
        onScreen(album.findViewById(R.id.qib_secret), album.findViewById(R.id.more), album.findViewById(R.id.mine));

        MakeAlbumActivity make = open(MakeAlbumActivity.class, new Intent().putParcelableArrayListExtra("medias", picked("one.png")));
        idle();
        onScreen(make.findViewById(R.id.qib_turn), make.findViewById(R.id.qib_music), make.findViewById(R.id.qib_add), make.findViewById(R.id.sure));

        // The editor is opened with type 6; its sticker button and the three text tools must all
        // fit on the 360 by 640 screen.
        EditVideoActivity edit = open(EditVideoActivity.class, new Intent().putExtra("path1", video("s.mp4")).putExtra("type", 6));
        idle();
        onScreen(edit.findViewById(R.id.qib_sticker), edit.findViewById(R.id.qtv_text_typeface),
                edit.findViewById(R.id.qtv_text_color), edit.findViewById(R.id.qtv_text_sure));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void topBarBackShowsTheAppsPlaceholderAndCloses() {
        LogActivity log = Robolectric.buildActivity(LogActivity.class).setup().get();
        // qmui_topbar_item_left_back is the id QMUI gives the back button it adds to a top bar.
        android.widget.ImageView back = log.findViewById(R.id.qmui_topbar_item_left_back);
        onScreen(back);
        assertEquals(R.mipmap.ic_topbar_back, shadowOf(back.getDrawable()).getCreatedFromResId());
        back.performClick();
        assertTrue(log.isFinishing());
    }

    /** Starts the app's screen with the extras, as its own launch would; the controller drives its life cycle. */
    private static <T extends android.app.Activity> org.robolectric.android.controller.ActivityController<T> screen(Class<T> screen, Intent extras) {
        // setClassName makes the Intent explicit for the app's package and the screen's class, so
        // the screen's getIntent() carries exactly these extras.
        return Robolectric.buildActivity(screen, extras.setClassName("keep.pet.atwo", screen.getName())).setup();
    }

    private static <T extends android.app.Activity> T open(Class<T> screen, Intent extras) {
        return screen(screen, extras).get();
    }

    /** Runs the main looper until background work has brought about the condition, for at most five seconds. */
    private static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 50 rounds of idle plus a 100 ms sleep, about five seconds; if the condition
        // never holds, nothing fails here and the next assertion does.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(100);
        }
    }

    /** Lets every media player accept any source; the returned slot holds the latest one created. */
    private static ShadowMediaPlayer[] watchPlayers() {
        // MediaInfo(1000, 0) gives every source a 1000 ms duration and no preparation delay, so no
        // data source is rejected.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer[] player = new ShadowMediaPlayer[1];
        // A one-slot array because the lambda can only write through captured effectively final
        // locals; each new player overwrites the slot.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player[0] = shadow);
        return player;
    }

    /** Saves through the screen's top-bar button and waits for the result. */
    private static void savesOneVideo(android.app.Activity activity) throws Exception {
        activity.findViewById(R.id.top_bar_right_image).performClick();
        // Saving runs in the background and the screen finishes when done, so isFinishing is
        // polled.
        until(activity::isFinishing);
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        assertEquals(1, new File(App.getContext().getVideoPath()).list().length);
    }

    @Test
    public void joinerSavesTheJoinedVideo() throws Exception {
        savesOneVideo(open(JoinerActivity.class, new Intent().putExtra("path1", video("a.mp4")).putExtra("path2", video("b.mp4"))));
    }

    @Test
    public void clippingSavesTheCroppedVideo() throws Exception {
        savesOneVideo(open(ClippingSizeActivity.class, new Intent().putExtra("path1", video("d.mp4"))));
    }

    @Test
    public void editVideoSavesAnAddedSticker() throws Exception {
        EditVideoActivity edit = open(EditVideoActivity.class, new Intent().putExtra("path1", video("my pet.mp4")).putExtra("type", 7));
        // An anonymous MediaPlayer subclass reports a 64 by 36 video lasting 1000 ms; calling
        // onPrepared with it gives the screen a video size before a sticker is placed.
        shadowOf((VideoView) edit.findViewById(R.id.video_view)).getOnPreparedListener().onPrepared(new MediaPlayer() {
            @Override public int getVideoWidth() { return 64; }
            @Override public int getVideoHeight() { return 36; }
            @Override public int getDuration() { return 1000; }
        });
        // Tapping the first sticker puts it on the video, so the save has a change to write.
        laidOut(edit.getWindow().getDecorView(), R.id.recycler_sticker).getChildAt(0).performClick();
        savesOneVideo(edit);
    }

    @Test
    public void editVideoWithNothingAddedIsNotSaved() throws Exception {
        // Nothing is added before saving, so the 未修改，无需保存 dialog appears.
        EditVideoActivity edit = open(EditVideoActivity.class, new Intent().putExtra("path1", video("c.mp4")));
        edit.findViewById(R.id.top_bar_right_image).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未修改，无需保存"));
    }

    @Test
    public void imageEditorRotatesFiltersAndSavesAPng() throws Exception {
        File source = photo("p.png", 40, 20);
        EditImageActivity.show(openTab(5), source.getAbsolutePath(), 6);
        Intent started = shadowOf(App.getContext()).getNextStartedActivity();
        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, started).setup().get();
        ((SeekBar) edit.findViewById(R.id.seekbar_rotate)).setProgress(90);
        edit.findViewById(R.id.qtv_apply).performClick();
        assertEquals(20, edit.mBitmap.getWidth());
        assertEquals(40, edit.mBitmap.getHeight());

        // Tab 3 of the tool row and option 1 of its list pick a filter; it is applied off the main
        // thread, so the test waits for the current bitmap.
        laidOut(edit.getWindow().getDecorView(), R.id.recycler_tab).getChildAt(3).performClick();
        laidOut(edit.getWindow().getDecorView(), R.id.recycler_op).getChildAt(1).performClick();
        until(() -> edit.getMCurrentBitmap() != null);
        idle();
        edit.findViewById(R.id.qtv_apply).performClick();

        shadowOf(edit.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        edit.findViewById(R.id.top_bar_right_image).performClick();
        until(edit::isFinishing);
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        // The first file in the image folder is taken as the saved PNG; its sides must still be 20
        // by 40.
        Bitmap saved = BitmapFactory.decodeFile(new File(App.getContext().getImgPath()).listFiles()[0].getPath());
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // The test expects equal red and blue channels at (10, 20), the centre of the 20 by 40
        // image.
        int pixel = saved.getPixel(10, 20);
        assertEquals(android.graphics.Color.red(pixel), android.graphics.Color.blue(pixel));
    }

    @Test
    public void slideshowWithoutPhotosIsRefused() throws Exception {
        MakeAlbumActivity album = open(MakeAlbumActivity.class, new Intent().putParcelableArrayListExtra("medias", picked("1.png")));
        assertTrue(album.getMPhotoMoviePlayer().isPlaying());
        // Tapping the only photo and confirming removes it from the slideshow.
        laidOut(album.getWindow().getDecorView(), R.id.pic_list).getChildAt(0).performClick();
        idle();
        clickInDialog("确定");
        assertFalse("the preview stops with its last photo", album.getMPhotoMoviePlayer().isPlaying());
        album.findViewById(R.id.sure).performClick();
        idle();
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未选择图片"));
    }

    @Test
    public void slideshowPreviewStopsWhenTheScreenCloses() throws Exception {
        org.robolectric.android.controller.ActivityController<MakeAlbumActivity> screen = screen(MakeAlbumActivity.class,
                new Intent().putParcelableArrayListExtra("medias", picked("1.png")));
        com.hw.photomovie.PhotoMoviePlayer preview = screen.get().getMPhotoMoviePlayer();
        assertTrue(preview.isPlaying());
        screen.pause().stop().destroy();
        assertFalse(preview.isPlaying());
    }

    @Test
    public void slideshowOfTwoPhotosIsSavedToMyWorks() throws Exception {
        // video() writes the same bytes under an .mp3 name; mediaStore makes it the only track
        // listed.
        String music = video("song.mp3");
        mediaStore(music);
        MakeAlbumActivity album = open(MakeAlbumActivity.class, new Intent().putParcelableArrayListExtra("medias", picked("1.png", "2.png")));
        View track = laidOut(album.getWindow().getDecorView(), R.id.recycler_music).getChildAt(0);
        // The first tap picks the track, and a second tap on the same row clears it, so the save
        // runs without music.
        track.performClick();
        assertEquals(music, album.getMMusicPath());
        track.performClick();
        assertEquals("tapping the chosen track again clears it", null, album.getMMusicPath());
        laidOut(album.getWindow().getDecorView(), R.id.recycler_filter).getChildAt(1).performClick();
        shadowOf(album.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        album.findViewById(R.id.sure).performClick();
        idle();
        assertEquals("保存成功！可在系统相册查看~", ShadowToast.getTextOfLatestToast());
        List<MyModel> works = LitePal.findAll(MyModel.class);
        assertEquals(1, works.size());
        assertTrue(new File(works.get(0).getPath()).length() > 0);
    }

    @Test
    public void myWorksListsTheStoredVideosAndPlaysOne() throws Exception {
        String path = video("w.mp4");
        mediaStore(path);
        shadowOf(App.getContext()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The list is filled from the registered media provider, so it holds the one path given to
        // mediaStore.
        MyWorkActivity works = open(MyWorkActivity.class, new Intent());
        RecyclerView list = laidOut(works.getWindow().getDecorView(), R.id.list1);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        assertEquals(path, shadowOf(works).getNextStartedActivity().getStringExtra("url"));
    }

    /** Has the media store list the given files, newest first, on every query. */
    private static void mediaStore(String... paths) {
        // Registered under the media authority, so content queries for media store URIs on this
        // resolver reach this provider.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Projection, selection, arguments and sort order are ignored; each query returns the
            // given paths in the order passed, with _data as the path and _display_name as the
            // file name.
            @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor rows = new MatrixCursor(new String[]{"_data", "_display_name"});
                for (String path : paths) rows.addRow(new Object[]{path, new File(path).getName()});
                return rows;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
            @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
    }

    /** Writes a PNG of one colour into the cache. */
    private static File photo(String name, int width, int height) throws IOException {
        File file = new File(App.getContext().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF336699);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Small photos as the picker hands them on. */
    private static java.util.ArrayList<MediaModel> picked(String... names) throws IOException {
        java.util.ArrayList<MediaModel> photos = new java.util.ArrayList<>();
        for (String name : names) photos.add(new MediaModel(photo(name, 8, 8).getAbsolutePath(), name));
        return photos;
    }

    private static String video(String name) throws IOException {
        File file = new File(App.getContext().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a fixed 12-byte sequence; the same content serves every test that needs a
            // video or audio path.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        return file.getAbsolutePath();
    }
}
