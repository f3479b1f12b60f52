/*
 * Runs a timer-driven walk along the planned route so the map behaves as if a user were moving
 * along it. simulate builds one flat list of points tagged with a group id from each route part,
 * plus a list of heading angles, and then calls start. start schedules a SimulationTask, which on
 * each tick reports a group change and the current position, moves the camera and redraws the
 * passed line. pause and stop cancel the timer but keep currentIndex, so resume continues from the
 * same point, while clear empties everything. All state changes are made while holding mMap, so
 * timer ticks and callers never see the lists half-built.
 */
package com.norbetor.android.analysis.navi;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 模拟导航
 */
public class FMSimulateNavigation extends FMNavigation {
    /**
     * Replaced on every start and set to null on pause, so a non-null timer means ticks are
     * scheduled.
     */
    private Timer timer;

    private TimerTask timerTask;

    /**
     * Tick interval in milliseconds; startSimulation overwrites it before the points are built,
     * because the step length depends on it.
     */
    private long period = 30;

    /**
     * Milliseconds between scheduling and the first tick.
     */
    private long delay = 50;

    /**
     * Points from every route part, joined in route order; each one carries the group id of its
     * part.
     */
    private List<FMGeoCoord> naviCoords = new ArrayList<>();

    /**
     * Heading per point, read with the same currentIndex as naviCoords.
     */
    private List<Double> angles = new ArrayList<>();

    /**
     * Index of the next point a tick will process; only startSimulation, buildSimulationPoints and
     * clear reset it to 0.
     */
    private volatile int currentIndex;

    private volatile boolean running;

    public FMSimulateNavigation(FMMap map) {
        super(map);
    }

    @Override
    public synchronized void clear() {
        // The outer lock on this class and the inner lock on mMap keep a running tick from reading
        // the lists while they are cleared; pause comes first so no further tick starts.
        synchronized (mMap) {
            FMLog.li("FMSimulateNavigation-clear-0");
            pause();
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
            currentIndex = 0;
            naviCoords.clear();
            angles.clear();
            super.clear();
            FMLog.li("FMSimulateNavigation-clear-1");
        }
    }

    @Override
    public void drawNaviLine() {
        super.drawNaviLine();
    }

    @Override
    public void pause() {
        // Does nothing if already paused, so gestures are not re-enabled twice and super.pause is
        // not repeated.
        synchronized (mMap) {
            if (!running) {
                return;
            }
            if (timer != null) {
                timer.cancel();
                // purge drops the cancelled tasks from the timer's queue; the timer is then
                // discarded, because a cancelled Timer cannot schedule again.
                timer.purge();
                timer = null;
            }
            running = false;
            // Undoes the gesture lock that start applied with the same option.
            if (mNaviOption.isDisableGesture()) {
                mMap.getFMMapGestureEnableController().setEnableMapGesture(true);
            }
            super.pause();
        }
    }

    @Override
    public void resume() {
        if (running) {
            return;
        }
        // start does not reset currentIndex, so the walk continues where pause left it.
        start();
    }

    public void simulate(float speed) {
        // Uses a fixed 30 ms tick and no side offset.
        startSimulation(30, speed, 0);
    }

    @Override
    protected void start() {
        synchronized (mMap) {
            FMLog.li("FMSimulatNavigation-start-0");
            if (running) {
                return;
            }
            // Switches the map to the start point's group before the first tick, so the first
            // position is drawn on the floor being shown.
            int focusGroupId = mMap.getFocusGroupId();
            if (focusGroupId != startPoint.getGroupId()) {
                mMap.setFocusByGroupId(startPoint.getGroupId(), null);
            }
            running = true;
            if (mNaviOption.isDisableGesture()) {
                mMap.getFMMapGestureEnableController().setEnableMapGesture(false);
            }
            // With a zoom level set, the camera first animates to the current point, and ticks
            // begin only when that animation ends.
            if (mNaviOption.getZoomLevel() > 0 && currentIndex < naviCoords.size()) {
                animateZoomAndMove(mNaviOption.getZoomLevel(),
                        naviCoords.get(currentIndex).getCoord(), mMap.getMapCenter(), new OnFMAnimationEvent() {
                            @Override
                            public void onAnimationStart() {
                            }

                            @Override
                            public void onAnimationEnd() {
                                synchronized (mMap) {
                                    // Checked again because pause may have run during the
                                    // animation, or a timer may already exist; either way no
                                    // second timer is created.
                                    if (!running || timer != null) {
                                        return;
                                    }
                                    timerTask = new SimulationTask();
                                    timer = new Timer();
                                    FMLog.li("带动画开始模拟导航");
                                    timer.schedule(timerTask, delay, period);
                                }
                            }
                        });
            } else {
                FMLog.li("不带动画开始模拟导航");
                timerTask = new SimulationTask();
                timer = new Timer();
                timer.schedule(timerTask, delay, period);
            }
        }
        FMLog.li("FMSimulatNavigation-start-1");
    }

