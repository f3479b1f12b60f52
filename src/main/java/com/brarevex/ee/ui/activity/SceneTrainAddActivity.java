/*
 * Provides the form for adding an on-site training record, where the lecturer is either an
 * internal user picked through other screens or an external name typed into et3. initData fills
 * companyList, taken from the login cache or else fetched and converted from the sub-enterprise
 * endpoint. Tapping tv2 uses that list to open a company picker or a user picker directly.
 * onActivityResult stores the picked user in bean. The et3 watcher discards that pick again once
 * typing starts. On submit, onClick checks every field, builds an AddSiteTrainBodyBean from the
 * form and bean, posts it, and on success broadcasts refresh events and closes.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AddSiteTrainBodyBean;
import com.brarevex.ee.modle.bean.CommitsRecord;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseAllRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.ui.dialog.LoadingDialog;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.JudgeNetUtil;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.MyEvent;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SceneTrainAddActivity extends BaseActivity implements View.OnClickListener {

	public static final String TAG = "SceneTrainAddActivity";

	@ViewInject(id = R.id.card_commit, needClick = true)
	private CardView card_commit;
	@ViewInject(id = R.id.tv2, needClick = true)
	private TextView tv2;
	@ViewInject(id = R.id.et1)
	private EditText et1;
	@ViewInject(id = R.id.et3)
	private EditText et3;
	@ViewInject(id = R.id.et4)
	private EditText et4;
	@ViewInject(id = R.id.et5)
	private EditText et5;

	/**
	 * The internal lecturer picked in the user picker; null means the external name in et3 is used
	 * instead.
	 */
	private SearchUserBarbarismRecord.ListBean bean;

	/**
	 * Sub-enterprises to pick a lecturer from; it stays null if neither the cache nor the request
	 * supplied any.
	 */
	private ArrayList<SubEnterpriseRecord.ObjectBean> companyList;

	private LoadingDialog loadingDialog;

	private void getSubCompany(){
		// With a null or empty list, tapping tv2 silently does nothing, for example while offline
		// or before the request below has returned.
		if(companyList != null && companyList.size() > 0){
			// A single company skips the company picker and goes straight to its user list.
			if(companyList.size() == 1){
				toOrgList(companyList.get(0));
			}else{
				Intent intent = new Intent(this, CompanyListUserActivity.class);
				intent.putParcelableArrayListExtra("companyList",companyList);
				// Both pickers use request code 100, the only request code onActivityResult
				// accepts.
				startActivityForResult(intent,100);
				IntentUtil.startAnim(this);
			}
		}
	}

	private void toOrgList(SubEnterpriseRecord.ObjectBean subEnterprise){
		Intent intent = new Intent(this, GetDynamicUpLoadUserActivity.class);
		// The numeric id is concatenated with an empty string because the extra is passed as a
		// String.
		intent.putExtra("enterpriseId", subEnterprise.subEnterId + "");
		intent.putExtra("enterpriseName", subEnterprise.subEnterName);
		startActivityForResult(intent,100);
		IntentUtil.startAnim(this);
	}

	@Override
	public void init() {
		loadingDialog = new LoadingDialog(this,-1,null);
	}

	@Override
	public void initData() {
		// Cached enterprises win, and the network is only tried when the cache is null or empty.
		ArrayList<SubEnterpriseRecord.ObjectBean> enterprises = LoginUtil.getEnterprises();
		if(enterprises != null && enterprises.size() > 0){
			this.companyList = enterprises;
			return;
		}
		if(!JudgeNetUtil.hasNetWithWiFiOr4G(this)){
			return;
		}
		loadingDialog.show();
		HttpUtil.getInstance().getSubEnterprisesAll(LoginUtil.getUserInfo().enterpriseId+"", "1")
				.compose(RxUtils::toSimpleSingle)
				.subscribe(new SingleObserver<SubEnterpriseAllRecord>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(SubEnterpriseAllRecord record) {
						loadingDialog.dismiss();
						// Only code 1 is treated as success. Each entry's id and name are copied
						// into a SubEnterpriseRecord.ObjectBean, so both sources give the same
						// element type that getSubCompany and toOrgList consume. An empty response
						// leaves companyList unchanged.
						if(record != null && record.code == 1){
							ArrayList<SubEnterpriseAllRecord.ObjectBean> objectBeanList = record.object;
							if(objectBeanList != null && objectBeanList.size() > 0){
								ArrayList<SubEnterpriseRecord.ObjectBean> list = new ArrayList<>();
								for(SubEnterpriseAllRecord.ObjectBean bean : record.object){
									SubEnterpriseRecord.ObjectBean subEnterprise = new SubEnterpriseRecord.ObjectBean();
									subEnterprise.subEnterId = bean.id;
									subEnterprise.subEnterName = bean.name;
									list.add(subEnterprise);
								}
								companyList = list;
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						loadingDialog.dismiss();
					}
				});
	}

	@Override
	public void initView() {
		setTitleStr("新增现场教育");
		et3.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Only non-empty text clears the picked lecturer. The setText("") in
				// onActivityResult therefore keeps bean, while typing one character afterwards
				// drops it and blanks tv2.
				if(!TextUtils.isEmpty(s)){
					bean = null;
					tv2.setText("");
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		// Needs request code 100 plus result code 101 and a non-null Intent; any other
		// combination, such as backing out of the picker, changes nothing.
		if(requestCode == 100 && resultCode == 101 && data != null){
			bean = data.getParcelableExtra("bean");
			tv2.setText(bean.userName);
			// Clearing et3 after bean is set leaves the two lecturer sources mutually exclusive,
			// because the watcher ignores empty text.
			et3.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.card_commit:

				if(TextUtils.isEmpty(et1.getText())){
					DebugUtil.toast("请输入教育主题");
					return;
				}
				// Either a picked lecturer name in tv2 or a typed external name passes this check.
				if(TextUtils.isEmpty(tv2.getText()) && TextUtils.isEmpty(et3.getText())){
					DebugUtil.toast("请选择讲师 或者 输入外来讲师");
					return;
				}
				if(TextUtils.isEmpty(et4.getText())){
					DebugUtil.toast("请输入学时");
					return;
				}
				if(TextUtils.isEmpty(et5.getText())){
					DebugUtil.toast("请输入教育内容");
					return;
				}

				AddSiteTrainBodyBean data = null;
				// Building the body and subscribing share this try, so any exception thrown there
				// ends in the data-format toast.
				try{
					loadingDialog.show();
					// The arguments are enterprise id, theme from et1, content from et5, hours
					// from et4, then lecturer id and external name. With a picked lecturer whose
					// id is 42, these last two are "42" and "". Without one, they are "" and the
					// et3 text.
					data = new AddSiteTrainBodyBean(LoginUtil.getUserInfo().enterpriseId + "",
							et1.getText().toString(),
							et5.getText().toString(),
							et4.getText().toString(),bean == null ? "" : bean.id + "",
							bean == null ? et3.getText().toString() : "");
					DebugUtil.log("data=",new Gson().toJson(data));
					HttpUtil.getInstance().addSiteTrainBody(data)
							.compose(RxUtils::toSimpleSingle)
							.subscribe(new SingleObserver<CommitsRecord>() {
								@Override
								public void onSubscribe(Disposable d) {

								}

								@Override
								public void onSuccess(CommitsRecord data) {
									loadingDialog.dismiss();
									if(data != null && data.code == 1){
										DebugUtil.toast("提交成功");
										// Both events are posted before finish so that subscribers
										// elsewhere can react to the new record.
										EventBus.getDefault().post(new MainBus.SafeTrainEvent());
										EventBus.getDefault().post(new MyEvent("getRed"));
										finish();
									}else{
										// A non-success code shows the server's message instead of
										// closing.
										DebugUtil.toast(data.message);
									}
								}

								@Override
								public void onError(Throwable e) {
									loadingDialog.dismiss();
									DebugUtil.toast("网络异常~");
								}
							});
				}catch (Exception e){
					e.printStackTrace();
					DebugUtil.toast("数据格式错误~");
				}

				break;
			// tv2 is the lecturer selector, so tapping it starts the picking flow.
			case R.id.tv2:
				getSubCompany();
				break;
			default:
				break;
		}
	}

	@Override
	public void setThemeAndLayoutId() {
		// Theme and layout are supplied here for the base activity.
		activity_theme = APP_THEME.WHITE_THEME;
		activity_layoutId = R.layout.scene_train_add_activity;
	}
}
