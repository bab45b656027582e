/*
 * Runs a record-then-interpret flow: tapping either record button stores a mode in type and shows
 * a video ad, and when the ad closes fragmentAdClose checks permissions, then starts recording or,
 * if already recording, stops it. After a three-second loading pause the stopped recording yields
 * a random result: for mode 1 a bundled asset name that the play button plays through startPlay,
 * for modes 2 and 3 a phrase from VoiceResult shown as text. The recorder is created once in
 * initRecorder, and its callbacks switch the button labels by the same type value.
 */
package keep.pet.atwo.fragment;

import android.Manifest;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.permissions.XXPermissions;
import com.minlukj.audiolib.MediaRecorderUtils;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.io.IOException;
import java.util.Random;

import keep.pet.atwo.R;
import keep.pet.atwo.ad.AdFragment;
import keep.pet.atwo.util.Util;

public class HomeFrament extends AdFragment
{
    @BindView(com.ouyu.wfxzc.xsarf.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.tvr)
    TextView tvr;
    @BindView(R.id.tv_npc)
    TextView tv_npc;
    @BindView(R.id.qibr)
    ImageView qibr;
    @BindView(R.id.tvmg)
    TextView tvmg;
    @BindView(R.id.qibmg)
    ImageView qibmg;
    @BindView(R.id.tvmgfy)
    TextView tvmgfy;
    @BindView(R.id.qibmy)
    QMUIAlphaImageButton qibmy;
    /**
     * Created lazily by startPlay and reused for every playback.
     */
    private MediaPlayer mediaPlayer;
    /**
     * True while the play button shows its pause icon; flipped by each tap on qibmy and cleared
     * when playback completes or a new recording pass begins.
     */
    private boolean isPlaying;

    private MediaRecorderUtils mMediaRecorderUtils;
    private boolean isrly = false;
    private boolean isly = false;
    private boolean ismg = true;
    /**
     * Mode of the last record tap: -1 before any tap, 1 for qibr, 2 or 3 for qibmg; the recorder
     * callbacks and the result step match on it, so -1 changes no label.
     */
    private int type = -1;
    /**
     * Asset base name picked for mode 1; startPlay opens voice/<path>.mp3 from it, so it stays
     * empty until a mode-1 recording has been stopped.
     */
    private String path = "";
    /**
     * Result phrases for modes 2 and 3; one is shown at a random index from 0 to length - 1.
     */
    private static String[] VoiceResult = new String[]
            {
                    "小样", "别歪头了", "来吧", "有同伴", "玩一玩", "生气", "打呼噜", "饿了", "可爱", "奔溃",
                    "出去玩", "你懂的", "咆哮", "抢食物", "吓唬对方", "醉了", "装可爱", "找队友", "找东西",
                    "长鸣", "慵懒", "异想天开", "小心翼翼", "小小世界", "小怒一下", "小可怜", "无精打采",
                    "顽皮", "绅士", "上厕所", "伤心", "求搭讪", "抗议", "咕噜咕噜", "换主人", "不要靠近",
                    "本性", "保卫地盘", "好奇", "撒娇"
            };

    @Override
    protected void init()
    {

    }

