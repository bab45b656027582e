/*
 * Binds LogModel entries into item_log rows: a Glide picture, the content and weather text, and
 * month/day and weekday labels formatted from the entry's date. The constructor passes no list, so
 * entries are supplied to the adapter later.
 */
package keep.pet.atwo.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

import keep.pet.atwo.R;
import keep.pet.atwo.entity.LogModel;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {

    /**
     * Formats the date as month/day, for example 03/07. The formatter below gives a short day name
     * in the default locale.
     */
    SimpleDateFormat sdfDate = new SimpleDateFormat("MM/dd");

    SimpleDateFormat sdfWeek = new SimpleDateFormat("E");

    public LogAdapter() {
        super(R.layout.item_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogModel item) {

        Glide.with(getContext()).load(item.getImg()).placeholder(R.mipmap.ic_empty)
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.weather, item.getWeather());


        Date date = item.getDate();
        // When the date is null, the date and week labels are cleared on this bind.
        if (null != date) {
            helper.setText(R.id.date, sdfDate.format(date));
            helper.setText(R.id.week, sdfWeek.format(date));
        } else {
            helper.setText(R.id.date, "");
            helper.setText(R.id.week, "");
        }
    }
}
