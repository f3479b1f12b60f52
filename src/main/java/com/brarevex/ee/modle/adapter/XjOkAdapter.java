/*
 * Feeds a ListView with inspection rows built from four parallel lists handed over in setData.
 * Each row shows its 1-based number, the content text (red when the result title signals a risk),
 * the first available photo or a check icon, and an optional description. Taps on the check icon
 * or the row call back into XjOkActivity.toDetail with the row position. Tapping a photo opens it
 * for preview.
 */
package com.brarevex.ee.modle.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.XjOkActivity;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class XjOkAdapter extends BaseAdapter {

    private XjOkActivity activity;

    /**
     * The four lists are indexed by the same position. The count comes from contentList alone, so
     * the other three lists must hold at least as many entries.
     */
    private List<String> contentList;
    private List<String> resultContentList;
    private List<List<String>> resultPhotoList;
    private List<String> resultTitleList;

    private void previewOnePic(String url, View view) {
        GalleryUtil.toOnePic(activity, url);
    }

    private void onRiskIconClick(int position, View view) {
        toDetail(position);
    }

    private void onRootClick(int position, View view) {
        toDetail(position);
    }

  public XjOkAdapter(XjOkActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getCount() {
    // Before setData is called the count is 0, so getView is never asked for rows while the lists
    // are still null.
    return contentList != null ? contentList.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    // Rows are looked up by position in the parallel lists, so getItem and getItemId return fixed
    // values.
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    VH vh;
    // The holder is created once per inflated view and stored in its tag, so recycled views skip
    // the annotation lookup.
    if(convertView == null){
      convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.risk_item, null);
        vh = new VH(convertView);
        convertView.setTag(vh);
    }else{
        vh = (VH)convertView.getTag();
    }
    // The displayed number is the position plus one, so the first row shows "1".
    vh.tv_num.setText(String.valueOf(position +1));

    //  上面的内容
    if(!TextUtils.isEmpty(contentList.get(position))){
      vh.tv_risk.setText(contentList.get(position));
    }else{
      vh.tv_risk.setText("");
    }
    vh.tv_risk.setBackground(null);//边框

    // 区分有无危险
    String resultTitle = resultTitleList.get(position);
    // A title that is empty, or that contains "无" anywhere, counts as no risk and keeps the dark
    // text. Any other non-empty title turns the text red.
    boolean hasRisk = !TextUtils.isEmpty(resultTitle) && !resultTitle.contains("无");
    vh.tv_risk.setTextColor(parent.getContext().getResources().getColor(
            hasRisk ? R.color.cl_red :
                    R.color.cl_101010
    ));

    // Each entry of resultPhotoList must be non-null, because getOnePhoto iterates over it
    // directly.
    String photoUrl = getOnePhoto(resultPhotoList.get(position));

    //  有图片则显示图片
    if (!TextUtils.isEmpty(photoUrl)) {
      GlideUtil.loadPic(activity,
              photoUrl,
              R.drawable.ic_risk_item_iv_photo,
              vh.iv_risk);

      // GlideUtil.isPic decides whether the URL is treated as an image. Otherwise the play overlay
      // is shown over the thumbnail.
      vh.iv_play.setVisibility(isPic(photoUrl) ? View.GONE : View.VISIBLE);
      vh.iv_risk.setOnClickListener(v -> previewOnePic(photoUrl, v));    //点击图片播放

    } else {
    //  无图片则显示对勾的图标
      vh.iv_risk.setImageResource(R.drawable.risk_list_iv_sel);   //设置对勾的图标
      // The check icon is used as a selected, enabled image, and its click opens the detail screen
      // instead of a preview.
      vh.iv_risk.setSelected(true);
      vh.iv_risk.setEnabled(true);
      vh.iv_play.setVisibility(View.GONE);
      vh.iv_risk.setOnClickListener(v -> onRiskIconClick(position, v));   //点击勾图后
    }

    //  下面的的描述内容
    if (!TextUtils.isEmpty(resultContentList.get(position))) {
      vh.tv_qk.setText(resultContentList.get(position));
      vh.tv_qk.setVisibility(View.VISIBLE);
    } else {
      vh.tv_qk.setVisibility(View.GONE);
    }

    // Each lambda captures the position of this getView call, so a recycled view's handlers always
    // point to the row currently shown.
    vh.fl_root.setOnClickListener(v -> onRootClick(position, v));//点击到详情
    return convertView;
  }

  /**
   * 获取第一张照片的url
   */
  private String getOnePhoto(List<String> list) {
    // Returns the first non-empty URL. For an empty list, or one whose entries are all empty, it
    // returns "", which makes getView show the check icon.
    for (String url : list) {
      if (!TextUtils.isEmpty(url)) {
        return url;
      }
    }
    return "";
  }

  private boolean isPic(String url) {
    return GlideUtil.isPic(url);
  }

  private void toDetail(int position) {
    activity.toDetail(position);//XjOkActivity的toDetail
  }

  /**
   * Replaces all four lists at once and refreshes the list, keeping the lists aligned for getView.
   */
  public void setData(List<String> contentList, List<String> resultContentList, List<List<String>> resultPhotoList, List<String> resultTitleList) {
    this.contentList = contentList;
    this.resultContentList = resultContentList;
    this.resultPhotoList = resultPhotoList;
    this.resultTitleList = resultTitleList;
    notifyDataSetChanged();//更新清单
  }

  static class VH {
    @ViewInject(id= R.id.fl_root)
    FrameLayout fl_root;

    @ViewInject(id= R.id.tv_num)
    TextView tv_num;

    @ViewInject(id= R.id.tv_qk)
    TextView tv_qk;

    @ViewInject(id= R.id.tv_risk)
    TextView tv_risk;

    @ViewInject(id= R.id.iv_risk)
    ImageView iv_risk;

    @ViewInject(id= R.id.iv_play)
    ImageView iv_play;

    @ViewInject(id= R.id.ll_risk)
    LinearLayout ll_risk;

    VH(View view) {
      ViewInjectUtil.initNotInActivity(this,view);
    }
  }
}
