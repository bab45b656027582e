/* All pet videos from json/宠物知识.json; one plays in SimplePlayer when tapped. */
package keep.pet.atwo.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.adapter.VideoAdapter;
import keep.pet.atwo.base.BaseActivity;
import keep.pet.atwo.entity.TiktokBean;
import keep.pet.atwo.entity.VideoModel;
import keep.pet.atwo.util.DataUtil;

public class VideoActivity extends BaseActivity {

    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        // The list is the same whatever "type" was passed.
        topBar.setTitle("全部视频");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        List<VideoModel> list = new ArrayList<>();
        // The file is read from the app's assets on the main thread each time the screen opens.
        for (TiktokBean item : DataUtil.getTiktokDataFromAssets(this, "json/宠物知识.json")) {
            // The bean's duration becomes the model's third field, which VideoAdapter shows as
            // item.time.
            list.add(new VideoModel(item.img, item.title, item.duration, item.url));
        }
        VideoAdapter adapter = new VideoAdapter(list);
        adapter.setOnItemClickListener((a, view, position) ->
                SimplePlayer.playVideo(this, adapter.getItem(position).title, adapter.getItem(position).url));
        RecyclerView list1 = findViewById(R.id.list1);
        // A single vertical column.
        list1.setLayoutManager(new LinearLayoutManager(this));
        list1.setAdapter(adapter);
    }
}
