package com.brarevex.ee.jobs;

import static com.brarevex.ee.jobs.EquipmentJobsTest.module;
import static com.brarevex.ee.jobs.EquipmentJobsTest.plus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.brarevex.ee.AppDriver;
import com.brarevex.ee.PlatformStandIn;
import com.brarevex.ee.ui.activity.EpidemicSituationManagerActivity;
import com.brarevex.ee.ui.activity.HospitalDisputeActivity;
import com.brarevex.ee.ui.activity.HospitalManagerEduActivity;
import com.brarevex.ee.ui.activity.MainActivity;
import com.brarevex.ee.ui.activity.RulseActivity;
import com.brarevex.ee.ui.activity.SpecialEquDetailActivity;
import com.brarevex.ee.ui.activity.SpecialListActivity;
import com.brarevex.ee.ui.activity.accidentManagement.AccidentReportActivity;
import com.brarevex.ee.ui.activity.changeManagement.TechnologyChangeActivity;
import com.brarevex.ee.ui.activity.clock.GoingOutApplyActivity;
import com.brarevex.ee.ui.activity.clock.GoingOutApproveOrDetailActivity;
import com.brarevex.ee.ui.activity.clock.GoingOutApproveListActivity;
import com.brarevex.ee.ui.activity.clock.MineClockInRecordListActivity;
import com.brarevex.ee.ui.activity.clock.OnDutySituationActivity;
import com.brarevex.ee.ui.activity.clock.SupplementCardApproveListActivity;
import com.brarevex.ee.ui.activity.contractor.ContractorFilesActivity;
import com.brarevex.ee.ui.activity.contractor.ProjectManageActivity;
import com.brarevex.ee.ui.activity.dangerChemical.OutEnterRecordActivity;
import com.brarevex.ee.ui.activity.huiLong.DoublePrecautionActivity;
import com.brarevex.ee.ui.activity.huiLong.HuiLongMainActivity;
import com.brarevex.ee.ui.activity.huiLong.ZypJypxActivity;
import com.brarevex.ee.ui.activity.intoWell.ApplyForSwitchActivity;
import com.brarevex.ee.ui.activity.intoWell.IntoWellRecordActivity;
import com.brarevex.ee.ui.activity.productQuality.ProductWeekInspectDetailActivity;
import com.brarevex.ee.ui.activity.sw.ThreeIllegalControlActivity;
import com.brarevex.ee.ui.activity.sw.ThreeIllegalReportActivity;
import com.brarevex.ee.ui.activity.threeViolation.ThreeViolationManageActivity;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarDataSet;
import java.io.File;
import java.util.Calendar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the other management modules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class ModuleJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }


  /**
   * FP 疫情管控 › 外来留观（隔离） › 新增: the ID number fills sex and age, the list shows the record, and 疫情汇总
   * counts it as isolated.
   */
  @Test
  public void registerAnObservedPersonAndFindItInTheList() throws Exception {
    AppDriver app = module("疫情管控").tap("外来留观（隔离）");
    assertEquals(EpidemicSituationManagerActivity.class, app.top().getClass());
    app.tap("新增");
    app.type("et_name", "王小明").type("et_idcard", "370102199001011233").type("et_phone", "13900000009")
        .type("et_address", "济南市历下区").type("et_isolationSites", "一号隔离点").type("et_contactHis", "无");
    assertEquals("男", text(app, "tv_sex"));
    assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1990), text(app, "et_age"));
    app.tap("card_commit");
    assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
    app.back();
    waitFor(app.tap("外来留观（隔离）"), "王小明  男");
    assertTrue(app.shows("王小明  男"));
    assertTrue(app.shows("隔离地点：一号隔离点"));
    app.back().tap("疫情汇总");
    assertTrue(app.until("tv_contact").shows("隔离中：1"));
  }

  /**
   * FP 三违管理 › 三违上报. The form's checks run in order; the wheels offer the enterprise's categories, grades and
   * levels; with the people and a photo the report is sent and listed in 三违治理.
   */
  @Test
  public void reportAThreeViolationChecksTheFormFirst() throws Exception {
    AppDriver app = module("三违管理").deliverResults().tap("三违上报");
    assertEquals(ThreeIllegalReportActivity.class, app.top().getClass());
    assertTrue(app.shows("李四"));
    app.tap("tv_submit");
    assertEquals("请输入三违描述！", ShadowToast.getTextOfLatestToast());
    app.type("et_desc", "未戴安全帽进入生产区");
    app.tap("tv_submit");
    assertEquals("请选择三违分类！", ShadowToast.getTextOfLatestToast());
    app.tap("tv_category").tap("tv_ok").tap("tv_grade").tap("tv_ok").tap("tv_level").tap("tv_ok");
    assertEquals("违章指挥", text(app, "tv_category"));
    assertEquals("A类 严重三违", text(app, "tv_grade"));
    assertEquals("公司级", text(app, "tv_level"));
    app.tap("tv_submit");
    assertEquals("请选择责任人！", ShadowToast.getTextOfLatestToast());
    app.type("et_name", "高处未系安全带").tap("tv_liable_people1").tap("王    五·····第一网格(网格员)").tap("完成");
    assertEquals("王五", text(app, "tv_liable_people1"));
    app.tap("tv_rectify_people").tap("张    三·····安全环保部(安全员)");
    app.tap("tv_submit");
    assertEquals("请选择现场视图！", ShadowToast.getTextOfLatestToast());
    AppDriver.grantMediaPermissions();
    app.tap("iv_img1").tap("tv_camera");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(3000).tap("tv_submit").tap("确定");
    assertEquals("上报成功", ShadowToast.getTextOfLatestToast());
    app.tap("三违治理").until("三违名称：高处未系安全带");
    assertTrue(app.shows("整改人：张三"));
    assertTrue(app.shows("责任人：王五"));
  }

  /**
   * FP 三违管理 › 三违治理 counts the enterprise's three-violations; one rectified after its term (超期整改) is
   * accepted with a signature by its acceptor (one another accepts offers him no 合格), moves to 已验收 and is still
   * counted as 超期改. The counts are the period's picked: another month has none.
   */
  @Test
  public void acceptARectifiedThreeViolation() throws Exception {
    AppDriver app = module("三违管理").tap("三违治理");
    assertEquals(ThreeIllegalControlActivity.class, app.top().getClass());
    assertTrue(app.shows("已整改：3"));
    assertTrue(!text(app, "tv_rectify_percent").contains("null"));
    assertTrue(!text(app, "tv_rectify_percent_not_over_time").equals("按期率：0.00"));
    app.tap("tv_unchecked").until("三违名称：班中脱岗").tap("三违名称：班中脱岗").until("tv_content").settle(1500);
    assertTrue(!app.shows("tv_check_ok="));  // 张三 accepts that one
    app.back().tap("三违名称：动火作业未办票").tap("tv_check_ok").tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("tv_ok");
    assertEquals("验收合格成功", ShadowToast.getTextOfLatestToast());
    app.tap("tv_checked").until("验收专员：李四");
    assertTrue(app.shows("三违名称：动火作业未办票"));
    app.back().tap("三违治理").until("超期改：1");
    assertEquals("超期改：1", text(app, "tv_rectify_count_over_time"));
    app.tap("tv_condition");  // wheel 2: 全年, four quarters, 1月..12月; the next month (in December this year's 1月)
    ((com.contrarywind.view.WheelView) app.find("wheel_view2")).setCurrentItem(5 + PlatformStandIn.day.getMonthValue() % 12);
    app.tap("tv_ok").until("三违数：0");
    assertEquals("三违数：0", text(app, "tv_all_count"));
  }

  /** The rectifier's 延期, passed under 验证, moves the violation's 整改期限 to the term he asked for. */
  @Test
  public void aPassedDelayMovesTheTerm() throws Exception {
    AppDriver app = module("三违管理").tap("三违治理").until("三违名称：安排无证人员动火").tap("三违名称：安排无证人员动火").until("tv_delay");
    String asked = text(app.tap("tv_delay"), "tv_time");
    app.type("et_desc", "动火证复审排期").tap("tv_ok").until("tv_verify").tap("tv_verify").type("et_content", "同意延期").tap("通过");
    assertEquals("延期审核成功", ShadowToast.getTextOfLatestToast());
    assertEquals(asked, text(app.settle(1500), "tv_time#2"));  // 上报时间, then 整改期限
  }

  /** A 调度 whose 整改期限 is moved a day later saves that day, the term's time of day kept. */
  @Test
  public void aDispatchKeepsTheTermPicked() throws Exception {
    AppDriver app = module("三违管理").tap("三违治理").until("三违名称：安排无证人员动火").tap("三违名称：安排无证人员动火").until("tv_adjust");
    String[] term = text(app, "tv_time#2").split(" ");  // 上报时间, then 整改期限
    java.time.LocalDate later = java.time.LocalDate.parse(term[0]).plusDays(1);
    android.app.DatePickerDialog picker = (android.app.DatePickerDialog) app.tap("tv_adjust").tap("tv_time").dialogs().get(0);
    picker.getDatePicker().updateDate(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
    picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
    app.settle(500).tap("tv_ok");
    assertEquals("调度成功", ShadowToast.getTextOfLatestToast());
    assertEquals(later + " " + term[1], text(app.settle(1500), "tv_time#2"));
  }

  /**
   * FP 三违管理-张庄矿 › 三违登记 registers a violation; 三违确认 lists it, 属实 with a signature confirms it,
   * and 三违记录 reads 已确认 with its clause; its detail shows the confirmation.
   */
  @Test
  public void registerAndConfirmAMineThreeViolation() throws Exception {
    AppDriver app = module("三违管理-张庄矿").deliverResults();
    assertEquals(ThreeViolationManageActivity.class, app.top().getClass());
    app.tap("三违登记").tap("tv_time").tap("确定").tap("tv_violation_people").tap("李    四·····生产一车间(班组长)")
        .type("et_address", "二号井口").tap("tv_unit_name").tap("安全环保部").type("et_describe", "井下未戴安全帽")
        .tap("tv_clause").tap("作业现场吸烟").tap("点击签字");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("tv_submit").tap("确定");
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    app.tap("三违确认").until("井下未戴安全帽").tap("井下未戴安全帽").tap("rb_agree").tap("点击签字");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("tv_confirm").tap("确定");
    // the list shows the other violation before and after its reload: wait for the confirmed one to leave it
    for (int i = 0; i < 20 && app.until("储罐顶部检修未系安全带").shows("井下未戴安全帽"); i++) app.settle(500);
    assertTrue(!app.shows("井下未戴安全帽"));
    app.back().tap("三违记录").until("井下未戴安全帽");
    assertTrue(app.shows("已确认"));
    assertEquals("作业现场吸烟", text(app, "tv_clause"));
    app.tap("井下未戴安全帽").until("上述情况属实，已接受现场指正与教育");
    assertTrue(app.shows("上述情况属实，已接受现场指正与教育"));
  }

  /**
   * A violation found 不属实 goes to 复议审核: 复议核实 writes what was verified, 复议审查 passes it; the detail's
   * 复议审查 card then reads 通过, not the 复议核实's text.
   */
  @Test
  public void aReconsiderationReviewShowsItsOwnResult() throws Exception {
    AppDriver app = module("三违管理-张庄矿").deliverResults();
    app.tap("三违确认").until("储罐顶部检修未系安全带").tap("储罐顶部检修未系安全带").tap("rb_disagree")
        .type("et_reason", "当时在系挂点移位").type("et_objection", "不应记6分");
    sign(app).tap("tv_confirm").tap("确定").settle(1500).back();
    app.tap("复议审核").until("储罐顶部检修未系安全带").tap("储罐顶部检修未系安全带").type("et_verify", "移位时未系属实");
    sign(app).tap("tv_confirm").tap("确定").settle(1500);
    app.until("储罐顶部检修未系安全带").tap("储罐顶部检修未系安全带").until("tv_pass");
    sign(app).tap("tv_pass").tap("确定").settle(1500);
    app.until("储罐顶部检修未系安全带").tap("储罐顶部检修未系安全带").until("tv_examine");
    assertEquals("通过", text(app, "tv_examine"));
    assertEquals("移位时未系属实", text(app, "tv_verify"));
  }

  private static AppDriver sign(AppDriver app) throws Exception {
    app.tap("点击签字");
    AppDriver.stroke(app.find("signature_pad"));
    return app.tap("确认签名").settle(2000);
  }

  /**
   * FP 危化品管理 › 出入库记录 › 登记出入库: a chemical put into a storage point is in the register, and the
   * point, now over 90% full (液氨储罐区 76 + 20 of 100吨), is marked red in 存储点.
   */
  @Test
  public void registerAChemicalPutIn() throws Exception {
    AppDriver app = module("危化品管理").tap("出入库记录");
    assertEquals(OutEnterRecordActivity.class, app.top().getClass());
    plus(app);
    app.tap("tv_chemical_name").tap("tv_ok").tap("tv_storage_address").tap("tv_ok").type("et_number", "20");
    app.tap("tv_type");
    ((com.contrarywind.view.WheelView) app.find("wheel_view")).setCurrentItem(1);
    app.tap("tv_ok");
    assertEquals("7664-41-7", text(app, "tv_cas_code"));
    app.tap("tv_commit").tap("确定");
    assertEquals(OutEnterRecordActivity.class, app.top().getClass());
    assertTrue(app.until("20吨").shows("入库"));
    app.back().tap("存储点").until("96吨");
    assertEquals(com.brarevex.ee.R.mipmap.storage_point_red,
        org.robolectric.Shadows.shadowOf(app.find("iv_state#1").getBackground()).getCreatedFromResId());
  }

  /**
   * FP 产品质量管理 marks 周排查报告 as waiting and 日管控 lists today's tasks; a week's report is written,
   * signed and submitted, and reads 已完成.
   */
  @Test
  public void submitAWeeklyProductQualityReport() throws Exception {
    AppDriver app = module("产品质量管理").settle(1000);
    assertEquals(android.view.View.VISIBLE, app.find("tv_tip2").getVisibility());
    app.tap("日管控").until("tv_start_time");
    String today = PlatformStandIn.day.toString();
    assertEquals(today + " 08:00:00", text(app, "tv_start_time"));
    int week = PlatformStandIn.day.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
    app.back().tap("周排查报告").until("液氨第" + week + "周质量排查").tap("cv_all#1");
    assertEquals(ProductWeekInspectDetailActivity.class, app.top().getClass());
    app.type("et_last_week", "上周问题已整改").type("et_discover_problem", "槽车阀门铅封缺失").type("et_reason", "交接检查不到位")
        .type("et_rectify_measure", "补加铅封并复查").type("et_other", "无").tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("tv_commit").tap("确定");
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    assertTrue(app.until("已完成").shows("已完成"));
    String meeting = PlatformStandIn.day.getMonthValue() + "月产品质量调度会";
    assertTrue(app.back().tap("月调度会议").until(meeting).shows(meeting));  // this year's list: this month's meeting
  }

  /**
   * 日管控 › 液氨: an item turned to 一般事故隐患 and back to 已检查无隐患 folds the danger's fields away; with the
   * other item 不符合 with a danger, the signed task leaves 日管控, and 管控记录 reads it 已巡检 with its description.
   */
  @Test
  public void checkADayControlTask() throws Exception {
    AppDriver app = module("产品质量管理").tap("日管控").until("液氨").tap("液氨").until("槽车阀门是否完好").tap("槽车阀门是否完好");
    app.tap("tv_common_risk_type").tap("tv_ok").tap("tv_common_risk_type");
    ((com.contrarywind.view.WheelView) app.find("wheel_view")).setCurrentItem(2);
    app.tap("tv_ok");
    android.app.Activity check = app.top();  // find() takes shown views only
    assertTrue(!check.findViewById(com.brarevex.ee.R.id.et_danger_name).isShown() && !check.findViewById(com.brarevex.ee.R.id.tv_zg_user).isShown());
    app.tap("tv_commit").tap("充装量是否超限").tap("不符合").tap("tv_common_risk_type").tap("tv_ok");
    app.type("et_danger_name", "液氨充装超限").type("et_danger_position", "二号充装台").type("et_qk", "充装量超出核定值5%");
    app.tap("tv_commit").tap("点击签字");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("tv_commit").tap("确定").until("工业甲醇");
    assertTrue(!app.shows("液氨"));
    app.back().tap("管控记录").until("液氨").tap("液氨").until("充装量超出核定值5%");
    assertTrue(app.shows("不符合") && app.shows("已巡检"));
  }

  /**
   * FP 承包商管理 › 入场审批: a contractor waiting for admission (its 审批结果 node 待审核) is passed, and its file
   * reads 审核通过; the file's 审批结果 names the approver and his opinion.
   */
  @Test
  public void passAContractorsAdmission() throws Exception {
    AppDriver app = module("承包商管理").tap("入场审批").until("宏达建筑劳务公司").tap("宏达建筑劳务公司").until("待审核");
    app.type("et_opinion", "资质齐全同意入场").tap("tv_pass").tap("确定");
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    app.back().tap("承包商档案").until("宏达建筑劳务公司");
    assertEquals(ContractorFilesActivity.class, app.top().getClass());
    assertTrue(!app.shows("审核中"));
    app.tap("宏达建筑劳务公司").until("意见: 资质齐全同意入场");
    assertEquals("李四", text(app, "tv_approve_name"));
    assertEquals("通过", text(app, "tv_state"));
  }

  /** FP 承包商管理 › 入厂审批 opens a project; 完工 moves it to its finished stage in 项目管理. */
  @Test
  public void finishAContractorProject() throws Exception {
    AppDriver app = module("承包商管理").tap("入厂审批").until("一号厂区围墙维修工程").tap("一号厂区围墙维修工程");
    assertEquals("施工阶段", text(app, "tv_project_state"));
    app.tap("tv_over").tap("确定");
    assertEquals("完工阶段", text(app, "tv_project_state"));
    app.back().back().tap("项目管理").until("一号厂区围墙维修工程");
    assertEquals(ProjectManageActivity.class, app.top().getClass());
    assertTrue(!app.shows("施工中"));
  }

  /** 项目管理 › a project's 安全交底, signed and submitted, names its discloser in the project's detail. */
  @Test
  public void discloseAProjectsSafetyRules() throws Exception {
    AppDriver app = module("承包商管理").tap("项目管理").until("一号厂区围墙维修工程").tap("一号厂区围墙维修工程");
    app.until("tv_disclose_file").tap("tv_safe_disclose").until("围墙维修工程安全技术交底.pdf").tap("点击签字");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("tv_submit").tap("确定");
    assertEquals("李四", text(app.until("李四"), "tv_disclose_name"));
  }

  /** 项目管理 › 考核评价, scored and signed: a second 签字 closed unsigned does not stop the submit. */
  @Test
  public void anEvaluationGoesOnPastAnUnsignedSecondSignature() throws Exception {
    AppDriver app = module("承包商管理").tap("项目管理").until("一号厂区围墙维修工程").tap("一号厂区围墙维修工程");
    app.until("tv_examine").tap("tv_examine").until("et_score");
    for (int i = 1; app.shows("控制总分") && i < 50; i++) {
      try {
        app.type("et_score#" + i, "0");
      } catch (IllegalArgumentException noMoreRows) {
        break;
      }
    }
    app.type("et_evaluate", "施工规范").tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("tv_sign").back().tap("tv_submit");
    assertTrue(app.shows("确认提交？"));
  }

  /**
   * FP 带班入井管理 › 入井接待 › 创建入井接待 waits 审批中; 入井审批 passes it, 入井记录 reads 审批通过 and its
   * detail's 审批时间 is the time it was passed.
   */
  @Test
  public void receiveVisitorsDownTheMineAndPassThem() throws Exception {
    AppDriver app = module("带班入井管理").deliverResults().tap("入井接待").tap("ll_add");
    app.type("et_enterprise_name", "华东检测公司").type("et_user_name", "赵工").type("et_people_count", "3")
        .tap("tv_enter_time").tap("确定").tap("tv_end_time").tap("确定").tap("tv_department").tap("生产一车间")
        .type("et_enter_reason", "井下设备检测").tap("tv_submit").tap("确定");
    assertTrue(app.until("华东检测公司").shows("审批中"));
    String applied = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + 1000));
    app.settle(1000).back().tap("入井审批").until("tv_user_name").tap("tv_user_name").tap("tv_pass").tap("确定");
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    app.back().tap("入井记录").until("华东检测公司");
    assertEquals(IntoWellRecordActivity.class, app.top().getClass());
    assertTrue(app.shows("审批通过"));
    app.tap("华东检测公司").until("tv_approval_time");
    assertTrue(text(app, "tv_approval_time").compareTo(applied) >= 0);
  }

  /** FP 带班入井管理's 隐患排查签字 card carries its red dot while a check sheet waits on the user (lisi's 冬季四防专项检查). */
  @Test
  public void theCheckSheetCardShowsItsRedDot() throws Exception {
    AppDriver app = module("带班入井管理").settle(2000);
    assertTrue(app.top().findViewById(com.brarevex.ee.R.id.iv_red7).isShown());
  }

  /**
   * FP 带班入井管理 › 调换班申请 › 创建: the class picked for the leader's day is handed back, the application
   * waits 审核中, and 调换班审批 passes it.
   */
  @Test
  public void applyForAShiftSwapAndPassIt() throws Exception {
    AppDriver app = module("带班入井管理").deliverResults().tap("调换班申请");
    assertEquals(ApplyForSwitchActivity.class, app.top().getClass());
    app.tap("ll_add").tap("tv_plan_leader").tap("王    五·····第一网格(网格员)").tap("tv_time").tap("确定");
    app.tap("tv_class_name").tap("早班").tap("完成");
    assertEquals("早班", text(app, "tv_class_name"));
    app.tap("tv_type").tap("确定").tap("tv_replace_leader").tap("李    四·····生产一车间(班组长)")
        .type("et_reason", "王五外出学习由李四替班").tap("tv_submit").tap("确定");
    assertTrue(app.until("审核中").shows("王五外出学习由李四替班"));
    app.back().tap("调换班审批").until("tv_leader").tap("tv_leader").tap("tv_pass").tap("确定");
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    assertTrue(app.until("审核通过").shows("审核通过"));
  }

  /**
   * FP 在岗情况 shows the entries the enterprise's menu names (102: 扫码打卡, 外出审批, 补卡审批, 我的记录),
   * and each entry opens its own screen whatever its place in the list. 扫码打卡 needs the
   * enterprise's face recognition, which 102 has on: the card goes on to the camera without a refusal.
   */
  @Test
  public void onDutyEntriesFollowTheEnterpriseMenu() throws Exception {
    AppDriver app = new AppDriver().login("zhaoliu", "123456").until("在岗情况").tap("在岗情况");
    assertEquals(OnDutySituationActivity.class, app.top().getClass());
    assertTrue(app.shows("外出审批"));
    app.tap("补卡审批");
    assertEquals(SupplementCardApproveListActivity.class, app.top().getClass());
    app.back().tap("我的记录");
    assertEquals(MineClockInRecordListActivity.class, app.top().getClass());
    app.back().tap("外出审批");
    assertEquals(GoingOutApproveListActivity.class, app.top().getClass());
    app.back().tap("扫码打卡");
    assertEquals(OnDutySituationActivity.class, app.top().getClass());
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  /** PublicOfficialGoOutActivity starts the going-out application with no extras; a time comes first. */
  @Test
  public void aGoingOutApplicationNeedsItsTimes() throws Exception {
    AppDriver app = module("在岗情况");
    assertTrue(!app.shows("外出审批"));
    app.start(new Intent(RuntimeEnvironment.getApplication(), GoingOutApplyActivity.class));
    app.tap("tv_submit");
    assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
  }

  /**
   * 在岗情况 › 外出审批: the approver passes 孙七's application with an opinion; under 已审批 its 详情 shows the
   * opinion and offers no 通过/不通过 any more.
   */
  @Test
  public void passAGoingOutApplication() throws Exception {
    AppDriver app = new AppDriver().login("zhaoliu", "123456").until("在岗情况").tap("在岗情况").tap("外出审批");
    app.until("到供应商处验收锚杆材料").tap("到供应商处验收锚杆材料").type("et_content", "同意按时返回").tap("tv_pass");
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    app.tap("已审批").tap("到供应商处验收锚杆材料").until("同意按时返回");
    assertEquals(GoingOutApproveOrDetailActivity.class, app.top().getClass());
    assertEquals("同意按时返回", text(app, "et_content"));
    assertTrue(!app.top().findViewById(com.brarevex.ee.R.id.tv_pass).isShown());  // find() takes shown views only
  }

  /** 在岗情况 › 我的记录: a missed day's 补卡 names its approver and wants a reason; once sent, the day shows it. */
  @Test
  public void applyForAMissedClockIn() throws Exception {
    AppDriver app = new AppDriver().login("zhaoliu", "123456").until("在岗情况").tap("在岗情况").tap("我的记录");
    app.until("补卡").tap("补卡");
    assertEquals("张三", text(app, "tv_name"));
    app.tap("确定");
    assertEquals("请输入原因！", ShadowToast.getTextOfLatestToast());
    app.type("et_desc", "井下停电打卡机离线").tap("确定");
    assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(app.until("井下停电打卡机离线").shows("井下停电打卡机离线"));
  }

  /** FP 信息共享 › 特种档案, then its 特种设备 tab and a device's archive. */
  @Test
  public void browseTheSpecialArchives() throws Exception {
    AppDriver app = module("信息共享").tap("特种档案");
    assertEquals(SpecialListActivity.class, app.top().getClass());
    app.tap("特种设备");
    assertEquals(1, ((androidx.viewpager.widget.ViewPager) app.find("view_pager")).getCurrentItem());
    assertTrue(app.find("特种设备").isSelected());
    app.tap("card#3");
    assertEquals(SpecialEquDetailActivity.class, app.top().getClass());
    assertEquals("桥式起重机", text(app, "tv1"));
    assertEquals("24月/次", text(app, "tv6"));
  }

  /**
   * FP 信息共享 › 规章制度: a void rule is marked 已作废; a rule is commented on (提意见), and its attachment
   * read counts in its 学习次数.
   */
  @Test
  public void readARuleAndCommentOnIt() throws Exception {
    AppDriver app = module("信息共享").tap("规章制度").until("动火作业安全管理规定");
    assertEquals(RulseActivity.class, app.top().getClass());
    assertEquals(java.util.Arrays.asList("status=已作废"),
        app.texts().stream().filter(t -> t.startsWith("status=")).collect(java.util.stream.Collectors.toList()));
    assertEquals("0", text(app, "tv_study_time"));
    app.tap("ll_root#1");
    assertEquals("动火作业安全管理规定", text(app, "tv1"));
    app.tap("ll_title_right#1").type("et_yj", "建议补充动火分析时限要求").tap("tv_submit");
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    app.back().tap("tv9").settle(3000).back().settle(1500).back().settle(1500);
    assertEquals("1", text(app, "tv_study_time"));
  }

  /** FP 事故管理 › 事故快报 and FP 变更管理 › 工艺/设备变更. */
  @Test
  public void openAccidentAndChangeManagement() throws Exception {
    AppDriver app = module("事故管理").tap("事故快报");
    assertEquals(AccidentReportActivity.class, app.top().getClass());
    app.back().back();
    app = app.until("变更管理").tap("变更管理").tap("工艺/设备变更");
    assertEquals(TechnologyChangeActivity.class, app.top().getClass());
  }

  /** FP 医疗纠纷: a registration needs the complainant, then is sent and the screen closes. */
  @Test
  public void registerAMedicalDispute() throws Exception {
    AppDriver app = module("医疗纠纷");
    assertEquals(HospitalDisputeActivity.class, app.top().getClass());
    app.tap("btn_commit");
    assertEquals("请输入投诉人~", ShadowToast.getTextOfLatestToast());
    app.type("et_name", "刘女士").type("et_phone", "13700000001").type("et_opinion", "候诊时间过长");
    app.tap("btn_commit");
    assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
    assertTrue(app.top().isFinishing() || app.top() instanceof MainActivity);
  }

  /**
   * FP 外包管理 › 扫码入场教育: the hospital's code opens the entry education of one who has not taken it yet;
   * its exam has a page per question (a captioned 判断题, then a 单选题 reached by the 答题卡), answered and signed, is passed;
   * the code scanned again is refused with the server's message, not the score screen (which this caller cannot fill).
   */
  @Test
  public void takeTheOutsourcedEntryEducationByItsCode() throws Exception {
    AppDriver app = module("外包管理").tap("扫码入场教育");
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "{\"enterpriseId\":101,\"eduContentId\":1561}"))
        .until("外包人员入场安全教育");
    assertEquals(HospitalManagerEduActivity.class, app.top().getClass());
    app.tap("开始考试").until("错误");
    assertEquals("1/2", text(app, "tv_exam_index"));
    app.tap("iv_error").tap("答题卡").tap("2").back().tap("A、病区护士站").tap("tv_commit").tap("确认");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").until("tv_result");
    assertEquals("考试通过！(60分及格)", text(app, "tv_result"));
    app.back().tap("扫码入场教育").newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "{\"enterpriseId\":101,\"eduContentId\":1561}"));
    assertEquals("您已通过入场教育", ShadowToast.getTextOfLatestToast());  // passed once: not taught again
  }

  /**
   * HuiLongMainActivity has no caller in the present code; started with no extras, its 双重预防管控 charts the
   * enterprise's patrol tasks of the year picked: the year the seeded tasks start in, 16 days before the load (the
   * picker offers this year and the two before).
   */
  @Test
  public void customerDashboardOpens() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456");
    app.start(new Intent(RuntimeEnvironment.getApplication(), HuiLongMainActivity.class));
    assertEquals(HuiLongMainActivity.class, app.top().getClass());
    app.tap("iv_scyf").settle(2000);
    assertEquals(DoublePrecautionActivity.class, app.top().getClass());
    app.tap("ll_title_right#1").tap(PlatformStandIn.day.minusDays(16).getYear() + "年").tap("tv_confirm").settle(2000);
    BarDataSet tasks = (BarDataSet) ((CombinedChart) app.find("chart_risk_control")).getBarData().getDataSetByIndex(0);
    assertEquals(1, tasks.getEntryCount());  // one bar per enterprise of the group: the caller's own
    assertTrue(tasks.getEntryForIndex(0).getY() > 0);  // its patrol tasks, counted
  }

  /**
   * 作业票与教育培训's 教育培训统计 counts the exam records of the year picked: in the year of 示例化工's record of
   * 380 days before the load, that one alone (its other two are of the last ten days).
   */
  @Test
  public void theEducationChartCountsTheYearPicked() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456");
    app.start(new Intent(RuntimeEnvironment.getApplication(), ZypJypxActivity.class)).settle(2000);
    app.tap("ll_title_right#1").tap(PlatformStandIn.day.minusDays(380).getYear() + "年").tap("tv_confirm").settle(2000);
    BarDataSet exams = (BarDataSet) ((BarChart) app.find("chart_jypx")).getBarData().getDataSetByIndex(0);
    assertEquals(1f, exams.getEntryForIndex(0).getY(), 0f);
  }

  private static String text(AppDriver app, String id) {
    return ((android.widget.TextView) app.find(id)).getText().toString();
  }

  /** Lets replies arrive until some visible text contains the given text, at most 20 s. */
  private static AppDriver waitFor(AppDriver app, String text) throws Exception {
    for (int i = 0; i < 40 && !app.shows(text); i++) app.settle(500);
    return app;
  }

  /** The 变更等级 dialog names its rows; 变更等级 to A类 shows on the violation (its type, not picked, kept), and its log lists the change beside its report. */
  @Test
  public void aChangedGradeShowsAndIsLogged() throws Exception {
    AppDriver app = module("三违管理").tap("三违治理").until("三违名称：安排无证人员动火").tap("三违名称：安排无证人员动火").until("tv_change_grade");
    app.tap("tv_change_grade");
    assertTrue(app.texts().toString(), app.shows("等级：") && app.shows("类别：") && app.shows("变更原因："));
    app.tap("tv_grade");
    ((com.contrarywind.view.WheelView) app.find("wheel_view")).setCurrentItem(0);
    app.tap("tv_ok").type("et_desc", "涉及罐区动火").tap("tv_ok").settle(1500);
    assertEquals("A类", text(app, "tv_grade"));
    assertEquals("违章指挥", text(app, "tv_category"));
    app.tap("iv_log").until("tv_title");
    assertTrue(app.texts().toString(), app.shows("tv_title=李四变更等级/类别：涉及罐区动火") && app.shows("tv_title=张三上报三违"));
  }

  /** 事故快报 › + saves a ticket draft; back on 事故管理 the approval count is asked for and shown (the screen was left under 加载中...). */
  @Test
  public void theAccidentScreenReloadsItsCountAfterASavedDraft() throws Exception {
    AppDriver app = plus(module("事故管理").tap("事故快报"));
    app.type("et_work_unit", "矿建三队").type("et_work_place", "主井井口").type("et_work_content", "更换罐道");
    app.tap("tv_save").tap("tv_ok").settle(2000).back().until("tv_tip2");
    assertTrue(app.texts().toString(), app.dialogs().isEmpty() && app.shows("tv_tip2=1"));
  }
}
