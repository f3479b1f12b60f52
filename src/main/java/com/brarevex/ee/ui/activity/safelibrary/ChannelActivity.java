/*
 * Shows the user's subscribed channels and the remaining channels in a ChannelTagView, and saves
 * the edited selection. Loading is chained: getMyChannel fills the added list first, and only a
 * successful reply (code 1) starts getAllChannel. getAllChannel removes already-added names,
 * builds the unadded group and then builds the view. Listeners keep the three channel lists in
 * step with user taps, drags and swipes. On completion the view's final order of ids is sent to
 * the server, an event is posted and the screen closes.
 */
package com.brarevex.ee.ui.activity.safelibrary;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.BaseRecord;
import com.brarevex.ee.modle.bean.ChannelBean;
import com.brarevex.ee.ui.activity.base.BaseActivity;
import com.brarevex.ee.utils.LoginUtil;
import com.brarevex.ee.utils.MainBus;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.zhl.channeltagview.view.ChannelTagView;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ChannelActivity extends BaseActivity {
    @ViewInject(id = R.id.channel_tag_view)
    private ChannelTagView channelTagView;

    /**
     * Channels shown as already added, in display order. Filled once from myDatas and then changed
     * by the click and move listeners.
     */
    private ArrayList<com.zhl.channeltagview.bean.ChannelItem> addedChannels = new ArrayList<>();
    /**
     * Flat list of channels not yet added. Indexed by position in onUnAddedChannelItemClick and
     * refilled wholesale in onSwiped.
     */
    private ArrayList<com.zhl.channeltagview.bean.ChannelItem> unAddedChannels = new ArrayList<>();
    /**
     * Groups passed to the view for the unadded section. There is only ever one group, labelled
     * "全部".
     */
    private ArrayList<com.zhl.channeltagview.bean.GroupItem> unAddedItems = new ArrayList<>();

    List<ChannelBean.ObjectBean> myDatas = new ArrayList<>();//用户的频道
    List<ChannelBean.ObjectBean> allDatas = new ArrayList<>();//全部的频道

    private boolean isUpate;
    @Override
    public void init() {
        setTitleStr("全部频道");
        // Only the user's own list is requested here. The full list is fetched from that request's
        // success handler, so the dedup step sees myDatas.
        getMyChannel();
    }

    private void getAllChannel(){
        HttpUtil.getInstance().getAllChannelTile(LoginUtil.getUserInfo().enterpriseId).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onSuccess(ChannelBean value) {
                // Any code other than 1, or an empty object list, leaves the screen with no
                // channel view built at all, because initViews is only reached from here.
                if (value.code == 1) {
                    if(value.object!=null&&value.object.size()>0){
                        allDatas = value.object;
                        initAllChannelDatas();
                        initViews();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });

    }

    private void getMyChannel(){
        HttpUtil.getInstance().getMyChannelTile(LoginUtil.getUserInfo().enterpriseId,LoginUtil.getUserInfo().id).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<ChannelBean>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(ChannelBean value) {
                // getAllChannel runs whenever code is 1, even if the user has no channels. In that
                // case myDatas stays empty and nothing is removed from the full list.
                if (value.code == 1) {
                    if(value.object!=null&&value.object.size()>0){
                        myDatas = value.object;
                        initMyChannelDatas();
                    }
                    getAllChannel();
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });

    }
    /**
     * Removes every channel in allDatas whose cname matches one of the user's channels, then wraps
     * the rest in a single "全部" group. Example: mine {A,B}, all {A,B,C} leaves {C}, giving one
     * group with one item C, and C is also added to unAddedChannels.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void initAllChannelDatas(){
        if(allDatas.size()>0){
            // Matching is by cname, not id, so two channels with the same name but different ids
            // count as duplicates.
            Set<String> mSet = new HashSet<>();
            for(ChannelBean.ObjectBean mMine: myDatas){
                mSet.add(mMine.getCname());
            }
            //去重
            for (Iterator<ChannelBean.ObjectBean> objectBeanIterator = allDatas.iterator(); objectBeanIterator.hasNext();) {
                ChannelBean.ObjectBean allBean = objectBeanIterator.next();
                if (mSet.contains(allBean.getCname())) {
                    objectBeanIterator.remove();
                }
            }

            // When every channel is already added, an empty "全部" group is still added so the view
            // has a category to render.
            if(allDatas.size()<=0){
                com.zhl.channeltagview.bean.GroupItem unAddedItem = new com.zhl.channeltagview.bean.GroupItem();
                unAddedItem.category = "全部";
                unAddedItems.add(unAddedItem);
            }else {
                com.zhl.channeltagview.bean.GroupItem unAddedItem = new com.zhl.channeltagview.bean.GroupItem();
                unAddedItem.category = "全部";
                for (int i = 0; i < allDatas.size(); i++) {
                    com.zhl.channeltagview.bean.ChannelItem unAddedChannel = new com.zhl.channeltagview.bean.ChannelItem();
                    unAddedChannel.id = allDatas.get(i).getId();
                    unAddedChannel.title = allDatas.get(i).getCname();
                    unAddedChannels.add(unAddedChannel);
                    unAddedItem.addChanelItem(unAddedChannel);
                }
                unAddedItems.add(unAddedItem);
            }
        }
    }


    /**
     * Converts each ChannelBean entry into a ChannelItem carrying its id and cname. It appends
     * without clearing, so calling it twice would duplicate entries.
     */
    public void initMyChannelDatas() {
        for (int i = 0; i < myDatas.size(); i++) {
            com.zhl.channeltagview.bean.ChannelItem addedChannel = new com.zhl.channeltagview.bean.ChannelItem();
            addedChannel.id = myDatas.get(i).getId();
            addedChannel.title = myDatas.get(i).getCname();
            addedChannels.add(addedChannel);
        }
    }
    private void initViews() {

        channelTagView.oPenCategory(true);
        // The badge callbacks all return false or do nothing, so no red dots are ever shown.
        channelTagView.initChannels(addedChannels, unAddedItems, false, new ChannelTagView.RedDotRemainderListener() {
            @Override
            public boolean showUnAddedChannelBadge(BGABadgeTextView tvBadge, int position) {
                return false;
            }

            @Override
            public boolean showAddedChannelBadge(BGABadgeTextView tvBadge, int position) {
                return false;
            }

            @Override
            public void handleUnAddedChannelReddot(BGABadgeTextView tvBadge, int position) {

            }

            @Override
            public void handleAddedChannelReddot(BGABadgeTextView tvBadge, int position) {

            }

            @Override
            public void OnDragDismiss(BGABadgeTextView tvBadge, int position) {

            }
        });
        channelTagView.setOnChannelItemClicklistener(new com.zhl.channeltagview.listener.OnChannelItemClicklistener() {
            @Override
            public void onAddedChannelItemClick(View view, int position) {
                //返回我的频道。
                EventBus.getDefault().post(new MainBus.ChannelBean(position));
                finish();

            }

            @Override
            public void onItemDrawableClickListener(View view, int position) {


                // The position is an index into addedChannels, so that list must match the view's
                // order. The move listener below keeps it that way.
                com.zhl.channeltagview.bean.ChannelItem channel = addedChannels.remove(position);
                unAddedChannels.add(channel);
            }

            @Override
            public void onUnAddedChannelItemClick(View view, int position) {

                com.zhl.channeltagview.bean.ChannelItem channel = unAddedChannels.remove(position);
                addedChannels.add(channel);
            }
        });
        // onMoved copies the view's reordered added list, and onSwiped copies its unadded list,
        // replacing the local copies wholesale.
        channelTagView.setUserActionListener(new com.zhl.channeltagview.listener.UserActionListener() {
            @Override
            public void onMoved(int fromPosition, int toPosition, ArrayList<com.zhl.channeltagview.bean.ChannelItem> added) {

                addedChannels.clear();
                addedChannels.addAll(added);
            }

            @Override
            public void onSwiped(int position, View view, ArrayList<com.zhl.channeltagview.bean.ChannelItem> added, ArrayList<com.zhl.channeltagview.bean.ChannelItem> unAdded) {
                unAddedChannels.clear();
                unAddedChannels.addAll(unAdded);
            }
        });

        /**
         * 完成
         */
        List<Integer> submits = new ArrayList<>();
        channelTagView.setEditListener(new ChannelTagView.EditListener() {
            @Override
            public void complete() {
                // This local variable hides the field of the same name, so the ids come straight
                // from the view's current added list.
                ArrayList<com.zhl.channeltagview.bean.ChannelItem> addedChannels = channelTagView.getAddedChannels();

                submits.clear();
                for (int i = 0; i < addedChannels.size(); i++) {
                    submits.add (addedChannels.get(i).id);
                }

                Log.e("submits",new Gson().toJson(submits));
               updateMyChannels(submits);
            }

        });


    }

    /**
     * Sends the user id and a JSON array of channel ids, for example [3,7,1], in display order. On
     * code 1 it posts MainBus(1002), shows a toast and closes. Otherwise the server message is
     * shown and the screen stays open.
     */
    private void updateMyChannels(List<Integer> submits) {
        HttpUtil.getInstance().updateMyChannel(LoginUtil.getUserInfo().id,new Gson().toJson(submits)).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<BaseRecord>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onSuccess(BaseRecord value) {
                if (value.code == 1) {
                    EventBus.getDefault().post(new MainBus(1002));
                    DebugUtil.toast("操作成功");
                    finish();
                } else {
                    DebugUtil.toast(value.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                DebugUtil.toast("网络异常~");
            }
        });
    }

    /**
     * 布局id
     */
    @Override
    public void setThemeAndLayoutId() {
        // The base activity reads these two fields to pick the theme and inflate the layout.
        activity_theme = APP_THEME.WHITE_THEME;
        activity_layoutId = R.layout.channel_activity;
    }

}
