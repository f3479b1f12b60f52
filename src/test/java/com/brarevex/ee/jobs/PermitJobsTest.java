package com.brarevex.ee.jobs;

import static com.brarevex.ee.jobs.EquipmentJobsTest.module;
import static com.brarevex.ee.jobs.EquipmentJobsTest.plus;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brarevex.ee.AppDriver;
import com.brarevex.ee.ui.activity.ParkingManageActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidJobTicketActivity;
import com.brarevex.ee.ui.activity.airLiquid.AirLiquidTicketApply1LicenceActivity;
import com.brarevex.ee.ui.activity.deviceMaintenance.AddDeviceMaintenanceActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketApplyListActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketApplyModifyActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketApproveListActivity;
import com.brarevex.ee.ui.activity.mineJobTicket.activity.MineJobTicketSearchListActivity;
import com.brarevex.ee.ui.activity.yingDe.JobLicenseApplyActivity;
import com.brarevex.ee.ui.activity.yingDe.LockListApplyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 75-82: the other permit systems (table H), each from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class PermitJobsTest {

  /** Job 75: FP 矿山动火作业票 › 作业申请 › +, save a draft; the apply list shows it. */
  @Test
  public void saveAMineHotWorkTicketDraft() throws Exception {
    AppDriver app = plus(module("矿山动火作业票").tap("card1"));
    assertEquals(MineJobTicketApplyModifyActivity.class, app.top().getClass());
    app.type("et_work_unit", "矿建三队").type("et_work_place", "主井井口").type("et_work_content", "更换罐道");
    app.tap("tv_save").tap("tv_ok");
    assertEquals(MineJobTicketApplyListActivity.class, app.top().getClass());
    assertTrue(app.shows("主井井口"));
  }

  /** Job 75, rule: committing (not saving) checks the form; an empty form is refused. */
  @Test
  public void anEmptyMineHotWorkTicketIsNotCommitted() throws Exception {
    AppDriver app = plus(module("矿山动火作业票").tap("card1"));
    app.tap("tv_commit");
    assertEquals("请输入施工单位", ShadowToast.getTextOfLatestToast());
    assertEquals(MineJobTicketApplyModifyActivity.class, app.top().getClass());
  }

  /** Job 76: FP 矿山动火作业票 › 作业审批 (card2) and 作业查询 (card3). */
  @Test
  public void openTheMineHotWorkApprovalAndSearchLists() throws Exception {
    AppDriver app = module("矿山动火作业票").tap("card2");
    assertEquals(MineJobTicketApproveListActivity.class, app.top().getClass());
    app.back().tap("card3");
    assertEquals(MineJobTicketSearchListActivity.class, app.top().getClass());
  }

  /** Job 77: FP 液空作业票 › +, the licence form (person in charge filled in); without a place it is refused. */
  @Test
  public void anEmptyAirSeparationTicketIsRefused() throws Exception {
    AppDriver app = plus(module("液空作业票"));
    assertEquals(AirLiquidTicketApply1LicenceActivity.class, app.top().getClass());
    app.tap("tv_commit");
    assertEquals("请输入工作地点/设备", ShadowToast.getTextOfLatestToast());
    assertEquals(AirLiquidTicketApply1LicenceActivity.class, app.top().getClass());
  }

  /** Job 78: FP 液空作业票 opens the ticket flow, summary and my-ticket tabs. */
  @Test
  public void openTheAirSeparationTicketTabs() throws Exception {
    AppDriver app = module("液空作业票");
    assertEquals(AirLiquidJobTicketActivity.class, app.top().getClass());
    assertTrue(app.shows("作业流程"));
    assertTrue(app.shows("作业汇总"));
  }

  /** Job 79: FP 作业许可单 › +, the apply form; without a number it is refused. */
  @Test
  public void aWorkPermitWithoutNumberIsRefused() throws Exception {
    AppDriver app = plus(module("作业许可单"));
    assertEquals(JobLicenseApplyActivity.class, app.top().getClass());
    assertTrue(app.shows("李四"));
    app.tap("tv_commit");
    assertEquals("请输入作业编号", ShadowToast.getTextOfLatestToast());
  }

  /** Job 80: FP 锁定挂牌 › +, the lockout form checks its fields in order. */
  @Test
  public void aLockoutWithoutEnergyTypeIsRefused() throws Exception {
    AppDriver app = plus(module("锁定挂牌"));
    assertEquals(LockListApplyActivity.class, app.top().getClass());
    app.type("et_num", "LK-001").type("et_device_name", "三号压缩机").type("et_device_position", "空压站");
    app.type("et_content", "更换密封");
    app.tap("tv_commit");
    assertEquals("请选择涉及的能量类型", ShadowToast.getTextOfLatestToast());
  }

  /** Job 81: FP 设备检修作业 › +, the overhaul form carries a work number; the unit is required. */
  @Test
  public void anOverhaulTicketWithoutUnitIsRefused() throws Exception {
    AppDriver app = plus(module("设备检修作业"));
    assertEquals(AddDeviceMaintenanceActivity.class, app.top().getClass());
    app.tap("tv_commit");
    assertEquals("请输入检修作业申请单位", ShadowToast.getTextOfLatestToast());
  }

  /** Job 82: FP 开停车管理 lists start-up / shut-down requests. */
  @Test
  public void openTheStartUpShutDownList() throws Exception {
    AppDriver app = module("开停车管理");
    assertEquals(ParkingManageActivity.class, app.top().getClass());
  }
}
