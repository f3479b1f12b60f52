/*
 * Shows a paged list of monitoring records for the logged-in user's area, and lets the user handle
 * each record as real or as a false alarm. The refresh and load-more gestures set the page, then
 * call getData. getData fills the shared list of AnyItem entries (0 for a record row, 1 for the
 * empty placeholder, 2 for the footer), which the adapter reads directly, and then notifies the
 * adapter. The adapter's buttons call commClick, which opens a handling dialog and keeps its image
 * layout in img_video so that onActivityResult can put a camera photo into slot icPos. submit
 * posts the handling result and, on success, triggers a refresh so the row is reloaded.
 */
package com.brarevex.ee.ui.activity.monitor.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.monitor.MonitorListRecord;
import com.brarevex.ee.modle.bean.monitor.MonitorSumbitRecord;
import com.brarevex.ee.ui.activity.monitor.adapter.MonitorListAdapter;
import com.brarevex.ee.ui.dialog.MonitorRecordDialog;
import com.brarevex.ee.ui.fragment.BaseFragment;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.config.MediaPickerEnum;

/**
 * Acts as the adapter's CommClick, so the deal and cancel buttons in each row call back into
 * commClick here.
 */
public class MonitorFragment extends BaseFragment implements MonitorListAdapter.CommClick{
    @ViewInject(id = R.id.recycler_view)
    private RecyclerView recycler_view;
    @ViewInject(id = R.id.refreshLayout)
    private SmartRefreshLayout refreshLayout;

    private MonitorListAdapter adapter;
    /**
     * The same list object is handed to the adapter, and getData only changes it in place before
     * calling notifyDataSetChanged, so replacing this reference would disconnect the adapter.
     */
    private List<AnyItem> list = new ArrayList<>();

    /**
     * Page numbers start at 1: refresh resets this to 1, load-more increments it before the
     * request, and a failed load-more decrements it again so the next attempt asks for the same
     * page.
     */
    private int page = 1;
    /**
     * Also used as the end-of-data test: a load-more page with exactly 20 records keeps load-more
     * on, and any shorter page ends the list.
     */
    private int pageSize = 20;

    /**
     * Collects the subscriptions made by getData so that onDestroyView can dispose them before the
     * views they update are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the image layout of the most recently opened handling dialog, and onActivityResult
     * writes camera photos into it.
     */
    ImgVideoLayout img_video;

    /**
     * The arguments bundle is empty, so the fragment needs no parameters.
     */
    public static MonitorFragment newInstance() {
        MonitorFragment fragment = new MonitorFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_monitor_list;
    }

    @Override
    public void init() {
        refreshLayout.setOnRefreshListener(b -> refreshData(b));
        refreshLayout.setOnLoadMoreListener(b -> loadMoreData(b));
        adapter = new MonitorListAdapter(getActivity(), list, this);
        recycler_view.setLayoutManager(new LinearLayoutManager(getContext()));
        // Keeps up to 100 off-screen rows bound instead of rebinding them when they scroll back
        // in.
        recycler_view.setItemViewCacheSize(100);
        recycler_view.setAdapter(adapter);
        // autoRefresh fires the refresh listener, which resets page to 1 and loads the first page
        // through refreshData.
        refreshLayout.autoRefresh();
        refreshLayout.autoRefresh();
    }

    private void refreshData(RefreshLayout b){
        page = 1;
        // Load-more is switched back on here because reaching the last page or an error turns it
        // off.
        b.setEnableLoadMore(true);
        getData(true);
    }


    private void loadMoreData(RefreshLayout b){
        // The page is raised before the request, so getData asks for the next page; onError lowers
        // it again.
        page++;
        getData(false);
    }

