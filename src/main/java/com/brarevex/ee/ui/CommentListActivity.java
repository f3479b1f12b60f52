/*
 * Screen that lists the opinions filed against one rule and lets the logged-in user add one. The
 * rule id comes in through the "id" extra, normally set by start. Reads and submits go through
 * CommentListPresenter, which answers through the ICommentListView callbacks. A loading dialog
 * covers each request until its callback dismisses it, and a successful submit clears the input
 * and reloads the list.
 */
package com.brarevex.ee.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ICommentListView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubmitCommentBean;
import com.brarevex.ee.modle.bean.response.CommentListResponse;
import com.brarevex.ee.presenter.CommentListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class CommentListActivity extends BaseActivity implements View.OnClickListener,ICommentListView{

    @ViewInject(id = R.id.recycler_view)
    RecyclerView mRecyclerView;

    @ViewInject(id = R.id.tv_empty)
    TextView mTvEmpty;

    /**
     * Only this view is registered for clicks, so onClick treats every click as a submit.
     */
    @ViewInject(id = R.id.tv_submit, needClick = true)
    TextView mTvSubmit;

    @ViewInject(id = R.id.et_yj)
    EditText mEtYj;

    private Adapter mAdapter;
    /**
     * Holds the latest list from the presenter; it starts empty so the error path can detect that
     * nothing has loaded yet.
     */
    private List<CommentListResponse.ObjectBean> mObjectBeans;
    /**
     * Id of the rule whose comments are shown and submitted; it stays 0 when the intent or its
     * "id" extra is missing.
     */
    private int mRuleId;
    private CommentListPresenter mPresenter;
    private LoadingDialog mLoadingDialog;
    private LoginRecord.object mUserInfo;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_comment_list;
    }
    /**
     * Creates the presenter and the empty list and reads the rule id, all before any request is
     * made.
     */
    @Override
    protected void bindMvp() {
        mPresenter = new CommentListPresenter(this);
        mObjectBeans = new ArrayList<>();
        Intent intent = getIntent();
        if (intent != null){
            mRuleId = intent.getIntExtra("id",0);
        }
    }

    /**
     * Needs mLoadingDialog, which initView creates, so it must run after initView.
     */
    @Override
    public void initData() {
        mLoadingDialog.show();
        mPresenter.getCommentList(mRuleId);
    }
    @Override
    public void initView() {
        setTitleStr("提意见");
        mUserInfo = LoginUtil.getUserInfo();
        mLoadingDialog = new LoadingDialog(this,-1,null);
    }

    /**
     * Trims the input, so text made only of spaces is refused with a toast and never sent. The
     * bean joins that text with the logged-in user's enterprise, organ and user ids and the rule
     * id. organId is held as a string and is converted with StringUtil.string2Int.
     */
    @Override
    public void onClick(View v) {
        String yj = mEtYj.getText().toString().trim();
        if (TextUtils.isEmpty(yj)){
            DebugUtil.toast("请输入意见");
            return;
        }
        SubmitCommentBean bean = new SubmitCommentBean();
        bean.setEnterId(mUserInfo.enterpriseId);
        bean.setOpinion(yj);
        bean.setRegId(mRuleId);
        bean.setOrgId(StringUtil.string2Int(mUserInfo.organId));
        bean.setUserId(mUserInfo.id);
        mLoadingDialog.show();
        mPresenter.submitComment(bean);
    }

    /**
     * The empty view replaces the list only when nothing has loaded yet; after a successful load,
     * a failed refresh keeps the old rows on screen. The toast is skipped when the error text is
     * empty.
     */
    @Override
    public void onGetCommentListError(String error) {
        if (CollectionUtil.isEmpty(mObjectBeans)){
            mTvEmpty.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        mLoadingDialog.dismiss();
        if (!TextUtils.isEmpty(error)){
            DebugUtil.toast(error);
        }
    }

    /**
     * The first result creates the adapter and swaps the empty view for the list. Later results,
     * such as the reload after a submit, reuse the adapter and scroll to the last row. For
     * example, a reload that returns 5 items scrolls to position 4.
     */
    @Override
    public void onGetCommentListSuccess(List<CommentListResponse.ObjectBean> objectBeanList) {
        mLoadingDialog.dismiss();
        mObjectBeans = objectBeanList;
        if (mAdapter == null){
            mTvEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter = new Adapter(R.layout.adapter_comment_list,mObjectBeans);
            mRecyclerView.setAdapter(mAdapter);
        }else {
            mAdapter.setNewData(mObjectBeans);
            mRecyclerView.scrollToPosition(mObjectBeans.size() - 1);
        }

    }

    @Override
    public void onSubmitCommentError(String error) {
        mLoadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Clears the input and restores its hint, then reloads the list so the new comment appears.
     * The reload brings up no loading dialog of its own.
     */
    @Override
    public void onSubmitCommentSuccess() {
        mEtYj.setText("");
        mEtYj.setHint("请输入意见");
        mLoadingDialog.dismiss();
        DebugUtil.toast("提交成功");
        mPresenter.getCommentList(mRuleId);
    }

    /**
     * Binds each row to one comment, with the author shown as userName and orgName joined by a
     * hyphen, such as "A-B".
     */
    static class Adapter extends BaseQuickAdapter<CommentListResponse.ObjectBean, BaseViewHolder> {


        public Adapter(int layoutResId, @Nullable List<CommentListResponse.ObjectBean> objectBeanList) {
            super(layoutResId, objectBeanList);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommentListResponse.ObjectBean bean) {
            TextView mTvDesc = holder.getView(R.id.tv_desc);
            TextView mTvName = holder.getView(R.id.tv_name);
            TextView mTvTime = holder.getView(R.id.tv_time);
            mTvDesc.setText(bean.getOpinion());
            mTvName.setText(bean.getUserName() + "-" + bean.getOrgName());
            mTvTime.setText(bean.getCreateTime());
        }


    }

    /**
     * Launch helper that puts the rule id into the "id" extra that bindMvp reads back.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
