/*
 * Shows a chosen person's or vehicle's walking track on an indoor map for a chosen time window.
 * Typing in the search box runs a location search, and picking a result stores the name and mac.
 * Two chained dialogs pick each date and time, and another picks an interval. prepareSearch checks
 * these and asks the track presenter, passing the map ids and map key. The response is kept and
 * drawn as blue line markers, but only for tracks whose first point lies on the current floor, and
 * it is redrawn whenever the floor controller changes floor.
 */
package com.brarevex.ee.ui.activity.fmap;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMViewMode;
import com.norbetor.android.map.animator.FMLinearInterpolator;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMSwitchGroupListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMLineLayer;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.widget.FM3DControllerButton;
import com.norbetor.android.widget.FMFloorControllerComponent;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ISearchLocationView;
import com.brarevex.ee.modle.bean.CockpitBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.net.iview.IWalkTrack1View;
import com.brarevex.ee.net.model.response.WalkTrackResponse;
import com.brarevex.ee.net.presenter.WalkTrack1Presenter;
import com.brarevex.ee.presenter.SearchLocationPresenter;
import com.brarevex.ee.ui.adapter.SearchLocationAdapter;
import com.brarevex.ee.ui.dialog.TimeIntervalDialog;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.widget.ScrollRecyclerView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.FMapKeySp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Serves as its own listener for text edits, list clicks, view clicks, presenter results, map init
 * and floor switching, so all shared state lives in the fields below.
 */
