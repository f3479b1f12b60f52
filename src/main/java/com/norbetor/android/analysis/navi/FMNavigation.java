/*
 * Plans a route with an FMNaviAnalyser loaded from the current map's file, then draws it on the
 * FMMap: an image marker for each endpoint on that floor's image layer, and one line marker for
 * the whole route on the line layer. The usual order is to set the start and end points, call
 * analyseRoute, optionally set marker and line options, then call drawNaviLine. The analyser's
 * per-floor results feed the line segments, the per-floor point lists, and the guidance lookup,
 * which matches a position to the nearest description segment and adds up the remaining distance.
 * Camera moves and animations are posted to a main-thread Handler. clear removes the drawn markers
 * and release cancels pending posts and frees the analyser. If the analyser failed to load, most
 * queries log and return an empty, zero, null or -1 result.
 */
package com.norbetor.android.analysis.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMImageLayer;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 导航分析类，提供导航功能辅助接口，如地图移动、点标记绘制、线标记绘制等
 *
 */
public class FMNavigation {
    /**
     * Map used for every layer lookup and camera call; clear also locks on it.
     */
    protected FMMap mMap;
    //导航过程监听
    protected OnFMNavigationListener mOnNavigationListener;
    //点标记对象
    protected FMImageMarker mStartMarker, mEndMarker;

    protected FMNavigation(FMMap map) {
        mMap = map;
        try {
            // If this throws, mNaviAnalyser stays null, and the null checks elsewhere in the class
            // turn most calls into logged no-ops.
            mNaviAnalyser = FMNaviAnalyser.initByPath(map.getCurrentMapPath());
        } catch (Exception e) {
            FMLog.le("FMNavigation 初始化失败",
                    "请检查地图文件是否存在或前往地图编辑器查看路网数据是否正确");
        }

    }

    //导航路线的起点
    protected FMGeoCoord startPoint;
    //导航路线的终点
    protected FMGeoCoord endPoint;

    /**
     * One line marker covers every floor of the route; drawNaviLine treats a non-zero native
     * handle as meaning it is already on the line layer.
     */
    protected FMNaviLineMarker mLineMarker;

    /**
     * 线选项
     */
    protected FMLineOption mLineOption = new FMLineOption();

    /**
     * Builds a line marker from two styles: the base style always comes from mLineOption, and the
     * navi* setters style the travelled part, as described for setNaviAcrossLineOption.
     */
    private FMNaviLineMarker createLineMarker(ArrayList<FMSegment> segments) {
        FMNaviLineMarker lineMarker = new FMNaviLineMarker(segments);
        lineMarker.setLineFillColor(mLineOption.getLineFillColor());
        lineMarker.setLineMode(mLineOption.getLineMode());
        lineMarker.setLineType(mLineOption.getLineType());
        lineMarker.setLineWidth(mLineOption.getLineWidth());
        lineMarker.setDepthMode(mLineOption.getDepthMode());
        lineMarker.setSmoothRatio(mLineOption.getSmoothRatio());
        // With no across-line option, the travelled part reuses the base line's width, mode, type,
        // depth and texture, but is filled grey (0xff888888) so it stands apart from the rest.
        if (mNaviAcrossLineOption == null) {
            lineMarker.setNaviLineFillColor(0xff888888);
            lineMarker.setNaviLineWidth(mLineOption.getLineWidth());
            lineMarker.setNaviDepthMode(mLineOption.getDepthMode());
            lineMarker.setNaviLineMode(mLineOption.getLineMode());
            lineMarker.setNaviLineType(mLineOption.getLineType());
            lineMarker.setNaviDepthMode(mLineOption.getDepthMode());
            // 纹理来源：0 SD卡，1 assets，2 资源id
            switch (mLineOption.getTextureSourceType()) {
                case 1:
                    lineMarker.setNaviTextureImageFromAssets(mLineOption.getTextureImagePath());
                    break;
                case 0:
                    lineMarker.setNaviTextureImageFromSdcard(mLineOption.getTextureImagePath());
                    break;
                case 2:
                    // For source type 2 the texture path holds a resource id as decimal text; a
                    // non-numeric path makes parseInt throw NumberFormatException out of this
                    // method.
                    lineMarker.setNaviTextureImageFromRes(Integer.parseInt(mLineOption.getTextureImagePath()));
                    break;
            }
        } else {
            lineMarker.setNaviLineWidth(mNaviAcrossLineOption.getLineWidth());
            lineMarker.setNaviDepthMode(mNaviAcrossLineOption.getDepthMode());
            lineMarker.setNaviLineFillColor(mNaviAcrossLineOption.getLineFillColor());
            lineMarker.setNaviLineMode(mNaviAcrossLineOption.getLineMode());
            lineMarker.setNaviLineType(mNaviAcrossLineOption.getLineType());
            lineMarker.setNaviDepthMode(mNaviAcrossLineOption.getDepthMode());
            switch (mNaviAcrossLineOption.getTextureSourceType()) {
                case 1:
                    lineMarker.setNaviTextureImageFromAssets(mNaviAcrossLineOption.getTextureImagePath());
                    break;
                case 0:
                    lineMarker.setNaviTextureImageFromSdcard(mNaviAcrossLineOption.getTextureImagePath());
                    break;
                case 2:
                    lineMarker.setNaviTextureImageFromRes(Integer.parseInt(mNaviAcrossLineOption.getTextureImagePath()));
                    break;
            }
        }
        // The base texture always follows mLineOption, even when an across-line option is set; a
        // source type other than 0, 1 or 2 leaves the texture unset.
        switch (mLineOption.getTextureSourceType()) {
            case 1:
                lineMarker.setTextureImageFromAssets(mLineOption.getTextureImagePath());
                break;
            case 0:
                lineMarker.setTextureImageFromSdcard(mLineOption.getTextureImagePath());
                break;
            case 2:
                lineMarker.setTextureImageFromRes(Integer.parseInt(mLineOption.getTextureImagePath()));
                break;
        }
        return lineMarker;
    }

