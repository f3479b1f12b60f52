/*
 * Searches the current user's enterprise directory by name and phone and lists the matches,
 * grouped under pinned first-letter headers with a fast index bar. getData sends the enterprise id
 * and organ code from LoginUtil plus both search fields. A successful reply replaces userList,
 * which setItemList sorts and flattens into itemList for the adapter. Tapping a row stores its
 * phone and name in fields, then either shows a confirm dialog right away or first shows a
 * permission explanation and requests CALL_PHONE; confirming places the call. A long press opens
 * the user's detail page, and the title bar button hides or shows the search header.
 */
package com.brarevex.ee.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.FindUserInfoRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.CommonDialog;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.ui.dialog.PermissionDescriptionDialog;
import com.brarevex.ee.ui.widget.FastIndexBar;
import com.brarevex.ee.ui.widget.PinnedSectionListView;
import com.brarevex.ee.utils.CheckPermissonUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.PermissionUtils;
import com.brarevex.ee.utils.TxtWatchListener;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CompanyUserActivity extends BaseActivity implements View.OnClickListener, FastIndexBar.OnCharSelectedListener {

  public static final String TAG = "CompanyUserActivity";

  @ViewInject(id = R.id.rl_search, needClick = true)
  private RelativeLayout rl_search;
  @ViewInject(id = R.id.et_name)
  private EditText et_name;
  @ViewInject(id = R.id.iv_delete, needClick = true)
  private ImageView iv_delete;
  @ViewInject(id = R.id.et_phone)
  private EditText et_phone;
  @ViewInject(id = R.id.iv_delete2, needClick = true)
  private ImageView iv_delete2;
  @ViewInject(id = R.id.ll_header_layout)
  private LinearLayout ll_header_layout;
  @ViewInject(id = R.id.list_view)
  private PinnedSectionListView list_view;
  @ViewInject(id = R.id.index_bar)
  private FastIndexBar index_bar;
  @ViewInject(id = R.id.big_tv)
  private TextView big_tv;
  /**
   * Title bar toggle label, found after setRightClickViews inflates it; selected means the search
   * header is hidden.
   */
  private TextView tv43;

  private Handler handler = new Handler();

  /**
   * Users from the latest non-empty search reply; replaced on each such reply and sorted in place
   * by setItemList.
   */
  private List<FindUserInfoRecord.ObjectBean> userList;

  /**
   * Null until the first non-empty reply, which is why onCharSelected checks it.
   */
  private List<AnyItem> itemList;

  private MyAdapter myAdapter;

  private LoadingDialog loadingDialog;

  /**
   * Only the most recent request's subscription is kept; onDestroy disposes it so a late reply
   * does not touch dialogs or views of a destroyed activity.
   */
  private Disposable userDisposable;

  private Runnable dismissRunnable = new Runnable() {
    @Override
    public void run() {
      big_tv.setVisibility(View.GONE);
    }
  };

  /**
   * Asks for confirmation using userName; the positive button runs callPhone with the phone field,
   * both set earlier by callUser.
   */
  private void call() {
    CommonDialog dialog = new CommonDialog(this, "拨打电话", "是否拨打" + userName + "的电话", "确定", "取消", () -> {
      callPhone();
    });
    dialog.show();
  }

  //打电话
  private void callPhone() {
    try {
      Intent intent = new Intent(Intent.ACTION_CALL);
      Uri data = Uri.parse("tel:" + phone);
      intent.setData(data);
      startActivity(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Shows the loading dialog and queries with the current text of both search fields, so an empty
   * field is sent as an empty string. Both onSuccess and onError dismiss the dialog.
   */
  private void getData() {
    loadingDialog.show();
    HttpUtil.getInstance().findUserInfo("" + LoginUtil.getUserInfo().enterpriseId,
        "" + LoginUtil.getUserInfo().organCode,
        et_name.getText().toString(), et_phone.getText().toString()).compose(RxUtils::toSimpleSingle)
        .subscribe(new SingleObserver<FindUserInfoRecord>() {

          @Override
          public void onSubscribe(Disposable d) {
            userDisposable = d;
          }

          @Override
          public void onSuccess(FindUserInfoRecord record) {
            loadingDialog.dismiss();
            // Only code 1 counts as success. A null record or any other code shows the network
            // toast. An empty result clears the previous list.
            if (record != null && record.code == 1) {
              if (record.object.size() > 0) {
                // Each bean is passed its own userName through the setter before the list is
                // sorted.
                for (FindUserInfoRecord.ObjectBean bean : record.object) {
                  bean.setUserName(bean.userName);
                }
                userList = record.object;
                setItemList();
                myAdapter.notifyDataSetChanged();
              } else {
                // An empty reply clears the rows shown but leaves userList and the index bar
                // letters as they were.
                if (itemList != null) itemList.clear();
                myAdapter.notifyDataSetChanged();
                DebugUtil.toast("没有数据~");
              }
            } else {
              DebugUtil.toast("网络异常~");
            }
          }

          @Override
          public void onError(Throwable e) {
            loadingDialog.dismiss();
            DebugUtil.toast("网络异常~");
          }
        });
  }

  /**
   * Flips tv43's selected state: selected hides ll_header_layout, unselected shows it, and the
   * label text changes to match.
   */
  private void toggleHeader(int position, View view) {
    if (tv43.isSelected()) {
      tv43.setSelected(false);
      tv43.setText("收起");
      ll_header_layout.setVisibility(View.VISIBLE);
    } else {
      tv43.setSelected(true);
      tv43.setText("展开");
      ll_header_layout.setVisibility(View.GONE);
    }
  }

  @SuppressLint("CheckResult")
  private void requestPermission() {
    new RxPermissions(this)
        .request(Manifest.permission.CALL_PHONE)
        .subscribe(new Consumer<Boolean>() {
          @Override
          public void accept(Boolean isGranted) throws Exception {
            if (isGranted) {
              permissionDialog.dismiss();
              call();
            } else {
              permissionDialog.dismiss();
              DebugUtil.toast("如需使用权限，请在设置中手动打开！");
            }
          }
        });
  }

  /**
   * 电话号码
   */
  private String phone;
  /**
   * userName and phone are set together by callUser and read later by call and callPhone, after
   * the permission request or dialog returns.
   */
  private String userName;
  private PermissionDescriptionDialog permissionDialog;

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

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      int itemViewType = getItemViewType(position);
      AnyItem userItem = getItem(position);
      switch (itemViewType) {
        case 0: // section
          SectionHolder holder0;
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
            // Recycled convertViews match the view type, so the tag here is a UserHolder.
            convertView = View.inflate(parent.getContext(), R.layout.user_item, null);
            holder1 = new UserHolder(convertView);
            convertView.setTag(holder1);
          } else {
            holder1 = (UserHolder) convertView.getTag();
          }
          FindUserInfoRecord.ObjectBean record = (FindUserInfoRecord.ObjectBean) userItem.object;
          // Spaces are removed and a two-character name is split by four spaces, so "AB" becomes
          // "A    B"; a null userName shows as "null".
          String name = ("" + record.userName).replace(" ", "").trim();
          if (name.length() == 2) {
            name = name.charAt(0) + "    " + name.charAt(1);
          }
          // This local phone shadows the field; the row shows the number after a run of dots, or
          // the name alone when the number is empty.
          String phone = !TextUtils.isEmpty(record.phone) ? "·····" + record.phone : "";
          holder1.tv_name.setText(name + phone);
          holder1.tv_name.setOnClickListener(v -> callUser(record, v));
          holder1.tv_name.setOnLongClickListener(v -> openUserDetail(record, v));
          break;
      }
      return convertView;
    }

    /**
     * Stores the row's phone and name for call and callPhone, then calls at once if CALL_PHONE is
     * already granted; otherwise the explanation dialog stays up while RxPermissions asks.
     */
    private void callUser(FindUserInfoRecord.ObjectBean record, View view) {
      phone = record.phone;
      userName = record.userName;
      boolean isGrantedPermission = PermissionUtils.checkCallPhonePermission(CompanyUserActivity.this);
      if (isGrantedPermission) {
        call();
      } else {
        permissionDialog = new PermissionDescriptionDialog(CompanyUserActivity.this, getResources().getString(R.string.call_phone_permission),
            getResources().getString(R.string.call_phone_permission_content));
        permissionDialog.show();
        requestPermission();
      }
    }

    /**
     * Returning true consumes the long press, so the click listener does not also fire.
     */
    private boolean openUserDetail(FindUserInfoRecord.ObjectBean record, View view) {
      LoginUtil.toUserDetail(CompanyUserActivity.this, record.userId, record.userName);
      return true;
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    final int REQUEST_CODE_CALL_PHONE = 111;
    switch (requestCode) {
      case REQUEST_CODE_CALL_PHONE:
        if (!CheckPermissonUtil.hasPermission(this, Arrays.asList(Manifest.permission.CALL_PHONE))) {
          DebugUtil.toast("请打开拨打电话权限~");
        }
        break;
    }
  }

  /**
   * Rebuilds itemList from the sorted userList with a header whenever firstLetter changes; only
   * the first header falls back to "#" when not in A to Z. For first letters B, D, D the rows are
   * [B, user, D, user, user] and the index bar gets "BD".
   */
  private void setItemList() {
    Collections.sort(userList);
    if (itemList == null) {
      itemList = new ArrayList<>();
    }
    if (itemList.size() > 0) itemList.clear();
    for (int i = 0; i < userList.size(); i++) {
      if (i == 0) {  // 第一个item
        if (userList.get(0).firstLetter >= 'A'
            && userList.get(0).firstLetter <= 'Z') {
          itemList.add(new AnyItem(0, "" + userList.get(0).firstLetter));
        } else {
          itemList.add(new AnyItem(0, "#"));
        }
        itemList.add(new AnyItem(1, userList.get(0)));
      } else {
        if (userList.get(i).firstLetter != userList.get(i - 1).firstLetter) {
          itemList.add(new AnyItem(0, "" + userList.get(i).firstLetter));
        }
        itemList.add(new AnyItem(1, userList.get(i)));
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
    if (!TextUtils.isEmpty(sb)) {
      index_bar.setLettersData(sb.toString());
    }
  }

  @Override
  public void init() {
    // Created in init because getData, run from initData, shows it at once.
    loadingDialog = new LoadingDialog(this, -1, null);
  }

  @Override
  public void initData() {
    getData();
  }

  @Override
  public void initView() {
    setTitleStr("单位通讯录");
    // Inflates contraction_expansion_layout into the title bar; its callback toggles the search
    // header.
    setRightClickViews(RIGHT_BUTTON.BUTTON_LAYOUT,
        Collections.singletonList(R.layout.contraction_expansion_layout),
        (position, view) -> toggleHeader(position, view));
    tv43 = findViewById(R.id.tv43);
    // Each delete icon is visible only while its field has text.
    et_name.addTextChangedListener(new TxtWatchListener() {
      @Override
      public void afterChange(String s) {
        iv_delete.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.INVISIBLE);
      }
    });
    et_phone.addTextChangedListener(new TxtWatchListener() {
      @Override
      public void afterChange(String s) {
        iv_delete2.setVisibility(!TextUtils.isEmpty(s) ? View.VISIBLE : View.INVISIBLE);
      }
    });
    myAdapter = new MyAdapter();
    list_view.setShadowVisible(false);
    list_view.setAdapter(myAdapter);
    index_bar.setOnCharSelectedListener(this);
  }

  /**
   * Shows the letter until 400 ms after the last selection and scrolls the first matching header
   * to the top; the itemList check covers a tap before any reply has produced rows.
   */
  @Override
  public void onCharSelected(char c) {
    big_tv.setText("" + c);
    big_tv.setVisibility(View.VISIBLE);

    handler.removeCallbacks(dismissRunnable);
    handler.postDelayed(dismissRunnable, 400);

    for (int i = 0; itemList != null && i < itemList.size(); i++) {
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
  public void onClick(View view) {
    switch (view.getId()) {
      // The search runs only on this tap, not as the fields change.
      case R.id.rl_search:
        getData();
        break;
      case R.id.iv_delete:
        iv_delete.setVisibility(View.INVISIBLE);
        et_name.setText("");
        break;
      case R.id.iv_delete2:
        iv_delete2.setVisibility(View.INVISIBLE);
        et_phone.setText("");
        break;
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
    public UserHolder(View itemView) {
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }

  @Override
  protected void onDestroy() {
    // Cancels the pending search so its callbacks do not run after destroy.
    if (userDisposable != null) {
      userDisposable.dispose();
    }
    super.onDestroy();
  }

  @Override
  public void setThemeAndLayoutId() {
    activity_theme = APP_THEME.WHITE_THEME;
    activity_layoutId = R.layout.company_user_activity;
  }
}
