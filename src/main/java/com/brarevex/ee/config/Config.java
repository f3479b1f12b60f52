/*
 * Holds the app's fixed option lists (hazard grades, inspection kinds, meeting cycles, job-permit
 * checklists, accident categories) as public static lists, plus stateless helpers that map numeric
 * codes to labels and one label back to a code. The job-permit helpers form a two-step path:
 * getJobLicenseSelectList or getEnergyTypeList builds unselected JobLicenseSelectBean rows whose
 * order is the 1-based position in one of these lists, then getSelectList or getTsxkSelectList
 * marks the rows named by a stored comma list or JSON array. getIsChecked tests one value against
 * the same comma format. Each builder call returns new rows, and the class keeps no state besides
 * its static lists.
 */
package com.brarevex.ee.config;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSelectBean;
import com.brarevex.ee.modle.bean.yingDe.JobLicenseSpecZyBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class
Config {

    /**
     * Every list built with Arrays.asList here is a fixed-size view, so set() works on it but
     * add() or remove() throws UnsupportedOperationException; copy into an ArrayList before
     * resizing.
     */
    public static final List<String> COMMON_HAS_RISK_LIST_CHECK = Arrays.asList(
            "一般事故隐患",
            "疑似重大事故隐患",
            "已检查无隐患",
            "已存在未整改隐患"
    );

    public static final List<String> COMMON_HAS_RISK_LIST = Arrays.asList(
            "无隐患", "一般事故隐患", "疑似重大事故隐患"
    );

    public static final List<String> GOVERNMENT_RISK_LIST = Arrays.asList(
            "一般事故隐患", "重大事故隐患"
    );

    public static final List<String> COMMON_RISK_LIST = Arrays.asList(
            "一般事故隐患", "疑似重大事故隐患", "其他日常管理"
    );

    public static final List<String> COMMON_RISK_LIST_GRID = Arrays.asList(
            "一般事故隐患", "疑似重大事故隐患"
    );

    /**
     * Four Roman-numeral grades, Ⅰ through Ⅳ, kept in ascending order.
     */
    public static final List<String> COMMON_DANGER_LIST = Arrays.asList(
            "Ⅰ", "Ⅱ", "Ⅲ", "Ⅳ"
    );

    public static final List<String> COMMON_ZHENG_GAI_LEI_XING = Arrays.asList(
            "立即整改", "限期整改", "停业停产整顿","其他"
    );

    public static final List<String> RISK_BIG_TYPE_LIST = Arrays.asList(
            "现场管理", "基础管理"
    );

    public static final List<String> RISK_BIG_TYPE_LIST_GRID = Arrays.asList(
            "公共安全"
    );

    public static final List<String> DANGER_TYPE_LIST = Arrays.asList(
            "随手拍", "顶板管理"
    );

    public static final List<String> RISK_SMALL_TYPE_LIST = Arrays.asList(
            "生产设备设施",
            "特种设备现场管理",
            "用电安全",
            "消防与应急安全",
            "职业卫生现场管理",
            "危险化学品",
            "场所环境",
            "从业人员操作行为",
            "违章作业",
            "违章指挥",
            "违反劳动纪律",
            "有限空间现场管理",
            "辅助动力系统",
            "相关方现场管理",
            "其他现场管理",
            "其它"
    );

    public static final List<String> RISK_SMALL_TYPE_LIST_THREE = Arrays.asList(
            "违章作业","违章指挥","违反劳动纪律"
    );

    public static final List<String> RISK_SMALL_TYPE_LIST_GRID = Arrays.asList(
            "公共设施",
            "建筑施工",
            "道路交通",
            "水旱灾害",
            "地质灾害",
            "生态环境",
            "地震",
            "洪涝",
            "火灾",
            "森林草原火灾",
            "滑坡",
            "泥石流",
            "塌陷",
            "煤矿事故",
            "非煤矿山事故",
            "危化事故",
            "工商贸事故",
            "交通事故",
            "危房",
            "其它"
    );

    public static final List<String> DANGER_NAME_LIST = Arrays.asList(
            "经常性检查",
            "周检查",
            "月检查",
            "季节性检查" ,
            "综合性检查",
            "专项检查",
            "年度检查" ,
            "环保",
            "群监员",
            "青监岗",
            "节前综合安全检查",
            "节假日检查",
            "专业检查",
            "事故类比排查",
            "复工复产前排查",
            "企业领导带班检查",
            "项目负责人带班检查",
            "质量巡查",
            "5S不良点",
            "设备不良点",
            "其他不良点",
            "查隐患捡珍珠" ,
            "较大事故隐患排查"
    );

    public static final List<String> DANGER_NAME_LIST_JPG = Arrays.asList(
            "日常检查",
            "厂级自查",
            "部门月度自检",
            "季节性检查" ,
            "综合性检查",
            "专项检查",
            "年度检查" ,
            "重点时段及节假日前检查",
            "专业性检查",
            "事故类比排查",
            "复工复产前检查",
            "企业领导带班检查",
            "外聘专家检查",
            "政府检查"
    );


    /**
     * Unlike the lists, these two arrays are plain non-final String arrays; the first slot of each
     * is the "全部" entry, so the real categories start at index 1.
     */
    public static String[] EnterRiskType = {"全部" ,"设备", "作业活动", "作业场所"};
    public static String[] GridsRiskType = {"全部" ,"森林火灾", "地质灾害", "水旱灾害", "公共设施", "其它"};

    public static final List<String> VC_CYCLE_LIST = Arrays.asList(
            "仅一次",
            "每日重复",
            "每周重复",
            "每月重复"
    );

    public static final List<String> VC_TYPE_LIST = Arrays.asList(
            "公司安全生产委员会会议",
            "公司级安全生产会议",
            "部门（车间）级安全会议",
            "班组安全会议",
            "专业性安全会议",
            "不定期安全生产会议",
            "月安全例会",
            "季度安全例会",
            "周例会",
            "其他会议"
    );

    public static final List<String> VC_CYCLE_DAY = Arrays.asList(
            "工作日",
            "每天"
    );
    /**
     * The position of each day here equals the value getWeekIndex returns for it (周一 is 0 and 周日
     * is 6), so the list and that method must be reordered together.
     */
    public static final List<String> VC_CYCLE_WEEK = Arrays.asList(
            "周一",
            "周二",
            "周三",
            "周四",
            "周五",
            "周六",
            "周日"
    );
    public static final List<String> VC_CYCLE_MONTH = Arrays.asList(
            "第一个工作日",
            "最后一个工作日"
    );

    public static final List<String> HIDDEN_LIST = Arrays.asList(
            "物体打击" ,
            "厂(场)内车辆致害",
            "机械致害" ,
            "灼烧" ,
            "火灾" ,
            "触电伤害" ,
            "中毒和窒息" ,
            "瓦斯爆炸" ,
            "火药爆炸" ,
            "锅炉爆炸" ,
            "容器爆炸" ,
            "其它爆炸" ,
            "高处坠落" ,
            "坍塌",
            "起重设备致害",
            "淹溺",
            "冒顶片帮" ,
            "透水",
            "放炮" ,
            "其他事故" ,
            "灼烫" ,
            "道路(轨道)车辆致害" ,
            "起重物致害" ,
            "跌落" ,
            "淹没",
            "可燃气体爆炸" ,
            "可燃液体蒸汽爆炸" ,
            "粉尘爆炸" ,
            "民用爆炸物品爆炸" ,
            "烟花爆竹爆炸" ,
            "可燃固体爆炸",
            "高温熔融物爆炸",
            "滑坡",
            "泄漏",
            "中毒",
            "窒息",
            "其他"
    );

    public static final List<String> INSPECT_TYPE = Arrays.asList(
            "EHS周检查",
            "中心Q2检查",
            "中心Q3检查",
            "中心Q4检查",
            "EHS月检查",
            "节日专项检查",
            "专项检查",
            "中高风险隐患专项检查",
            "隐患提报"
    );

    public static final List<String> SUBCLASS = Arrays.asList(
            "1级",
            "2级",
            "3级",
            "4级",
            "5级"
    );

    public static final List<String> REPEAT = Arrays.asList(
            "否",
            "是"
    );

    public static final List<String> DANGERTYPE = Arrays.asList(
            "机械安全",
            "电气安全",
            "消防安全",
            "化学品管理",
            "危险作业",
            "特种设备管理",
            "PPE",
            "安全标识",
            "燃气安全",
            "职业卫生",
            "环境安全",
            "承包商管理",
            "应急管理",
            "行为安全",
            "交通安全",
            "三同时及变更",
            "文件制度管理",
            "教育培训",
            "安全防护"
    );

    public static final List<String> SCALE = Arrays.asList(
            "微型",
            "小型",
            "中型",
            "大型"
    );

    public static final List<String> BUSINESS_STATUE = Arrays.asList(
            "营业",
            "停业",
            "关闭",
            "筹建",
            "其他"
    );

    public static final List<String> PRODUCE_LEVEL = Arrays.asList(
            "一级",
            "二级",
            "三级",
            "小微",
            "未达标"
    );

    public static final List<String> ECONOMY_TYPE_ONE = Arrays.asList(
            "内资",
            "港、澳、台投资",
            "国外投资",
            "其他"
    );

    public static final List<String> ECONOMY_TYPE_TWO = Arrays.asList(
            "有限责任(公司)",
            "集体全资",
            "联营",
            "股份合作",
            "其他内资",
            "私有",
            "国有全资",
            "股份有限(公司)"
    );

    public static final List<String> DANGER_NAME_TYPE = Arrays.asList(
            "名称","位置"
    );

    /**
     * Six entries; fixed size like the other Arrays.asList lists.
     */
    public static final List<String> BASE_LIST = Arrays.asList("","","","","","");

    /**
     * Three entries, also fixed size.
     */
    public static final List<String> BASE_LIST2 = Arrays.asList("","","");


    public static final List<String> MEETING_STATE = Arrays.asList(
            "待召开",
            "待开始",
            "已开始",
            "已完成"
    );

    public static final List<String> GOVERNMENT_INSPECT = Arrays.asList(
            "无隐患",
            "事故隐患",
            "火灾隐患"
    );

    public static final List<String> GOVERNMENT_INSPECT2 = Arrays.asList(
            "事故隐患",
            "火灾隐患"
    );

    /**
     * Seven hazard groups, each with its examples in one long string; getJobLicenseSelectList does
     * not read this list, it reads the flattened JobLicenseAqfx2 below.
     */
    public static final List<String> JobLicenseAqfx = Arrays.asList(
            "灼伤（低温/高温/化学品灼伤,电弧烧伤,火灾，易燃气/液体，蒸汽，电焊、动火、射线等）",
            "电击（触电，电压，不适当的接地，电气热作业，地下/暗线等）",
            "物体打击（爆炸，压力，能量释放，移动/坠落的物体，不正确的存放,设备）",
            "窒息/中毒（惰性气体，有毒气体，易挥发的液体溶剂等）",
            "坠落（高处作业，没有防护的开口，没有固定的梯子，脚手架搭设，无防护的平台等）",
            "车辆伤害（速度过快,疲劳驾驶,车辆故障,缺乏防御性驾驶,能见度差,不寻常的路状，分心等）",
            "其它伤害（参考GB6441《企业职工伤亡事故分类》中的二十种事故伤害类别）"
    );
    /**
     * Flattened form of JobLicenseAqfx: each group heading is followed by its separate examples,
     * 41 entries in all. Orders from getJobLicenseSelectList(1) are positions in this list, so
     * order "10" is 电击 and order "41" is the last 其它伤害 entry; inserting an item shifts every later
     * order.
     */
    public static final List<String> JobLicenseAqfx2 = Arrays.asList(
            "灼伤",
            "低温/高温/化学品灼伤",
            "电弧烧伤",
            "火灾",
            "易燃气/液体",
            "蒸汽",
            "电焊",
            "动火",
            "射线",
            "电击",
            "触电",
            "电压",
            "不适当的接地",
            "电气热作业",
            "地下/暗线",
            "物体打击",
            "爆炸",
            "压力",
            "能量释放",
            "移动/坠落的物体",
            "不正确的存放",
            "设备",
            "窒息/中毒",
            "惰性气体",
            "有毒气体",
            "易挥发的液体溶剂",
            "坠落",
            "高处作业",
            "没有防护的开口",
            "没有固定的梯子",
            "脚手架搭设",
            "无防护的平台",
            "车辆伤害",
            "速度过快",
            "疲劳驾驶",
            "车辆故障",
            "缺乏防御性驾驶",
            "能见度差",
            "不寻常的路状",
            "分心",
            "其它伤害（参考GB6441《企业职工伤亡事故分类》中的二十种事故伤害类别）"
    );

    /**
     * Eleven permit kinds. Order (list position) and the code from getJobTicketTypes differ:
     * 动火作业许可证 is order "4" but ticket type 1, and 无需特殊工作许可 and 射线探伤许可证 have no case there and map
     * to 99.
     */
    public static final List<String> JobLicenseTsxk = Arrays.asList(
            "无需特殊工作许可",
            "锁定挂牌记录表",
            "盲板抽堵作业",
            "动火作业许可证",
            "高处作业许可证",
            "动土作业许可证",
            "吊装作业许可证",
            "受限空间作业许可证",
            "断路作业许可证",
            "临时用电许可证",
            "射线探伤许可证");

    public static final List<String> JobLicenseZyxs = Arrays.asList(
            "作业形式交叉",
            "作业面上下垂直贯通交叉",
            "同一平面作业水平贯通交叉");

    public static final List<String> JobLicenseZyry = Arrays.asList(
            "作业人员交叉",
            "同一作业内容不同承包商交叉",
            "同一区域多个承包商作业交叉");

    public static final List<String> JobLicenseQygl = Arrays.asList(
            "区域管理权交叉",
            "生产与新改扩建设项目交叉",
            "客户区域内的检维修作业");

    public static final List<String> JobLicenseGlcs = Arrays.asList(
            "交叉作业相关人员已清楚存在的风险",
            "调整工作时间顺序，避开作业交叉进行",
            "调整工作时作业人员的空间垂直位置，避开交叉，错位作业",
            "明确作业责任主体，授权签发人正确签署许可证",
            "新改扩项目施工区域已划定明显的隔离区域，项目施工不影响正常的生产工作"
    );

    public static final List<String> JobLicenseAqcs = Arrays.asList(
            "指定监护人统一指挥",
            "交叉作业人员统一接受安全交底",
            "高处作业面的物件放置已固定，不轻易掉落",
            "作业上下垂直交叉时，设置中间隔离措施",
            "坠落高度超过24米的交叉作业，设置双层安全防护",
            "设置区域行走通道，无高处落物的风险",
            "人和物存在坠落风险的作业区域，应挂设安全网，设置警戒隔离区",
            "申请执行客户作业许可，并得到客户授权许可作业");

    /**
     * Thirteen entries, each a letter and a label. The letter C begins two entries (深冷 and 腐蚀性),
     * so getEnergyTypeList keys rows by position, "1" to "13", and not by letter.
     */
    public static final List<String> EnergyTypeList = Arrays.asList(
            "E-电能",
            "P-气压",
            "H-液压",
            "M-机械能",
            "G-势能",
            "C-深冷",
            "S-蒸汽",
            "C-腐蚀性",
            "T-毒性",
            "F-易燃性",
            "R-反应性",
            "O-氧化性",
            "A-窒息性");

    public static final List<String> RiskIdentificationList = Arrays.asList(
            "物体打击",
            "厂(场)内车辆致害",
            "道路(轨道)车辆致害",
            "机械致害",
            "起重致害",
            "触电",
            "淹溺",
            "灼烫",
            "火灾",
            "高处坠落",
            "跌落",
            "坍塌",
            "水害",
            "容器爆炸",
            "管道爆炸",
            "可燃气体爆炸",
            "风尘爆炸",
            "民用爆炸物品爆炸",
            "烟花爆竹爆炸",
            "其他可燃固体爆炸",
            "高温熔融物爆炸",
            "中毒",
            "窒息",
            "滑坡",
            "泄漏",
            "其他");


    /**
     * Builds "value+unit" with the number plus the first unit character in the passed colour, bold
     * and 1.4 times larger, and the rest of the unit in common_main_gray3. Example: value 12 and
     * unit "个任务" give "12个任务"; the first span covers 0..3 ("12个") and the gray span 3..5 ("任务").
     * The unit needs at least one character, because the first span ends one past the digits and
     * must fit inside the text.
     */
    public static SpannableString TaskSpannableText(Context context,int value,String unit,int color){
        String text = value + unit;
        SpannableString spannableString=new SpannableString(text);
        // (value+"").length() counts the minus sign too, so -5 with unit "项" gives a highlight
        // over all of "-5项".
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)),0,(value+"").length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_main_gray3)),(value+"").length() + 1,text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, (value+"").length() + 1,  Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The size span is set with flags 0 where the others use SPAN_EXCLUSIVE_EXCLUSIVE.
        spannableString.setSpan(new RelativeSizeSpan(1.4f), 0, (value+"").length() + 1, 0);
        return spannableString;
    }

    /**
     * One unselected row (isSelect 0) per EnergyTypeList entry, order being the 1-based position
     * as a string; feed the result to getSelectList to mark stored choices.
     */
    public static List<JobLicenseSelectBean> getEnergyTypeList() {
        List<JobLicenseSelectBean> energyTypeList = new ArrayList<>();
        for (int i = 0; i < Config.EnergyTypeList.size(); i++) {
            energyTypeList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.EnergyTypeList.get(i)));
        }
        return energyTypeList;
    }


    /**
     * True when check equals one item of the comma-separated input. Matching is exact, with no
     * trimming, so "1, 2" holds "1" and " 2" but not "2"; empty or null input gives false without
     * reading check, while a non-empty input with a null check throws.
     */
    public static boolean getIsChecked(String input, String check) {
        boolean isSelect = false;
        if (!TextUtils.isEmpty(input)) {
            List<String> checkList = new ArrayList<>();
            if (input.contains(",")) {
                // String.split drops trailing empty items, so "1,2," yields just "1" and "2".
                checkList = Arrays.asList(input.split(","));
            } else {
                checkList.add(input);
            }
            for (int i = 0; i < checkList.size(); i++) {
                if (check.equals(checkList.get(i))) {
                    isSelect = true;
                }
            }
        }
        return isSelect;
    }

    /**
     * Returns fresh unselected rows for one checklist: 1 is JobLicenseAqfx2, 2 JobLicenseTsxk, 3
     * JobLicenseZyxs, 4 JobLicenseZyry, 5 JobLicenseQygl, 6 JobLicenseGlcs, 7 JobLicenseAqcs. Any
     * other selectType gives an empty list.
     */
    public static List<JobLicenseSelectBean> getJobLicenseSelectList(int selectType) {
        List<JobLicenseSelectBean> selectList = new ArrayList<>();
        if (selectType == 1) {
            for (int i = 0; i < Config.JobLicenseAqfx2.size(); i++) {
                selectList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.JobLicenseAqfx2.get(i)));
            }
        } else if (selectType == 2) {
            for (int i = 0; i < Config.JobLicenseTsxk.size(); i++) {
                // Only the permit list uses the five-argument constructor, passing two extra empty
                // strings; those rows are the ones getTsxkSelectList later fills with num and
                // hazard.
                selectList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.JobLicenseTsxk.get(i), "", ""));
            }
        } else if (selectType == 3) {
            for (int i = 0; i < Config.JobLicenseZyxs.size(); i++) {
                selectList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.JobLicenseZyxs.get(i)));
            }
        } else if (selectType == 4) {
            for (int i = 0; i < Config.JobLicenseZyry.size(); i++) {
                selectList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.JobLicenseZyry.get(i)));
            }
        } else if (selectType == 5) {
            for (int i = 0; i < Config.JobLicenseQygl.size(); i++) {
                selectList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.JobLicenseQygl.get(i)));
            }
        } else if (selectType == 6) {
            for (int i = 0; i < Config.JobLicenseGlcs.size(); i++) {
                selectList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.JobLicenseGlcs.get(i)));
            }
        } else if (selectType == 7) {
            for (int i = 0; i < Config.JobLicenseAqcs.size(); i++) {
                selectList.add(new JobLicenseSelectBean((i + 1) + "", 0, Config.JobLicenseAqcs.get(i)));
            }
        }
        return selectList;
    }

    /**
     * Maps a JobLicenseTsxk label to a ticket type code. The codes are not list positions: 锁定挂牌记录表
     * gives 88, the eight listed permits 1 to 8, and any other label 99. Being a switch on a
     * String, a null ticketName throws NullPointerException.
     */
    public static int getJobTicketTypes(String ticketName) {
        switch (ticketName) {
            case "锁定挂牌记录表":
                return 88;
            case "动火作业许可证":
                return 1;
            case "受限空间作业许可证":
                return 2;
            case "高处作业许可证":
                return 3;
            case "吊装作业许可证":
                return 4;
            case "断路作业许可证":
                return 5;
            case "动土作业许可证":
                return 6;
            case "临时用电许可证":
                return 7;
            case "盲板抽堵作业":
                return 8;
        }
        return 99;
    }

    /**
     * Sets isSelect to 1 on each row of allList whose order appears in the comma list input,
     * changing the passed rows and returning the same list. It never resets a row to 0, so rows
     * marked by an earlier call stay marked. Example: "2,5" on the rows of
     * getJobLicenseSelectList(3) marks only "2", since that list has three rows and "5" matches
     * nothing.
     */
    public static List<JobLicenseSelectBean> getSelectList(String input,List<JobLicenseSelectBean> allList) {
        if (!TextUtils.isEmpty(input)) {
            List<String> checkList = new ArrayList<>();
            if (input.contains(",")) {
                // Items are compared untrimmed with equals, so stored orders must use the plain
                // "1", "2" form the builders produce.
                checkList = Arrays.asList(input.split(","));
            } else {
                checkList.add(input);
            }

            for (int i = 0; i < checkList.size(); i++) {
                String order = checkList.get(i);
                for (int j = 0; j < allList.size(); j++) {
                    if (order.equals(allList.get(j).order)) {
                        allList.get(j).isSelect = 1;
                    }
                }

            }

        }
        return allList;
    }

    /**
     * Reads tsxkStr as a JSON array of JobLicenseSpecZyBean and, for each entry whose order
     * matches a row, marks that row and copies its num and hazard into it, changing allList in
     * place. An empty or null string returns allList untouched; rows not named in the JSON keep
     * their earlier values.
     */
    public static List<JobLicenseSelectBean> getTsxkSelectList(String tsxkStr,List<JobLicenseSelectBean> allList) {
       if(TextUtils.isEmpty(tsxkStr)){
           return allList;
       }
        List<JobLicenseSpecZyBean> getSelectList = GsonUtil.getGson().fromJson(tsxkStr, new TypeToken<List<JobLicenseSpecZyBean>>(){}.getType());
        for (int i = 0; i < getSelectList.size(); i++) {
            JobLicenseSpecZyBean bean = getSelectList.get(i);
            for (int j = 0; j < allList.size(); j++) {
                // Each parsed entry needs a non-null order here, since equals is called on it.
                if (bean.order.equals(allList.get(j).order)) {
                    allList.get(j).isSelect = 1;
                    allList.get(j).num = bean.num;
                    allList.get(j).hazard = bean.hazard;
                }
            }
        }
        return allList;
    }


    /**
     * Wraps one url in a one-element list as UrlBean(1, url, "").
     */
    public static ArrayList<UrlBean> getUrlBean(String url) {
        ArrayList<UrlBean> urlBeanList = new ArrayList<>();
        urlBeanList.add(new UrlBean(1, url, ""));
        return urlBeanList;
    }


    /**
     * Monday-first, zero-based day index matching VC_CYCLE_WEEK positions; an unknown label falls
     * through to 6, the same value as 周日, and null throws in the String switch.
     */
    public static int getWeekIndex(String week) {
        switch (week) {
            case "周一":
                return 0;
            case "周二":
                return 1;
            case "周三":
                return 2;
            case "周四":
                return 3;
            case "周五":
                return 4;
            case "周六":
                return 5;
            case "周日":
                return 6;
        }
        return 6;
    }


    /**
     * Sunday-first numbering, 周日 1 through 周六 7, the same scheme as java.util.Calendar's
     * DAY_OF_WEEK constants. An unknown label returns 7, the same as 周六, so a bad label cannot be
     * told apart from Saturday.
     */
    public static int getWeekNum(String week) {
        switch (week) {
            case "周一":
                return 2;
            case "周二":
                return 3;
            case "周三":
                return 4;
            case "周四":
                return 5;
            case "周五":
                return 6;
            case "周六":
                return 7;
            case "周日":
                return 1;
        }
        return 7;
    }


    /**
     * Loads the logged-in user's portrait into erIv through GlideUtil; when the portrait string is
     * empty nothing is loaded and the view keeps what it already shows.
     */
    public static void showHeadPicture(Activity activity, CustomShapeImageView erIv) {
        String headImgs = StringUtil.empty(LoginUtil.getUserInfo().portrait);
        if (!TextUtils.isEmpty(headImgs)) {
            GlideUtil.loadPic(activity, headImgs, 0, erIv);
        }
    }

    /**
     * Codes 1 to 8 name the measured quantity; 0, negatives and anything above 8 give an empty
     * string.
     */
    public static String getPointTypeStr(int pointType) {
        String type="";
        switch (pointType) {
            case 1:
                type="温度";
                break;
            case 2:
                type="压力";
                break;
            case 3:
                type="液位";
                break;
            case 4:
                type="可燃";
                break;
            case 5:
                type="有毒";
                break;
            case 6:
                type="流量";
                break;
            case 7:
                type="电流";
                break;
            case 8:
                type="电压";
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Codes are signed by direction: -2 and -1 are the low alarms, 1 and 2 the high ones, the
     * larger magnitude being the more severe level. 0 and any other value give an empty string.
     */
    public static String getAlarmTypes(int type) {
        String typeStr = "";
        switch (type) {
            case -2:
                typeStr = "低低位报警";
                break;
            case -1:
                typeStr = "低位报警";
                break;
            case 1:
                typeStr = "高位报警";
                break;
            case 2:
                typeStr = "高高位报警";
                break;
        }
        return typeStr;
    }

    /**
     * Short labels for the same four codes as getAlarmTypes, e.g. -2 gives 低低报 where getAlarmTypes
     * gives 低低位报警.
     */
    public static String getAlarmTypeStr(int type) {
        String typeStr = "";
        switch (type) {
            case -2:
                typeStr = "低低报";
                break;
            case -1:
                typeStr = "低报";
                break;
            case 1:
                typeStr = "高报";
                break;
            case 2:
                typeStr = "高高报";
                break;
        }
        return typeStr;
    }

    /**
     * Level 1 is 严重违章, then 2 to 5 are the A to D classes; other values give an empty string.
     */
    public static String getClauseLevel(int type) {
        String typeStr = "";
        switch (type) {
            case 1:
                typeStr = "严重违章";
                break;
            case 2:
                typeStr = "A类违章";
                break;
            case 3:
                typeStr = "B类违章";
                break;
            case 4:
                typeStr = "C类违章";
                break;
            case 5:
                typeStr = "D类违章";
                break;

        }
        return typeStr;
    }


    /**
     * Only codes 1, 6, 7 and 8 have labels; 2 to 5 and any other code return an empty string.
     */
    public static String getUpdateParameter(int type) {
        switch (type) {
            case 1:
                return "优先级";
            case 6:
                return "报警值";
            case 7:
                return "死区";
            case 8:
                return "报警延时";
            default:
                return "";
        }
    }

    /**
     * The reporter's satisfaction score, 5 (best) down to 1, as chosen on the maintenance detail
     * screen. 0 (not yet rated) and any other value give an empty string.
     */
    public static String getSatisfaction(int evaluate) {
        switch (evaluate) {
            case 5:
                return "非常满意";
            case 4:
                return "满意";
            case 3:
                return "一般";
            case 2:
                return "不满意";
            case 1:
                return "很不满意";
            default:
                return "";
        }
    }

    /**
     * Keeps the first bean for each distinct bigCate value, in input order, and returns a new
     * list, leaving the input untouched. Null beans are skipped, and a list that
     * CollectionUtil.notEmpty rejects yields an empty list. Example: bigCate values A, B, A, C
     * keep the first, second and fourth beans.
     */
    public static List<DangerResponse.ObjectBean> removeListDuplicateElementsByBigCate(List<DangerResponse.ObjectBean> objectBeanList){
        List<DangerResponse.ObjectBean> arrayList = new ArrayList<>();
        List<String> bigCataList = new ArrayList<>();
        if(CollectionUtil.notEmpty(objectBeanList)){
            for (int i = 0; i < objectBeanList.size(); i++) {
                DangerResponse.ObjectBean bean = objectBeanList.get(i);
                if(bean != null){
                    // The key is built by string concatenation, so a null bigCate becomes "null",
                    // and all beans with a null category collapse into one kept entry.
                    String bigCata = ""+bean.getBigCate();
                    // contains() scans the seen keys each time, so the cost grows with the square
                    // of the list size.
                    if(!bigCataList.contains(bigCata)){
                        bigCataList.add(bigCata);
                        arrayList.add(bean);
                    }
                }
            }
        }
        return arrayList;
    }

}
