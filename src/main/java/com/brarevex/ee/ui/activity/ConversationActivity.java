/*
 * Hosts a single conversation opened through a URI whose query parameters give the target id and
 * title. It starts one-to-one calls to that target when asked over EventBus. init reads the
 * parameters, sets the title and registers for events; onDestroy unregisters.
 */
package com.brarevex.ee.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.TitleBarUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import io.rong.callkit.RongCallKit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationActivity extends BaseActivity implements View.OnClickListener {

  public static final String TAG = "ConversationActivity";

  private String mTargetId;
  @ViewInject(id = R.id.tv_back_arrow, needClick = true)
  private TextView tv_back_arrow;
  @ViewInject(id = R.id.tv_title)
  private TextView tv_title;
  private String mTargetName;

  @Override
  public void init() {
    Intent intent = getIntent();
    if (null != intent && intent.getData() != null) {

      // If the intent has no data, mTargetId stays null and the title is left unset.
      mTargetId = intent.getData().getQueryParameter("targetId");//目标Id
      mTargetName = intent.getData().getQueryParameter("title");
      tv_title.setText(mTargetName);
    }
    TitleBarUtil.initPrisiveBar(this, R.color.cl_white);
    EventBus.getDefault().register(this);
  }

  @Override
  public void initData() {

  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_back_arrow:
        finish();
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread for each Conversation event: type 0 starts a video call and type 1 an
   * audio call to mTargetId; other types are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventClick(MainBus.Conversation event) {
    if(event.type == 0){
      RongCallKit.startSingleCall(this,mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }else if(1 == event.type){
      RongCallKit.startSingleCall(this,mTargetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_AUDIO);
    }
  }

  @Override
  public void setThemeAndLayoutId() {
    activity_theme = APP_THEME.NONE_THEME;
    activity_layoutId = R.layout.conversation;
  }


}
