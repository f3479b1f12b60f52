/*
 * Shows a grid of job-ticket cards with count badges. Each card opens the screen for one ticket
 * type, and each tip icon asks for that type's template PDF. init collects the views into
 * title-ordered lists and creates both presenters. initData, which runs again on every onResume,
 * asks for the custom-ticket red dot and for a per-type count list, then updates the badges.
 * Presenter results come back through the view callbacks below, and each error path shows a toast.
 * initData depends on mUserInfo and redDotPresenter, which are set in init.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.IJobTicketGetPdfView;
import com.brarevex.ee.iview.ZdyRedDotView;
import com.brarevex.ee.modle.bean.CustomJobTicketRedDotBean;
import com.brarevex.ee.modle.bean.JobTicketProcessRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.response.TicketGetPdfResponse;
import com.brarevex.ee.presenter.JobTicketGetPdfPresenter;
import com.brarevex.ee.presenter.ZdyRedDotPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobTicketActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketDangerActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketOutsourceUserActivity;
import com.brarevex.ee.utils.FileUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each view marked needClick, twelve cards and ten tip icons, has its own case in onClick.
 */
public class JobTicketFragment extends BaseFragment implements View.OnClickListener, IJobTicketGetPdfView, ZdyRedDotView {

    public static final String TAG = JobTicketFragment.class.getSimpleName();

    @ViewInject(id = R.id.card1, needClick = true)
    private CardView card1;
    @ViewInject(id = R.id.card2, needClick = true)
    private CardView card2;
    @ViewInject(id = R.id.card3, needClick = true)
    private CardView card3;
    @ViewInject(id = R.id.card4, needClick = true)
    private CardView card4;
    @ViewInject(id = R.id.card5, needClick = true)
    private CardView card5;
    @ViewInject(id = R.id.card6, needClick = true)
    private CardView card6;
    @ViewInject(id = R.id.card7, needClick = true)
    private CardView card7;
    @ViewInject(id = R.id.card8, needClick = true)
    private CardView card8;
    @ViewInject(id = R.id.card9, needClick = true)
    private CardView card9;
    @ViewInject(id = R.id.card10, needClick = true)
    private CardView card10;
    @ViewInject(id = R.id.card11, needClick = true)
    private CardView card11;
    @ViewInject(id = R.id.card12, needClick = true)
    private CardView card12;
    @ViewInject(id = R.id.tv_card1)
    private TextView tv_card1;
    @ViewInject(id = R.id.tv_card2)
    private TextView tv_card2;
    @ViewInject(id = R.id.tv_card3)
    private TextView tv_card3;
    @ViewInject(id = R.id.tv_card4)
    private TextView tv_card4;
    @ViewInject(id = R.id.tv_card5)
    private TextView tv_card5;
    @ViewInject(id = R.id.tv_card6)
    private TextView tv_card6;
    @ViewInject(id = R.id.tv_card7)
    private TextView tv_card7;
    @ViewInject(id = R.id.tv_card8)
    private TextView tv_card8;
    @ViewInject(id = R.id.tv_card9)
    private TextView tv_card9;
    @ViewInject(id = R.id.tv_card10)
    private TextView tv_card10;
    @ViewInject(id = R.id.tv_card11)
    private TextView tv_card11;

    @ViewInject(id = R.id.iv_tip1, needClick = true)
    private ImageView iv_tip1;
    @ViewInject(id = R.id.tv_tip1)
    private TextView tv_tip1;
    @ViewInject(id = R.id.iv_red_point_1)
    private ImageView iv_red_point_1;

    @ViewInject(id = R.id.iv_tip2, needClick = true)
    private ImageView iv_tip2;
    @ViewInject(id = R.id.tv_tip2)
    private TextView tv_tip2;
    @ViewInject(id = R.id.iv_red_point_2)
    private ImageView iv_red_point_2;

    @ViewInject(id = R.id.iv_tip3, needClick = true)
    private ImageView iv_tip3;
    @ViewInject(id = R.id.tv_tip3)
    private TextView tv_tip3;
    @ViewInject(id = R.id.iv_red_point_3)
    private ImageView iv_red_point_3;

