/*
 * Finishes a face-enrollment flow after the inherited liveness check. When the check completes
 * successfully, it reads back the FaceEntry that start put into the launching intent, picks the
 * highest-scored captured image and uploads its Base64 data through APIService with the logged-in
 * user's id and enterprise id. formatData parses the JSON reply. On success the activity posts a
 * refresh event or opens a follow-up screen, depending on the entry type, and then finishes.
 * Failures reported by the server show a toast and close the activity; an empty image only shows a
 * toast.
 */
package com.brarevex.ee.ui.activity.bd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.bd.APIService;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.response.CommonResponse;
import com.brarevex.ee.ui.activity.MainActivity;
import com.brarevex.ee.ui.activity.clock.ClassesConfirmActivity;
import com.brarevex.ee.ui.activity.clock.ScanAndClockInActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.face.FaceLiveNessActivity;
import com.brarevex.face.callback.ResultCallback;
import com.brarevex.face.model.DefaultRequestParams;
import com.brarevex.face.model.FaceException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸采集后录入人脸，并根据入口类型跳转
 */
public class FaceLiveExpandActivity extends FaceLiveNessActivity {

    /**
     * Used as the sender tag in every refresh event posted after a successful upload.
     */
    private static final String TAG = FaceLiveExpandActivity.class.getSimpleName();

    /**
     * Set only when liveness completes successfully, and read later inside the upload callback to
     * choose where to go next.
     */
    private FaceEntry mEntry;
    /**
     * This field and mActivity both point to this activity; onCreate sets them so the anonymous
     * callback can start the next screens.
     */
    private Context mContext;
    private Activity mActivity;

