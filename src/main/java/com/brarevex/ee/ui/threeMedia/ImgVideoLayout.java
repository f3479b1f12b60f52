/*
 * Shows up to three picture or video slots, lets the user fill them, and keeps two parallel
 * three-entry lists: local file paths and uploaded URLs. A host first calls setLocalPick or
 * setLocalPickWithUrls for editing, or setNetData for read-only display; slot taps then either
 * pass a filled slot's path to a gallery callback or ask a chooser callback to pick media. Picked
 * media come in through setLocalImgByIndex: pictures are compressed and watermarked off the main
 * thread, handed back through an EventBus event and then uploaded, while videos are uploaded
 * directly. In offline mode nothing is uploaded, and getLocalUploadList returns the local paths
 * instead. A location client started in the constructor supplies the watermark address and the
 * coordinates until close() stops it.
 */
package com.brarevex.ee.ui.threeMedia;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtilQiNiu;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BitmapSaveUtil;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.GPSUtils;
import com.brarevex.ee.utils.GlideUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.WaterMarkUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.qiniu.android.http.ResponseInfo;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.cameralibrary.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 可以添加图片，视频
 */
public class ImgVideoLayout extends FrameLayout {
    public static final String TAG = "ImgVideoLayout";
    private Context mContext;

    private LinearLayout ll_root;
    private CustomShapeImageView iv_img1, iv_img2, iv_img3;
    private ImageView iv_play1, iv_play2, iv_play3, iv_delete1, iv_delete2, iv_delete3;
    private View view_holder2, view_holder3;
    /**
     * 本地文件列表
     */
    private ArrayList<String> localList;
    /**
     * 上传成功的文件列表
     */
    private ArrayList<String> localUploadList;

    private LoadingDialog loadingDialog;

    /**
     * 网络数据
     */
    private ArrayList<String> netList;

    /**
     * 拍摄权限申请提示框
     */
    private PermissionDescriptionDialog permissionDialog;

    /**
     * Set only by setOffLineModel and never cleared. When true, picked paths go straight into
     * localList without upload, and both getLocalUploadList and slot taps read localList instead
     * of localUploadList.
     */
    private boolean isOffLineModel = false;

    /**
     * Watermark text. Rebuilt by each location callback that carries an address string, and filled
     * from GPSUtils in getMarkBitmapPath when still empty.
     */
    private String address;
    /**
     * Started in the constructor and set to null by close(), so close() can run more than once.
     * Nothing creates a new client, so a view that is detached and reattached keeps the last
     * address and coordinates.
     */
    public LocationClient mLocationClient = null;

    /**
     * Latitude in slot 0 and longitude in slot 1, as strings written by the location listener.
     * getLocations returns this same array, so callers see later updates. Both slots hold null
     * until the first callback or the GPS fallback.
     */
    private String[] locations = new String[2];

    /**
     * Called with the slot index (0 to 2) when an empty slot is tapped and the image/video
     * permissions are held; setLocalImgByIndex takes the same index to fill that slot.
     */
    public interface LocalChooseListener {
        void localChoose(int position);
    }

    /**
     * Receives the stored value of a tapped, filled slot: the local path in offline mode, the
     * uploaded URL otherwise, or the netList entry after setNetData.
     */
    public interface ShowGalleryListener {
        void showGallery(String tempUrl);
    }

    /**
     * LocalChooseListener under the name the custom-ticket screens use.
     */
    public interface OpenCameraListener extends LocalChooseListener {
        void onClick(int position);

        /**
         * The forwarding default lets these screens implement only onClick while still being
         * passed wherever a LocalChooseListener is required.
         */
        @Override
        default void localChoose(int position) {
            onClick(position);
        }
    }

    /**
     * ShowGalleryListener under the name the custom-ticket screens use.
     */
    public interface OpenGalleryListener extends ShowGalleryListener {
        void onClick(String path);

        @Override
        default void showGallery(String tempUrl) {
            onClick(tempUrl);
        }
    }

    /**
     * ShowGalleryListener under the name the ticket detail widgets use.
     */
    public interface OnClickReportGallery extends ShowGalleryListener {
        void onClickReportGallery(String path);

        @Override
        default void showGallery(String tempUrl) {
            onClickReportGallery(tempUrl);
        }
    }

    private String name;//哪条记录里

    /**
     * When 1, the layout runs in single-slot mode: after a successful upload and at the end of
     * setLocalPickWithUrls, slots 2 and 3 are hidden along with their holders and buttons. Any
     * other value keeps all three slots in use.
     */
    private int onlyOne = 0;

    /**
     * Watermark choice for the next picture. The four-argument setLocalImgByIndex sets it, and
     * getMarkBitmapPath resets a false value to true after using it, so false applies to one
     * picture only.
     */
    private boolean addLoc = true;

    public ImgVideoLayout(Context context) {
        this(context, null);
    }

