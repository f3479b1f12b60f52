/*
 * Shows supplement-card requests that already carry an approval result, filtered by applicant name
 * and an optional start and end date. Tapping the search view calls initData, which sends the
 * filter to the presenter with list type 1 and the logged-in user's id. The presenter answers
 * through onGetGoOutApproveListSuccess or onGetGoOutApproveListError, which switch between the
 * list and the empty view. The two date views open a date picker seeded from mStartTimeNyr and
 * mEndTimeNyr, and a picked date is stored in yyyy-MM-dd form and marked as chosen. init must run
 * before any picker opens, because it fills both date fields with today's date.
 */
package com.brarevex.ee.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ISupplementCardApproveListView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.SupplementCardApproveListResponse;
import com.brarevex.ee.presenter.SupplementCardApproveListPresenter;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.Calendar;
import java.util.List;

public class SupplementCardAlreadyApproveFragment extends BaseFragment implements ISupplementCardApproveListView, View.OnClickListener {

    @ViewInject(id = R.id.tv_search, needClick = true)
    private TextView tv_search;

    @ViewInject(id = R.id.et_name)
    private EditText et_name;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView mRecyclerView;

    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    private Context mContext;

    /**
     * Read once in init; its id goes out with every list request.
     */
    private LoginRecord.object mUserInfo;
    private SupplementCardApproveListPresenter mPresenter;


    /**
     * Current start and end dates as yyyy-MM-dd; they also seed the picker, whose parser needs
     * exactly three dash-separated numbers.
     */
    private String mStartTimeNyr;
    private String mEndTimeNyr;
    /**
     * Stay false until the user picks that bound; while false, initData sends an empty string even
     * though the date field already holds today.
     */
    private boolean mHasChooseStartTime;
    private boolean mHasChooseEndTime;

    /**
     * Opens the picker at timeNyr; flag 1 writes the start date and view, flag 2 the end date and
     * view, and any other flag drops the picked date.
     */
    private void choseTimeNyr(String timeNyr, final int choseTimeFlag) {
        String[] split = timeNyr.split("-");
        showCalendarDialogNoLimit(split, (view, year, monthOfYear, dayOfMonth) -> {
            // DatePicker months are zero-based, so monthOfYear 2 becomes 3 and is padded to "03";
            // a day of 7 is padded to "07" the same way.
            int month = monthOfYear + 1;
            String monthStr = String.valueOf(month);
            if (monthStr.length() == 1) {
                monthStr = "0" + monthStr;
            }
            String dayStr = String.valueOf(dayOfMonth);
            if (dayStr.length() == 1) {
                dayStr = "0" + dayStr;
            }
            String timeStr = year + "-" + monthStr + "-" + dayStr;
            if (choseTimeFlag == 1) {
                mStartTimeNyr = timeStr;
                tv_start_time.setText(mStartTimeNyr);
                mHasChooseStartTime = true;
            } else if (choseTimeFlag == 2) {
                mEndTimeNyr = timeStr;
                tv_end_time.setText(mEndTimeNyr);
                mHasChooseEndTime = true;
            }
        });
    }

    /**
     * The argument bundle stays empty; nothing in this fragment reads arguments.
     */
    public static SupplementCardAlreadyApproveFragment getInstance(){
        SupplementCardAlreadyApproveFragment fragment = new SupplementCardAlreadyApproveFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        // The null check keeps a single presenter if bindMvp runs again.
        if (mPresenter == null) {
            mPresenter = new SupplementCardApproveListPresenter(this);
        }
    }

    @Override
    public void init() {
        // The context set here is what showCalendarDialogNoLimit builds the dialog with, so init
        // has to precede any date click.
        mContext = getContext();
        mUserInfo = LoginUtil.getUserInfo();
        initTime();
    }

