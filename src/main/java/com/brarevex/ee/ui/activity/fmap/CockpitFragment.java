/*
 * Shows an indoor map for an enterprise and draws markers on it for cars, people, cameras,
 * four-colour areas, risk points, danger sources and job tickets, kept in slots 0 to 6 of a
 * CockpitBean list that the host supplies. After initView has set up the socket client and the map
 * listener, the host must call setMapInfo, which stores that list and opens the map.
 * onMapInitSuccess then builds the layers for the focused group and requests both data sets, and
 * each response fills its slots, clears the layers and redraws every selected slot. The car and
 * people response also starts a two-second timer that sends their card numbers over a WebSocket,
 * and the position messages that come back move those markers. Typing searches for a person or
 * car, and picking a result fetches that card's position for a separate search marker; tapping a
 * marker opens a video, a web page or a tips dialog.
 */
package com.brarevex.ee.ui.activity.fmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMViewMode;
import com.norbetor.android.map.animator.FMLinearInterpolator;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMNodeListener;
import com.norbetor.android.map.event.OnFMSwitchGroupListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMImageLayer;
import com.norbetor.android.map.layer.FMLayerProxy;
import com.norbetor.android.map.layer.FMPolygonLayer;
import com.norbetor.android.map.layer.FMTextLayer;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMNode;
import com.norbetor.android.map.marker.FMPolygonMarker;
import com.norbetor.android.map.marker.FMTextMarker;
import com.norbetor.android.widget.FM3DControllerButton;
import com.norbetor.android.widget.FMFloorControllerComponent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.ISearchLocationView;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.CockpitBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.CockpitInfoResponse;
import com.brarevex.ee.modle.bean.response.DefaultCarPeopleResponse;
import com.brarevex.ee.modle.bean.response.OtherSearchResponse;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.net.iview.ICockpit1View;
import com.brarevex.ee.net.model.LocBean;
import com.brarevex.ee.net.model.response.CarPeopleLocationResponse;
import com.brarevex.ee.net.model.response.DefaultCarPeople1Response;
import com.brarevex.ee.net.presenter.Cockpit1Presenter;
import com.brarevex.ee.ui.activity.VideoPlayActivity;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.adapter.CockpitNameAdapter;
import com.brarevex.ee.ui.adapter.SearchLocationAdapter;
import com.brarevex.ee.ui.dialog.CockpitTipsDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.widget.ScrollRecyclerView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.sp.FMapKeySp;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.greenrobot.eventbus.EventBus;

/**
 * The fragment is its own listener for both presenters, the search text, the search list, map
 * init, marker taps, floor animation and the tips dialog, so every callback below writes to the
 * same fields.
 */
