/*
 * Loads per-type job ticket counts for the logged-in user's enterprise and shows them as ten pairs
 * of total and in-progress numbers. getData sends the request through the presenter,
 * onGetAirLiquidSuccess stores the result and showView writes it into the views. Loading happens
 * in initView and again on each tabClick once the view exists. Tapping any number opens the
 * summary list filtered by that ticket type and by total or in-progress.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.AirLiquidTicketCountView;
import com.brarevex.ee.modle.bean.AirLiquidTicketCountBean;
import com.brarevex.ee.presenter.AirLiquidTicketCountPresenter;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketSummaryActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class AirLiquidTicketSummaryFragment extends BaseFragment implements View.OnClickListener, AirLiquidTicketCountView {

    @ViewInject(id = R.id.tv_count1,needClick = true)
    private TextView tv_count1;
    @ViewInject(id = R.id.tv_count2,needClick = true)
    private TextView tv_count2;
    @ViewInject(id = R.id.tv_count3,needClick = true)
    private TextView tv_count3;
    @ViewInject(id = R.id.tv_count4,needClick = true)
    private TextView tv_count4;
    @ViewInject(id = R.id.tv_count5,needClick = true)
    private TextView tv_count5;
    @ViewInject(id = R.id.tv_count6,needClick = true)
    private TextView tv_count6;
    @ViewInject(id = R.id.tv_count7,needClick = true)
    private TextView tv_count7;
    @ViewInject(id = R.id.tv_count8,needClick = true)
    private TextView tv_count8;
    @ViewInject(id = R.id.tv_count9,needClick = true)
    private TextView tv_count9;
    @ViewInject(id = R.id.tv_count10,needClick = true)
    private TextView tv_count10;

    @ViewInject(id = R.id.tv_underway1,needClick = true)
    private TextView tv_underway1;
    @ViewInject(id = R.id.tv_underway2,needClick = true)
    private TextView tv_underway2;
    @ViewInject(id = R.id.tv_underway3,needClick = true)
    private TextView tv_underway3;
    @ViewInject(id = R.id.tv_underway4,needClick = true)
    private TextView tv_underway4;
    @ViewInject(id = R.id.tv_underway5,needClick = true)
    private TextView tv_underway5;
    @ViewInject(id = R.id.tv_underway6,needClick = true)
    private TextView tv_underway6;
    @ViewInject(id = R.id.tv_underway7,needClick = true)
    private TextView tv_underway7;
    @ViewInject(id = R.id.tv_underway8,needClick = true)
    private TextView tv_underway8;
    @ViewInject(id = R.id.tv_underway9,needClick = true)
    private TextView tv_underway9;
    @ViewInject(id = R.id.tv_underway10,needClick = true)
    private TextView tv_underway10;


    private AirLiquidTicketCountPresenter presenter;

    /**
     * Latest successful result. It is set only in onGetAirLiquidSuccess, just before showView
     * reads it.
     */
    private AirLiquidTicketCountBean.ObjectBean bean;



    @Override
    protected void bindMvp() {
        super.bindMvp();
        presenter = new AirLiquidTicketCountPresenter(this);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_air_liquid_all_job_ticket;
    }

    @Override
    public void initView() {
        getData();
    }

    @Override
    public void tabClick() {
        // The check skips reloading before the view is created, when the count views are not yet
        // injected.
        if(getView() == null)
            return;
        getData();
    }

    private void getData() {
        // Only the enterprise id is sent; the counts are not filtered by user.
        Map<String,Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        presenter.getData(map);
        DebugUtil.gsonString(map);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The bundle is empty because this fragment reads no arguments.
     */
    public static AirLiquidTicketSummaryFragment newInstance() {
        AirLiquidTicketSummaryFragment instance = new AirLiquidTicketSummaryFragment();
        Bundle bundle = new Bundle();
        instance.setArguments(bundle);
        return instance;
    }


    @Override
    public void onGetAirLiquidSuccess(AirLiquidTicketCountBean.ObjectBean object) {
        bean = object;
        showView();
    }

    /**
     * Each view pair N holds ticket type N, matching the numbers used in onClick. The "" +
     * concatenation turns the int counts into strings, because TextView.setText(int) would treat a
     * number as a string resource id.
     */
    private void showView() {
        tv_count1.setText(""+bean.getAnquanxukezheng().getTotalCount());
        tv_underway1.setText(""+bean.getAnquanxukezheng().getDoingCount());

        tv_count2.setText(""+bean.getLinshiyongdian().getTotalCount());
        tv_underway2.setText(""+bean.getLinshiyongdian().getDoingCount());

        tv_count3.setText(""+bean.getDonghuo().getTotalCount());
        tv_underway3.setText(""+bean.getDonghuo().getDoingCount());

        tv_count4.setText(""+bean.getShouxiankongjian().getTotalCount());
        tv_underway4.setText(""+bean.getShouxiankongjian().getDoingCount());

        tv_count5.setText(""+bean.getDiaozhuang().getTotalCount());
        tv_underway5.setText(""+bean.getDiaozhuang().getDoingCount());

        tv_count6.setText(""+bean.getGaochu().getTotalCount());
        tv_underway6.setText(""+bean.getGaochu().getDoingCount());

        tv_count7.setText(""+bean.getDongtu().getTotalCount());
        tv_underway7.setText(""+bean.getDongtu().getDoingCount());

        tv_count8.setText(""+bean.getShexian().getTotalCount());
        tv_underway8.setText(""+bean.getShexian().getDoingCount());

        tv_count9.setText(""+bean.getMangbanchoudu().getTotalCount());
        tv_underway9.setText(""+bean.getMangbanchoudu().getDoingCount());

        tv_count10.setText(""+bean.getDuanlu().getTotalCount());
        tv_underway10.setText(""+bean.getDuanlu().getDoingCount());


    }

    @Override
    public void onGetAirLiquidError(String error) {
        // On failure only a toast is shown, and the numbers from the last success stay on screen.
        DebugUtil.toast(error);

    }

    @Override
    public void onClick(View v) {
        // Total views set type 2 and in-progress views set type 1; the digit in the view id
        // becomes jobTicketType. Example: tv_underway3 gives type 1 and jobTicketType 3. An id
        // outside the switch leaves both at 0, and the activity still starts.
        int type = 0;
        int jobTicketType = 0;
        switch (v.getId()){
            case R.id.tv_count1:
                type = 2;
                jobTicketType = 1;
                break;
            case R.id.tv_count2:
                type = 2;
                jobTicketType = 2;
                break;
            case R.id.tv_count3:
                type = 2;
                jobTicketType = 3;
                break;
            case R.id.tv_count4:
                type = 2;
                jobTicketType = 4;
                break;
            case R.id.tv_count5:
                type = 2;
                jobTicketType = 5;
                break;
            case R.id.tv_count6:
                type = 2;
                jobTicketType = 6;
                break;
            case R.id.tv_count7:
                type = 2;
                jobTicketType = 7;
                break;
            case R.id.tv_count8:
                type = 2;
                jobTicketType = 8;
                break;
            case R.id.tv_count9:
                type = 2;
                jobTicketType = 9;
                break;
            case R.id.tv_count10:
                type = 2;
                jobTicketType = 10;
                break;
            case R.id.tv_underway1:
                type = 1;
                jobTicketType = 1;
                break;
            case R.id.tv_underway2:
                type = 1;
                jobTicketType = 2;
                break;
            case R.id.tv_underway3:
                type = 1;
                jobTicketType = 3;
                break;
            case R.id.tv_underway4:
                type = 1;
                jobTicketType = 4;
                break;
            case R.id.tv_underway5:
                type = 1;
                jobTicketType = 5;
                break;
            case R.id.tv_underway6:
                type = 1;
                jobTicketType = 6;
                break;
            case R.id.tv_underway7:
                type = 1;
                jobTicketType = 7;
                break;
            case R.id.tv_underway8:
                type = 1;
                jobTicketType = 8;
                break;
            case R.id.tv_underway9:
                type = 1;
                jobTicketType = 9;
                break;
            case R.id.tv_underway10:
                type = 1;
                jobTicketType = 10;
                break;
        }
        // The summary activity receives the selection under the extras "jobTicketType" and "type".
        Intent intent = new Intent(getActivity(), AirLiquidTicketSummaryActivity.class);
        intent.putExtra("jobTicketType",jobTicketType);
        intent.putExtra("type",type);
        getActivity().startActivity(intent);
        // The transition animation is applied after startActivity.
        IntentUtil.startAnim(getActivity());
    }


}
