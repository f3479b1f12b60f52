/*
 * Edits the hidden-danger record for one inspection item and hands the result back to the screen
 * that opened it. The launching intent supplies the check type, the item bean, an optional
 * existing danger and the item position. The form is then filled from that danger or from
 * defaults. Pickers, onActivityResult, EventBus handlers and a delayed handler write shared fields
 * such as typePos, bigCate, dangerId, the rectifier fields and peopleList. commitAndCheckNext
 * reads those fields, validates them, posts a MainBus.Risks3 event and finishes with the position
 * and photo lists as the result. setContent needs the big-category list, which initView loads
 * before calling it, and the EventBus registration made in init is released in onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.DispatchUserBean;
import com.brarevex.ee.modle.bean.DispatchUserRecord;
import com.brarevex.ee.modle.bean.GovernmentCheckTaskDangersBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.ItemScoresBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UserBean;
import com.brarevex.ee.modle.response.DangerResponse;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.ChoosePeopleActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.activity.grid.DispatchUserChooseActivity;
import com.brarevex.ee.ui.adapter.GovernmentInspectScoreAdapter;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.VerifyDialog;
import com.brarevex.ee.ui.dialog.WheelViewBigDangerDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.dialog.WheelViewSmallDangerDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.LongJiDynamicHiddenDangerLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TimeFormat;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import com.brarevex.ee.utils.sp.HiddenDangerSp;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GovernmentDetailCheckActivity extends BaseActivity implements View.OnClickListener {
	private FragmentActivity mActivity;
	    private LoadingDialog loadingDialog;

    /**
     * Not read on this screen except to pass it unchanged into every MainBus.Risks3 event that
     * commitAndCheckNext posts.
     */
    private int checkType;

    private String checkResult;
	private String backInspectData;
	@ViewInject(id = R.id.tv_area_title)
	TextView tv_area_title;
	@ViewInject(id = R.id.tv_desc_title)
	private TextView tv_desc_title;
	@ViewInject(id = R.id.tv_photo_title)
	private TextView tv_photo_title;

	    /**
	     * Inspection item from the "bean" extra; its id becomes inspectContentId when a danger is
	     * built on commit, so it must be present for risk types 0 and 1.
	     */
	    private ItemScoresBean itemScoresBean;
	/**
	 * Login user set in initView; supplies the default rectifier, the enterprise and unit type,
	 * the area list (hdAreas) and whether a photo is required.
	 */
	private LoginRecord.object mUserInfo;
	private GovernmentInspectScoreAdapter scoreAdapter;

    private boolean mBaseIsOpen = true;
    private boolean mScoreIsOpen = true;
    /**
     * Toggled by tv_inspect; true means ll_inspect_container is currently shown, so the next tap
     * hides it.
     */
    private boolean mInspectIsOpen = true;

	/**
	 * Existing danger from the "danger" extra; when non-null, setContent fills every field from it
	 * and photo slots use the "existing" dialog and URL gallery callbacks.
	 */
	private HiddenDangers dangers;
	@ViewInject(id = R.id.et_rectify_measures)
	private EditText et_rectify_measures;
	@ViewInject(id = R.id.et_qk)
	private EditText et_qk;
	@ViewInject(id = R.id.et_danger_name)
	private EditText et_danger_name;
	@ViewInject(id = R.id.et_danger_position)
	private EditText et_danger_position;
	@ViewInject(id = R.id.img_video_bottom)
	private ImgVideoLayout img_video_bottom;
	@ViewInject(id = R.id.ll_inspect_container)
	LinearLayout ll_inspect_container;
	@ViewInject(id = R.id.tv_commit, needClick = true)
	private TextView tv_commit;
	@ViewInject(id = R.id.card_commit)
	private CardView card_commit;
	@ViewInject(id = R.id.correct_ll)
	private LinearLayout correct_ll;
	@ViewInject(id = R.id.error_ll)
	private LinearLayout error_ll;

	@ViewInject(id = R.id.tv_inspect, needClick = true)
	TextView tv_inspect;

	@ViewInject(id = R.id.tv_common_risk_type, needClick = true)
	private TextView tv_common_risk_type;
	@ViewInject(id = R.id.tv_common_danger_type)
	private TextView tv_common_danger_type;
	@ViewInject(id = R.id.ll_common_danger_type)
	private LinearLayout ll_common_danger_type;

    /**
     * 记录
     */
	@ViewInject(id = R.id.ll_bottom)
	private LinearLayout ll_bottom;
	@ViewInject(id = R.id.tv_rectify_time, needClick = true)
	private TextView tv_rectify_time;
	@ViewInject(id = R.id.tv_zg_user, needClick = true)
	private TextView tv_zg_user;
	@ViewInject(id = R.id.tv_zg_lx, needClick = true)
	private TextView tv_zg_lx;
	@ViewInject(id = R.id.rectify_addvice_edt)
	private EditText rectify_addvice_edt;

    @ViewInject(id =R.id.upload_area_tv,needClick = true)
    private TextView upload_area_tv;
    @ViewInject(id =R.id.upload_area_ll)
    private LinearLayout upload_area_ll;

	@ViewInject(id = R.id.llXjObserveData)
	private LinearLayout llXjObserveData;
	@ViewInject(id = R.id.etXjObserveData)
	private EditText etXjObserveData;

    @ViewInject(id = R.id.et_consequence, needClick = true)
    private TextView et_consequence;
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;
    @ViewInject(id = R.id.iv_consequence, needClick = true)
    private ImageView iv_consequence;
    @ViewInject(id = R.id.iv_et_star)
    private ImageView iv_et_star;

	private int model = 0;
	/**
	 * Index into Config.GOVERNMENT_RISK_LIST. Values 0 and 1 build a HiddenDangers on commit, and
	 * 1 also asks for confirmation; any other value commits without a danger.
	 */
	private int typePos = 0;
	/**
	 * Photo slot in img_video_bottom that the next camera or album result replaces; set when a
	 * slot is tapped and read in onActivityResult.
	 */
	private int photoPos = 0;

	/**
	 * Once true, the risk-type wheel opens at typePos instead of index 0.
	 */
	private boolean hasOpen = false;

	private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    private ArrayList<SubEnterpriseRecord.People> peopleList;
	/**
	 * Set to 1 before ChoosePeopleActivity is opened; a request-100 result only updates the
	 * rectifier while it is 1.
	 */
	private int mSelectNameType;

	private int inchargeUserId = 0;
	private String inchargeUserName = "";

	private String netUrl;

	/**
	 * Enterprise of the current rectifier. The login user, the existing danger, getZgUser, the
	 * chooser result and the dispatch event each overwrite it, and the last writer wins.
	 */
	public int enterpriseId;
	private int orgUserId;
	private String orgUserName;
	@ViewInject(id = R.id.ll_danger)
	private LinearLayout ll_danger;
	@ViewInject(id = R.id.ll_risk_layout)
	private LinearLayout ll_risk_layout;

    private int currposition;

	/**
	 * All categories parsed from HiddenDangerSp. list_big_danger keeps one entry per big category,
	 * and list_small_danger holds the entries of the current bigCate.
	 */
	private List<DangerResponse.ObjectBean> list_danger = new ArrayList<>();
	private List<DangerResponse.ObjectBean> list_big_danger = new ArrayList<>();
	private List<DangerResponse.ObjectBean> list_small_danger = new ArrayList<>();
	/**
	 * Selected small category id, saved as subClassify; changed by a big-type pick, a small-type
	 * pick or the existing danger.
	 */
	private int dangerId;
	/**
	 * Selected big category, saved as classify; getSmallDangerList filters by it, so it must be
	 * set before that list is rebuilt.
	 */
	private int bigCate = 1;
	@ViewInject(id = R.id.ll_cc_user)
	private LinearLayout ll_cc_user;
	@ViewInject(id = R.id.tv_cc_user, needClick = true)
	private TextView tv_cc_user;
	@ViewInject(id = R.id.tv_risk_big_type, needClick = true)
	private TextView tv_risk_big_type;
	@ViewInject(id = R.id.tv_risk_small_type, needClick = true)
	private TextView tv_risk_small_type;
	/**
	 * Copied from the login user; value 2 switches both person pickers to
	 * DispatchUserChooseActivity and starts the automatic rectifier lookup.
	 */
	private int mUnitType;
	@ViewInject(id = R.id.longji_layout)
	LongJiDynamicHiddenDangerLayout longji_layout;

	public ArrayList<String> resultNet;
	private boolean canChoosePhoto;
	private boolean season;
	private int size;
	/**
	 * Index into Config.COMMON_ZHENG_GAI_LEI_XING. The default 1 gives a three-day deadline, and
	 * an existing danger's rectifyType replaces it.
	 */
	private int mZgLxPosition = 1;
	private boolean longjiShow = false;

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.activity_government_detail_check;
	}

	@Override
	public void init() {
		mActivity = this;
		// Needed for the two onEventFresh handlers, which receive DispatchUserChooseActivity
		// selections; onDestroy unregisters.
		EventBus.getDefault().register(this);
		this.canChoosePhoto = LoginUtil.canChoosePhoto();
		//接收值
		Intent intent = getIntent();
		// The copy-recipient row is shown in every case, before any intent data is read.
		ll_cc_user.setVisibility(View.VISIBLE);
		if (intent != null) {
			this.checkType = intent.getIntExtra("checkType", 0);
            this.checkResult = intent.getStringExtra("checkResult");
            this.itemScoresBean = intent.getParcelableExtra("bean");
            this.dangers = intent.getParcelableExtra("danger");
			currposition = intent.getIntExtra("position", 0);
		}
		loadingDialog = new LoadingDialog(this, -1, null);
        peopleList = new ArrayList<>();
	}


	@Override
	public void initData() {
		// A non-empty cached enterprise list is used as given and no request is made. Without
		// network companyList stays unset, so the people choosers then receive no company list.
		ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
		if (enterprises!=null&&enterprises.size()>0){
			companyList = enterprises;
			return;
		}
		if(!JudgeNetUtil.hasNetWithWiFiOr4G(this)){
			return;
		}
		loadingDialog.show();
		HttpUtil.getInstance().getSubEnterprisesAll(mUserInfo.enterpriseId + "","1")
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
					}

					@Override
					public void onSuccess(SubEnterpriseAllRecord subEnterpriseRecord) {
						loadingDialog.dismiss();
						// Only a response with code 1 and at least one entry replaces the list.
						// Each entry maps id to subEnterId and name to subEnterName.
						if(subEnterpriseRecord != null && subEnterpriseRecord.code == 1 && subEnterpriseRecord.object != null && subEnterpriseRecord.object.size()>0){
							ArrayList<SubEnterpriseRecord.ObjectBean> companyList = new ArrayList<>();
							for(SubEnterpriseAllRecord.ObjectBean bean : subEnterpriseRecord.object) {
								SubEnterpriseRecord.ObjectBean subEnterpriseBean = new SubEnterpriseRecord.ObjectBean();
								subEnterpriseBean.subEnterId = bean.id;
								subEnterpriseBean.subEnterName = bean.name;
								companyList.add(subEnterpriseBean);
							}
							// Assigned before filtering because filterCompanyList works on the
							// field, not on the local list.
							GovernmentDetailCheckActivity.this.companyList = companyList;
							filterCompanyList();
						}

					}

					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {

					}
				});

	}

	/**
	 * Removes, in place, null entries and entries with an empty name or id 0, using the iterator
	 * so removal during the walk is allowed. Example: [(1,"A"), (0,"B"), (2,"")] becomes
	 * [(1,"A")].
	 */
	private void filterCompanyList() {
		Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
		while(iterator.hasNext()){
			SubEnterpriseRecord.ObjectBean object = iterator.next();
			if (object!=null && !TextUtils.isEmpty(object.subEnterName)&&object.subEnterId!=0){
				continue;
			}
			iterator.remove();
		}
	}

	@Override
	public void initView() {
		// Loads the deduplicated big categories first so setContent can resolve category names for
		// an existing danger.
		getBigDangerList();
		this.mUserInfo = LoginUtil.getUserInfo();
		tv_photo_title.setText("隐患视图");
		tv_desc_title.setText("隐患描述");
		// hdAreas is a JSON array of strings; the area row is shown only when it holds at least
		// one entry.
		List<String> dangerAreas = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
		}.getType());
		if (dangerAreas!=null&&dangerAreas.size()>0){
			upload_area_ll.setVisibility(View.VISIBLE);
		}
		else{
			upload_area_ll.setVisibility(View.GONE);
		}
		if (this.mUserInfo != null) {
			tv_zg_user.setText(this.mUserInfo.userName);
			this.orgUserName = mUserInfo.userName;
			this.orgUserId = mUserInfo.id;
			this.enterpriseId = mUserInfo.enterpriseId;
			this.mUnitType = mUserInfo.unitType;
		}
		// For unit type 2, message 0 is posted after 2000 ms, and mHandler then calls getZgUser.
		// getZgUser returns without a request while img_video_bottom still has no coordinates.
		if(mUnitType==2){
			mHandler.sendEmptyMessageDelayed(0, 2000);
		}

		// Default deadline of three days ahead at end of day; initZgLx in setContent sets it again
		// from the rectification type, and an existing danger's rectifyTerm overrides both.
		this.tv_rectify_time.setText(TimeFormat.beforeAfterDate(3)+" 23:59:59");

        // A rectifier stored on the existing danger replaces the login user as rectifier and
        // enterprise.
        if (dangers!=null&&!TextUtils.isEmpty(dangers.rectifyUserName)){
            tv_zg_user.setText(dangers.rectifyUserName);
            orgUserName = dangers.rectifyUserName;
            orgUserId = dangers.rectifyUserId;
            enterpriseId = dangers.enterpriseId;
        }

		this.setContent();

	}

	/**
	 * 页面内容填充
	 */
    @SuppressLint("SetTextI18n")
	private void setContent() {
		// The title shows the item position counted from 1, so position 0 displays "1".
		this.setTitleStr(currposition+1 + "");

		// Commit stays disabled until a value emitted on the io scheduler is delivered on the main
		// thread 1200 ms later, so taps in the first 1.2 s after opening do nothing.
		tv_commit.setEnabled(false);

		// 延迟后再允许提交
		Observable.create(emitter -> emitter.onNext(1L))
				.delay(1200, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(value -> tv_commit.setEnabled(true));

		 initZgLx();

		if (dangers!=null){
			// A dangerLevel of 0 selects risk type 0, and every other level maps to type 1; types
			// 2 and above are never restored from a danger.
			if(dangers.dangerLevel==0){
				typePos=0;
			}else {
				typePos=1;
			}
			tv_common_risk_type.setText(Config.GOVERNMENT_RISK_LIST.get(typePos));

			// Existing photos come from getNetImg; tapping a slot opens the photo dialog for that
			// slot, and the URL callback opens the gallery.
			img_video_bottom.setLocalPickWithUrls(this, 200, null, getNetImg(dangers.dangerPhoto), pos -> {
				showPhotoDialogForExisting(pos);
			}, url -> {
				openGalleryForUrl(url);
			});

			hasOpen = true;
			et_qk.setText(dangers.dangerDesc);
			et_danger_name.setText(dangers.dangerName);
			et_danger_position.setText(dangers.dangerPosition);
            upload_area_tv.setText(dangers.hdArea);
			rectify_addvice_edt.setText(dangers.rectifyRequire);
			et_rectify_measures.setText(dangers.rectifyMeasures);
			et_consequence.setText(dangers.effects);
        	// The big-category name is looked up in the deduplicated list; if several entries
        	// match, the last one wins, and the field is set to null when none matches.
        	bigCate = dangers.classify;
			String smallCateName = null;
			String bigCateName = null;
			if (CollectionUtil.notEmpty(list_big_danger)) {
				for (int i = 0; i < list_big_danger.size(); i++) {
					if (bigCate == list_big_danger.get(i).getBigCate()) {
						bigCateName = list_big_danger.get(i).getBigCateName();
					}
				}
			}
			tv_risk_big_type.setText(bigCateName);

			// Rebuilt here because bigCate has just changed; the small-category name is then
			// matched by id against the filtered list.
			getSmallDangerList();
        	dangerId = dangers.subClassify;
			if (CollectionUtil.notEmpty(list_small_danger)) {
				for (int i = 0; i < list_small_danger.size(); i++) {
					if (dangerId == list_small_danger.get(i).getId()) {
						smallCateName = list_small_danger.get(i).getCateNameStr();
					}
				}
			}
			tv_risk_small_type.setText(smallCateName);

            tv_rectify_time.setText(dangers.rectifyTerm);
            // copyFor is a JSON array of users. Each user becomes a People carrying the login
            // user's enterprise id, and the names are joined with a full-width comma with the
            // trailing one dropped, for example "A，B".
            List<UserBean> userBeans = GsonUtil.getGson().fromJson(dangers.copyFor, new TypeToken<List<UserBean>>() {
            }.getType());
            peopleList = new ArrayList<>();
            if (userBeans!=null&&userBeans.size()>0){
                for (int i = 0; i < userBeans.size(); i++) {
                    SubEnterpriseRecord.People people = new SubEnterpriseRecord.People(userBeans.get(i).id, userBeans.get(i).userName, mUserInfo.enterpriseId);
                    peopleList.add(people);
                }
            }
            StringBuffer sb = new StringBuffer();
            for (SubEnterpriseRecord.People people : peopleList) {
                sb.append(people.peopleName).append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                tv_cc_user.setText(sb.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }
        } else {
			// A new danger defaults to the first big category and to that entry itself as the
			// small category. The label is "reTypeShort: cateName" when the short type is not
			// blank, otherwise just cateName.
			tv_common_risk_type.setText(Config.GOVERNMENT_RISK_LIST.get(typePos));

            if (CollectionUtil.notEmpty(list_big_danger)) {
                tv_risk_big_type.setText(list_big_danger.get(0).getBigCateName());
                bigCate = list_big_danger.get(0).getBigCate();
				if(!TextUtils.isEmpty(list_big_danger.get(0).getReTypeShort().trim())){
					tv_risk_small_type.setText(list_big_danger.get(0).getReTypeShort() + ": " + list_big_danger.get(0).getCateName());
				}else {
					tv_risk_small_type.setText(list_big_danger.get(0).getCateName());
				}
                dangerId = list_big_danger.get(0).getId();
            }
			img_video_bottom.setLocalPickWithUrls(this, 200, null, null, pos -> {
				showPhotoDialogForNew(pos);
			}, url -> {
				openGalleryForLocal(url);
			});
		}
		// The required-field star shows for risk types 0 and 1, and the photo star only when the
		// login user must attach a photo.
		iv_et_star.setVisibility(typePos==0||typePos==1?View.VISIBLE: View.INVISIBLE);
		iv_star.setVisibility(mUserInfo.getIsChoosePhoto()==1?View.VISIBLE: View.GONE);
	}

	/**
	 * Every message, whatever its what value, triggers getZgUser; onDestroy removes pending
	 * messages.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			getZgUser();
		}
	};

    /**
     * Parses the cached category JSON and keeps the first entry of each big category. The inner
     * loop runs backwards so a removal does not shift entries it has yet to check. Example: [A(1),
     * B(2), C(1)] becomes [A(1), B(2)]. With no cached JSON the list stays as before.
     */
    private void getBigDangerList() {
        String json = new HiddenDangerSp().get();
        if (!TextUtils.isEmpty(json)) {
            DangerResponse dangerTypeResult = new Gson().fromJson(json, DangerResponse.class);
            list_big_danger = dangerTypeResult.getObject();
            if (list_big_danger!=null&&list_big_danger.size()>0){
                // 按大类去重
                for (int i = 0; i < list_big_danger.size(); i++) {
                    for (int j = list_big_danger.size() - 1; j > i; j--) {
                        if(list_big_danger.get(i).getBigCate()==list_big_danger.get(j).getBigCate() ) {
                            list_big_danger.remove(j);
                        }
                    }
                }
            }
        }
    }

    /**
     * Reparses all categories on each call and sets every entry's display name, as "reTypeShort:
     * cateName" or just cateName. It then copies into list_small_danger only the entries whose big
     * category equals bigCate. The clear keeps repeated calls from accumulating entries, and with
     * no cached JSON the previous list_danger is reused.
     */
    private void getSmallDangerList() {
		String json = new HiddenDangerSp().get();
		if (!TextUtils.isEmpty(json)) {
			DangerResponse dangerTypeResult = new Gson().fromJson(json, DangerResponse.class);
            list_danger = dangerTypeResult.getObject();
		}
		list_small_danger.clear();
		if (list_danger!=null&&list_danger.size()>0){
            for (int i = 0; i < list_danger.size(); i++) {
				if(!TextUtils.isEmpty(list_danger.get(i).getReTypeShort().trim())){
					list_danger.get(i).setCateNameStr(list_danger.get(i).getReTypeShort() + ": " + list_danger.get(i).getCateName());
				}else {
					list_danger.get(i).setCateNameStr(list_danger.get(i).getCateName());
				}
                if(bigCate == list_danger.get(i).getBigCate()){
                    list_small_danger.add(list_danger.get(i));
                }
            }
        }
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
            case R.id.tv_inspect:
                ll_inspect_container.setVisibility(mInspectIsOpen ? View.GONE : View.VISIBLE);
                tv_inspect.setSelected(mInspectIsOpen);
                mInspectIsOpen = !mInspectIsOpen;
                break;

			case R.id.tv_common_risk_type:
				this.setType();
				break;

			case R.id.tv_commit:
				commitAndCheckNext();
				break;

			case R.id.tv_rectify_time:
				setTime();
				break;
            // With unit type 2 the selection returns through onEventFresh(DiapatchUserLog),
            // because startActivity gives no result; otherwise it returns as request 100 in
            // onActivityResult.
            case R.id.tv_zg_user:
                if (mUnitType == 2) {
                    Intent intent = new Intent(this, DispatchUserChooseActivity.class);
                    intent.putExtra("chooseType", "1");
                    startActivity(intent);
                    IntentUtil.startAnim(this);
                }else{
                    mSelectNameType = 1;
                    getSubCompany();
                }
				break;
            // Both paths pass the current peopleList so the chooser can show existing picks;
            // results arrive as DiapatchUserListLog or as request 110.
            case R.id.tv_cc_user:
                if (mUnitType == 2) {
                    Intent intent = new Intent(this, DispatchUserChooseActivity.class);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    intent.putExtra("chooseType", "2");
                    startActivity(intent);
                    IntentUtil.startAnim(this);
                }else{
                    Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
                    intent.putParcelableArrayListExtra("companyList", companyList);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(this);
                }
                break;
            case R.id.tv_risk_big_type:
                new WheelViewBigDangerDialog(this, list_big_danger, 0, (pos, text, id) -> {
                    onBigTypeSelected(pos, text, id);
                }).show();
                break;
			case R.id.tv_risk_small_type:
                // The small list is rebuilt for the current bigCate first, so the wheel only
                // offers categories of the chosen big category.
                getSmallDangerList();
				new WheelViewSmallDangerDialog(this, list_small_danger, 0, (pos, text, id) -> {
                    onSmallTypeSelected(pos, text, id);
                }).show();
				break;
            // The area list is reparsed from hdAreas on each tap, and the wheel opens at index 0.
            case R.id.upload_area_tv:
                List<String> dangerAreas = GsonUtil.getGson().fromJson(mUserInfo.hdAreas, new TypeToken<List<String>>() {
                }.getType());
                new WheelViewBottomDialog(this, dangerAreas, 0, (pos, text) -> {
                    onAreaSelected(pos, text);
                } ).show();
                break;
			case R.id.tv_zg_lx:
				choseZgLx();
				break;
			case R.id.iv_harm_emergency:
				// Only shows an informational dialog whose confirm action does nothing.
				new VerifyDialog(this, "请在风险识别管理“修改”中维护","确定",()-> {}).show();
				break;
			// The text and the icon both open the consequence list as request 140;
			// onActivityResult writes the joined result.
			case R.id.et_consequence:
				case R.id.iv_consequence:
				getConsequence(140);
				break;
		}
	}
	private void getConsequence(int requestcode) {
		Intent intent = new Intent(this, RiskConsequenceListActivity.class);
		startActivityForResult(intent , requestcode);
		IntentUtil.startAnim(this);
	}

	private void selectRiskType(int position, String text) {
		hasOpen = true;
		typePos = position;
		tv_common_risk_type.setText(text);

	}

	private void onZgLxSelected(int position, String selectText) {
		mZgLxPosition = position;
        tv_zg_lx.setText(selectText);
		setZgTimeByZgLx(mZgLxPosition);
	}

	private void onAreaSelected(int position, String selectText) {
        upload_area_tv.setText(selectText);
    }

	/**
	 * position indexes list_big_danger. Choosing a big category also resets the small category to
	 * that entry, so a small pick made under the previous big category does not remain.
	 */
	private void onBigTypeSelected(int position, String selectText, int bigCate) {
		tv_risk_big_type.setText(selectText);//风险点类型
		GovernmentDetailCheckActivity.this.bigCate = bigCate;
		if(!TextUtils.isEmpty(list_big_danger.get(position).getReTypeShort().trim())){
			tv_risk_small_type.setText(list_big_danger.get(position).getReTypeShort() + ": " + list_big_danger.get(position).getCateName());
		}else {
			tv_risk_small_type.setText(list_big_danger.get(position).getCateName());
		}
		dangerId = list_big_danger.get(position).getId();
	}

	private void onSmallTypeSelected(int position, String selectText, int id) {
		tv_risk_small_type.setText(selectText);//风险点类型
		dangerId = id;
	}

	/**
	 * The wheel opens at the current rectification type; selecting an item also resets the
	 * deadline through setZgTimeByZgLx.
	 */
	private void choseZgLx() {
		WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, Config.COMMON_ZHENG_GAI_LEI_XING,
				mZgLxPosition, (position, text) -> onZgLxSelected(position, text));
		dialog.show();
	}

	/**
	 * 根据整改类型设置整改期限：类型0为1天后，其余为3天后
	 *
	 * @param position 整改类型
	 */
	private void setZgTimeByZgLx(int position) {
		// This overwrites any date picked earlier through setTime; for example, switching to type
		// 0 shows tomorrow's date followed by " 23:59:59".
		if (position == 0) {
			tv_rectify_time.setText(TimeFormat.beforeAfterDate(1)+" 23:59:59");
		} else {
			tv_rectify_time.setText(TimeFormat.beforeAfterDate(3)+" 23:59:59");
		}
	}


	/**
	 * An existing danger's rectifyType replaces the default before both the deadline and the label
	 * are derived from it.
	 */
	private void initZgLx() {
		if(dangers!=null){
			mZgLxPosition = dangers.rectifyType;
		}
		setZgTimeByZgLx(mZgLxPosition);
		tv_zg_lx.setText(getZgLxTextByPosition(mZgLxPosition));
	}


	/**
	 * Returns the entry at position, or "" when position is at least the list size; a negative
	 * position matches no index and also yields "". Example: position 5 with three types gives "".
	 */
	private String getZgLxTextByPosition(int position) {
		List<String> result = Config.COMMON_ZHENG_GAI_LEI_XING;
		if (position < result.size()) {
			for (int i = 0; i < result.size(); i++) {
				if (position == i) {
					return result.get(i);
				}
			}
		}
		return "";
	}


	@SuppressLint("SetTextI18n")
	private void setTime() {
  	  String[] arr = tv_rectify_time.getText().toString().split(" ")[0].split("-");
  	  showCalendarDialog(arr, true, (datePicker, mYear, mMonth, mDay)-> {
			formatRectifyDate(datePicker, mYear, mMonth, mDay);// 因为mMonth会比实际月份少一月所以这边要加1
		});
	}

	/**
	 * Pads month and day to two digits after the 0-based month is shifted. Example: month 2 and
	 * day 5 become "-03-05", and the text ends in " 23:59:59".
	 */
	private void formatRectifyDate(DatePicker datePicker, int mYear, int mMonth, int mDay) {
		String monthOfYear = String.valueOf((mMonth + 1));
		String dayOfMonth = String.valueOf((mDay));
		if(monthOfYear.length() == 1) {
			monthOfYear = "0"+monthOfYear;
		}
		if(dayOfMonth.length() == 1) {
			dayOfMonth = "0"+dayOfMonth;
		}
		tv_rectify_time.setText(mYear + "-" + monthOfYear + "-" + dayOfMonth+" 23:59:59");
	}


	/**
	 * The wheel opens at index 0 until a risk type has been chosen or restored, and at typePos
	 * after that.
	 */
	private void setType() {
		int pos = hasOpen ? typePos : 0;
		WheelViewBottomDialog dialog = new WheelViewBottomDialog(this, Config.GOVERNMENT_RISK_LIST, pos, (position, text)-> {
			selectRiskType(position, text);
		});
		dialog.show();
	}

	private void getZgUser() {
		// Uses the first six characters of the area code and returns without a request when it is
		// shorter than six characters.
		String areaCode = this.mUserInfo.areaCode;
		if (areaCode.length() < 6) {
			return;
		}
		String area = areaCode.substring(0, 6);
        String latitude = img_video_bottom.getLocations()[0];//纬度
        String longitude = img_video_bottom.getLocations()[1];//经度
		if(TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
			return;
		}
		// Errors are ignored. A success with code 1 and non-empty rectifier name, rectifier id and
		// enterprise id replaces the rectifier, shown as "enterpriseName-userName" when an
		// enterprise name is present.
		HttpUtil.getInstance().getZgUser(area, longitude, latitude)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<DispatchUserBean>() {
					@Override
					public void onSubscribe(io.reactivex.disposables.Disposable d) {
					}

					@Override
					public void onSuccess(DispatchUserBean ret) {
						if (ret != null && ret.code == 1 && ret.object!=null) {
							DispatchUserBean.DisUserBean object = ret.object;
							if (object!=null&&!TextUtils.isEmpty(object.getRectifyUserName())&&!TextUtils.isEmpty(object.getRectifyUserId())&&!TextUtils.isEmpty(object.getId())) {
								orgUserName = object.getRectifyUserName();
								orgUserId = Integer.valueOf(object.getRectifyUserId());
								enterpriseId = Integer.valueOf(object.getId());
								String showName = orgUserName;
								if (!TextUtils.isEmpty(object.getEnterpriseName())){
									showName = object.getEnterpriseName() + "-" + orgUserName;
								}
								tv_zg_user.setText(showName);
							}
						}
					}

					@Override
					public void onError(Throwable e) {
					}

				});
	}


	/**
	 * 添加照片、选择人员及后果回调
	 *
	 * @param requestCode 请求编码
	 * @param resultCode  结果编码
	 * @param data        数据
	 */

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Media-picker results are checked first, for any request code; the first path replaces
		// slot photoPos unless the device is offline and the layout is not in offline mode.
		List<String> result = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, data);
		if (result!=null&&result.size()>0){
			String photoPath = result.get(0);
			if (!JudgeNetUtil.hasNetWithWiFiOr4G(this) && !img_video_bottom.isOffLineModel()) {
				DebugUtil.toast("请检查网络~");
			} else {
				img_video_bottom.setLocalImgByIndex(photoPos,photoPath,true);
			}
		}else if(requestCode == 0 && resultCode == RESULT_OK && data!=null){
			ArrayList<String> picUrls= data.getStringArrayListExtra("result");
			String photoPath = picUrls.get(0);
			if (season&&canChoosePhoto){
				img_video_bottom.setLocalImgByIndex(photoPos,photoPath,true);
			}else {
				DebugUtil.toast("巡检暂不支持从相册选择图片~");
			}
		}else if(requestCode == 100&&resultCode ==101){
			if(data!=null) {
				SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
				String userName = listBean.userName;
				if (mSelectNameType == 1) {
					tv_zg_user.setText(userName);
					this.orgUserName = userName;
					this.orgUserId = listBean.userId;
					this.enterpriseId = listBean.enterpriseId;
				}
			}
		}else if(requestCode == 110&&resultCode ==101){
			if(data!=null) {
				ArrayList<SubEnterpriseRecord.People> peoples = data.getParcelableArrayListExtra("people");
                this.peopleList.clear();
               if(peoples.size()>2){
				   DebugUtil.toast("抄送人最多选择2人");
				   for (int i = 0; i <2; i++) {
					   this.peopleList.add(peoples.get(i));
				   }
			   }else
			   {
				   this.peopleList.addAll(peoples);
			   }
                StringBuffer sb = new StringBuffer();
                for (SubEnterpriseRecord.People people : this.peopleList) {
                    sb.append(people.peopleName).append("，");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                    tv_cc_user.setText(sb.toString());
                } else {
                    tv_cc_user.setText("请选择抄送人");
                }
			}
		}else if (requestCode == 140&&resultCode==101){
			if(data!=null) {
				ArrayList<SelectByTypeAndIdRecord.ObjectBean> mGradationList = data.getParcelableArrayListExtra("result");
				StringBuffer buffer =new StringBuffer();
				if (mGradationList!=null&&mGradationList.size()>0){
					for (int i1 = 0; i1 < mGradationList.size(); i1++) {
						if (i1 != 0) {
							buffer.append(",");
						}
						buffer.append(mGradationList.get(i1).content);
					}
				}
				et_consequence.setText(buffer.toString());
			}

		}

	}

	private void getSubCompany() {
		// companyList may still be unset here if initData found no cache and no network.
		Intent intent = new Intent(this, ChoosePeopleActivity.class);
        intent.putParcelableArrayListExtra("companyList", companyList);
		startActivityForResult(intent, 100);
		IntentUtil.startAnim(this);
	}

	private void toOrgList(SubEnterpriseRecord.ObjectBean bean) {
		Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
		intent.putExtra("enterpriseName", bean.subEnterName);
		startActivityForResult(intent, 100);
		IntentUtil.startAnim(this);
	}

	private void openGalleryForUrl(String url) {
		GalleryUtil.toGallery(mActivity, url, img_video_bottom);
	}

	private void openGalleryForLocal(String url) {
		GalleryUtil.toGallery(mActivity, url, img_video_bottom);
	}


	/**
	 * True when any of the first three entries is non-empty; the list must hold at least three
	 * entries.
	 */
	private boolean hasData(List<String> list) {
		return !TextUtils.isEmpty(list.get(0)) || !TextUtils.isEmpty(list.get(1)) || !TextUtils.isEmpty(list.get(2));
	}

	/**
	 * Slot 0 sets the picker's maximum selectable videos to 0, while other slots keep the picker's
	 * default; the album option opens a single-photo pick.
	 */
	private void showPhotoDialogForExisting(int pos) {
		photoPos = pos;
		new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {

			@Override
			public void camera() {
				if (photoPos==0){
					me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
					builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
					builder.withMaxVideoSelectable(0);
					builder.build().show();
				}else {
					me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
					builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
					builder.build().show();
				}
			}

			@Override
			public void photo() {
				PhotoSelUtil.singlePhoto(mActivity,false);
			}
		}).show();
	}

	/**
	 * Same choices as for an existing danger, used for slots of a new danger; the chosen slot is
	 * stored in photoPos for onActivityResult.
	 */
	private void showPhotoDialogForNew(int pos) {
		photoPos = pos;
		new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {

			@Override
			public void camera() {
				if (photoPos==0){
					me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
					builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
					builder.withMaxVideoSelectable(0);
					builder.build().show();
				}else {
					me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
					builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
					builder.build().show();
				}
			}

			@Override
			public void photo() {
				PhotoSelUtil.singlePhoto(mActivity,false);
			}
		}).show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops a pending delayed lookup so getZgUser does not run after the activity is
		// destroyed.
		mHandler.removeCallbacksAndMessages(null);
		EventBus.getDefault().unregister(this);
	}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserLog listLog){
        if(listLog!=null){
            DispatchUserRecord.ListBean bean = listLog.logBean;
            this.orgUserName = bean.getShowName()+"";
            this.orgUserId = Integer.valueOf(bean.getId());
            this.enterpriseId = Integer.valueOf(bean.getEnterpriseId());
            tv_zg_user.setText(this.orgUserName);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.DiapatchUserListLog listLog){
        if(listLog!=null){
            ArrayList<SubEnterpriseRecord.People> peoples = listLog.list;
             this.peopleList.clear();
            if(peoples.size()>2){
                DebugUtil.toast("抄送人最多选择2人");
                for (int i = 0; i <2; i++) {
                    this.peopleList.add(peoples.get(i));
                }
            }else
            {
                this.peopleList.addAll(peoples);
            }
            StringBuffer sb = new StringBuffer();
            for (SubEnterpriseRecord.People people : this.peopleList) {
                sb.append(people.peopleName).append("，");
            }
            if (sb.length() > 0) {
                sb.delete(sb.length() - 1, sb.length());
                tv_cc_user.setText(sb.toString());
            } else {
                tv_cc_user.setText("请选择抄送人");
            }
        }
    }

	/**
	 * Parses only text that contains both '[' and ']' as a JSON string array; any other text, or a
	 * parse exception, yields an empty list. Example: "[\"a.jpg\"]" gives [a.jpg], and "a.jpg"
	 * gives [].
	 */
	private ArrayList<String> getNetImg(String hiddenPhoto) {
		ArrayList<String> netList = new ArrayList<>();
		if (!TextUtils.isEmpty(hiddenPhoto) && hiddenPhoto.contains("[") && hiddenPhoto.contains("]")) {
			try {
				netList = GsonUtil.getGson().fromJson(hiddenPhoto, new TypeToken<List<String>>() {
				}.getType());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return netList;
	}
	/**
	 * Risk types other than 0 and 1 post an event with no danger and finish without validation.
	 * Types 0 and 1 check the photo rule, the name, the position, the description and, for some
	 * enterprises, the area, stopping at the first failure with a toast. After that a
	 * HiddenDangers is built and posted, with a confirmation dialog first for type 1.
	 */
	private void commitAndCheckNext(){
        String typeName = Config.GOVERNMENT_RISK_LIST.get(typePos);
		ArrayList<String> localUpList = img_video_bottom.getLocalUploadList();
		ArrayList<String> localList = img_video_bottom.getLocalList();
		if (season){
			if (typePos==2||typePos==3){
				hasData(localUpList);
			}
		}
		// hasQK needs typePos 2 or 3, so it is false on the type 0 and 1 path, and an empty
		// description always stops that path.
		boolean hasQK= season&&(typePos==2||typePos==3)&&!TextUtils.isEmpty(et_qk.getText());
			HiddenDangers hiddenDanger = null;
			GovernmentCheckTaskDangersBean bean = new GovernmentCheckTaskDangersBean();
			if(typePos!=0&&typePos!=1) {
				EventBus.getDefault().post(new MainBus.Risks3(currposition, typeName, localUpList, et_qk.getText() + "",
						hiddenDanger, bean,etXjObserveData.getText().toString().trim(),img_video_bottom.getLocalList(),img_video_bottom.getLocalUpList(),checkType));
				Intent intent = new Intent();
				intent.putExtra("position", currposition);
				intent.putStringArrayListExtra("pics_loc", localList);
				intent.putStringArrayListExtra("pics_net", localUpList);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}else{

		if(this.mUserInfo.getIsChoosePhoto()==1) {
			if (!hasData(localUpList)){
				DebugUtil.toast("请最少添加一张照片！");
				return;
			}
		}
		String dangerName = et_danger_name.getText().toString().trim();
		if(TextUtils.isEmpty(dangerName)) {
					if(typePos==0||typePos==1){
						DebugUtil.toast("请输入隐患名称！");
						return;
					}

		}
		// The 200-character limit is checked on the trimmed name.
		if (dangerName.length() > 200) {
			DebugUtil.toast("隐患名称限200字！");
			return;
		}

		String position = et_danger_position.getText().toString().trim();
		if(TextUtils.isEmpty(position)) {

					if(typePos==0||typePos==1) {
			DebugUtil.toast("请输入隐患位置！");
			return;
		}
		}

		String content = et_qk.getText().toString().trim();
		if(TextUtils.isEmpty(content)) {

					if(typePos==0||typePos==1) {
						if (!hasQK){
								DebugUtil.toast("请添加描述！");
								return;
						}

		}
		}
		if (typePos==0||typePos==1){
		// For these three enterprise ids an area must be selected before a type 0 or 1 danger can
		// be committed.
		if(LoginUtil.getUserInfo().enterpriseId==5620||LoginUtil.getUserInfo().enterpriseId==5725||LoginUtil.getUserInfo().enterpriseId==5765){
			if(TextUtils.isEmpty(upload_area_tv.getText().toString())) {
				DebugUtil.toast("请选择区域！");
				return;
			}
		}
		}
		if (typePos==0||typePos==1){
            // The uploaded photo list is stored as a JSON array string in dangerPhoto.
            String dangerPic = GsonUtil.getGson().toJson(localUpList);
			hiddenDanger = new HiddenDangers();
			hiddenDanger.isMonitorInspect = 0;
			hiddenDanger.enterpriseId = this.enterpriseId;
            hiddenDanger.classify = bigCate;
            hiddenDanger.dangerLevel = typePos;
            hiddenDanger.rectifyUserId = orgUserId;
			hiddenDanger.rectifyUserName = this.orgUserName;
            hiddenDanger.subClassify = dangerId;
            hiddenDanger.discoverUserId = this.mUserInfo.id;
            hiddenDanger.dangerDesc = content;
            hiddenDanger.dangerPhoto = dangerPic;
            hiddenDanger.dangerPosition = position;
            hiddenDanger.dangerName = dangerName;
            hiddenDanger.discoverUserName = this.mUserInfo.userName;
			hiddenDanger.discoverTime = DateUtil.getNowTime();
			hiddenDanger.rectifyTerm = tv_rectify_time.getText().toString();
            // The risk-point level is derived from the danger-type text through LevelUtil.
            hiddenDanger.riskPointLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());
			hiddenDanger.rectifyType = mZgLxPosition;
			hiddenDanger.inspectContentId = this.itemScoresBean.getId();
			hiddenDanger.rectifyState = 1;///整改中
			hiddenDanger.latitude = img_video_bottom.getLocations()[0];//纬度
			hiddenDanger.longitude = img_video_bottom.getLocations()[1];//经度
			hiddenDanger.effects = et_consequence.getText().toString();
			hiddenDanger.rectifyRequire = rectify_addvice_edt.getText().toString();
			hiddenDanger.rectifyMeasures = et_rectify_measures.getText().toString();
            hiddenDanger.hdArea = upload_area_tv.getText().toString();
            // Copy recipients are stored as a JSON array of objects holding id and userName.
            List<UserBean> userList = new ArrayList<>();
            for (int i = 0; i < GovernmentDetailCheckActivity.this.peopleList.size(); i++) {
                UserBean userBean = new UserBean();
                userBean.id = GovernmentDetailCheckActivity.this.peopleList.get(i).peopleId;
                userBean.userName = GovernmentDetailCheckActivity.this.peopleList.get(i).peopleName;
                userList.add(userBean);
            }
            String copyStr = GsonUtil.getGson().toJson(userList);
            hiddenDanger.copyFor = copyStr;
			bean.hiddenDanger = hiddenDanger;
			DebugUtil.log("hiddenDangers=",new Gson().toJson(hiddenDanger));
		}
		// hiddenDanger is reassigned above, so it is copied into a final local that the dialog
		// lambda can capture. Nothing is posted and the activity stays open unless the dialog's
		// confirm action runs.
		if(this.typePos==1) {///重大隐患需确认后提交
			HiddenDangers confirmDanger = hiddenDanger;
			new CommonDialog(this, "提示", "您确定需要提交的是重大隐患？", "确定", "取消", ()->{
				EventBus.getDefault().post(new MainBus.Risks3(currposition, typeName, localUpList, "" + content,
						confirmDanger, bean,etXjObserveData.getText().toString().trim(),img_video_bottom.getLocalList(),img_video_bottom.getLocalUpList(),checkType));
				Intent intent = new Intent();
				intent.putExtra("position", currposition);
				intent.putStringArrayListExtra("pics_loc", localList);
				intent.putStringArrayListExtra("pics_net", localUpList);
				setResult(Activity.RESULT_OK, intent);
				finish();
				}).show();
		}else {
			// Types other than 1 post the event and return position, local photos ("pics_loc") and
			// uploaded photos ("pics_net") right away.
			EventBus.getDefault().post(new MainBus.Risks3(currposition, typeName, localUpList, "" + content,
                    hiddenDanger, bean,etXjObserveData.getText().toString().trim(),img_video_bottom.getLocalList(),img_video_bottom.getLocalUpList(),checkType));
            Intent intent = new Intent();
            intent.putExtra("position", currposition);
            intent.putStringArrayListExtra("pics_loc", localList);
			intent.putStringArrayListExtra("pics_net", localUpList);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}}
}
