package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class JobTicketApplyModify7TemporaryActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView {
	@ViewInject(id = R.id.img_video_zjz)
	ImgVideoLayout img_video_zjz;

	private List<SearchUserBarbarismRecord.ListBean> ccUsers;// 抄送人列表
	private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;// 检查人列表

	private String endDate;// 结束-年月日
	private String startDate;// 开始-年月日
	private String endHms;// 结束-时分秒
	private String startHms;// 开始-时分秒
	private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
	private int mClickCcPeopleIndex;// 抄送人index
	private int mClickCheckPeopleIndex;// 检查人index


	private int mUserId;


	private String mUserName;
	private int typeDelayPosHour;
	private ImgVideoLayout zjz_img_video;// 资质证上传
	private boolean mIsTakePhoto;// 是否拍照
	private int mIndex;

	@ViewInject(id = R.id.et_risk_result)
	private EditText et_risk_result;

	@ViewInject(id = R.id.tv_end_time, needClick = true)
	private TextView tv_end_time;

	@ViewInject(id = R.id.ivl)
	private ImgVideoLayout ivl;

	@ViewInject(id = R.id.il_review_st)
	private ImgVideoLayout il_review_st;

	@ViewInject(id = R.id.iv_approve_photo)
	private ImgVideoLayout iv_approve_photo;

	@ViewInject(id = R.id.rv_approve_info)
	private RecyclerView rv_approve_info;
	private JobTicketApproveAdapter mJobTicketApproveAdapter;
	private FragmentActivity mActivity;
	@ViewInject(id = R.id.recycler_view_aqcs)
	private RecyclerView recycler_view_aqcs;

	private List<AnyItem> mItems;
	private ApproveAdapter mApproveAdapter;
	private int isMe;
	private int isTwoSign;

	private ArrayList<RelationJobTicketResultBean> mRelationOtherList;



	private int mClickWorkAnalysisIndex;// 分析人index




	private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
	private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;
	private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;



	private List<SearchUserBarbarismRecord.ListBean> mReviewerList;





	private int mClickAqcsPeopleIndex;
	private int mClickXcjhPeopleIndex;
	private int mIvPosition2 = 0;
	private int mIvPosition1 = 0;// 选择图片的位置
	private int mIvPosition4 = 0;// 审批图片

	private int mClickReviewerIndex;
	private Context mContext;
	private int mImgVideoType;
	private List<ImgVideoLayout> list_img_video = new ArrayList<>();

	/**
	 * 设置安全措施 人员信息
	 */
	private void setAqcsPeopleData(Intent data, boolean isAdd) {
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
				// In this list the duplicate check compares the stored userId with the incoming
				// id, unlike the other people lists, which compare id with id.
				if (listBean.userId == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		// A picked bean with userId 0 takes its id, so every list entry carries a usable userId.
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mAqcsPeopleList.add(bean);
		} else {
			// Replacing removes and reinserts at the same index, which keeps the order of the
			// others; the clicked index must still be inside the list.
			mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
			mAqcsPeopleList.add(mClickAqcsPeopleIndex, bean);
		}
		addAqcsPeopleData();
	}

	/**
	 * 设置风险评估内容
	 */
	private void setAssessmentData(Intent data) {
		ArrayList<SelectByTypeAndIdRecord.ObjectBean> records = data.getParcelableArrayListExtra("result");
		StringBuilder record = new StringBuilder();
		if (records != null && records.size() > 0) {
			for (int i = 0; i < records.size(); i++) {
				if (i != 0) record.append(",");
				record.append(records.get(i).content);
			}
		}
		// New contents are joined with commas and appended, so existing text "A" plus picked "B"
		// and "C" becomes "A,B,C".
		String content = et_risk_result.getText().toString();
		if (TextUtils.isEmpty(content)) {
			et_risk_result.setText(record.toString());
		} else {
			et_risk_result.setText(content + "," + record.toString());
		}

		DebugUtil.log("et_length: " + et_risk_result.getText().length());
		//带上光标
		et_risk_result.setSelection(et_risk_result.getText().length());
	}

	/**
	 * 抄送人员添加
	 */
	private void setCcData(Intent data, boolean isAdd) {
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		for (SearchUserBarbarismRecord.ListBean listBean : ccUsers) {
			if (listBean.id == bean.id) {
				isContain = true;
				break;
			}
		}
		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			ccUsers.add(bean);
		} else {
			ccUsers.remove(mClickCcPeopleIndex);
			ccUsers.add(mClickCcPeopleIndex, bean);
		}
		addCCView();
	}

	/**
	 * 检查人员添加
	 */
	private void setCheckPeopleData(Intent data, boolean isAdd) {
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mCheckPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mCheckPeopleList) {
				if (listBean.id == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mCheckPeopleList.add(bean);
		} else {
			mCheckPeopleList.remove(mClickCheckPeopleIndex);
			mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
		}
		addCheckPeopleData();
	}

	/**
	 * Derives the end date and time from the start plus typeDelayPosHour hours. Any parse failure
	 * is only printed, leaving endDate, endHms and the end label unchanged.
	 */
	private void setEndDate() {
		try {
			SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = sdft.parse(startDate + " " + startHms);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(date);
			// Calendar.HOUR adds whole hours and rolls the date over as needed, so a start of
			// 22:30:00 with typeDelayPosHour 5 gives 03:30:00 on the following day.
			calendar.add(Calendar.HOUR, typeDelayPosHour);//往后增加小时
			String endDateAndHms = sdft.format(calendar.getTime());
			// The pattern has exactly one space, so this split always gives the date part first
			// and the time part second.
			String[] array = endDateAndHms.split(" ");
			endDate = array[0];
			endHms = array[1];
			tv_end_time.setText(endDate + " " + endHms);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置选择照片
	 */
	private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
		// Only the first selected path is used. Without Wi-Fi or 4G the image is refused unless
		// the target layout is in offline mode.
		List<String> select;
		select = me.bzcoder.mediapicker.a.g(mContext, requestCode, resultCode, data);
		if (CollectionUtil.notEmpty(select)) {
			String path = select.get(0);
			if (mImgVideoType == 1) {
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					ivl.setLocalImgByIndex(mIvPosition1, path, true);
				}
			}else if (mImgVideoType == 2) {
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)&& !il_review_st.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
				}
			}else if (mImgVideoType == 3) {
				// For type 3 the target layout is chosen by mIndex from list_img_video and is also
				// kept in zjz_img_video.
				zjz_img_video = list_img_video.get(mIndex);
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)&& !zjz_img_video.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto, false);
				}
			} else if (mImgVideoType == 5) {
				if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext)&& !iv_approve_photo.isOffLineModel()) {
					DebugUtil.toast("请检查网络~");
				} else {
					iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
				}
			}
		}
	}

	/**
	 * 展示复审人列表
	 */
	private void setModifyReviewer(FireParamBean bean) {
		String approveNames = bean.getApproveNames();
		if (TextUtils.isEmpty(approveNames)) return;
		Type listType = new TypeToken<List<JobTicketBean.User>>() {
		}.getType();
		// approveNames holds a JSON array of users. Each becomes a list entry appended after any
		// reviewers already present.
		List<JobTicketBean.User> datas = GsonUtil.getGson().fromJson(approveNames, listType);
		if (CollectionUtil.notEmpty(datas)) {
			for (int i = 0; i < datas.size(); i++) {
				JobTicketBean.User user = datas.get(i);
				SearchUserBarbarismRecord.ListBean data = new SearchUserBarbarismRecord.ListBean();
				data.setUserName(user.getName());
				data.setUserId(user.getId());
				mReviewerList.add(data);
			}
			addReviewerData();
		}
	}

	/**
	 * 设置相关作业
	 */
	private void setOtherZyData(FireParamBean bean) {
		String otherZy = bean.getOtherZy();
		// Malformed JSON is only printed, and an empty array leaves mRelationOtherList as it was.
		try {
			if (!TextUtils.isEmpty(otherZy)) {
				ArrayList<RelationJobTicketResultBean> relationWorkList = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
				}.getType());
				if (CollectionUtil.notEmpty(relationWorkList)) {
					//赋默认值
					mRelationOtherList = relationWorkList;
					addRelationOtherWorkData();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置相关作业
	 */
	private void setRelationOtherWorkData(Intent data) {
		ArrayList<RelationJobTicketResultBean> relationOtherList = data.getParcelableArrayListExtra("result");
		if (CollectionUtil.notEmpty(relationOtherList)) {
			// Picked tickets are merged by id: an id already present is skipped, null entries on
			// either side are ignored, and existing order is kept.
			if (!CollectionUtil.isEmpty(mRelationOtherList)) {
				OUTER:
				for (RelationJobTicketResultBean otherBean : relationOtherList) {
					if (otherBean == null) continue;

					for (int i = 0; i < mRelationOtherList.size(); i++) {
						RelationJobTicketResultBean bean = mRelationOtherList.get(i);
						if (bean == null) continue;
						if (otherBean.id == bean.id) {
							continue OUTER;
						}
					}
					mRelationOtherList.add(otherBean);
				}
			} else {//全部新增
				mRelationOtherList.addAll(relationOtherList);
			}
		}
		// The list is redrawn only when it ends up with at least one ticket.
		if (CollectionUtil.notEmpty(mRelationOtherList)) {
			addRelationOtherWorkData();
		}
	}

	/**
	 * 设置复审人数据
	 */
	private void setReviewerData(Intent data, boolean isAdd) {
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mReviewerList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mReviewerList) {
				if (listBean.id == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mReviewerList.add(bean);
		} else {
			mReviewerList.remove(mClickReviewerIndex);
			mReviewerList.add(mClickReviewerIndex, bean);
		}
		addReviewerData();
	}

	/**
	 * The stored time must be "HH:mm:ss". A null value or fewer than three numeric parts throws
	 * before the dialog opens.
	 */
	private void setTime(final boolean isStart) {
		String time = isStart ? startHms : endHms;
		String[] kk = time.split(":");
		int hour = Integer.parseInt(kk[0]);
		int minute = Integer.parseInt(kk[1]);
		int second = Integer.parseInt(kk[2]);
		WheelViewHMSBottomDialog wv = new WheelViewHMSBottomDialog(this, hour, minute, second, (hour1, minute1, second1, hms1, hms2, hms3) -> {
				setStartOrEndTime(isStart, hour1, minute1, second1, hms1, hms2, hms3);
		});
		wv.show();
	}

	/**
	 * 设置分析人数据显示
	 */
	private void setWorkAnalysisData(Intent data, boolean isAdd) {
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mWorkAnalysisList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mWorkAnalysisList) {
				if (listBean.id == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mWorkAnalysisList.add(bean);
		} else {
			mWorkAnalysisList.remove(mClickWorkAnalysisIndex);
			mWorkAnalysisList.add(mClickWorkAnalysisIndex, bean);
		}
		addWorkAnalysisData();
	}

	/**
	 * 设置监护人员信息
	 */
	private void setXcjhPeopleData(Intent data, boolean isAdd) {
		boolean isContain = false;
		SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
		if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean listBean : mXcjhPeopleList) {
				if (listBean.id == bean.id) {
					isContain = true;
					break;
				}
			}
		}

		if (isContain) {
			DebugUtil.toast("已经添加过了~");
			return;
		}
		if (bean.userId == 0) {
			bean.userId = (bean.id);
		}
		if (isAdd) {
			mXcjhPeopleList.add(bean);
		} else {
			mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
			mXcjhPeopleList.add(mClickXcjhPeopleIndex, bean);
		}
		addXcjhPeopleData();
	}

	private void setYmd(final boolean isStart) {
		String ymd = isStart ? startDate : endDate;
		// Splits the stored "yyyy-MM-dd" date into year, month and day for the calendar dialog.
		String[] kk = ymd.split("-");
		showCalendarDialog(kk, true, (view, year, month, dayOfMonth) -> {
				onDateSet(isStart, view, year, month, dayOfMonth);
		});

	}

	private void showAqcsUi(FireParamBean bean) {
		//安全措施加签开关
		isTwoSign = bean.isOpenSecuMeasManySign;
		List<ApproveBean> acsList = bean.getAlreadyTZyApproveList();
		if (CollectionUtil.isEmpty(acsList)) return;
		// The adapter is attached with an empty list first and refilled once the matching items
		// are collected below.
		mItems = new ArrayList<>();
		recycler_view_aqcs.setNestedScrollingEnabled(false);
		mApproveAdapter = new  ApproveAdapter(mActivity, mContext, 7, bean.getProcess());
		mApproveAdapter.setAdapterData(mItems, false);
		recycler_view_aqcs.setAdapter(mApproveAdapter);

		mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
			@Override
			public void clickAqcItem(int index, AqCsItemBean item) {
				if (StringUtil.empty(item.getHtmlContent()) != "") {
					// 有html 就必须输入
					item.setNeedInput(1);
				}
				item.setCanSubmit(true);
				// The result comes back to this activity under request code 2003.
				JobTicketAqCsActivity.startActivityResult(mContext, item, isMe, mUserName, mUserId, isTwoSign,
						2003);
			}

			@Override
			public void clickZyfItem(WorkAnalysisBean workAnalysisBean) {
			}

			@Override
			public void clickZyfMore(int index) {

			}
		});
		// 拿到对应的安全措施数据
		for (int i = 0, size = acsList.size(); i < size; i++) {
			ApproveBean approveBean = acsList.get(i);
			if (approveBean == null) continue;
			List<ApproveBean.DataBean> list = approveBean.getTzyTZyApproveList();
			if (CollectionUtil.isEmpty(list)) continue;
			for (ApproveBean.DataBean item: list) {
				if (item == null) continue;
				// Only type 13 entries with a non-empty measure list are shown, each expanded and
				// wrapped as item type 1.
				if (item.getType() == 13) { // 安全措施
					// 是否显示安全措施审批部分
					if (CollectionUtil.isEmpty(item.getTzyApplySecuMeasList())) continue;
					item.setOpen(true);
					AnyItem qrcodeItem = new AnyItem(1, item);
					mItems.add(qrcodeItem);
				}
			}
		}
		mApproveAdapter.setAdapterData(mItems, true);
	}

	/**
	 * 显示图片
	 */
	private void showCertificatePhoto(String certificatePhoto) {
		// The existing certificate photo takes the first of three slots, and the other two start
		// empty.
		ArrayList<String> imgList = new ArrayList<>();
		imgList.add(certificatePhoto);
		imgList.add("");
		imgList.add("");
		img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, imgList, (index) -> {
				chooseMedia(index);
		}, (imgUrl) -> {
				openGalleryForImgVideoZjz(imgUrl);
		});
	}

	/**
	 * 修改审批信息
	 */
	private void showModifyApproveData(FireParamBean data) {
		List<SearchUserBarbarismRecord.ListBean> approveBeans = data.gettZyApprove();
		if (CollectionUtil.notEmpty(approveBeans)) {
			List<SearchUserBarbarismRecord.ListBean> listBeans = new ArrayList<>();
			for (int i = 0; i < approveBeans.size(); i++) {
				SearchUserBarbarismRecord.ListBean listBean = approveBeans.get(i);
				// Only approvers of type 1 are kept, and the approval adapter is built only when
				// at least one remains.
				if (listBean != null && listBean.getType() == 1) {
					listBeans.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(listBeans)) {
				mApproveBeans = listBeans;
				initOtherApproveData(listBeans);
				mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
				mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
				rv_approve_info.setAdapter(mJobTicketApproveAdapter);
				mJobTicketApproveAdapter.setApproveAdapterListener(this);
			}
		}
	}

	/**
	 * 展示安全措施
	 */
	private void showModifyAqcs(FireParamBean data1) {
		String secuMeasStr = data1.getSecuMeasStr();
		if (TextUtils.isEmpty(secuMeasStr)) return;
		Type listType = new TypeToken<List<JobTicketBean.User>>() {
		}.getType();
		// Entries that parse to null are skipped, and the view is refreshed only when the list
		// ends up non-empty.
		List<JobTicketBean.User> datas = GsonUtil.getGson().fromJson(secuMeasStr, listType);
		if (CollectionUtil.notEmpty(datas)) {
			for (int i = 0; i < datas.size(); i++) {
				JobTicketBean.User user = datas.get(i);
				if (user == null) continue;
				SearchUserBarbarismRecord.ListBean data = new SearchUserBarbarismRecord.ListBean();
				data.setUserId(user.getId());
				data.setUserName(user.getName());
				mAqcsPeopleList.add(data);
			}
			if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
				addAqcsPeopleData();
			}
		}
	}
}
