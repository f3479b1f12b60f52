/*
 * Fetches job ticket progress for the view through two endpoints. It also holds helpers that turn
 * a FireParamBean into an ordered list of JobSpeedBean steps. getData sends a parameter map and
 * forwards the progress object. getJobTicketSpeedInfo fetches by apply id and forwards a non-empty
 * step list, with one fixed message for every failure. transformData builds steps from the
 * approval records in tZyApprove, chosen by type: 2 for the "初审" step, 10 for "验票", 11 for "现场交底"
 * and 1 for approvals, with levels that depend on the process value.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketSpeedView;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobSpeedBean;
import com.brarevex.ee.modle.bean.JobTicketProgressBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.response.JobSpeedResponse;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JobTicketSpeedPresenter {

    private final IJobTicketSpeedView iView;

    public JobTicketSpeedPresenter(IJobTicketSpeedView iView) {
        this.iView = iView;
    }


    public void getData(Map<String, Object> map) {
        HttpUtil.getInstance().getZYProcessApp(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobTicketProgressBean>() {

                   @Override public void onSubscribe(Disposable d) {

                   }

                   // A transport error passes the raw exception message through, while
                   // getJobTicketSpeedInfo replaces every failure with a fixed text.
                   @Override public void onError(Throwable e) {
                       iView.onJobTicketSpeedFailed(e.getMessage());
                   }

                    @Override public void onSuccess(JobTicketProgressBean jobTicketProgressBean) {
                        // Success needs three things: a response, code 1, and a non-null object.
                        // In every other case the server's message goes to the failure callback.
                        if (jobTicketProgressBean != null && jobTicketProgressBean.code == 1 && jobTicketProgressBean.object != null) {
                            iView.onGetProgressSuccess(jobTicketProgressBean.object);
                        } else {
                            iView.onJobTicketSpeedFailed(jobTicketProgressBean.message);
                        }
                    }
                });
    }


    public void getJobTicketSpeedInfo(int applyId) {
        HttpUtil.getInstance().getJobTicketSpeed(applyId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<JobSpeedResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iView.onJobTicketSpeedFailed("获取检查内容异常！");
                    }

                    @Override
                    public void onSuccess(JobSpeedResponse jobSpeedResponse) {
                        // A non-1 code and a code-1 reply with a null or empty list both end in
                        // the same fixed failure text, so the view cannot tell these cases apart.
                        if (jobSpeedResponse.code == 1) {
                            List<JobSpeedResponse.ObjectBean> list = jobSpeedResponse.getObject();
                            if (CollectionUtil.notEmpty(list)) {
                                iView.onJobTicketSpeedReturned(list);
                            } else {
                                iView.onJobTicketSpeedFailed("获取检查内容异常！");
                            }
                        } else {
                            iView.onJobTicketSpeedFailed("获取检查内容异常！");
                        }
                    }
                });
    }

    /**
     * Scans every approval record, and each type-2 match overwrites the previous values, so the
     * last match wins. With no match, the step still appears, with an empty auditor and date. The
     * level is passed through unchanged.
     */
    private JobSpeedBean getChuShenBean(FireParamBean fireParamBean, int level) {
        String auditor = "";
        String auditDate = "";
        List<SearchUserBarbarismRecord.ListBean> tZyApp = fireParamBean.tZyApprove;
        if (CollectionUtil.notEmpty(tZyApp)) {
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApp) {
                if (listBean != null && listBean.type == 2) {
                    auditor = listBean.userName;
                    auditDate = listBean.approveDate;

                }
            }
        }
        return new JobSpeedBean("初审", auditDate, auditor, "", level);
    }

    private JobSpeedBean getXianChangJiaoYu(FireParamBean fireParamBean, int level) {

        return null;

    }

    /**
     * Uses the same last-match scan as getChuShenBean, but for type-10 records, and labels the
     * step "验票".
     */
    private JobSpeedBean getYanPiao(FireParamBean fireParamBean, int level) {
        String auditor = "";
        String auditDate = "";
        List<SearchUserBarbarismRecord.ListBean> tZyApp = fireParamBean.tZyApprove;
        if (CollectionUtil.notEmpty(tZyApp)) {
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApp) {
                if (listBean != null && listBean.type == 10) {
                    auditor = listBean.userName;
                    auditDate = listBean.approveDate;
                }
            }
        }
        return new JobSpeedBean("验票", auditDate, auditor, "", level);
    }

    /**
     * Uses the same last-match scan, but for type-11 records, and labels the step "现场交底".
     */
    private JobSpeedBean getJiaoDi(FireParamBean fireParamBean, int level) {
        String auditor = "";
        String auditDate = "";
        List<SearchUserBarbarismRecord.ListBean> tZyApp = fireParamBean.tZyApprove;
        if (CollectionUtil.notEmpty(tZyApp)) {
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApp) {
                if (listBean != null && listBean.type == 11) {
                    auditor = listBean.userName;
                    auditDate = listBean.approveDate;

                }
            }
        }
        return new JobSpeedBean("现场交底", auditDate, auditor, "", level);
    }


    /**
     * Builds approval steps from type-1 records in two passes. Records with status 1 or 2 come
     * first and pending status-0 records come after, whatever order they arrive in. In the first
     * pass a level other than 1 or 3 becomes 1. In the second pass, when the level is neither 1
     * nor 3, the first pending record gets 2 and later ones get 3. For example, level 2 with
     * records [status 0, status 1, status 0] gives the status-1 entry at 1, then pending entries
     * at 2 and 3.
     */
    private List<JobSpeedBean> getShenPiList(FireParamBean fireParamBean, int level) {
        List<JobSpeedBean> list = new ArrayList<>();
        List<SearchUserBarbarismRecord.ListBean> tZyApp = fireParamBean.tZyApprove;
        if (CollectionUtil.notEmpty(tZyApp)) {
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApp) {
                int finalLevel = level;
                // Records without a showName fall back to the fixed "其他审批人" label; the second pass
                // applies the same fallback inline.
                String showName = "其他审批人";
                if (listBean != null && listBean.type == 1 && (listBean.status == 1 || listBean.status == 2)) {
                    if (finalLevel != 1 && finalLevel != 3) {
                        finalLevel = 1;
                    }
                    if (!TextUtils.isEmpty(listBean.showName)) {
                        showName = listBean.showName;
                    }
                    JobSpeedBean bean = new JobSpeedBean("审批", listBean.approveDate, listBean.userName, showName, finalLevel);
                    list.add(bean);
                }
            }
            // index counts only pending type-1 records, which lets the first pending approver get
            // level 2 and every later one get level 3.
            int index = 0;
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApp) {
                int finalLevel = level;
                if (listBean != null && listBean.type == 1) {

                    if (listBean.status == 0) {
                        index++;
                        if (finalLevel != 1 && finalLevel != 3) {
                            if (index == 1) {
                                finalLevel = 2;

                            } else {
                                finalLevel = 3;
                            }
                        }
                        JobSpeedBean bean = new JobSpeedBean("审批", listBean.approveDate, listBean.userName, TextUtils.isEmpty(listBean.showName) ? "其他审批人" : listBean.showName, finalLevel);
                        list.add(bean);
                    }
                }
            }

        }
        return list;
    }

    /**
     * Starts with the application step at level 1, then adds "初审", the on-site step and the
     * approvals for process values 2, 4 and 3. Any other process value leaves only the application
     * step. With process 2 or 4, getShenPiList receives level 3, so every approval stays at 3.
     * With process 3 it receives level 2, so decided approvals become 1, the first pending one 2
     * and the rest 3.
     */
    private List<JobSpeedBean> transformData(FireParamBean fireParamBean) {
        List<JobSpeedBean> list = new ArrayList<>();
        list.add(new JobSpeedBean("申请", fireParamBean.applyTime, fireParamBean.applyUserName, "", 1));

        if (fireParamBean.process == 2) {
            // 一个申请   一个初审  一个现场交底  其他步骤取审批
            list.add(getChuShenBean(fireParamBean, 2));
            list.add(getXianChangJiaoYu(fireParamBean, 3));
            list.addAll(getShenPiList(fireParamBean, 3));

        } else if (fireParamBean.process == 4) {
            // 一个申请 一个初审  一个现场交底  其他步骤取审批
            list.add(getChuShenBean(fireParamBean, 1));
            list.add(getXianChangJiaoYu(fireParamBean, 2));
            list.addAll(getShenPiList(fireParamBean, 3));
        } else if (fireParamBean.process == 3) {
            // 一个申请 一个初审  一个现场交底  其他步骤取审批
            list.add(getChuShenBean(fireParamBean, 1));
            list.add(getXianChangJiaoYu(fireParamBean, 1));
            list.addAll(getShenPiList(fireParamBean, 2));
        }

        return list;
    }


}
