package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.brarevex.ee.AppDriver;
import com.brarevex.ee.PlatformStandIn;
import com.brarevex.ee.ui.activity.VideoChatQRCodeActivity;
import com.brarevex.ee.utils.zxing.activity.CaptureActivity;
import com.github.mikephil.charting.charts.BarChart;
import java.io.File;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs of education and training: FP 教育培训 → EducationalTrainingActivity cards. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }


  /** Logs in as lisi and opens FP 教育培训, then the card of the given id. */
  private static AppDriver card(String card) throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("教育培训").tap("教育培训");
    return app.until(card).tap(card);
  }

  /** Opens a card of the 安全培训 screen (SafeTrainActivity), by its id. */
  private static AppDriver safeTrain(String card) throws Exception {
    return card("card1").until(card).tap(card);
  }

  private static String screen(AppDriver app) {
    return app.top().getClass().getSimpleName();
  }

  // Family safety publicity; a new publicity shows in the records.
  @Test
  public void familyPublicityIsAddedAndListed() throws Exception {
    AppDriver app = card("card0") /* 家属宣教 */.tap("新增宣教");
    app.type("et_theme", "冬季防火").type("et_content", "家中用火用电注意事项");
    app.type("et_name", "李母").type("et_phone", "13800000001").tap("btn_add_people");
    app.tap("btn_commit");
    assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
    assertEquals("EducationFamilyActivity", screen(app));
    app.tap("宣教记录").until("主题：冬季防火");
    assertTrue(app.texts().toString(), app.shows("主题：冬季防火"));
  }

  // Error path: a publicity without family members is not sent.
  @Test
  public void familyPublicityNeedsAFamilyMember() throws Exception {
    AppDriver app = card("card0") /* 家属宣教 */.tap("新增宣教");
    app.type("et_theme", "冬季防火").type("et_content", "家中用火用电注意事项").tap("btn_commit");
    assertEquals("请添加家属~", ShadowToast.getTextOfLatestToast());
    assertEquals("EducationFamilyAddActivity", screen(app));
  }

  // On-site training; a new training with a picked lecturer and a 学时 of 1.5 shows in the list with his name
  // and opens, and a trainee signs in to a training by scanning its code (the decoded text the scanner gets) and signing.
  @Test
  public void sceneTrainingIsAddedAndListed() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppDriver app = safeTrain("card1") /* 现场教育 */;
    assertEquals("SceneTrainActivity", screen(app));
    app.deliverResults().tap("新增").tap("tv2").until("王    五·····第一网格(网格员)").tap("王    五·····第一网格(网格员)");
    app.type("et1", "受限空间作业培训").type("et4", "1.5").type("et5", "进入前检测气体").tap("card_commit");
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    app.until("培训主题：受限空间作业培训");
    assertEquals("SceneTrainActivity", screen(app));
    assertTrue(app.texts().toString(), app.shows("培训主题：受限空间作业培训") && app.shows("培训讲师：王五"));
    app.tap("培训主题：受限空间作业培训").until("学习状态：未参与");
    assertTrue(app.texts().toString(), app.shows("学习状态：未参与"));
    app.back();
    app.tap("扫码").newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "{\"trainId\":5111,\"type\":\"in\"}"));
    app.until("tv_commit").tap("card_signature");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit");
    assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
    // its sign-out code then opens the training as signed in, to sign out
    app.tap("扫码").newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "{\"trainId\":5111,\"type\":\"out\"}"));
    app.until("签退");
    assertTrue(app.texts().toString(), app.shows("学习状态：已签到") && app.shows("签退"));
  }

  // Online learning; a trainee reads a training's PDF and signs on leaving it: the training is then being
  // learned and lists the study.
  @Test
  public void onlineLearningIsRecorded() throws Exception {
    AppDriver app = safeTrain("card2") /* 在线学习 */;
    assertEquals("OnLineTrainActivity", screen(app));
    app.until("培训主题：危险化学品储存安全").tap("培训主题：危险化学品储存安全").until("tv_extra").tap("tv_extra");
    app.tap("tv_ok") /* 学习需满120分钟 */.settle(2000).back();
    AppDriver.stroke(app.until("signature_pad").find("signature_pad"));
    app.tap("tv_ok").settle(2000);
    assertEquals("OnLineTrainingDetailActivity", screen(app));
    assertTrue(app.texts().toString(), app.shows("学习状态：学习中") && app.shows("学习记录"));
  }

  // Safety-education courses; a trainee answers a course's quiz and signs: its record names him among the
  // course's trainees (参训人员) and counts him.
  @Test
  public void safetyEducationRecordNamesItsTrainees() throws Exception {
    AppDriver app = safeTrain("card3") /* 安全教育 */.deliverResults().until("动火作业安全教育").tap("动火作业安全教育").until("tv4");
    app.tap("tv4").until("tv_option3").tap("tv_option3").tap("tv_option1#2").tap("提交").tap("iv_signature_xj");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("card_commit");
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    app.tap("培训记录").until("动火作业安全教育").tap("动火作业安全教育").until("tv_countId");
    assertEquals("SafeTrainRecordDetailActivity", screen(app));
    assertTrue(app.texts().toString(), app.shows("tv_userName=李四") && app.shows("tv_countId=1"));
  }

  // An option is picked by its text too, and a single-choice answer changed is the last one picked: both
  // answers right, the trainee passes.
  @Test
  public void aChangedSingleChoiceAnswerIsTheLastPicked() throws Exception {
    AppDriver app = safeTrain("card3") /* 安全教育 */.deliverResults().until("受限空间作业安全教育").tap("受限空间作业安全教育").until("tv4");
    app.tap("tv4").until("通风并检测").tap("通风并检测").tap("可以").tap("不可以") /* A; A, then B */.tap("提交").tap("iv_signature_xj");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("card_commit");
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    app.tap("培训记录").until("受限空间作业安全教育").tap("受限空间作业安全教育").until("tv_passNum");
    assertTrue(app.texts().toString(), app.shows("tv_passNum=1"));
  }

  // Pre-job training; a trainee opens his training: it lists what he is to learn (its template's content).
  @Test
  public void preJobTrainingOpens() throws Exception {
    AppDriver app = safeTrain("card4") /* 岗前培训 */;
    assertEquals("PreWorkTrainActivity", screen(app));
    app.until("培训主题：转岗人员岗前培训").tap("培训主题：转岗人员岗前培训");
    assertEquals("PreWorkDetailActivity", screen(app));
    app.until("完成学习");
    assertTrue(app.texts().toString(), app.shows("tv_content=1、学习新岗位操作规程"));
  }

  // The teacher ends a pre-job training he runs; reopened, it shows what he wrote as its 作业内容 and 讲话内容.
  @Test
  public void preJobTrainingEndKeepsItsContent() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("教育培训").tap("教育培训").until("card1").tap("card1").until("card4").tap("card4").tap("我组织的");
    String row = "培训主题：网格员岗前安全培训"; // seeded, 张三 its teacher
    app.until(row).tap(row).until("tv_commit").type("et_zuoye_content", "熟悉新岗位流程").type("et_talk_content", "注意安全");
    app.tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit");
    assertEquals("结束成功！", ShadowToast.getTextOfLatestToast());
    app.until(row).tap(row).until("返回上级");
    assertTrue(app.texts().toString(), app.shows("et_zuoye_content=熟悉新岗位流程") && app.shows("et_talk_content=注意安全"));
  }

  // Three-level education records.
  @Test
  public void threeLevelEducationOpens() throws Exception {
    AppDriver app = safeTrain("card5") /* 三级教育 */;
    assertEquals("ThreeLevelEducationActivity", screen(app));
    app.until("巡检工").tap("巡检工");
    assertEquals("EducationDetailActivity", screen(app));
    app.until("岗位操作规程与劳动防护");
    assertTrue(app.texts().toString(), app.shows("岗位操作规程与劳动防护"));
  }

  // 提交 before signing asks for the signature; the record is not marked signed without one.
  @Test
  public void threeLevelEducationNeedsASignature() throws Exception {
    AppDriver app = safeTrain("card5") /* 三级教育 */;
    app.until("巡检工").tap("巡检工").until("岗位操作规程与劳动防护");
    long mark = PlatformStandIn.LOG.length();
    app.tap("cv_commit").settle(2000);
    assertEquals("EducationDetailActivity", screen(app));
    assertFalse(PlatformStandIn.logSince(mark).contains("/yxSafetyTrain/updateEduUserSign"));
  }

  // Safety meeting; creating one without a topic is refused before anything is sent, and the back key asks
  // before it leaves the form.
  @Test
  public void meetingNeedsATopic() throws Exception {
    AppDriver app = card("card2") /* 安全会议 */;
    assertTrue(app.shows("我创建的"));
    app.tap("创建");
    assertEquals("VideoChatCreateActivity", screen(app));
    app.tap("tv_commit");
    assertEquals("请输入主题内容~", ShadowToast.getTextOfLatestToast());
    assertTrue(app.back().texts().toString(), app.shows("是否取消创建会议？"));
  }

  // A meeting made with two attendees counts them (人数), and its plan counts it 已取消 once it is cancelled.
  @Test
  public void meetingCountsItsAttendees() throws Exception {
    AppDriver app = card("card2") /* 安全会议 */.deliverResults().tap("创建").type("et_content", "四季度安全例会");
    app.type("tv_speaker", "张三").type("tv_address", "三楼会议室").tap("tv_users").tap("btn_add_people");
    // the picker leaves out the one picking (李四)
    app.until("王    五·····第一网格(网格员)").tap("王    五·····第一网格(网格员)").tap("张    三·····安全环保部(安全员)");
    app.tap("完成").tap("btn_chat").tap("ivSHQZi");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit").until("四季度安全例会  未开始").tap("四季度安全例会  未开始");
    app.until("tv_people");
    assertTrue(app.texts().toString(), app.shows("tv_people=主讲人：张三    负责人：李四    人数：2"));
    app.type("et_reason", "会议室占用").tap("btn_cancel").tap("模版").until("tv_canceled");
    assertTrue(app.texts().toString(), app.shows("tv_people_count=参会人数：2人") && app.shows("tv_canceled=已取消：1"));
  }

  // A meeting plan in use offers 停用; confirmed, the plan is stopped and then offers 启用.
  @Test
  public void aMeetingPlanInUseOffersToStopIt() throws Exception {
    AppDriver app = card("card2") /* 安全会议 */.deliverResults().tap("创建").type("et_content", "防汛安全例会");
    app.type("tv_speaker", "张三").type("tv_address", "三楼会议室").tap("tv_users").tap("btn_add_people");
    app.until("王    五·····第一网格(网格员)").tap("王    五·····第一网格(网格员)");
    app.tap("完成").tap("btn_chat").tap("ivSHQZi");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_commit").until("防汛安全例会  未开始").tap("模版").until("btn_switch");
    assertTrue(app.texts().toString(), app.shows("btn_switch=停用"));
    app.tap("btn_switch").tap("确定").settle(2000);
    assertTrue(app.texts().toString(), app.shows("btn_switch=启用"));
  }

  // An attendee signs in to a meeting (月度安全生产例会) by scanning its code and signing; the meeting list says so.
  @Test
  public void meetingSignInIsConfirmed() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppDriver app = card("card2") /* 安全会议 */;
    app.tap("扫码").newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "https://www.platform.example/meeting?id=995&flag=1"));
    AppDriver.stroke(app.until("signature_pad").find("signature_pad"));
    app.tap("确认签名").settle(2000);
    assertEquals("VideoChatActivity", screen(app));
    assertEquals("签到成功~", ShadowToast.getTextOfLatestToast());
  }

  // Online exams and their records (日常答题 offered where the enterprise set daily answering up); a formal
  // exam taken is in its records and opens with the answers given; passed, it offers the paper's red pack, which
  // 奖励记录 then lists as the taker's of this month (his total with the one seeded 40 days before).
  @Test
  public void examColumnOpensWithRecords() throws Exception {
    AppDriver app = card("card3") /* 考试专栏 */;
    assertEquals("EducationExamActivity", screen(app));
    assertTrue(app.texts().toString(), app.shows("日常答题")); // enterprise 101 has a daily-answer rule
    app.tap("card2") /* 正式考试 */.until("动火作业专项考试").tap("动火作业专项考试").until("tv_answer2");
    // B on the first question (C is right), then the second by the answer card: 正确 (iv_ok#1, the one showing)
    app.tap("tv_answer2").tap("答题卡").tap("tv_num#2");
    app.back(); // the answer card stays open until closed
    app.settle(500).tap("iv_ok#1").tap("tv_commit").tap("tv_ok");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("rl_red_envelope").tap("开").settle(1000);
    assertTrue(app.texts().toString(), app.shows("tv_money=8.00"));
    app.back().back().tap("考试记录");
    assertEquals("ExamRecordListActivity", screen(app));
    app.until("动火作业专项考试").tap("动火作业专项考试").until("tv_result");
    assertTrue(app.shows("回答错误，正确答案 C"));
    app.back().back().back().back().tap("奖励记录").until("tv_type");
    assertTrue(app.texts().toString(), app.shows("tv_total_money=¥ 16.00") && app.shows("tv_money=奖励   ¥8.00"));
  }

  // The mock exam is handed out by the enterprise's rule (3 questions of 30 points, whatever the bank's
  // score); its result offers no red pack (only formal and 教培考 exams ask for one).
  @Test
  public void mockExamScoresByTheRule() throws Exception {
    AppDriver app = card("card3") /* 考试专栏 */.until("card1").tap("card1") /* 模拟考试 */.until("tv_answer1");
    // 提交 is on the last question: the answer card's 3rd
    app.tap("答题卡").tap("tv_num#3").back().tap("tv_commit").tap("tv_ok").tap("tv_ok") /* 还有题目没有作答 */;
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000);
    assertEquals("ShowScoreActivity", screen(app));
    assertTrue(app.texts().toString(), app.shows("tv_content=共3道题，答对0道，30分/题") && !app.shows("红包"));
  }

  // A daily answer left unfinished fails; 部门答题汇总 counts the answerer once under his department however
  // often he answered, and 答题统计 the enterprise's other three users as not having answered; with another
  // department picked, 答题统计 counts that department's answerers only, not his failed answer.
  @Test
  public void dailyAnswerIsSummedByDepartment() throws Exception {
    AppDriver app = card("card3") /* 考试专栏 */.deliverResults().tap("日常答题");
    for (int i = 0; i < 2; i++) {
      app.tap("开始答题").until("tv_answer1").tap("tv_answer1").tap("答题卡").tap("tv_num#3").back() /* 提交 is on the last */;
      app.tap("tv_commit").tap("tv_ok").tap("tv_ok") /* 还有题目没有作答 */;
      AppDriver.stroke(app.find("signature_pad"));
      app.tap("tv_ok").settle(2000).back();
    }
    app.tap("部门答题汇总").until("tv_people_number");
    assertTrue(app.texts().toString(), app.shows("tv_name=生产一车间") && app.shows("tv_people_number=1")
        && app.shows("tv_no_pass_number=1") && app.shows("tv_pass_rate=0%"));
    BarChart bars = (BarChart) app.back().tap("答题统计").settle(1000).find("mBarChart2");
    assertEquals(3f, bars.getData().getDataSetByIndex(0).getEntryForIndex(2).getY(), 0f); // 未参加考试人数
    app.tap("depart_tv").until("安全环保部").tap("安全环保部").settle(1000);
    bars = (BarChart) app.find("mBarChart2");
    assertTrue(app.texts().toString(), app.shows("depart_tv=安全环保部"));
    assertEquals(0f, bars.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f); // 不合格人数
  }

  // Publicity videos by tab; the learning records load on opening, before any search (no record yet).
  @Test
  public void publicityVideosOpen() throws Exception {
    AppDriver app = card("card4") /* 视频宣教 */;
    assertEquals("VideoEducationActivity", screen(app));
    assertTrue(app.shows("专家授课") && app.shows("事故案例"));
    app.tap("学习记录").until("暂无数据");
    assertEquals("TotalVideoLearnListActivity", screen(app));
    assertTrue(app.texts().toString(), app.shows("暂无数据"));
  }

  // Visitor entry education; the 对接人 releases his visitor, who is then listed 已审核 (已放行) above the one
  // who came the day before (newest first, as the rows' 时间 read).
  @Test
  public void visitorReleasedIsListedNewestFirst() throws Exception {
    AppDriver app = card("card5") /* 区域入场教育 */.until("姓名：吴来访").tap("姓名：吴来访").until("applySubmit");
    app.tap("oK").type("suggestion", "考试合格，准予入场").tap("ivSHQZi");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("applySubmit");
    assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    String rows = app.tap("已审核").settle(1000).texts().toString(); // 待审核 now empty: the first row is 已审核's
    assertTrue(rows, rows.substring(rows.indexOf("tvName=")).startsWith("tvName=姓名：吴来访, tvDocking=对接人：李四, tvState=已放行"));
  }

  // Outsourced-staff entry review; the reviewer passes a job: it is listed 已审核 above the one reviewed
  // before it, which was applied for earlier (newest first, as the rows' 创建时间 read), and its approval step then
  // shows his verdict and opinion.
  @Test
  public void outsourcingReviewListsNewestFirst() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("教育培训").tap("教育培训").until("card6").tap("card6") /* 外包入场审核 */;
    app.until("一号厂区围墙维修").tap("一号厂区围墙维修").until("tv_pass").type("et_opinion", "资料齐全，同意入场").tap("ivSHQZi");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_pass").tap("确认").tap("已审核").settle(1000);
    String rows = app.texts().toString(); // 待审核's rows, then 已审核's
    assertTrue(rows, rows.indexOf("tvContent=一号厂区围墙维修") > rows.indexOf("tvContent=二号厂区管道保温")
        && rows.indexOf("tvContent=一号厂区围墙维修") < rows.indexOf("tvContent=配电室屋顶防水"));
    app.tap("一号厂区围墙维修").until("tv_state");
    assertTrue(app.texts().toString(), app.shows("tv_state=通过") && app.shows("tv_opinion=意见: 资料齐全，同意入场"));
  }

  // The reviewer marks a passed job done after its end (seeded, ended days before): it reads 超期完成.
  @Test
  public void aJobDoneAfterItsEndIsOverdue() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("教育培训").tap("教育培训").until("card6").tap("card6").tap("已审核").until("配电室屋顶防水").tap("配电室屋顶防水");
    app.until("btn_state").tap("btn_state").tap("确认").tap("已审核").settle(1000);
    assertTrue(app.texts().toString(), app.shows("tv_state=超期完成"));
  }

  // Training-exam attendance; a trainee signs in to a training that asks for it, with his photo and signature,
  // and his 签到记录 then lists the sign-in.
  @Test
  public void trainingSignInIsRecorded() throws Exception {
    AppDriver.grantMediaPermissions();
    AppDriver app = card("card7") /* 教培考 */.until("冬季防火防冻专项培训").tap("冬季防火防冻专项培训").until("签到");
    assertEquals("WaitingExaminationActivity", screen(app));
    app.tap("签到").tap("iv_img1");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_ok");
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    app.tap("签到记录").until("tv_sign_in_time");
    assertEquals("SignRecordActivity", screen(app));
    assertTrue(app.texts().toString(), app.shows("签到时间：")
        && app.texts().stream().anyMatch(t -> t.matches("tv_sign_in_time=\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")));
  }

  // Institution documents; the approver of a file at its last step (审批) signs it off: it is published, and
  // its detail names each step's person after the step's caption, the earlier steps' too.
  @Test
  public void institutionFileApprovalNamesEachStep() throws Exception {
    AppDriver app = card("card8") /* 制度文件 */.tap("我的审批");
    String file = "消防安全管理制度（修订稿）"; // seeded at 审批, 会签 by 王五 and 审核 by 张三 done
    app.until(file).tap(file).until("tv_submit").type("et_content", "同意发布").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_submit");
    assertEquals("InstitutionFileActivity", screen(app));
    app.tap("所有文件").until(file).tap(file).until("tv_shen_pi");
    assertTrue(app.texts().toString(), app.shows("tv_name_type=会签人: ") && app.shows("tv_name=王五(第一网格)")
        && app.shows("tv_name=李四(生产一车间)") && app.shows("tv_opinion=同意发布"));
  }

  // A file waits on its step's person: the others' 我的审批 lists nothing (the seeded two wait on 李四; the one at
  // 会签 is checked, as the one at 审批 is in 所有文件, beside it, once a test publishes it).
  @Test
  public void aFileWaitingOnAnotherIsNotMine() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("教育培训").tap("教育培训").until("card8").tap("card8").tap("我的审批").until("暂无数据");
    assertFalse(app.texts().toString(), app.shows("隐患排查治理制度（修订稿）"));
  }

  // Personnel access; the approver passes a delay, and the record then ends on the delayed date and lists the
  // delay as passed.
  @Test
  public void personAccessDelayIsApproved() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456");
    app.until("教育培训").tap("教育培训").until("card9").tap("card9") /* 人员准入 */;
    assertEquals("PersonAccessActivity", screen(app));
    app.tap("card2") /* 延期审批 */.until("配电室电缆敷设").tap("配电室电缆敷设").until("tv_pass").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_pass").tap("确定").back().tap("card3") /* 准入记录 */;
    app.type("et_unit_name", "宏达").until("配电室电缆敷设") /* its older record, listed below the newer */.tap("配电室电缆敷设").until("tv_delay").tap("tv_delay");
    LocalDate day = com.brarevex.ee.PlatformStandIn.day;
    String term = day.minusDays(17) + "至" + day.plusDays(23); // seeded from day-17, delay to day+23
    assertTrue(app.texts().toString(), app.shows(term) && app.shows("通过"));
  }

  // A picture material read for its minute and left by the back key records the study, as its 返回 does: the
  // signature is asked, and the training is then learned.
  @Test
  public void aMaterialLeftByTheBackKeyRecordsTheStudy() throws Exception {
    AppDriver app = safeTrain("card2") /* 在线学习 */;
    app.until("培训主题：冬季防冻防凝培训").tap("培训主题：冬季防冻防凝培训").until("tv_extra").tap("tv_extra");
    app.tap("tv_ok") /* 需要学习1分钟满一学时 */.settle(61000).back();
    AppDriver.stroke(app.until("signature_pad").find("signature_pad"));
    app.tap("tv_ok").settle(2000).until("学习状态：已学习");
    assertTrue(app.texts().toString(), app.shows("学习状态：已学习"));
  }

  // A started meeting's 签到、签退 shows its sign-in and sign-out codes (the stand-in serves both pictures).
  @Test
  public void aStartedMeetingShowsItsCodes() throws Exception {
    AppDriver app = card("card2") /* 安全会议 */.until("月度安全生产例会  未开始").tap("月度安全生产例会  未开始").tap("开始会议").back();
    long mark = PlatformStandIn.LOG.length();
    app.until("签到、签退").tap("签到、签退");
    String log = app.untilLogged(mark, "-out.png 200");
    assertTrue(log, log.contains("meeting-995-in.png 200") && log.contains("meeting-995-out.png 200"));
  }

  // Opened to end a meeting (张三's 冬季防火专题会), 签到、签退 shows its sign-out code, and 点击保存签退二维码 saves
  // that code.
  @Test
  public void aMeetingEndedSavesItsSignOutCode() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("教育培训").tap("教育培训");
    app.until("card2").tap("card2") /* 安全会议 */.until("冬季防火专题会  未开始").tap("冬季防火专题会  未开始").tap("开始会议").back();
    app.start(new Intent(app.top(), VideoChatQRCodeActivity.class).putExtra("id", "996").putExtra("endMeet", true));
    app.until("点击保存签退二维码").settle(2000);
    long mark = PlatformStandIn.LOG.length();
    app.tap("save_tv");
    String log = app.untilLogged(mark, ".png 200");
    assertTrue(log, log.contains("meeting-996-out.png 200") && !log.contains("meeting-996-in.png"));
  }

  // One who is not among a meeting's attendees (周八, of 月度安全生产例会) is refused his sign-in, with the server's word.
  @Test
  public void anOutsidersMeetingSignInIsRefused() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    AppDriver app = new AppDriver().login("zhouba", "123456").until("教育培训").tap("教育培训").until("card2").tap("card2");
    app.tap("扫码").newIntent(new Intent().putExtra(CaptureActivity.EXTRA_TEXT, "https://www.platform.example/meeting?id=995&flag=1"));
    AppDriver.stroke(app.until("signature_pad").find("signature_pad"));
    app.tap("确认签名").settle(2000);
    assertEquals("您不是本次会议的参会人员", ShadowToast.getTextOfLatestToast());
  }
}
