/*
 * Shows one media entry from a UrlBean, either as a zoomable image or as a video, choosing by
 * GlideUtil.isPic on its url. init copies the bean's fields out of the arguments, and initView
 * then shows one of the two views and hides the other. For an image backed by a local file, the
 * edit button opens ImageEditActivity with the bean's hascode, index and file path, then finishes
 * the host activity. Pause, resume and destroy are passed on to the shared VideoPlayerManager
 * instance.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import chuangyuan.ycj.videolibrary.video.VideoPlayerManager;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import uk.co.senab.photoview.PhotoView;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.ui.activity.ImageEditActivity;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;

public class PlayerFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "PlayerFragment";
    private int index;
    private int type;
    private String url;
    private int localHascode;
    private int localindex;
    private String localFilePath;

    @ViewInject(id = R.id.exo_play_context_id)
    private VideoPlayerView playerView;
    @ViewInject(id = R.id.photoview)
    private PhotoView photoview;
    @ViewInject(id = R.id.ll_edit, needClick = true)
    private LinearLayout ll_edit;

    private boolean isPic() {
        return GlideUtil.isPic(url);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.player_fragment;
    }

    /**
     * The bean travels as a Parcelable and is unpacked in init.
     */
    public static PlayerFragment getInstance(UrlBean bean, int index) {
        PlayerFragment playerFragment = new PlayerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        bundle.putParcelable("bean", bean);
        Log.d("MediaPlay:", "地址：" + bean.url);
        playerFragment.setArguments(bundle);

        return playerFragment;
    }

    @Override
    public void init() {
        Bundle arguments = getArguments();

        if (arguments != null) {
            index = arguments.getInt("index");
            UrlBean bean = arguments.getParcelable("bean");
            if (bean != null) {
                this.type = bean.type;
                this.url = bean.url;
                localHascode = bean.hascode;
                localindex = bean.index;
                localFilePath = bean.filePath;
            }
        }
        // Runs after the bean is read, so url is already set. When GlideUtil flags the address, a
        // fixed base address is put in front of it, and isPic and the loaders then see the longer
        // url.
        if (GlideUtil.isNetPicNeedHeader(url)) {
            url = "https://media.example/" + url;
        }
    }

    @Override
    public void initView() {
        if (isPic()) {
            photoview.setVisibility(View.VISIBLE);
            playerView.setVisibility(View.GONE);
            GlideUtil.loadPic(getActivity(),url,-1,photoview);
            // The edit button is shown only for images with a local file path, because the editor
            // is handed that path.
            if(!TextUtils.isEmpty(localFilePath)){
                ll_edit.setVisibility(View.VISIBLE);
            }
        } else {
            photoview.setVisibility(View.GONE);
            playerView.setVisibility(View.VISIBLE);
            showVideo();
        }
    }

    @Override
    public void onClick(View v) {
       switch (v.getId()){
           case R.id.ll_edit:
               Intent intent = new Intent();
               intent.setClass(getContext(), ImageEditActivity.class);
               intent.putExtra("hashCode",localHascode);
               intent.putExtra("index",localindex);
               intent.putExtra("filepath",localFilePath);
               getActivity().startActivity(intent);
               // Finishing the host after starting the editor removes this viewer from the back
               // stack.
               getActivity().finish();
               break;
       }
    }

    private void showVideo() {
        playerView.setShowBack(false);
        playerView.setTitle("");
        playerView.setWGh(false);
        // The builder binds url to playerView and turns off seek-bar dragging. The preview image
        // is then filled with a frame taken from the same url.
        new VideoPlayerManager.Builder(0, playerView)
                .setPlayUri(url)
                .create()
                .setSeekBarSeek(false);
        GlideUtil.loadVideoFrame(getActivity(), url, -1, playerView.getPreviewImage());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoPlayerManager.getInstance().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlayerManager.getInstance().onPause(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoPlayerManager.getInstance().onResume();
    }
}
