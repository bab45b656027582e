/*
 * Stand-in for the pickmedialib picker screen (not served here): lists the device's images,
 * videos or audio from MediaStore; tapping items selects up to the allowed number, and the
 * button returns them.
 */
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.utils.MediaUtils;

import java.util.ArrayList;

public class MediaPickerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MediaPickerParameter parameter = (MediaPickerParameter) getIntent().getSerializableExtra("parameter");
        ArrayList<MediaModel> items = MediaUtils.query(this, parameter.type);
        ArrayList<MediaModel> picked = new ArrayList<>();
        ListView list = new ListView(this);
        list.setChoiceMode(parameter.max > 1 ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        ArrayList<String> names = new ArrayList<>();
        for (MediaModel m : items) names.add(m.getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            MediaModel m = items.get(position);
            if (picked.contains(m)) picked.remove(m);
            else if (picked.size() < parameter.max) picked.add(m);
            else list.setItemChecked(position, false);
        });
        Button done = new Button(this);
        done.setText("确定");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("data", picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
