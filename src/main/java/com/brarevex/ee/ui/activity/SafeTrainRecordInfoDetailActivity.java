/*
 * Shows one training record passed in through the intent. init reads the parcelable "bean" extra
 * before initView fills the labels from it. Text fields go through StringUtil.empty before
 * display, while the score fields are concatenated as they are. The photo value is handed to
 * ImgVideoLayout, whose item taps open the gallery.
 */
package com.brarevex.ee.ui.activity;

import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.FindTrainAppRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

/**
 * The ledger (台账) of one safety-course record, passed as "bean": the course, the trainee, the
 * score against the pass mark and the photos taken at the record.
 */
public class SafeTrainRecordInfoDetailActivity extends BaseActivity {

    @ViewInject(id = R.id.tv_title)
    private TextView tv_title;
    @ViewInject(id = R.id.tv_teacher)
    private TextView tv_teacher;
    @ViewInject(id = R.id.tv_user)
    private TextView tv_user;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;
    @ViewInject(id = R.id.tv_score)
    private TextView tv_score;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.iv_img_video)
    private ImgVideoLayout img_video;

    /**
     * Set once in init from the "bean" extra, and null when the extra is absent.
     */
    private FindTrainAppRecord.ObjectBean bean;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_safe_train_record_info_detail;
    }

    @Override
    public void init() {
        bean = getIntent().getParcelableExtra("bean");
    }

    @Override
    public void initView() {
        setTitleStr("台账记录");
        // Without a record, the labels keep their layout text and nothing below runs.
        if (bean == null) {
            DebugUtil.toast("暂无台账记录");
            return;
        }
        tv_title.setText("培训主题：" + StringUtil.empty(bean.title));
        tv_teacher.setText("培训讲师：" + StringUtil.empty(bean.teacher));
        tv_user.setText("参训人员：" + StringUtil.empty(bean.userName) + "  " + StringUtil.empty(bean.userPhone));
        tv_time.setText("培训时间：" + StringUtil.empty(bean.createTime));
        // An isPass of 1 shows 合格 and any other value, 0 included, shows 不合格. For example, score
        // 85, totalScore 100 and passScore 60 render "成绩：85/100    及格分：60".
        tv_score.setText("成绩：" + bean.score + "/" + bean.totalScore + "    及格分：" + bean.passScore
                + "    " + (bean.isPass == 1 ? "合格" : "不合格"));
        tv_content.setText(StringUtil.empty(bean.content));
        // The photo string goes to the layout as one value labelled "图片". Tapping a shown item
        // passes its path and this layout to GalleryUtil.
        img_video.setNetData(this, "图片", StringUtil.empty(bean.recordPhoto),
                path -> GalleryUtil.toGallery(SafeTrainRecordInfoDetailActivity.this, path, img_video));
    }
}