    /**
     * 解析返回数据
     *
     * @param json 数据
     */
    private CommonResponse formatData(String json) {
        // Returns null on any parse exception, and the caller treats null the same as a failed
        // upload.
        try {
            return GsonUtil.getGson().fromJson(json, new TypeToken<CommonResponse>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 取最佳图并上传录入
     *
     * @param images    采集图
     * @param bestImage 最佳图
     */
    private void getBestImage(HashMap<String, ImageInfo> images, HashMap<String, ImageInfo> bestImage) {
        if (images != null && images.size() > 0) {
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(images.entrySet());
            Collections.sort(list, (o1, o2) -> {
                String key1 = o1.getKey();
                String key2 = o2.getKey();
                String current = key1.split("_")[2];
                String last = key2.split("_")[2];
                return Float.valueOf(last).compareTo(Float.valueOf(current));
            });
        }

        if (bestImage != null && bestImage.size() > 0) {
            // Sorts a copy of the entries in descending order of the score stored in the third
            // underscore-separated part of each key, so "a_b_0.92" comes before "a_b_0.85".
            List<Map.Entry<String, ImageInfo>> list = new ArrayList<>(bestImage.entrySet());
            Collections.sort(list, (o1, o2) -> {
                String key1 = o1.getKey();
                String key2 = o2.getKey();
                // Every key needs at least three underscore-separated parts and a numeric third
                // part; otherwise the split or Float.valueOf throws while sorting.
                String current = key1.split("_")[2];
                String last = key2.split("_")[2];
                return Float.valueOf(last).compareTo(Float.valueOf(current));
            });
            // After the descending sort, index 0 is the highest-scored image, and the size check
            // above guarantees it exists.
            Map.Entry<String, ImageInfo> entity = list.get(0);
            ImageInfo bestImageInfo = entity.getValue();
            String bestImageBase64 = bestImageInfo.getBase64();

            // Base64为空，返回
            if (TextUtils.isEmpty(bestImageBase64)) {
                DebugUtil.toast("人脸识别失败");
                return;
            }

            // Without a logged-in user nothing is uploaded, no message is shown and the activity
            // stays open.
            LoginRecord.object userInfo = LoginUtil.getUserInfo();
            if (userInfo == null) {
                return;
            }
            // Sends the user id, enterprise id and Base64 image as strings; the result comes back
            // through this callback.
            APIService.getInstance().record(new ResultCallback<DefaultRequestParams>() {
                @Override
                public void onError(FaceException exception) {
                    Log.i("wtf","orientation->error");
                    // A request-level error uses the shared failure toast, which also closes the
                    // activity.
                    showErrorToast();
                }

                @Override
                public void onResult(@NonNull DefaultRequestParams data) {
                    String value = data.getValue();
                    Log.i("wtf","orientation->" + value);
                    if (!TextUtils.isEmpty(value)) {
                        CommonResponse response = formatData(value);
                        if (response != null) {
                            // Only code 1 counts as success; any other code goes to the message
                            // handling below.
                            if (response.code == 1) {
                                // 按入口类型通知刷新或跳转
                                int entryType = mEntry.getEntryType();
                                // Types 5 and 6 post a refresh carrying the entry's job-ticket
                                // process, and type 7 posts one carrying 1000. Any other type
                                // posts a plain refresh, and types 1 to 4 then open their next
                                // screen; for example, type 2 opens FaceDisplayActivity.
                                if (entryType == 5) {
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG, mEntry.getJobTicketProcess()));
                                } else if (entryType == 6) {
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG, mEntry.getJobTicketProcess()));
                                } else if (entryType == 7) {
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG, 1000));
                                } else {
                                    EventBus.getDefault().post(new MainBus.RefreshEvent(TAG));
                                    if (entryType == 1) {
                                        ClassesConfirmActivity.start(mContext, mEntry);
                                    } else if (entryType == 2) {
                                        FaceDisplayActivity.start(mContext);
                                    } else if (entryType == 3) {
                                        IntentUtil.startActivity(mActivity, MainActivity.class);
                                    } else if (entryType == 4) {
                                        ScanAndClockInActivity.start(mContext);
                                    }
                                }
                                DebugUtil.toast("人脸录入成功");
                                onStop();
                                finish();
                            } else {
                                // A server message is shown as is and the activity closes. Without
                                // a message, the generic failure toast is shown, and it also
                                // closes the activity.
                                if (!TextUtils.isEmpty(response.message)) {
                                    DebugUtil.toast(response.message);
                                    finish();
                                } else {
                                    showErrorToast();
                                }
                            }
                        } else {
                            showErrorToast();
                        }
                    } else {
                        showErrorToast();
                    }
                }
            }, String.valueOf(userInfo.id), String.valueOf(userInfo.enterpriseId), bestImageBase64);
        }
    }

    /**
     * 错误提示
     */
    private void showErrorToast() {
        // Shared by every upload failure path; finishing returns the user to the previous screen.
        DebugUtil.toast("人脸录入失败");
        finish();
    }


    /**
     * 入口跳转
     *
     * @param context 上下文
     * @param entry   入口参数
     */
    public static void start(Context context, FaceEntry entry) {
        Intent intent = new Intent(context, FaceLiveExpandActivity.class);
        // The key "entryType" must match the read in onLivenessCompletion, where the entry is read
        // back as a Parcelable.
        intent.putExtra("entryType", entry);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        TitleBarUtil.setStatusBar(getWindow());
        // Initialises APIService with this activity before liveness can finish and call record.
        APIService.getInstance().init(this);
    }

    /**
     * 活体检测完成后回调
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64Image,
                                     HashMap<String, ImageInfo> images, int destroyTime) {
        super.onLivenessCompletion(status, message, base64Image, images, destroyTime);

        // Uploads only when the status is OK and the inherited completion flag is set. The second
        // map passed on is the one getBestImage uses to pick the uploaded image.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            if (getIntent() != null) {
                mEntry = getIntent().getParcelableExtra("entryType");
                if (mEntry != null) {
                    getBestImage(base64Image, images);
                }
            }
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            // On timeout, the inherited background view is shown and the activity stays open.
            if (mViewBg != null) {
                mViewBg.setVisibility(View.VISIBLE);
            }
            DebugUtil.toast("人脸采集超时");
        }
    }
}
