/*
 * Shows a dialog where the user chooses to give or withhold a reward. For a bean whose
 * hdRewardType is not "G", the user also types an amount that is checked against the bean's
 * minRange and maxRange. Both constructors inflate the same layout, bind the annotated fields
 * through ViewInjectUtil and then call initView, so the fields can be used only after init has
 * run. The two toggle labels flip state and show or hide the amount row; the confirm label
 * validates the input, dismisses the dialog and reports state and the amount to
 * OnCommitClickListener.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.RewardDialogBean;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class RewardDialog extends Dialog implements View.OnClickListener {

    /**
     * Fields marked needClick are exactly the ones whose ids onClick handles: cancel, reward, no
     * reward and confirm.
     */
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.line)
    View line;    //细线
    @ViewInject(id = R.id.tv_reward, needClick = true)
    TextView tv_reward;

    @ViewInject(id = R.id.tv_no_reward, needClick = true)
    TextView tv_no_reward;
    @ViewInject(id = R.id.ll_reward_amount)
    LinearLayout ll_reward_amount;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.tv_user_name)
    TextView tv_user_name;//三违人员名称
    @ViewInject(id = R.id.et_number)
    EditText et_number;
    @ViewInject(id = R.id.tv_money)
    TextView tv_money;
    @ViewInject(id = R.id.tv_method)
    TextView tv_method;
    @ViewInject(id = R.id.tv_danger)
    TextView tv_danger;
    @ViewInject(id = R.id.tv_desc)
    TextView tv_desc;
    @ViewInject(id = R.id.tv_title)
    TextView tv_title;


    /**
     * Starts at 1 to match initView selecting tv_reward. onClick sets it to 1 or -1, and it is
     * passed unchanged to onCommitClick.
     */
    private int state = 1;//1 奖励  -1不奖励

    private OnCommitClickListener mListener;

    private RewardDialogBean bean;


    public interface OnCommitClickListener {
        void onCommitClick(int state, String number);
    }

    public interface OnOKCancelListener {
        void ok();
        void cancel();
    }

    private OnOKCancelListener mListener1;

    public interface ItemSelectedListener {
        void selected(int index, String text, int pos);
    }

    /**
     * Without a bean, initView only shows desc and confirm never validates an amount, so the
     * listener always receives "0".
     */
    public RewardDialog(@NonNull Context context,String desc, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.common_reward_dialog_layout, null);
        setContentView(view);
        init(view);
        initView(desc);
    }



    /**
     * The bean is stored before initView runs, because initView reads it to fill the money,
     * method, name and danger views; the empty desc is used only if bean is null.
     */
    public RewardDialog(@NonNull Context context, RewardDialogBean bean, OnCommitClickListener listener) {
        super(context, R.style.dialog);
        mListener = listener;
        this.bean = bean;
        View view = LayoutInflater.from(context).inflate( R.layout.common_reward_dialog_layout, null);
        setContentView(view);
        init(view);
        initView("");
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        // Injection must come before initView, which dereferences the injected views. Outside
        // touches do not close the dialog, but the back key still can because setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
    }

    private void initView(String desc) {
        // This default selection matches the initial state of 1.
        tv_reward.setSelected(true);
        tv_no_reward.setSelected(false);
        if (bean == null) {
            tv_desc.setText(desc);
            return;
        }
        // equals is called on hdRewardType here and on rewardType below, so both must be non-null.
        // In the "G" case the amount is display-only and confirm skips validation.
        if(bean.hdRewardType.equals("G")){//固定金额
            tv_money.setText(bean.amount);
            et_number.setVisibility(View.GONE);
        }else{//浮动
            tv_money.setVisibility(View.GONE);
            // For example, minRange 10 and maxRange 50 give the hint "10-50".
            et_number.setHint(bean.minRange+"-"+bean.maxRange);//最小范围和最大范围
        }

        //发放方式
        if(bean.rewardType.equals("U")){//线上
            tv_method.setText("线上(微信)");
        }else {//线下
            tv_method.setText("线下");
        }

        //三违人员名称
        tv_user_name.setText(bean.userName);
        tv_danger.setText(bean.dangerSmall);
        // The watcher is attached only when a bean exists.
        et_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // setText re-enters afterTextChanged with the shortened text, so leading zeros are
                // stripped one at a time: "005" becomes "05" and then "5", which has no leading
                // zero and stops the chain.
                if(!content.isEmpty()){
                    //删除第一个0：
                    if (content.charAt(0) == '0') {
                        et_number.setText(content.substring(1));
                        et_number.setSelection(0);
                    }

                }

            }


        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_reward://奖励
                state = 1;
                tv_reward.setSelected(true);
                tv_no_reward.setSelected(false);
                ll_reward_amount.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_no_reward://不奖励
                state = -1;
                tv_reward.setSelected(false);
                tv_no_reward.setSelected(true);
                ll_reward_amount.setVisibility(View.GONE);
                break;

            case R.id.tv_ok://确认
                // number stays 0 when not rewarding, for a "G" amount or with no bean, so the
                // listener receives "0" in those cases.
                int number = 0;
                if(state == 1 && bean != null && !bean.hdRewardType.equals("G")){//浮动金额
                    //输入框不为空
                    if(TextUtils.isEmpty(et_number.getText().toString())){
                        DebugUtil.toast("请输入奖励金额");
                        return;
                    }
                    // The empty check above keeps "" from being parsed. Both bounds are inclusive:
                    // with a range of 10 to 50, inputs 10 and 50 pass, while 9 or 51 shows a toast
                    // and leaves the dialog open.
                    number = Integer.parseInt(et_number.getText().toString());
                    if(number < bean.minRange){
                        DebugUtil.toast("奖励金额不能小于" +bean.minRange);
                        return;
                    }
                    if(number > bean.maxRange){
                        DebugUtil.toast("奖励金额不能大于" +bean.maxRange);
                        return;
                    }
                }
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (mListener != null) {
                    mListener.onCommitClick(state,"" + number);
                }
                break;

            // Cancel only dismisses; no listener is called.
            case R.id.tv_cancel://取消
                dismiss();

                break;
        }
    }


    /**
     * Only reassigns the field; nothing else is updated here.
     */
    public void setTv_cancel(TextView tv_cancel) {
        this.tv_cancel = tv_cancel;
    }



    /**
     * Hides the cancel label together with the divider line. Call it after construction, when the
     * injected views are bound.
     */
    public void set_cancelTvGone(){
        line.setVisibility(View.GONE);
        tv_cancel.setVisibility(View.GONE);
    }

}
