/*
 * Shows the details of one online training item together with the user's past study sessions for
 * it. init reads the "id" extra, loads the logged-in user and builds two presenters, and each
 * onResume shows a loading dialog and asks both presenters again, so the screen refreshes whenever
 * it comes back to the front. The detail callback fills the views and stores the attachment data,
 * required study time, file type and learned seconds in fields that the attachment click reads
 * later. The record callback stores the list that the inner Adapter reads, and tapping the
 * attachment opens either an attachment reader or a PDF viewer with a countdown.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IFindOnlineTrainDetailView;
import com.brarevex.ee.iview.IGetStudyRecordListView;
import com.brarevex.ee.modle.bean.FindSiteTrainByUserIdRecord;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.modle.response.StudyRecordResponse;
import com.brarevex.ee.presenter.FindOnlineTrainDetailPresenter;
import com.brarevex.ee.presenter.GetStudyRecordListPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class OnLineTrainingDetailActivity extends BaseActivity implements View.OnClickListener, IFindOnlineTrainDetailView
,IGetStudyRecordListView {

    public static final String TAG = "OnLineTrainingDetailActivity";

    @ViewInject(id = R.id.tv_titles)
    private TextView tv_title;
    @ViewInject(id = R.id.tv_teacher)
    private TextView tv_teacher;
    @ViewInject(id = R.id.tv_state)
    private TextView tv_state;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.ll_extra)
    private LinearLayout ll_extra;
    @ViewInject(id = R.id.tv_extra,needClick = true)
    private TextView tv_extra;
    @ViewInject(id = R.id.tv_time_long)
    private TextView tv_time_long;
    @ViewInject(id = R.id.tv_study_record)
    private TextView tv_study_record;
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    private LoginRecord.object mUserInfo;
    private FindOnlineTrainDetailPresenter mFindOnlineTrainDetailPresenter;
    private GetStudyRecordListPresenter mGetStudyRecordListPresenter;
    private String id;
    private String attas;
    private LoadingDialog loadingDialog;
    private int learningState;
    private List<StudyRecordResponse.ObjectBean > mListBeans;
    private int time;
    private int mFileType;
    private int countdownTime;
    private int totalLearnTime;

    @Override
    public void onResume() {
        super.onResume();

        loadingDialog.show();
        // Both user ids are turned into strings by concatenating with an empty string, while the
        // training id goes through unchanged.
        mFindOnlineTrainDetailPresenter.getFindOnlineTrainDetail(mUserInfo.enterpriseId + "", mUserInfo.id + "", id);

      // The training id must be a numeric string, because parseInt throws NumberFormatException on
      // anything else before the request is sent.
      mGetStudyRecordListPresenter.getStudyRecordList(mUserInfo.id,Integer.parseInt(id));
    }

    @Override
    public void init() {
        // onResume uses the dialog, the presenters, mUserInfo and id, so all of them are set up
        // here.
        loadingDialog = new LoadingDialog(this, -1, null);
        id = getIntent().getStringExtra("id");
        setTitleStr("培训详情");
        mUserInfo = LoginUtil.getUserInfo();
        mFindOnlineTrainDetailPresenter = new FindOnlineTrainDetailPresenter(this);
        mGetStudyRecordListPresenter = new GetStudyRecordListPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // This local id hides the training-id field, but it is only compared with view ids.
        int id = v.getId();
        if (id == R.id.tv_extra) {
            setViewAttachment();
        }
    }

    private void setViewAttachment() {
        // A file type of 1 takes the PDF branch. Any other value treats attas as a JSON array of
        // strings. Before the first detail response arrives, mFileType is still 0 and attas is
        // null, so a tap lands on the empty check below and shows the "refresh and retry" toast.
        if (mFileType!=1){
            if (TextUtils.isEmpty(attas)) {
                DebugUtil.toast("请刷新后重试~");
                return;
            }
            ArrayList<String> list;
            try {
                // If the JSON is malformed, Gson throws, and the catch shows the same retry toast
                // instead of crashing. A JSON null or an empty array is rejected by the check on
                // the next line.
                list = GsonUtil.getGson().fromJson(attas, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list == null || list.size() == 0) {
                    DebugUtil.toast("请刷新后重试~");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                DebugUtil.toast("请刷新后重试~");
                return;
            }
            Intent intent = new Intent(OnLineTrainingDetailActivity.this, AttaReadActivity.class);
            intent.putStringArrayListExtra("list", list);
            intent.putExtra("id", Integer.parseInt(id));
            intent.putExtra("type", 1);
            // time is the required study time taken from stuTime. The countdown below multiplies
            // it by 60 to get seconds.
            intent.putExtra("time",time);
            startActivity(intent);
            IntentUtil.startAnim(OnLineTrainingDetailActivity.this);
        }else {
            // Learning state 1 is the one shown as learned, so no countdown is left. Otherwise the
            // countdown is the required seconds minus the seconds already learned, for example
            // time 30 with 600 learned gives 30*60-600 = 1200. The result is not clamped, so it
            // goes negative when the learned time is larger than the required time.
            if(learningState==1){
                countdownTime = 0;
            }else {
                countdownTime = time *60 - totalLearnTime;
            }
            PdfDisplayActivity.start(this, new PdfDisplayBean(2,attas, Integer.parseInt(id),time,countdownTime));
        }

    }

    @SuppressLint("SetTextI18n")
    private void showData(FindSiteTrainByUserIdRecord.ListBean bean) {
        // These four fields are the only state setViewAttachment reads, so they must be assigned
        // before the user can tap the attachment.
        attas = bean.atta;
        time = bean.stuTime;
        mFileType = bean.attaType;
        totalLearnTime = bean.totalLearnTime;
        tv_title.setText("培训主题：" + bean.title);
        if (!TextUtils.isEmpty(bean.teacherName)) {
            tv_teacher.setVisibility(View.VISIBLE);
            tv_teacher.setText("培训讲师：" + bean.teacherName);
        } else {
            tv_teacher.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.content)) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText("培训内容：" + bean.content);
        } else {
            tv_content.setVisibility(View.GONE);
        }

        learningState = bean.learningState;
        // State 0 is shown in red as not studied and 1 in green as studied. Any other value is
        // shown in blue as in progress.
        if (learningState ==0){
            tv_state.setText(Html.fromHtml("学习状态：<font color=#FF3333>未学习</font>"));
        }else if (learningState ==1){
            tv_state.setText(Html.fromHtml("学习状态：<font color=#33CC00>已学习</font>"));
        }else {
            tv_state.setText(Html.fromHtml("学习状态：<font color=#1692DB>学习中</font>"));
        }
        // The attachment row is shown only when a name exists, so tv_extra cannot be tapped for
        // items without one.
        if (!TextUtils.isEmpty(bean.attaName)) {
            ll_extra.setVisibility(View.VISIBLE);
            tv_extra.setText(Html.fromHtml(bean.attaName + "<font color=#101010>（点击学习）</font>"));
        } else {
            ll_extra.setVisibility(View.GONE);
        }
        // totalLearnTime is shown in seconds, the same unit the countdown subtracts.
        tv_time_long.setText("累计学习时长：" + totalLearnTime + "秒");
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.on_line_training_detail_activity;
    }

    @Override
    public void findOnlineTrainDetailError() {
        loadingDialog.dismiss();
        DebugUtil.toast("网络异常！");
    }

    @Override
    public void findOnlineTrainDetailOk(FindSiteTrainByUserIdRecord.ListBean bean) {
        loadingDialog.dismiss();
        showData(bean);
    }

    @Override
    public void getStudyRecordListError() {
        // On failure only the header is hidden. Any adapter that is already attached stays in
        // place.
        tv_study_record.setVisibility(View.GONE);
    }

    @Override
    public void getStudyRecordListOk(List<StudyRecordResponse.ObjectBean> mListBeans) {
        // The field is assigned before the adapter is created because Adapter reads mListBeans
        // directly at bind and count time.
        this.mListBeans = mListBeans;
        // Each successful load replaces the adapter, so every onResume rebuilds the list from the
        // new data.
        Adapter adapter = new Adapter();
        recycler_view.setAdapter(adapter);
        tv_study_record.setVisibility(View.VISIBLE);
    }

    /**
     * Non-static inner adapter that reads the activity's current mListBeans instead of holding its
     * own copy.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.Holder>{

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_study_record, viewGroup,false);
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            StudyRecordResponse.ObjectBean bean = mListBeans.get(position);
            // Null entries skip binding, so the row keeps whatever text its view already holds.
            if (bean!=null){
                holder.mTvTimeLong.setText("学习时长："+bean.getStuHour()+"秒");
                holder.mTvTimeStart.setText("开始时间："+bean.getStartTime());
                holder.mTvTimeEnd.setText("结束时间："+bean.getEndTime());
            }
        }

        @Override
        public int getItemCount() {
            return mListBeans.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView mTvTimeLong;
            TextView mTvTimeStart;
            TextView mTvTimeEnd;
            public Holder(@NonNull View itemView) {
                super(itemView);
                mTvTimeLong = itemView.findViewById(R.id.tv_time_long);
                mTvTimeStart = itemView.findViewById(R.id.tv_time_start);
                mTvTimeEnd = itemView.findViewById(R.id.tv_time_end);
            }
        }
    }
}
