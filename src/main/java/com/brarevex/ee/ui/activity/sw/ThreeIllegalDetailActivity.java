/*
 * Shows the detail screen for one record and lets the user act on it. The screen loads the record,
 * its allowed-action flags, its grade and category config, its delay-approval data and the list of
 * sub-enterprises, all through ThreeIllegalDetailPresenter, then fills the views and shows only
 * the action buttons the server flags allow. Each button opens a dialog whose callback sends a
 * request through the presenter. The presenter answers through the IThreeIllegalDetailView
 * callbacks, which dismiss the shared loading dialog, show a toast, and then either reload parts
 * of the screen or post a RefreshEvent and finish. Mode fields such as mRectifyNameType,
 * mReceiveType, mIvType and mRectifySave record which flow is active, so the shared callbacks and
 * onActivityResult send each result to the right place.
 */
package com.brarevex.ee.ui.activity.sw;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.IThreeIllegalDetailView;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.ThreeIllegalDetailBean;
import com.brarevex.ee.modle.bean.response.ThreeIllegalApproveResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalConfigResponse;
import com.brarevex.ee.modle.bean.response.ThreeIllegalDetailButtonResponse;
import com.brarevex.ee.presenter.ThreeIllegalDetailPresenter;
import com.brarevex.ee.ui.activity.PeopleChoseSingleActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.contact.PeopleChooseMultiActivity;
import com.brarevex.ee.ui.adapter.OutPeopleInfoAdapter;
import com.brarevex.ee.ui.adapter.RectifyIdeaAdapter;
import com.brarevex.ee.ui.dialog.InputRectifyProjectDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PhotoSelBottomDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalApproveDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalCancelDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalChangeGradeDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalDelayApplyDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalDispatchDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalReceiveErrorDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalReceiveOkDialog;
import com.brarevex.ee.ui.dialog.ThreeIllegalRectifyIdeaDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.ui.widget.ThreeIllegalRectifyInfoWidget;
import com.brarevex.ee.ui.widget.ThreeIllegalRectifyWidget;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.PhotoSelUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener, presenter view and rectify-widget listener, so every button
 * click, presenter answer and widget event ends up in a method of this class.
 */
public class ThreeIllegalDetailActivity extends BaseActivity implements View.OnClickListener, IThreeIllegalDetailView, ThreeIllegalRectifyWidget.OnWidgetClickListener {

    /**
     * Set to this in bindMvp and used wherever the dialogs, the gallery or the media picker need
     * an Activity.
     */
    private ThreeIllegalDetailActivity mActivity;
    /**
     * needClick makes the injector route taps on this view to onClick, which opens the log screen
     * for mId.
     */
    @ViewInject(id = R.id.iv_log, needClick = true)
    private ImageView iv_log;
    @ViewInject(id = R.id.tv_name)
    private TextView tv_name;
    @ViewInject(id = R.id.tv_grade)
    private TextView tv_grade;
    @ViewInject(id = R.id.tv_category)
    private TextView tv_category;
    @ViewInject(id = R.id.tv_level)
    private TextView tv_level;
    @ViewInject(id = R.id.tv_report_name)
    private TextView tv_report_name;
    @ViewInject(id = R.id.tv_liable_name)
    private TextView tv_liable_name;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;
    @ViewInject(id = R.id.tv_desc)
    private TextView tv_desc;
    /**
     * Shows the record's own photo or video; tapping it goes through showFirstGallery.
     */
    @ViewInject(id = R.id.ivl_1)
    private ImgVideoLayout ivl_1;
    @ViewInject(id = R.id.ll_out_people)
    private LinearLayout ll_out_people;
    @ViewInject(id = R.id.recycler_view_out)
    private RecyclerView recycler_view_out;
    /**
     * Acceptance card, shown by onGetDetailSuccess only when mEntryType is 3.
     */
    @ViewInject(id = R.id.cv_ys)
    private CardView cv_ys;
    @ViewInject(id = R.id.tv_check_time)
    private TextView tv_check_time;
    @ViewInject(id = R.id.tv_check_name_3)
    private TextView tv_check_name_3;
    @ViewInject(id = R.id.csi_sign)
    private CustomShapeImageView csi_sign;
    /**
     * Acceptance photo inside cv_ys, opened through showSecondGallery.
     */
    @ViewInject(id = R.id.ivl_2)
    private ImgVideoLayout ivl_2;
    /**
     * Failed-acceptance card, shown only when the record's state is -2.
     */
    @ViewInject(id = R.id.cv_ys_error)
    private CardView cv_ys_error;
    @ViewInject(id = R.id.tv_check_error_time)
    private TextView tv_check_error_time;
    @ViewInject(id = R.id.tv_check_error_name)
    private TextView tv_check_error_name;
    @ViewInject(id = R.id.tv_check_error_desc)
    private TextView tv_check_error_desc;
    /**
     * Acceptance photo inside cv_ys_error, opened through showThirdGallery.
     */
    @ViewInject(id = R.id.ivl_3)
    private ImgVideoLayout ivl_3;
    @ViewInject(id = R.id.cv_yj)
    private CardView cv_yj;
    @ViewInject(id = R.id.recycler_view_yj)
    private RecyclerView recycler_view_yj;
    /**
     * Editable rectify form, filled when mEntryType is 1; its visibility is set by the rectify and
     * temp-submit button flags in onGetButtonSuccess.
     */
    @ViewInject(id = R.id.rectify_widget)
    private ThreeIllegalRectifyWidget rectify_widget;
    /**
     * Read-only rectify items, used for entry types other than 1 and hidden when there are no
     * items.
     */
    @ViewInject(id = R.id.rectify_info_widget)
    private ThreeIllegalRectifyInfoWidget rectify_info_widget;

