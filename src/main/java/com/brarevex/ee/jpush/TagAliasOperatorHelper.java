/*
 * Handles the push SDK's result callbacks for alias, tag, tag-check and mobile-number operations,
 * each taking a Context and a JPushMessage. One shared instance is made lazily by getInstance.
 * Every callback first calls init, so the instance holds the application context of the latest
 * non-null Context passed in. Only a successful alias result stores anything: the alias goes
 * through SPUtil under the key "Alias". Failures are logged, and some alias failure codes also
 * post a MainBus event on EventBus's default bus.
 */
package com.brarevex.ee.jpush;

import android.content.Context;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;

import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.debug.DebugUtil;

import org.greenrobot.eventbus.EventBus;

public class TagAliasOperatorHelper  {

    private TagAliasOperatorHelper() {}
    /**
     * Created on the first getInstance call; the private constructor keeps other code from making
     * more.
     */
    private static TagAliasOperatorHelper mInstance;
    private static final String TAG = "jg";


    /**
     * Locks only while no instance has been seen; the second check inside the lock stops a thread
     * that waited on it from replacing an instance another thread just made.
     */
    public static TagAliasOperatorHelper getInstance() {
        if (null == mInstance) {
            synchronized (TagAliasOperatorHelper.class) {
                if (null == mInstance) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    private Context context;

    /**
     * A null context leaves the stored one as it was; otherwise the application context is kept,
     * so the helper does not hold a callback's Activity or Service.
     */
    public void init(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 设置别名的结果回调
     * alias:别名
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Log.i(TAG, "action - onAliasOperatorResult, sequence:" + jPushMessage.getSequence()+",alias:" + jPushMessage.getAlias());
        init(context);
        int errorCode = jPushMessage.getErrorCode();
        // Only code 0 counts as success: an alias of "abc" with code 0 is stored and logged, and
        // no event is posted.
        if (errorCode == 0) {
            // 别名设置成功
            String alias = jPushMessage.getAlias();
            SPUtil.put("Alias",alias);
            DebugUtil.log("jg_alias=","别名设置成功! 别名是: "+alias);
        } else {
            String errMsg = "极光别名设置失败，错误码："+errorCode;
            // Every failure is logged with its code below. For 6027 and 6017 nothing else happens.
            // For -994, 6002, 6014 and 6024, a MainBus(1001) is also passed to EventBus.getDefault().post.
            switch (errorCode) {
                case 6027:
                case 6017:
                    break;
                case -994:
                case 6002:
                case 6014:
                case 6024:
                    EventBus.getDefault().post(new MainBus(1001));
                    break;
            }
            Log.e(TAG, errMsg);
        }
    }

    /**
     * 该方法是对设置 tag 的结果回调
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onTagOperatorResult, sequence:" + sequence+",tags:" + jPushMessage.getTags());
        Log.i(TAG, "tags size:" + jPushMessage.getTags().size());
        init(context);
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - modify tag Success,sequence:" + sequence);
        } else {
            String logs = "Failed to modify tags";
            // Only code 6018 adds the limit note; other non-zero codes log just the prefix and the
            // code, e.g. "Failed to modify tags, errorCode:6002".
            if (jPushMessage.getErrorCode() == 6018) {
                logs += ", tags is exceed limit need to clean";
            }
            logs += ", errorCode:" + jPushMessage.getErrorCode();
            Log.e(TAG, logs);
        }
    }

    /**
     * 该方法是对检测 tag 绑定状态的回调
     */
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onCheckTagOperatorResult, sequence:" + sequence+",checktag:" + jPushMessage.getCheckTag());
        init(context);
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "modify tag " + jPushMessage.getCheckTag() + " bind state success,state:" + jPushMessage.getTagCheckStateResult());
        } else {
            Log.e(TAG, "Failed to modify tags, errorCode:" + jPushMessage.getErrorCode());
        }
    }

    /**
     * 设置手机号码的结果回调
     */
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        int sequence = jPushMessage.getSequence();
        Log.i(TAG, "action - onMobileNumberOperatorResult, sequence:" + sequence+",mobileNumber:" + jPushMessage.getMobileNumber());
        init(context);
        if (jPushMessage.getErrorCode() == 0) {
            Log.i(TAG, "action - set mobile number Success,sequence:" + sequence);
        } else {
            Log.e(TAG, "Failed to set mobile number, errorCode:" + jPushMessage.getErrorCode());
        }
    }

}
