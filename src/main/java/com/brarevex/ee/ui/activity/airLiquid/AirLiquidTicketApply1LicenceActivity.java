/*
 * Collects, validates and submits a work-permit application form, either blank for a new ticket or
 * prefilled from a saved ticket loaded by id. Pickers for people, constant items, linked tickets,
 * files and photos run as child screens, and onActivityResult routes each result by request code
 * into the matching field list and its display layout. Save and commit both go through checkInfo:
 * commit enforces every required field, while save lets anything be blank; the result is written
 * into the shared bean field and sent through AirLiquidTicketApplyPresenter. bindMvp must run
 * before init, because init calls subEnterprisesAllPresenter to load the company tree that the
 * multi-person picker receives.
 */
package com.brarevex.ee.ui.activity.airLiquid;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.AirLiquidTicketApplyView;
import com.brarevex.ee.iview.SubEnterprisesAllView;
import com.brarevex.ee.modle.bean.AirLiquidApplyJobPersonBean;
import com.brarevex.ee.modle.bean.AirLiquidEnterApplyBean;
import com.brarevex.ee.modle.bean.AirLiquidSelectTicketAdapterBean;
import com.brarevex.ee.modle.bean.AirLiquidSelectTicketBean;
import com.brarevex.ee.modle.bean.AirLiquidTicketBaseInfoBean;
import com.brarevex.ee.modle.bean.ApplyJobHazardIdentificationBean;
import com.brarevex.ee.modle.bean.ApplyOrderAttachmentsBean;
import com.brarevex.ee.modle.bean.ApplyRequiredPpeBean;
import com.brarevex.ee.modle.bean.ApplySafetyPrecautionsBean;
import com.brarevex.ee.modle.bean.ApplyWorkEnvironmentListBean;
import com.brarevex.ee.modle.bean.ApplyWorkHazardRecognitionListBean;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.presenter.AirLiquidTicketApplyPresenter;
import com.brarevex.ee.presenter.SubEnterprisesAllPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.adapter.AirLiquidJobTicketSelectAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.FileChooseUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Form screen for one ticket; it acts as view for both presenters and handles every click on views
 * injected with needClick.
 */
public class AirLiquidTicketApply1LicenceActivity extends BaseActivity implements View.OnClickListener, SubEnterprisesAllView, AirLiquidTicketApplyView {
	@ViewInject(id = R.id.ll_root, needClick = true)
	private LinearLayout ll_root;
	@ViewInject(id = R.id.scroll_view)
	private NestedScrollView scroll_view;
	@ViewInject(id = R.id.ll_base_container)
	private LinearLayout ll_base;
	@ViewInject(id = R.id.ll_harm_container)
	private LinearLayout ll_harm_container;
	@ViewInject(id = R.id.ll_measure_container)
	private LinearLayout ll_measure_container;
	@ViewInject(id = R.id.ll_protection_container)
	private LinearLayout ll_protection_container;
	@ViewInject(id = R.id.ll_operation_annex)
	private LinearLayout ll_operation_annex;//【作业附件】上传文件区域
	@ViewInject(id = R.id.ll_jha)
	private LinearLayout ll_jha;//【JHA（岗位危害分析）】上传文件区域
	@ViewInject(id = R.id.ll_locking_listing)
	private LinearLayout ll_locking_listing;//【上锁挂牌单】上传图片区域
	@ViewInject(id = R.id.ll_other_work)
	private LinearLayout ll_other_work;//【作业关联】选择区域
	@ViewInject(id = R.id.tv_base, needClick = true)
	private TextView tv_base;
	@ViewInject(id = R.id.tv_harm, needClick = true)
	private TextView tv_harm;
	@ViewInject(id = R.id.tv_measure, needClick = true)
	private TextView tv_measure;
	@ViewInject(id = R.id.tv_protection, needClick = true)
	private TextView tv_protection;
	@ViewInject(id = R.id.tv_person_in_change, needClick = true)
	private TextView tv_person_in_change;//作业负责人
	@ViewInject(id = R.id.tv_work_type, needClick = true)
	private TextView tv_work_type; //作业分类
	@ViewInject(id = R.id.tv_apply_time, needClick = true)
	private TextView tv_apply_time; //申请时间
	@ViewInject(id = R.id.tv_select_work_person, needClick = true)
	private TextView tv_select_work_person; //选择作业人员
	@ViewInject(id = R.id.tv_guardian_add, needClick = true)
	private TextView tv_guardian_add; //添加监护人
	@ViewInject(id = R.id.tv_qian_fa_ren, needClick = true)
	private TextView tv_qian_fa_ren; //添加签发人
	@ViewInject(id = R.id.et_work_place)
	private EditText et_work_place;//工作地点
	@ViewInject(id = R.id.et_work_content)
	private EditText et_work_content;//工作内容
	@ViewInject(id = R.id.et_work_num)
	private EditText et_work_num;
	@ViewInject(id = R.id.tv_enterprise_person)
	private TextView tv_enterprise_person;//作业人员（选择已有企业人员）
	@ViewInject(id = R.id.tv_guardian)
	private TextView tv_guardian;//监护人
	@ViewInject(id = R.id.et_cbs_person)
	private EditText et_cbs_person;//作业人员（承包商人员）
	@ViewInject(id = R.id.et_cbs_name)
	private EditText et_cbs_name;//承包单位名称
	@ViewInject(id = R.id.rb_operation_annex_yes)
	private RadioButton rb_operation_annex_yes;//【作业附件】上传文件
	@ViewInject(id = R.id.rb_operation_annex_no)
	private RadioButton rb_operation_annex_no;//【作业附件】不上传文件
	@ViewInject(id = R.id.rg_operation_annex)
	private RadioGroup rg_operation_annex;//是否上传【作业附件】文件
	@ViewInject(id = R.id.et_operation_annex)
	private EditText et_operation_annex;// 填写【作业附件】
	@ViewInject(id = R.id.ll_show_operation_annex)
	private LinearLayout ll_show_operation_annex;//【作业附件】文件显示控件
	@ViewInject(id = R.id.ll_add_operation_annex, needClick = true)
	private LinearLayout ll_add_operation_annex;//【作业附件】上传文件按钮
	@ViewInject(id = R.id.tv_select_harm, needClick = true)
	private TextView tv_select_harm;//工作危害辨识
	@ViewInject(id = R.id.ll_select_harm)
	private LinearLayout ll_select_harm;//选择的工作危害显示控件
	@ViewInject(id = R.id.tv_select_environment, needClick = true)
	private TextView tv_select_environment;//工作环境判断
	@ViewInject(id = R.id.ll_select_environment)
	private LinearLayout ll_select_environment;//选择的工作环境显示控件
	@ViewInject(id = R.id.tv_select_protection, needClick = true)
	private TextView tv_select_protection;//必须的个人防护装备
	@ViewInject(id = R.id.ll_select_protection)
	private LinearLayout ll_select_protection;//选择的个人防护装备显示控件
	@ViewInject(id = R.id.tv_select_measure, needClick = true)
	private TextView tv_select_measure;//选择安全预防措施
	@ViewInject(id = R.id.ll_select_measure)
	private LinearLayout ll_select_measure;//选择的安全预防措施显示控件
	@ViewInject(id = R.id.rb_other_work_yes)
	private RadioButton rb_other_work_yes;//【作业关联】关联作业
	@ViewInject(id = R.id.rb_other_work_no)
	private RadioButton rb_other_work_no;//【作业关联】不关联作业
	@ViewInject(id = R.id.rg_other_work)
	private RadioGroup rg_other_work;//是否有【作业关联】
	@ViewInject(id = R.id.rv_other_work)
	private RecyclerView rv_other_work;
	@ViewInject(id = R.id.rb_jha_yes)
	private RadioButton rb_jha_yes;//【JHA】上传文件
	@ViewInject(id = R.id.rb_jha_no)
	private RadioButton rb_jha_no;//【JHA】不上传文件
	@ViewInject(id = R.id.rg_jha)
	private RadioGroup rg_jha;//是否上传【JHA】
	@ViewInject(id = R.id.et_other_harm)
	private EditText et_other_harm;// 填写【其他】
	@ViewInject(id = R.id.ll_show_jha_annex)
	private LinearLayout ll_show_jha_annex;//【JHA】文件显示控件
	@ViewInject(id = R.id.ll_add_jha_annex, needClick = true)
	private LinearLayout ll_add_jha_annex;//【JHA】上传文件按钮
	@ViewInject(id = R.id.et_other_measure)
	private EditText et_other_measure;// 填写【其他措施】
	@ViewInject(id = R.id.et_relevant_measure)
	private EditText et_relevant_measure;// 填写【相关措施】
	@ViewInject(id = R.id.et_other_protection)
	private EditText et_other_protection;// 填写【其他个人防护装备】
	@ViewInject(id = R.id.ll_review)
	private LinearLayout ll_review;//审核layout
	@ViewInject(id = R.id.tv_pass, needClick = true)
	private TextView tv_pass;//通过按钮
	@ViewInject(id = R.id.tv_not_pass, needClick = true)
	private TextView tv_not_pass;//不通过按钮
	@ViewInject(id = R.id.ll_save_commit)
	private LinearLayout ll_save_commit;
	@ViewInject(id = R.id.tv_commit, needClick = true)
	private TextView tv_commit;//提交按钮
	@ViewInject(id = R.id.tv_save, needClick = true)
	private TextView tv_save;//保存按钮
	@ViewInject(id = R.id.rb_locking_listing_yes)
	private RadioButton rb_locking_listing_yes;//【上锁挂牌单】上传文件
	@ViewInject(id = R.id.rb_locking_listing_no)
	private RadioButton rb_locking_listing_no;//【上锁挂牌单】不上传文件
	@ViewInject(id = R.id.rg_locking_listing)
	private RadioGroup rg_locking_listing;//是否上传【上锁挂牌单】
	@ViewInject(id = R.id.iv_img_video)
	private ImgVideoLayout img_video;//选择【上锁挂牌单】照片
	/**
	 * Expanded state of the four collapsible sections; all start open, and each hideOrOpen method
	 * flips its own flag after updating the view.
	 */
	private boolean mBaseIsOpen = true;
	private boolean mHarmIsOpen = true;
	private boolean mMeasureIsOpen = true;
	private boolean mProtectionIsOpen = true;

