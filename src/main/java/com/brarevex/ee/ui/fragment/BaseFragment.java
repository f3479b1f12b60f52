/*
 * Base for the app's fragments. It inflates the layout id a subclass sets in setLayoutId and keeps
 * that root view across view recreations. In onViewCreated it injects annotated views, then calls
 * bindMvp, init, initView and initData in that order, so subclasses can use the injected views and
 * their presenter from init onward. It also saves and restores whether the fragment was hidden,
 * owns a loading dialog that onDestroy dismisses, and offers helpers for text and date pickers.
 */
package com.brarevex.ee.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

public class BaseFragment extends Fragment implements InitFrag {

    protected final String TAG = getClass().getSimpleName();
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    protected Bundle bundle;
    protected int layoutId;
    /**
     * loading框
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadingDialog = new LoadingDialog(getActivity(), -1, null);
        //恢复重建前的显示/隐藏状态
        if (savedInstanceState != null) {
            // After recreation the saved hidden flag is applied again through a transaction, so a
            // fragment that was hidden stays hidden.
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }
    }

    @Override
    public void setLayoutId() {

    }

    private View rootView;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bundle = savedInstanceState;
        setLayoutId();
        // The root view is inflated once per instance, and later calls return the same view.
        if(rootView == null){
            if(layoutId != 0){
                rootView =  inflater.inflate(layoutId, null);
            }
            else{
                rootView =  super.onCreateView(inflater, container, savedInstanceState);
            }
        }
        // A cached view may still be attached to its old parent, and a view that has a parent
        // cannot be added again, so it is detached first.
        ViewGroup parent = rootView == null ? null : (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }

    protected void bindMvp() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // onCreate reads this flag back after recreation.
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs first so that the later hooks see bound views.
        ViewInjectUtil.initNotInActivity(this, view);
        bindMvp();
        init();
        initView();
        initData();
    }

    @Override
    public void init() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void freshData() {

    }

    @Override
    public void loadData() {

    }

    /**
     * Uses defaultText when content is null or empty.
     */
    protected void setText(TextView textView, String content, String defaultText) {
        if (TextUtils.isEmpty(content)) {
            textView.setText(defaultText);
        } else {
            textView.setText(content);
        }
    }

    /**
     * arr holds the year, month and day as strings, with a one-based month. When isToday1 is true
     * only now or later can be picked; when it is false only now or earlier.
     */
    public void showCalendarDialog(String[] arr, boolean isToday1, DatePickerDialog.OnDateSetListener nlistener) {
        int y = Integer.parseInt(arr[0]);
        int m = Integer.parseInt(arr[1]);
        int d = Integer.parseInt(arr[2]);
        DatePickerDialog dp = new DatePickerDialog(getContext(), R.style.date_dialog_style, nlistener, y, m - 1, d);

        dp.getDatePicker().setCalendarViewShown(false);
        if (isToday1) {
            dp.getDatePicker().setMinDate(System.currentTimeMillis());
        } else {
            dp.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dp.show();
    }

    public void tabClick(){
        DebugUtil.logTest("tabClick","tab4");
    }

}
