/*
 * Shows the live position of one picked person or vehicle on an indoor map. A target is picked
 * from search results, which come from text typed into the search box via the presenter, or
 * through setTabChange. Picking stores a JSON request with the target's mac, the position map id
 * and the map key, then opens a gate for the timer. Every 2 seconds a daemon scheduler thread
 * posts a send to the UI thread, which pushes the request over a WebSocket. Replies are parsed on
 * the socket's thread and posted back to the UI thread to add or move markers on the current
 * floor's layers, which onMapInitSuccess creates after setMapInfo opens a map.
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

import androidx.fragment.app.FragmentActivity;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMViewMode;
import com.norbetor.android.map.animator.FMLinearInterpolator;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMSwitchGroupListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMImageLayer;
import com.norbetor.android.map.layer.FMLayerProxy;
import com.norbetor.android.map.layer.FMTextLayer;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMTextMarker;
import com.norbetor.android.widget.FM3DControllerButton;
import com.norbetor.android.widget.FMFloorControllerComponent;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.ISearchLocationView;
import com.brarevex.ee.modle.bean.CockpitBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.SearchLocationResponse;
import com.brarevex.ee.net.model.LocBean;
import com.brarevex.ee.net.model.response.CarPeopleLocationResponse;
import com.brarevex.ee.presenter.SearchLocationPresenter;
import com.brarevex.ee.ui.adapter.SearchLocationAdapter;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.widget.ScrollRecyclerView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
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

import org.apache.commons.lang3.concurrent.BasicThreadFactory;
import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.framing.Framedata;
import org.java_websocket.handshake.ServerHandshake;

/**
 * Acts as its own listener for search results, search-box edits, result clicks, map init and
 * floor-group switches; each is registered on this instance.
 */