	private FragmentActivity mActivity;

	/**
	 * Mode taken from the entry bean: 1 builds a new ticket, 3 edits during approval (save hidden,
	 * submitApprovalModify used), any other value loads an existing ticket for normal editing.
	 */
	private int activityType;

	private SubEnterprisesAllPresenter subEnterprisesAllPresenter;

	private LoadingDialog loadingDialog;

	/**
	 * Wheel index of the chosen work type; kept equal to work_type - 1 whenever a type is set, so
	 * the wheel reopens on the current choice.
	 */
	private int typePosition;

	/**
	 * Row of list_jobTicket whose select button launched the 1007 picker; setRelationOtherWorkData
	 * writes the result back into this row.
	 */
	private int selectJobTicketPosition;


	private AirLiquidJobTicketSelectAdapter selectJobTicketAdapter;

	/**
	 * One row per linkable ticket category, in type order 2 through 10, so a row's index is always
	 * its type minus 2.
	 */
	private List<AirLiquidSelectTicketAdapterBean> list_jobTicket = new ArrayList<>();
	/**
	 * Working list used while merging picker results; after a merge it is the same list object
	 * stored in the selected row.
	 */
	private ArrayList<AirLiquidSelectTicketBean> mRelationOtherList = new ArrayList<>();

	private int photoIndex = 0;//img_video的点击事件中使用
	private boolean mIsTakePhoto;//是否拍照,false代表相册
	private LoginRecord.object mUserInfo;
	private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList = new ArrayList<>();//通过企业id查询到的企业树结构
	private ArrayList<SubEnterpriseRecord.People> peopleList = new ArrayList<>();//已选择的作业人员
	private ArrayList<SubEnterpriseRecord.People> guardianPeopleList = new ArrayList<>();//监护人的list
	/**
	 * Saved ticket id from the entry bean; 0 means no existing ticket, and checkInfo only copies
	 * it into the bean when it is non-zero.
	 */
	private int id;

	private AirLiquidTicketApplyPresenter presenter;


	private int work_type;//作业分类，为选中位置+1，0表示未选择
	private String jobResponsibleId;//作业负责人ID
	private String qianfaUserId;//签发人ID

	private int mOperationType;//操作类型 1：保存 2：提交
	private int constantType;//选择不变项的操作类型 1：工作环境判断 2:工作危害辨识 3：安全预防措施 4:个人防护装备
	private List<String> list_operation_annex = new ArrayList<>();//作业附件的文件list
	private List<String> list_jha_annex = new ArrayList<>();//JHA的文件list

	private int hasOperationAnnex;//是否上传【作业附件】0：不上传 1：上传
	private int hasJhaAnnex;//是否上传【JHA】0：不上传 1：上传
	private int hasOtherWork;//是否有【关联作业】0：无 1：有
	private int hasLockingListing;//是否上传【上锁挂牌单】0：不上传 1：上传
	private int annexType;//1：作业附件 2：JHA

	private List<String> list_workEnvironment = new ArrayList<>();//工作环境判断list
	private List<String> list_workHazard = new ArrayList<>();//工作危害辨识list
	private List<String> list_safetyItem = new ArrayList<>();//安全预防措施的项list
	private List<String> list_requiredPpe = new ArrayList<>();//个人防护装备list

	/**
	 * Request body for save/commit; replaced by the loaded detail in onGetDetailSuccess, so fields
	 * checkInfo does not set keep their loaded values.
	 */
	private AirLiquidTicketBaseInfoBean bean = new AirLiquidTicketBaseInfoBean();

	/**
	 * Entry point; the bean travels as a parcelable extra under "entryBean", which init reads
	 * back.
	 */
	public static void start(Context context, AirLiquidEnterApplyBean bean) {
		Intent intent = new Intent(context, AirLiquidTicketApply1LicenceActivity.class);
		intent.putExtra("entryBean", bean);
		context.startActivity(intent);
	}

