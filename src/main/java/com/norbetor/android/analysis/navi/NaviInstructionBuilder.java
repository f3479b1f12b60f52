/*
 * Turns a multi-floor route into a list of spoken-style navigation instructions. analyseRoute must
 * run first: collectSegments splits each FMNaviResult's point list into per-floor segments, and
 * mergeSegments folds nearly parallel neighbours into merged segments. buildInstructions then
 * walks adjacent merged-segment pairs. A floor change yields a "take facility" step and an
 * "up/down to floor" step, found through the shared FMSearchAnalyser; a same-floor pair yields a
 * turn step from the plan-view cosine and cross product. A final arrival step ends the list.
 * setLanguage swaps every instruction string from a JSON file, and buildInstructions clears and
 * reuses the same instruction list on each call.
 */
package com.norbetor.android.analysis.navi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.norbetor.android.analysis.search.FMSearchAnalyser;
import com.norbetor.android.analysis.search.FMSearchResult;
import com.norbetor.android.analysis.search.facility.FMSearchFacilityByCircleRequest;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导航文本处理工具类
 */
class NaviInstructionBuilder {

    /**
     * Rebuilt for every floor change in addTransitionInstructions; it only holds the most recent
     * search.
     */
    private FMSearchFacilityByCircleRequest searchRequest;

    /**
     * 平行判定容差角度（15°）的余弦值
     */
    private static final float cos15Deg = (float) Math
            .cos(FMMath.degreeToRad(15.0));

    /**
     * 平行容差角度（10°)的余弦值
     */
    private static final float cos10Deg = (float) Math
            .cos(FMMath.degreeToRad(10.0));

    /**
     * About 0.174; a turn whose cosine magnitude is below this counts as a plain left or right
     * turn rather than a front or rear turn.
     */
    private static final float cos80Deg = (float) Math
            .cos(FMMath.degreeToRad(80.0));

    /**
     * 22.5°（45°/2）的余弦值
     */
    private static final float cos22Point5Deg = (float) Math
            .cos(FMMath.degreeToRad(22.5));

    /**
     * 67.5°（45° * 3/2）的余弦值
     */
    private static final float cos67Point5Deg = (float) Math
            .cos(FMMath.degreeToRad(67.5));

    /**
     * 竖直向上的方向向量
     */
    private static final FMMapCoord upVector = new FMMapCoord(0.0, 1.0, 0.0);
    /**
     * 当前步骤
     */
    private int currentIndex = 0;

    /**
     * 导航路段线段类
     */
    private static class RouteSegment {
        /**
         * 起点
         */
        FMMapCoord startPoint;
        /**
         * 终点
         */
        FMMapCoord endPoint;
        /**
         * 楼层分组ID
         */
        int groupId;

        /**
         * 获取方向向量
         *
         * @return 向量
         */
        public FMMapCoord getVector() {
            // Points from start to end. The merge and turn tests read only its x and y.
            return FMMath.subtract(endPoint, startPoint);
        }

        /**
         * 获取线段长度
         *
         * @return 长度
         */
        public float getLength() {
            // Straight-line distance between the two points; collectSegments drops a segment when
            // this is below 0.01.
            return (float) FMMath.length(startPoint, endPoint);
        }
    }

    /**
     * 合并线段
     */
    private static class MergedSegment {
        float length;           // 线段长度（米）
        FMMapCoord startPoint;  // 起始点坐标
        FMMapCoord endPoint;    // 终点坐标
        int groupId;            // 楼层标识

        /**
         * Chord from the first merged start to the last merged end. After a merge it can be
         * shorter than length, which is the summed path length.
         */
        public FMMapCoord getVector() {
            return FMMath.subtract(endPoint, startPoint);
        }
    }