    public ImgVideoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the three-slot layout, finds its views and starts location updates at once.
     * Location is therefore gathered from construction until close(), which onDetachedFromWindow
     * calls.
     */
    public ImgVideoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        LayoutInflater.from(context).inflate(R.layout.img_video_layout, this);
        ll_root = (LinearLayout) findViewById(R.id.ll_root);
        iv_img1 = (CustomShapeImageView) findViewById(R.id.iv_img1);
        iv_play1 = (ImageView) findViewById(R.id.iv_play1);
        iv_delete1 = (ImageView) findViewById(R.id.iv_delete1);
        iv_img2 = (CustomShapeImageView) findViewById(R.id.iv_img2);
        iv_play2 = (ImageView) findViewById(R.id.iv_play2);
        iv_delete2 = (ImageView) findViewById(R.id.iv_delete2);
        view_holder2 = findViewById(R.id.view_holder2);
        iv_img3 = (CustomShapeImageView) findViewById(R.id.iv_img3);
        iv_play3 = (ImageView) findViewById(R.id.iv_play3);
        iv_delete3 = (ImageView) findViewById(R.id.iv_delete3);
        view_holder3 = findViewById(R.id.view_holder3);
        // One dialog is shared by all uploads. showLoading shows it for each upload, and
        // onUploadResult dismisses it.
        loadingDialog = new LoadingDialog(context, -1, null);
        // Both holders only log when tapped; what matters is their visibility. view_holder2 is
        // shown while slot 0 is empty, and view_holder3 while slot 1 is empty, as loadLocalImg and
        // showEmptySlot set them.
        view_holder2.setOnClickListener(view -> {
            DebugUtil.logTest("view_holder2", "view_holder2");
        });
        view_holder3.setOnClickListener(view -> {
            DebugUtil.logTest("view_holder3", "view_holder3");
        });


        //声明LocationClient类
        mLocationClient = new LocationClient(getContext().getApplicationContext());
        LocationClientOption option = new LocationClientOption();


        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：百度经纬度坐标
        option.setCoorType("bd09ll");

        option.setIsNeedAddress(true);

        option.setIsNeedLocationDescribe(true);

        option.setOpenGps(true);

        // Requests a location every 1000 ms. Each callback overwrites locations, and address when
        // the fix carries one, until close() stops the client.
        option.setScanSpan(1000);