    @Override
    protected void fragmentAdClose()
    {
        // Queued on the top bar's message queue so the dialog and view updates run on the UI
        // thread after the ad-close callback has returned.
        topbar.post(() ->
        {
            // Recording proceeds only when RECORD_AUDIO is granted and at least one of
            // MANAGE_EXTERNAL_STORAGE or WRITE_EXTERNAL_STORAGE is granted; otherwise the user is
            // offered the permission settings screen.
            if (!XXPermissions.isGranted(mContext, Manifest.permission.RECORD_AUDIO) ||
                    (!XXPermissions.isGranted(mContext, Manifest.permission.MANAGE_EXTERNAL_STORAGE) &&
                            !XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
            {
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("标题")
                        .setMessage("未授予录音权限及储存权限，无法录音，是否去授权？")
                        .addAction("取消", new QMUIDialogAction.ActionListener()
                        {
                            @Override
                            public void onClick(QMUIDialog dialog, int index)
                            {
                                dialog.dismiss();
                            }
                        })
                        .addAction("确定", new QMUIDialogAction.ActionListener()
                        {
                            @Override
                            public void onClick(QMUIDialog dialog, int index)
                            {
                                dialog.dismiss();
                                XXPermissions.startPermissionActivity(mActivity);
                            }
                        }).show();
                // No recorder is created or started while permissions are missing, so the next ad
                // close repeats the check.
                return;
            }
            isPlaying = false;
            // Builds the recorder only on the first pass, so isRecording reflects the session
            // started on the previous ad close.
            initRecorder();  //开始初始化
            // Each ad close toggles the session: one starts recording, the next stops it and
            // produces a result.
            if (mMediaRecorderUtils.isRecording())
            {
                mMediaRecorderUtils.stop();
                showLoading("请稍后...");
                topbar.postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Random random = new Random();
                        int index = random.nextInt(VoiceResult.length);
                        switch (type)
                        {
                            case 1:
                                qibmy.setVisibility(View.VISIBLE);
                                tv_npc.setVisibility(View.VISIBLE);
                                random = new Random();
                                if (ismg)
                                {
                                    // nextInt(15) gives 0 to 14, so both Util lists need at least
                                    // 15 entries or get throws IndexOutOfBoundsException.
                                    path = Util.getgData().get(random.nextInt(15));
                                }
                                else
                                {
                                    path = Util.getData().get(random.nextInt(15));
                                }
                                break;
                            case 2:
                            case 3:
                                tvmgfy.setVisibility(View.VISIBLE);
                                tvmgfy.setText(VoiceResult[index]);
                                break;
                        }
                        hideLoading();
                    }
                }, 3000);
            }
            else
            {
                mMediaRecorderUtils.start();
            }
        });
    }

    /**
     * Record taps only set type (kept while recording) and show the ad; the recording itself
     * starts in fragmentAdClose once the ad is closed.
     */
    @OnClick({R.id.qibr, R.id.qibmg, R.id.qibmy})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.qibr:
                if (!isly)
                {
                    type = 1;
                }
                showVideoAd();
                break;
            case R.id.qibmg:
                if (isly)
                {
                    // A tap while recording stops it, so the mode stays the one that started it.
                }
                else if (ismg)
                {
                    type = 2;
                }
                else
                {
                    type = 3;
                }
                showVideoAd();
                break;
            case R.id.qibmy:
                // The flag is flipped first, so a tap while playing shows the play icon and stops
                // the player, and a tap while idle plays the current path.
                isPlaying = !isPlaying;
                if (isPlaying)
                {
                    qibmy.setImageResource(R.mipmap.record_voice_pause);
                    startPlay(path);
                }
                else
                {
                    qibmy.setImageResource(R.mipmap.record_voice_play);
                    if (mediaPlayer != null)
                    {
                        mediaPlayer.stop();
                    }
                }
                break;
        }
    }

    /**
     * Plays an APK asset through the one shared MediaPlayer, preparing asynchronously so the UI
     * thread is not blocked.
     */
    private void startPlay(String fileName)
    {
        //使用MediaPlayer播放本地音频文件
        if (mediaPlayer == null)
        {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying())
        {
            mediaPlayer.stop();
        }
        try
        {
            // reset returns the player to its idle state, which setDataSource needs even after an
            // earlier playback.
            mediaPlayer.reset();
            AssetFileDescriptor afd = getActivity().getAssets().openFd("voice/" + fileName + ".mp3");
            // The offset and length are needed because the asset lies inside the APK, so the
            // descriptor covers more than this one file.
            mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
            {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer)
                {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                @Override
                public void onCompletion(MediaPlayer mp)
                {
                    // Restores the play icon and clears the flag so the next tap starts playback
                    // again.
                    qibmy.setImageResource(R.mipmap.record_voice_play);
                    isPlaying = false;
                }
            });
            mediaPlayer.setScreenOnWhilePlaying(true);
            mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener()
            {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent)
                {
                }
            });
        }
        catch (IOException e)
        {
            // A missing asset is only logged and nothing plays.
            e.printStackTrace();
        }
    }

    private void initRecorder()
    {
        if (mMediaRecorderUtils == null)
        {
            mMediaRecorderUtils = new MediaRecorderUtils.Builder(getActivity()).setAudioSource(MediaRecorder.AudioSource.MIC)
                    .setAudioEncoder(MediaRecorder.AudioEncoder.AMR_WB)
                    .setOutputFormat(MediaRecorder.OutputFormat.AMR_WB)
                    .setDecibelSpace(500).build();
            mMediaRecorderUtils.setMediaRecorderCallBack(new MediaRecorderUtils.MediaRecorderCallBack()
            {
                @Override
                public void start()
                {
                    // Labels follow the current mode: mode 1 uses tvr, modes 2 and 3 share tvmg.
                    switch (type)
                    {
                        case 1:
                            tvr.setText("正在录音,点击完成");
                            break;
                        case 2:
                        case 3:
                            tvmg.setText("正在录音,点击完成");
                            break;
                    }
                    isly = true;
                }

                @Override
                public void stop()
                {
                    isly = false;
                    switch (type)
                    {
                        case 1:
                            tvr.setText("点击录人声");
                            break;
                        case 2:
                        case 3:
                            tvmg.setText("点击录狗语");
                            break;
                    }
                }

                @Override
                public void error(String error)
                {

                }

                @Override
                public void decibel(int decibel)
                {

                }

                @Override
                public void process(int totleTime)
                {
                }
            });
        }
    }
    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_home_ui;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The recorder exists only after the first permitted ad close, hence the null check.
        if (mMediaRecorderUtils != null)
        {
            mMediaRecorderUtils.onDestroy();
        }
        if (mediaPlayer != null)
        {
            mediaPlayer.release();
        }
    }
}
