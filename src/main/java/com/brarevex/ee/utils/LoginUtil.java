/*
 * Keeps login session and enterprise data in SharedPreferences through SPUtil. Objects are stored
 * as Gson JSON strings and parsed again on each read. Two enterprise lists live under separate
 * keys, "all_enterprise" and "all_enterprise_new", but they share the "all_enterprise_ids" and
 * "all_enterprise_time" keys. Saving or clearing either list therefore rewrites or drops those
 * keys for both. clearData wipes every preference, restores a few remembered values and empties
 * eight local database tables, while isCode0 sends the user to LoginActivity once, guarded by
 * DebugUtil.loginFlag.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.config.BaseApplication;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.modle.bean.LoginRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.LoginActivity;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

    /**
     * Reads the saved list before removing it, because each entry's subEnterName is also a
     * preference key to delete. For example, entries named A and B remove keys A and B, then the
     * three list keys.
     */
    public static void clearEnterprises() {
        String enterprisesJson = SPUtil.getString("all_enterprise");
        if (!TextUtils.isEmpty(enterprisesJson)) {
            Gson gson = GsonUtil.getGson();
            List<SubEnterpriseRecord.ObjectBean> objectBeanList = gson.fromJson(enterprisesJson, new TypeToken<List<SubEnterpriseRecord.ObjectBean>>() {
            }.getType());
            if (objectBeanList != null && objectBeanList.size() > 0) {
                for (int i = 0; i < objectBeanList.size(); i++) {
                    SubEnterpriseRecord.ObjectBean bean = objectBeanList.get(i);
                    // commit() writes synchronously, once for each removed key.
                    SPUtil.getSharedPreference().edit().remove(bean.subEnterName).commit();
                }
            }
        }
        SPUtil.getSharedPreference().edit().remove("all_enterprise").commit();
        SPUtil.getSharedPreference().edit().remove("all_enterprise_ids").commit();
        SPUtil.getSharedPreference().edit().remove("all_enterprise_time").commit();
    }

    /**
     * Same steps as clearEnterprises but for the "all_enterprise_new" list; it also removes the
     * shared ids and time keys.
     */
    public static void clearEnterprisesNew() {
        String enterprisesJson = SPUtil.getString("all_enterprise_new");
        if (!TextUtils.isEmpty(enterprisesJson)) {
            Gson gson = GsonUtil.getGson();
            List<SubEnterpriseRecord.ObjectBean> objectBeanList = gson.fromJson(enterprisesJson, new TypeToken<List<SubEnterpriseRecord.ObjectBean>>() {
            }.getType());
            if (objectBeanList != null && objectBeanList.size() > 0) {
                for (int i = 0; i < objectBeanList.size(); i++) {
                    SubEnterpriseRecord.ObjectBean bean = objectBeanList.get(i);
                    SPUtil.getSharedPreference().edit().remove(bean.subEnterName).commit();
                }
            }
        }
        SPUtil.getSharedPreference().edit().remove("all_enterprise_new").commit();
        SPUtil.getSharedPreference().edit().remove("all_enterprise_ids").commit();
        SPUtil.getSharedPreference().edit().remove("all_enterprise_time").commit();
    }

    /**
     * Returns null, not an empty list, when nothing is stored, so callers must check for null.
     */
    public static ArrayList<SubEnterpriseRecord.ObjectBean> getEnterprises() {
        String enterprisesJson = SPUtil.getString("all_enterprise");
        ArrayList<SubEnterpriseRecord.ObjectBean> objectBeanList = null;
        if (!TextUtils.isEmpty(enterprisesJson)) {
            Gson gson = GsonUtil.getGson();
            objectBeanList = gson.fromJson(enterprisesJson, new TypeToken<List<SubEnterpriseRecord.ObjectBean>>() {
            }.getType());
        }
        return objectBeanList;
    }

    public static ArrayList<SubEnterpriseRecord.ObjectBean> getEnterprisesNew() {
        String enterprisesJson = SPUtil.getString("all_enterprise_new");
        ArrayList<SubEnterpriseRecord.ObjectBean> objectBeanList = null;
        if (!TextUtils.isEmpty(enterprisesJson)) {
            Gson gson = GsonUtil.getGson();
            objectBeanList = gson.fromJson(enterprisesJson, new TypeToken<List<SubEnterpriseRecord.ObjectBean>>() {
            }.getType());
        }
        return objectBeanList;
    }

    /**
     * enterprises must be non-null, because the loop dereferences it. Ids are joined with commas,
     * so ids 3 and 7 give "3,7". An empty list stores "[]" and an empty ids string. The save time
     * is stored in milliseconds.
     */
    public static void saveEnterprises(ArrayList<SubEnterpriseRecord.ObjectBean> enterprises) {
        Gson gson = GsonUtil.getGson();
        // 保存我的企业
        SPUtil.put("all_enterprise", gson.toJson(enterprises));
        StringBuilder b = new StringBuilder();
        for (SubEnterpriseRecord.ObjectBean obj : enterprises) {
            b.append(obj.subEnterId);
            b.append(",");
        }
        // 移除多余的","
        if (b.length() > 0) {
            // Runs only for a non-empty builder; on an empty one, deleteCharAt would throw.
            b.deleteCharAt(b.length() - 1);
        }
        SPUtil.put("all_enterprise_ids", b.toString());
        SPUtil.put("all_enterprise_time", System.currentTimeMillis());
    }

    /**
     * Writes the new list but the same ids and time keys as saveEnterprises, so whichever list was
     * saved last owns them.
     */
    public static void saveEnterprisesNew(ArrayList<SubEnterpriseRecord.ObjectBean> enterprises) {
        Gson gson = GsonUtil.getGson();
        // 保存我的企业
        SPUtil.put("all_enterprise_new", gson.toJson(enterprises));
        StringBuilder b = new StringBuilder();
        for (SubEnterpriseRecord.ObjectBean obj : enterprises) {
            b.append(obj.subEnterId);
            b.append(",");
        }
        // 移除多余的","
        if (b.length() > 0) {
            b.deleteCharAt(b.length() - 1);
        }
        SPUtil.put("all_enterprise_ids", b.toString());
        SPUtil.put("all_enterprise_time", System.currentTimeMillis());
    }

    /**
     * @description 当前用户是否有相片权限
     */
    public static boolean canChoosePhoto() {
        // No stored user gives false; otherwise any non-zero isSelectPhoto allows choosing photos.
        LoginRecord.object userInfo = getUserInfo();
        return userInfo != null && userInfo.isSelectPhoto != 0;
    }

    public static void toUserDetail( Activity activity,double userId, String userName) {
    }


    /**
     * Caching is on only with a non-empty token and an isUseCache that is empty, the text "null",
     * or "1"; for example, "0" returns false.
     */
    public static boolean isCacheOpen(){
        LoginRecord.object info = getUserInfo();
        if (info == null || TextUtils.isEmpty(info.token)) {
            return false;
        }
        if (!(TextUtils.isEmpty(info.isUseCache) || "null".equals(info.isUseCache) || "1".equals(info.isUseCache))) {
            return false;
        }
        return true;
    }

    /**
     * Parses the user_info JSON on every call, so each caller gets a fresh object and changes to
     * it are not written back.
     */
    public static LoginRecord.object getUserInfo() {
        String userInfoGson = SPUtil.getString("user_info");
        if (TextUtils.isEmpty(userInfoGson)) {
            return null;
        }
        Gson gson = GsonUtil.getGson();
        return gson.fromJson(userInfoGson, LoginRecord.object.class);
    }

    public static void clearData() {
        // These values are read before SPUtil.clear() so they can be put back after it; any key
        // not restored below is lost.
        String login_name = SPUtil.getString("login_name");
        String password = SPUtil.getString("password");
        String imeiList = SPUtil.getString("imeiList");
        String location = SPUtil.getString("user_location");
        String locationNum = SPUtil.getString("user_location_num");
        boolean pwdRemember = SPUtil.getBoolean("user_pwd_remember");
        boolean loginRemember = SPUtil.getBoolean("user_login_remember");
        SPUtil.clear();
        SPUtil.put("imeiList", imeiList);
        SPUtil.put("login_name", login_name);
        SPUtil.put("user_pwd_remember", pwdRemember);
        SPUtil.put("user_login_remember", loginRemember);
        // The password is kept only when either remember flag is set.
        if (pwdRemember || loginRemember) {
            SPUtil.put("password", password);
        }
        SPUtil.put("user_location", location);
        SPUtil.put("user_location_num", locationNum);
        SPUtil.put("login_init", Boolean.FALSE);
        // Deletes every row of eight tables through the DAO session; the database is a separate
        // store that SPUtil.clear() does not touch.
        BaseApplication.getInstance().getDaoSession().getDynamicUploadParamBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getFileUploadBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getGetHiddenByPersonalRecordDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getGetRiskOfflineRecordDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getRectifyFileBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getTaskByPersonalRecordDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getUpLoadParamBeanDao().deleteAll();
        BaseApplication.getInstance().getDaoSession().getZgCommitBeanDao().deleteAll();
    }

    public static boolean isLocationOk(){
        String longitude = SPUtil.getString("user_location");
        String latitude = SPUtil.getString("user_location_num");
        return !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude);
    }

    public static boolean isLogin(){
        // Checks the separate user_token key, not the token inside user_info that isCacheOpen
        // reads.
        String token = SPUtil.getString("user_token");
        return !TextUtils.isEmpty(token);
    }

    public static void isCode0(){
        // Only a loginFlag of 0 lets a call through, and the flag is set to 1 here. Later calls do
        // nothing until the flag is set back to 0.
        if(DebugUtil.loginFlag == 0){
            // Removes the push alias with sequence number 1, then drops the stored Alias value.
            JPushInterface.deleteAlias(BaseApplication.getContext(),1);
            SPUtil.remove("Alias");
            DebugUtil.loginFlag = 1;
            Intent intent = new Intent(BaseApplication.getContext(), LoginActivity.class);
            // Needed because the launch uses the application context, which has no activity task
            // of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getContext().startActivity(intent);
            EventBus.getDefault().post(new MainBus(0));
        }
    }

    private static void vibrator(Activity activity) {
        // Vibrates for 100 ms when a vibrator service is available.
        Vibrator vibrator = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(100);
        }
    }
}
