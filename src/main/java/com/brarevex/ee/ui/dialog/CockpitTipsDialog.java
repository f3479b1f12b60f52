/*
 * A popup that shows details for one entry as a list of label and value lines. The constructor
 * inflates and binds the views and attaches an adapter backed by an empty list. setDialogData then
 * stores the bean, chooses a title and lines from the entry type, shows the bottom buttons only
 * for types 0 and 1, and refreshes the list. Each of the two bottom buttons reports code 1 or 2
 * with the stored bean to the listener and closes the dialog. Entry types other than 0, 1, 4 and 5
 * produce no title and no lines.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.CockpitBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾驶舱tips弹框
 */
public class CockpitTipsDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_title)
    private TextView mTvTitle;
    @ViewInject(id = R.id.rv_info)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout mLlBottom;
    @ViewInject(id = R.id.tv_gj, needClick = true)
    private TextView mTvGj;
    @ViewInject(id = R.id.tv_zz, needClick = true)
    private TextView mTvZz;

    /**
     * The adapter reads this list on every bind and count. It is replaced as a whole rather than
     * edited in place.
     */
    private List<String> mStrings;
    private Adapter mAdapter;
    /**
     * Set only by setDialogData and passed back unchanged in the button callbacks. It is null
     * until that call.
     */
    private CockpitBean.DataBean mBean;

    private OnDialogClickListener mOnDialogClickListener;

    public interface OnDialogClickListener {
        void onClickDialog(int type, CockpitBean.DataBean bean);
    }

    /**
     * Builds one line per field as a fixed label followed by the value. Example: type 0 with name
     * "A1" and every other field null gives four lines: 车牌号：A1, then three bare labels. Type 1
     * gives five lines, ending with 岗位. Types 4 and 5 give five and six lines. Any other type
     * returns an empty list.
     */
    private List<String> getDataByEntryType(int entryType, CockpitBean.DataBean bean) {

        List<String> list = new ArrayList<>();


        // The name is shared by all four types; only its label differs.
        String name = trimString(bean.getName());
        // 车辆
        if (entryType == 0) {
            list.add("车牌号：" + name);
            list.add("类型：" + trimString(bean.getTypeName()));
            list.add("定位卡：" + trimString(bean.getMac()));
            list.add("部门：" + trimString(bean.getDeptName()));
        } else if (entryType == 1) {
            list.add("姓名：" + name);
            list.add("类型：" + trimString(bean.getTypeName()));
            list.add("定位卡：" + trimString(bean.getMac()));
            list.add("部门：" + trimString(bean.getDeptName()));
            list.add("岗位：" + trimString(bean.getAppoName()));
        } else if (entryType == 4) {
            list.add("风险单元名称：" + name);
            list.add("风险单元等级：" + trimString(bean.getLevelName()));
            list.add("风险单元区域：" + trimString(bean.getRiskPointArea()));
            list.add("风险单元负责人：" + trimString(bean.getInchargeUserName()));
            list.add("损失预测：" + trimString(bean.getLossPrediction()));
        } else if (entryType == 5) {
            list.add("重大危险源名称：" + name);
            list.add("重大危险源等级：" + trimString(bean.getLevelName()));
            list.add("管控措施：" + trimString(bean.getControllerMeasures()));
            list.add("作业活动/区域：" + trimString(bean.getActivityLocation()));
            list.add("可能造成的后果：" + trimString(bean.getPossibleAccident()));
            list.add("确认依据：" + trimString(bean.getSourceBasis()));
        }
        return list;
    }

    public CockpitTipsDialog(Context context) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cockpit_tips, null);
        setContentView(view);
        initView(view);
    }


    private void initView(View view) {
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // The window is sized to its content and centred, with a fade animation style.
            window.setWindowAnimations(R.style.per_fade);
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setLayout(width, height);
            window.setGravity(Gravity.CENTER);
        }
        ViewInjectUtil.initNotInActivity(this, view);
        // Starts empty, so the adapter reports zero items until setDialogData runs.
        mStrings = new ArrayList<>();
        mAdapter = new Adapter();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Maps null and empty values to "", so a line never shows the text "null" that string
     * concatenation with null would produce.
     */
    private String trimString(String str) {
        return (TextUtils.isEmpty(str)) ? "" : str;
    }

    @Override
    public void onClick(View v) {
        // tv_gj sends code 1 and tv_zz sends code 2. The listener receives the current mBean,
        // which is null if setDialogData was never called.
        switch (v.getId()) {
            case R.id.tv_gj:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClickDialog(1, mBean);
                }
                dismiss();
                break;
            case R.id.tv_zz:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClickDialog(2, mBean);
                }
                dismiss();
                break;
        }
    }

    /**
     * Call this after construction. It can be called again, and each call replaces the title,
     * lines and bean.
     */
    public void setDialogData(int entryType, CockpitBean.DataBean bean) {
        // 0  车辆
        // 1  人员
        // 4  风险区域
        // 5  重大危险源
        mBean = bean;
        // 0  车辆    1  人员
        mLlBottom.setVisibility((entryType == 0 || entryType == 1) ? View.VISIBLE : View.GONE);
        String title = getTitleByEntryType(entryType);
        // Types 2 and 3 and unknown types give an empty title, which hides the title view.
        if (TextUtils.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(title);
        }
        mStrings = getDataByEntryType(entryType, bean);
        // A full refresh is needed because the list object was swapped and its size can change.
        mAdapter.notifyDataSetChanged();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }

    // 文本内容
    class Adapter extends RecyclerView.Adapter<Adapter.Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent with attachToRoot false, so the row keeps the layout
            // params from its XML inside the RecyclerView.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_cockpit_tips_item, parent, false);
            return new Holder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Reads the field rather than a copy, so it always binds the list from the latest
            // setDialogData call.
            String item = mStrings.get(position);
            holder.mTvName.setText(item);
        }

        @Override
        public int getItemCount() {
            return mStrings.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView mTvName;

            public Holder(@NonNull View itemView) {
                super(itemView);
                // Looked up once per holder and reused on every bind.
                mTvName = itemView.findViewById(R.id.tv_name);
            }
        }
    }

    /**
     * Cases 2 and 3 fall through to default, which leaves the title empty.
     */
    private String getTitleByEntryType(int entryType) {
        String title = "";
        switch (entryType) {
            case 0:
                title = "车辆信息";
                break;
            case 1:
                title = "人员信息";
                break;
            case 4:
                title = "风险单元信息";
                break;
            case 5:
                title = "重大危险源信息";
                break;
            case 2:
            case 3:
            default:
                break;
        }
        return title;
    }
}
