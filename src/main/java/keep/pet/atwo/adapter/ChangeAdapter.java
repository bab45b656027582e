/* The rows of the translate-direction popup ("人-猫", "人-狗"). */
package keep.pet.atwo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import keep.pet.atwo.R;

public class ChangeAdapter extends ArrayAdapter<String> {
    public ChangeAdapter(Context context, List<String> data) {
        super(context, R.layout.item_change, R.id.tv_item, data);
    }
}
