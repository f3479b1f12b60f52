/*
 * Shows the details of one institution file. initView reads the "id" extra, gives each of the
 * three sign lists its own FileSignAdapter, and asks the presenter for the record. The presenter
 * answers through onSuccess or onError, and both close the loading dialog. onSuccess stores the
 * bean and fills the screen via showView. The sign lists are filled only when the record needs
 * approval, and any card with an empty list is hidden. Each section header collapses or expands
 * its body, and tapping the file text opens it in PdfDisplayActivity.
 */
package com.brarevex.ee.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.iview.InstitutionFileDetailView;
import com.brarevex.ee.modle.bean.InstitutionFileDetailBean;
import com.brarevex.ee.modle.bean.PdfDisplayBean;
import com.brarevex.ee.presenter.InstitutionFileDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.FileSignAdapter;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.SDAdaptiveTextView;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.HashMap;
import java.util.Map;

public class InstitutionFileDetailActivity extends BaseActivity implements View.OnClickListener, InstitutionFileDetailView {

    @ViewInject(id = R.id.ll_base)
    LinearLayout ll_base;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    /**
     * Starts true, so the first tap on tv_base hides ll_base. Each tap flips this flag in onClick.
     */
    private boolean mBaseIsOpen = true;

    @ViewInject(id = R.id.cv_hui_qian)
    CardView cv_hui_qian;
    @ViewInject(id = R.id.ll_hui_qian)
    LinearLayout ll_hui_qian;
    @ViewInject(id = R.id.tv_hui_qian, needClick = true)
    TextView tv_hui_qian;
    private boolean mHuiQianIsOpen = true;
    /**
     * Receives the getCountersignUserAppList rows in showView. The other two adapters follow the
     * same pattern with their own lists.
     */
    private FileSignAdapter huiQianAdapter;

    @ViewInject(id = R.id.cv_shen_pi)
    CardView cv_shen_pi;
    @ViewInject(id = R.id.ll_shen_pi)
    LinearLayout ll_shen_pi;
    @ViewInject(id = R.id.tv_shen_pi, needClick = true)
    TextView tv_shen_pi;
    private boolean mShenPiIsOpen = true;
    private FileSignAdapter shenPiAdapter;

    @ViewInject(id = R.id.cv_shen_he)
    CardView cv_shen_he;
    @ViewInject(id = R.id.ll_shen_he)
    LinearLayout ll_shen_he;
    @ViewInject(id = R.id.tv_shen_he, needClick = true)
    TextView tv_shen_he;
    private boolean mShenHeIsOpen = true;
    private FileSignAdapter shenHeAdapter;

