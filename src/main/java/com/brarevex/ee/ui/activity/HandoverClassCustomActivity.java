/*
 * Collects a shift handover and sends it through HandoverClassResultPresenter. initView takes the
 * passed record, or an empty one, and lists its detail items. The select icon flips each item's
 * isHand in place. The taker comes back from ChoosePeopleOnlineActivity in onActivityResult, and
 * submitting needs one. A signature dialog then gives either a stored signature or a new image,
 * which is uploaded first. goCommit fills the record from the logged-in user, the taker, the
 * opinion and the signature. The presenter callbacks close the loading dialog, then either finish
 * the screen or show the error.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.HandoverClassResultView;
import com.brarevex.ee.modle.bean.HandoverClassItemBean;
import com.brarevex.ee.modle.bean.HandoverRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.presenter.HandoverClassResultPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleOnlineActivity;
import com.brarevex.ee.ui.adapter.HandoverClassCustomAdapter;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands over a shift with the enterprise's custom handover items (handType other than 1). The
 * record found for the user comes in as "bean"; the hander ticks the items handed over, picks the
 * taker, adds an opinion and signs. The record goes out with dealType 1 and result 101 tells
 * RiskPatrolActivity to reload.
 */
public class HandoverClassCustomActivity extends BaseActivity implements View.OnClickListener, HandoverClassResultView {

    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.tv_hand, needClick = true)
    private TextView tv_hand;
    @ViewInject(id = R.id.et_suggest)
    private EditText et_suggest;
    @ViewInject(id = R.id.tv_submit, needClick = true)
    private TextView tv_submit;

    /**
     * Never null after initView, because a missing extra is replaced by an empty record; goCommit
     * writes every submitted field into it.
     */
    private HandoverRecord.ObjectBean bean;
    private HandoverClassCustomAdapter mAdapter;
    private HandoverClassResultPresenter presenter;
    /**
     * Items shown in the list; goCommit sets them back as the record's detail list, so the isHand
     * values toggled here are what gets submitted. It stays an empty list when the record has no
     * details.
     */
    private List<HandoverClassItemBean> list_zdy = new ArrayList<>();
    /**
     * Starts as the value saved under "psd" and is handed to the signature dialog; replaced by the
     * upload key when a newly drawn signature is uploaded.
     */
    private String mSignUrl;
    /**
     * Stays 0 until a taker is picked; onClick refuses to submit while it is 0.
     */
    private int endUserId;
    private String endUserName;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_handover_class_custom;
    }

    @Override
    protected void bindMvp() {
        presenter = new HandoverClassResultPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("交班");
        bean = (HandoverRecord.ObjectBean) getIntent().getSerializableExtra("bean");
        if (bean == null) {
            bean = new HandoverRecord.ObjectBean();
        }
        mSignUrl = SPUtil.getString("psd");
        if (bean.getDetailList() != null) {
            list_zdy = bean.getDetailList();
        }
        mAdapter = new HandoverClassCustomAdapter(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mAdapter);
        mAdapter.setNewData(list_zdy);
        mAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.iv_sel) {
                HandoverClassItemBean item = mAdapter.getItem(position);
                // Maps 0 to 1 and any other value to 0, so 0 becomes 1 and 1 becomes 0; the whole
                // list is then redrawn to show the new state.
                item.setIsHand(item.getIsHand() == 0 ? 1 : 0);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hand:
                Intent intent = new Intent(this, ChoosePeopleOnlineActivity.class);
                // The picker gets the logged-in user's enterprise id as a string, plus the
                // enterprise name.
                intent.putExtra("enterpriseId", "" + LoginUtil.getUserInfo().enterpriseId);
                intent.putExtra("enterpriseName", LoginUtil.getUserInfo().enterpriseName);
                startActivityForResult(intent, 100);
                IntentUtil.startAnim(this);
                break;
            case R.id.tv_submit:
                // Only the taker is required; the opinion and the item ticks may be left as they
                // are.
                if (endUserId == 0) {
                    DebugUtil.toast("请选择接班人");
                    return;
                }
                checkData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the answer to this screen's own request 100 with result 101 and data. Any
        // other return, such as backing out of the picker, leaves the current taker unchanged.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            SearchUserBarbarismRecord.ListBean endUser = data.getParcelableExtra("bean");
            if (endUser == null) {
                return;
            }
            // Choosing oneself is rejected before any field changes, so an earlier valid choice
            // stays in place.
            if (endUser.userId == LoginUtil.getUserInfo().id) {
                DebugUtil.toast("交接班负责人不能选择自己");
                return;
            }
            tv_hand.setText("" + endUser.userName);
            endUserName = endUser.userName;
            endUserId = endUser.userId;
        }
    }

    private void checkData() {
        // When signOk gets a non-empty url, mSignUrl is sent unchanged. Otherwise the drawn file
        // is uploaded under the "hycg/" prefix, and the returned key becomes mSignUrl before
        // goCommit runs.
        YsBottomDialogTwo dialogTwo = new YsBottomDialogTwo(this, "确认签名", mSignUrl, true, new YsBottomDialogTwo.SignOrRefuseListener() {
            @Override
            public void signOk(File path, String url) {
                if (!TextUtils.isEmpty(url)) {
                    goCommit();
                } else {
                    // The loading dialog shown here stays up through goCommit until a presenter
                    // callback dismisses it; only a failed upload dismisses it here.
                    loadingDialog.show();
                    QiNiuUploadUtil.upLoadImg(path.getPath(), "hycg/", true, (key, info, res) -> {
                        if (!TextUtils.isEmpty(key) && info != null && info.isOK()) {
                            mSignUrl = key;
                            goCommit();
                        } else {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    }, null);
                }
            }

            @Override
            public void refuse() {

            }
        });
        dialogTwo.show();
    }

    private void goCommit() {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        bean.setEnterpriseId(userInfo.enterpriseId);
        bean.setHandId(userInfo.id);
        bean.setHandName(userInfo.userName);
        bean.setDeptId(userInfo.organId);
        bean.setDeptName(userInfo.organName);
        bean.setHandSign(mSignUrl);
        bean.setTakeId(endUserId);
        bean.setTakeName(endUserName);
        String idea = et_suggest.getText().toString();
        // A blank or whitespace-only opinion is sent as "无". Any other text is sent as typed,
        // without trimming, so " ok " stays " ok ".
        bean.setIdea(TextUtils.isEmpty(idea.trim()) ? "无" : idea);
        bean.setDealType(1);
        bean.setDetailList(list_zdy);
        loadingDialog.show();
        presenter.dealHandover(bean);
    }

    @Override
    public void onHandoverSuccess(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast("交班成功");
        setResult(101);
        finish();
    }

    @Override
    public void onHandoverError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }
}
