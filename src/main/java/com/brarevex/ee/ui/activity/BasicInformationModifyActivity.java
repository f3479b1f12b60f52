/*
 * Edits an enterprise record passed in through the intent extra "bean". showView copies the
 * record's fields into the form, the user edits text and picks values from wheel dialogs, and
 * submit writes everything back into the same object and hands it to the presenter. Region pickers
 * and second-level industry pickers work in two steps: a click records which field is being chosen
 * in area_type or subIndustry_Type and asks the presenter for a list, then the matching success
 * callback opens a dialog whose result setter is picked from that recorded value. The three
 * first-level industry pickers share list_industry, which is filled by the request made in
 * initData. Changing a higher level clears the levels below it, so a child value is never paired
 * with a different parent.
 */
package com.brarevex.ee.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.config.Config;
import com.brarevex.ee.iview.EnterpriseInformationModifyView;
import com.brarevex.ee.modle.EnterpriseInfoBean;
import com.brarevex.ee.modle.IndustryTypeListBean;
import com.brarevex.ee.modle.bean.AreaListBean;
import com.brarevex.ee.presenter.EnterpriseInformationModifyPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomAreaDialog;
import com.brarevex.ee.ui.dialog.WheelViewBottomDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TimePickerSelectUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view: each presenter result comes back through one of the on*Success or
 * on*Error callbacks below. Clicks on the picker labels, section headers and the modify button are
 * all dispatched through onClick by view id.
 */
public class BasicInformationModifyActivity extends BaseActivity implements View.OnClickListener,EnterpriseInformationModifyView{

    @ViewInject(id = R.id.et_enterprise_name)
    EditText et_enterprise_name;
    @ViewInject(id = R.id.et_code)
    EditText et_code;
    @ViewInject(id = R.id.et_legal_person)
    EditText et_legal_person;
    @ViewInject(id = R.id.et_enterprise_phone)
    EditText et_enterprise_phone;
    @ViewInject(id = R.id.et_business_scope)
    EditText et_business_scope;
    @ViewInject(id = R.id.et_address)
    EditText et_address;
    @ViewInject(id = R.id.et_people_number)
    EditText et_people_number;
    @ViewInject(id = R.id.et_income)
    EditText et_income;
    @ViewInject(id = R.id.et_person_in_charge)
    EditText et_person_in_charge;
    @ViewInject(id = R.id.et_person_in_charge_phone)
    EditText et_person_in_charge_phone;
    @ViewInject(id = R.id.et_safety_director)
    EditText et_safety_director;
    @ViewInject(id = R.id.et_safety_director_phone)
    EditText et_safety_director_phone;
    @ViewInject(id = R.id.tv_enterprise_scale,needClick = true)
    TextView tv_enterprise_scale;
    @ViewInject(id = R.id.tv_business_status,needClick = true)
    TextView tv_business_status;
    @ViewInject(id = R.id.tv_enterprise_time,needClick = true)
    TextView tv_enterprise_time;
    @ViewInject(id = R.id.tv_province,needClick = true)
    TextView tv_province;
    @ViewInject(id = R.id.tv_city,needClick = true)
    TextView tv_city;
    @ViewInject(id = R.id.tv_area,needClick = true)
    TextView tv_area;
    @ViewInject(id = R.id.tv_level,needClick = true)
    TextView tv_level;
    @ViewInject(id = R.id.tv_economy_type1,needClick = true)
    TextView tv_economy_type1;
    @ViewInject(id = R.id.tv_economy_type2,needClick = true)
    TextView tv_economy_type2;
    @ViewInject(id = R.id.tv_industry_type1,needClick = true)
    TextView tv_industry_type1;
    @ViewInject(id = R.id.tv_industry_type2,needClick = true)
    TextView tv_industry_type2;
    @ViewInject(id = R.id.tv_jghylx1,needClick = true)
    TextView tv_jghylx1;
    @ViewInject(id = R.id.tv_jghylx2,needClick = true)
    TextView tv_jghylx2;
    @ViewInject(id = R.id.tv_jgfhylx1,needClick = true)
    TextView tv_jgfhylx1;
    @ViewInject(id = R.id.tv_jgfhylx2,needClick = true)
    TextView tv_jgfhylx2;
    @ViewInject(id = R.id.rg_yxkj,needClick = true)
    RadioGroup rg_yxkj;
    @ViewInject(id = R.id.rb_yxkj1)
    RadioButton rb_yxkj1;
    @ViewInject(id = R.id.rb_yxkj2)
    RadioButton rb_yxkj2;
    @ViewInject(id = R.id.rg_fcfb,needClick = true)
    RadioGroup rg_fcfb;
    @ViewInject(id = R.id.rb_fcfb1)
    RadioButton rb_fcfb1;
    @ViewInject(id = R.id.rb_fcfb2)
    RadioButton rb_fcfb2;
    @ViewInject(id = R.id.rg_sazl,needClick = true)
    RadioGroup rg_sazl;
    @ViewInject(id = R.id.rb_sazl1)
    RadioButton rb_sazl1;
    @ViewInject(id = R.id.rb_sazl2)
    RadioButton rb_sazl2;
    @ViewInject(id = R.id.tv_basic_information, needClick = true)
    TextView tv_basic_information;
    @ViewInject(id = R.id.ll_basic_information)
    LinearLayout ll_basic_information;
    @ViewInject(id = R.id.tv_enterprise_type, needClick = true)
    TextView tv_enterprise_type;
    @ViewInject(id = R.id.ll_enterprise_type)
    LinearLayout ll_enterprise_type;
    /**
     * Both sections start expanded. Each header click picks the new visibility from the old flag
     * value and only then flips the flag.
     */
    private boolean mBaseIsOpen = true;
    private boolean mTypeIsOpen = true;
    @ViewInject(id = R.id.tv_modify,needClick = true)
    TextView tv_modify;

