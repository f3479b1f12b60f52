/*
 * Shows one review step of a job ticket (初审, 结束, 验票, 验收, 交底 or 审核) as a card whose body collapses
 * under a title. The constructors inflate the layout, and initWidget binds the views and starts
 * both the body and the guardian panel collapsed. onClick then toggles them, tracking state in
 * mIsOpen and mIsJhrOpen. A caller fills the card through one of the setWidgetData overloads,
 * which pick the signature display by commentType, set the opinion text and media, and end with
 * setDefaultText so the title and labels match the step.
 */
package com.brarevex.ee.ui.activity.ticket.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.List;

/**
 * 工作票详情页 - 初审 - 结束 - 验收 - 验票 - 交底 - 审核
 */
public class JobTicketLeaderCheckWidget extends LinearLayout implements View.OnClickListener {

    private TextView tv_title;
    /**
     * Body holding the opinion, media and signature; it stays GONE until the title is tapped.
     */
    private LinearLayout ll_contain;
    private TextView tv_yj;
    private TextView tv_yj_txt;
    private ImgVideoLayout ivl_st;
    private TextView tv_qz;
    private CustomShapeImageView csi_qz;
    /**
     * Holds several signature images, filled only by commentType 11 in the four-argument
     * setWidgetData.
     */
    private LinearLayout ll_xcjd_sign;
    /**
     * cv_show_jhr is the guardian card, ll_show_jhr its collapsible list of guardian rows and
     * tv_jhr_title the header that toggles that list.
     */
    private CardView cv_show_jhr;
    private LinearLayout ll_show_jhr;
    private TextView tv_jhr_title;
    private final Context mContext;

    /**
     * True while ll_contain is expanded; it starts false to match the GONE set in initWidget.
     */
    private boolean mIsOpen;
    /**
     * True while ll_show_jhr is expanded; it starts false to match initWidget.
     */
    private boolean mIsJhrOpen;

    public JobTicketLeaderCheckWidget(Context context) {
        this(context, null);
    }

    public JobTicketLeaderCheckWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobTicketLeaderCheckWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Attaching to this makes the layout's children direct children of this LinearLayout, so
        // findViewById in initWidget can reach them; the inflate must therefore come first.
        LayoutInflater.from(context).inflate(R.layout.widget_job_ticket_leader_check, this);
        setOrientation(LinearLayout.VERTICAL);
        // 初始化控件
        initWidget();
    }

    private void initWidget() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        ll_contain = (LinearLayout) findViewById(R.id.ll_contain);
        tv_yj = (TextView) findViewById(R.id.tv_yj);
        tv_yj_txt = (TextView) findViewById(R.id.tv_yj_txt);
        ivl_st = (ImgVideoLayout) findViewById(R.id.ivl_st);
        tv_qz = (TextView) findViewById(R.id.tv_qz);
        csi_qz = (CustomShapeImageView) findViewById(R.id.csi_qz);
        ll_xcjd_sign = (LinearLayout) findViewById(R.id.ll_xcjd_sign);
        cv_show_jhr = (CardView) findViewById(R.id.cv_show_jhr);
        ll_show_jhr = (LinearLayout) findViewById(R.id.ll_show_jhr);
        tv_jhr_title = (TextView) findViewById(R.id.tv_jhr_title);

        // A selected header marks a collapsed section, because onClick sets it to the old open
        // flag; both headers start selected while their content starts GONE.
        tv_title.setSelected(true);
        tv_jhr_title.setSelected(true);
        ll_contain.setVisibility(GONE);
        ll_show_jhr.setVisibility(GONE);

        tv_title.setOnClickListener(this);
        tv_jhr_title.setOnClickListener(this);
    }

    // 设置默认值
    private void setDefaultText(int selectWorkFlow) {
        // Maps the step code to the title and the two label prefixes; a code not listed here, for
        // example 5, leaves all three as empty strings and clears any text shown before.
        String defaultText = "";
        String yjText = "";
        String qzText = "";
        switch (selectWorkFlow) {
            case 2:
                defaultText = "初审";
                yjText = "初审意见：";
                qzText = "初审签字：";
                break;
            case 7:
                defaultText = "结束";
                yjText = "结束意见：";
                qzText = "结束签字：";
                break;
            case 10:
                defaultText = "验票";
                yjText = "验票意见：";
                qzText = "验票签字：";
                break;
            case 8:
                defaultText = "验收";
                yjText = "验收意见：";
                qzText = "验收签字：";
                break;
            case 11:
                defaultText = "交底";
                yjText = "交底意见：";
                qzText = "交底签字：";
                break;
            case 12:
                defaultText = "审核";
                yjText = "审核意见：";
                qzText = "审核签字：";
                break;
        }
        tv_title.setText(defaultText);
        tv_yj.setText(yjText);
        tv_qz.setText(qzText);
    }

    @Override
    public void onClick(View v) {
        // Example for the main header: starting closed with mIsOpen false, a tap shows ll_contain,
        // clears selected and sets mIsOpen true, and a second tap reverses all three.
        switch (v.getId()) {
            case R.id.tv_title:
                ll_contain.setVisibility(mIsOpen ? GONE : VISIBLE);
                tv_title.setSelected(mIsOpen);
                mIsOpen = !mIsOpen;
                break;
            case R.id.tv_jhr_title:
                ll_show_jhr.setVisibility(mIsJhrOpen ? GONE : VISIBLE);
                tv_jhr_title.setSelected(mIsJhrOpen);
                mIsJhrOpen = !mIsJhrOpen;
                break;
        }
    }

    /**
     * Fills the card for a single signature image, and a null listBean returns before anything
     * changes. For commentType 11 the guardian card, signature container and csi_qz keep their
     * current visibility. Any other value hides the first two and loads listBean.sign into csi_qz,
     * with a default image as placeholder.
     */
    public void setWidgetData(Activity activity, int commentType, SearchUserBarbarismRecord.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        String signature = listBean.sign;
        switch (commentType) {
            case 11:
                break;
            default:
                cv_show_jhr.setVisibility(GONE);
                ll_xcjd_sign.setVisibility(GONE);
                csi_qz.setVisibility(VISIBLE);
                GlideUtil.loadPic(activity, signature, R.drawable.ic_default_image, csi_qz);
                break;
        }
        // message passes through StringUtil.empty before display, and tapping a photo opens the
        // gallery on ivl_st.
        tv_yj_txt.setText(StringUtil.empty(listBean.message));
        ivl_st.setNetData(activity, "审核视图", listBean.photo, file -> {
            openGallery(activity, file);
        });
        // Runs last, so the title and prefixes set here follow the commentType of this call.
        setDefaultText(commentType);
    }

    /**
     * Same as the three-argument overload except for commentType 11, which shows the guardian card
     * and a list of signatures in place of csi_qz. paramBean is read only in that branch and must
     * be non-null there.
     */
    public void setWidgetData(Activity activity,int commentType, FireParamBean paramBean, SearchUserBarbarismRecord.ListBean listBean) {
        if (listBean == null) {
            return;
        }
        String signature = listBean.sign;
        switch (commentType) {
            case 11:
                cv_show_jhr.setVisibility(VISIBLE);
                ll_xcjd_sign.setVisibility(VISIBLE);
                csi_qz.setVisibility(GONE);

                // Rows are rebuilt only when this list has entries, so a null or empty list leaves
                // the rows ll_show_jhr already holds; null entries are skipped.
                List<JobTicketXcjBean> allGuardianList = paramBean.getCurrentGuardianList();
                if (CollectionUtil.notEmpty(allGuardianList)) {
                    ll_show_jhr.removeAllViews();
                    for (int i = 0; i < allGuardianList.size(); i++) {
                        JobTicketXcjBean bean = allGuardianList.get(i);
                        if (bean == null) {
                            continue;
                        }
                        // Inflating with a null parent drops the item root's layout attributes,
                        // and addView then gives the row default LinearLayout params.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_show_jhr, null);
                        TextView tv_name = view.findViewById(R.id.tv_name);
                        tv_name.setText(bean.getUserName());
                        TextView tv_num = view.findViewById(R.id.tv_num);
                        tv_num.setText("证件号：" + bean.getCertNo());
                        ImgVideoLayout ivl_show_jhr = view.findViewById(R.id.ivl_show_jhr);
                        String atta = bean.getAtta();
                        // Without attachments the row's media view stays unfilled; with them, a
                        // tap opens the gallery on this row's media view rather than on ivl_st.
                        if (!TextUtils.isEmpty(atta)) {
                            ivl_show_jhr.setNetData(activity, "", atta, (netPath) -> {
                                GalleryUtil.toGallery(activity, netPath, ivl_show_jhr);
                            });
                        }
                        CustomShapeImageView csi_jhr = view.findViewById(R.id.csi_jhr);
                        GlideUtil.loadPic(activity, bean.getSign(), R.drawable.ic_default_image, csi_jhr);
                        ll_show_jhr.addView(view);
                    }
                }
                // 显示签字
                ll_xcjd_sign.removeAllViews();
                // The container is cleared first, then sign is parsed as a JSON array of image
                // URLs, so ['a.png', '', 'b.png'] adds two signature views and skips the empty
                // entry. If parsing or the loop throws, for example on a plain URL or on JSON null
                // giving a null list, the exception is swallowed and the container keeps only the
                // views added before the failure.
                if (!TextUtils.isEmpty(signature)) {
                    try {
                        String json = signature;
                        List<String> netUrls = GsonUtil.getGson().fromJson(json, new TypeToken<List<String>>() {
                        }.getType());
                        for (String netUrl : netUrls) {
                            if (TextUtils.isEmpty(netUrl)) {
                                continue;
                            }
                            View itemView = LayoutInflater.from(activity).inflate(R.layout.work_ticket_sign_layout, null);
                            CustomShapeImageView ima_sign_add = itemView.findViewById(R.id.iv_signature_edu);
                            GlideUtil.loadPic(activity, netUrl, R.drawable.ic_default_image, ima_sign_add);
                            ll_xcjd_sign.addView(itemView);
                        }
                    } catch (Exception ignored) {
                    }
                }
                break;
            default:
                cv_show_jhr.setVisibility(GONE);
                ll_xcjd_sign.setVisibility(GONE);
                csi_qz.setVisibility(VISIBLE);
                GlideUtil.loadPic(activity, signature, R.drawable.ic_default_image, csi_qz);
                break;
        }
        tv_yj_txt.setText(StringUtil.empty(listBean.message));
        // Matches the other overload except that taps go through openPhotoGallery, which also
        // opens the gallery on ivl_st.
        ivl_st.setNetData(activity, "审核视图", listBean.photo, file -> {
            openPhotoGallery(activity, file);
        });
        setDefaultText(commentType);
    }

    // 打开图库
    private void openGallery(Activity activity, String path) {
        // Passes the tapped path and ivl_st as the view argument to the gallery helper.
        GalleryUtil.toGallery(activity, path, ivl_st);
    }

    private void openPhotoGallery(Activity activity, String path) {
        GalleryUtil.toGallery(activity, path, ivl_st);
    }
}
