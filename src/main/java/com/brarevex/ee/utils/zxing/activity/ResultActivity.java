/*
 * Turns the decoded text of a scan into an action picked by the "scan_type" extra, then closes
 * itself. jump() reads the extras and calls one handler per mode. Each handler parses the text as
 * JSON, a query string or a single key=value pair. It then starts another activity, or sends a
 * request through HttpUtil and reacts in a SingleObserver, or for meeting sign-in first shows a
 * signature dialog. The only shared state is mSignUrl: signMeeting loads it from preferences,
 * showSign may replace it after an upload, and signCode sends it.
 */
package com.brarevex.ee.utils.zxing.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.EnterCheckRecord;
import com.brarevex.ee.modle.bean.FaceEntry;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SafeTrainingScanBean;
import com.brarevex.ee.ui.activity.HospitalManagerEduActivity;
import com.brarevex.ee.ui.activity.SceneTrainingDetailActivity;
import com.brarevex.ee.ui.activity.ShowScoreActivity;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.activity.clock.ClockInTakePhotoActivity;
import com.brarevex.ee.ui.activity.device.DevicePatrolOrCheckActivity;
import com.brarevex.ee.ui.dialog.YsBottomDialogTwo;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.QiNiuUploadUtil;
import com.brarevex.ee.utils.RiskScanListUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class ResultActivity extends BaseActivity {
    /**
     * Signature image reference for meeting sign requests. It is loaded from the "psd" preference
     * in signMeeting and handed to the dialog in showSign. After a successful upload it becomes
     * the returned key, and signCode reads it when building the request.
     */
    private String mSignUrl;

    @Override
    public void init() {
        // Set before jump() runs, because several handlers call finish() synchronously from inside
        // it.
        needFinishAnim = false;
        jump();
    }

    /**
     * Dispatches on the "scan_type" string: 0 risk, 1 meeting sign with signature, 7 meeting sign
     * without signature, 2 safe training, 3 hospital education, 6 clock-in, 5 device task. Any
     * other value, including "4", reaches default, which does nothing and leaves the activity
     * open.
     */
    private void jump() {
        Intent intent = getIntent();
        if (null == intent) {
            finish();
            return;
        }
        String result = intent.getStringExtra("result");
        String type = intent.getStringExtra("scan_type");
        switch (type) {
            case "0":
                setRisk(result, 1);
                break;
            case "1":
                signMeeting(result);
                break;
            case "7":
                specSignMeeting(result);
                break;
            case "2":
                setSafeTrainingScan(result);
                break;
            case "3":
                setHospitalScan(result);
                break;
            case "6":
                toClickInTakePhoto(result);
                break;
            case "5":
                // Mode 5 also needs a FaceEntry parcel under "entryType". Without it nothing
                // starts and the activity is not finished here.
                if (intent.hasExtra("entryType")) {
                    FaceEntry entry = intent.getParcelableExtra("entryType");
                    toDeviceTaskActivity(result, entry);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Expects a JSON object such as {"enterpriseId":12,"eduContentId":34}. optInt yields 0 for a
     * missing or non-numeric key, so that input sends the user id with "12" and "34".
     */
    private void setHospitalScan(String result) {
        if (TextUtils.isEmpty(result)) {
            finish();
            return;
        }
        try {
            JSONObject object = new JSONObject(result);
            int enterpriseId = object.optInt("enterpriseId");
            int eduContentId = object.optInt("eduContentId");

            SingleObserver<EnterCheckRecord> singleObserver = new SingleObserver<EnterCheckRecord>() {
                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onSuccess(EnterCheckRecord enterCheckRecord) {
                    // Code 1 means success. A null payload opens HospitalManagerEduActivity for
                    // the scanned content id. A non-null payload forwards its paper name, item
                    // score, score, time used, item count and passing score to ShowScoreActivity
                    // with type "4".
                    if (enterCheckRecord != null && enterCheckRecord.getCode() == 1) {
                        if (enterCheckRecord.getObject() == null){
                            Intent intent = new Intent();
                            intent.setClass(ResultActivity.this,HospitalManagerEduActivity.class);
                            intent.putExtra("eduContentId",eduContentId);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(ResultActivity.this,ShowScoreActivity.class);
                            intent.putExtra("name",enterCheckRecord.getObject().getExamPaperName());
                            intent.putExtra("titleScore",enterCheckRecord.getObject().getItemScore());
                            intent.putExtra("score",enterCheckRecord.getObject().getScore());
                            intent.putExtra("time",enterCheckRecord.getObject().getAnswerUseTime());
                            intent.putExtra("size",enterCheckRecord.getObject().getItemCount());
                            intent.putExtra("type","4");
                            intent.putExtra("passScore",enterCheckRecord.getObject().getPassingScore());
                            startActivity(intent);
                        }
                        finish();
                    }else if (enterCheckRecord != null){
                        if(!TextUtils.isEmpty(enterCheckRecord.getMessage())) {
                            DebugUtil.toast(enterCheckRecord.getMessage());
                        }else{
                            DebugUtil.toast("请稍后重试~");
                        }
                        finish();
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                    DebugUtil.toast("请稍后重试~");
                    finish();
                }
            };

            // The ids are sent as strings. The user id comes from the stored login info at the
            // moment of scanning.
            HttpUtil.getInstance().enterCheckOutSourcing(LoginUtil.getUserInfo().id + "",enterpriseId+"",eduContentId+"")
                    .compose(RxUtils::toSimpleSingle).subscribe(singleObserver);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Takes the value after a single "=", so "a?code=AB12" gives "AB12". Text without "=" is used
     * whole as the code. "a=b=c" splits into three parts and finishes. "code=" also finishes,
     * because split drops the trailing empty part and leaves one element. The successful paths do
     * not finish here; the activity itself is passed to RiskScanListUtil.
     */
    private void setRisk(String result, int flag) {
        if (!TextUtils.isEmpty(result)) {
            if (result.contains("=")) {
                String[] array = result.split("=");
                if (array.length == 2) {
                    String code = array[1];
                    if (!TextUtils.isEmpty(code)) {
                        RiskScanListUtil.getInstance().getRiskList(this, code, flag);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            } else {
                RiskScanListUtil.getInstance().getRiskList(this, result, flag);
            }
        } else
            finish();
    }

    /**
     * Parses the JSON with Gson into SafeTrainingScanBean and opens SceneTrainingDetailActivity
     * with the train id as a string plus the bean's type. The finally block closes this activity
     * on both success and parse failure.
     */
    private void setSafeTrainingScan(String result) {
        if (TextUtils.isEmpty(result)) {
            finish();
            return;
        }
        try {
            SafeTrainingScanBean bean = GsonUtil.getGson().fromJson(result, SafeTrainingScanBean.class);
            int id = bean.trainId;
            IntentUtil.startActivityWithTwoString(this,
                    SceneTrainingDetailActivity.class,
                    "id",id + "","type",bean.type);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            finish();
        }
    }

    /**
     * Shows a signature dialog seeded with the current mSignUrl. Refusing closes the activity.
     */
    private void showSign(String id, String flag) {
        YsBottomDialogTwo bottomDialog = new YsBottomDialogTwo(this, "确认签名", mSignUrl,
                true, new YsBottomDialogTwo.SignOrRefuseListener() {
            @Override
            public void signOk(File file,String singUrl) {
                DebugUtil.log("file size=", file.length() + "");
                // A non-empty URL from the dialog means a stored signature is reused, so the
                // request goes out with the current mSignUrl and no upload.
                if (!TextUtils.isEmpty(singUrl)) {
                    signCode(id, flag);
                } else {
                    loadingDialog.show();
                    // Otherwise the drawn file is uploaded under the "hycg/" prefix. Only a
                    // non-empty key with an OK info saves the key and signs. On failure the
                    // loading dialog closes with a network toast, and the dialog result is not
                    // retried.
                    QiNiuUploadUtil.upLoadImg(file.getPath(), "hycg/", true, (key, info, response) -> {
                        if (!TextUtils.isEmpty(key) && null != info && info.isOK()) {
                            loadingDialog.dismiss();
                            mSignUrl = key;
                            signCode(id, flag);
                        } else {
                            loadingDialog.dismiss();
                            DebugUtil.toast("网络异常~");
                        }
                    }, null);
                }
            }

            @Override
            public void refuse() {
                finish();
            }
        });
        bottomDialog.show();
    }

    /**
     * Sends the flag, meeting id, user id and mSignUrl. On code 1 the message starts with the
     * sign-in wording when flag is "1" and the sign-out wording for any other flag. It is posted
     * on EventBus as a TYPE_SIGN_OK event instead of a toast.
     */
    private void signCode(String id, String flag) {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();

        SingleObserver<CommitsRecord> observer = new SingleObserver<CommitsRecord>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(CommitsRecord baseModel) {
                if (null != baseModel && baseModel.code == 1) {
                    String msg = "1".equals(flag) ? "签到" : "签退";
                    msg += "成功~";
                    // The activity finishes before the event is posted.
                    finish();
                    EventBus.getDefault().post(new MainBus.VC(MainBus.VC.TYPE_SIGN_OK,msg));
                } else if (baseModel != null && !TextUtils.isEmpty(baseModel.message)){
                    DebugUtil.toast(baseModel.message);
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                DebugUtil.toast("请稍后重试~");
                finish();
            }
        };

        HttpUtil.getInstance().meetingSign(flag, id,
                "" + userInfo.id,
                mSignUrl)
                .compose(RxUtils::toSimpleSingle).subscribe(observer);
    }

    /**
     * Expects text like "x?id=5&flag=1". Splitting on "?" then "&" gives "id=5" and "flag=1", and
     * the parts after "=" give id "5" and flag "1". Key names are ignored; only position counts. A
     * missing piece, such as "x?id&flag=1", throws an index error that the catch turns into
     * finish().
     */
    private void signMeeting(String result) {
        mSignUrl = SPUtil.getString("psd");
        try {
            if (!TextUtils.isEmpty(result) && result.contains("?") && result.contains("=") && result.contains("&")) {
                String[] array = result.split("\\?");
                String scan1 = array[1].split("&")[0];
                String scan2 = array[1].split("&")[1];
                String id = scan1.split("=")[1];
                String flag = scan2.split("=")[1];
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(flag)) {
                    showSign(id, flag);
                } else {
                    DebugUtil.toast("请稍后重试~");
                }
            } else
                finish();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Parses the text the same way as signMeeting but skips the signature step and mSignUrl.
     */
    private void specSignMeeting(String result) {
        try {
            if (!TextUtils.isEmpty(result) && result.contains("?") && result.contains("=") && result.contains("&")) {
                String[] array = result.split("\\?");
                String scan1 = array[1].split("&")[0];
                String scan2 = array[1].split("&")[1];
                String id = scan1.split("=")[1];
                String flag = scan2.split("=")[1];
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(flag)) {
                    specSignCode(id, flag);
                } else {
                    DebugUtil.toast("请稍后重试~");
                }
            } else
                finish();
        } catch (Exception e) {
            finish();
        }
    }

    /**
     * Sends only the flag, meeting id and user id. Unlike signCode, the success message is shown
     * as a toast directly and no event is posted.
     */
    private void specSignCode(String id, String flag) {
        LoginRecord.object userInfo = LoginUtil.getUserInfo();

        SingleObserver<CommitsRecord> observer = new SingleObserver<CommitsRecord>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onSuccess(CommitsRecord baseModel) {
                if (null != baseModel && baseModel.code == 1) {
                    String msg = "1".equals(flag) ? "签到" : "签退";
                    msg += "成功~";
                    DebugUtil.toast(msg);
                    finish();
                } else if (baseModel != null && !TextUtils.isEmpty(baseModel.message)){
                    DebugUtil.toast(baseModel.message);
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                DebugUtil.toast("请稍后重试~");
                finish();
            }
        };

        HttpUtil.getInstance().specMeetingSign(flag, id, "" + userInfo.id)
                .compose(RxUtils::toSimpleSingle).subscribe(observer);
    }

    /**
     * Expects "key=value" whose value matches the logged-in user's enterpriseId as a string. For
     * example, "ent=42" opens the clock-in photo screen only when enterpriseId is 42. A mismatch
     * finishes without a message, while malformed text shows the scan-failure toast.
     */
    private void toClickInTakePhoto(String result) {
        if (!TextUtils.isEmpty(result) && result.contains("=")) {
            String[] array = result.split("=");
            if (array.length == 2) {
                String id = array[1];
                if (!TextUtils.isEmpty(id)) {
                    LoginRecord.object object = LoginUtil.getUserInfo();
                    if (object != null && TextUtils.equals(object.enterpriseId + "", id)){
                        ClockInTakePhotoActivity.start(this);
                    }
                    finish();
                } else {
                    DebugUtil.toast("扫码失败");
                    finish();
                }
            } else {
                DebugUtil.toast("扫码失败");
                finish();
            }
        } else {
            DebugUtil.toast("扫码失败");
            finish();
        }
    }

    /**
     * The scanned text must be an integer equal to the entry's device id to open
     * DevicePatrolOrCheckActivity. A different number shows the mismatch toast.
     */
    private void toDeviceTaskActivity(String result, FaceEntry entry){
        if (TextUtils.isEmpty(result) && null == entry){
            finish();
            return;
        }
        try {
            int id = Integer.parseInt(result);
            if (id == entry.getDeviceId()){
                DevicePatrolOrCheckActivity.start(this,entry);
            }else{
                DebugUtil.toast("设备不匹配");
            }
        } catch (Exception e) {
            // Non-numeric text throws NumberFormatException, which lands here with the
            // no-usable-information toast. The finally block closes the activity in every case.
            e.printStackTrace();
            DebugUtil.toast("未扫描到可用信息");
        } finally {
            finish();
        }
    }

}
