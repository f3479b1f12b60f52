package com.brarevex.ee.ui.adapter;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

/**
 * Grid cells of monitoring cameras. Each item is the address of a web player page; the cell
 * plays it in a web view under the camera name taken from the page's "vname" parameter.
 */
public class HuiLongVideoAdapter extends BaseQuickAdapter<String, HuiLongVideoAdapter.MyViewHolder> {

    public HuiLongVideoAdapter() {
        super(R.layout.adapter_hui_long_video);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void convert(MyViewHolder helper, String item) {
        helper.tv_name.setText(getVideoName(item));
        helper.tv_name.setSelected(true);
        WebSettings settings = helper.web_view.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Pages stay inside the cell instead of opening a browser.
        helper.web_view.setWebViewClient(new WebViewClient());
        // A reused cell reloads only when it now shows another camera.
        if (!item.equals(helper.web_view.getTag())) {
            helper.web_view.setTag(item);
            helper.web_view.loadUrl(item);
        }
    }

    /**
     * The "vname" parameter of the page address, which sits after the "#" part; empty when
     * missing.
     */
    private String getVideoName(String url) {
        try {
            int index = url.indexOf('?');
            if (index < 0) {
                return "";
            }
            Uri uri = Uri.parse("http://host/" + url.substring(index));
            return StringUtil.empty(uri.getQueryParameter("vname"));
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public class MyViewHolder extends BaseViewHolder {
        @ViewInject(id = R.id.tv_name)
        TextView tv_name;
        @ViewInject(id = R.id.web_view)
        WebView web_view;

        public MyViewHolder(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
        }
    }
}
