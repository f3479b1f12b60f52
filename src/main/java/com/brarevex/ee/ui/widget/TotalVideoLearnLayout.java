package com.brarevex.ee.ui.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Filter header of the learning records: a title keyword and a start and end date. Search hands a
 * new query map with the filled-in values to the listener; empty fields are left out.
 */
public class TotalVideoLearnLayout extends LinearLayout {

    private EditText et_title;
    private TextView tv_start_date;
    private TextView tv_end_date;
    private OnCommitListener onCommitListener;

    public TotalVideoLearnLayout(Context context) {
        this(context, null);
    }

    public TotalVideoLearnLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TotalVideoLearnLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.total_video_learn_layout, this);
        et_title = (EditText) findViewById(R.id.et_title);
        tv_start_date = (TextView) findViewById(R.id.tv_start_date);
        tv_end_date = (TextView) findViewById(R.id.tv_end_date);
        tv_start_date.setOnClickListener(v -> pickDate(tv_start_date));
        tv_end_date.setOnClickListener(v -> pickDate(tv_end_date));
        findViewById(R.id.tv_reset).setOnClickListener(this::onResetClick);
        findViewById(R.id.tv_commit).setOnClickListener(this::onCommitClick);
    }

    /**
     * The list loads nothing of its own on opening: the listener gets the header's first query (no filters) when it is set.
     */
    public void setOnCommitListener(OnCommitListener listener) {
        this.onCommitListener = listener;
        onCommitClick(this);
    }

    /**
     * Opens on today and writes the pick as "yyyy-MM-dd".
     */
    private void pickDate(TextView target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) ->
                target.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void onResetClick(View view) {
        et_title.setText("");
        tv_start_date.setText("");
        tv_end_date.setText("");
    }

    private void onCommitClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        String title = et_title.getText().toString().trim();
        String startDate = tv_start_date.getText().toString();
        String endDate = tv_end_date.getText().toString();
        if (!TextUtils.isEmpty(title)) {
            map.put("title", title);
        }
        if (!TextUtils.isEmpty(startDate)) {
            map.put("startDate", startDate);
        }
        if (!TextUtils.isEmpty(endDate)) {
            map.put("endDate", endDate);
        }
        if (onCommitListener != null) {
            onCommitListener.onCommit(map);
        }
    }

    public interface OnCommitListener {
        void onCommit(HashMap<String, String> map);
    }
}
