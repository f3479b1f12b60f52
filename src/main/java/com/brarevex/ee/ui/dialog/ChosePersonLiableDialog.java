/*
 * A form dialog that collects a name, an organisation name and a phone number, and returns them as
 * a new ThreeIllegalReportBean.OutUserListBean. OK checks the three trimmed fields in order and
 * stops at the first failure with a toast, keeping the dialog open. The phone number must match
 * one of two fixed patterns. Only a form that passes every check builds the bean, calls the
 * listener and then closes the dialog. Cancel or a touch outside only closes it.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ThreeIllegalReportBean;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ChosePersonLiableDialog extends Dialog implements View.OnClickListener {

    /**
     * Eleven digits: a leading 1, then a second digit from a fixed set with allowed third digits
     * for each, then eight more digits. For example, 13812345678 matches through the 13[0-9]
     * branch. The pattern is compiled once and reused for every check.
     */
    private static final Pattern CHINA_PATTERN = Pattern.compile("^((12[0-9])|(13[0-9])|(14[0,1,4-9])|(15[0-3,5-9])|(16[2,5,6,7])|(17[0-8])|(18[0-9])|(19[0-3,5-9]))\\d{8}$");
    /**
     * Eight digits whose first digit is 5, 6, 8 or 9. For example, 91234567 matches and 71234567
     * does not.
     */
    private static final Pattern HK_PATTERN = Pattern.compile("^(5|6|8|9)\\d{7}$");

    @ViewInject(id = R.id.et_name)
    EditText et_name;
    @ViewInject(id = R.id.et_kind)
    EditText et_kind;
    @ViewInject(id = R.id.et_num)
    EditText et_num;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    public interface OnCommitClickListener{
        void onCommitClick(ThreeIllegalReportBean.OutUserListBean itemData);
    }

    private final OnCommitClickListener mListener;

    public ChosePersonLiableDialog(@NonNull Context context, OnCommitClickListener listener){
        super(context, R.style.dialog);
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_chose_people_liable, null);
        setContentView(view);
        init(view);
    }

    private void init(View view){
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 判断是否符合大陆手机号规则
     *
     * @throws PatternSyntaxException
     */
    private boolean isLegalChinaPhone(String value) throws PatternSyntaxException {
        // matches() requires the whole string to fit the pattern, so extra characters such as
        // inner spaces or a leading plus sign make it fail.
        return CHINA_PATTERN.matcher(value).matches();
    }

    /**
     * 判断是否符合香港手机号规则
     *
     * @throws PatternSyntaxException
     */
    private boolean isLegalHkPhone(String value) throws PatternSyntaxException {
        return HK_PATTERN.matcher(value).matches();
    }

    /**
     * 判断是否符合手机号规则
     *
     * @throws PatternSyntaxException
     */
    private boolean isLegalPhone(String value) throws PatternSyntaxException {
        // The second pattern is tried only when the first one fails.
        return isLegalChinaPhone(value) || isLegalHkPhone(value);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_cancel:{
                dismiss();
            }
                break;
            case R.id.tv_ok:{
                // Each field is trimmed, so input made only of spaces counts as empty and the
                // stored values carry no surrounding whitespace.
                String name = et_name.getText().toString().trim();
                if(TextUtils.isEmpty(name)) {
                    DebugUtil.toast("姓名不能为空~");
                    return;
                }
                String kind = et_kind.getText().toString().trim();
                if(TextUtils.isEmpty(kind)) {
                    DebugUtil.toast("公司名称不能为空~");
                    return;
                }
                String num = et_num.getText().toString().trim();
                if(TextUtils.isEmpty(num)) {
                    DebugUtil.toast("电话号码不能为空~");
                    return;
                }
                // Example: "12345" is not empty but fits neither pattern, so the toast appears and
                // nothing is sent.
                if(!isLegalPhone(num)) {
                    DebugUtil.toast("请输入正确的电话号码~");
                    return;
                }
                ThreeIllegalReportBean.OutUserListBean itemData = new ThreeIllegalReportBean.OutUserListBean();
                itemData.setUserName(name);
                itemData.setOrgName(kind);
                itemData.setPhone(num);
                // Unlike the other dialogs here, the listener runs before dismiss.
                if (mListener != null) {
                    mListener.onCommitClick(itemData);
                }
                dismiss();
            }
            break;

        }
    }
}
