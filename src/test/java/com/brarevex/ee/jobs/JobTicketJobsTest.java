package com.brarevex.ee.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.brarevex.ee.AppDriver;
import com.brarevex.ee.PlatformStandIn;
import com.brarevex.ee.R;
import com.contrarywind.view.WheelView;
import com.google.android.material.tabs.TabLayout;
import com.brarevex.ee.ui.activity.customticket.CustomJobTicketCheckFragment;
import com.brarevex.ee.ui.fragment.JobTicketAllMineFragment;
import com.brarevex.ee.ui.fragment.JobTicketAnalysisFragment;
import com.brarevex.ee.ui.fragment.JobTicketApproveFragment;
import com.brarevex.ee.ui.fragment.JobTicketConfirmFragment;
import com.brarevex.ee.ui.fragment.JobTicketDynamicFragment;
import com.brarevex.ee.ui.fragment.JobTicketMineFragment;
import com.brarevex.ee.ui.fragment.JobTicketModifyFragment;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Jobs of job tickets: FP 作业票 → JobTicketActivity. */
@RunWith(RobolectricTestRunner.class)
public class JobTicketJobsTest {
  @After
  public void closeTheScreens() throws Exception {
    AppDriver.closeAll();
  }


  /** Logs in as lisi and opens FP 作业票. */
  private static AppDriver tickets() throws Exception {
    AppDriver app = new AppDriver().login("lisi", "123456").until("作业票").tap("作业票");
    return app.until("card1");
  }

  /** Opens 作业票 › 动火作业 (card1: JobTicketDangerActivity type 1), then its tab with the given title. */
  private static AppDriver fireTab(String tab) throws Exception {
    return tab(tickets().tap("card1").until(tab), tab);
  }

  /**
   * Taps the tab of the screen's tab_layout with the given title: a tab's custom view does not take the click itself,
   * so its tab is selected as the tab view does on a tap.
   */
  private static AppDriver tab(AppDriver app, String tab) throws Exception {
    TabLayout tabs = (TabLayout) app.find("tab_layout");
    for (int i = 0; i < tabs.getTabCount(); i++) {
      View v = tabs.getTabAt(i).getCustomView();
      if (v != null && tab.contentEquals(((TextView) v.findViewById(R.id.tab_title)).getText())) tabs.getTabAt(i).select();
    }
    return app.settle(1500);
  }

  private static String screen(AppDriver app) {
    return app.top().getClass().getSimpleName();
  }