public class WalkTrackFragment extends BaseFragment implements ISearchLocationView,
        TextWatcher, SearchLocationAdapter.OnAdapterClickListener, View.OnClickListener, IWalkTrack1View, OnFMMapInitListener,
        OnFMSwitchGroupListener {

    @ViewInject(id = R.id.et_search)
    private EditText mEtSearch;

    /**
     * The four views marked needClick are exactly the ids handled in onClick.
     */
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;

    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;

    @ViewInject(id = R.id.tv_interval_time, needClick = true)
    private TextView tv_interval_time;

    @ViewInject(id = R.id.tv_interval_search, needClick = true)
    private TextView tv_interval_search;

    @ViewInject(id = R.id.f_map)
    private FMMapView mFMap;

    @ViewInject(id = R.id.recycler_view_search_walk)
    private ScrollRecyclerView mSearchRecyclerView;

    private Context mContext;
    private SearchLocationPresenter mSearchLocationPresenter;
    private LoginRecord.object mUserInfo;
    /**
     * Set true only around programmatic setText calls so that afterTextChanged ignores them and
     * keeps the mac just chosen.
     */
    private boolean mIsClickText;
    private SearchLocationAdapter mSearchLocationAdapter;
    private WalkTrackResponse mWalkTrackResponse;
    private FMLineLayer mLineLayer;
    private FMMap mMap;

    private WalkTrack1Presenter mWalkTrack1Presenter;
    private String mStartTime;
    private String mEndTime;
    /**
     * Zero means no interval has been chosen yet, and prepareSearch refuses to search while it is
     * zero.
     */
    private int mIntervalTime;
    private String mCarPeopleName;
    private FMFloorControllerComponent mFloorComponent;
    /**
     * The date parts (Nyr) and time parts (Sfm) only seed the pickers; mStartTime and mEndTime
     * stay null until a time is picked, so the seeded defaults alone never pass prepareSearch.
     */
    private String mStartTimeNyr;
    private String mStartTimeSfm;
    private String mEndTimeNyr;
    private String mEndTimeSfm;
    /**
     * Set only by onItemClick or setTabChange and cleared by typing, so a search needs a picked
     * entry, not free text.
     */
    private String mMac;
    private String mMapKey;
    private String mPosMapId;
    /**
     * False between beforeGroupChanged and afterGroupChanged; floor selections made during that
     * animation are refused.
     */
    private boolean mAnimateEnded = true;
    /**
     * The floor whose tracks drawWalkTrack shows; tracks starting on any other floor are skipped.
     */
    private int mCurGroupId;

    public static WalkTrackFragment getInstance() {
        WalkTrackFragment cf = new WalkTrackFragment();
        Bundle args = new Bundle();
        cf.setArguments(args);
        return cf;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_walk_track;
    }

    @Override
    protected void bindMvp() {
        // Presenters are created lazily, so repeated bind calls reuse the same instances.
        if (mSearchLocationPresenter == null) {
            mSearchLocationPresenter = new SearchLocationPresenter(this);
        }
        if (mWalkTrack1Presenter == null) {
            mWalkTrack1Presenter = new WalkTrack1Presenter(this);
        }
    }

    @Override
    public void init() {
        mContext = getContext();
        mMapKey = new FMapKeySp().get();
        mUserInfo = LoginUtil.getUserInfo();
        mEtSearch.addTextChangedListener(this);
        initTime();
        // Only registers the init listener; the map itself opens later in setMapInfo, which
        // depends on mMap set here.
        initMap();
    }

    private void initMap() {
        mMap = mFMap.getFMMap();
        mMap.setOnFMMapInitListener(this);
    }

    private void initTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; March gives 2 + 1 = 3, padded to "03", and day 7 becomes
        // "07".
        int month = calendar.get(Calendar.MONTH) + 1;
        String s = month < 10 ? "0" + month : month + "";
        int day = calendar.get(Calendar.DATE);
        String d = day < 10 ? "0" + day : day + "";
        String sd = year + "-" + s + "-" + d;

        mStartTimeNyr = sd;
        mEndTimeNyr = sd;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String h = hour > 9 ? "0" + hour : hour + "";
        // Start and end are seeded with the same time, with minutes and seconds at zero.
        mStartTimeSfm = h + ":00:00";
        mEndTimeSfm = h + ":00:00";
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The programmatic setText calls in onItemClick and setTabChange land here and return
        // early, so no new search starts and mMac survives.
        if (mIsClickText) {
            return;
        }
        String name = s.toString();
        mCarPeopleName = name;
        mMac = null;
        // Empty text sends no request, but mCarPeopleName still becomes empty, so prepareSearch
        // rejects it. mMac is cleared here, so an entry must be picked again for typed text.
        if (!TextUtils.isEmpty(name)) {
            // The search is scoped to the logged-in user's enterprise, and results arrive in
            // onSearchLocationSuccess.
            mSearchLocationPresenter.searchLocationInfo(mUserInfo.enterpriseId, name);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        System.out.print(s.toString());
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        System.out.print(s.toString());
    }

    @Override
    public void onSearchLocationSuccess(List<SearchLocationResponse.ObjectBean> locationBeen) {
        // The adapter is built on the first result and then reused with notifyDataSetChanged; the
        // list is shown again on every result.
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        if (mSearchLocationAdapter == null) {
            mSearchLocationAdapter = new SearchLocationAdapter();
            mSearchLocationAdapter.setAdapterData(locationBeen);
            mSearchRecyclerView.setAdapter(mSearchLocationAdapter);
        } else {
            mSearchLocationAdapter.setAdapterData(locationBeen);
            mSearchLocationAdapter.notifyDataSetChanged();
        }
        mSearchLocationAdapter.setOnAdapterClickListener(this);
    }

    @Override
    public void onSearchLocationError() {

    }

    @Override
    public void onItemClick(SearchLocationResponse.ObjectBean objectBean) {
        String name = objectBean.getUserName();
        // The flag brackets setText so the text watcher neither searches nor clears the mac stored
        // just below.
        mIsClickText = true;
        mEtSearch.setText(name);
        mIsClickText = false;
        mSearchRecyclerView.setVisibility(View.GONE);
        this.mCarPeopleName = name;
        mMac = objectBean.getMac();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_end_time: {
                choseTimeNyr(false);
                break;
            }
            case R.id.tv_interval_search: {
                prepareSearch();
                break;
            }
            case R.id.tv_interval_time: {
                // The dialog hands back both the display text and the interval value, which
                // applyIntervalSelection stores.
                new TimeIntervalDialog.Builder(mContext).setOnDialogClickListener((time, intervalTime) -> {
                    applyIntervalSelection(time, intervalTime);
                }).build().show();
                break;
            }
            case R.id.tv_start_time: {
                choseTimeNyr(true);
                break;
            }
        }
    }

    //获取数据
    private void prepareSearch() {
        // Checks run in a fixed order: name, start, end, neither time after now, start not after
        // end, interval, then mac. The first failure shows a toast and returns. For example, start
        // 10:00 and end 09:00 on the same day fails the start-after-end check; equal times pass.
        if (TextUtils.isEmpty(mCarPeopleName)) {
            DebugUtil.toast("请输入姓名或车牌号");
            return;
        }
        if (TextUtils.isEmpty(mStartTime)) {
            DebugUtil.toast("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(mEndTime)) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // The strings parsed here are the "date time" values built in setChosenTime.
        long startTimeMs = TimeUtils.string2Millis(mStartTime);
        long endTimeMs = TimeUtils.string2Millis(mEndTime);
        if (startTimeMs > currentTimeMillis) {
            DebugUtil.toast("开始时间不能大于当前时间");
            return;
        }
        if (endTimeMs > currentTimeMillis) {
            DebugUtil.toast("结束时间不能大于当前时间");
            return;
        }
        if (startTimeMs > endTimeMs) {
            DebugUtil.toast("开始时间不能大于结束时间");
            return;
        }

        if (mIntervalTime == 0) {
            DebugUtil.toast("请选择时间间隔");
            return;
        }
        if (TextUtils.isEmpty(mMac)) {
            DebugUtil.toast("获取数据异常");
            return;
        }

        // mPosMapId comes from setMapInfo; the result returns through onWalkTrackLocationSuccess.
        mWalkTrack1Presenter.getWalkTrackLocationInfo(mPosMapId, mMapKey, mStartTime, mEndTime, mIntervalTime, mMac);
    }

    @Override
    public void onWalkTrackLocationSuccess(WalkTrackResponse walkTrackResponse) {
        // Keeping the response lets floor changes redraw it without a new request.
        mWalkTrackResponse = walkTrackResponse;
        drawWalkTrack();
    }

    @Override
    public void onWalkTrackLocationError() {

    }


    private void initLayer() {
        // Existing markers are removed before the layer is fetched from the layer proxy and added
        // again; this runs on map init and on every floor change.
        clearLayer();

        mLineLayer = mMap.getFMLayerProxy().getFMLineLayer();
        mMap.addLayer(mLineLayer);
    }

    private void clearLayer() {
        if (mLineLayer != null) {
            mLineLayer.removeAll();
        }
    }

    // 绘制当前楼层的行走轨迹
    private void drawWalkTrack() {
        if (mWalkTrackResponse == null) {
            return;
        }

        clearLayer();

        List<WalkTrackResponse.DataBean> data = mWalkTrackResponse.getData();
        if (CollectionUtil.notEmpty(data)) {
            for (int i = 0; i < data.size(); i++) {
                List<WalkTrackResponse.DataBean.PosBean> pos = data.get(i).getPos();
                if (CollectionUtil.notEmpty(pos)) {
                    // A track's floor is judged by its first point only. With mCurGroupId 2 and a
                    // first point on "1", the whole track is skipped even if later points are on
                    // floor 2.
                    int groupId1 = getGroupIdByString(pos.get(0).getGroupId());
                    if (mCurGroupId != groupId1) {
                        continue;
                    }
                    // The width set in buildLineMarker is replaced here by 0.5.
                    FMLineMarker fmLineMarker = buildLineMarker(getWalkTrackPos(pos));
                    fmLineMarker.setLineWidth(0.5f);
                    fmLineMarker.setLineFillColor(Color.BLUE);//轨迹填充色
                    fmLineMarker.setLineMode(FMLineMarker.FMLineMode.FMLINE_PLANE);//平面
                    fmLineMarker.setLineType(FMLineMarker.FMLineType.FMLINE_FULL);
                    mLineLayer.addMarker(fmLineMarker);
                }
            }
        }
    }

    //轨迹线段
    private FMLineMarker buildLineMarker(ArrayList<FMMapCoord> arrayList) {
        // Builds one segment holding every point, tagged with the map's focus group.
        ArrayList<FMSegment> segments = new ArrayList<>(1);
        FMSegment segment;
        int focusGroupId = mMap.getFocusGroupId();
        segment = new FMSegment(focusGroupId, arrayList);
        segments.add(segment);

        FMLineMarker fmLineMarker = new FMLineMarker(segments);
        fmLineMarker.setLineWidth(2.5f);
        return fmLineMarker;
    }

    private ArrayList<FMMapCoord> getWalkTrackPos(List<WalkTrackResponse.DataBean.PosBean> pos) {
        ArrayList<FMMapCoord> arrayList = new ArrayList<>();
        for (int i = 0; i < pos.size(); i++) {
            WalkTrackResponse.DataBean.PosBean posBean = pos.get(i);
            // Null points are skipped; empty or malformed coordinates become 0.0 through
            // stringToDouble, and every point gets a fixed height of 50.
            if (posBean == null) {
                continue;
            }
            arrayList.add(new FMMapCoord(stringToDouble(posBean.getPosX()), stringToDouble(posBean.getPosY()), 50));
        }

        return arrayList;
    }

    private double stringToDouble(String str) {
        // "12.5" gives 12.5, an empty string gives 0.0, and text that will not parse logs a stack
        // trace and gives 0.0.
        if (TextUtils.isEmpty(str)) {
            return 0.0;
        }
        double value = 0.0;
        try {
            value = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private void init3dControllerComponent() {
        FM3DControllerButton mFm3DControllerButton = new FM3DControllerButton(mContext);
        mFm3DControllerButton.initState(true);
        // Measuring with unspecified specs gives the width before layout, so the button can sit 10
        // px from the right edge at y 200.
        mFm3DControllerButton.measure(0, 0);
        int measuredWidth = mFm3DControllerButton.getMeasuredWidth();
        mFMap.addComponent(mFm3DControllerButton,
                FMDevice.getDeviceWidth() - 10 - measuredWidth,
                200);
        mFm3DControllerButton.setOnClickListener(v -> {
            toggleViewMode(v);
        });
    }

    private void initFloorControllerComponent() {
        mFloorComponent = new FMFloorControllerComponent(mContext);
        // At most four floor entries are visible in the controller.
        mFloorComponent.setMaxItemCount(4);
        mFloorComponent.setOnFMFloorControllerComponentListener(
                new FMFloorControllerComponent.OnFMFloorControllerComponentListener() {
                    @Override
                    public boolean onItemSelected(int index, String s) {
                        // Returning false refuses the selection while a floor animation runs. On
                        // success the group is recorded, focus animates, and the layer is rebuilt
                        // and the stored track redrawn.
                        if (mAnimateEnded) {
                            // 定位到某个楼层
                            // 切换楼层接口
                            mCurGroupId = index;
                            switchFloor(index);
                            initLayer();
                            drawWalkTrack();
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onSwitchFloorMode(View view, FMFloorControllerComponent.FMFloorMode fmFloorMode) {
                        // 执行单层和多层的切换
                        if (fmFloorMode == FMFloorControllerComponent.FMFloorMode.SINGLE) {
                            setSingleDisplay();
                        } else {
                            setMultiDisplay();
                        }
                    }
                });
        mFloorComponent.setFloorMode(FMFloorControllerComponent.FMFloorMode.SINGLE);
        mFloorComponent.setFloorDataFromFMMapInfo(mMap.getFMMapInfo(), mCurGroupId);
        // The offsets scale by density into pixels; density 2 gives (10, 260).
        int x = (int) (5 * FMDevice.getDeviceDensity());
        int y = (int) (130 * FMDevice.getDeviceDensity());
        mFMap.addComponent(mFloorComponent, x, y);
    }

    private void setMultiDisplay() {
        int[] groupIds = mMap.getMapGroupIds();
        FMFloorControllerComponent.FloorData floorData = mFloorComponent.getFloorData(mFloorComponent.getSelectedPosition());

        // Multi-floor display starts at the selected floor's position in the group array, or at 0
        // if that group is not found.
        int startGIndex = 0;
        for (int i = 0; i < groupIds.length; i++) {
            if (groupIds[i] == floorData.getGroupId()) {
                startGIndex = i;
                break;
            }
        }
        mMap.setMultiDisplay(groupIds, startGIndex, this);
    }

    private void setSingleDisplay() {
        // Single mode reuses setMultiDisplay with just the focused group.
        int[] groupIds = new int[]{mMap.getFocusGroupId()};
        mMap.setMultiDisplay(groupIds, 0, this);
    }

    private void toggleViewMode(View v) {
        FM3DControllerButton button = (FM3DControllerButton) v;
        // The button's selected state mirrors the view mode; initState(true) starts it selected.
        if (button.isSelected()) {
            button.setSelected(false);
            mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);
        } else {
            button.setSelected(true);
            mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_3D);
        }
    }

    private void switchFloor(int groupId) {
        // Passing this makes the animation fire beforeGroupChanged and afterGroupChanged, which
        // toggle mAnimateEnded.
        mMap.setFocusByGroupIdAnimated(groupId, new FMLinearInterpolator(), this);
    }

    @Override
    public void onDestroy() {
        // Markers are cleared before the map is destroyed; mMap is null if init never ran.
        clearLayer();
        if (mMap != null) {
            mMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void beforeGroupChanged() {
        mAnimateEnded = false;
    }

    @Override
    public void afterGroupChanged() {
        mAnimateEnded = true;
    }

    @Override
    public void onMapInitSuccess(String path) {
        mMap.hiddenCompass();
        // The current floor starts as the map's focus floor, so drawWalkTrack matches it from the
        // first draw.
        mCurGroupId = mMap.getFocusGroupId();

        initLayer();

        // The floor and 3D controllers are created only once, even if the map is opened again.
        if (mFloorComponent == null) {
            initFloorControllerComponent();
            init3dControllerComponent();
        }
    }

    @Override
    public void onMapInitFailure(String path, int errorCode) {

    }

    @Override
    public boolean onUpgrade(FMMapUpgradeInfo upgradeInfo) {
        return false;
    }

    // 选择日期，选完后接着选择时分秒
    private void choseTimeNyr(boolean start) {
        // The date picker is seeded from the stored date part, and choosing a date opens the time
        // picker next.
        String sd = start?mStartTimeNyr:mEndTimeNyr;
        String[] split = sd.split("-");

        showCalendarDialogNoLimit(split, (view, year1, monthOfYear, dayOfMonth) -> {
            setChosenDate(start, view, year1, monthOfYear, dayOfMonth);
        });
    }

    private void setChosenDate(boolean start, DatePicker view, int year1, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so month 0 and day 7 become "01" and "07".
        String s = (monthOfYear + 1) + "";
        if (s.length() == 1) {
            s = "0" + s;
        }
        String s1 = (dayOfMonth) + "";
        if (s1.length() == 1) {
            s1 = "0" + s1;
        }
        if (start) {
            // The date part is stored at once, but mStartTime or mEndTime changes only after a
            // time is picked too.
            mStartTimeNyr = year1 + "-" + s + "-" + s1;
        } else {
            mEndTimeNyr = year1 + "-" + s + "-" + s1;
        }
        choseTimeSfm(start);
    }

    private void showCalendarDialogNoLimit(String[] split, DatePickerDialog.OnDateSetListener listener) {
        String s = split[0];
        int y = Integer.parseInt(s);
        // The stored month is one-based, so 1 is subtracted for the picker; no min or max date is
        // set, and the calendar view is hidden.
        int m = Integer.parseInt(split[1]) - 1;
        int d = Integer.parseInt(split[2]);
        DatePickerDialog dialog = new DatePickerDialog(mContext, R.style.date_dialog_style, listener, y, m, d);
        dialog.getDatePicker().setCalendarViewShown(false);
        dialog.show();
    }

    // 选择时分秒
    private void choseTimeSfm(boolean start) {
        String sd = start?mStartTimeSfm:mEndTimeSfm;
        // Splits the stored "HH:mm:ss" part into hour, minute and second to seed the wheel dialog.
        String[] split = sd.split(":");
        int h = Integer.parseInt(split[0]);
        int mi = Integer.parseInt(split[1]);
        int s = Integer.parseInt(split[2]);
        new WheelViewHMSBottomDialog(mContext, h, mi, s, (hour, minute, second, formatH, formatM, formatS) -> {
            setChosenTime(start, hour, minute, second, formatH, formatM, formatS);
        }).show();
    }

    private void setChosenTime(boolean start, int hour, int minute, int second, String formatH, String formatM, String formatS) {
        // Joins the dialog's formatted parts, so 8, 30 and 0 come out as "08:30:00" if the dialog
        // pads them. This is joined after the date part with a space, and that combined value is
        // what prepareSearch parses.
        String time = formatH + ":" + formatM + ":" + formatS;
        if (start) {
            mStartTimeSfm = time;
            mStartTime = mStartTimeNyr + " " + mStartTimeSfm;
            tv_start_time.setText(mStartTime);
        } else {
            mEndTimeSfm = time;
            mEndTime = mEndTimeNyr + " " + mEndTimeSfm;
            tv_end_time.setText(mEndTime);
        }
    }

    private void applyIntervalSelection(String time, int intervalTime) {
        tv_interval_time.setText(time);
        // Non-zero values let prepareSearch pass its interval check.
        mIntervalTime = intervalTime;
    }

    /**
     * Fills the search from another tab's entry with the same guard as onItemClick, so no search
     * starts and the given mac is kept.
     */
    public void setTabChange(CockpitBean.DataBean searchLocationBean) {
        String userName = searchLocationBean.getName();
        mIsClickText = true;
        mEtSearch.setText(userName);
        mIsClickText = false;
        this.mCarPeopleName = userName;
        mMac = searchLocationBean.getMac();
    }

    public void setMapInfo(String mapId, String posMapId) {
        mPosMapId = posMapId;
        // mMap must already exist, so init has to run first; a successful open leads to
        // onMapInitSuccess.
        mMap.openMapById(mapId, true);
    }

    private int getGroupIdByString(String groupId) {
        // An empty or unparsable group id falls back to 1, so "3" gives 3 and "x" gives 1.
        if (TextUtils.isEmpty(groupId)) {
            return 1;
        }
        int groupId1 = 1;
        try {
            groupId1 = Integer.parseInt(groupId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupId1;
    }
}
