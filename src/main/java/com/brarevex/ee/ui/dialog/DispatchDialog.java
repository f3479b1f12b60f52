/*
 * Lets a user hand the record identified by hdId to a dispatch person, with a deadline date, a
 * solution note and up to twenty related handlers, and submits this through
 * HttpUtil.modifyRectPerson. The constructor inflates and injects the views, shows the
 * related-handler row only for users whose unitType is 2, and fills the deadline. The choices are
 * made in DispatchUserChooseActivity. They come back either as EventBus events, handled by the two
 * onEventFresh methods while the dialog is attached, or through setPeople. Submitting requires
 * zpBean; on success the dialog closes and posts MapDialogDismissEvent.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity;
import com.brarevex.ee.utils.AppUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DispatchDialog extends Dialog implements View.OnClickListener {

    @ViewInject(id = R.id.tv_people, needClick = true)
    TextView tv_people;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.et_solution)
    EditText et_solution;
    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;
    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;
    @ViewInject(id = R.id.tv_related_user, needClick = true)
    TextView tv_related_user;


    /**
     * The chosen dispatch person. It is null until an onEventFresh handler sets it, and tv_ok
     * refuses to submit while it is null.
     */
    SearchUserBarbarismRecord.ListBean zpBean;
    String hdId;
    LoadingDialog loadingDialog;
    ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

    private Activity mActivity;
    /**
     * Never null. setPeople clears and refills it, and the related-user chooser receives it so
     * earlier picks are passed along.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();
    /**
     * time must begin with a date of three hyphen-separated numbers, year first, because
     * showDatePicker parses it back out of tv_time.
     */
    public DispatchDialog(Activity activity, Context context, String hdId, String time) {
        super(context, R.style.dialog);
        mActivity = activity;
        View view = LayoutInflater.from(context).inflate(R.layout.dispatch_dialog_layout, null);
        setContentView(view);
        init(view);
        LoginRecord.object user = LoginUtil.getUserInfo();
        // The related-handler row is shown only for unitType 2. For other users the row stays
        // hidden and peopleList stays empty unless setPeople is called.
        if (user != null && user.unitType == 2) {
            tv_related_user.setVisibility(View.VISIBLE);
        } else {
            tv_related_user.setVisibility(View.GONE);
        }

        // Created once here and reused for every submit.
        loadingDialog = new LoadingDialog(context, -1, null);
        this.hdId = hdId;
        // tv_time is written only here and in onDatePicked. tv_ok sends its date part.
        tv_time.setText(time);
        tv_time.setOnClickListener(v -> {
            showDatePicker(v);
        });
        // 查询所有子企业
        if (user == null) {
            return;
        }
        String enterpriseId = user.enterpriseId + "";
        HttpUtil.getInstance().getSubEnterprisesAll(enterpriseId, "0")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record) {
                        if (record != null) {
                            if (record.code == 1) {
                                if (record.object != null && record.object.size() > 0) {
                                    ArrayList<SubEnterpriseRecord.ObjectBean> objectBeans = new ArrayList<>();
                                    for (SubEnterpriseAllRecord.ObjectBean object : record.object) {
                                        SubEnterpriseRecord.ObjectBean objectBean = new SubEnterpriseRecord.ObjectBean();
                                        objectBean.subEnterId = object.id;
                                        objectBean.subEnterName = object.name;
                                        objectBeans.add(objectBean);
                                    }
                                    companyList = objectBeans;
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    public interface OnCommitClickListener {
        void onCommitClick(String solution);
    }

    /**
     * DatePicker months run from 0, so one is added, and month and day are padded to two digits.
     * For example, month index 2 and day 5 give "03" and "05". The time is fixed at 23:59:59, the
     * end of the picked day.
     */
    private void onDatePicked(DatePicker view, int year, int month, int dayOfMonth) {
        month = month + 1;
        String monthStr = String.valueOf(month);
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        String dayOfMonthStr = String.valueOf(dayOfMonth);
        if (dayOfMonthStr.length() == 1) {
            dayOfMonthStr = "0" + dayOfMonthStr;
        }
        tv_time.setText(year + "-" + monthStr + "-" + dayOfMonthStr + " 23:59:59");
    }

    private void showDatePicker(View v) {
        String dateStr = tv_time.getText().toString();
        // The text before the first space is the date and the rest is the time. parseInt throws if
        // the date part is not three hyphen-separated numbers.
        String[] dateArr = dateStr.split(" ");
        String[] dateParts = dateArr[0].split("-");
        int year = Integer.parseInt(dateParts[0]);
        int month = Integer.parseInt(dateParts[1]);
        int day = Integer.parseInt(dateParts[2]);
        // android中month从0开始算起，所以要在利用datapick的时候month-1
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                R.style.date_dialog_style,
                (view, year1, month1, dayOfMonth)
                        -> onDatePicked(view, year1, month1, dayOfMonth), year, month - 1, day
        );
        DatePicker datePicker = dialog.getDatePicker();
        // Hides the picker's calendar view.
        datePicker.setCalendarViewShown(false);
        dialog.show();
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this, view);
        setCanceledOnTouchOutside(true);
    }

    private void toOrgList(SubEnterpriseRecord.ObjectBean objectBean) {
        Intent intent = new Intent(AppUtil.scanForActivity(getContext()), GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", objectBean.subEnterId + "");
        intent.putExtra("enterpriseName", objectBean.subEnterName);
        intent.putExtra("hashCode", hashCode());
        AppUtil.scanForActivity(getContext()).startActivity(intent);
        IntentUtil.startAnim(AppUtil.scanForActivity(getContext()));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects a second registration of the same subscriber, so this is guarded. It
        // pairs with the unregister in onDetachedFromWindow, so events are handled only while the
        // window is attached.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_people:
                // chooseType "1" opens the chooser for the dispatch person. No result is awaited
                // here; zpBean is set only by the onEventFresh handlers.
                Intent intent = new Intent(AppUtil.scanForActivity(getContext()), DispatchUserChooseActivity.class);
                intent.putExtra("chooseType", "1");
                AppUtil.scanForActivity(getContext()).startActivity(intent);
                IntentUtil.startAnim(AppUtil.scanForActivity(getContext()));
                break;
            case R.id.tv_ok:
                // Returning here skips the request and keeps the dialog open with the form as
                // entered.
                if (zpBean == null) {
                    DebugUtil.toast("请选择调度人员");
                    return;
                }
                List<UserBean> list = new ArrayList<>();
                String people = "";
                // The related handlers are sent as a JSON array of UserBean id and name pairs.
                // With none chosen, this parameter is an empty string.
                if (peopleList != null && peopleList.size() > 0) {
                    for (int i = 0; i < peopleList.size(); i++) {
                        UserBean userBean = new UserBean();
                        userBean.id = peopleList.get(i).peopleId;
                        userBean.userName = peopleList.get(i).peopleName;
                        list.add(userBean);
                    }
                    people = GsonUtil.getGson().toJson(list);
                }
                // The loading dialog is closed first in both onSuccess and onError, so it does not
                // stay up once the request ends.
                loadingDialog.show();
                // Only the date part of tv_time is sent, because the split drops the time. The
                // submitter's id and name are read from the logged-in user.
                HttpUtil.getInstance().modifyRectPerson(hdId,
                        et_solution.getText().toString(),
                        tv_time.getText().toString().split(" ")[0],
                        zpBean.id+"",
                        zpBean.userName,
                        LoginUtil.getUserInfo().id + "",
                        LoginUtil.getUserInfo().userName,
                        people)
                        .compose(RxUtils::toSimpleSingle)
                        .subscribe(new SingleObserver<CommitsRecord>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onSuccess(CommitsRecord record) {
                                loadingDialog.dismiss();
                                // On code 1 a VerifyDialog shows the server message, this dialog
                                // closes, and MapDialogDismissEvent is posted to other
                                // subscribers. Any other code toasts the message and leaves the
                                // dialog open.
                                if (record != null && record.code == 1) {
                                    new VerifyDialog(getContext(), record.message, "确认", () -> {
                                    }).show();
                                    dismiss();
                                    EventBus.getDefault().post(new MainBus.MapDialogDismissEvent());
                                } else {
                                    DebugUtil.toast(record.message);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                loadingDialog.dismiss();
                                DebugUtil.toast("网络异常~");
                            }
                        });
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_related_user:
                // Starts from mActivity rather than the dialog's context. chooseType "2" is sent
                // together with the current peopleList.
                intent = new Intent(mActivity, DispatchUserChooseActivity.class);
                intent.putParcelableArrayListExtra("people", peopleList);
                intent.putExtra("chooseType", "2");
                mActivity.startActivity(intent);
                IntentUtil.startAnim(mActivity);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DispatchDialogEvent event) {
        // Accepts only events whose hashCode equals this dialog's, so a choice meant for another
        // instance is ignored. A matching event must carry a non-null zpBean, because its userName
        // is read at once.
        if (event == null || event.hashCode != hashCode()) {
            return;
        }
        zpBean = event.zpBean;
        tv_people.setText(zpBean.userName);
    }

    /**
     * 刷新相关人员
     */
    public void setPeople(ArrayList<SubEnterpriseRecord.People> list) {
        // list must not be null, since its size is read directly.
        peopleList.clear();
        // More than twenty picks are cut to the first twenty with a toast, so a list of 25 keeps
        // entries 0 to 19.
        if (list.size() > 20) {
            DebugUtil.toast("相关处置人最多选择20人");
            for (int i = 0; i < 20; i++) {
                peopleList.add(list.get(i));
            }
        } else {
            peopleList.addAll(list);
        }
        // Names are joined with a full-width comma and the last one is removed, so two picks give
        // "A，B". An empty list restores the placeholder prompt.
        StringBuffer sb = new StringBuffer();
        for (SubEnterpriseRecord.People people : peopleList) {
            sb.append(people.peopleName).append("，");
        }
        if (sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
            tv_related_user.setText(sb.toString());
        } else {
            tv_related_user.setText("请选择相关处置人");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserLog event) {
        if (event == null) {
            return;
        }
        // This handler accepts any non-null event without a hashCode check and builds a fresh
        // zpBean from the log entry. The entry's id must be numeric text, since Integer.valueOf
        // throws otherwise.
        zpBean = new SearchUserBarbarismRecord.ListBean();
        tv_people.setText(event.logBean.getShowName());
        zpBean.userName = event.logBean.getShowName();
        zpBean.id = Integer.valueOf(event.logBean.getId());
    }
}
