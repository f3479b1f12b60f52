/*
 * Fetches the log messages for one id and entry type taken from the arguments and lists them. The
 * fetch runs once, in initData, through HttpUtil and RxUtils.toSimpleSingle. A response with code
 * 1 and at least one entry is shown through a new Adapter; any other outcome, including an error,
 * hides the list and shows the empty text. init sets mContext, initView uses it to build the
 * loading dialog, and initData shows that dialog, so the three must run in that order.
 */
package com.brarevex.ee.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.response.ThreeIllegalLogResponse;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ThreeIllegalLogFragment extends BaseFragment {
	private Context mContext;
	private int mId;
	private int mEntryType;
	private LoadingDialog mLoadingDialog;
	@ViewInject(id=R.id.tv_empty)
	private TextView mTvEmpty;
	@ViewInject(id=R.id.recycler_view)
	private RecyclerView mRecyclerView;

	public static ThreeIllegalLogFragment getInstance(int entryType, int id) {
		ThreeIllegalLogFragment fragment = new ThreeIllegalLogFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("id", id);
		bundle.putInt("entryType", entryType);
		fragment.setArguments(bundle);
		return fragment;
	}
	/**
	 * The bundle stays empty, so init reads 0 for both entryType and id.
	 */
	public static ThreeIllegalLogFragment getInstance() {
		ThreeIllegalLogFragment fragment = new ThreeIllegalLogFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void init() {
		Bundle bundle = getArguments();
		if(bundle != null){
			mEntryType = bundle.getInt("entryType");
			mId = bundle.getInt("id");
		}
		mContext = getContext();

	}

	@Override
	public void initData() {
		mLoadingDialog.show();
		HttpUtil
				.getInstance()
				.getThreeIllegalLog(mId,mEntryType)
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<ThreeIllegalLogResponse>() {
					// The Disposable is not stored, so nothing here cancels the request.
					@Override
					public void onSubscribe(@NonNull Disposable d) {

					}

					@Override
					public void onSuccess(@NonNull ThreeIllegalLogResponse res) {
						mLoadingDialog.dismiss();
						// A code other than 1, or a null or empty object list, falls through to
						// the empty state.
						if(res.code == 1 && CollectionUtil.notEmpty(res.object)) {
							mRecyclerView.setVisibility(View.VISIBLE);
							mTvEmpty.setVisibility(View.GONE);
							// A new adapter is built for each successful load instead of updating
							// an existing one.
							Adapter adapter = new Adapter(R.layout.item_three_illegal_log,res.object);
							mRecyclerView.setAdapter(adapter);
						}else{
							mRecyclerView.setVisibility(View.GONE);
							mTvEmpty.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						mLoadingDialog.dismiss();
						mRecyclerView.setVisibility(View.GONE);
						mTvEmpty.setVisibility(View.VISIBLE);
					}
				});

	}

	@Override
	public void initView() {
		mLoadingDialog = new LoadingDialog(mContext,-1,null);
	}

	@Override
	public void setLayoutId() {
		layoutId = R.layout.fragment_three_illegal_log;
	}

	/**
	 * Binds each entry's message into tv_title of the item layout.
	 */
	static class Adapter extends BaseQuickAdapter<ThreeIllegalLogResponse.ObjectBean,BaseViewHolder>{

		public Adapter(int layoutResId, @Nullable List<ThreeIllegalLogResponse.ObjectBean> data) {
			super(layoutResId, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, ThreeIllegalLogResponse.ObjectBean item) {
			TextView tvTitle = helper.getView(R.id.tv_title);
			tvTitle.setText(item.getMessage());
		}
	}
}