public class CockpitFragment extends BaseFragment implements ICockpitView, ISearchLocationView,
        TextWatcher, SearchLocationAdapter.OnAdapterClickListener, ICockpit1View, OnFMMapInitListener, OnFMNodeListener,
        OnFMSwitchGroupListener, CockpitTipsDialog.OnDialogClickListener {
    /**
     * init calls into mEtSearch and both recycler views, so these injected views must be bound
     * before init runs.
     */
    @ViewInject(id = R.id.f_map)
    private FMMapView mFMap;
    @ViewInject(id = R.id.et_search)
    private EditText mEtSearch;
    @ViewInject(id = R.id.tv_car_count)
    private TextView tv_car_count;
    @ViewInject(id = R.id.tv_people_count)
    private TextView tv_people_count;
    @ViewInject(id = R.id.tv_no_electricity)
    private TextView tv_no_electricity;
    @ViewInject(id = R.id.rv_electricity)
    private ScrollRecyclerView mRecyclerView;
    @ViewInject(id = R.id.recycler_view_search_cockpit)
    private ScrollRecyclerView mSearchRecyclerView;

    private Context mContext;
    private FragmentActivity mActivity;
    private FMMap mMap;
    private CockpitPresenter mPresenter;
    /**
     * Holds the latest search text, whether typed or set from a picked result; the search request
     * is built from it.
     */
    private String mCarPeopleName;
    private SearchLocationAdapter mSearchLocationAdapter;
    private LoginRecord.object mUserInfo;
    /**
     * Set only around the programmatic setText in onItemClick, so that afterTextChanged, which
     * runs inside that call, does not start another search.
     */
    private boolean mIsClickText;
    /**
     * The picked search result; it is set before the location request is sent, so addSearchMark,
     * judgeHasMark and getSearchTipBundle can read it when the response arrives.
     */
    private SearchLocationResponse.ObjectBean mSearchBean;
    private Cockpit1Presenter mCockpit1Presenter;
    /**
     * Last location response for the picked result; every later redraw places the search marker
     * again from it.
     */
    private DefaultCarPeople1Response mSearchNetResponse;
    private FMFloorControllerComponent mFloorComponent;//楼层控制
    /**
     * Markers are drawn only for beans whose group id equals this, and socket positions from other
     * groups are ignored.
     */
    private int mCurGroupId;//当前组ID
    /**
     * Cleared in beforeGroupChanged and set again in afterGroupChanged; floor taps are refused
     * while it is false.
     */
    private boolean mAnimateEnded = true;//是否动画结束
    /**
     * Loaded from preferences in init and sent with both the location search and the socket
     * request.
     */
    private String mMapKey;//密钥
    /**
     * Set by setMapInfo; it goes into the location search and the socket request.
     */
    private String mPosMapId;//地图ID
    /**
     * Slot 0 cars, 1 people, 2 cameras, 3 four-colour areas, 4 risk points, 5 danger sources, 6
     * job tickets; the setters call get(0) to get(6), so the list needs at least seven entries.
     */
    private List<CockpitBean> mCockpitBeans;//智能座舱数据
    /**
     * Built from the card numbers in each car and people response and read again on every timer
     * tick.
     */
    private String mCockpitStr;//socket消息
    private CockpitTipsDialog mCockpitTipsDialog;
    /**
     * Turned on when the socket request is built and off in onDestroy; each timer tick checks it
     * before sending.
     */
    private boolean mIsStartTimer;
    /**
     * A single daemon thread runs the periodic send task; it is created once, in initSocketClient.
     */
    private ScheduledExecutorService mExecutorService;


    /**
     * The three layers belong to the current group and are replaced each time initLayer runs.
     */
    private FMImageLayer mImageLayer;//人车图片图层
    private FMTextLayer mTextLayer;//人车文本图层
    private FMPolygonLayer mPolygonLayer;//多边形图层
    private WebSocketClient mSocketClient;//客户端
    /**
     * These four fields hold only the most recently built car and people markers. Socket position
     * updates move the markers kept for each card's bean in the two maps below.
     */
    private FMTextMarker mTextMarkerCar;
    private FMImageMarker mImageMarkerCar;
    private FMTextMarker mTextMarkerPeople;
    private FMImageMarker mImageMarkerPeople;
    /**
     * Filled by addMarkerCar and addMarkerPeople; moveCarPeoplePosition looks up the bean found in
     * mCockpitBeans to get the markers to move, and a redraw puts the new markers under their
     * bean.
     */
    private Map<CockpitBean.DataBean, FMTextMarker> mTextMarkers = new HashMap<>();
    private Map<CockpitBean.DataBean, FMImageMarker> mImageMarkers = new HashMap<>();


    /**
     * The arguments bundle stays empty; the map data arrives later through setMapInfo.
     */
    public static CockpitFragment getInstance() {
        CockpitFragment fragment = new CockpitFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Both lists stay hidden until results arrive, and mUserInfo supplies the enterprise id for
     * every later presenter call.
     */
    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        mUserInfo = LoginUtil.getUserInfo();
        mEtSearch.addTextChangedListener(this);
        mMapKey = new FMapKeySp().get();
        mCockpitTipsDialog = new CockpitTipsDialog(mContext);
        mCockpitTipsDialog.setOnDialogClickListener(this);
        mRecyclerView.setVisibility(View.GONE);
        mSearchRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_cockpit;
    }

    /**
     * The null checks make repeated calls keep the existing presenters instead of creating new
     * ones.
     */
    @Override
    protected void bindMvp() {
        if (mPresenter == null) {
            mPresenter = new CockpitPresenter(this);
        }
        if (mCockpit1Presenter == null) {
            mCockpit1Presenter = new Cockpit1Presenter(this);
        }
    }

    /**
     * Asks for the summary counts and card list; the answer comes back in onGetCockpitInfoSuccess
     * or onGetCockpitInfoError.
     */
    @Override
    public void initData() {
        mPresenter.getCockpitInfo(mUserInfo.enterpriseId);
    }

    /**
     * initMap sets mMap, which setMapInfo needs, so the host must call setMapInfo only after this.
     */
    @Override
    public void initView() {
        initSocketClient();
        initMap();
    }

    @Override
    public void onGetCockpitInfoSuccess(CockpitInfoResponse.ObjectBean objectBean) {
        // The numbers are turned into strings first, because TextView.setText with an int looks up
        // a string resource instead of showing the number.
        tv_people_count.setText(objectBean.getUserCount() + "");
        tv_car_count.setText(objectBean.getCarCount() + "");
        tv_no_electricity.setText("需充电卡片(" + objectBean.getLowBatteryCount() + ")");
        List<CockpitInfoResponse.ObjectBean.CardInfoAppListBean> cardInfoAppList = objectBean.getCardInfoAppList();
        // With an empty card list the recycler view keeps the GONE state set in init.
        if (CollectionUtil.notEmpty(cardInfoAppList)) {
            mRecyclerView.setVisibility(View.VISIBLE);
            CockpitNameAdapter cockpitNameAdapter = new CockpitNameAdapter();
            cockpitNameAdapter.setAdapterData(cardInfoAppList);
            mRecyclerView.setAdapter(cockpitNameAdapter);
        }
    }

    @Override
    public void onGetCockpitInfoError(String msg) {
        // Errors with no message are dropped silently.
        if (!TextUtils.isEmpty(msg)) {
            DebugUtil.toast(msg);
        }
    }


    /**
     * The list is shown even for an empty result; the adapter is created on the first result and
     * reused, with notifyDataSetChanged, afterwards.
     */
    @Override
    public void onSearchLocationSuccess(List<SearchLocationResponse.ObjectBean> objectBeans) {
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        if (mSearchLocationAdapter == null) {
            mSearchLocationAdapter = new SearchLocationAdapter();
            mSearchLocationAdapter.setAdapterData(objectBeans);
            mSearchRecyclerView.setAdapter(mSearchLocationAdapter);
        } else {
            mSearchLocationAdapter.setAdapterData(objectBeans);
            mSearchLocationAdapter.notifyDataSetChanged();
        }
        mSearchLocationAdapter.setOnAdapterClickListener(this);
    }

    @Override
    public void onSearchLocationError() {

    }

    @Override
    public void onItemClick(SearchLocationResponse.ObjectBean objectBean) {
        // The flag is raised before setText and cleared after it, so the watcher sees it set while
        // the text changes and no new search starts.
        mSearchRecyclerView.setVisibility(View.GONE);
        String userName = objectBean.getUserName();
        mIsClickText = true;
        mEtSearch.setText(userName);
        mIsClickText = false;
        mCarPeopleName = userName;
        String mac = objectBean.getMac();
        // The bean is kept even when the mac is empty, but then no location request is sent and
        // only a toast is shown.
        mSearchBean = objectBean;
        if (TextUtils.isEmpty(mac)) {
            DebugUtil.toast("获取数据异常");
            return;
        }
        // The answer goes to onDefaultCarPeopleInfoSuccess with the single response, which draws
        // the search marker.
        mCockpit1Presenter.getDefaultCarPeopleInfo(mPosMapId, mMapKey, mac);
    }

    @Override
    public void onDefaultCarPeopleInfoSuccess(DefaultCarPeople1Response response) {
        // Passing true centres the map on the result, either on the new marker or on the matching
        // drawn car or people marker.
        mSearchNetResponse = response;
        addSearchMark(true);
    }

    @Override
    public void onDefaultCarPeopleInfoError(String msg) {

    }

    @Override
    public void onDefaultCarPeopleInfoError() {

    }

    @Override
    public void onOtherSearchInfoSuccess(OtherSearchResponse.ObjectBean bean) {
        // Each setter fills its own slot of mCockpitBeans. An empty list leaves that slot
        // unchanged. The markers are then redrawn, as the car and people response may have drawn
        // them already.
        setCameraData(bean.getDwVideoViewList());//设置监控数据
        setFourColorImgData(bean.getDwFourColorViewList());//设置四色图数据
        setRiskPointData(bean.getDwRiskPointViewList());//设置风险点数据
        setDangerSourceData(bean.getDwDangerSourceViewList());//设置危险源数据
        setJobTicketData(bean.getDwZyApplyViewList());//设置作业票数据
        clearLayer();
        addMarker();
        addSearchMark(false);
    }

    @Override
    public void onOtherSearchInfoError(String msg) {

    }

    @Override
    public void onDefaultCarPeopleInfoSuccess(List<DefaultCarPeopleResponse.ObjectBean> objectBeans) {
        // The markers are drawn before the socket request is built, so positions that arrive later
        // find markers to move.
        dealWithClRyData(objectBeans);//处理数据
        List<LocBean> mSocketRequestBeans = new ArrayList<>();
        if (CollectionUtil.notEmpty(objectBeans)) {
            for (DefaultCarPeopleResponse.ObjectBean entry : objectBeans) {
                // Each non-null entry contributes its card number; for example three entries give
                // a request listing three cards.
                if (entry != null) {
                    mSocketRequestBeans.add(new LocBean(entry.getCardNo()));
                }
            }
        }

        mCockpitStr = getSocketRequestStr(mSocketRequestBeans);
        // The flag is raised before the timer starts, because the first tick runs at once and
        // checks it.
        mIsStartTimer = true;
        startTimer();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set by onItemClick is skipped here so that picking a result does not search again.
        if (mIsClickText) {
            return;
        }
        mCarPeopleName = s.toString();
        // Clearing the field sends no request and leaves the current result list as it is.
        if (!TextUtils.isEmpty(mCarPeopleName)) {
            mPresenter.searchLocationInfo(mUserInfo.enterpriseId, mCarPeopleName);
        }
    }

    /**
     * 定时发送 智能座舱socket
     */
    private void startTimer() {
        // The first send runs at once and then every two seconds at a fixed rate on the executor
        // thread; each run hands the send to the UI thread.
        mExecutorService.scheduleAtFixedRate(() -> {
            sendCockpitRequestOnUi();
        }, 0, 2, TimeUnit.SECONDS);
    }

    private void sendCockpitRequestOnUi() {
        // Checked on the executor thread, so once onDestroy clears the flag no further sends are
        // posted.
        if (!mIsStartTimer) {
            return;
        }
        mActivity.runOnUiThread(this::sendCockpitRequest);
    }

    private void sendCockpitRequest() {
        // The field is read on each tick, so a newer car and people response changes what later
        // ticks send.
        sendSocket(mCockpitStr);
    }

    @Override
    public boolean onClick(FMNode node) {
        // Only image markers carry a bundle, set through getTipsBundle under the same key, and
        // only the image layer has this listener.
        Bundle bundle = node.getBundle();
        if (bundle != null) {
            CockpitBean.DataBean dataBean = (CockpitBean.DataBean) bundle.getSerializable("entryBean");
            if (dataBean != null) {
                int type = dataBean.getType();
                // Type 2 is a camera. Its own stream address, stored as the video URL, is played.
                if (type == 2) {//摄像头跳转
                    String yingShiPlayUrl = dataBean.getVideoUrl();
                    if (!TextUtils.isEmpty(yingShiPlayUrl)) {
                        VideoPlayActivity.start(mContext, new AddVideoLogBean(yingShiPlayUrl));
                    }
                } else if (type == 6) {
                    // A job ticket with no standard video does nothing on tap; with one, a web
                    // page is opened whose address carries the name, device id and channel id as
                    // query values.
                    boolean hasGbVideo = dataBean.isHasGbVideo();
                    if (hasGbVideo) {
                        String deviceId = dataBean.getDeviceId();
                        String channelId = dataBean.getChannelId();

                        String name = dataBean.getName();
                        String gkUrl = "https://www.player-host.example/wx/dist/index.html#/player?vname=" + name + "&deviceId=" + deviceId + "&channelId=" + channelId;
                        IntentUtil.startActivityWithString(mActivity, WebActivity.class, "weburl", gkUrl);
                    }
                } else {
                    // Every other type, such as cars, people, risk points and danger sources,
                    // opens the tips dialog for its bean.
                    showTips(type, dataBean);
                }
            }

        }
        // The result is true for every node, whether or not it carried a bean.
        return true;
    }

    @Override
    public boolean onLongPress(FMNode fmNode) {
        // Long presses are not handled.
        return false;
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
    public void onMapInitSuccess(String s) {
        // The focused group becomes the current group, and the layers are built for it before any
        // data request can answer.
        mMap.hiddenCompass();//隐藏指南针
        initLayer(mCurGroupId = mMap.getFocusGroupId());//初始化图层
        // Both requests run in parallel, and each of their handlers clears and redraws all
        // selected slots, so the order in which they answer does not matter.
        mPresenter.getDefaultCarPeopleInfo(mUserInfo.enterpriseId);
        mPresenter.getOtherSearchInfo(mUserInfo.enterpriseId);
        // The floor and 3D controls are built only once; a later map init reuses them.
        if (mFloorComponent == null) {
            initFloorControllerComponent();
            init3dControllerComponent();
        }
    }

    @Override
    public void onMapInitFailure(String s, int i) {

    }

    @Override
    public boolean onUpgrade(FMMapUpgradeInfo fmMapUpgradeInfo) {
        // Returning false is this fragment's answer to the SDK's upgrade callback.
        return false;
    }


    /**
     * == 楼层控件 ==
     */
    private void initFloorControllerComponent() {
        // 创建FMFloorControllerComponent
        mFloorComponent = new FMFloorControllerComponent(mContext);
        // 设置楼层切换最大显示数量
        mFloorComponent.setMaxItemCount(4);
        // 添加楼层切换监听
        mFloorComponent.setOnFMFloorControllerComponentListener(new FMFloorControllerComponent.OnFMFloorControllerComponentListener() {
            /**
             * 点击某一楼层部件
             */
            @Override
            public boolean onItemSelected(int i, String s) {
                // A tap during a floor animation is refused, so group ids and layers cannot change
                // halfway through a switch.
                if (!mAnimateEnded) {
                    return false;
                }
                // The group id is set first, because initLayer and addMarker both use it; this
                // redraw does not add the search marker, which comes back on the next redraw that
                // calls addSearchMark.
                mCurGroupId = i;
                switchFloor(i);
                initLayer(i);
                addMarker();
                return true;
            }

            /**
             * 点击拉开或收起楼层按钮时会调用该方法
             */
            @Override
            public void onSwitchFloorMode(View
                                                  v, FMFloorControllerComponent.FMFloorMode fmFloorMode) {
                // Single mode shows only the current group; the other mode shows every group with
                // the selected floor in focus.
                if (fmFloorMode == FMFloorControllerComponent.FMFloorMode.SINGLE) {
                    setSingleDisplay();
                } else {
                    setMultiDisplay();
                }
            }
        });
        // 设置楼层控件切换模式，SINGLE与MULTI模式
        mFloorComponent.setFloorMode(FMFloorControllerComponent.FMFloorMode.SINGLE);
        // The floor list is built from the opened map with the current group marked as selected.
        mFloorComponent.setFloorDataFromFMMapInfo(mMap.getFMMapInfo(), mCurGroupId);
        // The offsets are density-independent units scaled to pixels; at density 3 the control
        // sits at x 15 and y 390.
        int x = (int) (5 * FMDevice.getDeviceDensity());
        int y = (int) (130 * FMDevice.getDeviceDensity());
        mFMap.addComponent(mFloorComponent, x, y);
    }

    //3D 拾取按钮
    private void init3dControllerComponent() {
        //创建3D按钮
        FM3DControllerButton mControllerButtonm3DMode = new FM3DControllerButton(mContext);
        //初始化3D控制按钮的初始状态 true为3D真实模式显示 false为2维平面模式显示
        mControllerButtonm3DMode.initState(true);
        //measure 弄完后，才能getMeasureXXX();
        mControllerButtonm3DMode.measure(0, 0);
        // After measure(0, 0) the button reports its natural width; with a 1080 pixel screen and a
        // 120 pixel button it is placed at x 950, ten pixels from the right edge.
        int measuredWidth = mControllerButtonm3DMode.getMeasuredWidth();
        // 添加3D按钮到地图中，指定位置，靠右侧
        mFMap.addComponent(mControllerButtonm3DMode,
                FMDevice.getDeviceWidth() - measuredWidth - 10, 200);

        // Every tap on the button goes through toggleViewMode.
        mControllerButtonm3DMode.setOnClickListener(v -> {
            toggleViewMode(v);
        });
    }

    //3D 切换按钮事件
    private void toggleViewMode(View v) {
        //获取并更新3D控制按钮的显示状态
        FM3DControllerButton controllerView = (FM3DControllerButton) v;
        // The selected state of the button is kept equal to 3D mode: selected switches to 2D and
        // clears it, unselected switches to 3D and sets it.
        if (controllerView.isSelected()) {
            controllerView.setSelected(false);
            // 显示2D
            mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);

        } else {
            controllerView.setSelected(true);
            // 显示3D
            mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_3D);

        }

    }


    //楼层切换
    private void switchFloor(int floorId) {
        // Passing this as listener makes the SDK call beforeGroupChanged and afterGroupChanged,
        // which guard floor taps during the animation.
        mMap.setFocusByGroupIdAnimated(floorId, new FMLinearInterpolator(), this);
    }

    /**
     * 初始化图层
     *
     * @param groupId 组ID
     */
    private void initLayer(int groupId) {
        // The old group's markers are removed before the layer references are replaced, since
        // after that they can no longer be reached.
        clearLayer(); //清除所有Marker
        // 初始化图层代理
        FMLayerProxy fmLayerProxy = mMap.getFMLayerProxy();
        // 获取人Marker图层,
        mTextLayer = fmLayerProxy.getFMTextLayer(groupId);
        //图片图层
        mImageLayer = fmLayerProxy.getFMImageLayer(groupId);
        mPolygonLayer = fmLayerProxy.getFMPolygonLayer(groupId);
        // Only the image layer gets the tap listener, so text and polygon markers do not open
        // anything.
        mImageLayer.setOnFMNodeListener(this);
    }

    private void clearLayer() {
        // The null checks allow this before the first initLayer, for example from onDestroy when
        // the map never opened; the marker maps are not cleared here.
        if (mTextLayer != null) {
            mTextLayer.removeAll();
        }
        if (mImageLayer != null) {
            mImageLayer.removeAll();
        }
        if (mPolygonLayer != null) {
            mPolygonLayer.removeAll();
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // The listener is set before setMapInfo opens a map, so the init callbacks reach this
        // fragment.
        mMap = mFMap.getFMMap();
        mMap.setOnFMMapInitListener(this);
    }

    /**
     * 初始化socket客户端
     */
    private void initSocketClient() {
        // The daemon flag keeps the send thread from holding the process open, and TAG names the
        // thread.
        if (mExecutorService == null) {
            mExecutorService = new ScheduledThreadPoolExecutor(1, new BasicThreadFactory.Builder()
                    .namingPattern(TAG)
                    .daemon(true).build());
        }
        URI uri;
        try {
            // Draft_6455 is the standard WebSocket protocol of RFC 6455; the address is fixed.
            uri = new URI("wss://indoor.yunweizhi.net/wss/wsgettagpos");
            // The connection is opened off the UI thread; an exception while creating the client is
            // only printed, a failed connection reaches onError, and mSocketClient may be left
            // unconnected.
            mSocketClient = new WebSocketClient(uri, new org.java_websocket.drafts.Draft_6455()) {
                @Override
                public void onOpen(ServerHandshake handshakedata) {

                }

                // This runs on the socket's own thread, so every marker change is posted to the UI
                // thread rather than made here.
                @Override
                public void onMessage(String message) {
                    /** 处理服务器信息 **/
                    if (!TextUtils.isEmpty(message)) {
                        try {
                            // A message that fails to parse is printed and dropped; later messages
                            // are still handled.
                            CarPeopleLocationResponse locationBean = new Gson().fromJson(message, CarPeopleLocationResponse.class);
                            if (locationBean != null) {
                                List<CarPeopleLocationResponse.TagsBean> tags = locationBean.getTags();
                                if (CollectionUtil.notEmpty(tags)) {
                                    for (int i = 0; i < tags.size(); i++) {
                                        CarPeopleLocationResponse.TagsBean tagsBean = tags.get(i);
                                        // mCurGroupId is read from the socket thread, so positions
                                        // for another floor are dropped even when those cards are
                                        // in the data.
                                        if (tagsBean != null && mCurGroupId == tagsBean.getGroupId()) {
                                            double posX = tagsBean.getPosX();
                                            double posY = tagsBean.getPosY();
                                            String mac = tagsBean.getMac();
                                            // A (0, 0) position means no fix and is skipped,
                                            // matching the filter in dealWithClRyData. The move is
                                            // posted to the UI thread, which clears and redraws
                                            // the same markers.
                                            if (posX != 0 || posY != 0) {
                                                mActivity.runOnUiThread(() -> moveCarPeoplePosition(posX, posY, mac));
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {

                }

                @Override
                public void onError(Exception ex) {
                    // Errors are only logged; the timer's next send tries to reconnect if the
                    // client has closed.
                    DebugUtil.log(TAG, "onError: " + ex.getMessage());
                }

                @Override
                public void onWebsocketPong(org.java_websocket.WebSocket conn, org.java_websocket.framing.Framedata f) {
                    // Pong frames get the library's default handling.
                    super.onWebsocketPong(conn, f);
                }
            };

            mSocketClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 移动人车位置
     *
     * @param posX x坐标
     * @param posY y坐标
     * @param mac  定位卡号
     */
    private void moveCarPeoplePosition(double posX, double posY, String mac) {
        // Only selected slots are scanned, so a card in a hidden slot keeps its old position until
        // it is shown and a later message arrives.
        for (int i = 0; i < mCockpitBeans.size(); i++) {
            CockpitBean cockpitBean = mCockpitBeans.get(i);
            if (cockpitBean != null && cockpitBean.isSelected()) {
                List<CockpitBean.DataBean> dataBeans = cockpitBean.getDataBeans();
                if (CollectionUtil.notEmpty(dataBeans)) {
                    for (int j = 0; j < dataBeans.size(); j++) {
                        CockpitBean.DataBean dataBean = dataBeans.get(j);
                        if (dataBean != null) {
                            int type = dataBean.getType();
                            String dataMac = dataBean.getMac();
                            // Only car and people beans carry a mac from the socket cards, and the
                            // mac must match exactly.
                            if ((type == 0 || type == 1) && TextUtils.equals(mac, dataMac)) {
                                // The positions are compared as their double text, so 3.0 against
                                // 3.0 gives "3.0" on both sides and nothing moves, while 3.0
                                // against 3.5 differs and triggers the update.
                                boolean equalsX = TextUtils.equals(posX + "", dataBean.getPosX() + "");
                                boolean equalsY = TextUtils.equals(posY + "", dataBean.getPosY() + "");
                                if (!equalsX || !equalsY) {
                                    // The bean is updated as well, so a later full redraw and
                                    // judgeHasMark use the new position.
                                    dataBean.setPosX(posX);
                                    dataBean.setPosY(posY);
                                    // The height is fixed at 0, on the floor plane.
                                    FMMapCoord fmMapCoord = new FMMapCoord(posX, posY, 0);
                                    // The card's own markers, car or people, are moved.
                                    FMTextMarker textMarker = mTextMarkers.get(dataBean);
                                    if (textMarker != null) {
                                        textMarker.updatePosition(fmMapCoord);
                                    }
                                    FMImageMarker imageMarker = mImageMarkers.get(dataBean);
                                    if (imageMarker != null) {
                                        imageMarker.updatePosition(fmMapCoord);
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }


    }

    /**
     * 发送socket
     *
     * @param str 消息内容
     */
    private void sendSocket(String str) {
        // A closed client is reconnected in the background and this message is dropped; the next
        // timer tick sends once the connection is open.
        if (mSocketClient == null || mSocketClient.isClosed()) {
            try {
                // The reconnect call runs when the client is closed; the message is not queued.
                mSocketClient.reconnect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // The send happens only while the client is not closed; a send that fails is
                // printed and dropped.
                mSocketClient.send(str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置楼层多模式
     */
    private void setMultiDisplay() {
        // All groups are shown, and the selected floor's group is looked up in that array; for ids
        // {1, 2, 3} with group 2 selected the index is 1.
        int[] groupIDs = mMap.getMapGroupIds();
        //要显示的组ID
        FMFloorControllerComponent.FloorData floorData =
                mFloorComponent.getFloorData(mFloorComponent.getSelectedPosition());
        //选中楼层在组ID数组中的位置
        int mapLayerGroupNum = 0;
        for (int i = 0; i < groupIDs.length; i++) {
            if (groupIDs[i] == floorData.getGroupId()) {
                // When no id matches, the index stays 0 and the first group gets focus.
                mapLayerGroupNum = i;
                break;
            }
        }
        mMap.setMultiDisplay(groupIDs, mapLayerGroupNum, this);
    }

    /**
     * 楼层 单一模式
     */
    private void setSingleDisplay() {
        // A one-element array with the current group at index 0 reuses the multi display call to
        // show a single floor.
        int[] groupIDs = new int[1];
        groupIDs[0] = mCurGroupId; //要显示的组ID
        int mapLayerGroupNum = 0; //选中楼层在组ID数组中的位置
        mMap.setMultiDisplay(groupIDs, mapLayerGroupNum, this);
    }


    /**
     * 初始化人车至地图上
     */
    private void addMarker() {
        // Each selected slot is drawn, and within it only beans on the current group; types 2, 4,
        // 5 and 6 share addMarkerOther.
        for (int i = 0; i < mCockpitBeans.size(); i++) {
            CockpitBean cockpitBean = mCockpitBeans.get(i);
            if (cockpitBean.isSelected()) {
                List<CockpitBean.DataBean> dataBeans = cockpitBean.getDataBeans();
                if (CollectionUtil.notEmpty(dataBeans)) {
                    for (int j = 0; j < dataBeans.size(); j++) {
                        CockpitBean.DataBean dataBean = dataBeans.get(j);
                        if (dataBean != null && mCurGroupId == dataBean.getGroupId()) {
                            int type = dataBean.getType();
                            // Types come from the slot setters: 3 from setFourColorImgData, 0 and
                            // 1 from dealWithClRyData.
                            if (type == 3) {//四色图
                                addMarkerFourColorImg(dataBean);
                            } else if (type == 0) {//车辆
                                addMarkerCar(dataBean);
                            } else if (type == 1) {//人员
                                addMarkerPeople(dataBean);
                            } else {
                                addMarkerOther(type, dataBean);//其他
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * 四色图
     *
     * @param dataBean 数据
     */
    private void addMarkerFourColorImg(CockpitBean.DataBean dataBean) {
        // An area without points draws nothing; because no image marker is made, four-colour areas
        // cannot be tapped.
        ArrayList<FMMapCoord> points = dataBean.getPoints();
        if (CollectionUtil.notEmpty(points)) {
            FMPolygonMarker polygonMarker = new FMPolygonMarker(points);
            polygonMarker.setGroupId(mCurGroupId);
            polygonMarker.setFMPolygonMarkerOffsetMode(FMPolygonMarker.FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE);
            // The fill color comes from the level, for example level 1 gives opaque red, and it is
            // drawn at half alpha above the model.
            polygonMarker.setPolygonColor(getColorByLevel(dataBean.getLevel()));
            polygonMarker.setStrokeWidth(1f);
            polygonMarker.setPolygonAlpha(0.5f);
            mPolygonLayer.addMarker(polygonMarker);
        }
    }

    /**
     * @param type     2监控 4风险点 5危险源 6作业票
     * @param dataBean 数据
     */
    private void addMarkerOther(int type, CockpitBean.DataBean dataBean) {
        // Cameras, risk points and danger sources are anchored at their parsed position.
        FMMapCoord coord = new FMMapCoord(dataBean.getPosX(), dataBean.getPosY());
        // Job tickets have no own position; beans built by setJobTicketData always have points, so
        // the anchor becomes the first point and the area is drawn in blue.
        if (type == 6) {
            ArrayList<FMMapCoord> points = dataBean.getPoints();
            if (CollectionUtil.notEmpty(points)) {
                coord = points.get(0);
                FMPolygonMarker polygonMarker = new FMPolygonMarker(points);
                polygonMarker.setGroupId(mCurGroupId);
                polygonMarker.setFMPolygonMarkerOffsetMode(FMPolygonMarker.FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE);
                polygonMarker.setPolygonColor(0xFF0000FF);
                polygonMarker.setStrokeWidth(1f);
                polygonMarker.setPolygonAlpha(0.5f);
                mPolygonLayer.addMarker(polygonMarker);
            }
        }
        String name = dataBean.getName();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), dataBean.getDrawableId());
        if (!TextUtils.isEmpty(name)) {
            // This text marker is not kept in a field or map, since only cars and people are moved
            // by the socket.
            FMTextMarker textMarkerCar = new FMTextMarker(coord, name);
            textMarkerCar.setTextFillColor(Color.BLUE);
            textMarkerCar.setTextStrokeColor(Color.BLUE);
            textMarkerCar.setGroupId(mCurGroupId);
            textMarkerCar.setTextSize(12);
            //偏移模式 在模型上方
            textMarkerCar.setFMTextMarkerOffsetMode(FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE);
            mTextLayer.addMarker(textMarkerCar);
        }
        // 创建图片Marker
        FMImageMarker imageMarkerCar = new FMImageMarker(coord, bitmap);
        //marker的宽度 单位为设备独立像素，为了使其保持大小不变，将其设置为固定值
        imageMarkerCar.setMarkerWidth(60);
        // Every marker uses the same 60 by 60 size and a lift of 2, so markers of all types line
        // up.
        imageMarkerCar.setMarkerHeight(60);
        imageMarkerCar.setGroupId(mCurGroupId);
        //偏移模式 图片底部在地图的位置处偏移自定义高度
        imageMarkerCar.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
        //图片底部偏移自定义高度
        float markerHeight = 2;
        imageMarkerCar.setCustomOffsetHeight(markerHeight);
        //添加图片marker至图层
        imageMarkerCar.setBundle(getTipsBundle(dataBean));
        mImageLayer.addMarker(imageMarkerCar);
    }

    /**
     * 人员
     *
     * @param dataBean 数据
     */
    private void addMarkerPeople(CockpitBean.DataBean dataBean) {
        // The same steps as addMarkerCar, with the people icon chosen in dealWithClRyData.
        FMMapCoord coord = new FMMapCoord(dataBean.getPosX(), dataBean.getPosY());
        String name = dataBean.getName();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), dataBean.getDrawableId());
        if (!TextUtils.isEmpty(name)) {
            // This replaces the previous people marker reference; socket updates move the one
            // kept for this bean.
            mTextMarkerPeople = new FMTextMarker(coord, name);
            mTextMarkerPeople.setTextFillColor(Color.BLUE);
            mTextMarkerPeople.setTextStrokeColor(Color.BLUE);
            mTextMarkerPeople.setGroupId(mCurGroupId);
            mTextMarkerPeople.setTextSize(12);
            //偏移模式 在模型上方
            mTextMarkerPeople.setFMTextMarkerOffsetMode(FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE);
            mTextLayer.addMarker(mTextMarkerPeople);
            // Storing the marker under its bean lets moveCarPeoplePosition find it when a socket
            // position comes in.
            mTextMarkers.put(dataBean, mTextMarkerPeople);
        }
        // 创建图片Marker
        mImageMarkerPeople = new FMImageMarker(coord, bitmap);
        //marker的宽度 单位为设备独立像素，为了使其保持大小不变，将其设置为固定值
        mImageMarkerPeople.setMarkerWidth(60);
        mImageMarkerPeople.setMarkerHeight(60);
        mImageMarkerPeople.setGroupId(mCurGroupId);
        //偏移模式 图片底部在地图的位置处偏移自定义高度
        mImageMarkerPeople.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
        //图片底部偏移自定义高度
        float markerHeight = 2;
        mImageMarkerPeople.setCustomOffsetHeight(markerHeight);
        //添加图片marker至图层
        mImageMarkerPeople.setBundle(getTipsBundle(dataBean));
        mImageLayer.addMarker(mImageMarkerPeople);
        // The image marker is stored even when the name is empty and no text marker was made.
        mImageMarkers.put(dataBean, mImageMarkerPeople);
    }

    private Bundle getTipsBundle(CockpitBean.DataBean dataBean) {
        // The bean is stored whole as a Serializable, so any DataBean put here must stay
        // serializable.
        Bundle bundle = new Bundle();
        bundle.putSerializable("entryBean", dataBean);
        return bundle;
    }

    /**
     * 车辆
     *
     * @param dataBean 数据
     */
    private void addMarkerCar(CockpitBean.DataBean dataBean) {
        // The icon comes from the bean's drawable id, the car icon set in dealWithClRyData.
        FMMapCoord coord = new FMMapCoord(dataBean.getPosX(), dataBean.getPosY());
        String name = dataBean.getName();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), dataBean.getDrawableId());
        if (!TextUtils.isEmpty(name)) {
            // This replaces the previous car marker reference; socket updates move the one kept
            // for this bean.
            mTextMarkerCar = new FMTextMarker(coord, name);
            mTextMarkerCar.setTextFillColor(Color.BLUE);
            mTextMarkerCar.setTextStrokeColor(Color.BLUE);
            mTextMarkerCar.setGroupId(mCurGroupId);
            mTextMarkerCar.setTextSize(12);
            //偏移模式 在模型上方
            mTextMarkerCar.setFMTextMarkerOffsetMode(FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE);
            mTextLayer.addMarker(mTextMarkerCar);
            mTextMarkers.put(dataBean, mTextMarkerCar);
        }
        // 创建图片Marker
        mImageMarkerCar = new FMImageMarker(coord, bitmap);
        //marker的宽度 单位为设备独立像素，为了使其保持大小不变，将其设置为固定值
        mImageMarkerCar.setMarkerWidth(60);
        mImageMarkerCar.setMarkerHeight(60);
        mImageMarkerCar.setGroupId(mCurGroupId);
        //偏移模式 图片底部在地图的位置处偏移自定义高度
        mImageMarkerCar.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
        //图片底部偏移自定义高度
        float markerHeight = 2;
        mImageMarkerCar.setCustomOffsetHeight(markerHeight);
        //添加图片marker至图层
        mImageMarkerCar.setBundle(getTipsBundle(dataBean));
        mImageLayer.addMarker(mImageMarkerCar);
        // Each redraw stores the new image marker under its bean, so updates always reach the
        // marker now on the map.
        mImageMarkers.put(dataBean, mImageMarkerCar);
    }

    /**
     * 添加并移动搜索人
     *
     * @param moveCamera 是否移动到地图中心，搜索结果返回时为true
     */
    private void addSearchMark(boolean moveCamera) {
        // Every guard returns without drawing, so before a search result or on an empty answer
        // nothing is added; only the first tag's position is used.
        if (mSearchNetResponse == null) {
            return;
        }
        DefaultCarPeople1Response.DataBean data = mSearchNetResponse.getData();
        if (data == null) {
            return;
        }
        List<DefaultCarPeople1Response.DataBean.TagsBean> tags = data.getTags();
        if (CollectionUtil.isEmpty(tags)) {
            return;
        }
        DefaultCarPeople1Response.DataBean.TagsBean tagsBean = tags.get(0);
        if (tagsBean == null) {
            return;
        }
        // mSearchBean is set in onItemClick before the request that fills mSearchNetResponse, so
        // it is present once the checks above pass.
        String userType = mSearchBean.getUserType();
        String userName = mSearchBean.getUserName();
        // A result already drawn in a selected car or people slot gets no second marker;
        // judgeHasMark centres on it instead when asked.
        if (judgeHasMark(moveCamera)) {
            return;
        }
        // The marker is placed on the current group at the tag's position.
        FMMapCoord coord = new FMMapCoord(tagsBean.getPosX(), tagsBean.getPosY());
        boolean isCar = false;
        // A user type of "2" means car and picks the car icon; any other or empty value is drawn
        // as a person.
        if (!TextUtils.isEmpty(userType) && TextUtils.equals("2", userType)) {
            isCar = true;
        }
        int drawableId = isCar ? R.drawable.icon_lc_cl1 : R.drawable.icon_lc_ry;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), drawableId);
        if (!TextUtils.isEmpty(userName)) {
            FMTextMarker marker = new FMTextMarker(coord, userName);
            marker.setTextFillColor(Color.BLUE);
            marker.setTextStrokeColor(Color.BLUE);
            marker.setGroupId(mCurGroupId);
            marker.setTextSize(12);
            //偏移模式 在模型上方
            marker.setFMTextMarkerOffsetMode(FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE);
            mTextLayer.addMarker(marker);
        }
        // 创建图片Marker
        FMImageMarker imageMarker = new FMImageMarker(coord, bitmap);
        //marker的宽度 单位为设备独立像素，为了使其保持大小不变，将其设置为固定值
        imageMarker.setMarkerWidth(60);
        imageMarker.setMarkerHeight(60);
        imageMarker.setGroupId(mCurGroupId);
        //偏移模式 图片底部在地图的位置处偏移自定义高度
        imageMarker.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
        //图片底部偏移自定义高度
        float markerHeight = 2;
        imageMarker.setCustomOffsetHeight(markerHeight);
        //添加图片marker至图层
        Bundle bundle = getTipsBundle(getSearchTipBundle());
        imageMarker.setBundle(bundle);
        mImageLayer.addMarker(imageMarker);
        // Only the first drawing after a search centres the map; redraws pass false and leave the
        // view where it is.
        if (moveCamera) {
            mMap.moveToCenter(coord, true);
        }
    }

    /**
     * 判断是否已经绘制
     *
     * @param moveCamera 是否移动到地图中心
     * @return 是否已经绘制
     */
    private boolean judgeHasMark(boolean moveCamera) {
        // Slots 0 (cars) and 1 (people) are checked only while they are selected, that is drawn. A
        // match needs both name and mac to be equal.
        for (int i = 0; i < mCockpitBeans.size(); i++) {
            CockpitBean cockpitBean = mCockpitBeans.get(i);
            if ((i == 0 || i == 1) && cockpitBean.isSelected()) {
                List<CockpitBean.DataBean> dataBeans = cockpitBean.getDataBeans();
                if (CollectionUtil.notEmpty(dataBeans)) {
                    for (int j = 0; j < dataBeans.size(); j++) {
                        CockpitBean.DataBean dataBean = dataBeans.get(j);
                        if (dataBean != null) {
                            String name = dataBean.getName();
                            String mac = dataBean.getMac();
                            if (TextUtils.equals(name, mSearchBean.getUserName()) && TextUtils.equals(mac, mSearchBean.getMac())) {
                                if (moveCamera) {
                                    // Centring uses the bean's stored position, which socket
                                    // updates keep current.
                                    mMap.moveToCenter(new FMMapCoord(dataBean.getPosX(), dataBean.getPosY()), true);
                                }
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    private CockpitBean.DataBean getSearchTipBundle() {
        // The bean holds only the fields the tips dialog shows; it has no position or group, since
        // the marker already has its own.
        CockpitBean.DataBean bean = new CockpitBean.DataBean();
        String userType = mSearchBean.getUserType();
        boolean isCar = false;
        if (!TextUtils.isEmpty(userType) && TextUtils.equals("2", userType)) {
            isCar = true;
        }
        // Type 0 for a car and 1 for a person, matching the types from dealWithClRyData, so
        // onClick opens the tips dialog for it.
        bean.setType(isCar ? 0 : 1);
        bean.setName(mSearchBean.getUserName());
        bean.setMac(mSearchBean.getMac());
        bean.setTypeName(isCar ? "车辆" : "人员");
        bean.setDeptName(mSearchBean.getDeptName());
        bean.setAppoName(mSearchBean.getAppoName());
        return bean;
    }

    private double stringToDouble(String str) {
        // Empty or unparsable text gives 0; for example "12.5" gives 12.5 and "abc" gives 0, which
        // with a 0 partner coordinate makes the entry count as having no fix.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        double result = 0;
        try {
            result = Double.parseDouble(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 处理社会车辆或者人员数据
     *
     * @param objectBeans 数据集合
     */
    private void dealWithClRyData(List<DefaultCarPeopleResponse.ObjectBean> objectBeans) {
        List<CockpitBean.DataBean> carBeans = new ArrayList<>();//车辆数据
        List<CockpitBean.DataBean> peopleBeans = new ArrayList<>();//人数据
        // The list is read without a null check, so callers pass a non-null list.
        for (int i = 0; i < objectBeans.size(); i++) {
            DefaultCarPeopleResponse.ObjectBean objectBean = objectBeans.get(i);
            if (objectBean == null) {
                continue;
            }
            double posX = stringToDouble(objectBean.getPosX());
            double posY = stringToDouble(objectBean.getPosY());
            // Entries at (0, 0) have no fix and are dropped, the same rule the socket handler
            // applies.
            if (posX == 0 && posY == 0) {
                continue;
            }
            CockpitBean.DataBean dataBean = new CockpitBean.DataBean();
            dataBean.setPosX(posX);
            dataBean.setPosY(posY);
            dataBean.setName(objectBean.getBindName());
            // A missing or unparsable group id falls back to group 1.
            dataBean.setGroupId(getGroupIdByString(objectBean.getGroupId()));
            dataBean.setMac(objectBean.getCardNo());
            // A bind type of 1 makes a person with department details; every other value makes a
            // car.
            if (objectBean.getBindType() == 1) {//类型 1员工，其他为车辆
                dataBean.setType(1);
                dataBean.setDrawableId(R.drawable.icon_lc_ry);
                dataBean.setTypeName(objectBean.getBindTypeName());
                dataBean.setDeptName(objectBean.getDeptName());
                dataBean.setAppoName(objectBean.getAppoName());
                peopleBeans.add(dataBean);
            } else {
                dataBean.setType(0);
                dataBean.setDrawableId(R.drawable.icon_lc_cl1);
                carBeans.add(dataBean);
            }
        }
        // Slots 0 and 1 are always replaced, even with empty lists, unlike the other slot setters,
        // which keep the old data on empty input.
        mCockpitBeans.get(0).setDataBeans(carBeans);
        mCockpitBeans.get(1).setDataBeans(peopleBeans);
        // The layers are cleared first, as the other-info response may have drawn them already.
        clearLayer();
        addMarker();
        addSearchMark(false);
    }

    private int getGroupIdByString(String groupIdStr) {
        // For example "3" gives 3, while "" or "x" gives 1.
        if (TextUtils.isEmpty(groupIdStr)) {
            return 1;
        }
        int groupId = 1;
        try {
            groupId = Integer.parseInt(groupIdStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return groupId;
    }

    /**
     * 设置监控数据
     *
     * @param beans 数据集合
     */
    private void setCameraData(List<OtherSearchResponse.ObjectBean.DwVideoViewListBean> beans) {
        // An empty or null list leaves slot 2 as it was.
        if (!CollectionUtil.notEmpty(beans)) {
            return;
        }
        List<CockpitBean.DataBean> cameraBeans = new ArrayList<>();//摄像头数据
        for (int i = 0; i < beans.size(); i++) {
            OtherSearchResponse.ObjectBean.DwVideoViewListBean bean = beans.get(i);
            if (bean == null) {
                continue;
            }
            CockpitBean.DataBean dataBean = new CockpitBean.DataBean();
            dataBean.setType(2);
            dataBean.setPosX(stringToDouble(bean.getPosX()));
            dataBean.setPosY(stringToDouble(bean.getPosY()));
            dataBean.setDrawableId(R.drawable.icon_lc_sst);
            dataBean.setName(bean.getVideoName());
            dataBean.setGroupId(bean.getFloor());
            // The camera's http field is stored as its video URL, which onClick plays.
            dataBean.setVideoUrl(bean.getHttp());
            cameraBeans.add(dataBean);
        }
        mCockpitBeans.get(2).setDataBeans(cameraBeans);
    }

    /**
     * 四色图
     *
     * @param beans 数据集
     */
    private void setFourColorImgData(List<OtherSearchResponse.ObjectBean.DwFourColorViewListBean> beans) {
        // An empty or null list leaves slot 3 unchanged; each area needs parsed points or it is
        // skipped.
        if (!CollectionUtil.notEmpty(beans)) {
            return;
        }
        List<CockpitBean.DataBean> fourImgData = new ArrayList<>();//四色图数据
        for (int i = 0; i < beans.size(); i++) {
            OtherSearchResponse.ObjectBean.DwFourColorViewListBean bean = beans.get(i);
            if (bean == null) {
                continue;
            }
            CockpitBean.DataBean dataBean = new CockpitBean.DataBean();
            dataBean.setType(3);
            ArrayList<FMMapCoord> fmMapCoords = getSstPoints(bean.getPosArr());
            if (!CollectionUtil.notEmpty(fmMapCoords)) {
                continue;
            }
            dataBean.setPoints(fmMapCoords);
            // The risk level is stored as given and picks the polygon color in getColorByLevel.
            dataBean.setLevel(bean.getRiskLevel());
            dataBean.setName(bean.getName());
            dataBean.setGroupId(bean.getFloor());
            fourImgData.add(dataBean);
        }
        mCockpitBeans.get(3).setDataBeans(fourImgData);
    }

    /**
     * 重点风险点
     *
     * @param beans 数据集
     */
    private void setRiskPointData(List<OtherSearchResponse.ObjectBean.DwRiskPointViewListBean> beans) {
        // An empty or null list leaves slot 4 unchanged.
        if (!CollectionUtil.notEmpty(beans)) {
            return;
        }
        List<CockpitBean.DataBean> riskData = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            OtherSearchResponse.ObjectBean.DwRiskPointViewListBean bean = beans.get(i);
            if (bean == null) {
                continue;
            }
            CockpitBean.DataBean dataBean = new CockpitBean.DataBean();
            dataBean.setType(4);
            dataBean.setPosX(stringToDouble(bean.getPosX()));
            dataBean.setPosY(stringToDouble(bean.getPosY()));
            dataBean.setName(bean.getRiskPointName());
            String riskLevel = bean.getRiskLevel();
            dataBean.setLevelName(riskLevel);
            // Unknown or missing level labels map to 5, and those beans are skipped; for example
            // the label for level 2 gives 2 and the second risk icon.
            int level = stringLevelToInt(riskLevel);
            int drawableId = getDrawableIdByLevel(1, level);
            if (level == 5) {
                continue;
            }
            dataBean.setLevel(level);
            dataBean.setDrawableId(drawableId);
            dataBean.setGroupId(bean.getFloor());
            dataBean.setRiskPointArea(bean.getRiskPointArea());
            dataBean.setInchargeUserName(bean.getInchargeUserName());
            dataBean.setLossPrediction(bean.getLossPrediction());
            riskData.add(dataBean);
        }
        mCockpitBeans.get(4).setDataBeans(riskData);
    }

    /**
     * 危险源
     *
     * @param beans 数据集
     */
    private void setDangerSourceData(List<OtherSearchResponse.ObjectBean.DwDangerSourceViewListBean> beans) {
        // An empty or null list leaves slot 5 unchanged; levels are handled as in setRiskPointData
        // but with the danger source icons.
        if (!CollectionUtil.notEmpty(beans)) {
            return;
        }
        List<CockpitBean.DataBean> dangerBeans = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            OtherSearchResponse.ObjectBean.DwDangerSourceViewListBean bean = beans.get(i);
            if (bean == null) {
                continue;
            }
            CockpitBean.DataBean dataBean = new CockpitBean.DataBean();
            dataBean.setType(5);
            dataBean.setPosX(stringToDouble(bean.getPosX()));
            dataBean.setPosY(stringToDouble(bean.getPosY()));
            dataBean.setName(bean.getDangerSourceName());
            String riskLevel = bean.getSourceLevel();
            dataBean.setLevelName(riskLevel);
            int level = stringLevelToInt(riskLevel);
            int drawableId = getDrawableIdByLevel(2, level);
            if (level == 5) {
                continue;
            }
            dataBean.setLevel(level);
            dataBean.setDrawableId(drawableId);
            dataBean.setGroupId(bean.getFloor());
            dataBean.setControllerMeasures(bean.getControllerMeasures());
            dataBean.setActivityLocation(bean.getActivityLocation());
            dataBean.setPossibleAccident(bean.getPossibleAccident());
            dataBean.setSourceBasis(bean.getSourceBasis());
            dangerBeans.add(dataBean);
        }
        mCockpitBeans.get(5).setDataBeans(dangerBeans);
    }

    /**
     * 作业票
     *
     * @param beans 数据集
     */
    private void setJobTicketData(List<OtherSearchResponse.ObjectBean.DwZyApplyViewListBean> beans) {
        // An empty or null list leaves slot 6 unchanged, and tickets without parsed points are
        // skipped.
        if (!CollectionUtil.notEmpty(beans)) {
            return;
        }
        List<CockpitBean.DataBean> jobTicketBeans = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            OtherSearchResponse.ObjectBean.DwZyApplyViewListBean bean = beans.get(i);
            if (bean == null) {
                continue;
            }
            CockpitBean.DataBean dataBean = new CockpitBean.DataBean();
            dataBean.setType(6);
            ArrayList<FMMapCoord> sstPoints = getSstPoints(bean.getPoints());
            if (!CollectionUtil.notEmpty(sstPoints)) {
                continue;
            }
            dataBean.setPoints(sstPoints);
            dataBean.setGroupId(bean.getFloor());
            // Only a value of exactly 1 counts as having video; the name, device and channel ids
            // and the icon are set only then.
            boolean hasGbVideo = bean.getIsGbVideo() == 1;//有国标视频
            dataBean.setHasGbVideo(hasGbVideo);
            if (hasGbVideo) {
                dataBean.setName(bean.getVideoName());
                dataBean.setDeviceId(bean.getDeviceId());
                dataBean.setChannelId(bean.getChannelId());
                dataBean.setDrawableId(R.drawable.icon_lc_sst);
            }
            jobTicketBeans.add(dataBean);
        }
        mCockpitBeans.get(6).setDataBeans(jobTicketBeans);
    }

    private int getDrawableIdByLevel(int type, int level) {
        // Type 1 picks the risk point icons and any other type the danger source icons; a level
        // outside 1 to 4 returns 0, which callers never use because they skip level 5 first.
        int drawableId = 0;
        if (type == 1) {//风险点
            if (level == 1) {
                drawableId = R.drawable.icon_lc_fx1;
            }
            if (level == 2) {
                drawableId = R.drawable.icon_lc_fx2;
            }
            if (level == 3) {
                drawableId = R.drawable.icon_lc_fx3;
            }
            if (level == 4) {
                drawableId = R.drawable.icon_lc_fx4;
            }
        } else {//危险源
            if (level == 1) {
                drawableId = R.drawable.icon_lc_wx1;
            }
            if (level == 2) {
                drawableId = R.drawable.icon_lc_wx2;
            }
            if (level == 3) {
                drawableId = R.drawable.icon_lc_wx3;
            }
            if (level == 4) {
                drawableId = R.drawable.icon_lc_wx4;
            }
        }
        return drawableId;
    }

    private int stringLevelToInt(String levelStr) {
        // Empty input and any label that does not exactly match one of the four cases give 5,
        // which the callers treat as "skip this bean".
        if (TextUtils.isEmpty(levelStr)) {
            return 5;
        }
        switch (levelStr) {
            case "Ⅰ级":
                return 1;
            case "Ⅱ级":
                return 2;
            case "Ⅲ级":
                return 3;
            case "Ⅳ级":
                return 4;
            default:
                return 5;
        }
    }

    private int getColorByLevel(int level) {
        // 1红，2橙色，3黄色，其他蓝色
        if (1 == level) {
            // Levels 1 and 3 are opaque red and yellow, level 2 an orange parsed from hex, and any
            // other level, including 0, opaque blue.
            return 0xFFFF0000;
        } else if (2 == level) {
            return Color.parseColor("#FA8202");
        } else if (3 == level) {
            return 0xFFFFFF00;
        } else {
            return 0xFF0000FF;
        }
    }

    private ArrayList<FMMapCoord> getSstPoints(String posArr) {
        // The text is read as a JSON array of map coordinates; empty or unparsable text gives an
        // empty list, which callers treat as no area.
        ArrayList<FMMapCoord> list = new ArrayList<>();
        if (!TextUtils.isEmpty(posArr)) {
            try {
                list = GsonUtil.getGson().fromJson(posArr, new TypeToken<ArrayList<FMMapCoord>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 获取socket数据请求
     *
     * @param bindTypeList 定位卡列表
     * @return String
     */
    private String getSocketRequestStr(List<LocBean> bindTypeList) {
        // The card list is turned into a JSON string and stored as a string value, so the tags
        // field is nested JSON text; with no cards it is an empty string.
        String tags = CollectionUtil.isEmpty(bindTypeList) ? "" : GsonUtil.getGson().toJson(bindTypeList);
        Map<String, Object> map = new HashMap<>();
        map.put("mapId", mPosMapId);
        map.put("key", mMapKey);
        map.put("tags", tags);
        // The map id and key are read at call time, so they must be set by setMapInfo and init
        // before the car and people response arrives.
        return new Gson().toJson(map);
    }

    @Override
    public void onClickDialog(int type, CockpitBean.DataBean dataBean) {
        // The dialog's choice is not handled here but posted to the event bus with its type and
        // bean for other subscribers.
        EventBus.getDefault().post(new MainBus.Cockpit(type, dataBean));
    }

    @Override
    public void onDestroy() {
        // The flag is cleared first so no tick posts another send, then the executor is
        // interrupted, the socket closed and the map released before the base class finishes.
        mIsStartTimer = false;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        clearLayer();
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        if (mSocketClient != null && !mSocketClient.isClosed()) {
            try {
                mSocketClient.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mMap != null) {
            mMap.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * 显示detail
     *
     * @param type     车辆:0, 人员:1, 四色图:3, 风险点:4, 危险源:5
     * @param dataBean 数据
     */
    private void showTips(int type, CockpitBean.DataBean dataBean) {
        // An open dialog is dismissed before new data is loaded, so a second tap replaces its
        // content.
        if (mCockpitTipsDialog.isShowing()) {
            mCockpitTipsDialog.dismiss();
        }
        mCockpitTipsDialog.setDialogData(type, dataBean);
        mCockpitTipsDialog.show();
    }

    /**
     * 设置地图相关信息
     *
     * @param key       地图ID
     * @param posMapId  定位地图ID
     * @param dataBeans 智能座舱数据
     */
    public void setMapInfo(String key, String posMapId, List<CockpitBean> dataBeans) {
        // The list is kept by reference, not copied, so selection changes and slot data are shared
        // with the caller; the key is opened as the map id, while mMapKey stays the preference
        // value.
        mCockpitBeans = dataBeans;
        mPosMapId = posMapId;
        // Opening the map leads to onMapInitSuccess, which needs the list and map id set just
        // above.
        mMap.openMapById(key, true);
    }

    /**
     * 刷新选择项
     *
     * @param position 位置
     * @param check    是否选择
     */
    public void setonPopupWindowItemClick(int position, boolean check) {
        // The position must be a valid slot index; after the change all selected slots and the
        // search marker are drawn again from scratch.
        mCockpitBeans.get(position).setSelected(check);
        clearLayer();
        addMarker();
        addSearchMark(false);
    }
}
