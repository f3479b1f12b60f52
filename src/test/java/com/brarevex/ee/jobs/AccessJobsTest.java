package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.brarevex.ee.AppDriver;
import com.brarevex.ee.PlatformStandIn;
import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.AdministrationAndManagementEarlyWarmingActivity;
import com.brarevex.ee.ui.activity.BasicInformationActivity;
import com.brarevex.ee.ui.activity.CityChooseActivity;
import com.brarevex.ee.ui.activity.CompanyUserActivity;
import com.brarevex.ee.ui.activity.EarlyWarmingActivity;
import com.brarevex.ee.ui.activity.EditActivity;
import com.brarevex.ee.ui.activity.LoginActivity;
import com.brarevex.ee.ui.activity.MainActivity;
import com.brarevex.ee.ui.activity.PersonalSignatureActivity;
import com.brarevex.ee.ui.activity.PostPdfActivity;
import com.brarevex.ee.ui.activity.RegisterAccountActivity;
import com.brarevex.ee.ui.activity.RiskListActivity;
import com.brarevex.ee.ui.activity.SetClassActivity;
import com.brarevex.ee.ui.activity.SettingActivity;
import com.brarevex.ee.ui.activity.ShowScoreActivity;
import com.brarevex.ee.ui.activity.WaitingDoTaskActivity;
import com.brarevex.ee.ui.activity.WeatherInfoDetailActivity;
import com.brarevex.ee.ui.activity.WebActivity;
import com.brarevex.ee.ui.activity.ZgStartOrTransActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.activity.feedback.FeedBackActivity;
import com.brarevex.ee.ui.activity.feedback.FeedBackListActivity;
import com.brarevex.ee.ui.activity.message.ChatRoomActivity;
import com.brarevex.ee.ui.activity.safelibrary.ChannelDetail2Activity;
import com.brarevex.ee.ui.activity.safelibrary.ChannelDetailActivity;
import com.brarevex.ee.ui.activity.safelibrary.CollectActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketCheckApproveActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.SPUtils;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the access part: launch and log in, account, settings, home, own tab and the shell's other entries. */
@RunWith(RobolectricTestRunner.class)
public class AccessJobsTest {
  /** Where the platform stand-in's request log stood when the test began. */
  private static long logMark;

