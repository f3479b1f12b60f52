/*
 * Shows the basic record of one violation in a collapsible panel. The constructor inflates the
 * layout and looks up the child views. setWidgetData(Activity, ThreeViolationDetailBean) then
 * fills them from the bean, and must run before the panel shows real data. Clicking the header
 * tv_base folds or unfolds the container, with mIsOpen holding the current state. Photos go to
 * ImgVideoLayout, whose tap callback opens the gallery through showGallery.
 */
package com.brarevex.ee.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ThreeViolationDetailBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

public class ThreeViolationBaseInfoWidget extends FrameLayout implements View.OnClickListener{
    /**
     * Set by setWidgetData and read there for state colors and the signature load, so it stays
     * null until that method first runs.
     */
    private Activity mActivity;

    /**
     * True while the container is expanded; initWidget starts it at true and each header click
     * flips it.
     */
    private boolean mIsOpen;

    private TextView tv_base;
    private TextView tv_time;
    private TextView tv_violation_people;
    private TextView tv_address;
    private TextView tv_unit_name;
    private LinearLayout ll_test_result;
    private TextView tv_test_result;
    private TextView tv_inspect_time;
    private TextView tv_inspect_name;
    private LinearLayout ll_base;
    private TextView tv_describe;
    private TextView tv_clause;
    private TextView tv_score;
    private TextView tv_year_score;
    private TextView tv_money;
    private ImgVideoLayout iv_img_video;
    private TextView tv_correlation_people;
    private TextView tv_correlation_people_score;
    private TextView tv_correlation_people_year_score;
    private TextView tv_register_time;
    private CustomShapeImageView iv_sign;
    private TextView tv_state;

    public ThreeViolationBaseInfoWidget(Context context) {
        this(context, null);
    }

    public ThreeViolationBaseInfoWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with this as root attaches the layout's views as children before initWidget runs,
     * which is why the findViewById lookups there can find them.
     */
    public ThreeViolationBaseInfoWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.three_violation_basic_info_layout, this);
        initWidget();
    }

    /**
     * Called from the ImgVideoLayout tap callback set in setWidgetData, passing the tapped photo
     * string and the media layout on to GalleryUtil.
     */
    private void showGallery(Activity activity, String photo){
        GalleryUtil.toGallery(
                activity,
                photo,
                iv_img_video);
    }

    private void initWidget() {
        mIsOpen = true;

        tv_base = findViewById(R.id.tv_base);
        ll_base = findViewById(R.id.ll_base_container);
        tv_time = findViewById(R.id.tv_time);
        tv_violation_people = findViewById(R.id.tv_violation_people);
        tv_address = findViewById(R.id.tv_address);
        tv_unit_name = findViewById(R.id.tv_unit_name);
        tv_inspect_time = findViewById(R.id.tv_inspect_time);
        tv_describe = findViewById(R.id.tv_describe);
        tv_clause = findViewById(R.id.tv_clause);
        tv_score = findViewById(R.id.tv_score);
        tv_year_score = findViewById(R.id.tv_year_score);
        tv_money = findViewById(R.id.tv_money);
        tv_inspect_name = findViewById(R.id.tv_inspect_name);
        tv_correlation_people = findViewById(R.id.tv_correlation_people);
        tv_correlation_people_score = findViewById(R.id.tv_correlation_people_score);
        tv_correlation_people_year_score = findViewById(R.id.tv_correlation_people_year_score);
        tv_register_time = findViewById(R.id.tv_register_time);
        iv_sign = findViewById(R.id.iv_sign);
        tv_state = findViewById(R.id.tv_state);
        ll_test_result = findViewById(R.id.ll_test_result);
        tv_test_result = findViewById(R.id.tv_test_result);
        iv_img_video = findViewById(R.id.iv_img_video);

        // Only the header is given this listener, so onClick has just the tv_base case to handle.
        tv_base.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_base:
                // Visibility and selection are set from the old value before it is flipped: with
                // mIsOpen true the first click hides the container, marks the header selected and
                // sets mIsOpen to false; the next click shows it again and clears the selection.
                ll_base.setVisibility(mIsOpen ? GONE : VISIBLE);
                tv_base.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
        }
    }

    private OnBseInfoWidgetListener mOnBseInfoWidgetListener;

    /**
     * Replaces any earlier listener; a null argument clears it.
     */
    public void setOnBseInfoWidgetListener(OnBseInfoWidgetListener OnBseInfoWidgetListener) {
        mOnBseInfoWidgetListener = OnBseInfoWidgetListener;
    }

    public void setWidgetData(Activity activity, ThreeViolationDetailBean detailBean) {
        // Stored first because the state colors and the signature load below read mActivity rather
        // than the parameter.
        mActivity = activity;
        tv_time.setText(StringUtil.empty(detailBean.getRcdTime()));
        tv_violation_people.setText(StringUtil.empty(detailBean.getViolatorName()));
        tv_address.setText(StringUtil.empty(detailBean.getAddress()));
        tv_unit_name.setText(StringUtil.empty(detailBean.getDeptName()));
        tv_describe.setText(StringUtil.empty(detailBean.getDescs()));
        tv_clause.setText(StringUtil.empty(detailBean.getItemLevelStr()));
        // Numeric fields get a unit suffix by string concatenation instead of going through
        // StringUtil.empty.
        tv_score.setText(detailBean.getScore() +"分");
        tv_year_score.setText(detailBean.getYearScore() +"分");
        tv_money.setText(detailBean.getMoney() +"元");
        tv_inspect_name.setText(StringUtil.empty(detailBean.getInspectUserName()));
        String jointUserName = StringUtil.empty(detailBean.getJointUserName());
        // TextUtils.isEmpty is true for null or zero length; with no joint user the three joint
        // views are not written, so they keep the layout defaults or the text from an earlier
        // call.
        if(!TextUtils.isEmpty(jointUserName)){
            tv_correlation_people.setText(jointUserName);
            tv_correlation_people_score.setText(detailBean.getJointScore() +"分");
            tv_correlation_people_year_score.setText(detailBean.getJointYearScore() +"分");
        }
        // The lambda gets a photo string from ImgVideoLayout and opens the gallery for it with the
        // same activity.
        iv_img_video.setNetData(activity, StringUtil.empty(detailBean.getPhoto()), photo -> {
            showGallery(activity, photo);
        });
        tv_register_time.setText(StringUtil.empty(detailBean.getCreateTime()));
        String sign = StringUtil.empty(detailBean.getInspectUserSign());
        // An empty signature skips the load, so iv_sign keeps whatever image it already shows.
        if(!TextUtils.isEmpty(sign)){
            GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_sign);
        }

        int state = detailBean.getState();
        // Each listed state code sets both the label and the text color; a code outside 1, 2, 3,
        // 4, 9 and 10 leaves tv_state unchanged.
        switch(state){
            case 1:
                tv_state.setText("待确认");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_orange));
                break;
            case 2:
                tv_state.setText("复议核实");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_red));
                break;
            case 3:
                tv_state.setText("复议审核");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_red));
                break;
            case 4:
                tv_state.setText("复议结果确认");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_orange));
                break;
            case 9:
                tv_state.setText("已确认");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_02A2FD));
                break;
            case 10:
                tv_state.setText("撤销");
                tv_state.setTextColor(mActivity.getResources().getColor(R.color.cl_7B7F809));
                break;
        }
        String jpkRcdScore = StringUtil.empty(detailBean.getJpkRcdScore());
        // The row text is the score, a slash, then the state text wrapped by StringUtil.getNumFont
        // with the red color string, parsed by Html.fromHtml so any markup it returns is rendered;
        // for example a score of 85 gives 85/ followed by the wrapped state. With no score the
        // whole row is hidden.
        if(!TextUtils.isEmpty(jpkRcdScore)){
            tv_test_result.setText(Html.fromHtml(jpkRcdScore + "/" + StringUtil.getNumFont("#FF0000", StringUtil.empty(detailBean.getJpkState()))));
            ll_test_result.setVisibility(VISIBLE);
        }else{
            ll_test_result.setVisibility(GONE);
        }
    }

    public interface OnBseInfoWidgetListener {
        void onClickSubmitRelation();

        void onClickEditRelation();
    }
}
