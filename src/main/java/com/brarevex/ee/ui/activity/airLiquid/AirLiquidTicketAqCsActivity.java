/*
 * Lets the user edit one safety-measure item of a work ticket and return it to the calling screen.
 * The caller passes the item under "entryBean", usually through startActivityResult. init reads
 * it, initView binds the views and fills in the preparer, and initData shows the item's current
 * conformity choice. Taps change the conformity value (1, -1 or 0) and the preparer, writing them
 * straight into the same bean. Submit stores the typed text, sets status 1 and returns the bean
 * under the same key with RESULT_OK. When the bean says it cannot be submitted, every tap is
 * ignored, so the screen is read-only.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.JobTicketUpdateAqcsPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class AirLiquidTicketAqCsActivity extends BaseActivity implements View.OnClickListener {
    private Context mContext;
    /**
     * Item being edited; every change is written into it and the same object is returned on
     * submit.
     */
    private AqCsItemBean mBean;

    /**
     * Request code for the person picker; onActivityResult matches it to read the chosen preparer.
     */
    private static final int CODE_REQUEST_NAME_LIST = 2001;
    private ImageView mIvSatisfy;
    private TextView mTvSatisfy;
    private ImageView mIvDissatisfy;
    private TextView mTvDissatisfy;
    private ImageView mIvNoInvolved;
    private TextView mTvNoInvolved;
    private TextView mTvAuthor;
    /**
     * Current conformity choice: 1 satisfied, -1 dissatisfied, 0 not involved, mirrored into the
     * bean on each change.
     */
    private int mCurCheckResult;
    /**
     * Copied from the bean in initView; when false, onClick returns early for every view,
     * including submit.
     */
    private boolean mCanSubmit;
    private LoadingDialog loadingDialog;
    private JobTicketUpdateAqcsPresenter mJobTicketUpdateAqcsPresenter;
    private EditText mEditText;
    private LoginRecord.object mUserInfo;
    private TextView tvNum;
    private int userId;
    private String userName;
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;

    @Override
    protected void bindMvp() {

    }

    /**
     * Only reads the intent; the views are bound later in initView.
     */
    @Override
    public void init() {
        mContext = this;
        Intent intent = getIntent();
        if (intent != null) {
            mBean = intent.getParcelableExtra("entryBean");
        }
    }

    @Override
    public void initData() {
        mEditText.setVisibility(View.VISIBLE);
        // Needs the views bound in initView and the bean read in init, so it must run after both.
        mCurCheckResult = mBean.getIsConform();
        changeCheckResultUi(mCurCheckResult);
    }

    @Override
    public void initView() {
        // With no bean, no views are bound and no listeners are set.
        if (null == mBean) {
            return;
        }
        mCanSubmit = mBean.isCanSubmit();

        setTitleStr("安全措施");

        loadingDialog = new LoadingDialog(this, -1, null);
        //安全措施
        mEditText = findViewById(R.id.aq_cs_edit_text);
        tvNum = findViewById(R.id.tv_content_num);
        //满意
        mIvSatisfy = findViewById(R.id.aq_cs_satisfy_img);
        mTvSatisfy = findViewById(R.id.aq_cs_satisfy_text);
        //不满意
        mIvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_img);
        mTvDissatisfy = findViewById(R.id.aq_cs_dissatisfy_text);
        //不涉及
        mIvNoInvolved = findViewById(R.id.aq_cs_not_involved_img);
        mTvNoInvolved = findViewById(R.id.aq_cs_not_involved_text);
        //编制人
        mTvAuthor = findViewById(R.id.aq_cs_author);
        //提交按钮
        TextView tvSubmit = findViewById(R.id.aq_cs_submit);

        findViewById(R.id.aq_cs_satisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_dissatisfy_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_not_involved_layout).setOnClickListener(this);
        findViewById(R.id.aq_cs_author).setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            userId = mUserInfo.id;
            userName = mUserInfo.userName;
        }

        // An empty preparer defaults to the logged-in user's name, and that name is also written
        // to the bean; with no logged-in user the label stays blank.
        String preparePerson = mBean.getPreparePerson();
        if(TextUtils.isEmpty(preparePerson)) {
            if(mUserInfo != null) {
                mTvAuthor.setText(userName);
                mBean.setPreparePerson(userName);
            }
        } else {
            mTvAuthor.setText(preparePerson);
        }

        setInputFilter();
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // Ignoring all taps here makes the screen read-only for items that cannot be submitted.
        if (!mCanSubmit) {
            return;
        }
        switch (v.getId()) {
            case R.id.aq_cs_author: {
                getSubCompany();
                break;
            }


            case R.id.aq_cs_satisfy_layout:
                // The UI and the bean are updated only when the choice actually changes; tapping
                // the selected option does nothing.
                if (1 != mCurCheckResult) {
                    mCurCheckResult = 1;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setIsConform(mCurCheckResult);
                }
                break;

            case R.id.aq_cs_dissatisfy_layout:
                if ( -1 != mCurCheckResult) {
                    mCurCheckResult = -1;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setIsConform(mCurCheckResult);
                }
                break;

            case R.id.aq_cs_not_involved_layout:
                if (0 != mCurCheckResult) {
                    mCurCheckResult = 0;
                    changeCheckResultUi(mCurCheckResult);
                    mBean.setIsConform(mCurCheckResult);
                }
                break;

            case R.id.aq_cs_submit:
                toDoSubmit();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and non-null data are checked, not resultCode; the picked user's
        // name becomes the preparer in both the bean and the label.
        if(requestCode == CODE_REQUEST_NAME_LIST && data != null) {
            try {
                SearchUserBarbarismRecord.ListBean item = data.getParcelableExtra("bean");
                if(item != null) {
                    String state = item.userName;
                    mBean.setPreparePerson(state);
                    mTvAuthor.setText(state);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the returned bean from the typed text, which must not be empty, and gives both
     * content fields the same value; status 1 marks the item as filled in.
     */
    private void toDoSubmit() {
        String text = mEditText.getText().toString();
        if (TextUtils.isEmpty(text)) {
            DebugUtil.toast("请输入安全措施！");
            return;
        }

        mBean.setOrginContent(text);
        mBean.setContent(text);
        mBean.setStatus(1);
        DebugUtil.log("data: " + new Gson().toJson(mBean));

        Intent intent = new Intent();
        // The result uses the same "entryBean" key as the launch intent, so the caller reads it
        // back the same way.
        intent.putExtra("entryBean", mBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void changeCheckResultUi(int result) {
        // Highlights exactly one option with the blue colour and selected background and resets
        // the other two; a value other than 1, -1 or 0 leaves the UI unchanged.
        switch (result) {
            case 1:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
            case -1:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_selected_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_unselect_blue);
                break;
            case 0:
                mTvSatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvDissatisfy.setTextColor(ContextCompat.getColor(mContext, R.color.cl_101010));
                mTvNoInvolved.setTextColor(ContextCompat.getColor(mContext, R.color.cl_02A2FD));
                BackgroundUtil.setViewBackground(mIvSatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvDissatisfy, R.drawable.bg_single_unselect_blue);
                BackgroundUtil.setViewBackground(mIvNoInvolved, R.drawable.bg_single_selected_blue);
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_air_liquid_ticket_aqcs;
    }

    /**
     * Casts context to Activity to start for a result, so it must be called with an Activity.
     */
    public static void startActivityResult(Context context, AqCsItemBean item, int requestCode) {
        Intent intent = new Intent(context, AirLiquidTicketAqCsActivity.class);
        intent.putExtra("entryBean", item);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
    /**
     * Opens the single-person picker with type 2; the chosen person comes back under "bean" to
     * onActivityResult.
     */
    private void getSubCompany() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", 2);
        startActivityForResult(intent, CODE_REQUEST_NAME_LIST);
        IntentUtil.startAnim(this);
    }

    private void setInputFilter() {
        // LengthFilter caps input at 200 characters and runs the callback, which shows a toast,
        // when the filter reports the limit.
        mEditText.setFilters(new InputFilter[]{new LengthFilter(200, () -> {
            DebugUtil.toast("限制200个字~");
        })});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text shows 0 in the counter; otherwise the counter
                // shows the full length, e.g. "ab" shows 2, and a length of 200 or more also shows
                // a toast.
                if (StringUtils.isNoneBlank(s)) {
                    String content = s.toString();
                    tvNum.setText("" + content.length());
                    if (content.length() >= 200) {
                        DebugUtil.toast("输入长度超过限制200字内");
                    }
                } else {
                    tvNum.setText("0");
                }
            }
        });
    }
}
