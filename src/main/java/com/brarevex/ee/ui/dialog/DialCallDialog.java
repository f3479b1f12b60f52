/*
 * Lists ten fixed contacts with phone numbers and dials the one the user confirms. Everything is
 * built in the constructor. It inflates the layout, sets the bottom button's text and close
 * handler, and adds each contact row, with a divider below it, to ll_content in code. Tapping a
 * row opens a CommonDialog asking for confirmation and dismisses this list. The call itself is
 * placed from the CommonDialog callback with an ACTION_CALL intent. CloseListener is called only
 * from the bottom button.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.UIUtil;

public class DialCallDialog extends Dialog {
    public DialCallDialog(Context context, String text, CloseListener closeListener) {
        super(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dial_call_dialog, null);
        this.setContentView(view);
        Window window = this.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.per_fade);
        }
        // 点击dialog外部关闭dialog
        this.setCanceledOnTouchOutside(true);

        LinearLayout ll_content = view.findViewById(R.id.ll_content);
        TextView tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setText(text);
        tv_ok.setOnClickListener(v -> {
            onCloseClick(closeListener, v);
        });

        // nums and names are parallel arrays: index i in one belongs with index i in the other,
        // and each has ten entries.
        String[] nums = { "13800000001(全国)", "13800000002(全国)",
                "13800000003(全国)", "13800000004(全国)", "13800000005(全国)",
                "13800000006(全国)", "4000000000(全国)", "13800000007(南阳市)",
                "13800000008(南阳市)","13800000009(三门峡)",};
        String[] names = { "联系人一", "联系人二", "联系人三", "联系人四", "联系人五",
                "联系人六", "联系人七", "联系人八", "联系人九", "联系人十"};

        // The bound of 10 equals the length of both arrays and has to stay in step with them.
        for (int i = 0; i < 10; i++) {
            TextView itemTextView = new TextView(getContext());
            ViewGroup.LayoutParams itemParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    UIUtil.dip2px(48));
            itemTextView.setLayoutParams(itemParams);
            itemTextView.setGravity(Gravity.CENTER_VERTICAL);
            itemTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            int textColor = getContext().getResources().getColor(R.color.cl_101010);
            itemTextView.setTextColor(textColor);
            itemTextView.setBackgroundResource(R.drawable.layout_sel2);
            itemTextView.setText(names[i] + "    " + nums[i]);
            itemTextView.setPadding(UIUtil.dip2px(15), 0, 0, 0);
            // The tag stores the row index, which confirmCall and callNumber read back to pick the
            // matching name and number.
            itemTextView.setTag(i);
            itemTextView.setOnClickListener(v -> {
                confirmCall(names, itemTextView, nums, v);
            });

            // 添加到LinearLayout
            ll_content.addView(itemTextView);
            // 添加分割线
            View divider = new View(getContext());
            ViewGroup.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            divider.setLayoutParams(dividerParams);
            divider.setBackgroundColor(getContext().getResources().getColor(R.color.cl_eee));
            ll_content.addView(divider);
        }
    }

    /**
     * The dialog is dismissed before the listener runs.
     */
    private void onCloseClick(CloseListener closeListener, View v) {
        dismiss();
        if (closeListener != null) {
            closeListener.close();
        }
    }

    private void callNumber(String[] nums, TextView itemTextView) {
        try {
            // ACTION_CALL starts the call directly and needs the CALL_PHONE permission. Any
            // exception, including a refused permission, is caught and only printed.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + nums[(int) itemTextView.getTag()]);
            intent.setData(data);
            // The call is started from the activity that AppUtil.scanForActivity returns for the
            // dialog's context.
            AppUtil.scanForActivity(getContext()).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void confirmCall(String[] names, TextView itemTextView, String[] nums, View v) {
        try {
            // The list is dismissed as soon as the confirmation is shown. callNumber runs only
            // from the lambda handed to CommonDialog.
            CommonDialog commonDialog = new CommonDialog(getContext(), "拨打电话", "是否拨打" + names[(int) itemTextView.getTag()] + "的电话", "确定", "取消", () -> {
                callNumber(nums, itemTextView);
            });
            commonDialog.show();
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface CloseListener{
        void close();
    }
}
