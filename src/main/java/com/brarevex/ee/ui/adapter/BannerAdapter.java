/*
 * Pages through banner images in a ViewPager that appears endless: getCount reports
 * Integer.MAX_VALUE, and each page maps its position onto the banner list by modulo. The
 * constructor collects the URLs of the non-null banners once. Tapping a banner notifies the
 * optional listener and then opens GalleryActivity on that URL list at the matching image. The
 * banner list must be non-empty, since instantiateItem divides by its size.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.BannerBean;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<BannerBean> mBeans;
    private final Activity mActivity;
    private ClickCallBackListener mListener;
    private final ArrayList<UrlBean> mUrlBeans;

    public BannerAdapter(Context context, Activity activity, List<BannerBean> beans) {
        mContext = context;
        mBeans = beans;
        mActivity = activity;
        mUrlBeans = new ArrayList<>();
        getUrlBean();
    }

    private void onBannerClick(int index, BannerBean bean, View v) {
        if(mListener != null){
            mListener.clickBanner(index,bean);
        }

        // mUrlBeans skips null banners, so the gallery index counts only the non-null entries
        // before the tapped one. Example: with banners [A, null, C], tapping C at index 2 gives
        // urlIndex 1, which is C in [A, C].
        int urlIndex = 0;
        for (int i = 0; i < index; i++) {
            if (mBeans.get(i) != null) {
                urlIndex++;
            }
        }
        GalleryActivity.start(mContext,mUrlBeans,urlIndex);
    }

    private void getUrlBean() {
        for (BannerBean bean : mBeans){
            if(bean != null){
                UrlBean urlZp = new UrlBean(1,bean.getImgUrl(),"");
                mUrlBeans.add(urlZp);
            }
        }
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Example: with 3 banners, pager positions 0, 3 and 6 all show banner 0, and position 7
        // shows banner 1.
        int positionP = position % mBeans.size();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_banner, container,
                false);
        ImageView imageView = view.findViewById(R.id.iv_banner);
        BannerBean bean = mBeans.get(positionP);
        if(bean != null){
            String url = bean.getImgUrl();
            // For a null banner or an empty URL, no image load is started, so the inflated view
            // keeps its layout default.
            if(!TextUtils.isEmpty(url)) {
                GlideUtil.loadPic(mActivity, url, R.drawable.ic_photo_holder, imageView);
            }
        }

        container.addView(view);
        // The click passes positionP, the index into the banner list, not the raw pager position.
        imageView.setOnClickListener(v -> onBannerClick(positionP,bean,v));
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    public void setOnClickCallBackListener(ClickCallBackListener listener){
        this.mListener = listener;
    }

    public interface ClickCallBackListener{
        void clickBanner(int position,BannerBean bean);
    }
}