    /**
     * The record being edited. showView reads it, and submit changes this same instance before
     * sending it, so any field the form does not touch keeps its incoming value.
     */
    private EnterpriseInfoBean bean;
    /**
     * Region fields hold codes, not names. The visible names live only in tv_province, tv_city and
     * tv_area, and submit writes them back as the *Str fields.
     */
    private String regProvince;
    private String regCity;
    private String regArea;
    private List<String> list_subIndustry;
    /**
     * Radio answers are kept as the literal strings 是 or 否 (yes or no), the same form the bean
     * carries.
     */
    private String isLimitSpace;
    private String isDustEx;
    private String isAmmoniaRefrigeration;
    /**
     * Each Max/Min pair is a two-level choice. A Min value only makes sense under its Max value,
     * so it is cleared whenever Max changes.
     */
    private String economicTypeMax;
    private String economicTypeMin;
    private String industryMax;
    private String industryMin;
    private String mainIndustriesMax;
    private String mainIndustriesMin;
    private String viceIndustryMax;
    private String viceIndustryMin;

    /**
     * Tells which region level the next area list is for: 0 province, 1 city, 2 area. onClick sets
     * it before the request so that showAreaListDialog, which runs later from the callback, knows
     * which setter to bind.
     */
    private int area_type = 0;
    /**
     * Same role for second-level industry lists: 0 industry, 1 main supervised industry, 2 vice
     * supervised industry.
     */
    private int subIndustry_Type;
    private LoadingDialog loadingDialog;
    /**
     * Top-level industry names shared by all three first-level pickers. Until
     * onGetIndustryListSuccess adds names, those pickers only show a no-data toast.
     */
    private List<String> list_industry = new ArrayList<>();

    private EnterpriseInformationModifyPresenter modifyPresenter;

    @Override
    protected void bindMvp() {
        modifyPresenter = new EnterpriseInformationModifyPresenter(this);
    }

