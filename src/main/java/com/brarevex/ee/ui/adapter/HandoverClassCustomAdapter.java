/*
 * Lists handover checklist items; each row shows the item name, its content, a handed-over
 * checkbox state, a network video preview and an optional voice note. A video tap opens a gallery
 * preview through the hosting activity. A voice tap plays the note through the static player in
 * PlayerVoiceUtil and animates the speaker icon until playback ends. Checkbox taps are passed on
 * to the adapter's child-click listener.
 */
package com.brarevex.ee.ui.adapter;

import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.HandoverClassItemBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class HandoverClassCustomAdapter extends BaseQuickAdapter<HandoverClassItemBean, HandoverClassCustomAdapter.MyViewHolder> {
    /**
     * The hosting activity, used as the context for the video layout and for the gallery preview.
     */
    private BaseActivity baseActivity;

    public HandoverClassCustomAdapter(BaseActivity baseActivity) {
        super(R.layout.data_handover_class_custon_layout);
        this.baseActivity = baseActivity;
    }

    @Override
    protected void convert(MyViewHolder holder, HandoverClassItemBean item) {
        holder.tv_item.setText(StringUtil.empty(item.getItem()));
        String voiceUrl = StringUtil.empty(item.getVoiceUrl());
        // Rows without a voice URL hide the play control completely.
        holder.ll_audio_play.setVisibility(TextUtils.isEmpty(voiceUrl) ? View.GONE : View.VISIBLE);
        String videoUrl = StringUtil.empty(item.getVideoUrl());
        // The callback receives the tapped video's URL and opens it in the gallery, anchored on
        // this row's video layout.
        holder.img_video.setNetData(baseActivity, "交接视频", videoUrl, localMedia -> {
            openGallery(holder,localMedia);
        });
        holder.tv_content.setText(StringUtil.dealEmptyString(item.getContent()));
        // The checkbox shows as selected only when isHand equals 1.
        holder.iv_sel.setSelected(item.getIsHand() == 1);
        holder.ll_audio_play.setOnClickListener(v -> playVoiceAudio(holder, voiceUrl, v));

        // Registers the checkbox with the base adapter, so its taps reach the item-child click
        // listener set on the adapter rather than being handled here.
        holder.addOnClickListener(R.id.iv_sel);
        int position = holder.getAdapterPosition();
    }

    //视频预览
    private void openGallery(MyViewHolder holder, String url) {
        GalleryUtil.toGallery(baseActivity, url, holder.img_video);
    }

    /**
     * 播放音频
     */
    private void playVoiceAudio(MyViewHolder holder, String voiceUrl, View paramView) {
        // The animated speaker drawable is set first, so getDrawable returns something that can be
        // cast to Animatable and started.
        holder.iv_audio_play.setImageResource(R.drawable.rc_an_voice_receive_white);
        Animatable animatable = (Animatable) holder.iv_audio_play.getDrawable();
        animatable.start();
        // The stored voice URL is relative, so it is appended to a fixed CDN base before playback.
        PlayerVoiceUtil.playeVoiceNet("https://cdn.example/" + voiceUrl);
        // The player is a static field that exists only once a play call has created it; this
        // row's listener is attached to it.
        if (PlayerVoiceUtil.player != null) {
            PlayerVoiceUtil.player.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
                    // State 4 is the player's ended state, as the inline note marks; the static
                    // voice icon then replaces the animation.
                    if (playbackState == 4) {//结束
                        holder.iv_audio_play.setImageResource(R.drawable.voice_white);
                    }
                }
            });
        }
    }


    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.ll_audio_play)
        LinearLayout ll_audio_play;
        @ViewInject(id = R.id.tv_item)
        TextView tv_item;
        @ViewInject(id = R.id.img_video)
        ImgVideoLayout img_video;
        @ViewInject(id = R.id.iv_audio_play)
        ImageView iv_audio_play;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.iv_sel)
        ImageView iv_sel;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

}
