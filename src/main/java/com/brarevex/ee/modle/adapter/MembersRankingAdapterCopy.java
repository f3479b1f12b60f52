package com.brarevex.ee.modle.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.brarevex.ee.modle.bean.MembersRecord;
import com.brarevex.ee.ui.activity.MembersRankingActivityPreCopy;
import com.brarevex.ee.utils.debug.DebugUtil;

/**
 * The members list of the subordinates screen: the same rows as MembersRankingAdapter, but a tap
 * opens the member's subordinates in that screen, with the member as the superior shown on top.
 */
public class MembersRankingAdapterCopy extends MembersRankingAdapter {

    public MembersRankingAdapterCopy(Activity activity, int userId, String enterpriseId) {
        super(activity, userId, enterpriseId);
    }

    /**
     * The screen's own superior row does not open itself again.
     */
    @Override
    protected void onMemberClick(MembersRecord.ObjectBean bean, View view) {
        if (bean.userId == userId) {
            return;
        }
        if (bean.subordinatesCount <= 0) {
            DebugUtil.toast("暂无下属");
            return;
        }
        Intent intent = new Intent(activity, MembersRankingActivityPreCopy.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("userId", "" + bean.userId);
        intent.putExtra("userName", "" + bean.userName);
        intent.putExtra("bean", bean);
        activity.startActivity(intent);
    }
}
