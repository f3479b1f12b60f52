package com.brarevex.ee.ui.activity.ticket.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IJobTicketApplyModifyView;
import com.brarevex.ee.iview.SelectAqcsView;
import com.brarevex.ee.modle.adapter.JobTicketApproveAdapter;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectAqcsResultBean;
import com.brarevex.ee.modle.bean.SelectAqcsViewBean;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.JobTicketBaseActivity;
import com.brarevex.ee.ui.activity.SelectCommandUserActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.dialog.JobTicketAddApprovePeopleDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LengthFilter;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.tbruyelle.rxpermissions2.RxPermissions;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Edit screen for a hoisting job ticket. It keeps the approver, CC and safety-measure lists in
 * memory and re-renders their views after each change.
 */
public class JobTicketApplyModify4HoistingActivity extends JobTicketBaseActivity implements View.OnClickListener, JobTicketApproveAdapter.OnApproveAdapterListener, IJobTicketApplyModifyView, SelectAqcsView{
    @ViewInject(id = R.id.iv_check_ticket_people, needClick = true)
    private ImageView iv_check_ticket_people;
    @ViewInject(id = R.id.tv_check_ticket_people, needClick = true)
    private TextView tv_check_ticket_people;
    @ViewInject(id = R.id.iv_jdr, needClick = true)
    private ImageView iv_jdr;
    @ViewInject(id = R.id.tv_jdr, needClick = true)
    private TextView tv_jdr;
    @ViewInject(id = R.id.iv_over, needClick = true)
    private ImageView iv_over;
    @ViewInject(id = R.id.tv_over, needClick = true)
    private TextView tv_over;
    @ViewInject(id = R.id.et_work_num)
    private EditText et_work_num;
    @ViewInject(id = R.id.et_work_weight)
    private EditText et_work_weight;
    @ViewInject(id = R.id.tv_work_weight)
    private TextView tv_work_weight;
    @ViewInject(id = R.id.et_work_content)
    private EditText et_work_content;
    @ViewInject(id = R.id.tv_word_content_num)
    private TextView tv_word_content_num;
    @ViewInject(id = R.id.et_work_place)
    private EditText et_work_place;
    @ViewInject(id = R.id.tv_word_place_num)
    private TextView tv_word_place_num;
    @ViewInject(id = R.id.et_tool)
    private EditText et_tool;
    @ViewInject(id = R.id.et_work_unit)
    private EditText et_work_unit;
    @ViewInject(id = R.id.tv_work_unit_num)
    private TextView tv_work_unit_num;
    @ViewInject(id = R.id.et_si_suo_person)
    private EditText et_si_suo_person;
    @ViewInject(id = R.id.tv_si_suo_num)
    private TextView tv_si_suo_num;
    @ViewInject(id = R.id.et_risk_result)
    private EditText et_risk_result;
    @ViewInject(id = R.id.tv_risk_result_num)
    private TextView tv_risk_result_num;
    @ViewInject(id = R.id.et_review_yj)
    private EditText et_review_yj;
    @ViewInject(id = R.id.tv_review_num)
    private TextView tv_review_num;
    @ViewInject(id = R.id.il_review_st)
    private ImgVideoLayout il_review_st;

    @ViewInject(id = R.id.iv_edu_user, needClick = true)
    private ImageView iv_edu_user;
    @ViewInject(id = R.id.tv_edu_user, needClick = true)
    private TextView tv_edu_user;

    @ViewInject(id = R.id.rv_approve_info)
    private RecyclerView rv_approve_info;
    private Context mContext;
    private FragmentActivity mActivity;
    private List<SearchUserBarbarismRecord.ListBean> mApproveBeans;
    private List<SearchUserBarbarismRecord.ListBean> ccUsers;
    private JobTicketApproveAdapter mJobTicketApproveAdapter;
    private int mSelectApprovePosition;
    private int mJdrId;
    private int mOverId;
    private int mCheckTicketPeopleId;


    /**
     * This is true while an approver is being appended, and false while an existing entry is being
     * replaced.
     */
    private boolean mIsAddApprove; // 是否点击添加审批人

    private List<String> mListDevice;

    private List<String> mVideoNames;
    /**
     * Once the flow has been changed by hand, replacing an approver also goes through the
     * duplicate check.
     */
    private boolean mIsChangeOtherApprove; // 是否手动更换过流程

    private List<String> mOtherApproveList;
    private List<Integer> mOtherApproveIdList;

    private int mEduCheckId;
    private List<String> list_select_fence = new ArrayList<>();
    private int fencePosition;

    private List<String> list_select_point = new ArrayList<>();
    private int pointPosition;

