/*
 * Renders a job-ticket approval page as a RecyclerView of collapsible sections, where each
 * AnyItem's type picks one of six layouts. onCreateViewHolder maps the view type to a holder
 * class, and onBindViewHolder dispatches on that holder class to setT1Data through setT6Data.
 * Those methods cast AnyItem.object to ApproveBean.DataBean, or to XcjItemBean for view type 5.
 * Each section's expanded flag lives on its data bean, so a title tap flips the flag and rebinds
 * that row. Analysis and safety-measure taps go to OnAdapterItemClickListener, while sign, tool,
 * PDF and video taps start activities directly.
 */
package com.brarevex.ee.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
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
import com.brarevex.ee.modle.bean.AddJobTicketToolBean;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.AnalysisBean;
import com.brarevex.ee.modle.bean.AnalysisStandardBean;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.modle.bean.WorkAnalysisDataBean;
import com.brarevex.ee.modle.bean.XcjItemBean;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.VideoPlayActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketAddSignActivity;
import com.brarevex.ee.ui.activity.ticket.activity.ToolDetailActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ApproveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Tool list handed to ToolDetailActivity when the button on a type 5 sign row is tapped; if it
     * is empty, onAddSignClick shows a toast instead.
     */
    private ArrayList<AddJobTicketToolBean> list_tool;
    private final Activity mActivity;
    private final Context mContext;
    private List<AnyItem> mItems;
    /**
     * Ticket type from the constructor. Value 2 enables the tool button on type 5 rows, values 1,
     * 7 and 2 select the first analysis layout, and 10 selects the second.
     */
    private final int mJobTicketType;
    /**
     * Name appended after the label in type 11 sign rows; set it before those rows are bound.
     */
    private String acceptConfideUserName;
    /**
     * Process values 8 and 9 hide the add-sign buttons on type 11 sign rows and on field-education
     * rows.
     */
    private int process;
    /**
     * Optional; every notify method checks it for null before forwarding.
     */
    private OnAdapterItemClickListener mOnAdapterItemClickListener;

    /**
     * The activity is used for Glide loads, gallery previews and intent construction; the context
     * inflates signature views and starts the activities.
     */
    public ApproveAdapter(Activity activity, Context context, int workTicketType, int process) {
        mActivity = activity;
        mContext = context;
        mJobTicketType = workTicketType;
        this.process = process;
    }

    public void setAcceptConfideUserName(String acceptConfideUserName) {
        this.acceptConfideUserName = acceptConfideUserName;
    }

    public void setAdapterItemClickListener(OnAdapterItemClickListener onAdapterItemClickListener) {
        mOnAdapterItemClickListener = onAdapterItemClickListener;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up on the next bind; pass
     * refresh as false to defer the notifyDataSetChanged call to the caller.
     */
    public void setAdapterData(List<AnyItem> list, boolean refresh) {
        mItems = list;
        if(refresh) {
            notifyDataSetChanged();
        }
    }

    public void setToolData(ArrayList<AddJobTicketToolBean> list){
        list_tool = list;
    }

    @Override
    public int getItemCount() {
        return CollectionUtil.size(mItems);
    }

    @Override
    public int getItemViewType(int position) {
        // The AnyItem's type is returned unchanged and becomes the viewType that
        // onCreateViewHolder switches on.
        return mItems.get(position).type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class rather than by view type, so each holder created below
        // always reaches its matching setter.
        if (holder instanceof ApproveSignHolder) {
            setT1Data(holder, position);
        } else if (holder instanceof SafetyMeasureHolder) {
            setT2Data(holder, position);
        } else if (holder instanceof WorkAnalysisHolder) {
            setT3Data(holder, position);
        } else if (holder instanceof FieldEducationHolder) {
            setT4Data(holder, position);
        } else if (holder instanceof ApproveListHolder) {
            setT5Data(holder, position);
        } else if (holder instanceof JhrHolder) {
            setT6Data(holder, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // View type 1 is safety measures, 2 is work analysis, 3 is field education, 4 is the
        // approval list and 5 is the guardian list; any other value, such as 0 or 7, falls through
        // to the approval sign layout.
        switch (viewType) {
            case 1:
                return new SafetyMeasureHolder(LayoutInflater.from(context).inflate(R.layout.item_aqcs_info, parent, false));
            case 2:
                return new WorkAnalysisHolder(LayoutInflater.from(context).inflate(R.layout.item_work_analysis_1, parent, false));
            case 3:
                return new FieldEducationHolder(LayoutInflater.from(context).inflate(R.layout.item_check_field_education, parent, false));
            case 4:
                return new ApproveListHolder(LayoutInflater.from(context).inflate(R.layout.item_job_ticket_leader_shen_pi_all, parent, false));
            case 5:
                return new JhrHolder(LayoutInflater.from(context).inflate(R.layout.item_show_jhr_info, parent, false));
            default:
                return new ApproveSignHolder(LayoutInflater.from(context).inflate(R.layout.item_job_ticket_leader_check, parent, false));
        }
    }

    private void setT1Data(RecyclerView.ViewHolder holder, int position) {
        final ApproveSignHolder t = (ApproveSignHolder) holder;
        // For the default view type the object must be an ApproveBean.DataBean; if it is null the
        // method returns early and leaves the holder's views as they were last bound.
        final ApproveBean.DataBean item = (ApproveBean.DataBean) mItems.get(position).object;
        if (item == null) {
            return;
        }
        boolean isOpen = item.isOpen();
        t.ll_contain.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t.tv_title.setSelected(!isOpen);
        // The lambda captures the bind-time isOpen, writes its opposite back to the bean and asks
        // for a rebind, which reads the new state and redraws the section expanded or collapsed.
        t.tv_title.setOnClickListener(v -> {
            item.setOpen(!isOpen);
            notifyItemChanged(position);
        });

        int type = item.getType();
        t.tv_title.setText(item.getShowName());
        // Fills the opinion and signature labels from the node type before the branches below
        // adjust the extra signature rows.
        setDefaultText(t, type);

        // 人员器具 按钮
        if(type == 5 && mJobTicketType == 2) {
            t.tv_add_sign.setText("人员器具");
            t.tv_add_sign.setVisibility(View.VISIBLE);
        } else if(type == 11) {
            // Restores the layout's original label that the holder cached, because a recycled
            // holder may still show the text set for a type 5 row.
            t.tv_add_sign.setText(t.addSignText);
            if(process != 8 && process != 9 ) {
                t.tv_add_sign.setVisibility(View.VISIBLE);
            } else {
                t.tv_add_sign.setVisibility(View.GONE);
            }
        } else {
            t.tv_add_sign.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden; onAddSignClick opens the tool
        // list for type 5 and the sign page for the other visible case, type 11.
        t.tv_add_sign.setOnClickListener(v -> {
            onAddSignClick(type, item, v);
        });

        // The first approval node supplies the message, the photo and the signature, so the node
        // list must contain at least one entry or get(0) throws.
        JobTicketApproveNodeList approveNodeListBean = item.tzyApproveNodeList.get(0);
        t.tv_yj_txt.setText(StringUtil.empty(approveNodeListBean.message));
        final String sign = approveNodeListBean.photo;
        // Tapping a photo in this layout opens the gallery for that path through previewSignPhoto.
        t.ivl_st.setNetData(mActivity, "", sign, path -> previewSignPhoto(t, path));

        // For types 10, 11 and 15 the signature string is parsed as a JSON array of image URLs;
        // every other type treats it as a single signature converted by WorkUtil.getSignToSting.
        String qzSignStr = approveNodeListBean.sign;
        if (!TextUtils.isEmpty(qzSignStr)) {
            if (type == 11 || type == 15 || type == 10) {
                try {
                    // Any exception while parsing or filling the rows is caught and printed,
                    // leaving the signature rows in whatever state they had reached.
                    final List<String> list = GsonUtil.getGson().fromJson(qzSignStr, new TypeToken<List<String>>() {}.getType());
                    if (CollectionUtil.notEmpty(list)) {
                        if (type == 11) {
                            // Type 11 shows both signature rows and the recipient-name hint; types
                            // 10 and 15 use only the second row.
                            t.ll_qz.setVisibility(View.VISIBLE);
                            t.ll_qz_other.setVisibility(View.VISIBLE);

                            t.tv_jiao_di_hint.setVisibility(View.VISIBLE);
                            String txt = "接受交底人：";
                            // StringUtil.getNumFont wraps the label in colour markup, and
                            // Html.fromHtml renders it in grey ahead of the recipient name.
                            t.tv_jiao_di_hint.setText(Html.fromHtml(StringUtil.getNumFont("#666F73",txt)+acceptConfideUserName));
                            t.tv_qz_other.setText("接受交底\n人签字：");

                            if (CollectionUtil.notEmpty(list)) {
                                // "#" 开头的签名属于安全交底人，其余属于现场交底
                                if(qzSignStr.contains("#")) {
                                    // The single signature image is hidden because in this case
                                    // the first row's signatures are drawn into ll_aqjdr_sign
                                    // instead.
                                    t.csi_qz.setVisibility(View.GONE);
                                    // Entries containing "#" are split off with their first
                                    // character removed: for ["#a", "b", "#c"] the first row gets
                                    // a and c, and the second row gets b.
                                    List<String> xcjdList = new ArrayList<>();
                                    List<String> aqjdrList = new ArrayList<>();
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).contains("#")) {
                                            aqjdrList.add(list.get(i).substring(1));
                                        } else {
                                            xcjdList.add(list.get(i));
                                        }
                                    }
                                    if (CollectionUtil.notEmpty(aqjdrList)) {
                                        t.ll_aqjdr_sign.removeAllViews();
                                        for (String sign2 : aqjdrList) {
                                            if (!TextUtils.isEmpty(sign2)) {
                                                // A fresh signature view is inflated with no parent
                                                // for each non-empty URL and appended in list order;
                                                // empty entries are skipped.
                                                View customImageView = LayoutInflater.from(mContext).inflate(R.layout.work_ticket_sign_layout, null);
                                                CustomShapeImageView customShapeImageView = customImageView.findViewById(R.id.iv_signature_edu);
                                                GlideUtil.loadPic(mActivity, sign2, R.drawable.ic_default_image, customShapeImageView);
                                                t.ll_aqjdr_sign.addView(customImageView);
                                            }
                                        }
                                    }
                                    if (CollectionUtil.notEmpty(xcjdList)) {
                                        t.ll_xcjd_sign.removeAllViews();
                                        for (String sign2 : xcjdList) {
                                            if (!TextUtils.isEmpty(sign2)) {
                                                View customImageView = LayoutInflater.from(mContext).inflate(R.layout.work_ticket_sign_layout, null);
                                                CustomShapeImageView customShapeImageView = customImageView.findViewById(R.id.iv_signature_edu);
                                                GlideUtil.loadPic(mActivity, sign2, R.drawable.ic_default_image, customShapeImageView);
                                                t.ll_xcjd_sign.addView(customImageView);
                                            }
                                        }
                                    }
                                } else {
                                    // Without any "#" entry, the first URL fills the single image
                                    // and the rest fill the second row: ["a", "b", "c"] puts a in
                                    // csi_qz and b, c in ll_xcjd_sign.
                                    t.csi_qz.setVisibility(View.VISIBLE);
                                    GlideUtil.loadPic(mActivity, list.get(0), R.drawable.ic_default_image, t.csi_qz);
                                    // Removing the first element changes only this locally parsed
                                    // list, so the loop below starts from the second URL.
                                    list.remove(0);
                                    t.ll_xcjd_sign.removeAllViews();
                                    for (String sign2 : list) {
                                        if (!TextUtils.isEmpty(sign2)) {
                                            View customImageView = LayoutInflater.from(mContext).inflate(R.layout.work_ticket_sign_layout, null);
                                            CustomShapeImageView customShapeImageView = customImageView.findViewById(R.id.iv_signature_edu);
                                            GlideUtil.loadPic(mActivity, sign2, R.drawable.ic_default_image, customShapeImageView);
                                            t.ll_xcjd_sign.addView(customImageView);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Type 15 gets the guardian signature label and type 10 the
                            // ticket-check label; the first signature row is hidden, and every URL
                            // goes to the second row.
                            if (type == 15) {
                                t.tv_qz_other.setText("监护签字：");
                            } else {
                                t.tv_qz_other.setText("验票签字：");
                            }
                            t.ll_qz.setVisibility(View.GONE);
                            t.ll_qz_other.setVisibility(View.VISIBLE);

                            t.ll_xcjd_sign.removeAllViews();
                            for (String sign2 : list) {
                                if (!TextUtils.isEmpty(sign2)) {
                                    View customImageView = LayoutInflater.from(mContext).inflate(R.layout.work_ticket_sign_layout, null);
                                    CustomShapeImageView customShapeImageView = customImageView.findViewById(R.id.iv_signature_edu);
                                    GlideUtil.loadPic(mActivity, sign2, R.drawable.ic_default_image, customShapeImageView);
                                    t.ll_xcjd_sign.addView(customImageView);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Types other than 10, 11 and 15 show only the single signature image, with the
                // stored value converted to a URL first.
                t.ll_qz.setVisibility(View.VISIBLE);
                t.ll_qz_other.setVisibility(View.GONE);
                t.csi_qz.setVisibility(View.VISIBLE);
                String signUrl = WorkUtil.getSignToSting(qzSignStr);
                GlideUtil.loadPic(mActivity, signUrl, R.drawable.ic_default_image, t.csi_qz);
            }
        }
    }

    private void setT2Data(RecyclerView.ViewHolder holder, int position) {
        final SafetyMeasureHolder t = (SafetyMeasureHolder) holder;
        final ApproveBean.DataBean item = (ApproveBean.DataBean) mItems.get(position).object;
        if (item == null) {
        return;
        }
        boolean isOpen = item.isOpen();
        t.recycler_view_aqcs.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t.tv_aqcs_open.setSelected(!isOpen);
        t.tv_aqcs_open.setOnClickListener(v -> {
        item.setOpen(!isOpen);
        notifyItemChanged(position);
        });

        // The measure list must be non-null, because the loop below iterates it directly.
        final List<AqCsItemBean> tzyApplySecuMeasList = item.getTzyApplySecuMeasList();

        t.recycler_view_aqcs.setNestedScrollingEnabled(false);
        // A new nested adapter is created on each bind, so no nested state survives a rebind.
        AqCsCheckAdapter aqCsIMultiAdapter = new AqCsCheckAdapter(mContext);
    // Every measure is marked as not submittable, and deletion is turned off, so this section is
    // read-only; the flag is written onto the shared beans.
    for (AqCsItemBean bean : tzyApplySecuMeasList) {
        bean.setCanSubmit(false);
        }
        aqCsIMultiAdapter.setDelete(false);
        aqCsIMultiAdapter.setAdapterData(tzyApplySecuMeasList);
        t.recycler_view_aqcs.setAdapter(aqCsIMultiAdapter);

        // Taps in the nested list are forwarded with the nested position, not this row's position.
        aqCsIMultiAdapter.setAdapterItemClickListener((aqcPosition, aqcItem) -> {
            notifyAqcItemClick(aqcPosition, aqcItem);
        });
    }

    private void setT3Data(RecyclerView.ViewHolder holder, int position) {
        final WorkAnalysisHolder t = (WorkAnalysisHolder) holder;
        final ApproveBean.DataBean item = (ApproveBean.DataBean) mItems.get(position).object;
        if (item == null) {
            return;
        }
        boolean isOpen = item.isOpen();
        t.ll_zyfx_layout.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t.tv_zyfx_open.setSelected(!isOpen);
        t.tv_zyfx_open.setOnClickListener(v -> {
            item.setOpen(!isOpen);
            notifyItemChanged(position);
        });
        // Only the first analysis record is shown. If the list is empty or its first element is
        // null, the body is skipped and no row-tap listener is set here.
        List<FireParamBean.WorkAnalysisBean> tzyAnalysisList = item.getTzyAnalysisList();
        FireParamBean.WorkAnalysisBean bean;
        if(CollectionUtil.notEmpty(tzyAnalysisList) && (bean = tzyAnalysisList.get(0)) != null) {
            // A snapshot bean is filled alongside the views and handed to clickZyfItem on a row
            // tap. For ticket types other than 1, 7, 2 and 10 it stays empty.
            WorkAnalysisBean zyfxBean = new WorkAnalysisBean();
            // Ticket types 1, 7 and 2 share the first layout: time, place, analysis text, photo,
            // person and signature.
            if (mJobTicketType == 1
                    || mJobTicketType == 7
                    || mJobTicketType == 2) {
                String anaTime = bean.getAnaTime();
                t.tv_record_time.setText(anaTime);

                String place = bean.getPosition();
                t.tv_record_name.setText(place);

                String dataFxSj = bean.getContentStr();
                t.tv_record_fxsj_data.setText(dataFxSj);

                final String analyzePhoto = bean.getPhoto();
                if (!TextUtils.isEmpty(analyzePhoto)) {
                    t.ivl_analysis.setNetData(mActivity, analyzePhoto, path -> previewAnalysisImage(t, path));
                }

                String analyzePeopleName = bean.getPerson();
                t.tv_record_people_name.setText(analyzePeopleName);

                String signUrl = bean.getSign();
                // The stored signature is converted to a URL and loaded only when the result is
                // non-empty, with -1 passed as the placeholder.
                String imyUrl = WorkUtil.getSignToSting(signUrl);
                if (!TextUtils.isEmpty(imyUrl)) {
                    GlideUtil.loadPic(mActivity, imyUrl, -1, t.csi_record_sign);
                }

                // Marks the snapshot as the first analysis variant; the type 10 branch below
                // writes "2".
                zyfxBean.setWorkTicketType("1");
                zyfxBean.setAddNewWorkAnalysis(false);
                zyfxBean.setNeedSubmitInCurrentPage(false);
                zyfxBean.setAnalysisTime(anaTime);
                zyfxBean.setPlace(place);
                zyfxBean.setDataFxSj(dataFxSj);
                zyfxBean.setAnalysisPeopleName(analyzePeopleName);
                zyfxBean.setSignUrl(imyUrl);
                // The task-person value is turned into a string by concatenation, so a number such
                // as 42 becomes "42".
                zyfxBean.setId("" + bean.getTaskPerson());
                zyfxBean.setAnalysisImg(analyzePhoto);
                // The record's content JSON becomes name and value pairs for the snapshot through
                // transformFireList.
                ArrayList<WorkAnalysisDataBean> fireArrayList = transformFireList(bean.getContentArray());
                zyfxBean.setFireList(fireArrayList);
            } else if (mJobTicketType == 10) {
                // Type 10 shows ll_fxbz only while expanded, switches the visible data block and
                // disables the three standard fields so they are display-only.
                t.ll_fxbz.setVisibility(isOpen?View.VISIBLE:View.GONE);
                t.ll_record_dh_data_layout.setVisibility(View.GONE);
                t.ll_record_kj_data_layout.setVisibility(View.VISIBLE);
                t.et_analysis_standard_media.setEnabled(false);
                t.et_analysis_standard_gas.setEnabled(false);
                t.et_analysis_standard_oxygen.setEnabled(false);

                t.tv_zyfx_more.setVisibility(View.VISIBLE);

                // The standard is a JSON array of which only the first element is shown; a parse
                // failure is printed and leaves the three fields unchanged.
                String analystandard = bean.getJobAnalyzeStandard();
                if (!TextUtils.isEmpty(analystandard)) {
                    try {
                        final List<AnalysisStandardBean> analysisStandardBeans = GsonUtil.getGson().fromJson(analystandard, new TypeToken<List<AnalysisStandardBean>>() {
                        }.getType());
                        if (CollectionUtil.notEmpty(analysisStandardBeans)) {
                            AnalysisStandardBean standardBean = analysisStandardBeans.get(0);
                            t.et_analysis_standard_media.setText(standardBean.getMedia());
                            t.et_analysis_standard_gas.setText(standardBean.getGas());
                            t.et_analysis_standard_oxygen.setText(standardBean.getOxygen());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                String anaTime = bean.getAnaTime();
                t.tv_record_time.setText(anaTime);

                String place = bean.getPosition();
                t.tv_record_name.setText(place);

                String ydjz = bean.getYdjz();
                t.tv_record_ydjz_data.setText(ydjz);

                String krqt = bean.getKrqt();
                t.tv_record_krqt_data.setText(krqt);

                String hyl = bean.getHyl();
                t.tv_record_hyl_data.setText(hyl);

                final String analyzePhoto = bean.getPhoto();
                if (!TextUtils.isEmpty(analyzePhoto)) {
                    t.ivl_analysis.setNetData(mActivity, analyzePhoto, path -> previewAnalysisPhoto(t, path));
                }

                String analyzePeopleName = bean.getPerson();
                t.tv_record_people_name.setText(analyzePeopleName);

                String signUrl = bean.getSign();
                // Unlike the first branch, this signature is loaded exactly as stored, without
                // WorkUtil.getSignToSting.
                if (!TextUtils.isEmpty(signUrl)) {
                    GlideUtil.loadPic(mActivity, signUrl, -1, t.csi_record_sign);
                }

                zyfxBean.setWorkTicketType("2");
                zyfxBean.setAddNewWorkAnalysis(false);
                zyfxBean.setNeedSubmitInCurrentPage(false);
                zyfxBean.setAnalysisTime(anaTime);
                zyfxBean.setPlace(place);
                zyfxBean.setDataYdJz(ydjz);
                zyfxBean.setDataKrQt(krqt);
                zyfxBean.setDataHyl(hyl);
                zyfxBean.setAnalysisPeopleName(analyzePeopleName);
                zyfxBean.setSignUrl(signUrl);
                zyfxBean.setId("" + bean.getTaskPerson());
                zyfxBean.setAnalysisImg(analyzePhoto);
                ArrayList<WorkAnalysisDataBean> fireArrayList = transformFireList(bean.getContentArray());
                zyfxBean.setFireList(fireArrayList);
            }
            WorkAnalysisBean finalZyfxBean = zyfxBean;
            // The captured snapshot is fixed at bind time, so a tap reports the values from the
            // last bind.
            t.ll_zyfx_layout.setOnClickListener(v -> {
                notifyZyfItemClick(finalZyfxBean,v);
            });
        }
        // This listener is set whether or not an analysis record exists, and it reports the
        // section's id for loading more records.
        t.tv_zyfx_more.setOnClickListener(v -> {
            notifyZyfMoreClick(item,v);
        });
    }

    private void setT4Data(RecyclerView.ViewHolder holder, int position) {
        final FieldEducationHolder t = (FieldEducationHolder) holder;
        final ApproveBean.DataBean item = (ApproveBean.DataBean) mItems.get(position).object;
        if (item == null) {
            return;
        }
        boolean isOpen = item.isOpen();
        t.ll_contain.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t.tv_title.setSelected(!isOpen);
        t.tv_title.setOnClickListener(v -> {
            item.setOpen(!isOpen);
            notifyItemChanged(position);
        });

        // Only hides the button for process 8 or 9; for other processes the button keeps whatever
        // visibility it already has.
        if (process == 8 ||process == 9) {
            t.tv_add_sign.setVisibility(View.GONE);
        }
        // Opens the sign page in mode 4 for this application.
        t.tv_add_sign.setOnClickListener(v -> {
            openApplySignPage(item,v);
        });

        String pdfUrl = item.getPdfUrl();
        // The PDF URL is shown as plain text, and openPdf acts on a tap only when the URL's
        // extension is pdf.
        t.mTvKj.setText(TextUtils.isEmpty(pdfUrl)?"":pdfUrl);
        t.mTvKj.setOnClickListener(v -> {
            openPdf(pdfUrl,v);
        });

        t.mIvlSp.setOnClickListener(v -> {
            playVideo(item,v);
        });

        // The first approval node's photo fills the media layout; an empty node list makes get(0)
        // throw.
        final String sign = item.tzyApproveNodeList.get(0).photo;
        if (!TextUtils.isEmpty(sign)) {
            t.mImgVideoLayout.setNetData(mActivity, "", sign, path -> previewFieldImage(t, path));
        }

        // The trainer signatures are a JSON array of URLs. This parse has no try block, so
        // malformed JSON throws out of the bind.
        String trainSign = item.getTrainSign();
        if (!TextUtils.isEmpty(trainSign)) {
            final List<String> list = GsonUtil.getGson().fromJson(trainSign, new TypeToken<List<String>>() {}.getType());
            if (CollectionUtil.notEmpty(list)) {
                t.mPxrCustomShapeImageView.removeAllViews();
                for (String sign2 : list) {
                    if (!TextUtils.isEmpty(sign2)) {
                        // Each non-empty URL gets its own inflated signature view, appended in
                        // order after the container is cleared.
                        View customImageView = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                        CustomShapeImageView customShapeImageView = customImageView.findViewById(R.id.iv_signature_edu);
                        GlideUtil.loadPic(mActivity, sign2, R.drawable.ic_default_image, customShapeImageView);
                        t.mPxrCustomShapeImageView.addView(customImageView);
                    }
                }
            }
        }

        // The second signature list is parsed the same way and drawn into the other container.
        String stuSign = item.getStuSign();
        if (!TextUtils.isEmpty(stuSign)) {
            final List<String> list = GsonUtil.getGson().fromJson(stuSign, new TypeToken<List<String>>() {}.getType());
            if (CollectionUtil.notEmpty(list)) {
                t.mSxrCustomShapeImageView.removeAllViews();
                for (String sign2 : list) {
                    if (!TextUtils.isEmpty(sign2)) {
                        View customImageView = LayoutInflater.from(mActivity).inflate(R.layout.work_ticket_sign_layout, null);
                        CustomShapeImageView customShapeImageView = customImageView.findViewById(R.id.iv_signature_edu);
                        GlideUtil.loadPic(mActivity, sign2, R.drawable.ic_default_image, customShapeImageView);
                        t.mSxrCustomShapeImageView.addView(customImageView);
                    }
                }
            }
        }
    }

    private void setT5Data(RecyclerView.ViewHolder holder, int position) {
        final ApproveListHolder t = (ApproveListHolder) holder;
        // No null check is made here, so the object must be a non-null ApproveBean.DataBean.
        final ApproveBean.DataBean item = (ApproveBean.DataBean) mItems.get(position).object;
        boolean isOpen = item.isOpen();

        t.recycler_view.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t.tv_title.setSelected(!isOpen);
        t.tv_title.setText(item.getShowName());
        t.tv_title.setOnClickListener(v -> {
            item.setOpen(!isOpen);
            notifyItemChanged(position);
        });

        int type = item.getType();

        // A new nested adapter is built on each bind, given the section's node type and its node
        // list, and it draws one entry per approval node.
        ApproveItemMultiAdapter approveTwoMultiAdapter = new ApproveItemMultiAdapter(mActivity, type);

        approveTwoMultiAdapter.setAdapterData(item.tzyApproveNodeList);
        t.recycler_view.setNestedScrollingEnabled(false);
        t.recycler_view.setAdapter(approveTwoMultiAdapter);
    }

    private void setT6Data(RecyclerView.ViewHolder holder, int position) {
        final JhrHolder t = (JhrHolder) holder;
        // View type 5 rows carry an XcjItemBean, which must be non-null, and its own list feeds
        // the nested guardian adapter.
        final XcjItemBean item = (XcjItemBean) mItems.get(position).object;
        boolean isOpen = item.isOpen();

        t.ll_content.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        t.tv_title_jh.setSelected(!isOpen);
        t.tv_title_jh.setOnClickListener(v -> {
            item.setOpen(!isOpen);
            notifyItemChanged(position);
        });

        JhrItemAdapter jhrItemAdapter = new JhrItemAdapter(mActivity);
        jhrItemAdapter.setAdapterData(item.getList());
        t.recycler_view_jhr.setNestedScrollingEnabled(false);
        t.recycler_view_jhr.setAdapter(jhrItemAdapter);
    }

    /**
     * One holder serves both analysis variants; setT3Data toggles the two data blocks depending on
     * the ticket type.
     */
    static class WorkAnalysisHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_zyfx_open)
        private TextView tv_zyfx_open;
        @ViewInject(id = R.id.ll_fxbz)
        private LinearLayout ll_fxbz;
        @ViewInject(id = R.id.ll_zyfx_layout)
        private LinearLayout ll_zyfx_layout;
        @ViewInject(id = R.id.ll_zyfx_all)
        private LinearLayout ll_zyfx_all;
        @ViewInject(id = R.id.ll_record_dh_data_layout)
        private LinearLayout ll_record_dh_data_layout;
        @ViewInject(id = R.id.ll_record_kj_data_layout)
        private LinearLayout ll_record_kj_data_layout;
        @ViewInject(id = R.id.tv_zyfx_more)
        private TextView tv_zyfx_more;
        @ViewInject(id = R.id.ll_fxbz_layout)
        private LinearLayout ll_fxbz_layout;

        @ViewInject(id = R.id.tv_record_fxsj_data)
        private TextView tv_record_fxsj_data;
        @ViewInject(id = R.id.ivl_analysis)
        private ImgVideoLayout ivl_analysis;
        @ViewInject(id = R.id.tv_record_people_name)
        private TextView tv_record_people_name;
        @ViewInject(id = R.id.tv_record_time)
        private TextView tv_record_time;
        @ViewInject(id = R.id.tv_record_name)
        private TextView tv_record_name;
        @ViewInject(id = R.id.csi_record_sign)
        private CustomShapeImageView csi_record_sign;

        @ViewInject(id = R.id.et_analysis_standard_media)
        private EditText et_analysis_standard_media;
        @ViewInject(id = R.id.et_analysis_standard_gas)
        private EditText et_analysis_standard_gas;
        @ViewInject(id = R.id.et_analysis_standard_oxygen)
        private EditText et_analysis_standard_oxygen;
        @ViewInject(id = R.id.tv_record_ydjz_data)
        private TextView tv_record_ydjz_data;
        @ViewInject(id = R.id.tv_record_krqt_data)
        private TextView tv_record_krqt_data;
        @ViewInject(id = R.id.tv_record_hyl_data)
        private TextView tv_record_hyl_data;


        WorkAnalysisHolder(View v) {
            super(v);
            // Fills every @ViewInject field from the item view; the fields are null until this
            // call returns.
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    static class ApproveSignHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        private TextView tv_title;
        @ViewInject(id = R.id.ll_contain)
        private LinearLayout ll_contain;
        @ViewInject(id = R.id.tv_yj)
        private TextView tv_yj;
        @ViewInject(id = R.id.tv_yj_txt)
        private TextView tv_yj_txt;
        @ViewInject(id = R.id.tv_qz)
        private TextView tv_qz;
        @ViewInject(id = R.id.csi_qz)
        private CustomShapeImageView csi_qz;
        @ViewInject(id = R.id.ll_qz_other)
        private LinearLayout ll_qz_other;
        @ViewInject(id = R.id.tv_qz_other)
        private TextView tv_qz_other;
        @ViewInject(id = R.id.ll_qz)
        private LinearLayout ll_qz;
        @ViewInject(id = R.id.ll_xcjd_sign)
        private LinearLayout ll_xcjd_sign;
        @ViewInject(id = R.id.ll_aqjdr_sign)
        private LinearLayout ll_aqjdr_sign;
        @ViewInject(id = R.id.ivl_st)
        private ImgVideoLayout ivl_st;
        @ViewInject(id = R.id.tv_add_sign)
        private TextView tv_add_sign;
        @ViewInject(id = R.id.tv_jiao_di_hint)
        private TextView tv_jiao_di_hint;
        /**
         * Holds the button text from the inflated layout, so type 11 rows can restore it after a
         * type 5 row has replaced it.
         */
        private CharSequence addSignText;

        ApproveSignHolder(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
            // Read after injection, because tv_add_sign is null until then.
            addSignText = tv_add_sign.getText();
        }
    }

    static class SafetyMeasureHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_aqcs_open)
        private TextView tv_aqcs_open;
        /**
         * Bound to the layout's generic recycler_view id even though the field has a
         * section-specific name.
         */
        @ViewInject(id = R.id.recycler_view)
        private RecyclerView recycler_view_aqcs;

        SafetyMeasureHolder(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    static class FieldEducationHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        private TextView tv_title;
        @ViewInject(id = R.id.ll_contain)
        private LinearLayout ll_contain;
        @ViewInject(id = R.id.tv_add_sign)
        private TextView tv_add_sign;
        @ViewInject(id = R.id.field_education_kj)
        private TextView mTvKj;
        @ViewInject(id = R.id.field_education_sp)
        private ViewGroup mIvlSp;
        @ViewInject(id = R.id.field_education_ivl)
        private ImgVideoLayout mImgVideoLayout;
        @ViewInject(id = R.id.field_education_pxr_qz)
        private LinearLayout mPxrCustomShapeImageView;
        @ViewInject(id = R.id.field_education_sxr_qz)
        private LinearLayout mSxrCustomShapeImageView;

        FieldEducationHolder(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    static class ApproveListHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title)
        private TextView tv_title;
        @ViewInject(id = R.id.recycler_view)
        private RecyclerView recycler_view;

        ApproveListHolder(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    static class JhrHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.tv_title_jh)
        private TextView tv_title_jh;
        @ViewInject(id = R.id.ll_content)
        LinearLayout ll_content;
        @ViewInject(id = R.id.recycler_view_jhr)
        private RecyclerView recycler_view_jhr;
        @ViewInject(id = R.id.img_video_zjz)
        ImgVideoLayout img_video_zjz;
        JhrHolder(View v) {
            super(v);
            ViewInjectUtil.initNotInActivity(this, v);
        }
    }

    /**
     * Maps an approval node type to its opinion and signature labels. Types 1, 2, 3, 5, 10, 11, 12
     * and 15 have labels, and any other type clears both texts, so a recycled row never keeps
     * stale labels.
     */
    private void setDefaultText(ApproveSignHolder t,int nodeType) {
        final String yijian;
        final String qianzi;
        switch (nodeType) {
            case 1:
                yijian = "审批意见：";
                qianzi = "审批签字：";
                break;
            case 2:
                yijian = "初审意见：";
                qianzi = "初审签字：";
                break;
            case 3:
                yijian = "验收意见：";
                qianzi = "验收签字：";
                break;
            case 5:
                yijian = "结束意见：";
                qianzi = "结束签字：";
                break;
            case 10:
                yijian = "验票意见：";
                qianzi = "验票签字：";
                break;
            case 11:
                yijian = "交底意见：";
                // The embedded line break splits the type 11 signature label over two lines.
                qianzi = "安全交底\n人签字：";
                break;
            case 12:
                yijian = "审核意见：";
                qianzi = "审核签字：";
                break;
            case 15:
                yijian = "监护意见：";
                qianzi = "监护签字：";
                break;
            default:
                yijian = "";
                qianzi = "";
                break;
        }

        t.tv_yj.setText(yijian);
        t.tv_qz.setText(qianzi);
    }

    private void previewSignPhoto(ApproveSignHolder viewHolder, String path) {
        // Opens the gallery on the tapped path, using the sign row's media layout as the anchor
        // view.
        GalleryUtil.toGallery(mActivity, path, viewHolder.ivl_st);
    }

    private void previewAnalysisPhoto(WorkAnalysisHolder viewHolder, String path) {
        // Used by the type 10 analysis branch; it opens the gallery the same way
        // previewAnalysisImage does.
        GalleryUtil.toGallery(mActivity, path, viewHolder.ivl_analysis);
    }

    /**
     * Turns a JSON array of analysis entries into name and value beans in the same order, skipping
     * null entries. Any parse exception is caught, and the method then returns the empty list, so
     * callers never get null from here.
     */
    private ArrayList<WorkAnalysisDataBean> transformFireList(String data) {
        ArrayList<WorkAnalysisDataBean> filterList = new ArrayList();
        try {
            final List<AnalysisBean> list = GsonUtil.getGson().fromJson(data, new TypeToken<List<AnalysisBean>>() {}.getType());
            if (CollectionUtil.notEmpty(list)) {
                for (int i = 0; i < list.size(); i++) {
                    AnalysisBean bean= list.get(i);
                    if (bean != null) {
                        WorkAnalysisDataBean workAnalysisDataBean = new WorkAnalysisDataBean();
                        workAnalysisDataBean.setName(bean.getName());
                        workAnalysisDataBean.setValue(bean.getValueStr());
                        filterList.add(workAnalysisDataBean);
                    }
                }
                return filterList;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filterList;
    }

    /**
     * Forwards the snapshot built in setT3Data; the view argument is not used.
     */
    private void notifyZyfItemClick(WorkAnalysisBean zyfxBean,View view) {
        if (mOnAdapterItemClickListener != null) {
            mOnAdapterItemClickListener.clickZyfItem(zyfxBean);
        }
    }

    /**
     * Reports the section's id to the listener, which is expected to load the full analysis
     * history.
     */
    private void notifyZyfMoreClick(ApproveBean.DataBean item,View view) {
        if (mOnAdapterItemClickListener != null) {
            mOnAdapterItemClickListener.clickZyfMore(item.getId());
        }
    }

    private void previewAnalysisImage(WorkAnalysisHolder viewHolder, String path) {
        GalleryUtil.toGallery(mActivity, path, viewHolder.ivl_analysis);
    }

    /**
     * The intent is built with the activity but started through the stored context, and it carries
     * mode 4 with the application id.
     */
    private void openApplySignPage(ApproveBean.DataBean item,View view) {
        Intent intent = new Intent(mActivity, JobTicketAddSignActivity.class);
        intent.putExtra("type", 4);
        intent.putExtra("applyId", item.getApplyId());
        mContext.startActivity(intent);
    }

    /**
     * Only a non-empty URL whose extension is exactly "pdf" opens the viewer; any other URL is
     * ignored without feedback.
     */
    private void openPdf(String url,View view) {
        if (!TextUtils.isEmpty(url)) {
            String fileExtensionName = FileUtil.getFileExtensionName(url);
            if (TextUtils.equals("pdf", fileExtensionName)) {
                final PdfDisplayBean displayBean = new PdfDisplayBean(3, url);
                PdfDisplayActivity.start(mActivity, displayBean);
            }
        }
    }

    /**
     * Plays the section's MP4 URL through VideoPlayActivity, wrapped in a log bean; an empty URL
     * does nothing.
     */
    private void playVideo(ApproveBean.DataBean item,View view) {
        final String path = item.getMp4Url();
        if (!TextUtils.isEmpty(path)) {
            final AddVideoLogBean logBean = new AddVideoLogBean();
            logBean.setUrl(path);
            VideoPlayActivity.start(mActivity, logBean);
        }

    }

    private void previewFieldImage(FieldEducationHolder viewHolder, String path) {
        GalleryUtil.toGallery(mActivity, path, viewHolder.mImgVideoLayout);
    }

    /**
     * Type 5 opens the tool list when tools exist, and otherwise shows a toast. Every other type
     * opens the sign page in mode 11 for the application.
     */
    private void onAddSignClick(int type, ApproveBean.DataBean item,View view) {
        if (type == 5) {
            if (CollectionUtil.isEmpty(list_tool)) {
                DebugUtil.toast("没有带入带出器具");
                return;
            }
            Intent intent = new Intent(mActivity, ToolDetailActivity.class);
            intent.putParcelableArrayListExtra("zyLimitToolList", list_tool);
            mContext.startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, JobTicketAddSignActivity.class);
            intent.putExtra("type", 11);
            intent.putExtra("applyId", item.getApplyId());
            mContext.startActivity(intent);
        }
    }

    private void notifyAqcItemClick(int position, AqCsItemBean item) {
        if (mOnAdapterItemClickListener != null) {
            mOnAdapterItemClickListener.clickAqcItem(position, item);
        }
    }

    /**
     * Callbacks for taps the adapter cannot handle itself: an analysis snapshot, the more-records
     * request and a nested safety-measure item.
     */
    public interface OnAdapterItemClickListener {
        void clickZyfItem(WorkAnalysisBean zyfxBean);

        void clickZyfMore(int applyId);

        void clickAqcItem(int position, AqCsItemBean item);
    }

}