    /**
     * 路线元素
     */
    private ArrayList<FMNaviResult> naviResults = new ArrayList<FMNaviResult>(0);
    /**
     * 导航路段线段集合
     */
    private ArrayList<RouteSegment> routeSegments = new ArrayList<RouteSegment>();
    /**
     * 合并路线线段集合
     */
    private ArrayList<MergedSegment> mergedSegments = new ArrayList<MergedSegment>();
    /**
     * 导航指令集合
     */
    private ArrayList<NaviInstruction> instructions = new ArrayList<NaviInstruction>();

    /**
     * 语言
     */
    protected String lastLanguage;

    /**
     * 当前设置语言
     */
    private String language = "CN";

    /**
     * 导航文本
     */
    private String straightText = "直行";
    /**
     * Chinese defaults used until setLanguage overwrites each of these from the JSON keys of the
     * same meaning.
     */
    private String stillStraightText = "继续直行";
    private String backText = "后退";
    private String turnRightText = "右转";
    private String turnLeftText = "左转";
    private String rightFrontText = "右前方 继续直行";
    private String leftFrontText = "左前方 继续直行";
    private String turnRightRearText = "右后方转";
    private String turnLeftRearText = "左后方转";
    private String upToText = "上行到达";
    private String downToText = "下行到达";

    private String meterText = "米";
    private String arrivedText = "到达目的地";
    private String frontText = "前方";
    private String stairText = "楼梯";
    private String takeText = "乘";

    private String eastText = "东";
    private String westText = "西";
    private String southText = "南";
    private String northText = "北";
    private String southeastText = "东南";
    private String northeastText = "东北";
    private String southwestText = "西南";
    private String northwestText = "西北";
    private String faceToText = "向";

    /**
     * Used both to search for floor-change facilities and to look up the display name of the
     * target floor.
     */
    private FMSearchAnalyser searchAnalyser;

    /**
     * 构造函数
     */
    NaviInstructionBuilder(FMSearchAnalyser analyser) {
        searchAnalyser = analyser;
    }

    /**
     * 合并相邻的平行线线段
     */
    private void mergeSegments() {
        // Consecutive segments on the same floor whose directions differ by less than 15°
        // collapse into one entry with summed length.
        mergedSegments.clear();
        // Each merge decision for segment i (i > 0) uses shouldMerge as computed in the previous
        // iteration, which compared segment i-1 with segment i. Example: A parallel to B, B not
        // parallel to C. At i=0, shouldMerge becomes true. At i=1, B is folded into the first
        // entry, and shouldMerge becomes false. After the loop, C is appended, giving [A+B, C].
        int count = routeSegments.size();
        if (0 == count) return;//空线段集合
        // 初始化第一条合并线段
        MergedSegment currentMerge = new MergedSegment();
        RouteSegment firstSegment = routeSegments.get(0);
        currentMerge.startPoint = firstSegment.startPoint;
        currentMerge.endPoint = firstSegment.endPoint;
        currentMerge.length = firstSegment.getLength();
        currentMerge.groupId = firstSegment.groupId;
        mergedSegments.add(currentMerge);

        // The initial value is never read at i=0, because the first segment is already the first
        // entry.
        boolean shouldMerge = true;

        for (int i = 0; i < count - 1; i++) {
            RouteSegment current = routeSegments.get(i);
            RouteSegment next = routeSegments.get(i + 1);

            // 首次迭代时，跳过创建新的合并线段，因为已经初始化了第一条合并线段
            if (i > 0) {
                // 准备被合并线段
                MergedSegment mergeCandidate = new MergedSegment();
                mergeCandidate.startPoint = current.startPoint;
                mergeCandidate.endPoint = current.endPoint;
                mergeCandidate.length = current.getLength();
                mergeCandidate.groupId = current.groupId;

                if (shouldMerge) {
                    // 合并到当前合并线段
                    MergedSegment lastMerged = mergedSegments.get(mergedSegments.size() - 1);
                    lastMerged.endPoint = mergeCandidate.endPoint;
                    lastMerged.length += mergeCandidate.length;
                } else {
                    // 不合并，作为新的合并线段
                    mergedSegments.add(mergeCandidate);
                }
            }
            // 判断是否平行线段进行合并（同楼层且夹角小于15°）
            shouldMerge = current.groupId == next.groupId &&
                    (float) normalizedDot(current.getVector(), next.getVector()) > cos15Deg;
        }

        // 处理最后一条线段
        MergedSegment lastMerge = new MergedSegment();
        // The final route segment extends the last entry when parallel to the one before it,
        // otherwise it is appended as its own entry. A single segment is already the first entry.
        RouteSegment lastSegment = routeSegments.get(count - 1);
        lastMerge.startPoint = lastSegment.startPoint;
        lastMerge.endPoint = lastSegment.endPoint;
        lastMerge.length = lastSegment.getLength();
        lastMerge.groupId = lastSegment.groupId;
        // The count > 1 guards stop a single-segment route from being added a second time.
        if (shouldMerge && count > 1) {
            MergedSegment lastMerged = mergedSegments.get(mergedSegments.size() - 1);
            lastMerged.endPoint = lastMerge.endPoint;
            lastMerged.length += lastMerge.length;
        } else if (count > 1) {
            mergedSegments.add(lastMerge);
        }
        // The raw segments are not needed after merging; only mergedSegments feeds
        // buildInstructions.
        routeSegments.clear();//清空原始线段集合
    }

