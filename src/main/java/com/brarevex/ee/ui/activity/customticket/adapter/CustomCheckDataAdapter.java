/*
 * Binds BeforeCheckDataListBean rows the same way CustomCheckData1Adapter does, but inflates
 * custom_check_data_item and keeps the holder's listener in a field named watcher. Inside a
 * CustomJobShowDetailActivity the value appears as plain text; elsewhere it is an editable field
 * whose every change goes to DetailClick.toDetail with the row position. Rebinding always detaches
 * the old listener, sets the text, then attaches a new one, so filling in a row never reports a
 * change by itself.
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

public class CustomCheckDataAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private DetailClick detailClick;
    private List<BeforeCheckDataListBean> list;

    /**
     * Hands out the live list, not a copy.
     */
    public List<BeforeCheckDataListBean> getList() {
        return list;
    }

    public CustomCheckDataAdapter(Activity activity, List<BeforeCheckDataListBean> list, DetailClick detailClick) {
        this.activity = activity;
        this.detailClick = detailClick;
        this.list = list;
    }

    /**
     * Replaces the rows wholesale and asks RecyclerView to redraw all of them; a null list shows
     * nothing.
     */
    public void setList(List<BeforeCheckDataListBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CustomCheckDataViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_check_data_item, parent, false));
    }

    public void setDetailClick(DetailClick detailClick) {
        this.detailClick = detailClick;
    }

    /**
     * Accepts an optional minus sign followed by a decimal without a superfluous leading zero; for
     * example "-0.5" and "10" pass, "00" and "-.5" fail.
     */
    public boolean match(String matcher) {
        Pattern pattern = Pattern.compile("^-?([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
        return pattern.matcher(matcher).matches();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        CustomCheckDataViewHolder myViewHolder = (CustomCheckDataViewHolder) holder;
        BeforeCheckDataListBean bean = list.get(position);
        // A null bean stops the bind with the holder's old content still in place.
        if (bean == null) return;
        // Rewritten on every bind, so after scrolling the bean holds the index it was last shown
        // at.
        bean.setPosition(position);
        // The read-only text view is used for the detail screen; any other host gets the editable
        // field.
        if (activity instanceof CustomJobShowDetailActivity) {
            myViewHolder.value_tv.setVisibility(View.VISIBLE);
            myViewHolder.value_edt.setVisibility(View.GONE);
        } else {
            myViewHolder.value_tv.setVisibility(View.GONE);
            myViewHolder.value_edt.setVisibility(View.VISIBLE);
        }
        // Removal comes first so the programmatic setText calls below do not trigger toDetail for
        // this or a previous row.
        if (myViewHolder.watcher != null) {
            myViewHolder.value_edt.removeTextChangedListener(myViewHolder.watcher);
        }
        if (StringUtils.isNoneBlank(bean.getDataName())) {
            myViewHolder.name_tv.setText(bean.getDataName());
        } else {
            myViewHolder.name_tv.setText("");
        }
        // Blank fields are cleared so no text from an earlier row stays.
        if (StringUtils.isNoneBlank(bean.getDataValue())) {
            myViewHolder.value_edt.setText(bean.getDataValue());
            myViewHolder.value_tv.setText(bean.getDataValue());
            // Places the cursor at the end of the value just set.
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
        // The new listener reports the row's final position captured here, with the field's entire
        // text after each edit.
        myViewHolder.watcher = new TextWatcher() {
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
        myViewHolder.value_edt.addTextChangedListener(myViewHolder.watcher);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public interface DetailClick {
        /**
         * Receives the row index and the full text of the edited value.
         */
        void toDetail(int position, String str);
    }

    static class CustomCheckDataViewHolder extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.name_tv)
        TextView name_tv;
        @ViewInject(id = R.id.value_edt)
        EditText value_edt;
        @ViewInject(id = R.id.unit_tv)
        TextView unit_tv;
        @ViewInject(id = R.id.value_tv)
        TextView value_tv;
        /**
         * The listener currently attached to value_edt; it is null before the holder's first bind.
         */
        TextWatcher watcher;

        public CustomCheckDataViewHolder(View itemView) {
            super(itemView);
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }
}
