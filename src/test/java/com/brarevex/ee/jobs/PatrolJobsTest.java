package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import com.brarevex.ee.AppDriver;
import com.brarevex.ee.ui.activity.CheckActivity;
import com.brarevex.ee.ui.activity.HandoverAddActivity;
import com.brarevex.ee.ui.activity.HandoverClassCustomActivity;
import com.brarevex.ee.ui.activity.HandoverClassCustomDetailActivity;
import com.brarevex.ee.ui.activity.MembersRankingActivityPre;
import com.brarevex.ee.ui.activity.MissionViewPagerActivity;
import com.brarevex.ee.ui.activity.RiskPatrolActivity;
import com.brarevex.ee.ui.activity.RiskRankingActivity;
import com.brarevex.ee.ui.activity.XjOkActivity;
import com.brarevex.ee.ui.activity.XjOkSeasonActivity;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the risk patrol part: home grid 风险管控 and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class PatrolJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }


  /** My patrol task lists (the counters, then the three task tabs); the seeded 泵房漏油 waits for my rectify. */
  @Test
  public void riskControlShowsMyTaskCountersAndTaskLists() throws Exception {
    AppDriver app = riskControl();
    assertTrue(app.texts().toString(), app.shows("未巡检：共 3 条"));
    assertTrue(app.shows("待整改：共 1 条"));
    app.tap("card_view");
    assertEquals(MissionViewPagerActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("任务清单"));
  }

  /**
   * Inspect a risk point by scanning its code (the scanner's decoded text, as the camera would give it): the
   * point is in my 配电室 task, each risk item checked, then uploaded; the task leaves 未巡检, and its record
   * opens from the point's task list.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for 风险分级管控's header and its rows
  public void patrolByScanUploadsTheInspection() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    AppDriver app = riskControl();
    app.tap("card1");
    assertEquals(CaptureActivity.class, app.top().getClass());
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "501")).until("检查配电柜接地是否可靠");
    assertTrue(app.texts().toString(), !app.shows("tv_satisfy=")); // the 我的 boxes stay in ll_mine, hidden here
    app.tap("检查配电柜接地是否可靠").tap("tv_commit").tap("检查绝缘垫是否完好").tap("tv_commit");
    app.tap("tv_commit");
    assertEquals("上传成功~", ShadowToast.getTextOfLatestToast());
    assertTrue(app.texts().toString(), app.until("未巡检：共 2 条").shows("未巡检：共 2 条"));
    // The done task's record opens from 风险分级管控's point detail, with the items checked
    app.tap("card2").until("配电室").tap("配电室").until("责任人：李四").tap("责任人：李四").until("检查绝缘垫是否完好");
    assertEquals(XjOkActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("检查配电柜接地是否可靠"));
  }

  /**
   * The grid user's scan of 储罐区 (tab 3) lists the items of his own 网格巡查 task there, not those of
   * 李四's and 周八's 日管控 template of the same point.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for every item listed
  public void aScanListsTheItemsOfTheCallersOwnTaskThere() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
    AppDriver app = new AppDriver().login("wangwu", "123456").until("tv_tab3").tap("tv_tab3");
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "503")).until("检查防火堤排水阀是否关闭");
    assertTrue(app.texts().toString(), app.shows("检查可燃气体报警器是否正常") && !app.shows("检查储罐液位计是否正常"));
  }

  /**
   * A special inspection (专项检查 tab, lisi's seeded 配电室 冬季防冻): each item checked, signed, uploaded; the row
   * then reads 已检查 and opens its record.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the header and the tab's rows
  public void anUploadedSpecialInspectionReadsChecked() throws Exception {
    AppDriver app = riskControl().tap("专项检查").until("检查区域：配电室及电缆沟").tap("检查区域：配电室及电缆沟");
    app.until("检查电缆沟积水是否结冰").tap("检查电缆沟积水是否结冰").tap("tv_commit");
    app.tap("检查配电室门窗保温是否完好").tap("tv_commit").tap("card_signature_xj");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("tv_commit").tap("tv_ok").until("已检查");
    assertEquals(RiskPatrolActivity.class, app.top().getClass());
    app.tap("检查区域：配电室及电缆沟").until("检查电缆沟积水是否结冰");
    assertEquals(XjOkSeasonActivity.class, app.top().getClass());
  }

  /** Handover rules: one cannot hand over to oneself, and the form refuses to submit without a successor. */
  @Test
  public void handoverNeedsASuccessorOtherThanMyself() throws Exception {
    AppDriver app = riskControl().deliverResults();
    app.tap("tv2");
    app.until("btn_add").tap("btn_add");
    assertEquals(HandoverAddActivity.class, app.top().getClass()); // 101's handover form is the standard one (handType 1)
    app.tap("tv_hand");
    app.until("李    四·····生产一车间(班组长)").tap("李    四·····生产一车间(班组长)");
    assertEquals("交接班负责人不能选择自己", ShadowToast.getTextOfLatestToast());
    app.tap("card_commit");
    assertEquals("请选择交接班负责人", ShadowToast.getTextOfLatestToast());
    assertEquals(HandoverAddActivity.class, app.top().getClass());
  }

  /** The handover video is taken by the camera, asked for up to 20 MB, so an ordinary clip fits. */
  @Test
  public void theHandoverVideoMayBeAnOrdinaryClip() throws Exception {
    AppDriver.grantMediaPermissions();
    AppDriver app = riskControl();
    app.tap("tv2");
    app.until("btn_add").tap("btn_add").tap("iv_img1");
    Intent camera = AppDriver.pickerRequest(app.top()).intent;
    assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, camera.getAction());
    assertEquals(20L * 1024 * 1024, camera.getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, 0));
  }

  /**
   * Hand over a shift to a colleague, signed on the pad; the handover then stands in the 交接班 list. (The
   * stand-in keeps no handover status, so the row's 未接班/已接班 word is not checked.)
   */
  @Test
  public void aSignedHandoverAppearsInTheHandoverList() throws Exception {
    AppDriver app = riskControl().deliverResults();
    app.tap("tv2");
    app.until("btn_add").tap("btn_add");
    app.tap("tv_hand");
    app.until("王    五·····第一网格(网格员)").tap("王    五·····第一网格(网格员)");
    assertEquals(HandoverAddActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.texts().contains("tv_hand=王五"));
    app.type("et_suggest", "设备运行正常").tap("card_commit");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok");
    app.until("交班人：李四");
    assertEquals(RiskPatrolActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("交班人：李四") && app.shows("接班人：王五"));
    // 网格责任 › 交接班记录 lists it too (its own bean reads the record's dangers and data as text)
    app.back().until("网格责任").tap("网格责任").until("交接班记录").tap("交接班记录").until("tv_successor");
    assertTrue(app.texts().toString(), app.texts().contains("tv_successor=王五"));
  }

  /**
   * An inspection record opens from a done task row (RiskPatrolActivity.openXjCompleted passes the task "id");
   * no patrol can be recorded here (it starts from the camera scanner), so a record the server lacks: "no data".
   */
  @Test
  public void inspectionRecordOfAnUnknownTaskShowsNoData() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456");
    app.start(new Intent(RuntimeEnvironment.getApplication(), XjOkActivity.class).putExtra("id", "999999"));
    assertEquals(XjOkActivity.class, app.top().getClass());
    assertTrue(app.shows("巡检记录"));
    assertEquals("暂无数据~", ShadowToast.getTextOfLatestToast());
  }

  /**
   * Risk-grading statistics count the enterprise's risk points (three seeded, one per level 1-3), and the
   * header counts their patrol tasks (the six seeded ones of 101).
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the rows' 环同比
  public void riskGradingShowsTheStatistics() throws Exception {
    AppDriver app = riskControl();
    app.tap("card2");
    assertEquals(RiskRankingActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("风险总数：共3处") && app.shows("1处"));
    assertTrue(app.texts().toString(), app.until("任务总数：").texts().contains("tv_risk_number=6"));
    app.tap("tv_urge#1").until("tv_current"); // 储罐区's 环同比: its own three tasks
    assertTrue(app.texts().toString(), app.shows("任务总数：3 "));
  }

  /** The enterprise's safety officer (张三) may remind: 锅炉房's pending task, on the 待巡检 tab, offers 催办. */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the header and the tab's rows
  public void theOfficerMayRemindAPendingTask() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("风险管控").tap("风险管控");
    app.tap("card2").until("锅炉房").tap("锅炉房").until("待巡检").tap("tv2");
    assertTrue(app.texts().toString(), app.settle(1000).texts().contains("tv_urge=催办"));
  }

  /** Staff patrol ranking; the server's users list heads it with my own row (name, post, counts). */
  @Test
  public void staffRankingShowsMyOwnRow() throws Exception {
    AppDriver app = riskControl();
    app.tap("card3");
    assertEquals(MembersRankingActivityPre.class, app.top().getClass());
    app.until("（班组长）");
    assertTrue(app.texts().toString(), app.texts().contains("tv_name=李四") && app.texts().contains("tv_dept=生产一车间"));
  }

  /** Logs in as an ordinary user and opens 风险管控 from the home grid. */
  private static AppDriver riskControl() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("风险管控");
    app.tap("风险管控");
    assertEquals(RiskPatrolActivity.class, app.top().getClass());
    return app;
  }

  /**
   * 周八's own task row (配电室) opens its items; a danger raised on one of them shows, with its type names,
   * in that item's detail of the record.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the list's footer and 风险分级管控's rows
  public void aDangerRaisedInMyTaskShowsInTheRecordsItem() throws Exception {
    AppDriver app = new AppDriver().login("zhouba", "123456").until("风险管控").tap("风险管控");
    app.until("  巡检名称：配电室").tap("  巡检名称：配电室").until("检查配电柜接地是否可靠").tap("检查配电柜接地是否可靠");
    app.tap("tv_common_risk_type").tap("tv_ok").type("et_danger_name", "配电柜门锁损坏").type("et_danger_position", "一号配电柜");
    app.type("et_qk", "门锁损坏无法关闭").tap("tv_commit").tap("检查绝缘垫是否完好").tap("tv_commit").tap("tv_commit");
    assertEquals("上传成功~", ShadowToast.getTextOfLatestToast());
    app.tap("card2").until("配电室").tap("配电室").until("责任人：周八").tap("责任人：周八").until("检查配电柜接地是否可靠");
    app.tap("检查配电柜接地是否可靠").until("tv_danger_name");
    assertTrue(app.texts().toString(), app.texts().contains("tv_danger_name=配电柜门锁损坏") && app.texts().contains("tv_risk_big_type=现场管理"));
    // in 隐患治理 it reads its 检查类型 and 整改类型; its 操作日志 (shown once it is rectified, from 隐患治理's 未验收; the app opened again from the launcher) holds the patrol's report
    AppDriver ledger = new AppDriver().launch().until("隐患治理").tap("隐患治理").until("门锁损坏无法关闭").tap("门锁损坏无法关闭");
    assertTrue(ledger.texts().toString(), ledger.texts().contains("tv_check_type=经常性检查") && ledger.texts().contains("tv_zg_lx=限期整改"));
    ledger.type("et_reason", "锁芯锈蚀").type("et_solution", "更换门锁").type("et_spend", "30").tap("tv_zg");
    AppDriver.stroke(ledger.find("signature_pad"));
    ledger.tap("tv_ok").until("btn12").tap("btn12").until("门锁损坏无法关闭").tap("门锁损坏无法关闭").tap("iv_log").until("rescue_content_tv1");
    assertTrue(ledger.texts().toString(), ledger.texts().contains("rescue_content_tv1=上报隐患"));
  }

  /** Handover rules on the custom form (周八's handType 2): not to oneself, not without a successor; his handover opens its custom detail. */
  @Test
  public void aCustomHandoverNeedsASuccessorOtherThanMyself() throws Exception {
    AppDriver app = new AppDriver().login("zhouba", "123456").until("风险管控").tap("风险管控").deliverResults();
    app.tap("tv2").until("btn_add").tap("btn_add");
    assertEquals(HandoverClassCustomActivity.class, app.top().getClass());
    app.tap("tv_hand").until("周    八·····生产一车间(巡检员)").tap("周    八·····生产一车间(巡检员)");
    assertEquals("交接班负责人不能选择自己", ShadowToast.getTextOfLatestToast());
    app.tap("tv_submit");
    assertEquals("请选择接班人", ShadowToast.getTextOfLatestToast());
    app.tap("tv_hand").until("王    五·····第一网格(网格员)").tap("王    五·····第一网格(网格员)").type("et_suggest", "钥匙已交").tap("tv_submit");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").until("交班人：周八").tap("交班人：周八");
    assertEquals(HandoverClassCustomDetailActivity.class, app.top().getClass());
  }

  /**
   * The take-over on the standard form: 周八, taking over lisi's handover, is given 生产一车间's 接班 check items to check;
   * a danger found there is made (隐患治理 lists it), and the taken-over record opens reading it, with its 检查时间.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for every item listed
  public void theTakeOverCheckListsTheDepartmentsItems() throws Exception {
    AppDriver app = riskControl().deliverResults();
    app.tap("tv2").until("btn_add").tap("btn_add").tap("tv_hand").until("周    八·····生产一车间(巡检员)").tap("周    八·····生产一车间(巡检员)");
    app.type("et_suggest", "二号泵房运行正常").tap("card_commit");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").until("交班人：李四").back().tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定");
    app.login("zhouba", "123456").until("风险管控").tap("风险管控").tap("tv2").until("交班人：李四").tap("交班人：李四");
    app.until("card_commit2").tap("card_commit2").until("检查各机泵运行状态与交班记录是否一致");
    assertEquals(CheckActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("检查交接工具（对讲机、便携式检测仪）是否齐全") && app.shows("检查消防器材、防护用品是否齐全完好"));
    AppDriver.grantMediaPermissions();
    app.tap("fl_root#1").tap("tv_commit").tap("fl_root#2").tap("tv_commit").tap("fl_root#3").tap("tv_common_risk_type").tap("tv_ok");
    app.type("et_qk", "接班时二号灭火器压力不足").tap("tv_commit").tap("ll_root#1");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(3000).tap("tv_commit");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").until("已接班").tap("交班人：李四").until("tv10");
    assertTrue(app.texts().toString(), app.shows("检查状态：已巡检有隐患") && app.texts().stream().anyMatch(t -> t.matches("tv9=检查时间：\\d{4}-.+")));
    assertTrue(app.back().back().until("隐患治理").tap("隐患治理").until("接班时二号灭火器压力不足").shows("接班时二号灭火器压力不足"));
  }
}
