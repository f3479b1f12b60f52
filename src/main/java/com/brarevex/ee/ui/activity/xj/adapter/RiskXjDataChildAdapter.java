/*
 * Shows each item of one group as a name, a unit and an editable value, and writes typed text
 * straight into the bound RiskXjChildBean. Every text change stores the text as the bean's dataVal
 * and posts the bean on the default EventBus, so subscribers see the updated bean at once. Because
 * holders are recycled, each bind first detaches the previous watcher, then restores the field's
 * text and input type for the new bean, and only then attaches a watcher tied to that bean.
 */
package com.brarevex.ee.ui.activity.xj.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.xj.RiskXjChildBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class RiskXjDataChildAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private DetailClick detailClick;
    private List<RiskXjChildBean> list;

    public interface DetailClick {
        void toDetail(int i2, RiskXjChildBean riskXjChildBean);
    }

    public RiskXjDataChildAdapter(Activity activity, List<RiskXjChildBean> list) {
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        if (this.list != null) {
            return this.list.size();
        }
        return 0;
    }

    public List<RiskXjChildBean> getList() {
        return this.list;
    }

    /**
     * Tests whether str is a plain decimal number: an optional minus sign, with no leading zeros
     * before other digits. For example, "12.5" and "12." pass the first branch, "0.05" the second,
     * ".00" the third and "0" the last, while "007", "" and "-" fail.
     */
    public boolean match(String str) {
        return Pattern.compile("^-?([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$").matcher(str).matches();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final VH1 vh1 = (VH1) viewHolder;
        final RiskXjChildBean bean = this.list.get(position);
        bean.setPostion(position);
        if (bean == null) {
            return;
        }
        if (StringUtils.isNoneBlank(bean.getIname())) {
            vh1.name_tv.setText(bean.getIname());
        }
        // The old watcher must be removed before the setText calls below; otherwise restoring this
        // bean's value would fire it and overwrite and post the previously bound bean.
        if (vh1.watcher != null) {
            vh1.value_edt.removeTextChangedListener(vh1.watcher);
        }
        // The cursor is placed after the restored value. Blank values clear the field.
        if (StringUtils.isNoneBlank(bean.getDataVal())) {
            vh1.value_edt.setText(bean.getDataVal());
            vh1.value_edt.setSelection(vh1.value_edt.getText().length());
        } else {
            vh1.value_edt.setText("");
        }
        if (StringUtils.isNoneBlank(bean.getUnit())) {
            vh1.unit_tv.setText(bean.getUnit());
        }
        // Rows whose dataType equals this literal get a field that accepts signed decimal digits.
        // Other rows get back the input type the layout originally gave the field.
        if (bean.getDataType().equals("数值型")) {
            vh1.value_edt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            match(vh1.value_edt.getText().toString());
        } else {
            vh1.value_edt.setInputType(vh1.defaultInputType);
        }
        // A new watcher per bind captures this row's bean, so text typed later reaches the bean
        // now on screen.
        vh1.watcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                bean.setDataVal(editable.toString());
                EventBus.getDefault().post(bean);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        vh1.value_edt.addTextChangedListener(vh1.watcher);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new VH1(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.risk_xj_child_item, viewGroup, false));
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    public void setList(List<RiskXjChildBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    static class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.name_tv)
        TextView name_tv;
        @ViewInject(id = R.id.unit_tv)
        TextView unit_tv;
        @ViewInject(id = R.id.value_edt)
        EditText value_edt;
        TextWatcher watcher;
        /**
         * Input type read from the inflated layout when the holder is created; it undoes the
         * numeric setting when the holder is rebound to a non-numeric row.
         */
        int defaultInputType;

        public VH1(View view) {
            super(view);
            ViewInjectUtil.initNotInActivity(this, view);
            defaultInputType = value_edt.getInputType();
        }
    }
}
