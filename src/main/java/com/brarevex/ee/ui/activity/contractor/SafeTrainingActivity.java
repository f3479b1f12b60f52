/*
 * Shows the safety training for the "jid" and "projId" extras: a QR code image, a list of
 * trainees, and training materials. The materials are split into file rows, which open the PDF
 * viewer, and video rows, which open the video player. The request starts in initView.
 * onGetSuccess fills list_user, list_file and list_video and then rebuilds the file and video
 * containers by inflating one row layout per item. The file and video lists start empty, so the
 * showFileView and showVideoView calls in initView only clear their containers.
 */
package com.brarevex.ee.ui.activity.contractor;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.SafeTrainingView;
import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.bean.SafeTrainingBean;
import com.brarevex.ee.presenter.SafeTrainingPresenter;
import com.brarevex.ee.ui.activity.PdfDisplayActivity;
import com.brarevex.ee.ui.activity.VideoPlayActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.TrainingPersonAdapter;
import com.brarevex.ee.ui.dialog.QRCodeDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * effect : 安全培训ee
 */
public class SafeTrainingActivity extends BaseActivity implements SafeTrainingView, View.OnClickListener {

    @ViewInject(id = R.id.iv_code, needClick = true)
    ImageView iv_code;
    @ViewInject(id = R.id.ll_person_list)
    LinearLayout ll_person_list;
    @ViewInject(id = R.id.ll_file)
    LinearLayout ll_file;
    @ViewInject(id = R.id.ll_video)
    LinearLayout ll_video;
    @ViewInject(id = R.id.rv_person)
    RecyclerView rv_person;

    private SafeTrainingPresenter presenter;
    private int jid;
    private int projId;

    /**
     * list_user is replaced by the server list, while list_file and list_video are only ever added
     * to in showView.
     */
    private List<SafeTrainingBean.ObjectBean.ExamWXUserListBean> list_user = new ArrayList<>();
    private List<SafeTrainingBean.ObjectBean.ExamWXMateListBean> list_file = new ArrayList<>();
    private List<SafeTrainingBean.ObjectBean.ExamWXMateListBean> list_video = new ArrayList<>();
    private TrainingPersonAdapter trainingPersonAdapter;
    /**
     * The QR value is shown as the icon image and also passed to the enlarged dialog.
     */
    private String qrCode;

    @Override
    protected void bindMvp() {
        presenter = new SafeTrainingPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("安全培训");
        jid = getIntent().getIntExtra("jid", 0);
        projId = getIntent().getIntExtra("projId", 0);
        getData();
        // The lists are still empty here, so these two calls just empty the containers before any
        // data arrives.
        showFileView();
        showVideoView();
        RecyclerViewHelper.recycleviewAndScrollView(rv_person);
        rv_person.setLayoutManager(new LinearLayoutManager(this));
        trainingPersonAdapter = new TrainingPersonAdapter();
        rv_person.setAdapter(trainingPersonAdapter);
    }

    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("jid", jid);
        map.put("projId", projId);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void showFileView (){
        // The container is cleared first so a rebuild does not stack duplicate rows.
        ll_file.removeAllViews();

        for (int i = 0; i < list_file.size(); i++) {
            View fileView = LayoutInflater.from(this).inflate(R.layout.layout_safe_training_file, null);
            TextView tv = fileView.findViewById(R.id.tv_file);
            tv.setText(StringUtil.empty(list_file.get(i).getFname()));
            // Fname is the row label and Mname is the address opened. Both are captured per row so
            // each listener opens its own file.
            String dataUrl = StringUtil.empty(list_file.get(i).getMname());
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openFile(dataUrl, v);
                }
            });
            ll_file.addView(fileView);
        }
    }

    /**
     * 打开文件
     */
    private void openFile(String string, View view) {
        PdfDisplayActivity.start(this, new PdfDisplayBean(3, string));
    }

    private void showVideoView (){
        ll_video.removeAllViews();

        for (int i = 0; i < list_video.size(); i++) {
            View videoView = LayoutInflater.from(this).inflate(R.layout.layout_safe_training_video, null);
            RelativeLayout rl_video = videoView.findViewById(R.id.rl_video);
            // Video rows show no label; only the Mname address is captured for the player.
            String mname = StringUtil.empty(list_video.get(i).getMname());
            rl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openVideo(mname, v);
                }
            });
            ll_video.addView(videoView);
        }
    }

    /**
     * 打开视频
     */
    private void openVideo(String url, View view) {
        // Only the URL is set on the bean given to the player.
        AddVideoLogBean videoLogBean = new AddVideoLogBean();
        videoLogBean.setUrl(url);
        VideoPlayActivity.start(this, videoLogBean);
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_safe_training;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_code:
                new QRCodeDialog(this, qrCode).show();
                break;
        }
    }

    @Override
    public void onGetSuccess(SafeTrainingBean.ObjectBean data) {
        loadingDialog.dismiss();
        showView(data);
    }

    private void showView(SafeTrainingBean.ObjectBean data) {
        qrCode = StringUtil.empty(data.getQrCode());
        // The icon is hidden when there is no QR value, but the image load is still issued either
        // way.
        iv_code.setVisibility(TextUtils.isEmpty(qrCode) ? View.GONE : View.VISIBLE);
        GlideUtil.loadPic(this, qrCode, -1, iv_code);
        list_user = data.getExamWXUserList();
        // If the trainee list is null or empty, the whole trainee section is hidden and the
        // adapter keeps its empty data.
        if (CollectionUtil.notEmpty(list_user)) {
            trainingPersonAdapter.setNewData(list_user);
        } else {
            ll_person_list.setVisibility(View.GONE);
        }

        List<SafeTrainingBean.ObjectBean.ExamWXMateListBean> list_file_video = data.getExamWXMateList();
        if (CollectionUtil.notEmpty(list_file_video)) {
            for (int i = 0; i < list_file_video.size(); i++) {
                // Items of type "P" become file rows and every other type, null included. becomes
                // a video row. Example: types P, V, P give two file rows and one video row.
                if (TextUtils.equals("P", list_file_video.get(i).getMtype())){
                    list_file.add(list_file_video.get(i));
                }else {
                    list_video.add(list_file_video.get(i));
                }
            }
            // Each container is rebuilt only when its list has items, so an empty category leaves
            // its container as it was.
            if (CollectionUtil.notEmpty(list_file)){
                showFileView();
            }
            if (CollectionUtil.notEmpty(list_video)){
                showVideoView();
            }
        }
    }

    @Override
    public void onGetError(String errMsg) {
        // On failure the loading dialog closes and the views keep what they showed before.
        loadingDialog.dismiss();
        DebugUtil.toast(errMsg);
    }
}
