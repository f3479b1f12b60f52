/*
 * Plans routes on an indoor map through native calls and turns the result into route segments and
 * text directions. Construction obtains two native handles, one for route calculation and one for
 * position constraint, plus a search analyser that feeds the instruction builder. Each analyzeNavi
 * call clears the cached results and descriptions, stores the native result code and rebuilds the
 * segment list; getNaviDescription and getNaviDescriptionData then build instructions lazily from
 * that list. Instances can be shared through FMNaviAnalyserCache keyed by map id, and once release
 * zeroes the handles, getFMNaviAnalyserByPath builds a replacement.
 */
package com.norbetor.android.analysis.navi;

import android.content.Context;

import com.norbetor.android.analysis.search.FMSearchAnalyser;
import com.norbetor.android.data.FMMapHttpDataManager;
import com.norbetor.android.exception.FMObjectException;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMLineLayer;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 导航数据分析对象
 */
public class FMNaviAnalyser {
    /**
     * 地图ID
     */
    private String mapId = "";
    private int naviCount = 0;
    /**
     * 路径计算的句柄
     */
    private AtomicLong naviHandle = new AtomicLong(0);
    /**
     * 数据的句柄，可通过句柄操作数据
     */
    private AtomicLong dataHandle = new AtomicLong(0);

    /**
     * Segments of the latest route; empty before any analysis and after a failed one, because
     * buildRouteResults then hands back this same list, which analyzeNavi has just cleared.
     */
    private ArrayList<FMNaviResult> naviResults = new ArrayList<>(0);

    /*
     * 描述已经准备好
     * */
    private boolean descriptionReady = false;
    /**
     * Instructions from the last buildInstructions call; an empty list means they must be built
     * again.
     */
    private ArrayList<NaviInstruction> descriptionItems = new ArrayList<>(0);
    /**
     * Field-by-field copies of descriptionItems returned by getNaviDescriptionData; cleared by
     * every new route.
     */
    private ArrayList<FMNaviDescriptionData> descriptionDataList = new ArrayList<>(descriptionItems.size());
    /**
     * Created only after the search analyser has loaded, so any instance whose constructor
     * returned has one.
     */
    private NaviInstructionBuilder descriptionBuilder;

    /**
     * Owned by this analyser; release() releases it as well.
     */
    private FMSearchAnalyser searchAnalyser;

    /*
     * 路径规划的结果码，-2 表示尚未进行路径规划
     * */
    private int routeResultCode = -2;


    /**
     * 根据路径构造FMNaviAnalyser
     *
     * @param mapPath
     * @throws FileNotFoundException
     * @throws FMObjectException
     */
    FMNaviAnalyser(String mapPath) throws FileNotFoundException, FMObjectException {
        // initDIJ returns the route handle at index 0 and the data handle at index 1; a zero in
        // either means the native side could not open the map.
        long[] handles = JniNavi.initDIJ(mapPath);
        naviHandle.set(handles[0]);
        dataHandle.set(handles[1]);
        // Both handles must be non-zero; elsewhere in this class and in the cache, a zero handle
        // marks an analyser as released.
        if (this.dataHandle.get() == 0 || this.naviHandle.get() == 0) {
            throw new FMObjectException(FMNaviAnalyser.class, "fail to initialise the resource...");
        }
        // Derived from the path in the same way getFMNaviAnalyserByPath derives its cache key, so
        // addAnalyser stores the instance under the key that later lookups use.
        mapId = FMFileUtils.getFMapId(mapPath);
        // initDone stays false if the search analyser or the builder throws, so the finally block
        // closes the native handles already opened and zeroes both fields before the exception
        // leaves the constructor.
        boolean initDone = false;
        try {
            searchAnalyser = FMSearchAnalyser.initByPath(mapPath);
            descriptionBuilder = new NaviInstructionBuilder(searchAnalyser);
            initDone = true;
        } finally {
            if (!initDone) {
                this.naviHandle.set(0);
                this.dataHandle.set(0);
                JniNavi.closeRC(handles[0], handles[1]);
            }
        }
    }


