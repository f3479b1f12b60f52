/*
 * Shows the detail of one of the user's own going-out attendance records, looked up by the id
 * passed through start(). The id is read in init, the presenter is created in bindMvp, and
 * initData uses both to request the record behind a loading dialog. The presenter answers through
 * the success or error callback, and both dismiss that dialog. On success the fields are filled, a
 * list of clock-ins is shown whose picture taps open the gallery, and a colored status tag is set.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IMineClickInRecordDetailView;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.response.GoingOutApproveResponse;
import com.brarevex.ee.presenter.MineClockInRecordDetailPresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

// 外出审批界面--我的出勤记录--详情
public class MineClockInRecordDetailActivity extends BaseActivity implements IMineClickInRecordDetailView {
	@ViewInject(id = R.id.cv_record)
    private CardView cv_record;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
	@ViewInject(id = R.id.tv_approve_content)
    private TextView tv_approve_content;
    @ViewInject(id = R.id.tv_approve_time)
    private TextView tv_approve_time;
    @ViewInject(id = R.id.tv_approve_user)
    private TextView tv_approve_user;
    @ViewInject(id = R.id.tv_reason)
    private TextView tv_reason;
    @ViewInject(id = R.id.tv_dif)
    private TextView tv_dif;
    @ViewInject(id = R.id.tv_end_time)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_start_time)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_apply_time)
    private TextView tv_apply_time;
    @ViewInject(id = R.id.tv_apply_user)
    private TextView tv_apply_user;
    @ViewInject(id = R.id.tv_tag)
    private TextView tv_tag;
    private MineClockInRecordDetailPresenter mPresenter;
    private Context mContext;
    private int mId;

	/**
	 * Each row's label is built from its layout position plus one, so the first row reads 第一次打卡
	 * followed by that clock-in's creation time. Registering iv_pic as a child click target sends
	 * its taps to the item child click listener set in onGetMineClockInRecordDetailSuccess.
	 */
	class Adapter extends BaseQuickAdapter<GoingOutApproveResponse.ObjectBean.KqOutClockinListBean, BaseViewHolder> {
        public Adapter(int layoutResId, @Nullable List<GoingOutApproveResponse.ObjectBean.KqOutClockinListBean> data) {
            super(layoutResId, data);
        }

		@Override
		protected void convert(BaseViewHolder helper, GoingOutApproveResponse.ObjectBean.KqOutClockinListBean item) {
			((TextView)helper.getView(R.id.tv_clock_in_time)).setText("第"+arabicNumToChineseNum(helper.getLayoutPosition()+1)+"次打卡"+ item.getCreateTime());
			helper.addOnClickListener(R.id.iv_pic);
		}
	}

	@Override
	public void init() {

		Intent intent = getIntent();
		if (intent != null) {
			// A missing extra leaves the id at 0, and that 0 is still sent to the presenter in
			// initData.
			mId = intent.getIntExtra("id", 0);
		}
		mContext = this;
		setTitleStr("详情");
	}

	/**
	 * Puts the id under the same "id" key that init reads back.
	 */
	public static void start(Context context, int id) {
		Intent intent = new Intent(context, MineClockInRecordDetailActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
	}

	/**
	 * Nothing happens when the tapped clock-in has an empty attr. Otherwise its attr is wrapped
	 * into a one-item gallery list that opens at index 0.
	 */
	private void openAttachmentGallery(List list, BaseQuickAdapter adapter, View view, int position) {
		GoingOutApproveResponse.ObjectBean.KqOutClockinListBean kqOutClockinListBean = (GoingOutApproveResponse.ObjectBean.KqOutClockinListBean) list.get(position);
		String attr = kqOutClockinListBean.getAttr();

		if (!TextUtils.isEmpty(attr)) {
			ArrayList<UrlBean> beanList = getUrlBean(attr);
			GalleryActivity.start(mContext, beanList, 0);
		}
	}
	/**
	 * Builds a single UrlBean with type 1, the attr string and an empty third field.
	 */
	private ArrayList<UrlBean> getUrlBean(String attr){
		ArrayList<UrlBean> beanList = new ArrayList<>();
		beanList.add(new UrlBean(1, attr,""));
		return beanList;
	}

	@Override
	protected void bindMvp() {
		mPresenter = new MineClockInRecordDetailPresenter(this);
	}

	@Override
	public void initData() {
		// The dialog stays up until one of the two presenter callbacks dismisses it.
		loadingDialog.show();
		mPresenter.getMineClockInRecordDetailInfo(mId);
	}

	@Override
	public void onGetMineClockInRecordDetailError(String msg) {
		loadingDialog.dismiss();
		DebugUtil.toast(msg);
	}

	@Override
	public void onGetMineClockInRecordDetailSuccess(GoingOutApproveResponse.ObjectBean bean) {
		loadingDialog.dismiss();
		tv_apply_user.setText(bean.getUserName() + "-" + bean.getOrgName());
        tv_apply_time.setText(bean.getCreateTime());
        tv_start_time.setText(bean.getStartTime());
		tv_end_time.setText(bean.getEndTime());
		// Concatenating with "" turns the number into text. Passing a bare int to TextView.setText
		// would be treated as a string resource id.
		tv_dif.setText(""+bean.getDuration());
        tv_reason.setText(bean.getReason());
		tv_approve_user.setText(bean.getApproveUserName() + "-" + bean.getApproveUserOrgName());
        tv_approve_content.setText(bean.getApproveOpinion());
        tv_approve_time.setText(bean.getApproveTime());

		// Declared final so the click lambda below can index the same list the adapter shows.
		final List<GoingOutApproveResponse.ObjectBean.KqOutClockinListBean> list = bean.getKqOutClockinList();
		// With no clock-ins, the whole record card is hidden and no adapter is set.
		if(CollectionUtil.isEmpty(list)){
			cv_record.setVisibility(View.GONE);
		}else{
			cv_record.setVisibility(View.VISIBLE);
			Adapter adapter = new Adapter(R.layout.item_go_out_clock_in, list);
			recycler_view.setAdapter(adapter);
			adapter.setOnItemChildClickListener((adapter1, view, position)-> openAttachmentGallery(list, adapter1, view, position));
		}

        // 状态  0 待审批   1 已通过   -1 未通过
        int approveState = bean.getApproveState();
        // Any state other than 0, 1 or -1 leaves tv_tag as the layout defines it.
        if (approveState == 0) {
            tv_tag.setText("待审批");
			tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FA6400));
            BackgroundUtil.setViewBackground(tv_tag, R.drawable.bg_rec_solid_white_stroke_yellow_radius_dp4);
		} else if (approveState == 1) {
			tv_tag.setText("审批通过");
			tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.cl_07CF77));
			BackgroundUtil.setViewBackground(tv_tag, R.drawable.bg_rec_solid_white_stroke_green_radius_dp4);
		} else if (approveState == -1) {
			tv_tag.setText("审批不通过");
			tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.cl_FF4D4D));
			BackgroundUtil.setViewBackground(tv_tag, R.drawable.bg_rec_solid_white_stroke_red_radius_dp4);
		}

	}

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_mine_clock_in_record_detail;
	}

	/**
	 * Holds the digits one to nine, looked up with the digit minus one.
	 */
	private final char[] cnArr = new char[]{
            '一', '二', '三', '四', '五', '六', '七', '八', '九'
    };

	/**
	 * Recursive. Each branch writes the leading digit with its unit, then converts the remainder.
	 * Numbers with more than five digits hit no branch and return an empty string.
	 */
	private String arabicNumToChineseNum(int arabicNum) {
		String arabicNumStr = String.valueOf(arabicNum);
		StringBuilder sb = new StringBuilder();
		//一位数，0 不显示
		if (arabicNumStr.length() == 1) {
			if (arabicNum != 0) {
				sb.append(cnArr[arabicNum - 1]);
			}
		} else if (arabicNumStr.length() == 2) {
			// Numbers from 10 to 19 drop the leading 一. For example, 12 gives 十 plus the recursion
			// on 2, making 十二, and 10 returns 十 at once.
			if (arabicNumStr.substring(0, 1).equals("1")) {
				sb.append("" + "十");
				if (arabicNum % 10 == 0) {
					return sb.toString();
				}
			} else {
				// For 20 to 99 the tens digit comes first. For example, 20 gives 二十, and the
				// recursion on 0 adds nothing.
				sb.append(cnArr[arabicNum / 10 - 1] + "十");
			}
			sb.append(arabicNumToChineseNum(arabicNum % 10));
		} else if (arabicNumStr.length() == 3) {
			sb.append(cnArr[arabicNum / 100 - 1] + "百");
			int childNum = arabicNum % 100;
			//百位以下的除百位的数长度小于2在中间添个零
			if (String.valueOf(childNum).length() < 2) {
				if (childNum == 0) {
					return sb.toString();
				}
				sb.append("零");
			}
			sb.append(arabicNumToChineseNum(arabicNum % 100));
		} else if (arabicNumStr.length() == 4) {
			sb.append(cnArr[arabicNum / 1000 - 1] + "千");
			int childNum = arabicNum % 1000;
			//千位以下的除千位的数长度小于3在中间添个零
			if (String.valueOf(childNum).length() < 3) {
				if (childNum == 0) {
					return sb.toString();
				}
				sb.append("零");
			}
			sb.append(arabicNumToChineseNum(arabicNum % 1000));
		} else if (arabicNumStr.length() == 5) {
			// Ten thousands follow the same pattern. For example, 10005 gives 一万 and, since 5 has
			// fewer than four digits, 零 and 五.
			int wan = arabicNum / 10000;
			sb.append(cnArr[wan - 1] + "万");
			int childNum = arabicNum % 10000;
			if(String.valueOf(childNum).length() < 4) {
				if(childNum == 0){
					return sb.toString();
				}
				sb.append("零");
			}
			sb.append(arabicNumToChineseNum(arabicNum % 10000));
		}
		return sb.toString();
	}

}