    /**
     * 根据线标记添加以及修改操作
     */
    public synchronized void drawNaviLine() {
        // Returns silently with no log; buildRouteSegments depends on this analyser check being
        // done first.
        if (mLineOption == null || mNaviAnalyser == null) {
            return;
        }
        // Once the marker is live, only its segments are replaced, so styling changes made through
        // setLineOption after the first draw are not applied until clear drops the marker and a
        // new one is built.
        if (mLineMarker != null && mLineMarker.getHandle() != 0) {
            mMap.getFMLayerProxy().getFMLineLayer().updateLine(mLineMarker, buildRouteSegments());
        } else {
            // Runs on the first draw, and again after clear, because clear sets mLineMarker to
            // null.
            mLineMarker = createLineMarker(buildRouteSegments());
            //将标记渲染
            mMap.getFMLayerProxy().getFMLineLayer().addMarker(mLineMarker);
        }
    }

    /**
     * 获取指定楼层上的导航点集合
     */
    protected ArrayList<ArrayList<FMMapCoord>> getNaviPointsByGroupId(int groupId) {
        // Keeps only the results on the given floor with at least two points, since one point
        // cannot form a segment. The analyser's own lists are added, not copies.
        ArrayList<FMNaviResult> naviResults = new ArrayList<>();
        ArrayList<ArrayList<FMMapCoord>> pointMapCoords = new ArrayList<>();
        if (mNaviAnalyser != null) {
            naviResults = mNaviAnalyser.getNaviResults();
        } else {
            FMLog.le("getNaviPointsByGroupId 错误", "FMNavigation 初始化失败，错误原因请查看log");
            return pointMapCoords;
        }
        for (int i = 0; i < naviResults.size(); i++) {
            FMNaviResult routine = naviResults.get(i);
            // Example: results on floors 1, 2, 1 with 5, 4 and 1 points give, for groupId 1, just
            // the first list.
            if (groupId == routine.getGroupId() && routine.getPointList().size() >= 2) {
                pointMapCoords.add(routine.getPointList());
            }
        }
        return pointMapCoords;
    }

    /**
     * setBitmap is reached by reflection because it is declared on FMImageMarker and is not called
     * directly here. If any step throws, the remaining settings are skipped and the method returns
     * normally.
     */
    private void applyMarkerOption(FMImageMarker marker, FMPointOption option) {
        try {
            Class<?> classType = FMImageMarker.class;
            Method setBitmapMethod = classType.getDeclaredMethod("setBitmap", Bitmap.class);
            setBitmapMethod.setAccessible(true);
            setBitmapMethod.invoke(marker, option.getBitmap());
            marker.setMarkerWidth(option.getWidth());
            marker.setMarkerHeight(option.getHeight());
            marker.setFMImageMarkerOffsetMode(option.getFMImageMarkerOffsetMode());
            marker.setAlwaysShow(option.isAlwaysShow());
            // The custom height offset is applied only when the offset mode's value is 2; for
            // other modes the option's height is ignored.
            if (option.getFMImageMarkerOffsetMode().getValue() == 2) {
                marker.setCustomOffsetHeight(option.getCustomHeightOffset());
            }
            marker.setAnchorMode(option.getAnchorMode());
            marker.setRenderMode(option.getRenderMode());
        } catch (Exception e) {
        }
    }