    /**
     * Taken from the "id" intent extra, falling back to 0 when absent. It is the only request
     * parameter sent by getData.
     */
    private int id;
    /**
     * Stays null until onSuccess assigns it, so showView may only run after a successful response.
     */
    private InstitutionFileDetailBean.ObjectBean bean;
    private InstitutionFileDetailPresenter presenter;

    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_time)
    TextView tv_time;
    @ViewInject(id = R.id.tv_file, needClick = true)
    SDAdaptiveTextView tv_file;
    /**
     * Holds the file text shown in tv_file. It is reused when the text is tapped, being passed to
     * PdfDisplayBean together with 3.
     */
    private String file;

    @ViewInject(id = R.id.rv_hui_qian)
    RecyclerView rv_hui_qian;
    @ViewInject(id = R.id.rv_shen_pi)
    RecyclerView rv_shen_pi;
    @ViewInject(id = R.id.rv_shen_he)
    RecyclerView rv_shen_he;

    /**
     * The dialog shown here is closed by onSuccess or onError, whichever the presenter calls.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        presenter.getData(map);
    }


    private void showView() {
        tv_name.setText(StringUtil.empty(bean.getFname()));
        tv_time.setText(StringUtil.empty(bean.getCreateTime()));
        file = StringUtil.empty(bean.getFile());
        tv_file.setText(file);
        // post queues the adaptive text to run on the UI thread after the current work, once the
        // plain text set above has been applied to the view.
        tv_file.post(new Runnable() {
            @Override
            public void run() {
                tv_file.setAdaptiveText(file);
            }
        });

        // Only a value of 1 fills the lists. Any other value hides all three cards, whatever the
        // lists contain.
        if (bean.getNeedApprive() == 1) {//需要审批
            if (CollectionUtil.notEmpty(bean.getCountersignUserAppList())) {
                // Each list is checked on its own, so only the empty ones lose their card. For
                // example, with approve rows present and the other two lists empty, only
                // cv_shen_pi stays visible.
                huiQianAdapter.setNewData(bean.getCountersignUserAppList());
            } else {
                cv_hui_qian.setVisibility(View.GONE);
            }

            if (CollectionUtil.notEmpty(bean.getApproveUserAppList())) {
                shenPiAdapter.setNewData(bean.getApproveUserAppList());
            } else {
                cv_shen_pi.setVisibility(View.GONE);
            }

            if (CollectionUtil.notEmpty(bean.getExamineUserAppList())) {
                shenHeAdapter.setNewData(bean.getExamineUserAppList());
            } else {
                cv_shen_he.setVisibility(View.GONE);
            }
        } else {
            cv_hui_qian.setVisibility(View.GONE);
            cv_shen_pi.setVisibility(View.GONE);
            cv_shen_he.setVisibility(View.GONE);
        }

    }

    @Override
    protected void bindMvp() {
        // getData sends its request through this presenter, and the presenter reports back through
        // this activity's onSuccess and onError.
        presenter = new InstitutionFileDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("文件");
        id = getIntent().getIntExtra("id", 0);

        // Every RecyclerView gets its vertical layout manager and adapter before getData runs, so
        // showView can hand rows to the adapters when the response arrives.
        rv_hui_qian.setLayoutManager(new LinearLayoutManager(this));
        huiQianAdapter = new FileSignAdapter();
        rv_hui_qian.setAdapter(huiQianAdapter);

        rv_shen_pi.setLayoutManager(new LinearLayoutManager(this));
        shenPiAdapter = new FileSignAdapter();
        rv_shen_pi.setAdapter(shenPiAdapter);

        rv_shen_he.setLayoutManager(new LinearLayoutManager(this));
        shenHeAdapter = new FileSignAdapter();
        rv_shen_he.setAdapter(shenHeAdapter);

        getData();
    }

    /**
     * 设置主题
     */
    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_institution_file_detail;
    }

    @Override
    public void onClick(View view) {
        // Each header case hides its body while it is open and shows it while it is closed. It
        // marks the header selected while collapsed, then flips the flag. Example: the first tap
        // on tv_hui_qian with the flag true sets ll_hui_qian GONE, selects tv_hui_qian, and leaves
        // the flag false.
        switch (view.getId()) {
            case R.id.tv_base:
                ll_base.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
                tv_base.setSelected(mBaseIsOpen);
                mBaseIsOpen = !mBaseIsOpen;
                break;
            case R.id.tv_hui_qian:
                ll_hui_qian.setVisibility(mHuiQianIsOpen ? View.GONE : View.VISIBLE);
                tv_hui_qian.setSelected(mHuiQianIsOpen);
                mHuiQianIsOpen = !mHuiQianIsOpen;
                break;
            case R.id.tv_shen_pi:
                ll_shen_pi.setVisibility(mShenPiIsOpen ? View.GONE : View.VISIBLE);
                tv_shen_pi.setSelected(mShenPiIsOpen);
                mShenPiIsOpen = !mShenPiIsOpen;
                break;
            case R.id.tv_shen_he:
                ll_shen_he.setVisibility(mShenHeIsOpen ? View.GONE : View.VISIBLE);
                tv_shen_he.setSelected(mShenHeIsOpen);
                mShenHeIsOpen = !mShenHeIsOpen;
                break;
            case R.id.tv_file:
                // Sends whatever file holds at the moment of the tap; before onSuccess has run,
                // that is still null.
                PdfDisplayActivity.start(this,new PdfDisplayBean(3,file));
                break;
        }
    }

    @Override
    public void onError(String msg) {
        loadingDialog.dismiss();
        DebugUtil.toast(msg);
    }

    @Override
    public void onSuccess(InstitutionFileDetailBean.ObjectBean bean) {
        loadingDialog.dismiss();
        this.bean = bean;
        showView();
    }
}
