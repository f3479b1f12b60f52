/*
 * Shows a list of form attributes in six row layouts, one for each ftype value from 1 to 6, and
 * attaches a matching editor to each row. The view type is the attribute's ftype parsed as an
 * integer, so getItemViewType, onCreateViewHolder and onBindViewHolder must agree on those six
 * codes. Typed text (type 1) is passed to CommClick when its field loses focus, and wheel (2) and
 * time (4, 6) choices are written into the attribute directly. Multi-choice rows (3) open an
 * activity for result, and type 5 passes its position to MultClick. Required labels keep a mark
 * that two helpers save into and restore from a view tag.
 */
package com.brarevex.ee.ui.activity.customticket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.JobTickeTempleDetailRecord;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobMultiChooseActivity;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.TimePickerUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class CustomJobDetailShowAdapter extends RecyclerView.Adapter {

    /**
     * Both constructors replace this initial empty list, so passing null leaves the field null;
     * getItemCount allows for that.
     */
    private List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list = new ArrayList<JobTickeTempleDetailRecord.ObjectBean.AttrListBean>();
    private CommClick commClick;
    private MultClick multClick;
    /**
     * When false, every value view is disabled after binding, including views that already have
     * click listeners.
     */
    private boolean click = true;
    private int type = 0;
    private boolean isFirst = true;
    /**
     * Used as the context for the pickers and the wheel dialog, and to start the multi-choice
     * activity.
     */
    private Activity activity;

    public CustomJobDetailShowAdapter(Activity activity, List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list) {
        this.activity = activity;
        this.list = list;
    }

    public CustomJobDetailShowAdapter(Activity activity, List<JobTickeTempleDetailRecord.ObjectBean.AttrListBean> list, boolean click) {
        this.activity = activity;
        this.list = list;
        this.click = click;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // viewType is the parsed ftype from getItemViewType; any code outside 1 to 6 leaves
        // viewHolder null and returns it.
        switch (viewType) {
            case 1:
                // Inflated with a null parent, so the root's XML layout parameters are dropped;
                // each holder constructor sets full width and content height itself for this
                // reason.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom2_detail_item1, null);
                viewHolder = new VH1(view);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom2_detail_item2, null);
                viewHolder = new VH2(view);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom2_detail_item3, null);
                viewHolder = new VH3(view);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom2_detail_item4, null);
                viewHolder = new VH4(view);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom2_detail_item5, null);
                viewHolder = new VH5(view);
                break;
            case 6:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom2_detail_item6, null);
                viewHolder = new VH6(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Holder for ftype 1, the only one whose value view is an EditText.
     */
    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.custom_job_ticket_name)
        TextView custom_job_ticket_name;
        @ViewInject(id = R.id.custom_job_ticket_value)
        EditText custom_job_ticket_value;
        @ViewInject(id = R.id.root_ll)
        LinearLayout root_ll;

        public VH1(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //切记，viewholder 中使用注解，这种方法可以以查找所有的ViewById
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    /**
     * VH2 to VH6 have identical fields but are separate classes; each bind case casts to its own
     * type, and a holder of the wrong type would throw ClassCastException.
     */
    class VH2 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.custom_job_ticket_name)
        TextView custom_job_ticket_name;
        @ViewInject(id = R.id.custom_job_ticket_value)
        TextView custom_job_ticket_value;
        @ViewInject(id = R.id.root_ll)
        LinearLayout root_ll;

        public VH2(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //切记，viewholder 中使用注解，这种方法可以以查找所有的ViewById
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH3 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.custom_job_ticket_name)
        TextView custom_job_ticket_name;
        @ViewInject(id = R.id.custom_job_ticket_value)
        TextView custom_job_ticket_value;
        @ViewInject(id = R.id.root_ll)
        LinearLayout root_ll;

        public VH3(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //切记，viewholder 中使用注解，这种方法可以以查找所有的ViewById
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH4 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.custom_job_ticket_name)
        TextView custom_job_ticket_name;
        @ViewInject(id = R.id.custom_job_ticket_value)
        TextView custom_job_ticket_value;
        @ViewInject(id = R.id.root_ll)
        LinearLayout root_ll;

        public VH4(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //切记，viewholder 中使用注解，这种方法可以以查找所有的ViewById
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH5 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.custom_job_ticket_name)
        TextView custom_job_ticket_name;
        @ViewInject(id = R.id.custom_job_ticket_value)
        TextView custom_job_ticket_value;
        @ViewInject(id = R.id.root_ll)
        LinearLayout root_ll;

        public VH5(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //切记，viewholder 中使用注解，这种方法可以以查找所有的ViewById
            ViewInjectUtil.initNotInActivity(this, itemView);
        }
    }

    class VH6 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.custom_job_ticket_name)
        TextView custom_job_ticket_name;
        @ViewInject(id = R.id.custom_job_ticket_value)
        TextView custom_job_ticket_value;
        @ViewInject(id = R.id.root_ll)
        LinearLayout root_ll;

        public VH6(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            //切记，viewholder 中使用注解，这种方法可以以查找所有的ViewById
            ViewInjectUtil.initNotInActivity(this, itemView);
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


    @Override
    public int getItemViewType(int position) {
        // Throws NumberFormatException when ftype is null or not a number; onBindViewHolder calls
        // this again, so the same rule holds there.
        int type = Integer.parseInt(list.get(position).getFtype());
        return type;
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
     * Optional minus sign, then values such as "12", "12.", "0.05", ".00", "0.0" or "0" match,
     * while "007", "1e3" and the empty string do not. The pattern is compiled again on every call.
     */
    public boolean match(String str) {
        Pattern p = Pattern.compile("^-?([1-9]\\d*\\.?\\d*|0\\.\\d*[1-9]\\d*|0?\\.0+|0)$");
        return p.matcher(str).matches();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr = list.get(position);
        // getItemViewType dereferences the element before any case runs, so each element and its
        // ftype must be non-null; the attr null checks below never see a null.
        switch (getItemViewType(position)) {
            case 1:
                VH1 vh1 = (VH1) holder;
                if (attr != null) {
                    String name = attr.getName();
                    // Only the exact string "1" marks a field as required. Required rows restore
                    // the drawables saved earlier; other rows first save the current drawables, on
                    // this view's first such bind only, and then clear them, so a recycled view
                    // can show the mark again.
                    if (StringUtils.isNoneBlank(attr.getRq()) && attr.getRq().equals("1")) {
                        vh1.custom_job_ticket_name.setText(name);
                        restoreRequiredMark(vh1.custom_job_ticket_name);
                    } else {
                        vh1.custom_job_ticket_name.setText(name);
                        // Saving has to come before clearing, or the empty drawable set would be
                        // stored and the mark could never return.
                        keepRequiredMark(vh1.custom_job_ticket_name);
                        vh1.custom_job_ticket_name.setCompoundDrawables(null, null, null, null);
                    }
                    // dtype "2" switches the keyboard to signed decimal numbers; any other dtype
                    // gets free multi-line text.
                    if (StringUtils.isNoneBlank(attr.getDtype()) && attr.getDtype().equals("2")) {
                        vh1.custom_job_ticket_value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        match(vh1.custom_job_ticket_value.getText().toString());
                    } else {
                        vh1.custom_job_ticket_value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                    }

                    // A null or empty value shows as empty text. Setting text does not change
                    // focus, so this does not trigger the commit below.
                    setText(vh1.custom_job_ticket_value, attr.getValue(), "");
                    // A view holds one focus listener, so this replaces the one from the previous
                    // row; the lambda captures this bind's position and holder.
                    vh1.custom_job_ticket_value.setOnFocusChangeListener((view, hasFocus) -> onValueFocusChanged(position, vh1, view, hasFocus));
                }
                // Applied whether or not the attribute was null.
                if (click) {
                    vh1.custom_job_ticket_value.setEnabled(true);
                } else {
                    vh1.custom_job_ticket_value.setEnabled(false);
                }

                break;
            case 2:
                VH2 vh2 = (VH2) holder;
                if (attr != null) {
                    if (StringUtils.isNoneBlank(attr.getRq()) && attr.getRq().equals("1")) {
                        vh2.custom_job_ticket_name.setText(attr.getName());
                        restoreRequiredMark(vh2.custom_job_ticket_name);
                    } else {
                        vh2.custom_job_ticket_name.setText(attr.getName());
                        keepRequiredMark(vh2.custom_job_ticket_name);
                        vh2.custom_job_ticket_name.setCompoundDrawables(null, null, null, null);
                    }
                    setText(vh2.custom_job_ticket_value, attr.getValue(), "");
                    // With no options the listener is cleared, so a recycled row does not open the
                    // wheel of the row it showed before.
                    if (attr.getOp() != null && attr.getOp().size() > 0) {
                        vh2.custom_job_ticket_value.setOnClickListener(v -> showWheelDialog(attr, vh2, v));
                    } else {
                        vh2.custom_job_ticket_value.setOnClickListener(null);
                    }

                }
                if (click) {
                    vh2.custom_job_ticket_value.setEnabled(true);
                } else {
                    vh2.custom_job_ticket_value.setEnabled(false);
                }
                break;
            case 3:
                VH3 vh3 = (VH3) holder;
                if (attr != null) {
                    if (StringUtils.isNoneBlank(attr.getRq()) && attr.getRq().equals("1")) {
                        vh3.custom_job_ticket_name.setText(attr.getName());
                        restoreRequiredMark(vh3.custom_job_ticket_name);
                    } else {
                        vh3.custom_job_ticket_name.setText(attr.getName());
                        keepRequiredMark(vh3.custom_job_ticket_name);
                        vh3.custom_job_ticket_name.setCompoundDrawables(null, null, null, null);
                    }
                    setText(vh3.custom_job_ticket_value, attr.getValue(), "");
                    if (attr.getOp() != null && attr.getOp().size() > 0) {
                        // The result of the multi-choice screen reaches the host activity, not
                        // this adapter.
                        vh3.custom_job_ticket_value.setOnClickListener(v -> openMultiChoose(attr, position, v));
                    } else {
                        vh3.custom_job_ticket_value.setOnClickListener(null);
                    }
                }
                if (click) {
                    vh3.custom_job_ticket_value.setEnabled(true);
                } else {
                    vh3.custom_job_ticket_value.setEnabled(false);
                }
                break;
            case 4:
                VH4 vh4 = (VH4) holder;
                if (attr != null) {
                    if (StringUtils.isNoneBlank(attr.getRq()) && attr.getRq().equals("1")) {
                        vh4.custom_job_ticket_name.setText(attr.getName());
                        restoreRequiredMark(vh4.custom_job_ticket_name);
                    } else {
                        vh4.custom_job_ticket_name.setText(attr.getName());
                        keepRequiredMark(vh4.custom_job_ticket_name);
                        vh4.custom_job_ticket_name.setCompoundDrawables(null, null, null, null);
                    }
                }
                // A new picker is built on every bind. Its callback stores the time in the
                // attribute and then shows attr.getValue(), so the row always reflects what was
                // stored; no callback is notified.
                setText(vh4.custom_job_ticket_value, attr.getValue(), "");
                TimePickerUtil timePickerUtil = new TimePickerUtil(activity, new TimePickerUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        attr.setValue(time);
                        vh4.custom_job_ticket_value.setText(attr.getValue());
                    }
                }, false);
                // Replaces any click listener the recycled view carried.
                vh4.custom_job_ticket_value.setOnClickListener(v -> {
                    timePickerUtil.initTimePicker(true, true, true, false, false, false);
                });
                if (click) {
                    vh4.custom_job_ticket_value.setEnabled(true);
                } else {
                    vh4.custom_job_ticket_value.setEnabled(false);
                }
                break;
            case 5:
                VH5 vh5 = (VH5) holder;
                if (attr != null) {
                    if (StringUtils.isNoneBlank(attr.getRq()) && attr.getRq().equals("1")) {
                        vh5.custom_job_ticket_name.setText(attr.getName());
                        restoreRequiredMark(vh5.custom_job_ticket_name);
                    } else {
                        vh5.custom_job_ticket_name.setText(attr.getName());
                        keepRequiredMark(vh5.custom_job_ticket_name);
                        vh5.custom_job_ticket_name.setCompoundDrawables(null, null, null, null);
                    }
                    setText(vh5.custom_job_ticket_value, attr.getValue(), "");
                    // The position goes to MultClick, which must be set before a type 5 row is
                    // tapped.
                    vh5.custom_job_ticket_value.setOnClickListener(v -> {
                        onMultClick(position, v);
                    });
                }
                if (click) {
                    vh5.custom_job_ticket_value.setEnabled(true);
                } else {
                    vh5.custom_job_ticket_value.setEnabled(false);
                }
                break;
            case 6:
                VH6 vh6 = (VH6) holder;
                if (attr != null) {
                    if (StringUtils.isNoneBlank(attr.getRq()) && attr.getRq().equals("1")) {
                        vh6.custom_job_ticket_name.setText(attr.getName());
                        restoreRequiredMark(vh6.custom_job_ticket_name);
                    } else {
                        vh6.custom_job_ticket_name.setText(attr.getName());
                        keepRequiredMark(vh6.custom_job_ticket_name);
                        vh6.custom_job_ticket_name.setCompoundDrawables(null, null, null, null);
                    }
                    setText(vh6.custom_job_ticket_value, attr.getValue(), "");
                    // Differs from type 4 only in the constructor flag true and in all six picker
                    // flags being set.
                    TimePickerUtil timePickerUtil1 = new TimePickerUtil(activity, new TimePickerUtil.TimePickClick() {
                        @Override
                        public void timeClick(String time) {
                            attr.setValue(time);
                            vh6.custom_job_ticket_value.setText(attr.getValue());
                        }
                    }, true);
                    vh6.custom_job_ticket_value.setOnClickListener(v -> {
                        timePickerUtil1.initTimePicker(true, true, true, true, true, true);
                    });
                }
                if (click) {
                    vh6.custom_job_ticket_value.setEnabled(true);
                } else {
                    vh6.custom_job_ticket_value.setEnabled(false);
                }
                break;
        }


    }

    /**
     * hasFocus is the new focus state, and the text is committed only when focus is lost. commClick must
     * be set before any VH1 field can lose focus.
     */
    private void onValueFocusChanged(int position, VH1 vh1, View view, boolean hasFocus) {
        // Nothing is committed while the field still has focus, so text typed into a field that
        // keeps focus has not reached CommClick yet. The text is passed untrimmed.
        if (!hasFocus) {
            commClick.commClick(position, vh1.custom_job_ticket_value.getText().toString());
        }
    }

    private void showWheelDialog(JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr, VH2 vh2, View v) {
        // The choice updates only the row and the attribute; no callback fires, so readers take
        // the value from getList.
        WheelViewBottomDialog dialog = new WheelViewBottomDialog(activity, attr.getOp(), 0, (position1, value) -> {
            vh2.custom_job_ticket_value.setText(value);
            attr.setValue(value);
        });
        dialog.show();
    }

    private void openMultiChoose(JobTickeTempleDetailRecord.ObjectBean.AttrListBean attr, int position, View v) {
        Intent intent = new Intent(activity, CustomJobMultiChooseActivity.class);
        // The option list is sent as the "data" extra and the row position as "position", under
        // request code 10086.
        intent.putStringArrayListExtra("data", attr.getOp());
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10086);
    }

    private void onMultClick(int position, View v) {
        // Called without a null check, so multClick must be set first.
        multClick.multClick(position);
    }

    private void keepRequiredMark(TextView nameView) {
        // Stores the label's drawables in a tag keyed by the label's own id, only the first time
        // the view is bound as not required. Later calls see the tag and keep that first snapshot,
        // so the cleared state is never saved over it.
        if (nameView.getTag(R.id.custom_job_ticket_name) == null) {
            nameView.setTag(R.id.custom_job_ticket_name, nameView.getCompoundDrawables());
        }
    }

    private void restoreRequiredMark(TextView nameView) {
        Object saved = nameView.getTag(R.id.custom_job_ticket_name);
        // When nothing was saved, because every bind so far was required, the label keeps its
        // inflated drawables. The saved array is ordered left, top, right, bottom.
        if (saved instanceof Drawable[]) {
            Drawable[] d = (Drawable[]) saved;
            nameView.setCompoundDrawables(d[0], d[1], d[2], d[3]);
        }
    }

    protected void setText(TextView textView, String value, String def) {
        // Falls back to def when value is null or empty; every call in this adapter passes "".
        if (TextUtils.isEmpty(value)) {
            textView.setText(def);
        } else {
            textView.setText(value);
        }
    }

}