    private JobTicketAddApprovePeopleDialog mAddApprovePeopleDialog;
    private int isFireUser;
    /**
     * The level wheel's starting index is 2 until a level is chosen or worked out from the weight.
     */
    private int mWorkLevelIndex = 2;
    private ArrayList<SelectAqcsResultBean> list_aqcs_data = new ArrayList<>();

    private ArrayList<SelectAqcsViewBean> list_aqcs_view = new ArrayList<>();
    /**
     * This is the row index of the safety measure waiting for a picker result.
     */
    private int mClickAqcsPeopleIndex;//当前点击的编号
    /**
     * This is the position of the CC entry waiting for a picker result.
     */
    private int mClickCcPeopleIndex;//当前点击的抄送用户位置
    private ArrayList<SubEnterpriseRecord.ObjectBean> mCompanyList;
    /**
     * 输入过滤操作
     */
    private void inputFilter() {
        // Each field gets its own length cap, and the toast shows that same limit.
        et_work_num.setFilters(new InputFilter[]{new LengthFilter(50, () -> DebugUtil.toast("限制50个字~"))});

        et_work_content.setFilters(new InputFilter[]{new LengthFilter(300, () -> DebugUtil.toast("限制300个字~"))});

        et_work_place.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_tool.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_work_unit.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_si_suo_person.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_work_weight.setFilters(new InputFilter[]{new LengthFilter(10, () -> DebugUtil.toast("限制10个字~"))});

        et_risk_result.setFilters(new InputFilter[]{new LengthFilter(100, () -> DebugUtil.toast("限制100个字~"))});

        et_risk_result.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // isNoneBlank treats spaces-only input as empty, so the counter shows 0 even
                // though the field holds characters.
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_risk_result_num.setText("" + s.length());
                    // The toast fires at exactly 100 characters as well as above it, because the
                    // test is >=.
                    if (s.length() >= 100) {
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
                    String s = editable.toString();
                    tv_word_content_num.setText("" + s.length());
                    if (s.length() >= 300) {
                        DebugUtil.toast("输入长度超过限制300字内");
                    }
                } else {
                    tv_word_content_num.setText("0");
                }
            }
        });

        et_work_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as blank, so the counter shows 0 and the work level
                // is left as it was.
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_work_weight.setText("" + s.length());
                    // The work level is recalculated only for text of at most 10 characters that
                    // does not start with 0 followed by digits. For example, "12" updates the
                    // level and "012" only shows a toast.
                    if (s.length() > 10) {
                        DebugUtil.toast("输入长度超过限制10字内");
                    } else {
                        if (isInvalidZeroNumber(s)) {
                            DebugUtil.toast("输入有误,不能以 0 开头后跟数字");
                        } else {
                            updateWorkLevel(s);
                        }
                    }
                } else {
                    tv_work_weight.setText("0");
                }
            }
        });

        et_work_place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_word_place_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_word_place_num.setText("0");
                }
            }
        });

        et_tool.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_work_unit_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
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
                    String s = editable.toString();
                    tv_work_unit_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_work_unit_num.setText("0");
                }
            }
        });

        et_si_suo_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtils.isNoneBlank(editable)) {
                    String s = editable.toString();
                    tv_si_suo_num.setText("" + s.length());
                    if (s.length() >= 100) {
                        DebugUtil.toast("输入长度超过限制100字内");
                    }
                } else {
                    tv_si_suo_num.setText("0");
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
                    String s = editable.toString();
                    tv_review_num.setText("" + s.length());
                    if (s.length() >= 500) {
                        DebugUtil.toast("输入长度超过限制500字内");
                    }
                } else {
                    tv_review_num.setText("0");
                }
            }
        });
    }

    /**
     * 是否为非法的以 0 开头的字符串
     *
     * @param str 待验证的字符串
     * @return 是否非法
     */
    public static boolean isInvalidZeroNumber(String str) {
        // matches() must cover the whole string. So "05" and "00" are rejected, while "0", "5" and
        // "0.5" pass, because a dot is not a digit.
        return str.matches("0[0-9]+");
    }

    /**
     * 选择安全措施人员
     */
    private void chooseAqcsPeople(int position, View content) {
        // The row index is stored before the request so the result for code 10081 can be written
        // to the right safety-measure row. The CC picker uses code 1011 instead.
        mClickAqcsPeopleIndex = position;
        getSubCompany(10081);
    }


    private void previewImage(String url) {
        GalleryUtil.toGallery(mActivity, url, il_review_st);
    }

    /**
     * 安全环保措施编号点击
     */
    private void onAqcsNumberClick(TextView tv, int position, String checkUserName, int checkUserId, View content) {
        // A measure number can be chosen only after a person is shown in the row, because the
        // picker is given that person's name and id.
        if (TextUtils.isEmpty(tv.getText().toString())) {
            DebugUtil.toast("请先选择人员");
            return;
        }
        mClickAqcsPeopleIndex = position;
        selectAqcsNumber(checkUserName, checkUserId, 10080);
    }


    /**
     * 多条记录安全措施
     */
    private void multipleAqcs() {
        // 控制已经检测安全环保措施是否完成
        boolean isCompelet = WorkUtil.getAqcsComplete(list_aqcs_view);
        // A new safety-measure row is added only when every existing row is complete, so at most
        // one unfinished row exists at a time.
        if (!isCompelet) {
            DebugUtil.toast("请先填完安全措施");
            return;
        }
        // The new row starts with three empty strings and is filled in later through the person
        // and number pickers.
        SelectAqcsViewBean viewBean = new SelectAqcsViewBean("", "", "");
        list_aqcs_view.add(viewBean);
        addAqcsView();
    }


    /**
     * 点击删除安全措施
     */
    private void onDeleteAqcs(int position, int aqcsPosition, View content) {
        // The data index and the view index are separate parameters. The data entry is removed
        // first, then the view bean, and the whole safety-measure block is then redrawn from
        // list_aqcs_view.
        deleteAqcsData(position);
        list_aqcs_view.remove(aqcsPosition);
        addAqcsView();
    }

    /**
     * 删除抄送人员
     */
    private void onDeleteCc(int index, View view) {
        // The CC view list is rebuilt from ccUsers after the removal, so the two always have the
        // same order.
        ccUsers.remove(index);
        addCCView();
    }

    /**
     * 选择关联其他作业票
     */
    private void relationOtherWork(int requestCode) {
        Intent intent = new Intent(mContext, RelationJobTicketActivity.class);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * 去拍照申请权限
     */
    @SuppressLint("CheckResult")
    private void requestPermission(final int type) {
        // The camera permission result is passed to startFaceCapture with the capture type,
        // whether it was granted or not.
        new RxPermissions(this).
                p(Manifest.permission.CAMERA).
                subscribe(permission -> startFaceCapture(type, permission));
    }

    /**
     * 抄送用户
     */
    private void chooseCcPeople(int position, View content) {
        // The index of the clicked CC entry is kept for the result of request code 1011.
        mClickCcPeopleIndex = position;
        getSubCompany(1011);
    }


    /**
     * 选择审批流程人员
     */
    private void selectApproveUser(int requestCode) {
        Intent intent = new Intent(this, PeopleChooseMultiActivity.class);
        // mCompanyList is sent as it is, so the picker sees whatever company list has been loaded
        // so far.
        intent.putParcelableArrayListExtra("companyList", mCompanyList);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(this);
    }


    /**
     * 选择安全环保措施
     */
    private void selectAqcsNumber(String checkUserName, int checkUserId, int requestCode) {
        Intent i = new Intent(this, SelectAqcsActivity.class);
        // The full list of already-selected measures is passed to the picker together with the
        // checking user.
        i.putExtra("list_all", list_aqcs_data);
        i.putExtra("checkUserName", checkUserName);
        i.putExtra("checkUserId", checkUserId);
        startActivityForResult(i, requestCode);
    }


    /**
     * 选择特殊作业监护人
     */
    private void selectCommandUser(int requestCode) {
        Intent intent = new Intent(mContext, SelectCommandUserActivity.class);
        // The picker is opened with type 2 for a special-work guardian.
        intent.putExtra("type", 2);
        startActivityForResult(intent, requestCode);
        IntentUtil.startAnim(mActivity);
    }


    private void selectDataByJobTicketUserActivity(Intent data) {
        SearchUserBarbarismRecord.ListBean selectUser = (SearchUserBarbarismRecord.ListBean) data.getParcelableExtra("bean");
        int isUserFire = isFireUser;
        // isFireUser tells which field the picked user fills: 8 the education user, 2 the ticket
        // checker, 3 jdr, 4 over, 5 and 55 the check people with true or false, 6 the approval
        // flow, 66 the add-approver dialog. It must be set before the picker opens. Any other
        // value drops the result.
        if (isUserFire == 8) {
            iv_edu_user.setVisibility(View.VISIBLE);
            mEduCheckId = selectUser.getUserId();
            tv_edu_user.setText(selectUser.getUserName());
        } else if (isUserFire == 2) {
            iv_check_ticket_people.setVisibility(View.VISIBLE);
            mCheckTicketPeopleId = selectUser.getUserId();
            tv_check_ticket_people.setText(selectUser.getUserName());
        } else if (isUserFire == 3) {
            iv_jdr.setVisibility(View.VISIBLE);
            mJdrId = selectUser.getUserId();
            tv_jdr.setText(selectUser.getUserName());
        } else if (isUserFire == 4) {
            iv_over.setVisibility(View.VISIBLE);
            mOverId = selectUser.getUserId();
            tv_over.setText(selectUser.getUserName());
        } else if (isUserFire == 5) {
            setCheckPeopleData(data, true);
        } else if (isUserFire == 55) {
            setCheckPeopleData(data, false);
        } else if (isUserFire == 6) {
            setApproveData(selectUser);
        } else if (isUserFire == 66) {
            mAddApprovePeopleDialog.setSelectUser(selectUser);
        }
    }

    private void selectDevice() {
        if (CollectionUtil.notEmpty(mListDevice)) {
            // The device wheel always opens at the first entry. An empty or null list shows a "no
            // data" toast instead.
            new WheelViewBottomDialog(mContext, mListDevice, 0, (position, s) -> showSelectedDevice(position, s)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void selectFence() {
        // The fence and point wheels reopen at their last stored position. The level wheel reopens
        // at mWorkLevelIndex.
        new WheelViewBottomDialog(mContext, list_select_fence, fencePosition, (position, s) -> selectElectronFence(position, s)).show();
    }

    private void selectLevel() {
        new WheelViewBottomDialog(mContext, WorkUtil.JOB_TICKET_LEVEL4, mWorkLevelIndex, (position, s) -> setWorkLevel(position, s)).show();
    }

    private void selectPoint() {
        new WheelViewBottomDialog(mContext, list_select_point, pointPosition, (position, s) -> selectWorkArea(position, s)).show();
    }

    private void selectVideoEquipment() {
        if (CollectionUtil.notEmpty(mVideoNames)) {
            new WheelViewBottomDialog(mContext, mVideoNames, 0, (position, s) -> selectVideoEquipment2(position, s)).show();
        } else {
            DebugUtil.toast("暂无数据");
        }
    }

    private void setApproveData(SearchUserBarbarismRecord.ListBean selectUser) {
        String approveName = selectUser.getUserName();
        int userId = selectUser.getUserId();
        // The duplicate check runs only when adding an approver or after the flow was changed by
        // hand. A match needs both the same name and the same id at the same index, so
        // mOtherApproveList and mOtherApproveIdList must stay parallel and equal in length.
        if (mIsAddApprove || mIsChangeOtherApprove) {
            boolean isSelectUser = false;
            if (CollectionUtil.notEmpty(mOtherApproveList)) { // 添加进行审批,不能添加重复的人员
                for (int i = 0; i < mOtherApproveList.size(); i++) {
                    if (TextUtils.equals(approveName, mOtherApproveList.get(i)) &&
                            userId == mOtherApproveIdList.get(i)) {
                        isSelectUser = true;
                        break;
                    }
                }
            }
            if (isSelectUser) {
                DebugUtil.toast("已经添加过了~");
                return;
            }
        }
        // Add mode appends the user to all three lists together. The adapter is created on the
        // first addition, and later additions only notify it.
        if (mIsAddApprove) {
            mApproveBeans.add(selectUser);
            mOtherApproveList.add(selectUser.getUserName());
            mOtherApproveIdList.add(selectUser.getUserId());
            if (mJobTicketApproveAdapter == null) {
                mJobTicketApproveAdapter = new JobTicketApproveAdapter(mContext);
                mJobTicketApproveAdapter.setAdapterData(mApproveBeans);
                rv_approve_info.setAdapter(mJobTicketApproveAdapter);
                mJobTicketApproveAdapter.setApproveAdapterListener(this);
            } else {
                mJobTicketApproveAdapter.notifyDataSetChanged();
            }
        } else {
            // Replace mode edits the existing bean at mSelectApprovePosition in place, so that
            // index must be valid and the adapter must already exist.
            SearchUserBarbarismRecord.ListBean checkUser = mApproveBeans.get(mSelectApprovePosition);
            checkUser.setUserId(selectUser.getUserId());
            checkUser.setUserName(selectUser.getUserName());
            mJobTicketApproveAdapter.notifyItemChanged(mSelectApprovePosition);
            // Only replacing an item of type "2" rebuilds the other-approver lists. They are
            // regenerated from every type "2" bean in order, so they mirror mApproveBeans instead
            // of being patched at one index.
            if (TextUtils.equals("2", checkUser.getItemType())) {
                mOtherApproveList.clear();
                mOtherApproveIdList.clear();
                for (int i = 0; i < mApproveBeans.size(); i++) {
                    SearchUserBarbarismRecord.ListBean bean = mApproveBeans.get(i);
                    if (TextUtils.equals("2", bean.getItemType())) {
                        mOtherApproveList.add(bean.getUserName());
                        mOtherApproveIdList.add(bean.getUserId());
                    }
                }
            }
        }
    }
}