    /**
     * Fetches the native route segments and pads each end so the line reaches the exact requested
     * points. When the first segment holds a single point p, a two-point segment start→p of length
     * 0.02 on the same group is put in front; when the last holds a single point q, a segment
     * q→end is appended. A route of one segment holding only p becomes [start→p, p, p→end]. On any
     * code other than ROUTE_SUCCESS it returns the current naviResults unchanged.
     */
    private ArrayList<FMNaviResult> buildRouteResults(FMMapCoord startCoord, FMMapCoord endCoord) {
        if (routeResultCode != FMRouteCalcuResult.ROUTE_SUCCESS) {
            return this.naviResults;
        }
        //得到路径点
        ArrayList<FMNaviResult> results = JniNavi.getNaviResults(naviHandle.get());
        // An empty native list is returned as it is, with no padding.
        if (results.size() > 0) {
            FMNaviResult startNaviResult = results.get(0);
            if (startNaviResult.getPointList().size() == 1) {
                ArrayList<FMMapCoord> pointList = new ArrayList<>();
                pointList.add(startCoord);
                pointList.add(startNaviResult.getPointList().get(0));
                results.add(0, new FMNaviResult(startNaviResult.getGroupId(), 0.02, pointList));
            }
            // Read after the possible insert at index 0, so for a one-segment route this is still
            // the original native segment.
            FMNaviResult endNaviResult = results.get(results.size() - 1);
            if (endNaviResult.getPointList().size() == 1) {
                ArrayList<FMMapCoord> pointList = new ArrayList<>();
                pointList.add(endNaviResult.getPointList().get(0));
                pointList.add(endCoord);
                results.add(new FMNaviResult(endNaviResult.getGroupId(), 0.02, pointList));
            }
        }
        return results;
    }

    /**
     * 提供地图id导航分析
     *
     * @param dataPath id
     * @return FMNaviAnalyser
     * @throws FileNotFoundException
     */
    public static FMNaviAnalyser getFMNaviAnalyserById(String dataPath) throws FileNotFoundException, FMObjectException {
        // Maps the id to its local file path, then reuses the cached analyser for that map when
        // one is still live.
        String mapPath = FMMapHttpDataManager.getFMMapFilePath(dataPath);
        return getFMNaviAnalyserByPath(mapPath);
    }

    /**
     * 提供地图路径提供导航数据分析
     *
     * @param mapPath 地图路径
     * @return FMNaviAnalyser
     * @throws FileNotFoundException
     */
    public static FMNaviAnalyser getFMNaviAnalyserByPath(String mapPath) throws FileNotFoundException, FMObjectException {
        File file = new File(mapPath);
        if (!file.exists()) {
            throw new FileNotFoundException("can't find the map...");
        }
        String dataPath = FMFileUtils.getFMapId(mapPath);
        // The key is the map id taken from the path, which matches getMapId of the analyser stored
        // under it.
        FMNaviAnalyser naviAnalyser = FMNaviAnalyserCache.getFMNaviAnalyserCache().get(dataPath);
        // A cached instance whose handles were zeroed by release() counts as absent, so a fresh
        // analyser replaces it under the same key.
        if (null == naviAnalyser || naviAnalyser.dataHandle.get() == 0 || naviAnalyser.naviHandle.get() == 0) {
            naviAnalyser = new FMNaviAnalyser(mapPath);
            FMNaviAnalyserCache.getFMNaviAnalyserCache().addAnalyser(naviAnalyser);
        }
        return naviAnalyser;
    }

    /**
     * 根据当前地图初始化
     *
     * @param map
     * @return
     * @throws FileNotFoundException
     * @throws FMObjectException
     */
    public static FMNaviAnalyser init(FMMap map) throws FileNotFoundException, FMObjectException {
        // Builds a new instance every time without going through FMNaviAnalyserCache, so nothing
        // else holds it and releasing it is up to the caller.
        return new FMNaviAnalyser(map.getCurrentMapPath());
    }


    /**
     * 根据地图ID初始化
     *
     * @param dataPath
     * @return
     * @throws FileNotFoundException
     * @throws FMObjectException
     */
    public static FMNaviAnalyser initById(String dataPath) throws FileNotFoundException, FMObjectException {
        String mapPath = FMMapHttpDataManager.getFMMapFilePath(dataPath);
        return initByPath(mapPath);
    }

    /**
     * 根据地图路径初始化
     *
     * @param mapPath
     * @return
     * @throws FileNotFoundException
     * @throws FMObjectException
     */
    public static FMNaviAnalyser initByPath(String mapPath) throws FileNotFoundException, FMObjectException {
        // Unlike getFMNaviAnalyserByPath, this only checks that the file exists and then
        // constructs a new uncached instance on every call.
        File file = new File(mapPath);
        if (!file.exists()) {
            throw new FileNotFoundException("can't find the map...");
        }
        return new FMNaviAnalyser(mapPath);
    }

