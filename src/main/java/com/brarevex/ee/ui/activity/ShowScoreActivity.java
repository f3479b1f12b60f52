/*
 * Shows the result of a finished exam and, for some exam types, runs the red-envelope reward flow.
 * init reads the score, time, per-question score, answer breakdown and ids from the launching
 * Intent, and initView turns them into the gauge, pass/fail line, mm:ss time and the
 * correct/partly-correct counts. For type "1" (the zsk kind) and type "10" (the jpk kind), init
 * asks the presenter whether a red envelope exists; ShowSuccess then either claims a fixed
 * envelope straight away or shows a tap target that claims a random one through getMoney.
 * GetSuccess shows the claim outcome. For type "10", the black_jpk event is posted once on exit,
 * from either card_view or onDestroy.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.ShowRedEnvelopeView;
import com.brarevex.ee.modle.bean.GetRedEnvelopeBean;
import com.brarevex.ee.modle.bean.ShowRedEnvelopeBean;
import com.brarevex.ee.presenter.ShowRedEnvelopePresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.FixedRedEnvelopeDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.RandomRedEnvelopeDialog;
import com.brarevex.ee.ui.dialog.RedEnvelopeResultDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.littlejie.circleprogress.CircleProgress;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ShowScoreActivity extends BaseActivity implements View.OnClickListener,ShowRedEnvelopeView {

    public static final String TAG = "ShowScoreActivity";

    @ViewInject(id = R.id.card_view, needClick = true)
    private CardView card_view;
    @ViewInject(id = R.id.iv_state)
    private ImageView iv_state;
    @ViewInject(id = R.id.tv_title_sub)
    private TextView tv_title;

    @ViewInject(id = R.id.tv_result)
    private TextView tv_result;
    @ViewInject(id = R.id.tv_time)
    private TextView tv_time;
    @ViewInject(id = R.id.tv_content)
    private TextView tv_content;
    @ViewInject(id = R.id.card_record, needClick = true)
    private CardView card_record;
    @ViewInject(id = R.id.circle_progress_bar)
    private CircleProgress circle_progress_bar;
    //每题分数
    private String titleScore;
    //得分
    private float scoreNum;
    //用时
    private int time;
    //题数
    private int size;
    //所选题分数
    private String selectScores;
    //名称
    private String name;
    private String type;
    //及格分数
    private int passScore;
    //知识库id
    private String examPaperId;
    //教培课id
    private int jId;
    //答题记录id
    private int answerId;
    /**
     * Set only when card_view has already posted black_jpk, so onDestroy can skip posting it.
     */
    private boolean blackJpkPosted;

    private String redPackType;//fix 为固定红包

    @ViewInject(id = R.id.rl_red_envelope, needClick = true)
    RelativeLayout rl_red_envelope;
    @ViewInject(id = R.id.tv_company_name)
    TextView tv_company_name;
    @ViewInject(id = R.id.tv_no_red_envelope)
    TextView tv_no_red_envelope;
    private LoadingDialog loadingDialog;

    private ShowRedEnvelopePresenter showRedEnvelopePresenter;

    /**
     * Claims the envelope for this answer record. The presenter answers through GetSuccess or
     * GetError, and both dismiss the loading dialog shown here. The score is sent as the float's
     * string form, for example "87.5".
     */
    private void getMoney() {
        loadingDialog.show();
        Map<String,Object> map = new HashMap<>();
        map.put("answerRecordId",answerId);
        map.put("enterpriseId",LoginUtil.getUserInfo().enterpriseId);
        map.put("userId",LoginUtil.getUserInfo().id);
        map.put("userName",LoginUtil.getUserInfo().userName);
        map.put("score",String.valueOf(scoreNum));
        // Only type "1" uses the zsk endpoint with examPaperId parsed as an int. Every other type,
        // in practice "10", sends jId to the jpk endpoint.
        if (type.equals("1")) {
            map.put("exId",Integer.parseInt(examPaperId));
            showRedEnvelopePresenter.getZskRedPack(map);
        } else {
            map.put("exId",jId);
            showRedEnvelopePresenter.getJpkRedPack(map);
        }
        DebugUtil.log("data=",new Gson().toJson(map));
    }

    @Override
    public void GetError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Outcome of getMoney. For "fix" the amount is shown directly. For other types the tap target
     * is hidden so it cannot be claimed twice; flag 0 means no amount, and only the server message
     * is toasted.
     */
    @Override
    public void GetSuccess(GetRedEnvelopeBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        redPackType = StringUtil.empty(objectBean.getRedPackType());
        String shortName = StringUtil.empty(objectBean.getShortName());
        if (redPackType.equals("fix")) {
            new FixedRedEnvelopeDialog(this,StringUtil.money(objectBean.getAmount())).show();
        } else {
            rl_red_envelope.setVisibility(View.GONE);
            int flag = objectBean.getFlag();
            if (flag == 0) {
                DebugUtil.toast(objectBean.getMsg());
            } else {
                new RedEnvelopeResultDialog(this,flag,StringUtil.money(objectBean.getAmount()),shortName).show();
            }
        }
    }

    @Override
    public void ShowError(String error) {
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    /**
     * Outcome of qryForExam from init. Flag 0 hides the envelope and shows the server message only
     * when it is non-empty. Otherwise the company short name is filled in and redPackType decides
     * the next step.
     */
    @Override
    public void ShowSuccess(ShowRedEnvelopeBean.ObjectBean objectBean) {
        loadingDialog.dismiss();
        if (objectBean.getFlag() == 0) {//0 无红包
            rl_red_envelope.setVisibility(View.GONE);
            String msg = StringUtil.empty(objectBean.getMsg());
            if (!TextUtils.isEmpty(msg)) {
                tv_no_red_envelope.setText(msg);
                tv_no_red_envelope.setVisibility(View.VISIBLE);
            } else {
                tv_no_red_envelope.setVisibility(View.GONE);
            }
        } else {
            tv_company_name.setText(StringUtil.empty(objectBean.getShortName()));
            redPackType = StringUtil.empty(objectBean.getRedPackType());
            // A fixed envelope needs no user action: it is claimed immediately, and the tap target
            // stays hidden.
            if (redPackType.equals("fix")) {
                getMoney();
            } else {
                // A random envelope waits until the user taps rl_red_envelope, which opens
                // RandomRedEnvelopeDialog; its open() then calls getMoney.
                rl_red_envelope.setVisibility(View.VISIBLE);
                tv_no_red_envelope.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void bindMvp() {
        showRedEnvelopePresenter = new ShowRedEnvelopePresenter(this);
    }

    /**
     * The Intent must carry "type", and for type "1" a numeric "examPaperId". Otherwise the equals
     * calls or Integer.parseInt here throw. Missing numeric extras fall back to 0.
     */
    @Override
    public void init() {
        setTitleStr("考试结果");
        loadingDialog = new LoadingDialog(this,-1,null);
        Intent intent=getIntent();
        name=intent.getStringExtra("name");
        titleScore=intent.getStringExtra("titleScore");
        scoreNum=intent.getFloatExtra("score", 0f);
        time=intent.getIntExtra("time", 0);
        size=intent.getIntExtra("size", 0);
        type=intent.getStringExtra("type");
        passScore=intent.getIntExtra("passScore",0);
        selectScores=intent.getStringExtra("selectScores");
        examPaperId=intent.getStringExtra("examPaperId");
        jId=intent.getIntExtra("jId",0);
        answerId=intent.getIntExtra("answerId",0);
        DebugUtil.log("type=",type + ",examPaperId=" + examPaperId + ",jid=" + jId);
        // Type "10" has no record list, so its record card is hidden. initView also hides it for
        // types "3" and "4".
        card_record.setVisibility(type.equals("10") ? View.GONE : View.VISIBLE);
        // Only these two types take part in the red-envelope flow. For any other type
        // rl_red_envelope keeps its layout visibility and no request is made.
        if (type.equals("1") || type.equals("10")) {
            Map<String,Object> map = new HashMap<>();
            map.put("enterpriseId",LoginUtil.getUserInfo().enterpriseId);
            map.put("score",String.valueOf(scoreNum));
            if (type.equals("1")) {
                map.put("type","zsk");
                map.put("exId",Integer.parseInt(examPaperId));
            } else {
                map.put("type","jpk");
                map.put("exId",jId);
            }
            DebugUtil.log("data=",new Gson().toJson(map));
            loadingDialog.show();
            showRedEnvelopePresenter.qryForExam(map);
        }
    }

    @Override
    public void initView() {
        tv_title.setText(name);
        //仪表盘实现
        circle_progress_bar.setMaxValue(Float.parseFloat(titleScore)*size);
        //获取得分小数位数
        BigDecimal decimal=new BigDecimal(scoreNum);
        // Picks 0, 1 or 2 gauge decimals from the score. For 87.0, the float and int values match,
        // giving 0. For 87.5, truncating to one decimal keeps 87.5, giving 1. For 86.25,
        // truncation gives 86.2, which differs, giving 2.
        float floatValue=decimal.floatValue();
        float intValue=decimal.intValue();
        int precision;
        //如果是0位小数
        if(floatValue==intValue){
            precision=0;
        }else if (decimal.floatValue() == decimal.setScale(1,BigDecimal.ROUND_DOWN).floatValue()){//如果是1位小数
            precision=1;
        }else {
            precision=2;
        }
        circle_progress_bar.setPrecision(precision);
        circle_progress_bar.setValue(scoreNum);
        // Passing is inclusive: with passScore 60, a score of exactly 60.0 passes.
        if(scoreNum>=passScore){
            tv_result.setText("考试通过！("+passScore+"分及格)");
            iv_state.setImageResource(R.drawable.ic_mission_ok);
        }else{
            tv_result.setText("考试不合格！("+passScore+"分及格)");
            iv_state.setImageResource(R.drawable.ic_mission_error);
        }
        // Splits seconds into zero-padded minutes and seconds. For 125, that is 2 and 5, giving
        // "02:05". Minutes of 100 or more are left unpadded.
        int minute=time/60;
        int second=time%60;
        String minuteStr=String.valueOf(minute);
        if(1==minuteStr.length()){
            minuteStr="0"+minuteStr;
        }
        String secondStr=String.valueOf(second);
        if(1==secondStr.length()){
            secondStr="0"+secondStr;
        }
        tv_time.setText(minuteStr+":"+secondStr);
        // selectScores holds one score per answered question, separated by ";". An entry equal to
        // titleScore counts as correct, and any other positive entry counts as partly correct.
        // Empty entries and entries of zero or less are counted in neither. For example, with
        // titleScore "2", "2;1;0;2" gives 2 correct and 1 partly correct.
        String[] scores = selectScores.split(";");
        try {
            int correctNum=0;
            int wrongNum=0;
            for(int i=0;i<scores.length;i++){
                if(!TextUtils.isEmpty(scores[i])){
                    if(Float.parseFloat(scores[i])>0){
                        if(Float.parseFloat(scores[i])==Float.parseFloat(titleScore))
                            correctNum++;
                        else
                            wrongNum++;
                    }
                }
            }
            if(wrongNum>0){
                tv_content.setText("共"+size+"道题，答对"+correctNum+"道，不全对"+wrongNum+"道，"+titleScore+"分/题");
            }else{
                tv_content.setText("共"+size+"道题，答对"+correctNum+"道，"+titleScore+"分/题");
            }
        } catch (Exception e) {
            // Any unparsable entry clears the summary instead of showing partial counts.
            e.printStackTrace();
            tv_content.setText("");
        }
        if(TextUtils.equals("3",type) || TextUtils.equals("4",type)){
            card_record.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.card_record:
                // For type "10" no record screen is opened. Instead look_jpk is posted, and
                // onDestroy then still posts black_jpk, because blackJpkPosted stays false on this
                // path.
                if(!type.equals("10")){
                    IntentUtil.startActivityWithString(ShowScoreActivity.this,ExamRecordListActivity.class,"type",type);
                    needFinishAnim=false;
                }else{
                    EventBus.getDefault().post(new MyEvent("look_jpk"));
                }
                finish();
                break;
            case R.id.card_view:
                // For type "10", "black_jpk" is posted here, and onDestroy then does not post it again.
                if(type.equals("10")){
                    EventBus.getDefault().post(new MyEvent("black_jpk"));
                    blackJpkPosted = true;
                }
                finish();
                break;
            case R.id.rl_red_envelope:
                new RandomRedEnvelopeDialog(this, new RandomRedEnvelopeDialog.OnOKCancelListener() {
                    @Override
                    public void open() {
                        getMoney();
                    }
                }).show();
                break;
        }
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.show_score_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(type.equals("10") && !blackJpkPosted){
            EventBus.getDefault().post(new MyEvent("black_jpk"));
        }
    }
}
