/*
 * Shows saved diary entries from LitePal newest first, with a feed ad above them, and routes item
 * taps and the add button through a video ad: the tap records what to open in clickPos and
 * clickItem, and fragmentAdClose opens it once the ad closes. A long press deletes an entry after
 * confirmation, and onResume reloads the list so entries added or edited elsewhere appear.
 */
package keep.pet.atwo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.List;

import keep.pet.atwo.R;
import keep.pet.atwo.activity.LogActivity;
import keep.pet.atwo.activity.SettingActivity;
import keep.pet.atwo.ad.AdFragment;
import keep.pet.atwo.adapter.LogAdapter;
import keep.pet.atwo.entity.LogModel;

import org.litepal.LitePal;

public class LogFrament extends AdFragment
{
    private LogAdapter adapter1;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.mine)
    QMUIAlphaImageButton mine;
    @BindView(R.id.fl_feed)
    FrameLayout fl;
    private LogModel clickItem;
    /**
     * 0 means open a new entry, 1 means show clickItem, -1 means nothing pending; reset to -1
     * after every ad close.
     */
    private int clickPos = -1;
    /**
     * Last list loaded by initView, also handed to the adapter as its data.
     */
    public List<LogModel> models;
    @Override
    protected void init()
    {
        showFeedAd(fl);

        list1.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter1 = new LogAdapter();
        list1.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) ->
        {
            // The item is captured now because the ad runs first and the detail screen opens only
            // in fragmentAdClose.
            clickPos = 1;
            clickItem = adapter1.getItem(position);
            showVideoAd();
        });
        adapter1.setOnItemLongClickListener(new OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position)
            {
                new QMUIDialog.MessageDialogBuilder(getActivity())
                        .setTitle("提示：")
                        .setMessage("确定要删除该条日记吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener()
                        {
                            @Override
                            public void onClick(QMUIDialog dialog, int index)
                            {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener()
                        {
                            @Override
                            public void onClick(QMUIDialog dialog, int index)
                            {
                                // Deletes the database row by the item's id before removing it
                                // from the adapter, so both stay in step; position is the one
                                // long-pressed when the dialog opened.
                                LitePal.delete(LogModel.class, adapter1.getItem(position).getId());
                                adapter1.removeAt(position);
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        })
                        .show();
                // Returning true consumes the long press so it does not also fire the item click.
                return true;
            }
        });

        add.setOnClickListener(view ->
        {
            clickPos = 0;
            showVideoAd();
        });
        mine.setOnClickListener(view -> startActivity(new Intent(mContext, SettingActivity.class)));
        initView();
        // Shown by the adapter whenever the loaded list is empty.
        adapter1.setEmptyView(R.layout.empty_view);
    }

    @Override
    protected void fragmentAdClose()
    {
        list1.post(() ->
        {
            if (clickPos != -1)
            {
                switch (clickPos)
                {
                    case 0:
                        startActivity(new Intent(mContext, LogActivity.class));
                        break;
                    case 1:
                        LogActivity.showDetail(mContext, clickItem, 1);
                        break;
                }
            }
            // Cleared even when nothing was pending, so each ad close acts on at most one tap.
            clickItem = null;
            clickPos = -1;
        });
    }

    private void initView()
    {
        // Reads every LogModel row ordered by id descending, so the newest saved entry comes
        // first.
        models = LitePal.order("id desc").find(LogModel.class);
        adapter1.setNewInstance(models);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        initView();
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_log;
    }

}
