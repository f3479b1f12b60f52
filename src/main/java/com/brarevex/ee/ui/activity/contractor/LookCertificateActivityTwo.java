/*
 * Shows a preview list holding exactly one certificate. setThemeAndLayoutId picks the white theme
 * and the layout, and init reads the name and photo extras from the launching intent. It wraps
 * them in a single LookCertificateBean and hands that one-element list to LookCertificateAdapter2
 * on a vertical RecyclerView.
 */
package com.brarevex.ee.ui.activity.contractor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.LookCertificateBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.LookCertificateAdapter2;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.List;

public class LookCertificateActivityTwo extends BaseActivity {

    @ViewInject(id = R.id.recycler_view)
    RecyclerView recycler_view;
    private LookCertificateAdapter2 lookCertificateAdapter;
    private List<LookCertificateBean> list;
    private String photo, name;

    @Override
    public void setThemeAndLayoutId() {
        activity_theme= APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_look_annex;
    }
    @Override
    public void init() {
        setTitleStr("预览");
        // If an extra is absent, its bean field is left null and is passed on to the adapter
        // unchanged.
        name = getIntent().getStringExtra("name");
        photo = getIntent().getStringExtra("photo");
        list = new ArrayList<>();
        LookCertificateBean bean= new LookCertificateBean();
        bean.setCertName(name);
        bean.setCertPhoto(photo);
        list.add(bean);
        // Logs the whole list as JSON, so the exact values the adapter receives can be checked.
        DebugUtil.log("bean=",new Gson().toJson(list));
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        lookCertificateAdapter = new LookCertificateAdapter2();
        lookCertificateAdapter.setNewData(list);
        recycler_view.setAdapter(lookCertificateAdapter);
    }

}