  /** True when the top screen holds a resumed fragment of the class, i.e. its page was built and shown. */
  private static boolean showsPage(AppDriver app, Class<? extends Fragment> page) {
    for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
      if (page.isInstance(f) && f.isResumed() && f.getView() != null) return true;
    }
    return false;
  }

  /** The row under a step of 作业进度: its people to tap where it waits (tv_name), else their names (and time once done). */
  private static String underStep(AppDriver app, String step) {
    List<String> texts = app.texts();
    int i = texts.indexOf("adapter_job_ticket_name=" + step);
    return i < 0 ? texts.toString() : texts.get(i + 1);
  }

  // Apply for a hot-work ticket; the form (number and unit filled in by the app), its 接受交底人 picker beside its
  // row, refuses to submit without the work content. Filled in (审核人 张三, 监护人 王五) and kept with 保存 (待提交), its
  // 确认修改 opens the form with 王五 still its 监护人; submitted, it waits on its 审核人 at the 初审: his 作业审批 lists
  // it. 张三 applies, so that the ticket stays off 李四's lists, which other tests read by their first row.
  @Test
  public void hotWorkApplyNeedsTheWorkContent() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").deliverResults().until("作业票").tap("作业票");
    app.until("card1").tap("card1");
    assertEquals("JobTicketDangerActivity", screen(app));
    app.tap("iv_add");
    assertEquals("JobTicketApplyModify1FireActivity", screen(app));
    List<String> texts = app.texts();
    assertEquals("tv_accept_jdr=接受交底人", texts.get(texts.indexOf("接受交底人：") + 1));
    app.tap("tv_commit");
    assertEquals("请输入作业内容", ShadowToast.getTextOfLatestToast());
    app.tap("tv_name#1").tap("tv_name#4").tap("完成"); // the approval row 作业负责人: 李四
    app.type("et_work_content", "管廊支架补焊").type("et_work_place", "一号罐区西侧管廊").type("et_work_type", "电焊")
        .type("et_risk_result", "火灾、灼烫").type("et_work_unit", "维修车间").tap("tv_work_charge_select").tap("tv_name#1");
    AppDriver.grantMediaPermissions();
    app.tap("iv_img1#2");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("tv_electron_fence").tap("tv_ok").tap("tv_add_fire_user_3").type("et_name", "陈师傅")
        .type("et_kind", "焊工证").type("et_num", "T370101199001011234").tap("tv_ok").tap("tv_add_reviewer").tap("tv_name#3")
        .tap("tv_add_xcjh").tap("tv_name#2");
    app.tap("点击签字");
    AppDriver.stroke(app.find("signature_pad"));
    String num = "作业编号：" + ((TextView) app.tap("tv_ok").settle(2000).find("et_work_num")).getText();
    texts = app.tap("tv_save").until(num).tap(num).tap("确认修改").texts();
    assertTrue(texts.toString(), texts.subList(texts.indexOf("tv_add_xcjh=添加监护人"), texts.indexOf("tv_jcsb_title=检测设备")).contains("tv_name=王五"));
    app.tap("tv_commit").tap("确定").settle(2000).back().back();
    tab(app.tap("card1").until("作业审批"), "作业审批").until(num);
    java.util.ArrayList<View> rows = new java.util.ArrayList<>();
    for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
      if (f instanceof JobTicketApproveFragment) f.getView().findViewsWithText(rows, num, View.FIND_VIEWS_WITH_TEXT);
    }
    assertEquals(app.texts().toString(), 1, rows.size());
  }

  // My tickets.
  @Test
  public void myTicketsTabShows() throws Exception {
    AppDriver app = fireTab("我的作业");
    assertTrue(showsPage(app, JobTicketMineFragment.class));
  }

  /**
   * My tickets over all types (JobTicketActivity page 我的作业): those in which I have a part, as 李四 has in
   * his own 高处 ticket GC-2026-1219 and 张三's 动火 ticket DH-2026-1218 (its 作业负责人), not 张三's 盲板抽堵 ticket
   * MB-2026-1210, in which he has none; its search by number keeps only the tickets whose number holds the text, digits
   * alone too (a new ticket's number is a timestamp).
   */
  @Test
  @Config(qualifiers = "w411dp-h4000dp") // a screen tall enough for all the rows
  public void allMyTicketsPageShows() throws Exception {
    AppDriver app = tickets().tap("我的作业");
    assertTrue(showsPage(app, JobTicketAllMineFragment.class));
    app.until("作业编号：DH-2026-1218").until("作业编号：GC-2026-1219");
    assertTrue(app.texts().toString(), app.shows("作业编号：GC-2026-1219") && app.shows("作业编号：DH-2026-1218")
        && !app.shows("作业编号：MB-2026-1210"));
    app.type("et_num", "DH-2026").settle(1500);
    assertTrue(app.texts().toString(), app.shows("作业编号：DH-2026-1218") && !app.shows("作业编号：GC-2026-1219"));
    app.type("et_num", "1218").settle(1500);
    assertTrue(app.texts().toString(), app.shows("作业编号：DH-2026-1218") && !app.shows("作业编号：GC-2026-1219"));
  }

  // Search my tickets by name; the search answer is read without a network error.
  @Test
  public void ticketSearchAnswers() throws Exception {
    AppDriver app = tickets().tap("card1").tap("iv_search");
    assertEquals("JobTicketSearchActivity", screen(app));
    app.type("et_name_search", "李四").tap("rl_search");
    String toast = ShadowToast.getTextOfLatestToast();
    assertTrue(toast, toast == null || !toast.startsWith("网络异常"));
  }

  // Ticket dynamics, custom-ticket trends (card 9 of the dynamics page).
  @Test
  public void dynamicsOpenCustomTrends() throws Exception {
    AppDriver app = tickets().tap("作业动态");
    // the pages share card ids, so the card is taken from the dynamics page itself
    for (Fragment f : ((FragmentActivity) app.top()).getSupportFragmentManager().getFragments()) {
      if (f instanceof JobTicketDynamicFragment) f.getView().findViewById(R.id.card9).performClick();
    }
    app.settle(1500);
    assertEquals("CustomJobTicketTrendsActivity", screen(app));
  }

  // Tickets to approve.
  @Test
  public void approveTabShows() throws Exception {
    AppDriver app = fireTab("作业审批");
    assertTrue(showsPage(app, JobTicketApproveFragment.class));
  }

  /**
   * 李四 passes the 初审 of the seeded 动土 ticket DT-2026-1217 (opinion, 现场视图 photo, signature) and opens it
   * again at his next step, 作业负责人, with the 初审 in its history (sent as a JSON text, the signature crashed it) and in
   * its 操作记录; its 进度 shows the 初审 done, with its time, and 作业负责人 waiting on him (and 张三).
   */
  @Test
  public void aFirstReviewReachesTheNextStep() throws Exception {
    AppDriver app = tab(tickets().tap("card6").until("作业审批"), "作业审批").until("作业编号：DT-2026-1217");
    app.tap("作业编号：DT-2026-1217").type("et_confirm_desc_content", "同意作业");
    assertEquals("初审", ((TextView) app.find("tv_confirm_title")).getText().toString());
    AppDriver.grantMediaPermissions();
    app.tap("iv_img1#4");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("tv_confirm_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_pass").tap("确定");
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    app.until("作业编号：DT-2026-1217").tap("作业编号：DT-2026-1217").until("tv_yj_txt");
    assertTrue(app.texts().toString(), app.texts().contains("tv_yj_txt=同意作业") && app.texts().contains("tv_confirm_title=作业负责人"));
    app.tap("ll_title_right#1").until("tv_content"); // 操作记录: its application, then the 初审 passed
    assertTrue(app.texts().toString(), app.shows("tv_content=李四审批通过：同意作业") && app.shows("tv_content=张三提交作业申请"));
    app.back().back().tap("tv_state2").until("adapter_job_ticket_name");
    assertTrue(underStep(app, "初审"), underStep(app, "初审").matches("adapter_job_ticket_time=李四  \\d{4}-\\d{2}-\\d{2} .*"));
    assertEquals("tv_name=李四", underStep(app, "作业负责人"));
    // 作业负责人 waits on 李四 and 张三: once 李四 has passed it, it waits on 张三 alone and leaves 李四's 作业审批; its
    // 进度 (found by 搜索) still lists both to tap, and a tap on 李四 tells he has approved (isAccept 1) instead of
    // starting his face check again.
    app.back().tap("作业编号：DT-2026-1217").type("et_confirm_desc_content", "同意作业").tap("iv_img1#5");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("tv_confirm_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_pass").tap("确定").settle(1500);
    app.tap("iv_search").type("et_name_search", "张三").tap("rl_search").until("tv_state2").tap("tv_state2").until("tv_name");
    assertTrue(app.texts().toString(), app.texts().contains("tv_name=张三"));
    app.tap("李四");
    assertEquals("李四已审批过，无需再操作", ShadowToast.getTextOfLatestToast());
  }

  /**
   * 张三 returns 李四's 临时用电 ticket DL-2026-1221 at its 初审 (退回, its reason asked for, signature): it goes back
   * to 李四 as 待提交 with the reason as 不通过原因, and its 操作记录 holds the return. 李四 completes it (确认修改) and submits
   * it again: the form keeps its 监护人 周八, its row (待初审) no longer shows the return's reason, and its 进度 shows the 初审
   * waiting on 张三 once more.
   */
  @Test
  public void aReturnedTicketGoesBackToItsApplicant() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("作业票").tap("作业票").until("card7");
    tab(app.tap("card7").until("作业审批"), "作业审批").until("作业编号：DL-2026-1221").tap("作业编号：DL-2026-1221").tap("退回");
    assertEquals("请输入退回原因", ((TextView) app.find("et_desc")).getHint().toString());
    app.tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("确认签名").settle(1500).type("et_desc", "配电柜未挂牌上锁").tap("tv_ok").settle(2000).back().back();
    app.tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定");
    app = tickets().tap("card7").until("tv_state1");
    assertTrue(app.texts().toString(), app.shows("tv_state1=待提交") && app.shows("tv_no_pass_reason=不通过原因：配电柜未挂牌上锁"));
    app.tap("作业编号：DL-2026-1221").tap("ll_title_right#1").until("tv_content");
    assertTrue(app.texts().toString(), app.shows("tv_content=张三退回：配电柜未挂牌上锁"));
    app.back().tap("确认修改").until("et_electric_place");
    TextView guardian = app.find("ll_xcjh").findViewById(R.id.tv_name);
    assertEquals("周八", guardian == null ? "" : guardian.getText().toString());
    app.type("et_electric_place", "一号配电室2号检修电源箱").type("et_power", "380V");
    app.type("et_w", "15kW").type("et_electric_sb_name", "交流电焊机").type("et_electric_ed_gl", "12kW").type("et_electric_ydr", "周八");
    app.type("et_electric_dgz", "T137010219850101").tap("tv_electron_fence").tap("确定").tap("tv_commit").tap("确定").settle(2000);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    app.back().until("tv_state2");
    assertTrue(app.texts().toString(), app.shows("tv_state1=待初审") && !app.shows("不通过原因：配电柜未挂牌上锁"));
    app.tap("tv_state2").until("adapter_job_ticket_name");
    assertEquals("tv_name=张三", underStep(app, "初审"));
  }

  /**
   * 李四, at the 结束作业 of his own 高处 ticket GC-2026-1219, interrupts it (修改 › 中断, reason, signature); it
   * stays in his 作业审批 as 中断中, where 重新开始 (shown only to the one it waits on) shows who interrupted it and why,
   * and his signed restart puts it back at 待结束.
   */
  @Test
  public void anInterruptedTicketRestarts() throws Exception {
    AppDriver app = tab(tickets().tap("card3").until("作业审批"), "作业审批").until("作业编号：GC-2026-1219");
    app.tap("作业编号：GC-2026-1219#2").tap("修改").tap("rb1").type("et_desc", "护栏材料未到").tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("tv_ok").settle(2000).tap("作业编号：GC-2026-1219#2").tap("重新开始");
    assertTrue(app.texts().toString(), app.texts().contains("tv_name=李四") && app.texts().contains("tv_reason=护栏材料未到"));
    app.tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("tv_ok").settle(2000);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    assertTrue(app.texts().toString(), app.texts().contains("tv_state1=待结束"));
  }

  /**
   * 李四 upgrades his 高处 ticket GC-2026-1219 from its 作业动态 row (升级, Ⅱ to Ⅲ; the approve screen's 修改
   * offers only 中断): it waits at 升级中 on him, who is offered the upgrade card in 作业审批 and passes it, and it goes
   * back to 待结束 at the new level.
   */
  @Test
  public void anUpgradedTicketIsPassedBackToItsStep() throws Exception {
    AppDriver app = tickets().tap("作业动态").tap("tv_count3").until("作业编号：GC-2026-1219");
    app.tap("tv_job_upgrade").tap("tv_level");
    ((WheelView) app.find("wheel_view")).setCurrentItem(2);
    app.tap("tv_ok").type("et_desc", "作业高度增至18米").tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("tv_ok").settle(2000);
    assertTrue(app.texts().toString(), app.texts().contains("tv_state1=升级中"));
    app.back().back().until("作业票").tap("作业票").until("card3");
    tab(app.tap("card3").until("作业审批"), "作业审批").until("作业编号：GC-2026-1219");
    app.tap("作业编号：GC-2026-1219#2").tap("tv_upgrade_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("tv_pass").settle(2000);
    assertTrue(app.texts().toString(), app.texts().contains("tv_state1=待结束"));
    app.tap("作业编号：GC-2026-1219#2").until("tv_level");
    assertEquals("Ⅲ", ((TextView) app.find("tv_level")).getText().toString());
  }

  /**
   * 李四 recycles his 高处 ticket GC-2026-1219 from its 作业动态 row (回收, a 抄送人, a reason): it reads 回收中,
   * and in his 作业审批 重新开始 shows who recycled it and why, and his signed restart puts it back at 待结束.
   */
  @Test
  public void aTicketRowIsRecycledAndRestarted() throws Exception {
    AppDriver app = tickets().deliverResults().tap("作业动态").tap("tv_count3").until("作业编号：GC-2026-1219");
    app.tap("tv_job_ticket_recycle").tap("tv_cc_user").until("tv_name").tap("tv_name#3").tap("完成");
    app.type("et_reason", "护栏材料未到场").tap("tv_ok").settle(2000);
    assertTrue(app.texts().toString(), app.texts().contains("tv_state1=回收中"));
    app.back().back().until("作业票").tap("作业票").until("card3");
    tab(app.tap("card3").until("作业审批"), "作业审批").until("作业编号：GC-2026-1219");
    app.tap("作业编号：GC-2026-1219#2").tap("重新开始");
    assertTrue(app.texts().toString(), app.texts().contains("tv_name=李四") && app.texts().contains("tv_reason=护栏材料未到场"));
    app.tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("tv_ok").settle(2000);
    assertTrue(app.texts().toString(), app.texts().contains("tv_state1=待结束"));
  }

  /**
   * 周八's 吊装 ticket DZ-2026-1220, interrupted by 张三 at the 结束作业 that waits on 张三: as its 申请人 周八
   * finds it in his 作业审批 and restarts it (重新开始 is for 申请人、现场监护人、审核人, not only the one it waits on).
   */
  @Test
  public void anApplicantRestartsHisInterruptedTicket() throws Exception {
    AppDriver app = new AppDriver().login("zhouba", "123456").until("作业票").tap("作业票").until("card4");
    tab(app.tap("card4").until("作业审批"), "作业审批").until("作业编号：DZ-2026-1220");
    app.tap("作业编号：DZ-2026-1220#2").tap("重新开始");
    assertTrue(app.texts().toString(), app.texts().contains("tv_name=张三"));
    app.tap("tv_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("tv_ok").settle(2000);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    assertTrue(app.texts().toString(), app.texts().contains("tv_state1=待结束"));
  }

  // Ticket revisions.
  @Test
  public void modifyTabShows() throws Exception {
    AppDriver app = fireTab("作业修订");
    assertTrue(showsPage(app, JobTicketModifyFragment.class));
  }

  /**
   * 李四, the analyst named on 张三's 动火 ticket DH-2026-1218, finds it under 作业分析 (有任务), adds an analysis
   * (a reading, the 分析视图 photo, his signature) and sees it analysed in the ticket's 分析记录.
   */
  @Test
  public void anAnalystRecordsAnAnalysis() throws Exception {
    AppDriver app = fireTab("作业分析").until("item_work_analysis_tag");
    assertTrue(showsPage(app, JobTicketAnalysisFragment.class));
    assertTrue(app.texts().toString(), app.texts().contains("item_work_analysis_tag=有任务"));
    app.tap("DH-2026-1218").tap("title_has_right_add_iv").tap("work_analysis_data_add");
    app.tap("tv_project").tap("tv_ok").tap("tv_unit").tap("tv_ok").tap("tv_type").tap("tv_ok").type("et_value", "20.9").tap("tv_ok");
    AppDriver.grantMediaPermissions();
    app.tap("iv_img1#1").tap("tv_photos");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_work_analysis_submit").until("has_record_people_name");
    assertEquals("创建成功~", ShadowToast.getTextOfLatestToast());
    assertTrue(app.texts().toString(), app.texts().contains("has_record_people_name=李四"));
  }

  /**
   * The analysis is a step of the ticket's approval. 李四 passes the 初审 of DH-2026-1218, which names him its
   * 分析人; it then waits on him at 待分析, where his analysis (a reading, photo, signature) closes the step: the ticket
   * moves on to 作业负责人 and its history holds the analysis; its 进度 shows the analysis done, with its time.
   */
  @Test
  public void anAnalysisStepPassesTheTicketOn() throws Exception {
    AppDriver app = tab(tickets().deliverResults().tap("card1").until("作业审批"), "作业审批").until("作业编号：DH-2026-1218");
    app.tap("作业编号：DH-2026-1218").type("et_confirm_desc_content", "同意作业");
    AppDriver.grantMediaPermissions();
    app.tap("iv_img1#3");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("tv_confirm_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_pass").tap("确定").until("作业编号：DH-2026-1218").tap("作业编号：DH-2026-1218");
    app.tap("ll_zyfx_layout").tap("work_analysis_data_add").tap("tv_project").tap("tv_ok").tap("tv_unit").tap("tv_ok");
    app.tap("tv_type").tap("tv_ok").type("et_value", "20.9").tap("tv_ok").tap("iv_img1#1").tap("tv_photos");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_work_analysis_submit").tap("tv_submit").tap("确定");
    assertEquals("提交成功~", ShadowToast.getTextOfLatestToast());
    app.until("作业编号：DH-2026-1218").tap("作业编号：DH-2026-1218").until("tv_confirm_title").tap("作业分析");
    assertTrue(app.texts().toString(), app.texts().contains("tv_confirm_title=作业负责人") && app.texts().contains("tv_record_people_name=李四"));
    app.back().tap("tv_state2").until("adapter_job_ticket_name");
    assertTrue(underStep(app, "作业分析"), underStep(app, "作业分析").matches("adapter_job_ticket_time=李四  \\d{4}-\\d{2}-\\d{2} .*"));
    assertEquals("tv_name=李四", underStep(app, "作业负责人"));
  }

  /**
   * 张三 refuses the 初审 of 李四's 临时用电 ticket DL-2026-1221 (不通过: opinion, 现场视图 photo, signature): 李四's
   * 我的作业 row reads 中断中, with the refusal's opinion as its 不通过原因.
   */
  @Test
  public void aRefusalIsTheApplicantsNoPassReason() throws Exception {
    AppDriver app = new AppDriver().loginToFirstEnterprise("zhangsan", "123456").until("作业票").tap("作业票").until("card7");
    tab(app.tap("card7").until("作业审批"), "作业审批").until("作业编号：DL-2026-1221").tap("作业编号：DL-2026-1221");
    app.type("et_confirm_desc_content", "配电箱未接地");
    AppDriver.grantMediaPermissions();
    app.tap("iv_img1#3");
    AppDriver.pick(app.top(), AppDriver.pickerRequest(app.top()), new File("stubs/server/attachment.jpg"));
    app.settle(1500).tap("tv_confirm_sign");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(2000).tap("tv_not_pass").tap("确定").settle(2000).back().back();
    app.tap("tv_tab5").tap("tv_setting").tap("tv_login_or_out").tap("确定");
    app = tickets().tap("card7").until("tv_state1");
    assertTrue(app.texts().toString(), app.shows("tv_state1=中断中") && app.shows("tv_no_pass_reason=不通过原因：配电箱未接地"));
  }

  // On-site confirmation.
  @Test
  public void confirmTabShows() throws Exception {
    AppDriver app = fireTab("作业确认");
    assertTrue(showsPage(app, JobTicketConfirmFragment.class));
  }

  // Ticket dynamics by type; a type with no tickets (受限空间) counts 0.
  @Test
  public void dynamicsPageShowsTheTicketTypes() throws Exception {
    AppDriver app = tickets().tap("作业动态");
    assertTrue(showsPage(app, JobTicketDynamicFragment.class));
    assertTrue(app.texts().toString(), app.texts().contains("tv_count2=0"));
  }

  // Ticket aids from the title bar: the help opens the revision flow chart, which the server serves.
  @Test
  public void helpOpensTheFlowChart() throws Exception {
    AppDriver app = tickets();
    long mark = PlatformStandIn.LOG.length();
    app.tap("iv_help").tap("tv_picture");
    assertEquals("TicketPdfActivity", screen(app));
    String log = app.untilLogged(mark, ".pdf 200");
    assertTrue(log, log.contains(".pdf 200"));
  }

  // Custom (template) tickets, my applications.
  @Test
  public void customTicketsOpen() throws Exception {
    AppDriver app = tickets().tap("card9");
    assertEquals("CustomJobTicketActivity", screen(app));
    assertTrue(app.shows("我的申请"));
  }

  /**
   * 李四 applies for a 临时用电作业票 from its template (base information, a worker typed in, himself as
   * guardian, his signature), then, from 我的待办, which shows the template's fields as he typed them, changes its name and
   * content (修改, which the ticket then shows) and passes its 部门审批: the ticket, no blank row beside it, leaves his 待办 for
   * his 审批 page. While it waits, the 我的待办 tab's red dot leaves the tab its title.
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // text measured as drawn: the tab's title width
  @Config(qualifiers = "w1080dp-h1920dp") // run-app's screen, where each tab takes its own width
  public void aCustomTicketPassesItsFirstApproval() throws Exception {
    AppDriver app = tickets().deliverResults().tap("card9").tap("ll_title_right#2").tap("临时用电作业票");
    app.type("custom_job_name_edt", "配电室临时接线").type("custom_job_content_edt", "配电室检修临时接线供电");
    app.tap("tv_start_time").tap("确定").tap("tv_end_time").tap("确定").type("et_custom_job_ticket_value#1", "临时接线");
    app.tap("tv_custom_job_ticket_value#1").tap("tv_ok").tap("tv_custom_job_ticket_value#2").tap("确定");
    app.tap("tv_custom_job_ticket_value#3").tap("确定").tap("tv_add_fire_user_3").type("et_name", "周八");
    app.type("et_num", "T137010219900606").tap("tv_ok").tap("tv_jh_user").until("李    四·····生产一车间(班组长)").tap("李    四·····生产一车间(班组长)").tap("完成");
    app.tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("提交").until("ticket_type_tv").back().until("ticket_num_tv").until("view_red_point");
    // the 我的待办 tab's dot beside its title leaves the title its width
    TextView todo = ((View) app.find("view_red_point").getParent()).findViewById(R.id.tab_title);
    assertTrue(todo.getWidth() + " px", todo.getWidth() >= todo.getPaint().measureText("我的待办"));
    app.tap("ticket_num_tv#2").until("custom_job_ticket_value");
    assertTrue(app.texts().toString(), app.texts().contains("custom_job_ticket_value=临时接线"));
    app.tap("cv_modify").until("custom_job_name_edt").type("custom_job_name_edt", "配电室临时接线及照明");
    app.type("custom_job_content_edt", "配电室检修临时接线及照明供电").tap("提交").settle(3000);
    assertEquals("CustomJobShowDetailActivity", screen(app));
    assertTrue(app.texts().toString(), app.texts().contains("custom_job_content_edt=配电室检修临时接线及照明供电"));
    app.type("examine_content_edt", "同意").tap("common_sign_txt");
    AppDriver.stroke(app.find("signature_pad"));
    app.tap("tv_ok").settle(1500).tap("审批通过").settle(1500);
    assertEquals("success", ShadowToast.getTextOfLatestToast());
    StringBuilder pages = new StringBuilder();
    for (String t : app.texts()) if (t.startsWith("ticket_name_tv=") || t.equals("暂无数据")) pages.append(t).append(';');
    assertEquals("ticket_name_tv=配电室临时接线及照明;暂无数据;ticket_name_tv=配电室临时接线及照明;暂无数据;", pages.toString());
  }

  // Custom tickets to check (CustomJobTicketCheckFragment).
  @Test
  public void customTicketChecksShow() throws Exception {
    AppDriver app = tab(tickets().tap("card9").until("我的检查"), "我的检查");
    assertTrue(showsPage(app, CustomJobTicketCheckFragment.class));
  }

  // Outsourced workers.
  @Test
  public void outsourcedWorkersOpen() throws Exception {
    AppDriver app = tickets().tap("card11");
    assertEquals("JobTicketOutsourceUserActivity", screen(app));
    assertTrue(app.shows("外包人员"));
  }

  // 作业动态 › 高处作业汇总 › 变更 (作业人变更) words its three ways to add an operator as the apply forms do.
  @Test
  public void anOperatorChangeNamesItsThreeWays() throws Exception {
    AppDriver app = tickets().tap("tv_count3").tap("tv_operator_change#1");
    assertTrue(app.shows("添加特种作业人") && app.shows("输入作业人"));
    app.tap("添加外包人员");
    assertEquals("JobTicketOutsourceUserActivity", screen(app));
  }
}