    /**
     * Slot index of the image layout that the current camera request will fill, set just before
     * the camera opens.
     */
    int icPos;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first returned path is used, because the camera picker returns a single photo.
        List<String> mSelectPath = SmartMediaPicker.getResultData(getContext(), requestCode, resultCode, data);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            String path = mSelectPath.get(0);
            // The photo is placed into slot icPos when a network is available or the layout is in
            // offline mode; otherwise the user gets a toast asking them to check the network.
            if (JudgeNetUtil.hasNet(getContext()) || img_video.isOffLineModel()) {
                img_video.setLocalImgByIndex(icPos, path, true);
            } else {
                DebugUtil.toast("请检查网络~");
            }
        }
    }

    /**
     * Loads page number page (pageSize records) for the logged-in user's area code, and merges the
     * result into list according to whether this is a refresh or a load-more.
     */
    private void getData(boolean isRefresh){
        HttpUtil.getInstance().getMonitorList(LoginUtil.getUserInfo().areaCode, page, pageSize)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<MonitorListRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(MonitorListRecord t) {
                        // A code of 1 means success; any other code, or a null response, goes to
                        // the last else branch.
                        if (t != null && t.code == 1) {
                            if (t.object != null) {
                                List<MonitorListRecord.ObjectBean.ListBean> oneList = t.getObject().getList();
                                // A refresh clears the old rows first, and an empty or null page
                                // becomes a single placeholder item of type 1.
                                if (isRefresh) {
                                    list.clear();
                                    refreshLayout.finishRefresh();
                                    if (oneList != null && oneList.size() > 0) {
                                        for (MonitorListRecord.ObjectBean.ListBean bean : oneList) {
                                            list.add(new AnyItem(0, bean));
                                        }
                                    } else {
                                        list.add(new AnyItem(1, null));
                                    }
                                } else {
                                    refreshLayout.finishLoadMore();
                                    // With pageSize 20, a page of 20 records is appended and
                                    // load-more stays enabled, while a page of 7 appends 7 records
                                    // plus a type 2 footer and disables load-more; a null page
                                    // adds only the footer.
                                    if (oneList != null && oneList.size() == pageSize) {
                                        refreshLayout.setEnableLoadMore(true);
                                        for (MonitorListRecord.ObjectBean.ListBean bean : oneList) {
                                            list.add(new AnyItem(0, bean));
                                        }
                                    } else {
                                        // last page: append what is left and the footer
                                        if (oneList != null) {
                                            for (MonitorListRecord.ObjectBean.ListBean bean : oneList) {
                                                list.add(new AnyItem(0, bean));
                                            }
                                        }
                                        // The footer needs no data, but it carries a non-null
                                        // object.
                                        list.add(new AnyItem(2, new Object()));
                                        refreshLayout.setEnableLoadMore(false);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            } else {
                                // Success code without an object: shows the server message, adds a
                                // placeholder row, stops load-more and ends whichever loading
                                // indicator is active.
                                DebugUtil.toast(t.message);
                                refreshLayout.setEnableLoadMore(false);
                                list.add(new AnyItem(1, null));
                                if (isRefresh) {
                                    refreshLayout.finishRefresh();
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // The message is only shown when a response exists, because t can be
                            // null here.
                            if (t != null) {
                                DebugUtil.toast(t.message);
                            }
                            refreshLayout.setEnableLoadMore(false);
                            list.add(new AnyItem(1, null));
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh drops the old rows, and a failed load-more keeps them
                        // and rolls page back; in both cases a placeholder row is then added.
                        if (isRefresh) {
                            list.clear();
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        DebugUtil.toast("网络异常~");
                        list.add(new AnyItem(1, null));
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Disposes the pending list requests so their callbacks do not touch the recycler or
        // refresh views after the view is destroyed.
        disposables.clear();
        super.onDestroyView();
    }

    // type 1: handle as a real alarm, otherwise as a false alarm
    @Override
    public void commClick(int type, MonitorListRecord.ObjectBean.ListBean bean) {
        // Both branches build the same dialog and the same image picker, and differ only in which
        // submit method receives the opinion and video, which decides the result sent.
        if (type == 1) {

            // The dialog passes back the entered handling opinion and the video value, which are
            // forwarded together with the clicked record.
            MonitorRecordDialog dialog = new MonitorRecordDialog(getContext(), "立即处理", (handleOpinion, handleVideo) -> {
                submitReal(bean, handleOpinion, handleVideo);
            });
            dialog.show();

            // Stored so that onActivityResult, which has no link to the dialog, can place the
            // photo into this dialog's image layout.
            img_video = dialog.getImg_video();
            // The first callback gets the index of the slot to fill from the camera, and the
            // second gets a video URL to open in the gallery.
            img_video.setLocalPick(getActivity(), "空间作业", index -> {
                pickCameraForReal(index);
            }, video -> {
                showGallery(dialog, video);

            });
        } else {
            MonitorRecordDialog dialog = new MonitorRecordDialog(getContext(), "立即处理", (handleOpinion, handleVideo) -> {
                submitFalseAlarm(bean, handleOpinion, handleVideo);
            });
            dialog.show();

            img_video = dialog.getImg_video();
            img_video.setLocalPick(getActivity(), "空间作业", index -> {
                pickCameraForFalseAlarm(index);
            }, video -> {
                showGalleryForFalseAlarm(dialog, video);
            });
        }
    }

    private void submitReal(MonitorListRecord.ObjectBean.ListBean bean, String handleOpinion, String handleVideo){
        // The record's recordId is sent as the id and its id as compId, with the fixed handling
        // result "真实" for a real alarm.
        submit(bean.getRecordId(), bean.getId(), "真实", handleOpinion, handleVideo);
    }

    private void pickCameraForReal(int index){
        // Recorded before the camera opens, so the result arriving in onActivityResult knows which
        // slot to fill.
        icPos = index;
        SmartMediaPicker.Builder builder = SmartMediaPicker.builder(getActivity());
        builder.withMediaPickerType(MediaPickerEnum.CAMERA);
        // The captured photo comes back through onActivityResult.
        builder.build().show();
    }

    private void showGallery(MonitorRecordDialog dialog,String url) {
        // Opens the given URL in the gallery, together with the dialog's image layout.
        GalleryUtil.toGallery(getActivity(), url, dialog.getImg_video());
    }

    private void submitFalseAlarm(MonitorListRecord.ObjectBean.ListBean bean, String handleOpinion, String handleVideo){
        // Same as submitReal, but with the fixed handling result "误报" for a false alarm.
        submit(bean.getRecordId(), bean.getId(), "误报", handleOpinion, handleVideo);
    }

    private void pickCameraForFalseAlarm(int index){
        // Same camera flow as pickCameraForReal; the photo lands in slot icPos through
        // onActivityResult.
        icPos = index;
        SmartMediaPicker.Builder builder = SmartMediaPicker.builder(getActivity());
        builder.withMediaPickerType(MediaPickerEnum.CAMERA);
        builder.build().show();
    }

    private void showGalleryForFalseAlarm(MonitorRecordDialog dialog,String url) {
        GalleryUtil.toGallery(getActivity(), url, dialog.getImg_video());
    }



    /**
     * Builds the handling record with the current user's id and name and handle state 1, which the
     * list adapter shows as handled, then posts it while a loading dialog is shown.
     */
    private void submit(int id, int compId, String handleResult, String handleOpinion, String handleVideo){
        MonitorSumbitRecord record = new MonitorSumbitRecord();
        record.setId(id);
        record.setCompId(compId);
        record.setHandleResult(handleResult);
        record.setHandleOpinion(handleOpinion);
        record.setHandleVideo(handleVideo);
        record.setHandleUserId(LoginUtil.getUserInfo().id);
        record.setHandleUserName(LoginUtil.getUserInfo().userName);
        record.setHandleState(1);

        // The loading dialog is dismissed in both onSuccess and onError, so every path that
        // finishes the request closes it.
        loadingDialog.show();
        HttpUtil.getInstance().submitMonitor(record)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseRecord t) {
                        loadingDialog.dismiss();
                        // The server message is shown whatever the result code.
                        DebugUtil.toast(t.message);
                        if (t != null && t.code == 1) {
                            // autoRefresh reloads from page 1, so the handled record comes back
                            // with its new state and its buttons hidden.
                            refreshLayout.autoRefresh();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        DebugUtil.toast("提交失败~");
                    }
                });
    }


}
