/*
 * Shows a read-only record of one daily control task. init reads the "id" extra and requests the
 * record from DayControlRecordDetailPresenter, and onGetDataSuccess stores the returned bean and
 * renders it through showView. showView fills the text fields, picks the state label and its
 * colour, gives the item list to the adapter and loads the first stored signature image. Nothing
 * on this screen is edited or submitted.
 */
package com.brarevex.ee.ui.activity.productQuality;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.DayControlRecordDetailView;
import com.brarevex.ee.modle.bean.DayControlTaskBean;
import com.brarevex.ee.modle.bean.DayControlTaskListBean;
import com.brarevex.ee.presenter.DayControlRecordDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.DyaControlRecordDetailAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayControlRecordDetailActivity extends BaseActivity implements DayControlRecordDetailView {
    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_cycle)
    TextView tv_cycle;
    @ViewInject(id = R.id.csi_qz)
    CustomShapeImageView csi_qz;
    @ViewInject(id = R.id.tv_start_time)
    TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time)
    TextView tv_end_time;
    @ViewInject(id = R.id.tv_safe_office)
    TextView tv_safe_office;
    @ViewInject(id = R.id.tv_state)
    TextView tv_state;
    @ViewInject(id = R.id.tv_inspect_time)
    TextView tv_inspect_time;

    private DayControlRecordDetailPresenter presenter;
    private DyaControlRecordDetailAdapter mAdapter;
    private int id;
    private LoadingDialog loadingDialog;
    private DayControlTaskBean bean;

    @Override
    protected void bindMvp() {
        presenter = new DayControlRecordDetailPresenter(this);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_day_control_record_detail;
    }

    /**
     * loadingDialog must exist before getData runs, because getData shows it at once.
     */
    @Override
    public void init() {
        super.init();
        // Defaults to 0 when the intent carries no "id" extra, and is sent as dailyId.
        id = getIntent().getIntExtra("id", 0);
        loadingDialog = new LoadingDialog(this, -1, null);
        getData();
    }

    @Override
    public void initView() {
        setTitleStr("查看详情");
        RecyclerViewHelper.recycleviewAndScrollView(recycler_view);
        mAdapter = new DyaControlRecordDetailAdapter();
        recycler_view.setAdapter(mAdapter);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("dailyId", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }


    @Override
    public void onGetDataError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDataSuccess(DayControlTaskBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }

    private void showView() {
        // Every text value goes through StringUtil.empty before it is displayed, and so does the
        // sign string before it is parsed below.
        tv_name.setText(StringUtil.empty(bean.getProdName()));
        tv_cycle.setText(StringUtil.empty(bean.getInspectCycleStr()));
        tv_start_time.setText(StringUtil.empty(bean.getStartTime()));
        tv_end_time.setText(StringUtil.empty(bean.getEndTime()));
        tv_safe_office.setText(StringUtil.empty(bean.getAnquanyuan()));
        //状态：0未巡检 1已巡检 其余为超期未巡检
        int state = bean.getState();
        // Any state other than 0 or 1, including an unexpected code, falls through to the third
        // label in red.
        if (state == 0) {
            tv_state.setText("未巡检");
            tv_state.setTextColor(getResources().getColor(R.color.cl_02A2FD));
        } else if (state == 1) {
            tv_state.setText("已巡检");
            tv_state.setTextColor(getResources().getColor(R.color.cl_green));
        } else {
            tv_state.setText("超期未巡检");
            tv_state.setTextColor(getResources().getColor(R.color.cl_red));
        }
        tv_inspect_time.setText(StringUtil.empty(bean.getCheckDate()));
        List<DayControlTaskListBean> taskContentVO = bean.getItemList();
        // A null or empty item list leaves the adapter untouched, so it keeps whatever it held,
        // which at first is nothing.
        if (CollectionUtil.notEmpty(taskContentVO)) {
            mAdapter.setNewData(taskContentVO);
        }
        // The sign field holds a JSON array of url strings, the form DayControlDetailActivity
        // writes; its one-element array gives a single url here.
        List<String> signList = GsonUtil.getGson().fromJson(StringUtil.empty(bean.getSign()), new TypeToken<List<String>>() {
        }.getType());
        if (CollectionUtil.notEmpty(signList)) {
            // Only the first url is shown, with R.drawable.ic_default_image passed to GlideUtil
            // alongside it.
            GlideUtil.loadPic(this, signList.get(0), R.drawable.ic_default_image, csi_qz);
        }
    }
}
