/*
 * Shows each exception group as a button whose background reflects the group's state code, and
 * opens a detail list screen when a button with a non-"0" state is tapped. Each AnyItem's own type
 * picks the row layout: 0 is a record row, 1 a no-data placeholder and 2 a footer, and only type 0
 * rows are bound with data. setData swaps in a new backing list and redraws every row. A tap
 * passes the record's JSON string and name as extras to ThreeSteelExceptionListActivity.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.ui.activity.threesteeltemperature.ThreeSteelExceptionListActivity;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ThreeSteelExceptionAdapter extends RecyclerView.Adapter {

	/**
	 * Backing list, replaced by the constructor and setData without copying; a null list gives
	 * zero rows.
	 */
	private List<AnyItem> list = new ArrayList<>();
	private Activity activity;
	public ThreeSteelExceptionAdapter(Activity act, List<AnyItem> list) {
		this.activity = act;
		this.list = list;
	}
	@Override
	public int getItemCount() {
		return (list != null ? list.size() : 0);
	}
	@Override
	public int getItemViewType(int position) {
		// The view type comes from each item, so callers may only use types 0, 1 and 2;
		// onCreateViewHolder has cases for those three alone.
		return list.get(position).type;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AnyItem item = list.get(position);
		if (getItemViewType(position) == 0) {
			VH1 vh = (VH1) holder;
			// Type 0 items must carry an ObjectBean, otherwise this cast throws
			// ClassCastException.
			ThreeSteelDataExceptionRecord.ObjectBean object = (ThreeSteelDataExceptionRecord.ObjectBean) item.object;
			if(object!=null){
				if (StringUtils.isNoneBlank(object.getEname())) {vh.num_bt.setText(object.getEname());}
				// States "0" to "3" map to four background drawables; any other value leaves the
				// background as it was.
				if (StringUtils.isNoneBlank(object.getState())) {
					if(object.getState().equals("0")){
						vh.status_ll.setBackground(activity.getResources().getDrawable(R.drawable.three_steel_exception1));
					}else if(object.getState().equals("1")){
						vh.status_ll.setBackground(activity.getResources().getDrawable(R.drawable.three_steel_exception2));
					}else if(object.getState().equals("2")){
						vh.status_ll.setBackground(activity.getResources().getDrawable(R.drawable.three_steel_exception3));
					}else if(object.getState().equals("3")){
						vh.status_ll.setBackground(activity.getResources().getDrawable(R.drawable.three_steel_exception4));
					}
				}

				// Holders are reused, so the listener is cleared for state "0" rows; otherwise a
				// row rebound from a clickable record would keep the old listener. A null state
				// also passes this test and becomes clickable.
				if(!"0".equals(object.getState())){
					vh.num_bt.setOnClickListener(v -> {
						openExceptionList(object,v);
					});
				} else {
					vh.num_bt.setOnClickListener(null);
				}

			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		View v;
		switch (viewType) {
			case 0:
				// Inflated without a parent, so the holder constructors set match-parent width
				// params themselves.
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_steel_exception_item, null);
				holder = new VH1(v);
				break;
			case 1:
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);
				holder = new VH2(v);
				break;
			case 2:
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);
				holder = new VH3(v);
				break;
		}
		return holder;
	}

	/**
	 * Replaces the list reference and redraws every row, not just the changed ones.
	 */
	public void setData(List<AnyItem> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Fields are filled from their annotated ids by ViewInjectUtil in the constructor.
	 */
	class VH1 extends RecyclerView.ViewHolder {
		@ViewInject(id = R.id.num_bt)
		Button num_bt;
		@ViewInject(id = R.id.status_ll)
		LinearLayout status_ll;
		@ViewInject(id = R.id.ll_root)
		LinearLayout ll_root;

		public VH1(View v) {
			super(v);
			v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			ViewInjectUtil.initNotInActivity(this, v);
		}
	}

	class VH2 extends RecyclerView.ViewHolder {
		public VH2(View v) {
			super(v);
			v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			ViewInjectUtil.initNotInActivity(this, v);
		}
	}

	class VH3 extends RecyclerView.ViewHolder {
		public VH3(View v) {
			super(v);
			v.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
			ViewInjectUtil.initNotInActivity(this, v);
		}
	}

	/**
	 * Shows replacer when value is null or empty, otherwise the value itself.
	 */
	protected void setText(TextView textView, String value, String replacer) {
		if(TextUtils.isEmpty(value)) {
			textView.setText(replacer);
		} else {
			textView.setText(value);
		}
	}


	/**
	 * The group's raw JSON goes under "datas" and its name under "title", for the list screen to
	 * read.
	 */
	private void openExceptionList(ThreeSteelDataExceptionRecord.ObjectBean object, View v) {
		String json = object.getJson() ;
		Intent intent = new Intent(activity, ThreeSteelExceptionListActivity.class);
		intent.putExtra("datas",json);
		intent.putExtra("title",object.getEname());
		activity.startActivity(intent);
	}


}
