/*
 * Renders a chat conversation in a RecyclerView, picking a row layout from each AnyItem's numeric
 * type: my and the other party's text, voice, picture and video messages, plus a no-data row and a
 * footer. onCreateViewHolder and onBindViewHolder use the same codes, so for codes 0 to 7 a holder
 * built for a code is cast back to its matching class during binding. Bound rows read sender and
 * content from the item's MessageBean.ObjectBean. Media content is appended to a fixed base URL
 * and then loaded with Glide or played through PlayerVoiceUtil. Taps on my media open viewer
 * activities directly, while taps on the other party's media go to the RootClick callback with the
 * row position.
 */
package com.brarevex.ee.ui.activity.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.ui.activity.message.PhotoViewActivity;
import com.brarevex.ee.ui.activity.message.VideoPlayActivity;
import com.brarevex.ee.ui.activity.message.bean.MessageBean;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Used for Glide requests and for starting the photo and video activities, so it must be able
     * to start activities.
     */
    private Context context;
    /**
     * The empty list is replaced by the constructor argument, which may be null; getItemCount
     * treats null as zero rows.
     */
    private List<AnyItem> list = new ArrayList<>();

    /**
     * Receives the row position when the other party's picture or video is tapped.
     */
    private RootClick click;

    /**
     * The list reference is stored, not copied, so later changes to the caller's list show after a
     * notify call.
     */
    public ChatRoomAdapter(Context context, List<AnyItem> list, RootClick click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    /**
     * Implemented by the owner to handle taps on the other party's media; the int is the adapter
     * position.
     */
    public interface RootClick{
        void click(int i);
    }


    /**
     * 我的文字消息
     */
    class MyTextViewHolder extends RecyclerView.ViewHolder {
            @ViewInject(id = R.id.my_name_tv)
            TextView my_name_tv;
            @ViewInject(id = R.id.my_word_tv)
            TextView my_word_tv;
            @ViewInject(id = R.id.my_head_iv)
            ImageView my_head_iv;

        public MyTextViewHolder(View view) {
            super(view);
            // Rows are inflated with a null parent, so their root has no layout params; these make
            // each row span the full width and wrap its height.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Fills the @ViewInject fields from the view by id, so the holder's views are ready
            // before onBindViewHolder uses them.
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }




    /**
     * 对方的文字消息
     */
    class OtherTextViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.other_name_tv)
        TextView other_name_tv;
        @ViewInject(id = R.id.other_word_tv)
        TextView other_word_tv;
        @ViewInject(id = R.id.other_head_iv)
        ImageView other_head_iv;

        public OtherTextViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * 我的语音消息
     */
    class MyVoiceViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.my_name_tv)
        TextView my_name_tv;
        @ViewInject(id = R.id.iv_audio_play)
        ImageView iv_audio_play;
        @ViewInject(id = R.id.my_head_iv)
        ImageView my_head_iv;
        @ViewInject(id = R.id.ll_audio_play)
        LinearLayout ll_audio_play;

        public MyVoiceViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * 对方的语音消息
     */
    class OtherVoiceViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.other_name_tv)
        TextView other_name_tv;
        @ViewInject(id = R.id.iv_audio_play)
        ImageView iv_audio_play;
        @ViewInject(id = R.id.ll_audio_play)
        LinearLayout ll_audio_play;

        public OtherVoiceViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * 我的图片消息
     */
    class MyPicViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.my_name_tv)
        TextView my_name_tv;
        @ViewInject(id = R.id.my_pic_iv)
        ImageView my_pic_iv;
        @ViewInject(id = R.id.my_head_iv)
        ImageView my_head_iv;

        public MyPicViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * 对方的图片消息
     */
    class OtherPicViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.other_name_tv)
        TextView other_name_tv;
        @ViewInject(id = R.id.other_pic_iv)
        ImageView other_pic_iv;
        @ViewInject(id = R.id.other_head_iv)
        ImageView other_head_iv;

        public OtherPicViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * 我的视频
     */
    class MyVideoViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.my_name_tv)
        TextView my_name_tv;
        @ViewInject(id = R.id.my_video_iv)
        ImageView my_video_iv;
        @ViewInject(id = R.id.my_head_iv)
        ImageView my_head_iv;

        public MyVideoViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * 对方的视频消息
     */
    class OtherVideoViewHolder extends RecyclerView.ViewHolder {

        @ViewInject(id = R.id.other_name_tv)
        TextView other_name_tv;
        @ViewInject(id = R.id.other_video_iv)
        ImageView other_video_iv;
        @ViewInject(id = R.id.other_head_iv)
        ImageView other_head_iv;

        public OtherVideoViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    /**
     * Holds the type 8 row, which has no injected fields and is never bound with data.
     */
    class NoDataViewHolder extends RecyclerView.ViewHolder {

        public NoDataViewHolder(View view) {
            super(view);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and onBindViewHolder are not called on
        // it.
        return list != null ? list.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on the item selects both the layout in onCreateViewHolder and the branch
        // in onBindViewHolder; codes 0–3 are my messages, 4–7 the other party's, 8 is no-data.
        return list.get(position).type;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every case from 0 to 7 casts the item's object to MessageBean.ObjectBean, so items of
        // those types must carry that bean.
        final AnyItem anyItem = list.get(position);
        switch (getItemViewType(position)) {
            case 0:
                MyTextViewHolder myTextViewHolder = (MyTextViewHolder) holder;

                MessageBean.ObjectBean myTextBean = (MessageBean.ObjectBean) anyItem.object;
                // A null or empty sender shows an empty string, through the fallback in setText.
                setText(myTextViewHolder.my_name_tv, myTextBean.getSender(), "");
                setText(myTextViewHolder.my_word_tv, myTextBean.getContent(), "");
                break;
            case 1:
                MyVoiceViewHolder myVoiceViewHolder = (MyVoiceViewHolder) holder;

                final MessageBean.ObjectBean myVoiceBean = (MessageBean.ObjectBean) anyItem.object;
                setText(myVoiceViewHolder.my_name_tv, myVoiceBean.getSender(), "");

                // The listener is set on every bind, so a recycled holder plays the voice of the
                // row it now shows and not of an earlier one.
                myVoiceViewHolder.ll_audio_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playMyVoice(myVoiceViewHolder,myVoiceBean,v);
                    }
                });
                break;
            case 2:
                MyPicViewHolder myPicViewHolder = (MyPicViewHolder) holder;

                final MessageBean.ObjectBean myPicBean = (MessageBean.ObjectBean) anyItem.object;
                setText(myPicViewHolder.my_name_tv, myPicBean.getSender(), "");

                // The stored content is appended to the base URL to form the image address; the
                // tap handler below passes the raw content, not this URL.
                Glide.with(context).load("https://media.example/"+myPicBean.getContent()).into(myPicViewHolder.my_pic_iv);
                // The bean is captured by the listener, so the tap opens the message bound at this
                // moment.
                myPicViewHolder.my_pic_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openPhotoView(myPicBean,v);
                    }
                });

                break;
            case 3:
                MyVideoViewHolder myVideoViewHolder = (MyVideoViewHolder) holder;
                final MessageBean.ObjectBean myVideoBean = (MessageBean.ObjectBean) anyItem.object;
                setText(myVideoViewHolder.my_name_tv, myVideoBean.getSender(), "");
                // The content is loaded into the thumbnail view with Glide, the same way as for
                // pictures.
                Glide.with(context).load("https://media.example/"+myVideoBean.getContent()).into(myVideoViewHolder.my_video_iv);

                myVideoViewHolder.my_video_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openVideoPlay(myVideoBean,v);
                    }
                });
                break;

            case 4:
                OtherTextViewHolder otherTextViewHolder = (OtherTextViewHolder) holder;

                MessageBean.ObjectBean otherTextBean = (MessageBean.ObjectBean) anyItem.object;
                setText(otherTextViewHolder.other_name_tv, otherTextBean.getSender(), "");

                setText(otherTextViewHolder.other_word_tv, otherTextBean.getContent(), "");
                break;
            case 5:
                OtherVoiceViewHolder otherVoiceViewHolder = (OtherVoiceViewHolder) holder;

                final MessageBean.ObjectBean otherVoiceBean = (MessageBean.ObjectBean) anyItem.object;
                setText(otherVoiceViewHolder.other_name_tv, otherVoiceBean.getSender(), "");

                // Same flow as my voice row, but using the received-side animation and icon.
                otherVoiceViewHolder.ll_audio_play.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playOtherVoice(otherVoiceViewHolder,otherVoiceBean,v);
                    }
                });

                break;
            case 6:
                OtherPicViewHolder otherPicViewHolder = (OtherPicViewHolder) holder;

                final MessageBean.ObjectBean otherPicBean = (MessageBean.ObjectBean) anyItem.object;
                setText(otherPicViewHolder.other_name_tv, otherPicBean.getSender(), "");
                Glide.with(context).load("https://media.example/"+otherPicBean.getContent()).into(otherPicViewHolder.other_pic_iv);
                otherPicViewHolder.other_pic_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is captured at bind time and passed as is to the RootClick
                        // callback.
                        onOtherPicClick(position,v);
                    }
                });
                break;
            case 7:
                OtherVideoViewHolder otherVideoViewHolder = (OtherVideoViewHolder) holder;
                final MessageBean.ObjectBean otherVideoBean = (MessageBean.ObjectBean) anyItem.object;
                setText(otherVideoViewHolder.other_name_tv, otherVideoBean.getSender(), "");
                Glide.with(context).load("https://media.example/"+otherVideoBean.getContent()).into(otherVideoViewHolder.other_video_iv);

                otherVideoViewHolder.other_video_iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Handled like the other party's picture: only the position goes to the
                        // callback.
                        onOtherVideoClick(position,v);
                    }
                });

                break;
            // Type 8 and any other code bind nothing, so those rows keep their inflated layout
            // unchanged.
            default:
                break;

        }
    }

    /**
     * 播放我的语音
     */
    private  void playMyVoice(MyVoiceViewHolder impl,MessageBean.ObjectBean myVoiceBean,View view){
        // The animated drawable is set first so getDrawable returns it; the cast needs this
        // resource to be Animatable, or a ClassCastException is thrown.
        impl.iv_audio_play.setImageResource(R.drawable.rc_an_voice_sent);
        Animatable animatable = (Animatable) impl.iv_audio_play.getDrawable();
        animatable.start();

        // Starts network playback of content appended to the base URL; the player is read
        // afterwards because it may still be null.
        PlayerVoiceUtil.playeVoiceNet("https://media.example/"+myVoiceBean.getContent());
        if(PlayerVoiceUtil.player != null){
            // A new listener is added on each tap; it watches for state 4, ExoPlayer's ended
            // state, and only then replaces the animation with the static sent icon.
            PlayerVoiceUtil.player.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                    // 播放结束后恢复静态图标
                    if (playbackState==4){
                        impl.iv_audio_play.setImageResource(R.drawable.rc_ic_voice_sent);
                    }
                }
            });
        }
    }

    /**
     * 播放对方的语音
     */
    private  void playOtherVoice(OtherVoiceViewHolder impl,MessageBean.ObjectBean otherVoiceBean,View view){
        // Mirrors playMyVoice with the received-side drawables, so the icon animates until
        // playback reaches the ended state.
        impl.iv_audio_play.setImageResource(R.drawable.rc_an_voice_receive);
        Animatable animatable = (Animatable) impl.iv_audio_play.getDrawable();
        animatable.start();

        PlayerVoiceUtil.playeVoiceNet("https://media.example/"+otherVoiceBean.getContent());
        if(PlayerVoiceUtil.player != null){
            PlayerVoiceUtil.player.addAnalyticsListener(new AnalyticsListener() {
                @Override
                public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
                    // 播放结束后恢复静态图标
                    if (playbackState==4){
                        impl.iv_audio_play.setImageResource(R.drawable.rc_ic_voice_receive);
                    }
                }
            });
        }
    }

    /**
     * 打开大图
     */
    private void openPhotoView(MessageBean.ObjectBean myVideoBean,View view){
        // Passes the raw content under the "content" extra; PhotoViewActivity gets no base URL
        // from here.
        Intent intent = new Intent(context, PhotoViewActivity.class);
        intent.putExtra("content", myVideoBean.getContent());
        context.startActivity(intent);
    }

    /**
     * 播放视频
     */
    private void  openVideoPlay(MessageBean.ObjectBean anyItem,View view){
        // Passes the raw content under the same "content" key as the photo viewer.
        Intent intent = new Intent(context, VideoPlayActivity.class);
        intent.putExtra("content", anyItem.getContent());
        context.startActivity(intent);
    }

    /**
     * 对方的大图
     */
    private void onOtherPicClick(int position,View view) {
        // Leaves handling to the owner, which receives only the position, not the bean.
        click.click(position);
    }

    /**
     * 对方的视频
     */
    private void onOtherVideoClick(int position,View view) {
        // Same callback as the picture tap, so the owner tells the two apart by the item at that
        // position.
        click.click(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every switch branch assigns a holder, so null is never returned.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                // The layout is inflated with a null parent, which is why each holder's
                // constructor sets its own layout params.
                viewHolder = new MyTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_word_item, null));
                break;
            case 1:
                viewHolder = new MyVoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_voice_item,null));
                break;
            case 2:
                viewHolder = new MyPicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_pic_item,null));
                break;
            case 3:
                viewHolder = new MyVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_my_video_item,null));
                break;
            case 4:
                viewHolder = new OtherTextViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_other_word_item,null));
                break;
            case 5:
                viewHolder = new OtherVoiceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_other_voice_item,null));
                break;
            case 6:
                viewHolder = new OtherPicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_other_pic_item,null));
                break;
            case 7:
                viewHolder = new OtherVideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_other_video_item,null));
                break;

            case 8:
                // Type 8 shows the no-data layout, which onBindViewHolder leaves as inflated.
                viewHolder = new NoDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null));
                break;
            default:
                // Any code outside 0–8 gets the footer layout wrapped in a MyPicViewHolder;
                // binding skips these codes through the default branch, so that holder's fields
                // are never read.
                viewHolder = new MyPicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null));
                break;
        }

        return viewHolder;
    }

    /**
     * Shows subName unless it is null or empty, in which case badContent is shown; for example a
     * null sender with "" as badContent clears the view.
     */
    protected void setText(TextView tv, String subName, String badContent) {
        if (TextUtils.isEmpty(subName)) {
            tv.setText(badContent);
        } else {
            tv.setText(subName);
        }
    }

    /**
     * Replaces the stored reference and redraws every row; passing null leaves the list with zero
     * rows.
     */
    public void setList(List<AnyItem> list){
        this.list = list;
        notifyDataSetChanged();
    }
}
