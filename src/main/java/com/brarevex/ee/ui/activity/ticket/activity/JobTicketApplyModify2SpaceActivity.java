/*
 * Drives one Android screen that creates, edits, reviews or confirms a job ticket of kind 2, with
 * the mode taken from the entry type that start stores in the intent. bindMvp builds three
 * presenters, init loads the user, initView fills defaults or requests the stored ticket, and
 * initData fetches picker options. Presenter callbacks fill the form. Picks return through onClick
 * and onActivityResult, where the request code plus isFireUser and the mClick index fields name
 * the target list or slot. checkInfo validates and serializes the form; with face verification on,
 * sending waits for an EventBus event from the face screens.
 */
package com.brarevex.ee.ui.activity.ticket.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norbetor.android.map.geometry.FMMapCoord;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.iview.SelectKjPlaceView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ElectronFenceBean;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.FireParamBean;
import com.brarevex.ee.modle.bean.FxDeviceBean;
import com.brarevex.ee.modle.bean.JobTicketApproveNodeList;
import com.brarevex.ee.modle.bean.JobTicketPointAreaBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.RelationJobTicketResultBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SelectKjPlaceListBean;
import com.brarevex.ee.modle.bean.SpecialOperatingVosRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.UpdateApproveBean;
import com.brarevex.ee.modle.response.VideoEquipmentInfoResponse;
import com.brarevex.ee.presenter.JobTicketApplyModifyPresenter;
import com.brarevex.ee.presenter.SelectAqcsPresenter;
import com.brarevex.ee.presenter.SelectKjPlacePresenter;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.bd.FaceDetectExpandActivity;
import com.brarevex.ee.ui.activity.bd.FaceHomeActivity;
import com.brarevex.ee.ui.adapter.ApproveAdapter;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.CommonSignWidget;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.Permission;
import java.util.ArrayList;
import java.util.List;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import com.google.gson.Gson;
import com.brarevex.ee.modle.bean.UpdateJobTicketBean;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.utils.DateUtil;
import android.content.Intent;
import android.view.MotionEvent;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.modle.bean.JobTicketBean;
import com.brarevex.ee.modle.bean.JobTicketXcjBean;
import com.brarevex.ee.ui.activity.DrawMapActivity;
import com.brarevex.ee.ui.activity.JobTicketAssessmentActivity;
import com.brarevex.ee.ui.activity.JobTicketSelectActivity;
import com.brarevex.ee.ui.activity.JobTicketWorkPlaceActivity;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.dialog.JobTicketUserInfoInputDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import org.apache.commons.lang3.StringUtils;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.ui.dialog.SelectSpacePlaceDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.modle.bean.ApproveBean;
import com.brarevex.ee.modle.bean.AqCsItemBean;
import com.brarevex.ee.modle.bean.WorkAnalysisBean;
import com.brarevex.ee.ui.dialog.WheelViewHMSBottomDialog;
import com.brarevex.ee.modle.bean.CheckGuardianBean;
import com.brarevex.ee.modle.bean.JobTicketDetailRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.modle.response.AddOrModifyTicketResponse;
import com.brarevex.ee.ui.activity.GetDynamicUpLoadUserActivity;
import com.brarevex.ee.ui.activity.JobTicketSpecialUserActivity;
import com.brarevex.ee.ui.activity.OrgListDangerActivity;
import com.brarevex.ee.utils.MainBus;
import org.greenrobot.eventbus.EventBus;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import com.brarevex.ee.modle.bean.OrgListRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.JobTicketFaceUtil;
import com.brarevex.ee.utils.LoginUtil;
import java.util.Collections;
import android.view.KeyEvent;
import com.brarevex.ee.modle.bean.EducationStateBean;
import com.brarevex.ee.modle.bean.SetUpAqcsBean;
import com.brarevex.ee.ui.activity.bd.FaceLiveExpandActivity;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the view for JobTicketApplyModifyPresenter, SelectAqcsPresenter and
 * SelectKjPlacePresenter, which bindMvp builds with this. It is also the approver adapter's
 * listener, so server replies and adapter events land in methods of this class and change the same
 * fields.
 */