    /**
     * 将输入的路径数据节点按后续分析所需要的形式加以整理
     */
    private void collectSegments() {
        // Every result's points produce segments tagged with that result's groupId. No segment
        // joins the last point of one result to the first point of the next, so a floor change
        // appears only as a groupId change between adjacent segments.
        routeSegments.clear();
        for (FMNaviResult route : naviResults) {
            int nodes = route.getPointList().size();
            if (nodes < 2) {
                // 点数少于2个，无法构成线段，跳过
                continue;
            }
            ArrayList<FMMapCoord> points = route.getPointList();
            int count = points.size();
            for (int i = 0; i < count - 1; i++) {
                RouteSegment rsf = new RouteSegment();
                rsf.groupId = route.getGroupId();
                rsf.startPoint = points.get(i);
                rsf.endPoint = points.get(i + 1);

                // 跳过过短的路段！
                if (rsf.getLength() < 0.01f) continue;
                // The 0.01 threshold tests this segment's length, so zero-length segments from
                // duplicate points are dropped.
                routeSegments.add(rsf);
            }
        }
    }

    /**
     * 设置语言
     */
    public boolean setLanguage(Context context, String language) {
        // 已经是想要的语言了
        if (this.language.equals(language)) {
            return true;
        }

        // A null result means the text couldn't be read; the strings and language are left
        // unchanged.
        String json = FMFileUtils.readTextFromSDcard(context, "file/navikey.json");
        if (json == null) {
            FMLog.le("setLanguage ERROR", "check navikey.json is exists");
            return false;
        }

        try {
            JSONObject obj = new JSONObject(json);
            // The value stored under the language key is itself JSON text, which the next line
            // parses into the string table.
            String fileName = obj.getString(language);
            JSONObject jsonObject = new JSONObject(fileName);

            // Each getString throws JSONException if its key is missing. The method then returns
            // false with language unchanged, but strings read before that key keep their new
            // values.
            straightText = jsonObject.getString("straight");
            stillStraightText = jsonObject.getString("still_go_straight");
            backText = jsonObject.getString("back_to");
            turnRightText = jsonObject.getString("turn_right");
            turnLeftText = jsonObject.getString("turn_left");
            rightFrontText = jsonObject.getString("right_front");
            leftFrontText = jsonObject.getString("left_front");
            turnRightRearText = jsonObject.getString("turn_right_rear");
            turnLeftRearText = jsonObject.getString("turn_left_rear");
            upToText = jsonObject.getString("up_to");
            downToText = jsonObject.getString("down_to");

            meterText = jsonObject.getString("meter");
            arrivedText = jsonObject.getString("arrived");
            frontText = jsonObject.getString("front");
            stairText = jsonObject.getString("stair");
            takeText = jsonObject.getString("take");

            // 方向
            eastText = jsonObject.getString("east");
            westText = jsonObject.getString("west");
            southText = jsonObject.getString("south");
            northText = jsonObject.getString("north");
            southeastText = jsonObject.getString("southeast");
            northeastText = jsonObject.getString("northeast");
            southwestText = jsonObject.getString("southwest");
            northwestText = jsonObject.getString("northwest");
            faceToText = jsonObject.getString("face_to");

        } catch (JSONException e) {
            e.printStackTrace();
            FMLog.le("JSON failed", "Language Json file json failed");
            return false;
        }

        // Set only after every key was read, so a failed load never records the new language.
        this.language = language;
        return true;
    }

