package com.brarevex.ee.jobs;

import static com.brarevex.ee.jobs.EquipmentJobsTest.module;
import static com.brarevex.ee.jobs.EquipmentJobsTest.plus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.brarevex.ee.AppDriver;
import com.brarevex.ee.ui.activity.ParkingManageActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApproveDetailActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply1LicenceActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply5HoistingActivity;
import com.brarevex.ee.ui.activity.deviceMaintenance.AddDeviceMaintenanceActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketApplyListActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketApplyModifyActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketApproveListActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketSearchListActivity;
import com.brarevex.ee.ui.activity.yingDe.JobLicenseApplyActivity;
import com.brarevex.ee.ui.activity.yingDe.LockListActivity;
import com.brarevex.ee.ui.activity.yingDe.LockListApplyActivity;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The other permit systems, each from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class PermitJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }


  /**
   * FP 矿山动火作业票 › 作业申请 › +, a worker picked shows his certificate number (证书编号); save a draft; the
   * apply list shows it.
   */
  @Test
  public void saveAMineHotWorkTicketDraft() throws Exception {
    AppDriver app = plus(module("矿山动火作业票").tap("card1")).deliverResults();
    assertEquals(MineJobTicketApplyModifyActivity.class, app.top().getClass());
    app.type("et_work_unit", "矿建三队").type("et_work_place", "主井井口").type("et_work_content", "更换罐道");
    app.tap("tv_add_work_user").until("王    五·····第一网格(网格员)").tap("王    五·····第一网格(网格员)");
    assertTrue(app.texts().contains("tv_name=王五    证书编号：T137010219870303"));
    app.tap("tv_save").tap("tv_ok");
    assertEquals(MineJobTicketApplyListActivity.class, app.top().getClass());
    assertTrue(app.until("主井井口").shows("主井井口"));
  }

  /** Rule: committing (not saving) checks the form; an empty form is refused. */
  @Test
  public void anEmptyMineHotWorkTicketIsNotCommitted() throws Exception {
    AppDriver app = plus(module("矿山动火作业票").tap("card1"));
    app.tap("tv_commit");
    assertEquals("请输入施工单位", ShadowToast.getTextOfLatestToast());
    assertEquals(MineJobTicketApplyModifyActivity.class, app.top().getClass());
  }

  /** FP 矿山动火作业票 › 作业审批 (card2) and 作业查询 (card3). */
  @Test
  public void openTheMineHotWorkApprovalAndSearchLists() throws Exception {
    AppDriver app = module("矿山动火作业票").tap("card2");
    assertEquals(MineJobTicketApproveListActivity.class, app.top().getClass());
    app.back().tap("card3");
    assertEquals(MineJobTicketSearchListActivity.class, app.top().getClass());
  }

  /**
   * The applicant (zhangsan) opens 修改审批人 on his submitted ticket DH-2026-0101: it shows the ticket's people,
   * and a new 施工单位负责人 submitted there is the ticket's and the one its step 安全交底 (as 开始动火 and 结束动火) waits on
   * in 作业进度 (the screen read an empty object, each 提交 made a new ticket, and the steps kept the old person).
   */
  @Test
  public void anApplicantChangesTheLeaderOfHisMineHotWorkTicket() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").deliverResults();
    app.until("矿山动火作业票").tap("矿山动火作业票").tap("card1").until("修改审批人");
    app.tap("修改审批人").until("周八");
    assertTrue(app.texts().toString(), app.texts().contains("tv_sgdw_name=张三"));
    app.tap("tv_sgdw_name").until("李    四·····生产一车间(班组长)").tap("李    四·····生产一车间(班组长)").tap("tv_sgdw_submit");
    app.back().tap("作业编号：DH-2026-0101").until("tv_work_unit_fzr");
    assertTrue(app.texts().toString(), app.texts().contains("tv_work_unit_fzr=李四"));
    app.back().back().tap("card3").type("et_job_number", "0101").until("查看进度").tap("查看进度").until("安全交底");
    List<String> steps = app.texts();
    assertEquals(steps.toString(), "tv_name=李四 ", steps.get(steps.indexOf("tv_nodeName=安全交底") + 1));
  }

  /**
   * 修改审批人's 现场勘探审批 card names the person the waiting step's task goes to; a new one submitted there is
   * that step's (the cards were hidden: the answer had no such lists, and each 提交 made a new ticket).
   */
  @Test
  public void anApplicantChangesTheSiteSurveyApproverOfHisMineHotWorkTicket() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").deliverResults();
    app.until("矿山动火作业票").tap("矿山动火作业票").tap("card1").until("修改审批人");
    app.tap("修改审批人").until("现场勘探审批").tap("tv_name").until("王    五·····第一网格(网格员)");
    app.tap("王    五·····第一网格(网格员)").tap("tv_submit").settle(2000);
    app.back().tap("修改审批人").until("现场勘探审批");
    List<String> rows = app.texts();
    assertEquals(rows.toString(), "tv_name=王五", rows.get(rows.indexOf("tv_title=现场勘探审批") + 1));
  }

  /**
   * The approver (zhangsan) refuses DH-2026-0102 at 现场勘探; the ticket goes back to 待提交 and its record keeps
   * the refused step (现场勘探 审批结果 不通过; a refusal wrote nothing on its step).
   */
  @Test
  public void aRefusedMineHotWorkStepIsKeptOnTheTicket() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").deliverResults();
    app.until("矿山动火作业票").tap("矿山动火作业票").tap("card2").tap("作业编号：DH-2026-0102").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_not_pass").tap("确定");
    app.back().tap("card3").type("et_job_number", "0102").until("待提交").tap("作业编号：DH-2026-0102").until("现场勘探");
    app.tap("现场勘探");
    assertTrue(app.texts().toString(), app.texts().contains("tv_result=不通过"));
  }

  /**
   * The applicant (zhangsan) resubmits his refused ticket DH-2026-0103 (确认修改 › 提交 posts it again with its
   * id): that ticket waits on 现场勘探 again, and no second ticket is made.
   */
  @Test
  public void aResubmittedRefusedMineHotWorkTicketWaitsOnItsFirstStepAgain() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").deliverResults();
    app.until("矿山动火作业票").tap("矿山动火作业票").tap("card1").tap("作业编号：DH-2026-0103").tap("tv_confirm_modify");
    app.until("tv_select_people").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit").tap("确认").settle(2000).back().settle(1000);
    List<String> rows = app.texts();
    assertEquals(rows.toString(), 1, Collections.frequency(rows, "tv_name=作业编号：DH-2026-0103"));
    assertEquals("tv_state=待现场勘探", rows.get(rows.indexOf("tv_name=作业编号：DH-2026-0103") - 1));
  }

  /** FP 液空作业票 › +, the licence form (person in charge filled in); without a place it is refused. */
  @Test
  public void anEmptyAirSeparationTicketIsRefused() throws Exception {
    AppDriver app = plus(module("液空作业票"));
    assertEquals(AirLiquidTicketApply1LicenceActivity.class, app.top().getClass());
    app.tap("tv_commit");
    assertEquals("请输入工作地点/设备", ShadowToast.getTextOfLatestToast());
    assertEquals(AirLiquidTicketApply1LicenceActivity.class, app.top().getClass());
  }

  /**
   * A licence submitted with 涉及其他作业 › 受限空间 新建 lists the draft the server made by the draft's own
   * number, and keeps the typed contractor person as 承包商 (the form posts him as a personnelType 2 worker).
   */
  @Test
  public void aSubmittedLicenceNamesItsDraftByNumber() throws Exception {
    AppDriver app = plus(module("液空作业票")).deliverResults();
    app.type("et_work_place", "空分装置冷箱").tap("tv_work_type").tap("tv_ok").type("et_work_content", "冷箱检修");
    app.type("et_cbs_person", "王师傅").tap("tv_guardian_add").tap("张    三·····安全环保部").tap("完成");
    app.tap("tv_qian_fa_ren").tap("张三").tap("rb_other_work_yes").tap("tv_create#3");
    for (String[] pick : new String[][] {{"tv_select_environment", "有限空间"}, {"tv_select_harm", "高处坠落"},
        {"tv_select_measure", "设置警戒区"}, {"tv_select_protection", "安全帽"}}) {
      app.tap(pick[0]).tap(pick[1]).tap("完成");
    }
    app.tap("tv_commit").tap("确认").settle(1500).tap("我的作业");
    List<String> row = app.texts();
    row = row.subList(row.indexOf("tv_name=受限空间"), row.size());
    String draft = row.get(row.indexOf("tv_progress=暂存") + 2).replace("tv_number=", "");
    assertTrue(draft.matches("\\d+"));
    app.tap("安全工作许可证#" + Collections.frequency(app.texts(), "tv_name=安全工作许可证"));
    assertEquals(AirLiquidTicketApproveDetailActivity.class, app.top().getClass());
    assertTrue(app.texts().contains("tv_name=受限空间-" + draft));
    assertTrue(app.texts().contains("tv_cbs_person=承包商：王师傅"));
  }

  /**
   * A licence's 吊装作业 draft (涉及其他作业 › 新建), opened from 我的作业: a worker's typed 证书编号 stays in his
   * row when another worker is added (the rows are rebuilt from the list).
   */
  @Test
  public void aHoistingDraftKeepsATypedCertNumberWhenAWorkerIsAdded() throws Exception {
    AppDriver app = plus(module("液空作业票")).deliverResults();
    app.type("et_work_place", "空分装置冷箱").tap("tv_work_type").tap("tv_ok").type("et_work_content", "冷箱吊装");
    app.type("et_cbs_person", "王师傅").tap("tv_guardian_add").tap("张    三·····安全环保部").tap("完成");
    app.tap("tv_qian_fa_ren").tap("张三").tap("rb_other_work_yes").tap("tv_create#4");
    for (String[] pick : new String[][] {{"tv_select_environment", "有限空间"}, {"tv_select_harm", "高处坠落"},
        {"tv_select_measure", "设置警戒区"}, {"tv_select_protection", "安全帽"}}) {
      app.tap(pick[0]).tap(pick[1]).tap("完成");
    }
    app.tap("tv_commit").tap("确认").settle(1500).tap("我的作业");
    app.tap("吊装作业#" + Collections.frequency(app.texts(), "tv_name=吊装作业"));
    assertEquals(AirLiquidTicketApply5HoistingActivity.class, app.top().getClass());
    app.tap("tv_add_work_people").type("et_name", "王师傅").tap("tv_ok").type("et_number", "DZ-001");
    app.tap("tv_add_work_people").type("et_name", "赵师傅").tap("tv_ok");
    assertEquals("DZ-001", ((EditText) app.find("et_number#1")).getText().toString());
  }

  /** FP 作业许可单 › +, the apply form; without a number it is refused. */
  @Test
  public void aWorkPermitWithoutNumberIsRefused() throws Exception {
    AppDriver app = plus(module("作业许可单"));
    assertEquals(JobLicenseApplyActivity.class, app.top().getClass());
    assertTrue(app.shows("李四"));
    app.tap("tv_commit");
    assertEquals("请输入作业编号", ShadowToast.getTextOfLatestToast());
  }

  /**
   * lisi hands XK-2026-102, which waits on him, over to 张三 (审批 › 交接: receiver, description, signature);
   * his row reads 转交中. He logs out; 张三's 审批 lists it 接收中 with 接收; once he accepts, it waits on him (no 接收中,
   * 交接 again).
   */
  @Test
  public void aHandedOverWorkPermitWaitsOnItsReceiverOnceAccepted() throws Exception {
    AppDriver app = module("作业许可单").deliverResults().tap("审批").until("XK-2026-102").tap("交接");
    app.tap("tv_select_people").tap("张    三·····安全环保部(安全员)").type("et_desc", "临时外出").tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("确定").tap("确认").settle(1500);
    assertTrue(app.texts().toString(), app.texts().contains("tv_wait_receive=转交中"));
    app.back().tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定").settle(1500);
    app.loginToFirstEnterprise("zhangsan", "123456").until("作业许可单").tap("作业许可单");
    app.tap("审批").until("接收").tap("接收").type("et_desc", "同意接收").tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(2000).tap("接收").tap("确认").settle(1500);
    for (int i = 0; i < 20 && app.shows("接收中"); i++) app.settle(500);
    List<String> row = app.texts();
    assertTrue(row.toString(), !app.shows("接收中"));
    assertEquals(row.toString(), "tv_hand_over=交接", row.get(row.indexOf("tv_number=XK-2026-102") + 10));
  }

  /**
   * 张三 signs XK-2026-101 as its 工作负责人 (工艺部 and 批准人 himself, 班组长 李四), then as 工艺部 and as
   * 批准人 (the list searched by number): 全部 › the permit › 工作批准 names the 工艺部 step's signer and time (it had
   * no name, no step a time).
   */
  @Test
  public void aSignedPermitStepNamesItsSignerAndTime() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").deliverResults();
    app.until("作业许可单").tap("作业许可单").tap("审批").type("et_number", "XK-2026-101");
    app.until("XK-2026-101#2").tap("XK-2026-101#2");
    String me = "张    三·····安全环保部(安全员)";
    app.tap("tv_workmanship_person").tap(me).tap("tv_approve_person").tap(me);
    app.tap("tv_class_person").tap("李    四·····生产一车间(班组长)");
    for (int step = 0; step < 3; step++) {
      if (step > 0) app.until("XK-2026-101#2").tap("XK-2026-101#2");
      app.tap("common_sign_txt");
      AppDriver.stroke(app.find("signature_pad"));
      app.tap("tv_ok").settle(2000).tap("tv_pass").tap("确认").settle(1500);
    }
    app.tap("全部").until("XK-2026-101#2").tap("XK-2026-101#2").tap("tv_gzpz");
    List<String> rows = app.texts();
    int craft = rows.indexOf("tv_position=工艺部(工艺主管/工程师)");
    assertEquals(rows.toString(), "tv_user_name=张三", rows.get(craft - 1));
    assertTrue(rows.toString(), rows.get(craft + 1).matches("tv_time=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
  }

  /**
   * FP 锁定挂牌 › +, the lockout form checks its fields in order (the energy type after the texts); once
   * complete it is listed under 审批 待上锁通知, whose 上锁通知 moves it to 待上锁 (the row then offers 上锁); its 上锁,
   * the 隔离点和方法 picked from the list (a tapped method was never picked), moves it to 待取锁通知.
   */
  @Test
  public void aLockoutIsCheckedThenNoticedForLocking() throws Exception {
    AppDriver app = plus(module("锁定挂牌")).deliverResults();
    assertEquals(LockListApplyActivity.class, app.top().getClass());
    app.type("et_num", "LK-001").type("et_device_name", "三号压缩机").type("et_device_position", "空压站");
    app.type("et_content", "更换密封");
    app.tap("tv_commit");
    assertEquals("请选择涉及的能量类型", ShadowToast.getTextOfLatestToast());
    app.tap("E-电能").tap("tv_people").until("李    四·····生产一车间(班组长)").tap("李    四·····生产一车间(班组长)").tap("完成");
    app.tap("tv_add_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit").tap("tv_ok").settle(1500);
    app.tap("tv_approve").tap("上锁通知").tap("tv_ok").settle(1500);
    assertTrue(app.texts().toString(), app.texts().contains("tv_lock=上锁"));
    app.tap("LK-001").type("et_energy_type", "电能").tap("tv_isolation_method").tap("加盲板").tap("完成");
    assertTrue(app.texts().toString(), app.texts().contains("et_isolation_method=加盲板"));
    app.type("et_devTag", "YSJ-03").type("et_other_method", "断开管道").type("et_label_number", "BP-01");
    app.type("et_zero_method", "低点放空").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_pass").tap("tv_ok").settle(1500);
    assertTrue(app.texts().toString(), app.texts().contains("tv_state=待取锁通知"));
  }

  /**
   * A lockbox lockout (锁箱上锁法, 李四 authorised) opened again with 修改 (申请) still names 李四 once its lock
   * method is shown, so committing it unchanged saves it and the form closes.
   */
  @Test
  public void anEditedLockboxLockoutKeepsItsAuthorisedPerson() throws Exception {
    AppDriver app = plus(module("锁定挂牌")).deliverResults();
    app.type("et_num", "LK-002").type("et_device_name", "四号风机").type("et_device_position", "风机房");
    app.type("et_content", "更换轴承").tap("E-电能").tap("rb_lock_type2");
    app.tap("tv_people").until("李    四·····生产一车间(班组长)").tap("李    四·····生产一车间(班组长)");
    app.tap("tv_add_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit").tap("tv_ok").settle(1500);
    List<String> rows = app.tap("tv_apply").until("LK-002").texts();
    int row = 0;
    for (String t : rows.subList(0, rows.indexOf("tv_number=LK-002") + 1)) if (t.startsWith("tv_number=")) row++;
    app.tap("tv_modify#" + row);
    assertEquals(LockListApplyActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.texts().contains("tv_people=李四"));
    app.tap("tv_commit").tap("tv_ok").settle(1500);
    assertEquals(ShadowToast.getTextOfLatestToast(), LockListActivity.class, app.top().getClass());
  }

  /** FP 设备检修作业 › +, the overhaul form carries a work number; the unit is required. */
  @Test
  public void anOverhaulTicketWithoutUnitIsRefused() throws Exception {
    AppDriver app = plus(module("设备检修作业"));
    assertEquals(AddDeviceMaintenanceActivity.class, app.top().getClass());
    app.tap("tv_commit");
    assertEquals("请输入检修作业申请单位", ShadowToast.getTextOfLatestToast());
  }

  /**
   * JX-2026-102 at 交出措施, both measures met, 设备使用单位确认人 张三 and 实施单位确认人 王五 picked and signed,
   * 提交: the ticket moves to 安全措施, and its finished 交出措施 names 张三 as the 设备使用单位确认人.
   */
  @Test
  public void anOverhaulTicketsHandoverMeasuresAreSigned() throws Exception {
    AppDriver app = module("设备检修作业").deliverResults().until("JX-2026-102").tap("JX-2026-102").tap("满足#1").tap("满足#2");
    app.tap("tv_select_people#1").tap("张    三·····安全环保部(安全员)").tap("common_sign_txt#1");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_select_work_unit").tap("王    五·····第一网格(网格员)").tap("common_sign_txt#2");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_submit").tap("确认").settle(1500);
    List<String> row = app.texts();
    assertEquals(row.toString(), "tv_state_name=安全措施", row.get(row.indexOf("tv_number=JX-2026-102") + 6));
    app.tap("JX-2026-102").tap("交出措施");
    row = app.texts();
    assertEquals(row.toString(), "tv_select_people=张三", row.get(row.indexOf("设备使用单位确认人：") + 1));
  }

  /** JX-2026-102 chose 触电, 机械致害 and 其他 (泵坑积水): its detail's 基本信息 shows that text. */
  @Test
  public void anOverhaulTicketShowsItsOtherRisk() throws Exception {
    AppDriver app = module("设备检修作业").until("JX-2026-102").tap("JX-2026-102").tap("基本信息");
    assertTrue(app.texts().toString(), app.texts().contains("tv_fxbs_other=泵坑积水"));
  }

  /**
   * The approver (zhangsan) refuses a plan under 开停车管理 › 审批 with an opinion and his signature; 全部 lists
   * it 未通过 with the opinion as its reason, and its detail keeps the opinion in the approval record.
   */
  @Test
  public void aRefusedStartUpPlanShowsTheTypedReason() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("开停车管理").tap("开停车管理").tap("tv_approve").tap("二号厂区锅炉开车").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).type("et_opinion", "开车条件未确认").tap("tv_no_pass").tap("确定");
    assertEquals(ParkingManageActivity.class, app.top().getClass());
    app.tap("tv_all");
    assertTrue(app.texts().contains("tv_reason=开车条件未确认"));
    app.tap("二号厂区锅炉开车");
    assertTrue(app.texts().contains("tv_opinion=开车条件未确认"));
    assertTrue(app.texts().contains("tv_state=未通过"));
  }
}
