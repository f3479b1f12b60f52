/*
 * Previews the certificates of one project user who is passed in the intent as a Parcelable under
 * "bean". The certificates are listed in a vertical RecyclerView through LookCertificateAdapter.
 */
package com.brarevex.ee.ui.activity.contractor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.ProjectManageDetailBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.LookCertificateAdapter;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.List;

public class LookCertificateActivity extends BaseActivity {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    private ProjectManageDetailBean.ObjectBean.JobProjUserListBean bean;
    private List<ProjectManageDetailBean.ObjectBean.JobProjUserListBean.JobUserCertListBean> list;
    private LookCertificateAdapter lookCertificateAdapter;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        // Reuses the look-annex layout, which supplies the recycler_view injected above.
        activity_layoutId = R.layout.activity_look_annex;
    }

    @Override
    public void init() {
        setTitleStr("预览");
        // The screen expects this extra to be present, and its certificate list becomes the
        // adapter's data.
        bean = getIntent().getParcelableExtra("bean");
        DebugUtil.log("bean=",new Gson().toJson(bean));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        lookCertificateAdapter = new LookCertificateAdapter();
        lookCertificateAdapter.setNewData(bean.getJobUserCertList());
        recycler_view.setAdapter(lookCertificateAdapter);
    }
}
