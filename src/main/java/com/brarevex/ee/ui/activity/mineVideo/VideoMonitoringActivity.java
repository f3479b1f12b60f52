/*
 * Shows an enterprise's video monitoring summary: location and video counts with their rates,
 * warning counts with a pie chart of the disposal rate, and an expandable list of groups whose
 * children open a video page. initView sets up the chart and the list, shows one loading dialog,
 * then sends three requests keyed by the logged-in user's enterpriseId, and the results come back
 * through the view callbacks. The deal count result fills the three warning counters and the
 * chart. The video count result fills the four rate fields. The list result appends groups to
 * parentData and childData, which the adapter reads. Tapping a child's look-video action starts
 * VideoWebViewActivity with that child's id, vid and name.
 */
package com.brarevex.ee.ui.activity.mineVideo;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.VideoMonitoringView;
import com.brarevex.ee.iview.WarnDealCountView;
import com.brarevex.ee.modle.bean.VideoInfoCountBean;
import com.brarevex.ee.modle.bean.WarnDealCountBean;
import com.brarevex.ee.modle.bean.WarnVideoListBean;
import com.brarevex.ee.presenter.VideoMonitoringPresenter;
import com.brarevex.ee.presenter.WarnDealCountPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.VideoListExpandAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoMonitoringActivity extends BaseActivity implements VideoMonitoringView, WarnDealCountView {

    @ViewInject(id = R.id.emptyData)
    private TextView emptyData;

    @ViewInject(id = R.id.teamLists)
    private ExpandableListView teamLists;
    @ViewInject(id = R.id.tv_warn_count)
    TextView tv_warn_count;
    @ViewInject(id = R.id.tv_deal_count)
    TextView tv_deal_count;
    @ViewInject(id = R.id.tv_no_deal_count)
    TextView tv_no_deal_count;
    @ViewInject(id = R.id.tv_location_count)
    TextView tv_location_count;
    @ViewInject(id = R.id.tv_cover_rate)
    TextView tv_cover_rate;
    @ViewInject(id = R.id.tv_video_count)
    TextView tv_video_count;
    @ViewInject(id = R.id.tv_on_line_rate)
    TextView tv_on_line_rate;
    private VideoListExpandAdapter expandAdapter;
    private VideoMonitoringPresenter presenter;
    private WarnDealCountPresenter dealCountPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Group rows, and at the same index in childData that group's position list. The adapter is
     * built on these two lists, and the click handler reads childData by the indexes the adapter
     * reports, so the two lists must stay aligned.
     */
    private List<WarnVideoListBean.ObjectBean> parentData = new ArrayList<>();
    private List<List<WarnVideoListBean.ObjectBean.PositionListBean>> childData = new ArrayList<>();

    @ViewInject(id = R.id.pc_warning)
    PieChart  pc_warning;


    /**
     * All three request builders work the same way: a map holding only the logged-in user's
     * enterpriseId under "enterId" is passed to DebugUtil.gsonString and then to one presenter
     * call.
     */
    private void getDealCountData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        dealCountPresenter.getData(map);
    }

    private void getVideoCountData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getVideoCount(map);
    }

    private void getVideoListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", LoginUtil.getUserInfo().enterpriseId);
        DebugUtil.gsonString(map);
        presenter.getVideoList(map);
    }

    /**
     * Runs once in initView, before any data arrives. The transparent hole of radius 70 leaves
     * room for the centre text set later. Touch rotation is off, raw values are used instead of
     * percentages, and the description text and legend are blanked, so only the ring and its
     * centre text show.
     */
    private void initPieChart(PieChart pie) {
        pie.setNoDataText("暂无数据");
        pie.setHoleColor(Color.TRANSPARENT);
        pie.setHoleRadius(70f);
        pie.setTransparentCircleRadius(50f);
        pie.setDrawCenterText(true);
        pie.setDrawHoleEnabled(true);
        pie.setRotationAngle(90);//将扇形旋转90度
        pie.setRotationEnabled(false);//设置pieChart图表是否可以手动旋转
        pie.setUsePercentValues(false);//设置是否显示百分比


        Description description = new Description();
        description.setText("");
        pie.setDescription(description);//饼状图右下方文字，默认是描述

        pie.getLegend().setEnabled(false);
    }

    /**
     * The adapter is built on the same parentData and childData lists that the list callback fills
     * later. The default group arrow is removed and group clicks get no listener, so expanding and
     * collapsing happen only through the adapter's own arrow callback.
     */
    private void initVideoList() {
        expandAdapter = new VideoListExpandAdapter(this, parentData, childData);
        teamLists.setGroupIndicator(null);//去掉默认带的箭头
        teamLists.setAdapter(expandAdapter);
        teamLists.setOnGroupClickListener(null);

        expandAdapter.addOnGroupArrowClickListener(new VideoListExpandAdapter.OnGroupArrowClickListener() {
            @Override
            public void onArrowClick(int groupPosition, boolean isExpand) {
                if (isExpand) teamLists.expandGroup(groupPosition);
                else {
                    teamLists.collapseGroup(groupPosition);
                }
            }
        });
        expandAdapter.OnUpdateClickListener(new VideoListExpandAdapter.OnLookVideoClickListener() {
            @Override
            public void onLookVideoClick(int groupPosition, int childPosition) {
                // Both indexes come from the adapter and are used on childData, so they are valid
                // only while the adapter and childData hold the same rows.
                String data = childData.get(groupPosition).get(childPosition).getAname();
                int id = childData.get(groupPosition).get(childPosition).getId();
                int vid = childData.get(groupPosition).get(childPosition).getVid();
                DebugUtil.log("data=", data);
                Intent intent = new Intent(VideoMonitoringActivity.this, VideoWebViewActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("vid", vid);
                // The chosen child supplies only the id, vid and title extras; the weburl extra is
                // the same constant string for every child. Because it starts with http,
                // VideoWebViewActivity loads it in its web view and not in the file reader.
                intent.putExtra("weburl", "https://video-platform.example/wx/dist/index.html#/player?vname=" + "财务室" + "&deviceId=34020000001110000009&channelId=34020000001320000002");
                intent.putExtra("title", data);
                startActivity(intent);
            }
        });
    }

    /**
     * 设置饼形图数据
     *
     * @param percent
     */
    private void setPieChartData(PieChart pie, int percent) {
        // Builds a ring out of 100. For example, percent 60 gives an entry of 60 in cl_25A6FF and
        // one of 40 in cl_DBF6FF. At 100 or above only the first slice is added, so the ring is
        // one colour. Only pc_warning gets entries; any other chart gets an empty data set.
        ArrayList<PieEntry> entries = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();

        if (pie == pc_warning) {
            // A percent of 0 returns before setData, so the chart keeps any data it already had,
            // or shows the no-data text if it never had any.
            if(percent == 0){
                pc_warning.setNoDataText("暂无数据");

                return;
            }else{
                // The centre text is built by Config.TaskSpannableText from the percent and the
                // rate caption.
                pie.setCenterText(Config.TaskSpannableText(this,percent,"%\n处置率",R.color.cl_323232));
            }
            colors.add(getResources().getColor(R.color.cl_25A6FF));
            // Float.parseFloat(String.valueOf(percent)) gives the same value as casting percent to
            // float.
            entries.add(new PieEntry(Float.parseFloat(String.valueOf(percent)), ""));
            if(percent < 100) {
                colors.add(getResources().getColor(R.color.cl_DBF6FF));
                entries.add(new PieEntry(Float.parseFloat(String.valueOf(100 - percent)), ""));
            }

        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        dataSet.setSliceSpace(0f);
        dataSet.setColors(colors);
        dataSet.setSelectionShift(0f);


        dataSet.setValueTextSize(12f);
        dataSet.setValueTypeface(Typeface.DEFAULT);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueTextColor(getResources().getColor(R.color.common_main_gray3));

        dataSet.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The pattern "0" prints whole numbers without decimals, so 60.0f becomes "60".
                return new DecimalFormat("0").format(value);
            }
        });


        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setValueLinePart1OffsetPercentage(50f);
        dataSet.setValueLinePart1Length(0f);
        dataSet.setValueLinePart2Length(0f);
        // This call replaces the 12f size set above, so the slice values are drawn at text size 0.
        dataSet.setValueTextSize(0f);
        PieData data = new PieData(dataSet);

        pie.setData(data);
        // The ring is animated over 1000 ms on both axes each time data is set.
        pie.animateXY(1000, 1000);


    }

    /**
     * initView sends requests through both presenters, so both must be set before it runs. Each
     * presenter takes this activity as its view.
     */
    @Override
    protected void bindMvp() {
        presenter = new VideoMonitoringPresenter(this);
        dealCountPresenter = new WarnDealCountPresenter(this);
    }


    @Override
    public void initView() {
        setTitleStr("视频智能监测");
        loadingDialog = new LoadingDialog(this, -1, null);
        initPieChart(pc_warning);
        initVideoList();
        // One dialog covers all three requests. The first success or error callback to arrive
        // dismisses it, even if the other requests are still pending.
        loadingDialog.show();
        getVideoCountData();
        getDealCountData();
        getVideoListData();

    }

    @Override
    public void onError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onGetDealCountSuccess(WarnDealCountBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        tv_warn_count.setText(objectBean.getTotalRiskCount() + "");
        tv_deal_count.setText(objectBean.getAlreadyDealRiskCount() + "");
        tv_no_deal_count.setText(objectBean.getNotHandleRiskCount() + "");
        // getDealPre is used as the whole-number percent for the ring.
        setPieChartData(pc_warning, objectBean.getDealPre());

    }

    @Override
    public void onGetVideoCountSuccess(VideoInfoCountBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        // Counts get the "个" suffix and rates get "%", both appended to the raw values.
        tv_location_count.setText(objectBean.getPosCount() + "个");
        tv_cover_rate.setText(objectBean.getPosPre() + "%");
        tv_video_count.setText(objectBean.getVideoCount() + "个");
        tv_on_line_rate.setText(objectBean.getOnlinePre() + "%");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_video_monitoring;
    }


    /**
     * This List overload carries the video group list. Each group, and at the same index its
     * position list, is appended without clearing first, so a repeated response adds the groups a
     * second time. When CollectionUtil.notEmpty rejects the list, both lists stay as they are, but
     * the adapter is still refreshed.
     */
    @Override
    public void onGetDealCountSuccess(List<WarnVideoListBean.ObjectBean> list) {
        loadingDialog.dismiss();
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                parentData.add(list.get(i));
                childData.add(list.get(i).getPositionList());
            }
        }
        expandAdapter.updateLists(parentData, childData);
        expandAdapter.notifyDataSetChanged();
    }
}
