/*
 * Shows one outing request loaded by id and, in approve mode, lets the approver pass or reject it.
 * init reads the id and entry type from the launching intent. initView then switches the page
 * between approve mode (entry type 1, with an editable opinion and pass/reject buttons) and
 * read-only detail mode, and initData asks the presenter for the record. The success callback
 * fills the fields, lists any outing clock-ins in a card with Chinese ordinal labels, and in
 * detail mode shows the stored opinion. Tapping a clock-in picture opens its attachment in the
 * gallery, and a submitted decision posts a refresh event and closes the page.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IGoingOutApproveView;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;
import com.brarevex.ee.presenter.GoingOutApprovePresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 外出申请 - 审批/详情
 */
public class GoingOutApproveOrDetailActivity extends BaseActivity implements View.OnClickListener, IGoingOutApproveView {
    @ViewInject(id = R.id.cv_record)
    private CardView cv_record;
    @ViewInject(id = R.id.tv_apply_user)
    private TextView tv_apply_user;
    @ViewInject(id = R.id.tv_apply_time)
    private TextView tv_apply_time;
    @ViewInject(id = R.id.tv_start_time)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_end_time)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_dif)
    private TextView tv_dif;
    @ViewInject(id = R.id.tv_reason)
    private TextView tv_reason;
    @ViewInject(id = R.id.tv_approve_user)
    private TextView tv_approve_user;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(id = R.id.et_content)
    private EditText et_content;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    private Context mContext;
    /**
     * Record id from the intent; 0 when the extra is missing.
     */
    private int mId;
    /**
     * Entry type from the intent; only 1 means approve mode, and any other value shows details.
     */
    private int mEntryType;
    private boolean mPageIsApprove;
    /**
     * Numerals for one to nine, so indexing with digit - 1 gives that digit's character.
     */
    private final char[] cnArr = new char[]{'一', '二', '三', '四', '五', '六', '七', '八', '九'};
    private GoingOutApprovePresenter mPresenter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_going_out_approve_or_detail;
    }

    @Override
    public void initView() {
        mContext = this;
        // Reads mEntryType, so init must already have run; otherwise the type is still 0 and the
        // page opens in detail mode.
        mPageIsApprove = (mEntryType == 1);
        setTitleStr(mPageIsApprove ? "审批" : "详情");

        if (mPageIsApprove) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            // In detail mode the opinion box only displays the saved opinion, so it is made
            // non-editable and the buttons are hidden.
            et_content.setFocusable(false);
            et_content.setEnabled(false);
            ll_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (null != intent) {
            mId = intent.getIntExtra("id", 0);
            mEntryType = intent.getIntExtra("entryType", 0);
        }
    }

    @Override
    public void initData() {
        loadingDialog.show();
        mPresenter.getGoingOutApproveInfo(mId);
    }

    /**
     * entryType 1 opens approve mode; any other value opens details.
     */
    public static void start(Context context, int id, int entryType) {
        Intent intent = new Intent(context, GoingOutApproveOrDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("entryType", entryType);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reject sends -1 and pass sends 1 as the decision code.
            case R.id.tv_not_pass:
                submitData(-1);
                break;
            case R.id.tv_pass:
                submitData(1);
                break;
        }
    }

    private void submitData(int pass) {
        String opinion = et_content.getText().toString().trim();
        // A reason is required only when rejecting; a pass may be submitted with an empty opinion.
        if (pass == -1) {
            if (TextUtils.isEmpty(opinion)) {
                DebugUtil.toast("请输入不通过原因");
                return;
            }
        }
        loadingDialog.show();
        mPresenter.submitGoingOutApprove(opinion, mId, pass);
    }

    @Override
    public void onGetGoingOutApproveInfoSuccess(GoingOutApproveResponse.ObjectBean objectBean) {
        loadingDialog.dismiss();
        // Applicant and approver are each shown as name and organization joined by a hyphen.
        tv_apply_user.setText(objectBean.getUserName() + "-" + objectBean.getOrgName());
        tv_apply_time.setText(objectBean.getCreateTime());
        tv_start_time.setText(objectBean.getStartTime());
        tv_end_time.setText(objectBean.getEndTime());
        tv_dif.setText("" + objectBean.getDuration());
        tv_reason.setText(objectBean.getReason());
        tv_approve_user.setText(objectBean.getApproveUserName() + "-" + objectBean.getApproveUserOrgName());

        final List<GoingOutApproveResponse.ObjectBean.KqOutClockinListBean> kqOutClockinList = objectBean.getKqOutClockinList();
        // Hides the clock-in card when the list is empty, so it appears only when there are
        // records.
        if (CollectionUtil.isEmpty(kqOutClockinList)) {
            cv_record.setVisibility(View.GONE);
        } else {
            cv_record.setVisibility(View.VISIBLE);
            Adapter adapter = new Adapter(R.layout.item_go_out_clock_in, kqOutClockinList);
            recycler_view.setAdapter(adapter);
            // The child click registered on iv_pic in convert lands here, with the list captured
            // so the position maps back to its record.
            adapter.setOnItemChildClickListener((adapter1, view, position) -> onKqItemChildClick(kqOutClockinList, adapter1, view, position));
        }

        // Approve mode leaves the box for new input; detail mode shows the saved opinion, with a
        // missing one shown as empty text.
        if (!mPageIsApprove) {
            String approveOpinion = objectBean.getApproveOpinion();
            approveOpinion = TextUtils.isEmpty(approveOpinion) ? "" : approveOpinion;
            et_content.setText(approveOpinion);
        }
    }

    private void onKqItemChildClick(List<GoingOutApproveResponse.ObjectBean.KqOutClockinListBean> list, BaseQuickAdapter adapter, View view, int position) {
        // A record without an attachment does nothing; otherwise its single attr value is opened
        // in the gallery at index 0.
        String attr = list.get(position).getAttr();
        if (!TextUtils.isEmpty(attr)) {
            ArrayList<UrlBean> urlBean = getUrlBean(attr);
            GalleryActivity.start(mContext, urlBean, 0);
        }
    }

    /**
     * Wraps the attachment string in one UrlBean, built with 1 and an empty string as its other
     * arguments, inside a new list for the gallery.
     */
    private ArrayList<UrlBean> getUrlBean(String attr) {
        ArrayList<UrlBean> urlBeans = new ArrayList<>();
        UrlBean urlBean = new UrlBean(1, attr, "");
        urlBeans.add(urlBean);
        return urlBeans;
    }

    @Override
    public void onGetGoingOutApproveInfoError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onSubmitGoingOutApproveSuccess() {
        DebugUtil.toast("提交成功");
        loadingDialog.dismiss();
        // Posts a refresh event tagged with this screen's TAG before closing, so subscribers can
        // reload.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        finish();
    }

    @Override
    public void onSubmitGoingOutApproveError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    class Adapter extends BaseQuickAdapter<GoingOutApproveResponse.ObjectBean.KqOutClockinListBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<GoingOutApproveResponse.ObjectBean.KqOutClockinListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoingOutApproveResponse.ObjectBean.KqOutClockinListBean item) {
            TextView tv_clock_in_time = helper.getView(R.id.tv_clock_in_time);
            // Layout positions are zero-based, so the first row reads 第一次打卡 followed by its create
            // time.
            int position = helper.getLayoutPosition() + 1;
            String content = "第" + arabicNumToChineseNum(position) + "次打卡" + item.getCreateTime();
            tv_clock_in_time.setText(content);
            // Makes the picture a child click target, handled by the item child listener set in
            // the success callback.
            helper.addOnClickListener(R.id.iv_pic);
        }

        /**
         * Writes the leading digit with its unit (十, 百, 千 or 万), then recurses on the remainder,
         * adding 零 when the remainder is shorter than the next place down. An input of 0 returns
         * an empty string, as does any number of six or more digits.
         */
        private String arabicNumToChineseNum(int num) {
            String result = "";
            String s = String.valueOf(num);
            if (s.length() == 1) {
                if (num == 0) {
                    return "";
                }
                result = result + cnArr[num - 1];
                return result;
            } else if (s.length() == 2) {
                String substring = s.substring(0, 1);
                // Numbers from 10 to 19 drop the leading 一: 10 gives 十 and 15 gives 十五, while 23
                // gives 二十三.
                if (substring.equals("1")) {
                    result = result + "十";
                    if (num % 10 == 0) {
                        return result;
                    }
                } else {
                    result = result + cnArr[num / 10 - 1];
                    result = result + "十";
                }
                int ones = num % 10;
                result = result + arabicNumToChineseNum(ones);
                return result;
            } else if (s.length() == 3) {
                result = result + cnArr[num / 100 - 1];
                result = result + "百";
                int remainder = num % 100;
                String remainderDigits = String.valueOf(remainder);
                // A zero in the tens place needs 零: 105 gives 一百零五, 120 gives 一百二十, and 100 stops
                // at 一百.
                if (remainderDigits.length() < 2) {
                    if (remainder == 0) {
                        return result;
                    }
                    result = result + "零";
                }
                result = result + arabicNumToChineseNum(remainder);
                return result;
            } else if (s.length() == 4) {
                result = result + cnArr[num / 1000 - 1];
                result = result + "千";
                int remainder = num % 1000;
                String remainderDigits = String.valueOf(remainder);
                // Same rule one place up: 1005 gives 一千零五, 1200 gives 一千二百, and 1000 stops at 一千.
                if (remainderDigits.length() < 3) {
                    if (remainder == 0) {
                        return result;
                    }
                    result = result + "零";
                }
                result = result + arabicNumToChineseNum(remainder);
                return result;
            } else if (s.length() == 5) {
                result = result + cnArr[num / 10000 - 1];
                result = result + "万";
                int remainder = num % 10000;
                String remainderDigits = String.valueOf(remainder);
                // 10005 gives 一万零五, and 10000 stops at 一万.
                if (remainderDigits.length() < 4) {
                    if (remainder == 0) {
                        return result;
                    }
                    result = result + "零";
                }
                result = result + arabicNumToChineseNum(remainder);
                return result;
            } else {
                return result;
            }
        }
    }

    @Override
    protected void bindMvp() {
        mPresenter = new GoingOutApprovePresenter(this);
    }
}