    /**
     * Made visible by onGetButtonSuccess once the action flags arrive.
     */
    @ViewInject(id = R.id.ll_bottom)
    private LinearLayout ll_bottom;
    /**
     * Each of these rows is shown when at least one of the buttons it holds is allowed, so a row
     * never appears empty.
     */
    @ViewInject(id = R.id.ll_check)
    private LinearLayout ll_check;
    @ViewInject(id = R.id.ll_idea_verify)
    private LinearLayout ll_idea_verify;
    @ViewInject(id = R.id.ll_submit_delay)
    private LinearLayout ll_submit_delay;
    @ViewInject(id = R.id.ll_adjust_error)
    private LinearLayout ll_adjust_error;
    @ViewInject(id = R.id.tv_change_grade,needClick = true)
    private TextView tv_change_grade;
    @ViewInject(id = R.id.tv_check_ok,needClick = true)
    private TextView tv_check_ok;
    @ViewInject(id = R.id.tv_check_error,needClick = true)
    private TextView tv_check_error;
    @ViewInject(id = R.id.tv_idea,needClick = true)
    private TextView tv_idea;
    @ViewInject(id = R.id.tv_verify,needClick = true)
    private TextView tv_verify;
    @ViewInject(id = R.id.tv_submit,needClick = true)
    private TextView tv_submit;
    @ViewInject(id = R.id.tv_delay,needClick = true)
    private TextView tv_delay;
    @ViewInject(id = R.id.tv_adjust,needClick = true)
    private TextView tv_adjust;
    @ViewInject(id = R.id.tv_error,needClick = true)
    private TextView tv_error;

    @ViewInject(id = R.id.scroll_view)
    private NestedScrollView scroll_view;
    private ThreeIllegalDetailPresenter mPresenter;
    /**
     * Replaced with the detail bean's advice list each time setRectifyIdeaData runs.
     */
    private List<ThreeIllegalDetailBean.TvrRectifyAdviceListBean> mRectifyIdeaList;
    private RectifyIdeaAdapter mRectifyIdeaAdapter;
    /**
     * 1 means a single-person pick goes to rectify_widget as the check user; 2 means it goes to
     * the dispatch dialog as the rectify person. onActivityResult reads it for request 100.
     */
    private int mRectifyNameType;
    private ThreeIllegalDispatchDialog mDispatchDialog;
    /**
     * Passed to the multi-person chooser as its company list; starts empty until
     * onGetSubEnterpriseSuccess replaces it.
     */
    private ArrayList<SubEnterpriseRecord.ObjectBean> mSubEnterpriseList;
    /**
     * Holds the chosen cc people between the dispatch dialog and the multi chooser; it is cleared
     * and refilled in place, never replaced.
     */
    private ArrayList<SubEnterpriseRecord.People> mCcPeopleBeans;
    /**
     * 1 for acceptance passed, 2 for acceptance failed. It is sent to the presenter and picks the
     * toast text in onReceiveError and onReceiveSuccess.
     */
    private int mReceiveType;
    /**
     * 1 means save from the widget and 2 means submit from tv_submit. It is sent as the opt type,
     * and only a submit requires at least one rectify item.
     */
    private int mRectifySave;
    /**
     * Null until onGetConfigSuccess; while it is null, clickChangeGrade does nothing.
     */
    private ThreeIllegalConfigResponse.ObjectBean mConfigBean;
    private ThreeIllegalApproveResponse.ObjectBean mApproveBean;
    /**
     * When set, the next onGetDetailSuccess only refreshes the advice list and then clears the
     * flag.
     */
    private boolean mHasAddIdea;
    /**
     * When set, the next onGetDetailSuccess only refreshes grade, category and description and
     * then clears the flag.
     */
    private boolean mHasChangeGradOrCategory;
    /**
     * Tells the target dialog whether the picked media came from the camera or the photo picker.
     */
    private boolean mIsTakePhoto;
    /**
     * Slot index inside each dialog's media layout, kept so the picker result lands in the slot
     * the user tapped.
     */
    private int mIv1Position = 0;
    private int mIv2Position = 0;
    private int mIv3Position = 0;
    /**
     * Which dialog is waiting for media: 1 is the rectify-project dialog, 2 the acceptance-passed
     * dialog, 3 the acceptance-failed dialog. onActivityResult branches on it.
     */
    private int mIvType;


    /**
     * The dialog hands the typed text to submitRectifyIdea, which sends it and shows the loading
     * dialog.
     */
    private void addIdea() {
        new ThreeIllegalRectifyIdeaDialog(mContext, this::submitRectifyIdea).show();
    }

