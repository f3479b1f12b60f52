/*
 * Shows a dashboard of job-ticket figures on nine cards, each with a total and an in-progress
 * number. In init the cards and their title views are passed with a fixed title list to
 * UIUtil.updateMenu. A statistics request keyed by the user's enterprise id then fills cards one
 * to eight by their type code. initData separately asks the presenter for overall figures, which
 * come back through getDataSuccess and go to card nine. Tapping a number on cards one to eight
 * opens JobTicketSummaryActivity, while tapping card nine opens CustomJobTicketTrendsActivity;
 * initData uses the presenter created in init, so init must run first.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.iview.CustomJobTicketTrendsView;
import com.brarevex.ee.modle.bean.CustomJobTicketTrendsBean;
import com.brarevex.ee.modle.bean.TzApplyStaticsticsRecord;
import com.brarevex.ee.presenter.CustomJobTicketTrendsPresenter;
import com.brarevex.ee.ui.activity.customticket.activity.CustomJobTicketTrendsActivity;
import com.brarevex.ee.ui.activity.ticket.activity.JobTicketSummaryActivity;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.UIUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobTicketDynamicFragment extends BaseFragment implements View.OnClickListener, CustomJobTicketTrendsView {

    public static final String TAG = "JobTicketStaticsFragment";

    /**
     * The card, title, total and in-progress fields are numbered one to nine in parallel, and the
     * number is the card's position. Cards one to eight match the type codes 1 to 8 used in both
     * the statistics response and onClick.
     */
    @ViewInject(id = R.id.card1)
    private CardView card1;
    @ViewInject(id = R.id.card2)
    private CardView card2;
    @ViewInject(id = R.id.card3)
    private CardView card3;
    @ViewInject(id = R.id.card4)
    private CardView card4;
    @ViewInject(id = R.id.card5)
    private CardView card5;
    @ViewInject(id = R.id.card6)
    private CardView card6;
    @ViewInject(id = R.id.card7)
    private CardView card7;
    @ViewInject(id = R.id.card8)
    private CardView card8;
    /**
     * Card nine's click is also set in init, and View.setOnClickListener keeps only the last
     * listener set, so that lambda decides what a tap on this card does.
     */
    @ViewInject(id = R.id.card9, needClick = true)
    private CardView card9;

    @ViewInject(id = R.id.tv_card1)
    private TextView tv_card1;
    @ViewInject(id = R.id.tv_card2)
    private TextView tv_card2;
    @ViewInject(id = R.id.tv_card3)
    private TextView tv_card3;
    @ViewInject(id = R.id.tv_card4)
    private TextView tv_card4;
    @ViewInject(id = R.id.tv_card5)
    private TextView tv_card5;
    @ViewInject(id = R.id.tv_card6)
    private TextView tv_card6;
    @ViewInject(id = R.id.tv_card7)
    private TextView tv_card7;
    @ViewInject(id = R.id.tv_card8)
    private TextView tv_card8;
    @ViewInject(id = R.id.tv_card9)
    private TextView tv_card9;
    //总计
    @ViewInject(id = R.id.tv_count1,needClick = true)
    private TextView tv_count1;
    @ViewInject(id = R.id.tv_count2,needClick = true)
    private TextView tv_count2;
    @ViewInject(id = R.id.tv_count3,needClick = true)
    private TextView tv_count3;
    @ViewInject(id = R.id.tv_count4,needClick = true)
    private TextView tv_count4;
    @ViewInject(id = R.id.tv_count5,needClick = true)
    private TextView tv_count5;
    @ViewInject(id = R.id.tv_count6,needClick = true)
    private TextView tv_count6;
    @ViewInject(id = R.id.tv_count7,needClick = true)
    private TextView tv_count7;
    @ViewInject(id = R.id.tv_count8,needClick = true)
    private TextView tv_count8;
    /**
     * The total and in-progress views of card nine are not marked needClick and onClick does not
     * handle their ids; getDataSuccess fills them instead of the statistics loop.
     */
    @ViewInject(id = R.id.tv_count9)
    private TextView tv_count9;
    //进行中
    @ViewInject(id = R.id.tv_underway1,needClick = true)
    private TextView tv_underway1;
    @ViewInject(id = R.id.tv_underway2,needClick = true)
    private TextView tv_underway2;
    @ViewInject(id = R.id.tv_underway3,needClick = true)
    private TextView tv_underway3;
    @ViewInject(id = R.id.tv_underway4,needClick = true)
    private TextView tv_underway4;
    @ViewInject(id = R.id.tv_underway5,needClick = true)
    private TextView tv_underway5;
    @ViewInject(id = R.id.tv_underway6,needClick = true)
    private TextView tv_underway6;
    @ViewInject(id = R.id.tv_underway7,needClick = true)
    private TextView tv_underway7;
    @ViewInject(id = R.id.tv_underway8,needClick = true)
    private TextView tv_underway8;
    @ViewInject(id = R.id.tv_underway9)
    private TextView tv_underway9;

    /**
     * Nine titles in card order, so the title at index i goes with card i+1 and with the title
     * view at the same index in init.
     */
    private String[] originalTitles = {"动火作业", "受限空间", "高处作业", "吊装作业",
            "断路作业","动土作业", "临时用电","盲板抽堵","自定义作业票"};
    /**
     * Created in init and used by initData, whose result comes back to this fragment through
     * getDataSuccess or getDataError.
     */
    private CustomJobTicketTrendsPresenter presenter;

    private void startTrendsActivity(View v) {
        startActivity(new Intent(getActivity(), CustomJobTicketTrendsActivity.class));
    }

    /**
     * Sets an empty Bundle as arguments, so the fragment always has a non-null arguments object
     * even though nothing is stored in it.
     */
    public static JobTicketDynamicFragment getInstance() {
        JobTicketDynamicFragment sf = new JobTicketDynamicFragment();
        sf.setArguments(new Bundle());
        return sf;
    }

    @Override
    public void getDataError(String errorMsg) {
        // Both the presenter failure path and the statistics request's onError end here, so each
        // error only produces a toast and leaves the counts as they were.
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void getDataSuccess(CustomJobTicketTrendsBean.ObjectBean masterChemicalBean) {
        // A null result is ignored. The card nine views keep their prior state, so they stay
        // hidden if they were never shown.
        if (masterChemicalBean != null){
            int allWorkTicketCount = masterChemicalBean.getAllWorkTicketCount();
            int runningWorkTicketCount = masterChemicalBean.getRunningWorkTicketCount();
            tv_count9.setVisibility(View.VISIBLE);
            // The number is joined to an empty string because TextView.setText(int) would read a
            // bare int as a string resource id, not as text.
            tv_count9.setText("" + allWorkTicketCount);
            tv_underway9.setVisibility(View.VISIBLE);
            tv_underway9.setText("" + runningWorkTicketCount);
        }
    }

    @Override
    public void init() {
        presenter = new CustomJobTicketTrendsPresenter(this);
        // Both lists are filled in the same order as originalTitles, so UIUtil.updateMenu gets
        // three sequences that line up index for index.
        List<CardView> cardViews = new ArrayList<>();
        List<TextView> textViews = new ArrayList<>();
        cardViews.add(card1);
        cardViews.add(card2);
        cardViews.add(card3);
        cardViews.add(card4);
        cardViews.add(card5);
        cardViews.add(card6);
        cardViews.add(card7);
        cardViews.add(card8);
        cardViews.add(card9);
        textViews.add(tv_card1);
        textViews.add(tv_card2);
        textViews.add(tv_card3);
        textViews.add(tv_card4);
        textViews.add(tv_card5);
        textViews.add(tv_card6);
        textViews.add(tv_card7);
        textViews.add(tv_card8);
        textViews.add(tv_card9);
        UIUtil.updateMenu(cardViews, textViews, originalTitles);
        // The enterprise id is turned into a string for this request, whereas initData puts the
        // raw value into the presenter's map under "enterId".
        HttpUtil.getInstance().tZyApplyStatistics(LoginUtil.getUserInfo().enterpriseId + "")
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<TzApplyStaticsticsRecord>() {
                    // The Disposable is not kept, so this request is not cancelled when the
                    // fragment goes away.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(TzApplyStaticsticsRecord tzApplyStaticsticsRecord) {
                        // A code of 1 counts as success; any other code, or a null record, leaves
                        // cards one to eight unchanged without an error toast.
                        if (tzApplyStaticsticsRecord != null && tzApplyStaticsticsRecord.code == 1){
                            List<TzApplyStaticsticsRecord.ObjectBean> list = tzApplyStaticsticsRecord.object;
                            if (list != null && CollectionUtil.notEmpty(list)){
                                // Each entry updates the card whose number equals its types value.
                                // For example, an entry with types 3, countNum 12 and underwayNum
                                // 4 shows "12" and "4" on card three. Types outside 1 to 8 are
                                // skipped, and if two entries share a type the later one
                                // overwrites the earlier.
                                for (int i = 0; i < list.size(); i++) {
                                    TzApplyStaticsticsRecord.ObjectBean bean = list.get(i);
                                    if (bean != null){
                                        int types = bean.types;
                                        if (types == 1){
                                            tv_count1.setVisibility(View.VISIBLE);
                                            tv_count1.setText("" + bean.countNum);
                                            tv_underway1.setVisibility(View.VISIBLE);
                                            tv_underway1.setText("" + bean.underwayNum);
                                        }else if (types == 2){
                                            tv_count2.setVisibility(View.VISIBLE);
                                            tv_count2.setText("" + bean.countNum);
                                            tv_underway2.setVisibility(View.VISIBLE);
                                            tv_underway2.setText("" + bean.underwayNum);
                                        }else if (types == 3){
                                            tv_count3.setVisibility(View.VISIBLE);
                                            tv_count3.setText("" + bean.countNum);
                                            tv_underway3.setVisibility(View.VISIBLE);
                                            tv_underway3.setText("" + bean.underwayNum);
                                        }else if (types == 4){
                                            tv_count4.setVisibility(View.VISIBLE);
                                            tv_count4.setText("" + bean.countNum);
                                            tv_underway4.setVisibility(View.VISIBLE);
                                            tv_underway4.setText("" + bean.underwayNum);
                                        }else if (types == 5){
                                            tv_count5.setVisibility(View.VISIBLE);
                                            tv_count5.setText("" + bean.countNum);
                                            tv_underway5.setVisibility(View.VISIBLE);
                                            tv_underway5.setText("" + bean.underwayNum);
                                        }else if (types == 6){
                                            tv_count6.setVisibility(View.VISIBLE);
                                            tv_count6.setText("" + bean.countNum);
                                            tv_underway6.setVisibility(View.VISIBLE);
                                            tv_underway6.setText("" + bean.underwayNum);
                                        }else if (types == 7){
                                            tv_count7.setVisibility(View.VISIBLE);
                                            tv_count7.setText("" + bean.countNum);
                                            tv_underway7.setVisibility(View.VISIBLE);
                                            tv_underway7.setText("" + bean.underwayNum);
                                        }else if (types == 8){
                                            tv_count8.setVisibility(View.VISIBLE);
                                            tv_count8.setText("" + bean.countNum);
                                            tv_underway8.setVisibility(View.VISIBLE);
                                            tv_underway8.setText("" + bean.underwayNum);
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Some throwables have no message, so toString is used then, and the toast
                        // is never given a null text.
                        getDataError(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                });
        // Sets card nine's tap to open the custom-ticket trends screen. Because this runs after
        // injection, it replaces any listener set earlier on the card.
        card9.setOnClickListener(v->startTrendsActivity(v));

    }

    @Override
    public void initData() {
        // The enterprise id goes in under the key "enterId". The presenter call needs the
        // presenter from init, or it throws a NullPointerException.
        Map<String, Object>map = new HashMap<>();
        map.put("enterId",LoginUtil.getUserInfo().enterpriseId);
        presenter.getWorkTicketInfoFirst(map);
    }

    @Override
    public void setLayoutId() {
        // Sets the inherited layoutId field to the layout that holds every card and count view
        // this fragment injects.
        layoutId = R.layout.job_ticket_statics_fragment;
    }

    @Override
    public void onClick(View v) {
        // Each branch maps a tapped view to a card type and a flag. A total view gives isAll 1,
        // and an in-progress view gives isAll 0; for example, tv_underway5 yields type 5 and isAll
        // 0.
        int i = v.getId();
        int type = 0;
        int isAll = 0;
        if (i == R.id.tv_count1){
            type = 1;
            isAll = 1;
        }else if (i == R.id.tv_underway1){
            type = 1;
            isAll = 0;
        }else if (i == R.id.tv_count2){
            type = 2;
            isAll = 1;
        }else if (i == R.id.tv_underway2){
            type = 2;
            isAll = 0;
        }else if (i == R.id.tv_count3){
            type = 3;
            isAll = 1;
        }else if (i == R.id.tv_underway3){
            type = 3;
            isAll = 0;
        }else if (i == R.id.tv_count4){
            type = 4;
            isAll = 1;
        }else if (i == R.id.tv_underway4){
            type = 4;
            isAll = 0;
        }else if (i == R.id.tv_count5){
            type = 5;
            isAll = 1;
        }else if (i == R.id.tv_underway5){
            type = 5;
            isAll = 0;
        }else if (i == R.id.tv_count6){
            type = 6;
            isAll = 1;
        }else if (i == R.id.tv_underway6){
            type = 6;
            isAll = 0;
        }else if (i == R.id.tv_count7){
            type = 7;
            isAll = 1;
        }else if (i == R.id.tv_underway7){
            type = 7;
            isAll = 0;
        }else if (i == R.id.tv_count8){
            type = 8;
            isAll = 1;
        }else if (i == R.id.tv_underway8){
            type = 8;
            isAll = 0;
        }
        Intent intent = new Intent(getActivity(), JobTicketSummaryActivity.class);
        intent.putExtra("types", type);
        intent.putExtra("isAll", isAll);
        // The activity is started through getActivity(), which returns null once the fragment is
        // detached. IntentUtil.startAnim is then called on the same activity.
        getActivity().startActivity(intent);
        IntentUtil.startAnim(getActivity());
    }
}
