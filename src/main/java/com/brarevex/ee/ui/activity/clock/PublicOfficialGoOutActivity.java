/*
 * Lists the user's official go-out records and lets the user clock in while a record's time window
 * is open. initData shows a loading dialog and fires two requests: one whose callbacks decide
 * whether a new application may be filed, and one whose result builds a fresh adapter; only the
 * list callbacks close the dialog. Each row shows its window, colours its clock button by whether
 * the current time lies inside it, and can be toggled to hide or show earlier clock-ins with their
 * photos. Clocking in stores a submit record before opening the photo screen, and refresh events
 * either reload both requests or close the screen.
 */
package com.brarevex.ee.ui.activity.clock;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.iview.IPublicOfficialGoOutView;
import com.brarevex.ee.modle.bean.ClockInSubmitBean;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.modle.bean.response.GoOutList;
import com.brarevex.ee.presenter.PublicOfficialGoOutPresenter;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.BackgroundUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.sp.ClockInSubmitSp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PublicOfficialGoOutActivity extends BaseActivity implements IPublicOfficialGoOutView {


    private PublicOfficialGoOutPresenter mPresenter;
    private RecyclerView mRecyclerView;
    private LoginRecord.object mUserInfo;
    /**
     * False until onJudgePublicOfficialGoOutSuccess runs, so the apply button refuses until the
     * check passes; mError keeps the message of the last failed check for the toast.
     */
    private boolean mCanApply;
    private String mError;
    /**
     * Index d-1 holds the Chinese numeral for digit d, from 1 to 9.
     */
    private final char[] cnArr = new char[]{'一','二','三','四','五','六','七','八','九'};

    @Override
    protected void bindMvp() {
        mPresenter = new PublicOfficialGoOutPresenter(this);
    }

    @Override
    public void initData() {
        loadingDialog.show();
        // mUserInfo comes from initView and is used here without a null check, so initView must
        // run first with a logged-in user.
        mPresenter.judgePublicOfficialGoOut(mUserInfo.enterpriseId,mUserInfo.id);
        mPresenter.getPublicOfficialGoOutList(mUserInfo.enterpriseId,mUserInfo.id);
    }

    @Override
    public void initView() {
        setTitleStr("公务外出");

        findViewById(R.id.ll_apply).setOnClickListener(this::onApplyClick);

        mRecyclerView = findViewById(R.id.recycler_view);

        mUserInfo = LoginUtil.getUserInfo();

        EventBus.getDefault().register(this);

    }

    private void onApplyClick(View view) {
        if (mCanApply){
            GoingOutApplyActivity.start(this);
        }else{
            DebugUtil.toast(mError);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(MainBus.RefreshEvent event) {
        if (event != null) {
            String className = event.className;
            if(TextUtils.equals(ClockInTakePhotoActivity.class.getSimpleName(), className)){
                finish();
            }else if(TextUtils.equals(GoingOutApplyActivity.class.getSimpleName(), className)){
                // A finished application reloads both the apply check and the list, which rebuilds
                // the adapter.
                initData();
            }
        }
    }

    @Override
    public void onGetPublicOfficialGoOutError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onGetPublicOfficialGoOutSuccess(List<GoOutList.ObjectBean> list) {
        loadingDialog.dismiss();

        // A new adapter is made on every successful load; the listener below reads this same list
        // by position.
        Adapter adapter = new Adapter(R.layout.adapter_public_official_go_out,list);

        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener((adapterTemp, view, position) -> {

            GoOutList.ObjectBean objectBean = list.get(position);

            switch (view.getId()) {
                case R.id.ll_container:
                    // The selected flag decides whether the row's clock-in history is hidden;
                    // notifyItemChanged rebinds only that row.
                    objectBean.setSelected(!objectBean.isSelected());
                    adapter.notifyItemChanged(position);
                    break;
                case R.id.tv_clock:
                    // Outside the window the tap does nothing, matching the gray button drawn in
                    // convert.
                    if(judgeTime(objectBean.getStartTime(),objectBean.getEndTime())){
                        ClockInSubmitSp clockInSubmitSp = new ClockInSubmitSp();
                        String json = GsonUtil.getGson().toJson(new ClockInSubmitBean(2, objectBean.getId()));
                        // The submit record is stored before the photo screen opens.
                        clockInSubmitSp.save(json);
                        ClockInTakePhotoActivity.start(this);
                    }
                    break;
            }
        });

    }

    /**
     * Both bounds are exclusive: the window is open only strictly after start and strictly before
     * end, compared in epoch milliseconds.
     */
    private boolean judgeTime(String startTime, String endTime) {
        long currentTimeStamp = System.currentTimeMillis();
        long startTimeStamp = string2Long(startTime);
        long endTimeStamp = string2Long(endTime);
        return currentTimeStamp > startTimeStamp && currentTimeStamp < endTimeStamp;
    }

    private long string2Long(String data){
        // Parses yyyy-MM-dd HH:mm in the device's default time zone; parse reads from the start,
        // so trailing characters such as seconds are ignored.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long timeStamp;
        Date date = new Date();
        try {
            // On ParseException the fallback is the current time, taken after judgeTime read the
            // clock, so an unparseable start always makes judgeTime return false.
            date = simpleDateFormat.parse(data);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeStamp = date.getTime();
        return timeStamp;
    }

    @Override
    public void onJudgePublicOfficialGoOutError(String msg) {
        mCanApply = false;
        mError = msg;
    }

    @Override
    public void onJudgePublicOfficialGoOutSuccess() {
        mCanApply = true;
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_public_afficial_go_out;
    }

    /**
     * Inner rather than static because rows use the outer judgeTime and cnArr.
     */
    class Adapter extends BaseQuickAdapter<GoOutList.ObjectBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<GoOutList.ObjectBean> data) {
            super(layoutResId, data);
        }

        /**
         * Converts 0 to 99999 by digit count, recursing on the remainder; 0 and numbers of six or
         * more digits give an empty string. For example 12 gives 十 then 二, 20 gives 二十 with an
         * empty tail, and 105 gives 一百, then 零 because the remainder 5 has fewer than two digits,
         * then 五.
         */
        private String arabicNumToChineseNum(int arabicNum) {
            StringBuilder cnStr = new StringBuilder();
            String s = String.valueOf(arabicNum);
            //个
            if (s.length() == 1) {
                if (arabicNum == 0) {
                    return "";
                }
                // A single digit d maps to cnArr[d - 1].
                return cnStr + String.valueOf(cnArr[arabicNum - 1]);
            }

            //十
            if (s.length() == 2) {
                String substring = s.substring(0, 1);
                // A leading 1 is written as 十 alone, so 10 becomes 十 and 11 becomes 十一.
                if (substring.equals("1")) {
                    //十位是1时,不输出‘一十’
                    cnStr.append("十");
                    int bitNum = arabicNum % 10;
                    if (bitNum == 0) {
                        return String.valueOf(cnStr);
                    }
                } else {
                    cnStr.append(cnArr[(arabicNum / 10) - 1]).append("十");
                }
                cnStr.append(arabicNumToChineseNum(arabicNum % 10));
            } else if (s.length() == 3) {
                //百
                cnStr.append(cnArr[(arabicNum / 100) - 1]).append("百");
                int bitNum = arabicNum % 100;
                // A remainder shorter than the place below it means a zero gap, marked once with
                // 零; a zero remainder ends the number, so 300 gives 三百.
                if (String.valueOf(bitNum).length() < 2) {
                    //如果最后一位是零,直接返回
                    if (bitNum == 0) {
                        return String.valueOf(cnStr);
                    }
                    cnStr.append("零");
                }
                cnStr.append(arabicNumToChineseNum(bitNum));
            } else if (s.length() == 4) {
                //千
                cnStr.append(cnArr[(arabicNum / 1000) - 1]).append("千");
                int bitNum = arabicNum % 1000;
                if (String.valueOf(bitNum).length() < 3) {
                    //如果最后一位是零,直接返回
                    if (bitNum == 0) {
                        return String.valueOf(cnStr);
                    }
                    cnStr.append("零");
                }
                cnStr.append(arabicNumToChineseNum(bitNum));
            } else if (s.length() == 5) {
                //万
                cnStr.append(cnArr[(arabicNum / 10000) - 1]).append("万");
                int bitNum = arabicNum % 10000;
                if (String.valueOf(bitNum).length() < 4) {
                    //如果最后一位是零,直接返回
                    if (bitNum == 0) {
                        return String.valueOf(cnStr);
                    }
                    cnStr.append("零");
                }
                cnStr.append(arabicNumToChineseNum(bitNum));
            }
            return String.valueOf(cnStr);
        }

        @Override
        protected void convert(BaseViewHolder helper, GoOutList.ObjectBean item) {

            TextView tvTime = helper.getView(R.id.tv_time);
            String startTime = item.getStartTime();
            String endTime = item.getEndTime();
            String start = subStartTime(startTime);
            String end = subEndTime(endTime);
            // Start appears as MM-dd HH:mm and end as HH:mm, cut by the helpers below.
            tvTime.setText("时段：" + start + "-" + end);
            TextView tvArrow = helper.getView(R.id.tv_arrow);

            TextView tvClock = helper.getView(R.id.tv_clock);
            // Blue while the current time is inside the window, gray otherwise; the colour is
            // recomputed only when the row is bound again.
            BackgroundUtil.setViewBackground(tvClock, judgeTime(startTime, endTime) ? R.drawable.bg_rec_solid_blue_radius_dp25 : R.drawable.bg_rec_solid_gray_radius_dp25);

            boolean isSelected = item.isSelected();
            tvArrow.setSelected(isSelected);

            LinearLayout llClockIn = helper.getView(R.id.ll_clock_in);
            // A selected row hides its clock-in history, so rows start with it shown.
            llClockIn.setVisibility(isSelected ? View.GONE : View.VISIBLE);

            List<GoOutList.ObjectBean.KqOutClockinListBean> kqOutClockinList = item.getKqOutClockinList();
            LinearLayout llClockInContainer = helper.getView(R.id.ll_clock_in_container);
            if(CollectionUtil.notEmpty(kqOutClockinList)){
                llClockInContainer.setVisibility(View.VISIBLE);
                // Rows are recycled, so children from an earlier binding are cleared before this
                // record's entries are added.
                llClockIn.removeAllViews();
                for (int i = 0; i < kqOutClockinList.size(); i++) {
                    GoOutList.ObjectBean.KqOutClockinListBean kqOutClockinListBean = kqOutClockinList.get(i);
                    if(kqOutClockinListBean != null){
                        View clockInView = LayoutInflater.from(mContext).inflate(R.layout.item_go_out_clock_in, null);
                        TextView tvClockInTime = clockInView.findViewById(R.id.tv_clock_in_time);
                        // Ordinals come from the list index plus one; null entries are skipped but
                        // still use an index, so a number can be missing.
                        String clockText = "第" + arabicNumToChineseNum(i + 1) + "次打卡" + kqOutClockinListBean.getCreateTime();
                        tvClockInTime.setText(clockText);

                        ImageView ivPic = clockInView.findViewById(R.id.iv_pic);
                        ivPic.setOnClickListener(v->onAttachmentClick(kqOutClockinListBean,v));
                        llClockIn.addView(clockInView);
                    }
                }
            }else{
                llClockInContainer.setVisibility(View.GONE);
            }


            // These registrations let taps on the button and on the row reach the item-child
            // listener set in onGetPublicOfficialGoOutSuccess.
            helper.addOnClickListener(R.id.tv_clock);
            helper.addOnClickListener(R.id.ll_container);
        }

        /**
         * Keeps characters 5 to 15, dropping the year and anything after the minutes; empty
         * strings or strings shorter than 16 are returned unchanged.
         */
        private String subStartTime(String startTime) {
            String s = startTime;
            if(!TextUtils.isEmpty(startTime)){
                int length = startTime.length();
                if(length >= 16){
                    s = startTime.substring(5, 16);
                }
            }
            return s;
        }

        /**
         * Keeps characters 11 to 15, the HH:mm part; empty strings or strings shorter than 16 are
         * returned unchanged.
         */
        private String subEndTime(String endTime) {
            String s = endTime;
            if(!TextUtils.isEmpty(endTime)){
                int length = endTime.length();
                if(length >= 16){
                    s = endTime.substring(11, 16);
                }
            }
            return s;
        }

        private void onAttachmentClick(GoOutList.ObjectBean.KqOutClockinListBean kqOutClockinListBean, View view) {
            String attr = kqOutClockinListBean.getAttr();
            // Records without an attachment ignore the tap; otherwise the gallery opens at the
            // first image.
            if (!TextUtils.isEmpty(attr)) {
                ArrayList<UrlBean> list = getUrlBean(attr);
                GalleryActivity.start(mContext, list, 0);
            }
        }

        /**
         * The whole attachment string becomes a single gallery entry; it is not split into
         * several.
         */
        private ArrayList<UrlBean> getUrlBean(String urls) {
            ArrayList<UrlBean> list = new ArrayList<>();
            UrlBean urlBean;
            urlBean = new UrlBean(1, urls, "");
            list.add(urlBean);
            return list;
        }

    }


    @Override
    protected void onDestroy() {
        // Balances the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PublicOfficialGoOutActivity.class);
        context.startActivity(intent);
    }
}
