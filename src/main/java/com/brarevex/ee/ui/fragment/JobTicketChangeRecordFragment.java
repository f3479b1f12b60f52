/*
 * Fetches the change record for one work id and renders it as up to four card sections, each a
 * collapsible list of inflated rows: interruptions, recoveries, guardian changes and grade
 * upgrades. getInstance packs the id and entry type into arguments, which init reads back.
 * initView chooses the grade-name list by entry type and hides the upgrade card. initData then
 * issues the request, and its callback either fills the sections or swaps in the empty view.
 * Clicks on the section titles fold their lists, and onDestroy cancels any pending request.
 */
package com.brarevex.ee.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.response.TicketChangeResponse;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业票信息
 */
public class JobTicketChangeRecordFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    @ViewInject(id = R.id.tv_empty)
    private TextView tv_empty;

    @ViewInject(id = R.id.tv_interrupt_title, needClick = true)
    private TextView tv_interrupt_title;
    @ViewInject(id = R.id.ll_interrupt)
    private LinearLayout ll_interrupt;

    @ViewInject(id = R.id.tv_recover_title, needClick = true)
    private TextView tv_recover_title;
    @ViewInject(id = R.id.ll_recover)
    private LinearLayout ll_recover;

    @ViewInject(id = R.id.tv_guardian_title, needClick = true)
    private TextView tv_guardian_title;
    @ViewInject(id = R.id.ll_guardian)
    private LinearLayout ll_guardian;

    @ViewInject(id = R.id.cv_upgrade)
    private CardView cv_upgrade;
    @ViewInject(id = R.id.tv_upgrade_title, needClick = true)
    private TextView tv_upgrade_title;
    @ViewInject(id = R.id.ll_upgrade)
    private LinearLayout ll_upgrade;

    @ViewInject(id = R.id.cv_guardian)
    private CardView cv_guardian;
    @ViewInject(id = R.id.cv_recover)
    private CardView cv_recover;
    @ViewInject(id = R.id.cv_interrupt)
    private CardView cv_interrupt;

    /**
     * Parsed from the string "id" argument; it is the only key sent with the change-record
     * request.
     */
    private int mWorkId;
    /**
     * Stays 0 when there are no arguments; only values 1 to 4 get a level list and an upgrade
     * section.
     */
    private int mJobTicketType;
    private Context mContext;
    private Activity mActivity;
    private List<String> mLevels; // 升级：作业票等级
    /**
     * Kept from onSubscribe so onDestroy can cancel the request and its callbacks stop touching
     * views.
     */
    private Disposable mDisposable;


    /**
     * Fold state per section, all starting false, so the first title click always shows that
     * section's list.
     */
    private boolean mInterruptIsOpen;
    private boolean mRecoverIsOpen;
    private boolean mGuardianIsOpen;
    private boolean mUpgradeIsOpen;

    @Override
    public void init() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The "id" argument must be a decimal integer string, or Integer.parseInt throws
            // NumberFormatException.
            mWorkId = Integer.parseInt(arguments.getString("id"));
            mJobTicketType = arguments.getInt("entryType", 0);
        }
        mContext = getContext();
        mActivity = getActivity();
    }

    /**
     * Pairs with init: the id travels as a String under "id" and the type as an int under
     * "entryType", so both keys must stay in step.
     */
    public static JobTicketChangeRecordFragment getInstance(String id, int entryType) {
        JobTicketChangeRecordFragment fragment = new JobTicketChangeRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("entryType", entryType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        HttpUtil.getInstance().getJobTicketChangeRecord(mWorkId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<TicketChangeResponse>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                mDisposable = d;
            }

            @Override
            public void onSuccess(@NonNull TicketChangeResponse response) {
                // Content is shown only when code is 1 and object is present; any other code, or a
                // null object, leads to the empty view and a toast of the server message.
                if (response.code == 1 && response.object != null) {
                    scroll_view.setVisibility(View.VISIBLE);
                    tv_empty.setVisibility(View.GONE);

                    // Each builder hides its own card when its list is empty, so a response can
                    // show any mix of sections.
                    initInterruptUi(response.object);
                    initRecoverUi(response.object);
                    initGuardianUi(response.object);
                    // Same type set that initView gives a level list; for other types the upgrade
                    // card keeps the GONE state initView set.
                    if (mJobTicketType == 1 || mJobTicketType == 2 || mJobTicketType == 3 || mJobTicketType == 4) {
                        initUpgradeUi(response.object);
                    }
                } else {
                    scroll_view.setVisibility(View.GONE);
                    tv_empty.setVisibility(View.VISIBLE);
                    DebugUtil.toast(response.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures share the empty-view path, and the toast carries the
                // exception message.
                scroll_view.setVisibility(View.GONE);
                tv_empty.setVisibility(View.VISIBLE);
                DebugUtil.toast("网络异常: " + e.getMessage());
            }
        });
    }

    /**
     * Builds one row per guardian change with name, time and signature image. A card with rows is
     * made visible; an empty list hides it.
     */
    private void initGuardianUi(TicketChangeResponse.ObjectBean object) {
        List<TicketChangeResponse.ObjectBean.GuardianChangeListBean> guardianChangeList = object.getGuardianChangeList();
        if (CollectionUtil.isEmpty(guardianChangeList)) {
            cv_guardian.setVisibility(View.GONE);
        } else {
            cv_guardian.setVisibility(View.VISIBLE);
            // Clears earlier rows so that a repeated load replaces the list rather than appending
            // to it.
            ll_guardian.removeAllViews();
            for (TicketChangeResponse.ObjectBean.GuardianChangeListBean listBean : guardianChangeList) {
                // Null entries are skipped, so the row count can be lower than the list size.
                if (listBean == null) {
                    continue;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_ticket_guardian, null);
                TextView tv_guardian_name = view.findViewById(R.id.tv_guardian_name);
                TextView tv_guardian_time = view.findViewById(R.id.tv_guardian_time);
                CustomShapeImageView csi_sign = view.findViewById(R.id.csi_sign);

                tv_guardian_name.setText(listBean.getUserName());
                tv_guardian_time.setText(listBean.getCreateTime());
                GlideUtil.loadPic(mActivity, listBean.getSign(), -1, csi_sign);

                ll_guardian.addView(view);
            }
        }
    }

    /**
     * Fills the recovery card from the reset-record list. Each row pairs the break side (person,
     * time, reason, signature) with the reset side (person, time, signature), read through the
     * break and reset getters of each record.
     */
    private void initRecoverUi(TicketChangeResponse.ObjectBean object) {
        List<TicketChangeResponse.ObjectBean.ZyResetRcdListBean> zyResetRcdList = object.getZyResetRcdList();
        if (CollectionUtil.isEmpty(zyResetRcdList)) {
            cv_recover.setVisibility(View.GONE);
        } else {
            cv_recover.setVisibility(View.VISIBLE);
            ll_recover.removeAllViews();
            for (TicketChangeResponse.ObjectBean.ZyResetRcdListBean listBean : zyResetRcdList) {
                if (listBean == null) {
                    continue;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_ticket_recover, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_reason = view.findViewById(R.id.tv_reason);
                CustomShapeImageView csi_sign = view.findViewById(R.id.csi_sign);
                TextView tv_reset_name = view.findViewById(R.id.tv_reset_name);
                TextView tv_reset_time = view.findViewById(R.id.tv_reset_time);
                CustomShapeImageView csi_reset_sign = view.findViewById(R.id.csi_reset_sign);

                tv_name.setText(listBean.getBreakUserName());
                tv_time.setText(listBean.getBreakTime());
                tv_reason.setText(listBean.getBreakReason());
                GlideUtil.loadPic(mActivity, listBean.getBreakSign(), -1, csi_sign);

                tv_reset_name.setText(listBean.getResetUserName());
                tv_reset_time.setText(listBean.getResetTime());
                GlideUtil.loadPic(mActivity, listBean.getResetSign(), -1, csi_reset_sign);

                ll_recover.addView(view);
            }
        }
    }

    /**
     * Same row layout and getters as initRecoverUi, but fed from the break-record list into the
     * interruption card and inflated from its own item layout.
     */
    private void initInterruptUi(TicketChangeResponse.ObjectBean object) {
        List<TicketChangeResponse.ObjectBean.ZyBreakRcdListBean> zyBreakRcdList = object.getZyBreakRcdList();
        if (CollectionUtil.isEmpty(zyBreakRcdList)) {
            cv_interrupt.setVisibility(View.GONE);
        } else {
            cv_interrupt.setVisibility(View.VISIBLE);
            ll_interrupt.removeAllViews();
            for (TicketChangeResponse.ObjectBean.ZyBreakRcdListBean listBean : zyBreakRcdList) {
                if (listBean == null) {
                    continue;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_ticket_interrupt, null);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_reason = view.findViewById(R.id.tv_reason);
                CustomShapeImageView csi_sign = view.findViewById(R.id.csi_sign);
                TextView tv_reset_name = view.findViewById(R.id.tv_reset_name);
                TextView tv_reset_time = view.findViewById(R.id.tv_reset_time);
                CustomShapeImageView csi_reset_sign = view.findViewById(R.id.csi_reset_sign);

                tv_name.setText(listBean.getBreakUserName());
                tv_time.setText(listBean.getBreakTime());
                tv_reason.setText(listBean.getBreakReason());
                GlideUtil.loadPic(mActivity, listBean.getBreakSign(), -1, csi_sign);

                tv_reset_name.setText(listBean.getResetUserName());
                tv_reset_time.setText(listBean.getResetTime());
                GlideUtil.loadPic(mActivity, listBean.getResetSign(), -1, csi_reset_sign);

                ll_interrupt.addView(view);
            }
        }
    }

    /**
     * Builds upgrade rows that show the new and old grade names through getLevel, then the person
     * and reason. The optType value decides which time and signature block each row shows.
     */
    private void initUpgradeUi(TicketChangeResponse.ObjectBean object) {
        List<TicketChangeResponse.ObjectBean.ZyUpRcdListBean> zyUpRcdList = object.getZyUpRcdList();
        if (CollectionUtil.isEmpty(zyUpRcdList)) {
            cv_upgrade.setVisibility(View.GONE);
        } else {
            cv_upgrade.setVisibility(View.VISIBLE);
            ll_upgrade.removeAllViews();
            for (TicketChangeResponse.ObjectBean.ZyUpRcdListBean listBean : zyUpRcdList) {
                if (listBean == null) {
                    continue;
                }
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_job_ticket_upgrade, null);
                TextView tv_level = view.findViewById(R.id.tv_level);
                TextView tv_level_old = view.findViewById(R.id.tv_level_old);
                TextView tv_name = view.findViewById(R.id.tv_name);
                TextView tv_time = view.findViewById(R.id.tv_time);
                TextView tv_reason = view.findViewById(R.id.tv_reason);

                LinearLayout ll_sign = view.findViewById(R.id.ll_sign);
                CustomShapeImageView csi_sign = view.findViewById(R.id.csi_sign);
                TextView tv_approve_name = view.findViewById(R.id.tv_approve_name);
                TextView tv_approve_time = view.findViewById(R.id.tv_approve_time);
                CustomShapeImageView csi_approve_sign = view.findViewById(R.id.csi_approve_sign);


                // Grades are 1-based, so with mLevels holding three names a new grade of 2 shows
                // mLevels.get(1).
                tv_level.setText(getLevel(listBean.getNewGrade()));
                tv_level_old.setText(getLevel(listBean.getOldGrade()));

                tv_name.setText(listBean.getBreakUserName());
                tv_reason.setText(listBean.getBreakReason());

                // For optType 3 the row shows the reset time as its only time and hides the whole
                // signature block. Every other value shows the break time, the break signature and
                // the approver's name, time and signature from the reset fields.
                if (listBean.getOptType() == 3) {
                    tv_time.setText(listBean.getResetTime());
                    ll_sign.setVisibility(View.GONE);
                } else {
                    tv_time.setText(listBean.getBreakTime());
                    ll_sign.setVisibility(View.VISIBLE);
                    GlideUtil.loadPic(mActivity, listBean.getBreakSign(), -1, csi_sign);
                    tv_approve_name.setText(listBean.getResetUserName());
                    tv_approve_time.setText(listBean.getResetTime());
                    GlideUtil.loadPic(mActivity, listBean.getResetSign(), -1, csi_approve_sign);
                }


                ll_upgrade.addView(view);
            }
        }
    }

    /**
     * 获取等级
     */
    private String getLevel(int grade) {
        // Example: grade 1 gives index 0, the first name; grade 0 gives -1 and returns "".
        int index = grade - 1;
        if (index < 0 || !CollectionUtil.notEmpty(mLevels)) {
            return "";
        }
        return mLevels.get(index);
    }

    @Override
    public void initView() {
        // Starts empty so that types outside 1 to 4 keep a non-null list and getLevel returns ""
        // for them.
        mLevels = new ArrayList<>();
        // Local copy of the field read once for the branch chain below; it does not change the
        // field.
        int mJobTicketType = this.mJobTicketType;
        // Types 1 and 2 share one grade list; 3 and 4 each have their own.
        if (mJobTicketType == 1 || mJobTicketType == 2) { // JOB_TICKET_LEVEL1
            mLevels = WorkUtil.JOB_TICKET_LEVEL1;
        } else if (mJobTicketType == 3) { // JOB_TICKET_HIGHT
            mLevels = WorkUtil.JOB_TICKET_HIGHT;
        } else if (mJobTicketType == 4) { // JOB_TICKET_LEVEL4
            mLevels = WorkUtil.JOB_TICKET_LEVEL4;
        }

        // Hidden up front so the upgrade card shows only when initUpgradeUi finds records for an
        // eligible type.
        cv_upgrade.setVisibility(View.GONE);
    }

    @Override
    public void setLayoutId() {
        // The layout supplies every view the @ViewInject fields name, so ids here and in the
        // layout must match.
        layoutId = R.layout.fragment_job_ticket_change_record;
    }

    @Override
    public void onDestroy() {
        // Null when the request was never subscribed; otherwise disposing drops the pending
        // callbacks before the base class finishes teardown.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Handles the titles marked needClick. Each click flips its list between VISIBLE and GONE and
     * sets the title's selected state to the old open flag, then inverts the flag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_interrupt_title:
                // Trace: flag false gives VISIBLE, selected false, flag true; the next click gives
                // GONE, selected true, flag false. So a title is selected while its list is
                // folded.
                ll_interrupt.setVisibility(mInterruptIsOpen ? View.GONE : View.VISIBLE);
                tv_interrupt_title.setSelected(mInterruptIsOpen);
                mInterruptIsOpen = !mInterruptIsOpen;
                break;
            case R.id.tv_recover_title:
                ll_recover.setVisibility(mRecoverIsOpen ? View.GONE : View.VISIBLE);
                tv_recover_title.setSelected(mRecoverIsOpen);
                mRecoverIsOpen = !mRecoverIsOpen;
                break;
            case R.id.tv_guardian_title:
                ll_guardian.setVisibility(mGuardianIsOpen ? View.GONE : View.VISIBLE);
                tv_guardian_title.setSelected(mGuardianIsOpen);
                mGuardianIsOpen = !mGuardianIsOpen;
                break;
            case R.id.tv_upgrade_title:
                ll_upgrade.setVisibility(mUpgradeIsOpen ? View.GONE : View.VISIBLE);
                tv_upgrade_title.setSelected(mUpgradeIsOpen);
                mUpgradeIsOpen = !mUpgradeIsOpen;
                break;
        }
    }
}
