/*
 * Shows one job-ticket inspection item, rebuilt from values stored in SPUtil under the "ck_" keys,
 * and lets the inspector record its result with photos and a description. For the two hazard
 * choices it also collects hazard class, rectification deadline, rectifying person and copy
 * recipients. The type picked in the wheel dialog (typePos) decides which parts of the form are
 * shown and what commitAndCheckNext requires. When a stored HiddenDangers record exists,
 * setContent refills the form from it. Commit posts a MainBus.Risks event and finishes, while
 * person and photo picks return through onActivityResult.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SelectByTypeAndIdRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.DateUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LevelUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JobTicketDetailCheckActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "RiskDetailCheckActivity";

    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    @ViewInject(id = R.id.tv_num)
    private TextView tv_num;
    @ViewInject(id = R.id.tv_num_detail)
    private TextView tv_num_detail;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.iv_star)
    private ImageView iv_star;

    @ViewInject(id = R.id.iv_et_star)
    private ImageView iv_et_star;
    @ViewInject(id = R.id.tv_commit, needClick = true)
    private TextView tv_commit;
    public int enterpriseId;

    @ViewInject(id = R.id.tv_common_danger_type)
    private TextView tv_common_danger_type;
    @ViewInject(id = R.id.tv_common_risk_type, needClick = true)
    private TextView tv_common_risk_type;
    @ViewInject(id = R.id.tv_photo_title)
    private TextView tv_photo_title;
    @ViewInject(id = R.id.tv_desc_title)
    private TextView tv_desc_title;

    @ViewInject(id = R.id.img_video_bottom)
    private ImgVideoLayout img_video_bottom;
    @ViewInject(id = R.id.et_qk)
    private EditText et_qk;

    @ViewInject(id = R.id.ll_risk_layout)
    private LinearLayout ll_risk_layout;

    @ViewInject(id = R.id.tv_risk_big_type, needClick = true)
    private TextView tv_risk_big_type;
    @ViewInject(id = R.id.tv_risk_small_type, needClick = true)
    private TextView tv_risk_small_type;

    @ViewInject(id = R.id.tv_rectify_time, needClick = true)
    private TextView tv_rectify_time;
    @ViewInject(id = R.id.tv_zg_user, needClick = true)
    private TextView tv_zg_user;
    @ViewInject(id = R.id.tv_cc_user, needClick = true)
    private TextView tv_cc_user;
    @ViewInject(id = R.id.upload_area_ll)
    private LinearLayout upload_area_ll;
    @ViewInject(id = R.id.rectify_addvice_ll)
    private LinearLayout rectify_addvice_ll;
    /**
     * Companies offered when picking the rectifying person or copy recipients; stays null until
     * initData fills it, and taps on those rows do nothing while it is null.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;
    @ViewInject(id = R.id.ll_danger_container)
    private LinearLayout ll_danger_container;
    @ViewInject(id = R.id.tv_history_danger)
    private TextView tv_history_danger;
    @ViewInject(id = R.id.ll_pic)
    private LinearLayout ll_pic;
    // 危害及紧急处置措施
    @ViewInject(id = R.id.rl_harm_emergency)
    private LinearLayout rl_harm_emergency;
    /**
     * Rectifying person written into the hazard record; defaults to the logged-in user, then may
     * be replaced by the restored record or by a pick returned for request 100.
     */
    private int orgUserId;
    private String orgUserName;

    /**
     * Indexes into the big and small risk-type lists; the same index is used whether the grid
     * lists (unit type 2) or the normal lists are shown.
     */
    private int riskBigPos = 0;
    private int riskSmallPos = 0;
    /**
     * Index into checkList for the chosen check type; starts at 2, the same entry setContent shows
     * when no hazard record is restored.
     */
    private int typePos = 2;

    /**
     * Zero-based position of this item in the list, echoed back in the posted event; size is the
     * item count shown in the header.
     */
    private int currposition;
    private int model;
    /**
     * Photo slot that the camera result is written into, remembered by openCamera before the
     * picker opens.
     */
    private int photoPos = 0;
    private SelectByTypeAndIdRecord.ObjectBean bean;
    private HiddenDangers dangers;
    private int size;
    /**
     * Set once a type has been chosen or restored, so setType opens the wheel on typePos and not
     * on entry 0.
     */
    private boolean hasOpen = false;
    /**
     * Config.COMMON_HAS_RISK_LIST_CHECK followed by "不涉及", filled in init; the typePos checks in
     * this class index into it.
     */
    private List<String> checkList = new ArrayList<>();
    private int mUnitType;
    private LoadingDialog loadingDialog;
    /**
     * Kept so onDestroy can cancel the company request if it is still pending.
     */
    private Disposable subEnterprisesDisposable;

    @Override
    public void onClick(View v) {
        // Each case is keyed by view id; the picker cases pass this screen as the dialog's
        // context.
        switch (v.getId()) {
            case R.id.tv_commit:
                commitAndCheckNext();
                break;
            case R.id.tv_common_risk_type:
                setType();
                break;
            case R.id.tv_rectify_time:
                setTime();
                break;
            case R.id.tv_risk_big_type:
                // Unit type 2 gets the grid variant of the lists; the current index preselects the
                // wheel row.
                List<String> riskBigList = mUnitType == 2 ? Config.RISK_BIG_TYPE_LIST_GRID : Config.RISK_BIG_TYPE_LIST;
                new WheelViewBottomDialog(this, riskBigList, riskBigPos, (pos, item) -> setRiskBigType(pos, item)).show();
                break;
            case R.id.tv_risk_small_type:
                List<String> riskSmallList;
                if (mUnitType == 2) {
                    riskSmallList = Config.RISK_SMALL_TYPE_LIST_GRID;
                } else {
                    riskSmallList = Config.RISK_SMALL_TYPE_LIST;
                }
                new WheelViewBottomDialog(this, riskSmallList, riskSmallPos, (pos, item) -> setRiskSmallType(pos, item)).show();
                break;
            case R.id.tv_zg_user:
                getSubCompany();
                break;
            case R.id.tv_cc_user:
                // Copy recipients need the company list; with exactly one company the picker opens
                // straight on that company, otherwise a company chooser opens, and both return on
                // request 110 with the current selection passed in.
                if (companyList == null) {
                    return;
                }
                if (companyList.size() == 1) {
                    Intent intent = new Intent(this, GetDynamicUpLoadUserChooseActivity.class);
                    intent.putExtra("enterpriseId", "" + companyList.get(0).subEnterId);
                    intent.putExtra("enterpriseName", companyList.get(0).subEnterName);
                    intent.putParcelableArrayListExtra("people", peopleList);
                    startActivityForResult(intent, 110);
                    IntentUtil.startAnim(this);
                    return;
                }
                Intent intent = new Intent(this, CompanyListUserChooseActivity.class);
                intent.putParcelableArrayListExtra("companyList", companyList);
                intent.putParcelableArrayListExtra("people", peopleList);
                startActivityForResult(intent, 110);
                IntentUtil.startAnim(this);
                break;
            default:
                break;
        }
    }

    private void commitAndCheckNext() {
        // Resolve the label before branching, so both branches post the text of the chosen type.
        String key = checkList.get(typePos);
        List<String> localList = img_video_bottom.getLocalUploadList();
        // Same rule setCheckType uses to show the photo area: the hazard choices 0 and 1 always
        // take it, and other choices except 4 take it when the item asks for a photo.
        if ((typePos == 0 || typePos == 1) || ((typePos != 4) && (bean.isPhoto == 1))) {
            int isChoosePhoto = LoginUtil.getUserInfo().getIsChoosePhoto();
            // Photos are required for choices 0 and 1 only when the user's isChoosePhoto flag is
            // 1, and for choices 2 and 3 only when the item's isPhoto is 1.
            if (((typePos == 0 || typePos == 1) && isChoosePhoto == 1) || (((typePos == 2 || typePos == 3) && bean.isPhoto == 1))) {
                if (!hasData(localList)) {
                    DebugUtil.toast("请最少添加一张照片！");
                    return;
                }
            }
            String desc = et_qk.getText().toString().trim();
            // A description is required only for the hazard choices.
            if (TextUtils.isEmpty(desc) && (typePos == 0 || typePos == 1)) {
                DebugUtil.toast("请添加描述！");
                return;
            }
            HiddenDangers hiddenDangers = null;
            if (typePos == 0 || typePos == 1) {
                // Choice 0 stays level 0 and choice 1 becomes level 2; setContent maps level 2
                // back to choice 1, so a saved record reopens on the same choice.
                int level = typePos == 1 ? 2 : typePos;
                String photo = GsonUtil.getGson().toJson(localList);
                hiddenDangers = new HiddenDangers();
                LoginRecord.object userInfo = LoginUtil.getUserInfo();
                hiddenDangers.isMonitorInspect = 0;// 不是安全监测：0
                hiddenDangers.enterpriseId = enterpriseId;
                hiddenDangers.classify = riskBigPos;
                hiddenDangers.dangerLevel = level;
                hiddenDangers.rectifyUserId = orgUserId;
                hiddenDangers.rectifyUserName = orgUserName;
                // Stored one-based; setContent subtracts 1 when restoring, so small-type index 0
                // is saved as 1.
                hiddenDangers.subClassify = riskSmallPos + 1;
                hiddenDangers.discoverUserId = userInfo.id;// 隐患排查人
                hiddenDangers.dangerDesc = desc;
                hiddenDangers.dangerPhoto = photo;
                hiddenDangers.dangerPosition = bean.content;
                hiddenDangers.dangerName = "作业票检查";
                hiddenDangers.discoverUserName = userInfo.userName;// 隐患排查人
                hiddenDangers.discoverTime = DateUtil.getNowTime();
                hiddenDangers.rectifyTerm = tv_rectify_time.getText().toString();
                // The danger label on screen had "级" removed in setContent, and LevelUtil turns
                // that label into the numeric risk level.
                hiddenDangers.riskPointLevel = LevelUtil.getDangerLmToNumType(tv_common_danger_type.getText().toString());
                hiddenDangers.inspectContentId = bean.id;
                hiddenDangers.source = "作业票录入";
                hiddenDangers.rectifyState = 1;
            }
            // For the non-hazard choices hiddenDangers stays null, so only the photos and
            // description travel with the event.
            EventBus.getDefault().post(new MainBus.Risks(currposition, key, localList,
                    "" + desc, hiddenDangers, "", img_video_bottom.getLocalList(), img_video_bottom.getLocalUpList()));
            finish();
        } else {
            // 不需要拍照片
            localList.set(0, "");
            localList.set(1, "");
            localList.set(2, "");
            img_video_bottom.clearLocalList();
            EventBus.getDefault().post(new MainBus.Risks(currposition, key, localList,
                    "", null, "", img_video_bottom.getLocalList(), img_video_bottom.getLocalUpList()));
            finish();
        }
    }

    /**
     * Copy recipients picked on request 110, capped at two in onActivityResult and handed back to
     * the picker on the next open.
     */
    private ArrayList<SubEnterpriseRecord.People> peopleList;

    /**
     * Remembers the slot so onActivityResult knows where the captured image goes; the picker
     * result comes back through onActivityResult.
     */
    private void openCamera(int index) {
        photoPos = index;
        me.bzcoder.mediapicker.SmartMediaPicker.Builder mediaPicker = me.bzcoder.mediapicker.SmartMediaPicker.builder(this);
        mediaPicker.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
        mediaPicker.build().show();
    }

    /**
     * Drops null companies and companies with an empty name or id 0, so the pickers only list
     * entries they can open.
     */
    private void filterCompanyList() {
        Iterator<SubEnterpriseRecord.ObjectBean> iterator = companyList.iterator();
        while (iterator.hasNext()) {
            SubEnterpriseRecord.ObjectBean bean = iterator.next();
            if (bean == null) {
                iterator.remove();
                continue;
            }
            if (TextUtils.isEmpty(bean.subEnterName) || bean.subEnterId == 0) {
                iterator.remove();
            }
        }
    }

    /**
     * One company skips the company chooser and opens its user list directly; more than one opens
     * the chooser. Both use request 100, which onActivityResult reads as the rectifying person.
     */
    private void getSubCompany() {
        if (companyList == null || companyList.size() <= 0) return;
        if (companyList.size() == 1) {
            toOrgList(companyList.get(0));
            return;
        }
        Intent intent = new Intent(this, CompanyListUserActivity.class);
        intent.putParcelableArrayListExtra("companyList", companyList);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    private void openGallery(String type) {
        GalleryUtil.toGallery(this, type, img_video_bottom);
    }

    /**
     * True when any of the first three photo slots holds a non-empty path; the list must have at
     * least three entries.
     */
    private boolean hasData(List<String> checkList) {
        return !(TextUtils.isEmpty(checkList.get(0)) && TextUtils.isEmpty(checkList.get(1)) && TextUtils.isEmpty(checkList.get(2)));
    }

    private void setRiskBigType(int pos, String item) {
        riskBigPos = pos;
        tv_risk_big_type.setText(item);
    }

    private void setRiskSmallType(int pos, String item) {
        riskSmallPos = pos;
        tv_risk_small_type.setText(item);
    }

    /**
     * DatePicker months are zero-based, so month 8 becomes "09" and day 7 becomes "07"; the
     * deadline always ends at 23:59:59.
     */
    private void setRectifyTime(DatePicker datePicker, int year, int month, int day) {
        String monthStr = String.valueOf((month + 1));
        if (monthStr.length() == 1) {
            monthStr = "0" + monthStr;
        }
        String dayStr = String.valueOf(day);
        if (dayStr.length() == 1) {
            dayStr = "0" + dayStr;
        }
        tv_rectify_time.setText(year + "-" + monthStr + "-" + dayStr + " 23:59:59");
    }

    /**
     * Applies a newly chosen check type: photo area, required-photo star, hazard fields, section
     * titles and description star all follow typePos.
     */
    private void setCheckType(int pos, String item) {
        hasOpen = true;
        typePos = pos;
        tv_common_risk_type.setText(item);
        if ((typePos == 0 || typePos == 1) || ((typePos != 4) && (bean.isPhoto == 1))) {
            ll_bottom.setVisibility(View.VISIBLE);
        } else {
            ll_bottom.setVisibility(View.GONE);
        }
        // Hazard choices take the photo requirement from the user's isChoosePhoto flag; other
        // choices take it from the item's isPhoto.
        if (typePos == 0 || typePos == 1) {
            if (LoginUtil.getUserInfo().getIsChoosePhoto() == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        } else {
            if (bean.isPhoto == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        }
        // Classification, deadline and people fields are hidden for choices 2, 3 and 4.
        ll_risk_layout.setVisibility((typePos == 2 || typePos == 3 || typePos == 4) ? View.GONE : View.VISIBLE);
        if (typePos == 2 || typePos == 4) {
            tv_photo_title.setText("现场视图");
            tv_desc_title.setText("现场详情");
        } else {
            tv_photo_title.setText("隐患视图");
            tv_desc_title.setText("隐患详情");
        }
        // INVISIBLE, not GONE, so the title row keeps its layout when the star is hidden.
        iv_et_star.setVisibility(typePos == 0 || typePos == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    @SuppressLint("SetTextI18n")
    private void setContent() {
        setTitleStr("作业票巡查");
        // Shown one-based, so position 0 displays as item 1.
        tv_num.setText(String.valueOf(currposition + 1));
        tv_num_detail.setText(Html.fromHtml("风险因素共" + size + "项，当前<font color='#FF3333'><big><big>" + (currposition + 1)
                + "</big></big></font>/" + size + "项"));
        // Prefixing "" means a null content shows as the text null; double quotes are stripped
        // from the text.
        String content = ("" + bean.content).replace("\"", "");
        tv_content.setText(content);
        tv_commit.setText("提交并返回风险列表");
        String riskLevel = bean.riskLevel;
        // A missing risk level falls back to "Ⅳ级", so only the "级" check below decides whether a
        // label is set.
        if (TextUtils.isEmpty(riskLevel)) riskLevel = "Ⅳ级";
        if (!TextUtils.isEmpty(riskLevel) && riskLevel.contains("级")) {
            String level = riskLevel.replace("级", "");
            tv_common_danger_type.setText(level);
        }

        if (dangers != null) {
            hasOpen = true;
            // Maps the stored level back to a choice: 0 to 0, 2 to 1, 3 to 3, any other value to
            // 0.
            int level = dangers.dangerLevel == 0 ? 0 : (2 == dangers.dangerLevel ? 1 : (3 == dangers.dangerLevel ? 3 : 0));
            typePos = level;
            //防止下标越界
            if (typePos >= checkList.size()) {
                typePos = checkList.size() - 1;
            }
            tv_common_risk_type.setText(checkList.get(typePos));
            et_qk.setText(dangers.dangerDesc);
            ll_risk_layout.setVisibility(View.VISIBLE);
            // Restored indexes are clamped to the top values used below, 0 for grid units and 1
            // otherwise for the big type and 7 or 11 for the small type, before reading the lists.
            riskBigPos = dangers.classify;
            if (mUnitType == 2) {
                if (riskBigPos > 0) {
                    riskBigPos = 0;
                }
                tv_risk_big_type.setText(Config.RISK_BIG_TYPE_LIST_GRID.get(riskBigPos));
            } else {
                if (riskBigPos > 1) {
                    riskBigPos = 1;
                }
                tv_risk_big_type.setText(Config.RISK_BIG_TYPE_LIST.get(riskBigPos));
            }
            riskSmallPos = dangers.subClassify - 1;
            if (riskSmallPos < 0) {
                riskSmallPos = 0;
            }
            if (mUnitType == 2) {
                if (riskSmallPos > 7) {
                    riskSmallPos = 7;
                }
                tv_risk_small_type.setText(Config.RISK_SMALL_TYPE_LIST_GRID.get(riskSmallPos));
            } else {
                if (riskSmallPos > 11) {
                    riskSmallPos = 11;
                }
                tv_risk_small_type.setText(Config.RISK_SMALL_TYPE_LIST.get(riskSmallPos));
            }

            tv_rectify_time.setText(dangers.rectifyTerm);
        } else {
            // With no record the form starts on entry 2, matching typePos's starting value, and
            // shows the item's own inspection description.
            tv_common_risk_type.setText(checkList.get(2));
            et_qk.setText(bean.inspectDesc);
            ll_risk_layout.setVisibility(View.GONE);
        }
        ll_pic.setVisibility(View.GONE);
        rl_harm_emergency.setVisibility(View.GONE);
        tv_history_danger.setVisibility(View.GONE);
        ll_danger_container.setVisibility(View.GONE);
        // A restored hazard record always shows the photo area; otherwise it follows the item's
        // isPhoto flag unless choice 4 is active.
        ll_bottom.setVisibility((typePos != 4 && (bean.isPhoto == 1)) || dangers != null ? View.VISIBLE : View.GONE);
        if (typePos == 0 || typePos == 1) {
            if (LoginUtil.getUserInfo().getIsChoosePhoto() == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        } else {
            if (bean.isPhoto == 1) {
                iv_star.setVisibility(View.VISIBLE);
            } else {
                iv_star.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void setTime() {
        String mDateTime = tv_rectify_time.getText().toString();
        // Takes the date part of the deadline text and splits it into year, month and day strings
        // to seed the calendar dialog.
        String[] praArr = mDateTime.split(" ")[0].split("-");
        showCalendarDialog(praArr, true, (datePicker, y, m, d) -> setRectifyTime(datePicker, y, m, d));
    }

    private void setType() {
        int pos = !hasOpen ? 0 : typePos;
        new WheelViewBottomDialog(this, checkList, pos, (p, item) -> setCheckType(p, item)).show();
    }

    /**
     * Opens the user list of one company; the chosen user comes back on request 100 with result
     * code 101.
     */
    private void toOrgList(SubEnterpriseRecord.ObjectBean bean) {
        Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
        intent.putExtra("enterpriseId", "" + bean.subEnterId);
        intent.putExtra("enterpriseName", bean.subEnterName);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(this);
    }

    @Override
    public void init() {
        // Item state is read from SPUtil, not from intent extras; the intent is only checked for
        // null. bean must be present, since initView and setContent read it without a null check.
        if (this.getIntent() != null) {
            model = SPUtil.getInt("ck_model");
            currposition = SPUtil.getInt("ck_position");
            size = SPUtil.getInt("ck_size");
            bean = new Gson().fromJson(SPUtil.getString("ck_bean"), SelectByTypeAndIdRecord.ObjectBean.class);
            dangers = new Gson().fromJson(SPUtil.getString("ck_danger"), HiddenDangers.class);
        }
        loadingDialog = new LoadingDialog(this, -1, null);
        // Filled here because setContent indexes checkList; init must run before initView.
        checkList.addAll(Config.COMMON_HAS_RISK_LIST_CHECK);
        checkList.add("不涉及");
        peopleList = new ArrayList<>();
        // Model -1 puts the media layout in offline mode, which lets onActivityResult accept a
        // photo without a network.
        if (model == -1) {
            img_video_bottom.setOffLineModel();
        }
        Log.e("ss", "JobTicketDetailCheckActivity");
    }

    @Override
    public void initData() {
        // Enterprises cached at login are used as they are; the network list is fetched only when
        // none are cached, and without WiFi or mobile data the list stays null.
        ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
        if (enterprises != null && enterprises.size() > 0) {
            companyList = enterprises;
            return;
        }
        if (!JudgeNetUtil.hasNetWithWiFiOr4G(this)) {
            return;
        }
        loadingDialog.show();
        HttpUtil.getInstance().getSubEnterprisesAll("" + LoginUtil.getUserInfo().enterpriseId, "1").compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subEnterprisesDisposable = d;
                    }

                    @Override
                    public void onSuccess(SubEnterpriseAllRecord record) {
                        loadingDialog.dismiss();
                        // Any missing record, a code other than 1 or an empty list leaves
                        // companyList unchanged.
                        if (record == null || record.code != 1 || record.object == null || record.object.size() <= 0)
                            return;
                        ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
                        // Converts each entry to the SubEnterpriseRecord form the pickers take,
                        // copying id to subEnterId and name to subEnterName, then filters the
                        // result.
                        for (SubEnterpriseAllRecord.ObjectBean bean : record.object) {
                            SubEnterpriseRecord.ObjectBean bean1 = new SubEnterpriseRecord.ObjectBean();
                            bean1.subEnterId = bean.id;
                            bean1.subEnterName = bean.name;
                            list.add(bean1);
                        }
                        companyList = list;
                        filterCompanyList();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on both success and error so it never stays on
                        // screen.
                        loadingDialog.dismiss();
                    }
                });
    }

    @Override
    public void initView() {
        // Default deadline: the date from DateUtil.getDelayDayYMD at 23:59:59, replaced by the
        // restored term in setContent when a record exists.
        String time = DateUtil.getDelayDayYMD() + " 23:59:59";
        tv_rectify_time.setText(time);
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        if (userInfo != null) {
            tv_zg_user.setText(userInfo.userName);
            orgUserName = userInfo.userName;
            orgUserId = userInfo.id;
            enterpriseId = userInfo.enterpriseId;
            // mUnitType must be set before setContent runs below, because it picks the grid or
            // normal type lists.
            mUnitType = userInfo.unitType;
        }

        // A restored record with a rectifying person overrides the logged-in user as the default.
        if (dangers != null && !TextUtils.isEmpty(dangers.rectifyUserName)) {
            tv_zg_user.setText(dangers.rectifyUserName);
            orgUserName = dangers.rectifyUserName;
            orgUserId = dangers.rectifyUserId;
            enterpriseId = dangers.enterpriseId;
        }
        // Request code 200 is passed to the layout with the item's local and network photo lists;
        // its camera and gallery callbacks lead back to openCamera and openGallery.
        img_video_bottom.setLocalPickWithUrls(this, 200, bean.localList, bean.netList, this::openCamera, this::openGallery);

        upload_area_ll.setVisibility(View.GONE);
        rectify_addvice_ll.setVisibility(View.GONE);
        setContent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The media picker result is checked first; only when it yields no path are the picker
        // request codes 100 and 110 handled.
        List<String> pathList = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(this, requestCode, resultCode, intent);
        if (pathList != null && pathList.size() > 0) {
            String image = pathList.get(0);
            // Without a network the photo is refused unless the layout is in offline mode.
            if (JudgeNetUtil.hasNetWithWiFiOr4G(this) || img_video_bottom.isOffLineModel()) {
                img_video_bottom.setLocalImgByIndex(photoPos, image, true);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        } else if (requestCode == 100 && resultCode == 101) {
            if (intent != null) {
                SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
                String userName = "" + bean.userName;
                orgUserName = userName;
                orgUserId = bean.id;
                enterpriseId = bean.enterpriseId;
                tv_zg_user.setText(userName);
            }
        } else if (requestCode == 110 && resultCode == 101) {
            if (intent != null) {
                ArrayList<SubEnterpriseRecord.People> people = intent.getParcelableArrayListExtra("people");
                peopleList.clear();
                // At most two copy recipients are kept; extra selections are dropped after a
                // toast.
                if (people.size() > 2) {
                    DebugUtil.toast("抄送人最多选择2人");
                    for (int i = 0; i < 2; i++) {
                        peopleList.add(people.get(i));
                    }
                } else {
                    peopleList.addAll(people);
                }
                // Names are joined with the full-width comma "，", then the trailing separator is
                // removed; an empty selection restores the placeholder text.
                StringBuffer secondUsers = new StringBuffer();
                for (SubEnterpriseRecord.People people1 : peopleList) {
                    secondUsers.append(people1.peopleName).append("，");
                }
                if (secondUsers.length() > 0) {
                    secondUsers.delete(secondUsers.length() - 1, secondUsers.length());
                    tv_cc_user.setText(secondUsers.toString());
                } else {
                    tv_cc_user.setText("请选择抄送人");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending request stops its callbacks from touching the dialog after the
        // screen is gone.
        if (subEnterprisesDisposable != null && !subEnterprisesDisposable.isDisposed()) {
            subEnterprisesDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.risk_detail_check_activity;
    }
}
