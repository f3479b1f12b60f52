/*
 * A confirmation dialog for a CycleViewListBean. It asks whether to confirm the bean's name and
 * lists each of the bean's items with its start and end time. Unlike the dialogs built in their
 * constructors, this one inflates its layout and binds its views in onCreate, which the platform
 * runs when the dialog is first shown. The bean must therefore come through the constructor, and
 * the bound views are null until then. Any click on a bound button closes the dialog; only OK also
 * notifies the listener.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.CycleViewListBean;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;

public class ChooseClassesTipsDialog extends Dialog implements View.OnClickListener {


    @ViewInject(id = R.id.tv_cancel, needClick = true)
    private TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    private TextView tv_ok;

    @ViewInject(id = R.id.tv_tips)
    private TextView tv_tips;

    @ViewInject(id = R.id.ll_ban_ci)
    LinearLayout ll_ban_ci;

    /**
     * Used to inflate the layout in onCreate and each item row in setItemData.
     */
    private final Context mContext;
    private final CycleViewListBean mBean;

    /**
     * Optional and read at click time. If it is absent, OK simply closes the dialog.
     */
    private OnDialogClickListener mOnDialogClickListener;


    public interface OnDialogClickListener {
        void onCommitClick();
    }

    public ChooseClassesTipsDialog(@NonNull Context context, CycleViewListBean bean) {
        super(context, R.style.dialog);
        mContext = context;
        mBean = bean;
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Full width and content height, centred on screen.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Example: a name "A" gives the text 是否确认选择A?.
        String tipsStr = "是否确认选择"+mBean.getCname()+"?";
        tv_tips.setText(tipsStr);

        setItemData();

    }

    private void setItemData() {
        List<CycleViewListBean.TsbCycleItemListBean> tsbCycleItemList = mBean.getTsbCycleItemList();
        if (CollectionUtil.notEmpty(tsbCycleItemList)) {
            // Old rows are cleared only when the new list has entries, so a null or empty list
            // leaves the container unchanged.
            ll_ban_ci.removeAllViews();
            for (int i = 0; i < tsbCycleItemList.size(); i++) {
                CycleViewListBean.TsbCycleItemListBean itemListBean = tsbCycleItemList.get(i);
                // Null entries are skipped, so there can be fewer rows than list entries.
                if (itemListBean != null) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.item_classes_detail, null);
                    TextView tvName = view.findViewById(R.id.tv_name);
                    // Example: name "Day", start "08:00", end "20:00" and isNextDay 1 give "Day
                    // 08:00-20:00(次日)". Any other isNextDay value adds no suffix.
                    String name = itemListBean.getItemName()+" "+itemListBean.getStime()+"-"+itemListBean.getEtime();
                    if (itemListBean.getIsNextDay() == 1) {
                        name += "(次日)";
                    }
                    tvName.setText(name);
                    ll_ban_ci.addView(view);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onCommitClick();
                }
                break;
            default:
                break;
        }
        // Reached after every click, so both buttons close the dialog; OK calls the listener
        // first.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_classes_tips, null);
        setContentView(view);
        // Injection must follow setContentView on this view and come before initView, which reads
        // the bound text view and container.
        ViewInjectUtil.initNotInActivity(this, view);
        initView();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mOnDialogClickListener = listener;
    }
}
