/*
 * Binds each emergency alarm entry to a list row, showing an icon picked from its state and level,
 * its time, a level label, the reporter and department sections, and a tap target that plays the
 * entry's audio. MyViewHolder fills its annotated view fields when it is built, and convert reads
 * those fields for every item. A tap on the audio area starts an animated icon, asks
 * PlayerVoiceUtil to play the clip, and then hooks a listener onto the shared player that puts
 * back the still icon when playback ends.
 */
package com.brarevex.ee.ui.adapter;

import android.graphics.drawable.Animatable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.EmergencyAlarmBean;
import com.brarevex.ee.utils.LevelChangeUtils;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class EmergencyAlarmAdapter extends BaseQuickAdapter<EmergencyAlarmBean.ObjectBean.ListBean, EmergencyAlarmAdapter.MyViewHolder> {
    public EmergencyAlarmAdapter() {
        // The base adapter inflates this row layout for each item.
        super(R.layout.adapter_emergency_alarm);
    }

    @Override
    protected void convert(final MyViewHolder helper, final EmergencyAlarmBean.ObjectBean.ListBean item) {

        // State -1 wins over level, so state -1 with level 2 still gets the over icon; any other
        // state with a level outside 1 to 3 sets no background, and the row keeps whatever the
        // view already had.
        if (item.getState() == -1) helper.iv_type.setBackgroundResource(R.mipmap.emergency_ic_over);
        else if (item.getLevel() == 1) helper.iv_type.setBackgroundResource(R.mipmap.emergency_one);
        else if (item.getLevel() == 2) helper.iv_type.setBackgroundResource(R.mipmap.emergency_two);
        else if (item.getLevel() == 3) helper.iv_type.setBackgroundResource(R.mipmap.emergency_three);

        // Level 1 rows show the level section and hide reporter and department; every other level
        // does the reverse.
        if (item.getLevel() == 1) {
            helper.ll_level.setVisibility(View.VISIBLE);
            helper.ll_report.setVisibility(View.GONE);
            helper.ll_department.setVisibility(View.GONE);
        } else {
            helper.ll_level.setVisibility(View.GONE);
            helper.ll_report.setVisibility(View.VISIBLE);
            helper.ll_department.setVisibility(View.VISIBLE);
        }
        helper.tv_time.setText(StringUtil.empty(item.getCreateTime()));
        helper.tv_type.setText(LevelChangeUtils.LevelSting(item.getLevel()));
        // The reporter line joins the organisation name and the user name with a hyphen.
        helper.tv_report_name.setText(StringUtil.empty(item.getOrgName()) + "-" + StringUtil.empty(item.getUserName()));
        helper.tv_department_name.setText(StringUtil.empty(item.getEgyOrgName()));
        helper.ll_audio_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animatable drawable must be set before the cast below, which throws
                // ClassCastException if the resource is not Animatable.
                helper.iv_audio_play.setImageResource(R.drawable.rc_an_voice_receive_black);
                ((Animatable) helper.iv_audio_play.getDrawable()).start();
                PlayerVoiceUtil.playeVoiceNet("https://media.example/" + StringUtil.empty(item.getAttr()));
                // The shared player is read after the play call, so the end listener is only
                // attached when that call has left a player in place.
                if (PlayerVoiceUtil.player != null) {
                    PlayerVoiceUtil.player.addAnalyticsListener(new AnalyticsListener() {
                        @Override
                        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
                            //播放完成，重置图片
                            if (playbackState == Player.STATE_ENDED) {
                                // Only STATE_ENDED swaps the icon back; other playback states
                                // leave the animation running.
                                helper.iv_audio_play.setImageResource(R.drawable.voice_black);
                            }
                        }
                    });
                }
            }
        });
        // Registers the reporter name so taps on it reach the adapter's child click listener.
        helper.addOnClickListener(R.id.tv_report_name);
        helper.getAdapterPosition();
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.iv_type)
        ImageView iv_type;

        @ViewInject(id = R.id.tv_time)
        TextView tv_time;

        @ViewInject(id = R.id.tv_type)
        TextView tv_type;

        @ViewInject(id = R.id.tv_level)
        TextView tv_level;

        @ViewInject(id = R.id.tv_report_name)
        TextView tv_report_name;

        @ViewInject(id = R.id.tv_department_name)
        TextView tv_department_name;

        @ViewInject(id = R.id.ll_report)
        LinearLayout ll_report;

        @ViewInject(id = R.id.ll_level)
        LinearLayout ll_level;

        @ViewInject(id = R.id.ll_department)
        LinearLayout ll_department;

        @ViewInject(id = R.id.ll_audio_play)
        LinearLayout ll_audio_play;

        @ViewInject(id = R.id.iv_audio_play)
        ImageView iv_audio_play;

        public MyViewHolder(View view) {
            super(view);
            // The annotated fields stay null until injection fills them from this row view by
            // their ids.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }


}
