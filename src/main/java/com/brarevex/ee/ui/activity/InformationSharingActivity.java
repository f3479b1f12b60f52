/*
 * A menu screen of six cards, each opening another screen, with card4 opening its screen only
 * after server checks. initView passes the cards and their labels to UIUtil.updateMenu in the same
 * order as originalTitles. card4 first asks seccommitLimitOne for a notice. If that request
 * succeeds with an object, the object is passed to CommitmentNoticeActivity. If it succeeds with
 * no object, selectByPhone is asked for three role flags, and the notice screen opens for result
 * with the user's name when any flag is 1. Every request subscription goes into one
 * CompositeDisposable, which is disposed in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SeccommitLimitOneRecord;
import com.brarevex.ee.modle.bean.SelectPhoneRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class InformationSharingActivity extends BaseActivity implements View.OnClickListener{
    public static final String TAG = "InformationSharingActivity";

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

    private LoadingDialog loadingDialog;
    /**
     * Holds the subscriptions of both card4 requests so they can all be cancelled together in
     * onDestroy.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Index i of this array lines up with card(i+1) and tv_card(i+1) in the lists built in
     * initView, so reordering one without the others mismatches the labels.
     */
    private String[] originalTitles = {"催办事项","公文查阅","执法检查","承诺公告","特种档案","规章制度"};

    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    @Override
    public void initView() {
        setTitleStr("信息共享");
        // Both lists are filled in the same card1..card6 order as originalTitles.
        List<CardView> card = new ArrayList<>();
        List<TextView> tv_desc = new ArrayList<>();
        card.add(card1);
        card.add(card2);
        card.add(card3);
        card.add(card4);
        card.add(card5);
        card.add(card6);
        tv_desc.add(tv_card1);
        tv_desc.add(tv_card2);
        tv_desc.add(tv_card3);
        tv_desc.add(tv_card4);
        tv_desc.add(tv_card5);
        tv_desc.add(tv_card6);
        UIUtil.updateMenu(card, tv_desc, originalTitles);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card1:
                IntentUtil.startActivity(this, UrgeShareListActivity.class);
                break;
            case R.id.card2:
                IntentUtil.startActivity(this, DocumentActivity.class);
                break;
            case R.id.card3:
                // Unlike the other cards, this one builds its own intent so it can pass hideHead =
                // true and then apply the transition animation itself.
                Intent intent = new Intent();
                intent.setClass(this, HiddenDangerActivity.class);
                intent.putExtra("hideHead", true);
                startActivity(intent);
                IntentUtil.startAnim(this);
                break;
            case R.id.card4:
                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                // Without a logged-in user the click is ignored, before any loading dialog is
                // shown.
                if(userInfo == null){
                    return;
                }
                loadingDialog.show();
                HttpUtil.getInstance().seccommitLimitOne(userInfo.enterpriseId + "", userInfo.id + "")
                        .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SeccommitLimitOneRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(SeccommitLimitOneRecord response) {
                        loadingDialog.dismiss();
                        // Code 1 counts as success; any other code shows the server's message as a
                        // toast.
                        if(response != null && response.getCode() == 1){
                            if(response.getObject() != null){
                                Intent intent = new Intent();
                                intent.setClass(InformationSharingActivity.this, CommitmentNoticeActivity.class);
                                intent.putExtra("bean", response.getObject());
                                startActivity(intent);
                                IntentUtil.startAnim(InformationSharingActivity.this);
                            } else{
                                // The loading dialog was already dismissed above, so this second
                                // request runs with no loading indicator.
                                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                                HttpUtil.getInstance().selectByPhone("" + userInfo.enterpriseId,userInfo.phone)
                                        .compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<SelectPhoneRecord>() {
                                    @Override
                                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                                        disposables.add(d);
                                    }

                                    @Override
                                    public void onSuccess(SelectPhoneRecord response) {
                                        // All three flags default to 0, so a failed code or an
                                        // empty object falls through to the no-notice toast.
                                        int safetySupervisionDepartment = 0;
                                        int isLegal = 0;
                                        int isOfficer = 0;
                                        if(response != null && response.getCode() == 1){
                                            if(response.getObject() != null){
                                                safetySupervisionDepartment = response.getObject().getSafetySupervisionDepartment();
                                                isLegal = response.getObject().getIsLegal();
                                                isOfficer = response.getObject().getIsOfficer();
                                            }
                                        }
                                        // Any single flag equal to 1 is enough to open the notice
                                        // screen.
                                        if(safetySupervisionDepartment == 1 || isLegal == 1 || isOfficer == 1){
                                            IntentUtil.startActivityForsultWithString(InformationSharingActivity.this,
                                                    CommitmentNoticeActivity.class,"promisorName", LoginUtil.getUserInfo().userName);
                                        } else{
                                            DebugUtil.toast("暂无承诺公告可以查看~");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // A failure of the second request shows the same text as
                                        // having no notice rather than a network error.
                                        DebugUtil.toast("暂无承诺公告可以查看~");
                                    }
                                });

                            }
                        } else{
                            DebugUtil.toast(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        // Only a failure of the first request is reported as a network error.
                        DebugUtil.toast("网络异常~");
                    }
                });
                break;
			case R.id.card5:
                IntentUtil.startActivity(this, SpecialListActivity.class);
                break;
            case R.id.card6:
                IntentUtil.startActivity(this, RulseActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops pending request callbacks from touching dialogs
        // or starting screens after the activity is gone.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.information_sharing_activity;
    }
}
