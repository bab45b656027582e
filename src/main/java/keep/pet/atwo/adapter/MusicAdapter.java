/*
 * Lists audio MediaModel entries by name, with an icon that marks at most one chosen track.
 * Tapping a row chooses it and passes the item to the listener. Tapping the chosen row again
 * clears the choice, passes null to the listener and redraws the whole list.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quexin.pickmedialib.model.MediaModel;

import java.util.List;

import keep.pet.atwo.R;

public class MusicAdapter extends BaseQuickAdapter<MediaModel, BaseViewHolder> {

    /**
     * -1 means no track is chosen.
     */
    private int choosePos = -1;
    private Listener mListener;

    public MusicAdapter(List<MediaModel> data) {
        super(R.layout.item_music, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaModel item) {

        helper.setText(R.id.tv_item, item.getName());
        ImageView iv = helper.getView(R.id.iv_item1);

        // The position is read at bind time and captured by the click handler below.
        int pos = getItemPosition(item);

        if (pos == choosePos) {
            iv.setImageResource(R.mipmap.music_sel_iten_icon);
        } else {
            iv.setImageResource(R.mipmap.music_nor_item_icon);
        }

        helper.itemView.setOnClickListener(v -> {
            // Keeps the old choice so its row can be redrawn after choosePos moves. For example, a
            // move from 2 to 5 refreshes rows 2 and 5.
            int lastPos = choosePos;
            if (lastPos == pos){
                // Clearing the choice tells the listener with null.
                choosePos = -1;
                notifyDataSetChanged();
                if (null != mListener) {
                    mListener.updateCheck(null);
                }
                return;
            }
            choosePos = pos;
            notifyItemChanged(lastPos);
            notifyItemChanged(choosePos);
            // 更新选中，保证只有一个选中
            if (null != mListener) {
                mListener.updateCheck(item);
            }
        });

    }

    /**
     * Returns the adapter so the call can be chained after construction.
     */
    public MusicAdapter setListener(Listener listener) {
        mListener = listener;
        return this;
    }

    public interface Listener {
        void updateCheck(@Nullable MediaModel item);
    }
}
