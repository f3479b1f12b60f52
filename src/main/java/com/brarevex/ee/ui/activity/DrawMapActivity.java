/*
 * Lets the user draw a work area as a polygon on one floor of an indoor map and returns the tapped
 * points and floor group id to the calling screen. init reads any saved points, the draw flag and
 * the group id from the intent. initView asks the presenter for map info, whose success callback
 * opens the map, and the map's init callback then builds the layers, sets tap handling, redraws
 * saved points and adds the floor selector. Taps append points and draw red connecting lines; the
 * draw button closes the shape; confirm finishes with result code 101.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMPickMapCoordResult;
import com.norbetor.android.map.FMViewMode;
import com.norbetor.android.map.animator.FMLinearInterpolator;
import com.norbetor.android.map.event.OnFMMapClickListener;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMSwitchGroupListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMImageLayer;
import com.norbetor.android.map.layer.FMLineLayer;
import com.norbetor.android.map.layer.FMPolygonLayer;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMPolygonMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.widget.FMFloorControllerComponent;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IMapInfoView;
import com.brarevex.ee.modle.bean.response.MapInfoResponse;
import com.brarevex.ee.presenter.MapInfoPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;

//地图标点
public class DrawMapActivity extends BaseActivity implements OnFMMapInitListener, IMapInfoView, OnFMMapClickListener, View.OnClickListener, OnFMSwitchGroupListener {
    @ViewInject(id = R.id.f_map)
    private FMMapView fMap;
    /**
     * Obtained from the map view in initMap and stays null until initView runs, which is why
     * onDestroy checks it.
     */
    private FMMap mMap;

    private String mPosMapId;
    private String mFrontMapId;
    private FMPolygonLayer mPolygonLayer;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_draw, needClick = true)
    TextView tv_draw;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    TextView tv_confirm;
    @ViewInject(id = R.id.ll_botton)
    LinearLayout ll_botton;
    private FMImageMarker mImageMarker;
    private FMPolygonMarker mPolygonMarker;
    private FMLineLayer mLineLayer;

    /**
     * init replaces this list with the "map_points" intent extra, which is null when the caller
     * sent none.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

    private MapInfoPresenter mPresenter;

    /**
     * False between beforeGroupChanged and afterGroupChanged; while false, the floor selector
     * refuses to switch floors.
     */
    private boolean mAnimateEnded = true;
    private LoadingDialog loadingDialog;
    private int groupId;
    private FMFloorControllerComponent mFloorComponent;
    /**
     * True once a polygon is closed with the draw button or saved points are loaded; confirm
     * returns the points only when it is true, otherwise an empty list.
     */
    private boolean isDraw;
    /**
     * Intent flag: 1 allows editing, any other value hides the bottom buttons and ignores taps on
     * the map.
     */
    private int draw;

    @Override
    protected void bindMvp() {
        super.bindMvp();
        // The presenter reports back to this activity through onGetMapInfoSuccess or
        // onGetMapInfoError.
        mPresenter = new MapInfoPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        setTitleStr("绘制作业区域");
        loadingDialog = new LoadingDialog(this, -1, null);
        mPoints = (ArrayList<FMMapCoord>) getIntent().getSerializableExtra("map_points");
        draw = getIntent().getIntExtra("draw", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
    }

    @Override
    public void initView() {
        super.initView();
        loadingDialog.show();
        // The map is opened only after this request succeeds, so all layer setup happens in
        // onMapInitSuccess and not here.
        mPresenter.getMapInfo(LoginUtil.getUserInfo().enterpriseId);
        initMap();
    }

    private void initMap() {
        mMap = fMap.getFMMap();
        // Registered before the map is opened so that the init callback reaches this activity.
        mMap.setOnFMMapInitListener(this);
    }

    @Override
    protected void onDestroy() {
        if (mMap != null) {
            mMap.onDestroy();
        }
        super.onDestroy();
    }

    /*
     * 地图初始化回调，加载完成之后回调此函数
     */
    @Override
    public void onMapInitSuccess(String path) {
        mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);
        // A group id of 0 from the intent means none was given, so the floor the map currently
        // focuses is used instead.
        if (groupId == 0) {
            groupId = mMap.getFocusGroupId();
        }


        mMap.getFocusGroupId();
        DebugUtil.log("kl=", "groupId=" + groupId);

        //创建影响图层
        mPolygonLayer = mMap.getFMLayerProxy().getFMPolygonLayer(groupId);
        mImageLayer = mMap.getFMLayerProxy().getFMImageLayer(groupId);

        //地图动画
        FMLinearInterpolator interpolator = new FMLinearInterpolator();
        // Passing this activity as listener makes the switch call beforeGroupChanged and
        // afterGroupChanged.
        mMap.setFocusByGroupIdAnimated(groupId, interpolator, this);


        // When editing with saved points, the saved polygon is shown and taps stay off until
        // cancel; with no saved points, a fresh list is made and each tap adds a point.
        if (draw == 1) {
            if (CollectionUtil.notEmpty(mPoints)) {
                isDraw = true;
                mMap.setOnFMMapClickListener(null);
            } else {
                mPoints = new ArrayList<>();
                mMap.setOnFMMapClickListener(this);
            }

        } else {
            ll_botton.setVisibility(View.GONE);
            mMap.setOnFMMapClickListener(null);
        }
        //创建影响图层
        mLineLayer = mMap.getFMLayerProxy().getFMLineLayer();
        // The line layer holds the preview lines from addLineMarker and is emptied by
        // clearPolygonMarker.
        mMap.addLayer(mLineLayer);

        // Saved points are shown at once as a filled polygon.
        if (!CollectionUtil.isEmpty(mPoints)) {
            addPolygonMarker();
        }

        // 添加楼层控件
        if (mFloorComponent == null) {
            // The floor selector is created only once, even if the map reports init again.
            initFloorControllerComponent();
        }
    }

    @Override
    public boolean onUpgrade(FMMapUpgradeInfo fmMapUpgradeInfo) {
        return false;
    }

    @Override
    public void onMapInitFailure(String s, int i) {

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
    public void onGetMapInfoSuccess(MapInfoResponse.ObjectBean mapInfo) {
        loadingDialog.dismiss();
        mPosMapId = mapInfo.getPosMapId();
        mFrontMapId = mapInfo.getFrontMapId();
        mMap.openMapById(mFrontMapId, true);
    }

    @Override
    public void onGetMapInfoError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_draw_map;
    }

    @Override
    public void onMapClick(float x, float y) {
        // Converts the tapped screen position to a map coordinate; nothing is added when the pick
        // returns null.
        FMPickMapCoordResult result = mMap.pickMapCoord(x, y);
        if (result != null) {
            DebugUtil.log("kl=", "x=" + result.getMapCoord().x + ", y=" + result.getMapCoord().y);
            // The height is fixed at 0.0, so only x and y of the tap are kept.
            FMMapCoord mapCoord = new FMMapCoord(result.getMapCoord().x, result.getMapCoord().y, 0.0);
            mPoints.add(mapCoord);
            // A line needs two points. Each later tap adds a new marker through all points so far
            // on top of the earlier ones; for example, the third tap adds a line through points 1,
            // 2 and 3.
            if (mPoints.size() > 1) {
                addLineMarker();
            }

        }
    }

    /**
     * Draws one red solid flat line through every point in mPoints, set to render above other map
     * content.
     */
    private void addLineMarker() {
        FMLineMarker lineMarker = buildLineMarker(mPoints);
        lineMarker.setLineWidth(0.1f);
        //设置线条颜色
        lineMarker.setLineFillColor(Color.RED);
        // 设置线条形状
        lineMarker.setLineType(FMLineMarker.FMLineType.FMLINE_FULL);
        // 设置线条显示模式
        lineMarker.setLineMode(FMLineMarker.FMLineMode.FMLINE_PLANE);
        // 设置线条平滑度
        lineMarker.setSmoothRatio(0.1f);

        //线条置顶显示
        lineMarker.setDepthMode(FMLineMarker.FMLineDepthMode.FMLINE_DEPTH_ALAWYS_PASS);
        //添加到图层
        mLineLayer.addMarker(lineMarker);
    }

    private void addPolygonMarker() {
        // The polygon is built from the points before onClick appends the closing copy of the
        // first point.
        mPolygonMarker = new FMPolygonMarker(mPoints);
        //设置group id
        mPolygonMarker.setGroupId(groupId);

        mPolygonMarker.setFMPolygonMarkerOffsetMode(FMPolygonMarker.FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE);

        //设置多边形面颜色
        mPolygonMarker.setPolygonColor(Color.RED);

        //设置壳宽度
        mPolygonMarker.setStrokeWidth(0f);
        //设置多边形面透明度
        mPolygonMarker.setPolygonAlpha(0.3f);
        //添加到图层
        mPolygonLayer = mMap.getFMLayerProxy().getFMPolygonLayer(groupId);
        // The layer is fetched again for the current groupId because switchFloor may have changed
        // the floor since onMapInitSuccess.
        mPolygonLayer.addMarker(mPolygonMarker);
    }

    /**
     * Clears all points and removes every marker from both layers; setting mPolygonMarker to null
     * lets the draw button close a new shape.
     */
    private void clearPolygonMarker(){
        mPoints.clear();
        mPolygonMarker = null;
        if (mPolygonLayer != null) {
            mPolygonLayer.removeAll();
        }
        if (mLineLayer != null) {
            mLineLayer.removeAll();
        }
    }

    /**
     * All points go into a single segment on the current floor group.
     */
    private FMLineMarker buildLineMarker(ArrayList<FMMapCoord> points) {
        ArrayList<FMSegment> segments = new ArrayList<>(1);

        FMSegment segment = new FMSegment(groupId, points);
        segments.add(segment);
        FMLineMarker lineMarker = new FMLineMarker(segments);
        // 设置线条宽度
        lineMarker.setLineWidth(0.1f);
        return lineMarker;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Cancel turns taps back on and clears the drawing so the user can start over.
            case R.id.tv_cancel://取消选择
                isDraw = false;
                mMap.setOnFMMapClickListener(this);
                clearPolygonMarker();
                break;
            case R.id.tv_draw://完成绘制
                // The shape is already closed, so a second press does nothing.
                if (mPolygonMarker != null) {
                    break;
                }
                // isDraw is set before the point count is checked, so a later confirm keeps
                // whatever points exist even if closing failed.
                isDraw = true;
                if (CollectionUtil.notEmpty(mPoints)) {
                    // At least three points are needed. With A, B, C and D tapped, polygon ABCD is
                    // added, then A is appended so the line runs A-B-C-D-A.
                    if (mPoints.size() > 2) {
                        //连接
                        addPolygonMarker();
                        mPoints.add(new FMMapCoord(mPoints.get(0).x, mPoints.get(0).y,0));
                        addLineMarker();
                    } else {
                        DebugUtil.toast("至少需要有三个坐标点才能形成围栏！");
                    }
                } else {
                    DebugUtil.toast("请先点击地图绘制！");
                }
                break;
            case R.id.tv_confirm://确认完成
                //判断是闭合多边形还是线段
                if (isDraw){
                    if (CollectionUtil.notEmpty(mPoints)) {
                        // Confirming a finished drawing drops the closing point that "完成绘制"
                        // appended, so the result holds each vertex once. The test compares x
                        // and y.
                        if (mPoints.get(0).x == mPoints.get(mPoints.size() - 1).x
                                && mPoints.get(0).y == mPoints.get(mPoints.size() - 1).y) {
                            mPoints.remove(mPoints.size() - 1);
                        }
                    }
                }else {
                    // Without a closed shape, an empty list is returned, so open tapped lines are
                    // dropped.
                    mPoints.clear();
                }


                Intent intent = new Intent();
                intent.putExtra("map_points", mPoints);
                intent.putExtra("groupId", groupId);
                // The caller receives the points and the floor group under result code 101.
                setResult(101, intent);
                finish();
                break;
        }
    }

    private FMImageLayer mImageLayer;

    void setSingleDisplay() {
        // Single mode shows only the floor that currently has focus.
        int groupId = mMap.getFocusGroupId();
        int[] groupIds = new int[]{groupId};
        mMap.setMultiDisplay(groupIds, 0, this);
    }

    void setMultiDisplay() {
        // Multi mode shows all floor groups and highlights the one picked in the floor selector;
        // if no group matches, index 0 is highlighted.
        int[] groupIds = mMap.getMapGroupIds();
        FMFloorControllerComponent.FloorData fd = mFloorComponent
                .getFloorData(mFloorComponent.getSelectedPosition());
        int highlightIndex = 0;
        for (int i = 0; i < groupIds.length; i++) {
            if (groupIds[i] == fd.getGroupId()) {
                highlightIndex = i;
                break;
            }
        }
        mMap.setMultiDisplay(groupIds, highlightIndex, this);
    }



    void switchFloor(int toGroupId) {
        // Updating groupId makes later polygons and line segments use the new floor.
        groupId = toGroupId;
        FMLinearInterpolator interpolator = new FMLinearInterpolator();
        mMap.setFocusByGroupIdAnimated(groupId, interpolator, this);
    }

    private void initFloorControllerComponent() {
        mFloorComponent = new FMFloorControllerComponent(this);
        mFloorComponent.setMaxItemCount(4);
        mFloorComponent
                .setOnFMFloorControllerComponentListener(new FMFloorControllerComponent.OnFMFloorControllerComponentListener() {

                    @Override
                    public void onSwitchFloorMode(View v, FMFloorControllerComponent.FMFloorMode floorMode) {
                        if (floorMode == FMFloorControllerComponent.FMFloorMode.SINGLE) {
                            setSingleDisplay();
                        } else {
                            setMultiDisplay();

                        }
                    }

                    @Override
                    public boolean onItemSelected(int index, String name) {
                        // A selection made while a floor animation is still running is refused.
                        if (!mAnimateEnded) {
                            return false;
                        }

                        // The selector's reported index is passed on as the target group id.
                        switchFloor(index);
                        return true;
                    }
                });

        // The selector starts in single mode with the current groupId selected.
        mFloorComponent.setFloorMode(FMFloorControllerComponent.FMFloorMode.SINGLE);
        mFloorComponent.setFloorDataFromFMMapInfo(mMap.getFMMapInfo(), groupId);

        // 该方位指楼层控件停靠位置，相对于地图显示区域
        int offsetX = (int) (5 * FMDevice.getDeviceDensity());
        int offsetY = (int) (130 * FMDevice.getDeviceDensity());
        fMap.addComponent(mFloorComponent, offsetX, offsetY);
    }
}