    /**
     * 清空所有元素
     */
    public void reset() {
        // Also clears instructions, which is the list returned by the last buildInstructions call.
        mergedSegments.clear();
        routeSegments.clear();
        instructions.clear();
    }

    @SuppressLint("DefaultLocale")
    public ArrayList<NaviInstruction> buildInstructions() {
        // The returned list is this same field. A caller holding it from an earlier call sees it
        // cleared and refilled.
        instructions.clear();
        int segmentCount = mergedSegments.size();

        // Returns null rather than an empty list when analyseRoute was not run or produced no
        // segments.
        if (segmentCount == 0) return null;
        for (int i = 0; i < segmentCount - 1; i++) {
            MergedSegment current = mergedSegments.get(i);
            MergedSegment next = mergedSegments.get(i + 1);

            FMMapCoord curVector = current.getVector();
            FMMapCoord nextVector = next.getVector();

            float distance = current.length;
            if (current.groupId != next.groupId) {
                // Adds two instructions for one pair: taking the facility on the current floor,
                // then arriving on the next floor.
                addTransitionInstructions(current, next, distance, i);
            } else {
                // Clones are passed because normalizedDot divides the vectors' x and y in place.
                float dot = (float) normalizedDot(curVector.clone(), nextVector.clone());
                double cross = crossProduct(curVector.clone(), nextVector.clone());
                // NaN arises when a vector has zero x and y, since its length is 0 and 0/0
                // follows. Such a pair gets no instruction.
                if (distance != 0 && !Float.isNaN(dot) && !Double.isNaN(cross)) {
                    addSegmentInstruction(current, distance, dot, cross, i);
                }
            }
        }

        // 终点指令
        MergedSegment lastSegment = mergedSegments.get(segmentCount - 1);
        float distance = lastSegment.length;
        NaviInstruction finalInstruction = new NaviInstruction();
        finalInstruction.groupId = lastSegment.groupId;
        finalInstruction.startPoint = lastSegment.startPoint;
        finalInstruction.targetGroupId = finalInstruction.groupId;
        finalInstruction.endPoint = lastSegment.endPoint;
        finalInstruction.distance = distance;
        // Merged lengths come from segments of at least 0.01, so ceil is normally at least 1. With
        // the default strings, 0.3 gives "直行 1 米 到达目的地".
        if (Math.ceil(distance) == 0.0f) {
            finalInstruction.text = String.format("%s", arrivedText);
        } else {
            finalInstruction.text = String.format("%s %d %s %s", straightText, (int)Math.ceil(distance), meterText, arrivedText);
        }
        instructions.add(finalInstruction);

        // 保存语言状态
        lastLanguage = language;
        // Records which language this list was built in before returning it.
        return instructions;
    }

    /**
     * 计算两向量在平面上归一化后的点积（会修改传入的向量）
     *
     * @param a 向量1
     * @param b 向量2
     */
    private double normalizedDot(FMMapCoord a, FMMapCoord b) {
        // Only x and y are used, so z is ignored and the result is the cosine of the angle in plan
        // view. Example: (3,4) and (4,3) normalise to (0.6,0.8) and (0.8,0.6), giving a dot of
        // 0.96. That is below cos15Deg (about 0.966), so such segments are not merged, and
        // buildInstructions treats the pair as a front turn.
        double len1 = Math.sqrt(a.x * a.x + a.y * a.y);
        a.x /= len1;
        a.y /= len1;
        double len2 = Math.sqrt(b.x * b.x + b.y * b.y);
        b.x /= len2;
        b.y /= len2;

        return a.x * b.x + a.y * b.y;
    }