        mLocationClient.setLocOption(option);

        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The address is replaced only when this fix carries an address string, so a fix
                // without one keeps the previous address, while the coordinates below are
                // overwritten on every callback. The text is province, city, district, street and
                // number joined directly, then two spaces, then the location description, or
                // nothing if that is null.
                if (!TextUtils.isEmpty(location.getAddrStr())) {
                    address = location.getAddress().province + location.getAddress().city + location.getAddress().district +
                            location.getAddress().street + location.getAddress().streetNumber + "  " + (location.getLocationDescribe() == null ? "" : location.getLocationDescribe());
                }
                locations[0] = location.getLatitude() + "";
                locations[1] = location.getLongitude() + "";
            }
        });
        mLocationClient.start();

        // Slot views in index order. setLocalPickWithUrls indexes this list by ll_root child
        // position, so it must stay aligned with those children.
        mImgViews = new ArrayList<>();
        mImgViews.add(iv_img1);
        mImgViews.add(iv_img2);
        mImgViews.add(iv_img3);
    }

    private List<CustomShapeImageView> mImgViews;

    public void setOffLineModel() {
        this.isOffLineModel = true;
    }

    /**
     * Shows the shared dialog and a neutral placeholder while an upload runs. Any exception is
     * printed and ignored, so a failed show does not stop the upload.
     */
    private void showLoading(CustomShapeImageView iv_img) {
        try {
            loadingDialog.show();
            iv_img.setImageResource(R.drawable.ic_photo_holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread with the upload outcome for one slot; the dialog is dismissed first,
     * whatever the result.
     */
    private void onUploadResult(ResponseInfo info, String url, int index, boolean isVideo, CustomShapeImageView iv_img, String localPath) {
        try {
            loadingDialog.dismiss();
            DebugUtil.log("七牛云信息：" + new Gson().toJson(info));
            // A missing URL, a null info or a non-OK response counts as failure. The error JSON is
            // reported through submitMsg and toasted, the slot's local path is cleared, the add
            // placeholder returns and the slot's buttons are hidden. localUploadList keeps
            // whatever it held before.
            if (TextUtils.isEmpty(url) || info == null || !info.isOK()) {
                String errorMsg = new Gson().toJson(info);
                submitMsg(errorMsg);
                DebugUtil.toast("错误信息：" + errorMsg);
                localList.set(index, "");
                iv_img.setImageResource(R.drawable.ic_add_photo_holder);
                if (index == 0) {
                    iv_delete1.setVisibility(GONE);
                    iv_play1.setVisibility(GONE);
                    view_holder2.setVisibility(VISIBLE);
                } else if (index == 1) {
                    iv_delete2.setVisibility(GONE);
                    iv_play2.setVisibility(GONE);
                    view_holder3.setVisibility(VISIBLE);
                } else {
                    iv_delete3.setVisibility(GONE);
                    iv_play3.setVisibility(GONE);
                }
            } else {
                // As passed in, isVideo is true for watermarked pictures (from onEventFresh) and
                // false for videos (from setLocalImgByIndex). So the first branch shows the
                // uploaded image by URL, and the second shows a frame taken from the local video
                // file.
                this.localUploadList.set(index, url);
                if (isVideo) {
                    GlideUtil.loadPicWithContext(getContext(), url, R.drawable.ic_photo_holder, iv_img);
                } else {
                    iv_img.setImageBitmap(SmartMediaPicker.getVideoPhoto(localPath));
                }
                if (onlyOne == 1) {
                    iv_delete1.setVisibility(VISIBLE);
                    iv_play1.setVisibility(GONE);
                    iv_delete2.setVisibility(GONE);
                    iv_play2.setVisibility(GONE);
                    view_holder2.setVisibility(GONE);
                    iv_img2.setVisibility(GONE);
                    iv_delete3.setVisibility(GONE);
                    iv_play3.setVisibility(GONE);
                    view_holder3.setVisibility(GONE);
                    iv_img3.setVisibility(GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callers are on the main thread, yet the loading UI is posted to the main looper, so it runs
     * after the current call returns. Files are uploaded under the "hycg/" prefix, and the
     * callback goes through onQiNiuUploaded before any view is touched.
     */
    private void upLoaFile(int index, String localPath, boolean isVideo, CustomShapeImageView iv_img) {
        if (JudgeNetUtil.hasNet(getContext())) {
            new Handler(Looper.getMainLooper()).post(() -> {
                showLoading(iv_img);
            });
            final String path = "hycg/";
            QiNiuUploadUtil.upLoadImg(localPath, path, isVideo, (url, info, response) -> onQiNiuUploaded(index, isVideo, iv_img, localPath, url, info, response), null);
        } else {
            // Without a network the slot is reset to empty. The media is never sent, and
            // localUploadList keeps its old entry for that index.
            DebugUtil.toast("网络信号差~");
            new Handler(Looper.getMainLooper()).post(() -> showEmptySlot(index));
        }
    }

    /**
     * Posting to the main looper keeps the view updates on the UI thread, whatever thread the
     * upload callback runs on. The JSON response is not passed on.
     */
    private void onQiNiuUploaded(int index, boolean isVideo, CustomShapeImageView iv_img, String localPath, String url, ResponseInfo info, JSONObject response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            onUploadResult(info, url, index, isVideo, iv_img, localPath);
        });
    }

    /**
     * Same slot reset as the failure branch of onUploadResult, minus the image change. It clears
     * the local path and hides the delete and play buttons; for slots 0 and 1 the next holder
     * becomes visible again.
     */
    private void showEmptySlot(int index) {
        try {
            localList.set(index, "");
            if (index == 0) {
                iv_delete1.setVisibility(GONE);
                iv_play1.setVisibility(GONE);
                view_holder2.setVisibility(VISIBLE);
            } else if (index == 1) {
                iv_delete2.setVisibility(GONE);
                iv_play2.setVisibility(GONE);
                view_holder3.setVisibility(VISIBLE);
            } else {
                iv_delete3.setVisibility(GONE);
                iv_play3.setVisibility(GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the picture at reduced size, writes it to a temporary file, watermarks a copy of it
     * and announces the result through EventBus. SERIAL_EXECUTOR runs these tasks one at a time,
     * so two quick picks are processed in the order they were made.
     */
    public void compressImg(final int index, final String path, boolean isVideo) {
        int width = getResources().getDisplayMetrics().widthPixels; //屏幕宽度（像素）
        int height = getResources().getDisplayMetrics().heightPixels; //屏幕高度（像素）
        //compress 压缩
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... uri) {
                try {
                    //判断类型为图片
                    BitmapFactory.Options newOpts = new BitmapFactory.Options();
                    // The first decode only reads the image bounds. calculateInSampleSize then
                    // picks a sample size from those bounds and the screen size, and RGB_565 uses
                    // two bytes per pixel against four for ARGB_8888.
                    newOpts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, newOpts);
                    int sampleSize = BitmapSaveUtil.calculateInSampleSize(newOpts, width, height);
                    newOpts.inSampleSize = sampleSize;
                    newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
                    newOpts.inJustDecodeBounds = false;
                    // uri[0] is the same path given to executeOnExecutor, so both decodes read the
                    // same file.
                    Bitmap bitmap = BitmapFactory.decodeFile(uri[0], newOpts);
                    return FileUtil.saveBitmap(mContext, "compress_photo", bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugUtil.logTest(TAG, "图片压缩失败，请重试");
                }
                return null;
            }

            @Override
            protected void onPostExecute(String filePath) {
                try {
                    String markPath = getMarkBitmapPath(filePath);
                    FileUtil.deleteFile(filePath);
                    MainBus.PhotoEditEvent e = new MainBus.PhotoEditEvent();
                    e.hashCode = ImgVideoLayout.this.hashCode();
                    e.index = index;
                    e.markPath = markPath;
                    EventBus.getDefault().post(e);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, path);
    }

    /**
     * Returns the live list, not a copy. It is null until setLocalPick or setLocalPickWithUrls
     * runs.
     */
    public ArrayList<String> getLocalList() {
        return localList;
    }

    /**
     * Always the uploaded-URL list, even in offline mode, unlike getLocalUploadList.
     */
    public ArrayList<String> getLocalUpList() {
        return localUploadList;
    }

    /**
     * 离线模式返回本地文件列表，否则返回上传成功的文件列表
     */
    public ArrayList<String> getLocalUploadList() {
        if (!this.isOffLineModel) {
            return localUploadList;
        } else {
            return localList;
        }
    }

    public String[] getLocations() {
        return locations;
    }

    public String getName() {
        return name;
    }

    /**
     * 获取网上文件列表
     */
    public ArrayList<String> getNetList() {
        return netList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attachment. A PhotoEditEvent posted while the view is detached
        // finds no subscriber, and that compressed picture is never applied to a slot.
        if (!EventBus.getDefault().isRegistered(this)) {//注册事件
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops location updates for good, because close() nulls the client and
        // onAttachedToWindow does not create a new one.
        close();
        if (EventBus.getDefault().isRegistered(this)) {//注销事件
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * When no address has arrived yet, falls back to GPSUtils for both the address text and the
     * coordinates: element 1 of the returned array goes to locations[0] and element 0 to
     * locations[1]. The watermarked bitmap is then written through BitmapSaveUtil, and the path it
     * returns is the result.
     */
    private String getMarkBitmapPath(String filePath) {
        if (TextUtils.isEmpty(address)) {//定位地址为空时改用GPS获取
            address = GPSUtils.getLocation(getContext());
            double[] locationData = GPSUtils.getLocationData(getContext());
            locations[0] = locationData[1] + "";
            locations[1] = locationData[0] + "";
        }
        Bitmap bitmap = null;
        if (addLoc) {
            bitmap = WaterMarkUtil.addWaterMark(getContext(), filePath, address);
        } else {
            // The reset makes a false choice last for this one picture; the next picture takes the
            // two-argument branch above unless a caller sets addLoc again.
            addLoc = true;
            bitmap = WaterMarkUtil.addWaterMark(getContext(), filePath, address, addLoc);
        }
        return BitmapSaveUtil.saveBitmap(mContext, 80, bitmap);
    }

    /**
     * Second half of the picture path, running on the main thread. The hashCode check drops events
     * meant for other instances. The slot shows its delete button without a play icon, the
     * watermarked path goes into localList, and then it is either uploaded (with true, which
     * onUploadResult treats as the picture branch) or, offline, loaded straight into the slot.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.PhotoEditEvent e) {
        if (e == null || e.hashCode != hashCode()) return;
        if(e.index == 0){
            iv_delete1.setVisibility(VISIBLE);
            iv_play1.setVisibility(GONE);
            view_holder2.setVisibility(GONE);
        } else if(e.index == 1){
            iv_delete2.setVisibility(VISIBLE);
            iv_play2.setVisibility(GONE);
            view_holder3.setVisibility(GONE);
        }else {
            iv_delete3.setVisibility(VISIBLE);
            iv_play3.setVisibility(GONE);
        }
        localList.set(e.index, e.markPath);
        CustomShapeImageView iv_img = getImgView(e.index);
        if (!isOffLineModel) {
            upLoaFile(e.index, e.markPath, true, iv_img);
        } else {
            GlideUtil.loadPicWithContext(getContext(), e.markPath, R.drawable.ic_photo_holder, iv_img);
        }
    }

    /**
     * Any index other than 1 or 2, including negatives, maps to the first slot.
     */
    private CustomShapeImageView getImgView(int index) {
        return index == 2 ? iv_img3 : index == 1 ? iv_img2 : iv_img1;
    }

    /**
     * Entry point for a newly picked file. Pictures go through compressImg and come back later
     * through onEventFresh. Anything else is handled as a video: its buttons show with a play
     * icon, then it is uploaded, or offline stored in localList with a frame from the file as
     * thumbnail. Online, localList is not written for a video.
     */
    public void setLocalImgByIndex(int index, String localPath, boolean isVideo) {
        if (isPic(localPath)) {//要水印编辑
            compressImg(index, localPath, isVideo);
        } else {
            CustomShapeImageView iv_img = getImgView(index);
            if(index == 0){
                iv_delete1.setVisibility(VISIBLE);
                iv_play1.setVisibility(VISIBLE);
                view_holder2.setVisibility(GONE);
            } else if(index == 1){
                iv_delete2.setVisibility(VISIBLE);
                iv_play2.setVisibility(VISIBLE);
                view_holder3.setVisibility(GONE);
            }else {
                iv_delete3.setVisibility(VISIBLE);
                iv_play3.setVisibility(VISIBLE);
            }
            if (!this.isOffLineModel) {
                upLoaFile(index, localPath, false, iv_img);
            } else {
                localList.set(index, localPath);
                iv_img.setImageBitmap(SmartMediaPicker.getVideoPhoto(localPath));
            }
        }
    }

    public void setLocalImgByIndex(int index, String localPath, boolean isVideo, boolean addLoc) {
        // Only pictures read addLoc, in getMarkBitmapPath. A false value set while adding a video
        // therefore stays until the next picture is watermarked.
        this.addLoc = addLoc;
        if (isPic(localPath)) {//要水印编辑
            compressImg(index, localPath, isVideo);
        } else {
            CustomShapeImageView iv_img = getImgView(index);
            if(index == 0){
                iv_delete1.setVisibility(VISIBLE);
                iv_play1.setVisibility(VISIBLE);
                view_holder2.setVisibility(GONE);
            } else if(index == 1){
                iv_delete2.setVisibility(VISIBLE);
                iv_play2.setVisibility(VISIBLE);
                view_holder3.setVisibility(GONE);
            }else {
                iv_delete3.setVisibility(VISIBLE);
                iv_play3.setVisibility(VISIBLE);
            }
            if (!this.isOffLineModel) {
                upLoaFile(index, localPath, false, iv_img);
            } else {
                localList.set(index, localPath);
                iv_img.setImageBitmap(SmartMediaPicker.getVideoPhoto(localPath));
            }
        }
    }

    /**
     * Empties the entries in place without touching the views, so the slots keep showing their
     * media until redrawn. Both lists must first be created by setLocalPick or
     * setLocalPickWithUrls.
     */
    public void clearLocalList() {
        localUploadList.set(0, "");
        localUploadList.set(1, "");
        localUploadList.set(2, "");

        localList.set(0, "");
        localList.set(1, "");
        localList.set(2, "");
    }
    /**
     * 加载本地图片，录像机
     *
     * @param activity
     * @param name
     */
    public void setLocalPick(Activity activity, String name, LocalChooseListener chooseListener, ShowGalleryListener listener) {
        // Recreates both lists as three empty entries, so calling this again drops earlier picks
        // from the lists; the views are not redrawn here.
        this.name = name;
        localList = new ArrayList<>();
        localList.add("");
        localList.add("");
        localList.add("");

        localUploadList = new ArrayList<>();
        localUploadList.add("");
        localUploadList.add("");
        localUploadList.add("");

        for (int i = 0; i < ll_root.getChildCount(); i++) {
            // Each ll_root child is one slot. Copying i into index gives the lambda an effectively
            // final value for that slot.
            int index = i;
            ll_root.getChildAt(index).setOnClickListener(view -> onLocalItemClick(index, listener, activity, chooseListener, view));
        }
        iv_delete1.setOnClickListener(view -> onDeleteFirst(activity, view));
        iv_delete2.setOnClickListener(view -> onDeleteSecond(activity, view));
        iv_delete3.setOnClickListener(view -> onDeleteThird(activity, view));
    }

    /**
     * A filled slot opens the gallery with its stored value, and an empty one opens the chooser
     * only when the permissions are held. Otherwise the explanation dialog is shown and the
     * permissions are requested; the chooser is not opened afterwards, so the slot has to be
     * tapped again. activity must be a FragmentActivity for the cast below.
     */
    private void onLocalItemClick(int index, ShowGalleryListener listener, Activity activity, LocalChooseListener chooseListener, View view) {
        String path = (isOffLineModel ? localList : localUploadList).get(index);
        if (!TextUtils.isEmpty(path)) {
            DebugUtil.logTest("localList", "url=" + path);
            listener.showGallery(path);
        } else if (PermissionUtils.checkImgVideoPermission(activity)) {
            chooseListener.localChoose(index);
        } else {
            permissionDialog = new PermissionDescriptionDialog(activity, activity.getResources().getString(R.string.photo_permission), activity.getResources().getString(R.string.photo_permission_content));
            permissionDialog.show();
            requestPermission((FragmentActivity) activity);
        }
    }

    /**
     * Clears the slot and shifts later entries left, so filled slots stay at the front. For
     * example, localList [A, B, C] becomes [B, C, ""] when slot 0 is deleted and [A, C, ""] when
     * slot 1 is; localUploadList shifts the same way, then loadLocalImg redraws all three slots.
     * Deleting slot 2 only resets that slot's views.
     */
    private void deletePic(Activity activity, int index) {
        localList.set(index, "");
        localUploadList.set(index, "");
        if (index == 2) {
            iv_img3.setImageResource(R.drawable.ic_add_photo_holder);
            iv_delete3.setVisibility(GONE);
            iv_play3.setVisibility(GONE);
            view_holder3.setVisibility(GONE);
        } else if(index == 0) {
            String s1 = localList.get(1);
            String s2 = localList.get(2);

            String s3 = localUploadList.get(1);
            String s4 = localUploadList.get(2);

            localList.set(0, s1);
            localList.set(1, s2);
            localList.set(2, "");

            localUploadList.set(0, s3);
            localUploadList.set(1, s4);
            localUploadList.set(2, "");
            loadLocalImg(activity, localList, localUploadList);
        }else {
            String s2 = localList.get(2);
            String s3 = localUploadList.get(2);
            localList.set(1,s2);
            localList.set(2, "");

            localUploadList.set(1,s3);
            localUploadList.set(2, "");

            loadLocalImg(activity, localList, localUploadList);
        }
    }

    private void onDeleteFirst(Activity activity, View view) {
        deletePic(activity, 0);
    }

    private void onDeleteSecond(Activity activity, View view) {
        deletePic(activity, 1);
    }

    private void onDeleteThird(Activity activity, View view) {
        deletePic(activity, 2);
    }

    private boolean isPic(String localPath) {
        return GlideUtil.isPic(localPath);
    }

    public boolean isOffLineModel() {
        return isOffLineModel;
    }

    /**
     * True when any of the first three entries is non-empty. The list needs at least three
     * elements, since get throws IndexOutOfBoundsException on a shorter one.
     */
    public static boolean hasData(List<String> list) {
        return !TextUtils.isEmpty(list.get(0)) ||
                !TextUtils.isEmpty(list.get(1)) ||
                !TextUtils.isEmpty(list.get(2));
    }

    /**
     * Makes the same decision as onLocalItemClick and is installed by setLocalPickWithUrls.
     */
    private void onUrlItemClick(int index, ShowGalleryListener listener, Activity activity, LocalChooseListener chooseListener, View view) {
        String path = (isOffLineModel ? localList : localUploadList).get(index);
        if (!TextUtils.isEmpty(path)) {
            DebugUtil.logTest("localList", "url=" + path);
            listener.showGallery(path);
        } else if (PermissionUtils.checkImgVideoPermission(activity)) {
            chooseListener.localChoose(index);
        } else {
            permissionDialog = new PermissionDescriptionDialog(activity, activity.getResources().getString(R.string.photo_permission), activity.getResources().getString(R.string.photo_permission_content));
            permissionDialog.show();
            requestPermission((FragmentActivity) activity);
        }
    }

    /**
     * Restores a set of slots for editing. Non-empty lists are kept by reference, so later changes
     * made here show up in the caller's lists; null or empty ones become three empty entries. Any
     * list given must hold at least three entries, since loadLocalImg reads indexes 0 to 2.
     */
    public void setLocalPickWithUrls(Activity activity, int index, ArrayList<String> localList, ArrayList<String> localUploadList, LocalChooseListener chooseListener, ShowGalleryListener listener) {
        if (!CollectionUtil.isEmpty(localList)) {
            this.localList = localList;
        } else {
            this.localList = new ArrayList<>();
            this.localList.add("");
            this.localList.add("");
            this.localList.add("");
        }
        if (!CollectionUtil.isEmpty(localUploadList)) {
            this.localUploadList = localUploadList;
        } else {
            this.localUploadList = new ArrayList<>();
            this.localUploadList.add("");
            this.localUploadList.add("");
            this.localUploadList.add("");
        }
        // loadLocalImg draws each slot from its local path when one is present. The loop below
        // then issues a second load from the uploaded URL into the same view for every slot that
        // has one.
        loadLocalImg(activity, this.localList, this.localUploadList);
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            String tempStr = this.localUploadList.get(i);
            if (!TextUtils.isEmpty(tempStr)) {
                if (isPic(tempStr)) {
                    GlideUtil.loadPicWithContext(getContext(), tempStr, R.drawable.ic_add_photo_holder, mImgViews.get(i));
                } else {
                    GlideUtil.loadVideoFrame(activity, tempStr, R.drawable.ic_add_photo_holder, mImgViews.get(i));
                }
            }
            int finalI = i;
            ll_root.getChildAt(i).setOnClickListener(view -> onUrlItemClick(finalI, listener, activity, chooseListener, view));
        }

        iv_delete1.setOnClickListener(view -> onDeleteFirstUrls(activity, view));

        iv_delete2.setOnClickListener(view -> onDeleteSecondUrls(activity, view));

        iv_delete3.setOnClickListener(view -> onDeleteThirdUrls(activity, view));

        // In single-slot mode the first delete button follows whether slot 0 has an uploaded URL,
        // and slots 2 and 3 are hidden entirely.
        if (onlyOne == 1) {
            iv_delete1.setVisibility(TextUtils.isEmpty(this.localUploadList.get(0)) ? GONE : VISIBLE);
            iv_play1.setVisibility(GONE);
            iv_delete2.setVisibility(GONE);
            iv_play2.setVisibility(GONE);
            view_holder2.setVisibility(GONE);
            iv_img2.setVisibility(GONE);
            iv_delete3.setVisibility(GONE);
            iv_play3.setVisibility(GONE);
            view_holder3.setVisibility(GONE);
            iv_img3.setVisibility(GONE);
        }
    }

    /**
     * Redraws all three slots from the two lists. Every button is first hidden and both holders
     * shown, then each slot prefers its local path over its URL, and isLocal tells GlideUtil which
     * was chosen. For example, local "" with URL "u" gives navUrl "u" and isLocal false, with the
     * play icon shown when GlideUtil.isPic rejects it. Empty slots get the add placeholder.
     */
    private void loadLocalImg(Activity activity, ArrayList<String> localList, ArrayList<String> localUploadList) {
        iv_delete1.setVisibility(GONE);
        iv_play1.setVisibility(GONE);
        iv_delete2.setVisibility(GONE);
        iv_play2.setVisibility(GONE);
        view_holder2.setVisibility(VISIBLE);
        iv_delete3.setVisibility(GONE);
        iv_play3.setVisibility(GONE);
        view_holder3.setVisibility(VISIBLE);
        for (int i = 0; i < 3; i++) {
            String localPath = localList.get(i);
            String url = localUploadList.get(i);
            String navUrl = !TextUtils.isEmpty(localPath) ? localPath : url;
            boolean isLocal = false;
            if (!TextUtils.isEmpty(navUrl)) {
                if (!TextUtils.isEmpty(localPath)) {
                    isLocal = true;
                }
                boolean isPic = isPic(navUrl);
                if (i == 0) {
                    iv_delete1.setVisibility(VISIBLE);
                    iv_play1.setVisibility(isPic ? GONE : VISIBLE);
                    view_holder2.setVisibility(GONE);
                } else if(i == 1){
                    iv_delete2.setVisibility(VISIBLE);
                    iv_play2.setVisibility(isPic ? GONE : VISIBLE);
                    view_holder3.setVisibility(GONE);
                }else {
                    iv_delete3.setVisibility(VISIBLE);
                    iv_play3.setVisibility(isPic ? GONE : VISIBLE);
                }

                CustomShapeImageView griImgView = getImgView(i);
                if (isPic) {
                    GlideUtil.loadPic(activity, navUrl, R.drawable.ic_photo_holder, griImgView, isLocal);
                } else {
                    GlideUtil.loadVideoFrame(activity, navUrl, R.drawable.ic_photo_holder, griImgView, isLocal);
                }
            }else {//不存在的处理方式
                if (i == 0) {
                    iv_img1.setImageResource(R.drawable.ic_add_photo_holder);
                } else if(i == 1){
                    iv_img2.setImageResource(R.drawable.ic_add_photo_holder);
                }else {
                    iv_img3.setImageResource(R.drawable.ic_add_photo_holder);
                }
            }
        }
    }

    /**
     * Only stores the value. It takes effect when a later upload result or setLocalPickWithUrls
     * reads it, so it must be set before those.
     */
    public void setOnlyOne(int onlyOne){
        this.onlyOne = onlyOne;
    }

    private void onDeleteFirstUrls(Activity activity, View view) {
        deletePic(activity, 0);
    }

    private void onDeleteSecondUrls(Activity activity, View view) {
        deletePic(activity, 1);
    }

    private void onDeleteThirdUrls(Activity activity, View view) {
        deletePic(activity, 2);
    }

    /**
     * Asks for storage, camera, microphone and fine location in one batch. Results per permission
     * are ignored; only onComplete acts, dismissing the dialog from onLocalItemClick and toasting
     * if the image/video check still fails.
     */
    private void requestPermission(FragmentActivity fragment) {
        ArrayList<String> list = new ArrayList<>();
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        list.add(Manifest.permission.CAMERA);
        list.add(Manifest.permission.RECORD_AUDIO);
        list.add(Manifest.permission.ACCESS_FINE_LOCATION);
        new RxPermissions(fragment)
                .requestEach(list.toArray(new String[list.size()]))
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Permission permission) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                        permissionDialog.dismiss();
                        if (!PermissionUtils.checkImgVideoPermission((Activity) fragment)) {
                            DebugUtil.toast("权限已拒绝，如需使用请在设置中打开权限");
                        }
                    }
                });
    }

    public void close() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    /**
     * Read-only display of a JSON array of URLs. Data without both brackets is ignored, and a
     * parse failure returns with the earlier state. With exactly three entries and at least one
     * filled, each filled entry is shown as a picture, or as a video frame with a play icon, and
     * empty ones are hidden; otherwise only the first slot stays visible. Example: ["a.jpg","",""]
     * shows slot 0 only.
     */
    public void setNetData(Activity activity, String name, String localData, ShowGalleryListener listener) {
        this.name = name;
        if (!TextUtils.isEmpty(localData) && localData.contains("[") && localData.contains("]")) {
            try {
                this.netList = GsonUtil.getGson().fromJson(localData,
                        new TypeToken<List<String>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (hasPic(netList)) {
                if (!TextUtils.isEmpty(netList.get(0))) {
                    ll_root.getChildAt(0).setVisibility(VISIBLE);
                    if (isPic(netList.get(0))) {
                        GlideUtil.loadPic(activity, netList.get(0), R.drawable.ic_photo_holder, iv_img1);
                    } else {
                        GlideUtil.loadVideoFrame(activity, netList.get(0), R.drawable.ic_photo_holder, iv_img1);
                        iv_play1.setVisibility(VISIBLE);
                    }
                } else {
                    ll_root.getChildAt(0).setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(netList.get(1))) {
                    ll_root.getChildAt(1).setVisibility(VISIBLE);
                    if (isPic(netList.get(1))) {
                        GlideUtil.loadPic(activity, netList.get(1), R.drawable.ic_photo_holder, iv_img2);
                    } else {
                        GlideUtil.loadVideoFrame(activity, netList.get(1), R.drawable.ic_photo_holder, iv_img2);
                        iv_play2.setVisibility(VISIBLE);
                    }
                    view_holder2.setVisibility(GONE);
                } else {
                    ll_root.getChildAt(1).setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(netList.get(2))) {
                    ll_root.getChildAt(2).setVisibility(VISIBLE);
                    if (isPic(netList.get(2))) {
                        GlideUtil.loadPic(activity, netList.get(2), R.drawable.ic_photo_holder, iv_img3);
                    } else {
                        GlideUtil.loadVideoFrame(activity, netList.get(2), R.drawable.ic_photo_holder, iv_img3);
                        iv_play3.setVisibility(VISIBLE);
                    }
                    view_holder3.setVisibility(GONE);
                } else {
                    ll_root.getChildAt(2).setVisibility(GONE);
                }
            } else {
                ll_root.getChildAt(0).setVisibility(VISIBLE);
                ll_root.getChildAt(1).setVisibility(GONE);
                ll_root.getChildAt(2).setVisibility(GONE);
            }
            // Delete buttons stay hidden in this mode, and taps only pass the slot's netList entry
            // to the gallery callback.
            iv_delete1.setVisibility(GONE);
            iv_delete2.setVisibility(GONE);
            iv_delete3.setVisibility(GONE);
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                int index = i;
                ll_root.getChildAt(index).setOnClickListener(view -> onNetItemClick(index, listener, view));
            }
        }
    }

    /**
     * Works like the four-argument version but leaves name unchanged, uses the add placeholder
     * while loading, and does not force slot 0 visible when it is filled.
     */
    public void setNetData(Activity activity, String localData, ShowGalleryListener listener) {
        if (!TextUtils.isEmpty(localData) && localData.contains("[") && localData.contains("]")) {
            try {
                this.netList = GsonUtil.getGson().fromJson(localData,
                        new TypeToken<List<String>>() {
                        }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            if (hasPic(netList)) {
                if (!TextUtils.isEmpty(netList.get(0))) {
                    if (isPic(netList.get(0))) {
                        GlideUtil.loadPic(activity, netList.get(0), R.drawable.ic_add_photo_holder, iv_img1);
                    } else {
                        GlideUtil.loadVideoFrame(activity, netList.get(0), R.drawable.ic_add_photo_holder, iv_img1);
                        iv_play1.setVisibility(VISIBLE);
                    }
                } else {
                    ll_root.getChildAt(0).setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(netList.get(1))) {
                    if (isPic(netList.get(1))) {
                        GlideUtil.loadPicWithContext(getContext(), netList.get(1), R.drawable.ic_add_photo_holder, iv_img2);
                    } else {
                        GlideUtil.loadVideoFrame(activity, netList.get(1), R.drawable.ic_add_photo_holder, iv_img2);
                        iv_play2.setVisibility(VISIBLE);
                    }
                    view_holder2.setVisibility(GONE);
                    ll_root.getChildAt(1).setVisibility(VISIBLE);
                } else {
                    ll_root.getChildAt(1).setVisibility(GONE);
                }
                if (!TextUtils.isEmpty(netList.get(2))) {
                    if (isPic(netList.get(2))) {
                        GlideUtil.loadPicWithContext(getContext(), netList.get(2), R.drawable.ic_add_photo_holder, iv_img3);
                    } else {
                        GlideUtil.loadVideoFrame(activity, netList.get(2), R.drawable.ic_add_photo_holder, iv_img3);
                        iv_play3.setVisibility(VISIBLE);
                    }
                    view_holder3.setVisibility(GONE);
                    ll_root.getChildAt(2).setVisibility(VISIBLE);
                } else {
                    ll_root.getChildAt(2).setVisibility(GONE);
                }
            } else {
                ll_root.getChildAt(0).setVisibility(VISIBLE);
                ll_root.getChildAt(1).setVisibility(GONE);
                ll_root.getChildAt(2).setVisibility(GONE);
            }
            iv_delete1.setVisibility(GONE);
            iv_delete2.setVisibility(GONE);
            iv_delete3.setVisibility(GONE);
            for (int i = 0; i < ll_root.getChildCount(); i++) {
                int index = i;
                ll_root.getChildAt(index).setOnClickListener(view -> onNetItemTap(index, listener, view));
            }
        }
    }

    private void onNetItemClick(int index, ShowGalleryListener listener, View view) {
        // Ignores the tap when nothing has been parsed or the slot's entry is empty.
        if (netList == null || netList.size() == 0 || TextUtils.isEmpty(netList.get(index))) return;
        listener.showGallery(netList.get(index));
    }

    private void onNetItemTap(int index, ShowGalleryListener listener, View view) {
        if (netList == null || netList.size() == 0 || TextUtils.isEmpty(netList.get(index))) return;
        listener.showGallery(netList.get(index));
    }

    /**
     * Requires exactly three entries because setNetData reads indexes 0 to 2; a list of any other
     * length is treated like an empty one.
     */
    private boolean hasPic(List<String> netList) {
        if (netList == null || netList.size() != 3) return false;
        for (String string : netList) {
            if (!TextUtils.isEmpty(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 提交系统问题
     *
     * @param message 问题信息
     */
    public void submitMsg(String message) {
        // Sends the message to the error endpoint of HttpUtilQiNiu. On success it toasts the
        // server's message, and on failure it toasts the exception text.
        Map map = new HashMap<>();
        map.put("message", message);
        DebugUtil.gsonString(map);
        HttpUtilQiNiu.getInstance().submitError(map)
                .compose(RxUtils::toSimpleSingle)
                .subscribe(new SingleObserver<BaseRecord>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull BaseRecord baseRecord) {
                        if (baseRecord.code == 1) {
                            DebugUtil.toast(baseRecord.message);
                        } else {
                            DebugUtil.toast(baseRecord.message);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        DebugUtil.toast("网络异常" + e.getMessage());
                    }
                });
    }

}
