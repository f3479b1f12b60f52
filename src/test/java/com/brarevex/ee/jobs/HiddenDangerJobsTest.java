package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.content.Intent;
import java.util.Calendar;
import java.util.List;

import com.brarevex.ee.AppDriver;
import com.brarevex.ee.ui.activity.DynamicHiddenDangerEntryActivity;
import com.brarevex.ee.ui.activity.HiddenDangerActivity;
import com.brarevex.ee.ui.activity.ZgStartOrTransActivity;
import com.brarevex.ee.ui.activity.YSWaitActivity;
import com.brarevex.ee.ui.activity.YSOkActivity;
import com.brarevex.ee.ui.activity.HiddenDangerInfoActivity;
import com.brarevex.ee.ui.activity.InspectRecordActivity;
import com.brarevex.ee.ui.activity.AddInspectRecordActivity;
import com.brarevex.ee.ui.activity.intoWell.HiddenDangerCheckActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.contrarywind.view.WheelView;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the hidden-danger part. */
@RunWith(RobolectricTestRunner.class)
public class HiddenDangerJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }


  /** Report a hidden danger from tab 4; it is stored and listed in the ledger (FP 隐患治理). */
  @Test
  public void reportAHiddenDanger() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("tv_tab4");
    AppDriver.grantMediaPermissions();
    app.tap("tv_tab4");
    assertEquals(DynamicHiddenDangerEntryActivity.class, app.top().getClass());
    app.type("et_name", "配电室").type("et_position", "二号厂房").type("et_desc", "电缆桥架盖板缺失").tap("tv_commit");
    app.until("隐患治理").tap("隐患治理").until("电缆桥架盖板缺失");
    assertEquals(HiddenDangerActivity.class, app.top().getClass());
    assertTrue(app.shows("电缆桥架盖板缺失"));
  }

  /** 我发现的 keeps lisi's own dangers, not 王五's; searching by description keeps the matching danger and drops it for another text. */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for all the ledger's rows
  public void searchTheLedger() throws Exception {
    AppDriver app = reportAndOpenLedger("配电柜门未关");
    assertTrue(app.until("储罐区防火堤破损").shows("储罐区防火堤破损"));
    app.tap("rb32").settle(1500);
    assertTrue(app.shows("配电柜门未关") && !app.shows("储罐区防火堤破损"));
    assertTrue(app.tap("rb31").until("储罐区防火堤破损").shows("储罐区防火堤破损"));
    app.tap("筛选").type("et_desc", "配电柜门未关").tap("tv_confirm");
    assertTrue(app.until("配电柜门未关").shows("配电柜门未关"));
    app.tap("筛选").type("et_desc", "楼梯扶手断裂").tap("tv_confirm").settle(1500);
    assertTrue(!app.shows("配电柜门未关"));
  }

  /** Reports a hidden danger from tab 4 as lisi and opens the ledger (FP 隐患治理), where it is listed. */
  private static AppDriver reportAndOpenLedger(String desc) throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("tv_tab4");
    AppDriver.grantMediaPermissions();
    app.tap("tv_tab4").type("et_name", "配电室").type("et_position", "二号厂房").type("et_desc", desc).tap("tv_commit");
    return app.until("隐患治理").tap("隐患治理").until(desc);
  }

  /** The rectifier opens the listed danger, its 操作日志 from the rectify screen, fills in the rectification and signs it; the ledger's 未验收 tab shows it awaiting acceptance. */
  @Test
  public void rectifyAHiddenDanger() throws Exception {
    AppDriver app = reportAndOpenLedger("消防通道堵塞");
    tapRow(app, "消防通道堵塞");
    assertEquals(ZgStartOrTransActivity.class, app.top().getClass());
    assertTrue(app.tap("iv_log").until("rescue_content_tv1").texts().contains("rescue_content_tv1=上报隐患")); // 操作日志
    app.back();
    app.type("et_reason", "堆放杂物").type("et_solution", "清理通道").type("et_spend", "0").tap("tv_zg");
    sign(app).tap("tv_ok");
    untilRow(app.until("btn12").tap("btn12"), "消防通道堵塞", "待验收");
    assertEquals(HiddenDangerActivity.class, app.top().getClass());
    assertTrue(rowShows(app, "消防通道堵塞", "待验收"));
  }

  /** The acceptor opens the rectified danger, whose 操作日志 lists its report and rectification, and signs it as accepted. */
  @Test
  public void acceptARectifiedHiddenDanger() throws Exception {
    AppDriver app = reportRectifyAndOpen("安全出口指示灯损坏");
    assertEquals(YSWaitActivity.class, app.top().getClass());
    List<String> log = app.tap("iv_log").until("rescue_content_tv1").texts();
    assertTrue(log.toString(), log.contains("rescue_content_tv1=上报隐患") && log.contains("rescue_content_tv1=整改完成：更换"));
    app.back();
    app.tap("tv_ok");
    sign(app).tap("tv_ok");
    assertEquals(HiddenDangerActivity.class, app.top().getClass());
    untilRow(app.tap("btn13"), "安全出口指示灯损坏", "已验收闭环");
    assertTrue(rowShows(app, "安全出口指示灯损坏", "隐患状态：已验收闭环"));
  }

  /** The closed danger opens in the review screen with its rectification; its finder is rewarded. */
  @Test
  public void reviewAClosedHiddenDangerAndRewardTheFinder() throws Exception {
    AppDriver app = reportRectifyAndOpen("灭火器过期");
    app.tap("tv_ok");
    sign(app).tap("tv_ok");
    tapRow(untilRow(app.tap("btn13"), "灭火器过期", "已验收闭环"), "灭火器过期");
    assertEquals(YSOkActivity.class, app.top().getClass());
    assertTrue(app.shows("灭火器过期"));
    assertTrue(app.shows("更换"));
    app.tap("未奖励").tap("tv_reward").tap("tv_ok").until("已奖励");
    assertTrue(app.texts().toString(), app.shows("已奖励"));
  }

  /** Rule: a danger rectified past its term (赵六's seeded 主井钢丝绳润滑不足) and accepted counts as 超期改 in the ledger. */
  @Test
  public void aDangerRectifiedPastItsTermCountsAsOverdue() throws Exception {
    String desc = "提升钢丝绳表面干涩，未按周期涂油";
    AppDriver app = rectifySeeded("zhaoliu", desc, "0");
    tapRow(untilRow(app.until("btn12").tap("btn12"), desc, "待验收"), desc).tap("tv_ok");
    sign(app).tap("tv_ok");
    app.back().tap("隐患治理").until("超期改:1");
    assertTrue(app.texts().toString(), app.shows("超期改:1"));
  }

  /**
   * lisi's 延期申请 on his overdue 泵房漏油 names zhangsan its 提醒人; lisi himself is not offered 延期审核, zhangsan is,
   * and his 同意 moves the term to the day asked.
   */
  @Test
  public void anAgreedDelayMovesTheTerm() throws Exception {
    String desc = "给水泵机械密封漏油，地面油污未清理";
    AppDriver app = new AppDriver().login("lisi", "123456").until("隐患治理").tap("隐患治理");
    tapRow(app.tap("筛选").type("et_desc", desc).tap("tv_confirm").until(desc), desc).tap("延期申请").tap("delay_apply_time_rl").tap("确定");
    String asked = ((TextView) app.find("delay_apply_time_tv")).getText() + " 23:59:59";
    app.type("delay_apply_reason_edt", "备件到货延迟").tap("delay_apply_tip_tv").until("张三").tap("张三").tap("确定").tap("tv_ok");
    tapRow(app.until(desc), desc).until("延期申请");
    assertFalse(app.texts().toString(), app.shows("延期审核"));
    app.back().back().tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定");
    app.loginToFirstEnterprise("zhangsan", "123456").until("隐患治理").tap("隐患治理");
    tapRow(app.tap("筛选").type("et_desc", desc).tap("tv_confirm").until(desc), desc).tap("延期审核").type("delay_examine_addvice_edt", "同意延期").tap("同意");
    assertTrue(rowShows(untilRow(app.tap("btn11"), desc, "原定期限"), desc, "计划整改时间：" + asked));
  }

  /** 李四 finds 周八's seeded dangers under 待审核 (部门审批); 审核通过 sends one on to 未整改, 审核不通过 takes the other out too. */
  @Test
  public void theDepartmentApprovesTheDangersWaitingOnIt() throws Exception {
    String passed = "绝缘垫多处龟裂，露出地面", refused = "槽车静电接地夹弹簧断裂，夹不住车体";
    AppDriver app = new AppDriver().login("lisi", "123456").until("隐患治理").tap("隐患治理");
    tapRow(untilRow(app.until("btn15").tap("btn15"), passed, "待审核"), passed).tap("tv_deptapprove_ok").tap("tv_ok");
    tapRow(untilRow(app.until("btn15").tap("btn15"), refused, "待审核"), refused).tap("tv_deptapprove_refuse").type("et_solution", "不属本部门").tap("tv_ok");
    app.until("btn15").tap("btn15").settle(1500);
    assertFalse(app.texts().toString(), app.shows(passed) || app.shows(refused));
    app.tap("btn11").tap("筛选").type("et_desc", passed).tap("tv_confirm");
    assertTrue(rowShows(untilRow(app.until(passed), passed, "请及时整改"), passed, "请及时整改"));
  }

  /** Rule: a report without a description is refused on the entry screen and nothing is sent. */
  @Test
  public void aReportWithoutDescriptionIsRefused() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("tv_tab4");
    AppDriver.grantMediaPermissions();
    app.tap("tv_tab4").type("et_name", "配电室").type("et_position", "二号厂房").tap("tv_commit");
    assertEquals("请输入隐患描述！", ShadowToast.getTextOfLatestToast());
    assertEquals(DynamicHiddenDangerEntryActivity.class, app.top().getClass());
  }

  /** Branch: a refused acceptance sends the danger back as not rectified properly. */
  @Test
  public void aRefusedAcceptanceReturnsTheDangerToRectification() throws Exception {
    AppDriver app = reportRectifyAndOpen("护栏松动");
    app.tap("tv_refuse").type("et_solution", "整改不彻底").tap("tv_ok");
    assertEquals(HiddenDangerActivity.class, untilRow(app.until("btn11").tap("btn11"), "护栏松动", "整改不合格").top().getClass());
    assertTrue(rowShows(app, "护栏松动", "整改不合格"));
  }

  /** 我的 › 预警提醒 › 隐患预警提醒: the open dangers by grade, 一般 apart from (疑似)重大. */
  @Test
  public void hiddenDangerWarningsListTheOpenDangersByGrade() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("tv_tab5").tap("tv_tab5").tap("tv_early_warming");
    app.tap("隐患预警提醒").tap("一般隐患预警").until("泵房漏油");
    assertTrue(app.shows("配电室应急照明损坏") && !app.shows("储罐区液位计失灵"));
    app.back().tap("重大隐患预警").until("储罐区液位计失灵");
    assertTrue(app.shows("储罐区防火堤破损") && !app.shows("泵房漏油"));
  }

  /** The ledger's title-bar button opens the analysis (year-on-year and analysis tabs); 隐患分析 counts the dangers per department, type (cause) and accident type (result), and compares the year with the one before. */
  @Test
  public void analyseHiddenDangers() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("隐患治理").tap("隐患治理");
    app.tap("tv_right");
    assertEquals(HiddenDangerInfoActivity.class, app.top().getClass());
    app.tap("隐患分析").until("tv_department_name");
    assertTrue(app.texts().toString(), app.shows("同比分析") && app.texts().contains("tv_department_name=安全环保部"));
    String shown = app.texts().toString();
    assertTrue(shown, shown.contains("tv_causes_name=基础管理-电气隐患, 隐患数：, tv_causes_count=") && shown.contains("accident_name=容器爆炸：, accident_count="));
    assertTrue(shown, shown.contains("last_year=" + (Calendar.getInstance().get(Calendar.YEAR) - 1)));
  }

  /** Rule of chart 4 (同比分析's money): the money a rectification spends counts in this month's point. */
  @Test
  public void rectificationMoneyCountsInThisMonthsPoint() throws Exception {
    AppDriver app = rectifySeeded("lisi", "给水泵机械密封漏油，地面油污未清理", "100");
    app.until("btn12").tap("tv_right");
    LineChart money = (LineChart) app.find("mBarChart4");
    for (int i = 0; i < 20 && money.getData() == null; i++) app.settle(500);
    assertEquals(100f, money.getData().getDataSetByIndex(0).getEntryForIndex(Calendar.getInstance().get(Calendar.MONTH)).getY(), 0f);
  }

  /** FP 隐患排查签字-张庄矿 lists the check sheets made in the back office; the user signs one. */
  @Test
  public void openTheCheckSheetsToSign() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("隐患排查签字-张庄矿").tap("隐患排查签字-张庄矿");
    assertEquals(HiddenDangerCheckActivity.class, app.top().getClass());
    app.until("冬季四防专项检查").tap("冬季四防专项检查").until("common_sign_txt").tap("common_sign_txt");
    sign(app).tap("tv_ok").settle(1500);
    app.tap("tv_submit").tap("确定").settle(1500);
    assertEquals(HiddenDangerCheckActivity.class, app.top().getClass());
    assertEquals("success", ShadowToast.getTextOfLatestToast());
  }

  /**
   * Inspection records have no caller in the present code (started as a major-hazard enterprise's menu
   * would). Adding one needs a major hazard source, which only the platform defines: the form refuses without one.
   */
  @Test
  public void anInspectionRecordNeedsAMajorHazardSource() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("tv_tab4");
    app.start(new Intent(RuntimeEnvironment.getApplication(), InspectRecordActivity.class));
    assertTrue(app.shows("排查记录"));
    ((ViewGroup) app.find("ll_title_right")).getChildAt(0).performClick();
    app.settle(1500);
    assertEquals(AddInspectRecordActivity.class, app.top().getClass());
    app.type("et_content", "储罐区巡查").tap("tv_submit");
    assertEquals("请选择重大危险源", ShadowToast.getTextOfLatestToast());
  }

  /** The user finds the seeded danger in the ledger (FP 隐患治理) by its description and rectifies it, spending the money given, signed. */
  private static AppDriver rectifySeeded(String user, String desc, String spend) throws Exception {
    AppDriver app = new AppDriver().login(user, "123456").until("隐患治理").tap("隐患治理");
    tapRow(app.tap("筛选").type("et_desc", desc).tap("tv_confirm").until(desc), desc).type("et_reason", "老化").type("et_solution", "更换").type("et_spend", spend).tap("tv_zg");
    return sign(app).tap("tv_ok");
  }

  private static AppDriver reportRectifyAndOpen(String desc) throws Exception {
    AppDriver app = reportAndOpenLedger(desc);
    tapRow(app, desc);
    app.type("et_reason", "老化").type("et_solution", "更换").type("et_spend", "100").tap("tv_zg");
    sign(app).tap("tv_ok");
    return tapRow(untilRow(app.until("btn12").tap("btn12"), desc, "待验收"), desc);
  }

  /** Lets the tapped tab's rows come in until the row of the description shows the text: until then the list before the tap shows it (or none). */
  private static AppDriver untilRow(AppDriver app, String desc, String text) throws Exception {
    for (int i = 0; i < 40; i++) {
      try {
        if (rowShows(app, desc, text)) break;
      } catch (IllegalArgumentException notYet) {
        // the list is being replaced
      }
      app.settle(500);
    }
    return app;
  }

  /** The ledger row (the list item) that shows the given description. */
  private static View row(AppDriver app, String desc) {
    return (View) app.find(desc).getParent();
  }

  /** Taps the row's click target (fl_root). */
  private static AppDriver tapRow(AppDriver app, String desc) throws Exception {
    View row = row(app, desc);
    row.findViewById(row.getResources().getIdentifier("fl_root", "id", row.getContext().getPackageName())).performClick();
    return app.settle(1500);
  }

  /** True when the ledger row of the description shows a text containing the given one. */
  private static boolean rowShows(AppDriver app, String desc, String text) {
    return shows(row(app, desc), text);
  }

  private static boolean shows(View v, String text) {
    if (v.getVisibility() != View.VISIBLE) return false;
    if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  /** Draws a stroke on the signature pad of the showing dialog. */
  private static AppDriver sign(AppDriver app) throws Exception {
    AppDriver.stroke(app.find("signature_pad"));
    return app;
  }

  /** An advice is kept as an advice: 风险分级管控 still lists the three risk points, no nameless one. */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for 风险分级管控's rows
  public void anAdviceIsNoRiskPoint() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("隐患治理").tap("隐患治理").tap("tv_right");
    app.type("et_advice", "请加强压力表和安全阀的定期校验管理").tap("tv_ok");
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    app.back().back().tap("风险管控").tap("card2").until("tv_urge");
    assertEquals(app.texts().toString(), 3, app.texts().stream().filter(t -> t.equals("tv_urge=环同比")).count());
  }

  /** lisi, rectifying a danger he reported, hands it to zhangsan (调度/上报隐患); the ledger row then names zhangsan. */
  @Test
  public void theRectifierHandsADangerToAnother() throws Exception {
    String desc = "配电室电缆沟积水";
    AppDriver app = reportAndOpenLedger(desc).deliverResults();
    tapRow(app, desc).tap("调度/上报隐患").tap("tv_set_zguser");
    app.until("张    三·····安全环保部").tap("张    三·····安全环保部").tap("tv_commit").until("筛选");
    app.tap("筛选").type("et_desc", desc).tap("tv_confirm");
    assertTrue(rowShows(untilRow(app, desc, "整改责任人：张三"), desc, "整改责任人：张三"));
  }

  /** A delay lisi asks on a danger he reported, naming no 提醒人, waits on 101's safety officer: zhangsan is offered 延期审核. */
  @Test
  public void aDelayWithoutAReminderWaitsOnTheSafetyOfficer() throws Exception {
    String desc = "循环水泵出口阀门填料渗漏";
    AppDriver app = tapRow(reportAndOpenLedger(desc), desc).tap("延期申请");
    // the date picker's year wheel (no id, under the picker's bar) turned to next year: past the term whatever the day
    WheelView year = (WheelView) ((ViewGroup) ((ViewGroup) app.tap("delay_apply_time_rl").find("确定").getParent().getParent()).getChildAt(1)).getChildAt(0);
    year.setCurrentItem(year.getCurrentItem() + 1);
    app.tap("确定").type("delay_apply_reason_edt", "阀门填料需外购").tap("tv_ok").until(desc);
    app.back().tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定");
    app.loginToFirstEnterprise("zhangsan", "123456").until("隐患治理").tap("隐患治理");
    tapRow(app.tap("筛选").type("et_desc", desc).tap("tv_confirm").until(desc), desc).until("延期审核");
    assertTrue(app.texts().toString(), app.shows("延期审核"));
  }
}
