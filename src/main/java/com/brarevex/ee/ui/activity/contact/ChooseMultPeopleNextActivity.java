/*
 * Lets the user pick several people from one sub-enterprise in an alphabetical, sectioned list and
 * returns the picked set to the caller. init reads the enterprise id, the enterprise name and any
 * people already chosen from the launching intent. initData then fills beanTotalList from the
 * server or, when offline, from a cached JSON string. setItemList sorts the current userList and
 * flattens it into itemList, a list of letter headers (type 0) and user rows (type 1) that the
 * inner adapter, the fast index bar and the search box all read. Tapping a row adds or removes
 * that user in people, and the title-bar button sends people back with result code 101.
 */
package com.brarevex.ee.ui.activity.contact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.brarevex.ee.R;
import com.brarevex.ee.config.gson.GsonUtil;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.GetZpUsersRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.StringUtil;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own click listener for the clear icon and the index bar's letter listener,
 * so both callbacks below come from the injected views.
 */
public class ChooseMultPeopleNextActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener
{
	public static final String TAG = "GetDynamicUpLoadUserChooseActivity";

	@ViewInject(id = R.id.big_tv)
	private TextView big_tv;

	@ViewInject(id = R.id.index_bar)
	private FastIndexBar index_bar;

	@ViewInject(id = R.id.list_view)
	private PinnedSectionListView list_view;

	@ViewInject(id = R.id.et_search)
	private EditText et_search;

	@ViewInject(id = R.id.iv_delete, needClick = true)
	private ImageView iv_delete;

	private MyAdapter myAdapter;

	/**
	 * The list on screen: either beanTotalList itself or a new list of search matches. setItemList
	 * sorts it in place, so when both fields point to the same object, beanTotalList is reordered
	 * too.
	 */
	private List<SearchUserBarbarismRecord.ListBean> userList;
	/**
	 * Every loaded user, kept so that clearing the search can restore the full list. It stays null
	 * until data arrives, and until then the search watcher leaves the list alone.
	 */
	private List<SearchUserBarbarismRecord.ListBean> beanTotalList;
	/**
	 * Flattened rows for the adapter: a type 0 row holds a section letter String and a type 1 row
	 * holds a ListBean. setItemList rebuilds it but keeps the same list object.
	 */
	private List<AnyItem> itemList;

	private LoadingDialog loadingDialog;

	private Handler handler = new Handler();

	/**
	 * Hides the large letter overlay. onCharSelected reposts it on every touch, so the overlay
	 * stays up until 400 ms after the last letter.
	 */
	private Runnable dismissRunnable = new Runnable()
	{
		@Override
		public void run()
		{
			big_tv.setVisibility(View.GONE);
		}
	};

	/**
	 * The selection shared with the caller. It starts as the intent's list, or an empty list, and
	 * finishWithSelection returns it, so picks made earlier stay selected here.
	 */
	private ArrayList<SubEnterpriseRecord.People> people;

	private String enterpriseId;

	/**
	 * Kept so onDestroy can cancel the pending request, which stops its callbacks from touching
	 * views after the activity is gone.
	 */
	private io.reactivex.disposables.Disposable disposable;

	@Override
	public void setThemeAndLayoutId()
	{
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.dynamic_upload_activity_choose;
	}

	@Override
	public void init()
	{
		Intent intent = getIntent();
		enterpriseId = intent.getStringExtra("enterpriseId");
		String enterpriseName = intent.getStringExtra("enterpriseName");
		// getParcelableArrayListExtra returns null when the extra is absent, so an empty list is
		// put in its place and later add and remove calls never see null.
		people = intent.getParcelableArrayListExtra("people");
		if(people == null)
		{
			people = new ArrayList<>();
		}
		setTitleStr(enterpriseName);

		loadingDialog = new LoadingDialog(this, -1, null);
	}