    /**
     * 获取当前语言
     *
     * @return 语言
     */
    public String getLanguage() {
        return this.language;
    }

    /**
     * Stores the results and rebuilds mergedSegments; buildInstructions reads only what this
     * leaves behind.
     */
    public void analyseRoute(ArrayList<FMNaviResult> results) {
        this.naviResults = results;
        // 清空并按 导航路段的楼层ID 重新整理 导航路线元素
        collectSegments();
        // 合并平行线段（注：routeSegments 内数据被清空）
        mergeSegments();
    }

    /**
     * 添加“切换楼层”导航指令
     */
    @SuppressLint("DefaultLocale")
    private void addTransitionInstructions(
            MergedSegment current, MergedSegment next, float distance, int i) {
        // Records the index of the segment that begins on the new floor.
        currentIndex = i + 1;
        // 如果当前楼层Id比下一段的Id小，就输出“上楼”导航指令，反之输出“下楼”导航指令
        String direction = current.groupId < next.groupId ? upToText : downToText;

        // “搜索”电梯信息
        searchRequest = new FMSearchFacilityByCircleRequest(current.groupId, current.endPoint, 1.0f);
        // The search covers a circle of radius 1.0 around the end of the current segment on its
        // floor. The first hit's name names this floor change only; with no hit, stairText is
        // used.
        ArrayList<FMSearchResult> results = searchAnalyser.executeFMSearchRequest(searchRequest);
        // Without a search hit, the localised stair text from setLanguage is kept.
        String facilityText = stairText;
        if (results.size() != 0) {
            FMSearchResult result = results.get(0);
            // For "EN", the literal "stair" replaces the facility's stored name, even when a hit
            // exists.
            if (language.equals("EN"))
                facilityText = "stair";
            else
                facilityText = (String) result.get("name");
        }

        // 名称为空时使用默认名称
        if (facilityText.equals("")) {
            // Languages other than "CH", "CN" and "EN" keep the empty name.
            if (language.equals("CH") || language.equals("CN"))
                facilityText = "楼梯";
            if (language.equals("EN"))
                facilityText = "stair";
        }

        // 添加“乘坐xx”提示
        NaviInstruction entryInstruction = new NaviInstruction();
        entryInstruction.groupId = current.groupId;
        entryInstruction.startPoint = current.startPoint;
        entryInstruction.direction = "";
        entryInstruction.targetGroupId = current.groupId;
        entryInstruction.endPoint = current.endPoint;
        entryInstruction.roadName = facilityText;
        entryInstruction.distance = distance;
        // With the default strings, a distance of 7.2 rounds up to 8 and gives "直行 8 米 乘 楼梯". A
        // distance of 0 gives only "乘 楼梯".
        if (Math.ceil(distance) == 0.0f) {
            entryInstruction.text = String.format("%s %s", takeText, facilityText);
        } else {
            entryInstruction.text = String.format("%s %d %s %s %s", straightText, (int)Math.ceil(distance), meterText, takeText, facilityText);
        }
        instructions.add(entryInstruction);

        // 添加“上楼到达”或“下楼到达”提示
        NaviInstruction elevatorInstruction = new NaviInstruction();
        elevatorInstruction.groupId = current.groupId;
        // Spans from the end of this floor's path to the start of the next floor's, with zero
        // distance and targetGroupId set to the new floor.
        elevatorInstruction.startPoint = current.endPoint;
        elevatorInstruction.direction = direction;
        elevatorInstruction.targetGroupId = next.groupId;
        elevatorInstruction.endPoint = next.startPoint;
        elevatorInstruction.roadName = "";
        elevatorInstruction.distance = 0;
        // The target floor's name comes from the analyser and is upper-cased after the up or down
        // phrase.
        elevatorInstruction.text = String.format("%s %s", direction, searchAnalyser.getGroupName(next.groupId).toUpperCase());
        instructions.add(elevatorInstruction);
    }