    @ViewInject(id = R.id.iv_tip4, needClick = true)
    private ImageView iv_tip4;
    @ViewInject(id = R.id.tv_tip4)
    private TextView tv_tip4;
    @ViewInject(id = R.id.iv_red_point_4)
    private ImageView iv_red_point_4;

    @ViewInject(id = R.id.iv_tip5, needClick = true)
    private ImageView iv_tip5;
    @ViewInject(id = R.id.tv_tip5)
    private TextView tv_tip5;
    @ViewInject(id = R.id.iv_red_point_5)
    private ImageView iv_red_point_5;

    @ViewInject(id = R.id.iv_tip6, needClick = true)
    private ImageView iv_tip6;
    @ViewInject(id = R.id.tv_tip6)
    private TextView tv_tip6;
    @ViewInject(id = R.id.iv_red_point_6)
    private ImageView iv_red_point_6;

    @ViewInject(id = R.id.iv_tip7, needClick = true)
    private ImageView iv_tip7;
    @ViewInject(id = R.id.tv_tip7)
    private TextView tv_tip7;
    @ViewInject(id = R.id.iv_red_point_7)
    private ImageView iv_red_point_7;

    @ViewInject(id = R.id.iv_tip8, needClick = true)
    private ImageView iv_tip8;
    @ViewInject(id = R.id.tv_tip8)
    private TextView tv_tip8;
    @ViewInject(id = R.id.iv_red_point_8)
    private ImageView iv_red_point_8;

    @ViewInject(id = R.id.iv_tip9, needClick = true)
    private ImageView iv_tip9;
    @ViewInject(id = R.id.tv_tip9)
    private TextView tv_tip9;
    @ViewInject(id = R.id.iv_red_point_9)
    private ImageView iv_red_point_9;

    @ViewInject(id = R.id.iv_tip10, needClick = true)
    private ImageView iv_tip10;
    @ViewInject(id = R.id.tv_tip10)
    private TextView tv_tip10;

    private Context mContext;
    private FragmentActivity mActivity;
    private LoginRecord.object mUserInfo;
    private ZdyRedDotPresenter redDotPresenter;
    private JobTicketGetPdfPresenter mJobTicketGetPdfPresenter;

    /**
     * Eleven titles, one for each card/text pair built in init, in the same order as
     * card1..card11. card12 has no entry here.
     */
    private final String[] originalTitles = {"动火作业","受限空间","高处作业","吊装作业","断路作业","动土作业","临时用电","盲板抽堵","自定义作业票","其他作业","外包人员"};

    /**
     * Arguments are an empty Bundle, so no state is passed in at creation.
     */
    public static JobTicketFragment getInstance() {
        JobTicketFragment jobTicketFragment = new JobTicketFragment();
        Bundle bundle = new Bundle();
        jobTicketFragment.setArguments(bundle);
        return jobTicketFragment;
    }

