/*
 * Shows a list of user names grouped under letter headers, with a side index bar that jumps to a
 * group. The names arrive as one comma-separated "name" extra. initData turns them into VideoUser
 * objects, and setItemList sorts them and interleaves type-0 header items with type-1 user items.
 * The header strings also become the index bar's letters. onCharSelected briefly shows the chosen
 * letter large and scrolls to its header.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.VideoUser;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分组
 */
public class LearnUsersActivity extends BaseActivity
		implements FastIndexBar.OnCharSelectedListener {

	public static final String TAG = "LearnUsersActivity";
	private String name;
	@ViewInject(id = R.id.list_view)
	private PinnedSectionListView list_view;

	@ViewInject(id = R.id.index_bar)
	private FastIndexBar index_bar;

	@ViewInject(id = R.id.big_tv)
	private TextView big_tv;

	/**
	 * A single runnable instance lets removeCallbacks cancel a pending hide before a new one is
	 * posted.
	 */
	private Handler handler = new Handler();

	private Runnable dismissRunnable = new Runnable() {
		@Override
		public void run() {
			big_tv.setVisibility(View.GONE);
		}
	};

	private class UserHolder {
		@ViewInject(id = R.id.tv_name)
		TextView tv_name;

		UserHolder(View v) {
			ViewInjectUtil.initNotInActivity(this, v);
		}
	}

	private static class SectionHolder {
		@ViewInject(id = R.id.tv_section)
		TextView tv_section;

		SectionHolder(View v) {
			ViewInjectUtil.initNotInActivity(this, v);
		}
	}

	private List<VideoUser> users;
	/**
	 * Flat rows for the list view. A String is a header (type 0) and a VideoUser is a user row
	 * (type 1).
	 */
	private List<AnyItem> itemList;

	@Override
	public void setThemeAndLayoutId() {
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.learn_users_activity;
	}

	@Override
	public void init() {
		name = getIntent().getStringExtra("name");
		setTitleStr("人员列表");
	}

	@Override
	public void initData() {
		// With no names the adapter and index bar listener are never set and itemList stays null,
		// which getCount and onCharSelected both tolerate.
		if (TextUtils.isEmpty(name)) {
			return;
		}
		users = new ArrayList<>();
		// The length check matters because "," splits to an empty array. A value like "Ann,,Bob"
		// keeps the empty middle name as a user.
		String[] arr = name.split(",");
		if (arr.length > 0) {
			for (String userName : arr) {
				users.add(new VideoUser(userName));
			}
			setItemList();
		}
	}

	private void setItemList() {
		// Sorting uses VideoUser's own ordering. Headers below are emitted each time firstLetter
		// differs from the previous user's, so each run of equal letters gets one header.
		Collections.sort(users);
		if (itemList == null) {
			itemList = new ArrayList<>();
		}
		if (itemList.size() > 0) {
			itemList.clear();
		}
		// type 0 is a section header, type 1 a user row
		for (int i = 0; i < users.size(); i++) {
			if (i == 0) {
				// Only the first header maps a letter outside A–Z to "#". Later headers use
				// firstLetter as is. For example, first letters A, A, C give [header A, user,
				// user, header C, user].
				if (users.get(0).firstLetter >= 'A' && users.get(0).firstLetter <= 'Z') {
					itemList.add(new AnyItem(0, users.get(0).firstLetter + ""));
				} else {
					itemList.add(new AnyItem(0, "#"));
				}
				itemList.add(new AnyItem(1, users.get(0)));
			} else {
				if (users.get(i).firstLetter != users.get(i - 1).firstLetter) {
					itemList.add(new AnyItem(0, users.get(i).firstLetter + ""));
				}
				itemList.add(new AnyItem(1, users.get(i)));
			}
		}
		list_view.setAdapter(new MyAdapter());
		// The index bar letters are the header strings concatenated in list order, so the example
		// above gives "AC".
		StringBuilder sB = new StringBuilder();
		for (AnyItem anyItem : itemList) {
			if (anyItem.type == 0) {
				String tag = (String) anyItem.object;
				sB.append(tag);
			}
		}
		if (!TextUtils.isEmpty(sB)) {
			index_bar.setLettersData(sB.toString());
		}
		index_bar.setOnCharSelectedListener(this);
	}

	class MyAdapter extends BaseAdapter
			implements PinnedSectionListView.PinnedSectionListAdapter {

		@Override
		public int getCount() {
			return itemList != null ? itemList.size() : 0;
		}

		@Override
		public int getViewTypeCount() {
			// The two view types match the header (0) and user (1) types built in setItemList.
			return 2;
		}

		@Override
		public AnyItem getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getItemViewType(int position) {
			return getItem(position).type;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			int type = getItemViewType(position);
			final AnyItem item = getItem(position);
			View v = convertView;
			switch (type) {
			case 1:
				UserHolder userHolder;
				if (v == null) {
					v = View.inflate(parent.getContext(), R.layout.user_item, null);
					userHolder = new UserHolder(v);
					v.setTag(userHolder);
				} else {
					// Reused rows carry their holder in the tag, so views are looked up only when
					// a row is first inflated.
					userHolder = (UserHolder) convertView.getTag();
				}
				VideoUser user = (VideoUser) item.object;
				userHolder.tv_name.setText(user.name + "");

				break;
			case 0:
				SectionHolder sectionHolder;
				if (v == null) {
					v = View.inflate(parent.getContext(), R.layout.user_section_item, null);
					sectionHolder = new SectionHolder(v);
					v.setTag(sectionHolder);
				} else {
					sectionHolder = (SectionHolder) v.getTag();
				}
				String s = (String) item.object;
				sectionHolder.tv_section.setText(s);
				sectionHolder.tv_section.setOnClickListener((v1) -> {
				});
				break;

			default:
				break;
			}
			return v;
		}

		@Override
		public boolean isItemViewTypePinned(int viewType) {
			// Headers stay pinned at the top while their group scrolls.
			return viewType == 0;
		}
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onCharSelected(char c) {
		big_tv.setText(c + "");
		big_tv.setVisibility(View.VISIBLE);
		// Cancelling before re-posting keeps the letter visible until 400 ms after the most recent
		// selection during rapid dragging.
		handler.removeCallbacks(dismissRunnable);
		handler.postDelayed(dismissRunnable, 400);
		// Scrolls to the first header whose first character equals c, aligned to the top over 300
		// ms. If no header matches, nothing scrolls.
		for (int i = 0; itemList != null && i < itemList.size(); i++) {
			if (itemList.get(i).type == 0) {
				if (c == ((String) itemList.get(i).object).charAt(0)) {
					list_view.smoothScrollToPositionFromTop(i, 0, 300);
					break;
				}
			}
		}
	}

}
