/*
 * Renders the detail entries of one exception group, using the same AnyItem type scheme as
 * ThreeSteelExceptionAdapter: 0 is a data row, 1 a no-data placeholder and 2 a footer. A data row
 * shows item and sub-item names, creation time, warning name, row and column location, warning
 * value and measurement. Entries whose own type is "2" hide the location and warning value blocks.
 * setList replaces the data and redraws all rows.
 */
package com.brarevex.ee.ui.activity.threesteeltemperature.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.ThreeSteelDataExceptionRecord;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.List;

public class ThreeSteelExceptionListAdapter extends RecyclerView.Adapter {

	/**
	 * Backing list; a null list gives zero rows.
	 */
	private List<AnyItem> list = new ArrayList<>();
	private Activity activity;
	public ThreeSteelExceptionListAdapter(Activity act, List<AnyItem> list) {
		this.activity = act;
		this.list = list;
	}
	@Override
	public int getItemCount() {
		return (list != null ? list.size() : 0);
	}
	@Override
	public int getItemViewType(int position) {
		// Types other than 0, 1 and 2 have no case in onCreateViewHolder.
		return list.get(position).type;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AnyItem item = list.get(position);
		if (getItemViewType(position) == 0) {
			VH1 vh = (VH1) holder;
			// Type 0 items must carry an ObjectDetailBean, otherwise this cast throws
			// ClassCastException.
			ThreeSteelDataExceptionRecord.ObjectBean.ObjectDetailBean object = (ThreeSteelDataExceptionRecord.ObjectBean.ObjectDetailBean) item.object;
			if(object!=null){
				// String concatenation prints a null name as "null"; names "A" and "B" give "A -
				// B".
				vh.warning_project_name_tv.setText(object.getItemName()+" - "+object.getSubItemName());
				vh.warning_time_tv.setText(object.getCreateTime());
				vh.warning_name_tv.setText(object.getWarnName());
				// Location is the row count followed by 行 and the column count followed by 列, so 3
				// and 5 give "3行5列".
				vh.warning_location_tv.setText(object.getRows()+"行"+object.getCols()+"列");
				vh.warning_value_tv.setText(object.getWarnValue());
				vh.measure_value_tv.setText(object.getMeasurement());

				// The detail's type must be non-null here. Both visibility branches are set
				// because a reused holder may carry the other state.
				if(object.getType().equals("2")){
					vh.warning_location_ll.setVisibility(View.GONE);
					vh.warning_value_ll.setVisibility(View.GONE);
				}else{
					vh.warning_location_ll.setVisibility(View.VISIBLE);
					vh.warning_value_ll.setVisibility(View.VISIBLE);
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
				// Inflated without a parent; the VH1 constructor supplies match-parent width
				// params.
				v = LayoutInflater.from(parent.getContext()).inflate(R.layout.three_steel_exception_detail_item, null);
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
	 * Replaces the list reference and redraws every row.
	 */
	public void setList(List<AnyItem> list) {
		this.list = list;
		notifyDataSetChanged();
	}

	/**
	 * Each field is filled by ViewInjectUtil from its annotated id.
	 */
	class VH1 extends RecyclerView.ViewHolder {
		@ViewInject(id = R.id.warning_project_name_tv)
		TextView warning_project_name_tv;
		@ViewInject(id = R.id.warning_time_tv)
		TextView warning_time_tv;
		@ViewInject(id = R.id.warning_name_tv)
		TextView warning_name_tv;
		@ViewInject(id = R.id.warning_location_ll)
		LinearLayout warning_location_ll;
		@ViewInject(id = R.id.warning_location_tv)
		TextView warning_location_tv;
		@ViewInject(id = R.id.warning_value_ll)
		LinearLayout warning_value_ll;
		@ViewInject(id = R.id.warning_value_tv)
		TextView warning_value_tv;
		@ViewInject(id = R.id.measure_value_tv)
		TextView measure_value_tv;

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


}
