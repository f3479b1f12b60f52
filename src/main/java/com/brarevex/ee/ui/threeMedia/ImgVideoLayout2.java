/*
 * Shows up to three image or video thumbnails in a row, in one of two roles. As a read-only
 * viewer, setNetData fills it from a JSON array of remote URLs. As a picker, setLocalPick or
 * setLocalPickWithUrls sets it up: tapping an empty slot asks the host for media through
 * LocalChooseListener, and setLocalImgByIndex fills that slot. Pictures are compressed in the
 * background and watermarked with the current address, then come back on the main thread as an
 * EventBus PhotoEditEvent tagged with this view's hash code; videos skip that step. Unless
 * setOffLineModel was called, each chosen file is uploaded with QiNiuUploadUtil and the returned
 * URL goes into localUploadList, while localList keeps on-device paths.
 */
package com.brarevex.ee.ui.threeMedia;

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
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.widget.roundedimageview.CustomShapeImageView;
import com.brarevex.ee.utils.BitmapSaveUtil;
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
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import me.bzcoder.mediapicker.SmartMediaPicker;
import me.bzcoder.mediapicker.cameralibrary.util.FileUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Slot state lives in three-element lists whose indexes 0 to 2 match ll_root's three children and
 * the views numbered 1, 2 and 3.
 */
public class ImgVideoLayout2 extends FrameLayout {
    /**
     * Log tag used when picture compression fails.
     */
    public static final String TAG = "ImgVideoLayout";

    private Context mContext;
    /**
     * Each child of ll_root is one slot container; the iv_img, iv_play and iv_delete views with
     * the same digit belong to that slot.
     */
    private LinearLayout ll_root;
    private CustomShapeImageView iv_img1;
    private ImageView iv_play1;
    private ImageView iv_delete1;
    private CustomShapeImageView iv_img2;
    private ImageView iv_play2;
    private ImageView iv_delete2;
    /**
     * In picker mode view_holder2 is visible while index 0 is empty and hidden once it holds
     * media, and view_holder3 tracks index 1 the same way; their click listeners only log.
     */
    private View view_holder2;
    private CustomShapeImageView iv_img3;
    private ImageView iv_play3;
    private ImageView iv_delete3;
    private View view_holder3;

    /**
     * 存放网络地址
     */
    private ArrayList<String> netList;

    /**
     * 本地图片和视频路径数组
     */
    private ArrayList<String> localList;

    /**
     * 上传后的地址数组
     */
    private ArrayList<String> localUploadList;


    /**
     * Shown by showLoadingHolder while an upload runs and dismissed in onUploadResult.
     */
    private LoadingDialog loadingDialog;
	/**
	 * Created anew for each permission request and dismissed when that request's stream completes.
	 */
	private PermissionDescriptionDialog permissionDialog;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * When true, chosen files are kept only as local paths in localList and never uploaded;
     * setOffLineModel sets it and nothing here resets it.
     */
    private boolean isOffLineModel = false;


    public ImgVideoLayout2(Context context) {
        this(context, null);
    }

