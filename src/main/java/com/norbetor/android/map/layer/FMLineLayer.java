/*
 * Keeps the Java-side list of line markers for one native line layer and mirrors each change into
 * native code on the GL thread. Public calls validate the markers and update the markers list at
 * once on the caller's thread. They then queue a runnable through map.batchExecuteInGLThread that
 * does the native work and calls map.updateMap. Before a marker is submitted, prepareMarker
 * rebuilds its draw segments from the map's displayed group ids and derives its Across list.
 * reDelete drops the native lines but keeps the list, and reDraw rebuilds and resubmits every
 * listed marker.
 */
package com.norbetor.android.map.layer;

import android.view.MotionEvent;

import com.norbetor.android.analysis.navi.FMNaviLineMarker;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.marker.FMLineMarker;
import com.norbetor.android.map.marker.FMSegment;
import com.norbetor.android.utils.FMLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 折线图层，管理添加到地图上的折线标注物{@link FMLineMarker}。
 */

public final class FMLineLayer extends FMLayer {

    /**
     * 该图层唯一标识
     */
    protected int layerId = 1;

    /**
     * Registered markers in the order they were added; getMarker and removeMarker(int) index into
     * this list. It changes on the caller's thread, before the matching GL-thread work runs.
     */
    private ArrayList<FMLineMarker> markers = new ArrayList<FMLineMarker>();

    /**
     * Builds a layer with no map attached; layerId keeps its default of 1.
     */
    protected FMLineLayer(long layerHandle) {
        super(null, layerHandle);
    }

    @Override
    public boolean onGesture(FMGesture gesture, Object target, MotionEvent event1, MotionEvent event2, float velocityX, float velocityY, float distanceX, float distanceY) {
        // Returns false for every gesture, so this layer never reports one as handled.
        return false;
    }

    /**
     * 检查Marker
     *
     * @param marker 折线标注物
     */
    private void validateMarker(FMLineMarker marker) {

        //FMLineMode.FMLINE_PIXEL不能使用FMLineType.FMLINE_TEXTURE模式
        if (marker.getLineMode() == FMLineMarker.FMLineMode.FMLINE_PIXEL) {
            // Pixel mode accepts neither texture type. When called from addMarker this throws
            // before any marker of the batch is registered.
            if (marker.getLineType() == FMLineMarker.FMLineType.FMLINE_TEXTURE || marker.getLineType() == FMLineMarker.FMLineType.FMLINE_TEXTURE_DEFAULT) {
                FMLog.le("FMLineLayer#addMarker", "FMLineMode.FMLINE_PIXEL can't use FMLineType.FMLINE_TEXTURE*");
                throw new IllegalArgumentException("FMLineMode#FMLINE_PIXEL can't use FMLineType.FMLINE_TEXTURE*");
            }
        } else if (marker.getLineMode() == FMLineMarker.FMLineMode.FMLINE_CIRCLE) {
            // Circle mode rejects only the default texture type, so plain FMLINE_TEXTURE passes;
            // other line modes are not checked at all.
            if (marker.getLineType() == FMLineMarker.FMLineType.FMLINE_TEXTURE_DEFAULT) {
                FMLog.le("FMLineLayer#addMarker", "FMLineMode.FMLINE_CIRCLE can't use FMLineType.FMLINE_TEXTURE_DEFAULT");
                throw new IllegalArgumentException("FMLineMode#FMLINE_PIXEL can't use FMLineType.FMLINE_TEXTURE_DEFAULT");
            }
        }
    }

    /**
     * 添加一个折线{@link FMLineMarker}对象，可以通过移除图层{@link #removeMarker(FMLineMarker)}删除添加的对象
     *
     * @param lineMarker 折线对象
     */
    public void addMarker(FMLineMarker lineMarker) {
        // Wraps the single marker in a one-element batch so it goes through the same validation
        // and GL-thread path as addMarker(ArrayList).
        ArrayList<FMLineMarker> lineList = new ArrayList<FMLineMarker>();
        lineList.add(lineMarker);
        addMarker(lineList);
    }

