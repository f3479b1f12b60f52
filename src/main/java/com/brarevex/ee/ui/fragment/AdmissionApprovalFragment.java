/*
 * Fragment listing contractor files, with an optional start/end date filter shown or hidden by an
 * int type. newInstance stores the type in the arguments, and initView later reads it to toggle
 * the time card and attach a ContractorFilesAdapter to the list. The start and end labels open
 * time pickers that write startDate and endDate. A new date triggers refreshData only when the
 * opposite date is already set and the pair passes TimeUtils.timeEqual. The check button calls
 * refreshData directly.
 */
package com.brarevex.ee.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.adapter.ContractorFilesAdapter;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AdmissionApprovalFragment extends BaseFragment implements View.OnClickListener {


    @ViewInject(id = R.id.cv_time)
    CardView cv_time;

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;

    @ViewInject(id = R.id.tv_start_time, needClick = true)
    TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    TextView tv_end_time;

    @ViewInject(id = R.id.tv_check, needClick = true)
    private TextView tv_check;

    @ViewInject(id = R.id.et_search)
    private EditText et_search;

    @ViewInject(id = R.id.ll_no_data)
    RelativeLayout ll_no_data;

    @ViewInject(id = R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Both dates start null, and each picker treats an empty opposite date as no limit.
     */
    private String startDate = null;
    private String endDate = null;

    /**
     * When type is 0 the time card is hidden, and any other value shows it.
     */
    private int type;
    private ContractorFilesAdapter contractorFilesAdapter;

    /**
     * Creating the fragment here puts type in the arguments bundle; without it getArguments()
     * returns null and initView would throw.
     */
    public static AdmissionApprovalFragment newInstance(int type) {
        AdmissionApprovalFragment pandectFragment = new AdmissionApprovalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        pandectFragment.setArguments(bundle);
        return pandectFragment;
    }

    public void setLayoutId() {
        layoutId = R.layout.fragment_admission_approval;
    }

    public void tabClick() {
        getView();
    }

    public void initView() {
        type = getArguments().getInt("type");
        if (type == 0){
            cv_time.setVisibility(View.GONE);
        } else {
            cv_time.setVisibility(View.VISIBLE);
        }
        // LinearLayoutManager's default orientation gives a vertical single-column list.
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        contractorFilesAdapter = new ContractorFilesAdapter();
        recycler_view.setAdapter(contractorFilesAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_start_time:{
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        // With an end date present, the new start is kept only if timeEqual(start,
                        // end) is true. Otherwise the old start and its label stay, and a toast
                        // says the start cannot be after the end.
                        if (!TextUtils.isEmpty(endDate)) {
                            if (TimeUtils.timeEqual(time, endDate)) {
                                startDate = time;
                                tv_start_time.setText(startDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            // The first date picked is only stored and shown, and the list is not
                            // refreshed until the second date is accepted or tv_check is tapped.
                            startDate = time;
                            tv_start_time.setText(startDate);
                        }
                    }
                });
                break;
            }
            case R.id.tv_end_time:{
                new TimePickerSelectUtil(getActivity(), 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        if (!TextUtils.isEmpty(startDate)) {
                            // Arguments keep the same (start, end) order as the start picker, so
                            // the same rule applies whichever date is chosen second.
                            if (TimeUtils.timeEqual(startDate, time)) {
                                endDate = time;
                                tv_end_time.setText(endDate);
                                refreshData();
                            } else {
                                DebugUtil.toast("开始时间不能大于结束时间");
                            }
                        } else {
                            endDate = time;
                            tv_end_time.setText(endDate);
                        }
                    }
                });
                break;
            }
            case R.id.tv_check:{
                // This runs with whatever dates are set, including none.
                refreshData();
                break;
            }
            default:
                break;
        }
    }

    private void refreshData() {
    }
}
