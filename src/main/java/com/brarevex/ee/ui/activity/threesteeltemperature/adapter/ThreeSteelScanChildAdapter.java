/*
 * Builds one grid row per child item, made of a 1-based row number and getCols() numeric input
 * cells. In mode 2 the cells are read-only and filled from the "monitor_record" preference; in
 * other modes they are editable and prefilled from the "djc-new"+id preference. Until any cell is
 * edited, each bind also registers every cell's value in
 * ThreeSteelExceptionDetailActivity.sumbitDatas, keeping one entry per row, column, item and
 * sub-item, and saves that list under "djc-"+id. After an edit, each change posts the cell's
 * record object through EventBus instead. The isLister flag is shared by all rows of one adapter,
 * so one edit ends the registering for every later bind.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataDetailRecord;
import com.brarevex.ee.modle.bean.ThreeSteelDataSubmitRecord;
import com.brarevex.ee.modle.bean.ThreeSteelMonitorDataRecord;
import com.brarevex.ee.ui.activity.threesteeltemperature.ThreeSteelExceptionDetailActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ThreeSteelScanChildAdapter extends RecyclerView.Adapter {

    private List<AnyItem> list = new ArrayList<>();
    private Activity activity;
    private int total = 0;
    private int id,type = 0,itemId;
    private String cmonth,times;
    /**
     * Recomputed on every bind by getScreenInfo, then split evenly among a row's cells.
     */
    private int mItemWidth;
    List<ThreeSteelMonitorDataRecord.ObjectBean.DjcDataListBean> netDatas;
    List<ThreeSteelDataSubmitRecord.DjcDataList> localDatas;

    public ThreeSteelScanChildAdapter(Activity act, List<AnyItem> list,int id,String cmonth,String times,int itemId,int type) {
        this.activity = act;
        this.list = list;
        this.id=id;
        this.cmonth=cmonth;
        this.times=times;
        this.itemId=itemId;
        this.type=type;

        // Both lists are parsed once per adapter, and the outer adapter builds a new one per bind,
        // so the preferences are re-read each time. A null result is covered by the null checks in
        // onBindViewHolder.
        netDatas = GsonUtil.getGson().fromJson(SPUtil.getString("monitor_record"),
                new TypeToken<List<ThreeSteelMonitorDataRecord.ObjectBean.DjcDataListBean>>(){}.getType());
        localDatas = GsonUtil.getGson().fromJson(SPUtil.getString("djc-new"+id),
                new TypeToken<List<ThreeSteelDataSubmitRecord.DjcDataList>>() {}.getType());
    }

    /**
     * root_ll must have MarginLayoutParams or the cast throws. Width is screen minus 10dp on each
     * side, times five sixths, in integer steps: 1080px at density 3 gives (1080-60)/6*5 = 850.
     */
    private void getScreenInfo(View root_ll ){
        ViewGroup.MarginLayoutParams mlp= (ViewGroup.MarginLayoutParams)root_ll.getLayoutParams();
        int left = mlp.leftMargin;
        int selfleft= root_ll.getPaddingLeft();
        mItemWidth = (getScreenWidth()-dip2px(activity,10)*2)/6*5;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
     * (int)(27.5+0.5) = 28.
     */
    public int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    @Override
    public int getItemCount() {
        return (list != null ? list.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With the position as the view type, a holder is only ever rebound at its own position.
        return position;
    }

    /**
     * Display width in pixels, used by getScreenInfo.
     */
    public int getScreenWidth() {
        return activity.getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * Set by the first text change in any cell; afterwards binds skip the sumbitDatas
     * registration.
     */
    private boolean isLister = false;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AnyItem item = this.list.get(position);
        VH1 vh = (VH1) holder;
        ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean object = (ThreeSteelDataDetailRecord.ObjectBean.DjcChkItemListBeanX.DjcChkItemListBean) item.object;


        if(this.list.size()>0){
            // Row numbers are 1-based, so position 0 shows "1".
            vh.num_tv.setText(position+1+"");
        }

        getScreenInfo( vh.root_ll );

        // Drop input fields left from an earlier bind of this holder.
        for (int c = vh.root_ll.getChildCount() - 1; c >= 0; c--) {
            if (vh.root_ll.getChildAt(c) instanceof EditText) {
                vh.root_ll.removeViewAt(c);
            }
        }

        // getCols() must be positive, or this integer division throws. With 850px and 4 columns
        // each cell is 212px wide, and all cells in a row share this params object.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mItemWidth/object.getCols(),LinearLayout.LayoutParams.WRAP_CONTENT);
        for(int i=0;i<object.getCols();i++){
            EditText tempEdt = new EditText(activity.getBaseContext());
            tempEdt.setTextSize(14);
            tempEdt.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
            tempEdt.setBackground(null);
            tempEdt.setImeOptions(EditorInfo.IME_ACTION_NEXT);
            tempEdt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL );
            tempEdt.setSingleLine(false);//设置多行
            tempEdt.setPadding(50,0,50,0);
            tempEdt.setHorizontallyScrolling(false);
            tempEdt.setLayoutParams(params);
            vh.root_ll.addView(tempEdt);
            // Final copy of the column index for the text listener.
            final int col = i;

            // Mode 2 shows stored values read-only in gray.
            if (type==2){//查看详情
                tempEdt.setEnabled(false);
                tempEdt.setTextColor(activity.getResources().getColor(R.color.common_main_gray1));
                if (this.netDatas!=null&&this.netDatas.size()>0){
                    for (int k = 0; k< this.netDatas.size(); k++){
                        ThreeSteelMonitorDataRecord.ObjectBean.DjcDataListBean record=netDatas.get(k);
                        // Matches on 1-based row and column plus item and sub-item ids, so
                        // position 0 and col 2 match row 1, column 3. If several records match,
                        // the last one wins.
                        if (record.getRows()==(position+1)&&record.getCols()==(col+1)&&record.getItemId()==itemId&&record.getSubItemId()==object.getId()){
                            tempEdt.setText(""+record.getV());
                        }
                    }
                }
            }else{//新增
                // Other modes prefill from local drafts, leaving the hint on cells without a
                // draft.
                tempEdt.setHint("请输入");
                if (localDatas != null && localDatas.size() > 0) {//若有本地数据
                    for (int j = 0; j < localDatas.size(); j++) {//循环判断哪个格子需要赋值
                        ThreeSteelDataSubmitRecord.DjcDataList record = localDatas.get(j);
                        if (record.getRows() == (position + 1) && record.getCols() == (col + 1) && record.getItemId() == itemId && record.getSubItemId() == object.getId()) {
                           tempEdt.setText(""+record.getV());
                        }
                    }
                }
            }


            // One record per cell per bind; the listener below mutates this same object.
            ThreeSteelDataSubmitRecord.DjcDataList djcDataList = new ThreeSteelDataSubmitRecord.DjcDataList();
            if(!isLister){
                djcDataList.setCols(col+1);
                djcDataList.setEnterId(LoginUtil.getUserInfo().enterpriseId);
                djcDataList.setItemId(itemId);
                djcDataList.setRows(position+1);
                djcDataList.setSubItemId(object.getId());//将子项ID赋值
                djcDataList.setTaskId(id);
                djcDataList.setV(tempEdt.getText().toString());
                // The loop walks backwards so that removing by index skips no entries, and it
                // drops every earlier entry for this cell before the add.
                for (int k = ThreeSteelExceptionDetailActivity.sumbitDatas.size() - 1; k >= 0; k--) {
                    ThreeSteelDataSubmitRecord.DjcDataList old = (ThreeSteelDataSubmitRecord.DjcDataList) ThreeSteelExceptionDetailActivity.sumbitDatas.get(k);
                    if (old.getRows() == (position + 1) && old.getCols() == (col + 1) && old.getItemId() == itemId && old.getSubItemId() == object.getId()) {
                        ThreeSteelExceptionDetailActivity.sumbitDatas.remove(k);
                    }
                }
                ThreeSteelExceptionDetailActivity.sumbitDatas.add(djcDataList);
                // The whole list is written under "djc-"+id, a key distinct from the "djc-new"+id
                // key read in the constructor.
                SPUtil.put("djc-"+id,new Gson().toJson( ThreeSteelExceptionDetailActivity.sumbitDatas));
                Log.e("第二个adapter sumbitDatas",""+ ThreeSteelExceptionDetailActivity.sumbitDatas.size());
            }

            // The listener is attached after the prefill, so filling the cell does not fire it.
            // Since cells are recreated on each bind, listeners do not pile up on one view.
            tempEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable s) {
                    // Flips the adapter-wide flag, ending the registration in sumbitDatas for all
                    // rows.
                    isLister = true;
                    djcDataList.setCols(col+1);
                    djcDataList.setEnterId(LoginUtil.getUserInfo().enterpriseId);
                    djcDataList.setItemId(itemId);
                    djcDataList.setRows(position+1);
                    djcDataList.setSubItemId(object.getId());//将子项ID赋值
                    djcDataList.setTaskId(id);
                    // The same object is refilled and posted on the default EventBus; it is not
                    // added to sumbitDatas here.
                    djcDataList.setV(tempEdt.getText().toString());

                    EventBus.getDefault().post(djcDataList);
                }
            });


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflating with the parent and attachToRoot false keeps the XML layout params.
        View v = LayoutInflater.from(activity).inflate(R.layout.three_steel_scan_child_item, parent, false);
        holder = new VH1(v);
        return holder;
    }

    /**
     * root_ll holds the row number and the input cells appended by each bind.
     */
    class VH1 extends RecyclerView.ViewHolder {
        @ViewInject(id = R.id.ll_root)
        LinearLayout ll_root;
        TextView num_tv;
        LinearLayout root_ll,bodyLayout;

        public VH1(View v) {
            super(v);
            root_ll = (LinearLayout) itemView.findViewById( R.id.root_ll );
            num_tv = (TextView)itemView.findViewById( R.id.num_tv );
        }
    }

    /**
     * Shows replacer when value is null or empty, otherwise the value itself.
     */
    protected void setText(TextView textView, String value, String replacer) {
        if (TextUtils.isEmpty(value)) {
            textView.setText(replacer);
        } else {
            textView.setText(value);
        }
    }
}