    public ImgVideoLayout2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view, binds the slot views and starts location updates at
     * construction, so later watermarks can use a recent fix.
     */
    public ImgVideoLayout2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.img_video_layout2, this);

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
        loadingDialog = new LoadingDialog(context, -1, null);

        view_holder2.setOnClickListener(view -> {
            DebugUtil.logTest("view_holder2", "view_holder2");
        });

        view_holder3.setOnClickListener(view -> {
            DebugUtil.logTest("view_holder3", "view_holder3");
        });

        // The client is built on the application context; close() stops it and clears this field.
        mLocationClient = new LocationClient(getContext().getApplicationContext());

        LocationClientOption option = new LocationClientOption();
        //设置定位模式：高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        //设置返回经纬度坐标类型：bd09ll 百度经纬度坐标
        option.setCoorType("bd09ll");

        //设置需要地址信息
        option.setIsNeedAddress(true);

        //设置需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        option.setIsNeedLocationDescribe(true);

        //设置使用gps
        option.setOpenGps(true);

        //设置扫描间隔，单位是毫秒
        option.setScanSpan(1000);

        mLocationClient.setLocOption(option);

        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // The listener fires about every 1000 ms, as set by setScanSpan. Each fix
                // overwrites locations, and address when the fix carries one, so watermarks use
                // the most recent ones.
                if (!TextUtils.isEmpty(bdLocation.getAddrStr())) {
                    // Example: address "X" with description "Y" becomes "X  Y"; a null description
                    // leaves the two trailing spaces.
                    address = bdLocation.getAddrStr() + "  " + (bdLocation.getLocationDescribe() == null ? "" : bdLocation.getLocationDescribe());
                }
				// Latitude goes to index 0 and longitude to index 1, the order getLocations hands
				// out.
				locations[0] = "" + bdLocation.getLatitude();
				locations[1] = "" + bdLocation.getLongitude();
            }
        });

        // Fixes keep arriving until close() runs on detach.
        mLocationClient.start();

    }

    /**
     * Watermark text; empty until a fix with an address arrives or getMarkBitmapPath falls back to
     * GPSUtils.
     */
    private String address;
	/**
	 * Shared by the location listener, getMarkBitmapPath and getLocations; both entries stay null
	 * until one of them writes.
	 */
	private String[] locations = new String[2];

    /**
     * Draws address onto the image at imgPath and saves the result, returning the new file path.
     * If no fix has set address yet, it takes both address and coordinates from GPSUtils, storing
     * element 1 of getLocationData at index 0 and element 0 at index 1. The value 80 is passed to
     * saveBitmap unchanged.
     */
    private String getMarkBitmapPath(String imgPath) {
        if (TextUtils.isEmpty(address)) {
            address = GPSUtils.getLocation(getContext());
            double[] doubles = GPSUtils.getLocationData(getContext());
			locations[0] = "" + doubles[1];
			locations[1] = "" + doubles[0];
        }

        Bitmap bitmap = WaterMarkUtil.addWaterMark(getContext(), imgPath, address);
        return BitmapSaveUtil.saveBitmap(mContext, 80, bitmap);
    }

    /**
     *  网络数据显示
     */
    public void setNetData(Activity act, String data, final ShowGalleryListener listener) {
        // Input without both brackets returns before parsing, so empty or plain strings leave the
        // current display and netList untouched.
        if(TextUtils.isEmpty(data) || !data.contains("[") || !data.contains("]")){
            return;
        }
        // If parsing throws, the assignment never happens and netList keeps its earlier value.
        try {
            netList = GsonUtil.getGson().fromJson(data, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // hasPic needs exactly three entries with at least one non-empty. Example: ["a.jpg","",""]
        // loads slot 0 and hides the other two containers; [] or a two-item list falls to the else
        // branch and shows only the first container.
        if (hasPic(netList)) {
            if (!TextUtils.isEmpty(netList.get(0))) {
                // Anything GlideUtil does not accept as a picture is treated as video: a frame is
                // loaded and the play icon shown.
                if (isPic(netList.get(0))) {
                    GlideUtil.loadPic(act, netList.get(0), R.drawable.ic_add_photo_holder, iv_img1);
                } else {
                    GlideUtil.loadVideoFrame(act, netList.get(0), R.drawable.ic_add_photo_holder, iv_img1);
                    iv_play1.setVisibility(VISIBLE);
                }
            } else {
                ll_root.getChildAt(0).setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(netList.get(1))) {
                if (isPic(netList.get(1))) {
                    GlideUtil.loadPicWithContext(getContext(), netList.get(1), R.drawable.ic_add_photo_holder, iv_img2);
                } else {
                    GlideUtil.loadVideoFrame(act, netList.get(1), R.drawable.ic_add_photo_holder, iv_img2);
                    iv_play2.setVisibility(VISIBLE);
                }
                // Here view_holder2 is hidden only when index 1 has content, unlike loadLocalImg,
                // where content at index 0 hides it.
                view_holder2.setVisibility(GONE);
            } else {
                ll_root.getChildAt(1).setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(netList.get(2))) {
                if (isPic(netList.get(2))) {
                    GlideUtil.loadPicWithContext(getContext(), netList.get(2), R.drawable.ic_add_photo_holder, iv_img3);
                } else {
                    GlideUtil.loadVideoFrame(act, netList.get(2), R.drawable.ic_add_photo_holder, iv_img3);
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
        // Viewer mode never offers deletion, so all three delete icons are hidden.
        iv_delete1.setVisibility(GONE);
        iv_delete2.setVisibility(GONE);
        iv_delete3.setVisibility(GONE);
        // num is copied into a final local because the loop variable cannot be captured, so each
        // lambda keeps its own index.
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            final int num = i;
            ll_root.getChildAt(i).setOnClickListener(view -> {
                onNetItemClickAlt(num, listener, view);
            });
        }

    }

    /**
     * 网络数据显示
     * @param title 标题
     * @param data 网络数据
     */
    public void setNetData(Activity act, final String title, String data, final ShowGalleryListener listener) {
        // name is stored before validation, so getName returns the title even when data is
        // rejected.
        name = title;
        if(TextUtils.isEmpty(data) || !data.contains("[") || !data.contains("]")){
            return;
        }
        try {
            netList = GsonUtil.getGson().fromJson(data, new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Same slot logic as the three-argument overload, but the placeholder is ic_photo_holder
        // and every picture loads through GlideUtil.loadPic with the activity.
        if (hasPic(netList)) {
            if (!TextUtils.isEmpty(netList.get(0))) {
                if (isPic(netList.get(0))) {
                    GlideUtil.loadPic(act, netList.get(0), R.drawable.ic_photo_holder, iv_img1);
                } else {
                    GlideUtil.loadVideoFrame(act, netList.get(0), R.drawable.ic_photo_holder, iv_img1);
                    iv_play1.setVisibility(VISIBLE);
                }
            } else {
                ll_root.getChildAt(0).setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(netList.get(1))) {
                if (isPic(netList.get(1))) {
                    GlideUtil.loadPic(act, netList.get(1), R.drawable.ic_photo_holder, iv_img2);
                } else {
                    GlideUtil.loadVideoFrame(act, netList.get(1), R.drawable.ic_photo_holder, iv_img2);
                    iv_play2.setVisibility(VISIBLE);
                }
                view_holder2.setVisibility(GONE);
            } else {
                ll_root.getChildAt(1).setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(netList.get(2))) {
                if (isPic(netList.get(2))) {
                    GlideUtil.loadPic(act, netList.get(2), R.drawable.ic_photo_holder, iv_img3);
                } else {
                    GlideUtil.loadVideoFrame(act, netList.get(2), R.drawable.ic_photo_holder, iv_img3);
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
        iv_delete1.setVisibility(GONE);
        iv_delete2.setVisibility(GONE);
        iv_delete3.setVisibility(GONE);
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            final int num = i;
            ll_root.getChildAt(i).setOnClickListener(view -> {
                onNetItemClick(num, listener, view);
            });
        }

    }

    /**
     * Every caller treats false as video.
     */
    private boolean isPic(String url) {
        return GlideUtil.isPic(url);
    }

    /**
     * Title from setLocalPick or the four-argument setNetData, returned by getName.
     */
    private String name;

    /**
     * 本地选择图片和视频
     */
    public void setLocalPick(final Activity act, String title, final LocalChooseListener localListener,
                             final ShowGalleryListener showListener) {
        //点按钮的回调以此定义
        this.name = title;
        // Three empty strings mean three empty slots. The lists must keep size 3 because
        // deletePic, loadLocalImg and clearLocalList index 0 to 2 directly.
        localList = new ArrayList<>();
        localList.add("");
        localList.add("");
        localList.add("");

        // Holds one upload result URL per slot. Click handlers read it instead of localList unless
        // offline mode is on.
        localUploadList = new ArrayList<>();
        localUploadList.add("");
        localUploadList.add("");
        localUploadList.add("");

        // Each container previews its item if it has one, or otherwise asks the host to pick media
        // for that index.
        for (int i = 0; i < ll_root.getChildCount(); i++) {
            final int num = i;
            ll_root.getChildAt(i).setOnClickListener(view -> {
                onLocalItemClick(num, showListener, act, localListener, view);
            });
        }
        // All three delete icons route to deletePic with their slot index.
        iv_delete1.setOnClickListener((v) -> {
            deleteFirstPic(act, v);
        });
        iv_delete2.setOnClickListener((v) -> {
            deleteSecondPic(act, v);
        });
        iv_delete3.setOnClickListener((v) -> {
            deleteThirdPic(act, v);
        });
    }

    /**
     * 本地选择图片和视频，带已有地址
     */
    public void setLocalPickWithUrls(final Activity act, int num, ArrayList<String> localList, ArrayList<String> upList,
                                     final LocalChooseListener localListener,
                                     final ShowGalleryListener showListener) {
        //点按钮的回调以此定义
        if (localList == null) {
            // A null list is replaced with three empty slots. A non-null one is kept as passed, so
            // this view edits the caller's list object.
            localList = new ArrayList<>();
            localList.add("");
            localList.add("");
            localList.add("");
        }
        this.localList = localList;

        if (upList == null) {
            upList = new ArrayList<>();
            upList.add("");
            upList.add("");
            upList.add("");
        }

        // upList likewise becomes the live localUploadList, shared with the caller.
        this.localUploadList = upList;

        // Draws the initial state from both lists before the click handlers are set.
        loadLocalImg(act, this.localList, upList);

        for (int i = 0; i < ll_root.getChildCount(); i++) {
            final int slotIndex = i;
            ll_root.getChildAt(i).setOnClickListener(view -> {
                onLocalItemClickWithUrls(slotIndex, showListener, act, localListener, view);
            });
        }
        iv_delete1.setOnClickListener((v) -> {
            deleteFirstPicWithUrls(act, v);
        });
        iv_delete2.setOnClickListener((v) -> {
            deleteSecondPicWithUrls(act, v);
        });
        iv_delete3.setOnClickListener((v) -> {
            deleteThirdPicWithUrls(act, v);
        });
    }

    /**
     * Chooses between preview and pick by slot content. Offline mode reads the local path; online
     * mode reads the uploaded URL, so a slot whose upload has not finished still counts as empty.
     * act must be a FragmentActivity for the permission request's cast.
     */
    private void onLocalItemClickWithUrls(int num, ShowGalleryListener showListener, Activity act,
                                          LocalChooseListener localListener, View v) {
        String url;
        if (isOffLineModel) {
            url = localList.get(num);
        } else {
            url = localUploadList.get(num);
        }
        if (!TextUtils.isEmpty(url)) {
            DebugUtil.logTest("localList", "url=" + url);
            showListener.showGallery(url);
        } else {
            // 判断权限，无权限时申请
            if (PermissionUtils.checkImgVideoPermission(act)) {
                localListener.localChoose(num);
            } else {
                permissionDialog = new PermissionDescriptionDialog(act,
                        act.getResources().getString(R.string.photo_permission),
                        act.getResources().getString(R.string.photo_permission_content));
                permissionDialog.show();
                requestPermission((FragmentActivity) act);
            }
        }
    }

    /**
     * Rebuilds all three slots: it first hides every icon and shows both holders, then for each
     * index prefers the local path over the uploaded URL. Example: localList ["", "/a.mp4", ""]
     * with upList ["u.jpg", "", ""] shows the remote picture at index 0 with view_holder2 hidden,
     * the local video with a play icon at index 1 with view_holder3 hidden, and the add
     * placeholder at index 2.
     */
    private void loadLocalImg(Activity act, ArrayList<String> localList, ArrayList<String> upList) {
        iv_delete1.setVisibility(GONE);
        iv_play1.setVisibility(GONE);
        iv_delete2.setVisibility(GONE);
        iv_play2.setVisibility(GONE);
        view_holder2.setVisibility(VISIBLE);
        iv_delete3.setVisibility(GONE);
        iv_play3.setVisibility(GONE);
        view_holder3.setVisibility(VISIBLE);

        // Both lists must hold at least three entries.
        for (int i = 0; i < 3; i++) {
            String localPic = localList.get(i);
            String present = upList.get(i);
            if (!TextUtils.isEmpty(localPic)) {
                present = localPic;
            }
            if (!TextUtils.isEmpty(present)) {
                // isOffLine is true when the shown source is a local path, and GlideUtil receives
                // it along with that source.
                boolean isOffLine = !TextUtils.isEmpty(localPic);
                boolean isPic = isPic(present);

                // 有内容时显示删除按钮，视频显示播放标识
                if (i == 0) {
                    // Content at index 0 hides view_holder2, and content at index 1 hides
                    // view_holder3.
                    iv_delete1.setVisibility(VISIBLE);
                    iv_play1.setVisibility(isPic ? GONE : VISIBLE);
                    view_holder2.setVisibility(GONE);
                } else if (i == 1) {
                    iv_delete2.setVisibility(VISIBLE);
                    iv_play2.setVisibility(isPic ? GONE : VISIBLE);
                    view_holder3.setVisibility(GONE);
                } else {
                    iv_delete3.setVisibility(VISIBLE);
                    iv_play3.setVisibility(isPic ? GONE : VISIBLE);
                }
                CustomShapeImageView imageView = getImgView(i);
                if (isPic) {
                    GlideUtil.loadPic(act, present, R.drawable.ic_photo_holder, imageView, isOffLine);
                } else {
                    GlideUtil.loadVideoFrame(act, present, R.drawable.ic_photo_holder, imageView, isOffLine);
                }
            } else {
                // An empty slot shows the add placeholder; its delete and play icons were already
                // hidden at the top.
                if (i == 0) {
                    iv_img1.setImageResource(R.drawable.ic_add_photo_holder);
                } else if (i == 1) {
                    iv_img2.setImageResource(R.drawable.ic_add_photo_holder);
                } else {
                    iv_img3.setImageResource(R.drawable.ic_add_photo_holder);
                }
            }
        }
    }

    /**
     * Same as the setLocalPick delete handlers; the View argument is not used.
     */
    private void deleteThirdPicWithUrls(final Activity act, View v) {
        deletePic(act, 2);
    }

    private void deleteSecondPicWithUrls(final Activity act, View v) {
        deletePic(act, 1);
    }

    private void deleteFirstPicWithUrls(final Activity act, View v) {
        deletePic(act, 0);
    }

    /**
     * 根据位置判断显示图片view
     */
    private CustomShapeImageView getImgView(int num) {
        // Any index other than 1 or 2, negatives included, maps to iv_img1.
        if (num == 2) {
            return iv_img3;
        } else if (num == 1) {
            return iv_img2;
        } else {
            return iv_img1;
        }
    }

    /**
     * Clears the slot in both lists and shifts later slots left, so filled slots stay packed from
     * index 0. Example: local [a, b, c] with index 0 deleted becomes [b, c, ""], and loadLocalImg
     * redraws all three. Index 2 has nothing after it, so only that slot's views are reset in
     * place, and view_holder3 is hidden as well.
     */
    private void deletePic(final Activity act, int index) {
        // For index 0 or 1 the value cleared here is overwritten by the shift below.
        localList.set(index, "");
        localUploadList.set(index, "");
        if (index == 2) {
            iv_img3.setImageResource(R.drawable.ic_add_photo_holder);
            iv_delete3.setVisibility(GONE);
            iv_play3.setVisibility(GONE);
            view_holder3.setVisibility(GONE);
        } else if (index == 0) {
            String pic1 = localList.get(1);
            String pic2 = localList.get(2);
            String present1 = localUploadList.get(1);
            String present2 = localUploadList.get(2);
            localList.set(0, pic1);
            localList.set(1, pic2);
            localList.set(2, "");
            localUploadList.set(0, present1);
            localUploadList.set(1, present2);
            localUploadList.set(2, "");
            loadLocalImg(act, localList, localUploadList);
        } else {
            // 删除第二个图片
            String pic2 = localList.get(2);
            String present2 = localUploadList.get(2);
            localList.set(1, pic2);
            localList.set(2, "");
            localUploadList.set(1, present2);
            localUploadList.set(2, "");
            loadLocalImg(act, localList, localUploadList);
        }
    }

    private void deleteThirdPic(final Activity act, View v) {
        deletePic(act, 2);
    }

    private void deleteSecondPic(final Activity act, View v) {
        deletePic(act, 1);
    }

    private void deleteFirstPic(final Activity act, View v) {
        deletePic(act, 0);
    }


    /**
     * Same decision as onLocalItemClickWithUrls, without the debug log; act must be a
     * FragmentActivity for the cast.
     */
    private void onLocalItemClick(int num, ShowGalleryListener showListener, Activity act,
                                  LocalChooseListener localListener, View v) {
        String url;
        if (isOffLineModel) {
            url = localList.get(num);
        } else {
            url = localUploadList.get(num);
        }
        if (!TextUtils.isEmpty(url)) {
            showListener.showGallery(url);
        } else {
            // 判断权限，无权限时申请
            if (PermissionUtils.checkImgVideoPermission(act)) {
                localListener.localChoose(num);
            } else {
                permissionDialog = new PermissionDescriptionDialog(act,
                        act.getResources().getString(R.string.photo_permission),
                        act.getResources().getString(R.string.photo_permission_content));
                permissionDialog.show();
                requestPermission((FragmentActivity) act);
            }
        }
    }

	/**
	 * Requests storage, camera, audio and fine location in one batch. Per-permission results are
	 * ignored; only onComplete acts, closing the explanation dialog and showing a toast if image
	 * and video permission is still missing.
	 */
	private void requestPermission (final FragmentActivity activity) {
		RxPermissions rxPermissions = new RxPermissions(activity);
		rxPermissions.requestEach("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
						"android.permission.RECORD_AUDIO", "android.permission.ACCESS_FINE_LOCATION")
				.subscribe(new Observer<Permission>() {

					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onNext(Permission aBoolean) {
						
					}

					@Override
					public void onError(Throwable e) {

					}

					@Override
					public void onComplete() {
						permissionDialog.dismiss();
						if (!PermissionUtils.checkImgVideoPermission(activity)) {
							DebugUtil.toast("权限已拒绝，如需使用请在设置中打开权限");
						}
					}
				});
	}

    /**
     * Ignores the click when nothing was parsed or the slot is empty. num is a container index
     * from 0 to 2, so netList needs at least num + 1 entries.
     */
    private void onNetItemClick(int num, ShowGalleryListener showListener, View v) {
        if (netList == null || netList.size() == 0 || TextUtils.isEmpty(netList.get(num))) {
            return;
        }
        showListener.showGallery(netList.get(num));
    }

    /**
     * Used by the three-argument setNetData; same checks and outcome as onNetItemClick.
     */
    private void onNetItemClickAlt(int num, ShowGalleryListener showListener, View v) {
        if (netList == null || netList.size() == 0 || TextUtils.isEmpty(netList.get(num))) {
            return;
        }
        showListener.showGallery(netList.get(num));
    }


    /**
     * Implemented by the host to preview one item, given a remote URL, an uploaded URL or, in
     * offline mode, a local path.
     */
    public interface ShowGalleryListener {
        void showGallery(String url);
    }

    /**
     * 获取网络数据
     */
    public ArrayList<String> getNetList() {
        // Returns the live list, or null before any successful setNetData.
        return this.netList;
    }

    /**
     * 获取本地Url
     */
    public ArrayList<String> getLocalList() {
        // Live list, not a copy; null until a local-pick setup runs.
        return this.localList;
    }

    /**
     * 获取本地上传后的url
     */
    public ArrayList<String> getLocalUpList() {
        return this.localUploadList;
    }

    public ArrayList<String> getLocalUploadList() {
        // The list to submit: local paths in offline mode, uploaded URLs otherwise.
        return isOffLineModel ? localList : localUploadList;
    }


    public String[] getLocations() {
        // Returns the shared array itself, so its entries change as new fixes arrive.
        return locations;
    }

    /**
     * 清空Local数据
     */
    public void clearLocalList() {
        // Empties all three slots in place without redrawing, so thumbnails remain until something
        // redraws them. It must follow a local-pick setup, since both lists start null.
        localUploadList.set(0, "");
        localUploadList.set(1, "");
        localUploadList.set(2, "");

        localList.set(0, "");
        localList.set(1, "");
        localList.set(2, "");
    }


    /**
     * Entry point for media the host picked for slot num. A picture goes through compressImg and
     * reaches the slot later through onEventFresh. A video is shown at once with delete and play
     * icons; it is then uploaded online, or stored in localList with a frame from SmartMediaPicker
     * offline. isCamera only matters for pictures.
     */
    public void setLocalImgByIndex(int num, String url, boolean isCamera) {
        if (isPic(url)) {
            compressImg(num, url, isCamera);
        } else {
            CustomShapeImageView imageView = getImgView(num);
            if (num == 0) {
                iv_delete1.setVisibility(VISIBLE);
                iv_play1.setVisibility(VISIBLE);
                view_holder2.setVisibility(GONE);
            } else if (num == 1) {
                iv_delete2.setVisibility(VISIBLE);
                iv_play2.setVisibility(VISIBLE);
                view_holder3.setVisibility(GONE);
            } else {
                iv_delete3.setVisibility(VISIBLE);
                iv_play3.setVisibility(VISIBLE);
            }
            // Online, the video path is not written to localList here; after a successful upload
            // only localUploadList holds the URL.
            if (!isOffLineModel) {
                upLoaFile(num, url, false, imageView);
            } else {
                localList.set(num, url);
		
		        imageView.setImageBitmap(SmartMediaPicker.getVideoPhoto(url));
            }
        }
    }

    /**
     * Exceptions thrown while showing the dialog or setting the placeholder are caught and logged.
     */
    private void showLoadingHolder(CustomShapeImageView view) {
        try {
            loadingDialog.show();
            view.setImageResource(R.drawable.ic_photo_holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread through onUploadComplete. A missing URL or a null or non-OK response
     * counts as failure: it shows the response JSON in a toast, clears localList for the slot,
     * restores the add placeholder, hides the slot's icons and shows the next slot's holder. On
     * success it stores the URL and draws the uploaded picture or a frame of the local video,
     * chosen by isCompressed.
     */
    private void onUploadResult(ResponseInfo resultInfo, String url, int num, boolean isCompressed,
                                CustomShapeImageView imageView, String path) {
        DebugUtil.log("七牛云信息：" + new Gson().toJson(resultInfo));
        try {
            loadingDialog.dismiss();
            if (TextUtils.isEmpty(url) || resultInfo == null || !resultInfo.isOK()) {
                DebugUtil.toast("错误信息：" + new Gson().toJson(resultInfo));
                localList.set(num, "");
                imageView.setImageResource(R.drawable.ic_add_photo_holder);
                if (num == 0) {
                    iv_delete1.setVisibility(GONE);
                    iv_play1.setVisibility(GONE);
                    view_holder2.setVisibility(VISIBLE);
                } else if (num == 1) {
                    iv_delete2.setVisibility(GONE);
                    iv_play2.setVisibility(GONE);
                    view_holder3.setVisibility(VISIBLE);
                } else {
                    iv_delete3.setVisibility(GONE);
                    iv_play3.setVisibility(GONE);
                }
            } else {
                localUploadList.set(num, url);
                if (isCompressed) {
                    GlideUtil.loadPicWithContext(getContext(), url, R.drawable.ic_photo_holder, imageView);
                } else {
                    imageView.setImageBitmap(SmartMediaPicker.getVideoPhoto(path));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拍照选择上传七牛云
     */
    private void upLoaFile(int num, String path, boolean isCompressed, CustomShapeImageView imageView) {
        // isCompressed is true for watermarked pictures coming from onEventFresh and false for
        // videos coming from setLocalImgByIndex. View changes are posted to the main looper so
        // they run on the main thread whichever thread calls this.
        if (JudgeNetUtil.hasNet(getContext())) {

            new Handler(Looper.getMainLooper()).post(() -> {
                showLoadingHolder(imageView);
            });

            // The upload callback only forwards its results; the slot is updated later on the main
            // thread.
            QiNiuUploadUtil.upLoadImg(path, "hycg/", isCompressed, (url, response, rawData) -> {

                onUploadComplete(num, isCompressed, imageView, path, url, response, rawData);
            }, null);
        } else {
            DebugUtil.toast("网络信号差~");

            // Without a network the upload is not attempted; the slot's local path is cleared and
            // its icons hidden.
            new Handler(Looper.getMainLooper()).post(() -> {
                resetHolder(num);

            });
        }
    }

    /**
     * Moves the upload callback onto the main thread; the raw JSON response is not used.
     */
    private void onUploadComplete(int num, boolean isCompressed, CustomShapeImageView imageView, String path, String url, ResponseInfo resultInfo, JSONObject response) {
        new Handler(Looper.getMainLooper()).post(() -> {
            onUploadResult(resultInfo, url, num, isCompressed, imageView, path);

        });
    }

    /**
     * Clears the slot's local path and hides its icons; the image already drawn is left as it is.
     */
    private void resetHolder(int num) {
        try {
            localList.set(num, "");
            if (num == 0) {
                iv_delete1.setVisibility(GONE);
                iv_play1.setVisibility(GONE);
                view_holder2.setVisibility(VISIBLE);
            } else if (num == 1) {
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
     * Decodes the picture at url in the background at reduced size and saves a copy. It then
     * watermarks that copy on the main thread and posts the result as a PhotoEditEvent that only
     * this instance accepts. Tasks run on SERIAL_EXECUTOR, so several picks are processed one
     * after another, in order.
     */
    public void compressImg(int num, String url, boolean isCamera) {

        // Screen size in pixels is the target passed to the sample-size calculation.
        int windowWidth = getResources().getDisplayMetrics().widthPixels;
        int windowHeight = getResources().getDisplayMetrics().heightPixels;

        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... strings) {
                try {

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // The first pass reads only the bounds, so inSampleSize can be computed
                    // without loading the full bitmap.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(strings[0], options);
                    options.inSampleSize = BitmapSaveUtil.calculateInSampleSize(options, windowWidth, windowHeight);
                    // RGB_565 stores two bytes per pixel instead of four and drops alpha.
                    options.inPreferredConfig = Bitmap.Config.RGB_565;
                    options.inJustDecodeBounds = false;
                    Bitmap bitmap = BitmapFactory.decodeFile(strings[0], options);
                    String path = FileUtil.saveBitmap(mContext, "compress_photo", bitmap);

                    // For a camera capture the source file is deleted once the compressed copy is
                    // saved; picked files are left alone.
                    if (isCamera) {
                        FileUtil.deleteFile(strings[0]);
                    }
                    return path;
                } catch (Exception e) {
                    e.printStackTrace();
                    DebugUtil.logTest(TAG, "图片压缩失败，请重试");
                    return null;
                }
            }

            @Override
            protected void onPostExecute(String compressedPath) {
                try {

                    // Watermarking runs here on the main thread. The intermediate compressed file
                    // is deleted afterwards, so only the watermarked copy remains.
                    String markPath = getMarkBitmapPath(compressedPath);
                    FileUtil.deleteFile(compressedPath);
                    final MainBus.PhotoEditEvent photoEditEvent = new MainBus.PhotoEditEvent();
                    // Every instance of this view subscribes to the same event type, so the hash
                    // code tag lets the others ignore it.
                    photoEditEvent.hashCode = ImgVideoLayout2.this.hashCode();
                    photoEditEvent.index = num;
                    photoEditEvent.markPath = markPath;
                    EventBus.getDefault().post(photoEditEvent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, url);
    }

    /**
     * Switches to offline for the rest of this view's life; it affects only picks made after the
     * call, which then skip uploading.
     */
    public void setOffLineModel() {
        this.isOffLineModel = true;
    }

    public boolean isOffLineModel() {
        return isOffLineModel;
    }

    private boolean hasPic(List<String> urls) {
        // Requires exactly three entries with at least one non-empty; null, other sizes or
        // all-empty give false.
        if (urls == null || urls.size() != 3) {
            return false;
        }
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * close() sets it to null, so later close calls do nothing.
     */
    public LocationClient mLocationClient = null;

    /**
     * Stops location updates; called from onDetachedFromWindow.
     */
    public void close() {
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventFresh(MainBus.PhotoEditEvent event) {
        if (event == null || event.hashCode != hashCode()) {
            return;
        }
        int num = event.index;
        if (num == 0) {
            iv_delete1.setVisibility(VISIBLE);
            iv_play1.setVisibility(GONE);
            view_holder2.setVisibility(GONE);
        } else if (num == 1) {
            iv_delete2.setVisibility(VISIBLE);
            iv_play2.setVisibility(GONE);
            view_holder3.setVisibility(GONE);
        } else {
            iv_delete3.setVisibility(VISIBLE);
            iv_play3.setVisibility(GONE);
        }

        // localList gets the watermarked path in both modes. Online clicks read localUploadList,
        // so they still see the slot as empty until the upload succeeds.
        localList.set(event.index, event.markPath);
        CustomShapeImageView imageView = getImgView(event.index);
        if (!isOffLineModel) {
            upLoaFile(event.index, event.markPath, true, imageView);
        } else {
            GlideUtil.loadPicWithContext(getContext(), event.markPath, R.drawable.ic_photo_holder, imageView);
        }
    }

    /**
     * Implemented by the host; called with the index of the empty slot the user tapped, once image
     * and video permission is granted.
     */
    public interface LocalChooseListener {
        void localChoose(int num);
    }

    public String getName() {
        return name;
    }

}