    //动画播放移动,移动相对较平滑
    protected void animateZoomAndMove(final float zoom, final FMMapCoord coord1, final FMMapCoord coord2,
                                      final OnFMAnimationEvent event) {
        // If either coordinate is null nothing is posted. The animation runs later on the main
        // looper, not on the calling thread.
        if (coord1 != null && coord2 != null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMap.animateZoomAndMove(zoom, coord1, coord2, event);
                }
            });
        }
    }

    //动画播放缩放
    protected void animateZoomLevel(final float zoomLevel, final OnFMAnimationEvent event) {
        // Posted like the other camera changes, so release can cancel it if it has not run yet.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mMap.animateZoomLevel(zoomLevel, event);
            }
        });
    }

    /**
     * 销毁数据
     */
    public void clear() {
        // Holds the map lock while markers are removed, so these layer changes do not interleave
        // with other code that synchronizes on the same map.
        synchronized (mMap) {
            FMLog.li("FMNavigation-clear-0");
            if (mStartMarker != null) {
                // Each marker is removed from the image layer of its own floor, because
                // getOrCreateImageMarker put it on that floor's layer.
                FMImageLayer imageLayer = mMap.getFMLayerProxy().getFMImageLayer(mStartMarker.getGroupId());
                if (imageLayer != null) {
                    imageLayer.removeMarker(mStartMarker);
                }
                mStartMarker = null;
            }
            if (mEndMarker != null) {
                FMImageLayer imageLayer = mMap.getFMLayerProxy().getFMImageLayer(mEndMarker.getGroupId());
                if (imageLayer != null) {
                    imageLayer.removeMarker(mEndMarker);
                }
                mEndMarker = null;
            }

            //线材质层移除对应的路线
            if (mMap.getFMLayerProxy().getFMLineLayer() != null) {
                if (mLineMarker != null) {
                    mMap.getFMLayerProxy().getFMLineLayer().removeMarker(mLineMarker);
                }
            }
            // The line marker is set to null even when there is no line layer, so the next
            // drawNaviLine builds and adds a new one.
            mLineMarker = null;
            FMLog.li("FMNavigation-clear-1");
        }
    }


    /**
     * Filled only by start(), which copies the map's zoom level and tilt angle into these two
     * fields.
     */
    protected float mOriginZoomLevel;
    protected float mOriginTiltAngle;

    protected void start() {
        mOriginZoomLevel = mMap.getZoomLevel();
        mOriginTiltAngle = mMap.getTiltAngle();
    }

    //路径规划分析器
    protected FMNaviAnalyser mNaviAnalyser;

    /**
     * 多点导航描述位置格式化输出
     *
     * @return 按楼层分段的导航点集合
     */
    public ArrayList<ArrayList<FMMapCoord>> getNaviPoints() {
        // Returns a shallow copy of each multi-point result list, so callers can change the list
        // without changing the analyser's list.
        ArrayList<ArrayList<FMMapCoord>> segments = new ArrayList<>();
        ArrayList<FMNaviResult> routines = new ArrayList<>();
        if (mNaviAnalyser != null) {
            routines = mNaviAnalyser.getNaviResults();
        } else {
            FMLog.le("getNaviPoints 错误", "FMNavigation 初始化失败，错误原因请查看log");
            return segments;
        }
        if (routines == null || routines.size() == 0) {
            return segments;
        }
        // Rebuilt on each call so that groupIdList.get(k) is the floor of the returned list k; a
        // result with one or no points is skipped in both lists.
        groupIdList = new ArrayList<>();
        for (int i = 0; i < routines.size(); i++) {
            ArrayList<FMMapCoord> points = routines.get(i).getPointList();
            if (points.size() > 1) {
                segments.add((ArrayList<FMMapCoord>) points.clone());
                groupIdList.add(routines.get(i).getGroupId());
            }
        }
        return segments;
    }

    protected ArrayList<Integer> groupIdList;

    protected FMNaviOption mNaviOption = new FMNaviOption();

    /**
     * Bound to the main looper, so every Runnable posted here changes the map on the UI thread,
     * whatever thread made the request.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * mNaviAcrossChange is set only by setNaviAcrossChange. mNaviDatas and mNaviDescs are reset to
     * null by each analyseRoute, and mNaviDescs caches the descriptions for getNaviDescription.
     */
    protected boolean mNaviAcrossChange = true;
    protected ArrayList<FMNaviDescriptionData> mNaviDatas;
    protected FMLineOption mNaviAcrossLineOption = null;
    protected ArrayList<String> mNaviDescs;

    /**
     * Returns null when coord is null, so the caller's marker field is then null. An image id of
     * -1 means the option's bitmap is used, and any other value means the image resource id.
     */
    private FMImageMarker getOrCreateImageMarker(FMImageMarker marker, FMPointOption option, FMGeoCoord coord) {
        if (coord == null) {
            return null;
        }
        if (marker == null) {
            // A new marker is styled before it is added to its floor's layer; a missing layer
            // leaves it unattached but still returned.
            if (option.getImageId() == -1) {
                marker = new FMImageMarker(coord.getCoord(), option.getBitmap());
            } else {
                marker = new FMImageMarker(coord.getCoord(), option.getImageId());
            }
            applyMarkerOption(marker, option);
            FMImageLayer imageLayer = mMap.getFMLayerProxy().getFMImageLayer(coord.getGroupId());
            if (imageLayer != null) {
                imageLayer.addMarker(marker);
            } else {
                FMLog.le("FMNavigation getOrCreateImageMarker ERROR", "检查地图是否包含起终点楼层");
            }
        } else {
            // When the floor is unchanged, the marker is moved in place. On a floor change, it is
            // removed from its old floor's layer and a new marker is created on the new floor's
            // layer. The options are applied to the old instance and again to the new one.
            int groupId = marker.getGroupId();
            int groupIdCoord = coord.getGroupId();
            applyMarkerOption(marker, option);
            if (groupId == groupIdCoord) {
                marker.updatePosition(coord.getCoord());
            } else {
                // The old layer is looked up from the marker's own group id, because the marker is
                // still on its previous floor at this point.
                FMImageLayer imageLayer = mMap.getFMLayerProxy().getFMImageLayer(marker.getGroupId());
                if (imageLayer != null) {
                    imageLayer.removeMarker(marker);
                }
                if (option.getImageId() == -1) {
                    marker = new FMImageMarker(coord.getCoord(), option.getBitmap());
                } else {
                    marker = new FMImageMarker(coord.getCoord(), option.getImageId());
                }
                applyMarkerOption(marker, option);
                imageLayer = mMap.getFMLayerProxy().getFMImageLayer(coord.getGroupId());
                if (imageLayer != null) {
                    imageLayer.addMarker(marker);
                } else {
                    FMLog.le("FMNavigation getOrCreateImageMarker ERROR", "检查地图是否包含起终点楼层");
                }
            }
        }
        return marker;
    }

    /**
     * 创建用于起终点规划的信息
     *
     * @return 返回诱导信息
     */
    protected FMNavigationInfo createNavigationInfo(FMGeoCoord validCoord, FMGeoCoord mapCoord, float angle) {
        // Returns null when there is no position. Only FMActualNavigation instances snap the
        // position onto the route; any other instance uses the raw position with zero offset.
        if (mapCoord == null) {
            return null;
        }
        if (this instanceof FMActualNavigation) {
            if (validCoord == null) {
                return null;
            }
            // This picks the route polyline nearest to the position on its floor. With no polyline
            // on that floor the method returns null.
            ArrayList<FMMapCoord> pntArray = getRoutePointsByCoord(mapCoord);
            if (pntArray.size() > 0) {
                // The result array is read by index: [0] is the offset distance, and [2] and [3]
                // are the snapped x and y on the route; [1] is not read here.
                double[] result = mNaviAnalyser.naviConstraint(
                        mapCoord.getGroupId(), pntArray, validCoord.getCoord(), mapCoord.getCoord());
                double offset = result[0];
                double positionX = result[2];
                double positionY = result[3];
                FMMapCoord nPos = new FMMapCoord(positionX, positionY);
                FMGeoCoord naviPos = new FMGeoCoord(mapCoord.getGroupId(), nPos);
                return buildNavigationInfo(mapCoord, naviPos, (float) offset, angle);
            }
            return null;
        } else {
            // Here the real and displayed positions are the same coordinate, so the guidance is
            // computed from the unsnapped point.
            return buildNavigationInfo(mapCoord, mapCoord, 0f, angle);
        }
    }

    /**
     * 移动视图跟随移动
     *
     * @param coord 要移动到的坐标
     * @param angle 要旋转的角度
     */
    protected void controlMapView(FMGeoCoord coord, float angle) {
        // A null coordinate only skips the move; rotation and tilt below are still applied.
        if ((coord) != null) {
            // 需要跟随移动规划点
            if (mNaviOption.isFollowPosition()) {
                setMapCenter(coord.getCoord());
            }
        } else {
            FMLog.lw("navi coord error", "navi coord is null, can`t move map to coord");
        }
        // 需要跟随旋转
        if (mNaviOption.isFollowAngle()) {
            // setRotateAngle and setTiltAngle are called on the current thread, unlike
            // setMapCenter, which posts to the handler.
            setRotateAngle(angle);
        }
        // 设置地图倾角
        if (mNaviOption.getTiltAngle() > 0) {
            // A tilt of 0 or less leaves the map's current tilt as it is.
            mMap.setTiltAngle((float) mNaviOption.getTiltAngle());
        }

    }

    /**
     * 获取路线点集合
     *
     * @param geoCoord
     */
    private ArrayList<FMMapCoord> getRoutePointsByCoord(FMGeoCoord geoCoord) {
        // Chooses, among the route polylines on the coordinate's floor, the one with a segment
        // nearest to the coordinate.
        ArrayList<ArrayList<FMMapCoord>> naviPoints = getNaviPointsByGroupId(geoCoord.getGroupId());
        ArrayList<FMMapCoord> validNaviPoints = new ArrayList<>();
        if (naviPoints.size() > 0) {
            int pathIndex = 0;
            int pathSize = naviPoints.size();
            // With a single polyline, index 0 is used without measuring anything.
            if (pathSize > 1) {
                double minDis = Double.MAX_VALUE;
                for (int i = 0; i < pathSize; i++) {
                    ArrayList<FMMapCoord> currPointList = naviPoints.get(i);
                    int lineSize = currPointList.size();
                    for (int j = 0; j < lineSize - 1; j++) {
                        FMMapCoord endCoord = currPointList.get(j);
                        FMMapCoord nextCoord = currPointList.get(j + 1);
                        double dis = PointSegmentDistance.distance(endCoord, nextCoord, geoCoord.getCoord());
                        // The break ends only the inner loop. Because minDis is then 0 and the
                        // test below is strictly less-than, no later polyline can take over, so
                        // the first polyline the point lies exactly on wins.
                        if (dis == 0) {
                            pathIndex = i;
                            minDis = 0;
                            break;
                        }
                        // Example: if the closest segments of polylines 0 and 1 are 3.0 and 1.5
                        // away, pathIndex ends as 1.
                        if (dis < minDis) {
                            minDis = dis;
                            pathIndex = i;
                        }
                    }
                }
            }
            // Returns the analyser's list itself, not a copy; it is empty only when the floor has
            // no route points.
            validNaviPoints = naviPoints.get(pathIndex);
        } else {
            FMLog.le("FMNavigation", "thought coord not find points");
        }
        return validNaviPoints;
    }

    /**
     * Set设置点的属性
     *
     * @param coord 点的坐标
     * @param pos   点的位置
     * @param angle 点的角度
     */
    private FMNavigationInfo buildNavigationInfo(FMGeoCoord coord, FMGeoCoord pos, float offset, float angle) {
        // Both the guidance index and the remaining distance are computed from pos, the snapped
        // position, not the real coordinate.
        FMNavigationInfo navigationInfo = new FMNavigationInfo();
        navigationInfo.setRealPosition(coord);
        navigationInfo.setPosition(pos);
        navigationInfo.setAngle(angle);
        navigationInfo.setOffsetDistance(offset);
        // 获取导航路线索引号
        int index = getNaviDescriptionIndex(pos);
        // -1 only comes back when there is no description data at all.
        if (index == -1) {
            return null;
        }
        // 获取导航列表
        ArrayList<FMNaviDescriptionData> naviDatas = getNaviDescriptionData();
        if (naviDatas == null || naviDatas.size() == 0) {
            return null;
        }
        // 设置诱导信息
        FMNaviDescriptionData data = naviDatas.get(index);
        navigationInfo.setDescData(data);
        // This reads the analyser directly, not the mNaviDescs cache. If the text list is shorter
        // than the index, the text is an empty string.
        ArrayList<String> naviDescription = mNaviAnalyser.getNaviDescription();
        String naviText = "";
        if (naviDescription != null && !naviDescription.isEmpty() && index < naviDescription.size()) {
            naviText = naviDescription.get(index);
        }
        navigationInfo.setNaviText(naviText);

        // Both the index and the list come from the same getNaviDescriptionData call path, so
        // index is within naviDatas.
        int remainDistance = getRemainDistance(index, pos, naviDatas);
        navigationInfo.setSurplusDistance(remainDistance);
        return navigationInfo;
    }

    /**
     * 诱导剩余距离
     *
     * @param index
     * @param coord
     * @return int
     */
    private int getRemainDistance(int index, FMGeoCoord coord, ArrayList<FMNaviDescriptionData> naviDatas) {
        // Adds the lengths of every description after the current one, plus the straight-line
        // distance from the coordinate to the end of the current one. Example: lengths 10, 20, 30
        // and 40, index 1, and the coordinate 5 from that segment's end give 30 + 40 + 5 = 75.
        FMNaviDescriptionData data = naviDatas.get(index);
        double remainDistance = 0.0;
        for (int i = index + 1; i < naviDatas.size(); i++) {
            remainDistance += naviDatas.get(i).length;
        }
        // The sum is truncated toward zero by the int cast, so 75.9 becomes 75.
        return (int) (remainDistance + FMMath.length(coord.getCoord(), data.getEndCoord()));
    }

    /**
     * 获取导航路线索引号
     *
     * @param coord
     */
    private int getNaviDescriptionIndex(FMGeoCoord coord) {
        // Only description segments that start on the coordinate's floor are compared, using
        // point-to-segment distance.
        ArrayList<FMNaviDescriptionData> naviDatas = getNaviDescriptionData();
        if (naviDatas == null || naviDatas.size() == 0) {
            return -1;
        }
        int len = naviDatas.size();
        int index = 0;
        double min = Double.MAX_VALUE;
        for (int i = 0; i < len; i++) {
            FMNaviDescriptionData data = naviDatas.get(i);
            // If no segment starts on that floor, index stays at 0, so the first description is
            // returned, not -1.
            if (coord.getGroupId() == data.getStartGroupId()) {
                double dis = PointSegmentDistance.distance(data.getStartCoord(), data.getEndCoord(), coord.getCoord());
                if (dis == 0) {
                    return i;
                } else {
                    if (dis < min) {
                        min = dis;
                        index = i;
                    }
                }
            }
        }

        // Returns the nearest segment; the earliest one wins a tie because the comparison is
        // strict.
        return index;
    }

    /**
     * 获取导航描述数据集合
     *
     * @return 返回导航描述数据集合
     */
    public ArrayList<FMNaviDescriptionData> getNaviDescriptionData() {
        // Without an analyser this returns a new empty list, which buildNavigationInfo treats as
        // having no guidance.
        if (mNaviAnalyser == null) {
            FMLog.le("getNaviDescriptionData 错误", "FMNavigation 初始化失败，错误原因请查看log");
            return new ArrayList<>();
        }
        return mNaviAnalyser.getNaviDescriptionData();
    }

    /**
     * 获取导航描述集合
     *
     * @return 返回导航描述集合
     */
    public ArrayList<String> getNaviDescription() {
        if (mNaviAnalyser == null) {
            FMLog.le("getNaviDescription 错误", "FMNavigation 初始化失败，错误原因请查看log");
            return new ArrayList<>();
        }
        // The list is fetched once and reused until analyseRoute sets mNaviDescs to null again.
        if (mNaviDescs == null) {
            mNaviDescs = mNaviAnalyser.getNaviDescription();
        }
        return mNaviDescs;
    }

    /**
     * 设置地图到规划点的中心位置
     *
     * @param coord FMMapCoord 地图位置
     */
    protected void setMapCenter(final FMMapCoord coord) {
        // The map is recentred only when it is farther from the target than the option's
        // threshold, which avoids posting a move for every small position update.
        double disMeter = FMMath.length(mMap.getMapCenter(), coord);
        if (disMeter > mNaviOption.getNeedMoveToCenterMaxDistance()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mMap.moveToCenter(coord, true);
                }
            });
        }
    }

    //控制规划路线在休息及恢复过程中的移动效果
    public void pause() {
    }

    public void resume() {
    }

    //控制规划路线在休息及停止过程中的移动效果
    public void stop() {
    }

    //设置规划路线的方向
    protected void setRotateAngle(float angle) {
        // Skips changes of 2 degrees or less: from 90, a target of 91.5 is ignored and 93 is
        // applied. The difference is not wrapped, so 359 and 1 count as 358 apart.
        if ((Math.abs(mMap.getRotateAngle() - angle)) > 2.0f) {
            mMap.setRotateAngle(angle);
        }
    }

    /**
     * 设置起点坐标
     *
     * @param coord 起点坐标
     */
    public void setStartPoint(FMGeoCoord coord) {
        startPoint = coord;
    }

    /**
     * 设置终点坐标
     *
     * @param coord 终点坐标
     */
    public void setEndPoint(FMGeoCoord coord) {
        endPoint = coord;
    }

    /**
     * 分析最佳路线
     */
    public int analyseRoute(FMRouteSetting setting) {
        // Returns 0 without touching the analyser when either endpoint or its coordinate is
        // missing.
        if ((startPoint == null || startPoint.getCoord() == null)
                || (endPoint == null || endPoint.getCoord() == null)) {
            return 0;
        }
        // The cached data and descriptions are cleared before the new analysis, so later reads
        // come from the new result.
        mNaviDatas = null;
        mNaviDescs = null;
        if (mNaviAnalyser != null) {
            // The analyser's return value is passed through as is; -1 below marks a missing
            // analyser.
            return mNaviAnalyser.analyzeNavi(startPoint.getGroupId(), startPoint.getCoord(), endPoint.getGroupId(),
                    endPoint.getCoord(), setting);
        } else {
            return -1;
        }
    }

    /**
     * 分析最佳路线
     */
    public int analyseRoute(ArrayList<FMNaviResult> datas, FMPointOption startOption, FMPointOption endOption) {
        // The start is taken as the first point of the first result, and the end as the last point
        // of the last result.
        if (datas == null) {
            return 0;
        }
        // The endpoints are set before the options, because the marker helpers read startPoint and
        // endPoint to place the markers.
        setStartPoint(new FMGeoCoord(datas.get(0).getGroupId(), datas.get(0).getPointList().get(0)));
        setEndPoint(new FMGeoCoord(datas.get(datas.size() - 1).getGroupId(),
                datas.get(datas.size() - 1).getPointList().get(datas.get(datas.size() - 1).getPointList().size() - 1)));
        //设置起点属性
        setStartOption(startOption);
        //设置终点的属性
        setEndOption(endOption);
        //清空已经存在的缓存
        mNaviDatas = null;
        //清空已经存在的缓存
        mNaviDescs = null;
        //获取规划类
        FMNaviAnalyser mNaviAnalyser = FMNavigation.this.mNaviAnalyser;
        // This uses a local copy of the field; the supplied results are handed to the analyser as
        // they are, with no search.
        if (mNaviAnalyser != null) {
            //分析规划
            return mNaviAnalyser.analyzeNavi(datas);
        } else {
            return -1;
        }
    }

    /**
     * 获取同一层间的最短路径规划的经过点集
     *
     * @return 分析点集
     */
    public ArrayList<FMNaviResult> getNaviResult() {
        if (mNaviAnalyser != null) {
            return mNaviAnalyser.getNaviResults();
        } else {
            FMLog.le("getNaviResult 错误", "FMNavigation 初始化失败，错误原因请查看log");
            return null;
        }
    }

    /**
     * 获取导航经过的楼层id，相邻重复的只保留一个
     *
     * @return 楼层id集合
     */
    public int[] getNaviGroupIds() {
        // Example: floors [1, 1, 2, 2, 1] become [1, 2, 1]. Only neighbouring repeats are merged,
        // so a floor that is visited again appears again.
        int[] Ids = new int[0];
        if (mNaviAnalyser != null) {
            int[] naviGroup = mNaviAnalyser.getNaviGroupIds();
            List<Integer> list = new ArrayList<>();
            list.add(naviGroup[0]);
            // Starts at 1 because the first floor was already added, and each later one is kept
            // only if it differs from the one before it.
            for (int i = 1; i < naviGroup.length; ++i) {
                if (naviGroup[i] != naviGroup[i - 1]) {
                    list.add(naviGroup[i]);
                }
            }
            Ids = new int[list.size()];
            for (int i = 0; i < Ids.length; ++i) {
                Ids[i] = list.get(i);
            }
        } else {
            FMLog.le("getNaviGroupIds 错误", "FMNavigation 初始化失败，错误原因请查看log");
            return Ids;
        }
        return Ids;
    }

    /**
     * 释放所有资源
     */
    public void release() {
        FMLog.li("FMNavigation-release-0");
        // Drops every pending posted move and animation so none of them runs against the map after
        // release.
        mHandler.removeCallbacksAndMessages(null);
        // 释放导航分析器
        if (mNaviAnalyser != null) {
            mNaviAnalyser.release();
        } else {
            FMLog.le("FMNavigation release 错误", "FMNavigation 初始化失败，错误原因请查看log");
        }
        FMLog.li("FMNavigation-release-1");
    }

    /**
     * 设置导航线标记图层起点图片选项
     *
     * @param option FMPointOption
     */
    public void setStartOption(FMPointOption option) {
        // Needs setStartPoint first; with startPoint null the helper returns null and mStartMarker
        // becomes null.
        mStartMarker = getOrCreateImageMarker(mStartMarker, option, startPoint);
    }

    /**
     * 设置导航线标记图层终点图片选项
     *
     * @param option FMPointOption
     */
    public void setEndOption(FMPointOption option) {
        // As for the start marker, endPoint must be set first or mEndMarker becomes null.
        mEndMarker = getOrCreateImageMarker(mEndMarker, option, endPoint);
    }

    /**
     * 设置导航线标记图层线条选项
     *
     * @param option FMLineOption
     */
    public void setLineOption(FMLineOption option) {
        mLineOption = option;
    }

    /**
     * 设置导航经过部分的线条样式
     *
     * @param option FMLineOption
     */
    public void setNaviAcrossLineOption(FMLineOption option) {
        // Read only when createLineMarker builds a new marker; null brings back the grey
        // travelled-line style.
        mNaviAcrossLineOption = option;
    }

    /**
     * 设置导航过程监听
     *
     * @param listener OnFMNavigationListener对象
     */
    public void setOnNavigationListener(OnFMNavigationListener listener) {
        this.mOnNavigationListener = listener;
    }

    /**
     * 获取导航过程中相关参数
     *
     * @return FMNaviOption
     */
    public synchronized FMNaviOption getNaviOption() {
        return mNaviOption;
    }

    /**
     * 设置导航过程中相关参数
     *
     * @param option FMNaviOption
     */
    public synchronized void setNaviOption(FMNaviOption option) {
        mNaviOption = option;
    }

    /**
     * 获取路径分析数据长度及距离
     */
    public double getSceneRouteLength() {
        if (mNaviAnalyser != null) {
            return mNaviAnalyser.getSceneRouteLength();
        } else {
            FMLog.le("getSceneRouteLength 错误", "FMNavigation 初始化失败，错误原因请查看log");
            return 0.0;
        }
    }

    /**
     * 分析路线
     *
     * @param roadType 导航路线模式
     * @see FMNaviAnalyser.FMNaviModule
     */
    public int analyseRoute(FMNaviAnalyser.FMNaviModule roadType) {
        // Same flow as the FMRouteSetting version, but the route mode is passed to the analyser
        // instead.
        if ((startPoint == null || startPoint.getCoord() == null)
                || (endPoint == null || endPoint.getCoord() == null)) {
            return 0;
        }
        mNaviDatas = null;
        mNaviDescs = null;
        if (mNaviAnalyser != null) {
            return mNaviAnalyser.analyzeNavi(startPoint.getGroupId(), startPoint.getCoord(), endPoint.getGroupId(),
                    endPoint.getCoord(), roadType);
        } else {
            return -1;
        }
    }

    /**
     * 设置是否导航跨楼层变化
     */
    public void setNaviAcrossChange(boolean change) {
        mNaviAcrossChange = change;
    }

    /**
     * 设置导航语言显示
     *
     * @param language CH：中文，EN:英文
     * @return true ：设置成功 否则 ：设置失败
     */
    public boolean setNaviLanguage(Context context, String language) {
        // The check ignores case, but the original string is passed on, so "en" passes here and
        // "en" reaches the analyser.
        String l = language.toUpperCase();
        if (l.equals("CH") || l.equals("EN")) {
            if (mNaviAnalyser != null) {
                return mNaviAnalyser.setNaviLanguage(context, language);
            } else {
                FMLog.le("setNaviLanguage 错误", "FMNavigation 初始化失败，错误原因请查看log");
                return false;
            }
        } else {
            FMLog.le("FMNavigation setNaviLanguage ERROR", "language must equals "
                    + "'CH' or 'EN'");
            return false;
        }
    }

    private ArrayList<FMSegment> buildRouteSegments() {
        // Makes one FMSegment per result with its floor id. Unlike getNaviPoints, results with
        // fewer than two points are kept.
        ArrayList<FMNaviResult> naviResults = mNaviAnalyser.getNaviResults();
        ArrayList<FMSegment> segments = new ArrayList<>();
        for (FMNaviResult result : naviResults) {
            int groupId = result.getGroupId();
            segments.add(new FMSegment(groupId, result.getPointList()));
        }
        return segments;
    }
}
