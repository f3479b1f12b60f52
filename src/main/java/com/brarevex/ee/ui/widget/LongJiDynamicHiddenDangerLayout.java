/*
 * A form view for one hidden-danger entry with six fields: inspection type, subclass, repeat,
 * opinion, hidden-danger type and duty area. Four of the fields open a bottom wheel dialog over a
 * list from Config, and the chosen text is written straight back into the matching view. The views
 * hold the real values. The public string fields only hold a copy taken by getData, so callers
 * must call getData before reading them. setData fills all six views from outside, for example to
 * show an entry that was saved earlier.
 */
package com.brarevex.ee.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;

public class LongJiDynamicHiddenDangerLayout extends FrameLayout implements View.OnClickListener{

    private EditText et_inspect_type;
    private ImageView iv_inspect_type;
    private TextView tv_subclass;
    private TextView tv_repeat;
    private EditText et_opinion;
    private EditText et_duty_area;
    private TextView tv_hidden_danger_type;

    /**
     * Copies of the six views' text, null until the first getData call and not updated by later
     * edits or by setData.
     */
    public String inspectType;
    public String subclass;
    public String repeat;
    public String opinion;
    public String hiddenDangerType;
    public String dutyArea;

    private Context mContext;

    public LongJiDynamicHiddenDangerLayout(Context context) {
        this(context, null);
    }

    public LongJiDynamicHiddenDangerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongJiDynamicHiddenDangerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Passing this as root attaches the inflated views as children, which initView needs
        // before it can look them up by id.
        LayoutInflater.from(context).inflate(R.layout.long_ji_dynamic_state_risk_entry, this);
        initView();
    }

    /**
     * Returns nothing: it copies each view's current text into the public fields, so it must run
     * after the user has finished editing.
     */
    public void getData() {
        inspectType = et_inspect_type.getText().toString();
        subclass = tv_subclass.getText().toString();
        repeat = tv_repeat.getText().toString();
        opinion = et_opinion.getText().toString();
        hiddenDangerType = tv_hidden_danger_type.getText().toString();
        dutyArea = et_duty_area.getText().toString();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The inspection type is an editable field; only the image next to it opens the
            // picker, and a pick overwrites whatever was typed.
            case R.id.iv_inspect_type:
                // The callback's position is ignored; only the picked text reaches the setter.
                WheelViewBottomDialog inspectTypeDialog = new WheelViewBottomDialog(mContext, Config.INSPECT_TYPE, 0, (position, type) -> setInspectType(position, type));
                inspectTypeDialog.show();
                break;
            case R.id.tv_hidden_danger_type:
                WheelViewBottomDialog dangerTypeDialog = new WheelViewBottomDialog(mContext, Config.DANGERTYPE, 0, (position, type) -> setHiddenDangerType(position, type));
                dangerTypeDialog.show();
                break;
            case R.id.tv_repeat:
                WheelViewBottomDialog repeatDialog = new WheelViewBottomDialog(mContext, Config.REPEAT, 0, (position, type) -> setRepeat(position, type));
                repeatDialog.show();
                break;
            case R.id.tv_subclass:
                WheelViewBottomDialog subclassDialog = new WheelViewBottomDialog(mContext, Config.SUBCLASS, 0, (position, type) -> setSubclass(position, type));
                subclassDialog.show();
                break;
        }
    }

    private void initView() {
        et_inspect_type = (EditText) findViewById(R.id.et_inspect_type);
        iv_inspect_type = (ImageView) findViewById(R.id.iv_inspect_type);
        tv_subclass = (TextView) findViewById(R.id.tv_subclass);
        tv_repeat = (TextView) findViewById(R.id.tv_repeat);
        et_opinion = (EditText) findViewById(R.id.et_opinion);
        tv_hidden_danger_type = (TextView) findViewById(R.id.tv_hidden_danger_type);
        et_duty_area = (EditText) findViewById(R.id.et_duty_area);
        // Defaults come from fixed positions in the Config lists, so INSPECT_TYPE, REPEAT and
        // DANGERTYPE need an entry at index 0 and SUBCLASS one at index 4.
        et_inspect_type.setText(Config.INSPECT_TYPE.get(0));
        // Puts the cursor after the default text so typing appends to it.
        et_inspect_type.setSelection(et_inspect_type.getText().length());
        tv_subclass.setText(Config.SUBCLASS.get(4));
        tv_repeat.setText(Config.REPEAT.get(0));
        tv_hidden_danger_type.setText(Config.DANGERTYPE.get(0));
        iv_inspect_type.setOnClickListener(this);
        tv_subclass.setOnClickListener(this);
        tv_repeat.setOnClickListener(this);
        tv_hidden_danger_type.setOnClickListener(this);
    }

    /**
     * The picked text must not be null, because its length is read to move the cursor to the end.
     */
    private void setInspectType(int position, String type) {
        et_inspect_type.setText(type);
        et_inspect_type.setSelection(type.length());
    }

    private void setSubclass(int position, String type) {
        tv_subclass.setText(type);
    }

    private void setRepeat(int position, String type) {
        tv_repeat.setText(type);
    }

    private void setHiddenDangerType(int position, String type) {
        tv_hidden_danger_type.setText(type);
    }

    /**
     * Writes only the views; the public fields change on the next getData. Unlike setInspectType,
     * this does not move the cursor to the end of the inspection type.
     */
    public void setData(String inspectType, String subclass, String repeat, String opinion, String hiddenDangerType, String dutyArea) {
        et_inspect_type.setText(inspectType);
        tv_subclass.setText(subclass);
        tv_repeat.setText(repeat);
        et_opinion.setText(opinion);
        tv_hidden_danger_type.setText(hiddenDangerType);
        et_duty_area.setText(dutyArea);
    }

}
