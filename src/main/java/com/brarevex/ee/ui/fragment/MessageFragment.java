/*
 * Shows the entry to the enterprise chat room and a new-message marker whose visibility is set
 * from the saved NEW_MESSAGE flag. The flag is read again when the view is set up, when the tab is
 * clicked and when a new-message event arrives on the bus, so the marker updates while the
 * fragment is alive.
 */
package com.brarevex.ee.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarevex.ee.R;
import com.brarevex.ee.ui.activity.message.ChatRoomActivity;
import com.brarevex.ee.utils.IntentUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.SPUtil;
import com.brarevex.ee.utils.inject.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息 tab（BottomTabHost）：企业留言入口，SP "NEW_MESSAGE" 为 true 时显示新消息标记；
 * 进入 ChatRoomActivity 后标记清除（它会发 MainBus(4)）。
 */
public class MessageFragment extends BaseFragment implements View.OnClickListener {

    @ViewInject(id = R.id.ll_chat_room, needClick = true)
    private LinearLayout ll_chat_room;

    @ViewInject(id = R.id.tv_new_message)
    private TextView tv_new_message;

    @Override
    public void setLayoutId() {
        layoutId = R.layout.fragment_message_tab;
    }

    @Override
    public void init() {
        // EventBus throws if the same subscriber registers twice, so this check makes a repeated
        // init harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void initView() {
        showNewMessage();
    }

    @Override
    public void tabClick() {
        showNewMessage();
    }

    private void showNewMessage() {
        tv_new_message.setVisibility(SPUtil.getBoolean("NEW_MESSAGE") ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_chat_room:
                IntentUtil.startActivity(getActivity(), ChatRoomActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(MainBus event) {
        // The view check skips events that arrive before the views are bound; ThreadMode.MAIN
        // keeps the update on the main thread.
        if (event.type == MainBus.TYPE_NEW_MESSAGE && tv_new_message != null) {
            showNewMessage();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered in onDestroy to match the registration, so the bus no longer holds this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