    @Override
    public void stop() {
        FMLog.li("FMSimulateNavigation-stop-0");
        pause();
        FMLog.li("FMSimulateNavigation-stop-1");
    }

    /**
     * 模拟导航，按给定周期推进模拟点
     *
     * @param cycle 周期，单位:毫秒
     * @param speed 移速
     */
    public void simulate(long cycle, float speed) {
        startSimulation(cycle, speed, 0);
    }

    /**
     * The dis argument becomes the resampler's side offset; both simulate overloads pass 0, so
     * points stay on the line.
     */
    private void startSimulation(long cycle, float speed, float dis) {
        synchronized (mMap) {
            if (running) {
                FMLog.lw("FMSimulateNavigation#simulate", "The navigation is running...");
                return;
            }
            // Must be set before buildSimulationPoints, which multiplies it into the step length.
            period = cycle;
            buildSimulationPoints(speed, dis);
            // An empty list means there was no route or the line was removed, so nothing is
            // scheduled.
            if (naviCoords.isEmpty()) {
                return;
            }
            currentIndex = 0;
            start();
        }
    }

    private void buildSimulationPoints(float speed, float dis) {
        currentIndex = 0;
        naviCoords.clear();
        angles.clear();
        // Distance per tick. For example, a 30 ms period and speed 5 give 30 × 5/1000 = 0.15 map
        // units between points.
        float step = period * (speed / 1000); // 步长

        ArrayList<ArrayList<FMMapCoord>> naviPointsList = getNaviPoints();
        if (naviPointsList.size() == 0) {
            FMLog.le("FMSimulateNavigation simulate Error", "Route Planning is not implemented or success");
            return;
        }

        for (int i = 0; i < naviPointsList.size(); i++) {
            ArrayList<FMMapCoord> naviPoints = naviPointsList.get(i);
            // Without the line marker, its width is unknown; the partly built list is emptied so
            // simulation does not start on a partial route.
            if (mLineMarker == null) {
                naviCoords.clear();
                FMLog.le("FMSimulateNavigation simulate Error", "Route is cleared");
                return;
            }

            float lineWidth = mLineMarker.getLineWidth();
            // Its return value is not used, so any effect falls on naviPoints itself before
            // resampling.
            FMMath.makeBezierSmooth(naviPoints, lineWidth); // 贝塞尔曲线平滑

            naviPoints = NaviPathUtil.resamplePath(naviPoints, step, dis);

            double[] anglesArray = FMMath.getAnglesBetweenCoords(naviPoints); // 角度
            angles.addAll(toAngleList(anglesArray));

            // Route part i belongs to groupIdList entry i, so every point of that part is tagged
            // with that group.
            int groupId = groupIdList.get(i).intValue();
            List<FMGeoCoord> coords = toGeoCoords(naviPoints, groupId);

            naviCoords.addAll(coords);
        }
    }

    private List<FMGeoCoord> toGeoCoords(ArrayList<FMMapCoord> points, int groupId) {
        List<FMGeoCoord> coords = new ArrayList<>();
        for (FMMapCoord point : points) {
            coords.add(new FMGeoCoord(groupId, point));
        }
        return coords;
    }