	@Override
	public void initData()
	{
		boolean hasNet = JudgeNetUtil.hasNet(this);
		if(!hasNet)
		{
			// Offline, the cached users are used only when enterpriseId matches one of the login's
			// cached sub-enterprises. Integer.parseInt throws NumberFormatException if the id is
			// null or not numeric.
			ArrayList<SubEnterpriseRecord.ObjectBean> results = LoginUtil.getEnterprises();
			if (results != null && results.size() > 0)
			{
				String name = "";
				for(SubEnterpriseRecord.ObjectBean bean : results)
				{
					if(bean != null && bean.subEnterId == Integer.parseInt(enterpriseId))
					{
						name = bean.subEnterName;
						break;
					}
				}
				if(!TextUtils.isEmpty(name))
				{
					String userSearch = SPUtil.getString("ENTERPRISE_USER");
					if(!TextUtils.isEmpty(userSearch))
					{
						// The cached JSON is parsed as a list of ListBean. beanTotalList gets a
						// copy and userList keeps the parsed list, so the master list is a
						// separate object.
						ArrayList<SearchUserBarbarismRecord.ListBean> listBeans = GsonUtil.getGson().fromJson(userSearch,
								new TypeToken<ArrayList<SearchUserBarbarismRecord.ListBean>>()
						{
						}.getType());
						if(listBeans != null && listBeans.size() > 0)
						{
							beanTotalList = new ArrayList<>();
							beanTotalList.addAll(listBeans);
							userList = listBeans;
							setItemList();
							myAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		}
		else
		{
			// Online path: both onSuccess and onError dismiss the dialog before doing anything
			// else.
			loadingDialog.show();
			HttpUtil.getInstance()
					.chooseAllPeople1(enterpriseId, "" + LoginUtil.getUserInfo().organId)
					.compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<GetZpUsersRecord>()
			{
				@Override
				public void onSubscribe(io.reactivex.disposables.Disposable d)
				{
					disposable = d;
				}

				@Override
				public void onSuccess(GetZpUsersRecord record)
				{
					loadingDialog.dismiss();
					if(record != null && record.code == 1)
					{
						// This branch expects record.object to be non-null whenever code is 1. An
						// empty list only shows a toast and leaves any earlier data in place.
						if (record.object.size() > 0)
						{
							// Each bean's own name goes back through setUserName before sorting,
							// so any state that setter keeps is refreshed from the server value.
							beanTotalList = filterMe(record.object);
							for(SearchUserBarbarismRecord.ListBean bean : beanTotalList)
							{
								bean.setUserName(bean.userName);
							}
							userList = beanTotalList;
							setItemList();
						}
						else
						{
							DebugUtil.toast("没有下属人员~");
						}
					}
					else
					{
						DebugUtil.toast("网络异常~");
					}
				}

				@Override
				public void onError(Throwable e)
				{
					loadingDialog.dismiss();
					DebugUtil.toast("网络异常~");
				}
			});
		}
	}

	/**
	 * Removes null entries and the logged-in user's own entry in place through the iterator, which
	 * avoids ConcurrentModificationException. The same list object is returned, so the input must
	 * be modifiable. For example, [me, null, A] becomes [A].
	 */
	private List<SearchUserBarbarismRecord.ListBean> filterMe(List<SearchUserBarbarismRecord.ListBean> listBeans)
	{
		Iterator<SearchUserBarbarismRecord.ListBean> iterator = listBeans.iterator();
		while(iterator.hasNext())
		{
			SearchUserBarbarismRecord.ListBean next = iterator.next();
			if(next == null || next.userId == LoginUtil.getUserInfo().id)
			{
				iterator.remove();
			}
		}
		return listBeans;
	}

	@Override
	public void initView()
	{
		// The right title button finishes with the current selection. Its index and view arguments
		// are ignored.
		setRightClickViews(RIGHT_BUTTON.BUTTON_STRING, Collections.singletonList("完成"), this::finishWithSelection);
		myAdapter = new MyAdapter();
		list_view.setShadowVisible(true);
		list_view.setAdapter(myAdapter);
		index_bar.setOnCharSelectedListener(this);
		et_search.addTextChangedListener(new TxtWatchListener()
		{
			@Override
			public void afterChange(String s)
			{
				// Empty text restores the full list. Other text builds a new userList of users
				// whose name or organisation name contains it as a case-sensitive substring, so
				// "Li" matches "Lin" but not "lin". Before data loads, neither branch changes the
				// list, but both still show or hide the clear icon.
				if (TextUtils.isEmpty(s))
				{
					if (beanTotalList != null && beanTotalList.size() > 0)
					{
						userList = beanTotalList;
						setItemList();
						myAdapter.notifyDataSetChanged();
					}
					iv_delete.setVisibility(View.INVISIBLE);
				}
				else
				{
					if (beanTotalList != null && beanTotalList.size() > 0)
					{
						userList = new ArrayList<>();

						for (SearchUserBarbarismRecord.ListBean bean : beanTotalList)
						{
							if ((!TextUtils.isEmpty(bean.userName) && bean.userName.indexOf(s) != -1) ||
									(!TextUtils.isEmpty(bean.organName) && bean.organName.indexOf(s) != -1))
							{
								userList.add(bean);
							}
						}
						setItemList();
						myAdapter.notifyDataSetChanged();
					}
					iv_delete.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	private void finishWithSelection(int index, View view)
	{
		Intent intent = new Intent();
		// The caller reads the "people" extra with result code 101. It holds the people passed in
		// plus every toggle made here.
		intent.putExtra("people", people);
		setResult(101, intent);
		finish();
	}

	private void setItemList()
	{
		// The header logic below needs users with the same firstLetter to sit next to each other,
		// so this sort, by ListBean's natural ordering, must come first.
		Collections.sort(userList);
		if (itemList == null)
		{
			itemList = new ArrayList<>();
		}
		if (itemList.size() > 0)
		{
			itemList.clear();
		}
		// Sorted first letters A, A, B give: header "A", user, user, header "B", user. Only the
		// first row maps a letter outside A to Z to "#"; later headers use the letter as it is.
		for (int i = 0; i < userList.size(); i++)
		{
			if (i == 0)
			{
				if (userList.get(0).firstLetter >= 'A' && userList.get(0).firstLetter <= 'Z')
				{
					itemList.add(new AnyItem(0, "" + userList.get(0).firstLetter));
				}
				else
				{
					itemList.add(new AnyItem(0, "#"));
				}
				itemList.add(new AnyItem(1, userList.get(0)));
			}
			else
			{
				if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter)
				{
					itemList.add(new AnyItem(0, "" + userList.get(i).firstLetter));
				}
				itemList.add(new AnyItem(1, userList.get(i)));
			}
		}
		myAdapter.notifyDataSetChanged();

		// The index bar gets the header strings joined together, so headers A and B give "AB".
		// With no users the bar keeps its previous letters.
		StringBuilder sb = new StringBuilder();
		for (AnyItem mItem : itemList)
		{
			if (mItem.type == 0)
			{
				sb.append((String) mItem.object);
			}
		}
		if (!TextUtils.isEmpty(sb))
		{
			index_bar.setLettersData(sb.toString());
		}
	}


	/**
	 * Shows the touched letter large, then scrolls to the first header whose first character
	 * equals it. A letter with no header leaves the list where it is.
	 */
	@Override
	public void onCharSelected(char ch)
	{
		big_tv.setText(ch + "");
		big_tv.setVisibility(View.VISIBLE);
		handler.removeCallbacks(dismissRunnable);
		handler.postDelayed(dismissRunnable, 400);
		for (int i = 0; itemList != null && i < itemList.size(); i++)
		{
			if (itemList.get(i).type == 0)
			{
				String item = (String) itemList.get(i).object;
				if (ch == item.charAt(0))
				{
					list_view.smoothScrollToPositionFromTop(i, 0, 300);
					break;
				}
			}
		}
	}

	@Override
	protected void onDestroy()
	{
		if(disposable != null)
		{
			disposable.dispose();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.iv_delete:/** 清空 */
				// Clearing the text fires the watcher's empty branch, which restores the full list
				// and hides this icon.
				et_search.setText("");
				break;
		}
	}

	/**
	 * Two view types keep recycled views apart, so a header row is never handed a user row's view.
	 * isItemViewTypePinned makes the headers the sticky sections.
	 */
	class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter
	{
		@Override
		public int getCount()
		{
			return itemList != null ? itemList.size() : 0;
		}

		@Override
		public AnyItem getItem(int position)
		{
			return itemList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public int getViewTypeCount()
		{
			return 2;
		}

		@Override
		public int getItemViewType(int position)
		{
			return getItem(position).type;
		}

		@Override
		public boolean isItemViewTypePinned(int viewType)
		{
			return viewType == 0;
		}

		private void onItemClicked(SearchUserBarbarismRecord.ListBean item, View view)
		{
			addOrRemovePeople(item);
		}

		/**
		 * A long press opens the user's detail page. Returning true consumes the gesture, so the
		 * click handler does not also run.
		 */
		private boolean onItemLongClicked(SearchUserBarbarismRecord.ListBean item, View view)
		{
			LoginUtil.toUserDetail(ChooseMultPeopleNextActivity.this, item.userId, item.userName);
			return true;
		}

		@SuppressLint("SetTextI18n")
		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			int type = getItemViewType(position);
			final AnyItem item = getItem(position);
			switch (type)
			{
				case 0:
					final SectionHolder sectionHolder;
					if (convertView == null)
					{
						convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
						sectionHolder = new SectionHolder(convertView);
						convertView.setTag(sectionHolder);
					}
					else
					{
						sectionHolder = (SectionHolder) convertView.getTag();
					}
					String sectionName = (String) item.object;
					sectionHolder.tv_section.setText(sectionName);
					// An empty listener takes taps on a header so they do nothing.
					sectionHolder.tv_section.setOnClickListener((view)->{});
					break;
				case 1:
					final UserHolder userHolder;
					if (convertView == null)
					{
						convertView = View.inflate(parent.getContext(), R.layout.user_item_user_mult, null);
						userHolder = new UserHolder(convertView);
						convertView.setTag(userHolder);
					}
					else
					{
						userHolder = (UserHolder) convertView.getTag();
					}
					final SearchUserBarbarismRecord.ListBean userBean = (SearchUserBarbarismRecord.ListBean) item.object;
					// Spaces are removed, and a two-character name gets four spaces between its
					// characters, so "AB" becomes "A    B".
					String nameStr = ("" + userBean.userName).replace(" ", "").trim();
					if (nameStr.length() == 2) nameStr = nameStr.charAt(0) + "    " + nameStr.charAt(1);

					String organName = "";
					if(!TextUtils.isEmpty(userBean.organName))
					{
						// The label reads name·····organisation, with (appointment) appended when
						// an appointment name exists.
						organName = "·····" + userBean.organName;
					}
					if(!TextUtils.isEmpty(StringUtil.empty(userBean.appoName)))
					{
						userHolder.tv_name.setText(nameStr + organName + "(" + StringUtil.empty(userBean.appoName) + ")");
					}
					else
					{
						userHolder.tv_name.setText(nameStr + organName);
					}
					userHolder.tv_name.setSelected(true);
					userHolder.tv_name.setOnClickListener((view)->onItemClicked(userBean, view));
					userHolder.tv_name.setOnLongClickListener((view)->onItemLongClicked(userBean, view));
					// The row's selected state mirrors membership in people, so rows redraw
					// correctly after addOrRemovePeople calls notifyDataSetChanged.
					userHolder.tv_name.setSelected(hasPeople(userBean.userId));
					break;
			}
			return convertView;
		}
	}

	/**
	 * Toggles by userId: an existing entry is removed, otherwise a new People entry is built from
	 * the bean.
	 */
	private void addOrRemovePeople(SearchUserBarbarismRecord.ListBean userBean)
	{
		if(hasPeople(userBean.userId))
		{
			removePeople(userBean.userId);
		}
		else
		{
			people.add(new SubEnterpriseRecord.People(userBean.userId, userBean.userName, userBean.enterpriseId));
		}
		myAdapter.notifyDataSetChanged();
	}

	/**
	 * A linear scan by id. It returns false when people is null or empty.
	 */
	private boolean hasPeople(int peopleId)
	{
		boolean exit = false;
		if(people != null && people.size() > 0)
		{
			for(SubEnterpriseRecord.People people1 : people)
			{
				if(people1.peopleId == peopleId)
				{
					exit = true;
					break;
				}
			}
		}
		return exit;
	}

	/**
	 * Removes only the first entry with a matching id. Nothing happens if none matches.
	 */
	private void removePeople(int peopleId)
	{
		for(int i = 0; i < people.size(); i ++)
		{
			if(people.get(i).peopleId == peopleId)
			{
				people.remove(i);
				break;
			}
		}
	}

	/**
	 * Each holder binds its views through ViewInjectUtil once per inflated row and is stored as
	 * the row view's tag for reuse.
	 */
	private static class SectionHolder
	{
		@ViewInject(id = R.id.tv_section)
		TextView tv_section;

		SectionHolder(View parentView)
		{
			ViewInjectUtil.initNotInActivity(this, parentView);
		}
	}

	private class UserHolder
	{
		@ViewInject(id = R.id.tv_name)
		TextView tv_name;

		UserHolder(View parentView)
		{
			ViewInjectUtil.initNotInActivity(this, parentView);
		}
	}
}