public class TrackDownFragment extends BaseFragment implements ISearchLocationView, TextWatcher,
    SearchLocationAdapter.OnAdapterClickListener, OnFMMapInitListener, OnFMSwitchGroupListener {

    @ViewInject(id = R.id.et_search)
    private EditText mEtSearch;
    @ViewInject(id = R.id.recycler_view_search_track)
    private ScrollRecyclerView mSearchRecyclerView;
    @ViewInject(id = R.id.f_map)
    private FMMapView mFMap;

    /**
     * Logged-in user; its enterpriseId scopes every search request.
     */
    private LoginRecord.object mUserInfo;
    /**
     * Request resent on each timer tick; it stays the same string until another target is picked.
     */
    private String mTrackDownStr;
    private SearchLocationPresenter mSearchLocationPresenter;
    private SearchLocationAdapter mSearchLocationAdapter;
    /**
     * Raised only around programmatic setText calls so that afterTextChanged does not start a new
     * search for the name just filled in.
     */
    private boolean mIsClickText;
    /**
     * Target currently tracked; its userType picks car or person markers and its userName becomes
     * the label.
     */
    private SearchLocationResponse.ObjectBean mSearchBean;
    private String mMapKey;
    /**
     * Mac of the tracked target; a new pick is compared with it to decide whether markers are
     * rebuilt.
     */
    private String mCurMac;
    private boolean mSearchChanged;
    /**
     * Sent as "mapId" in socket requests; it is separate from the map id that setMapInfo opens in
     * the view.
     */
    private String mPosMapId;
    private FMMap mMap;

    private FMTextMarker mTextMarkerPeople, mTextMarkerCar;
    private FMImageMarker mImageMarkerPeople, mImageMarkerCar;
    private FMTextLayer mTextLayer;
    private FMImageLayer mImageLayer;
    /**
     * Starts true so the first floor selection is accepted before any group-switch animation has
     * run.
     */
    private boolean mAnimateEnded = true;
    private FMFloorControllerComponent mFloorComponent;
    /**
     * Floor group currently shown; new markers are put in this group and socket replies for any
     * other group are dropped.
     */
    private int mCurGroupId;
    private ScheduledExecutorService mExecutorService;
    private WebSocketClient mSocketClient;
    private Context mContext;
    private FragmentActivity mActivity;
    /**
     * Gate for the timer: ticks run from init onward but send nothing until a target is picked,
     * and it is cleared again in onDestroy.
     */
    private boolean mIsStartTimer;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_track_down;
    }

    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        mUserInfo = LoginUtil.getUserInfo();
        mEtSearch.addTextChangedListener(this);
        mMapKey = new FMapKeySp().get();
        initMap();
        // Must run before startTimer, because it creates the executor that startTimer schedules
        // on.
        initSocketClient();
        startTimer();
    }

    /**
     * Runs on the executor thread; the flag is checked there and only the send itself is posted to
     * the UI thread.
     */
    private void sendRequestOnUiThread() {
        if (mIsStartTimer) {
            mActivity.runOnUiThread(this::sendTrackDownRequest);
        }
    }

    private void startTimer() {
        // First tick runs at once, then one every 2 seconds; a single-thread executor never runs
        // two ticks at the same time.
        mExecutorService.scheduleAtFixedRate(this::sendRequestOnUiThread, 0, 2, TimeUnit.SECONDS);
    }

    private void sendTrackDownRequest() {
        sendSocket(mTrackDownStr);
    }

    /**
     * The bundle is empty; the fragment takes no arguments.
     */
    public static TrackDownFragment getInstance() {
        TrackDownFragment fragment = new TrackDownFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bindMvp() {
        // Creates the presenter only once, even if bindMvp is called again.
        if (mSearchLocationPresenter == null) {
            mSearchLocationPresenter = new SearchLocationPresenter(this);
        }
    }

    private void initMap() {
        // The listener is set here, before setMapInfo calls openMapById, so that onMapInitSuccess
        // is delivered.
        mMap = mFMap.getFMMap();
        mMap.setOnFMMapInitListener(this);
    }

    private void setMultiDisplay(){
        int[] focusIds = mMap.getMapGroupIds();
        // 获取楼层控件当前选中的楼层
        int i = mFloorComponent.getSelectedPosition();
        FMFloorControllerComponent.FloorData floorData = mFloorComponent.getFloorData(i);
        // Position of the selected floor's group id in the map's group array, used as the focus
        // index; if no entry matches it stays 0. Example: groups {1, 2, 3} with group 3 selected
        // give index 2.
        int index = 0;
        for (int j = 0; j < focusIds.length; j++) {
            if(focusIds[j] == floorData.getGroupId()){
                index = j;
                break;
            }
        }
        // 设置地图显示楼层为index及index下对应楼层数据
        mMap.setMultiDisplay(focusIds, index, this);
    }

    private void setSingleDisplay(){
        // 仅显示当前聚焦的楼层
        int focusGroup = mMap.getFocusGroupId();
        // A one-element array with focus index 0, so only the focused group is drawn.
        int[] focusIds = {focusGroup};
        mMap.setMultiDisplay(focusIds, 0, this);
    }

    private void init3dControllerComponent() {
        // 创建控件显示2D/3D切换按钮
        FM3DControllerButton controllerButton = new FM3DControllerButton(mContext);
        controllerButton.initState(true);
        // Measuring with unspecified sizes gives the button's natural width, so its right edge
        // sits 10 px in from the device's right edge, 200 px from the top.
        controllerButton.measure(0, 0);
        int btnWidth = controllerButton.getMeasuredWidth();

        mFMap.addComponent(controllerButton, FMDevice.getDeviceWidth() - 10 - btnWidth, 200);
        controllerButton.setOnClickListener(v -> {
            toggleViewMode(v);
        });
    }

    private void toggleViewMode(View v) {
        FM3DControllerButton ivToggleViewMode = (FM3DControllerButton) v;
        // Selected means the map is in 3D, so a click clears it and goes to 2D, and the reverse;
        // the button state and the view mode always change together.
        if (ivToggleViewMode.isSelected()) {// 2D
            ivToggleViewMode.setSelected(false);
            mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);
        } else {// 3D
            ivToggleViewMode.setSelected(true);
            mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_3D);
        }
    }

    private void switchFloor(int groupId) {
        // Passing this as the listener makes beforeGroupChanged and afterGroupChanged bracket the
        // animation, which gates further floor picks.
        mMap.setFocusByGroupIdAnimated(groupId, new FMLinearInterpolator(), this);
    }

    private void initLayer(int groupId) {
        // Removes the markers from the old floor's layers before fetching the layers for the new
        // group.
        clearLayer();
        FMLayerProxy layerProxy = mMap.getFMLayerProxy();
        mTextLayer = layerProxy.getFMTextLayer(groupId);
        mImageLayer = layerProxy.getFMImageLayer(groupId);
    }

    private void clearLayer() {
        // 清空文本图层中所有标注
        if (mTextLayer != null) {
            mTextLayer.removeAll();
        }
        // 清空图片图层中所有图片标注
        if (mImageLayer != null) {
            mImageLayer.removeAll();
        }
    }

    private void addOrMoveCarPeople(double posX, double posY) {
        String userType = mSearchBean.getUserType();
        String userName = mSearchBean.getUserName();

        // Only the exact type "2" is drawn as a car; null, empty or any other value gives a
        // person.
        boolean isCar = !TextUtils.isEmpty(userType) && TextUtils.equals("2", userType);
        // create a marker
        // 建点
        FMMapCoord coord = new FMMapCoord(posX, posY);
        int resId = isCar ? R.drawable.icon_lc_cl1 : R.drawable.icon_lc_ry;
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), resId);
        // Cars and people have separate marker pairs, so switching between a car and a person
        // target builds new markers for the other kind.
        if (isCar) {
            // Markers are created on the first fix or after a different mac is picked; later fixes
            // only move them.
            if (mImageMarkerCar == null || mSearchChanged) {
                // A label is made only for a non-empty name, so mTextMarkerCar may stay null, and
                // the move branch checks for that.
                if (!TextUtils.isEmpty(userName)) {
                    //标注上配置文字
                    mTextMarkerCar = new FMTextMarker(coord, userName);
                    mTextMarkerCar.setTextFillColor(Color.BLUE);
                    mTextMarkerCar.setTextStrokeColor(Color.BLUE);
                    mTextMarkerCar.setGroupId(mCurGroupId);
                    mTextMarkerCar.setTextSize(12);
                    mTextMarkerCar.setFMTextMarkerOffsetMode(FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE);
                    mTextLayer.addMarker(mTextMarkerCar);
                }
                // 向图片图层中添加图片标注
                mImageMarkerCar = new FMImageMarker(coord, bitmap);
                // Fixed 60×60 icon raised 2.0 above the floor through the custom-height offset
                // mode.
                mImageMarkerCar.setMarkerWidth(60);
                mImageMarkerCar.setMarkerHeight(60);
                mImageMarkerCar.setGroupId(mCurGroupId);
                mImageMarkerCar.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
                mImageMarkerCar.setCustomOffsetHeight(2.0f);
                mImageLayer.addMarker(mImageMarkerCar);
            } else {
                if (mTextMarkerCar != null) mTextMarkerCar.updatePosition(coord);
                mImageMarkerCar.updatePosition(coord);
            }
        } else {
            // Same create-or-move rule as for cars, using the person icon and the person marker
            // pair.
            if (mImageMarkerPeople == null || mSearchChanged) {
                if (!TextUtils.isEmpty(userName)) {
                    //标注上配置文字
                    mTextMarkerPeople = new FMTextMarker(coord, userName);
                    mTextMarkerPeople.setTextFillColor(Color.BLUE);
                    mTextMarkerPeople.setTextStrokeColor(Color.BLUE);
                    mTextMarkerPeople.setGroupId(mCurGroupId);
                    mTextMarkerPeople.setTextSize(12);
                    mTextMarkerPeople.setFMTextMarkerOffsetMode(FMTextMarker.FMTextMarkerOffsetMode.FMNODE_MODEL_ABOVE);
                    mTextLayer.addMarker(mTextMarkerPeople);
                }
                // 向图片图层中添加图片标注
                mImageMarkerPeople = new FMImageMarker(coord, bitmap);
                mImageMarkerPeople.setMarkerWidth(60);
                mImageMarkerPeople.setMarkerHeight(60);
                mImageMarkerPeople.setGroupId(mCurGroupId);
                mImageMarkerPeople.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
                mImageMarkerPeople.setCustomOffsetHeight(2.0f);
                mImageLayer.addMarker(mImageMarkerPeople);
            } else {
                if (mTextMarkerPeople != null) mTextMarkerPeople.updatePosition(coord);
                mImageMarkerPeople.updatePosition(coord);
            }
        }
        // 移动地图中心到标注位置
        mSearchChanged = false;
        mMap.moveToCenter(coord, true);
    }

    @Override
    public void onMapInitSuccess(String s) {
        // Called after openMapById finishes. It records the focused group as the current floor and
        // takes that group's layers, clearing markers left on the layers held before.
        mMap.hiddenCompass();
        int groupId = mMap.getFocusGroupId();
        mCurGroupId = groupId;
        // 当前显示楼层groupId
        initLayer(groupId);
        // The floor and 3D controllers are built only once, even if the map is opened again.
        if (mFloorComponent == null) {
            initFloorControllerComponent();
            init3dControllerComponent();
        }
    }

    @Override
    public void onMapInitFailure(String s, int i) {

    }

    @Override
    public void beforeGroupChanged() {
        // Set before a group-switch animation so that onItemSelected refuses floor picks until
        // afterGroupChanged runs.
        mAnimateEnded = false;
    }

    @Override
    public void afterGroupChanged() {
        mAnimateEnded = true;
    }

    @Override
    public boolean onUpgrade(FMMapUpgradeInfo upgradeInfo) {
        // Returns false for every upgrade notice the map reports.
        return false;
    }


    @Override
    public void onSearchLocationError() {
    }

    @Override
    public void onSearchLocationSuccess(List<SearchLocationResponse.ObjectBean> list) {
        // Shows the list again, since a pick hides it. The adapter is built on the first result
        // set; later sets replace its data and refresh it.
        mSearchRecyclerView.setVisibility(View.VISIBLE);
        if (mSearchLocationAdapter == null) {
            mSearchLocationAdapter = new SearchLocationAdapter();
            mSearchLocationAdapter.setAdapterData(list);
            mSearchRecyclerView.setAdapter(mSearchLocationAdapter);
        } else {
            mSearchLocationAdapter.setAdapterData(list);
            mSearchLocationAdapter.notifyDataSetChanged();
        }
        mSearchLocationAdapter.setOnAdapterClickListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is sent as typed, without trimming. An empty box sends nothing, and the old
        // results stay on screen.
        if (mIsClickText) return;
        String trim = s.toString();
        if (!TextUtils.isEmpty(trim)) {
            mSearchLocationPresenter.searchLocationInfo(mUserInfo.enterpriseId, trim);
        }
    }

    @Override
    public void onItemClick(SearchLocationResponse.ObjectBean item) {
        String mac = item.getMac();
        // With no mac the pick is refused with a toast; the previous target, if any, goes on being
        // tracked.
        if (TextUtils.isEmpty(mac)) {
            DebugUtil.toast("获取数据异常");
            return;
        }
        mSearchBean = item;
        mSearchRecyclerView.setVisibility(View.GONE);
        mIsClickText = true;
        // Fills the box with the picked name while mIsClickText is set, so this edit does not
        // trigger a search.
        mEtSearch.setText(item.getUserName());
        mIsClickText = false;
        // True only when the picked mac differs from the one already tracked. While it is true,
        // the next position update builds new markers instead of moving the old ones, and then
        // resets it.
        mSearchChanged = !TextUtils.equals(mCurMac, mac);
        if (mSearchChanged) {
            // 清除上次marker，再添加marker
            clearLayer();
        }
        mCurMac = mac;
        List<LocBean> locBeanList = new ArrayList<>();
        locBeanList.add(new LocBean(mCurMac));
        // Built now from the current mPosMapId and mMapKey; a later setMapInfo does not change it
        // until the next pick.
        mTrackDownStr = getSocketRequestStr(locBeanList);
        // Opens the gate for the timer; it stays open until onDestroy.
        mIsStartTimer = true;
    }

    /**
     * Opening the map leads to onMapInitSuccess through the listener set in initMap; posMapId is
     * kept only for requests built from later picks.
     */
    public void setMapInfo(String mapId, String posMapId) {
        mPosMapId = posMapId;
        mMap.openMapById(mapId, true);
    }

    /**
     * Same flow as onItemClick for a cockpit item, turned into a search bean. An empty mac returns
     * silently, and the result list is not hidden.
     */
    public void setTabChange(CockpitBean.DataBean item) {
        String mac = item.getMac();
        if (TextUtils.isEmpty(mac)) return;
        mSearchBean = getSearchBean(item);
        mIsClickText = true;
        mEtSearch.setText(item.getName());
        mIsClickText = false;
        mSearchChanged = !TextUtils.equals(mCurMac, mac);
        if (mSearchChanged) {
            // 清除上次marker，再添加marker
            clearLayer();
        }
        mCurMac = mac;
        List<LocBean> locBeanList = new ArrayList<>();
        locBeanList.add(new LocBean(mCurMac));
        mTrackDownStr = getSocketRequestStr(locBeanList);
        mIsStartTimer = true;
    }

    private SearchLocationResponse.ObjectBean getSearchBean(CockpitBean.DataBean item) {
        // Builds a search bean so that addOrMoveCarPeople can read the name and type in the same
        // way for both sources.
        SearchLocationResponse.ObjectBean bean = new SearchLocationResponse.ObjectBean();
        bean.setUserName(item.getName());
        // 人
        String userType = "1";
        // 车
        if (item.getType() == 0) {
            // Example: item type 0 gives "2", which addOrMoveCarPeople draws with the car icon;
            // any other type gives "1", a person.
            userType = "2";
        }
        bean.setUserType(userType);
        bean.setMac(item.getMac());
        return bean;
    }

    @Override
    public void onDestroy() {
        // Closes the gate first, so a tick already under way sends nothing. shutdownNow then
        // cancels the schedule, the socket is closed only if it is open, and the map is destroyed
        // last before super.
        mIsStartTimer = false;
        clearLayer();
        if (mExecutorService != null) {
            mExecutorService.shutdownNow();
        }
        if (mSocketClient != null && mSocketClient.isOpen()) {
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

    private void initSocketClient() {
        if (mExecutorService == null) {
            // One daemon thread named with TAG; being a daemon, it does not keep the process
            // alive.
            mExecutorService = new ScheduledThreadPoolExecutor(1, new BasicThreadFactory.Builder()
                    .namingPattern(TAG).daemon(true).build());
        }
        try {
            // Uses the RFC 6455 draft; a bad URI or a failure during construction is caught below
            // and leaves mSocketClient null.
            mSocketClient = new WebSocketClient(new URI("wss://indoor.yunweizhi.net/wss/wsgettagpos"), new Draft_6455()) {

                @Override
                public void onOpen(ServerHandshake handShakeData) {

                }

                @Override
                public void onMessage(String msg) {
                    // Runs on the socket's own thread. Only the first tag is used, and only when
                    // its group is the floor on screen; the position (0, 0) is skipped. Bad JSON
                    // or fields are printed, not thrown.
                    if (!TextUtils.isEmpty(msg)) {
                        try {
                            CarPeopleLocationResponse carPeopleLocationResponse = new Gson().fromJson(msg, CarPeopleLocationResponse.class);
                            if (carPeopleLocationResponse != null) {
                                List<CarPeopleLocationResponse.TagsBean> tags = carPeopleLocationResponse.getTags();
                                if (CollectionUtil.notEmpty(tags)) {
                                    CarPeopleLocationResponse.TagsBean tagsBean = tags.get(0);
                                    if (tagsBean != null && mCurGroupId == tagsBean.getGroupId()) {
                                        double posX = tagsBean.getPosX();
                                        double posY = tagsBean.getPosY();
                                        if (posX != 0 || posY != 0) {
                                            // Marker and map calls are posted to the UI thread,
                                            // because this callback is not on it.
                                            mActivity.runOnUiThread(() -> addOrMoveCarPeople(posX, posY));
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
                public void onError(Exception e) {
                    // Errors are only logged; the next tick's sendSocket handles a closed
                    // connection.
                    DebugUtil.log(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onWebsocketPong(WebSocket conn, Framedata f) {
                    super.onWebsocketPong(conn, f);
                }
            };
            // Connects in the background, so init on the UI thread does not wait for the
            // handshake. A failure goes to onError; sendSocket later tries to reconnect.
            mSocketClient.connect();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getSocketRequestStr(List<LocBean> tags) {
        // With a null or empty list the "tags" value is the empty string.
        String tagStr = "";
        if (!CollectionUtil.isEmpty(tags)) {
            tagStr = GsonUtil.getGson().toJson(tags);
        }
        Map<String, String> map = new HashMap<>();
        map.put("mapId", mPosMapId);
        map.put("key", mMapKey);
        // The tags list goes in as a JSON string, so the result has the form {"mapId":…, "key":…,
        // "tags":"[…]"} with the array quoted, not nested. HashMap gives no fixed key order.
        map.put("tags", tagStr);
        Gson gson = new Gson();
        String mapString = gson.toJson(map);
        return mapString;
    }

    private void sendSocket(String jsonString) {
        // Starts a reconnect in the background without blocking the calling thread (the UI thread
        // when driven by the timer), then retries the send; it fails until the handshake is done.
        // Send and reconnect errors are only printed.
        if (mSocketClient == null || mSocketClient.isClosed()) {
            try {
                mSocketClient.reconnect();
                sendSocket(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                // Sent as a text frame on the open connection; exceptions are printed.
                mSocketClient.send(jsonString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void initFloorControllerComponent() {
        mFloorComponent = new FMFloorControllerComponent(mContext);
        // The control lists up to 4 floors at a time, starts in single-floor mode and selects
        // mCurGroupId from the map's floor data.
        mFloorComponent.setMaxItemCount(4);
        mFloorComponent.setOnFMFloorControllerComponentListener(new FMFloorControllerComponent.OnFMFloorControllerComponentListener() {
            /**
             * 楼层切换
             */
            @Override
            public boolean onItemSelected(int index, String name) {
                // A floor change is refused (returns false) while a group-switch animation is
                // running, tracked by beforeGroupChanged and afterGroupChanged. The component
                // passes the picked floor's group id.
                if (mAnimateEnded) {
                    mCurGroupId = index;
                    switchFloor(index);
                    initLayer(index);
                    return true;
                }
                return false;
            }

            /**
             * 单层/多层切换
             */
            @Override
            public void onSwitchFloorMode(View v, FMFloorControllerComponent.FMFloorMode mode) {
                if (mode == FMFloorControllerComponent.FMFloorMode.SINGLE) {
                    setSingleDisplay();
                } else {
                    setMultiDisplay();
                }
            }
        });
        mFloorComponent.setFloorMode(FMFloorControllerComponent.FMFloorMode.SINGLE);
        mFloorComponent.setFloorDataFromFMMapInfo(mMap.getFMMapInfo(), mCurGroupId);

        // Offsets scaled by screen density; at density 3 they come to 15 px from the left and 390
        // px from the top.
        int marginLeft = (int) (5 * FMDevice.getDeviceDensity());
        int marginTop = (int) (130 * FMDevice.getDeviceDensity());
        // 楼层切换添加至地图视图中
        mFMap.addComponent(mFloorComponent, marginLeft, marginTop);
    }
}
