/*
 * Static helpers for the work-ticket screens. They turn server codes into display labels and back,
 * check that safety-measure lists are fully filled in, and split or join comma-separated and
 * JSON-array strings of images and signatures. They also convert person beans between the shapes
 * different pickers use, and hold fixed option lists for wheel pickers. The methods share no
 * mutable state: each builds its result from its arguments alone, apart from the public constant
 * lists. zyPolicies is the only method that does network I/O. It shows a loading dialog, fetches a
 * policy record by id, and on success opens WebActivity with the record's content.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AirLiquidTicketWorkerBean;
import com.brarevex.ee.modle.bean.ApplyOrderGuardianListBean;
import com.brarevex.ee.modle.bean.BaseWheelViewBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ZyPoliciesRecord;
import com.brarevex.ee.modle.bean.deviceMaintenance.SelectRiskIdentificationBean;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static, so callers reach them through the class name.
 */
public class WorkUtil {

    /**
     * 判断是否所有安全措施都已选择确认人
     * @param list 数据
     * @return 是否完成
     */
    public static boolean getAqcsAllSelect(ArrayList<SelectAqcsResultBean> list) {
        // Starts as true, so a null or empty list counts as complete; callers that need at least
        // one measure must check the size themselves.
        boolean isSelectAll = true;
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                SelectAqcsResultBean selectAqcsResultBean = list.get(i);
                // An entry lacks a confirmer when its name is empty or its id is 0. The loop does
                // not stop early, but once false the result stays false. For example [{name "A",
                // id 5}, {name "", id 7}] gives false.
                if (TextUtils.isEmpty(selectAqcsResultBean.getCheckUserName()) || selectAqcsResultBean.getCheckUserId() == 0) {
                    isSelectAll = false;
                }
            }
        }

        return isSelectAll;
    }

    /**
     * Same rule as getAqcsAllSelect, but for view beans: each entry needs a non-empty confirmer
     * name and a non-empty measure number. A null or empty list gives true.
     */
    public static boolean getAqcsComplete(ArrayList<SelectAqcsViewBean> list) {
        boolean isSelectAll = true;
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                SelectAqcsViewBean selectAqcsViewBean = list.get(i);
                if (TextUtils.isEmpty(selectAqcsViewBean.getCheckUserName()) || TextUtils.isEmpty(selectAqcsViewBean.getNum())) {
                    isSelectAll = false;
                }
            }
        }

        return isSelectAll;
    }

    /**
     * 获取安全措施编号
     * @param list 列表
     * @return 编号
     */
    public static String getAqcsNumber(List<SelectAqcsResultBean> list) {
        // The list must be non-null and hold at least one entry. With none, the buffer stays empty
        // and the final substring(0, -1) throws.
        int length = list.size();
        int[] AqcsNumberArray = new int[length];
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            AqcsNumberArray[i] = list.get(i).getNum();
        }
        // Numbers are sorted ascending before joining, so the result does not depend on list
        // order. For example nums 3, 1, 2 become "1,2,3".
        Arrays.sort(AqcsNumberArray);
        for (int i = 0; i < length; i++) {
            stringBuffer.append(AqcsNumberArray[i]).append(",");
        }
        // Cuts the trailing comma left by the append loop.
        return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
    }

    /**
     * 转换检查类型
     * @param checkType 检查级别
     * @return 检查级别
     */
    public static String getCheckTypeString(String checkType) {
        // checkType must be non-null because equals is called on it. Codes other than "1" to "4"
        // give an empty string.
        String inputTypeString = "";
        if (checkType.equals("1")) {//企业自查
            inputTypeString = "企业自查";
        } else if (checkType.equals("2")) {//市级及以下检查
            inputTypeString = "市级及以下检查";
        } else if (checkType.equals("3")) {//省级检查
            inputTypeString = "省级检查";
        } else if (checkType.equals("4")) {//部级检查
            inputTypeString = "部级检查";
        }
        return inputTypeString;
    }

    /**
     * 整理危险类型字符串
     * @param dangerType 危险类型数字
     * @return 危险类型
     */
    public static String getDangerTypeString(String dangerType) {
        String inputTypeString = "";
        // A switch on a null String throws NullPointerException. Codes outside "1" to "8" leave
        // the empty string.
        switch (dangerType) {
            case "1"://1 爆炸品
                inputTypeString = "爆炸品";
                break;
            case "2"://2 压缩气体和液化气体
                inputTypeString = "压缩气体和液化气体";
                break;
            case "3"://3 易燃液体
                inputTypeString = "易燃液体";
                break;
            case "4"://4 易燃固体、自燃物品和遇湿易燃物品
                inputTypeString = "易燃固体、自燃物品和遇湿易燃物品";
                break;
            case "5"://5 氧化剂和有机氧化物
                inputTypeString = "氧化剂和有机氧化物";
                break;
            case "6"://6 有毒品
                inputTypeString = "有毒品";
                break;
            case "7"://7 放射性物品
                inputTypeString = "放射性物品";
                break;
            case "8"://8 腐蚀品
                inputTypeString = "腐蚀品";
                break;
        }
        return inputTypeString;
    }

    /**
     * 整理风险等级字符串
     * @param riskGrade 风险等级数字
     * @return 风险等级
     */
    public static String getRiskGradeString(String riskGrade) {
        String inputTypeString = "";//1高风险2较大风险3一般风险4低风险
        // Same pattern as getDangerTypeString: null throws, and an unknown code gives "".
        switch (riskGrade) {
            case "1":
                inputTypeString = "高风险";
                break;
            case "2":
                inputTypeString = "较大风险";
                break;
            case "3":
                inputTypeString = "一般风险";
                break;
            case "4":
                inputTypeString = "低风险";
                break;
        }
        return inputTypeString;
    }

    /**
     * 去掉首尾的空白、控制字符和双引号
     * @param value 值
     * @return 整理好的值
     */
    public static String trimValue(String value) {
        // Every character whose code is at most that of '"' is stripped from both ends. That
        // covers control characters, space, '!' and the double quote itself. For example "\"abc\""
        // becomes abc.
        int len = value.length();
        int st = 0;
        char[] val = value.toCharArray();
        while ((st < len) && (val[st] <= '"')) {
            st++;
        }
        // The st < len guard stops the two loops from crossing. A string made only of such
        // characters ends with st == len and yields "".
        while ((st < len) && (val[len - 1] <= '"')) {
            len--;
        }
        // The same instance is returned when nothing was stripped, so substring is skipped in that
        // case.
        return ((st > 0) || (len < value.length())) ? value.substring(st, len) : value;
    }

    /**
     * Decodes the JSON-encoded result of evaluateJavascript: a string result comes back unescaped
     * and trimmed of whitespace. Any other result (null, a number) or non-JSON text goes through
     * trimValue, so a missing result still reads as "null".
     */
    public static String decodeScriptValue(String value) {
        try {
            // JSONTokener.nextValue reads one JSON value. A quoted string comes back with its
            // escapes resolved; other values come back as numbers, booleans or JSONObject.NULL.
            Object decoded = new JSONTokener(value).nextValue();
            // Example: "\"  hi \"" yields hi. The literal 42 parses to a number, not a String, so
            // the raw text "42" goes through trimValue and stays "42".
            return decoded instanceof String ? ((String) decoded).trim() : trimValue(value);
        } catch (Exception e) {
            // nextValue throws on malformed text, so such input is only stripped of surrounding
            // quotes and control characters.
            return trimValue(value);
        }
    }

    /**
     * 字符串转为整数，为空时返回0
     * @param stateType 数字字符串
     * @return 整数
     */
    public static int getInt(String stateType) {
        // Null or empty text gives 0. Any other non-numeric text, including surrounding spaces,
        // makes Integer.parseInt throw NumberFormatException.
        return (!TextUtils.isEmpty(stateType)) ? Integer.parseInt(stateType) : 0;
    }

    /**
     * 将逗号分隔的字符串拆分为集合
     * @param resultString 值
     * @return 整理好的值
     */
    public static List<String> getResultList(String resultString) {
        List<String> resultList = new ArrayList<>();
        if (!TextUtils.isEmpty(resultString)) {
            // split drops trailing empty pieces but keeps inner and leading ones. So "a,,b," gives
            // [a, "", b] and ",a" gives ["", a]. Text without a comma is added whole, and null or
            // empty text gives an empty list.
            if (resultString.contains(",")) {
                String[] resultStrings = resultString.split(",");
                for (int i = 0; i < resultStrings.length; i++) {
                    resultList.add(resultStrings[i]);
                }
            } else {
                resultList.add(resultString);
            }
        }
        return resultList;
    }

    /**
     * 将集合拼接为逗号分隔的字符串，集合为空时返回null
     * @param resultList 值
     * @return 整理好的值
     */
    public static String getResultString(List<String> resultList) {
        String resultString = null;
        // A null or empty list returns null, not an empty string, so callers must null-check the
        // result.
        if (CollectionUtil.notEmpty(resultList)) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < resultList.size(); i++) {
                buffer.append(resultList.get(i)).append(",");
            }
            // Removes the last comma. For example [a, b] gives "a,b", the reverse of getResultList
            // for lists without commas inside their items.
            resultString = buffer.delete(buffer.length() - 1, buffer.length()).toString();
        }
        return resultString;
    }

    /**
     * 获取选择上传图片的列表
     * @param path 图片地址
     * @return 整理好的值
     */
    public static List<String> getPicList(String path) {
        List<String> pathList = new ArrayList<>();
        // The result always has exactly three entries: the given path, even if null, followed by
        // two empty strings.
        pathList.add(path);
        pathList.add("");
        pathList.add("");
        return pathList;
    }

    /**
     * 整理图片网络文件
     * @param netUrl 图片地址
     * @return 整理好的值
     */
    public static ArrayList<String> getNetImg(String netUrl) {
        ArrayList<String> list = new ArrayList<>();
        // Parsing is only tried when the text contains both brackets. Otherwise, or when Gson
        // throws, the method returns the empty list created above.
        if (!TextUtils.isEmpty(netUrl) && netUrl.contains("[") && netUrl.contains("]")) {
            try {
                list = GsonUtil.getGson().fromJson(netUrl, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 整理签字中内容
     * @param picContent 签字内容
     * @return 整理好的签字
     */
    public static String getSignToSting(String picContent) {
        List<String> signList = new ArrayList<>();
        try {
            // Only the first element of the JSON array is returned. Empty, null or unparsable
            // content gives an empty string.
            signList = GsonUtil.getGson().fromJson(picContent, new TypeToken<List<String>>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The existing rule holds because notEmpty is checked before get(0), so only a parsed
        // array with at least one element reaches the index.
        return CollectionUtil.notEmpty(signList) ? signList.get(0) : "";
    }

    /**
     * 将签字转换为list
     * @param picContent 签字内容
     * @return 整理好的签字
     */
    public static List<String> getSignToList(String picContent) {
        List<String> signList = new ArrayList<>();
        // Needs only '[' to attempt parsing, unlike getNetImg, which also needs ']'. A parse
        // failure leaves the empty list.
        if (!TextUtils.isEmpty(picContent) && picContent.contains("[")) {
            try {
                signList = GsonUtil.getGson().fromJson(picContent, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return signList;
    }

    /**
     * 将签字转换为json字符串
     * @param picContent 签字内容
     * @return 整理好的签字
     */
    public static String getSignToJson(String picContent) {
        List<String> signList = new ArrayList<>();
        // Wraps one value into a one-element JSON array, so "abc" becomes ["abc"]. getSignToSting
        // reads back the first element of such an array.
        signList.add(picContent);
        return new Gson().toJson(signList);
    }

    /**
     * 整理作业类型为数字
     * @param deviceStatus 作业类型名称
     * @return 作业类型编号
     */
    public static int getWorkType(String deviceStatus) {
        // Names map to 1 to 8 in the order of FIRE_WORK_TYPES, and getWorkTypeName maps them back.
        // Unknown names give 0, and a null name throws.
        switch (deviceStatus) {
            case "动火作业":
                return 1;
            case "受限空间":
                return 2;
            case "高处作业":
                return 3;
            case "吊装作业":
                return 4;
            case "断路作业":
                return 5;
            case "动土作业":
                return 6;
            case "临时用电":
                return 7;
            case "盲板抽堵":
                return 8;
        }
        return 0;
    }

    /**
     * 整理为监护人集合
     * @param peopleList 人员集合
     * @return 监护人集合
     */
    public static List<ApplyOrderGuardianListBean> getYkGuardianList(ArrayList<SubEnterpriseRecord.People> peopleList) {
        List<ApplyOrderGuardianListBean> list = new ArrayList<>();
        if (CollectionUtil.notEmpty(peopleList)) {
            for (int i = 0; i < peopleList.size(); i++) {
                // Copies each person's id and name into a guardian bean. A null or empty list
                // gives an empty list.
                String peopleName = peopleList.get(i).peopleName;
                int id = peopleList.get(i).peopleId;
                list.add(new ApplyOrderGuardianListBean(id, peopleName));
            }
        }
        return list;
    }

    /**
     * 监护人集合转换为人员集合
     * @param guardianList 监护人集合
     * @return 人员集合
     */
    public static ArrayList<SubEnterpriseRecord.People> getYkGuardianPeopleList(List<ApplyOrderGuardianListBean> guardianList) {
        ArrayList<SubEnterpriseRecord.People> list = new ArrayList<>();
        if (CollectionUtil.notEmpty(guardianList)) {
            for (int i = 0; i < guardianList.size(); i++) {
                String userName = guardianList.get(i).getUserName();
                int userId = guardianList.get(i).getUserId();
                // The reverse of getYkGuardianList. The third People argument is always 0 here, so
                // whatever it held is not restored by a round trip.
                list.add(new SubEnterpriseRecord.People(userId, userName, 0));
            }
        }
        return list;
    }

    /**
     * 将人员姓名拼接为字符串
     * @param deviceStatus 人员集合
     * @return 姓名字符串
     */
    public static String getYkGuardianString(List<SubEnterpriseRecord.People> deviceStatus) {
        String guardianString = "";
        if (CollectionUtil.notEmpty(deviceStatus)) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < deviceStatus.size(); i++) {
                // Names are joined with the full-width comma "，". It is one char, so deleting the
                // last char removes the trailing separator. For example [张, 李] gives "张，李"; an
                // empty list gives "".
                buffer.append(deviceStatus.get(i).peopleName).append("，");
            }
            guardianString = buffer.delete(buffer.length() - 1, buffer.length()).toString();
        }
        return guardianString;
    }

    public static List<String> getYkOtherJobList(ArrayList<RelationJobTicketResultBean> deviceStatus) {
        List<String> list = new ArrayList<>();
        if (CollectionUtil.notEmpty(deviceStatus)) {
            for (int i = 0; i < deviceStatus.size(); i++) {
                // Each related ticket becomes its type and num joined by a hyphen. A null or empty
                // list gives an empty list.
                String peopleName = deviceStatus.get(i).type + "-" + deviceStatus.get(i).num;
                list.add(peopleName);
            }
        }
        return list;
    }

    /**
     * 整理为作业人员集合
     * @param deviceStatus 人员集合
     * @return 作业人员集合
     */
    public static List<AirLiquidTicketWorkerBean> getYkWorkerList(List<SearchUserBarbarismRecord.ListBean> deviceStatus) {
        List<AirLiquidTicketWorkerBean> list = new ArrayList<>();
        if (CollectionUtil.notEmpty(deviceStatus)) {
            for (int i = 0; i < deviceStatus.size(); i++) {
                // The name and certificate number pass through StringUtil.empty before the bean is
                // built. The record's id, not its userId, becomes the third constructor argument.
                String empty = StringUtil.empty(deviceStatus.get(i).userName);
                String noEmpty = StringUtil.empty(deviceStatus.get(i).certNum);
                int id = deviceStatus.get(i).id;
                list.add(new AirLiquidTicketWorkerBean(empty, noEmpty, id));
            }
        }
        return list;
    }

    /**
     * 整理为作业票人员集合
     * @param deviceStatus 人员集合
     * @return 作业票人员集合
     */
    public static List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> deviceStatus) {
        List<JobTicketXcjBean> guardianString = new ArrayList<>();
        if (CollectionUtil.notEmpty(deviceStatus)) {
            // Null entries are skipped. Unlike getYkWorkerList, this copies userId and the
            // certificate photo, not id.
            for (SearchUserBarbarismRecord.ListBean jhrBean : deviceStatus) {
                if (jhrBean != null) {
                    JobTicketXcjBean bean = new JobTicketXcjBean();
                    bean.setUserId(jhrBean.userId);
                    bean.setUserName(jhrBean.userName);
                    bean.setCertNo(jhrBean.certNum);
                    bean.setCertPhoto(jhrBean.certPic);
                    guardianString.add(bean);
                }
            }
        }
        return guardianString;
    }

    /**
     * 设备状态
     * @param state 状态编号
     * @return 整理好的状态文字
     */
    public static String getStateString(String state) {
        // Each letter is tested separately, and at most one can match. TextUtils.equals takes
        // null, so null or any letter outside A to G returns null rather than "".
        String sbztString = null;
        if (TextUtils.equals(state, "A")) {
            sbztString = "正常";
        }
        if (TextUtils.equals(state, "B")) {
            sbztString = "未确认";
        }
        if (TextUtils.equals(state, "C")) {
            sbztString = "已确认";
        }
        if (TextUtils.equals(state, "D")) {
            sbztString = "未确认正常";
        }
        if (TextUtils.equals(state, "E")) {
            sbztString = "搁置";
        }
        if (TextUtils.equals(state, "F")) {
            sbztString = "抑制";
        }
        if (TextUtils.equals(state, "G")) {
            sbztString = "停用";
        }
        return sbztString;
    }

    public static final int WORK_TYPE = 100;//作业类型
    public static final int TOOL_TYPE = 101;//工器具类型
    public static final int REASON_TYPE = 102;//管线法兰破坏类型
    public static final int MOVING_TYPE = 103;//动土作业类型
    public static final int JIEZHI_TYPE = 104;//法兰盲板介质类型
    public static final int GUIGE_TYPE = 105;//法兰盲板规格类型
    public static final int WORK_SPECIAL_TYPE = 106;//特殊作业类型
    public static final int CAILIAO_TYPE = 107;//管线材料类型
    public static final int GUANDAO_TYPE = 108;//管道类型
    public static final int JIEZHI_NAME_TYPE = 109;//具体介质类型

    public static final int FIRE_WORK_TYPES_1 = 1;
    public static final int FIRE_WORK_TYPES_2 = 2;
    public static final int FIRE_WORK_TYPES_3 = 3;
    public static final int FIRE_WORK_TYPES_4 = 4;
    public static final int FIRE_WORK_TYPES_5 = 5;
    public static final int FIRE_WORK_TYPES_6 = 6;
    public static final int FIRE_WORK_TYPES_7 = 7;
    public static final int FIRE_WORK_TYPES_8 = 8;
    public static final int FIRE_WORK_TYPES_9 = 9;
    public static final int FIRE_WORK_TYPES_10 = 10;

    /**
     * Arrays.asList lists are fixed-size, so add or remove throws UnsupportedOperationException.
     * set still works and would change the shared constant for every caller.
     */
    public static final List<String> JOB_TICKET_LEVEL1 = Arrays.asList("特级", "一级", "二级");//作业票作业级别
    public static final List<String> JOB_TICKET_LEVEL2 = Arrays.asList("特殊级", "一级");//作业票作业级别
    public static final List<String> JOB_TICKET_HIGHT = Arrays.asList("Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ");//作业票高度
    public static final List<String> JOB_TICKET_LEVEL3 = Arrays.asList("三级高处作业（15~30米）", "二级高处作业（5~15米）", "一级高处作业（2~5米）");//作业票作业级别
    public static final List<String> JOB_TICKET_LEVEL4 = Arrays.asList("一级", "二级", "三级");//作业票作业级别
    public static final List<String> JOB_TICKET_LEVEL5 = Arrays.asList("特级", "一级", "二级", "三级");//作业票作业级别
    public static final List<String> JOB_TICKET_LEVEL6 = Arrays.asList("密闭设备", "地下有限空间", "地上有限空间");//作业票作业级别
    /**
     * Entries are numeric strings from "2" to "24", so getInt can turn a chosen entry into an int.
     */
    public static final List<String> FIRE_WORK_DELAY = Arrays.asList("2", "4", "6", "8", "10", "14", "18", "24");//作业票延迟类型
    /**
     * Order matches getWorkType: index 0 "动火作业" is code 1, through index 7 "盲板抽堵" as code 8.
     * WORK_SPECIAL_TYPE_LIST holds the same eight names in the same order.
     */
    public static final List<String> FIRE_WORK_TYPES = Arrays.asList("动火作业", "受限空间", "高处作业", "吊装作业", "断路作业", "动土作业", "临时用电", "盲板抽堵");//作业票作业类型
    /**
     * getProcessNew has a case for every entry here except "取消", which falls to its default "9".
     * getProcessNew also handles "初审", which this list lacks.
     */
    public static final List<String> FIRE_WORK_PROCESS_New = Arrays.asList("全部", "申请作业", "审核", "作业分析", "安全措施", "教育培训", "交底", "现场监护", "审批", "验票", "结束作业", "验收", "取消");//作业票作业流程
    public static final List<String> WORK_TYPE_LIST = Arrays.asList("产生火花", "产生火焰", "炙热表面", "电焊", "热熔切割", "其它");
    public static final List<String> TOOL_TYPE_LIST = Arrays.asList("千斤顶", "倒链", "卡环", "绳卡", "吊钩", "手搬葫芦", "绞磨", "滑车和滑车组");
    public static final List<String> REASON_TYPE_LIST = Arrays.asList("外力破坏", "自然因素", "人为破坏", "其他原因");
    public static final List<String> MOVING_TYPE_LIST = Arrays.asList("挖土、打桩、地锚入土深度0.5米以上", "地面堆放负重在50kg/㎡以上", "使用推土机、压路机等施工机械进行填土或平整场地");
    public static final List<String> JIEZHI_TYPE_LIST = Arrays.asList("气", "液", "固态 ");
    public static final List<String> GUIGE_TYPE_LIST = Arrays.asList(
            "DN15 CL150", "DN15 CL300/600", "DN20 CL150", "DN20 CL300/600",
            "DN25 CL150", "DN25 CL300/600", "DN40 CL150", "DN40 CL300/600",
            "DN50 CL150", "DN50 CL300/600", "DN65 CL150", "DN65 CL300/600",
            "DN80 CL150", "DN80 CL300/600", "DN100 CL150", "DN100 CL300",
            "DN100 CL600", "DN125 CL150", "DN125 CL300", "DN125 CL600",
            "DN150 CL150", "DN150 CL300", "DN150 CL600", "DN200 CL150",
            "DN200 CL300", "DN200 CL600", "DN250 CL150", "DN250 CL300",
            "DN250 CL600", "DN300 CL150", "DN300 CL300", "DN350 CL150",
            "DN350 CL300", "DN400 CL150", "DN400 CL300", "DN450 CL150",
            "DN450 CL300", "DN500 CL150", "DN500 CL300", "DN600 CL150",
            "DN600 CL300", "DN700 CL150", "DN750 CL300", "DN800 CL300");

    public static final List<String> WORK_SPECIAL_TYPE_LIST = Arrays.asList("动火作业", "受限空间", "高处作业", "吊装作业", "断路作业", "动土作业", "临时用电", "盲板抽堵");
    public static final List<String> CAILIAO_TYPE_LIST = Arrays.asList("碳钢", "不锈钢", "合金钢", "铜", "PVC", "PPR");
    public static final List<String> GUANDAO_TYPE_LIST = Arrays.asList("生产车间管道", "仓库管道", "罐区管道", "厂区道路管道", "厂区管廊管道");
    public static final List<String> JIEZHI_NAME_TYPE_LIST = Arrays.asList("水", "氧气", "导热油", "沼气", "料液", "易燃易爆气体", "可燃粉尘", "有毒有害气体", "其它");

    public static final List<String> EARLY_WARNING_TIME = Arrays.asList("5分钟", "10分钟", "15分钟", "30分钟", "60分钟");
    public static final List<String> Analysis_Type = Arrays.asList("可燃气体", "有毒气体", "氧气");
    public static final List<String> RESOURCE_LIST = Arrays.asList("人工排查", "公众隐患上报", "动土作业", "动火作业", "定位围栏", "高处作业", "微信小程序隐患上报", "政府专项检查", "政府端隐患上报", "气体监测", "综专季节检查", "视频分析");

    // 各类作业的危险类型
    public static final List<String> FIRE_DANGER_TYPE_LIST = Arrays.asList("火灾", "其它爆炸", "触电", "灼烫", "中毒和窒息", "物体打击", "其他伤害");
    public static final List<String> SPACE_DANGER_TYPE_LIST = Arrays.asList("中毒和窒息", "火灾", "其它爆炸", "物体打击", "机械伤害", "触电", "坍塌", "灼烫", "其他伤害");
    public static final List<String> HIGH_DANGER_TYPE_LIST = Arrays.asList("高处坠落", "物体打击", "机械伤害", "火灾", "中毒和窒息", "触电", "灼烫", "其他伤害");
    public static final List<String> HOISTING_DANGER_TYPE_LIST = Arrays.asList("起重伤害", "物体打击", "机械伤害", "高处坠落", "车辆伤害", "其他伤害");
    public static final List<String> BREAK_DANGER_TYPE_LIST = Arrays.asList("影响抢险应急", "火灾", "其他爆炸", "车辆伤害", "其他伤害");
    public static final List<String> EARTH_DANGER_TYPE_LIST = Arrays.asList("坍塌", "淹溺", "起重伤害", "车辆伤害", "物体打击", "机械伤害", "触电", "中毒和窒息", "火灾", "灼烫", "其他爆炸", "其他伤害");
    public static final List<String> TEMPORARY_DANGER_TYPE_LIST = Arrays.asList("触电", "火灾", "灼烫", "其他爆炸", "其他伤害");
    public static final List<String> BLIND_DANGER_TYPE_LIST = Arrays.asList("中毒和窒息", "火灾", "其它爆炸", "灼烫", "容器爆炸", "物体打击", "机械伤害", "起重伤害", "其他伤害");
    public static final List<String> MINE_RISK_LIST = Arrays.asList("触电", "火灾", "高处坠落", "爆炸", "中毒窒息", "顶板塌冒", "其他伤害");

    /**
     * The index of each entry equals its id in getLiquidAirJobTicketTypeList, from 0 "全部" to 10
     * "断路作业". This numbering differs from getWorkType: here "动火作业" is 3, there it is 1.
     */
    public static final List<String> AirLiquidJobTicketType =
            Arrays.asList("全部", "安全工作许可证", "临时用电", "动火作业", "受限空间", "吊装作业", "高处作业", "动土作业", "射线作业", "盲板抽堵", "断路作业");
    public static final List<String> AirLiquidTicketFireWorkType =
            Arrays.asList("焊接", "切割", "打磨", "产生火花", "产生火焰", "炙热表面", "电焊", "热熔切割");
    public static final List<String> AirLiquidTicketLicenceWorkType =
            Arrays.asList("工业运行", "项目调试", "项目施工");
    public static final List<String> AirLiquidTicketRayWorkType =
            Arrays.asList("X射线", "y射线");
    public static final List<String> AirLiquidTicketBlindWorkType =
            Arrays.asList("抽盲板", "堵盲板");
    public static final List<String> LOCK_Method1 = Arrays.asList("加盲板", "阀门双切断放空锁定", "断开管道");
    public static final List<String> LOCK_Method2 = Arrays.asList("断开管道", "移去阀门手柄", "布置监护人员");
    public static final List<String> LOCK_Method3 = Arrays.asList("低点放空，确认物料已被有效隔离且残存部分已放尽",
            "观察压力表或液位指示等以确认能量或物料已被有效隔离",
            "目视确认阀门开关情况，确认驱动组件已断开、转动设备已停止转动",
            "对存在触电风险的工作，应确认电气回路有明显的断开点，并由具备资质的电气作业人员使用验电设备进行验电，完成零能量测试",
            "按下启动按钮或开关确认设备不再运转。在进行试验时，应屏蔽所有可能阻止设备启动的限制条件（如联锁）");

    /**
     * 作业票类型选择列表
     * @return 类型列表
     */
    public static List<BaseWheelViewBean> getLiquidAirJobTicketTypeList() {
        // A new list is built on each call, so callers may change it without touching other
        // callers.
        List<BaseWheelViewBean> list = new ArrayList<>();
        list.add(new BaseWheelViewBean(0, "全部"));
        list.add(new BaseWheelViewBean(1, "安全工作许可证"));
        list.add(new BaseWheelViewBean(2, "临时用电"));
        list.add(new BaseWheelViewBean(3, "动火作业"));
        list.add(new BaseWheelViewBean(4, "受限空间"));
        list.add(new BaseWheelViewBean(5, "吊装作业"));
        list.add(new BaseWheelViewBean(6, "高处作业"));
        list.add(new BaseWheelViewBean(7, "动土作业"));
        list.add(new BaseWheelViewBean(8, "射线作业"));
        list.add(new BaseWheelViewBean(9, "盲板抽堵"));
        list.add(new BaseWheelViewBean(10, "断路作业"));
        return list;
    }

    /**
     * 查找第一个名称相同的风险项，判断其是否选中
     * @param list 风险项集合
     * @param name 风险名称
     * @return 是否选中
     */
    public static boolean getIsChecked(List<SelectRiskIdentificationBean> list, String name) {
        // Only the first entry whose riskName equals name decides the result; later duplicates are
        // ignored. name must be non-null, and no match gives false.
        boolean isSelectAll = false;
        if (CollectionUtil.notEmpty(list)) {
            for (SelectRiskIdentificationBean bean : list) {
                if (name.equals(bean.riskName)) {
                    if (bean.isSelected == 1) {
                        isSelectAll = true;
                    }
                    break;
                }
            }
        }
        return isSelectAll;
    }

    /**
     * 根据类型获取阶段类型
     * @param type 类型
     * @return 阶段类型
     */
    public static int getStageType(int type) {
        // 1 and 2 pass through, 6 becomes 7, and anything else becomes 0. The outputs are the keys
        // getStageName knows; for example 6 becomes 7, which becomes "验收交付", while 0 gives "".
        switch (type) {
            case 1:
            case 2:
                return type;
            case 6:
                return 7;
        }
        return 0;
    }

    /**
     * 根据阶段类型获取阶段名称
     * @param type 阶段类型
     * @return 名字
     */
    public static String getStageName(int type) {
        switch (type) {
            case 1:
                return "交出措施";
            case 2:
                return "安全措施";
            case 7:
                return "验收交付";
        }
        return "";
    }

    /**
     * 根据作业类型编号获取作业类型名称
     * @param type 类型
     * @return 名字
     */
    public static String getWorkTypeName(int type) {
        // The inverse of getWorkType. Codes outside 1 to 8 return null, not "", so callers must
        // null-check.
        switch (type) {
            case 1:
                return "动火作业";
            case 2:
                return "受限空间";
            case 3:
                return "高处作业";
            case 4:
                return "吊装作业";
            case 5:
                return "断路作业";
            case 6:
                return "动土作业";
            case 7:
                return "临时用电";
            case 8:
                return "盲板抽堵";
        }
        return null;
    }

    /**
     * 获取当前阶段
     * @param status 状态码
     * @return 当前阶段
     */
    public static String getMaintenanceCurrentStage(int status) {
        // Uses its own numbering, separate from getMaintenanceState: status 4 here is "审批中", while
        // there it is "验收中". Codes above 9, or 9 missing from a switch, give "".
        switch (status) {
            case 0:
                return "申请已提交";
            case 1:
                return "交出措施";
            case 2:
                return "安全措施";
            case 3:
                return "安全交底";
            case 4:
                return "审批中";
            case 5:
                return "开始作业";
            case 6:
                return "作业中";
            case 7:
                return "验收交付";
            case 8:
                return "已结束";
            case 9:
                return "已取消";
        }
        return "";
    }

    /**
     * 获取当前状态
     * @param status 状态码
     * @return 当前状态
     */
    public static String getMaintenanceState(int status) {
        // Only 0 to 5 and 9 have labels; 6, 7, 8 and other values give "".
        switch (status) {
            case 0:
                return "申请";
            case 1:
                return "审批中";
            case 2:
                return "已批准";
            case 3:
                return "作业中";
            case 4:
                return "验收中";
            case 5:
                return "已结束";
            case 9:
                return "已取消";
        }
        return "";
    }

    /**
     * Short labels for kinds 1 to 8. Any other value, including 0 or a negative, gives "大型活动"
     * rather than an empty string.
     */
    public static String getNameByKind(int kind) {
        switch (kind) {
            case 1:
                return "动火";
            case 2:
                return "空间";
            case 3:
                return "高处";
            case 4:
                return "吊装";
            case 5:
                return "断路";
            case 6:
                return "动土";
            case 7:
                return "临时用电";
            case 8:
                return "盲板抽堵";
        }
        return "大型活动";
    }

    /**
     * 流程名称转换为流程编号
     * @param stage 流程名称
     * @return 流程编号
     */
    public static String getProcessNew(String stage) {
        // Codes are not in stage order; for example "审核" is "12" and "审批" is "3". "全部" gives an
        // empty code, and every unmatched name, such as "取消", gives "9". A null stage throws.
        switch (stage) {
            case "全部":
                return "";
            case "申请作业":
                return "0";
            case "初审":
                return "2";
            case "审核":
                return "12";
            case "作业分析":
                return "14";
            case "审批":
                return "3";
            case "安全措施":
                return "13";
            case "教育培训":
                return "4";
            case "交底":
                return "11";
            case "现场监护":
                return "15";
            case "验票":
                return "10";
            case "结束作业":
                return "7";
            case "验收":
                return "8";
        }
        return "9";
    }


    public static void zyPolicies(String id, Activity activity) {
        // The dialog is shown before the request and dismissed in both onError and onSuccess, so
        // every finished call closes it.
        LoadingDialog dialog = new LoadingDialog(activity, -1, null);
        dialog.show();
        // The onSubscribe callback below keeps no reference to the Disposable, so nothing here
        // cancels the request if the activity closes first.
        HttpUtil.getInstance().selectZyPoliciesById(id)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<ZyPoliciesRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        DebugUtil.toast("网络异常~");
                    }

                    @Override
                    public void onSuccess(ZyPoliciesRecord res) {
                        dialog.dismiss();
                        // Only a non-null record with code 1 counts as success. Any other code
                        // shows the server's message as a toast.
                        if (res != null && res.getCode() == 1) {
                            if (res.getObject() != null) {
                                // The record's content goes to WebActivity under the "webhtml"
                                // extra, with a fixed title passed under "title".
                                IntentUtil.startActivityWithTwoString(activity, WebActivity.class, "webhtml", res.getObject().getContent(), "title", "政策法规");
                            } else {
                                DebugUtil.toast("没有内容~");
                            }
                        } else {
                            DebugUtil.toast(res.getMessage());
                        }
                    }
                });
    }

}
