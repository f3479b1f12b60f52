package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import com.brarevex.ee.AppDriver;
import com.brarevex.ee.ui.activity.MaintenanceApplyActivity;
import com.brarevex.ee.ui.activity.MaintenanceRecordActivity;
import com.brarevex.ee.ui.activity.OnLineInfoActivity;
import com.brarevex.ee.ui.activity.PointWarnRecordDetailActivity;
import com.brarevex.ee.ui.activity.TechnologyWarningActivity;
import com.brarevex.ee.ui.activity.VideoAiAnalyseActivity;
import com.brarevex.ee.ui.activity.VideosActivity;
import com.brarevex.ee.ui.activity.WeatherMonitorDataActivity;
import com.brarevex.ee.ui.activity.device.DeviceAddOrModifyActivity;
import com.brarevex.ee.ui.activity.device.DeviceListActivity;
import com.brarevex.ee.ui.activity.device.DeviceOnDutyActivity;
import com.brarevex.ee.ui.activity.device.DevicePatrolPlanActivity;
import com.brarevex.ee.ui.activity.dustExplosion.DustExplosionActivity;
import com.brarevex.ee.ui.activity.dustExplosion.DustWarningDataActivity;
import com.brarevex.ee.ui.activity.mineVideo.NewWarningActivity;
import com.brarevex.ee.ui.activity.mineVideo.VideoAiManageActivity;
import com.brarevex.ee.ui.activity.processAlarm.ProcessAlarmActivity;
import com.brarevex.ee.ui.activity.processAlarm.ProcessDeviceActivity;
import com.brarevex.ee.ui.activity.specialDevice.MonthMeetingActivity;
import com.brarevex.ee.ui.activity.specialDevice.SpecialDeviceListActivity;
import com.brarevex.ee.ui.activity.specialDevice.WeekInspectReportActivity;
import com.brarevex.ee.ui.activity.survey.GongKongMonitorActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.MonitorRecordActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.ThreeSteelExceptionDetailActivity;
import com.brarevex.ee.ui.activity.threesteeltemperature.ThreeSteelTemperatureActivity;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import java.io.File;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Equipment and monitoring & alarms, each from the home grid. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }


  /** FP 设备管理 › 新增设备, fill the required fields, confirm; the device list then holds it. */
  @Test
  public void addADeviceAndFindItInTheDeviceList() throws Exception {
    AppDriver app = module("设备管理").tap("tv_xin_zeng_she_bei");
    assertEquals(DeviceAddOrModifyActivity.class, app.top().getClass());
    app.type("et_she_bei_ming_cheng", "一号循环水泵").type("et_gui_ge_xing_hao", "IS80-65-160");
    // category and use state are filled by pickers; their text is what the form checks (use state: in 设备状态, opened first)
    app.type("et_she_bei_lei_bie", "泵类").tap("tv_device_state_expand").type("et_shi_yong_zhuang_kuang", "在用");
    app.tap("tv_submit").tap("确定");
    assertEquals("新增成功！", ShadowToast.getTextOfLatestToast());
    app.tap("tv_she_bei_lie_biao");
    assertEquals(DeviceListActivity.class, app.top().getClass());
    assertTrue(app.shows("一号循环水泵"));
  }

  /** Rule: a device without a model number is refused before anything is sent. */
  @Test
  public void aDeviceWithoutModelIsRefused() throws Exception {
    AppDriver app = module("设备管理").tap("tv_xin_zeng_she_bei");
    app.type("et_she_bei_ming_cheng", "一号循环水泵").tap("tv_submit");
    assertEquals("请输入规格型号！", ShadowToast.getTextOfLatestToast());
    assertEquals(DeviceAddOrModifyActivity.class, app.top().getClass());
  }

  /**
   * FP 设备管理 › 巡检计划 › today's plan › a device, scanned; a reading outside its range (90 of 0~75) is
   * submitted, and the 巡检看板's records count the device as abnormal, as its analysis chart does on the task's day
   * and the task's record detail (异常设备 1, 异常项 1); the analysis of 上周 counts only the tasks of that week, and
   * today's, filtered by lisi as 实际巡检人, only the task he patrolled.
   */
  @Test
  public void patrolADeviceAndFindTheAbnormalReadingOnTheBoard() throws Exception {
    AppDriver app = module("设备管理").tap("tv_xun_jian_ji_hua");
    assertEquals(DevicePatrolPlanActivity.class, app.top().getClass());
    app.tap("泵房日常巡检计划").tap("1号循环水泵").tap("继续");
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "641")).until("tv_submit");
    app.type("et_input", "90").tap("无泄漏").tap("tv_submit").tap("确定").settle(1500);
    assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    app.back().back().tap("tv_xun_jian_kan_ban");
    LineChart chart = (LineChart) app.find("line_chart");
    assertEquals(1f, chart.getData().getDataSetByIndex(1).getYMax(), 0f); // 异常次数
    app.tap("巡检记录");
    assertTrue(app.shows("异常（1）"));
    app.tap("泵房日常巡检计划"); // today's record (the 上期 ones have left it)
    assertTrue(app.shows("tv_exception_tai=1") && app.shows("tv_exception_option=1"));
    app.back().tap("tv_date").tap("上周"); // 巡检分析: of the seeded windows only 泵房日常巡检计划's (day-16..day+14) meets last week; 配电室周检计划 starts today
    assertTrue(app.shows("tv_yj_count=1"));
    app.tap("tv_date").tap("今日").deliverResults().tap("iv_select").tap("et_shi_ji").tap("tv_name#1"); // 李四
    app.tap("tv_confirm"); // 实际巡检人: of today's two tasks only the one lisi patrolled
    assertTrue(app.shows("tv_yj_count=1"));
  }

  /**
   * A decimal reading above its range (蒸汽压力 1.5 of 0.4~1.25) is flagged as abnormal. Not submitted: the
   * patrol above counts the abnormal records of the same shared stand-in.
   */
  @Test
  public void aDecimalReadingOutOfRangeIsFlaggedAbnormal() throws Exception {
    AppDriver app = module("设备管理").tap("tv_xun_jian_ji_hua");
    app.tap("泵房日常巡检计划").tap("1号燃气锅炉").tap("继续");
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "643")).until("tv_submit");
    app.type("et_input", "1.5").tap("清晰");
    assertTrue(app.shows("tv_yc_count=异常1项"));
  }

  /**
   * FP 设备管理 › 设置 opens the on-duty screen; submitting needs a chosen shift; with 泵房值班 chosen and
   * confirmed, 设备管理 shows lisi on duty in it.
   */
  @Test
  public void chooseTheDutyShiftOfADevicePost() throws Exception {
    AppDriver app = module("设备管理").tap("tv_set");
    assertEquals(DeviceOnDutyActivity.class, app.top().getClass());
    app.tap("tv_submit");
    assertEquals("请选择班次！", ShadowToast.getTextOfLatestToast());
    app.tap("iv_select#1").tap("tv_submit").tap("tv_ok").settle(1500); // the round mark before 泵房值班
    assertEquals("选择班次成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(app.shows("tv_ban_ci=泵房值班"));
  }

  /**
   * FP 特种设备管理 › 维修记录 › +, report a repair of a scanned device (the ledger's 644 names it); it is listed
   * under 报修中, and taking it on moves it to 已接收.
   * The repairer (lisi) handles it from 09:00 to 10:30 (已处理), the reporter confirms with a score and signature, the
   * engineer signs; the finished repair shows 处理时间：09:00至10:30 and 工时 90分钟.
   */
  @Test
  public void reportARepairAndFindItInTheRecords() throws Exception {
    AppDriver app = plus(module("特种设备管理").tap("tv_maintenance_record"));
    assertEquals(MaintenanceApplyActivity.class, app.top().getClass());
    AppDriver.grantMediaPermissions();
    app.deliverResults().tap("iv_device").newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "644")).until("5吨桥式起重机");
    app.type("et_fault", "制动器异响");
    app.tap("tv_commit").tap("确定");
    assertEquals(MaintenanceRecordActivity.class, app.top().getClass());
    assertTrue(app.shows("5吨桥式起重机"));
    app.tap("5吨桥式起重机");
    // 查看详情 captions its values as the form did (报修时间：, 设备名称：, …)
    assertTrue(app.texts().toString(), app.texts().toString().contains("设备名称：, tv_device_name=5吨桥式起重机"));
    app.tap("接单").tap("确定");
    assertEquals(MaintenanceRecordActivity.class, app.top().getClass());
    assertTrue(app.shows("已接收"));
    app.tap("5吨桥式起重机").type("et_fault_analyse", "制动片磨损").tap("rb_ptwb").type("et_plan", "更换制动片");
    time(app, "tv_start_hour_minute", 9, 0);
    time(app, "tv_end_hour_minute", 10, 30).tap("tv_commit").tap("确定");
    assertTrue(app.shows("已处理"));
    app.tap("5吨桥式起重机").tap("满意 4").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit").tap("确定");
    app.tap("5吨桥式起重机").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit").tap("确定");
    assertEquals(MaintenanceRecordActivity.class, app.top().getClass());
    app.tap("5吨桥式起重机");
    assertTrue(app.texts().toString(), app.texts().toString().contains("处理时间：, tv_handle_time=09:00至10:30"));
    assertTrue(app.shows("90分钟"));
  }

  /**
   * FP 特种设备管理 › 设备信息 lists the special equipment; › 巡检统计 counts the patrol tasks of the risk points
   * (6, none done yet), 2 of them at 配电室.
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the rows under the figures
  public void openTheSpecialEquipmentLedgerAndItsPatrolStatistics() throws Exception {
    AppDriver app = module("特种设备管理").tap("tv_device_information");
    assertEquals(SpecialDeviceListActivity.class, app.top().getClass());
    assertTrue(app.shows("5吨桥式起重机"));
    app.back().tap("tv_xun_jian_kan_ban").until("配电室");
    assertTrue(app.shows("tv_risk_number=6") && app.shows("tv_yxj=0") && app.shows("tv_dxj=6"));
    List<String> texts = app.texts();
    assertEquals("tv1=2", texts.get(texts.indexOf("tv_name=配电室") + 2)); // 任务数, after 负责人
  }

  /** FP 特种设备管理 › 巡检统计 › the 1级 tab lists the Ⅰ级 risk point (锅炉房) alone. */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for the rows under the figures
  public void aLevelTabOfTheInspectionBoardListsThatLevelAlone() throws Exception {
    AppDriver app = module("特种设备管理").tap("tv_xun_jian_kan_ban").until("配电室");
    app.tap("tv_level1").settle(2000);
    assertTrue(app.shows("tv_name=锅炉房"));
    assertFalse(app.shows("tv_name=配电室") || app.shows("tv_name=储罐区"));
  }

  /**
   * FP 特种设备管理 › 周排查报告 › this week's report (seeded in the week of the run); its safety officer (张三)
   * gives an opinion and signs, and it moves to 待确认.
   */
  @Test
  public void openTheWeeklyInspectionReports() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("特种设备管理").tap("特种设备管理").tap("tv_week_inspect");
    assertEquals(WeekInspectReportActivity.class, app.top().getClass());
    LocalDate monday = com.brarevex.ee.PlatformStandIn.day.with(DayOfWeek.MONDAY);
    String week = "锅炉第" + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + "周安全检查周报";
    app.tap(week + "(" + monday + "至" + monday.plusDays(6) + ")").type("et_aqy_opinion", "本周锅炉运行正常").tap("tv_aqy_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000);
    // the signature shows under the opinion (the picture, not shrunk to its placeholder's 24px)
    assertTrue(app.find("iv_signature_edu").getHeight() > 24);
    app.tap("tv_submit");
    assertEquals(WeekInspectReportActivity.class, app.top().getClass());
    assertTrue(app.shows("待确认"));
  }

  /** FP 特种设备管理 › 月调度会议 lists this year's meetings (this month's 月例会); the year before, none of them. */
  @Test
  public void theMonthlyMeetingsFollowTheYearPicked() throws Exception {
    AppDriver app = module("特种设备管理").tap("tv_month_meeting");
    assertEquals(MonthMeetingActivity.class, app.top().getClass());
    String meeting = com.brarevex.ee.PlatformStandIn.day.getMonthValue() + "月特种设备安全月例会";
    assertTrue(app.shows(meeting));
    // the year picker's wheel has no id; it sits under the picker's bar
    WheelView year = (WheelView) ((ViewGroup) ((ViewGroup) app.tap("tv_year").find("确定").getParent().getParent()).getChildAt(1)).getChildAt(0);
    year.setCurrentItem(year.getCurrentItem() - 1);
    app.tap("确定");
    assertFalse(app.shows(meeting));
  }

  /** FP 在线监测 › 实时视频监测 lists the cameras (playing needs the video host). */
  @Test
  public void openTheLiveVideoList() throws Exception {
    AppDriver app = module("在线监测");
    assertEquals(OnLineInfoActivity.class, app.top().getClass());
    app.tap("card1");
    assertEquals(VideosActivity.class, app.top().getClass());
    assertTrue(app.shows("视频监测列表"));
  }

  /** Rule: the GB28181 card opens only when the server grants the user access (isCanLook 1). */
  @Test
  public void theGbVideoCardIsRefusedWithoutAccess() throws Exception {
    AppDriver app = module("在线监测").tap("card9");
    assertEquals(OnLineInfoActivity.class, app.top().getClass());
    assertEquals("您没用权限查看！", ShadowToast.getTextOfLatestToast());
  }

  /** FP 在线监测 › 工控物联网监测 counts the points in alarm (the two unconfirmed ones of 101) and lists the sources. */
  @Test
  public void openTheIndustrialIotMonitoring() throws Exception {
    AppDriver app = module("在线监测").tap("card4");
    assertEquals(GongKongMonitorActivity.class, app.top().getClass());
    assertTrue(app.shows("预警 2"));
    assertTrue(app.shows("液氨储罐区"));
  }

  /** 在线监测 › 消防设施监测 › 监测: an alarm handled with an opinion and a site photo reads 已处理 真实, without its buttons. */
  @Test
  public void handleAFireFacilityAlarmWithASitePhoto() throws Exception {
    AppDriver.grantMediaPermissions();
    AppDriver app = module("在线监测").tap("card5").tap("监测");
    assertEquals(2, Collections.frequency(app.texts(), "处理"));
    app.tap("处理#1").type("content_edt", "消火栓阀门已检修").tap("iv_img1");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(3000).tap("tv_ok").settle(1500);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    assertTrue(app.texts().contains("tv06=真实"));
    assertEquals(1, Collections.frequency(app.texts(), "处理"));
  }

  /** FP 在线监测 › 视频AI分析. */
  @Test
  public void openTheVideoAiAnalysis() throws Exception {
    AppDriver app = module("在线监测").tap("card7");
    assertEquals(VideoAiAnalyseActivity.class, app.top().getClass());
  }

  /** FP 视频AI管理 › 新预警. */
  @Test
  public void openTheMineVideoAiWarnings() throws Exception {
    AppDriver app = module("视频AI管理");
    assertEquals(VideoAiManageActivity.class, app.top().getClass());
    app.tap("card1");
    assertEquals(NewWarningActivity.class, app.top().getClass());
  }

  /** FP 工艺报警优化 › 报警记录: the cause entered on an alarm (原因) takes its 原因 button away and is read back in its detail; confirmed, it is set back to 正常 (恢复), and its 处理记录 lists all three. */
  @Test
  public void theCauseOfAnAlarmIsReadBackInItsDetail() throws Exception {
    AppDriver app = module("工艺报警优化");
    assertEquals(TechnologyWarningActivity.class, app.top().getClass());
    app.tap("card2").tap("tv_reason#1").type("et_solution", "出口阀门开度过大").tap("tv_ok").settle(1000);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    assertFalse(app.shows("tv_reason=原因")); // on the one row the screen shows, 储罐压力's
    app.tap("确定#1").type("et_solution", "已开喷淋").tap("tv_ok").settle(1000);
    assertTrue(app.shows("tv_confirm=已确认 1"));
    app.tap("恢复").tap("确定").settle(1000); // a confirmed alarm is set back to 正常
    assertTrue(app.shows("tv_confirm=已确认 0") && app.shows("tv_state=正常"));
    app.tap("储罐压力");
    assertEquals(PointWarnRecordDetailActivity.class, app.top().getClass());
    assertTrue(app.shows("出口阀门开度过大"));
    assertTrue(app.texts().containsAll(List.of("tv_title=原因", "tv_title=确认", "tv_reason=已开喷淋", "tv_title=恢复", "tv_person=李四")));
    assertTrue(app.shows("tv_reset_time=")); // its 恢复时间
  }

  /** FP 工艺报警 keeps the alarm server's address from getBjyhConfig; its device list is read from there. */
  @Test
  public void openTheProcessAlarmDevicesOnTheAlarmServer() throws Exception {
    AppDriver app = module("工艺报警");
    assertEquals(ProcessAlarmActivity.class, app.top().getClass());
    assertTrue(SPUtil.getString("GYBJ_BASE_URL").endsWith("/"));
    app.tap("card1");
    assertEquals(ProcessDeviceActivity.class, app.top().getClass());
  }

  /**
   * 工艺报警 › 工单 › an alarm's 处理人: the single picker selects each row only to scroll its name, so none shows
   * as chosen; the person tapped becomes the alarm's 处理人.
   */
  @Test
  public void chooseTheHandlerOfAProcessAlarm() throws Exception {
    AppDriver app = module("工艺报警").deliverResults().tap("card3").tap("储罐压力").tap("tv_select_handle_people").until("李    四·····生产一车间(班组长)");
    TextView row = (TextView) app.find("李    四·····生产一车间(班组长)");
    assertTrue(row.isSelected());
    assertEquals(0xFF323232, row.getCurrentTextColor()); // a chosen row's text would be white
    app.tap("李    四·····生产一车间(班组长)");
    assertTrue(app.shows("tv_select_handle_people=李四"));
  }

  /** FP 粉尘涉爆 › 预警数据, read from the dust-explosion host (port 8881). */
  @Test
  public void openTheDustExplosionAreas() throws Exception {
    AppDriver app = module("粉尘涉爆");
    assertEquals(DustExplosionActivity.class, app.top().getClass());
    app.tap("card2");
    assertEquals(DustWarningDataActivity.class, app.top().getClass());
  }

  /**
   * FP 三钢温度 › 扫码: the scanned furnace's task opens its form (待监测); its two cells are filled and
   * submitted, and the task leaves the list of tasks to monitor.
   */
  @Test
  public void scanAFurnaceAndSubmitItsTemperatures() throws Exception {
    AppDriver.grantMediaPermissions();
    AppDriver app = module("三钢温度").deliverResults();
    assertEquals(ThreeSteelTemperatureActivity.class, app.top().getClass());
    assertTrue(app.shows("李四") && app.shows("2号退火炉"));
    app.tap("扫码");
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "https://www.platform.example/djc?djcId=42")).until("待监测");
    assertEquals(ThreeSteelExceptionDetailActivity.class, app.top().getClass());
    assertTrue(app.shows("待监测"));
    // the form's cells are EditTexts without id, the children of the row's root_ll
    app.type("root_ll#1", "850").type("root_ll#2", "862").tap("submit_cv").settle(1500);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    assertEquals(ThreeSteelTemperatureActivity.class, app.top().getClass());
    // the scan opened the form without asking for its result, so the list is read again by opening it anew
    app.back().until("三钢温度").tap("三钢温度").settle(1000);
    assertFalse(app.shows("2号退火炉"));
  }

  /** FP 三钢温度 › 扫码: a code with nothing after its djcId= is refused with a toast, and the list stays shown. */
  @Test
  public void aScannedCodeWithoutItsFurnaceIsRefused() throws Exception {
    AppDriver.grantMediaPermissions();
    AppDriver app = module("三钢温度").deliverResults();
    app.tap("扫码");
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "https://www.platform.example/djc?djcId="));
    assertEquals("二维码有误，请重新扫码~", ShadowToast.getTextOfLatestToast());
    assertEquals(ThreeSteelTemperatureActivity.class, app.top().getClass());
  }

  /** FP 三钢温度 › 监测记录 lists the tasks of the days asked: today's at first, not yesterday's; with no dates, all. */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for both rows
  public void theMonitorRecordsFollowTheDatesAsked() throws Exception {
    AppDriver app = module("三钢温度").tap("监测记录");
    assertEquals(MonitorRecordActivity.class, app.top().getClass());
    assertTrue(app.shows("2号退火炉"));
    assertFalse(app.shows("1号加热炉"));
    // the dates start at today with no clear mark; a date picked (today, as the picker offers) brings its mark
    app.tap("start_rl").tap("确定").tap("start_delete_iv").tap("end_rl").tap("确定").tap("end_delete_iv");
    app.tap("查询").settle(1000);
    assertTrue(app.shows("1号加热炉"));
  }

  /** FP 气象参数. */
  @Test
  public void openTheWeatherParameters() throws Exception {
    AppDriver app = module("气象参数");
    assertEquals(WeatherMonitorDataActivity.class, app.top().getClass());
  }

  /** Logs in as lisi (enterprise 101 shows every module) and taps the home grid's module. */
  static AppDriver module(String name) throws Exception {
    return new AppDriver().login("lisi", "123456").until(name).tap(name);
  }

  /** Opens the hour-minute picker of the view and confirms HH:mm (its two wheels have no id; they sit under its bar). */
  static AppDriver time(AppDriver app, String key, int hour, int minute) throws Exception {
    ViewGroup wheels = (ViewGroup) ((ViewGroup) app.tap(key).find("确定").getParent().getParent()).getChildAt(1);
    ((WheelView) wheels.getChildAt(0)).setCurrentItem(hour);
    ((WheelView) wheels.getChildAt(1)).setCurrentItem(minute);
    return app.tap("确定");
  }

  /** Taps the title bar's first right-hand button (an image with no id or word). */
  static AppDriver plus(AppDriver app) throws Exception {
    ((ViewGroup) app.find("ll_title_right")).getChildAt(0).performClick();
    return app.settle(1500);
  }

  /**
   * 工艺报警 › 工单: 处置期限 takes whole minutes (a keyboard's 半小时 is refused); an alarm lisi confirms with 30
   * for 周八 is listed under 周八's 待处理 and opens; he 处理s it within the term, so its detail reads 是否超期 否 (and
   * 是否及时确认 是: confirmed within the day it began).
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for both alarms of 报警
  public void aProcessAlarmConfirmedForAnotherIsHandledByHim() throws Exception {
    AppDriver app = module("工艺报警").deliverResults().tap("card3").tap("反应釜温度");
    assertTrue(((RadioButton) app.find("rb_minute")).isChecked()); // the unit sent unless another is tapped
    EditText term = (EditText) app.find("et_time");
    term.onCreateInputConnection(new EditorInfo()).commitText("半小时", 1); // as a keyboard enters it
    assertEquals("", term.getText().toString());
    app.type("et_time", "30").type("et_confirm", "已通知操作工降温").tap("tv_select_handle_people");
    app.until("周    八·····生产一车间(巡检员)").tap("周    八·····生产一车间(巡检员)").tap("tv_submit").tap("确认").settle(1500);
    app.back().back().tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定");
    app.login("zhouba", "123456").until("工艺报警").tap("工艺报警").tap("card3").tap("待处理").until("反应釜温度");
    app.tap("反应釜温度").until("30分钟");
    assertTrue(app.texts().toString(), app.shows("tv_handle_term=30分钟"));
    app.type("et_opinion", "温度已回落").tap("tv_submit").tap("确认").settle(1500);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    app.back().tap("card2").until("反应釜温度").tap("反应釜温度").until("温度已回落");
    assertTrue(app.texts().toString(), app.shows("tv_overdue=否") && app.shows("tv_timely_confirm=是"));
  }
}