  @Before
  public void markTheServerLog() {
    logMark = PlatformStandIn.LOG.length();
  }

  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }

  @Test
  public void launchAndLogInReachesTheHomeScreen() throws Exception {
    AppDriver app = new AppDriver().launch();
    assertEquals(LoginActivity.class, app.top().getClass());
    app.login("lisi", "123456");
    until(app, () -> app.top() instanceof MainActivity);
    assertEquals(MainActivity.class, app.top().getClass());
    assertTrue(LoginUtil.isLogin());
    assertTrue(app.shows("李四"));
  }

  @Test
  public void aWrongPasswordStaysOnTheLoginScreen() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "wrong");
    app.settle(3000);
    assertEquals(LoginActivity.class, app.top().getClass());
    assertTrue(!LoginUtil.isLogin());
  }

  /** Forgotten password, SMS code, reset; the next login takes 888888 (wangwu's phone: the reset is kept). */
  @Test
  public void forgottenPasswordIsResetWithAnSmsCode() throws Exception {
    AppDriver app = onLoginScreen();
    app.tap("forget_pwd_tv");
    Dialog forget = ShadowDialog.getLatestDialog();
    app.type("phone_edt", "13800000003").tap("get_code_tv");
    until(app, () -> "验证码已发送~".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText) forget.findViewById(R.id.code_edt)).setText("123456");
    forget.findViewById(R.id.confirm_cv).performClick();
    until(app, () -> app.shows("888888"));
    assertTrue(app.shows("您的密码已经重置为：888888"));
    app.tap("确定");
    AppDriver again = new AppDriver().login("wangwu", "888888");
    until(again, () -> again.top() instanceof MainActivity);
    assertEquals(MainActivity.class, again.top().getClass());
  }

  /** Apply for a trial account. */
  @Test
  public void aTrialAccountIsAppliedFor() throws Exception {
    AppDriver app = onLoginScreen();
    app.tap("tv_apply").tap("确定");
    assertEquals(RegisterAccountActivity.class, app.top().getClass());
    app.type("et_phone", "13900000009").tap("tv_code");
    until(app, () -> serverAnswered("/tryUserController/sendCode"));
    app.type("et_name", "试用人").type("et_code", "1234").type("et_pwd", "abc123").type("et_pwd_again", "abc123");
    app.tap("agree_cb").tap("tv_register");
    until(app, () -> app.top() instanceof LoginActivity);
    assertEquals(LoginActivity.class, app.top().getClass());
    assertTrue(serverAnswered("/tryUserController/addLoginUser"));
  }

  @Test
  public void aTrialApplicationWithUnequalPasswordsIsNotSent() throws Exception {
    AppDriver app = onLoginScreen();
    app.tap("tv_apply").tap("确定");
    app.type("et_phone", "13900000008").type("et_name", "试用人").type("et_code", "1234")
        .type("et_pwd", "abc123").type("et_pwd_again", "abc124").tap("agree_cb").tap("tv_register");
    assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
    assertEquals(RegisterAccountActivity.class, app.top().getClass());
  }

  /** Settings, log out. */
  @Test
  public void loggingOutInSettingsReturnsToTheLoginScreen() throws Exception {
    AppDriver app = settings("lisi");
    app.tap("tv_login_or_out").tap("确定");
    until(app, () -> app.top() instanceof LoginActivity);
    assertEquals(LoginActivity.class, app.top().getClass());
    assertFalse(LoginUtil.isLogin());
    assertEquals("lisi", SPUtil.getString("login_name"));
  }

  /** Check for an update by hand; the stand-in publishes no release, so no download is offered. */
  @Test
  public void checkingForAnUpdateAsksTheServerAndOffersNothingWithoutARelease() throws Exception {
    AppDriver app = settings("lisi");
    app.tap("rl_reload");
    until(app, () -> serverAnswered("/AppRelease/getLatestVersion"));
    app.settle(1000);
    assertEquals(SettingActivity.class, app.top().getClass());
    assertFalse(app.shows("您是否确定重新下载安装？"));
  }

  /**
   * The enterprise's safety officer (张三) records a broadcast in Settings (添加广播): the first touch asks for
   * what recording needs, he allows it, records while holding the button and publishes it.
   */
  @Test
  @Config(shadows = AppDriver.Microphone.class)
  public void anOfficerRecordsAndPublishesABroadcast() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("tv_tab5");
    app.tap("tv_tab5").tap("tv_setting").until("添加广播").tap("添加广播");
    app.hold(app.find("tv_record"), 300);
    ShadowActivity.PermissionsRequest asked = shadowOf(app.top()).getLastRequestedPermission();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
    app.hold(app.find("tv_record"), 1500);
    until(app, () -> app.shows("已录制，可重新按住录制"));
    assertTrue(app.texts().toString(), app.shows("已录制，可重新按住录制"));
    app.tap("tv_commit");
    until(app, () -> serverAnswered("/broadcast/addBroadcast"));
    assertEquals("发布成功~", ShadowToast.getTextOfLatestToast());
  }

  /** Change the password; the app asks for a new login, which takes the new one (zhouba: the change is kept). */
  @Test
  public void changingThePasswordAsksForANewLogin() throws Exception {
    AppDriver app = settings("zhouba");
    app.tap("tv_change_pwd");
    assertEquals(EditActivity.class, app.top().getClass());
    app.type("et_pwd_original", "123456").type("et_pwd_new", "654321").type("et_pwd_new_again", "654321").tap("tv_change");
    until(app, () -> app.top() instanceof LoginActivity);
    assertEquals(LoginActivity.class, app.top().getClass());
    assertEquals("修改成功，请重新登录~", ShadowToast.getTextOfLatestToast());
    assertTrue(serverAnswered("/MobileLogin/updatePassword"));
    AppDriver again = new AppDriver().login("zhouba", "654321");
    until(again, () -> again.top() instanceof MainActivity);
    assertEquals(MainActivity.class, again.top().getClass());
  }

  @Test
  public void aWrongOldPasswordIsRefusedBeforeAnyRequest() throws Exception {
    AppDriver app = settings("lisi");
    app.tap("tv_change_pwd");
    app.type("et_pwd_original", "111111").type("et_pwd_new", "654321").type("et_pwd_new_again", "654321").tap("tv_change");
    assertEquals("原始密码有误~", ShadowToast.getTextOfLatestToast());
    assertEquals(EditActivity.class, app.top().getClass());
  }

  /** Enrol my face; capture itself needs the camera, so the test ends on the enrolment screen. */
  @Test
  public void faceEnrolmentStartsFromSettings() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    // the entry shows where the enterprise uses faces (isFace): 102's 赵六, not 101's users
    AppDriver app = settings("zhaoliu");
    app.tap("tv_face");
    assertEquals(FaceHomeActivity.class, app.top().getClass());
  }

  /**
   * Take a new avatar photo, then draw and save my handwritten signature; both are uploaded, and the signature is
   * mine when the app starts again.
   */
  @Test
  public void aNewAvatarAndADrawnSignatureAreUploaded() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    AppDriver app = own("lisi");
    app.tap("iv_head").tap("tv_camera");
    File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ShadowActivity main = shadowOf(app.top());
    main.receiveResult(main.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
        new Intent().setData(Uri.fromFile(photo)));
    until(app, () -> serverAnswered("/enterprise/uploadPortrait"));
    assertTrue(serverAnswered("/enterprise/uploadPortrait"));
    app.tap("tvPeopleSign");
    assertEquals(PersonalSignatureActivity.class, app.top().getClass());
    app.tap("csPersonalQianZi");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok");
    until(app, () -> serverAnswered("/qnyUpToken/getToken"));
    app.settle(2000);
    app.tap("btnSave");
    until(app, () -> "更新签名成功".equals(ShadowToast.getTextOfLatestToast()));
    String saved = SPUtil.getString("psd");
    assertTrue(saved.contains("persist/"));
    // the app started again (still logged in) fetches my signature on its home page ("psd", where signing starts from)
    logMark = PlatformStandIn.LOG.length();
    AppDriver again = new AppDriver().launch();
    until(again, () -> serverAnswered("/MobileLogin/selectPhoto"));
    again.settle(1000);
    assertEquals(saved, SPUtil.getString("psd"));
  }

  /** Look up a colleague in the address book and call (the dialler is outside the app). */
  @Test
  public void theAddressBookListsColleaguesWithTheirPhones() throws Exception {
    AppDriver app = own("lisi");
    app.tap("tv_comnpany_user");
    assertEquals(CompanyUserActivity.class, app.top().getClass());
    until(app, () -> app.shows("·····13800000002"));
    assertTrue(app.texts() + " " + ShadowToast.getTextOfLatestToast(), app.shows("·····13800000002"));
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    app.tap("李    四·····13800000002");
    assertTrue(app.shows("是否拨打李四的电话"));
  }

  /** A name searched for that the address book does not hold lists none of the colleagues shown before. */
  @Test
  public void anAddressBookSearchWithoutMatchListsNoColleague() throws Exception {
    AppDriver app = own("lisi");
    app.tap("tv_comnpany_user");
    until(app, () -> app.shows("·····13800000002"));
    app.type("et_name", "赵六").tap("rl_search");
    until(app, () -> "没有数据~".equals(ShadowToast.getTextOfLatestToast()));
    assertFalse(app.texts().toString(), app.shows("·····13800000002"));
  }

  /**
   * View the enterprise's basic information (the seeded record); lisi is not its safety officer, so the edit
   * button stays hidden.
   */
  @Test
  public void enterpriseInformationOpensFromTheOwnTab() throws Exception {
    AppDriver app = own("lisi");
    app.tap("tv_basic_information");
    assertEquals(BasicInformationActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("示例化工有限公司"));
    // Only the enterprise's safety officer (张三 in the seed) may modify it.
    assertFalse(app.top().findViewById(R.id.cv_modify).isShown());
  }

  /** Send feedback; it is then listed under 我的反馈. */
  @Test
  public void feedbackIsSent() throws Exception {
    AppDriver app = own("lisi");
    app.tap("tv_feedback");
    assertEquals(FeedBackActivity.class, app.top().getClass());
    app.tap("其他问题").type("feed_content_edt", "首页加载慢").tap("tv_commit");
    until(app, () -> app.shows("提交成功"));
    app.tap("确定");
    assertEquals(MainActivity.class, app.top().getClass());
    assertTrue(serverAnswered("/MobileLogin/insertUserFeedback"));
    app.tap("tv_feedback").tap("ll_title_right#1");
    until(app, () -> app.shows("首页加载慢"));
    assertEquals(FeedBackListActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("其他问题") && app.shows("待回复"));
  }

  @Test
  public void feedbackWithoutACategoryIsNotSent() throws Exception {
    AppDriver app = own("lisi");
    app.tap("tv_feedback").type("feed_content_edt", "首页加载慢").tap("tv_commit");
    assertEquals("请选择您想反馈的问题~", ShadowToast.getTextOfLatestToast());
    assertEquals(FeedBackActivity.class, app.top().getClass());
  }

  /**
   * The home dashboard shows the module grid (an enterprise without a menu list sees every module) and my board
   * counted from my patrol tasks (three not inspected) and hidden dangers (none awaiting acceptance); 个人待办任务 counts
   * my to-dos (a patrol task, an exam, the dangers I am to rectify: the seeded one and those other tests report, and the
   * three tickets waiting for my approval; the exam leaves once answered). The
   * board opens the month's patrol counts of my department's people, counted from their tasks (周八 2, mine 3); the
   * 作业票 badge counts the tickets waiting for my approval (the three seeded ones at my 初审 or 结束作业 step), not all of the
   * enterprise's (DZ-2026-1220, interrupted, waits on 张三).
   */
  @Test
  public void theHomeGridShowsEveryModuleWithoutAMenuList() throws Exception {
    AppDriver app = home("lisi");
    until(app, () -> app.shows("风险管控"));
    assertTrue(app.shows("风险管控"));
    assertTrue(app.shows("疫情管控"));
    assertTrue(app.shows("隐患治理"));
    assertTrue(app.texts().toString(), app.shows("未巡检：共 3 条") && app.shows("待验收：共 0 条"));
    until(app, () -> ((TextView) app.find("tv_task_number")).getText().toString().matches("[6-9]个"));
    assertTrue(((TextView) app.find("tv_task_number")).getText().toString().matches("[6-9]个"));
    TextView ticketBadge = ((View) app.find("作业票").getParent().getParent()).findViewById(R.id.tv_pop);
    until(app, () -> ticketBadge.getText().length() > 0);
    assertEquals("3", ticketBadge.getText().toString());
    app.tap("card_view");
    until(app, () -> app.shows("周八"));
    assertTrue(app.texts().toString(), app.shows("本月任务：2") && app.shows("本月任务：3"));
  }

  @Test
  public void theHomeGridKeepsOnlyTheEnterprisesMenu() throws Exception {
    AppDriver app = home("zhaoliu");
    // every module shows until the enterprise's menu list is answered
    until(app, () -> app.shows("教育培训") && !app.shows("风险管控"));
    assertTrue(app.shows("隐患治理"));
    assertTrue(app.shows("教育培训"));
    assertFalse(app.shows("风险管控"));
    assertFalse(app.shows("疫情管控"));
  }

  /** The home board's 待验收 counts the dangers waiting for my acceptance, not one I rectified for 王五's. */
  @Test
  public void aDangerIRectifiedDoesNotWaitForMyAcceptance() throws Exception {
    String desc = "防火堤出现1米长裂缝，泄漏时无法围堵";
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("隐患治理").tap("隐患治理");
    app.tap("筛选").type("et_desc", desc).tap("tv_confirm").until(desc).tap(desc);
    app.type("et_reason", "老化").type("et_solution", "更换").type("et_spend", "100").tap("tv_zg");
    AppDriver.stroke(app.find("signature_pad"));
    logMark = PlatformStandIn.LOG.length();
    app.tap("tv_ok").settle(1500).back();
    until(app, () -> serverAnswered("/TaskBoard/defaultData"));
    app.settle(500);
    assertTrue(app.texts().toString(), app.shows("待验收：共 0 条"));
  }

  /** The 教育培训 dot marks what waits for me (my exam, visitors and outsourced jobs I review), not others'. */
  @Test
  public void theTrainingDotStaysOffWhenNothingWaitsForMe() throws Exception {
    AppDriver app = home("zhouba");
    until(app, () -> serverAnswered("/eduTExam/qryMenuMark"));
    app.settle(500);
    View dot = ((View) app.find("教育培训").getParent().getParent()).findViewById(R.id.fl_pop);
    assertEquals(View.INVISIBLE, dot.getVisibility());
  }

  /**
   * My to-do list; the refresh icon fetches what the platform has for me (a patrol task, an exam, the hidden
   * danger I reported, which waits for my rectify and opens its rectify screen, and under 作业审批 the three tickets
   * waiting for my approval, which open their approval screen), the exam once answered leaves the list (at once, and
   * after a refresh), and the patrol task opens its check items.
   */
  @Test
  public void theToDoListOpensFromHome() throws Exception {
    AppDriver app = home("lisi");
    AppDriver.grantMediaPermissions();
    app.tap("tv_tab4").type("et_name", "桥架盖板缺失").type("et_position", "二号厂房").type("et_desc", "电缆桥架盖板缺失").tap("tv_commit");
    until(app, () -> app.top() instanceof MainActivity);
    Activity main = app.tap("tv_tab1").top();
    app.tap("ll_task");
    assertEquals(WaitingDoTaskActivity.class, app.top().getClass());
    // the list the home page fetched at its start, before the danger was reported
    assertTrue(app.texts().toString(), app.shows("锅炉房巡检任务") && !app.shows("桥架盖板缺失"));
    app.tap("ll_title_right#1");
    // the refreshed list (the exam, the three patrol tasks, the seeded danger 泵房漏油, this one and the three tickets) reaches
    // the home page's count too ("task_list")
    until(app, () -> ((TextView) main.findViewById(R.id.tv_task_number)).getText().toString().equals("9个"));
    assertEquals("9个", ((TextView) main.findViewById(R.id.tv_task_number)).getText().toString());
    assertTrue(app.texts().toString(), app.shows("锅炉房巡检任务") && app.shows("2026年冬季安全考试"));
    app.tap("ll_zysp");
    assertTrue(app.texts().toString(), app.shows("作业审批-5872") && !app.shows("锅炉房巡检任务"));
    app.tap("DH-2026-1218");
    assertEquals(JobTicketCheckApproveActivity.class, app.top().getClass());
    app.back();
    app.tap("ll_yhzg").tap("桥架盖板缺失");
    until(app, () -> app.shows("电缆桥架盖板缺失"));
    assertEquals(ZgStartOrTransActivity.class, app.top().getClass());
    app.back().tap("ll_yhzg").tap("2026年冬季安全考试");
    until(app, () -> app.shows("1/4"));
    // 提交 is on the last question (the answer card's 4th); none answered: the exam first asks whether to submit anyway
    // (确认), then for the signature
    app.tap("答题卡").tap("tv_num#4").back().tap("tv_commit").tap("tv_ok").tap("tv_ok");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok");
    until(app, () -> app.top() instanceof ShowScoreActivity);
    app.back();
    assertFalse(app.texts().toString(), app.shows("2026年冬季安全考试"));
    logMark = PlatformStandIn.LOG.length();
    app.tap("ll_title_right#1");
    until(app, () -> serverAnswered("/InspectionData/findTaskDataByUserId") && !app.shows("2026年冬季安全考试"));
    assertFalse(app.texts().toString(), app.shows("2026年冬季安全考试"));
    assertTrue(app.tap("ll_yhzg").shows("桥架盖板缺失"));
    app.tap("ll_xjrw").tap("锅炉房巡检任务");
    until(app, () -> app.shows("检查安全阀是否在校验期内"));
    assertEquals(RiskListActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.shows("检查压力表读数是否正常"));
  }

  /** An interrupted ticket I may restart (周八 applied for DZ-2026-1220) is my to-do, as in 作业审批. */
  @Test
  public void anInterruptedTicketIMayRestartIsAToDo() throws Exception {
    AppDriver app = home("zhouba").tap("ll_task").tap("ll_title_right#1");
    until(app, () -> app.shows("DZ-2026-1220"));
    assertTrue(app.texts().toString(), app.shows("作业审批-5873"));
  }

  /**
   * Set my shift (no team chosen: the app asks for one); the chosen shift shows as mine on the home page and on
   * reopening.
   */
  @Test
  public void settingTheShiftNeedsATeam() throws Exception {
    AppDriver app = home("lisi");
    until(app, () -> app.shows("未设置班组信息"));
    assertTrue(app.texts().toString(), app.shows("未设置班组信息"));
    app.tap("iv_set_up");
    assertEquals(SetClassActivity.class, app.top().getClass());
    app.tap("tv_confirm");
    assertEquals("请先选择班组", ShadowToast.getTextOfLatestToast());
    app.tap("iv_select#2").tap("tv_confirm");
    until(app, () -> serverAnswered("/inspectShiftUser/setTInspectShiftUser"));
    app.back();
    until(app, () -> "中班".equals(((TextView) app.find("tv_class_name")).getText().toString()));
    assertTrue(app.texts().toString(), app.shows("16:00-24:00"));
    app.tap("iv_set_up");
    until(app, () -> app.shows("重置风险研判任务"));
    assertEquals("中班", ((TextView) app.find("tv_class_name")).getText().toString());
  }

  /** Read early warnings, management kind; the urge list (催办预警) shows each kind under its own tab. */
  @Test
  public void earlyWarningsOpenFromTheOwnTab() throws Exception {
    AppDriver app = own("lisi");
    app.tap("tv_early_warming");
    assertEquals(EarlyWarmingActivity.class, app.top().getClass());
    app.tap("管理预警提醒");
    assertEquals(AdministrationAndManagementEarlyWarmingActivity.class, app.top().getClass());
    app.tap("催办预警");
    until(app, () -> app.shows("锅炉房安全阀校验即将到期"));
    assertFalse(app.shows("泵房漏油隐患逾期未整改"));
    app.tap("政府催办预警");
    until(app, () -> app.shows("泵房漏油隐患逾期未整改"));
    assertFalse(app.shows("锅炉房安全阀校验即将到期"));
  }

  /** The safety library tab; an article I collect is then among my favourites. */
  @Test
  public void theSafetyLibraryAndFavouritesOpen() throws Exception {
    AppDriver app = home("lisi");
    app.tap("tv_tab2");
    until(app, () -> app.shows("危化品储存规定"));
    app.tap("危化品储存规定");
    assertEquals(ChannelDetailActivity.class, app.top().getClass());
    app.tap("ll_title_right#1").tap("coll_iv");
    assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    app.tap("close_tv").back();
    app.tap("tv_tab5").tap("tv_collect");
    assertEquals(CollectActivity.class, app.top().getClass());
    until(app, () -> app.shows("危化品储存规定"));
    assertTrue(app.texts().toString(), app.shows("危化品储存规定"));
  }

  /** All channels offer only those not yet the user's own; one chosen there becomes a tab of the library. */
  @Test
  public void aChannelChosenFromAllChannelsBecomesATab() throws Exception {
    AppDriver app = home("lisi");
    app.tap("tv_tab2").tap("channel_more_iv");
    until(app, () -> app.shows("+ 安全常识"));
    assertFalse(app.texts().toString(), app.shows("+ 事故案例"));
    app.tap("编辑").tap("+ 安全常识").tap("完成");
    until(app, () -> app.top() instanceof MainActivity && app.shows("安全常识"));
    app.tap("安全常识");
    until(app, () -> app.shows("冬季防冻防滑常识"));
    assertTrue(app.texts().toString(), app.shows("冬季防冻防滑常识"));
  }

  /** A user who took all his channels off (张三) is still offered all of the enterprise's channels to add again. */
  @Test
  public void allChannelsAreOfferedToAUserWithoutChannels() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("tv_tab5").settle(1000);
    app.tap("tv_tab2").tap("channel_more_iv");
    until(app, () -> app.shows("法规标准"));
    app.tap("编辑").tap("职业健康 ×").tap("安全常识 ×").tap("事故案例 ×").tap("法规标准 ×").tap("完成");
    until(app, () -> app.top() instanceof MainActivity);
    app.tap("channel_more_iv");
    until(app, () -> app.shows("+ 法规标准"));
    assertTrue(app.texts().toString(), app.shows("+ 法规标准") && app.shows("+ 职业健康"));
  }

  /**
   * Scan a QR code from tab 3; the scanner gets the code the camera decoded (a risk point's, 配电室) and opens
   * that point's check items, in my patrol task there.
   */
  @Test
  public void theScanTabOpensTheScannerForRiskCodes() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppDriver app = home("lisi");
    app.tap("tv_tab3");
    assertEquals(CaptureActivity.class, app.top().getClass());
    assertEquals("0", app.top().getIntent().getStringExtra("scan_type"));
    app.newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "https://www.platform.example/risk?code=501"));
    until(app, () -> app.top() instanceof RiskListActivity);
    assertTrue(app.texts().toString(), app.shows("检查配电柜接地是否可靠") && app.shows("检查绝缘垫是否完好") && !app.shows("检查压力表读数是否正常"));
  }

  /**
   * Group chat. Its entry (the message tab) is missing, so the chat room is started as that tab would; opened
   * again, it lays the stored messages oldest first.
   */
  @Test
  public void aChatMessageIsSentAndShown() throws Exception {
    AppDriver app = home("lisi");
    app.start(new Intent(app.top(), ChatRoomActivity.class));
    app.type("et_desc", "交接班已完成");
    ((EditText) app.find("et_desc")).onEditorAction(EditorInfo.IME_ACTION_SEND);
    until(app, () -> app.shows("交接班已完成"));
    assertTrue(app.texts().toString(), app.shows("交接班已完成"));
    assertTrue(serverAnswered("/api/message/send"));
    app.type("et_desc", "设备已检查");
    ((EditText) app.find("et_desc")).onEditorAction(EditorInfo.IME_ACTION_SEND);
    until(app, () -> app.shows("设备已检查"));
    app.back().start(new Intent(app.top(), ChatRoomActivity.class));
    until(app, () -> app.shows("设备已检查"));
    String shown = app.texts().toString();
    assertTrue(shown, shown.indexOf("交接班已完成") >= 0 && shown.indexOf("交接班已完成") < shown.indexOf("设备已检查"));
  }

  /**
   * Local weather from the home weather widget. With no located or chosen city (no location service here) the
   * weather detail asks for a city first; the city found and picked gets its weather, forecast and air shown; a city
   * switched to below zero after one of a single digit shows its minus and its digit (济宁 -1℃ after 青岛 8℃).
   */
  @Test
  public void theWeatherWidgetAsksForACityWhenNoneIsKnown() throws Exception {
    AppDriver app = home("lisi").deliverResults();
    app.tap("weather_layout");
    assertEquals(CityChooseActivity.class, app.top().getClass());
    app.type("et_search", "青").until("青岛").tap("青岛");
    until(app, () -> app.shows("空气质量：优"));
    assertEquals(WeatherInfoDetailActivity.class, app.top().getClass());
    for (String shown : new String[] {"青岛（点击切换）", "多云", "北风 4 级", "相对湿度 62%", "多云转晴", "10℃", "空气质量：优"}) {
      assertTrue(shown + " in " + app.texts(), app.shows(shown));
    }
    app.tap("tv_title").type("et_search", "济宁").until("tv_name").tap("tv_name");
    until(app, () -> app.texts().contains("tv_wea=阴"));
    assertEquals(View.VISIBLE, app.find("iv_temp2").getVisibility());
  }

  /** A PDF opened from another app is uploaded at once; 文件： shows its name. */
  @Test
  public void aPdfSharedFromAnotherAppIsUploaded() throws Exception {
    AppDriver app = home("lisi");
    File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "规程.pdf");
    Files.write(pdf.toPath(), "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.US_ASCII));
    Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.brarevex.ee.installapkly", pdf);
    app.start(new Intent(Intent.ACTION_VIEW, uri, RuntimeEnvironment.getApplication(), PostPdfActivity.class));
    until(app, () -> app.shows("hycg/"));
    assertTrue(app.shows("hycg/"));
    assertTrue(app.texts().toString(), app.texts().contains("tv_pdf_name=规程.pdf"));
  }

  // ---- helpers

  private static AppDriver onLoginScreen() throws Exception {
    AppDriver app = new AppDriver().launch();
    Dialog privacy = ShadowDialog.getLatestDialog();
    if (privacy != null && privacy.isShowing()) app.tap("agree_tv");
    return app;
  }

  private static AppDriver home(String user) throws Exception {
    AppDriver app = new AppDriver().login(user, "123456");
    until(app, () -> app.top() instanceof MainActivity);
    assertEquals(MainActivity.class, app.top().getClass());
    return app.settle(1000);
  }

  private static AppDriver own(String user) throws Exception {
    return home(user).tap("tv_tab5");
  }

  private static AppDriver settings(String user) throws Exception {
    AppDriver app = own(user).tap("tv_setting");
    assertEquals(SettingActivity.class, app.top().getClass());
    return app;
  }

  /** Lets the app run until the condition holds (server replies can be slow on a busy machine), at most 30 s. */
  private static void until(AppDriver app, BooleanSupplier done) throws Exception {
    for (int i = 0; i < 60 && !done.getAsBoolean(); i++) app.settle(500);
  }

  /** Whether the platform stand-in answered a request to the path with success (its request log). */
  private static boolean serverAnswered(String path) {
    try {
      for (String line : PlatformStandIn.logSince(logMark).split("\n")) {
        if (line.contains(path) && line.contains("code=1")) return true;
      }
    } catch (java.io.IOException e) {
      return false;
    }
    return false;
  }

  /** At the first start the privacy dialog's 《用户协议》 opens its page (a touch finds a link in text measured as drawn). */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void thePrivacyDialogsLinkOpensItsPage() throws Exception {
    SPUtils.getInstance(RuntimeEnvironment.getApplication()).putBoolean("USER_AGREEMENT", false); // not yet agreed
    AppDriver app = new AppDriver().launch().tap("《用户协议》");
    assertEquals(WebActivity.class, app.top().getClass());
    assertTrue(app.texts().toString(), app.texts().contains("tv_title_name=用户协议"));
  }

  /** A trial account (试用) is offered 注销账号 in Settings; confirmed, the server cancels it and he is logged out. */
  @Test
  public void aTrialAccountIsCancelledFromSettings() throws Exception {
    AppDriver app = settings("shiyong").tap("tv_logout").tap("确定");
    until(app, () -> app.top() instanceof LoginActivity);
    assertTrue(serverAnswered("/MobileLogin/logout"));
    assertFalse(LoginUtil.isLogin());
    app.type("et_name", "shiyong").type("et_pwd", "123456").tap("tv_login"); // the closed account cannot log in again
    assertEquals("该账号已注销", ShadowToast.getTextOfLatestToast());
  }

  /** An article of the PDF kind (厂级安全教育讲义) opens the PDF screen, which gets its document. */
  @Test
  public void aPdfArticleOpensItsDocument() throws Exception {
    AppDriver app = home("lisi");
    app.tap("tv_tab2").tap("法规标准");
    until(app, () -> app.shows("厂级安全教育讲义"));
    app.tap("厂级安全教育讲义");
    assertEquals(ChannelDetail2Activity.class, app.top().getClass());
    String log = app.untilLogged(logMark, ".pdf 200");
    assertTrue(log, log.contains(".pdf 200"));
  }
}
