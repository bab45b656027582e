/* Stand-in for the pickmedialib contract (not served here): opens MediaPickerActivity. */
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.MediaPickerActivity;
import com.quexin.pickmedialib.model.MediaModel;
import com.quexin.pickmedialib.model.MediaPickerParameter;
import com.quexin.pickmedialib.result.MediaPickerResult;

import java.util.ArrayList;

public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private int requestCode;

    @Override
    public Intent createIntent(Context context, MediaPickerParameter input) {
        requestCode = input.requestCode;
        return new Intent(context, MediaPickerActivity.class).putExtra("parameter", input);
    }

    @Override
    public MediaPickerResult parseResult(int resultCode, Intent intent) {
        ArrayList<MediaModel> data = intent == null ? null : intent.getParcelableArrayListExtra("data");
        boolean picked = resultCode == Activity.RESULT_OK && data != null && !data.isEmpty();
        return new MediaPickerResult(picked, requestCode, data == null ? new ArrayList<>() : data);
    }
}
