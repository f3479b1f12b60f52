/*
 * Shows a list of BeforeCheckDataListBean rows (name, value, unit) and sends every change to a
 * row's value back through DetailClick. The host Activity sets the mode on each bind: a
 * CustomJobShowDetailActivity gets a read-only TextView, and any other Activity gets an EditText.
 * onBindViewHolder fills the views, stores the row index on the bean, and replaces the holder's
 * TextWatcher so that typed text reaches toDetail with that row's position. setList swaps the
 * backing list and redraws all rows, and getItemCount treats a null list as empty.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobShowDetailActivity;
import com.brarevex.ee.ui.activity.customticket.bean.BeforeCheckDataListBean;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class CustomCheckData1Adapter extends RecyclerView.Adapter {
    private Activity activity;
    private DetailClick detailClick;
    private List<BeforeCheckDataListBean> list;

    /**
     * Returns the adapter's own list reference, so edits made through it are the rows the adapter
     * reads on its next bind.
     */
    public List<BeforeCheckDataListBean> getList() {
        return list;
    }

    public CustomCheckData1Adapter(Activity activity, List<BeforeCheckDataListBean> list, DetailClick detailClick) {
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    /**
     * Passing null is allowed and gives zero rows, because getItemCount checks for null.
     */
    public void setList(List<BeforeCheckDataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomCheckData1ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_custom_check_data, parent, false));
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    /**
     * True only when the whole string is a plain decimal with an optional leading minus and no
     * leading zero before other digits: "12", "-3.5", "7.", "0.25" and "0.0" match, while "012",
     * ".5" and "1e3" do not.
     */
    public boolean match(String matcher) {
        Pattern pattern = Pattern.compile("^-?([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
        return pattern.matcher(matcher).matches();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CustomCheckData1ViewHolder myViewHolder = (CustomCheckData1ViewHolder) holder;
        BeforeCheckDataListBean bean = list.get(position);
        // A null entry returns before anything is set, so the recycled views keep whatever they
        // last showed.
        if (bean == null) return;
        bean.setPosition(position);
        // Only one of the two value views is visible at a time; both still receive the text below,
        // so switching mode needs no extra binding.
        if (activity instanceof CustomJobShowDetailActivity) {
            myViewHolder.value_tv.setVisibility(View.VISIBLE);
            myViewHolder.value_edt.setVisibility(View.GONE);
        } else {
            myViewHolder.value_tv.setVisibility(View.GONE);
            myViewHolder.value_edt.setVisibility(View.VISIBLE);
        }
        // The previous watcher must be detached before the setText calls below. Otherwise, filling
        // in this row would fire toDetail with the old row's position and this row's text.
        if (myViewHolder.valueWatcher != null) {
            myViewHolder.value_edt.removeTextChangedListener(myViewHolder.valueWatcher);
        }
        // A blank name, value or unit clears the text the view had from an earlier row.
        if (StringUtils.isNoneBlank(bean.getDataName())) {
            myViewHolder.name_tv.setText(bean.getDataName());
        } else {
            myViewHolder.name_tv.setText("");
        }
        if (StringUtils.isNoneBlank(bean.getDataValue())) {
            myViewHolder.value_edt.setText(bean.getDataValue());
            myViewHolder.value_tv.setText(bean.getDataValue());
            // Puts the cursor after the last character so typing appends to the bound value.
            myViewHolder.value_edt.setSelection(myViewHolder.value_edt.getText().length());
        } else {
            myViewHolder.value_edt.setText("");
            myViewHolder.value_tv.setText("");
        }
        if (StringUtils.isNoneBlank(bean.getDataUnit())) {
            myViewHolder.unit_tv.setText(bean.getDataUnit());
        } else {
            myViewHolder.unit_tv.setText("");
        }
        // The watcher captures this bind's position. It is attached only after the text is set, so
        // only later edits reach toDetail, and each one sends the whole current text, including ""
        // after a full delete.
        myViewHolder.valueWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                detailClick.toDetail(position, s.toString());
            }
        };
        myViewHolder.value_edt.addTextChangedListener(myViewHolder.valueWatcher);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Called with the row index and the complete text of that row's value field after each change.
     */
    public interface DetailClick {
        void toDetail(int position, String str);
    }

    /**
     * Annotated fields are filled by ViewInjectUtil from the ids in adapter_custom_check_data.
     */
    static class CustomCheckData1ViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.name_tv)
        TextView name_tv;
        @ViewInject(id = R.id.value_edt)
        EditText value_edt;
        @ViewInject(id = R.id.unit_tv)
        TextView unit_tv;
        @ViewInject(id = R.id.value_tv)
        TextView value_tv;
        /**
         * The watcher now on value_edt, kept so the next bind of this holder can remove it. It is
         * null until the first bind.
         */
        TextWatcher valueWatcher;

        public CustomCheckData1ViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
