/*
 * Confirms an emergency alarm level and reports the chosen level to the listener. The constructor
 * stores the starting level, binds the annotated views, and fills both the level label and the
 * two-entry choice list. Tapping the label opens a WheelViewBottomDialog whose pick rewrites the
 * stored level and the label; OK hands the current level to the listener. Touching outside does
 * not close it.
 */
package com.brarevex.ee.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.utils.LevelChangeUtils;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class EmergencyUpgradeDialog extends Dialog implements View.OnClickListener {

    private OnOKCancelListener mListener;

    @ViewInject(id = R.id.tv_title)
    TextView tv_title;

    @ViewInject(id = R.id.tv_level, needClick = true)
    TextView tv_level;

    @ViewInject(id = R.id.tv_ok, needClick = true)
    TextView tv_ok;

    @ViewInject(id = R.id.tv_cancel, needClick = true)
    TextView tv_cancel;

    private Context mContext;

    /**
     * Level is 1-based. It starts as the constructor value and becomes list position + 1 after a
     * wheel pick.
     */
    private int level;

    private List<String> list;

    public EmergencyUpgradeDialog(@NonNull Context context, int level, OnOKCancelListener listener) {
        super(context, R.style.dialog);
        this.mListener = listener;
        this.mContext = context;
        this.level = level;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_emergency_upgrade, null);
        setContentView(view);
        init(view);
        initView();
    }

    /**
     * Position is 0-based, so picking the second entry (position 1) stores level 2 and shows that
     * entry's text.
     */
    private void onLevelSelected(int position, String item) {
        level = position + 1;
        tv_level.setText(item);
    }

    private void init(View view) {
        ViewInjectUtil.initNotInActivity(this,view);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        list = new ArrayList<>();
        list.add("一级报警");
        list.add("二级报警");
        // The first label is LevelChangeUtils.LevelSting of the passed level plus a fixed suffix,
        // while later picks show the list text directly.
        tv_level.setText(LevelChangeUtils.LevelSting(level)+"报警");
    }

    public interface OnOKCancelListener{
        void ok(int level);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Cancel closes without calling the listener, so any level picked on the wheel is
            // dropped.
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_ok:
                dismiss();
                if(mListener != null){
                    mListener.ok(level);
                }
                break;
            case R.id.tv_level:
                if(list != null && list.size()>0){
                    // The wheel always opens at index 0, whatever level is currently stored.
                    new WheelViewBottomDialog(mContext, list, 0,
                            (position, item) -> {
                                onLevelSelected(position, item);
                            }).show();
                }else {
                    DebugUtil.toast("暂无数据");
                }
                break;
        }
    }
}