    /**
     * 添加普通导航指令
     */
    @SuppressLint("DefaultLocale")
    private void addSegmentInstruction(MergedSegment mergedSegment,
                                       float distance,
                                       float dotProd,
                                       double crossProd, int i) {
        // A negative cross product means the next vector lies clockwise of the current one.
        // Example: heading (0,1), then (1,0), gives a cross product of 0·0 − 1·1 = −1, which is a
        // right turn.
        if (crossProd < 0) {// 顺时针方向 右偏
            NaviInstruction instruction = new NaviInstruction();
            instruction.groupId = mergedSegment.groupId;
            instruction.startPoint = mergedSegment.startPoint;
            instruction.targetGroupId = instruction.groupId;
            instruction.endPoint = mergedSegment.endPoint;
            instruction.distance = distance;
            int tDistance = (int)Math.ceil(distance); // 距离
            // A cosine of at least about 0.985 (within 10°) counts as still straight. The same
            // threshold is used in the left branch.
            if (dotProd >= cos10Deg) {
                instruction.direction = "";
                instruction.roadName = stillStraightText;
                instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, stillStraightText);
            } else {
                float absDotProd = Math.abs(dotProd);
                // For |cos| under about 0.174 (between 80° and 100°) the step is reported as a
                // square turn.
                if (absDotProd < cos80Deg) { // 接近垂直
                    instruction.direction = "";
                    instruction.roadName = turnRightText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, turnRightText);
                } else if (dotProd >= cos80Deg && dotProd <= cos10Deg) {
                    instruction.direction = "";
                    instruction.roadName = rightFrontText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, rightFrontText);
                } else if (dotProd > -cos10Deg && dotProd < -cos80Deg) {
                    instruction.direction = "";
                    instruction.roadName = turnRightRearText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, turnRightRearText);
                } else { // 大角度回转 相差180度方向相反
                    instruction.direction = "";
                    instruction.roadName = backText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, backText);
                }
            }
            instructions.add(instruction);
        } else { // 逆时针方向 左偏
            NaviInstruction instruction = new NaviInstruction();
            instruction.groupId = mergedSegment.groupId;
            instruction.startPoint = mergedSegment.startPoint;
            instruction.targetGroupId = instruction.groupId;
            instruction.endPoint = mergedSegment.endPoint;
            instruction.distance = distance;
            int tDistance = (int)Math.ceil(distance); // 距离
            if (dotProd >= cos10Deg) {
                instruction.direction = "";
                instruction.roadName = stillStraightText;
                instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, stillStraightText);
            } else {
                float absDotProd = Math.abs(dotProd);
                if (absDotProd < cos80Deg) { // 接近垂直
                    instruction.direction = "";
                    instruction.roadName = turnLeftText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, turnLeftText);
                } else if (dotProd >= cos80Deg && dotProd <= cos10Deg) {
                    instruction.direction = "";
                    instruction.roadName = leftFrontText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, leftFrontText);
                } else if (dotProd > -cos10Deg && dotProd < -cos80Deg) {
                    instruction.direction = "";
                    instruction.roadName = turnLeftRearText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, turnLeftRearText);
                } else { // 大角度回转 相差180度方向相反
                    instruction.direction = "";
                    instruction.roadName = backText;
                    instruction.text = String.format("%s %d %s %s", straightText, tDistance, meterText, backText);
                }
            }
            instructions.add(instruction);
        }
    }

    /**
     * 计算向量的叉积
     *
     * @param a 向量1
     * @param b 向量2
     */
    private double crossProduct(FMMapCoord a, FMMapCoord b) {
        // The z component of the plan-view cross product. Its sign tells which side the second
        // vector lies on, and it is zero when the vectors are collinear.
        return a.x * b.y - b.x * a.y;
    }
}