    private List<Double> toAngleList(double[] anglesArray) {
        List<Double> angles = new ArrayList<>();
        for (double value : anglesArray) {
            angles.add(value);
        }
        return angles;
    }

    /**
     * 模拟路线，按周期推进模拟点并提供角度
     */
    private class SimulationTask extends TimerTask {
        @Override
        public void run() {
            synchronized (mMap) {
                if (!running) {
                    return;
                }
                int size = naviCoords.size();
                // Past the last point: stop the timer and report completion. Calling Timer.cancel
                // from inside its own task lets this run finish but schedules no more runs.
                if (currentIndex > size - 1) {
                    stop();
                    if (mOnNavigationListener != null) {
                        mOnNavigationListener.onComplete();

                        if (mNaviOption.zoomAnimated
                                && mNaviOption.getZoomLevel() > 0 && mOriginZoomLevel > 0) {
                            animateZoomLevel(mOriginZoomLevel, null);
                        }
                        if (mNaviOption.tiltAnimated
                                && mNaviOption.getTiltAngle() > 0 && mOriginTiltAngle > 0) {
                            mMap.setTiltAngle(mOriginTiltAngle);
                        }

                        if (mNaviAcrossChange) {
                            final FMNaviLineMarker lineMarker = mLineMarker;
                            mMap.batchExecuteInGLThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null location with true is passed once at the end to
                                    // update the line for the finished route.
                                    lineMarker.updateNaviLineByLocation(null, true);
                                    mMap.updateMap();
                                }
                            });
                        }
                    }
                    return;
                }

                FMGeoCoord coord = naviCoords.get(currentIndex);

                FMGeoCoord prevCoord = null;
                if (currentIndex != 0 && coord != null) {
                    FMGeoCoord lastCoord = naviCoords.get(currentIndex - 1);
                    prevCoord = lastCoord;

                    int lastGroupId = lastCoord.getGroupId();
                    int currentGroupId = coord.getGroupId();
                    // Crossing between two points with different group ids tells the listener, for
                    // example when a route part on another floor begins.
                    if (lastGroupId != currentGroupId && mOnNavigationListener != null) {
                        mOnNavigationListener.onCrossGroupId(lastGroupId, currentGroupId);
                    }
                } else {
                    // 起始点，判断起点位置是不是与当前显示的分组 id相等，不相等需要通知切换
                    int currentGroupId = mMap.getFocusGroupId();
                    if (coord != null && coord.getGroupId() != currentGroupId
                            && mOnNavigationListener != null) {
                        mOnNavigationListener.onCrossGroupId(currentGroupId, coord.getGroupId());
                    }
                }

                if (!naviCoords.isEmpty() && currentIndex < naviCoords.size() && mOnNavigationListener != null) {
                    float angle = (angles.get(currentIndex)).floatValue();
                    FMNavigationInfo info = createNavigationInfo(prevCoord, coord, angle);
                    if (info == null) {
                        // currentIndex is not advanced, so the next tick tries the same point
                        // again.
                        return;
                    }

                    mOnNavigationListener.onWalking(info);
                }

                // 地图视角跟随当前模拟点
                if (!naviCoords.isEmpty() && currentIndex < naviCoords.size()) {
                    // The angle is negated before it is given to controlMapView.
                    controlMapView(naviCoords.get(currentIndex), -1 * (angles.get(currentIndex)).floatValue());
                }

                if (mNaviAcrossChange) {
                    // The values are copied into final locals because the Runnable runs later on
                    // the GL thread, after this tick has moved currentIndex and mLineMarker may
                    // have changed.
                    final FMGeoCoord fromCoord = currentIndex < naviCoords.size() && naviCoords.size() > 0
                            ? naviCoords.get(currentIndex) : null;
                    final FMNaviLineMarker lineMarker = mLineMarker;

                    mMap.batchExecuteInGLThread(new Runnable() {
                        @Override
                        public void run() {
                            lineMarker.updateNaviLineByLocation(fromCoord, false);
                            mMap.updateMap();
                        }
                    });
                }
                currentIndex++;
            }
        }
    }

}
