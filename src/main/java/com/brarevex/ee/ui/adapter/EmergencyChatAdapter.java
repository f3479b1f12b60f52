/*
 * Binds each message of an emergency alarm into one reused row. The header texts are set first. A
 * switch on actType then decides whether the content text or the image view shows and what a tap
 * does. Media keys are joined onto MEDIA_HOST before Glide loads them or PlayerVoiceUtil plays
 * them. The photo viewer and video player get only the bare key under "content".
 */
package com.brarevex.ee.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.MessageListBean;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.ui.activity.message.VideoPlayActivity;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * Messages of an emergency alarm: sender, department, time and the content. actType tells what the
 * content is: 1 text, 2 a video key, 3 a voice key, 4 a picture key. Pictures and video frames are
 * loaded from the media host; tapping them opens the viewer or player, tapping a voice plays it.
 */
public class EmergencyChatAdapter extends BaseQuickAdapter<MessageListBean, EmergencyChatAdapter.MyViewHolder> {

    /**
     * Prefix joined in front of each relative media key, so a key "a/b.jpg" is loaded from this
     * host plus "a/b.jpg". The activities opened on a tap receive only the key.
     */
    private static final String MEDIA_HOST = "https://media.example/";

    /**
     * Context given by the caller, used both for Glide requests and for starting the viewer and
     * player activities.
     */
    private final Context context;

    public EmergencyChatAdapter(Context context) {
        // Uses the adapter_emergency_chat row layout; the messages themselves are set later
        // through the base adapter.
        super(R.layout.adapter_emergency_chat);
        this.context = context;
    }

    @Override
    protected void convert(MyViewHolder helper, MessageListBean item) {
        helper.tv_name.setText(StringUtil.empty(item.getUserName()));
        helper.tv_org_name.setText(StringUtil.empty(item.getOrgName()));
        helper.tv_time.setText(StringUtil.empty(item.getCreateTime()));
        // Captured by the click lambdas below, so each tap uses the key of the item that was bound
        // when the listener was set.
        String content = StringUtil.empty(item.getContent());
        // Views are reused, so every branch sets both the text and the picture visibility.
        switch (item.getActType()) {
            // Video: the key is loaded into the image view as its frame, and a tap on it opens the
            // player.
            case 2:
                helper.tv_content.setVisibility(View.GONE);
                helper.iv_content.setVisibility(View.VISIBLE);
                Glide.with(context).load(MEDIA_HOST + content).into(helper.iv_content);
                helper.iv_content.setOnClickListener(v -> openVideoPlay(content, v));
                break;
            // Voice: only a tap-to-play label shows, and the audio is fetched from the host when
            // the label is tapped.
            case 3:
                helper.iv_content.setVisibility(View.GONE);
                helper.tv_content.setVisibility(View.VISIBLE);
                helper.tv_content.setText("[语音] 点击播放");
                helper.tv_content.setOnClickListener(v -> PlayerVoiceUtil.playeVoiceNet(MEDIA_HOST + content));
                break;
            case 4:
                helper.tv_content.setVisibility(View.GONE);
                helper.iv_content.setVisibility(View.VISIBLE);
                Glide.with(context).load(MEDIA_HOST + content).into(helper.iv_content);
                helper.iv_content.setOnClickListener(v -> openPhotoView(content, v));
                break;
            // Text, and also any actType other than 2, 3 or 4. The listener is cleared so that a
            // reused row which last held a voice does not still play it.
            default:
                helper.iv_content.setVisibility(View.GONE);
                helper.tv_content.setVisibility(View.VISIBLE);
                helper.tv_content.setText(content);
                helper.tv_content.setOnClickListener(null);
                break;
        }
    }

    /**
     * Passes the relative key under "content", as the chat room does.
     */
    private void openPhotoView(String content, View view) {
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    /**
     * Same as openPhotoView, but starts the video player with the key.
     */
    private void openVideoPlay(String content, View view) {
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.tv_org_name)
        TextView tv_org_name;
        @ViewInject(id = R.id.tv_time)
        TextView tv_time;
        @ViewInject(id = R.id.tv_content)
        TextView tv_content;
        @ViewInject(id = R.id.iv_content)
        ImageView iv_content;

        public MyViewHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view; convert relies on them being set
            // before it runs.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