	/**
	 * Fills the nine linkable categories and binds them to the RecyclerView. The codes run 2 to 10
	 * in list order; showView relies on that to map a saved type to its row.
	 */
	private void initOtherJobTicketData() {
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket7, "临时用电", 2));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket1, "动火作业", 3));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket2, "受限空间", 4));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket4, "吊装作业", 5));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket3, "高处作业", 6));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket6, "动土作业", 7));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket_sx, "射线作业", 8));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket8, "盲板抽堵", 9));
		list_jobTicket.add(new AirLiquidSelectTicketAdapterBean(R.drawable.job_ticket5, "断路作业", 10));

		RecyclerViewHelper.recycleviewAndScrollView(rv_other_work);
		selectJobTicketAdapter = new AirLiquidJobTicketSelectAdapter();
		rv_other_work.setAdapter(selectJobTicketAdapter);
		selectJobTicketAdapter.setNewData(list_jobTicket);

		// Row buttons are handled as child clicks, not item clicks, so the select and create
		// buttons can act differently.
		selectJobTicketAdapter.setOnItemChildClickListener((adapter, view, position) -> onJobTicketItemChildClick(adapter, view, position));
	}

	/**
	 * Select opens the ticket picker for that row's type; create toggles the row's create flag and
	 * clears any earlier selection, so a row is never both selected and created.
	 */
	private void onJobTicketItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		//点击控件判断按钮
		switch (view.getId()) {
			case R.id.tv_select:
				// Saved before launching so the asynchronous result knows which row to update.
				selectJobTicketPosition = position;
				relationOtherWork(1007, selectJobTicketAdapter.getItem(position).type);
				break;
			case R.id.tv_create:
				list_jobTicket.get(position).isSelect = 0;
				list_jobTicket.get(position).selectJobTicket = null;
				if (list_jobTicket.get(position).isCreate == 0) {
					list_jobTicket.get(position).isCreate = 1;
				} else {
					list_jobTicket.get(position).isCreate = 0;
				}
				// The whole list is re-set so the adapter redraws the changed flags.
				selectJobTicketAdapter.setNewData(list_jobTicket);
				break;
		}
	}

	/**
	 * Turns the rows into the linked-ticket payload. Selected rows add one entry per chosen ticket
	 * with method "1"; created rows add one entry with method "2", reusing the first stored ticket
	 * when present or else only the type and row name. Example: type 3 selected with two tickets
	 * plus type 6 created empty gives three entries, the last with null ids and the row's name.
	 */
	public ArrayList<AirLiquidSelectTicketBean> getOtherJobList() {
		ArrayList<AirLiquidSelectTicketBean> list = new ArrayList<>();
		for (int i = 0; i < list_jobTicket.size(); i++) {
			AirLiquidSelectTicketAdapterBean bean = list_jobTicket.get(i);
			if (bean.isSelect == 1) {
				for (int j = 0; j < bean.selectJobTicket.size(); j++) {
					AirLiquidSelectTicketBean child = bean.selectJobTicket.get(j);
					list.add(new AirLiquidSelectTicketBean(bean.type, "1", child.applyId, child.applyNumber, child.jobDescription, child.typeName));
				}
			} else if (bean.isCreate == 1) {
				if (CollectionUtil.notEmpty(bean.selectJobTicket)) {
					AirLiquidSelectTicketBean child = bean.selectJobTicket.get(0);
					list.add(new AirLiquidSelectTicketBean(bean.type, "2", child.applyId, child.applyNumber, child.jobDescription, child.typeName));
				} else {
					list.add(new AirLiquidSelectTicketBean(bean.type, "2", null, null, null, bean.name));
				}
			}
		}
		new Gson().toJson(list);
		return list;
	}

	@Override
	public void init() {
		AirLiquidEnterApplyBean entryBean = getIntent().getParcelableExtra("entryBean");
		if (entryBean != null) {
			id = entryBean.getId();
			activityType = entryBean.getActivityType();
		}
		loadingDialog = new LoadingDialog(this, -1, null);
		mUserInfo = LoginUtil.getUserInfo();

		// The result arrives in onGetSubEnterprisesAllSuccess and is only needed when the
		// multi-person picker opens.
		subEnterprisesAllPresenter.getSubEnterprisesAll(mUserInfo.enterpriseId);

		if (activityType == 1) {
			tv_apply_time.setText(TimeUtils.getStrTime(System.currentTimeMillis() + "", "yyyy-MM-dd HH:mm"));
			tv_person_in_change.setText(mUserInfo.userName);
			jobResponsibleId = mUserInfo.id + "";
		} else {
			// Approval edits can only be committed, so the save button is hidden in mode 3.
			tv_save.setVisibility(activityType == 3 ? View.GONE : View.VISIBLE);
			//非新建时加载已有详情
			getData();
		}
	}

	/**
	 * Dialog stays up until onGetDetailSuccess or onGetDetailError dismisses it.
	 */
	private void getData() {
		loadingDialog.show();
		Map<String, Object> map = new HashMap<>();
		map.put("applyPlanId", id);
		DebugUtil.gsonString(map);
		presenter.getData(map);
	}

	@Override
	public void initView() {
		setTitleStr("申请作业票");
		mActivity = this;
		initOtherJobTicketData();
		initRadioGroup();
		// Tapping an image slot opens chooseMedia with that slot's index; tapping a filled slot
		// opens the gallery viewer.
		img_video.setLocalPick(this, "图片", postion -> chooseMedia(postion), path -> openGallery(path));
	}

	/**
	 * Each yes/no group sets its 0/1 flag and shows or hides the matching area; checkInfo and the
	 * bean read these flags, so setting a radio button from code also updates the flag through
	 * this listener.
	 */
	private void initRadioGroup() {
		rg_operation_annex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_operation_annex_no == checkedId) {
					hasOperationAnnex = 0;
					ll_operation_annex.setVisibility(View.GONE);
				} else if (R.id.rb_operation_annex_yes == checkedId) {
					hasOperationAnnex = 1;
					ll_operation_annex.setVisibility(View.VISIBLE);
				}
				DebugUtil.log("hasOperationAnnex=" + hasOperationAnnex);
			}
		});

		rg_other_work.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_other_work_no == checkedId) {
					hasOtherWork = 0;
					ll_other_work.setVisibility(View.GONE);
				} else if (R.id.rb_other_work_yes == checkedId) {
					hasOtherWork = 1;
					ll_other_work.setVisibility(View.VISIBLE);
				}
				DebugUtil.log("hasOtherWork=" + hasOtherWork);
			}
		});

		rg_jha.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_jha_no == checkedId) {
					hasJhaAnnex = 0;
					ll_jha.setVisibility(View.GONE);
				} else if (R.id.rb_jha_yes == checkedId) {
					hasJhaAnnex = 1;
					ll_jha.setVisibility(View.VISIBLE);
				}
				DebugUtil.log("hasJhaAnnex=" + hasJhaAnnex);
			}
		});

		rg_locking_listing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (R.id.rb_locking_listing_no == checkedId) {
					hasLockingListing = 0;
					ll_locking_listing.setVisibility(View.GONE);
				} else if (R.id.rb_locking_listing_yes == checkedId) {
					hasLockingListing = 1;
					ll_locking_listing.setVisibility(View.VISIBLE);
				}
				DebugUtil.log("hasLockingListing=" + hasLockingListing);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Checked for every request code; the first picked path fills the slot recorded in
		// photoIndex, unless there is no network and the layout is not in offline mode.
		List<String> select2 = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
		if (select2 != null && select2.size() > 0) {
			String path = select2.get(0);
			if (!JudgeNetUtil.hasNet(this) && !img_video.isOffLineModel()) {
				DebugUtil.toast("请检查网络~");
			} else {
				img_video.setLocalImgByIndex(photoIndex, path, mIsTakePhoto, false);
			}
		}

		// A picked document is first copied into the app's private storage and then uploaded from
		// that copy; either failure only shows a toast.
		if (requestCode == 1111 && resultCode == RESULT_OK) {
			Uri uri = data.getData();
			if (uri == null) {
				DebugUtil.toast("获取文件失败");
				return;
			}
			// 复制 URI 指向的文件到应用私有目录
			File destFile = FileChooseUtil.copyUriToPrivateDir(this, uri, null);
			if (destFile == null) {
				DebugUtil.toast("文件读取失败");
				return;
			}
			uploadFile(destFile.getAbsolutePath());

		}

		// Results from chooser screens carry their payload in the intent, so nothing below can run
		// without it.
		if (data == null) {
			return;
		}
		// 101 is the result code the chooser screens use; the request code then decides which
		// field receives the data.
		if (resultCode == 101) {
			if (requestCode == 1001) {//负责人
				SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
				tv_person_in_change.setText(bean.userName);
				jobResponsibleId = bean.id + "";
			} else if (requestCode == 1002) {//监护人
				setGuardianData(data);
			} else if (requestCode == 1003) {//作业人员
				setMultiplePeopleData(data);
			} else if (requestCode == 1015) {//签发人
				SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
				qianfaUserId = "" + bean.userId;
				tv_qian_fa_ren.setText(bean.userName);
			} else if (requestCode == 1007) {//作业关联
				setRelationOtherWorkData(data);
			} else if (requestCode == 1101) {//选择的不变项
				setConstantData(data);
			}
		}
	}

	/**
	 * constantType was set by selectConstant before launch and says which of the four lists
	 * receives the picked contents. An empty or missing result keeps the earlier selection;
	 * otherwise the list is replaced, not merged.
	 */
	private void setConstantData(Intent data) {
		List<SelectByTypeAndIdRecord.ObjectBean> selectedList = data.getParcelableArrayListExtra("result");
		if (CollectionUtil.notEmpty(selectedList)) {
			if (constantType == 1) {
				list_workEnvironment.clear();
				for (int i = 0; i < selectedList.size(); i++) {
					list_workEnvironment.add(selectedList.get(i).content);
				}
				showSelectConstantView(ll_select_environment, list_workEnvironment);
			} else if (constantType == 2) {
				list_workHazard.clear();
				for (int i = 0; i < selectedList.size(); i++) {
					list_workHazard.add(selectedList.get(i).content);
				}
				showSelectConstantView(ll_select_harm, list_workHazard);
			} else if (constantType == 3) {
				list_safetyItem.clear();
				for (int i = 0; i < selectedList.size(); i++) {
					list_safetyItem.add(selectedList.get(i).content);
				}
				showSelectConstantView(ll_select_measure, list_safetyItem);
			} else if (constantType == 4) {
				list_requiredPpe.clear();
				for (int i = 0; i < selectedList.size(); i++) {
					list_requiredPpe.add(selectedList.get(i).content);
				}
				showSelectConstantView(ll_select_protection, list_requiredPpe);
			}
		}
	}

	/**
	 * 相册查看图片
	 */
	private void openGallery(String url) {
		GalleryUtil.toGallery(AirLiquidTicketApply1LicenceActivity.this, url, img_video);
	}

	/**
	 * 选择图片
	 */
	private void chooseMedia(int index) {
		photoIndex = index;
		PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(AirLiquidTicketApply1LicenceActivity.this, new PhotoSelBottomDialog.SelectListener() {
			@Override
			public void camera() {
				mIsTakePhoto = true;
				me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
				builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
				builder.withMaxVideoSelectable(0);
				builder.build().show();
			}

			@Override
			public void photo() {
				mIsTakePhoto = false;
				PhotoSelUtil.singlePhoto(mActivity, false);
			}
		});
		dialog.show();
	}

	private void selectQianFaRen(int requestCode) {
		Intent intent = new Intent(this, ChooseQianFaPeopleActivity.class);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	/**
	 * Passes the current guardians under "people"; setGuardianData replaces the list with whatever
	 * comes back.
	 */
	private void selectGuardian(int requestCode) {
		Intent intent = new Intent(this, ChooseGuardianActivity.class);
		intent.putParcelableArrayListExtra("people", guardianPeopleList);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	/**
	 * Replaces the guardian list and shows the names joined by a full-width comma.
	 */
	private void setGuardianData(Intent data) {
		ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
		guardianPeopleList.clear();
		guardianPeopleList.addAll(people);
		StringBuffer sb = new StringBuffer();
		for (SubEnterpriseRecord.People p : guardianPeopleList) {
			sb.append(p.peopleName);
			sb.append("，");
		}
		if (sb.length() > 0) {
			// Removes the trailing separator: "A，B，" becomes "A，B".
			sb.delete(sb.length() - 1, sb.length());
			tv_guardian.setText(sb.toString());
		} else {
			tv_guardian.setText("");
		}
	}

	/**
	 * Same handling as setGuardianData, but for worker people and the enterprise person field.
	 */
	private void setMultiplePeopleData(Intent data) {
		ArrayList<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
		peopleList.clear();
		peopleList.addAll(people);
		StringBuffer sb = new StringBuffer();
		for (SubEnterpriseRecord.People p : peopleList) {
			sb.append(p.peopleName);
			sb.append("，");
		}
		if (sb.length() > 0) {
			sb.delete(sb.length() - 1, sb.length());
			tv_enterprise_person.setText(sb.toString());
		} else {
			tv_enterprise_person.setText("");
		}
	}

	/**
	 * The company tree is passed as loaded so far; if the async load has not returned yet, the
	 * list sent is the empty initial one.
	 */
	private void selectCobyFor(int requestCode) {
		Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
		intent.putParcelableArrayListExtra("companyList", mCompanyList);
		intent.putParcelableArrayListExtra("people", peopleList);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	/**
	 * Single-person picker in mode 2; its reply under "bean" sets the responsible person in
	 * onActivityResult.
	 */
	private void getSubCompany(int requestCode) {
		Intent intent = new Intent(this, PeopleChoseSingleActivity.class);
		intent.putExtra("type", 2);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	@Override
	protected void bindMvp() {
		subEnterprisesAllPresenter = new SubEnterprisesAllPresenter(this);
		presenter = new AirLiquidTicketApplyPresenter(this);
	}


	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_air_liquid_ticket_apply1_licence;
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.tv_qian_fa_ren:
				selectQianFaRen(1015);
				break;
			case R.id.tv_base:
				hideOrOpenBase();
				break;
			case R.id.tv_person_in_change:
				getSubCompany(1001);
				break;
			case R.id.tv_work_type:
				selectWorkType();
				break;
			case R.id.tv_apply_time:
				//申请时间
				new TimePickerSelectUtil(this, 5, new TimePickerSelectUtil.TimePickClick() {
					@Override
					public void timeClick(String time) {
						tv_apply_time.setText(time);
					}
				});
				break;
			case R.id.tv_select_work_person:
				selectCobyFor(1003);
				break;
			case R.id.tv_guardian_add:
				selectGuardian(1002);
				break;
			case R.id.ll_add_operation_annex:
				//上传【作业附件】
				annexType = 1;
				openPdf();
				break;
			case R.id.tv_select_environment:
				//选择工作环境判断
				selectConstant(1101, 1);
				break;
			case R.id.tv_select_harm:
				//选择工作危害辨识
				selectConstant(1101, 2);
				break;
			case R.id.tv_select_protection:
				//选择必要的个人防护装备
				selectConstant(1101, 4);
				break;
			case R.id.tv_select_measure:
				//选择安全预防措施
				selectConstant(1101, 3);
				break;
			case R.id.ll_add_jha_annex:
				//上传【JHA】附件
				annexType = 2;
				openPdf();
				break;
			case R.id.tv_harm:
				hideOrOpenHarm();
				break;
			case R.id.tv_measure:
				hideOrOpenMeasure();
				break;
			case R.id.tv_protection:
				hideOrOpenProtection();
				break;
			case R.id.tv_commit:
				//提交
				mOperationType = 2;
				checkInfo();
				break;
			case R.id.tv_save:
				//保存
				mOperationType = 1;
				checkInfo();
				break;
		}
	}

	/**
	 * Records the category before launch so setConstantData knows which list the shared request
	 * code 1101 belongs to.
	 */
	private void selectConstant(int requestCode, int type) {
		constantType = type;
		Intent intent = new Intent(this, AirLiquidTicketConstantActivity.class);
		intent.putExtra("types", type);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	/**
	 * Opens the system document picker for any openable file type, with a starting folder hint;
	 * the result returns under 1111.
	 */
	private void openPdf() {
		String initialUri = "content://com.android.externalstorage.documents/document/primary:"
				+ "%2fDownload%2fWeiXin%2f";
		Uri pickerInitialUri = Uri.parse(initialUri);

		Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("*/*");
		intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, pickerInitialUri);
		startActivityForResult(intent, 1111);
	}

	/**
	 * Opens the ticket picker filtered to one category type, marked with isLicence 1; the reply
	 * returns under 1007.
	 */
	private void relationOtherWork(int requestCode, int types) {
		Intent intent = new Intent(this, AirLiquidTicketRelationActivity.class);
		intent.putExtra("types", types);
		intent.putExtra("isLicence", 1);
		startActivityForResult(intent, requestCode);
		IntentUtil.startAnim(this);
	}

	/**
	 * work_type stores position + 1 so that 0 can mean "not chosen": picking wheel position 2
	 * gives work_type 3, and showView reverses this with work_type - 1.
	 */
	private void selectWorkType() {
		WheelViewBottomDialog d = new WheelViewBottomDialog(this, WorkUtil.AirLiquidTicketLicenceWorkType, typePosition, new WheelViewBottomDialog.ItemSelectedListener() {
			@Override
			public void selected(int position, String item) {
				typePosition = position;
				work_type = typePosition + 1;
				tv_work_type.setText(item);
			}
		});
		d.show();
	}

	/**
	 * Validates the form, builds the bean, and asks for confirmation before sending. Checks run in
	 * screen order and the first failure shows a toast and stops. Blank fields only block a
	 * commit; a save goes straight through to building the bean. Confirming shows the loading
	 * dialog, which onAddSuccess or onAddError dismisses.
	 */
	private void checkInfo() {
		if (mUserInfo == null) {
			DebugUtil.toast("获取用户信息异常");
			return;
		}
		// Despite its name, true means commit: only then do the required-field checks below apply.
		boolean isSave = mOperationType == 2;//是否是提交，true代表提交需要验证所有值，false是保存可以不做验证
		//作业负责人
		String jobResponsible = tv_person_in_change.getText().toString();
		if (TextUtils.isEmpty(jobResponsible) && isSave) {
			DebugUtil.toast("请选择作业负责人");
			return;
		}

		//工作地点/设备
		String workLocation = et_work_place.getText().toString();
		if (TextUtils.isEmpty(workLocation) && isSave) {
			DebugUtil.toast("请输入工作地点/设备");
			return;
		}

		//作业分类
		if (work_type == 0 && isSave) {
			DebugUtil.toast("请选择作业分类");
			return;
		}

		//工作描述
		String jobDescription = et_work_content.getText().toString();
		if (TextUtils.isEmpty(jobDescription) && isSave) {
			DebugUtil.toast("请输入工作描述");
			return;
		}

		//作业人员 选择企业人员和承包商人员选一个
		String cbs_person = et_cbs_person.getText().toString();
		// Either selected enterprise people or typed contractor names meet the worker requirement.
		if (TextUtils.isEmpty(tv_enterprise_person.getText().toString()) && TextUtils.isEmpty(cbs_person) && isSave) {
			DebugUtil.toast("请选择或输入作业人员");
			return;
		}


		List<AirLiquidApplyJobPersonBean> list_workerList = getWorkerList(cbs_person);

		//承包商单位名称
		String cbs_name = et_cbs_name.getText().toString();

		//是否上传作业附件
		ApplyOrderAttachmentsBean attachmentsBean = new ApplyOrderAttachmentsBean();
		// Description and file list are attached only when the user chose to upload; the file list
		// is sent as a JSON array string.
		if (hasOperationAnnex == 1) {
			attachmentsBean.setDesc(et_operation_annex.getText().toString());

			if (CollectionUtil.isEmpty(list_operation_annex) && isSave) {
				DebugUtil.toast("请上传附件");
				return;
			}
			attachmentsBean.setFilePath(new Gson().toJson(list_operation_annex));
		}

		//监护人
		if (TextUtils.isEmpty(tv_guardian.getText().toString()) && isSave) {
			DebugUtil.toast("请选择监督人");
			return;
		}

		//签发人
		String qianFaRen = tv_qian_fa_ren.getText().toString();
		if (TextUtils.isEmpty(qianFaRen) && isSave) {
			DebugUtil.toast("请选择签发人");
			return;
		}

		//作业关联
		ApplyJobHazardIdentificationBean jhaBean = new ApplyJobHazardIdentificationBean();
		// The linked-ticket flag is always sent; the list is attached only when the flag is 1.
		jhaBean.hasSpecialJob = hasOtherWork;
		if (hasOtherWork == 1) {
			ArrayList<AirLiquidSelectTicketBean> other_list = getOtherJobList();
			if (CollectionUtil.isEmpty(other_list) && isSave) {
				DebugUtil.toast("请选择或者创建作业票");
				return;
			}
			jhaBean.applySpecialJobList = other_list;
		}


		//工作环境判断
		if (CollectionUtil.isEmpty(list_workEnvironment) && isSave) {
			DebugUtil.toast("请选择工作环境判断");
			return;
		}

		//工作危害辨识
		if (CollectionUtil.isEmpty(list_workHazard) && isSave) {
			DebugUtil.toast("请选择工作危害辨识");
			return;
		}
		// These lists and the other-harm text are filled even on save, when they may be empty.
		jhaBean.applyWorkEnvironmentList = getWorkEnvironmentList();
		jhaBean.applyWorkHazardRecognitionList = getWorkHazardList();
		jhaBean.otherDesc = et_other_harm.getText().toString();

		//是否上传JHA
		jhaBean.isNeedJHA = hasJhaAnnex;
		if (hasJhaAnnex == 1) {

			if (CollectionUtil.isEmpty(list_jha_annex) && isSave) {
				DebugUtil.toast("请上传附件");
				return;
			}
			jhaBean.filePath = new Gson().toJson(list_jha_annex);
		}

		ApplySafetyPrecautionsBean safetyPrecautionsBean = new ApplySafetyPrecautionsBean();
		if (CollectionUtil.isEmpty(list_safetyItem) && isSave) {
			DebugUtil.toast("请选择安全预防措施");
			return;
		} else {
			safetyPrecautionsBean.items = getSafeMeasure();
			safetyPrecautionsBean.otherDesc = et_other_measure.getText().toString();
			safetyPrecautionsBean.desc = et_relevant_measure.getText().toString();
		}

		//是否上传挂牌单
		safetyPrecautionsBean.needLockout = hasLockingListing;
		// Photo paths from the image layout are sent as a JSON array only when lockout is chosen.
		if (hasLockingListing == 1) {
			if (!ImgVideoLayout.hasData(img_video.getLocalUploadList()) && isSave) {
				DebugUtil.toast("请上传挂牌许可证！");
				return;
			}
			safetyPrecautionsBean.lockoutImagePath = new Gson().toJson(img_video.getLocalUploadList());
		}


		ApplyRequiredPpeBean applyRequiredPpeBean = new ApplyRequiredPpeBean();
		if (CollectionUtil.isEmpty(list_requiredPpe) && isSave) {
			DebugUtil.toast("请选择必须的个人防护装备！");
			return;
		} else {
			applyRequiredPpeBean.requiredPpe = getProtection();
			applyRequiredPpeBean.otherDesc = et_other_protection.getText().toString();
		}

		// Written onto the shared bean, so an edited ticket keeps loaded fields this method never
		// sets.
		bean.jobResponsible = jobResponsible;
		bean.jobResponsibleId = jobResponsibleId;
		bean.workLocation = workLocation;
		bean.jobCategory = work_type;
		bean.jobDescription = jobDescription;
		bean.applyJobPersonnelList = list_workerList;
		bean.contractorCompany = cbs_name;
		bean.isAttachmentProvided = hasOperationAnnex;
		if (hasOperationAnnex == 1) {
			bean.applyOrderAttachments = attachmentsBean;
		}
		bean.applyTime = tv_apply_time.getText().toString();
		bean.applyOrderGuardianList = WorkUtil.getYkGuardianList(guardianPeopleList);
		bean.qianfaUserId = qianfaUserId;
		bean.qianfaUserName = qianFaRen;
		bean.applyJobHazardIdentification = jhaBean;
		bean.applySafetyPrecautions = safetyPrecautionsBean;
		bean.applyRequiredPpe = applyRequiredPpeBean;
		bean.types = 1;
		// Applicant fields are only set for new tickets; edits keep the applicant from the loaded
		// detail.
		if (activityType == 1) {
			bean.applyUserId = mUserInfo.id;
			bean.applyUserName = mUserInfo.userName;
		}
		bean.enterId = mUserInfo.enterpriseId;
		bean.operType = mOperationType;
		if (id != 0) {
			bean.id = id;
		}
		DebugUtil.log("data=", new Gson().toJson(bean));
		// Nothing is sent until the user confirms; approval edits (mode 3) go to
		// submitApprovalModify, all other modes to submitData.
		new CommonDialog(this, "提示", "确认提交？",
				"确认", "取消", new CommonDialog.OnCommitClickListener() {
			@Override
			public void onCommitClick() {
				loadingDialog.show();
				//提交作业票
				if (activityType != 3) {
					presenter.submitData(bean);
				} else {//审核修改
					presenter.submitApprovalModify(bean);
				}
			}
		}).show();
	}

	/**
	 * Joins the chosen safety items with ASCII commas, for example ["a","b"] becomes "a,b";
	 * returns null when none are chosen.
	 */
	public String getSafeMeasure() {
		String result = null;
		if (CollectionUtil.notEmpty(list_safetyItem)) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list_safetyItem.size(); i++) {
				sb.append(list_safetyItem.get(i));
				sb.append(",");
			}
			sb.delete(sb.length() - 1, sb.length());
			result = sb.toString();
		}
		return result;
	}

	/**
	 * Each selected enterprise person becomes a worker with their id and kind 1; non-empty
	 * contractor text is added once as kind 2 with id 0, holding the whole typed text.
	 */
	public List<AirLiquidApplyJobPersonBean> getWorkerList(String contractor) {
		List<AirLiquidApplyJobPersonBean> list_worker = new ArrayList<>();
		if (CollectionUtil.notEmpty(peopleList)) {
			for (int i = 0; i < peopleList.size(); i++) {
				String name = peopleList.get(i).peopleName;
				int userId = peopleList.get(i).peopleId;
				list_worker.add(new AirLiquidApplyJobPersonBean(name, userId, 1));
			}
		}

		if (!TextUtils.isEmpty(contractor)) {
			list_worker.add(new AirLiquidApplyJobPersonBean(contractor, 0, 2));
		}
		return list_worker;
	}


	/**
	 * Same joining as getSafeMeasure, for protective equipment; null when nothing is chosen.
	 */
	public String getProtection() {
		String result = null;
		if (CollectionUtil.notEmpty(list_requiredPpe)) {
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < list_requiredPpe.size(); i++) {
				sb.append(list_requiredPpe.get(i));
				sb.append(",");
			}
			sb.delete(sb.length() - 1, sb.length());
			result = sb.toString();
		}
		return result;
	}

	/**
	 * Wraps each chosen environment text in its own bean; empty list when none.
	 */
	public List<ApplyWorkEnvironmentListBean> getWorkEnvironmentList() {
		List<ApplyWorkEnvironmentListBean> result = new ArrayList<>();
		if (CollectionUtil.notEmpty(list_workEnvironment)) {
			for (int i = 0; i < list_workEnvironment.size(); i++) {
				result.add(new ApplyWorkEnvironmentListBean(list_workEnvironment.get(i)));
			}
		}

		return result;
	}

	/**
	 * Wraps each chosen hazard text in its own bean; empty list when none.
	 */
	public List<ApplyWorkHazardRecognitionListBean> getWorkHazardList() {
		List<ApplyWorkHazardRecognitionListBean> result = new ArrayList<>();
		if (CollectionUtil.notEmpty(list_workHazard)) {
			for (int i = 0; i < list_workHazard.size(); i++) {
				result.add(new ApplyWorkHazardRecognitionListBean(list_workHazard.get(i)));
			}
		}

		return result;
	}

	/**
	 * The header is marked selected while its section is collapsed; the flag is flipped last so
	 * the next tap reverses this.
	 */
	private void hideOrOpenBase() {
		ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
		tv_base.setSelected(mBaseIsOpen);
		mBaseIsOpen = !mBaseIsOpen;
	}

	private void hideOrOpenHarm() {
		ll_harm_container.setVisibility(mHarmIsOpen ? View.GONE : View.VISIBLE);
		tv_harm.setSelected(mHarmIsOpen);
		mHarmIsOpen = !mHarmIsOpen;
	}

	private void hideOrOpenMeasure() {
		ll_measure_container.setVisibility(mMeasureIsOpen ? View.GONE : View.VISIBLE);
		tv_measure.setSelected(mMeasureIsOpen);
		mMeasureIsOpen = !mMeasureIsOpen;
	}

	private void hideOrOpenProtection() {
		ll_protection_container.setVisibility(mProtectionIsOpen ? View.GONE : View.VISIBLE);
		tv_protection.setSelected(mProtectionIsOpen);
		mProtectionIsOpen = !mProtectionIsOpen;
	}

	/**
	 * 按作业附件list刷新文件显示控件
	 */
	private void addOperationAnnexView() {
		ll_show_operation_annex.removeAllViews();
		if (CollectionUtil.notEmpty(list_operation_annex)) {
			for (int i = 0; i < list_operation_annex.size(); i++) {
				View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_pdf_layout, null);
				TextView tv_name = view.findViewById(R.id.tv_name);
				int index = i;
				String url = list_operation_annex.get(index);
				tv_name.setText(url);
				view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeOperationAnnex(index, v));
				tv_name.setOnClickListener(v -> openOperationAnnexPdf(url, v));
				ll_show_operation_annex.addView(view);
			}
		}
	}

	/**
	 * Same rebuild as addOperationAnnexView, for the JHA file list and layout.
	 */
	private void addJhaAnnexView() {
		ll_show_jha_annex.removeAllViews();
		if (CollectionUtil.notEmpty(list_jha_annex)) {
			for (int i = 0; i < list_jha_annex.size(); i++) {
				View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_pdf_layout, null);
				TextView tv_name = view.findViewById(R.id.tv_name);
				int index = i;
				String url = list_jha_annex.get(index);
				tv_name.setText(url);
				view.findViewById(R.id.iv_delete).setOnClickListener(v -> removeJhaAnnex(index, v));
				tv_name.setOnClickListener(v -> openJhaAnnexPdf(url, v));
				ll_show_jha_annex.addView(view);
			}
		}
	}

	/**
	 * Removes by position and redraws, so the remaining rows get new indexes.
	 */
	private void removeOperationAnnex(int index, View view) {
		list_operation_annex.remove(index);
		addOperationAnnexView();
	}

	private void removeJhaAnnex(int index, View view) {
		list_jha_annex.remove(index);
		addJhaAnnexView();
	}

	/**
	 * Opens the uploaded file's URL in the shared PDF viewer.
	 */
	private void openOperationAnnexPdf(String url, View view) {
		PdfDisplayBean pdfDisplayBean = new PdfDisplayBean(3, url);
		PdfDisplayActivity.start(AirLiquidTicketApply1LicenceActivity.this, pdfDisplayBean);
	}

	private void openJhaAnnexPdf(String url, View view) {
		PdfDisplayBean pdfDisplayBean = new PdfDisplayBean(3, url);
		PdfDisplayActivity.start(AirLiquidTicketApply1LicenceActivity.this, pdfDisplayBean);
	}


	/**
	 * 显示作业票详情
	 */
	private void showView() {
		//作业负责人
		String jobResponsible = StringUtil.empty(bean.jobResponsible);
		if (!TextUtils.isEmpty(jobResponsible)) {
			tv_person_in_change.setText(jobResponsible);
			jobResponsibleId = bean.jobResponsibleId;
		} else {
			tv_person_in_change.setText(mUserInfo.userName);
			jobResponsibleId = mUserInfo.id + "";
		}
		//工作地点/设备
		String workLocation = StringUtil.empty(bean.workLocation);
		et_work_place.setText(workLocation);

		//作业分类
		work_type = bean.jobCategory;
		// Restores the wheel index, so jobCategory 3 selects wheel position 2.
		if (work_type != 0) {
			typePosition = work_type - 1;
			tv_work_type.setText(WorkUtil.AirLiquidTicketLicenceWorkType.get(typePosition));
		}

		//工作描述
		String jobDescription = StringUtil.empty(bean.jobDescription);
		et_work_content.setText(jobDescription);

		//添加作业人员
		List<AirLiquidApplyJobPersonBean> applyJobPersonnelList = bean.applyJobPersonnelList;
		if (CollectionUtil.notEmpty(applyJobPersonnelList)) {
			peopleList.clear();
			for (int i = 0; i < applyJobPersonnelList.size(); i++) {
				AirLiquidApplyJobPersonBean person = applyJobPersonnelList.get(i);
				peopleList.add(new SubEnterpriseRecord.People(person.getUserId(), person.getPersonnelName(), bean.getEnterId()));
			}
			StringBuffer sb = new StringBuffer();
			for (SubEnterpriseRecord.People p : peopleList) {
				sb.append(p.peopleName);
				sb.append("，");
			}
			if (sb.length() > 0) {
				sb.delete(sb.length() - 1, sb.length());
				tv_enterprise_person.setText(sb.toString());
			} else {
				tv_enterprise_person.setText("");
			}

		}

		//承包商人员
		String contractorUserName = StringUtil.empty(bean.contractorUserName);
		et_cbs_person.setText(contractorUserName);

		//承包商公司
		String contractorCompany = StringUtil.empty(bean.contractorCompany);
		et_cbs_name.setText(contractorCompany);


		//作业附件
		hasOperationAnnex = bean.isAttachmentProvided;
		if (hasOperationAnnex == 1) {
			rb_operation_annex_no.setChecked(false);
			rb_operation_annex_yes.setChecked(true);
			ll_operation_annex.setVisibility(View.VISIBLE);

			//添加附件文件
			ApplyOrderAttachmentsBean applyOrderAttachmentsBean = bean.applyOrderAttachments;
			et_operation_annex.setText(StringUtil.empty(applyOrderAttachmentsBean.getDesc()));
			String filePath = StringUtil.empty(applyOrderAttachmentsBean.getFilePath());
			if (!TextUtils.isEmpty(filePath)) {
				// Replaces the list with the parsed JSON array, so later uploads append to the
				// loaded files.
				list_operation_annex = GsonUtil.getGson().fromJson(filePath, new TypeToken<List<String>>() {
				}.getType());
				addOperationAnnexView();
			}
		} else {
			rb_operation_annex_no.setChecked(true);
			rb_operation_annex_yes.setChecked(false);
		}
		//申请时间
		String applyTime = StringUtil.empty(bean.applyTime);
		tv_apply_time.setText(applyTime);

		//添加监护人
		ArrayList<SubEnterpriseRecord.People> list = WorkUtil.getYkGuardianPeopleList(bean.applyOrderGuardianList);
		// Replaced outright, so the guardian chooser later receives the saved guardians.
		guardianPeopleList = list;
		String string = WorkUtil.getYkGuardianString(list);
		tv_guardian.setText(string);

		//签发人
		String qianfaUserName = StringUtil.empty(bean.qianfaUserName);
		tv_qian_fa_ren.setText(qianfaUserName);
		qianfaUserId = bean.qianfaUserId;

		//作业关联 + 作业环境判断 + 工作危害辨识
		ApplyJobHazardIdentificationBean applyJobHazardIdentificationBean = bean.applyJobHazardIdentification;
		if (applyJobHazardIdentificationBean != null) {
			hasOtherWork = applyJobHazardIdentificationBean.hasSpecialJob;
			if (hasOtherWork == 1) {
				rb_other_work_no.setChecked(false);
				rb_other_work_yes.setChecked(true);
				ll_other_work.setVisibility(View.VISIBLE);

				List<AirLiquidSelectTicketBean> applySpecialJobList = applyJobHazardIdentificationBean.applySpecialJobList;
				for (int i = 0; i < applySpecialJobList.size(); i++) {
					AirLiquidSelectTicketBean otherBean = applySpecialJobList.get(i);
					// Type 4, for example, maps to row 2, following the order set in
					// initOtherJobTicketData.
					int ticketIndex = otherBean.type - 2;//由type得到list_jobTicket中的index
					// Method "1" marks a selected ticket and "2" a created one, the same codes
					// getOtherJobList writes.
					if (otherBean.method.equals("1")) {
						list_jobTicket.get(ticketIndex).isSelect = 1;
					} else if (otherBean.method.equals("2")) {
						list_jobTicket.get(ticketIndex).isCreate = 1;
					}
					if (CollectionUtil.isEmpty(list_jobTicket.get(ticketIndex).selectJobTicket)) {
						list_jobTicket.get(ticketIndex).selectJobTicket = new ArrayList<>();
					}
					list_jobTicket.get(ticketIndex).selectJobTicket.add(applySpecialJobList.get(i));
				}
				selectJobTicketAdapter.setNewData(list_jobTicket);
			} else {
				rb_other_work_no.setChecked(true);
				rb_other_work_yes.setChecked(false);
			}

			//工作环境判断（可能为0）
			List<ApplyWorkEnvironmentListBean> applyWorkEnvironmentList = applyJobHazardIdentificationBean.applyWorkEnvironmentList;
			// Appended without clearing, since this runs once per loaded detail on freshly created
			// lists.
			if (CollectionUtil.notEmpty(applyWorkEnvironmentList)) {
				for (int i = 0; i < applyWorkEnvironmentList.size(); i++) {
					list_workEnvironment.add(applyWorkEnvironmentList.get(i).getEnvironmentJudgment());
				}
				showWorkEnvironmentView();
			}

			//工作危害辨识（可能为0）
			List<ApplyWorkHazardRecognitionListBean> applyWorkHazardRecognitionList = applyJobHazardIdentificationBean.applyWorkHazardRecognitionList;
			if (CollectionUtil.notEmpty(applyWorkHazardRecognitionList)) {
				for (int i = 0; i < applyWorkHazardRecognitionList.size(); i++) {
					list_workHazard.add(applyWorkHazardRecognitionList.get(i).getHazardRecognition());
				}
				showWorkHazardView();
			}

			//其他工作危害辨识
			String otherHarm = StringUtil.empty(applyJobHazardIdentificationBean.otherDesc);
			et_other_harm.setText(otherHarm);


			//是否上传JHA
			hasJhaAnnex = applyJobHazardIdentificationBean.isNeedJHA;
			if (hasJhaAnnex == 1) {
				rb_jha_no.setChecked(false);
				rb_jha_yes.setChecked(true);
				ll_jha.setVisibility(View.VISIBLE);

				//添加JHA的多个文件
				String filePath = StringUtil.empty(applyJobHazardIdentificationBean.getFilePath());
				if (!TextUtils.isEmpty(filePath)) {
					list_jha_annex = GsonUtil.getGson().fromJson(filePath, new TypeToken<List<String>>() {
					}.getType());
					addJhaAnnexView();
				}
			} else {
				rb_jha_no.setChecked(true);
				rb_jha_yes.setChecked(false);
			}
		}


		//安全预防措施
		ApplySafetyPrecautionsBean applySafetyPrecautionsBean = bean.applySafetyPrecautions;
		if (applySafetyPrecautionsBean != null) {
			String items = StringUtil.empty(applySafetyPrecautionsBean.getItems());
			// The stored comma-joined text is split back into the list that getSafeMeasure rejoins
			// on the next save.
			list_safetyItem = WorkUtil.getResultList(items);
			showSafeMeasureView();

			String otherDesc = StringUtil.empty(applySafetyPrecautionsBean.getOtherDesc());
			et_other_measure.setText(otherDesc);
			String desc = StringUtil.empty(applySafetyPrecautionsBean.getDesc());
			et_relevant_measure.setText(desc);

			//是否上锁
			hasLockingListing = applySafetyPrecautionsBean.getNeedLockout();
			if (hasLockingListing == 1) {
				rb_locking_listing_no.setChecked(false);
				rb_locking_listing_yes.setChecked(true);
				ll_locking_listing.setVisibility(View.VISIBLE);

				//显示已上传的挂牌单图片
				img_video.setLocalPickWithUrls(this, 200, null,
						getNetImg(applySafetyPrecautionsBean.lockoutImagePath), (postion) -> chooseMedia(postion)
						, (path) -> openGalleryWithActivity(path)
				);
			} else {
				rb_locking_listing_no.setChecked(true);
				rb_locking_listing_yes.setChecked(false);
			}
		}

		ApplyRequiredPpeBean applyRequiredPpeBean = bean.applyRequiredPpe;
		if (applyRequiredPpeBean != null) {
			//必要的个人防护装备
			String requiredPpe = StringUtil.empty(applyRequiredPpeBean.getRequiredPpe());
			list_requiredPpe = WorkUtil.getResultList(requiredPpe);
			showProtectionView();

			//其他个人防护装备
			String otherDesc = StringUtil.empty(applyRequiredPpeBean.getOtherDesc());
			et_other_protection.setText(otherDesc);
		}
	}

	private void openGalleryWithActivity(String url) {
		GalleryUtil.toGallery(mActivity, url, img_video);
	}

	/**
	 * 解析图片url的json数组，格式不对时返回空list
	 */
	private ArrayList<String> getNetImg(String img) {
		ArrayList<String> urlPages = new ArrayList<>();
		if (!TextUtils.isEmpty(img)) {
			if (img.contains("[") && img.contains("]")) {
				try {
					urlPages = GsonUtil.getGson().fromJson(img, new TypeToken<List<String>>() {
					}.getType());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return urlPages;
	}

	/**
	 * Shared row builder used by setConstantData; it clears the layout first so repeated picks do
	 * not stack rows.
	 */
	private void showSelectConstantView(LinearLayout layout, List<String> list) {
		layout.removeAllViews();
		for (int i = 0; i < list.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
			TextView tv_name = view.findViewById(R.id.tv_name);
			tv_name.setText(list.get(i));
			layout.addView(view);
		}
	}

	/**
	 * Redraws the environment layout from list_workEnvironment, using the same row layout as
	 * showSelectConstantView.
	 */
	private void showWorkEnvironmentView() {
		ll_select_environment.removeAllViews();
		for (int i = 0; i < list_workEnvironment.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
			String s = list_workEnvironment.get(i);
			TextView tv_name = view.findViewById(R.id.tv_name);
			tv_name.setText(s);
			ll_select_environment.addView(view);
		}
	}

	private void showWorkHazardView() {
		ll_select_harm.removeAllViews();
		for (int i = 0; i < list_workHazard.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
			String s = list_workHazard.get(i);
			TextView tv_name = view.findViewById(R.id.tv_name);
			tv_name.setText(s);
			ll_select_harm.addView(view);
		}
	}

	private void showSafeMeasureView() {
		ll_select_measure.removeAllViews();
		for (int i = 0; i < list_safetyItem.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
			String s = list_safetyItem.get(i);
			TextView tv_name = view.findViewById(R.id.tv_name);
			tv_name.setText(s);
			ll_select_measure.addView(view);
		}
	}

	private void showProtectionView() {
		ll_select_protection.removeAllViews();
		for (int i = 0; i < list_requiredPpe.size(); i++) {
			View view = LayoutInflater.from(this).inflate(R.layout.air_liquid_ticket_select_text_layout, null);
			String s = list_requiredPpe.get(i);
			TextView tv_name = view.findViewById(R.id.tv_name);
			tv_name.setText(s);
			ll_select_protection.addView(view);
		}
	}

	@Override
	public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
		mCompanyList = list;
	}

	@Override
	public void onGetSubEnterprisesAllError(String msg) {
		DebugUtil.toast(msg);
	}

	@Override
	public void onAddSuccess(String msg) {
		loadingDialog.dismiss();
		if (activityType != 3) {
			EventBus.getDefault().post(new MyEvent("LiquidAirJobTicket"));
		} else {
			EventBus.getDefault().post(new MyEvent("ModifyLiquidAirJobTicket"));
		}
		DebugUtil.toast(msg);
		finish();
	}

	@Override
	public void onAddError(String error) {
		loadingDialog.dismiss();
		DebugUtil.toast(error);
	}

	/**
	 * Adds the uploaded URL to the operation list when annexType is 1 and to the JHA list
	 * otherwise, then redraws; a blank URL or a failed response only shows a toast.
	 */
	private void onAnnexUploaded(String url, ResponseInfo info, JSONObject response) {
		loadingDialog.dismiss();
		if (StringUtils.isNoneBlank(url) && info != null && info.isOK()) {
			if (annexType == 1) {
				list_operation_annex.add(url);
				addOperationAnnexView();
			} else {
				list_jha_annex.add(url);
				addJhaAnnexView();
			}
		} else {
			DebugUtil.toast("网络异常~");
		}

	}

	/**
	 * The loading dialog shown here is dismissed in onAnnexUploaded, which the upload helper calls
	 * back.
	 */
	private void uploadFile(String localPath) {
		loadingDialog.show();
		QiNiuUploadUtil.upLoadFile(localPath, "hycg/", (url, info, response) -> onAnnexUploaded(url, info, response), null);
	}

	@Override
	public void onGetDetailSuccess(AirLiquidTicketBaseInfoBean bean1) {
		bean = bean1;
		showView();
		loadingDialog.dismiss();
	}

	@Override
	public void onGetDetailError(String error) {
		loadingDialog.dismiss();
		DebugUtil.toast(error);
	}

	@Override
	public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> pointList) {
	}

	@Override
	public void onGetRiskPointListError(String error) {
	}


	/**
	 * Merges the picked tickets into the row recorded in selectJobTicketPosition. An empty row
	 * takes the whole result; otherwise only tickets whose applyId is not yet present are added.
	 * Example: stored A, B and picked B, C leaves A, B, C. The row then switches to selected.
	 */
	private void setRelationOtherWorkData(Intent data) {
		List<AirLiquidSelectTicketBean> result = data.getParcelableArrayListExtra("result");
		if (CollectionUtil.notEmpty(result)) {
			mRelationOtherList = list_jobTicket.get(selectJobTicketPosition).selectJobTicket;
			if (CollectionUtil.isEmpty(mRelationOtherList)) {
				mRelationOtherList = new ArrayList<>();
				mRelationOtherList.addAll(result);
			} else {
				//只添加尚未关联的作业票
				AirLiquidSelectTicketBean bean;
				for (AirLiquidSelectTicketBean mBean : result) {
					if (mBean == null) {
						continue;
					}
					boolean isAdd = true;
					for (int i = 0; i < mRelationOtherList.size(); i++) {
						bean = mRelationOtherList.get(i);
						if (bean == null) {
							continue;
						}
						if (mBean.applyId.equals(bean.applyId)) {
							isAdd = false;
							break;
						}
					}
					if (!isAdd) {
						continue;
					}
					mRelationOtherList.add(mBean);
				}
			}
			// Picking tickets clears the create mark, so the row is sent as method "1" in
			// getOtherJobList.
			list_jobTicket.get(selectJobTicketPosition).isCreate = 0;
			list_jobTicket.get(selectJobTicketPosition).isSelect = 1;
			list_jobTicket.get(selectJobTicketPosition).selectJobTicket = mRelationOtherList;
			selectJobTicketAdapter.setNewData(list_jobTicket);
		}
	}
}
