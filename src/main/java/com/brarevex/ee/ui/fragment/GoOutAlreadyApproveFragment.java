/*
 * Shows a searchable list of go-out approval records for the logged-in user, filtered by an
 * optional name and an optional start and end date. init loads the user and seeds both dates with
 * today. Each date view opens a picker that updates only the chosen bound. Tapping search runs
 * initData, which opens the loading dialog and asks GoOutApproveListPresenter for the list. The
 * presenter answers through the success or error callback: each closes the dialog and switches
 * between the list and the empty view. Tapping a card opens GoingOutApproveOrDetailActivity for
 * that record with mode 2.
 */
package com.brarevex.ee.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IGoOutApproveListView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.GoOutApproveListResponse;
import com.brarevex.ee.presenter.GoOutApproveListPresenter;
import com.brarevex.ee.ui.activity.clock.GoingOutApproveOrDetailActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Calendar;
import java.util.List;

public class GoOutAlreadyApproveFragment extends BaseFragment implements IGoOutApproveListView, View.OnClickListener {
    @ViewInject(id = R.id.et_name)
    private EditText et_name;
    @ViewInject(id = R.id.tv_search, needClick = true)
    private TextView tv_search;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    /**
     * Created once in bindMvp and reused for every search.
     */
    private GoOutApproveListPresenter mPresenter;
    private Context mContext;
    /**
     * Logged-in user read in init; its id goes out with every request, so initData relies on init
     * having run first.
     */
    private LoginRecord.object mUserInfo;
    /**
     * Start date as yyyy-MM-dd text; it always seeds the picker but is sent only once
     * mHasChooseStartTime is set.
     */
    private String mStartTimeNyr;
    /**
     * End date as yyyy-MM-dd text, with the same rule, gated by mHasChooseEndTime.
     */
    private String mEndTimeNyr;
    /** 是否选择了开始时间 */
    private boolean mHasChooseStartTime;
    /** 是否选择了结束时间 */
    private boolean mHasChooseEndTime;

    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new GoOutApproveListPresenter(this);
        }
    }

    /**
     * The arguments Bundle is left empty; the fragment takes no parameters.
     */
    public static GoOutAlreadyApproveFragment getInstance() {
        GoOutAlreadyApproveFragment fragment = new GoOutAlreadyApproveFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        mContext = getContext();
        mUserInfo = LoginUtil.getUserInfo();
        initTime();
    }

    /**
     * Builds today's date as zero-padded yyyy-MM-dd, so month 3 and day 5 become "03" and "05".
     * Calendar.MONTH counts from 0, hence the plus one. Both bounds start at today so the picker
     * opens there.
     */
    private void initTime () {
        Calendar currentDateTime = Calendar.getInstance();
        int year = currentDateTime.get(Calendar.YEAR);  //年
        int month = currentDateTime.get(Calendar.MONTH) + 1;  //月
        String monthStr = month < 10 ? "0"+month:""+month;
        int day = currentDateTime.get(Calendar.DAY_OF_MONTH); //日
        String dayStr = day < 10 ? "0"+day:""+day;
        String timeStr = year + "-" + monthStr + "-" + dayStr;
        mStartTimeNyr = timeStr;
        mEndTimeNyr = timeStr;
    }

    @Override
    public void onClick(View view) {
        // Picking a date only stores it, and nothing loads until the search view is clicked; index
        // 1 is the start bound and 2 the end bound.
        switch (view.getId()) {
            case R.id.tv_search:
                initData();
                break;
            case R.id.tv_end_time:
                choseTimeNyr(mEndTimeNyr, 2);
                break;
            case R.id.tv_start_time:
                choseTimeNyr(mStartTimeNyr, 1);
                break;
        }
    }

    /**
     * Splits the stored yyyy-MM-dd into year, month and day strings, opens the picker on them, and
     * routes the picked value back by index.
     */
    private void choseTimeNyr(String data, int index) {
        String dateStr = data;// 默认时间
        final String[] dateA = dateStr.split("-");

                showCalendarDialogNoLimit(dateA, (view, year, month, dayOfMonth) -> {
                    onDatePicked(index, view, year, month, dayOfMonth);
                });
    }

    /**
     * DatePicker months are zero-based, so month + 1 turns 0 into "1", then padding makes it "01".
     * Single-digit months and days get a leading zero so the stored text stays in the yyyy-MM-dd
     * form that choseTimeNyr splits later. Setting the flag makes initData send this bound. Any
     * index other than 1 or 2 is ignored.
     */
    private void onDatePicked(int index, DatePicker view, int year, int month, int dayOfMonth) {
        String monthStr = String.valueOf(month + 1);
        String dayStr = String.valueOf(dayOfMonth);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        String time = year + "-" + monthStr + "-" + dayStr;
        if (index == 1) {
            mStartTimeNyr = time;
            tv_start_time.setText(mStartTimeNyr);
            mHasChooseStartTime = true;
        } else if (index == 2) {
            mEndTimeNyr = time;
            tv_end_time.setText(mEndTimeNyr);
            mHasChooseEndTime = true;
        }
    }

    /**
     * 选择时间，但是不限制日期
     * @param date yyyy-MM-dd 拆分后的年、月、日
     */
    private void showCalendarDialogNoLimit(String[] date, DatePickerDialog.OnDateSetListener listener) {
        DatePickerDialog datePickerDialog;
        // Precondition: date holds three numeric parts, or Integer.parseInt throws. The month is
        // reduced by one because DatePickerDialog counts months from 0, undoing the plus one added
        // in initTime and onDatePicked.
        datePickerDialog = new DatePickerDialog(mContext, R.style.date_dialog_style, listener, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // Turns off the picker's calendar view.
        datePicker.setCalendarViewShown(false);
        datePickerDialog.show();
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // An unchosen bound goes out as an empty string, so the seeded date of today is only a
        // picker default, not a filter.
        String startTime = mHasChooseStartTime ? mStartTimeNyr : "";
        String endTime = mHasChooseEndTime ? mEndTimeNyr : "";
        // Arguments are start, end, the literal 1 (the wait fragment sends 0 here), the user id
        // and the trimmed name text.
        mPresenter.getGoOutApproveList(startTime, endTime, 1, mUserInfo.id, et_name.getText().toString().trim());
    }

    @Override
    public void setLayoutId() {
        this.layoutId = R.layout.fragment_go_out_already_approve;
    }

    @Override
    public void onGetGoOutApproveListError(String error) {
        // On error the list is hidden and the empty view is shown, whatever was displayed before.
        mRecyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetGoOutApproveListSuccess(final List<GoOutApproveListResponse.ObjectBean> list) {
        loadingDialog.dismiss();
        // Success shows the list and hides the empty view even when the returned list is empty.
        mRecyclerView.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);
        // A new adapter is built for each response. The click lambda captures this same list, so
        // position indexes the rows the adapter shows.
        AlreadyAdapter adapter = new AlreadyAdapter(R.layout.item_go_out_approve_already_list, list);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) ->
                onItemChildClick(list, adapter1, view, position));
    }

    /**
     * Binds one approval record per card: the user-and-org title, the times, the reason, the
     * clock-in state and the approval tag. Because the class is static, mContext inside it cannot
     * be the fragment's field; it comes from BaseQuickAdapter.
     */
    static class AlreadyAdapter extends BaseQuickAdapter<GoOutApproveListResponse.ObjectBean, BaseViewHolder> {

        public AlreadyAdapter(int layoutResId, @Nullable List<GoOutApproveListResponse.ObjectBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, GoOutApproveListResponse.ObjectBean goOutApproveItem) {
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_start_time = (TextView) holder.getView(R.id.tv_start_time);
            TextView tv_end_time = (TextView) holder.getView(R.id.tv_end_time);
            TextView tv_reason = (TextView) holder.getView(R.id.tv_reason);
            TextView tv_state = (TextView) holder.getView(R.id.tv_state);

            tv_title.setText(goOutApproveItem.getUserName() + "-" + goOutApproveItem.getOrgName());
            tv_start_time.setText(goOutApproveItem.getStartTime());
            tv_end_time.setText(goOutApproveItem.getEndTime());
            tv_reason.setText(goOutApproveItem.getReason());
            // kqState 0 shows "未打卡" in the orange color, and every other value shows "已打卡" in
            // blue.
            if (goOutApproveItem.getKqState() == 0) {
                tv_state.setText("未打卡");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.tx_FF9100));
            } else {
                tv_state.setText("已打卡");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
            }

            TextView tvTag = (TextView) holder.getView(R.id.tv_tag);
            tvTag.setVisibility(View.VISIBLE);
            // approveState 1 gets the green "审批通过" tag and -1 the red "审批不通过" tag; other values
            // change neither the text nor the background.
            switch (goOutApproveItem.getApproveState()) {
                case 1:
                    tvTag.setText("审批通过");
                    BackgroundUtil.setViewBackground(tvTag, R.drawable.shape_rec_solid_green_radius_dp4);
                    break;
                case -1:
                    tvTag.setText("审批不通过");
                    BackgroundUtil.setViewBackground(tvTag, R.drawable.shape_rec_solid_red_radius_dp4);
                    break;
            }

            // Registers the card as a child click target so the listener set in
            // onGetGoOutApproveListSuccess fires for it.
            holder.addOnClickListener(R.id.cv_container);
        }
    }

    /**
     * Looks the record up by adapter position in the captured list and opens its detail with mode
     * 2.
     */
    private void onItemChildClick(final List<GoOutApproveListResponse.ObjectBean> mList, BaseQuickAdapter adapter, View view, int position) {
        GoOutApproveListResponse.ObjectBean bean = mList.get(position);
        GoingOutApproveOrDetailActivity.start(mContext, bean.getId(), 2);
    }
}