    /**
     * Builds today's date zero-padded, for example month index 0 gives 1 and "01", day 9 gives
     * "09", and uses it for both bounds so each picker first opens on today.
     */
    private void initTime(){
        Calendar c =Calendar.getInstance();
        int year=c.get(Calendar.YEAR);
        int monthInt=c.get(Calendar.MONTH)+1;
        String month = monthInt < 10 ? "0"+monthInt : ""+monthInt;
        int dayInt=c.get(Calendar.DATE);
        String day = dayInt < 10 ? "0"+dayInt : ""+dayInt;
        mStartTimeNyr = year + "-" + month + "-" + day;
        mEndTimeNyr = mStartTimeNyr;
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // Bounds that were never picked go out as empty strings, so a search without picking dates
        // is not limited to today.
        String startTime = mHasChooseStartTime ? mStartTimeNyr : "";
        String endTime = mHasChooseEndTime ? mEndTimeNyr : "";
        // List type 1 here, against 0 in the pending list; the name filter is trimmed so blank
        // input sends an empty name.
        mPresenter.getSupplementCardApproveList(startTime, endTime, 1, mUserInfo.id,et_name.getText().toString().trim());
    }

    @Override
    public void onClick(View v) {
        // Clicks reach here through the needClick flag on the injected search and date views.
        switch (v.getId()) {
            case R.id.tv_search:
                initData();
                break;
            case R.id.tv_start_time:
                choseTimeNyr(mStartTimeNyr, 1);
                break;
            case R.id.tv_end_time:
                choseTimeNyr(mEndTimeNyr, 2);
                break;
        }
    }

    @Override
    public void onGetGoOutApproveListSuccess(List<SupplementCardApproveListResponse.ObjectBean> list) {
        loadingDialog.dismiss();

        // A new adapter is built on each success, so every search replaces the rows instead of
        // appending.
        mRecyclerView.setVisibility(View.VISIBLE);
        tv_empty.setVisibility(View.GONE);

        AlreadyAdapter alreadyAdapter = new AlreadyAdapter(R.layout.item_supplement_card_approve,list);
        mRecyclerView.setAdapter(alreadyAdapter);
    }


    /**
     * Binds each response item into an item_supplement_card_approve row; mContext here is the
     * adapter's own field, not the fragment's.
     */
    static
    class AlreadyAdapter extends BaseQuickAdapter<SupplementCardApproveListResponse.ObjectBean, BaseViewHolder> {

        public AlreadyAdapter(int layoutResId, @Nullable List<SupplementCardApproveListResponse.ObjectBean> data) {
            super(layoutResId, data);
        }

