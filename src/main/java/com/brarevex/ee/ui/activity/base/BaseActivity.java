/*
 * Provides a template screen for the app's activities. onCreate runs bindMvp and keeps the saved
 * bundle, then asks the subclass for its theme and layout and builds the content view. It then
 * calls init, initView and initData in that order. When the theme is anything but NONE_THEME, the
 * subclass layout sits under a shared title bar that the title helpers act on; each instance also
 * registers for CIM message events, registering again in onRestart and removing itself in finish
 * and onDestroy. The soft keyboard is hidden on taps outside the focused view, on pause and on
 * finish.
 */
package com.brarevex.ee.ui.activity.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.farsunset.cim.sdk.android.CIMEventListener;
import com.farsunset.cim.sdk.android.CIMListenerManager;
import com.farsunset.cim.sdk.android.model.Message;
import com.farsunset.cim.sdk.android.model.ReplyBody;
import com.farsunset.cim.sdk.android.model.SentBody;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.ui.activity.InitAct;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.TitleLayout;
import com.brarevex.ee.utils.KeyBoardUtil;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.util.ArrayList;
import java.util.List;

@EnableDragToClose
@SuppressLint("Registered")
public abstract class BaseActivity extends BaseAppCompatActivity implements InitAct, CIMEventListener
{

    /**
     * Simple name of the concrete subclass, since getClass returns the runtime type.
     */
    protected final String TAG = getClass().getSimpleName();

   /**
    * Layout resource that the subclass sets in setThemeAndLayoutId. With NONE_THEME, a value of 0
    * means no content view is set.
    */
   public int activity_layoutId;



    /**
     * Assigned only when the theme is not NONE_THEME, so setTitleStr and the right-button helpers
     * need a titled theme.
     */
    public TitleLayout titleLayout;

    public boolean clickBackFinish = true;// 点击返回是否finish掉
    /**
     * When false, finish skips the custom back transition.
     */
    public boolean needFinishAnim = true;

    public LoadingDialog loadingDialog;

    /**
     * The Bundle passed to onCreate, which is null on a fresh start.
     */
    protected Bundle saveBundle;

    public APP_THEME activity_theme = APP_THEME.NONE_THEME;

    public enum APP_THEME {
        BLUE_THEME, WHITE_THEME, NONE_THEME, BLACK_THEME
    }

    public enum RIGHT_BUTTON {
        BUTTON_STRING,
        BUTTON_IMAGE,
        BUTTON_LAYOUT
    }

    protected void bindMvp() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before any layout work, so an override here cannot reach views yet.
        bindMvp();

        getSavedBundle(savedInstanceState);
        // Must fill activity_theme and activity_layoutId before setMyContentView reads them.
        setThemeAndLayoutId();
        setMyContentView();

