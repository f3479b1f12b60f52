/*
 * Shows a list of sub-enterprises passed in by the caller and returns the one the user taps. The
 * list is grouped under pinned letter headers, with a fast index bar at the side. Callers start it
 * through startActivityResult, which puts the list under the "entryBean" extra; init reads it
 * back, initView creates the adapter, and initData sorts the list and flattens it into itemList.
 * The adapter reads only itemList, where type 0 entries are header strings and type 1 entries are
 * company beans. Tapping a company name sets result 1101 with that bean under the same "entryBean"
 * key and finishes.
 */
package com.brarevex.ee.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.CollectionUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CompanySelectActivity extends BaseActivity implements FastIndexBar.OnCharSelectedListener {

  @ViewInject(id = R.id.list_view)
  private PinnedSectionListView list_view;
  @ViewInject(id = R.id.index_bar)
  private FastIndexBar index_bar;
  @ViewInject(id = R.id.big_tv)
  private TextView big_tv;

  private Handler handler = new Handler();

  /**
   * Flattened rows for the adapter: a type 0 AnyItem holding a header string before each run of
   * equal firstLetter values, followed by type 1 AnyItems holding the beans.
   */
  private List<AnyItem> itemList;

  /**
   * Company beans from the launching intent; null if the extra is missing, and sorted in place by
   * setItemList.
   */
  private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

  private MyAdapter myAdapter;

  /**
   * Hides the large letter overlay; onCharSelected reposts it so the overlay disappears 400 ms
   * after the last index bar selection.
   */
  private Runnable dismissRunnable = new Runnable() {
    @Override
    public void run() {
      big_tv.setVisibility(View.GONE);
    }
  };

  /**
   * Rebuilds itemList from companyList in the beans' own sort order, then feeds the header letters
   * to the index bar. For sorted firstLetter values A, A, C the rows are [A, bean, bean, C, bean]
   * and the index bar gets "AC". Only the first header is checked against A to Z and shown as "#"
   * otherwise; later headers use the raw letter whenever it differs from the previous bean's. It
   * calls myAdapter, so initView must have run first.
   */
  private void setItemList() {
    Collections.sort(companyList);
    if (itemList == null) {
      itemList = new ArrayList<>();
    }
    if (itemList.size() > 0) itemList.clear();
    for (int i = 0; i < companyList.size(); i++) {
      if (i == 0) {  // 第一个item
        if (companyList.get(0).firstLetter >= 'A'
            && companyList.get(0).firstLetter <= 'Z') {
          itemList.add(new AnyItem(0, "" + companyList.get(0).firstLetter));
        } else {
          itemList.add(new AnyItem(0, "#"));
        }
        itemList.add(new AnyItem(1, companyList.get(0)));
      } else {
        if (companyList.get(i).firstLetter != companyList.get(i - 1).firstLetter) {
          itemList.add(new AnyItem(0, "" + companyList.get(i).firstLetter));
        }
        itemList.add(new AnyItem(1, companyList.get(i)));
      }
    }

    // 填充右侧栏
    myAdapter.notifyDataSetChanged();
    StringBuilder sb = new StringBuilder();
    for (AnyItem item : itemList) {
      if (item.type == 0) {
        sb.append((String) item.object);
      }
    }
    // With an empty companyList no header exists, so the index bar keeps whatever letters it had.
    if (!TextUtils.isEmpty(sb)) {
      index_bar.setLettersData(sb.toString());
    }
  }

  @Override
  public void init() {
    setTitleStr("子公司列表");
    Intent intent = getIntent();
    if (intent != null) {
      companyList = intent.getParcelableArrayListExtra("entryBean");
    }
  }

  @Override
  public void initData() {
    // Every bean gets its organ name set from subEnterName before the list is sorted and grouped.
    for (SubEnterpriseRecord.ObjectBean bean : companyList) {
      bean.setOrganName(bean.subEnterName);
    }
    setItemList();
  }

  @Override
  public void initView() {
    myAdapter = new MyAdapter();
    list_view.setAdapter(myAdapter);
    index_bar.setOnCharSelectedListener(this);
  }

  /**
   * Shows the chosen letter in big_tv, restarts the hide timer, and smooth-scrolls over 300 ms so
   * the first header whose text starts with that letter sits at the top; if no header matches, the
   * list does not move.
   */
  @Override
  @SuppressLint("SetTextI18n")
  public void onCharSelected(char c) {
    big_tv.setText("" + c);
    big_tv.setVisibility(View.VISIBLE);

    // Removing the pending hide first keeps a quick series of selections from hiding the overlay
    // early.
    handler.removeCallbacks(dismissRunnable);
    handler.postDelayed(dismissRunnable, 400);

    for (int i = 0; i < itemList.size(); i++) {
      if (itemList.get(i).type == 0) {
        if (c == ((String)itemList.get(i).object).charAt(0)) {
          // 滚动到这行位置, 该位置滚动到头部
          list_view.smoothScrollToPositionFromTop(i, 0, 300);
          break;
        }
      }
    }
  }

  @Override
  protected void onDestroy() {
    // Empties the launch list and refreshes the adapter before the base class tears down.
    if (CollectionUtil.notEmpty(companyList)) {
      companyList.clear();
      myAdapter.notifyDataSetChanged();
    }
    super.onDestroy();
  }

  /**
   * Two view types over itemList; type 0 rows are the headers PinnedSectionListView keeps pinned.
   */
  class MyAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

    @Override
    public int getCount() {
      return itemList == null ? 0 : itemList.size();
    }

    // 0 section 1 普通item
    @Override
    public int getViewTypeCount() {
      return 2;
    }

    @Override
    public int getItemViewType(int position) {
      AnyItem anyItem = getItem(position);
      return anyItem.type;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
      return viewType == 0;
    }

    @Override
    public AnyItem getItem(int position) {
      return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      int itemViewType = getItemViewType(position);
      AnyItem userItem = getItem(position);
      switch (itemViewType) {
        case 0: // section
          SectionHolder holder0;
          // ListView hands back only convertViews of the same view type, so the tag here is a
          // SectionHolder.
          if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.user_section_item, null);
            holder0 = new SectionHolder(convertView);
            convertView.setTag(holder0);
          } else {
            holder0 = (SectionHolder) convertView.getTag();
          }
          String s = (String) userItem.object;
          holder0.tv_section.setText(s);
          holder0.tv_section.setOnClickListener(v -> {
          });
          break;
        case 1: // 普通item
          UserHolder holder1;
          if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.user_item_button, null);
            holder1 = new UserHolder(convertView);
            convertView.setTag(holder1);
          } else {
            holder1 = (UserHolder) convertView.getTag();
          }
          SubEnterpriseRecord.ObjectBean record = (SubEnterpriseRecord.ObjectBean) userItem.object;
          holder1.tv_name.setText("" + record.subEnterName);
          holder1.tv_name.setOnClickListener(v -> returnSelected(record, v));
          // The row layout has child and location views that this list never shows.
          holder1.tv_child.setVisibility(View.GONE);
          holder1.tv_local.setVisibility(View.GONE);
          break;
      }
      return convertView;
    }

    /**
     * Returns the tapped bean to the caller with result code 1101 under the "entryBean" key and
     * closes the list.
     */
    private void returnSelected(SubEnterpriseRecord.ObjectBean super_user, View view) {
      Intent intent = new Intent();
      intent.putExtra("entryBean", super_user);
      setResult(1101, intent);
      finish();
    }
  }

  private static class SectionHolder {
    @ViewInject(id = R.id.tv_section)
    TextView tv_section;
    public SectionHolder(View itemView) {
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }

  private class UserHolder {
    @ViewInject(id = R.id.tv_name)
    TextView tv_name;
    @ViewInject(id = R.id.tv_child)
    TextView tv_child;
    @ViewInject(id = R.id.tv_local)
    TextView tv_local;
    public UserHolder(View itemView) {
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }

  @Override
  public void setThemeAndLayoutId() {
    activity_theme = APP_THEME.WHITE_THEME;
    activity_layoutId = R.layout.org_list_activity;
  }

  /**
   * Both overloads package the list under "entryBean", the key init reads and returnSelected
   * writes; the result comes back to the caller tagged with REQUEST_CODE.
   */
  public static void startActivityResult(Activity activity, ArrayList<SubEnterpriseRecord.ObjectBean> list, int REQUEST_CODE) {
    Intent intent = new Intent(activity, CompanySelectActivity.class);
    intent.putParcelableArrayListExtra("entryBean", list);
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  public static void startActivityResult(Fragment fragment, ArrayList<SubEnterpriseRecord.ObjectBean> list, int REQUEST_CODE) {
    Intent intent = new Intent(fragment.getContext(), CompanySelectActivity.class);
    intent.putParcelableArrayListExtra("entryBean", list);
    fragment.startActivityForResult(intent, REQUEST_CODE);
  }
}
