package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import com.brarevex.ee.AppDriver;
import com.brarevex.ee.PlatformStandIn;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.EmergencyAlarmActivity;
import com.brarevex.ee.ui.activity.EmergencyContingencyActivity;
import com.brarevex.ee.ui.activity.GovernmentInspectActivity;
import com.brarevex.ee.ui.activity.GridPlanActivity;
import com.brarevex.ee.ui.activity.GridRiskControlActivity;
import com.brarevex.ee.ui.activity.MapGriddingActivity;
import com.brarevex.ee.ui.activity.MaterialGridActivity;
import com.brarevex.ee.ui.activity.RewardAHActivity;
import com.brarevex.ee.ui.activity.RiskGridManagementActivity;
import com.brarevex.ee.ui.activity.RunningResultActivity;
import com.brarevex.ee.ui.activity.SafeProduceDutyBookActivity;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.ZrDutyActivity;
import com.brarevex.ee.ui.activity.electronticket.AddElectronTicketActivity;
import com.brarevex.ee.ui.activity.fmap.PeopleLocationActivity;
import com.brarevex.ee.ui.activity.grid.GridOrganizationActivity;
import com.brarevex.ee.ui.activity.safeCommit.SafeCommitBookListActivity;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the grid part: FP 网格责任 cards, and the grid user's (wangwu) GridPage. */
@RunWith(RobolectricTestRunner.class)
public class GridJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }

  private long logStart;

  @Before
  public void markServerLog() {
    logStart = PlatformStandIn.LOG.length();
  }

  /** 网格责任 › 两单两卡 lists 张三's department duties, 生产一车间 as his 下属部门 with its counts; its four tabs page through. */
  @Test
  public void twoListsTwoCards() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("网格责任").tap("网格责任").tap("两单两卡");
    assertEquals(ZrDutyActivity.class, app.top().getClass());
    assertTrue(app.until("下属部门").texts().toString(), app.shows("员工总数：2人") && !app.shows("周八"));
    assertTrue(app.tap("生产一车间").until("周八").shows("李四")); // its own posts
    app.back();
    app.tap("告知卡");
    assertTrue(((ViewGroup) app.find("ll_duty_top_layout")).getChildAt(3).isSelected());
    assertTrue(requested("/zrDutyApp/getDutyApp"));
    app.until("风险单元名称：储罐区").tap("风险单元名称：储罐区").until("tv_cycle"); // the point's own card
    assertTrue(app.texts().toString(), app.texts().contains("tv1=储罐区"));
    app.back().tap("处置卡").tap("生产一车间班组长应急管理卡"); // the card's items, its content read as a list
    assertTrue(app.texts().toString(), app.texts().contains("tv_name=岗位职责"));
  }

  /** 网格责任 › 风险网格管理 shows the risk count by level (the three seeded risk points), each point's control level and its risk notification card. */
  @Test
  public void riskGridManagement() throws Exception {
    AppDriver app = card("风险网格管理");
    assertEquals(RiskGridManagementActivity.class, app.top().getClass());
    assertTrue(app.shows("风险总数：共3处"));
    assertTrue(app.texts().toString(), app.until("tv_control_level").shows("管控级别：2"));
    app.tap("iv_level#1").until("tv_cycle");  // the first row's risk notification card
    assertTrue(app.texts().toString(), app.texts().contains("tv1=储罐区") && app.texts().contains("tv_username=张三"));
    assertTrue(requested("/RiskManagement/SearchLevel"));
    app.back().tap("Ⅳ级").tap("Ⅰ级"); // a level tab lists only its level: 储罐区 (Ⅲ级) on 全部 alone
    assertEquals(app.texts().toString(), 1, app.texts().stream().filter(t -> t.equals("tv_risk_name=风险名称：储罐区")).count());
  }

  /** 网格责任 › 安环员工奖罚 (the only present one of the five assessment cards). */
  @Test
  public void rewardsAndPenalties() throws Exception {
    AppDriver app = card("安环员工奖罚");
    assertEquals(RewardAHActivity.class, app.top().getClass());
    assertTrue(requested("/userRewardsAh/selectByAllUserRewardsAh"));
  }

  /**
   * 网格责任 › 电子罚单 › 新增. Issuing needs a site photo and a hand signature (camera, signature pad), so the test
   * stops at the form's first rule: nothing chosen yet is refused.
   */
  @Test
  public void electronicPenaltyTicket() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("网格责任").tap("网格责任").tap("电子罚单");
    app.tap("iv_add_punish");
    assertEquals(AddElectronTicketActivity.class, app.top().getClass());
    app.tap("tv_commit");
    assertEquals("请先选择或者输入完违法行为", ShadowToast.getTextOfLatestToast());
  }

  /** Rule: only a safety officer may issue a penalty ticket. */
  @Test
  public void onlyASafetyOfficerIssuesPenaltyTickets() throws Exception {
    AppDriver app = card("电子罚单").tap("iv_add_punish");
    assertEquals("只有安全监管人员才能处罚！", ShadowToast.getTextOfLatestToast());
  }

  /** 网格责任 › 政府专项检查: the task and record tabs load the enterprise's tasks. */
  @Test
  public void governmentSpecialInspection() throws Exception {
    AppDriver app = card("政府专项检查");
    assertEquals(GovernmentInspectActivity.class, app.top().getClass());
    assertTrue(app.shows("检查任务") && app.shows("检查记录"));
    assertTrue(requested("/sendDownTask/qryCheckTaskByEnterId"));
  }

  /**
   * 网格责任 › 安全生产责任书 lists the user's own responsibility letters; a signed letter is listed as 已签. 周八
   * signs his share of 冬季安全专项责任书 (his only letter); 李四's share still reads 未签, and he signs it too.
   */
  @Test
  public void safetyResponsibilityLetters() throws Exception {
    AppDriver app = new AppDriver();
    for (String user : new String[] {"zhouba", "lisi"}) {
      app.login(user, "123456").until("网格责任").tap("网格责任").tap("安全生产责任书").until("冬季安全专项责任书");
      assertEquals(SafeProduceDutyBookActivity.class, app.top().getClass());
      assertEquals(user.equals("lisi"), app.shows("2026年度安全生产责任书"));
      assertFalse(app.texts().toString(), app.shows("已签"));
      app.tap("冬季安全专项责任书").until("common_sign_txt").tap("common_sign_txt");
      AppDriver.stroke(app.find("signature_pad"));
      app.tap("tv_ok").settle(1500);
      app.tap("tv_submit").tap("确定").until("已签");
      assertEquals(SafeProduceDutyBookActivity.class, app.top().getClass());
      assertTrue(requested("/safetyBookController/submitUserSign") && app.shows("已签"));
      app.back().back().tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定");
    }
  }

  /** 网格责任 › 双重预防机制运行效果 shows last week's score; the user answers a warning, which then reads 已反馈. */
  @Test
  public void dualPreventionRunningEffect() throws Exception {
    AppDriver app = card("双重预防机制运行效果").deliverResults().until("tv_running_result");
    assertEquals(RunningResultActivity.class, app.top().getClass());
    assertTrue(app.shows("(70+50)*0.5=60"));
    app.tap("配电室隐患超期未整改，请反馈整改计划").type("et_feedback", "已安排排水泵").tap("tv_submit").tap("tv_ok");
    app.until("已反馈");
    assertEquals(RunningResultActivity.class, app.top().getClass());
    assertTrue(requested("/majorHazard/dealDangerRecordsWarm") && app.shows("已反馈"));
  }

  /** 网格责任 › 企业安全承诺公告书 › 新增: the promise is published and listed. */
  @Test
  public void publishSafetyCommitment() throws Exception {
    AppDriver app = card("企业安全承诺公告书").tap("新增");
    app.type("et_commitContent", "本月无重大隐患作业");
    app.tap("tv_commitTime").tap("确定");
    app.tap("tv_mhazards").tap("tv_ok");
    app.tap("tv_test").tap("tv_ok");
    app.tap("tv_submit").tap("tv_ok");
    assertEquals(SafeCommitBookListActivity.class, app.top().getClass());
    app.back().tap("企业安全承诺公告书").until("本月无重大隐患作业");
    assertTrue(app.shows("本月无重大隐患作业"));
  }

  /**
   * The grid user's board counts his own patrol task under 未巡检 and opens the patrol tab, where the task
   * (储罐区, his own check items; the row has no 任务数) is walked: each item checked, then uploaded; the task leaves
   * the list. Before that, its 任务转交 picker hands back 周八, past the third row (the term is then asked, and cancelled).
   * 网格人员 lists the people of his grid.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the counts row and the task row
  public void gridMemberPatrol() throws Exception {
    AppDriver app = grid().until("未巡检：1 条").tap("num_inspect");
    assertEquals(GridRiskControlActivity.class, app.top().getClass());
    assertTrue(((ViewGroup) app.find("ll_bar")).getChildAt(1).isSelected());
    String zhouba = "周    八·····生产一车间(巡检员)"; // the fourth person of the transfer picker
    app.deliverResults().until("任务转交").tap("任务转交").until(zhouba).tap(zhouba);
    assertEquals("请选择转让任务期限！", ShadowToast.getTextOfLatestToast());
    app.tap("Cancel");
    assertFalse(app.shows("任务数："));
    app.until("  巡检名称：储罐区").tap("  巡检名称：储罐区").until("检查防火堤排水阀是否关闭");
    app.tap("检查可燃气体报警器是否正常").tap("tv_commit").tap("检查防火堤排水阀是否关闭").tap("tv_commit");
    app.tap("tv_commit");
    assertEquals("上传成功~", ShadowToast.getTextOfLatestToast());
    assertTrue(app.settle(1500).texts().toString(), !app.shows("巡检名称：储罐区") && requested("/RiskInspect/uploadRiskData"));
    app.tap("网格人员").until("周八"); // his grid's people, not himself alone
    assertTrue(app.shows("王五（我）") && app.shows("李四") && app.shows("张三"));
  }

  /** The grid user's dispatch map (tab 6) and 组织架构 list the grids under the enterprise. */
  @Test
  public void gridDispatchMap() throws Exception {
    AppDriver app = grid();
    app.tap("tv_tab6");
    assertEquals(MapGriddingActivity.class, app.top().getClass());
    assertTrue(app.shows("第一网格"));
    app.back().tap("组织架构");
    assertEquals(GridOrganizationActivity.class, app.top().getClass());
    assertTrue(app.shows("王五"));
  }

  /** Personnel positions. Nothing in the app starts it, so it is started as its start(context) does. */
  @Test
  public void personnelPositions() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456");
    app.start(new Intent(RuntimeEnvironment.getApplication(), PeopleLocationActivity.class));
    assertEquals(PeopleLocationActivity.class, app.top().getClass());
    assertTrue(app.shows("驾驶舱") && app.shows("轨迹") && app.shows("追踪"));
    assertTrue(app.shows("示例化工有限公司"));
  }

  /**
   * GridPage 应急救援 › 应急报警. The alarm dialog refuses to send without a recorded voice message; held on
   * the voice button, the microphone records one, and with a workshop chosen the alarm is raised and listed.
   */
  @Test
  @Config(shadows = AppDriver.Microphone.class)
  public void raiseEmergencyAlarm() throws Exception {
    AppDriver app = grid().tap("应急救援").tap("应急报警");
    assertEquals(EmergencyAlarmActivity.class, app.top().getClass());
    app.tap("iv_level_two");
    assertTrue(app.shows("二级报警"));
    app.tap("tv_ok");
    assertEquals("请输入语音", ShadowToast.getTextOfLatestToast());
    AppDriver.grantMediaPermissions();
    app.hold(app.find("iv_voice"), 1500);
    app.settle(1000);
    app.tap("生产一车间").tap("tv_ok").until("第一网格-王五");
    assertTrue(requested("/egyApp/addEgyRcd"));
    // its detail plays the voice: the player's threads read the fetched file and none dies (NoClassDefFoundError)
    List<Throwable> died = new ArrayList<>();
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> died.add(e));
    app.tap("tv_time#1").tap("[语音] 点击播放").settle(3000);
    Thread.setDefaultUncaughtExceptionHandler(null);
    assertEquals("[]", died.toString());
    // ended, the alarm takes no more messages: the input panel is hidden
    app.tap("tv_over").tap("确认").tap("tv_time#1");
    assertFalse(app.top().findViewById(R.id.et_desc).isShown());
  }

  /** 应急救援 › 应急预案 (grid users get the grid plans) and 应急物资. */
  @Test
  public void emergencyPlansAndMaterials() throws Exception {
    AppDriver app = grid().tap("应急救援").tap("应急预案");
    assertEquals(GridPlanActivity.class, app.top().getClass());
    assertTrue(requested("/GridsPlan/findByEnterIdWhereNumberWithPage"));
    // a name no enterprise has finds none: the rows shown before go
    app.until("tvCompanyName").type("searchName", "无此企业").tap("search");
    assertFalse(app.texts().toString(), app.texts().toString().contains("tvCompanyName="));
    app.back().tap("应急物资");
    assertEquals(MaterialGridActivity.class, app.top().getClass());
    assertTrue(requested("/GridsPlan/selectByAllArea"));
    // a search lists the areas found alone: a second search, and one that finds none, leave no old area listed
    app.until("一号厂区应急物资库").type("searchName", "一号").tap("search").settle(1000);
    assertTrue(app.texts().toString(), app.shows("一号厂区应急物资库") && !app.shows("二号厂区应急物资点"));
    app.type("searchName", "三号").tap("search").settle(1000);
    assertFalse(app.texts().toString(), app.shows("一号厂区应急物资库"));
  }

  /** Branch: an ordinary user's 应急管理 › 应急预案 opens the enterprise plans, not the grid plans. */
  @Test
  public void anOrdinaryUserGetsTheEnterprisePlans() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("应急管理").tap("应急管理").tap("应急预案");
    assertEquals(EmergencyContingencyActivity.class, app.top().getClass());
  }

  /** Rule: a promise without the 有无重大隐患 answer is refused before anything is sent. */
  @Test
  public void aSafetyCommitmentNeedsTheMajorHazardAnswer() throws Exception {
    AppDriver app = card("企业安全承诺公告书").tap("新增");
    app.type("et_commitContent", "本月无重大隐患作业");
    app.tap("tv_commitTime").tap("确定");
    app.tap("tv_submit");
    assertEquals("请选择有无重大隐患", ShadowToast.getTextOfLatestToast());
    assertTrue(!requested("/companyPromise/addCompanyPromise"));
  }

  /** Logs in as an ordinary user and opens a card of FP 网格责任. */
  private static AppDriver card(String title) throws Exception {
    return new AppDriver().login("lisi", "123456").until("网格责任").tap("网格责任").tap(title);
  }

  /** Logs in as the grid user: MainActivity shows GridPage. */
  private static AppDriver grid() throws Exception {
    return new AppDriver().login("wangwu", "123456").until("应急救援");
  }

  /** True when the platform stand-in got a request whose path contains the text since this test began. */
  private boolean requested(String path) throws Exception {
    return PlatformStandIn.logSince(logStart).contains(path);
  }

  /** 部门奖惩 and 员工考核 count the patrol tasks done (as 包保责任制 does): 李四's patrol of 锅炉房 is one of them. */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the list's 上传巡检数据
  public void aPatrolCountsInTheSummaries() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    AppDriver app = new AppDriver().login("lisi", "123456").until("风险管控").tap("风险管控").tap("card1");
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "502")).until("检查压力表读数是否正常");
    app.tap("检查压力表读数是否正常").tap("tv_commit").tap("检查安全阀是否在校验期内").tap("tv_commit").tap("tv_commit");
    app.back().tap("网格责任").tap("部门奖惩").until("生产一车间");
    assertTrue(app.texts().toString(), app.shows("巡检任务：1/5"));
    app.back().tap("员工考核").until("李四    生产一车间");
    assertTrue(app.texts().toString(), app.shows("巡检：3/1/0"));
  }

  /**
   * 应急报警记录 lists every alarm before a filter is picked; a camera bound to one shows in its detail and opens its
   * video; a day picked (the picker's own, today) lists that day's alarms alone, not the seeded ones of the days before.
   */
  @Test
  public void aCameraBoundToAnAlarmOpensItsVideo() throws Exception {
    AppDriver app = grid().deliverResults().tap("应急救援").tap("应急报警").tap("ll_title_right#1").until("安全环保部");
    assertTrue(app.texts().toString(), app.shows("生产一车间-李四"));
    app.tap("安全环保部").until("tv_bind").tap("tv_bind").until("配电室国标摄像头").tap("配电室国标摄像头").tap("完成");
    app.until("配电室国标摄像头").tap("配电室国标摄像头");
    assertEquals(WebActivity.class, app.top().getClass());
    app.back().back().tap("tv_time").tap("确定").settle(1500);
    assertTrue(app.texts().toString(), app.texts().contains("tv_time=" + LocalDate.now()) && !app.shows("生产一车间-李四") && !app.shows("安全环保部-张三"));
  }

  /** An alarm's push socket that never connected (its host is not here): a message typed in its detail fails with a toast, the screen stays. */
  @Test
  public void aMessageWithoutThePushSocketFailsWithAToast() throws Exception {
    AppDriver app = grid().tap("应急救援").tap("应急报警").tap("ll_title_right#1").until("安全环保部").tap("安全环保部").until("tv_bind");
    app.type("et_desc", "现场人员已撤离");
    ((android.widget.EditText) app.find("et_desc")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
    assertEquals("网络异常~", ShadowToast.getTextOfLatestToast());
  }
}