    /**
     * Needs the loaded detail bean, because the dispatch dialog edits it and returns it in
     * onCommitClick.
     */
    private void clickAdjust() {
        if (mBean == null){
            return;
        }
        mDispatchDialog = new ThreeIllegalDispatchDialog(mContext, mBean, new ThreeIllegalDispatchDialog.OnCommitClickListener() {
            @Override
            public void onChoseCcName(boolean isEdit) {
                // When editing, the multi chooser opens with the current picks preselected;
                // otherwise the cc picks are dropped.
                if (isEdit){
                    startChooseMultiPeopleActivity(mCcPeopleBeans);
                } else {
                    if (CollectionUtil.notEmpty(mCcPeopleBeans)){
                        mCcPeopleBeans.clear();
                    }
                }
            }

            @Override
            public void onChoseRectifyName() {
                // Set before opening the chooser so that onActivityResult sends the chosen person
                // to mDispatchDialog.
                mRectifyNameType = 2;
                startChooseSinglePeopleActivity();
            }

            @Override
            public void onCommitClick(ThreeIllegalDetailBean bean) {
                // On success, onSubmitDispatchInfoSuccess reloads the whole screen with getData.
                mLoadingDialog.show();
                mPresenter.submitDispatchInfo(bean);
            }
        });
        mDispatchDialog.show();
    }

    private void clickApprove() {
        // mApproveBean is filled only by onGetApproveInfoSuccess, so it is null until that request
        // has returned.
        if (mApproveBean == null){
            DebugUtil.toast("获取待审核数据异常");
            return;
        }
        new ThreeIllegalApproveDialog(mContext,mApproveBean,this::submitApprove).show();
    }

    private void clickChangeGrade() {
        // Config comes from getThreeIllegalConfig in getData; taps made before it arrives are
        // ignored.
        if (mConfigBean == null){
            return;
        }
        final ThreeIllegalChangeGradeDialog dialog = new ThreeIllegalChangeGradeDialog(mContext);
        dialog.setDialogData(mConfigBean);
        dialog.setOnDialogClickListener((gradeType, categoryType, remark) -> changeGradeOrCategory(gradeType, categoryType, remark));
        dialog.show();
    }