        // 1:过去  2:未来  3:当前
        private int judgeTime(String start, String end) {
            // Both bounds go through TimeUtils.string2Long and are compared with the current time;
            // end is tested first, so a range ending exactly now is past (1), one starting at or
            // after now is future (2), and anything else is current (3).
            long startTimeLong = TimeUtils.string2Long(start);
            long endTimeLong = TimeUtils.string2Long(end);
            long today = System.currentTimeMillis();
            if (endTimeLong <= today) {
                return 1;
            } else if (startTimeLong >= today) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        protected void convert(BaseViewHolder helper, SupplementCardApproveListResponse.ObjectBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            TextView tv_date = helper.getView(R.id.tv_date);
            TextView tv_time_area = helper.getView(R.id.tv_time_area);
            TextView tv_state = helper.getView(R.id.tv_state);
            LinearLayout ll_reason = helper.getView(R.id.ll_reason);
            TextView tv_reason = helper.getView(R.id.tv_reason);
            LinearLayout ll_opinion = helper.getView(R.id.ll_opinion);
            TextView tv_opinion = helper.getView(R.id.tv_opinion);
            // The result tag is the view with id tv_tag in this adapter, while the pending list
            // uses tv_apply.
            TextView tv_apply = helper.getView(R.id.tv_tag);
            // 标题:用户名-组织名
            tv_title.setText(item.getUserName() + "-" + item.getOrgName());
            // 日期
            String kqDate = item.getKqDate();
            tv_date.setText(kqDate);
            // 时间段
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            tv_time_area.setText(startTime + "-" + endTime);
            // 状态 0：没有打卡   2:外出打卡  3:补卡
            int state = item.getState();
            // Only states 0, 2 and 3 set a label and colour; any other state clears the label.
            if (state == 2) {
                // 外出
                tv_state.setText("外出");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
            } else if (state == 3) {
                // 补卡
                tv_state.setText("补卡");
                tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FFC300));
            } else if (state == 0) {
                // 未打卡
                int judgeDay = judgeTime(kqDate + " " + startTime, kqDate + " " + endTime);
                // judgeTime receives the attendance date joined with each time, so it compares
                // full date-times rather than times of day.
                tv_state.setText("未打卡");
                if (judgeDay == 1) {
                    // 过去，红色
                    tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_EE3131));
                } else if (judgeDay == 2) {
                    // 未来，灰色
                    tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_9A9A9A));
                } else if (judgeDay == 3) {
                    // 今天，蓝色
                    tv_state.setTextColor(ContextCompat.getColor(mContext, R.color.cl_2680EB));
                }
            } else {
                tv_state.setText("");
            }

            // Both branches set visibility because rows are recycled; TextUtils.isEmpty treats
            // null and "" alike, so either hides the row.
            String applyCardReson = item.getApplyCardReson();
            if (TextUtils.isEmpty(applyCardReson)) {
                ll_reason.setVisibility(View.GONE);
            } else {
                ll_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(applyCardReson);
            }

            String approveReson = item.getApproveReson();
            if (TextUtils.isEmpty(approveReson)) {
                ll_opinion.setVisibility(View.GONE);
            } else {
                ll_opinion.setVisibility(View.VISIBLE);
                tv_opinion.setText(approveReson);
            }

            // Only approval states 1 and -1 set the tag's text and background; any other value
            // leaves the tag as it was.
            tv_apply.setVisibility(View.VISIBLE);
            int apprState = item.getApprState();
            if (apprState == 1) {
                // 1审批通过
                tv_apply.setText("审批通过");
                BackgroundUtil.setViewBackground(tv_apply, R.drawable.shape_rec_solid_green_radius_dp4);
            } else if (apprState == -1) {
                // -1审批不通过
                tv_apply.setText("审批不通过");
                BackgroundUtil.setViewBackground(tv_apply, R.drawable.shape_rec_solid_red_radius_dp4);
            }
        }
    }

    @Override
    public void onGetGoOutApproveListError(String msg) {
        // On failure the list is hidden and the empty view shown, then the loading dialog is
        // dismissed and the message toasted.
        mRecyclerView.setVisibility(View.GONE);
        tv_empty.setVisibility(View.VISIBLE);
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }


    /**
     * 选择日期
     */
    private void showCalendarDialogNoLimit(String[] yearTextStr, DatePickerDialog.OnDateSetListener listener) {
        // Expects at least three numeric parts; a shorter array or non-numeric part throws, and
        // the month is reduced by one because DatePickerDialog takes zero-based months.
        int year = Integer.parseInt(yearTextStr[0]);
        int month = Integer.parseInt(yearTextStr[1]) - 1;
        int day = Integer.parseInt(yearTextStr[2]);
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.date_dialog_style, listener, year, month, day);
        // No minimum or maximum date is set, so any date can be picked; the calendar pane is
        // hidden.
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }

    /**
     * Submission callbacks come with the shared view interface; this list never submits, so both
     * stay empty.
     */
    @Override
    public void onSubmitApproveSuccess() {

    }

    @Override
    public void onSubmitApproveError(String msg) {

    }

    @Override
    public void setLayoutId() {
        // This layout supplies every view bound through ViewInject above.
        this.layoutId = R.layout.fragment_go_out_already_approve;
    }
}
