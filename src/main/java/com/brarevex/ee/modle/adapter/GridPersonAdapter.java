package com.brarevex.ee.modle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.ui.activity.GridPersonActivity;
import com.brarevex.ee.ui.activity.UserXjListActivity;
import com.brarevex.ee.ui.fragment.GridPersonFragment;
import com.brarevex.ee.utils.IntentUtil;

/**
 * Members of a grid, shown like MembersRankingAdapter. A tap opens the member's inspection list
 * for the period picked on the hosting screen.
 */
public class GridPersonAdapter extends MembersRankingAdapter {

    private GridPersonActivity hostActivity;
    private GridPersonFragment hostFragment;

    public GridPersonAdapter(Activity activity, int userId, String enterpriseId, GridPersonActivity host) {
        super(activity, userId, enterpriseId);
        this.hostActivity = host;
    }

    public GridPersonAdapter(Activity activity, int userId, String enterpriseId, GridPersonFragment host, Context context) {
        super(activity, userId, enterpriseId);
        this.hostFragment = host;
    }

    /**
     * The period as "year-MM" from the host's time picker, or null when none is picked.
     */
    private String getTime() {
        if (hostActivity != null) {
            return hostActivity.getTime();
        }
        return hostFragment != null ? hostFragment.getTime() : null;
    }

    @Override
    protected void onMemberClick(MembersRecord.ObjectBean bean, View view) {
        IntentUtil.startActivityWithThreeString(activity, UserXjListActivity.class, "id", "" + bean.userId,
                "enterpriseId", "" + enterpriseId, "time", getTime());
    }
}
