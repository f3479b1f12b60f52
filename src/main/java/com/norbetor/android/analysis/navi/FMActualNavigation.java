/*
 * Drives navigation from location fixes supplied by the caller. Once started, each locate call
 * checks the fix against the route's floors, builds progress info with createNavigationInfo,
 * updates the route marker on the GL thread, notifies the listener and moves the map. Fixes are
 * ignored until navigating is true, which start sets either at once or when its zoom-and-move
 * animation ends; pause and stop clear it. startGeneration keeps a late animation callback from an
 * earlier start from re-enabling navigation after pause, stop or another start.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.utils.FMLog;

import java.util.ArrayList;

/**
 * 实景导航，继承于{@link FMNavigation}。
 * 使用定位到的位置数据，导航通过{@link #locate(FMGeoCoord, float)}方法完成导航，不存在模拟导航功能。
 */
public class FMActualNavigation extends FMNavigation {
    /**
     * Volatile so that a write from the animation callback is visible to locate.
     */
    private volatile boolean navigating;
    /**
     * Changed by start, pause and stop so that an earlier start's animation callback can be
     * ignored.
     */
    private volatile int startGeneration;
    /**
     * Previous accepted fix, used to build the next progress info and to detect floor changes;
     * null before the first fix.
     */
    private FMGeoCoord lastLocation;
    /**
     * The comparison is strict, so with the default 3 a remaining distance of 2.9 completes and
     * 3.0 does not.
     */
    private double completeDistance = 3;

    /**
     * 构建实景导航实例
     *
     * @param map {@link FMMap}
     */
    public FMActualNavigation(FMMap map) {
        super(map);
    }

    @Override
    public void clear() {
        // Stops the map's gesture animation before the base class clears its state.
        mMap.stopGestureAnimation();
        super.clear();
    }

    /**
     * 使用定位到的位置数据开始导航
     * FMGeoCoord和当前位置方向角
     * 如果定位的坐标所在楼层不在导航路线上，则导航不会执行
     *
     * @param coord 定位坐标
     * @param angle 当前位置方向角
     */
    public void locate(final FMGeoCoord coord, float angle) {
        // Drops fixes while not navigating, which includes the span of start's zoom animation and
        // the time after pause or stop.
        if (!navigating) {
            return;
        }
        ArrayList<FMNaviResult> result = mNaviAnalyser.getNaviResults();
        // An empty result list means no route is planned. The fix is logged and ignored, and
        // lastLocation stays unchanged.
        if (result.size() == 0) {
            // 未进行路径规划或进行失败
            FMLog.le("FMActualNavigation locate Error", "Route Planning is not implemented or success");
            return;
        }
        boolean onNaviLine = false;
        // The fix is used only if some route result lies on its group id; otherwise it is dropped
        // without updating lastLocation.
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getGroupId() == coord.getGroupId()) {
                onNaviLine = true;
                break;
            }
        }
        if (!onNaviLine) {
            // 定位位置所在楼层不在导航路线上，不进行实际导航
            return;
        }
        // On the first accepted fix, lastLocation is null.
        FMNavigationInfo walkInfo = createNavigationInfo(lastLocation, coord, angle);
        if (walkInfo != null) {
            // On completion, stop clears navigating so later fixes are dropped, and the marker is
            // snapped to the end point on the GL thread. With a listener set, the return after
            // onComplete skips the floor-change callback, the map move and the lastLocation
            // update.
            if (walkInfo.getSurplusDistance() < completeDistance) {
                stop();
                if (mNaviAcrossChange) {
                    final FMNaviLineMarker marker = mLineMarker;
                    mMap.batchExecuteInGLThread(new Runnable() {
                        @Override
                        public void run() {
                            marker.updateNaviLineByLocation(endPoint, true);
                            mMap.updateMap();
                        }
                    });
                }
                if (mOnNavigationListener != null) {
                    mOnNavigationListener.onComplete();
                    return;
                }
            } else {
                if (mOnNavigationListener != null) {
                    mOnNavigationListener.onWalking(walkInfo);
                }
                if (mNaviAcrossChange) {
                    if (coord == null) {
                        FMLog.le("FMActualNavigation Error", "Locate position is null");
                        return;
                    }
                    // Captured now because the route may be cleared before the GL thread runs the
                    // Runnable; a null marker means clearing has already happened.
                    final FMNaviLineMarker marker = mLineMarker;
                    if (marker == null) {
                        FMLog.le("FMActualNavigation Error", "Route is cleared");
                        return;
                    }
                    mMap.batchExecuteInGLThread(new Runnable() {
                        @Override
                        public void run() {
                            marker.updateNaviLineByLocation(coord, false);
                            mMap.updateMap();
                        }
                    });
                }
            }
            // Reports a floor change only when a previous fix exists and its group id differs from
            // this one's.
            if (lastLocation != null && lastLocation.getGroupId() != coord.getGroupId()) {
                if (mOnNavigationListener != null) {
                    mOnNavigationListener.onCrossGroupId(lastLocation.getGroupId(), coord.getGroupId());
                }
            }
            // The map follows the position from the progress info, with the heading negated.
            controlMapView(walkInfo.getPosition(), -angle);
        }
        // Stored even when createNavigationInfo returns null.
        lastLocation = coord;
    }

    @Override
    public void pause() {
        // Bumping the generation makes any pending animation callback a no-op, so it cannot turn
        // navigating back on after the pause.
        startGeneration++;
        navigating = false;
        super.pause();
    }

    @Override
    public void resume() {
        // Enables fixes at once without taking a new generation, so resume neither waits for nor
        // repeats start's animation.
        navigating = true;
        super.resume();
    }

    /**
     * 设置导航终点的完成距离,默认3
     * 设置后在接近终点时，会回调 {@link OnFMNavigationListener#onComplete()}
     *
     * @param distance 完成距离
     */
    public void setCompleteDistanceToEnd(double distance) {
        completeDistance = distance;
    }

    @Override
    public void start() {
        // The base start runs first; gesture disabling and the animation follow.
        super.start();
        if (mNaviOption.isDisableGesture()) {
            mMap.getFMMapGestureEnableController().setEnableMapGesture(false);
        }
        if (mNaviOption.getZoomLevel() > 0) {
            // Each animated start takes a fresh generation number, and the callback enables
            // navigating only if that number is still current. If start takes 1 and stop then
            // makes it 2, the end callback sees 2 ≠ 1 and does nothing.
            final int startId = ++startGeneration;
            animateZoomAndMove(mNaviOption.getZoomLevel(),
                    startPoint.getCoord(), mMap.getMapCenter(), new OnFMAnimationEvent() {
                        @Override
                        public void onAnimationStart() {
                        }

                        @Override
                        public void onAnimationEnd() {
                            // Located fixes are accepted only after the zoom-and-move animation
                            // ends, unless stop or a later start happened meanwhile.
                            if (startGeneration == startId) {
                                navigating = true;
                            }
                        }
                    });
        } else {
            // With no positive zoom level there is no animation, so fixes are accepted
            // immediately.
            navigating = true;
        }
    }

    @Override
    public void stop() {
        // Invalidates any pending animation callback; gestures are re-enabled only when the option
        // had disabled them.
        startGeneration++;
        navigating = false;
        if (mNaviOption.isDisableGesture()) {
            mMap.getFMMapGestureEnableController().setEnableMapGesture(true);
        }
    }
}