    private void clickCheckError() {
        // Set before the dialog opens so that onReceiveError and onReceiveSuccess show the
        // failed-acceptance texts.
        mReceiveType = 2;
        mThreeIllegalReceiveErrorDialog = new ThreeIllegalReceiveErrorDialog(mContext,mActivity);
        mThreeIllegalReceiveErrorDialog.setOnDialogClickListener(new ThreeIllegalReceiveErrorDialog.OnDialogClickListener() {
            @Override
            public void localChoose(int position) {
                // Records the target dialog and slot so the media result in onActivityResult is
                // routed back here.
                mIvType = 3;
                mIv3Position = position;
                new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
                    @Override
                    public void camera() {
                        mIsTakePhoto = true;
                        // Slot 0 opens the camera with a video limit of 0, so only a still photo
                        // can be taken; later slots use the picker's default limits.
                        if (mIv3Position == 0){
                            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeIllegalDetailActivity.this.mActivity);
                            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                            builder.withMaxVideoSelectable(0);
                            builder.build().show();
                            return;
                        }
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeIllegalDetailActivity.this.mActivity);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.build().show();
                    }

                    @Override
                    public void photo() {
                        mIsTakePhoto = false;
                        // Picks one photo from the device; the result comes back through
                        // onActivityResult.
                        PhotoSelUtil.singlePhoto(mActivity,false);
                    }
                }).show();
            }

            @Override
            public void onCommitClick(String desc, ArrayList<String> photoList) {
                mLoadingDialog.show();
                // The failed case puts the text in the argument before the photo JSON and leaves
                // the argument after it empty; the passed case swaps the two. The photo list is
                // sent as a JSON array string.
                mPresenter.threeIllegalReceive(mId,mUserId,mUserName,desc,new Gson().toJson(photoList),"",mReceiveType);
            }

            @Override
            public void showGallery(String url) {
                GalleryUtil.toGallery(mActivity,url);
            }
        });
        mThreeIllegalReceiveErrorDialog.show();
    }

    private void clickCheckOk() {
        mReceiveType = 1;
        mThreeIllegalReceiveOkDialog = new ThreeIllegalReceiveOkDialog(mContext,mActivity);
        mThreeIllegalReceiveOkDialog.setOnDialogClickListener(new ThreeIllegalReceiveOkDialog.OnDialogClickListener() {

            @Override
            public void localChoose(int position) {
                mIvType = 2;
                mIv2Position = position;
                new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
                    @Override
                    public void camera() {
                        mIsTakePhoto = true;
                        if (mIv2Position == 0){
                            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeIllegalDetailActivity.this.mActivity);
                            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                            builder.withMaxVideoSelectable(0);
                            builder.build().show();
                            return;
                        }
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeIllegalDetailActivity.this.mActivity);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.build().show();
                    }

                    @Override
                    public void photo() {
                        mIsTakePhoto = false;
                        PhotoSelUtil.singlePhoto(mActivity,false);
                    }
                }).show();
            }

            @Override
            public void onCommitClick(String desc, ArrayList<String> photoList) {
                mLoadingDialog.show();
                // Mirror of the failed case: the text goes after the photo JSON, with an empty
                // string before it, and the type is 1.
                mPresenter.threeIllegalReceive(mId,mUserId,mUserName,"",new Gson().toJson(photoList),desc,mReceiveType);
            }

            @Override
            public void showGallery(String url) {
                GalleryUtil.toGallery(mActivity,url);
            }
        });
        mThreeIllegalReceiveOkDialog.show();
    }

    private void clickDelay() {
        ThreeIllegalDelayApplyDialog dialog = new ThreeIllegalDelayApplyDialog(mContext);
        dialog.setOnDialogClickListener(this::applyDelay);
        dialog.show();
    }

    private void clickErrorReport() {
        new ThreeIllegalCancelDialog(mContext,this::cancelThreeIllegal).show();
    }

    /**
     * Adds a rectify item only on the screen; nothing reaches the server until save or submit runs
     * submitRectifySaveData.
     */
    @Override
    public void onAddRectify() {
        mInputRectifyProjectDialog = new InputRectifyProjectDialog(mContext, mActivity);
        mInputRectifyProjectDialog.setOnDialogClickListener(new InputRectifyProjectDialog.OnDialogClickListener() {
            @Override
            public void localChoose(int position) {
                mIvType = 1;
                mIv1Position = position;
                new PhotoSelBottomDialog(mContext, new PhotoSelBottomDialog.SelectListener() {
                    @Override
                    public void camera() {
                        mIsTakePhoto = true;
                        if (mIv1Position == 0){
                            me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeIllegalDetailActivity.this.mActivity);
                            builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                            builder.withMaxVideoSelectable(0);
                            builder.build().show();
                            return;
                        }
                        me.bzcoder.mediapicker.SmartMediaPicker.Builder builder = me.bzcoder.mediapicker.SmartMediaPicker.builder(ThreeIllegalDetailActivity.this.mActivity);
                        builder.withMediaPickerType(me.bzcoder.mediapicker.config.MediaPickerEnum.CAMERA);
                        builder.build().show();
                    }

                    @Override
                    public void photo() {
                        mIsTakePhoto = false;
                        PhotoSelUtil.singlePhoto(mActivity,false);
                    }
                }).show();
            }

            @Override
            public void onCommitClick(String desc, ArrayList<String> photoList) {
                ThreeIllegalDetailBean.TvrRectifyItemListBean bean = new ThreeIllegalDetailBean.TvrRectifyItemListBean();
                bean.setRectifyItemName(desc);
                bean.setRectifyItemPhoto(new Gson().toJson(photoList));
                // submitRectifySaveData clears this list and rebuilds it from rectify_widget, so
                // the widget's copy is the one that gets sent.
                mRectifyItemList.add(bean);
                rectify_widget.setRectifyProjectData(bean);
            }

            @Override
            public void showGallery(String url) {
                GalleryUtil.toGallery(mActivity,url);
            }
        });
        mInputRectifyProjectDialog.show();
    }

    /**
     * The result comes back in onAddRectifyIdeaSuccess or onAddRectifyIdeaError.
     */
    private void submitRectifyIdea(String desc) {
        mLoadingDialog.show();
        mPresenter.addRectifyIdea(mId,mUserId,mUserName,desc);
    }

    @Override
    public void onAddRectifyIdeaError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("意见添加失败");
    }

    /**
     * Sets mHasAddIdea before refetching, so the reply only refreshes the advice card instead of
     * rebuilding the page.
     */
    @Override
    public void onAddRectifyIdeaSuccess() {
        mLoadingDialog.dismiss();
        mHasAddIdea = true;
        DebugUtil.toast("意见添加成功");
        mPresenter.getDetailInfo(mEnterpriseId,mId,mUserId);
    }

    /**
     * Starts five independent requests under one loading dialog. Only the detail reply (full path)
     * or the detail error dismisses it; the other replies just store data or set buttons.
     */
    private void getData() {
        mLoadingDialog.show();
        mPresenter.getDetailInfo(mEnterpriseId,mId,mUserId);
        mPresenter.getButtonInfo(mEnterpriseId,mId,mUserId);
        mPresenter.getThreeIllegalConfig(mEnterpriseId);
        mPresenter.getThreeIllegalApproveInfo(mId);
        mPresenter.getSubEnterprisesAll(mEnterpriseId);
    }

    private ThreeIllegalDetailBean mBean;

    @Override
    public void onGetDetailError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("网络异常");
    }

    /**
     * Stored for the multi-person chooser opened from the dispatch dialog.
     */
    @Override
    public void onGetSubEnterpriseSuccess(ArrayList<SubEnterpriseRecord.ObjectBean> list) {
        mSubEnterpriseList = list;
    }

    private ThreeIllegalReceiveErrorDialog mThreeIllegalReceiveErrorDialog;
    private ThreeIllegalReceiveOkDialog mThreeIllegalReceiveOkDialog;

    /**
     * 延期审核
     */
    private void submitApprove(ThreeIllegalApproveResponse.ObjectBean bean) {
        // Keeps the edited bean so that a repeat approval starts from the user's last input.
        mLoadingDialog.show();
        mApproveBean = bean;
        mPresenter.submitThreeIllegalApprove(bean);
    }

    /**
     * 延期审核
     */
    @Override
    public void onGetApproveInfoSuccess(ThreeIllegalApproveResponse.ObjectBean bean) {
        // Stamps the logged-in user on the bean so the approval dialog submits it under this user.
        mApproveBean = bean;
        mApproveBean.setLoginUserId(mUserId);
        mApproveBean.setLoginUserName(mUserName);
    }

    @Override
    public void onSubmitApproveInfoError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("延期审核失败");
    }

    @Override
    public void onSubmitApproveInfoSuccess() {
        // Reloads buttons and detail because an approval changes which actions are allowed.
        mLoadingDialog.dismiss();
        mPresenter.getButtonInfo(mEnterpriseId,mId,mUserId);
        mPresenter.getDetailInfo(mEnterpriseId,mId,mUserId);
        DebugUtil.toast("延期审核成功");
    }

    /**
     * 修改初定等级
     */
    @Override
    public void onGetConfigSuccess(ThreeIllegalConfigResponse.ObjectBean obj) {
        mConfigBean = obj;
    }

    private void changeGradeOrCategory(int gradeType, int categoryType, String remark) {
        mLoadingDialog.show();
        // The result arrives in onChangeGradeOrCategorySuccess or onChangeGradeOrCategoryError.
        mPresenter.changeGradeOrCategory(mId,mUserId,mUserName,remark,gradeType,categoryType);
    }

    @Override
    public void onChangeGradeOrCategoryError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("修订失败");
    }

    @Override
    public void onChangeGradeOrCategorySuccess() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("修订成功");
        // Set before the refetch so onGetDetailSuccess only updates grade, category and
        // description.
        mHasChangeGradOrCategory = true;
        mPresenter.getDetailInfo(mEnterpriseId,mId,mUserId);
    }

    /**
     * 三违整改操作
     */
    @Override
    public void onSelectCheckPeople() {
        // Type 1 sends the chosen person to rectify_widget as the check user.
        mRectifyNameType = 1;
        startChooseSinglePeopleActivity();
    }

    @Override
    public void onRectifySaveError() {
        mLoadingDialog.dismiss();
        // With mRectifySave == 1 the save text is shown; with any other value the submit text is
        // shown.
        DebugUtil.toast(mRectifySave == 1 ? "保存失败" : "提交失败");
    }

    @Override
    public void onRectifySaveSuccess() {
        mLoadingDialog.dismiss();
        DebugUtil.toast(mRectifySave == 1 ? "保存成功" : "提交成功");
        // Posts a RefreshEvent carrying this screen's TAG so any subscriber can reload, then
        // closes the screen.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        finish();
    }

    @Override
    public void onSubmitDispatchInfoError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("调度失败");
    }

    @Override
    public void onSubmitDispatchInfoSuccess() {
        mLoadingDialog.dismiss();
        // A dispatch can change the record, its buttons and its approval data, so all five
        // requests run again.
        getData();
        DebugUtil.toast("调度成功");
    }

    @Override
    public void onDelayError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("延期申请失败");
    }

    @Override
    public void onDelaySuccess() {
        // Refetches the approval data as well, because a new delay application is what tv_verify
        // later approves.
        mPresenter.getThreeIllegalApproveInfo(mId);
        mLoadingDialog.dismiss();
        DebugUtil.toast("延期申请成功");
        mPresenter.getDetailInfo(mEnterpriseId,mId,mUserId);
        mPresenter.getButtonInfo(mEnterpriseId,mId,mUserId);
    }

    private void applyDelay(String applyTime, String reason) {
        mLoadingDialog.show();
        // Reason and time reach the presenter in the reverse of the dialog's order.
        mPresenter.delayApply(mId,mUserId,mUserName,reason,applyTime);
    }

    @Override
    public void onCancelError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("取消失败");
    }

    @Override
    public void onCancelSuccess() {
        mLoadingDialog.dismiss();
        DebugUtil.toast("取消成功");
        // A cancelled record leaves this screen, just like a successful rectify or acceptance
        // does.
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        finish();
    }

    private void cancelThreeIllegal(String reason) {
        mLoadingDialog.show();
        mPresenter.threeIllegalCancel(mId,reason,mUserId,mUserName);
    }

    @Override
    public void onReceiveError() {
        mLoadingDialog.dismiss();
        DebugUtil.toast(mReceiveType == 1 ? "验收合格失败" : "验收不合格失败");
    }

    /**
     * Closes the screen after telling subscribers to refresh, for both passed and failed
     * acceptance.
     */
    @Override
    public void onReceiveSuccess() {
        mLoadingDialog.dismiss();
        DebugUtil.toast(mReceiveType == 1 ? "验收合格成功" : "验收不合格成功");
        EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
        finish();
    }

    private InputRectifyProjectDialog mInputRectifyProjectDialog;

    /**
     * Passes ivl_1 along with the URL so the gallery opens over that layout's media.
     */
    private void showFirstGallery(String url) {
        GalleryUtil.toGallery(mActivity,url,ivl_1);
    }

    /**
     * 1 shows the editable rectify widget and 3 shows the acceptance card; it defaults to 1 when
     * the extra is missing.
     */
    private int mEntryType;
    /**
     * Record id read from the intent; it defaults to 1 when the extra is missing.
     */
    private int mId;
    private int mEnterpriseId;
    private int mUserId;
    private String mUserName;
    private Context mContext;
    private List<ThreeIllegalDetailBean.TvrRectifyItemListBean> mRectifyItemList;
    private LoadingDialog mLoadingDialog;

    /**
     * The extra keys must match those read in bindMvp.
     */
    public static void start(Context context,int entryType,int id){
        Intent intent = new Intent(context, ThreeIllegalDetailActivity.class);
        intent.putExtra("entryType",entryType);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }
    
    /**
     * An empty or null list hides the card. The adapter is created once, and later calls reuse it
     * and call notifyDataSetChanged.
     */
    private void setRectifyIdeaData(ThreeIllegalDetailBean bean) {
        mRectifyIdeaList = bean.getTvrRectifyAdviceList();
        if (CollectionUtil.isEmpty(mRectifyIdeaList)){
            cv_yj.setVisibility(View.GONE);
        } else {
            cv_yj.setVisibility(View.VISIBLE);
            if (mRectifyIdeaAdapter == null){
                mRectifyIdeaAdapter = new RectifyIdeaAdapter();
                mRectifyIdeaAdapter.setAdapterData(mRectifyIdeaList);
                recycler_view_yj.setAdapter(mRectifyIdeaAdapter);
            } else {
                mRectifyIdeaAdapter.setAdapterData(mRectifyIdeaList);
                mRectifyIdeaAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void bindMvp() {
        // Reads the launch extras and the login info that every presenter request needs.
        Intent intent = getIntent();
        if (intent != null){
            mEntryType = intent.getIntExtra("entryType",1);
            mId = intent.getIntExtra("id",1);
        }
        if (mPresenter == null){
            mPresenter = new ThreeIllegalDetailPresenter(this);
        }
        LoginRecord.object userInfo = LoginUtil.getUserInfo();
        // Without login info the ids stay 0 and the user name stays null.
        if (userInfo != null){
            mEnterpriseId = userInfo.enterpriseId;
            mUserId = userInfo.id;
            mUserName = userInfo.userName;
        }

        mContext = this;
        mActivity = this;
        // Creates the lists empty so the later clear() and addAll() calls never meet null.
        mRectifyItemList = new ArrayList<>();
        mRectifyIdeaList = new ArrayList<>();
        mSubEnterpriseList = new ArrayList<>();
        mCcPeopleBeans = new ArrayList<>();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = BaseActivity.APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_three_illegal_detail;
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initView() {
        setTitleStr("三违详情");
        // Creates the loading dialog that every request flow shows and dismisses.
        mLoadingDialog = new LoadingDialog(this,-1,null);
        // Turns off nested scrolling so both lists scroll with the page's NestedScrollView instead
        // of on their own.
        recycler_view_out.setNestedScrollingEnabled(false);
        recycler_view_yj.setNestedScrollingEnabled(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_log:
                ThreeIllegalLogActivity.start(mContext,mId);
                break;
            case R.id.tv_change_grade:
                clickChangeGrade();
                break;
            case R.id.tv_check_ok:
                clickCheckOk();
                break;
            case R.id.tv_check_error:
                clickCheckError();
                break;
            case R.id.tv_idea:
                addIdea();
                break;
            case R.id.tv_verify:
                clickApprove();
                break;
            case R.id.tv_submit:
                // Submit mode makes submitRectifySaveData require at least one rectify item.
                mRectifySave = 2;
                submitRectifySaveData();
                break;
            case R.id.tv_delay:
                clickDelay();
                break;
            case R.id.tv_adjust:
                clickAdjust();
                break;
            case R.id.tv_error:
                clickErrorReport();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (intent == null){
            return;
        }
        if (resultCode == 101){
            if (requestCode == 100){
                SearchUserBarbarismRecord.ListBean bean = intent.getParcelableExtra("bean");
                if (bean != null){
                    if (mRectifyNameType == 1) {
                        rectify_widget.setCheckUser(bean);
                    } else if (mRectifyNameType == 2){
                        mDispatchDialog.setRectifyPeople(bean.userName,bean.userId);
                    }
                }
            } else if (requestCode == 101){
                ArrayList<SubEnterpriseRecord.People> users = intent.getParcelableArrayListExtra("people");
                if (CollectionUtil.isEmpty(users)){
                    return;
                }
                // Replaces the earlier cc picks instead of appending, so repeated picks don't
                // create duplicates.
                if (CollectionUtil.notEmpty(mCcPeopleBeans)){
                    mCcPeopleBeans.clear();
                }
                mCcPeopleBeans.addAll(users);
                mDispatchDialog.setCcData(mCcPeopleBeans);
            }
        } else {
            // The picker result goes to whichever dialog last set mIvType, in the slot it
            // recorded.
            List<String> photos = me.bzcoder.mediapicker.SmartMediaPicker.getResultData(mContext, requestCode, resultCode, intent);
            if (mIvType == 1){
                mInputRectifyProjectDialog.setImgVideoLayoutData(mIv1Position,photos,mIsTakePhoto);
            } else if (mIvType == 2){
                mThreeIllegalReceiveOkDialog.setImgVideoLayoutData(mIv2Position,photos,mIsTakePhoto);
            } else if (mIvType == 3){
                mThreeIllegalReceiveErrorDialog.setImgVideoLayoutData(mIv3Position,photos,mIsTakePhoto);
            }
        }
    }

    @Override
    public void onGetDetailSuccess(ThreeIllegalDetailBean bean) {
        mBean = bean;
        mBean.setLoginUserId(mUserId);
        mBean.setLoginUserName(mUserName);
        if (mHasAddIdea){
            mHasAddIdea = false;
            setRectifyIdeaData(bean);
            return;
        }
        if (mHasChangeGradOrCategory){
            mHasChangeGradOrCategory = false;
            tv_grade.setText(bean.getTvrLevelName());
            tv_category.setText(bean.getTvrTypeName());
            tv_desc.setText(bean.getTvrDesc());
            return;
        }
        mLoadingDialog.dismiss();
        tv_name.setText(bean.getTvrName());
        tv_grade.setText(bean.getTvrLevelName());
        tv_category.setText(bean.getTvrTypeName());
        tv_level.setText(bean.getTvrGridName());
        tv_report_name.setText(bean.getCreateUserName());
        tv_time.setText(bean.getCreateTime());
        tv_desc.setText(bean.getTvrDesc());
        String tvrUserName = bean.getPunishUserName();
        String tvrOrganizationName = bean.getPunishUserOrg();
        // Appends the organisation in full-width parentheses, so a name A with organisation B
        // shows as A（B）; an empty organisation leaves just the name.
        String nameDesc = tvrUserName;
        if (!TextUtils.isEmpty(tvrOrganizationName)){
            nameDesc += "（"+tvrOrganizationName+"）";
        }
        tv_liable_name.setText(nameDesc);
        String tvrPhotoUrl = bean.getTvrPhoto();
        // Loads the media only when there is a URL; with an empty URL the layout is left
        // unchanged.
        if (!TextUtils.isEmpty(tvrPhotoUrl)){
            ivl_1.setNetData(mActivity,"视图", tvrPhotoUrl, this::showFirstGallery);
        }

        List<ThreeIllegalDetailBean.OutUserListBean> outUserList = bean.getOutUserList();
        if (CollectionUtil.isEmpty(outUserList)){
            ll_out_people.setVisibility(View.GONE);
        } else {
            ll_out_people.setVisibility(View.VISIBLE);
            // A new adapter is built on every full load, unlike the advice list, which reuses its
            // adapter.
            OutPeopleInfoAdapter adapter = new OutPeopleInfoAdapter();
            adapter.setAdapterData(outUserList);
            recycler_view_out.setAdapter(adapter);
        }

        // Entry type 1 gets the editable widget. Other types show the read-only widget, and only
        // when the record has rectify items.
        if (mEntryType == 1){
            rectify_widget.setWidgetData(mActivity,bean);
            rectify_widget.setOnWidgetClickListener(this);
        } else if (CollectionUtil.isEmpty(bean.getTvrRectifyItemList())){
            rectify_info_widget.setVisibility(View.GONE);
        } else {
            rectify_info_widget.setVisibility(View.VISIBLE);
            rectify_info_widget.setWidgetData(mActivity,bean);
        }

        setRectifyIdeaData(bean);

        if (mEntryType == 3){
            cv_ys.setVisibility(View.VISIBLE);
            tv_check_time.setText(bean.getAcceptTime());
            tv_check_name_3.setText(StringUtil.empty(bean.getAcceptUserName()));
            String sign = bean.getAcceptSign();
            GlideUtil.loadPic(mActivity,sign,R.drawable.ic_default_image,csi_sign);
            String photoUrl = bean.getAcceptPhoto();
            if (!TextUtils.isEmpty(photoUrl)){
                ivl_2.setNetData(mActivity,"视图", photoUrl, this::showSecondGallery);
            }
        } else {
            cv_ys.setVisibility(View.GONE);
        }

        // State -2 shows the failed-acceptance card, which uses the same accept time, name and
        // photo fields as the acceptance card.
        if (bean.getState() == -2){
            cv_ys_error.setVisibility(View.VISIBLE);
            tv_check_error_time.setText(bean.getAcceptTime());
            tv_check_error_name.setText(bean.getAcceptUserName());
            tv_check_error_desc.setText(bean.getNotRectifyReson());
            String photoUrl = bean.getAcceptPhoto();
            if (!TextUtils.isEmpty(photoUrl)){
                ivl_3.setNetData(mActivity,"视图", photoUrl, this::showThirdGallery);
            }
        } else {
            cv_ys_error.setVisibility(View.GONE);
        }

    }

    private void showThirdGallery(String url) {
        GalleryUtil.toGallery(mActivity,url,ivl_3);
    }

    private void showSecondGallery(String url) {
        GalleryUtil.toGallery(mActivity,url,ivl_2);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onGetButtonSuccess(ThreeIllegalDetailButtonResponse.ObjectBean obj) {
        // Each server flag toggles its own button, and each row container is shown when any of its
        // buttons is on.
        ll_bottom.setVisibility(View.VISIBLE);
        tv_change_grade.setVisibility(obj.isUpdateButton() ? View.VISIBLE : View.GONE);
        boolean tempSubmit = obj.isTempSubmitButton();
        // The temp-submit flag controls the widget's own save button, which calls back to
        // onClickSave.
        rectify_widget.setSaveVisible(tempSubmit);
        ll_check.setVisibility(obj.isAcceptButton() ? View.VISIBLE : View.GONE);
        boolean addIdea = obj.isAddRectifyAdviceButton();
        boolean approve = obj.isDelayApproveButton();
        ll_idea_verify.setVisibility(addIdea || approve ? View.VISIBLE : View.GONE);
        tv_idea.setVisibility(addIdea ? View.VISIBLE :View.GONE);
        tv_verify.setVisibility(approve ? View.VISIBLE : View.GONE);

        boolean rectify = obj.isRectifyButton();
        if (rectify){
            // In rectify mode the scroll view takes focus before its children and asks for focus
            // on every touch. Tapping outside a text field therefore pulls focus away from it, and
            // returning false lets the touch still scroll the page.
            scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
            scroll_view.setFocusable(true);
            scroll_view.setFocusableInTouchMode(true);
            scroll_view.setOnTouchListener((view1, motionEvent) -> {
                view1.requestFocusFromTouch();
                return false;
            });
            rectify_widget.setVisibility(View.VISIBLE);
        } else if (tempSubmit){
            rectify_widget.setVisibility(View.VISIBLE);
        } else {
            rectify_widget.setVisibility(View.GONE);
        }

        boolean delayApply = obj.isDelayApplyButton();
        ll_submit_delay.setVisibility(rectify || delayApply ? View.VISIBLE : View.GONE);
        tv_submit.setVisibility(rectify ? View.VISIBLE : View.GONE);
        tv_delay.setVisibility(delayApply ? View.VISIBLE : View.GONE);

        boolean dispatch = obj.isDispatchButton();
        boolean cancel = obj.isCancelButton();

        ll_adjust_error.setVisibility(dispatch || cancel ? View.VISIBLE : View.GONE);
        tv_adjust.setVisibility(dispatch ? View.VISIBLE : View.GONE);
        tv_error.setVisibility(cancel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClickSave() {
        // Save mode allows an empty item list, unlike submit.
        mRectifySave = 1;
        submitRectifySaveData();
    }

    private void submitRectifySaveData() {
        // Needs the loaded bean, because the form data is written into it and the whole bean is
        // sent.
        if (mBean == null){
            return;
        }
        // Rebuilds the list from the widget on every call, so items added earlier are not sent
        // twice.
        if (CollectionUtil.notEmpty(mRectifyItemList)){
            mRectifyItemList.clear();
        }
        mRectifyItemList.addAll(rectify_widget.getRectifyProjectData());
        // Example: tapping submit with no items shows a toast and sends nothing, while saving with
        // no items goes ahead.
        if (mRectifySave == 2 && CollectionUtil.isEmpty(mRectifyItemList)){
            DebugUtil.toast("请添加整改项目");
            return;
        }
        String checkUserName = rectify_widget.getCheckUserName();
        // A blank check-user name keeps whatever accept user the bean already had.
        if (!TextUtils.isEmpty(checkUserName)) {
            mBean.setAcceptUserName(checkUserName);
            mBean.setAcceptUserId(rectify_widget.getCheckUserId());
        }
        String level = rectify_widget.getRectifyContent();
        mBean.setRectifySecumeas(level);
        mBean.setTvrRectifyItemList(mRectifyItemList);
        mLoadingDialog.show();
        // The opt type tells the server whether this is a save (1) or a submit (2).
        mBean.setOptType(mRectifySave);
        mPresenter.rectifySaveThreeIllegal(mBean);
    }

    /**
     * Request code 100 and result code 101 are what onActivityResult checks to handle the chosen
     * person.
     */
    private void startChooseSinglePeopleActivity() {
        Intent intent = new Intent(mContext, PeopleChoseSingleActivity.class);
        intent.putExtra("type",2);
        startActivityForResult(intent, 100);
        IntentUtil.startAnim(mActivity);
    }

    /**
     * Request code 101 sends the chosen list back to onActivityResult, which replaces
     * mCcPeopleBeans and updates the dispatch dialog.
     */
    private void startChooseMultiPeopleActivity(ArrayList<SubEnterpriseRecord.People> peopleBeans) {
        Intent intent = new Intent(mContext, PeopleChooseMultiActivity.class);
        intent.putParcelableArrayListExtra("companyList",mSubEnterpriseList);
        intent.putParcelableArrayListExtra("people",peopleBeans);
        startActivityForResult(intent, 101);
    }
}