    /**
     * 室内导航分析
     *
     * @param fromGroup   起始点楼层id
     * @param fromPoint   开始点的地图坐标
     * @param toGroup     终点的楼层id
     * @param toPoint     终点的地图坐标
     * @param naviModule  导航模式:
     *                    1：最短路径模式
     *                    2：最优路径模式
     * @return 错误码（int），见 {@link FMRouteCalcuResult}
     */
    public int analyzeNavi(int fromGroup, FMMapCoord fromPoint, int toGroup, FMMapCoord toPoint, FMNaviModule naviModule) {
        // Invalid input returns 0, which equals ROUTE_PARAM_ERROR, and leaves the previous route,
        // descriptions and routeResultCode as they were.
        if (fromGroup < 1 || toGroup < 1) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startGroupId or endGroupId ERROR");
            return 0;
        }

        if (null == fromPoint || null == toPoint) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startPoint or endPoint is null");
            return 0;
        }
        // All prior results are dropped before the native call, so a failed calculation leaves
        // getNaviResults and both description getters empty.
        naviResults.clear();
        descriptionDataList.clear();

        descriptionReady = false;
        // The calculation that follows passes cross-group priority 0 (ROUTE_CGP_DEFAULT) and false
        // for routing to doors; the FMRouteSetting overload supplies both values instead.
        descriptionItems.clear();
        //重新计算
        this.routeResultCode = JniNavi.calcuMixRouteEx(naviHandle.get(), fromGroup, fromPoint, toGroup, toPoint, 0, naviModule.getNaviModule(), false);
        // Pads toward the caller's own coordinates rather than toward points chosen by the native
        // side.
        naviResults = buildRouteResults(fromPoint, toPoint);
        return routeResultCode;
    }

    /**
     * 路径分析
     *
     * @param naviAnalyzePoint
     */
    public int analyzeNavi(ArrayList<FMNaviResult> naviAnalyzePoint) {
        // Unlike the group-based overloads, this checks no arguments before clearing the cached
        // results and routing through the given segments.
        naviResults.clear();
        descriptionDataList.clear();
        descriptionReady = false;
        descriptionItems.clear();
        this.routeResultCode = JniNavi.calcuRouteByCoords(naviHandle.get(), naviAnalyzePoint);
        // Pads toward the first point of the first entry and the last point of the last entry, so
        // the list and both of those entries must be non-empty or this throws
        // IndexOutOfBoundsException.
        naviResults = buildRouteResults(naviAnalyzePoint.get(0).getPointList().get(0), naviAnalyzePoint.get(naviAnalyzePoint.size() - 1).getPointList().get(naviAnalyzePoint.get(naviAnalyzePoint.size() - 1).getPointList().size() - 1));
        return routeResultCode;
    }

    /**
     * 返回该地图数据的地图ID
     *
     * @return string
     */
    public String getMapId() {
        return mapId;
    }

    /**
     * 返回路线位置描述信息
     * 使用此方法之前必须调用analyzeNavi()
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getNaviDescription() {
        // Returns an empty list when there is no route, either before analyzeNavi or after a
        // failed one.
        if (this.naviResults.isEmpty()) {
            return new ArrayList<>(0);
        }
        // analyseRoute runs once per route: each analyzeNavi resets descriptionReady, and the flag
        // is shared with getNaviDescriptionData.
        if (!descriptionReady) {
            descriptionBuilder.analyseRoute(this.naviResults);
            descriptionReady = true;
        }
        // Builds only when nothing is cached; a null from the builder is passed on and leaves the
        // cache empty, so the next call tries again.
        if (descriptionItems.isEmpty()) {
            ArrayList<NaviInstruction> built = descriptionBuilder.buildInstructions();
            if (built == null) {
                return null;
            }
            descriptionItems = built;
        }
        // Maps each instruction to its text, keeping route order.
        ArrayList<String> result = new ArrayList<>(descriptionItems.size());
        for (NaviInstruction ni : descriptionItems) {
            result.add(ni.getText());
        }
        return result;
    }


    /**
     * 返回路线位置描述信息
     * 使用此方法之前必须调用analyzeNavi()
     *
     * @return ArrayList<FMNaviDescriptionData>
     */
    public ArrayList<FMNaviDescriptionData> getNaviDescriptionData() {
        if (this.naviResults.isEmpty()) {
            return new ArrayList<>(0);
        }
        if (!descriptionReady) {
            descriptionBuilder.analyseRoute(this.naviResults);
            descriptionReady = true;
        }
        // Rebuilds when either cache is empty or when the builder's current language differs from
        // lastLanguage, so a setNaviLanguage call shows up here; getNaviDescription only checks
        // for an empty cache.
        if (descriptionDataList.isEmpty() || descriptionItems.isEmpty() || !descriptionBuilder.getLanguage().equals(descriptionBuilder.lastLanguage)) {
            ArrayList<NaviInstruction> built = descriptionBuilder.buildInstructions();
            // Cleared before the null check, so a null build leaves an empty list behind.
            descriptionDataList.clear();
            if (built == null) {
                return null;
            }
            descriptionItems = built;
            // Copies seven instruction fields into plain data objects; the list returned is this
            // cached field itself, not a copy.
            for (NaviInstruction ni : descriptionItems) {
                FMNaviDescriptionData item = new FMNaviDescriptionData();
                item.groupId = ni.groupId;
                item.startPoint = ni.startPoint;
                item.direction = ni.direction;
                item.targetGroupId = ni.targetGroupId;
                item.endPoint = ni.endPoint;
                item.roadName = ni.roadName;
                item.distance = ni.distance;
                descriptionDataList.add(item);
            }
        }
        return descriptionDataList;
    }


    /**
     * 返回最新一次路径规划得到的所有导航GroupId
     *
     * @return 成功返回int数组，错误返回null
     */
    public int[] getNaviGroupIds() {
        // Valid only after a successful route; otherwise the call logs and returns null.
        if (routeResultCode == FMRouteCalcuResult.ROUTE_SUCCESS) {
            return JniNavi.getNaviGroups(naviHandle.get());
        } else {
            FMLog.le("调用 getNaviGroupIds() 错误", "确保该方法在路径规划成功之后调用");
        }
        return null;
    }

    /**
     * 获取路径规划结果
     *
     * @return
     */
    public ArrayList<FMNaviResult> getNaviResults() {
        // ArrayList.clone is shallow: callers get a new list holding the same FMNaviResult objects
        // and point lists.
        return (ArrayList<FMNaviResult>) naviResults.clone();
    }

    /**
     * 获取场景的总路程长度
     *
     * @return 返回总路程
     */
    public double getSceneRouteLength() {
        // Returns 0 unless the last planning succeeded; otherwise the length comes from the native
        // route handle.
        if (routeResultCode != FMRouteCalcuResult.ROUTE_SUCCESS) {
            FMLog.le("调用 getNaviGroupIds() 错误", "确保该方法在路径规划成功之后调用");
            return 0;
        }
        return JniNavi.getRouteLengthEx(naviHandle.get());
    }

    /**
     * 导航线约束
     *
     * @param currentGroupID 当前位置楼层ID
     * @param arrPoint       所有导航线
     * @param oldPoint       上一次的位置
     * @param coord_in       当前位置
     * @return 约束结果
     */
    public double[] naviConstraint(int currentGroupID, ArrayList<FMMapCoord> arrPoint, FMMapCoord oldPoint, FMMapCoord coord_in) {
        // Uses the data handle rather than the route handle, so no prior analyzeNavi is needed;
        // the native array is returned unchanged.
        return JniNavi.naviConstraint(dataHandle.get(), arrPoint, currentGroupID, oldPoint, coord_in);
    }

    /**
     * 地图路径约束
     * 根据一个点和GroupID找出约束后的坐标点
     *
     * @param groupID    要计算的groupID
     * @param targetCoor 未约束坐标
     * @return 约束后的坐标点，约束失败时返回未约束坐标
     */
    public FMMapCoord pathConstraint(int groupID, FMMapCoord targetCoor) {
        // A new empty FMMapCoord is passed alongside the target; when the native call returns null
        // the unconstrained input is returned.
        FMMapCoord tempCoord = JniNavi.pathConstraint(dataHandle.get(), groupID, new FMMapCoord(), targetCoor);
        return tempCoord == null ? targetCoor : tempCoord;
    }

    /**
     * 释放数据（注销）
     */
    public void release() {
        // Cached results and the builder are reset on every call, but getAndSet(0) lets only the
        // first call close the native handles; later calls only log.
        descriptionItems.clear();
        naviResults.clear();
        descriptionBuilder.reset();
        searchAnalyser.release();
        long aln = naviHandle.getAndSet(0);
        long ald = dataHandle.getAndSet(0);
        if (ald != 0 && aln != 0) {
            JniNavi.closeRC(aln, ald);
        } else {
            FMLog.i("FMNaviAnalyser#release", "already released...");
        }
    }

    public boolean setNaviLanguage(Context context, String language) {
        if (descriptionBuilder != null) {
            // Upper-casing makes the check case-insensitive, so "en" is accepted as "EN"; any
            // other value logs and returns false.
            language = language.toUpperCase();
            if (language.equals("CH") || language.equals("EN")) {
                return descriptionBuilder.setLanguage(context, language);
            } else {
                FMLog.le("FMNaviAnalyser setNaviLanguage ERROR", "language must equals 'CH' or 'EN'");
            }
        } else {
            FMLog.le("FMNaviAnalyser ERROR", "FMNaviAnalyser is not init");
        }
        return false;
    }


    /**
     * 显示全部导航线
     *
     * @param fmMap     - FMMap 对象
     * @param mapId     - 地图ID
     * @param lineLayer - FMLineLayer图层对象
     * @param lineIndex - 线图层索引
     */
    public void showAllPath(final FMMap fmMap, final String mapId, final FMLineLayer lineLayer, final int lineIndex) {
        // Only a null map is checked; the native draw and updateMap run later, together, inside
        // the map's GL-thread batch.
        if (null == fmMap){
            return;
        }
        fmMap.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniNavi.showAllPath(fmMap.getViewHandle(), mapId, lineLayer.getLayerHandle(), lineIndex);
                fmMap.updateMap();
            }
        });
    }

    /**
     * 室内导航分析
     *
     * @param fromGroup   起始点楼层id
     * @param fromPoint   开始点的地图坐标
     * @param toGroup     终点的楼层id
     * @param toPoint     终点的地图坐标
     * @param routeSetting 路线偏好设置
     * @return 错误码（int），见 {@link FMRouteCalcuResult}
     */
    public int analyzeNavi(int fromGroup, FMMapCoord fromPoint, int toGroup, FMMapCoord toPoint, FMRouteSetting routeSetting) {
        FMLog.li("FMNaviAnalyser-analyzeNavi-0");
        // Same flow as the FMNaviModule overload, except that cross-group priority, route module
        // and the to-door flag are taken from routeSetting.
        if (fromGroup < 1 || toGroup < 1) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startGroupId or endGroupId ERROR");
            return 0;
        }

        if (null == fromPoint || null == toPoint) {
            FMLog.le("FMNaviAnalyser analyzeNave ERROR", "startPoint or endPoint is null");
            return 0;
        }
        naviResults.clear();
        descriptionDataList.clear();

        descriptionReady = false;
        descriptionItems.clear();
        //重新计算
        this.routeResultCode = JniNavi.calcuMixRouteEx(naviHandle.get(), fromGroup, fromPoint,
                toGroup, toPoint,
                routeSetting.getRouteCrossGroupPriority(),
                routeSetting.getNaviModule().getNaviModule(),
                routeSetting.isNaviToDoor()
        );
        naviResults = buildRouteResults(fromPoint, toPoint);

        FMLog.li("FMNaviAnalyser-analyzeNavi-1");
        return routeResultCode;
    }

    /**
     * 导航线路径规划类型
     */
    public enum FMNaviModule {
        /**
         * 最短路径
         */
        MODULE_SHORTEST(1),
        /**
         * 最优路径
         */
        MODULE_BEST(2);

        /**
         * The integer sent to the native route calculation: 1 for shortest, 2 for best.
         */
        private int value;

        FMNaviModule(int value) {
            this.value = value;
        }

        public int getNaviModule() {
            return value;
        }
    }

    /**
     * 路线计算的返回结果
     */
    public static class FMRouteCalcuResult {
        /**
         * 失败，参数错误
         */
        public static final int ROUTE_PARAM_ERROR = 0;
        /**
         * 路径规划成功。
         */
        public static final int ROUTE_SUCCESS = 1;
        /**
         * 失败，数据指针错误
         */
        public static final int ROUTE_FAILURE_NO_FMDBKERNEL = 2;
        /**
         * 失败，起点和终点太近了
         */
        public static final int ROUTE_FAILURE_TOO_CLOSE = 3;
        /**
         * 失败，没有起点所在楼层的navi数据
         */
        public static final int ROUTE_FAILURE_NO_START = 4;
        /**
         * 失败，没有终点所在楼层的navi数据
         */
        public static final int ROUTE_FAILURE_NO_END = 5;
        /**
         * 失败，没有电梯（扶梯）进行跨楼路径分析
         */
        public static final int ROUTE_FAILURE_NO_STAIR_FLOORS = 6;
        /**
         * 失败，不支持跨楼层路径分析
         */
        public static final int ROUTE_FAILURE_NOTSUPPORT_FLOORS = 7;
        /**
         * 失败，不能计算
         */
        public static final int ROUTE_FAILURE_CANNOT_CALCULATE = 8;
        /**
         * 失败，无法到达
         */
        public static final int FMROUTE_FAILED_CANNOT_ARRIVE = 9;

        /**
         * 失败，起点不可到达。
         */
        public static final int FMROUTE_FAILED_NO_STAIR_ARRIVAL = 11;
        /**
         * 失败，终点不可到达。
         */
        public static final int FMROUTE_FAILED_NO_END_ARRIVAL = 12;
        /**
         * 失败，没有导航线
         */
        public static final int FMROUTE_FAILED_OUTLINE = 13;
        /**
         * 失败，没有起始门点
         */
        public static final int FMROUTE_FAILED_NO_DOOR_START = 14;
        /**
         * 失败，没有结束门点
         */
        public static final int FMROUTE_FAILED_NO_DOOR_END = 15;
        /**
         * 数据库出错，检查本地地图文件
         */
        public static final int ROUTE_DATABASE_ERROR = -1;

        /**
         * Returns a Chinese message for each listed code and null for any other value, including
         * the initial -2 and 10, which has no constant.
         */
        public static String getErrorMsg(int result) {
            String errorMsg = null;
            switch (result) {
                case ROUTE_SUCCESS:
                    errorMsg = "路径规划成功。";
                    break;
                case ROUTE_PARAM_ERROR:
                    errorMsg = "失败，参数错误。";
                    break;
                case ROUTE_FAILURE_NO_FMDBKERNEL:
                    errorMsg = "失败，数据指针错误。";
                    break;
                case ROUTE_FAILURE_TOO_CLOSE:
                    errorMsg = "失败，起点和终点太近了";
                    break;
                case ROUTE_FAILURE_NO_START:
                    errorMsg = "失败，没有起点所在楼层的navi数据";
                    break;
                case ROUTE_FAILURE_NO_END:
                    errorMsg = "失败，没有终点所在楼层的navi数据";
                    break;
                case ROUTE_FAILURE_NO_STAIR_FLOORS:
                    errorMsg = "失败，没有电梯（扶梯）进行跨楼路径分析";
                    break;
                case ROUTE_FAILURE_NOTSUPPORT_FLOORS:
                    errorMsg = "失败，不支持跨楼层路径分析。";
                    break;
                case ROUTE_FAILURE_CANNOT_CALCULATE:
                    errorMsg = "失败，不能计算";
                    break;
                case FMROUTE_FAILED_CANNOT_ARRIVE:
                    errorMsg = "失败，无法到达";
                    break;
                case FMROUTE_FAILED_NO_STAIR_ARRIVAL:
                    errorMsg = "失败，起点不可到达";
                    break;
                case FMROUTE_FAILED_NO_END_ARRIVAL:
                    errorMsg = "失败，终点不可到达。";
                    break;
                case FMROUTE_FAILED_OUTLINE:
                    errorMsg = "失败，没有导航线。";
                    break;
                case FMROUTE_FAILED_NO_DOOR_START:
                    errorMsg = "失败，没有起始门点。";
                    break;
                case FMROUTE_FAILED_NO_DOOR_END:
                    errorMsg = "失败，没有结束门点。";
                    break;
                case ROUTE_DATABASE_ERROR:
                    errorMsg = "数据库出错，检查本地地图文件";
                    break;
            }

            return errorMsg;
        }
    }

    /**
     * 跨层路线优先规划策略
     */
    public static class FMRouteCrossGroupPriority {
        /**
         * 0 matches the fixed priority that the FMNaviModule overload of analyzeNavi passes.
         */
        public static final int ROUTE_CGP_DEFAULT = 0;
        public static final int ROUTE_CGP_LIFT_FIRST = 1;
        public static final int ROUTE_CGP_ESCALATOR_FIRST = 2;
        public static final int ROUTE_CGP_STAIR_FIRST = 3;
        public static final int ROUTE_CGP_LIFT_ONLY = 4;
        public static final int ROUTE_CGP_ESCALATOR_ONLY = 5;
        public static final int ROUTE_CGP_STAIR_ONLY = 6;
    }
}
