/*
 * Binds a list of form attributes to rows that show a label and either an editable text field or a
 * tappable value, choosing the editor from each attribute's ftype string. Required rows, where rq
 * is "1", keep the label drawables captured when the holder was created, and other rows have them
 * cleared. Typed text goes to the CommClick callback with the row position, and to the optional
 * item-change listener by attribute name. Wheel choices update the attribute in place and notify
 * that listener. Multi-choice rows start a separate activity for result, and ftype 5 rows hand
 * their position to MultClick.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobMultiChooseActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.TimePickerUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class CustomJobDetailAdapter extends RecyclerView.Adapter<CustomJobDetailAdapter.Holder> {

    /**
     * Held by reference: the wheel and time-picker callbacks write chosen values straight into
     * these elements, so getList returns the edited data.
     */
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list;
    private CommClick commClick;
    private MultClick multClick;
    /**
     * When false, every value view is disabled at bind time, which makes the whole form read-only;
     * only the three-argument constructor sets it.
     */
    private boolean click = true;
    private final Activity activity;
    /**
     * Optional; it is null-checked before each use, so it may be left unset.
     */
    private OnCustomJobDetailItemClick mOnCustomJobDetailItemClick;

    public interface OnCustomJobDetailItemClick {
        void onCustomJobDetailItemChange(String value, String name);
    }

    public void setOnCustomJobDetailItemClick(OnCustomJobDetailItemClick listener) {
        this.mOnCustomJobDetailItemClick = listener;
    }

    /**
     * 统一处理选择/输入值的更新和通知
     */
    private void setValueAndNotify(Holder holder, JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr, int position, String value) {
        // The order is view, then model, then listener, so the listener runs when the attribute
        // already holds the new value.
        holder.mTvValue.setText(value);
        attr.setValue(value);
        if (mOnCustomJobDetailItemClick != null) {
            mOnCustomJobDetailItemClick.onCustomJobDetailItemChange(value, attr.getName());
        }
    }

    public CustomJobDetailAdapter(Activity activity, List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public CustomJobDetailAdapter(Activity activity, List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list, boolean click) {
        this.activity = activity;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the item layout's own parameters
        // resolve against the RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_detail_item, parent, false);
        return new Holder(v);
    }

    /**
     * Static, so a holder keeps no reference to the adapter; all behaviour is attached in
     * onBindViewHolder.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.custom_job_ticket_name)
        TextView mTvName;
        @ViewInject(id = R.id.et_custom_job_ticket_value)
        EditText mEtValue;
        @ViewInject(id = R.id.tv_custom_job_ticket_value)
        TextView mTvValue;
        /**
         * Left, top, right and bottom drawables of the label as inflated, taken before any bind
         * clears them, so a recycled holder can bring the required mark back.
         */
        Drawable[] mNameDrawables;

        public Holder(View itemView) {
            super(itemView);
            // Forces full width and content height whatever the item layout's root declares.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewInjectUtil.initNotInActivity(this, itemView);
            // Must run after injection, because mTvName stays unset until ViewInjectUtil fills the
            // annotated fields.
            mNameDrawables = mTvName.getCompoundDrawables();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // A null element is skipped entirely, so that row keeps whatever the recycled holder
        // showed last.
        final JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr = list.get(position);
        if(attr != null) {
            String name = attr.getName();
            // Only the exact string "1" marks a field as required; null, blank or any other value
            // clears the label drawables.
            if (StringUtils.isNoneBlank(attr.getRq()) && TextUtils.equals("1", attr.getRq())) {
                holder.mTvName.setText(name);
                holder.mTvName.setCompoundDrawables(holder.mNameDrawables[0], holder.mNameDrawables[1],
                        holder.mNameDrawables[2], holder.mNameDrawables[3]);
            } else {
                holder.mTvName.setText(name);
                holder.mTvName.setCompoundDrawables(null, null, null, null);
            }
            // ftype "1" is the only typed-text case; every other value, null included, goes to
            // setTextViewData, which parses it as an integer.
            if (TextUtils.equals("1", attr.getFtype())) {
                holder.mEtValue.setVisibility(View.VISIBLE);
                holder.mTvValue.setVisibility(View.GONE);
                setEditTextData(holder, position, attr);
            } else {
                holder.mEtValue.setVisibility(View.GONE);
                holder.mTvValue.setVisibility(View.VISIBLE);
                setTextViewData(holder, position, attr);
            }
        }
    }

    public interface CommClick {
        void commClick(int position, String value);
    }

    public void setCommClick(CommClick commClick) {
        this.commClick = commClick;
    }

    public interface MultClick {
        void multClick(int position);
    }

    public void setMultClick(MultClick multClick) {
        this.multClick = multClick;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return list == null ? 0 : list.size();
    }

    public List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> getList() {
        return list;
    }

    /**
     * Replaces the reference and rebinds every row, with no diffing.
     */
    public void setList(List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Accepts an optional minus sign followed by one of: a number not starting with 0 ("12",
     * "12.", "-3.50"), zero with a fraction holding a nonzero digit ("0.05", "0.50"), an all-zero
     * fraction with an optional leading zero (".00", "0.0"), or a lone "0"; "007" and "" do not
     * match. The pattern is compiled again on every call.
     */
    public boolean match(String str) {
        Pattern p = Pattern.compile("^-?([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
        return p.matcher(str).matches();
    }

    private void setEditTextData(Holder holder, final int position, final JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr) {
        // dtype "2" switches the keyboard to signed decimal numbers; any other dtype, null
        // included, gets free multi-line text.
        if (StringUtils.isNoneBlank(attr.getDtype()) && attr.getDtype().equals("2")) {
            holder.mEtValue.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            match(holder.mEtValue.getText().toString());
        } else {
            holder.mEtValue.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        }
        // A recycled holder still carries the watcher from its previous row. Removing it before
        // the setText below stops that watcher, which is bound to the old position and attribute,
        // from reporting this row's text under the wrong position.
        if (holder.mEtValue.getTag() != null && holder.mEtValue.getTag() instanceof TextWatcher) {
            holder.mEtValue.removeTextChangedListener((TextWatcher) holder.mEtValue.getTag());
            holder.mEtValue.clearFocus();
        }
        // This runs before the new watcher is attached, so filling the field at bind time raises
        // neither CommClick nor the change listener.
        setText(holder.mEtValue, attr.getValue(), "");

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s and trims it, so " 5 " is reported as "5". The
                // attribute itself is not written here; only the callbacks receive the value.
                // commClick is called without a null check, so it must be set before the user
                // types.
                String value = holder.mEtValue.getText().toString().trim();
                commClick.commClick(position, value);
                if (mOnCustomJobDetailItemClick != null) {
                    mOnCustomJobDetailItemClick.onCustomJobDetailItemChange(value, attr.getName());
                }
            }
        };
        holder.mEtValue.addTextChangedListener(textWatcher);
        // Kept as the view tag so that the next bind of this holder can find this watcher and
        // remove it.
        holder.mEtValue.setTag(textWatcher);
        holder.mEtValue.setEnabled(this.click);
    }

    private void setTextViewData(final Holder holder, final int position, final JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr) {
        // A null or empty value shows as empty text.
        setText(holder.mTvValue, attr.getValue(), "");
        holder.mTvValue.setEnabled(this.click);
        // Cleared first so a recycled holder does not keep the previous row's handler when this
        // ftype sets none, for example ftype 2 with an empty option list.
        holder.mTvValue.setOnClickListener(null);
        // ftype must be a numeric string here, or parseInt throws NumberFormatException; values
        // outside 2 to 6 leave the row with no handler.
        switch (Integer.parseInt(attr.getFtype())) {
            case 2:
                if (CollectionUtil.notEmpty(attr.getOp())) {
                    holder.mTvValue.setOnClickListener(view -> showWheelDialog(attr, holder, view));
                }
                break;
            case 3:
                if (attr.getOp() != null && attr.getOp().size() > 0) {
                    holder.mTvValue.setOnClickListener(view -> openMultiChoose(attr, position, view));
                }
                break;
            case 4:
                // A picked time is written to the attribute and to the row only; neither CommClick
                // nor the change listener is called. Cases 4 and 6 differ only in the constructor
                // flag and in the six flags passed to initTimePicker.
                TimePickerUtil timePickerUtil = new TimePickerUtil(activity, time -> {
                    attr.setValue(time);
                    holder.mTvValue.setText(time);
                }, false);
                holder.mTvValue.setOnClickListener(view -> {
                    timePickerUtil.initTimePicker(true, true, true, false, false, false);
                });
                break;
            case 5:
                // ftype 5 opens no picker here; the position goes to MultClick, which is called
                // without a null check and must be set before such a row is tapped.
                holder.mTvValue.setOnClickListener(view -> onMultClick(position, view));
                break;
            case 6:
                TimePickerUtil timePickerUtil1 = new TimePickerUtil(activity, time -> {
                    attr.setValue(time);
                    holder.mTvValue.setText(time);
                }, true);
                holder.mTvValue.setOnClickListener(view -> {
                    timePickerUtil1.initTimePicker(true, true, true, true, true, true);
                });
                break;
        }
    }

    private void openMultiChoose(JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr, int position, View v) {
        Intent intent = new Intent(activity, CustomJobMultiChooseActivity.class);
        // The option list is sent as the "data" extra and the row position as "position", under
        // request code 10086; the result reaches the host activity's onActivityResult, not this
        // adapter.
        intent.putStringArrayListExtra("data", attr.getOp());
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }

    private void onMultClick(int position, View v) {
        multClick.multClick(position);
    }

    private void showWheelDialog(JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr, Holder holder, View v) {
        // The selection goes through setValueAndNotify, so the row, the attribute and the change
        // listener all receive the chosen string.
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(activity, attr.getOp(), 0, (position1, value) -> {
            setValueAndNotify(holder, attr, position1, value);
        });
        dialog.show();
    }

    /**
     * Falls back to def when value is null or empty; every call in this adapter passes "".
     */
    protected void setText(TextView textView, String value, String def) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(def);
        } else {
            textView.setText(value);
        }
    }
}
