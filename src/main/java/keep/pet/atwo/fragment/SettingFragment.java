/*
 * Settings screen that opens the privacy texts and the feedback screen and toggles the
 * personalised-recommendation flag held by TTAdManagerHolder, showing its state on
 * qib_user_notice.
 */
package keep.pet.atwo.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import keep.pet.atwo.R;
import keep.pet.atwo.activity.FeedbackActivity;
import keep.pet.atwo.activity.PrivacyActivity;
import keep.pet.atwo.ad.TTAdManagerHolder;
import keep.pet.atwo.base.BaseFragment;

public class SettingFragment extends BaseFragment
{
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected void init()
    {
        // The initial icon reflects the stored flag; the toggle below uses a different icon pair,
        // mine_gxhg and mine_gxhk, for the same two states.
        if (TTAdManagerHolder.getNoticeState())
        {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        }
        else
        {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.fragment_setting_ui;
    }

    @OnClick({R.id.layoutPrivacy, R.id.feedback, R.id.policy, R.id.qib_user_notice})
    public void viewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.layoutPrivacy:
                // showRule takes 0 for the privacy layout item and 1 for the policy item.
                PrivacyActivity.showRule(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.showRule(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Flips the stored flag, updating the icon and confirming the new state with a
                // toast.
                if (TTAdManagerHolder.getNoticeState())
                {
                    qib_user_notice.setImageResource(R.mipmap.mine_gxhg);
                    TTAdManagerHolder.updateNotice(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    qib_user_notice.setImageResource(R.mipmap.mine_gxhk);
                    TTAdManagerHolder.updateNotice(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