public class JobTicketApplyModify2SpaceActivity extends JobTicketBaseActivity implements View.OnClickListener,
        JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView, SelectKjPlaceView {

    /**
     * Holds the same value as the literal request code passed to JobTicketAqCsActivity in
     * showAqcsUi and tested in onActivityResult, where a return under it reloads the aqcs info.
     */
    private static final int CODE_AQ_CS_REQUEST = 2003;
    /**
     * Equals the ticket kind 2 that the code passes as a literal to the presenters, the pickers
     * and FireParamBean.setTypes.
     */
    private static final int JOB_TICKET_TYPE = 2;
    /**
     * Id and name of the user the screen acts for, read from the intent in bindMvp. When the id is
     * non-zero and differs from the signed-in user, init copies them over mUserId and mUserName
     * and sets isMe to 1.
     */
    private int approvalUserId;
    private String approvalUserName;

    /**
     * Launches the screen with the extras that bindMvp reads back. activityType goes under
     * entryType: 1 builds a new ticket, 3 opens the review layout, 4 the confirm layout, and other
     * values the edit layout. The ticket id and the user to act for follow, then type, which must
     * be 0 for face verification to be offered on submit.
     */
    public static void start(Context context,int activityType,String workId,int approvalUserId,String approvalUserName,int type){
        Intent intent = new Intent(context, JobTicketApplyModify2SpaceActivity.class);
        intent.putExtra("entryType",activityType);
        intent.putExtra("workId",workId);
        intent.putExtra("userId",approvalUserId);
        intent.putExtra("userName",approvalUserName);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }
    /**
     * Measure number text carried into a new SelectAqcsViewBean; getAqcsNumberData empties it
     * again after building its row, so a later person change starts without numbers.
     */
    private String aqcsNumber;
    /**
     * Copy recipients, created empty in init and replaced by showModifyCcData when a stored ticket
     * has them; submit sends null when the list is empty.
     */
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;

    /**
     * Adds or replaces a copy recipient from the single-person picker: request 1010 adds, and 1011
     * replaces the row at mClickCcPeopleIndex set by onCcPeopleClick. A person whose id is already
     * present is rejected with a toast before any change, so replacing someone with themselves is
     * refused as well.
     */
    private void setCcData(Intent intent, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
        boolean isContain = false;
        for (SearchUserBarbarismRecord.ListBean user : ccUsers) {
            if (user.id == bean.id) {
                isContain = true;
                break;
            }
        }
        if (isContain) {
            DebugUtil.toast("已经添加过了~");
            return;
        }
        // When the picked bean has no userId, its id is copied in, because getStrByJobTicketBean
        // and the rows read userId and would otherwise send 0 for this person.
        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            ccUsers.add(bean);
        } else {   //修改
            // Replacing keeps the list order: the old entry is removed at the clicked index and
            // the new one is inserted at the same index.
            ccUsers.remove(mClickCcPeopleIndex);
            ccUsers.add(mClickCcPeopleIndex, bean);
        }
        // Redraws the rows so each row's captured index matches its position again.
        addCCView();
    }

    /**
     * Fills the risk-result field from the assessment picker (request 1002). Picked contents are
     * joined with commas and appended after any text already there; for example, existing text A
     * with picks B and C gives A,B,C. The cursor is then moved to the end so further typing
     * continues after the new text.
     */
    private void setAssessmentData(Intent intent) {
        ArrayList<SelectByTypeAndIdRecord.ObjectBean> pickedItems = intent.getParcelableArrayListExtra("result");
        StringBuilder file_data = new StringBuilder();
        if (pickedItems != null && pickedItems.size() > 0) {
            for (int i = 0; i < pickedItems.size(); i++) {
                if (i != 0) {
                    file_data.append(",");
                }
                file_data.append(pickedItems.get(i).content);
            }
        }

        String et_text_str = et_risk_result.getText().toString();
        if (TextUtils.isEmpty(et_text_str)) {
            et_risk_result.setText(file_data.toString());
        } else {
            file_data.insert(0, et_text_str + ",");
            et_risk_result.setText(file_data.toString());
        }
        DebugUtil.log("et_length: " + et_risk_result.getText().length());
        et_risk_result.setSelection(et_risk_result.getText().length());
    }

    /**
     * Handles media picker results, which onActivityResult passes here when none of its earlier
     * conditions matched. Only the first returned path is used. mImgVideoType, set by whichever
     * chooser opened the picker, selects the target: 1 is ivl at mIvPosition1, 2 the review layout
     * at mIvPosition2, 3 a certificate layout, and 5 the approve photo at mIvPosition4. Each
     * branch stops with a toast when hasNetWithWiFiOr4G reports no network and the layout is not
     * in offline mode.
     */
    private void setImgVideoSelect(int requestCode, int resultCode, Intent data) {
        List<String> list = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, data);
        if (CollectionUtil.notEmpty(list)) {
            String path = list.get(0);
            if (mImgVideoType == 1) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !ivl.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                ivl.setLocalImgByIndex(mIvPosition1, path, true);
            } else if (mImgVideoType == 2) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !il_review_st.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                il_review_st.setLocalImgByIndex(mIvPosition2, path, true);
            } else if (mImgVideoType == 3) {
                // Type 3 targets the media layout at mIndex in list_img_video, or the standalone
                // certificate layout when mIndex is -1. It is kept in zjz_img_video for later use.
                zjz_img_video = mIndex < 0 ? img_video_zjz : list_img_video.get(mIndex);
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !zjz_img_video.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                // Certificate layouts hold one picture, so slot 0 is written; mIsTakePhoto is true
                // after the camera branch of chooseMedia and false after the gallery branch.
                zjz_img_video.setLocalImgByIndex(0, path, mIsTakePhoto, false);
            } else if (mImgVideoType == 5) {
                if (!JudgeNetUtil.hasNetWithWiFiOr4G(mContext) && !iv_approve_photo.isOffLineModel()) {
                    DebugUtil.toast("请检查网络~");
                    return;
                }
                iv_approve_photo.setLocalImgByIndex(mIvPosition4, path, true);
            }
        }
    }

    /**
     * Restores related tickets from the JSON array in otherZy. Parse failures are printed and
     * ignored, and an empty result leaves mRelationOtherList as it was, so only a non-empty array
     * replaces the list and redraws its rows.
     */
    private void setOtherZyData(FireParamBean bean) {
        String otherZy = bean.getOtherZy();
        try {
            if (!TextUtils.isEmpty(otherZy)) {
                ArrayList<RelationJobTicketResultBean> relation = GsonUtil.getGson().fromJson(otherZy, new TypeToken<List<RelationJobTicketResultBean>>() {
                }.getType());
                if (CollectionUtil.notEmpty(relation)) {
                    mRelationOtherList = relation;
                    addRelationOtherWorkData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Derives the end by adding typeDelayPosHour hours to the start date and time, then splits the
     * formatted result back into endDate and endHms. For example, a start of 20:00:00 with an
     * 8-hour limit gives 04:00:00 on the next day. If the start pieces cannot be parsed, the
     * exception is printed and the end fields keep their values.
     */
    private void setEndDate() {
        try {
            SimpleDateFormat inFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date d = inFormat.parse(startDate + " " + startHms);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.HOUR, typeDelayPosHour);
            String[] split = inFormat.format(cal.getTime()).split(" ");
            endDate = split[0];
            endHms = split[1];
            tv_end_time.setText(endDate + " " + endHms);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Records why checkXcjhPeopleList was called: 0 from checkGuardian, where a successful check
     * opens the map editor, and 1 from checkFence, where it continues into checkInfo.
     */
    private int checkGuardianType;
    /**
     * Sends a built ticket. With checkFlag set, the bean is kept in mParamBean and a camera
     * permission request with action 1 starts face verification; onEventBus later sends mParamBean
     * when the face screen reports type 1. Without the flag the ticket goes straight out, through
     * confirmModifyJobTicket in mode 4 and addOrModifyJobTicket in every other mode.
     */
    private void submitTicket(boolean checkFlag, FireParamBean bean) {
        if(checkFlag){
            requestPermission(1);
            mParamBean = bean;
        }else{
            loadingDialog.show();
            if(mActivityType == 4){
                mPresenter.confirmModifyJobTicket(bean);
            }else{
                mPresenter.addOrModifyJobTicket(bean);
            }
        }
    }
    /**
     * String copies of the chosen measure checker, stored as strings because SelectAqcsViewBean
     * takes strings; getAqcsPeopleData fills them, and getAqcsNumberData fills and then clears
     * them.
     */
    private String checkUserId;
    private String checkUserName;
    @ViewInject(id = R.id.common_sign_widget)
    private CommonSignWidget common_sign_widget;
    @ViewInject(id = R.id.cw_review_sign)
    private CommonSignWidget cw_review_sign;
    /**
     * End of the work window, with the date as yyyy-MM-dd and the time as HH:mm:ss, kept apart so
     * the date and time pickers can be seeded separately; tv_end_time shows them joined by a
     * space.
     */
    private String endDate;
    private String endHms;
    @ViewInject(id = R.id.et_accept_jdr)
    private EditText et_accept_jdr;
    @ViewInject(id = R.id.et_old_medium)
    private EditText et_old_medium;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.et_work_charge_person)
    private EditText et_work_charge_person;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.et_zy_name)
    private EditText et_zy_name;
    @ViewInject(id = R.id.et_zy_place)
    private EditText et_zy_place;
    /**
     * Chosen electronic fence. fencePosition indexes both list_select_fence and fenceList, which
     * onGetZyFenceListSuccess fills in the same order, and an empty fenceName blocks commit when
     * zyFlag is 1.
     */
    private int fenceId;
    private String fenceName;
    private int fencePosition;

    /**
     * Opens the fence wheel at the last chosen position; onFenceSelected stores the pick.
     */
    private void selectFence() {
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (position, name) -> onFenceSelected(position, name)).show();
    }
    @ViewInject(id = R.id.fl_review_layout)
    private FrameLayout fl_review_layout;
    /**
     * Pairs of grade and content from the time-limit reply; the first content is read as the
     * default number of hours.
     */
    private List<Pair<Integer, String>> gradeList;
    /**
     * Map group id returned by DrawMapActivity or loaded with the ticket; it is sent back to the
     * map editor and submitted with the points.
     */
    private int groupId;
    private String guardianPhoto;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;
    @ViewInject(id = R.id.img_video_zjz)
    ImgVideoLayout img_video_zjz;
    /**
     * Set to 1 when the server reports an education process; the education row is then shown and a
     * passing review requires an education approver.
     */
    private int isEducationState;
    /**
     * Tells selectDataByJobTicketUserActivity which slot a single-person pick under request 100
     * fills. Values 1 and 11 add and replace an analysis person; 2 sets the ticket checker, 3 the
     * jdr person, 4 the over person and 8 the education approver. Values 5 and 55 add and replace
     * a check person, and 6 and 66 feed approver handling. addWorkUserInfo accepts work users only
     * while the value is 0.
     */
    private int isFireUser;
    /**
     * Set to 1 when the screen acts for another user. The stored signature is then not preloaded
     * by initAddPage or initReviewUi, and the value is passed on to JobTicketAqCsActivity.
     */
    private int isMe;
    /**
     * Set to 1 when several acceptors are required; a passing review then rejects a check-people
     * list of exactly one.
     */
    private int isOpenManyAccept;
    /**
     * Set to 1 while the analysis device was filled from the chosen video equipment's qitiNo;
     * deleteVideoNum and onVideoSelected use it to clear that device again.
     */
    private int isQitiNo;
    /**
     * Passed unchanged to JobTicketAqCsActivity; showAqcsUi sets it from the loaded ticket.
     */
    private int isTwoSign;
	/**
	 * Opens the hour-minute-second wheel seeded from startHms or endHms. The value must be in
	 * HH:mm:ss form because three parts are parsed. onDatePicked calls this after a date is
	 * chosen, so a start or end is picked as the date first and the time second, and onTimePicked
	 * stores the result.
	 */
	private void setTime(boolean isStart) {
		String[] split = (isStart ? startHms: endHms).split(":");
		int h = Integer.parseInt(split[0]);
		int m = Integer.parseInt(split[1]);
		int s = Integer.parseInt(split[2]);
		WheelViewHMSBottomDialog dialog = new WheelViewHMSBottomDialog(this, h, m, s,
			(hours, minutes, seconds, hour, minute, second) -> onTimePicked(isStart, hours, minutes, seconds, hour, minute, second));
		dialog.show();
	}

	/**
	 * Adds (isFireUser 1) or replaces at mClickWorkAnalysisIndex (isFireUser 11) an analysis
	 * person. A person whose id is already listed gets a toast and changes nothing. The check is
	 * skipped when the list is empty, and a missing userId is filled from id as in the other
	 * pickers.
	 */
	private void setWorkAnalysisData(Intent data, boolean needAdd) {
		SearchUserBarbarismRecord.ListBean person = data.getParcelableExtra("bean");
		boolean isExist = false;
		if (CollectionUtil.notEmpty(mWorkAnalysisList)) {
			for (SearchUserBarbarismRecord.ListBean content : mWorkAnalysisList) {
				if (content.id == person.id) {
					isExist = true;
					break;
				}
			}
		}
		if (isExist){
			DebugUtil.toast("已经添加过了~");
		}else {
			if (person.userId == 0) {
				person.userId = person.id;
			}
			if (needAdd) {
				mWorkAnalysisList.add(person);
			} else {
				mWorkAnalysisList.remove(mClickWorkAnalysisIndex);
				mWorkAnalysisList.add(mClickWorkAnalysisIndex, person);
			}
			addWorkAnalysisData();
		}
	}

	/**
	 * Adds (request 1009) or replaces at mClickXcjhPeopleIndex (request 1091) a guardian, with the
	 * same duplicate check by id. Both callers run getJhrData before opening the picker, so
	 * certificate numbers and photos typed into the rows are already in the list when
	 * addXcjhPeopleData rebuilds them.
	 */
	private void setXcjhPeopleData(Intent data, boolean needAdd) {
		SearchUserBarbarismRecord.ListBean person = data.getParcelableExtra("bean");
		boolean isExist = false;
		if (CollectionUtil.notEmpty(mXcjhPeopleList)) {
			for (SearchUserBarbarismRecord.ListBean content : mXcjhPeopleList) {
				if (content.id == person.id) {
					isExist = true;
					break;
				}
			}
		}
		if (isExist){
			DebugUtil.toast("已经添加过了~");
		}else {
			if (person.userId == 0) {
				person.userId = person.id;
			}
			if (needAdd) {
				mXcjhPeopleList.add(person);
			} else {
				mXcjhPeopleList.remove(mClickXcjhPeopleIndex);
				mXcjhPeopleList.add(mClickXcjhPeopleIndex, person);
			}
			addXcjhPeopleData();
		}
	}
	/**
	 * Seeds the calendar with the current start or end date split on dashes, so the field must
	 * hold yyyy-MM-dd; the chosen date goes to onDatePicked, which then opens the time wheel.
	 */
	private void setYmd(boolean isStart) {
		String[] split = (isStart ? startDate : endDate).split("-");
		showCalendarDialog(split, true, (view, year, month, dayOfMonth) ->
				 onDatePicked(isStart, view, year, month, dayOfMonth));
	}
	/**
	 * Fills the original medium field from the option picker (request 301). Unlike
	 * setAssessmentData, the joined contents replace the field text, so an empty pick clears the
	 * field.
	 */
	private void setYyjzData(Intent data) {
		ArrayList<SelectByTypeAndIdRecord.ObjectBean> result =
			data.getParcelableArrayListExtra("result");
		StringBuilder yyjzIds = new StringBuilder();
		if (result != null && result.size() > 0) {
			for (int j = 0; j < result.size(); j++) {
				if (j != 0) {
					yyjzIds.append(",");
				}
				SelectByTypeAndIdRecord.ObjectBean bean = result.get(j);
				yyjzIds.append(bean.content);
			}
		}

		et_old_medium.setText(yyjzIds.toString());
	}

	/**
	 * Builds the aqcs approval list shown in confirm mode from the loaded ticket, and changes
	 * nothing when the ticket has no already-approved entries. The adapter is attached with an
	 * empty list and filled after the loop collects the data beans of type 13 that have measures,
	 * each marked open. Clicking a measure opens JobTicketAqCsActivity with request 2003. Its
	 * return calls getAqcsData, whose reply runs this method again with a fresh adapter.
	 */
	private void showAqcsUi(FireParamBean bean) {

		isTwoSign = bean.isOpenSecuMeasManySign;

		List<ApproveBean> alreadyTZyApproveList = bean.getAlreadyTZyApproveList();
		if (CollectionUtil.isEmpty(alreadyTZyApproveList)) {
			return;
		}

		mItems = new ArrayList<>();

		recycler_view_aqcs.setNestedScrollingEnabled(false);
		mApproveAdapter = new ApproveAdapter(mActivity, mContext, 2, bean.getProcess());
		mApproveAdapter.setAdapterData(mItems, false);
		recycler_view_aqcs.setAdapter(mApproveAdapter);
		mApproveAdapter.setAdapterItemClickListener(new ApproveAdapter.OnAdapterItemClickListener() {
			@Override
			public void clickAqcItem(int cText, AqCsItemBean workAnalysisBean) {

				// Measures that carry HTML content are flagged as needing input before the detail
				// screen opens.
				if (!"".equals(StringUtil.empty(workAnalysisBean.getHtmlContent()))) {
					workAnalysisBean.setNeedInput(1);
				}

				workAnalysisBean.setCanSubmit(true);
				JobTicketAqCsActivity.startActivityResult(mContext,
					workAnalysisBean, isMe, mUserName, mUserId, isTwoSign,2003);
			}
			@Override
			public void clickZyfItem(WorkAnalysisBean bean) {
			}

			@Override
			public void clickZyfMore(int p) {

			}
		});

		// Null entries at either level of the nested lists are skipped instead of stopping the
		// loop.
		for (int i = 0, size = alreadyTZyApproveList.size(); i < size; i++) {
			ApproveBean approveBean = alreadyTZyApproveList.get(i);
			if (approveBean == null) {
				continue;
			}
			List<ApproveBean.DataBean> dataBeansList = approveBean.getTzyTZyApproveList();
			if (CollectionUtil.notEmpty(dataBeansList)) {
				for (ApproveBean.DataBean dataBean : dataBeansList) {
					if (dataBean == null) {
						continue;
					}
					if (dataBean.getType() == 13 && CollectionUtil.notEmpty(dataBean.getTzyApplySecuMeasList())) {
						dataBean.setOpen(true);
						mItems.add(new AnyItem(1, dataBean));
					}
				}
			}
		}
		mApproveAdapter.setAdapterData(mItems, true);
	}

	/**
	 * Shows one certificate picture in the standalone certificate layout. The layout gets three
	 * slots with the url first. A slot click calls chooseXcjhMedia with index -1, which makes
	 * setImgVideoSelect write back into img_video_zjz.
	 */
	private void showCertificatePhoto(String url) {
		ArrayList<String> listUrl = new ArrayList<>();
		listUrl.add(url);
		listUrl.add("");
		listUrl.add("");
		JobTicketApplyModify2SpaceActivity vThis= this;
		img_video_zjz.setLocalPickWithUrls(mActivity, 200, null, listUrl, (position) -> {
					vThis.chooseXcjhMedia(-1, position);
				}, (previewUrl) -> {
					previewZjzImage(previewUrl);
				}
		);
	}

	/**
	 * Loads stored approvers, keeping only entries whose getType is 1. When some remain, they
	 * replace mApproveBeans, their itemType 2 names and ids go into the parallel other-approver
	 * lists, and a new adapter is attached. When none remain, the current list and adapter stay.
	 */
	private void showModifyApproveData(FireParamBean bean) {

		List<SearchUserBarbarismRecord.ListBean> tZyApprove = bean.gettZyApprove();
		if (CollectionUtil.notEmpty(tZyApprove)) {
			List<SearchUserBarbarismRecord.ListBean> listBeans = new ArrayList<>();
			for (int i = 0; i < tZyApprove.size(); i++) {
				SearchUserBarbarismRecord.ListBean listBean = tZyApprove.get(i);
				if (listBean == null) {
					continue;
				}
				if (listBean.getType() == 1) {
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
	 * Converts the stored single-person aqcs list, JSON of id and name pairs, into picker beans
	 * and appends them to mAqcsPeopleList, skipping null users. The list is not cleared here;
	 * onGetSetUpAqcsSuccess clears it before switching to the multi-person rows.
	 */
	private void showModifyAqcs(FireParamBean bean) {
		String aqcsPeopleListJson = bean.getSecuMeasStr();
		if (TextUtils.isEmpty(aqcsPeopleListJson)) {
			return;
		}
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(aqcsPeopleListJson, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		if (CollectionUtil.notEmpty(list)) {
			for (int i = 0; i < list.size(); i++) {
				JobTicketBean.User user = list.get(i);
				if (user != null) {
					SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
					listBean.setUserId(user.getId());
					listBean.setUserName(user.getName());
					mAqcsPeopleList.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
				addAqcsPeopleData();
			}
		}
	}

	/**
	 * Copies a stored ticket into the form and into the fields that submit reads back: ids,
	 * process, texts, limits, times, photos, place, people, and the map, area and fence choices.
	 * It then hands the people sections to showModifyOtherData and keeps the bean in mLoadedBean
	 * for a late onGetSetUpAqcsSuccess.
	 */
	private void showModifyBaseData(FireParamBean bean) {
		process = bean.process;
		isOpenManyAccept = bean.isOpenManyAccept;
		et_accept_jdr.setText(StringUtil.empty(bean.acceptConfideUserName));
		mApplyUserId = bean.getApplyUserId();
		mApplyUserName = bean.getApplyUserName();
		mModifyId = bean.getId();
		et_work_num.setText(bean.num);
		tv_apply_work_unit.setText(bean.getApplyDept());
		et_work_content.setText(bean.content);
		typeDelayPosHour = bean.getValidTime();
		// The limit comes from the ticket here. If the time-limit reply arrives afterwards,
		// mModifyId is already non-zero, so onGetTimeLimitSuccess leaves this limit alone.
		tv_limit_time.setText(formatLimitTime(typeDelayPosHour));

		// times come as "date time", kept split for the pickers
		String startTime = bean.startTime;
		// Stored times are split on the space so the pickers get date and time separately; a value
		// without a space is shown but leaves the date and time fields as they were.
		if (!TextUtils.isEmpty(startTime)) {
			tv_start_time.setText(startTime);
			String[] split = startTime.split(" ");
			if (split.length > 1) {
				startDate = split[0];
				startHms = split[1];
			}
		}
		String endTime = bean.endTime;
		if (!TextUtils.isEmpty(endTime)) {
			tv_end_time.setText(endTime);
			String[] split = endTime.split(" ");
			if (split.length > 1) {
				endDate = split[0];
				endHms = split[1];
			}
		}

		// mBstPhotos keeps the stored JSON; checkInfo sends it back unchanged unless new
		// identification photos were taken.
		mBstPhotos = bean.getDangerIdentPic();
		// getNetImg turns the stored JSON array into urls; a value that is not a bracketed list
		// gives no pictures.
		ivl.setLocalPickWithUrls(mActivity, 200, null, getNetImg(mBstPhotos), (position) -> {
					chooseIvPosition1Media(position);
				}, (previewUrl) -> {
					previewIvlImage(previewUrl);
				}
		);
		iv_approve_photo.setLocalPickWithUrls(mActivity, 200, null, getNetImg(bean.approvePhoto), (position) -> {
					chooseIvPosition4Media(position);
				}, (previewUrl) -> {
					previewApprovePhoto(previewUrl);
				}
		);
		setModifyReviewer(bean);
		setOtherZyData(bean);

		String projectCounterpart = StringUtil.empty(bean.getProjectCounterpart());
		if (!TextUtils.isEmpty(projectCounterpart)) {
			iv_project_docking.setVisibility(View.VISIBLE);
		}
		tv_project_docking.setText(projectCounterpart);
		et_risk_result.setText(bean.riskAssessment);
		// A non-zero kjLocId means the place came from the place list, so the text field is
		// disabled; tv_place_delete clears the text and enables the field again.
		kjLocId = bean.kjLocId;
		if (kjLocId != 0) {
			et_zy_place.setEnabled(false);
		}
		et_zy_place.setText(bean.getPlace());
		et_zy_name.setText(bean.getZyName());
		et_old_medium.setText(bean.originalMediaName);
		et_work_unit.setText(bean.zyDept);
		et_work_charge_person.setText(bean.getJobUserName());
		// jobUserId is later required to appear among the approve nodes, so it is restored
		// together with the name.
		jobUserId = bean.jobUserId;

		List<SpecialOperatingVosRecord.ListBean> tZyOpers = bean.tZyOpers;
		if (CollectionUtil.notEmpty(tZyOpers)) {
			mWorkUsers = tZyOpers;
			addFireView();
		}

		// The applicant signature widget is configured only when the stored ticket has a
		// signature.
		mFinalSignUrl = WorkUtil.getSignToSting(bean.applySign);
		if (!TextUtils.isEmpty(mFinalSignUrl)) {
			common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字", mFinalSignUrl));
		}

		// Review and confirm modes show the stored apply time; other modes restamp it with the
		// current time, which is the value submit sends.
		if (mActivityType != 3 && mActivityType != 4) {
			tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
		} else {
			tv_work_apply_time.setText(bean.getApplyTime());
		}
		// Stored before showModifyOtherData so that an aqcs setup reply arriving later can rebuild
		// the multi-person rows from the same ticket.
		mLoadedBean = bean;
		showModifyOtherData(bean);

		// Restores the fence polygon. When the points parse to coordinates, the place shows as
		// drawn and the warning-time row is shown, with its minutes text restored when non-zero.
		points = StringUtil.empty(bean.points);
		mPoints = GsonUtil.getGson().fromJson(points, new TypeToken<ArrayList<FMMapCoord>>() {
		}.getType());
		if (CollectionUtil.notEmpty(mPoints)) {
			tv_work_place.setText("已绘制");
			groupId = bean.groupId;
			ll_early_warning_time.setVisibility(View.VISIBLE);
			if (bean.outDuration != 0) {
				tv_early_warning_time.setText(bean.outDuration + "分钟");
			}
		}

		// Area text follows the point wheel's label format: the point name alone when there is no
		// area, otherwise area-point. With no point name the field is left as it was.
		riskPointId = bean.riskPointId;
		posType = StringUtil.empty(bean.posType);
		String riskPointArea = bean.riskPointArea;
		String riskPointName = bean.riskPointName;
		if (TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
			tv_work_area.setText(riskPointName);
			iv_work_area.setVisibility(View.VISIBLE);
		} else if (!TextUtils.isEmpty(riskPointArea) && !TextUtils.isEmpty(riskPointName)) {
			tv_work_area.setText(riskPointArea + "-" + riskPointName);
			iv_work_area.setVisibility(View.VISIBLE);
		}

		// Fence id and name are restored so a resubmit keeps the chosen fence without reopening
		// the wheel.
		fenceId = bean.fenceId;
		fenceName = StringUtil.empty(bean.fenceName);
		tv_electron_fence.setText(fenceName);
	}

	/**
	 * Replaces ccUsers with the stored recipients when the JSON holds any, then redraws them.
	 */
	private void showModifyCcData(FireParamBean bean) {
		String copyInformation = bean.copyInformation;
		if (TextUtils.isEmpty(copyInformation)) {
			return;
		}
		List<SearchUserBarbarismRecord.ListBean> list = GsonUtil.getGson().fromJson(copyInformation, new TypeToken<List<SearchUserBarbarismRecord.ListBean>>() {
		}.getType());
		if (CollectionUtil.notEmpty(list)) {
			ccUsers = list;
			addCCView();
		}
	}

	/**
	 * Appends stored check people, JSON of id and name pairs, to mCheckPeopleList, skipping nulls,
	 * and redraws the rows.
	 */
	private void showModifyCheckPeople(FireParamBean bean) {
		String checkPeopleJson = bean.getCheckUserStr();
		if (TextUtils.isEmpty(checkPeopleJson)) {
			return;
		}
		List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(checkPeopleJson, new TypeToken<List<JobTicketBean.User>>() {
		}.getType());
		if (CollectionUtil.notEmpty(list)) {

			for (int i = 0; i < list.size(); i++) {
				JobTicketBean.User user = list.get(i);
				if (user != null) {
					SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
					listBean.setUserId(user.getId());
					listBean.setUserName(user.getName());
					mCheckPeopleList.add(listBean);
				}
			}
			if (CollectionUtil.notEmpty(mCheckPeopleList)) {
				addCheckPeopleData();
			}
		}
	}

	/**
	 * Restores the multi-person aqcs rows. The ticket's measure list becomes list_aqcs_data; when
	 * it is empty, the enterprise's measures are requested and arrive in onGetAqcsDataSuccess. The
	 * person-to-measures JSON becomes list_aqcs_view and is drawn by addAqcsView.
	 */
	private void showModifyMultipleAqcs(FireParamBean bean) {

		String aqcsPeopleListJson = bean.secuMeasUserStr;
		List<SelectAqcsResultBean> aqcs_data = bean.secuMeasNewList;

		list_aqcs_data = (ArrayList<SelectAqcsResultBean>) aqcs_data;

		if (CollectionUtil.isEmpty(list_aqcs_data)) {
			getAqcsListData();
		}

		if (!TextUtils.isEmpty(aqcsPeopleListJson)) {

			list_aqcs_view  = GsonUtil.getGson().fromJson(aqcsPeopleListJson, new TypeToken<ArrayList<SelectAqcsViewBean>>() {
			}.getType());

			addAqcsView();
		}
	}
    @ViewInject(id = R.id.iv_approve_photo)
    private ImgVideoLayout iv_approve_photo;
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.iv_device, needClick = true)
    private ImageView iv_device;
    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.iv_project_docking, needClick = true)
    private ImageView iv_project_docking;
    @ViewInject(id = R.id.iv_start_analysis)
    private ImageView iv_start_analysis;
    @ViewInject(id = R.id.iv_start_aqcs)
    private ImageView iv_start_aqcs;
    @ViewInject(id = R.id.iv_start_check_people)
    private ImageView iv_start_check_people;
    @ViewInject(id = R.id.iv_start_check_ticket)
    private ImageView iv_start_check_ticket;
    @ViewInject(id = R.id.iv_start_edu)
    private ImageView iv_start_edu;
    @ViewInject(id = R.id.iv_start_jdr)
    private ImageView iv_start_jdr;
    @ViewInject(id = R.id.iv_start_over)
    private ImageView iv_start_over;
    @ViewInject(id = R.id.iv_start_xcjh)
    private ImageView iv_start_xcjh;
    @ViewInject(id = R.id.iv_video_num, needClick = true)
    private ImageView iv_video_num;
    @ViewInject(id = R.id.iv_work_area, needClick = true)
    private ImageView iv_work_area;
    @ViewInject(id = R.id.ivl)
    private ImgVideoLayout ivl;
    /**
     * Read from SPUtil in init; 1 makes the identification photo and the review photo required and
     * puts a star beside their labels.
     */
    private int jobTicketIsPhoto;
    /**
     * Id of the job responsible person; checkInfo requires it among the nodes of the approver
     * entry for that role.
     */
    private int jobUserId;
    /**
     * Id of the place picked from the place list, 0 when the place was typed.
     */
    private int kjLocId;
    private SelectKjPlacePresenter kjPlacePresenter;

    /**
     * Asks the server to check the guardians before the fence is used. Guardians go as JSON of id
     * and name pairs together with the enterprise id, and checkSuccess or checkError closes the
     * loading dialog.
     */
    private void checkXcjhPeopleList() {
        Map<String, Object> map = new HashMap<>();
        map.put("guardian", getStrByJobTicketBean(mXcjhPeopleList));
        map.put("enterId", mEnterpriseId);
        DebugUtil.log("data=",new Gson().toJson(map));
        loadingDialog.show();
        mPresenter.checkGuardian(map);
    }

    /**
     * Offers camera or gallery for a certificate photo. Both choices set mImgVideoType to 3, so
     * setImgVideoSelect writes into the certificate layout chosen by mIndex; mIsTakePhoto records
     * which branch was taken.
     */
    private void chooseMedia(int types) {
        PhotoSelBottomDialog dialog = new PhotoSelBottomDialog(this, new PhotoSelBottomDialog.SelectListener() {
            @Override
            public void camera() {
                mImgVideoType=3;
                mIsTakePhoto=true;
               me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
               builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
               builder.withMaxVideoSelectable(0);
               builder.build().show();
            }

            @Override
            public void photo() {
                mImgVideoType=3;
                mIsTakePhoto=false;
                PhotoSelUtil.singlePhoto(mActivity, false);
            }
        });
        dialog.show();
    }

    /**
     * Hides the keyboard after a 300 ms delay posted on the scroll view, once the work-user input
     * dialog has returned.
     */
    private void closeSoft() {
        scroll_view.postDelayed(() -> {
            hideKeyboard();
        }, 300);
    }


    /**
     * 点击外部清除焦点
     */
    private boolean onTouchClearFocus(View v, MotionEvent event) {
        // Clears focus from whichever view holds it when the scroll view is touched; returning
        // false lets the scroll view still handle the touch.
        View view = getWindow().getDecorView().findFocus();
        if (view != null) view.clearFocus();
        return false;
    }

    /**
     * Clears the analysis device, so submit then sends an empty devIdCard.
     */
    private void deleteAnalysisDevice() {
        iv_device.setVisibility(View.GONE);
        tv_device.setText("");
        devIdCard = "";
        tv_device.setHint("请选择分析设备");
    }

    /**
     * Unassigns every measure in list_aqcs_data whose checker is checkId by resetting its checker
     * to 0 and an empty name, so those measures can be given to someone else.
     */
    private void deleteAqcsData(int checkId){
        for (int i = 0; i < list_aqcs_data.size(); i++) {
            if (list_aqcs_data.get(i).getCheckUserId() == checkId) {
                list_aqcs_data.get(i).setCheckUserId(0);
                list_aqcs_data.get(i).setCheckUserName("");
            }
        }
    }

    /**
     * The delete methods for the single-person slots reset the id to 0. Submit then falls back to
     * mUserId, so a cleared slot is sent as the current user with an empty name.
     */
    private void deleteCheckTicketPeople() {
        iv_check_ticket_people.setVisibility(View.GONE);
        mCheckTicketPeopleId = 0;
        tv_check_ticket_people.setText("");
        tv_check_ticket_people.setHint("请选择验票人");
    }

    private void deleteEduUser() {
        iv_edu_user.setVisibility(View.GONE);
        mEduCheckId = 0;
        tv_edu_user.setText("");
        tv_edu_user.setHint("请选择现场教育审批人");
    }

    private void deleteJdr() {
        iv_jdr.setVisibility(View.GONE);
        mJdrId = 0;
        tv_jdr.setText("");
        tv_jdr.setHint("请选择交底人");
    }

    private void deleteOver() {
        iv_over.setVisibility(View.GONE);
        mOverId = 0;
        tv_over.setText("");
        tv_over.setHint("请选择结束人");
    }

    /**
     * Clears the video device. When the analysis device had been filled from that device's qitiNo,
     * it is cleared too and made selectable again.
     */
    private void deleteVideoNum() {
        iv_video_num.setVisibility(View.GONE);
        mVideoDeviceNo = "";
        tx_video_num.setText("");
        tx_video_num.setHint("请选择移动视频");
        if (isQitiNo == 1) {
            isQitiNo = 0;
            deleteAnalysisDevice();
            tv_device.setEnabled(true);
        }
    }

    private void removeAqcsPeople(int index,View v) {
        mAqcsPeopleList.remove(index);
        addAqcsPeopleData();
    }

    /**
     * Opens the camera for an identification slot. Slot 0 disables video, while the other slots
     * keep the picker's default video setting. mImgVideoType 1 routes the result to ivl.
     */
    private void openImgVideoPicker(int types) {
        mIvPosition1 = types;
        mImgVideoType=1;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();
        }else{
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }
    }

    /**
     * Shows limits above 72 hours as whole days by integer division, so 96 gives 4 followed by the
     * day unit, while 72 stays in hours.
     */
    private String formatLimitTime(int hour) {
        if (hour > 72) {
            return (hour / 24) + "天";
        } else {
            return "" + hour + "小时";
        }
    }

    /**
     * Requests the ticket's aqcs approval info for confirm mode; the reply goes to getAqcsInfoOk.
     */
    private void getAqcsData(){
        mPresenter.getAqcsInfo(mWorkId,mUserId);
    }

    /**
     * Requests the enterprise's measures for kind 2; onGetAqcsDataSuccess replaces list_aqcs_data
     * with the reply when it is non-empty.
     */
    private void getAqcsListData() {
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        map.put("types", 2);
        selectAqcsPresenter.getAqcsData(map);
    }

    /**
     * Takes the SelectAqcsActivity result (request 10080). The returned full measure list replaces
     * list_aqcs_data, and the row at mClickAqcsPeopleIndex is rebuilt with the returned checker
     * and measure numbers. The holders are emptied afterwards so they do not carry into the next
     * row.
     */
    private void getAqcsNumberData(Intent data){
        ArrayList<SelectAqcsResultBean> list_all = data.getParcelableArrayListExtra("list_all");
        checkUserName = data.getStringExtra("checkUserName");
        checkUserId = data.getStringExtra("checkUserId");
        aqcsNumber = data.getStringExtra("aqcsNumber");
        list_aqcs_data=list_all;
        SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
        list_aqcs_view.remove(mClickAqcsPeopleIndex);
        list_aqcs_view.add(mClickAqcsPeopleIndex,selectAqcsViewBean);
        aqcsNumber="";
        checkUserName="";
        checkUserId="";
        addAqcsView();
    }

    /**
     * Sets the person of the aqcs row at mClickAqcsPeopleIndex (request 10081), refusing a person
     * already on some row. Otherwise the previous person's measures are released through
     * deleteAqcsData before the row is replaced. The new row takes the aqcsNumber holder, which is
     * unset or emptied by getAqcsNumberData, so measures must be chosen again.
     */
    private void getAqcsPeopleData(Intent data){
        SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
        boolean isHave=false;
        if(CollectionUtil.notEmpty(list_aqcs_view)){
            for (int i = 0; i < list_aqcs_view.size(); i++) {
                if(WorkUtil.getInt(list_aqcs_view.get(i).getCheckUserId())==listBean.id){
                    isHave=true;
                    break;
                }
            }
        }
        if (isHave){
            DebugUtil.toast("已经添加过了~");
        }else{
            if(listBean.userId==0){
                listBean.userId=listBean.id;
            }
            // The old person's id is read before the row is replaced, because after the
            // replacement it can no longer be found.
            int id= WorkUtil.getInt(list_aqcs_view.get(mClickAqcsPeopleIndex).getCheckUserId());
            deleteAqcsData(id);
            checkUserName=listBean.userName;
            checkUserId=String.valueOf(listBean.userId);
            SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean(checkUserName, checkUserId, aqcsNumber);
            list_aqcs_view.remove(mClickAqcsPeopleIndex);
            list_aqcs_view.add(mClickAqcsPeopleIndex,selectAqcsViewBean);
            addAqcsView();
        }
    }

    /**
     * Opens the assessment list for kind 2; the result returns under requestCode.
     */
    private void getAssessment(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketAssessmentActivity.class);
        intent.putExtra("types",2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Loads the stored ticket; getJobTicketGetInfoOk or getJobTicketGetInfoError closes the
     * loading dialog.
     */
    private void getData() {
        loadingDialog.show();
        mPresenter.getJobTicketInfo(mWorkId,mUserId);
    }

    /**
     * Opens the map editor with the current points and group so an existing fence can be edited;
     * request 1012 brings back the new points.
     */
    private void getDrawMap(int code){
        Intent intent = new Intent(mContext, DrawMapActivity.class);
        intent.putExtra("map_points",mPoints);
        intent.putExtra("groupId",groupId);
        intent.putExtra("draw",1);
        startActivityForResult(intent, code);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Copies each guardian row's certificate number and first certificate picture back into
     * mXcjhPeopleList by position. It relies on ll_xcjh holding one row per list entry in list
     * order, as addXcjhPeopleData builds it. It runs before rebuilds, pickers and submit so typed
     * values are not lost.
     */
    private void getJhrData(){
        if(ll_xcjh.getChildCount() > 0){
            for (int i = 0; i < ll_xcjh.getChildCount(); i++) {
                View view = ll_xcjh.getChildAt(i);
                EditText et_number = (EditText) view.findViewById(R.id.et_number);
                ImgVideoLayout iv_zjz = view.findViewById(R.id.iv_zjz);
                mXcjhPeopleList.get(i).certNum=et_number.getText().toString();
                mXcjhPeopleList.get(i).certPic=iv_zjz.getLocalUploadList().get(0);
            }
            DebugUtil.log("data=",new Gson().toJson(mXcjhPeopleList));
        }
    }

    /**
     * Parses a stored JSON array of urls. Null, empty or unbracketed text, and text that fails to
     * parse, give an empty list.
     */
    private ArrayList<String> getNetImg(String ossUrl) {
        ArrayList<String> imgList = new ArrayList<>();
        if (!TextUtils.isEmpty(ossUrl) && ossUrl.contains("[") && ossUrl.contains("]")) {
            try {
                Type listType = new TypeToken<List<String>>() {
                }.getType();
                imgList = GsonUtil.getGson().fromJson(ossUrl, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return imgList;
    }

    /**
     * Requests the places in one page of up to 10000 entries; onGetPlaceDataSuccess turns them
     * into picker labels.
     */
    private void getPlaceList(){
        Map<String, Object> map = new HashMap<>();
        map.put("enterId", mEnterpriseId);
        map.put("page", 1);
        map.put("pageSize", 10000);
        kjPlacePresenter.getKjPlaceList(map);
    }

    /**
     * Opens the option list of the given kind; request 301 with kind 109 feeds setYyjzData.
     */
    private void getSelectList(int requestCode,int types) {
        Intent intent = new Intent(mContext, JobTicketSelectActivity.class);
        intent.putExtra("types",types);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Serializes people as a JSON array of JobTicketBean.User built from userId and userName,
     * skipping nulls. An empty or all-null list gives an empty string, and two people give an
     * array of two id and name objects.
     */
    private String getStrByJobTicketBean(List<SearchUserBarbarismRecord.ListBean> mPeopleList) {
        String s = "";
        if (CollectionUtil.notEmpty(mPeopleList)) {
            List<JobTicketBean.User> temp = new ArrayList<>();
            for (SearchUserBarbarismRecord.ListBean j : mPeopleList) {
                if (j != null) {
                    temp.add(new JobTicketBean.User(j.userId, j.userName));
                }
            }
            if (CollectionUtil.notEmpty(temp)) {
                s = GsonUtil.getGson().toJson(temp);
            }
        }
        return s;
    }

    /**
     * Builds guardian beans with user id, name and certNo, skipping nulls; an empty input gives an
     * empty list.
     */
    private List<JobTicketXcjBean> getStrByJobTicketJhrBean(List<SearchUserBarbarismRecord.ListBean> mInvolvedList) {
        List<JobTicketXcjBean> temp = new ArrayList<>();
        if (CollectionUtil.notEmpty(mInvolvedList)) {
            for (SearchUserBarbarismRecord.ListBean j : mInvolvedList) {
                if (j != null) {
                    JobTicketXcjBean xcjBean = new JobTicketXcjBean();
                    xcjBean.setUserId(j.userId);
                    xcjBean.setUserName(j.userName);
                    xcjBean.setCertNo(j.certNo);
                    temp.add(xcjBean);
                }
            }
        }
        return temp;
    }

    /**
     * Opens the single-person picker in mode 2 under the given request code; onActivityResult
     * routes results whose resultCode is 101 by that code.
     */
    private void getSubCompany(int requestCode){
        Intent intent =new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type",2);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Opens the work-place picker for the current enterprise under the given request code.
     */
    private void getWorkPlace(int requestCode) {
        Intent intent = new Intent(mContext, JobTicketWorkPlaceActivity.class);
        intent.putExtra("enterpriseId", "" + mEnterpriseId);
        startActivityForResult(intent,requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Lets the user type a work person into a dialog of kind 2; onWorkUserSelected adds the
     * result.
     */
    private void getWorkUserInfoByInput() {
        JobTicketUserInfoInputDialog inputDialog = new JobTicketUserInfoInputDialog(mContext, 2, listBean -> {
            onWorkUserSelected(listBean);
        });
        inputDialog.show();
    }

    private void chooseAqcsPeople(int index,View view) {
        // Clicking a single-person aqcs row replaces that row through request 1081.
        mClickAqcsPeopleIndex = index;
        getSubCompany(1081);
    }

    private void showGallery(String url) {
        // Opens the gallery over the identification layout.
        GalleryUtil.toGallery(mActivity, url, ivl);
    }

    private void hideOrOpenBase() {
        // The hideOrOpen toggles start with their flag true, meaning open. A click hides the
        // section and marks its title selected, and the next click shows the section and clears
        // the mark.
        ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
        tv_base.setSelected(mBaseIsOpen);
        mBaseIsOpen = !mBaseIsOpen;
    }

    private void hideOrOpenJcsb() {
        ll_jcsb_container.setVisibility(mJcsbIsOpen ? View.GONE : View.VISIBLE);
        tv_jcsb_title.setSelected(mJcsbIsOpen);
        mJcsbIsOpen = !mJcsbIsOpen;
    }

    private void hideOrOpenJhr() {
        ll_jhr_container.setVisibility(mJhrIsOpen ? View.GONE : View.VISIBLE);
        tv_jhr_title.setSelected(mJhrIsOpen);
        mJhrIsOpen = !mJhrIsOpen;
    }

    private void hideOrOpenOther() {
        ll_other.setVisibility(mOtherIsOpen ? View.GONE : View.VISIBLE);
        tv_other.setSelected(mOtherIsOpen);
        mOtherIsOpen = !mOtherIsOpen;
    }

    private void hideOrOpenWorkUser() {
        ll_work_user_container.setVisibility(mWorkUserIsOpen ? View.GONE : View.VISIBLE);
        tv_work_user_title.setSelected(mWorkUserIsOpen);
        mWorkUserIsOpen = !mWorkUserIsOpen;
    }
    /**
     * Device beans in the order of the mListDevice labels, so one wheel position indexes both.
     */
    private List<FxDeviceBean.ObjectBean> list_device;
    @ViewInject(id = R.id.ll_analysis)
    private LinearLayout ll_analysis;
    @ViewInject(id = R.id.ll_approve_people)
    private LinearLayout ll_approve_people;
    @ViewInject(id = R.id.ll_aqcs)
    private LinearLayout ll_aqcs;
    @ViewInject(id = R.id.ll_base_container)
    private LinearLayout ll_base;
    @ViewInject(id = R.id.ll_cc_users)
    private LinearLayout ll_cc_users;
    @ViewInject(id = R.id.ll_check_people)
    private LinearLayout ll_check_people;
    @ViewInject(id = R.id.ll_confirm)
    private LinearLayout ll_confirm;
    @ViewInject(id = R.id.ll_early_warning_time)
    LinearLayout ll_early_warning_time;
    @ViewInject(id = R.id.ll_education)
    private LinearLayout ll_education;
    @ViewInject(id = R.id.ll_electron_fence)
    private LinearLayout ll_electron_fence;
    @ViewInject(id = R.id.ll_work_users)
    private LinearLayout ll_fire_users;
    @ViewInject(id = R.id.ll_jcsb_container)
    private LinearLayout ll_jcsb_container;
    @ViewInject(id = R.id.ll_jhr_container)
    private LinearLayout ll_jhr_container;
    @ViewInject(id = R.id.ll_other)
    private LinearLayout ll_other;
    @ViewInject(id = R.id.ll_qtjc_container)
    private LinearLayout ll_qtjc_container;
    @ViewInject(id = R.id.ll_relation_other_work)
    private LinearLayout ll_relation_other_work;
    @ViewInject(id = R.id.ll_review)
    private LinearLayout ll_review;
    @ViewInject(id = R.id.ll_reviewer)
    private LinearLayout ll_reviewer;
    @ViewInject(id = R.id.ll_root, needClick = true)
    private LinearLayout ll_root;
    @ViewInject(id = R.id.ll_save_commit)
    private LinearLayout ll_save_commit;
    @ViewInject(id = R.id.ll_work_analysis)
    private LinearLayout ll_work_analysis;
    @ViewInject(id = R.id.ll_work_area)
    private LinearLayout ll_work_area;
    @ViewInject(id = R.id.ll_work_user_container)
    private LinearLayout ll_work_user_container;
    @ViewInject(id = R.id.ll_xcjh)
    private LinearLayout ll_xcjh;
    /**
     * Same object as this, set in init; pickers, adapters and galleries use it as their activity.
     */
    private FragmentActivity mActivity;
    /**
     * Screen mode from the entryType extra: 1 new ticket, 3 review, 4 confirm, other values edit.
     */
    private int mActivityType;
    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    /**
     * Id of the type 12 entry among the ticket's current approvals, found in getJobTicketGetInfoOk
     * and sent with a review.
     */
    private int mApplyId;
    private int mApplyUserId;
    private String mApplyUserName;
    private ApproveAdapter mApproveAdapter;
    // 审批节点的人员数据
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    /**
     * Single-person aqcs checkers, used while isOpenMultiplePeople is 0; submit sends them as
     * secuMeasStr.
     */
    private List<SearchUserBarbarismRecord.ListBean> mAqcsPeopleList;

    /**
     * Adds (request 1008) or replaces at mClickAqcsPeopleIndex (request 1081) a single-person aqcs
     * checker. The duplicate test compares stored userIds with the picked id, and a duplicate gets
     * a toast and changes nothing.
     */
    private void setAqcsPeopleData(Intent data, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        boolean isContain = false;
        if (CollectionUtil.notEmpty(mAqcsPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mAqcsPeopleList) {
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
        if (bean.userId == 0) {
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            mAqcsPeopleList.add(bean);
        } else {   //修改
            mAqcsPeopleList.remove(mClickAqcsPeopleIndex);
            mAqcsPeopleList.add(mClickAqcsPeopleIndex, bean);
        }
        addAqcsPeopleData();
    }
    /**
     * Identification photo JSON, as stored or as last built in checkInfo.
     */
    private String mBstPhotos;
    /**
     * Acceptance check people; a passing review needs at least one, or at least two when
     * isOpenManyAccept is 1.
     */
    private List<SearchUserBarbarismRecord.ListBean> mCheckPeopleList;

    /**
     * Adds (isFireUser 5) or replaces at mClickCheckPeopleIndex (isFireUser 55) a check person.
     * The duplicate test uses the picked userId, or its id when userId is 0, which is the same
     * value that is then stored.
     */
    private void setCheckPeopleData(Intent intent, boolean isAdd) {
        SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
        boolean isContain = false;
        if (CollectionUtil.notEmpty(mCheckPeopleList)) {
            for (SearchUserBarbarismRecord.ListBean listBean : mCheckPeopleList) {
                if (listBean.userId == (bean.userId == 0 ? bean.id : bean.userId)) {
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
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            mCheckPeopleList.add(bean);
        } else {   //修改
            mCheckPeopleList.remove(mClickCheckPeopleIndex);
            mCheckPeopleList.add(mClickCheckPeopleIndex, bean);
        }
        addCheckPeopleData();
    }
    /**
     * Id of the ticket checker slot; 0 means not chosen, and submit replaces 0 with mUserId.
     */
    private int mCheckTicketPeopleId;
    /**
     * Row indexes recorded when a row is clicked and read when the picker result arrives, to know
     * which entry to replace.
     */
    private int mClickAqcsPeopleIndex;
    private int mClickCcPeopleIndex;
    private int mClickCheckPeopleIndex;
    private int mClickReviewerIndex;
    private int mClickWorkAnalysisIndex;
    private int mClickXcjhPeopleIndex;
    /**
     * Company tree from onGetSubEnterprisesAllSuccess, handed to the multi-person picker.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    private Context mContext;
    private int mEduCheckId;
    private int mEnterpriseId;
    private String mEnterpriseName;

    @Override
    protected void bindMvp() {
        // Reads the launch extras before the presenters are built. Missing numbers default to 0,
        // which selects the edit mode and keeps face verification possible.
        Intent intent = getIntent();
        if(intent != null){
            mActivityType = intent.getIntExtra("entryType",0);
            mWorkId = intent.getStringExtra("workId");
            approvalUserId = intent.getIntExtra("userId",0);
            approvalUserName = intent.getStringExtra("userName");
            type = intent.getIntExtra("type",0);
        }
        mPresenter = new JobTicketApplyModifyPresenter(this);
        selectAqcsPresenter = new SelectAqcsPresenter(this);
        kjPlacePresenter = new SelectKjPlacePresenter(this);
    }

    private int transformInteger(Integer num){
        // Maps a null id from the stored ticket to 0 so unboxing cannot fail.
        return num == null ? 0 : num;
    }

    @Override
    public void checkError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void checkSuccess(CheckGuardianBean.ObjectBean bean) {
        // Ends the guardian check. A guardian without a bound card stops both flows with a long
        // toast; otherwise checkGuardianType 0 opens the map editor and 1 continues with
        // checkInfo.
        loadingDialog.dismiss();
        if(bean.getIsBindCard() == 0){
            DebugUtil.toast_LONG("监护人未绑定定位标签，无法使用电子围栏预警");
        }else if(checkGuardianType == 0){
            getDrawMap(1012);
        }else{
            checkInfo();
        }
    }

    @Override
    public void getAqcsInfoOk(JobTicketDetailRecord childRecord) {
        // Confirm mode rebuilds the aqcs approval list from the reply when it carries a ticket.
        FireParamBean detailBean = childRecord.object;
        if(detailBean != null){
            showAqcsUi(detailBean);
        }
    }

    @Override
    public void getJobTicketUpdateApproveOk(CommonResponse childRecord) {
        // After a review is saved, posts a JobTicket event so listeners can refresh, then closes
        // the screen.
        loadingDialog.dismiss();
        DebugUtil.toast("提交成功~");
        EventBus.getDefault().post(new MainBus.JobTicket());
        finish();
    }

    @Override
    public void getJobTicketAddModifyOk(AddOrModifyTicketResponse childRecord) {
        // After add or modify, the server message is shown and a JobTicket event carrying the
        // returned object and 1 is posted before the screen closes.
        loadingDialog.dismiss();
        DebugUtil.toast(childRecord.message);
        EventBus.getDefault().post(new MainBus.JobTicket(childRecord.object,1));
        finish();
    }

    @Override
    public void getJobTicketAddModifyError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketGetInfoOk(JobTicketDetailRecord childRecord) {
        // Fills the form from the stored ticket, then searches its current approvals for the first
        // non-null entry of type 12. That entry's id becomes mApplyId and its first node becomes
        // approveNodeBean, which submitApprove sends. Without such an entry, approveNodeBean keeps
        // its default instance.
        loadingDialog.dismiss();
        FireParamBean detailBean = childRecord.object;
        if(detailBean == null){
            return;
        }
        showModifyBaseData(detailBean);
        List<ApproveBean.DataBean> workApproves = detailBean.getCurrentTzyApprove();
        if(!CollectionUtil.notEmpty(workApproves)){
            return;
        }
        for (int i = 0; i < workApproves.size(); i++) {
            ApproveBean.DataBean dataBean = workApproves.get(i);
            if(dataBean == null){
                continue;
            }
            int approveType = dataBean.getType();
            if(approveType == 12){
               mApplyId = dataBean.getId();
                List<JobTicketApproveNodeList> list = dataBean.tzyApproveNodeList;
                if(CollectionUtil.notEmpty(list)){
                    approveNodeBean = list.get(0);
                }
                return;
            }

        }
    }
    /**
     * Face verification setting read from SPUtil. Non-zero with type 0 asks for a face before
     * sending, and 2 selects FaceDetectExpandActivity over FaceHomeActivity.
     */
    private int mFaceState;

    private void previewApprovePhoto(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    private void previewIvlImage(String url) {
        GalleryUtil.toGallery(mActivity, url, ivl);
    }
    /**
     * Uploaded review signature url; approveUploadData requires it.
     */
    private String mFinalReviewSignUrl;
    /**
     * Uploaded applicant signature url, preloaded from storage for the user's own ticket, replaced
     * by the upload callback, and required by checkInfo for commit.
     */
    private String mFinalSignUrl;
    /**
     * Names the layout the next media picker result belongs to: 1 identification, 2 review, 3
     * certificate, 5 approve photo.
     */
    private int mImgVideoType;
    /**
     * Guardian row for a certificate pick, or -1 for the standalone certificate layout.
     */
    private int mIndex;
    /**
     * True while the add-approver dialog is choosing people, and false when an existing entry is
     * being changed.
     */
    private boolean mIsAddApprove;
    /**
     * Marks a change to an entry whose approveId is 2, which enables the duplicate check in
     * setApproveData.
     */
    private boolean mIsChangeOtherApprove;

    private void setApproveData(SearchUserBarbarismRecord.ListBean bean) {
        // Applies a single pick to the approver list. When adding, or when changing an other-type
        // entry, a name and id pair already in the parallel other lists is refused. Adding appends
        // the person to mApproveBeans and both parallel lists and creates the adapter on first
        // use. Changing overwrites the person at mSelectApprovePosition; if that entry has
        // itemType 2, the parallel lists are rebuilt from the itemType 2 entries so they stay in
        // step.
        String userName = bean.userName;
        int userId = bean.userId;
        if ((mIsAddApprove || mIsChangeOtherApprove) && CollectionUtil.notEmpty(mOtherApproveList)) {
            boolean isContain = false; //判断他人审核是否已经添加过了
            for (int i = 0; i < mOtherApproveList.size(); i++) {
                if (TextUtils.equals(userName, mOtherApproveList.get(i)) && userId == mOtherApproveIdList.get(i)) {
                    isContain = true;
                    break;
                }
            }
            if (isContain) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }
        if (mIsAddApprove) {
            mApproveBeans.add(bean);
            mOtherApproveList.add(bean.getUserName());
            mOtherApproveIdList.add(bean.getUserId());
            if (mJobTicketApproveAdapter == null) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {
            SearchUserBarbarismRecord.ListBean listBean = mApproveBeans.get(mSelectApprovePosition);
            listBean.setUserId(bean.userId);
            listBean.setUserName(bean.userName);
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            if (TextUtils.equals("2", listBean.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean listBean1 = mApproveBeans.get(i);
                    if (TextUtils.equals("2", listBean1.getItemType())) {
                        mOtherApproveList.add(listBean1.getUserName());
                        mOtherApproveIdList.add(listBean1.getUserId());
                    }
                }
            }
        }
    }
    /**
     * True when the certificate came from the camera branch of chooseMedia.
     */
    private boolean mIsTakePhoto;
    /**
     * Rows of the aqcs approval adapter, rebuilt by showAqcsUi.
     */
    private List<AnyItem> mItems;
    private int mJdrId;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    /**
     * Device labels in the form devIdCard-devName for the device wheel.
     */
    private List<String> mListDevice;
    /**
     * Id of the loaded ticket, 0 for a new one; it is sent as the ticket id and tells
     * onGetTimeLimitSuccess to leave a loaded limit alone.
     */
    private int mModifyId;
    /**
     * 1 for save and 2 for commit or confirm. It decides in checkInfo whether required fields are
     * checked and in addModifyUploadData whether a confirmation dialog is shown.
     */
    private int mOperationType;
    /**
     * Ids paired by position with the names in mOtherApproveList for itemType 2 approvers.
     */
    private List<Integer> mOtherApproveIdList;

    /*****************************   初始化UI  *****************************************/
    private void initAddPage() {
        // Fills defaults for a new ticket. The number is the current time as yyyyMMddHHmmssSSS, 17
        // digits down to the millisecond; a failure there is printed and leaves the field empty.
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date date = new Date();
            et_work_num.setText(simpleDateFormat.format(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_apply_work_unit.setText(mUserInfo.organName);
        tv_work_apply_time.setText(TimeUtils.millisecond2String(System.currentTimeMillis()));
        // 获取当前时间放到开始时间控件上
        Calendar calendar = Calendar.getInstance();
        // Month from Calendar is 0-based, so 1 is added before padding to two digits; a day of 7
        // becomes 07 the same way.
        int year = calendar.get(Calendar.YEAR); // 年
        int month = calendar.get(Calendar.MONTH) + 1; // 月
        String monthStr;
        if (month < 10) {
            monthStr = "0" + month;
        } else {
            monthStr = "" + month;
        }
        int day = calendar.get(Calendar.DATE); // 日
        String dayStr;
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        // 开始日期，结束日期默认当天
        startDate = year + "-" + monthStr + "-" + dayStr;
        endDate = startDate;

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The start is the next whole hour, limited to 22: at 9 it is 10:00:00, and from 21
        // through 23 it is 22:00:00. The end time shown comes from setEndDate when the time-limit
        // reply arrives.
        int startHour = hour + 1; // 默认取后一个整点，若超过22点则设置为22点
        if (startHour > 23) {
            startHour = 22;
        } else if (hour + 2 > 23) {
            startHour = 22;
        }
        String hourStr = String.valueOf(startHour);
        if (hourStr.length() == 1) {
            hourStr = "0" + hourStr;
        }
        String minute = "00";
        // 开始时间，结束时间默认为同一整点
        startHms = hourStr + ":" + minute + ":" + "00";
        endHms = startHms;
        tv_start_time.setText(startDate + " " + startHms);
        initHuanJieData();

        // Wires the three media layouts: slot clicks open the matching picker, which sets
        // mImgVideoType, and image clicks open the gallery.
        ivl.setLocalPick(mActivity, "", (index) -> openImgVideoPicker(index), url -> showGallery(url));
        iv_approve_photo.setLocalPick(mActivity, "", (index) ->chooseApprovePhoto(index),url->previewApprovePhoto2(url));
        img_video_zjz.setLocalPick(this, "证件照", (index) -> chooseXcjhMedia(-1, index), url -> previewZjzPhoto(url));

        // The stored signature is preloaded only when acting as oneself (isMe 0).
        if (isMe == 0) {
            mFinalSignUrl = SPUtil.getString("psd");
        }
        common_sign_widget.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "申请人签字",
                mFinalSignUrl));

    }

    /**
     * 各环节人员默认为当前用户
     */
    private void initHuanJieData() {
        // The four slot ids stay 0 here, and submit turns 0 into mUserId, so the names shown and
        // the ids sent agree.
        iv_edu_user.setVisibility(View.VISIBLE);
        tv_edu_user.setText(mUserName);
        iv_check_ticket_people.setVisibility(View.VISIBLE);
        tv_check_ticket_people.setText(mUserName);
        iv_jdr.setVisibility(View.VISIBLE);
        tv_jdr.setText(mUserName);
        iv_over.setVisibility(View.VISIBLE);
        tv_over.setText(mUserName);
    }


    private void initOtherApproveData(List<SearchUserBarbarismRecord.ListBean> lists) {
        // Collects names and ids of itemType 2 approvers into the parallel lists, skipping nulls;
        // it appends to whatever the lists already hold.
        for (SearchUserBarbarismRecord.ListBean listBean : lists) {
            if (listBean == null) continue;
            if (TextUtils.equals("2", listBean.getItemType())) {
                mOtherApproveList.add(listBean.getUserName());
                mOtherApproveIdList.add(Integer.valueOf(listBean.getUserId()));
            }
        }
    }


    /**
     * 初始化输入框字数限制控制
     */
    private void inputFilter() {
        // Sets length caps that toast when hit, then adds counters. Each watcher shows the current
        // length, 0 for blank text, and repeats the warning once the length reaches its limit. The
        // review opinion gets a counter with a 500 warning but no cap here.
        et_work_num.setFilters(new InputFilter[]{  //申请编号
                new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))
        });
        et_work_content.setFilters(new InputFilter[]{  //作业内容
                new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))
        });
        et_zy_place.setFilters(new InputFilter[]{  //作业位置
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_zy_name.setFilters(new InputFilter[]{
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_old_medium.setFilters(new InputFilter[]{  //原介质
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_work_unit.setFilters(new InputFilter[]{  //作业单位
                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });
        et_work_charge_person.setFilters(new InputFilter[]{  //作业单位负责人

                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });

        et_risk_result.setFilters(new InputFilter[]{  //相关风险和后果

                new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))
        });


        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isNoneBlank treats whitespace-only text as blank, so the counter shows 0 even
                // when spaces were typed.
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_risk_result_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_risk_result_num.setText("0");
                }
            }
        });

        et_work_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_word_content_num.setText(editString.length() + "");
                    if (editString.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        et_zy_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_zy_place_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_zy_place_num.setText("0");
                }
            }
        });

        et_zy_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_zy_name_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_zy_name_num.setText("0");
                }
            }
        });

        et_old_medium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_old_medium_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_old_medium_num.setText("0");
                }
            }
        });


        et_work_unit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_work_unit_num.setText(editString.length() + "");
                    if (editString.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
                }
            }
        });

        et_review_yj.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String editString = editable.toString();
                    tv_review_num.setText(editString.length() + "");
                    if (editString.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    // 删除安全措施
    private void onDeleteAqcsClick(int position, int i, View view) {
        // position is the row's checker id, because addAqcsView passes userId first, so that
        // person's measures are released before row i is removed.
        deleteAqcsData(position);
        list_aqcs_view.remove(i);
        addAqcsView();
    }

    private void onAqcsPeopleClick(int index, View view) {
        // Clicking a row's person opens the picker under 10081, which getAqcsPeopleData handles.
        mClickAqcsPeopleIndex = index;
        getSubCompany(10081);
    }

    private void onAqcsCheckClick(TextView tv_aqcs_people, int index, String checkUserName, int checkUserId, View view) {
        // A row must have a person before measures can be chosen; SelectAqcsActivity gets the full
        // measure list and returns under 10080.
        if (TextUtils.isEmpty(tv_aqcs_people.getText().toString())) {
            DebugUtil.toast("请先选择人员");
            return;
        }
        mClickAqcsPeopleIndex = index;
        selectAqcsNumber(checkUserName, checkUserId, 10080);
    }

    // 删除抄送人
    private void onDeleteCcClick(int position, View view) {
        // Removing a recipient redraws the rows so later rows get their new indexes and the add
        // button is re-enabled when fewer than two remain.
        ccUsers.remove(position);
        addCCView();
    }

    private void onCcPeopleClick(int index, View view) {
        // Clicking a recipient replaces it through request 1011.
        mClickCcPeopleIndex = index;
        getSubCompany(1011);
    }


    /**
     * 增加安全措施
     */
    private void multipleAqcs() {
        // Adds an empty row at the end only when WorkUtil.getAqcsComplete accepts the current
        // rows.
        if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        SelectAqcsViewBean selectAqcsViewBean = new SelectAqcsViewBean("", "", ""); //在最后增加一条空数据
        list_aqcs_view.add(selectAqcsViewBean);
        addAqcsView();
    }


    private void previewApprovePhoto2(String url) {
        GalleryUtil.toGallery(mActivity, url, iv_approve_photo);
    }

    private void previewZjzPhoto(String url) {
        GalleryUtil.toGallery(this, url, img_video_zjz);
    }


    private void previewReviewMedia(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    /**
     * 审核视图拍摄
     */
    private void chooseReviewMedia(int i) {
        // Opens the camera for a review photo slot with video disabled; mImgVideoType 2 routes the
        // result to il_review_st at mIvPosition2.
        mIvPosition2 = i;
        mImgVideoType = 2;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);

        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        builder.withMaxVideoSelectable(0);
        builder.build().show();
    }

    /**
     * 初始化审核视图
     */

    private void initReviewUi() {
        // Switches to review: the save and commit bar is hidden, the review opinion, photo and
        // signature are shown, and the review signature url is preloaded when acting as oneself.
        ll_save_commit.setVisibility(View.GONE);
        ll_review.setVisibility(View.VISIBLE);
        fl_review_layout.setVisibility(View.VISIBLE);
        il_review_st.setLocalPick(mActivity, "审核视图", (index) -> {
            chooseReviewMedia(index);
        }, (url) -> {
            previewReviewMedia(url);
        });
        if (isMe == 0) {
            mFinalReviewSignUrl = SPUtil.getString("psd");
        }
        cw_review_sign.setWidgetConfig(new CommonSignWidget.WidgetConfig(true, "审核人签字",
                mFinalReviewSignUrl));
        cw_review_sign.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String signImgPath) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean success, String url) {
                // The returned url is stored only when the upload succeeded, and the loading
                // dialog opened in onOriginalSignFile is closed here in both cases.
                if (success && !TextUtils.isEmpty(url)) {
                    mFinalReviewSignUrl = url;
                }
                loadingDialog.dismiss();
            }
        });
    }

    private void chooseApprovePhoto(int i) {
        // mImgVideoType 5 routes the result to iv_approve_photo at mIvPosition4, and slot 0
        // disables video.
        mIvPosition4 = i;
        mImgVideoType = 5;
        // The choice between the two launches depends on the slot index i stored just above.
        if (mIvPosition4 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);

            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.withMaxVideoSelectable(0);
            builder.build().show();

        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);

            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
            builder.build().show();
        }

    }


    /**
     * 申请相机权限
     *
     * @param action
     */
    @SuppressLint("CheckResult")
    private void requestPermission(int action) {
        // Requests the camera permission, then handleFacePermission starts face verification.
        // Action 1 precedes a ticket submit and 2 a review submit, and onEventBus uses the same
        // numbers as event types to decide whether to send mParamBean or mUpdateApproveBean.
        new RxPermissions(this).requestEach("android.permission.CAMERA")
                .subscribe(permission -> handleFacePermission(action, permission));
    }


    /**
     * 选择抄送人
     *
     * @param action
     */
    private void selectApproveUser(int action) {
        // Opens the multi-person picker with the company list from onGetSubEnterprisesAllSuccess;
        // 10085 fills approve nodes and 10086 the acceptance jdr names.
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, action);
        IntentUtil.startAnim(this);
    }


    /**
     * 选取关联作业
     *
     * @param action
     */
    private void relationOtherWork(int action) {
        // Opens the related-ticket picker; results go to setRelationOtherWorkData under 1007.
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, action);
        IntentUtil.startAnim(mActivity);
    }


    /**
     * 跳转选择措施
     *
     * @param name   安全员姓名
     * @param userId 安全员id
     * @param action 跳转
     */
    private void selectAqcsNumber(String name, int userId, int action) {
        // checkUserId goes out as an int extra here, while getAqcsNumberData reads checkUserId
        // back as a string extra.
        Intent intent = new Intent(this, SelectAqcsActivity.class);
        intent.putExtra("list_all", list_aqcs_data);
        intent.putExtra("checkUserName", name);
        intent.putExtra("checkUserId", userId);
        startActivityForResult(intent, action);
    }
    /**
     * Names of itemType 2 approvers, paired by index with mOtherApproveIdList.
     */
    private List<String> mOtherApproveList;
    private int mOverId;
    /**
     * Ticket waiting for face verification before onEventBus sends it.
     */
    private FireParamBean mParamBean;
    /**
     * 1 for pass and 2 for reject in review mode.
     */
    private int mPassType;
    private JobTicketApplyModifyPresenter mPresenter;
    private ArrayList<RelationJobTicketResultBean> mRelationOtherList;

    /**
     * Merges picked related tickets into mRelationOtherList, skipping nulls and ids already
     * present; existing 3 and 5 with picks 5 and 7 give 3, 5 and 7. The list is redrawn when it
     * has entries.
     */
    private void setRelationOtherWorkData(Intent intent) {
        ArrayList<RelationJobTicketResultBean> list = intent.getParcelableArrayListExtra("result");
        if (CollectionUtil.notEmpty(list)) {
            //添加相关的票
            if (CollectionUtil.isEmpty(mRelationOtherList)) {
                mRelationOtherList.addAll(list);
            } else {
                for (RelationJobTicketResultBean item : list) {
                    if (item == null) continue;
                    boolean isContain = false;
                    for (int i = 0; i < mRelationOtherList.size(); i++) {
                        RelationJobTicketResultBean localBean = mRelationOtherList.get(i);
                        if (localBean == null) continue;
                        if (item.id == localBean.id) {
                            isContain = true;
                            break;
                        }
                    }
                    if (isContain) continue;
                    mRelationOtherList.add(item);
                }
            }
        }
        if (CollectionUtil.notEmpty(mRelationOtherList))
            addRelationOtherWorkData();
    }

    private void setModifyReviewer(FireParamBean bean) {
        // Appends stored reviewers, JSON of id and name pairs, to mReviewerList and redraws them.
        String approveNames = bean.getApproveNames();
        if (TextUtils.isEmpty(approveNames)) return;
        List<JobTicketBean.User> list = GsonUtil.getGson().fromJson(approveNames, new TypeToken<List<JobTicketBean.User>>() {
        }.getType());
        if (CollectionUtil.notEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                JobTicketBean.User user = list.get(i);
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserName(user.getName());
                listBean.setUserId(user.getId());
                mReviewerList.add(listBean);
            }
            addReviewerData();
        }
    }
    private List<SearchUserBarbarismRecord.ListBean> mReviewerList;

    private void setReviewerData(Intent intent, boolean isAdd) {
        // Adds (request 1005) or replaces at mClickReviewerIndex (request 1051) a reviewer,
        // refusing an id already listed.
        SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
        boolean isContain = false;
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
            bean.userId = bean.id;
        }
        if (isAdd) { //添加
            mReviewerList.add(bean);
        } else {   //修改
            mReviewerList.remove(mClickReviewerIndex);
            mReviewerList.add(mClickReviewerIndex, bean);
        }
        addReviewerData();
    }
    /**
     * Index of the approver entry being changed, set by onSelectApprove.
     */
    private int mSelectApprovePosition;
    // 修改审批人员参数
    private UpdateApproveBean mUpdateApproveBean;
    private int mUserId;
    private LoginRecord.object mUserInfo;
    private FireParamBean mLoadedBean; // 已加载的作业票
    private String mUserName;
    /**
     * Id of the chosen video device, taken from mVideoEquipments at the wheel position.
     */
    private String mVideoDeviceNo;
    /**
     * Video device ids and names, filled in the same order as list_spjc so one position indexes
     * all three.
     */
    private List<String> mVideoEquipments;
    private List<String> mVideoNames;
    private List<SearchUserBarbarismRecord.ListBean> mWorkAnalysisList;
    private String mWorkId;
    private List<SearchUserBarbarismRecord.ListBean> mXcjhPeopleList;
    /**
     * Warning minutes, parsed from the warning-time text in checkInfo and reset to 0 when the
     * fence is cleared.
     */
    private int outDuration;
    private int placePosition;
    private int pointPosition;

    private void selectPoint() {
        // The point wheel starts at the last chosen point; onPointSelected indexes pointList with
        // the same position.
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (position, name) -> onPointSelected(position, name)).show();
    }

    private void selectVideoEquipment() {
        // The video wheel starts at the first device; with no devices only a toast is shown.
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0, (position, name) -> onVideoSelected(position, name)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }
    /**
     * JSON of mPoints, as returned by the map editor or loaded with the ticket.
     */
    private String points;
    private String posType;

    private void checkFence() {
        // Commit path. With a drawn fence, guardians and a warning threshold are required, and the
        // guardians are checked on the server with checkGuardianType 1, whose success continues
        // into checkInfo. Without a fence, checkInfo runs at once.
        if (CollectionUtil.notEmpty(mPoints)) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast_LONG("使用电子围栏预警请先添加监护人！");
                return;
            }

            String outTime = tv_early_warning_time.getText().toString();
            if (TextUtils.isEmpty(outTime)){
                DebugUtil.toast_LONG("使用电子围栏预警请选择报警阈值！");
                return;
            }

            checkGuardianType=1;
            checkXcjhPeopleList();

        } else {
            checkInfo();
        }
    }

    //跟随监护
    private void checkGuardian() {
        // Opens the fence editor only for a same-day window, compared as date strings, and only
        // with guardians; the server check with checkGuardianType 0 opens the map on success.
        if (!TextUtils.equals(startDate, endDate)) {
            DebugUtil.toast("作业电子围栏只针对非跨天作业使用！");
            return;
        }


        if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
            DebugUtil.toast("请添加监护人！");
            return;
        }

        checkGuardianType=0;
        checkXcjhPeopleList();
    }

    private void checkInfo() {
        // Validates the form, serializes it into a FireParamBean and routes it to the review
        // submit or to add and modify.
        if (mUserInfo == null) {
            DebugUtil.toast("获取用户信息异常");
            return;
        }


        // isNotShow turns off the required-field checks. It is false for commit or confirm
        // (mOperationType 2) and for a passing review, and true for save and for a rejected
        // review; so save in a new ticket lets an empty number through.
        boolean isNotShow = !(mOperationType == 2 || (mActivityType == 3 && mPassType != 2));

        String workNum = et_work_num.getText().toString().trim();
        if (TextUtils.isEmpty(workNum) && !isNotShow) {
            DebugUtil.toast("请输入作业编号");
            return;
        }

        String apply = tv_apply_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(apply) && !isNotShow) {
            DebugUtil.toast("请输入作业申请单位");
            return;
        }

        String content = et_work_content.getText().toString().trim();
        if (TextUtils.isEmpty(content) && !isNotShow) {
            DebugUtil.toast("请输入作业内容");
            return;
        }

        String workUnit = et_work_unit.getText().toString().trim();
        if (TextUtils.isEmpty(workUnit) && !isNotShow) {
            DebugUtil.toast("请输入或选择作业单位");
            return;
        }

        String workerName = et_work_charge_person.getText().toString().trim();
        if (TextUtils.isEmpty(workerName) && !isNotShow) {
            DebugUtil.toast("请输入或选择作业负责人");
            return;
        }

        String name = et_zy_name.getText().toString().trim();
        if (TextUtils.isEmpty(name) && !isNotShow) {
            DebugUtil.toast("请输入受限空间名称");
            return;
        }

        String oldName = et_old_medium.getText().toString().trim();
        if (TextUtils.isEmpty(oldName) && !isNotShow) {
            DebugUtil.toast("请输入或选择原有介质名称！");
            return;
        }

        String risk = et_risk_result.getText().toString().trim();
        if (TextUtils.isEmpty(risk) && !isNotShow) {
            DebugUtil.toast("请选择风险辨识结果");
            return;
        }

        ArrayList<String> srcList = ivl.getLocalUpList();
        // The first identification slot must hold a picture when photos are required.
        if (jobTicketIsPhoto==1 && TextUtils.isEmpty(srcList.get(0)) && !isNotShow){
            DebugUtil.toast("请拍辨识视图");
            return;
        }

        ArrayList<String> approvePhotoList = iv_approve_photo.getLocalUpList();


        String startTime = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(startTime) && !isNotShow) {
            DebugUtil.toast("请选择开始时间");
            return;
        }

        String endTime = tv_end_time.getText().toString();
        if (TextUtils.isEmpty(endTime) && !isNotShow) {
            DebugUtil.toast("请选择结束时间");
            return;
        }

        if (TextUtils.isEmpty(fenceName) && !isNotShow && zyFlag == 1) {
            DebugUtil.toast("请选择作业电子围栏");
            return;
        }

        // Rejects a window longer than the limit. With an 8-hour limit the bound is 28,800,000 ms,
        // so 08:00:00 to 17:00:00 on one day fails; the final 1000L makes the product a long.
        long start = DateUtil.getStringToDateh(startTime);
        long end = DateUtil.getStringToDateh(endTime);
        if ((end - start) > typeDelayPosHour * 60 * 60 * 1000L && !isNotShow){
            DebugUtil.toast("作业最长时长为"+typeDelayPosHour+"小时");
            return;
        }

        if (CollectionUtil.isEmpty(mWorkUsers) && !isNotShow) {
            DebugUtil.toast("请选添加作业人信息");
            return;
        }

        if (CollectionUtil.isEmpty(mReviewerList) && !isNotShow) {
            DebugUtil.toast("请选择审核人");
            return;
        }

        if(TextUtils.isEmpty(mFinalSignUrl) && !isNotShow){
            DebugUtil.toast("请添加申请人签名！");
            return;
        }

        if (isOpenMultiplePeople == 1 && !isNotShow) {
            if (!WorkUtil.getAqcsComplete(list_aqcs_view)) {
                DebugUtil.toast("请先填完安全措施");
                return;
            }
        }

        // Guardian rows are read back before the approver checks and before the guardians are
        // serialized.
        getJhrData();


        if (!isNotShow) {
            if (!CollectionUtil.notEmpty(mApproveBeans)) {
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }
            // An entry whose first node has no user name counts as empty. A required entry
            // (isMustAppr 1) that is empty stops with its showName, and if every entry is empty
            // the form is refused; each entry must have at least one node, since the first is
            // read.
            int count = 0;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean m = mApproveBeans.get(i);
                if (m != null) {
                    if (TextUtils.isEmpty(m.tzyApproveNodeList.get(0).userName)) count++;
                    if(m.isMustAppr == 1 && TextUtils.isEmpty(m.tzyApproveNodeList.get(0).userName)){
                        DebugUtil.toast("请选择"+(TextUtils.isEmpty(m.showName) ? "审批人" : m.showName));
                        return;
                    }
                }
            }

            if(count == mApproveBeans.size()){
                DebugUtil.toast("请至少选择一个审批人");
                return;
            }

            // The job responsible person from the basic section must appear among the nodes of the
            // approver entry whose showName is the fixed label for that role; with no such entry
            // the check fails.
            boolean isJobUser = false;
            for (int i = 0; i < mApproveBeans.size(); i++) {
                SearchUserBarbarismRecord.ListBean m = mApproveBeans.get(i);
                if (m != null) {
                    if ("作业负责人".equals(m.showName)) {
                        List<JobTicketApproveNodeList> list = m.tzyApproveNodeList;
                        for (int k = 0; k < list.size(); k++) {
                            if(list.get(k).userId == jobUserId) isJobUser = true;
                        }
                    }
                }
            }
            if(!isJobUser){
                DebugUtil.toast("审批中的作业负责人要包含基本信息的作业负责人！");
                return;
            }

        }

        // A passing review also needs guardians, analysis people, aqcs assignments, the four slot
        // people and the check people.
        boolean isPass = mActivityType == 3 && mPassType == 1;
        if (isPass) {
            if (CollectionUtil.isEmpty(mXcjhPeopleList)) {
                DebugUtil.toast("请添加监护人！");
                return;
            }
            if (CollectionUtil.isEmpty(mWorkAnalysisList)) {
                DebugUtil.toast("请选择分析人！");
                return;
            }
            // In multi-person mode there must be rows and WorkUtil.getAqcsAllSelect must accept
            // list_aqcs_data; otherwise at least one single-person checker is needed.
            if (isOpenMultiplePeople == 1) {
                if (CollectionUtil.isEmpty(list_aqcs_view)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
                if (!WorkUtil.getAqcsAllSelect(list_aqcs_data)) {
                    DebugUtil.toast("请将安全措施全部分配！");
                    return;
                }
            } else {
                if (CollectionUtil.isEmpty(mAqcsPeopleList)) {
                    DebugUtil.toast("请添加安全措施检查人！");
                    return;
                }
            }
            if(isEducationState == 1 && TextUtils.isEmpty(tv_edu_user.getText().toString().trim())){
                DebugUtil.toast("请选择现场教育审批人！");
                return;
            }
            if(TextUtils.isEmpty(tv_jdr.getText().toString().trim())){
                DebugUtil.toast("请选择交底人！");
                return;
            }
            if(TextUtils.isEmpty(tv_check_ticket_people.getText().toString().trim())){
                DebugUtil.toast("请选择验票人！");
                return;
            }
            if(TextUtils.isEmpty(tv_over.getText().toString().trim())){
                DebugUtil.toast("请选择结束人！");
                return;
            }
            if(CollectionUtil.isEmpty(mCheckPeopleList)){
                DebugUtil.toast("请选择验收人！");
                return;
            }
            if (isOpenManyAccept == 1 && mCheckPeopleList.size() == 1) {
                DebugUtil.toast("验收人至少2人！");
                return;
            }

        }


        // Warning minutes are parsed by dropping the two-character minute suffix, the same form
        // showModifyBaseData writes, so a label of 30 plus that suffix gives 30.
        if (ll_early_warning_time.getVisibility() == View.VISIBLE) {
            String outTime = tv_early_warning_time.getText().toString();
            if (!TextUtils.isEmpty(outTime)) {
                outDuration = Integer.parseInt(outTime.substring(0, outTime.length() - 2));
                DebugUtil.log("kl=", "" + outDuration);
            }
        }

        // Builds the payload. New tickets get process 1 and confirm mode keeps the loaded process;
        // the applicant falls back to the current user when the loaded id is 0 or the name is
        // empty.
        FireParamBean data = new FireParamBean();
        if (mModifyId != 0) data.setId(mModifyId);
        data.setTypes(2);
        data.setEnterpriseId(mEnterpriseId);
        if (mActivityType == 4) data.setProcess(process);
        else data.setProcess(1);
        data.setApplyUserId(mApplyUserId == 0 ? mUserId : mApplyUserId);
        data.setApplyUserName(TextUtils.isEmpty(mApplyUserName) ? mUserName : mApplyUserName);
        data.setNum(workNum);
        data.setPlace(et_zy_place.getText().toString());
        data.kjLocId = kjLocId;
        data.setZyName(name);
        data.setApplyDept(apply);
        data.setContent(content);
        data.setStartTime(startTime);
        data.setEndTime(endTime);
        data.setValidTime(typeDelayPosHour);
        data.setProjectCounterpart(tv_project_docking.getText().toString());
        data.setRiskAssessment(risk);
        data.setOriginalMediaName(oldName);
        // New identification photos replace the stored JSON only when the layout returns three
        // slots with at least one filled.
        if (!stringListIsEmpty(srcList)) mBstPhotos = new Gson().toJson(srcList);
        data.setDangerIdentPic(mBstPhotos);
        data.setApproveNames(getStrByJobTicketBean(mReviewerList));
        if (CollectionUtil.notEmpty(mRelationOtherList)) data.setOtherZy(GsonUtil.getGson().toJson(mRelationOtherList));

        data.setJobUserName(workerName);
        data.jobUserId = jobUserId;
        data.setZyDept(workUnit);
        data.settZyOpers(mWorkUsers);
        data.setApplySign(WorkUtil.getSignToJson(mFinalSignUrl));
        data.setApplyTime(tv_work_apply_time.getText().toString());
        data.settZyApprove(mApproveBeans);
        data.setAnalysisPersionStr(getStrByJobTicketBean(mWorkAnalysisList));

        data.setDevIdCard(devIdCard);
        data.setSecuMeasStr(getStrByJobTicketBean(mAqcsPeopleList));
        data.setCurrentCheckList(WorkUtil.getStrByJobTicketJhrBean(mXcjhPeopleList));
        // Slot ids of 0 fall back to the current user id, matching the defaults from
        // initHuanJieData.
        data.setEduApproveUserId(mEduCheckId == 0 ? mUserId : mEduCheckId);
        data.setEduApproveUserName(tv_edu_user.getText().toString());
        data.setCheckTicketPersion(mCheckTicketPeopleId == 0 ? mUserId : mCheckTicketPeopleId);
        data.setCheckTicketPersionName(tv_check_ticket_people.getText().toString().trim());
        data.setConfideUserId(mJdrId == 0 ? mUserId : mJdrId);
        data.setConfideUserName(tv_jdr.getText().toString());
        data.setFinishUserId(mOverId == 0 ? mUserId : mOverId);
        data.setFinishUserName(tv_over.getText().toString());
        data.setCheckUserStr(getStrByJobTicketBean(mCheckPeopleList));

        // Copy recipients go as null rather than an empty array when there are none.
        data.setCopyInformation(ccUsers.size() == 0 ? null : GsonUtil.getGson().toJson(ccUsers));
        data.setVideoDeviceNo(TextUtils.isEmpty(mVideoDeviceNo) ? "" : mVideoDeviceNo);


        data.setOperationType(mOperationType);
        data.points = points;
        data.groupId = groupId;
        data.outDuration = outDuration;

        // Multi-person rows go as JSON, or as an empty string when there are none, with the full
        // measure list beside them.
        if (CollectionUtil.notEmpty(list_aqcs_view)) {
            data.secuMeasUserStr = new Gson().toJson(list_aqcs_view);
        } else {
            data.secuMeasUserStr = "";
        }
        data.secuMeasNewList = list_aqcs_data;

        data.fenceId = fenceId;
        data.fenceName = fenceName;

        data.riskPointId = riskPointId;
        data.posType = posType;

        data.approvePhoto = new Gson().toJson(approvePhotoList);

        data.acceptConfideUserName = et_accept_jdr.getText().toString();

        DebugUtil.log("data=",new Gson().toJson(data));
        // Review mode goes through the review submit; every other mode goes through add or modify.
        if (mActivityType == 3) {
            approveUploadData(data);
        } else {
            addModifyUploadData(data);
        }
    }
    /**
     * Process of the loaded ticket, sent back only in confirm mode.
     */
    private int process;
    @ViewInject(id = R.id.recycler_view_aqcs)
    private RecyclerView recycler_view_aqcs;
    /**
     * Risk point id from the point wheel or the stored ticket; the area delete icon clears it to 0
     * together with posType.
     */
    private int riskPointId;
    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    private SelectAqcsPresenter selectAqcsPresenter;
    /**
     * Start of the window as yyyy-MM-dd and HH:mm:ss, set by initAddPage, the stored ticket or the
     * pickers, and read by setEndDate and checkGuardian.
     */
    private String startDate;
    private String startHms;
    @ViewInject(id = R.id.tv_accept_jdr, needClick = true)
    private TextView tv_accept_jdr;
    @ViewInject(id = R.id.tv_add_approve, needClick = true)
    private TextView tv_add_approve;
    @ViewInject(id = R.id.tv_add_aqcs, needClick = true)
    private TextView tv_add_aqcs;
    @ViewInject(id = R.id.tv_add_cc_user, needClick = true)
    private TextView tv_add_cc_user;
    @ViewInject(id = R.id.tv_add_fire_user_1, needClick = true)
    private TextView tv_add_fire_user_1;
    @ViewInject(id = R.id.tv_add_fire_user_2, needClick = true)
    private TextView tv_add_fire_user_2;
    @ViewInject(id = R.id.tv_add_fire_user_3, needClick = true)
    private TextView tv_add_fire_user_3;
    @ViewInject(id = R.id.tv_add_reviewer, needClick = true)
    private TextView tv_add_reviewer;
    @ViewInject(id = R.id.tv_add_xcjh, needClick = true)
    private TextView tv_add_xcjh;
    @ViewInject(id = R.id.tv_apply_work_unit)
    private EditText tv_apply_work_unit;
    @ViewInject(id = R.id.tv_approve_is_Photo)
    private TextView tv_approve_is_Photo;
    @ViewInject(id = R.id.tv_base, needClick = true)
    private TextView tv_base;
    @ViewInject(id = R.id.tv_check_people_add, needClick = true)
    private TextView tv_check_people_add;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    @ViewInject(id = R.id.tv_confirm, needClick = true)
    private TextView tv_confirm;
    @ViewInject(id = R.id.tv_device, needClick = true)
    private TextView tv_device;
    @ViewInject(id = R.id.tv_early_warning_time, needClick = true)
    TextView tv_early_warning_time;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;
    @ViewInject(id = R.id.tv_electron_fence, needClick = true)
    private TextView tv_electron_fence;
    @ViewInject(id = R.id.tv_end_time, needClick = true)
    private TextView tv_end_time;
    @ViewInject(id = R.id.tv_is_Photo)
    private TextView tv_is_Photo;
    @ViewInject(id = R.id.tv_jcsb_title, needClick = true)
    private TextView tv_jcsb_title;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.tv_jhr_title, needClick = true)
    private TextView tv_jhr_title;
    @ViewInject(id = R.id.tv_limit_time)
    private TextView tv_limit_time;
    @ViewInject(id = R.id.tv_not_pass, needClick = true)
    private TextView tv_not_pass;
    @ViewInject(id = R.id.tv_old_medium_num)
    private TextView tv_old_medium_num;
    @ViewInject(id = R.id.tv_old_medium_select, needClick = true)
    private TextView tv_old_medium_select;
    @ViewInject(id = R.id.tv_other, needClick = true)
    private TextView tv_other;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.tv_pass, needClick = true)
    private TextView tv_pass;
    @ViewInject(id = R.id.tv_place_delete, needClick = true)
    private TextView tv_place_delete;
    @ViewInject(id = R.id.tv_place_select, needClick = true)
    private TextView tv_place_select;
    @ViewInject(id = R.id.tv_project_docking, needClick = true)
    private TextView tv_project_docking;
    @ViewInject(id = R.id.tv_relation_other_work_add, needClick = true)
    private TextView tv_relation_other_work_add;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.tv_risk_result, needClick = true)
    private TextView tv_risk_result;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.tv_save, needClick = true)
    private TextView tv_save;
    @ViewInject(id = R.id.tv_start_time, needClick = true)
    private TextView tv_start_time;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.tv_work_analysis_add, needClick = true)
    private TextView tv_work_analysis_add;
    @ViewInject(id = R.id.tv_work_apply_time)
    private TextView tv_work_apply_time;
    @ViewInject(id = R.id.tv_work_area, needClick = true)
    private TextView tv_work_area;
    @ViewInject(id = R.id.tv_work_charge_select, needClick = true)
    private TextView tv_work_charge_select;
    @ViewInject(id = R.id.tv_work_place, needClick = true)
    TextView tv_work_place;
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.tv_work_unit_select, needClick = true)
    private TextView tv_work_unit_select;
    @ViewInject(id = R.id.tv_work_user_title, needClick = true)
    private TextView tv_work_user_title;
    @ViewInject(id = R.id.tv_zy_name_num)
    private TextView tv_zy_name_num;
    @ViewInject(id = R.id.tv_zy_place_num)
    private TextView tv_zy_place_num;
    @ViewInject(id = R.id.tx_video_num, needClick = true)
    private TextView tx_video_num;
    /**
     * Launch extra; face verification is offered only when it is 0.
     */
    private int type;
    /**
     * Maximum work length in hours, from the time-limit reply or the stored ticket; it drives the
     * end time, the limit label and the length check.
     */
    private int typeDelayPosHour;
    /**
     * Certificate layout last targeted by a type 3 media pick.
     */
    private ImgVideoLayout zjz_img_video;
    /**
     * 1 when fence selection is enabled for the enterprise: the fence row is shown and a fence is
     * required for commit.
     */
    private int zyFlag;


    @Override
    public void setThemeAndLayoutId() {
        // Picks the white theme and this screen's layout for the base activity.
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_job_ticket_apply_modify_space;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Routes the clicks of the bound views. Delete icons reset their slot. Single-person
        // fields set isFireUser before opening the picker with request 100. Add buttons open
        // pickers under the request code their result handler expects, and section titles toggle
        // visibility.
        switch (v.getId()) {
            case R.id.iv_device:
                deleteAnalysisDevice();
                break;
            case R.id.iv_jdr:
                deleteJdr();
                break;
            case R.id.iv_over:
                deleteOver();
                break;
            case R.id.iv_video_num:
                deleteVideoNum();
                break;
            case R.id.iv_check_ticket_people:
                deleteCheckTicketPeople();
                break;
            case R.id.iv_edu_user:
                deleteEduUser();
                break;
            case R.id.iv_project_docking:
                // Clearing the project docking text also hides its delete icon; submit then sends
                // the empty text.
                iv_project_docking.setVisibility(View.GONE);
                tv_project_docking.setText("");
                break;
            case R.id.iv_work_area:
                // Clearing the area resets riskPointId and posType so submit no longer sends the
                // old point.
                iv_work_area.setVisibility(View.GONE);
                tv_work_area.setText("");
                riskPointId =0;
                posType = null;
                break;
            case R.id.ll_root:
                KeyBoardUtil.dismissSoftKeyboard(mActivity);
                break;
            case R.id.tv_accept_jdr:
                selectApproveUser(10086);
                break;
            case R.id.tv_add_approve:
                addApprovePeople();
                break;
            case R.id.tv_add_aqcs:
                // In multi-person mode the button adds an empty aqcs row; otherwise it opens the
                // single-person picker under 1008.
                if (isOpenMultiplePeople == 1){
                    multipleAqcs();
                    return;
                }
                getSubCompany(1008);
                break;
            case R.id.tv_add_cc_user:
                getSubCompany(1010);
                break;
            case R.id.tv_add_fire_user_1:
                isFireUser=0;
                toFireLookUser();
                break;
            case R.id.tv_add_fire_user_2:
                isFireUser=0;
                JobTicketOutsourceUserActivity.startActivityResult(mContext, 1, mEnterpriseId, 101);
                break;
            case R.id.tv_add_fire_user_3:
                getWorkUserInfoByInput();
                break;
            case R.id.tv_add_reviewer:
                getSubCompany(1005);
                break;
            case R.id.tv_add_xcjh:
                // Typed guardian values are saved before the picker opens, because the result
                // redraws the rows.
                getJhrData();
                getSubCompany(1009);
                break;
            case R.id.tv_base:
                hideOrOpenBase();
                break;
            case R.id.tv_check_people_add:
                isFireUser=5;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_check_ticket_people:
                isFireUser=2;
                toConfirmOrLookUser(2);
                break;
            // Save sets mOperationType to 1, commit and confirm set it to 2, and pass or reject
            // set mPassType. Each then falls through to the shared checkInfo; commit and confirm
            // check the fence first.
            case R.id.tv_commit:
            case R.id.tv_confirm:
                mOperationType = 2;
                checkFence();
                break;
            case R.id.tv_device:
                selectDevice();
                break;
            case R.id.tv_early_warning_time:
                WheelViewBottomDialog earlyWarningDialog = new WheelViewBottomDialog(this, WorkUtil.EARLY_WARNING_TIME, 0,
                        (index, content) -> setEarlyWarningTime(index, content));
                earlyWarningDialog.show();
                break;
            case R.id.tv_edu_user:
                isFireUser=8;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_electron_fence:
                selectFence();
                break;
            case R.id.tv_end_time:
                setYmd(false);
                break;
            case R.id.tv_jcsb_title:
                hideOrOpenJcsb();
                break;
            case R.id.tv_jdr:
                isFireUser=3;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_jhr_title:
                hideOrOpenJhr();
                break;
            case R.id.tv_not_pass:
                mPassType = 2;
                checkInfo();
                break;
            case R.id.tv_old_medium_select:
                getSelectList(301,109);
                break;
            case R.id.tv_other:
                hideOrOpenOther();
                break;
            case R.id.tv_over:
                isFireUser=4;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_pass:
                mPassType = 1;
                checkInfo();
                break;
            case R.id.tv_place_delete:
                et_zy_place.setText("");
                et_zy_place.setEnabled(true);
                break;
            case R.id.tv_place_select:
                if (CollectionUtil.isEmpty(list_select_place)) {
                    DebugUtil.toast("暂无数据！");
                    return;
                }
                selectPlace();
                break;
            case R.id.tv_project_docking:
                getSubCompany(1001);
                break;
            case R.id.tv_relation_other_work_add:
                relationOtherWork(1007);
                break;
            case R.id.tv_risk_result:
                getAssessment(1002);
                break;
            case R.id.tv_save:
                mOperationType = 1;
                checkInfo();
                break;
            case R.id.tv_start_time:
                setYmd(true);
                break;
            case R.id.tv_work_analysis_add:
                isFireUser=1;
                toConfirmOrLookUser(2);
                break;
            case R.id.tv_work_area:
                selectPoint();
                break;
            case R.id.tv_work_charge_select:
                // Confirm mode keeps the job responsible person fixed.
                if (mActivityType == 4) {
                    DebugUtil.toast("不能修改作业负责人");
                    return;
                }
                getSubCompany(1006);
                break;
            case R.id.tv_work_place:
                checkGuardian();
                break;
            case R.id.tv_work_unit_select:
                toOrgList2();
                break;
            case R.id.tv_work_user_title:
                hideOrOpenWorkUser();
                break;
            case R.id.tx_video_num:
                selectVideoEquipment();
                break;
        }
    }

    @Override
    public void onDeleteApprove(int approveIndex, int nodeIndex, String approveId) {
        // 其他
        if (TextUtils.equals("2", approveId)) {
            mApproveBeans.remove(approveIndex);
            mJobTicketApproveAdapter.notifyDataSetChanged();
        } else {
            List<JobTicketApproveNodeList> tzyApproveNodeList = new ArrayList<>();
            JobTicketApproveNodeList approveNodeList = new JobTicketApproveNodeList();
            approveNodeList.userId = 0;
            approveNodeList.userName = "";
            tzyApproveNodeList.add(approveNodeList);
            mApproveBeans.get(approveIndex).tzyApproveNodeList = tzyApproveNodeList;
            mJobTicketApproveAdapter.notifyItemChanged(approveIndex);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, matching the registration in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles the face verification result, counting only events from FaceLiveExpandActivity or
     * FaceDetectExpandActivity. Type 1 sends mParamBean, through confirm in mode 4 and add or
     * modify otherwise, and type 2 sends mUpdateApproveBean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            String className = event.className;
            if (TextUtils.equals(FaceLiveExpandActivity.class.getSimpleName(), className) || TextUtils.equals(FaceDetectExpandActivity.class.getSimpleName(), className)) {
                int type = event.type;
                if (type == 1) {
                    loadingDialog.show();
                    if (mActivityType == 4) {
                        mPresenter.confirmModifyJobTicket(mParamBean);
                    } else {
                        mPresenter.addOrModifyJobTicket(mParamBean);
                    }
                } else if (type == 2) {
                    loadingDialog.show();
                    mPresenter.jobTicketUpdateApprove(mUpdateApproveBean);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        return super.onKeyDown(keycode, e);
    }

    @Override
    public void onVideoEquipmentInfoReturned(List<VideoEquipmentInfoResponse.ObjectBean> returnedList) {
        // Keeps the device list for onVideoSelected and fills ids and names in the same order. A
        // null device adds empty strings so positions still line up, and the lists are appended
        // to, not reset.
        list_spjc = returnedList;
        for (int i = 0; i < returnedList.size(); i++) {
            VideoEquipmentInfoResponse.ObjectBean bean = returnedList.get(i);
            mVideoEquipments.add(bean == null ? "" : bean.getId());
            mVideoNames.add(bean == null ? "" : bean.getVname());
        }
    }

    @Override
    public void onSelectApprove(String approveId, int nodeIndex) {
        // 其他
        mIsChangeOtherApprove = TextUtils.equals("2", approveId);
        mIsAddApprove = false;
        mSelectApprovePosition = nodeIndex;
        selectApproveUser(10085);
    }

    @Override
    public void onGetRiskPointListSuccess(List<JobTicketPointAreaBean.ObjectBean> returnedList) {
        // Builds point labels in pointList order, area-point or the point alone when the area is
        // empty; with no points the area row is hidden.
        if (CollectionUtil.notEmpty(returnedList)) {
            pointList = returnedList;
            ll_work_area.setVisibility(View.VISIBLE);
            for (int i = 0; i < returnedList.size(); i++) {
                String area = StringUtil.empty     (returnedList.get(i).getRiskpointarea());// 区域
                String point = StringUtil.empty(returnedList.get(i).getRiskpointname());// 风险点
                if (TextUtils.isEmpty(area)) {
                    list_select_point.add(point);
                } else {
                    list_select_point.add(area + "-" + point);
                }
            }
        } else {
            ll_work_area.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRiskPointListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetZyFenceListSuccess(ElectronFenceBean.ObjectBean bean) {
        // zyFlag decides whether the fence row is shown and required; fence names are added in
        // fenceList order so onFenceSelected can index fenceList.
        zyFlag = bean.getZyFlag();
        fenceList = bean.getFenceList();
        ll_electron_fence.setVisibility(zyFlag == 1 ? View.VISIBLE : View.GONE);
        if (CollectionUtil.notEmpty(fenceList)) {
            for (int i = 0; i < fenceList.size(); i++) {
                list_select_fence.add(StringUtil.empty(fenceList.get(i).getFenceName()));
            }
        }
    }

    @Override
    public void onGetZyFenceListError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetAnalysisDevicesSuccess(List<FxDeviceBean.ObjectBean> result) {
        list_device = new ArrayList<>();
        // Null devices are skipped in both lists, so positions in mListDevice line up with
        // list_device.
        for (FxDeviceBean.ObjectBean device : result) {
            if (device != null) {
                list_device.add(device);
                mListDevice.add(device.getDevIdCard() + "-" + device.getDevName());
            }
        }
    }

    @Override
    public void onGetSubEnterprisesAllSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mCompanyList = list;
    }

    @Override
    public void onGetEducationStateSuccess(EducationStateBean.ObjectBean bean) {
        // Education state 1 shows the education row and makes the education approver required on a
        // passing review.
        isEducationState = bean.getIsExistZyEduProcess();
        ll_education.setVisibility(isEducationState == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetEducationStateError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetAqcsDataSuccess(ArrayList<SelectAqcsResultBean> result) {
        // An empty reply keeps the current measure list.
        if (CollectionUtil.notEmpty(result)) {
           list_aqcs_data = result;
        }
    }

    @Override
    public void onGetAqcsDataError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetSetUpAqcsSuccess(SetUpAqcsBean.ObjectBean result) {
        if (result != null){
            isOpenMultiplePeople = result.getIsOpenSecuMeasUser();
            // Safety measure staff are preloaded only when multi-person selection is on and
            // mActivityType is 1. In other modes a ticket already shown gets its multi-person rows.
            if (isOpenMultiplePeople == 1 && mActivityType == 1){
                getAqcsListData();
            } else if (isOpenMultiplePeople == 1 && mLoadedBean != null) {
                // Rows from the single-person restore are dropped first, since ll_aqcs is shared
                // by both forms.
                mAqcsPeopleList.clear();
                ll_aqcs.removeAllViews();
                showModifyMultipleAqcs(mLoadedBean);
            }
        }
    }

    @Override
    public void onGetSetUpAqcsError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onJudgeDateIsHolidaySuccess(int status) {
    }

    @Override
    public void onJudgeDateIsHolidayError(String msg) {
    }

    @Override
    public void onGetPlaceDataSuccess(List<SelectKjPlaceListBean.ObjectBean.ListBean> list) {
        // Place labels follow placeList order so selectPlace can index placeList with the wheel
        // position.
        placeList = list;
        for (int i = 0; i < placeList.size(); i++) {
            list_select_place.add(placeList.get(i).getLname());
        }
    }

    @Override
    public void onGetPlaceDataError(String msg) {
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetTimeLimitSuccess(String respose) {
        // Parses the JSON array of grade and content objects. For a new ticket the first content
        // becomes the hour limit; content 8 with a start of 10:00:00 gives an end of 18:00:00. A
        // loaded ticket keeps its own limit, and non-numeric content or bad JSON is printed and
        // ignored.
        try {
            // Cleared first so a repeated reply does not append to the old pairs.
            gradeList.clear();
            JSONArray result = new JSONArray(respose);
            for (int i = 0; i < result.length(); i++) {
                JSONObject object = result.optJSONObject(i);
                gradeList.add(new Pair(object.optInt("grade"), object.optString("content")));
            }
            if (CollectionUtil.notEmpty(gradeList) && mModifyId == 0) {
                typeDelayPosHour = Integer.parseInt(gradeList.get(0).second);
                tv_limit_time.setText(formatLimitTime(typeDelayPosHour));
                setEndDate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getJobTicketApproveInfoError(String msg) {
    }
    private int mIvPosition1 = 0;
    private int mIvPosition2 = 0;
    private int mIvPosition4 = 0;

    private void addCheckPeopleData() {
        // Redraws the check people rows from the list. Each row captures its index for delete and
        // replace, so every change to the list is followed by a full redraw.
        ll_check_people.removeAllViews();
        for (int i = 0; i < mCheckPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mCheckPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeCheckPeople(finalI, view1));
            tv_name.setOnClickListener(view12 -> selectCheckPeople(finalI, view12));
            ll_check_people.addView(view);
        }
    }

    private void addReviewerData() {
        // Reviewer rows follow the same pattern: delete removes by index and a name click replaces
        // through request 1051.
        ll_reviewer.removeAllViews();
        for (int i = 0; i < mReviewerList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mReviewerList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeReviewer(finalI, view1));
            tv_name.setOnClickListener(view12 -> onReviewerClick(finalI, view12));
            ll_reviewer.addView(view);
        }
    }

    private void addAqcsPeopleData() {
        // Single-person aqcs rows. ll_aqcs is also used by addAqcsView for multi-person rows, and
        // each method clears it first.
        ll_aqcs.removeAllViews();
        for (int i = 0; i < mAqcsPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mAqcsPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeAqcsPeople(finalI, view1));
            tv_name.setOnClickListener(view12 -> chooseAqcsPeople(finalI, view12));
            ll_aqcs.addView(view);
        }
    }

    private void addWorkAnalysisData() {
        // Analysis rows; a name click replaces the person through isFireUser 11.
        ll_work_analysis.removeAllViews();
        for (int i = 0; i < mWorkAnalysisList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mWorkAnalysisList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeWorkAnalysis(finalI, view1));
            tv_name.setOnClickListener(view12 -> jumpFromPostion(finalI, view12));
            ll_work_analysis.addView(view);
        }
    }

    private void previewImage(ImgVideoLayout layout, String url) {
        GalleryUtil.toGallery(mActivity, url, layout);
    }

    private void previewZjzImage(String url) {
        GalleryUtil.toGallery(mActivity, url, img_video_zjz);
    }

    private void chooseXcjhMedia(int i, int type) {
        // Records which guardian row, or -1 for the standalone layout, the certificate pick is
        // for, then opens the camera or gallery choice.
        this.mIndex = i;
        chooseMedia(type);
    }

    private void chooseXcjhPerson(int i, View view) {
        // Saves typed guardian values, remembers the row and opens the picker under 1091 to
        // replace that guardian.
        getJhrData();
        this.mClickXcjhPeopleIndex = i;
        getSubCompany(1091);
    }

    private void onTimePicked(boolean isStart, int hour, int minute, int second,
                              String hourStr, String minuteStr, String secondStr) {
        // Stores the picked time from the string forms of the numbers. A new start time recomputes
        // the end from the hour limit; a new end time is only displayed and is checked against the
        // limit in checkInfo.
        String hms = hourStr + ":" + minuteStr + ":" + secondStr;
        if (isStart) {
            startHms = hms;
            tv_start_time.setText(startDate + " " + hms);
            setEndDate();
        } else {
            endHms = hms;
            tv_end_time.setText(endDate + " " + hms);
        }
    }

    private void onDatePicked(boolean isStart, DatePicker picker, int year, int month, int day) {
        // DatePicker months are 0-based, so month 2 and day 5 give -03-05; the date is stored
        // before the time wheel opens.
        String monthStr = String.valueOf(month + 1);
        String monthText = monthStr.length() == 1 ? "0" + monthStr : monthStr;
        String dayStr = String.valueOf(day);
        String date = year + "-" + monthText + "-" + (dayStr.length() == 1 ? "0" + dayStr : dayStr);
        if (isStart) {
            startDate = date;
        } else {
            endDate = date;
        }
        setTime(isStart);
    }

    private void addXcjhPeopleData() {
        // Redraws the guardian rows and rebuilds list_img_video in the same order, so
        // setImgVideoSelect finds row i's certificate layout at index i. Each row's layout gets
        // three slots with the stored certificate picture first.
        ll_xcjh.removeAllViews();
        list_img_video.clear();
        for (int i = 0; i < mXcjhPeopleList.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = mXcjhPeopleList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.select_people_layoue2, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            EditText et_number = (EditText) view.findViewById(R.id.et_number);
            ImgVideoLayout iv_zjz = (ImgVideoLayout) view.findViewById(R.id.iv_zjz);
            tv_name.setText(bean.userName);
            et_number.setText(bean.certNum);
            iv_zjz.setOnlyOne(1);
            list_img_video.add(iv_zjz);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeXcjhPeople(finalI, view1));
            tv_name.setOnClickListener(view12 -> chooseXcjhPerson(finalI, view12));
            ArrayList<String> certPics = new ArrayList<>();
            certPics.add(StringUtil.empty(bean.certPic));
            certPics.add("");
            certPics.add("");
            iv_zjz.setLocalPickWithUrls(mActivity, 200, null, certPics,
                    position -> chooseXcjhMedia(finalI, position), url -> previewImage(iv_zjz, url));
            ll_xcjh.addView(view);
        }
        // The add button is hidden when exactly five guardians are listed.
        tv_add_xcjh.setVisibility(mXcjhPeopleList.size() == 5 ? View.GONE : View.VISIBLE);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void hideKeyboard() {
        KeyBoardUtil.dismissSoftKeyboard(mActivity);
    }

    private void onWorkUserSelected(SpecialOperatingVosRecord.ListBean bean) {
        // isFireUser is reset to 0 because addWorkUserInfo ignores beans while it holds any other
        // value.
        isFireUser = 0;
        addWorkUserInfo(bean);
        closeSoft();
    }

    private void addApprovePeople() {
        // Any earlier dialog is reset, and a new one is created for this add.
        if (mAddApprovePeopleDialog != null) {
            mAddApprovePeopleDialog.resetDialogData();
        }
        mAddApprovePeopleDialog = new JobTicketAddApprovePeopleDialog(mContext);
        mAddApprovePeopleDialog.setOnDialogClickListener(new JobTicketAddApprovePeopleDialog.OnDialogClickListener() {
            @Override
            public void onCommitClick(SearchUserBarbarismRecord.ListBean bean) {
                // On commit the new entry is appended; if no adapter exists yet,
                // getJobTicketApproveInfoOk creates it from the now non-empty list.
                mApproveBeans.add(bean);
                if (mJobTicketApproveAdapter == null) {
                    getJobTicketApproveInfoOk(mApproveBeans);
                } else {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onSelectJhr() {
                // Choosing people from the dialog uses request 10085 with mIsAddApprove set, so
                // the result goes back into the dialog instead of into an existing entry.
                mIsAddApprove = true;
                selectApproveUser(10085);
            }
        });
        mAddApprovePeopleDialog.show();
    }

    private void submitApprove(String reviewOpinion, ArrayList ivl, boolean isFaceVerify, FireParamBean fireParamBean) {
        // Builds the review record from mApplyId, the ticket id, the type 12 node id, the opinion,
        // the review signature JSON and the pass type; photos are added only when some were given.
        // With face verification on, the record waits in mUpdateApproveBean for onEventBus type 2.
        UpdateJobTicketBean bean = new UpdateJobTicketBean("" + mApplyId, mWorkId, approveNodeBean.id,
                reviewOpinion, WorkUtil.getSignToJson(mFinalReviewSignUrl), mPassType, 12, mUserName, WorkUtil.getNameByKind(2));
        if (CollectionUtil.notEmpty(ivl)) {
            bean.setPhoto(new Gson().toJson(ivl));
        }
        bean.userId = mUserId;
        if (isFaceVerify) {
            mUpdateApproveBean = new UpdateApproveBean(fireParamBean, bean);
            requestPermission(2);
        } else {
            loadingDialog.show();
            mPresenter.jobTicketUpdateApprove(new UpdateApproveBean(fireParamBean, bean));
        }
    }

    private void chooseIvPosition1Media(int i) {
        // Identification slot picker used by loaded tickets, with the same routing as
        // openImgVideoPicker.
        this.mIvPosition1 = i;
        mImgVideoType = 1;
        if (mIvPosition1 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);//配置仅支持拍照
            mediaPicker.withMaxVideoSelectable(0);
            mediaPicker.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);//配置仅支持拍照
            mediaPicker.build().show();
        }
    }

    private void chooseIvPosition4Media(int i) {
        // Approve photo slot picker used by loaded tickets, with the same routing as
        // chooseApprovePhoto.
        this.mIvPosition4 = i;
        mImgVideoType = 5;
        if (mIvPosition4 == 0) {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);//配置仅支持拍照
            mediaPicker.withMaxVideoSelectable(0);
            mediaPicker.build().show();
        } else {
            me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(mActivity);
            mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);//配置仅支持拍照
            mediaPicker.build().show();
        }
    }


    private void addModifyUploadData(FireParamBean fireParamBean1) {
        // Commit asks for confirmation first, and its button announces face verification when
        // mFaceState is non-zero and type is 0. Save sends at once without face verification.
        if (mOperationType == 2) {
            boolean isFaceVerify = mFaceState != 0 && type == 0;
            String confirmStr = isFaceVerify ? "人脸识别提交" : "确定";
            boolean finalIsFaceVerify = isFaceVerify;
            new CommonDialog(mContext, "提示", "是否确认提交当前作业票？", confirmStr, "取消", () -> submitTicket(finalIsFaceVerify, fireParamBean1)).show();
        } else {
            loadingDialog.show();
            mPresenter.addOrModifyJobTicket(fireParamBean1);
        }
    }

    private void approveUploadData(FireParamBean fireParamBean) {
        // A review submit requires an opinion, a review photo when photos are required, and a
        // review signature, then asks for confirmation with a pass or reject title.
        String reviewOpinion = et_review_yj.getText().toString().trim();
        if (TextUtils.isEmpty(reviewOpinion)) {
            DebugUtil.toast("请输入审核意见~");
            return;
        }
        ArrayList<String> localUpList = il_review_st.getLocalUpList();
        if (jobTicketIsPhoto == 1 && TextUtils.isEmpty(localUpList.get(0))) {
            DebugUtil.toast("请添加现场视图照片~");
            return;
        }
        if (TextUtils.isEmpty(mFinalReviewSignUrl)) {
            DebugUtil.toast("请添加审核签字~");
            return;
        }
        String confirmTitle = mPassType == 1 ? "是否确认审核通过？" : "是否确认审核不通过？";
        boolean isFaceVerify = mFaceState != 0 && type == 0;
        String confirmStr = isFaceVerify ? "人脸识别提交" : "确定";
        boolean finalIsFaceVerify = isFaceVerify;
        new CommonDialog(this, "提示", confirmTitle, confirmStr, "取消", () -> submitApprove(reviewOpinion, localUpList, finalIsFaceVerify, fireParamBean)).show();
    }

    private void addFireView() {
        // Redraws work user cards with name, certificate kind and number, using a placeholder when
        // a value is empty; delete removes by captured index.
        ll_fire_users.removeAllViews();
        for (int i = 0; i < mWorkUsers.size(); i++) {
            SpecialOperatingVosRecord.ListBean bean = mWorkUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.job_ticket_special_item, null);
            ((TextView) view.findViewById(R.id.tv_name)).setText("姓名：" + bean.name);
            ((TextView) view.findViewById(R.id.tv_kind)).setText("作业证类型：" + (!TextUtils.isEmpty(bean.workKind) ? bean.workKind : "暂无"));
            ((TextView) view.findViewById(R.id.tv_num)).setText("证件号：" + (!TextUtils.isEmpty(bean.certNum) ? bean.certNum : "暂无"));
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeFireUser(finalI, view1));
            ll_fire_users.addView(view);
        }
    }

    /**
     * 添加相关的作业票
     */
    private void addRelationOtherWorkData() {
        // Related ticket rows show type-num; delete removes by captured index and redraws.
        ll_relation_other_work.removeAllViews();
        for (int i = 0; i < mRelationOtherList.size(); i++) {
            RelationJobTicketResultBean bean = mRelationOtherList.get(i);
            View view = LayoutInflater.from(mContext).inflate(R.layout.relation_other_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.type + "-" + bean.num);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> removeRelationOtherWork(finalI, view1));
            ll_relation_other_work.addView(view);
        }
    }

    private void showPolicies(int position, View v) {
        // Opens the policies for kind 2 from the title bar button.
        WorkUtil.zyPolicies("2", mActivity);
    }

    private void addCCView() {
        ll_cc_users.removeAllViews();
        for (int i = 0; i < ccUsers.size(); i++) {
            SearchUserBarbarismRecord.ListBean bean = ccUsers.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.select_people_layout, null);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(bean.userName);
            final int finalI = i;
            view.findViewById(R.id.iv_delete).setOnClickListener(view1 -> onDeleteCcClick(finalI, view1));
            tv_name.setOnClickListener(view12 -> onCcPeopleClick(finalI, view12));
            ll_cc_users.addView(view);
        }
        // With two or more recipients the add button is disabled and greyed; with fewer it is
        // enabled again.
        if (ll_cc_users.getChildCount() > 1) {
            tv_add_cc_user.setEnabled(false);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_999);
        } else {
            tv_add_cc_user.setEnabled(true);
            tv_add_cc_user.setBackgroundResource(R.drawable.bg_drawable_blue);
        }
    }

    private void addAqcsView() {
        // Draws one multi-person row per list_aqcs_view entry: the person name, the measure
        // numbers, and handlers that capture the row index and the person's id as parsed by
        // WorkUtil.getInt.
        ll_aqcs.removeAllViews();
        //展示信息
        for (int i = 0; i < list_aqcs_view.size(); i++) {
            View v = LayoutInflater.from(JobTicketApplyModify2SpaceActivity.this).inflate(R.layout.data_aqcs_layout, null);
            TextView tv = v.findViewById(R.id.tv_checkUserName);
            TextView number = v.findViewById(R.id.tv_aqcsNumber);
            ImageView delete = v.findViewById(R.id.iv_delete);
            String tvName = StringUtil.empty(list_aqcs_view.get(i).getCheckUserName());
            int userId = WorkUtil.getInt(StringUtil.empty(list_aqcs_view.get(i).getCheckUserId()));
            tv.setText(tvName);
            number.setText(StringUtil.empty(list_aqcs_view.get(i).getNum()));
            number.setSelected(true);
            final int finalI = i;
            tv.setOnClickListener((View view) -> onAqcsPeopleClick(finalI, view));
            number.setOnClickListener(view -> onAqcsCheckClick(tv, finalI, tvName, userId, view));
            delete.setOnClickListener(view -> onDeleteAqcsClick(userId, finalI, view));
            ll_aqcs.addView(v);
        }
    }

    private void addWorkUserInfo(SpecialOperatingVosRecord.ListBean mWorkUserBean) {
        // Acts only while isFireUser is 0. A person with the same name and certificate number is
        // refused, and the list is created if it is null.
        if (isFireUser == 0) {
            if (mWorkUsers != null) {
                boolean isExist = false;
                for (SpecialOperatingVosRecord.ListBean bean : mWorkUsers) {
                    if ((TextUtils.equals(bean.name, mWorkUserBean.name)) && (TextUtils.equals(bean.certNum, mWorkUserBean.certNum))) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    mWorkUsers.add(mWorkUserBean);
                    addFireView();
                } else {
                    DebugUtil.toast("已经添加过了~");
                }
            } else {
                mWorkUsers = new ArrayList<>();
                mWorkUsers.add(mWorkUserBean);
                addFireView();
            }
        }
    }
    private List<SpecialOperatingVosRecord.ListBean> mWorkUsers = new ArrayList<>();
    private String devIdCard = "";

    private boolean stringListIsEmpty(ArrayList<String> list){
        // Returns true for null or empty lists, for lists that do not have exactly three slots,
        // and for three blank slots; three slots with only the second filled give false.
        if(CollectionUtil.isEmpty(list)){
            return true;
        }
        if(list.size() != 3){
            return true;
        }
        for (int i = 0; i < list.size(); i++) {
            if(!TextUtils.isEmpty(list.get(i))){
                return false;
            }
        }
        return true;
    }

    private void removeCheckPeople(int index,View view) {
        mCheckPeopleList.remove(index);
        addCheckPeopleData();
    }

    private void selectCheckPeople(int index, View view) {
        // Replacing a check person goes through request 100 with isFireUser 55.
        mClickCheckPeopleIndex = index;
        isFireUser = 55;
        toConfirmOrLookUser(2);
    }

    private void toConfirmOrLookUser(int status) {
        // Single-person picker under request 100; selectDataByJobTicketUserActivity reads
        // isFireUser, so callers set it first.
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type", status);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }
    /**
     * Section open flags, all starting open, flipped by the hideOrOpen toggles.
     */
    private boolean mBaseIsOpen = true;
    private boolean mWorkUserIsOpen = true;
    private boolean mJhrIsOpen = true;
    private boolean mJcsbIsOpen = true;
    private boolean mOtherIsOpen = true;
    /**
     * Fence coordinates, empty until drawn or loaded.
     */
    private ArrayList<FMMapCoord> mPoints = new ArrayList<>();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        // Sets up the session. User and enterprise come from LoginUtil, and when the launch asks
        // to act for another user, that user replaces the current id and name for everything
        // later, including default slot people and submit fallbacks.
        setTitleStr("受限空间");

        mContext = this;
        mActivity = this;
        mUserInfo = LoginUtil.getUserInfo();
        if (mUserInfo != null) {
            mEnterpriseName = mUserInfo.enterpriseName;
            mEnterpriseId = mUserInfo.enterpriseId;
            mUserName = mUserInfo.userName;
            mUserId = mUserInfo.id;
        }
        DebugUtil.log("approvalUserId="+approvalUserId+", approvalUserName="+approvalUserName+", mUserId="+mUserId);

        if(approvalUserId != 0 && approvalUserId != mUserId){
            mUserId = approvalUserId;
            mUserName = approvalUserName;
            isMe = 1;
        }

        titleLayout.setBackClickListener(this::onBackClick);
        setRightClickViews(BaseActivity.RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("政策法规"), this::showPolicies);

        // The scroll view is made focusable ahead of its children so that focus cleared by
        // onTouchClearFocus can settle on it.
        scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        scroll_view.setFocusable(true);
        scroll_view.setFocusableInTouchMode(true);

        scroll_view.setOnTouchListener(this::onTouchClearFocus);
        // Working lists are created empty here; the add, show and reply methods append to them.
        gradeList = new ArrayList<>();
        mListDevice = new ArrayList<>();
        ccUsers = new ArrayList<>();
        mReviewerList = new ArrayList<>();
        mAqcsPeopleList = new ArrayList<>();
        mWorkAnalysisList = new ArrayList<>();
        mXcjhPeopleList = new ArrayList<>();
        mCheckPeopleList = new ArrayList<>();
        mVideoEquipments = new ArrayList<>();
        mVideoNames = new ArrayList<>();
        mApproveBeans = new ArrayList<>();

        mOtherApproveList = new ArrayList<>();
        mOtherApproveIdList = new ArrayList<>();

        mRelationOtherList = new ArrayList<>();

        // The face state is requested for the current user, and the stored value is read straight
        // after.
        if (mUserInfo != null) JobTicketFaceUtil.getFaceState(mUserId ,mUserInfo.enterpriseId);
        mFaceState = SPUtil.getInt("face_state");
        jobTicketIsPhoto = SPUtil.getInt("jobTicketIsPhoto");
        // When photos are required, a star is placed after both photo labels.
        if( jobTicketIsPhoto ==1 ){
            //必填
            Drawable drawable= getResources().getDrawable(R.drawable.ic_star);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_is_Photo.setCompoundDrawables(null,null,drawable,null);
            tv_approve_is_Photo.setCompoundDrawables(null,null,drawable,null);
        }else {
            tv_is_Photo.setCompoundDrawables(null,null,null,null);
            tv_approve_is_Photo.setCompoundDrawables(null,null,null,null);
        }
    }

    @Override
    public void initData() {
        // Sends the server requests whose replies fill the pickers and flags: the approver
        // template only for a new ticket, then points, video devices, companies, analysis devices,
        // the time limit, the education state and the fence list.
        if(mActivityType==1){
            mPresenter.getJobTicketApproveInfo(mEnterpriseId,2);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        mPresenter.getRiskPointList(params);
        mPresenter.getVideoEquipmentInfo(mEnterpriseId);
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
        mPresenter.getAnalysisDevices(mEnterpriseId);
        mPresenter.getTimeLimit(mEnterpriseId,2);
        mPresenter.getEducationState(params);
        mPresenter.getZyFenceList(params); // 电子围栏
    }


    @Override
    public void initView() {
        // The standalone certificate layout holds one picture; the EventBus registration here is
        // undone in onDestroy.
        img_video_zjz.setOnlyOne(1);
        EventBus.getDefault().register(this);
        inputFilter();

        rv_approve_info.setNestedScrollingEnabled(false);

        showStart();

        common_sign_widget.setOnCommonSignWidgetListener(new CommonSignWidget.OnCommonSignWidgetListener() {
            @Override
            public void onOriginalSignFile(String path) {
                loadingDialog.show();
            }

            @Override
            public void onUploadSignReturn(boolean isSuccess, String savePath) {
                if (isSuccess && !TextUtils.isEmpty(savePath)) {
                    mFinalSignUrl = savePath;
                }
                loadingDialog.dismiss();
            }
        });

        // The aqcs setup request goes out before the ticket is loaded, and the replies can arrive
        // in either order, so both showModifyOtherData and onGetSetUpAqcsSuccess handle the
        // multi-person form.
        Map<String, Object> params = new HashMap<>();
        params.put("enterId", mEnterpriseId);
        selectAqcsPresenter.getEnterSecuMeas(params);

        getPlaceList();

        // New tickets get defaults; other modes load the stored ticket.
        if (mActivityType == 1) {
            initAddPage();
        } else {
            getData();
        }
        // Review mode disables applicant signing and shows the review section. Confirm mode
        // disables it, hides approvers and shows the aqcs list and the confirm bar. Other modes
        // show save and commit.
        if (mActivityType == 3) {
            //复审
            common_sign_widget.setCanSign(false);
            initReviewUi();
        } else if (mActivityType == 4) {
            common_sign_widget.setCanSign(false);
            ll_approve_people.setVisibility(View.GONE);
            recycler_view_aqcs.setVisibility(View.VISIBLE);
            ll_confirm.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            getAqcsData();
        } else {
            ll_save_commit.setVisibility(View.VISIBLE);
            ll_review.setVisibility(View.GONE);
            fl_review_layout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored whatever their codes.
        if (data == null) {
            return;
        }

        // Picker results with resultCode 101 are routed by request code. Request 101 with result
        // 102 is a work user, 2003 reloads the aqcs info, and anything else is a media picker
        // result.
        if (resultCode == 101) {
            if (requestCode == 1001) {
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                tv_project_docking.setText(listBean.userName);
                iv_project_docking.setVisibility(View.VISIBLE);
            } else if (requestCode == 1002) {
                setAssessmentData(data);
            } else if (requestCode == 301) {
                setYyjzData(data);
            } else if (requestCode == 1005) {
                //审核人
                setReviewerData(data, true);
            } else if (requestCode == 1051) {
                setReviewerData(data, false);
            } else if (requestCode == 1006) {
                //作业负责人
                SearchUserBarbarismRecord.ListBean listBean = data.getParcelableExtra("bean");
                // Picking the job responsible person sets the id that checkInfo looks for among
                // the approvers.
                jobUserId = listBean.userId;
                et_work_charge_person.setText(listBean.userName);
            } else if (requestCode == 1007) {
                //关联其他作业
                setRelationOtherWorkData(data);
            } else if (requestCode == 141) {
                //作业单位
                OrgListRecord.ObjectBean organName = data.getParcelableExtra("bean");
                et_work_unit.setText(organName.organName);
            } else if (requestCode == 1008) {
                setAqcsPeopleData(data, true);
            } else if (requestCode == 1081) {
                setAqcsPeopleData(data, false);
            } else if (requestCode == 1009) {
                setXcjhPeopleData(data, true);
            } else if (requestCode == 1091) {
                setXcjhPeopleData(data, false);
            } else if (requestCode == 1010) {
                //抄送人员
                setCcData(data, true);
            } else if (requestCode == 1011) {
                setCcData(data, false);
            } else if (requestCode == 100) {
                selectDataByJobTicketUserActivity(data);
            } else if (requestCode == 1012) {
                //绘制电子围栏
                groupId = data.getIntExtra("groupId", 0);
                mPoints = (ArrayList<FMMapCoord>) data.getSerializableExtra("map_points");
                points = new Gson().toJson(mPoints);
                DebugUtil.log("kl=", "收到坐标集合=" + points);
                // Map editor result: the points are kept as a list and as JSON, and with no points
                // the warning time and its row are cleared.
                if (!CollectionUtil.isEmpty(mPoints)) {
                    tv_work_place.setText("已绘制");
                    ll_early_warning_time.setVisibility(View.VISIBLE);
                } else {
                    //清除预警时间
                    tv_early_warning_time.setText("");
                    outDuration = 0;
                    tv_work_place.setText("未绘制");
                    ll_early_warning_time.setVisibility(View.GONE);
                }
            } else if (requestCode == 10080) {
                getAqcsNumberData(data);
            } else if (requestCode == 10081) {
                getAqcsPeopleData(data);
            } else if (requestCode == 10085) {
                //添加审批人
                List<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                // Picked people become approve nodes in order. While adding they go into the
                // dialog; otherwise they replace the nodes of the entry at mSelectApprovePosition.
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }
                //转化为 审批人
                List<JobTicketApproveNodeList> nodeLists = new ArrayList<>();
                for (int i = 0; i < people.size(); i++) {
                    JobTicketApproveNodeList approveNode = new JobTicketApproveNodeList();
                    approveNode.userId = people.get(i).peopleId;
                    approveNode.userName = people.get(i).peopleName;
                    nodeLists.add(approveNode);
                }
                if (mIsAddApprove) {
                    //添加审批人
                    SearchUserBarbarismRecord.ListBean approveNode = new SearchUserBarbarismRecord.ListBean();
                    approveNode.tzyApproveNodeList = nodeLists;
                    mAddApprovePeopleDialog.setSelectUser(approveNode);
                } else {
                    //添加审批人到审批list
                    mApproveBeans.get(mSelectApprovePosition).tzyApproveNodeList = nodeLists;
                }
                //刷新列表
                if (mJobTicketApproveAdapter != null) {
                    mJobTicketApproveAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 10086) {
                //安全交底人
                List<SubEnterpriseRecord.People> people = data.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(people)) {
                    return;
                }

                // Acceptance jdr names are joined with commas and the trailing comma removed, so A
                // and B give A,B.
                StringBuilder sb = new StringBuilder();
                for (SubEnterpriseRecord.People people1 : people) {
                    sb.append(people1.peopleName).append(",");
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                    et_accept_jdr.setText(sb.toString());
                } else {
                    et_accept_jdr.setText("");
                }
            }
        } else if (requestCode == 101 && resultCode == 102) {
            SpecialOperatingVosRecord.ListBean bean = data.getParcelableExtra("bean");
            addWorkUserInfo(bean);
        } else if (requestCode == 2003) {
            //重新刷新 企业安全措施信息
            getAqcsData();
        } else {
            setImgVideoSelect(requestCode, resultCode,data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back asks for confirmation before closing, since leaving drops the unsaved ticket.
        new CommonDialog(this, "是否退出？", "退出后将不保存当前作业信息", "确定", "取消", this::finish).show();
    }
    /**
     * Multi-person aqcs state: list_aqcs_data holds the measures and their checkers,
     * list_aqcs_view one row per person, and isOpenMultiplePeople 1 selects this form.
     */
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();
    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    private int isOpenMultiplePeople = 0;

    private void toFireLookUser() {
        // Work user list picker; its result comes back with resultCode 102 under request 101.
        Intent intent = new Intent(mContext, JobTicketSpecialUserActivity.class);
        startActivityForResult(intent, 101);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList(int requestCode,SubEnterpriseRecord.ObjectBean objectBean) {
        // Opens the upload user picker for a sub enterprise under the given request code.
        Intent intent = new Intent(mContext, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", ""+objectBean.subEnterId);
        intent.putExtra("enterpriseName", objectBean.subEnterName);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    private void toOrgList2() {
        // Organization picker for the work unit; result 141 fills et_work_unit.
        Intent intent = new Intent(mContext, OrgListDangerActivity.class);
        intent.putExtra("enterpriseId", ""+mEnterpriseId);
        intent.putExtra("enterpriseName", mEnterpriseName);
        startActivityForResult(intent, 141);
        IntentUtil.startAnim(mActivity);
    }
    private void removeFireUser(int index, View view) {
        // The card is removed and then the whole list redrawn, so later cards get their new
        // indexes.
        mWorkUsers.remove(index);
        ll_fire_users.removeViewAt(index);
        addFireView();
    }


    private void showStart() {

        // Review mode marks the people sections with stars; other modes hide them.
        ll_analysis.setVisibility(View.VISIBLE);
        if(mActivityType == 3){
            iv_start_analysis.setVisibility(View.VISIBLE);
            iv_start_aqcs.setVisibility(View.VISIBLE);
            iv_start_xcjh.setVisibility(View.VISIBLE);

            iv_start_check_ticket.setVisibility(View.VISIBLE);
            iv_start_jdr.setVisibility(View.VISIBLE);

            iv_start_over.setVisibility(View.VISIBLE);
            iv_start_check_people.setVisibility(View.VISIBLE);
            iv_start_edu.setVisibility(View.VISIBLE);
        }else{
            iv_start_analysis.setVisibility(View.GONE);
            iv_start_aqcs.setVisibility(View.GONE);
            iv_start_xcjh.setVisibility(View.GONE);
            iv_start_check_ticket.setVisibility(View.GONE);
            iv_start_jdr.setVisibility(View.GONE);

            iv_start_over.setVisibility(View.GONE);
            iv_start_check_people.setVisibility(View.GONE);
            iv_start_edu.setVisibility(View.GONE);
        }

    }
    /**
     * Source lists paired by position with the label lists given to the wheels.
     */
    private List<ElectronFenceBean.ObjectBean.FenceListBean> fenceList = new ArrayList<>();
    private List<String> list_select_fence = new ArrayList<>();
    private List<JobTicketPointAreaBean.ObjectBean> pointList = new ArrayList<>();
    private List<String> list_select_point = new ArrayList<>();
    private List<VideoEquipmentInfoResponse.ObjectBean> list_spjc = new ArrayList<>();
    private List<ImgVideoLayout> list_img_video = new ArrayList<>();
    /**
     * Default node used until getJobTicketGetInfoOk finds the type 12 approval.
     */
    private JobTicketApproveNodeList approveNodeBean = new JobTicketApproveNodeList();

    @Override
    public void getJobTicketGetInfoError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketUpdateApproveError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void getJobTicketApproveInfoOk(List<SearchUserBarbarismRecord.ListBean> childRecord) {
        // The approver template for a new ticket replaces mApproveBeans and gets a fresh adapter;
        // an empty reply changes nothing.
        if(CollectionUtil.notEmpty(childRecord)){
            mApproveBeans = childRecord;
            mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
            mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
            rv_approve_info.setAdapter(mJobTicketApproveAdapter);
            mJobTicketApproveAdapter.setApproveAdapterListener(this);
        }
    }

    private void showModifyOtherData(FireParamBean detailBean) {
        //审批人
        showModifyApproveData(detailBean);
        // Restores the people sections of a stored ticket. The aqcs form is chosen by
        // isOpenMultiplePeople as it stands when the ticket arrives. Single-slot people have null
        // ids mapped to 0 and show their delete icons only when a name exists.
        showModifyWorkAnalysis(detailBean);
       //设备
        devIdCard = StringUtil.empty(detailBean.devIdCard);
        tv_device.setText(devIdCard);
        iv_device.setVisibility(TextUtils.isEmpty(detailBean.devIdCard) ? View.GONE:View.VISIBLE);
        if(isOpenMultiplePeople == 1){
            showModifyMultipleAqcs(detailBean);
        }else{
            showModifyAqcs(detailBean);
        }
        //巡查监护人
        showModifyXcjh(detailBean);
        //作业教育人员
        mEduCheckId = transformInteger(detailBean.getEduApproveUserId());
        String eduUserName = detailBean.getEduApproveUserName();
        tv_edu_user.setText(StringUtil.empty(eduUserName));
        iv_edu_user.setVisibility(TextUtils.isEmpty(eduUserName) ? View.GONE:View.VISIBLE);
        mCheckTicketPeopleId = detailBean.getCheckTicketPersion();
        String name = detailBean.getCheckTicketPersionName();
        tv_check_ticket_people.setText(StringUtil.empty(name));
        iv_check_ticket_people.setVisibility(TextUtils.isEmpty(name) ? View.GONE:View.VISIBLE);

        mJdrId = transformInteger(detailBean.getConfideUserId());
        String jdrName = detailBean.getConfideUserName();
        tv_jdr.setText(StringUtil.empty(jdrName));
        iv_jdr.setVisibility(TextUtils.isEmpty(jdrName) ? View.GONE:View.VISIBLE);
        //完结人
        mOverId = transformInteger(detailBean.getFinishUserId());
        String overName = detailBean.getFinishUserName();
        tv_over.setText(StringUtil.empty(overName));
        iv_over.setVisibility(TextUtils.isEmpty(overName) ? View.GONE:View.VISIBLE);

        showModifyCheckPeople(detailBean);

        //抄送
        showModifyCcData(detailBean);
        //视频
        mVideoDeviceNo = detailBean.getVideoDeviceNo();
        String videoDeviceName = detailBean.getVname();
        tx_video_num.setText(StringUtil.empty(videoDeviceName));
        iv_video_num.setVisibility(TextUtils.isEmpty(videoDeviceName) ? View.GONE: View.VISIBLE);
    }

    private void showModifyWorkAnalysis(FireParamBean detailBean) {
        // Appends stored analysis people, JSON of id and name pairs, skipping nulls.
        String approve = detailBean.getAnalysisPersionStr();
        if(TextUtils.isEmpty(approve)){
            return;
        }
        List<JobTicketBean.User> users = GsonUtil.getGson().fromJson(approve,new TypeToken<List<JobTicketBean.User>>(){}.getType());
        if(CollectionUtil.notEmpty(users)){
            for (JobTicketBean.User user : users) {
                if(user == null){
                    continue;
                }
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.setUserId(user.getId());
                listBean.setUserName(user.getName());
                mWorkAnalysisList.add(listBean);
            }
            if(CollectionUtil.notEmpty(mWorkAnalysisList)){
                addWorkAnalysisData();
            }
        }
    }

    private void showModifyXcjh(FireParamBean detailBean) {
        // Restores guardians with id set as well as userId, so the duplicate check by id in
        // setXcjhPeopleData finds them, and with certificate number and picture for the rows.
        List<JobTicketXcjBean> currentGuardianJSON = detailBean.getCurrentGuardianList();
        if(CollectionUtil.notEmpty(currentGuardianJSON)){
            for (JobTicketXcjBean jobTicketXcjBean : currentGuardianJSON) {
                if(jobTicketXcjBean == null){
                    continue;
                }
                SearchUserBarbarismRecord.ListBean listBean = new SearchUserBarbarismRecord.ListBean();
                listBean.id = jobTicketXcjBean.getUserId();
                listBean.setUserId(jobTicketXcjBean.getUserId());
                listBean.setUserName(jobTicketXcjBean.getUserName());
                listBean.certNum = jobTicketXcjBean.getCertNo();
                listBean.certPic = jobTicketXcjBean.getCertPhoto();
                mXcjhPeopleList.add(listBean);
            }
            if(CollectionUtil.notEmpty(mXcjhPeopleList)){
                addXcjhPeopleData();
            }
        }
    }
    private List<String> list_select_place = new ArrayList<>();
    private List<SelectKjPlaceListBean.ObjectBean.ListBean> placeList = new ArrayList<>();

    private void selectPlace() {
        // Place wheel; the chosen position indexes placeList for kjLocId and disables the typed
        // place.
        new SelectSpacePlaceDialog(mContext, list_select_place, placePosition, new SelectSpacePlaceDialog.ItemSelectedListener() {
            @Override
            public void selected(int position, String name) {
                placePosition = position;
                kjLocId = placeList.get(placePosition).getId();
                et_zy_place.setText(name);
                et_zy_place.setEnabled(false);
            }
        }).show();
    }
    private boolean allRefresh = true;

    private void removeRelationOtherWork(int position, View view) {
        mRelationOtherList.remove(position);
        addRelationOtherWorkData();
    }

    private void setEarlyWarningTime(int position, String name) {
        tv_early_warning_time.setText(name);
    }

    private void removeReviewer(int position, View view) {
        mReviewerList.remove(position);
        addReviewerData();
    }

    // 权限授予后进入人脸识别
    private void handleFacePermission(int s, Permission permission) throws Exception {
        // Starts face verification only when the camera is granted: mFaceState 2 uses the detect
        // screen with the user id, other values the face home screen, and s is the action from
        // requestPermission.
        if (permission.granted) {
            if (mFaceState == 2) {
                FaceDetectExpandActivity.start(mContext, new FaceEntry(5, s, "" + mUserId));
            } else {
                FaceHomeActivity.start(mContext, new FaceEntry(5, s));
            }
        }
    }

    private void onReviewerClick(int position, View view) {
        mClickReviewerIndex = position;
        getSubCompany(1051);
    }

    private void onDeviceSelected(int position, String name) {
        // The wheel position indexes list_device, which has to match the labels in mListDevice.
        iv_device.setVisibility(View.VISIBLE);
        tv_device.setText(name);
        devIdCard = list_device.get(position).getDevIdCard();
    }

    private void removeWorkAnalysis(int position, View view) {
        mWorkAnalysisList.remove(position);
        addWorkAnalysisData();
    }

    private void onFenceSelected(int p, String name) {
        // The position indexes fenceList to get the fence id.
        fencePosition = p;
        fenceName = name;
        fenceId = fenceList.get(fencePosition).getFenceId();
        tv_electron_fence.setText(fenceName);
    }

    private void jumpFromPostion(int position, View view) {
        // Replacing an analysis person: isFireUser 11 makes the result replace at
        // mClickWorkAnalysisIndex.
        mClickWorkAnalysisIndex = position;
        isFireUser = 11;
        toConfirmOrLookUser(2);
    }

    private void onPointSelected(int p, String name) {
        // The position indexes pointList for the id and posType.
        pointPosition = p;
        riskPointId = pointList.get(pointPosition).getId();
        posType = pointList.get(pointPosition).getPosType();
        tv_work_area.setText(name);
        iv_work_area.setVisibility(View.VISIBLE);
    }

    private void removeXcjhPeople(int position, View view) {
        // Typed guardian values are saved before the removal so the redraw keeps them.
        getJhrData();
        mXcjhPeopleList.remove(position);
        addXcjhPeopleData();
    }

    private void onVideoSelected(int p, String name) {
        iv_video_num.setVisibility(View.VISIBLE);
        // The position indexes mVideoEquipments for the id and list_spjc for qitiNo.
        mVideoDeviceNo = mVideoEquipments.get(p);
        tx_video_num.setText(name);

        // 视频设备绑定了气体编号时，检测设备自动填入且不可修改
        String qitiNo = StringUtil.empty(list_spjc.get(p).getQitiNo());
        if (!TextUtils.isEmpty(qitiNo)) {
            isQitiNo = 1;
            tv_device.setText(qitiNo);
            devIdCard = qitiNo;
            tv_device.setEnabled(false);
            iv_device.setVisibility(View.GONE);
        } else {
            // Without a qitiNo, a device that was auto-filled from an earlier video device is
            // cleared, while a device the user chose stays.
            if (isQitiNo == 1) {
                isQitiNo = 0;
                tv_device.setText("");
                devIdCard = "";
                iv_device.setVisibility(View.GONE);
            }
            tv_device.setEnabled(true);
        }
    }

    private void selectDataByJobTicketUserActivity(Intent data) {
        // Dispatches a single-person pick by isFireUser. The plain slots store userId and name and
        // show their delete icon; the list slots go through their add or replace methods.
        SearchUserBarbarismRecord.ListBean bean = data.getParcelableExtra("bean");
        if (isFireUser == 1) {
            setWorkAnalysisData(data, true);
        } else if (isFireUser == 11) {
            setWorkAnalysisData(data, false);
        } else if (isFireUser == 8) {
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = bean.userId;
            tv_edu_user.setText(bean.userName);
        } else if (isFireUser == 2) {
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = bean.userId;
            tv_check_ticket_people.setText(bean.userName);
        } else if (isFireUser == 3) {
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = bean.userId;
            tv_jdr.setText(bean.userName);
        } else if (isFireUser == 4) {
            iv_over.setVisibility(View.VISIBLE);
            mOverId = bean.userId;
            tv_over.setText(bean.userName);
        } else if (isFireUser == 5) {
            setCheckPeopleData(data, true);
        } else if (isFireUser == 55) {
            setCheckPeopleData(data, false);
        } else if (isFireUser == 6) {
            setApproveData(bean);
        } else if (isFireUser == 66) {
            mAddApprovePeopleDialog.setSelectUser(bean);
        }
    }

    private void selectDevice() {
        // The device wheel starts at the first entry; with no devices only a toast is shown.
        if (CollectionUtil.notEmpty(mListDevice)) {
            new WheelViewBottomDialog(mContext, mListDevice, 0, (position, name) -> onDeviceSelected(position, name)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

}
