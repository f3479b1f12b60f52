/*
 * Shows the steps of an air-liquid work ticket approval as a RecyclerView with three row kinds.
 * Each AnyItem's type picks the kind (0 step signatures, 1 safety measures, 2 gas analysis), and
 * its object holds the AirLiquidProcessListBean that the row is bound from. The ticket type and
 * process code given to the constructor decide titles, hint texts and which buttons show. Each
 * bean carries an open flag: tapping a row's header flips it and rebinds that one row. Taps on the
 * add-sign, add-analysis and analysis-body views go to the listener set through
 * setAdapterItemClickListener. Signatures arrive as JSON string arrays of image URLs, parsed with
 * Gson and loaded into inflated views.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.adapter.AqCsCheckAdapter;
import com.brarevex.ee.modle.bean.AirLiquidProcessListBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketRayBean;
import com.brarevex.ee.modle.bean.AnalysisBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisDataBean;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 液空审批
 */

public class AirLiquidTicketApproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Callbacks the host gets from row taps; each call site checks for a null listener first, so
     * the host may leave it unset.
     */
    public interface OnAdapterItemClickListener {

        /**
         * Receives the whole step bean when the "more" text of a signature row is tapped.
         */
        void clickAddSign(AirLiquidProcessListBean items);

        void clickAqcItem(int position, AqCsItemBean item);

        /**
         * Receives a WorkAnalysisBean that setT3Data builds from the first analysis entry of the
         * row.
         */
        void clickZyfItem(WorkAnalysisBean item);

        /**
         * Receives the id of the step bean whose add-analysis text was tapped.
         */
        void clickZyfMore(int id);

    }

    /**
     * Each entry's type picks the view type and its object must be an AirLiquidProcessListBean;
     * setAdapterData keeps the caller's list reference as is.
     */
    private List<AnyItem> mItems;

    /**
     * Stays null until setAdapterItemClickListener is called.
     */
    private OnAdapterItemClickListener mOnAdapterItemClickListener;

    /**
     * Used to inflate signature views, load images, read string resources and open the gallery.
     */
    private final Activity mActivity;

    /**
     * Only handed to the nested AqCsCheckAdapter.
     */
    private final Context mContext;

    /**
     * Ticket type codes tested during binding: 1 and 3 change step hints, 3 and 8 change the
     * finish title, 8 shows the ray block, 4 shows the ventilation row.
     */
    private final int mJobTicketType;

    /**
     * Process code: 11 shows the "more" button on two named steps, while 9, 10 and -9 hide the
     * add-analysis button.
     */
    private int mProcess;

    public AirLiquidTicketApproveAdapter(Activity activity, Context context, int mJobTicketType, int mProcess) {
        this.mActivity = activity;
        this.mContext = context;
        this.mJobTicketType = mJobTicketType;
        this.mProcess = mProcess;
    }

    @Override
    public int getItemCount() {
        // Row count comes straight from the current list.
        return CollectionUtil.size(mItems);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type is returned unchanged, so it must be 0, 1 or 2 to match
        // onCreateViewHolder.
        return mItems.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so each setTnData casts safely and only needs the position.
        if (holder instanceof SignInfoViewHolder) {
            // 审批信息
            setT1Data(holder, position);
        } else if (holder instanceof AqcsInfoViewHolder) {
            // 安全措施信息
            setT2Data(holder, position);
        } else if (holder instanceof WorkAnalysisViewHolder) {
            // 作业分析信息
            setT3Data(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Only types 0, 1 and 2 are mapped; any other value reaches the null return below.
        switch(viewType) {
            case 0:
                // 审批信息
                return new SignInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket_approve_sign_info, parent, false));
            case 1:
                // 安全措施信息
                return new AqcsInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.air_liquid_ticket_item_aqcs_info, parent, false));
            case 2:
                // 作业分析信息
                return new WorkAnalysisViewHolder(LayoutInflater.from(context).inflate(R.layout.item_work_analysis_1, parent, false));
        }

        return null;
    }

    /**
     * Stores the negation of the flag captured at bind time and rebinds only this row; the rebind
     * attaches a new listener holding the updated flag, so repeated taps alternate open and
     * closed.
     */
    private void toggleProcessOpen(AirLiquidProcessListBean bean, boolean isOpen, int position, View view) {
        bean.setOpen(!isOpen);
        notifyItemChanged(position);
    }

    /**
     * Forwards the full step bean, not its id, to the host.
     */
    private void onAddSignClick(AirLiquidProcessListBean bean, View view) {
        if (mOnAdapterItemClickListener != null) {
            mOnAdapterItemClickListener.clickAddSign(bean);
        }
    }

    /**
     * Same toggle as toggleProcessOpen, used for the safety-measure row header.
     */
    private void toggleAqcsOpen(AirLiquidProcessListBean item, boolean isOpen, int position, View view) {
        item.setOpen(!isOpen);
        notifyItemChanged(position);
    }

    /**
     * Hands the tapped image URL and the holder's ImgVideoLayout to GalleryUtil.
     */
    private void previewRayImage(AqcsInfoViewHolder holder, String img) {
        GalleryUtil.toGallery(mActivity, img, holder.img_video_ray);
    }

    /**
     * Same toggle, used for the gas-analysis row header.
     */
    private void toggleAnalysisOpen(AirLiquidProcessListBean item, boolean isOpen, int position, View view) {
        item.setOpen(!isOpen);
        notifyItemChanged(position);
    }

    private void previewAnalysisImage(WorkAnalysisViewHolder holder, String img) {
        GalleryUtil.toGallery(mActivity, img, holder.ivl_analysis);
    }

    /**
     * Only the bean id reaches the host, unlike onAddSignClick which passes the whole bean.
     */
    private void onZyfMoreClick(AirLiquidProcessListBean bean, View view) {
        if (mOnAdapterItemClickListener != null) {
            mOnAdapterItemClickListener.clickZyfMore(bean.getId());
        }
    }

    private void onZyfItemClick(WorkAnalysisBean item, View view) {
        if (mOnAdapterItemClickListener != null) {
            mOnAdapterItemClickListener.clickZyfItem(item);
        }
    }


    /**
     * Binds a signature step: header, collapsible body, step-specific hint and two signature
     * groups whose labels depend on the step name.
     */
    private void setT1Data(RecyclerView.ViewHolder holder, int position) {
        final SignInfoViewHolder t1 = (SignInfoViewHolder) holder;
        AirLiquidProcessListBean items = (AirLiquidProcessListBean) mItems.get(position).object;
        if (items == null) {
            return;
        }

        // The captured flag drives body visibility, the header's inverse selected state and the
        // value the header click will negate.
        final boolean isOpen = items.isOpen();

        t1.ll_contain.setVisibility(isOpen ? View.VISIBLE : View.GONE);

        t1.tv_title.setSelected(!isOpen);
        t1.tv_title.setOnClickListener(v -> toggleProcessOpen(items, isOpen, position, v));
        // 流程类型
        int processType = items.getProcessType();
        String processName = StringUtil.empty(items.getProcessName());
        t1.tv_title.setText(processName);
        t1.tv_time.setText(StringUtil.empty(items.getProcessTime()));

        // Holders are recycled, so these views are reset on every bind and the branches below only
        // switch on what they need.
        t1.tv_hint.setVisibility(View.GONE);
        t1.ll_finish_work.setVisibility(View.GONE);
        t1.tv_multiple_hint_one.setText("签字");
        t1.tv_multiple_hint_two.setText("签字");
        t1.tv_more.setVisibility(View.GONE);
        // Step type 7 shows the finish row; e.g. ticket type 8 gets the ray title, and state 1
        // prints 是 while any other state prints 否.
        if (processType == 7) {
            // 完工验收
            if (mJobTicketType == 3) {
                t1.tv_finish_title.setText("完工验收(清理现场，确认无残留火种)：");
            } else if (mJobTicketType == 8) {
                t1.tv_finish_title.setText("工作完成，X/y射线发生器已经安全封存运走：");
            } else {
                t1.tv_finish_title.setText("是否工作完成：");
            }
            t1.tv_finish.setText(items.getState() == 1 ? "是" : "否");
            t1.ll_finish_work.setVisibility(View.VISIBLE);
        } else if (processType == 8) {
            // 关闭审批
            t1.tv_hint.setText(mActivity.getResources().getString(R.string.yk_close_approval_hint));
            t1.tv_hint.setVisibility(View.VISIBLE);
        } else if (processType == 11) {
            // For step type 11, ticket type 3 gets the fire hint, types other than 1 and 3 get the
            // electric hint, and type 1 keeps the old text but hides it at the next line.
            if (mJobTicketType == 1 || mJobTicketType == 3) {
                if (mJobTicketType == 3) {
                    // 动火作业
                    t1.tv_hint.setText(mActivity.getResources().getString(R.string.yk_fire_approval_hint));
                }
            } else {
                t1.tv_hint.setText(mActivity.getResources().getString(R.string.yk_electric_approval_hint));
            }
            t1.tv_hint.setVisibility(mJobTicketType == 1 ? View.GONE : View.VISIBLE);
        }
        // The listener is always attached, but the button is visible only when mProcess is 11 and
        // the step name is 作业人 or 风险、防范措施确认.
        t1.tv_more.setOnClickListener(v -> onAddSignClick(items, v));

        // Runs after the step-type branch, so a matching name overrides hint text and visibility;
        // e.g. type 11 named 作业人 on ticket type 1 ends with licence hint 1 visible.
        switch (processName) {
            case "作业人":
                if(mProcess == 11) {
                    t1.tv_more.setVisibility(View.VISIBLE);
                }
                t1.tv_multiple_hint_one.setText("液空员工");
                t1.tv_multiple_hint_two.setText("承包商");
                t1.tv_hint.setText(mActivity.getResources().getString(R.string.yk_licence_approval_hint1));
                t1.tv_hint.setVisibility(View.VISIBLE);
                break;
            case "风险、防范措施确认":
                if(mProcess == 11) {
                    t1.tv_more.setVisibility(View.VISIBLE);
                }
                t1.tv_multiple_hint_one.setText("参与危害分析人员");
                t1.tv_multiple_hint_two.setText("安全措施确认");
                break;
            case "交底":
                t1.tv_multiple_hint_one.setText("安全交底人");
                t1.tv_multiple_hint_two.setText("接受交底人");
                t1.tv_hint.setText(mActivity.getResources().getString(R.string.yk_jiao_di_hint));
                t1.tv_hint.setVisibility(View.VISIBLE);
                break;
            case "作业监督人审批":
                t1.tv_hint.setText(mActivity.getResources().getString(R.string.yk_licence_approval_hint2));
                t1.tv_hint.setVisibility(View.VISIBLE);
                break;
            case "作业签发人审批":
                t1.tv_hint.setText(mActivity.getResources().getString(R.string.yk_licence_approval_hint3));
                t1.tv_hint.setVisibility(View.VISIBLE);
                break;
            default:
                t1.tv_multiple_hint_one.setText("签字");
                break;
        }

        List<String> imageList_1 = new ArrayList<>();
        List<String> imageList_2 = new ArrayList<>();
        // StringUtil.empty is used so the emptiness checks below work on a string value.
        String signUrlString_1 = StringUtil.empty(items.getSign1());
        String signUrlString_2 = StringUtil.empty(items.getSign2());
        // 第一处签字
        if (!TextUtils.isEmpty(signUrlString_1)) {
            imageList_1 = GsonUtil.getGson().fromJson(signUrlString_1, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(imageList_1)) {
                // Old views are cleared only when the parsed list is non-empty; otherwise the
                // container is hidden below, so leftovers never show.
                t1.ll_multiple_sign_one.removeAllViews();
                for (String sign : imageList_1) {
                    if (!TextUtils.isEmpty(sign)) {
                        // Inflating with a null parent drops the inflated root's layout params, so
                        // the container's default params apply.
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                        CustomShapeImageView iv_signature_1_img = view.findViewById(R.id.iv_signature_edu);
                        GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_signature_1_img);
                        t1.ll_multiple_sign_one.addView(view);
                    }
                }
                // Label and container show whenever the parsed list is non-empty, even if every
                // entry was blank and no view was added.
                t1.tv_multiple_hint_one.setVisibility(View.VISIBLE);
                t1.ll_multiple_sign_one.setVisibility(View.VISIBLE);
            } else {
                t1.tv_multiple_hint_one.setVisibility(View.GONE);
                t1.ll_multiple_sign_one.setVisibility(View.GONE);
            }
        } else {
            t1.tv_multiple_hint_one.setVisibility(View.GONE);
            t1.ll_multiple_sign_one.setVisibility(View.GONE);
        }

        // 第二处签字
        if (!TextUtils.isEmpty(signUrlString_2)) {
            imageList_2 = GsonUtil.getGson().fromJson(signUrlString_2, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(imageList_2)) {
                t1.ll_multiple_sign_two.removeAllViews();
                for (String sign : imageList_2) {
                    if (!TextUtils.isEmpty(sign)) {
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                        CustomShapeImageView iv_signature_2_img = view.findViewById(R.id.iv_signature_edu);
                        GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_signature_2_img);
                        t1.ll_multiple_sign_two.addView(view);
                    }
                }
                t1.tv_multiple_hint_two.setVisibility(View.VISIBLE);
                t1.ll_multiple_sign_two.setVisibility(View.VISIBLE);
            } else {
                t1.tv_multiple_hint_two.setVisibility(View.GONE);
                t1.ll_multiple_sign_two.setVisibility(View.GONE);
            }
        } else {
            t1.tv_multiple_hint_two.setVisibility(View.GONE);
            t1.ll_multiple_sign_two.setVisibility(View.GONE);
        }
    }

    /**
     * Binds the safety-measure row: collapsible body, a nested measure list, one signature group
     * and, for ticket type 8, the ray section.
     */
    private void setT2Data(RecyclerView.ViewHolder holder, int position) {
        final AqcsInfoViewHolder t2 = (AqcsInfoViewHolder) holder;
        AirLiquidProcessListBean items = (AirLiquidProcessListBean) mItems.get(position).object;
        if (items == null) {
            return;
        }

        final boolean isOpen = items.isOpen();

        t2.ll_info.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t2.tv_aqcs_open.setSelected(!isOpen);
        t2.tv_aqcs_open.setOnClickListener(v -> toggleAqcsOpen(items, isOpen, position, v));

        // This list must be non-null and hold at least one item, since the loop and get(0) below
        // read it directly.
        List<AqCsItemBean> aqCsBeanList = items.getSecuMeasList();
        t2.recycler_view_aqcs.setNestedScrollingEnabled(false);
        // A new nested adapter is built on every bind; disabling nested scrolling lets the inner
        // list move with the outer one.
        final AqCsCheckAdapter adapter = new AqCsCheckAdapter(mContext);

        // Submit is cleared on every measure and delete is turned off before the list is handed
        // over; this changes the beans in the caller's list.
        for (AqCsItemBean item : aqCsBeanList) {
            item.setCanSubmit(false);
        }
        adapter.setDelete(false);

        adapter.setAdapterData(aqCsBeanList);
        t2.recycler_view_aqcs.setAdapter(adapter);
        List<String> imageList_1 = new ArrayList<>();
        // The block signature is read from the first measure only.
        String aqcs_sing_url_string = StringUtil.empty(aqCsBeanList.get(0).getSign());
        // Same JSON-array format as the step signatures. The old signature views are cleared on
        // every bind.
        t2.ll_sign.removeAllViews();
        if (!TextUtils.isEmpty(aqcs_sing_url_string)) {
            imageList_1 = GsonUtil.getGson().fromJson(aqcs_sing_url_string, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(imageList_1)) {
                for (String sign : imageList_1) {
                    if (!TextUtils.isEmpty(sign)) {
                        View view = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                        CustomShapeImageView iv_signature_1_img = view.findViewById(R.id.iv_signature_edu);
                        GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv_signature_1_img);
                        t2.ll_sign.addView(view);
                    }
                }
            }
        }
        // Ticket type 8 shows the ray section, hides both add-signature texts and disables the six
        // fields so they only display the saved values.
        if (mJobTicketType == 8) {
            t2.ll_asqc_ray.setVisibility(View.VISIBLE);
            t2.tv_add_bzr_sign.setVisibility(View.GONE);
            t2.tv_add_ssr_sign.setVisibility(View.GONE);
            t2.et_device.setEnabled(false);
            t2.et_Xy_ray.setEnabled(false);
            t2.et_pressure.setEnabled(false);
            t2.et_type.setEnabled(false);
            t2.et_strength.setEnabled(false);
            t2.et_data.setEnabled(false);
            AirLiquidTicketRayBean applySecumeaseInfoShexian = items.getApplySecumeaseInfoShexian();
            if (applySecumeaseInfoShexian != null) {
                // Tapping a ray photo passes that photo's URL to previewRayImage.
                t2.img_video_ray.setNetData(mActivity, "图片", applySecumeaseInfoShexian.photo, img -> previewRayImage(t2, img));
                t2.et_device.setText(StringUtil.empty(applySecumeaseInfoShexian.deviceInfo));
                t2.et_Xy_ray.setText(StringUtil.empty(applySecumeaseInfoShexian.shexianProductInfo));
                t2.et_pressure.setText(StringUtil.empty(applySecumeaseInfoShexian.zengdaguanya));
                t2.et_type.setText(StringUtil.empty(applySecumeaseInfoShexian.mifengyuanxinghao));
                t2.et_strength.setText(StringUtil.empty(applySecumeaseInfoShexian.qiangdu));
                t2.et_data.setText(StringUtil.empty(applySecumeaseInfoShexian.jiandingshujv));
                // 编制人、实施人
                List<String> bzr_list = new ArrayList<>();
                List<String> ssr_list = new ArrayList<>();
                String bzr_url_string = StringUtil.empty(applySecumeaseInfoShexian.bianzhirenSign);
                String ssr_url_string = StringUtil.empty(applySecumeaseInfoShexian.shishirenSign);
                // 编制人签字
                if (!TextUtils.isEmpty(bzr_url_string)) {
                    bzr_list = GsonUtil.getGson().fromJson(bzr_url_string, new TypeToken<List<String>>() {
                    }.getType());
                    if (CollectionUtil.notEmpty(bzr_list)) {
                        t2.ll_bzr_sign.removeAllViews();
                        for (String sign : bzr_list) {
                            if (!TextUtils.isEmpty(sign)) {
                                View view = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                                CustomShapeImageView iv = view.findViewById(R.id.iv_signature_edu);
                                GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv);
                                t2.ll_bzr_sign.addView(view);
                            }
                        }
                    }
                }
                // 实施人签字
                if (!TextUtils.isEmpty(ssr_url_string)) {
                    ssr_list = GsonUtil.getGson().fromJson(ssr_url_string, new TypeToken<List<String>>() {
                    }.getType());
                    if (CollectionUtil.notEmpty(ssr_list)) {
                        t2.ll_ssr_sign.removeAllViews();
                        for (String sign : ssr_list) {
                            if (!TextUtils.isEmpty(sign)) {
                                View view = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                                CustomShapeImageView iv = view.findViewById(R.id.iv_signature_edu);
                                GlideUtil.loadPic(mActivity, sign, R.drawable.ic_default_image, iv);
                                t2.ll_ssr_sign.addView(view);
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Binds the gas-analysis row from the first entry of the bean's analysis list and builds the
     * WorkAnalysisBean that a tap on the body sends to the host.
     */
    private void setT3Data(RecyclerView.ViewHolder holder, int position) {
        final WorkAnalysisViewHolder t3 = (WorkAnalysisViewHolder) holder;
        AirLiquidProcessListBean items = (AirLiquidProcessListBean) mItems.get(position).object;
        if (items == null) {
            return;
        }

        final boolean isOpen = items.isOpen();

        t3.ll_zyfx_layout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t3.tv_zyfx_open.setSelected(!isOpen);
        t3.tv_zyfx_open.setOnClickListener(v -> toggleAnalysisOpen(items, isOpen, position, v));
        t3.tv_zyfx_open.setText("气体分析");
        t3.tv_zyfx_more.setText("添加分析");
        // The add-analysis text is hidden for these process codes; this method never shows it
        // again.
        if(mProcess == 9 || mProcess == 10 || mProcess == -9) {
            t3.tv_zyfx_more.setVisibility(View.GONE);
        }
        // The analysis list must be non-empty. A null first entry returns after the header is
        // wired but before the fields and the two click listeners are set.
        AirLiquidProcessListBean.ApplyAnalysisListBean analysis = items.getApplyAnalysisList().get(0);

        if (analysis == null) {
            return;
        }

        // Filled from the same values shown below, so the host receives what the row displays.
        WorkAnalysisBean itemBean = new WorkAnalysisBean();
        // 分析时间
        String timeStr = analysis.getAnaTime();
        t3.tv_record_time.setText(timeStr);
        // 分析地点
        String place = analysis.getPosition();
        t3.tv_record_name.setText(place);
        // 分析数据
        String fxsj_data = analysis.getContentStr();
        t3.tv_record_fxsj_data.setText(fxsj_data);

        // 分析图片
        String analysisImg = analysis.getPhoto();
        // The image layout is hidden when there is no photo, and loaded only when there is one.
        t3.ivl_analysis.setVisibility(TextUtils.isEmpty(analysisImg) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(analysisImg)) {
            t3.ivl_analysis.setNetData(mActivity, analysisImg, img -> previewAnalysisImage(t3, img));
        }

        // 分析人
        String people = analysis.getPerson();
        t3.tv_record_people_name.setText(people);

        // 签名
        String urlString = analysis.getSign();
        // The old drawable is cleared first so a recycled holder does not keep a previous
        // signature; only the first URL is loaded, with -1 as the placeholder argument.
        t3.csi_record_sign.setImageDrawable(null);
        if (!TextUtils.isEmpty(urlString)) {
            List<String> list = GsonUtil.getGson().fromJson(urlString, new TypeToken<List<String>>() {
            }.getType());
            if (CollectionUtil.notEmpty(list)) {
                GlideUtil.loadPic(mActivity, list.get(0), -1, t3.csi_record_sign);
            }
        }

        // The type is fixed at "4" and both flags are false, whatever the adapter's ticket type.
        itemBean.setWorkTicketType("4");
        itemBean.setAddNewWorkAnalysis(false);
        itemBean.setNeedSubmitInCurrentPage(false);
        itemBean.setAnalysisTime(timeStr);
        itemBean.setPlace(place);
        itemBean.setDataFxSj(fxsj_data);
        itemBean.setAnalysisPeopleName(people);
        itemBean.setSignUrl(urlString);
        itemBean.setId("" + analysis.getTaskPerson()); // taskPerson
        itemBean.setAnalysisImg(analysisImg);
        // contentArray is JSON text that transformFireList turns into name and value pairs.
        ArrayList<WorkAnalysisDataBean> list = transformFireList(analysis.getContentArray());
        itemBean.setFireList(list); // contentArray

        // Only ticket type 4 shows ventilation: "1" prints 是, and anything else, empty included,
        // prints 否.
        if (mJobTicketType == 4) {
            t3.ll_tong_feng.setVisibility(View.VISIBLE);
            String tempStr = StringUtil.empty(analysis.getIsNeedTongfeng());
            tempStr = tempStr.equals("1") ? "是" : "否";
            t3.tv_tong_feng.setText(tempStr);
        }

        t3.tv_zyfx_more.setOnClickListener(v -> onZyfMoreClick(items, v));

        t3.ll_zyfx_layout.setOnClickListener(v -> onZyfItemClick(itemBean, v));
    }

    /**
     * Parses a JSON array of AnalysisBean and maps each non-null entry's name and valueStr into a
     * WorkAnalysisDataBean; e.g. two beans and one null entry give two items. Gson returns null
     * for null input, and any exception is logged, so the result is an empty list rather than
     * null.
     */
    private ArrayList<WorkAnalysisDataBean> transformFireList(String fireList) {
        ArrayList<WorkAnalysisDataBean> array = new ArrayList<>();
        try {
            List<AnalysisBean> list = GsonUtil.getGson().fromJson(fireList, new TypeToken<List<AnalysisBean>>() {
            }.getType());
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    AnalysisBean bean = list.get(i);
                    if (bean != null) {
                        WorkAnalysisDataBean item = new WorkAnalysisDataBean();
                        item.setName(bean.getName());
                        item.setValue(bean.getValueStr());
                        array.add(item);
                    }
                }

                return array;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }


    /**
     * Pass false when the caller sends its own finer notifications; the list reference is kept,
     * not copied.
     */
    public void setAdapterData(List<AnyItem> items, boolean needNotify) {
        this.mItems = items;
        if (needNotify) {
            notifyDataSetChanged();
        }
    }

    /**
     * 设置item回调函数
     */
    public void setAdapterItemClickListener(OnAdapterItemClickListener listener) {
        this.mOnAdapterItemClickListener = listener;
    }

    // 审批信息
    static class SignInfoViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        private TextView tv_title;

        @ViewInject(id = R.id.tv_more)
        private TextView tv_more;

        @ViewInject(id = R.id.tv_time)
        private TextView tv_time;

        @ViewInject(id = R.id.tv_hint)
        private TextView tv_hint;

        @ViewInject(id = R.id.ll_finish_work)
        private LinearLayout ll_finish_work; // 完成工作布局

        @ViewInject(id = R.id.tv_finish_title)
        private TextView tv_finish_title;  // 完成工作标题
        @ViewInject(id = R.id.tv_finish)
        private TextView tv_finish; // 完成工作内容

        @ViewInject(id = R.id.tv_multiple_hint_one)
        private TextView tv_multiple_hint_one; // 签字提示one

        @ViewInject(id = R.id.ll_multiple_sign_one)
        private LinearLayout ll_multiple_sign_one; // 签字布局one

        @ViewInject(id = R.id.tv_multiple_hint_two)
        private TextView tv_multiple_hint_two;// 签字提示two

        @ViewInject(id = R.id.ll_multiple_sign_two)
        private LinearLayout ll_multiple_sign_two; // 签字布局two

        /**
         * Body shown or hidden by the step bean's open flag.
         */
        @ViewInject(id = R.id.ll_contain)
        private LinearLayout ll_contain;

        public SignInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    // 安全措施信息
    static class AqcsInfoViewHolder extends RecyclerView.ViewHolder {
        /**
         * The field name differs from its layout id, recycler_view.
         */
        @ViewInject(id = R.id.recycler_view)
        private RecyclerView recycler_view_aqcs; // 安全措施列表

        @ViewInject(id = R.id.ll_info)
        private LinearLayout ll_info;   // 安全数据

        @ViewInject(id = R.id.tv_aqcs_open)
        private TextView tv_aqcs_open;   //安全措施
        @ViewInject(id = R.id.ll_sign)
        private LinearLayout ll_sign;  // 签字

        @ViewInject(id = R.id.img_video_ray)
        private ImgVideoLayout img_video_ray;  // 照片

        @ViewInject(id = R.id.et_device)
        private EditText et_device;   // 设备信息
        @ViewInject(id = R.id.et_Xy_ray)
        private EditText et_Xy_ray;   // 放射线检测设备型号、编号
        @ViewInject(id = R.id.et_pressure)
        private EditText et_pressure;  //X/Y射线发生器
        @ViewInject(id = R.id.et_type)
        private EditText et_type;  // 接受剂量仪型号或编号
        @ViewInject(id = R.id.et_strength)
        private EditText et_strength;   // 透照区域放射线强度
        @ViewInject(id = R.id.et_data)
        private EditText et_data;  // 检定数据

        @ViewInject(id = R.id.ll_bzr_sign)
        private LinearLayout ll_bzr_sign;    // 编制人
        @ViewInject(id = R.id.tv_add_bzr_sign)
        private TextView tv_add_bzr_sign;
        @ViewInject(id = R.id.ll_ssr_sign)
        private LinearLayout ll_ssr_sign;    // 实施人
        @ViewInject(id = R.id.tv_add_ssr_sign)
        private TextView tv_add_ssr_sign;
        /**
         * Container shown only for ticket type 8.
         */
        @ViewInject(id = R.id.ll_asqc_ray)
        private LinearLayout ll_asqc_ray;    // X/y安全措施单据



        public AqcsInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    // 作业分析
    static class WorkAnalysisViewHolder extends RecyclerView.ViewHolder {
        /**
         * Header: its text is set to 气体分析 and tapping it toggles ll_zyfx_layout.
         */
        @ViewInject(id = R.id.tv_zyfx_open)
        private TextView tv_zyfx_open;

        @ViewInject(id = R.id.tv_zyfx_more)
        private TextView tv_zyfx_more;

        /**
         * Tapping this body sends the built WorkAnalysisBean to the host.
         */
        @ViewInject(id = R.id.ll_zyfx_layout)
        private LinearLayout ll_zyfx_layout; // 作业分析布局

        @ViewInject(id = R.id.tv_tong_feng) // 是否需要通风
        private TextView tv_tong_feng;
        @ViewInject(id = R.id.ll_tong_feng)
        private LinearLayout ll_tong_feng;

        @ViewInject(id = R.id.tv_record_hyl_data)
        private TextView tv_record_hyl_data; // 氧气

        @ViewInject(id = R.id.tv_record_krqt_data)
        private TextView tv_record_krqt_data; // 可燃气体

        @ViewInject(id = R.id.tv_record_ydjz_data)
        private TextView tv_record_ydjz_data; // 有毒浓度

        @ViewInject(id = R.id.csi_record_sign)
        private CustomShapeImageView csi_record_sign;  // 签字

        @ViewInject(id = R.id.tv_record_people_name)
        private TextView tv_record_people_name;     // 分析人名称

        @ViewInject(id = R.id.tv_record_name)
        private TextView tv_record_name;   // 分析地点

        @ViewInject(id = R.id.tv_record_time)
        private TextView tv_record_time;  // 分析时间

        @ViewInject(id = R.id.ll_zyfx_all)
        private LinearLayout ll_zyfx_all;  // 分析人、分析地点

        @ViewInject(id = R.id.tv_record_fxsj_data)
        private TextView tv_record_fxsj_data;  // 分析数据

        @ViewInject(id = R.id.ivl_analysis)
        private ImgVideoLayout ivl_analysis;   // 分析图片

        @ViewInject(id = R.id.ll_fxbz_layout)
        private LinearLayout ll_fxbz_layout; // 气体分析布局

        @ViewInject(id = R.id.ll_fxbz)
        private LinearLayout ll_fxbz; // 气体分析布局

        @ViewInject(id = R.id.ll_record_dh_data_layout)
        private LinearLayout ll_record_dh_data_layout; // 气体内容布局

        @ViewInject(id = R.id.ll_record_kj_data_layout)
        private LinearLayout ll_record_kj_data_layout;  // 充氧气 + 富氧气布局

        @ViewInject(id = R.id.et_analysis_standard_oxygen)
        private EditText et_analysis_standard_oxygen;  // 气体分析标准"/外层" // 充氧气

        @ViewInject(id = R.id.et_analysis_standard_gas)
        private EditText et_analysis_standard_gas;  // 气体分析标准"/外层" // 富氧气

        @ViewInject(id = R.id.et_analysis_standard_media)
        private EditText et_analysis_standard_media;  // 气体分析标准"/外层" // 介质

        public WorkAnalysisViewHolder(@NonNull View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
