/* Plays one video, given by its title and address, in a VideoView. */
package keep.pet.atwo.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.MediaController;
import android.widget.VideoView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import keep.pet.atwo.R;
import keep.pet.atwo.base.BaseActivity;

public class SimplePlayer extends BaseActivity {

    /**
     * setVideoPath is given the url as it is; VideoView accepts a local file path or a network
     * address.
     */
    public static void playVideo(Context context, String title, String url) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        // A missing title extra leaves the bar's title empty.
        topBar.setTitle(getIntent().getStringExtra("title"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        VideoView videoView = findViewById(R.id.video_view);
        // The MediaController adds play, pause and seek controls to the view.
        videoView.setMediaController(new MediaController(this));
        videoView.setVideoPath(getIntent().getStringExtra("url"));
        // Playback starts by itself only once the video is prepared, so a slow source simply shows
        // nothing until then.
        videoView.setOnPreparedListener(mp -> videoView.start());
    }
}