        // These run after the content view and injection exist, so subclasses can use injected
        // views and the title bar, as setTitleStr in a subclass's init does.
        init();
        initView();
        initData();
        CIMListenerManager.registerMessageListener(this);
    }

    private void onBackClicked(View view) {
        // The subclass hook runs first. Setting clickBackFinish to false leaves closing the screen
        // to the subclass.
        titleBackClick();
        if (clickBackFinish) {
            finish();
        }
    }

    @Override
    public void setThemeAndLayoutId() {
    }

    public void getSavedBundle(Bundle savedInstanceState) {
        saveBundle = savedInstanceState;
    }


    @SuppressLint("ClickableViewAccessibility")
    private void initTitleView() {

        titleLayout = (TitleLayout) findViewById(R.id.title_layout);
        titleLayout.initView(this, activity_theme);
        titleLayout.setBackClickListener(v -> {
            onBackClicked(v);
        });
    }

    @SuppressLint("InflateParams")
    public void setMyContentView() {
        if (APP_THEME.NONE_THEME != activity_theme) {
            LayoutInflater mInflater = LayoutInflater.from(this);
            // The shared title layout is the root, and the subclass layout is inflated into it
            // with attachToRoot true, so it sits below the title inside the same LinearLayout.
            LinearLayout view = (LinearLayout) mInflater.inflate(R.layout.base_title_layout, null);

            mInflater.inflate(activity_layoutId, view, true);

            setContentView(view);
            TitleBarUtil.setStatusBar(getWindow());
            initTitleView();
        } else {
            if (0 != activity_layoutId)
                this.setContentView(activity_layoutId);
        }
        // Injection runs after setContentView in both branches, so the annotated ids resolve
        // against the final view tree.
        ViewInjectUtil.initInActivity(this);

        loadingDialog = new LoadingDialog(this, -1, null);
    }

    protected void setText(TextView tv, String newStr, String oldStr) {
        // Falls back to oldStr when newStr is null or empty.
        if (TextUtils.isEmpty(newStr)) {
            tv.setText(oldStr);
        } else {
            tv.setText(newStr);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        CIMListenerManager.registerMessageListener(this);
    }

    protected void setTitleStr(String title) {
        if (!TextUtils.isEmpty(title)) {
          titleLayout.setTitleName(title);
        }
    }
    protected void hideLeftViewArrow(String view){
      titleLayout.hideLeftViewArrow(view);
    }

    protected void setRightClickViews(RIGHT_BUTTON buttonType,
            List<Object> btnList, TitleLayout.OnRightClickViewsListener viewListener) {
        // Does nothing when the button list is null or empty or the listener is missing.
        if (btnList != null && btnList.size() > 0 && viewListener != null) {
            titleLayout.setRightClickViews(buttonType, btnList, viewListener);
        }
    }

    public void setRightImageResource(int value) {
        titleLayout.setRightImageResource(value);
    }

    public void setRightTextSize(int value) {
        titleLayout.setRightTextSize(value);
    }

    protected void setRightTextColor(int rightTextColor) {
        titleLayout.setRightTextColor(rightTextColor);
    }

    // 点击返回按钮
    protected void titleBackClick() {

    }

    @Override
    public void finish() {
        // The transition override follows super.finish, which is where Android applies it to this
        // exit.
        super.finish();
        KeyBoardUtil.dismissSoftKeyboard(this);
        if (needFinishAnim) {
            overridePendingTransition(R.anim.trans_pre_in_back, R.anim.trans_pre_out_back);
        }
        CIMListenerManager.removeMessageListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Catches any exception, so the keyboard check can never stop the event from reaching
        // super below.
        try {
            //在这里进行点击监听
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (v != null) {
                    // Both positions are window-relative, matching the event's x and y for this
                    // window. A tap at x 10 beside a field that starts at x 40 therefore hides the
                    // keyboard.
                    int[] leftTop = {0, 0};
                    //获取输入框当前的location位置
                    v.getLocationInWindow(leftTop);
                    // 点击位置在当前焦点控件之外时收起软键盘
                    if (ev.getX() < leftTop[0] || ev.getX() > leftTop[0] + v.getWidth()
                            || ev.getY() < leftTop[1] || ev.getY() > leftTop[1] + v.getHeight()) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.dispatchTouchEvent(ev);
    }

    public void hidenSoft(EditText et) {
        // Replaces any focus listener already on the field. The keyboard is hidden only when the
        // field loses focus.
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        });
    }

    /**
     * 将图片路径JSON数组补足到至少三项
     */
    public String getPics(String oldPicJsonStr) {
        // Gson returns null for null input, and the next branch handles that case. For example,
        // ["a.jpg"] comes back as ["a.jpg","",""], and a list of three or more entries is returned
        // unchanged.
        ArrayList<String> list = (ArrayList<String>) GsonUtil.getGson().fromJson(oldPicJsonStr,
                new TypeToken<ArrayList<String>>() {
                }.getType());
        if (list == null) {
            list = new ArrayList<>();
            for (int i = 0; i < 3; ++i) {
                list.add("");
            }
        }
        if (list.size() == 0) {
            list.add("");
            list.add("");
            list.add("");
        } else if (list.size() == 1) {
            list.add("");
            list.add("");
        } else if (list.size() == 2) {
            list.add("");
        }
        return new Gson().toJson(list);
    }

    @Override
    public void onConnectionClosed() {

    }

    @Override
    public void onConnectFailed() {

    }

    @Override
    public void onConnectFinished(boolean isCompletion) {

    }

    @Override
    public void onNetworkChanged(NetworkInfo info) {

    }

    @Override
    public void onSendFinished(SentBody info) {

    }

    @Override
    public void onReplyReceived(ReplyBody info) {

    }

    @Override
    public void onMessageReceived(Message info) {

    }

    @Override
    public int getEventDispatchOrder() {
        // All CIM callbacks above are empty here, so a subclass overrides the ones it needs; every
        // instance reports dispatch order 0.
        return 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers destruction that does not pass through finish, where the listener would otherwise
        // stay registered.
        CIMListenerManager.removeMessageListener(this);
        if (loadingDialog != null) {
            // Dismisses the dialog if it is still showing, then drops the reference.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            loadingDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen leaves the foreground.
        KeyBoardUtil.dismissSoftKeyboard(this);
    }

    @Override
    public void init() {
    }

    @Override
    public void freshData() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }
}
