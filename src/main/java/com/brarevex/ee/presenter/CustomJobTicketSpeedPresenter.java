/*
 * Loads the progress nodes of a work ticket from the server and hands them to the view. Private
 * helpers turn a FireParamBean into an ordered list of JobSpeedBean progress steps. Each helper
 * scans the ticket's tZyApprove records for one approval type and copies the matching record's
 * user name and date into a labelled step. transformData fixes the order: the 申请 step first, then
 * getChuShenBean's step, getXianChangJiaoYu's result and the 审批 steps, with step values 1, 2 or 3
 * chosen by the ticket's process value.
 */
package com.brarevex.ee.presenter;

import android.text.TextUtils;

import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CustomJobTicketSpeedView;
import com.brarevex.ee.modle.bean.CustomJobSpeedBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobSpeedBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.utils.CollectionUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CustomJobTicketSpeedPresenter {

    private final CustomJobTicketSpeedView iView;


    public CustomJobTicketSpeedPresenter(CustomJobTicketSpeedView iView) {
        this.iView = iView;
    }


    public void getWorkTicketNodeInfo(int applyId) {
        HttpUtil.getInstance().getWorkTicketNodeInfo(applyId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<CustomJobSpeedBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onSuccess(CustomJobSpeedBean customJobSpeedBean) {
                // Only code 1 with a non-empty node list reaches the view. An empty list and any
                // other code both report the same fixed message as a request error, so the view
                // cannot tell them apart.
                if (customJobSpeedBean.code == 1) {
                    List<CustomJobSpeedBean.ObjectBean> objectBeans = customJobSpeedBean.getObject();
                    if (CollectionUtil.notEmpty(objectBeans)) {
                        iView.onJobTicketSpeedReturned(objectBeans);
                    } else {
                        iView.onJobTicketSpeedFailed("获取检查内容异常！");
                    }
                } else {
                    iView.onJobTicketSpeedFailed("获取检查内容异常！");
                }
            }

            @Override
            public void onError(Throwable e) {
                iView.onJobTicketSpeedFailed("获取检查内容异常！");
            }
        });
    }

    /**
     * Builds the step labelled 验票 from the tZyApprove record with type 10. If several records
     * match, the last one in list order wins, because each match overwrites the earlier values.
     * With no match or no records, the step keeps an empty user name and date.
     */
    private JobSpeedBean getYanPiao(FireParamBean fireParamBean, int step) {
        List<SearchUserBarbarismRecord.ListBean> tZyApprove = fireParamBean.tZyApprove;
        String approveDate = "";
        String userName = "";
        if (CollectionUtil.notEmpty(tZyApprove)) {
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApprove) {
                if (listBean != null && listBean.type == 10) {
                    userName = listBean.userName;
                    approveDate = listBean.approveDate;
                }
            }
        }
        return new JobSpeedBean("验票", approveDate, userName, "", step);
    }

    /**
     * Same scan as getYanPiao, but for type 11 and labelled 现场交底.
     */
    private JobSpeedBean getJiaoDi(FireParamBean fireParamBean, int step) {
        List<SearchUserBarbarismRecord.ListBean> tZyApprove = fireParamBean.tZyApprove;
        String approveDate = "";
        String userName = "";
        if (CollectionUtil.notEmpty(tZyApprove)) {
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApprove) {
                if (listBean != null && listBean.type == 11) {
                    userName = listBean.userName;
                    approveDate = listBean.approveDate;
                }
            }
        }
        return new JobSpeedBean("现场交底", approveDate, userName, "", step);
    }

    /**
     * Same scan for type 2, labelled 初审; the step argument is used unchanged.
     */
    private JobSpeedBean getChuShenBean(FireParamBean fireParamBean, int step) {
        List<SearchUserBarbarismRecord.ListBean> tZyApprove = fireParamBean.tZyApprove;
        String approveDate = "";
        String userName = "";
        if (CollectionUtil.notEmpty(tZyApprove)) {
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApprove) {
                if (listBean != null && listBean.type == 2) {
                    userName = listBean.userName;
                    approveDate = listBean.approveDate;
                }
            }
        }
        return new JobSpeedBean("初审", approveDate, userName, "", step);
    }

    private JobSpeedBean getXianChangJiaoYu(FireParamBean fireParamBean, int step) {
        return null;
    }

    /**
     * Builds one 审批 step per type 1 record in two passes, so approved records (status 1 or 2) come
     * before pending ones (status 0) whatever their order in tZyApprove. Records with any other
     * status are left out. A missing showName falls back to 其他审批人.
     */
    private List<JobSpeedBean> getShenPiList(FireParamBean fireParamBean, int step) {
        List<JobSpeedBean> list = new ArrayList<>();
        List<SearchUserBarbarismRecord.ListBean> tZyApprove = fireParamBean.tZyApprove;
        if (CollectionUtil.notEmpty(tZyApprove)) {
            //type=1 entries already handled, status=1/2
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApprove) {
                if (listBean != null && listBean.type == 1 && (listBean.status == 1 || listBean.status == 2)) {
                    String showName = "其他审批人";
                    if (!TextUtils.isEmpty(listBean.showName)) {
                        showName = listBean.showName;
                    }
                    // A step of 1 or 3 is applied to every approved entry; any other step, such as
                    // 2, becomes 1 here. For example, step 2 gives each approved entry step 1.
                    int itemStep = (step == 1 || step == 3) ? step : 1;
                    list.add(new JobSpeedBean("审批", listBean.approveDate, listBean.userName, showName, itemStep));
                }
            }
            //type=1 entries still pending, status=0; the first one gets step 2, the rest step 3
            int num = 0;
            for (SearchUserBarbarismRecord.ListBean listBean : tZyApprove) {
                if (listBean != null && listBean.type == 1 && listBean.status == 0) {
                    // num counts only pending type 1 records, so the first pending approver gets 1
                    // even if approved records came earlier in the list.
                    num++;
                    int itemStep;
                    // With step 2, the first pending approver gets 2 and later ones get 3, so
                    // three pending records give 2, 3, 3. Steps 1 and 3 are copied unchanged to
                    // every pending record.
                    if (step == 1 || step == 3) {
                        itemStep = step;
                    } else {
                        if (num == 1) itemStep = 2;
                        else itemStep = 3;
                    }
                    String showName = "其他审批人";
                    if (!TextUtils.isEmpty(listBean.showName)) {
                        showName = listBean.showName;
                    }
                    list.add(new JobSpeedBean("审批", listBean.approveDate, listBean.userName, showName, itemStep));
                }
            }
        }
        return list;
    }

    /**
     * The 申请 step always comes first, with step 1 and the applicant's name and time. A process
     * value other than 2, 3 or 4 yields a list holding only that step.
     */
    private List<JobSpeedBean> transformData(FireParamBean fireParamBean) {
        List<JobSpeedBean> list = new ArrayList<>();

        //申请
        JobSpeedBean jobSpeedBean = new JobSpeedBean("申请", fireParamBean.applyTime, fireParamBean.applyUserName, "", 1);
        list.add(jobSpeedBean);

        int process = fireParamBean.process;
        // Process 2 passes step 2 to getChuShenBean and 3 to the later helpers, and getShenPiList
        // then gives every approval entry step 3.
        if (process == 2) {
            JobSpeedBean chuShenBean = getChuShenBean(fireParamBean, 2);
            list.add(chuShenBean);
            JobSpeedBean xianChangJiaoYu = getXianChangJiaoYu(fireParamBean, 3);
            list.add(xianChangJiaoYu);
            List<JobSpeedBean> shenPiList = getShenPiList(fireParamBean, 3);
            list.addAll(shenPiList);
        } else if (process == 4) {
            // Process 4 moves getChuShenBean to step 1 and getXianChangJiaoYu to step 2, with
            // approvals still at step 3.
            JobSpeedBean chuShenBean = getChuShenBean(fireParamBean, 1);
            list.add(chuShenBean);
            JobSpeedBean xianChangJiaoYu = getXianChangJiaoYu(fireParamBean, 2);
            list.add(xianChangJiaoYu);
            List<JobSpeedBean> shenPiList = getShenPiList(fireParamBean, 3);
            list.addAll(shenPiList);
        } else if (process == 3) {
            // Process 3 gives both earlier steps 1 and passes 2 to getShenPiList, so approved
            // entries get 1, the first pending approver gets 2 and the rest get 3.
            JobSpeedBean chuShenBean = getChuShenBean(fireParamBean, 1);
            list.add(chuShenBean);
            JobSpeedBean xianChangJiaoYu = getXianChangJiaoYu(fireParamBean, 1);
            list.add(xianChangJiaoYu);
            List<JobSpeedBean> shenPiList = getShenPiList(fireParamBean, 2);
            list.addAll(shenPiList);
        }
        return list;
    }


}