    /**
     * Failure callback from JobTicketGetPdfPresenter. It only shows the message, and no navigation
     * happens.
     */
    @Override
    public void getDataError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void getDataNone(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Opens the viewer only when the returned path is non-empty and FileUtil reports its extension
     * as exactly "pdf". Any other result, for example a path ending in ".doc", is silently
     * ignored.
     */
    @Override
    public void getDataOk(TicketGetPdfResponse ret) {
        String path = ret.getObject();
        if (!TextUtils.isEmpty(path) && TextUtils.equals("pdf", FileUtil.getFileExtensionName(path))) {
            PdfDisplayActivity.start(mContext, new PdfDisplayBean(3,path));
        }
    }

    @Override
    public void getRedDotError(String error) {
        DebugUtil.toast(error);
    }

    /**
     * Only the custom-ticket badge (iv_red_point_9, on card9) is driven by this call. An isTask of
     * 1 shows it, and any other value hides it.
     */
    @Override
    public void getRedDotSuccess(CustomJobTicketRedDotBean.ObjectBean ret) {
        iv_red_point_9.setVisibility(ret.getIsTask() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.job_ticket_fragment;
    }

    /**
     * The card and title lists are filled in parallel and in the same order as originalTitles, so
     * index n of each refers to the same card. updateMenu receives all three together.
     */
    @Override
    public void init() {
        mContext = getContext();
        mActivity = getActivity();
        mUserInfo = LoginUtil.getUserInfo();
        List<CardView> mCardViewList = new ArrayList<>();
        List<TextView> mTextViewList = new ArrayList<>();
        mCardViewList.add(card1);mTextViewList.add(tv_card1);
        mCardViewList.add(card2);mTextViewList.add(tv_card2);
        mCardViewList.add(card3);mTextViewList.add(tv_card3);
        mCardViewList.add(card4);mTextViewList.add(tv_card4);
        mCardViewList.add(card5);mTextViewList.add(tv_card5);
        mCardViewList.add(card6);mTextViewList.add(tv_card6);
        mCardViewList.add(card7);mTextViewList.add(tv_card7);
        mCardViewList.add(card8);mTextViewList.add(tv_card8);
        mCardViewList.add(card9);mTextViewList.add(tv_card9);
        mCardViewList.add(card10);mTextViewList.add(tv_card10);
        mCardViewList.add(card11);mTextViewList.add(tv_card11);
        UIUtil.updateMenu(mCardViewList,mTextViewList,originalTitles);
        // The PDF presenter is created only once even if init runs again, but the red-dot
        // presenter is replaced each time.
        if (mJobTicketGetPdfPresenter == null) {
            mJobTicketGetPdfPresenter = new JobTicketGetPdfPresenter(this);
        }
        redDotPresenter = new ZdyRedDotPresenter(this);
    }

    /**
     * Each call fires two independent requests. Neither result depends on the other, so the badges
     * may update in either order.
     */
    @Override
    public void initData() {
        Map<String,Object> map = new HashMap<>();
        // The red-dot request is keyed by the logged-in user's id.
        map.put("loginUserId",mUserInfo.id);
        redDotPresenter.getCzyApplyTask(map);

        // selectProcess takes the user id as a string, hence the concatenation with "".
        HttpUtil.getInstance().selectProcess(mUserInfo.id + "").compose(RxUtils::toSimpleSingle).
                subscribe(new SingleObserver<JobTicketProcessRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(JobTicketProcessRecord ret) {
                // A null reply or a code other than 1 returns early and leaves every badge as it
                // was.
                if(ret == null || ret.code != 1) return;
                List<Integer> list = ret.object;
                // Entry n of the list is the count for position n+1. i is incremented before the
                // switch, so the switch sees 1-based positions. Positions 1–8 have both a number
                // and a red point, positions 9–10 have only a number, and anything past 10 matches
                // no case and is skipped.
                if (list != null && list.size() > 0) {
                    int i = 0;
                    while (i < ret.object.size()) {
                        int k = ret.object.get(i);
                        i += 1;
                        TextView tv = null;
                        ImageView iv = null;
                        // Example: for object [0, 5, 120], position 1 hides tv_tip1 and
                        // iv_red_point_1, position 2 shows "5" with its red point, and position 3
                        // shows "99+" with its red point.
                        switch (i) {
                            case 1:tv = tv_tip1;iv = iv_red_point_1;break;
                            case 2:tv = tv_tip2;iv = iv_red_point_2;break;
                            case 3:tv = tv_tip3;iv = iv_red_point_3;break;
                            case 4:tv = tv_tip4;iv = iv_red_point_4;break;
                            case 5:tv = tv_tip5;iv = iv_red_point_5;break;
                            case 6:tv = tv_tip6;iv = iv_red_point_6;break;
                            case 7:tv = tv_tip7;iv = iv_red_point_7;break;
                            case 8:tv = tv_tip8;iv = iv_red_point_8;break;
                            case 9:tv = tv_tip9;break;
                            case 10:tv = tv_tip10;break;
                        }
                        if (iv != null) {
                            // The red point uses GONE when empty, which frees its layout space.
                            iv.setVisibility(k > 0 ? View.VISIBLE : View.GONE);
                        }
                        if (tv != null) {
                            // For zero or negative counts the number is made INVISIBLE, so unlike
                            // the red point it keeps its space.
                            if (k > 0) {
                                tv.setVisibility(View.VISIBLE);
                                // Counts above 99 are capped in the label as "99+". A count of
                                // exactly 99 still shows "99".
                                if (k > 99) {
                                    tv.setText("99+");
                                } else {
                                    tv.setText(k + "");
                                }
                            } else {
                                tv.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }
            }

            // Network or parse failures are logged and shown as a toast. The badges keep their
            // previous state.
            @Override
            public void onError(Throwable e) {
                DebugUtil.log(TAG,"error");
                DebugUtil.toast("网络异常："+e.getMessage());
            }
        });
    }

    /**
     * The switch only sets ticketType and at most one flag, and the action after it depends on
     * that flag. Cases that start an activity directly leave both flags false, so nothing else
     * runs.
     */
    @Override
    public void onClick(View v) {
        int ticketType = 0;
        boolean toPdf = false,toDanger = false;
        switch (v.getId()) {
            // Cards 1–8 map to ticket types 1–8 with the same number.
            case R.id.card1: ticketType = 1;toDanger = true;break;
            case R.id.card2: ticketType = 2;toDanger = true;break;
            case R.id.card3: ticketType = 3;toDanger = true;break;
            case R.id.card4: ticketType = 4;toDanger = true;break;
            case R.id.card5: ticketType = 5;toDanger = true;break;
            case R.id.card6: ticketType = 6;toDanger = true;break;
            case R.id.card7: ticketType = 7;toDanger = true;break;
            case R.id.card8: ticketType = 8;toDanger = true;break;
            case R.id.card9:
                //自定义作业票
                IntentUtil.startActivity(mActivity, CustomJobTicketActivity.class);
                break;
            // card10 maps to ticket type 9, not 10, because card9 opens the custom-ticket screen
            // instead of a typed one.
            case R.id.card10: ticketType = 9;toDanger = true;  break;
            case R.id.card11:
                //外包人员
                JobTicketOutsourceUserActivity.start(mContext,2,mUserInfo.enterpriseId);
                break;
            // Starts a mini program through the WeChat Open SDK. The request goes to its index
            // page and passes "android" as extra data.
            case R.id.card12:
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID";  // 小程序原始id
                req.path = "pages/index/index";  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                req.extData = "android";
                api.sendReq(req);
                break;
            // Tip icons 1–8 request the PDF template for the matching ticket type, and the result
            // arrives in getDataOk.
            case R.id.iv_tip1:
                ticketType = 1;toPdf = true;
                break;
            case R.id.iv_tip2:
                ticketType = 2;toPdf = true;
                break;
            case R.id.iv_tip3:
                ticketType = 3;toPdf = true;
                break;
            case R.id.iv_tip4:
                ticketType = 4;toPdf = true;
                break;
            case R.id.iv_tip5:
                ticketType = 5;toPdf = true;
                break;
            case R.id.iv_tip6:
                ticketType = 6;toPdf = true;
                break;
            case R.id.iv_tip7:
                ticketType = 7;toPdf = true;
                break;
            case R.id.iv_tip8:
                ticketType = 8;toPdf = true;
                break;
            // Tip icons 9 and 10 set no flag, so clicking them does nothing.
            case R.id.iv_tip9:
                break;
            case R.id.iv_tip10:
                break;
        }
        // toPdf is checked first. The switch never sets both flags for one view, so the order only
        // matters if that changes.
        if(toPdf){
            //作业票模板
            mJobTicketGetPdfPresenter.getJobTicketPdf(mUserInfo.enterpriseId,ticketType);
        }else if (toDanger) {
            // Opens the danger screen for ticket types 1–9.
            JobTicketDangerActivity.start(mContext, ticketType);
        }
    }

    /**
     * Re-running initData here refreshes every badge each time the fragment comes back into view,
     * for example after returning from a ticket screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }
}
