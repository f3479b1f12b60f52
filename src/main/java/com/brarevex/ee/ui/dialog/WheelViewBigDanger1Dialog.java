/*
 * Shows a bottom wheel of big danger categories from the given list and, on OK, reports the chosen
 * one as its wheel index, name and code. list_select is the list the wheel currently displays. It
 * starts as the full list, and the text watcher on et_search rebuilds it as a filtered copy and
 * installs a new adapter whenever the search text changes. Confirm and cancel both hide the soft
 * keyboard before dismissing.
 */
package com.brarevex.ee.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.response.DangerNewResponse;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class WheelViewBigDanger1Dialog extends Dialog {

	/**
	 * Shared by MyAdapter and onConfirmClick, so the wheel index refers to this list, not to
	 * stringList.
	 */
	private List<DangerNewResponse.ObjectBean.Bean> list_select;

	private ItemSelectedListener itemSelectedListener;

	private List<DangerNewResponse.ObjectBean.Bean> stringList;

	private MyAdapter myAdapter;

	public interface ItemSelectedListener {
		void selected(int pos,String str,int bigCode);
	}

	private int pos;

	private Context mContext;

	@SuppressLint("InflateParams")
	public WheelViewBigDanger1Dialog(@NonNull Context context, List<DangerNewResponse.ObjectBean.Bean> dangerList,
									 int pos, ItemSelectedListener selectedListener) {
		super(context, R.style.dialog_bottom);
		mContext = context;
		stringList = dangerList;
		this.pos = pos;
		itemSelectedListener = selectedListener;
		View view = LayoutInflater.from(context).inflate(R.layout.wheel_view_bottom_search_dialog, null);
		setContentView(view);
		init(view);
	}


	private void init(View view) {
		ViewInjectUtil.initNotInActivity(WheelViewBigDanger1Dialog.this, view);
		setCanceledOnTouchOutside(true);
		Window window = getWindow();
		if(window != null){
			window.setWindowAnimations(R.style.main_menu_animstyle);
			window.setGravity(Gravity.BOTTOM);
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}


		TextView tv_ok  = findViewById(R.id.tv_ok);
		TextView tv_cancel  = findViewById(R.id.tv_cancel);
		WheelView wheel_view = findViewById(R.id.wheel_view);
		EditText et_search = findViewById(R.id.et_search);
		list_select = stringList;
		myAdapter = new MyAdapter();
		wheel_view.setAdapter(myAdapter);
		// Starts at the first entry and does not wrap around.
		wheel_view.setCurrentItem(0);
		wheel_view.setCyclic(false);
		// The search box is hidden, but its watcher below still filters if its text changes.
		et_search.setVisibility(View.GONE);

		tv_cancel.setOnClickListener(v -> onCancelClick(et_search,v));

		tv_ok.setOnClickListener(v -> onConfirmClick(wheel_view, et_search,v));

		et_search.addTextChangedListener(new TxtWatchListener() {
			@Override
			public void afterChange(String editable) {
				// Empty text restores the full list; otherwise only entries whose name contains
				// the text as a substring are kept, so a single character keeps every name
				// containing it, and entries with an empty name are skipped.
				if(TextUtils.isEmpty(editable)){
					list_select = stringList;
					myAdapter = new MyAdapter();
					wheel_view.setAdapter(myAdapter);
				}else{
					list_select = new ArrayList<>();
					for(DangerNewResponse.ObjectBean.Bean bean:stringList){
						if(!TextUtils.isEmpty(bean.getBigCateName()) && bean.getBigCateName().indexOf(editable) != -1){
							list_select.add(bean);
						}
					}
					myAdapter = new MyAdapter();
					wheel_view.setAdapter(myAdapter);
				}
			}
		});
	}

	private void onConfirmClick(WheelView wheel_view, EditText et_search,View view) {
		// With an empty list the tap does nothing and the dialog stays open; otherwise the wheel
		// index is read against list_select.
		if (list_select.size() > 0) {
			int index = wheel_view.getCurrentItem();
			itemSelectedListener.selected(index, list_select.get(index).getBigCateName(), list_select.get(index).getBigCate());
			hideKeyboard(et_search);
			dismiss();
		}
	}

	private void onCancelClick(EditText et_search,View view) {
		hideKeyboard(et_search);
		dismiss();
	}

	/**
	 * Hides the keyboard using the search box's window token; called on both the confirm and the
	 * cancel exits.
	 */
	public void hideKeyboard(EditText et_ser) {
		// 隐藏软键盘---关闭
		InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et_ser.getWindowToken(), 0);
	}

	/**
	 * Reads list_select on every call, so replacing that list must be paired with a new adapter,
	 * as the watcher does.
	 */
	class MyAdapter implements WheelAdapter<Object> {

		@Override
		public Object getItem(int index) {
			return list_select.get(index).getBigCateName();
		}

		@Override
		public int getItemsCount() {
			return list_select.size();
		}

		@Override
		public int indexOf(Object o) {
			return -1;
		}
	}
}