    @Override
    public void init() {
        setTitleStr("单位基本信息");
        loadingDialog = new LoadingDialog(this, -1,null);
        // Read before showView, which calls methods on it for every field. The screen that opens
        // this one must supply this extra.
        bean = getIntent().getParcelableExtra("bean");
        tv_province.setSelected(true);
        tv_city.setSelected(true);
        tv_area.setSelected(true);

        // Fills the form and sets the region, type and radio fields before the radio listeners
        // below are attached. Because of this order, the setChecked calls made in showView do not
        // pass through those listeners. Each radio field keeps the value showView read until the
        // user changes the choice.
        showView();

        // Keeps isLimitSpace in step with the buttons. An id other than the two known buttons
        // leaves the field unchanged.
        rg_yxkj.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_yxkj1==checkedId)
                {
                    isLimitSpace = "是";
                }
                else if(R.id.rb_yxkj2==checkedId)
                {
                    isLimitSpace = "否";
                }
            }
        });

        rg_fcfb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_fcfb1==checkedId)
                {
                    isDustEx = "是";
                }
                else if(R.id.rb_fcfb2==checkedId)
                {
                    isDustEx = "否";
                }
            }
        });

        rg_sazl.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if(R.id.rb_sazl1==checkedId)
                {
                    isAmmoniaRefrigeration = "是";
                }
                else if(R.id.rb_sazl2==checkedId)
                {
                    isAmmoniaRefrigeration = "否";
                }
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Fetches the first-level industry names. The results arrive in onGetIndustryListSuccess.
        modifyPresenter.getIndustryList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_enterprise_scale:
                // These simple pickers only write the label text. submit later reads the value
                // back from the label, so no separate field is kept for it.
                new WheelViewBottomDialog(this, Config.SCALE, 0,
                        (index, item) -> setEnterpriseScale(index,item)).show();
                break;
            case R.id.tv_business_status:
                new WheelViewBottomDialog(this, Config.BUSINESS_STATUE, 0,
                        (index, item) -> setBusinessStatus(index,item)).show();
                break;
            case R.id.tv_enterprise_time:
                // The chosen time string goes straight into the label, and submit sends it from
                // there.
                new TimePickerSelectUtil(this, 3, new TimePickerSelectUtil.TimePickClick() {
                    @Override
                    public void timeClick(String time) {
                        tv_enterprise_time.setText(time);
                    }
                });
                break;
            case R.id.tv_province:
                // Province lists are requested with the fixed argument "0". Lower levels pass the
                // code chosen one level up.
                area_type = 0;
                modifyPresenter.getAreaList("0");
                break;
            case R.id.tv_city:
                // A city list needs a province code. regProvince is empty when the bean had no
                // province or after a reset, so the request is refused with a prompt to choose the
                // province first.
                if(TextUtils.isEmpty(regProvince))
                {
                    DebugUtil.toast("请先选择省");
                    return;
                }
                area_type = 1;
                modifyPresenter.getAreaList(regProvince);
                break;
            case R.id.tv_area:
                if(TextUtils.isEmpty(regCity))
                {
                    DebugUtil.toast("请先选择市");
                    return;
                }
                area_type = 2;
                modifyPresenter.getAreaList(regCity);
                break;
            case R.id.tv_level:
                new WheelViewBottomDialog(this, Config.PRODUCE_LEVEL, 0,
                        (index, item) -> setSafetyGrade(index,item)).show();
                break;
            case R.id.tv_economy_type1:
                new WheelViewBottomDialog(this, Config.ECONOMY_TYPE_ONE, 0,
                        (index, item) -> setEconomicTypeMax(index,item)).show();
                break;
            case R.id.tv_economy_type2:
                new WheelViewBottomDialog(this, Config.ECONOMY_TYPE_TWO, 0,
                        (index, item) -> setEconomicTypeMin(index,item)).show();
                break;
            case R.id.tv_industry_type1:
                selectIndustry();
                break;
            case R.id.tv_industry_type2:
                // The second level is keyed by the first-level name that was chosen. For example,
                // after choosing industry X, X is sent to getSubIndustryType, and the reply goes
                // to setIndustryMin because subIndustry_Type is 0.
                if(TextUtils.isEmpty(industryMax))
                {
                    DebugUtil.toast("请先选择上一级");
                    return;
                }
                subIndustry_Type = 0;
                modifyPresenter.getSubIndustryType(industryMax);
                break;
            case R.id.tv_jghylx1:
                selectJghylx();
                break;
            case R.id.tv_jghylx2:
                if(TextUtils.isEmpty(mainIndustriesMax))
                {
                    DebugUtil.toast("请先选择上一级");
                    return;
                }
                subIndustry_Type = 1;
                modifyPresenter.getSubIndustryType(mainIndustriesMax);
                break;
            case R.id.tv_jgfhylx1:
                selectJgfhylx();
                break;
            case R.id.tv_jgfhylx2:
                if(TextUtils.isEmpty(viceIndustryMax))
                {
                    DebugUtil.toast("请先选择上一级");
                    return;
                }
                subIndustry_Type = 2;
                modifyPresenter.getSubIndustryType(viceIndustryMax);
                break;
            case R.id.tv_basic_information:
                // Uses the flag before flipping it. When the section is open (true), the body is
                // hidden and the header is marked selected; the next click reverses both.
                ll_basic_information.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_basic_information.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_enterprise_type:
                ll_enterprise_type.setVisibility(mTypeIsOpen ? View.GONE : View.VISIBLE);
                tv_enterprise_type.setSelected(mTypeIsOpen);
                mTypeIsOpen = !mTypeIsOpen;
                break;
            case R.id.tv_modify:
                submit();
                break;
        }
    }

    private void setEnterpriseScale(int index,String item){
        tv_enterprise_scale.setText(item);
    }

    private void setBusinessStatus(int index,String item){
        tv_business_status.setText(item);
    }

    private void setSafetyGrade(int index,String item){
        tv_level.setText(item);
    }

    private void setEconomicTypeMax(int index,String item){
        economicTypeMax = item;
        tv_economy_type1.setText(item);
    }

    private void setEconomicTypeMin(int index,String item){
        economicTypeMin = item;
        tv_economy_type2.setText(item);
    }

    private void setIndustryMax(int index,String item){
        // Only a different choice resets the second level, so picking the same first-level item
        // again keeps the existing industryMin. TextUtils.equals accepts a null industryMax, which
        // stays null when the bean had no comma-separated value.
        if(!TextUtils.equals(industryMax, item)){
            industryMax = item;
            tv_industry_type1.setText(item);
            industryMin = "";
            tv_industry_type2.setText("");
        }
    }

    private void setIndustryMin(int index,String item){
        industryMin = item;
        tv_industry_type2.setText(item);
    }

    private void setMainIndustriesMax(int index,String item){
        // Calls equals on the field itself, so it depends on showView having assigned
        // mainIndustriesMax from StringUtil.empty before any dialog can call this method.
        if(!mainIndustriesMax.equals(item)){
            mainIndustriesMax = item;
            tv_jghylx1.setText(item);
            mainIndustriesMin = "";
            tv_jghylx2.setText("");
        }
    }


    private void setMainIndustriesMin(int index,String item){
        mainIndustriesMin = item;
        tv_jghylx2.setText(item);
    }


    private void setViceIndustryMax(int index,String item){
        // Same reset rule as the main supervised industry: a new first-level value blanks
        // viceIndustryMin and its label.
        if(!viceIndustryMax.equals(item)){
            viceIndustryMax = item;
            tv_jgfhylx1.setText(item);
            viceIndustryMin = "";
            tv_jgfhylx2.setText("");
        }
    }

    private void setViceIndustryMin(int index,String item){
        viceIndustryMin = item;
        tv_jgfhylx2.setText(item);
    }


    private void setRegProvince(int index,String name,String code){
        // Compares codes, not names. For example, if the province code changes from A to B, the
        // city and area codes and labels are blanked and the user must pick them again. Choosing A
        // again leaves everything as it was.
        if(!regProvince.equals(code)){
            regProvince = code;
            tv_province.setText(name);
            regCity = "";
            tv_city.setText("");
            regArea = "";
            tv_area.setText("");
        }
    }

    private void setRegCity(int index,String name,String code){
        // A new city code invalidates only the area below it. The province stays as it is.
        if(!regCity.equals(code)){
            regCity = code;
            tv_city.setText(name);
            regArea = "";
            tv_area.setText("");
        }
    }

    private void setRegArea(int index,String name,String code){
        // This is the lowest level, so there is nothing below it to clear.
        if(!regArea.equals(code)){
            regArea = code;
            tv_area.setText(name);
        }
    }

    private void selectIndustry() {
        // Stops here when the industry list has not arrived yet or came back empty.
        if (CollectionUtil.isEmpty(list_industry)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        new WheelViewBottomDialog(this, list_industry, 0, (index, item) -> setIndustryMax(index,item)).show();
    }

    private void selectJghylx() {
        if (CollectionUtil.isEmpty(list_industry)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        new WheelViewBottomDialog(this, list_industry, 0, (index, item) -> setMainIndustriesMax(index,item)).show();
    }

    private void selectJgfhylx() {
        if (CollectionUtil.isEmpty(list_industry)) {
            DebugUtil.toast("暂无数据");
            return;
        }
        new WheelViewBottomDialog(this, list_industry, 0, (index, item) -> setViceIndustryMax(index,item)).show();
    }

    /**
     * Called from onGetAreaListSuccess, where area_type decides which setter receives the dialog
     * result. An empty list shows a no-data toast instead of a dialog.
     */
    private void showAreaListDialog(List<AreaListBean.ObjectBean> list){
        if(CollectionUtil.notEmpty(list)){
            if(area_type==0){
                new WheelViewBottomAreaDialog(this, list, 0, (index, name, code) -> setRegProvince(index,name,code)).show();
            }else if(area_type==1){
                new WheelViewBottomAreaDialog(this, list, 0, (index, name, code) -> setRegCity(index,name,code)).show();
            }else if(area_type==2){
                new WheelViewBottomAreaDialog(this, list, 0, (index, name, code) -> setRegArea(index,name,code)).show();
            }
        }else{
            DebugUtil.toast("暂无数据");
        }
    }

    private void showSubIndustryDialog(List<IndustryTypeListBean.ObjectBean> list){
        // Rebuilt on each response and holds only the names from this list. The caller,
        // onGetSubIndustryListSuccess, has already checked that the list is not empty.
        list_subIndustry = new ArrayList<>();
        list_subIndustry.clear();
        for (int i = 0; i < list.size(); i++) {
            list_subIndustry.add(list.get(i).getIndustryName());
        }
        if(subIndustry_Type==0){
            new WheelViewBottomDialog(this, list_subIndustry, 0, (index, item) -> setIndustryMin(index,item)).show();
        }else if(subIndustry_Type==1){
            new WheelViewBottomDialog(this, list_subIndustry, 0, (index, item) -> setMainIndustriesMin(index,item)).show();
        }else if(subIndustry_Type==2){
            new WheelViewBottomDialog(this, list_subIndustry, 0, (index, item) -> setViceIndustryMin(index,item)).show();
        }
    }

    private void showView(){
        // Region codes are kept separately from the display names set further down, because submit
        // sends both.
        regProvince = StringUtil.empty(bean.getRegProvince());
        regCity = StringUtil.empty(bean.getRegCity());
        regArea = StringUtil.empty(bean.getRegArea());

        et_enterprise_name.setText(StringUtil.empty(bean.getEnterpriseName()));
        et_code.setText(StringUtil.empty(bean.getOrganizationCode()));
        et_legal_person.setText(StringUtil.empty(bean.getLegalRepresentative()));
        et_enterprise_phone.setText(StringUtil.empty(bean.getContactPhone()));
        et_business_scope.setText(StringUtil.empty(bean.getBusinessScope()));
        et_address.setText(StringUtil.empty(bean.getRegAddress()));
        // String concatenation turns the employee count into text. submit sends it back as a
        // string.
        et_people_number.setText(bean.getEmployeeNum()+"");
        et_income.setText(StringUtil.empty(bean.getLastYearOperatingIncome()));
        et_person_in_charge.setText(StringUtil.empty(bean.getLegalPerson()));
        et_person_in_charge_phone.setText(StringUtil.empty(bean.getLegalPhone()));
        et_safety_director.setText(StringUtil.empty(bean.getSafetyOfficer()));
        et_safety_director_phone.setText(StringUtil.empty(bean.getOfficerPhone()));
        tv_enterprise_scale.setText(StringUtil.empty(bean.getScale()));
        tv_enterprise_time.setText(StringUtil.empty(bean.getSetTime()));
        tv_business_status.setText(StringUtil.empty(bean.getOperatingStatus()));
        tv_province.setText(StringUtil.empty(bean.getRegProvinceStr()));
        tv_city.setText(StringUtil.empty(bean.getRegCityStr()));
        tv_area.setText(StringUtil.empty(bean.getRegAreaStr()));
        tv_level.setText(StringUtil.empty(bean.getSafetyGrade()));

        // The economic type travels as one "max,min" string. For example, "A,B" splits into
        // economicTypeMax A and economicTypeMin B. A value without a comma leaves both fields
        // unset, so both labels stay blank.
        String economicType = StringUtil.empty(bean.getEconomicType());
        if(!TextUtils.isEmpty(economicType)&&economicType.contains(",")){
            String[] split = economicType.split(",");
            economicTypeMax = split[0];
            economicTypeMin = split[1];
            tv_economy_type1.setText(economicTypeMax);
            tv_economy_type2.setText(economicTypeMin);
        }

        // Industry types use the same "max,min" packing as the economic type.
        String professionalTypes = StringUtil.empty(bean.getProfessionalTypes());
        if(!TextUtils.isEmpty(professionalTypes)&&professionalTypes.contains(",")){
            String[] split = professionalTypes.split(",");
            industryMax = split[0];
            industryMin = split[1];
            tv_industry_type1.setText(industryMax);
            tv_industry_type2.setText(industryMin);
        }

        // The supervised main and vice industries come as separate max and min fields, so they
        // need no splitting.
        mainIndustriesMax = StringUtil.empty(bean.getRegMainIndustriesMax());
        tv_jghylx1.setText(mainIndustriesMax);
        mainIndustriesMin = StringUtil.empty(bean.getRegMainIndustriesMin());
        tv_jghylx2.setText(mainIndustriesMin);

        viceIndustryMax = StringUtil.empty(bean.getViceIndustryMax());
        tv_jgfhylx1.setText(viceIndustryMax);
        viceIndustryMin = StringUtil.empty(bean.getViceIndustryMin());
        tv_jgfhylx2.setText(viceIndustryMin);

        isLimitSpace = StringUtil.empty(bean.getIsLimitSpace());
        // Any value other than 是, including an empty one, checks the 否 button.
        if(isLimitSpace.equals("是"))
        {
            rb_yxkj1.setChecked(true);
        }
        else
        {
            rb_yxkj2.setChecked(true);
        }

        isDustEx = StringUtil.empty(bean.getIsDustEx());
        if(isDustEx.equals("是"))
        {
            rb_fcfb1.setChecked(true);
        }
        else
        {
            rb_fcfb2.setChecked(true);
        }

        isAmmoniaRefrigeration = StringUtil.empty(bean.getIsAmmoniaRefrigeration());
        if(isAmmoniaRefrigeration.equals("是"))
        {
            rb_sazl1.setChecked(true);
        }
        else
        {
            rb_sazl2.setChecked(true);
        }
    }

    /**
     * All checks run before anything is copied into bean, so a rejected submit leaves the record
     * untouched.
     */
    private void submit(){
        // Both phone fields must pass StringUtil.isMobileNO. If either one fails, submission stops
        // with the same toast.
        if(!StringUtil.isMobileNO(et_person_in_charge_phone.getText().toString())){
            DebugUtil.toast("请填写正确手机号码");
            return;
        }
        if(!StringUtil.isMobileNO(et_safety_director_phone.getText().toString())){
            DebugUtil.toast("请填写正确手机号码");
            return;
        }

        // A first level chosen without its second level blocks submission. Leaving both levels
        // empty is allowed.
        if(!TextUtils.isEmpty(economicTypeMax)&&TextUtils.isEmpty(economicTypeMin)){
            DebugUtil.toast("请选择完经济类型");
            return;
        }

        if(!TextUtils.isEmpty(industryMax)&&TextUtils.isEmpty(industryMin)){
            DebugUtil.toast("请选择完行业类型");
            return;
        }

        if(!TextUtils.isEmpty(mainIndustriesMax)&&TextUtils.isEmpty(mainIndustriesMin)){
            DebugUtil.toast("请选择完监管行业类型");
            return;
        }

        if(!TextUtils.isEmpty(viceIndustryMax)&&TextUtils.isEmpty(viceIndustryMin)){
            DebugUtil.toast("请选择完监管副行业类型");
            return;
        }

        // From here the form overwrites the bean in place. Fields the form never shows are left as
        // they came in.
        bean.setEnterpriseName(et_enterprise_name.getText().toString());
        bean.setOrganizationCode(et_code.getText().toString());
        bean.setLegalRepresentative(et_legal_person.getText().toString());
        bean.setContactPhone(et_enterprise_phone.getText().toString());
        bean.setBusinessScope(et_business_scope.getText().toString());
        bean.setRegAddress(et_address.getText().toString());
        bean.setEmployeeNum(et_people_number.getText().toString());
        bean.setLastYearOperatingIncome(et_income.getText().toString());
        bean.setLegalPerson(et_person_in_charge.getText().toString());
        bean.setLegalPhone(et_person_in_charge_phone.getText().toString());
        bean.setSafetyOfficer(et_safety_director.getText().toString());
        bean.setOfficerPhone(et_safety_director_phone.getText().toString());
        bean.setScale(tv_enterprise_scale.getText().toString());
        bean.setSetTime(tv_enterprise_time.getText().toString());
        bean.setOperatingStatus(tv_business_status.getText().toString());

        bean.setRegProvince(regProvince);
        bean.setRegProvinceStr(tv_province.getText().toString());
        bean.setRegCity(regCity);
        bean.setRegCityStr(tv_city.getText().toString());
        bean.setRegArea(regArea);
        bean.setRegAreaStr(tv_area.getText().toString());
        bean.setSafetyGrade(tv_level.getText().toString());

        // Packed back into "max,min" only when both parts exist. Otherwise the bean keeps its
        // incoming value; for example, an empty pair leaves the original economic type untouched.
        if(!TextUtils.isEmpty(economicTypeMax)&&!TextUtils.isEmpty(economicTypeMin)){
            bean.setEconomicType(economicTypeMax+","+economicTypeMin);
        }

        if(!TextUtils.isEmpty(industryMax)&&!TextUtils.isEmpty(industryMin)){
            bean.setProfessionalTypes(industryMax+","+industryMin);
        }

        // Unlike the packed types, these four are written even when empty.
        bean.setRegMainIndustriesMax(mainIndustriesMax);
        bean.setRegMainIndustriesMin(mainIndustriesMin);
        bean.setViceIndustryMax(viceIndustryMax);
        bean.setViceIndustryMin(viceIndustryMin);

        bean.setIsLimitSpace(isLimitSpace);
        bean.setIsDustEx(isDustEx);
        bean.setIsAmmoniaRefrigeration(isAmmoniaRefrigeration);

        DebugUtil.log("kl=",new Gson().toJson(bean));
        // The dialog stays up until onModifyError or onModifySuccess dismisses it.
        loadingDialog.show();
        modifyPresenter.updateEnterprise(bean);
    }

    @Override
    public void onGetAreaListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetAreaListSuccess(List<AreaListBean.ObjectBean> list) {
        showAreaListDialog(list);
    }

    @Override
    public void onGetIndustryListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetIndustryListSuccess(List<IndustryTypeListBean.ObjectBean> list) {
        // Appends to list_industry without clearing it first. Each name keeps its position from
        // the response, which is also its order in the pickers.
        if(CollectionUtil.notEmpty(list)){
            for (int i = 0; i < list.size(); i++) {
                list_industry.add(list.get(i).getIndustryName());
            }
        }
    }

    @Override
    public void onGetSubIndustryListError(String error) {
        DebugUtil.toast(error);
    }

    @Override
    public void onGetSubIndustryListSuccess(List<IndustryTypeListBean.ObjectBean> list) {
        // An empty reply gives a toast instead of an empty dialog. This is also what lets
        // showSubIndustryDialog skip its own check.
        if(CollectionUtil.notEmpty(list)){
            showSubIndustryDialog(list);
        }else{
            DebugUtil.toast("暂无数据");
        }
    }

    @Override
    public void onModifyError(String error) {
        // Dismissed before the toast so the user can correct the form and submit again.
        loadingDialog.dismiss();
        DebugUtil.toast(error);
    }

    @Override
    public void onModifySuccess(String msg) {
        loadingDialog.dismiss();
        // Posts the updateEnterprise event on the default EventBus so that any subscriber to it
        // can react, then closes this screen.
        MyEvent event = new MyEvent("updateEnterprise");
        EventBus.getDefault().post(event);
        DebugUtil.toast(msg);
        finish();
    }

    @Override
    public void setThemeAndLayoutId() {
        // Sets the white theme and this form's layout through fields inherited from BaseActivity.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_basic_information_modify;
    }
}
