/*
 * Edits a danger entry: big category, small category, result, type, description and rectification
 * measures, and reports the choices through OnDialogClickListener on confirm. A Builder stores the
 * initial values in fields before show. onCreate then inflates the layout, finds the views and
 * copies those fields into them once, so builder calls made after creation no longer reach the
 * views. Category lists are parsed from the JSON held by HiddenDangerSp each time a picker opens,
 * and the picks update mBigCateType and mCateShortId, which confirm reports. The result row is
 * left to the listener, which may push a value back with setResultStr.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.sp.HiddenDangerSp;

import java.util.ArrayList;
import java.util.List;

public class DangerUpdateDialog extends Dialog implements View.OnClickListener {
    private final Context mContext;

    private TextView mBigTextView;
    private TextView mSmallTextView;
    private TextView mResultTextView;
    private TextView mTypeTextView;
    private TextView mCancelTextView;
    private EditText mDescEditText;
    private EditText et_rectify_measures;
    private LinearLayout mDescLinearLayout;
    private LinearLayout ll_hidden_type_lj;

    private String mBigStr;
    private String mSmallStr;
    private String mResultStr;
    private String mDangerDesc;
    private String mTypeStr;
    private String mRectifyMeasures;

    /**
     * When true, the small-category list keeps only entries whose id is 20 to 22 or 41 to 46.
     */
    private boolean mIsSwDj;

    /**
     * mBigCateType chooses which entries the small list shows; mCateShortId is the id reported on
     * confirm.
     */
    private int mBigCateType;
    private int mCateShortId;

    private List<DangerResponse.ObjectBean> mDangers;
    private List<DangerResponse.ObjectBean> mBigDangers;
    private List<DangerResponse.ObjectBean> mSmallDangers;

    private OnDialogClickListener mOnDialogClickListener;

    public DangerUpdateDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
    }

    /**
     * position indexes the deduplicated mBigDangers, so the entry there is the first record of the
     * chosen big category. Its text and id become the default small choice, so the small selection
     * is reset along with the big one.
     */
    private void selectBigDanger(int position, String bigType, int bigCateType) {
        mBigTextView.setText(bigType);
        mBigCateType = bigCateType;
        String temp;
        // getReTypeShort must be non-null because trim is called on it; a blank short code gives
        // the bare category name, otherwise "short: name", so short A with name X shows "A: X".
        if (!TextUtils.isEmpty(mBigDangers.get(position).getReTypeShort().trim())) {
            temp = mBigDangers.get(position).getReTypeShort() + ": " + mBigDangers.get(position).getCateName();
        } else {
            temp = mBigDangers.get(position).getCateName();
        }
        mSmallTextView.setText(temp);
        mCateShortId = mBigDangers.get(position).getId();
    }

    private void selectSmallDanger(int position, String smallType, int cateShortId) {
        mSmallTextView.setText(smallType);
        mCateShortId = cateShortId;
    }

    /**
     * The list is reloaded from storage on every open, and the wheel starts at index 0.
     */
    private void changeBig() {
        getBigDangerList();
        new WheelViewBigDangerDialog(mContext, mBigDangers, 0, this::selectBigDanger).show();
    }

    private void changeSmall() {
        getSmallDangerList();
        new WheelViewSmallDangerDialog(mContext, mSmallDangers, 0, this::selectSmallDanger).show();
    }

    private void selectDangerType(int position, String type) {
        mTypeStr = type;
        mTypeTextView.setText(mTypeStr);
    }

    private void getBigDangerList() {
        HiddenDangerSp temp = new HiddenDangerSp();
        String content = temp.get();
        // If the stored JSON is empty, mBigDangers keeps its previous list, which is empty after
        // initData.
        if (!TextUtils.isEmpty(content)) {
            DangerResponse response = new Gson().fromJson(content, DangerResponse.class);
            mBigDangers = response.getObject();
            if (mBigDangers != null && mBigDangers.size() > 0) {
                // For each i, the inner loop walks j from the end down to i+1 and removes later
                // entries with the same bigCate. Only the first entry of each category survives,
                // and no removal shifts an index still to be visited. For example, bigCate values
                // 1, 2, 1, 3, 2 become 1, 2, 3.
                for (int i = 0; i < mBigDangers.size(); i++) {
                    for (int j = mBigDangers.size() - 1; j > i; j--) {
                        if (mBigDangers.get(i).getBigCate() == mBigDangers.get(j).getBigCate()) {
                            mBigDangers.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds mSmallDangers from the stored JSON: every parsed entry gets its display string set,
     * but only entries whose bigCate equals mBigCateType are added. With empty stored content, the
     * previous mDangers is reused.
     */
    private void getSmallDangerList() {
        HiddenDangerSp hiddenDangerSp = new HiddenDangerSp();
        String content = hiddenDangerSp.get();
        if (!TextUtils.isEmpty(content)) {
            DangerResponse response = new Gson().fromJson(content, DangerResponse.class);
            mDangers = response.getObject();
        }
        // clear() relies on the list created in initData, so this depends on onCreate having run.
        mSmallDangers.clear();
        if (mDangers != null && mDangers.size() > 0) {
            for (int i = 0; i < mDangers.size(); i++) {
                DangerResponse.ObjectBean temp = mDangers.get(i);
                String cateNameStr;
                if (!TextUtils.isEmpty(temp.getReTypeShort().trim())) {
                    cateNameStr = temp.getReTypeShort() + ": " + temp.getCateName();
                } else {
                    cateNameStr = temp.getCateName();
                }
                temp.setCateNameStr(cateNameStr);
                if (mBigCateType == temp.getBigCate()) {
                    if (mIsSwDj) {
                        int id = temp.getId();
                        // && binds tighter than ||, so this reads (20 ≤ id ≤ 22) or (41 ≤ id ≤
                        // 46); ids 21 and 45 pass, while 23 and 40 do not.
                        if (id >= 20 && id <= 22 || id >= 41 && id <= 46) {
                            mSmallDangers.add(mDangers.get(i));
                        }
                    } else {
                        mSmallDangers.add(mDangers.get(i));
                    }
                }
            }
        }
    }

    private void initData() {
        mBigTextView.setText(mBigStr);
        mSmallTextView.setText(mSmallStr);
        mResultTextView.setText(mResultStr);
        mTypeTextView.setText(mTypeStr);
        // The cursor moves to the end of the preset text so typing appends to it.
        if (!TextUtils.isEmpty(mDangerDesc)) {
            mDescEditText.setText(mDangerDesc);
            mDescEditText.setSelection(mDangerDesc.length());
        }
        if (!TextUtils.isEmpty(mRectifyMeasures)) {
            et_rectify_measures.setText(mRectifyMeasures);
            et_rectify_measures.setSelection(mRectifyMeasures.length());
        }
        // The type row is shown only when the stored int under "longji" is 1; otherwise it keeps
        // the visibility set in the layout.
        if (SPUtil.getInt("longji") == 1) {
            ll_hidden_type_lj.setVisibility(View.VISIBLE);
            mTypeTextView.setText(mTypeStr);
        }
        // Fresh lists are created on each onCreate, and the pickers fill them later.
        mDangers = new ArrayList<>();
        mBigDangers = new ArrayList<>();
        mSmallDangers = new ArrayList<>();
    }

    private void initView() {
        mBigTextView = findViewById(R.id.tv_risk_big_type);
        mSmallTextView = findViewById(R.id.tv_risk_small_type);
        mResultTextView = findViewById(R.id.tv_risk_danger_result);
        mCancelTextView = findViewById(R.id.tv_cancel);
        mDescEditText = findViewById(R.id.et_risk_danger_desc);
        et_rectify_measures = findViewById(R.id.et_rectify_measures);
        mTypeTextView = findViewById(R.id.tv_risk_danger_type);
        mDescLinearLayout = findViewById(R.id.ll_risk_danger_desc);
        ll_hidden_type_lj = findViewById(R.id.ll_hidden_type_lj);
        mBigTextView.setOnClickListener(this);
        mSmallTextView.setOnClickListener(this);
        mResultTextView.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
        mTypeTextView.setOnClickListener(this);

        findViewById(R.id.tv_ok).setOnClickListener(this);
        // Unlike the other dialogs, a touch outside cancels this one and discards any edits
        // without a callback.
        setCanceledOnTouchOutside(true);

        initData();
    }

    /**
     * The five-argument form leaves the description, mIsSwDj, type and measures untouched; on a
     * fresh dialog they are null, false, null and null.
     */
    private void setDialogData(String big, String small, int bigCateType, int cateShortId, String result) {
        mBigStr = big;
        mSmallStr = small;
        mBigCateType = bigCateType;
        mCateShortId = cateShortId;
        mResultStr = result;
    }

    private void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        mOnDialogClickListener = onDialogClickListener;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_risk_big_type:
                changeBig();
                break;
            case R.id.tv_risk_small_type:
                changeSmall();
                break;
            case R.id.tv_risk_danger_type:
                WheelViewBottomDialog wheelViewBottomDialog = new WheelViewBottomDialog(mContext, Config.DANGERTYPE, 0, this::selectDangerType);
                wheelViewBottomDialog.show();
                break;
            case R.id.tv_risk_danger_result:
                if (mOnDialogClickListener != null) {
                    mOnDialogClickListener.onClickDangerResult();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            // Confirm reports the current ids, result and type fields plus the two texts read at
            // this moment, then dismisses whether or not a listener is set.
            case R.id.tv_ok:
                if (mOnDialogClickListener != null) {
                    String desc = mDescEditText.getText().toString();
                    String measures = et_rectify_measures.getText().toString();
                    mOnDialogClickListener.onClickConfirm(mBigCateType, mCateShortId, mResultStr, desc, mTypeStr, measures);
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.danger_update_dialog_layout);
        initView();
    }

    /**
     * Needs the views found in onCreate, so call it only after the dialog has been created, for
     * example after show.
     */
    public void setCancelGone() {
        mCancelTextView.setVisibility(View.GONE);
    }

    /**
     * Has the same timing requirement as setCancelGone; the stored value is what confirm sends.
     */
    public void setResultStr(String resultStr) {
        mResultStr = resultStr;
        mResultTextView.setText(mResultStr);
    }

    /**
     * The setters only fill fields; call build and then show, because onCreate copies the fields
     * into the views once.
     */
    public static class Builder {
        private final DangerUpdateDialog mDialog;

        public Builder(Context context) {
            mDialog = new DangerUpdateDialog(context);
        }

        public DangerUpdateDialog build() {
            return mDialog;
        }

        public Builder setDialogData(String big, String small, int bigCateType, int cateShortId, String result) {
            mDialog.setDialogData(big, small, bigCateType, cateShortId, result);
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
            mDialog.setOnDialogClickListener(onDialogClickListener);
            return this;
        }

        public Builder setDialogData(String big, String small, int bigCateType, int cateShortId, String result,
                                     String dangerDesc, boolean isSwDj, String typeStr, String measures) {
            mDialog.setDialogData(big, small, bigCateType, cateShortId, result, dangerDesc, isSwDj, typeStr, measures);
            return this;
        }
    }

    private void setDialogData(String big, String small, int bigCateType, int cateShortId, String result,
                               String dangerDesc) {
        mBigStr = big;
        mSmallStr = small;
        mBigCateType = bigCateType;
        mCateShortId = cateShortId;
        mResultStr = result;
        mDangerDesc = dangerDesc;
    }

    /**
     * The full form used by the nine-argument builder call; it also sets the flag that filters the
     * small list.
     */
    private void setDialogData(String big, String small, int bigCateType, int cateShortId, String result,
                               String dangerDesc, boolean isSwDj, String typeStr,
                               String measures) {
        mBigStr = big;
        mSmallStr = small;
        mBigCateType = bigCateType;
        mCateShortId = cateShortId;
        mResultStr = result;
        mDangerDesc = dangerDesc;
        mIsSwDj = isSwDj;
        mTypeStr = typeStr;
        mRectifyMeasures = measures;
    }

    /**
     * onClickConfirm receives, in order, the big category, small id, result, description, type and
     * measures; onClickDangerResult fires when the result row is tapped.
     */
    public interface OnDialogClickListener {
        void onClickConfirm(int bigType, int cateShortId, String result, String desc, String type, String measures);
        void onClickDangerResult();
    }
}