    /**
     * 移除所有标注物线对象
     */
    @Override
    public void removeAll() {
        if (markers.isEmpty()) {
            return;
        }
        // The list is copied and then cleared at once, so getCount and getAll see an empty layer
        // immediately. The runnable still holds the old markers, which it clears after the native
        // removeAll.
        final ArrayList<FMLineMarker> copy = new ArrayList<>(markers);
        markers.clear();
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // With a zero handle the native removal and the per-marker clear are both skipped,
                // but the map is still refreshed.
                if (handle != 0) {
                    FMLog.li("FMLineLayer-removeAll-0");
                    JniLineLayer.removeAll(handle);
                    for (FMLineMarker marker : copy) {
                        marker.clear();
                    }
                    FMLog.li("FMLineLayer-removeAll-1");
                } else {
                    FMLog.le("remove Line Marker all ERROR", "handle is 0");
                }
                map.updateMap();
            }
        });
    }

    /**
     * 移除单个标注物对象{@link FMLineMarker}，需要提前将标注物{@link FMLineMarker}保存，并且这些对象创建自模型图层{@link FMLineLayer}
     *
     * @param position 移除标注物的位置
     */
    public FMLineMarker removeMarker(int position) {
        // Only the upper bound is checked: a position equal to or past the size returns null,
        // while a negative position reaches markers.get and throws IndexOutOfBoundsException.
        if (position >= markers.size()) {
            return null;
        }
        FMLineMarker marker = markers.get(position);
        // Delegates to removeMarker(FMLineMarker), which drops the marker from the list now and
        // deletes its native lines later on the GL thread.
        removeMarker(marker);
        return marker;
    }

    /**
     * 设置图层标识
     */
    protected void setLayerHandle(long handle) {
        this.handle = handle;
    }

    /**
     * 更新线要素
     *
     * @param segments 线要素段列表
     */
    public void updateLine(final FMLineMarker marker, final ArrayList<FMSegment> segments) {
        // Replaces a marker's segments on the GL thread: its native lines are deleted, the marker
        // is cleared, the new segments are set, and the marker is prepared and submitted again.
        // The markers list is not consulted, so membership is neither checked nor changed.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {

                long[] handles = new long[0];
                try {
                    Class<? extends FMLineMarker> markerClass = marker.getClass();
                    // The native line handles come from a declared method looked up by name
                    // through reflection. getDeclaredMethod searches only the marker's runtime
                    // class, not its superclasses. Any failure is logged and leaves the empty
                    // array, which skips the delete step.
                    Method setSegment = markerClass.getDeclaredMethod("getHandlesInGaodeMarker");
                    setSegment.setAccessible(true);
                    handles = (long[]) setSegment.invoke(marker);
                } catch (Exception e) {
                    FMLog.le("add LineMarker ERROR", e.toString() + "");
                }
                if (handles != null && handles.length != 0) {
                    long[] clone = new long[handles.length];
                    System.arraycopy(handles, 0, clone, 0, clone.length);
                    for (long handeS : clone) {
                        JniLineLayer.deleteLine(handle, handeS);
                    }
                    marker.clear();
                }

                // The new segments are set only after the old lines are deleted and the marker is
                // cleared, so prepareMarker builds draw segments from the new segments alone.
                marker.setmSegments(segments);

                ArrayList<FMLineMarker> markers = new ArrayList<>();
                markers.add(marker);

                // With no native layer yet, the marker keeps its new segments but nothing is
                // drawn.
                if (handle == 0) {
                    FMLog.le("addMarker ERROR", "check layer is add");
                } else {
                    for (FMLineMarker marker : markers) {
                        prepareMarker(marker);
                    }
                }
                map.updateMap();
            }
        });
    }

    /**
     * 为每一个marker配置数据
     */
    private void prepareMarker(FMLineMarker marker) {

        // Keeps only the segments whose group id is among the map's displayed group ids, then
        // derives the Across list and submits the marker. It runs on the GL thread, called from
        // the addMarker and updateLine runnables.
        ArrayList<FMSegment> drawSegments = null;
        try {
            Class<? extends FMLineMarker> markerClass = marker.getClass();
            Method getDrawSegments = markerClass.getDeclaredMethod("getDrawSegments");
            getDrawSegments.setAccessible(true);
            // The list returned by the marker's declared getter is filled in place, so the marker
            // itself holds the result. It is emptied first so a repeat call does not append to old
            // entries.
            drawSegments = (ArrayList<FMSegment>) getDrawSegments.invoke(marker);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // 在循环之前清空线对象
        drawSegments.clear();
        int[] mDisplayGroupIds = map.getDisplayGroupIds();

        // A null segment list, a segment with a null point or a segment with no points ends
        // preparation before submitMarker, so that marker gets no native line. Draw segments added
        // before the failing segment stay in the marker's list.
        if (marker.getSegments() == null) {
            FMLog.le("add Line Marker ERROR", "marker getSegments() is NULL!");
            return;
        }
        int drawId = -1;
        // Example with display ids [1] and segment groups [1, 2, 1]: i=0 is drawn and drawId
        // becomes 0, and i=1 is skipped. At i=2 the gap |2-0|=2 inserts an empty group-1 segment
        // before segment 2, giving [seg0, empty, seg2], so the line breaks where the hidden
        // segment was.
        for (int i = 0; i < marker.getSegments().size(); i++) {

            FMSegment segment = marker.getSegments().get(i);

            if (segment.getPoints().contains(null)) {
                FMLog.le("add Line Marker ERROR", "marker segment contains null position!");
                return;
            }

            if (segment.getPoints().size() <= 0) {
                FMLog.le("add Line Marker ERROR", "marker segment no contains position!");
                return;
            }

            int groupId = segment.getGroupId();
            for (int j = 0; j < mDisplayGroupIds.length; j++) {

                if (groupId == mDisplayGroupIds[j]) {

                    // An empty segment is inserted only when at least one hidden segment lies
                    // between two drawn ones; adjacent drawn segments stay joined.
                    if (drawId != -1 && (Math.abs(i - drawId) > 1)) {
                        FMSegment emptySegment = new FMSegment(groupId,//类型为空的线段,为了使线不连续
                                new ArrayList<>());
                        drawSegments.add(emptySegment);
                    }
                    drawSegments.add(segment);
                    drawId = i;
                    // The break stops at the first matching id, so a group id repeated in the
                    // display ids still adds the segment once.
                    break;
                }
            }
        }

        // acrosses is one list shared by every preparation in this layer; it is cleared here and
        // rebuilt for this marker before setAcrosses.
        marker.getAcrosses().clear();
        acrosses.clear();

        int mark = 0;
        // With one displayed group, each segment of more than one point yields Across(g, g), and
        // empty gap segments are skipped. With several groups, segments of one or no points are
        // paired in order: the first sets mark, and the next yields Across(mark, g) and resets
        // mark to 0, meaning no pending group. Example with groups 1 and 2 shown and draw segments
        // g1 of 5 points, g1 of 1, g2 of 1 and g2 of 4: the result is (1,1), (1,2), (2,2).
        for (int i = 0; i < drawSegments.size(); i++) {

            //判断显示层数
            if (map.getDisplayGroupIds().length == 1) {
                FMSegment segment = drawSegments.get(i);
                if (segment.getPoints().size() > 1) {

                    FMNaviLineMarker.Across across =
                            new FMNaviLineMarker.Across(segment.getGroupId(), segment.getGroupId());
                    acrosses.add(across);
                }
            } else {
                FMSegment segment = drawSegments.get(i);
                if (drawSegments.get(i).getPoints().size() > 1) {
                    FMNaviLineMarker.Across across =
                            new FMNaviLineMarker.Across(segment.getGroupId(), segment.getGroupId());
                    acrosses.add(across);
                } else {
                    if (mark == 0) {
                        mark = segment.getGroupId();
                    } else {
                        FMNaviLineMarker.Across across =
                                new FMNaviLineMarker.Across(mark, segment.getGroupId());
                        acrosses.add(across);
                        mark = 0;
                    }
                }
            }
        }

        marker.setAcrosses(acrosses);

        // The marker goes to native code only after its draw segments and acrosses are set.
        submitMarker(marker);
    }

    /**
     * Scratch list reused by prepareMarker and reDraw; only code running inside the GL-thread
     * runnables writes to it.
     */
    private ArrayList<FMNaviLineMarker.Across> acrosses = new ArrayList<>();

    /**
     * 提交数据
     *
     * @param marker 折线标注物
     */
    void submitMarker(FMLineMarker marker) {
        // An FMNaviLineMarker goes through addNaviLines and any other marker through addLines.
        // Each is passed as a one-element list together with the map's view handle and this
        // layer's handle.
        if (marker instanceof FMNaviLineMarker) {
            ArrayList<FMNaviLineMarker> naviMarkers = new ArrayList<FMNaviLineMarker>(1);
            naviMarkers.add((FMNaviLineMarker) marker);
            JniLineLayer.addNaviLines(map.getViewHandle(), handle, naviMarkers);
            naviMarkers.clear();

        } else {
            ArrayList<FMLineMarker> lineMarkers = new ArrayList<FMLineMarker>(1);
            lineMarkers.add(marker);
            JniLineLayer.addLines(map.getViewHandle(), handle, lineMarkers);
            lineMarkers.clear();
        }
    }

    /**
     * 批量添加线对象，可以通过移除图层{@link #removeMarker(FMLineMarker)}删除添加的对象
     * <pre>
     * <li>因为批量添加的原因，可以不需要写在GL线程中 <br/>
     * </pre>
     *
     * @param lineMarkers 所有的标注物对象{@link ArrayList<FMLineMarker>}
     */
    public void addMarker(final ArrayList<FMLineMarker> lineMarkers) {

        // validateMarker also runs in this first pass, so an IllegalArgumentException from it
        // leaves every marker of the batch unregistered.
        for (FMLineMarker marker : lineMarkers) {
            // A null or segment-less marker rejects the whole batch before any marker is
            // registered.
            if (marker == null || marker.getSegments().size() < 1) {
                FMLog.le("add Line Marker ERROR", "FMLineMarker no have segments");
                return;
            }
            validateMarker(marker);
        }
        for (FMLineMarker marker : lineMarkers) {
            // Markers are registered and given the map at once on the caller's thread; drawing
            // waits for the GL-thread runnable.
            marker.setFMMap(map);
            markers.add(marker);
        }

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                FMLog.li("FMLineLayer-addMarker-0");
                // The runnable iterates the list that was passed in, not a copy, when it runs on
                // the GL thread.
                for (FMLineMarker marker : lineMarkers) {
                    prepareMarker(marker);
                }
                map.updateMap();
                FMLog.li("FMLineLayer-addMarker-1");
            }
        });
    }

    /**
     * 获取所有拐线/直线/虚线/点线/旅游线标注对象
     *
     * @return {@link ArrayList<FMLineMarker>}
     */
    public ArrayList<FMLineMarker> getAll() {
        // Returns the live list, not a copy; changes made through it alter the layer's registry
        // without any native update.
        return markers;
    }

    /**
     * 获取添加的所有标注物线对象各数
     *
     * @return {@code int} 当前所有标注物的个数
     */
    public int getCount() {
        return markers.size();
    }

    /**
     * 获取标注物对象{@link FMLineMarker}
     *
     * @param position 对应的位置
     * @return {@link FMLineMarker}
     */
    public FMLineMarker getMarker(int position) {
        // Same bounds rule as removeMarker(int): a position past the end gives null, and a
        // negative one throws.
        if (position >= markers.size()) {
            return null;
        }
        return markers.get(position);
    }

    /**
     * 移除单个标注物对象{@link FMLineMarker}，需要提前将标注物{@link FMLineMarker}保存，并且这些对象创建自模型图层{@link FMLineLayer}
     *
     * @param marker 添加的标注物{@link FMLineMarker}
     */
    public void removeMarker(final FMLineMarker marker) {

        if (marker == null) {
            return;
        }

        // The list removal decides the outcome: a marker not registered here is logged, and no
        // native work is queued for it.
        if (!markers.remove(marker)) {
            FMLog.le("removeLineMarker ERROR", "marker is null");
            return;
        }

        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // This early return also skips updateMap, so the map is not refreshed when the
                // handle is 0.
                if (handle == 0) {
                    FMLog.le("removeLineMarker ERROR", "check layer is add");
                    return;
                }
                long[] handles = new long[0];
                try {
                    Class<? extends FMLineMarker> markerClass = marker.getClass();

                    Method setSegment = markerClass.getDeclaredMethod("getHandlesInGaodeMarker");
                    setSegment.setAccessible(true);
                    handles = (long[]) setSegment.invoke(marker);
                } catch (Exception e) {
                    FMLog.le("remove LineMarker Error", e.toString() + "");
                }
                // An empty or unreadable handle array is only logged, and the marker is then not
                // cleared.
                if (handles != null && handles.length != 0) {
                    long[] clone = new long[handles.length];
                    System.arraycopy(handles, 0, clone, 0, clone.length);

                    FMLog.li("FMLineLayer-removeMarker-0");
                    for (long handeS : clone) {
                        JniLineLayer.deleteLine(handle, handeS);
                    }

                    marker.clear();
                    FMLog.li("FMLineLayer-removeMarker-1");
                } else {
                    FMLog.le("handles.leng", "等于0");
                }
                map.updateMap();
            }
        });
    }

    /**
     * Deletes all native lines but keeps the markers list and each marker's state, so reDraw can
     * submit them again. Nothing is queued when the list is empty.
     */
    public synchronized void reDelete() {
        if (markers.size() == 0) {
            return;
        }
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniLineLayer.removeAll(handle);
                map.updateMap();
            }
        });
    }

    /**
     * Rebuilds and resubmits every registered marker against the current display group ids,
     * repeating prepareMarker's segment and Across steps without its null-point and empty-segment
     * checks. It also sets the map on each marker and runs validateMarker. synchronized covers
     * only the check and the copy on the caller's thread; the work itself runs later on the GL
     * thread.
     */
    public synchronized void reDraw() {

        if (markers.size() == 0) {
            return;
        }
        // The snapshot keeps later adds or removes on the caller's thread from changing this pass.
        final ArrayList<FMLineMarker> copy = new ArrayList<>(markers);
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                for (FMLineMarker marker : copy) {
                    if (marker == null) {
                        // This return leaves the whole runnable, so later markers and the final
                        // updateMap are skipped; the zero-handle return below behaves the same
                        // way.
                        return;
                    }

                    ArrayList<FMSegment> drawSegments = null;
                    try {
                        Class<? extends FMLineMarker> markerClass = marker.getClass();
                        Method getDrawSegments = markerClass.getDeclaredMethod("getDrawSegments");
                        getDrawSegments.setAccessible(true);
                        drawSegments = (ArrayList<FMSegment>) getDrawSegments.invoke(marker);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // 在循环之前清空线对象
                    drawSegments.clear();
                    int[] mDisplayGroupIds = map.getDisplayGroupIds();
                    int drawId = -1;
                    for (int i = 0; i < marker.getSegments().size(); i++) {

                        FMSegment segment = marker.getSegments().get(i);

                        int drawGroupId = segment.getGroupId();
                        for (int j = 0; j < mDisplayGroupIds.length; j++) {

                            if (drawGroupId == mDisplayGroupIds[j]) {

                                if (drawId != -1 && (Math.abs(i - drawId) > 1)) {
                                    FMSegment segmentq = new FMSegment(drawGroupId,
                                            new ArrayList<>());
                                    drawSegments.add(segmentq);
                                }
                                drawSegments.add(segment);
                                drawId = i;
                                break;
                            }
                        }
                    }


                    marker.getAcrosses().clear();
                    acrosses.clear();

                    int mark = 0;
                    for (int i = 0; i < drawSegments.size(); i++) {

                        //判断显示层数
                        if (map.getDisplayGroupIds().length == 1) {
                            FMSegment segment = drawSegments.get(i);
                            if (segment.getPoints().size() > 1) {

                                FMNaviLineMarker.Across across =
                                        new FMNaviLineMarker.Across(segment.getGroupId(), segment.getGroupId());
                                acrosses.add(across);
                            }
                        } else {
                            FMSegment segment = drawSegments.get(i);
                            if (drawSegments.get(i).getPoints().size() > 1) {
                                FMNaviLineMarker.Across across =
                                        new FMNaviLineMarker.Across(segment.getGroupId(), segment.getGroupId());
                                acrosses.add(across);
                            } else {
                                if (mark == 0) {
                                    mark = segment.getGroupId();
                                } else {
                                    FMNaviLineMarker.Across across =
                                            new FMNaviLineMarker.Across(mark, segment.getGroupId());
                                    acrosses.add(across);

                                    mark = 0;
                                }
                            }
                        }
                    }
                    marker.setAcrosses(acrosses);
                    //标注物信息由FMLineLayer管理
                    marker.setFMMap(map);
                    // This runs after the draw segments are rebuilt; an IllegalArgumentException
                    // here leaves the rest of the pass undone.
                    validateMarker(marker);

                    if (handle == 0) {
                        return;
                    }

                    // Same dispatch by marker type as submitMarker.
                    if (marker instanceof FMNaviLineMarker) {
                        ArrayList<FMNaviLineMarker> naviMarkers = new ArrayList<FMNaviLineMarker>(1);
                        naviMarkers.add((FMNaviLineMarker) marker);
                        JniLineLayer.addNaviLines(map.getViewHandle(), handle, naviMarkers);
                        naviMarkers.clear();

                    } else {
                        ArrayList<FMLineMarker> lineMarkers = new ArrayList<FMLineMarker>(1);
                        lineMarkers.add(marker);
                        JniLineLayer.addLines(map.getViewHandle(), handle, lineMarkers);
                        lineMarkers.clear();
                    }
                }

                map.updateMap();
            }
        });
    }

    /**
     * layerId takes the given id; the two-argument constructor below keeps the default of 1.
     */
    protected FMLineLayer(long layerHandle, FMMap map, int id) {
        super(map, layerHandle);
        layerId = id;
    }

    protected FMLineLayer(long layerHandle, FMMap map) {
        super(map, layerHandle);
    }
}
