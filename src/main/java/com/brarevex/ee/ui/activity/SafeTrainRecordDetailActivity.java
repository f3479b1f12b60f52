/*
 * Shows one stored training record, fetched by the id passed in the intent. initView reads the
 * title and id, and initData requests the record. On success setView fills the text fields, parses
 * the quiz and material JSON into lists, builds a tappable row per material, and then requests the
 * per-training statistics. The two buttons hand the parsed quiz list or the record object on to
 * other screens, so they only do something once the request has succeeded.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.FindTrainAppRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.TraiMateBean;
import com.brarevex.ee.modle.bean.TraiQuizBean;
import com.brarevex.ee.modle.bean.trainApp.TrainAppRecordBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.photo.utils.LogUtils;

import io.reactivex.SingleObserver;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class SafeTrainRecordDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "SafeTrainRecordDetailActivity";

    /**
     * tv1 to tv4 show the record's title, teacher, creation time and content, in that order.
     */
    @ViewInject(id = R.id.tv1)
    private TextView tv1;
    @ViewInject(id = R.id.tv2)
    private TextView tv2;
    @ViewInject(id = R.id.tv3)
    private TextView tv3;
    @ViewInject(id = R.id.tv4)
    private TextView tv4;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.ll_train)
    private LinearLayout ll_train;
    /**
     * tv5 opens the stored answers in the exam screen; tv6 opens the full record details.
     */
    @ViewInject(id = R.id.tv5, needClick = true)
    private TextView tv5;
    @ViewInject(id = R.id.tv6, needClick = true)
    private TextView tv6;
    @ViewInject(id = R.id.pic_iv)
    private ImageView pic_iv;
    @ViewInject(id = R.id.tv_userName)
    private TextView userName;
    /**
     * Statistics fields filled by the second request in createDetailView, not from the record
     * itself.
     */
    @ViewInject(id = R.id.tv_countId)
    private TextView countId;
    @ViewInject(id = R.id.tv_passNum)
    private TextView passNum;

    @ViewInject(id = R.id.tvUserName)
    private TextView tvUserName;


    private LoadingDialog loadingDialog;
    /**
     * Record id from the intent, set in initView; initData sends it, so initView must have run
     * first.
     */
    private String id;

    /**
     * Latest record returned by the server; it stays null until the first request succeeds, and
     * the tv6 click checks for that.
     */
    private FindTrainAppRecord.ObjectBean bean;
    private ArrayList<TraiMateBean> traiMateBeans;
    /**
     * Answers parsed from the record's quizRecord JSON; null when that JSON is null or the request
     * has not finished.
     */
    private ArrayList<TraiQuizBean> traiItemQuizList;


    @Override
    public void init() {
        loadingDialog = new LoadingDialog(this, -1, null);
    }

    /**
     * Shows the loading dialog and fetches the record; the dialog is dismissed on both success and
     * error.
     */
    @Override
    public void initData() {
        loadingDialog.show();
        HttpUtil.getInstance().selectTraiAppRecord(id).compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<FindTrainAppRecord>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(FindTrainAppRecord bean) {
                        loadingDialog.dismiss();
                        // Only a non-null response with code 1 and a non-null object is used; any
                        // other response shows the server's message.
                        if(bean != null && bean.code == 1 && bean.object != null){
                            SafeTrainRecordDetailActivity.this.bean = bean.object;
                            setView();
                        }else{
                            DebugUtil.toast(bean.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");

                    }
                });
    }


    @Override
    public void initView() {
        // The title gets a suffix "（主题）", so a null extra would display as "null（主题）".
        String title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");

        setTitleStr(title+"（主题）");

    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.safe_train_record_detail_activity;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Besides sending the list as an extra, it stores the list as JSON in SPUtil under
            // "TraiItemQuizList". An empty or missing list shows a toast instead.
            case R.id.tv5:
                if (traiItemQuizList != null && traiItemQuizList.size() > 0) {
                    SPUtil.put("TraiItemQuizList", new Gson().toJson(traiItemQuizList));
                    Intent i = new Intent();
                    i.setClass(this, SafeExaminationActivity.class);
                    i.putExtra("isOnline", true);
                    i.putParcelableArrayListExtra("traiItemQuizList", traiItemQuizList);
                    startActivity(i);
                } else {
                    DebugUtil.toast("暂无答题记录");
                }
                break;

            case R.id.tv6:
               if(bean != null){
                   Intent i = new Intent();
                   i.setClass(this, SafeTrainRecordInfoDetailActivity.class);
                   i.putExtra("bean", bean);
                   startActivity(i);
               }else{
                   DebugUtil.toast("暂无台账记录");
               }

                break;
        }
    }


    /**
     * 按培训id查询培训记录统计
     */
    private void createDetailView(int traiId) {

        // Called from setView with the record's traiId, so the statistics always load after the
        // main record.
        loadingDialog.show();
        HttpUtil.getInstance().selectRecordByTraiId(traiId)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TrainAppRecordBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onSuccess(TrainAppRecordBean res) {
                        loadingDialog.dismiss();
                        // Any response without code 1 and an object shows its message and leaves
                        // the statistics fields unchanged.
                        if (res == null || res.code != 1 || res.object == null) {
                            DebugUtil.toast(res.message);
                            return;
                        }
                        recordBean = res.object;
                        // The three setText calls are wrapped, so a failure here is logged without
                        // affecting the rest of the screen.
                        try {
                            userName.setText(recordBean.userName);
                            countId.setText(recordBean.countId);
                            passNum.setText(recordBean.passNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("网络异常~");

                    }
                });
    }

    private TrainAppRecordBean.ObjectBean recordBean;


    private void openGallery(String path) {
        GalleryUtil.toGallery(SafeTrainRecordDetailActivity.this, path, img_video);
    }
    /**
     * An empty attr does nothing. A name ending exactly in ".mp4" or ".MP4" opens in the gallery
     * viewer; any other name, including mixed case such as ".Mp4", opens in PdfDisplayActivity.
     */
    private void openMateFile(TraiMateBean bean,View v) {
        if (!TextUtils.isEmpty(bean.attr)) {
            if (bean.attr.endsWith(".MP4")||bean.attr.endsWith(".mp4")) {
                GalleryUtil.toOnePic(this, bean.attr);
            } else {
                PdfDisplayActivity.start(this, new PdfDisplayBean(3, bean.attr));
            }
        }
    }

    /**
     * The whole body is in one try block: any exception skips every later step, including the
     * statistics request at the end.
     */
    private void setView(){
        try{

            img_video.setNetData(this,"图片", StringUtil.empty(bean.photo), path -> {
                openGallery(path);
            });
            tv1.setText(bean.title);
            tv2.setText(bean.teacher);
            tvUserName.setText(bean.userName);
            tv3.setText(bean.createTime);
            tv4.setText(bean.content);

            // Gson needs a TypeToken to keep the ArrayList element type; without it the items
            // would not be parsed as TraiQuizBean.
            Type type = new TypeToken<ArrayList<TraiQuizBean>>() {
            }.getType();
            traiItemQuizList = GsonUtil.getGson().fromJson(bean.quizRecord, type);
            type = new TypeToken<ArrayList<TraiMateBean>>() {
            }.getType();
            traiMateBeans = GsonUtil.getGson().fromJson(bean.mate, type);

            LogUtils.i("traiMateBeans=",traiMateBeans);
            // The photo loads only when recordPhoto has non-whitespace content, so a blank value
            // leaves pic_iv unchanged.
            if(StringUtils.isNoneBlank(bean.recordPhoto)){
                GlideUtil.loadPic(this,bean.recordPhoto,0,pic_iv);
            }

            // Clearing first keeps rows from doubling if setView runs again after another
            // successful load.
            ll_train.removeAllViews();
            if (traiMateBeans != null && traiMateBeans.size() > 0) {
                final int size = traiMateBeans.size();
                for (int i = 0; i < size; i++) {
                    final TraiMateBean traiMateBean = traiMateBeans.get(i);
                    TextView textView = new TextView(this);

                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width rows sized to
                    // their text, with a 5dp gap above each.
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, -2);
                    lineParams.topMargin = UIUtil.dip2px(5);
                    textView.setLayoutParams(lineParams);
                    textView.setBackgroundResource(R.drawable.broke_line_ddd);
                    textView.setPadding(UIUtil.dip2px(10), UIUtil.dip2px(10), UIUtil.dip2px(10), UIUtil.dip2px(10));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setTextColor(getResources().getColor(R.color.cl_101010));
                    textView.setText(traiMateBean.name);
                    // The lambda captures this iteration's traiMateBean, so each row opens its own
                    // material file.
                    textView.setOnClickListener(v -> {
                        openMateFile(traiMateBean, v);
                    });
                    ll_train.addView(textView);
                }
            }
            // Uses traiId, not the id from the intent, to look up the statistics.
            createDetailView(bean.traiId);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

}
