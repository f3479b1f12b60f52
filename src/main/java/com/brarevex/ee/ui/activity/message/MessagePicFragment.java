/*
 * Shows one image full-size from a message, as a page in a pager of previews. newInstance stores
 * the position and the media key in the fragment's arguments, and init reads them back. It builds
 * the URL by adding the key to a fixed host prefix and loads it into the ImageView with Glide.
 */
package com.brarevex.ee.ui.activity.message;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.utils.inject.ViewInject;

public class MessagePicFragment extends BaseFragment {

    public static final String TAG = MessagePicFragment.class.getSimpleName();
    @ViewInject(id = R.id.pic_iv)
    private ImageView pic_iv;

    private int position;
    private String url;

    public static MessagePicFragment newInstance(int position, String url) {
        MessagePicFragment fragment = new MessagePicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void init() {
        position = getArguments().getInt("position");
        // The argument holds only the upload key, so the host prefix is added here before loading.
        url = "https://qiniu.media.example/" + getArguments().getString("url");
        Glide.with(getActivity()).load(url).into(pic_iv);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.message_pic_fragment;
    }
}
