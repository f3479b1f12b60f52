/*
 * Shows one storage point fetched by the id passed in the launching intent. It displays the
 * point's basic fields and photos, plus its linked chemicals split into two lists by state.
 * initView reads the id, attaches an adapter to each list and starts the request behind a loading
 * dialog. The success callback stores the bean, and showView fills the views from it. Three
 * headers toggle their sections open and closed, each tracked by its own flag.
 */
package com.brarevex.ee.ui.activity.dangerChemical;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.iview.StoragePointDetailView;
import com.brarevex.ee.modle.bean.StoragePointInfoBean;
import com.brarevex.ee.presenter.StoragePointDetailPresenter;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.adapter.StorageChemicalAdapter;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.RecyclerViewHelper;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.WorkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoragePointDetailActivity extends BaseActivity implements View.OnClickListener, StoragePointDetailView {

    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_category)
    TextView tv_category;
    @ViewInject(id = R.id.tv_type)
    TextView tv_type;
    @ViewInject(id = R.id.tv_reserves)
    TextView tv_reserves;
    @ViewInject(id = R.id.iv_img_video)
    ImgVideoLayout img_video;
    @ViewInject(id = R.id.tv_base, needClick = true)
    TextView tv_base;
    @ViewInject(id = R.id.ll_base_container)
    LinearLayout ll_base_container;
    @ViewInject(id = R.id.tv_can_storage, needClick = true)
    TextView tv_can_storage;
    @ViewInject(id = R.id.rv_can_storage)
    RecyclerView rv_can_storage;
    @ViewInject(id = R.id.ll_can_storage)
    LinearLayout ll_can_storage;
    @ViewInject(id = R.id.tv_no_storage, needClick = true)
    TextView tv_no_storage;
    @ViewInject(id = R.id.rv_no_storage)
    RecyclerView rv_no_storage;
    @ViewInject(id = R.id.ll_no_storage)
    LinearLayout ll_no_storage;
    @ViewInject(id = R.id.ll_can_storage_title)
    LinearLayout ll_can_storage_title;
    @ViewInject(id = R.id.ll_no_storage_title)
    LinearLayout ll_no_storage_title;

    private LoadingDialog loadingDialog;
    private StoragePointDetailPresenter presenter;
    /**
     * Storage point id from the intent extra; it is 0 when the extra is absent.
     */
    private int id;
    private StoragePointInfoBean bean;

    /**
     * Each section starts expanded, and its flag records whether it is currently open.
     */
    private boolean mBaseIsOpen = true;
    private boolean mCanStorageIsOpen = true;
    private boolean mNoStorageIsOpen = true;


    private StorageChemicalAdapter canStorageAdapter;
    private StorageChemicalAdapter noStorageAdapter;

    private void openGallery(String url) {
        GalleryUtil.toGallery(this, url, img_video);
    }

    /**
     * The loading dialog is dismissed by whichever of onGetDataError or onGetDataSuccess is
     * called.
     */
    private void getData() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        DebugUtil.gsonString(map);
        presenter.getData(map);
    }

    private void showView() {
        tv_name.setText(StringUtil.empty(bean.getSname()));
        tv_category.setText(StringUtil.empty(bean.getCate()));
        tv_type.setText(StringUtil.empty(bean.getType()));
        // Reserves and unit are joined without a separator, so reserves "100" and unit "kg"
        // display as "100kg".
        tv_reserves.setText(StringUtil.empty(bean.getReserves()) + StringUtil.empty(bean.getUnit()));

        // photoUrl is turned into a picture list by WorkUtil and passed to the media layout as
        // JSON. Tapping an item opens the gallery with that item's path.
        String photoUrl = StringUtil.empty(bean.getPhotoUrl());
        img_video.setNetData(this, "照片", new Gson().toJson(WorkUtil.getPicList(photoUrl)), (filePath) -> {
            openGallery(filePath);
        });

        // Linked chemicals with state 1 go to the "can store" list, and any other state goes to
        // the other list.
        List<StoragePointInfoBean.RelsBean> rels = bean.getRels();
        List<StoragePointInfoBean.RelsBean> canStorageList = new ArrayList<>();
        List<StoragePointInfoBean.RelsBean> noStorageList = new ArrayList<>();
        for (int i = 0; i < rels.size(); i++) {
            if (rels.get(i).getState() == 1) {
                canStorageList.add(rels.get(i));
            } else {
                noStorageList.add(rels.get(i));
            }
        }
        // Each adapter receives the item count before the data. An empty group leaves its adapter
        // unchanged.
        if (CollectionUtil.notEmpty(canStorageList)) {
            canStorageAdapter.setData(canStorageList.size());
            canStorageAdapter.setNewData(canStorageList);
        }
        if (CollectionUtil.notEmpty(noStorageList)) {
            noStorageAdapter.setData(noStorageList.size());
            noStorageAdapter.setNewData(noStorageList);
        }
    }

    @Override
    protected void bindMvp() {
        presenter = new StoragePointDetailPresenter(this);
    }

    @Override
    public void initView() {
        setTitleStr("查看详情");

        loadingDialog = new LoadingDialog(this, -1, null);

        id = getIntent().getIntExtra("id", 0);
        RecyclerViewHelper.recycleviewAndScrollView(rv_can_storage);
        RecyclerViewHelper.recycleviewAndScrollView(rv_no_storage);
        canStorageAdapter = new StorageChemicalAdapter();
        rv_can_storage.setAdapter(canStorageAdapter);
        noStorageAdapter = new StorageChemicalAdapter();
        rv_no_storage.setAdapter(noStorageAdapter);

        getData();
    }


    @Override
    public void onClick(View v) {
        // This local id holds the clicked view's id and hides the id field inside this method.
        int id = v.getId();
        if (id == R.id.tv_base) {
            // Clicking an open section hides it and marks its header selected. Clicking again
            // shows it and clears the selection, and the flag flips each time.
            ll_base_container.setVisibility(mBaseIsOpen ? View.GONE : View.VISIBLE);
            tv_base.setSelected(mBaseIsOpen);
            mBaseIsOpen = !mBaseIsOpen;
        } else if (id == R.id.tv_can_storage) {
            ll_can_storage.setVisibility(mCanStorageIsOpen ? View.GONE : View.VISIBLE);
            tv_can_storage.setSelected(mCanStorageIsOpen);
            mCanStorageIsOpen = !mCanStorageIsOpen;
        } else if (id == R.id.tv_no_storage) {
            ll_no_storage.setVisibility(mNoStorageIsOpen ? View.GONE : View.VISIBLE);
            tv_no_storage.setSelected(mNoStorageIsOpen);
            mNoStorageIsOpen = !mNoStorageIsOpen;
        }
    }

    @Override
    public void onGetDataError(String errorMsg) {
        loadingDialog.dismiss();
        DebugUtil.toast(errorMsg);
    }

    @Override
    public void onGetDataSuccess(StoragePointInfoBean bean) {
        loadingDialog.dismiss();
        // Kept in a field so showView can read it.
        this.bean = bean;
        showView();
    }

    @Override
    public void setThemeAndLayoutId() {
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.activity_storage_point_detail;
    }
}
