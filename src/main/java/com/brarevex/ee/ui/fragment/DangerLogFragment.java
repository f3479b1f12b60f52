/*
 * Shows a log of records fetched for one id as a list of text, image and voice rows. A factory's
 * arguments give the id and, through index, the log type. Each successful fetch rebuilds the
 * shared itemList, mapping each record's message type to a row type and reversing the order, then
 * installs a fresh adapter scrolled to the last row. The adapter reads itemList for its count,
 * view types and binding. Voice rows play through PlayerVoiceUtil, using an isPlay flag on each
 * record, and the player is released when a row stops, before each new play and on destroy.
 */
package com.brarevex.ee.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.gson.Gson;
import com.brarevex.ee.R;
import com.brarevex.ee.http.HttpUtil;
import com.brarevex.ee.http.RxUtils;
import com.brarevex.ee.modle.bean.AnyItem;
import com.brarevex.ee.modle.bean.LogsNewRecord;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout;
import com.brarevex.ee.utils.GalleryUtil;
import com.brarevex.ee.utils.PlayerVoiceUtil;
import com.brarevex.ee.utils.debug.DebugUtil;
import com.brarevex.ee.utils.inject.ViewInject;
import com.brarevex.ee.utils.inject.ViewInjectUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DangerLogFragment extends BaseFragment {
  /**
   * Stores index and id in the arguments; init reads them back, and index 0 selects logType 1
   * while any other index selects 2.
   */
  public static DangerLogFragment getBoardsFragment(int index,int id) {
    DangerLogFragment fragment = new DangerLogFragment();
    Bundle bundle = new Bundle();
    bundle.putInt("index",index);
    bundle.putInt("id",id);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * The bundle is empty, so Bundle.getInt in init returns 0 for both keys, giving id 0 and logType
   * 1.
   */
  public static DangerLogFragment getInstance() {
    DangerLogFragment fragment = new DangerLogFragment();
    Bundle bundle = new Bundle();
    fragment.setArguments(bundle);
    return fragment;
  }
  private int page = 1;
  private int pageSize = 20;
  private int index;
  private int id;

  @ViewInject(id = R.id.recycler_view)
  private RecyclerView recycler_view;

  private MyAdapter myAdapter;

  /**
   * Shared by the fetch callback and the adapter; each element's type is the adapter view type,
   * from 0 to 4.
   */
  private List<AnyItem> itemList = new ArrayList<>();


  /**
   * Replaced by a new instance on every successful fetch.
   */
  LinearLayoutManager layoutManager;

  private void getListData() {
    // Queries with the id and logType set in init; onSubscribe and onError do nothing, so a failed
    // request leaves the list and adapter as they were.
    HttpUtil.getInstance().getQryHiddenLog(id,logType).compose(RxUtils::toSimpleSingle).subscribe(new SingleObserver<LogsNewRecord>() {

      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onSuccess(LogsNewRecord testResponse) {
        // Clearing first makes a repeat fetch replace the rows instead of appending to them.
        itemList.clear();

        if (testResponse != null && testResponse.code == 1 && testResponse.object!=null) {
          List<LogsNewRecord.ObjectBean> dataList = testResponse.object;
          if (dataList.size() > 0) {
            for (LogsNewRecord.ObjectBean objectBean:dataList){
              // msgType 1 becomes a text row (type 0), 2 or 4 an image row (type 1), and 3 a voice
              // row (type 4); other msgTypes are skipped, so records with types 1, 3 and 5 give
              // two rows.
              if(objectBean.getMsgType() ==1){
                itemList.add(new AnyItem(0, objectBean));
              }else if(objectBean.getMsgType() ==2 ||objectBean.getMsgType()==4 ){
                itemList.add(new AnyItem(1, objectBean));
              }else if(objectBean.getMsgType() ==3) {
                itemList.add(new AnyItem(4, objectBean));
              }
            }
            // Records A, B, C in response order are listed as C, B, A.
            Collections.reverse(itemList);  //倒序排列

          } else {
            // An empty record list gives one type-2 row, which onBindViewHolder leaves unbound.
            itemList.add(new AnyItem(2, new LogsNewRecord.ObjectBean()));
          }
        } else {
          // A null response, a code other than 1, or a null object yields one type-2 no-data row
          // built on a fresh ObjectBean.
          itemList.add(new AnyItem(2, new LogsNewRecord.ObjectBean()));
        }
        // A new layout manager and adapter are set on each success rather than notifying an
        // existing adapter.
        layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        myAdapter = new MyAdapter();
        recycler_view.setAdapter(myAdapter);
        // Jumps to the last index, so in the reversed list the view opens on the first record the
        // server returned; with the single no-data row this is index 0.
        layoutManager.scrollToPositionWithOffset(myAdapter.getItemCount() - 1, Integer.MIN_VALUE);
      }

      @Override
      public void onError(Throwable e) {

      }
    });

  }

  /**
   * Holder for text rows (type 0); the annotated fields are filled by ViewInjectUtil from the item
   * view.
   */
  class VH1 extends RecyclerView.ViewHolder {
    @ViewInject(id = R.id.rescue_name_tv1)
    TextView rescue_name_tv1;
    @ViewInject(id = R.id.rescue_time_tv1)
    TextView rescue_time_tv1;
    @ViewInject(id = R.id.rescue_content_tv1)
    TextView rescue_content_tv1;

    public VH1(View itemView) {
      super(itemView);
      // The row layouts are inflated with a null parent, so full width and wrapped height are set
      // here explicitly.
      itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT));
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }

  /**
   * Holder for image rows (type 1), whose ImgVideoLayout shows the record's picture.
   */
  class VH2 extends RecyclerView.ViewHolder {
    @ViewInject(id = R.id.rescue_name_tv2)
    TextView rescue_name_tv2;
    @ViewInject(id = R.id.rescue_time_tv2)
    TextView rescue_time_tv2;
    @ViewInject(id = R.id.img_video)
    ImgVideoLayout img_video;

    public VH2(View itemView) {
      super(itemView);
      itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT));
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }

  /**
   * Holder for the no-data row (type 2); it has no fields to bind.
   */
  class VH3 extends RecyclerView.ViewHolder {
    public VH3(View itemView) {
      super(itemView);
      itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT));
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }

  /**
   * Holder for the footer row (type 3), which getListData never adds.
   */
  class VH4 extends RecyclerView.ViewHolder {
    public VH4(View itemView) {
      super(itemView);
      itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT));
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }
  /**
   * Holder for voice rows (type 4); iv_play both shows the play state and starts or stops
   * playback.
   */
  class VH5 extends RecyclerView.ViewHolder {

    @ViewInject(id = R.id.rescue_name_tv5)
    TextView rescue_name_tv5;
    @ViewInject(id = R.id.rescue_time_tv5)
    TextView rescue_time_tv5;
    @ViewInject(id = R.id.iv_play)
    ImageView iv_play;
    public VH5(View itemView) {
      super(itemView);
      itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
        RecyclerView.LayoutParams.WRAP_CONTENT));
      ViewInjectUtil.initNotInActivity(this, itemView);
    }
  }


  class MyAdapter extends RecyclerView.Adapter {

    @Override
    public int getItemCount() {
      // Gives 0 when itemList is null.
      return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
      return itemList.get(position).type;
    }

    /**
     * Opens the gallery for the tapped url, passing the row's image layout.
     */
    private void showImageGallery(VH2 vh2, String url) {
      GalleryUtil.toGallery(getActivity(), url, vh2.img_video);
    }
    /**
     * 播放或者暂停语音
     */
    private void toggleVoicePlay(LogsNewRecord.ObjectBean record, VH5 vh5, View it) {
      // A playing record is stopped: its icon is reset at once and the player released.
      if (record.isPlay) {
        vh5.iv_play.setImageResource(R.drawable.ic_broadcast_play);
        record.isPlay = false;
        PlayerVoiceUtil.release();
      } else {
        // Clears the flag on every record, so only the one set below is marked as playing.
        for (AnyItem item : itemList) {
          Object object = item.object;
          if(object instanceof LogsNewRecord.ObjectBean){
            if( ((LogsNewRecord.ObjectBean) object).isPlay) ((LogsNewRecord.ObjectBean) object).isPlay = false;
          }

        }
        record.isPlay = true;
        // Rebinds all rows so that any row that was animating falls back to the plain play icon.
        notifyDataSetChanged();
        PlayerVoiceUtil.release();
        // The stream URL is a fixed prefix plus the record's event content.
        PlayerVoiceUtil.playeVoiceNet("https://cdn.example/" + record.getEventContent());
        if(PlayerVoiceUtil.player!=null){
          // The listener resets this record when playback ends or goes idle; idle also shows a
          // toast that no voice resource exists.
          PlayerVoiceUtil.player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int state) {
              if (state == Player.STATE_ENDED||state==Player.STATE_IDLE) {
                record.isPlay = false;
                notifyDataSetChanged();
                if(state==Player.STATE_IDLE){
                  DebugUtil.toast("没有语音资源！");
                }
              }
            }
          });
        }
      }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      AnyItem item = itemList.get(position);

      // Dispatches on the same type that onCreateViewHolder used, so each cast matches the holder
      // it made.
      switch (getItemViewType(position)) {
        case 0:
          VH1 vh1 = (VH1) holder;
          LogsNewRecord.ObjectBean objectBean = (LogsNewRecord.ObjectBean) item.object;
          if (objectBean != null) {
            setText(vh1.rescue_time_tv1, objectBean.getEventDate(), "");
            // Source 1 shows the related user's name in blue and source 2 a fixed system label in
            // red; any other source leaves the name view as it was.
            if (objectBean.getSource() == 1) { //1用户上报 2系统
              setText(vh1.rescue_name_tv1, objectBean.getRelatedUserName(), "");
              vh1.rescue_name_tv1.setTextColor(getResources().getColor(R.color.common_main_blue));
            }else if (objectBean.getSource() == 2) { //1用户上报 2系统
              setText(vh1.rescue_name_tv1, "系统消息", "");
              vh1.rescue_name_tv1.setTextColor(getResources().getColor(R.color.common_main_red));
            }
            setText(vh1.rescue_content_tv1, objectBean.getEventContent(), "");
          }
          break;
        case 1:
          VH2 vh2 = (VH2) holder;
          objectBean = (LogsNewRecord.ObjectBean) item.object;
          if (objectBean != null) {
            setText(vh2.rescue_time_tv2, objectBean.getEventDate(), "");
            if (objectBean.getSource() == 1) { //1用户上报 2系统
              setText(vh2.rescue_name_tv2, objectBean.getRelatedUserName(), "");
              vh2.rescue_name_tv2.setTextColor(getResources().getColor(R.color.common_main_blue));
            }else if (objectBean.getSource() == 2) { //1用户上报 2系统
              setText(vh2.rescue_name_tv2, "系统消息", "");
              vh2.rescue_name_tv2.setTextColor(getResources().getColor(R.color.common_main_red));
            }
            // The image layout takes a JSON array of three entries: the event content followed by
            // two empty strings.
            List<String> reportImgList = new ArrayList<>();
            reportImgList.add(objectBean.getEventContent());
            reportImgList.add("");
            reportImgList.add("");
            String json = new Gson().toJson(reportImgList);
            vh2.img_video.setNetData(getActivity(), "隐患图片",
                    new Gson().toJson(reportImgList), url -> showImageGallery(vh2, url));
          }
          break;
        case 2:

          break;
        case 3:

          break;
        case 4:
          VH5 vh5 = (VH5) holder;
          objectBean = (LogsNewRecord.ObjectBean) item.object;
          if(objectBean !=null ){
            setText(vh5.rescue_time_tv5, objectBean.getEventDate(), "");
            if (objectBean.getSource() == 1) { //1用户上报 2系统
              setText(vh5.rescue_name_tv5, objectBean.getRelatedUserName(), "");
              vh5.rescue_name_tv5.setTextColor(getResources().getColor(R.color.common_main_blue));
            }else if (objectBean.getSource() == 2) { //1用户上报 2系统
              setText(vh5.rescue_name_tv5, "系统消息", "");
              vh5.rescue_name_tv5.setTextColor(getResources().getColor(R.color.common_main_red));
            }
            // A playing record gets the animated voice drawable, started here; the others get the
            // static play icon.
            if (objectBean.isPlay) {
              vh5.iv_play.setImageResource(R.drawable.rc_an_voice_receive);
              ((Animatable) vh5.iv_play.getDrawable()).start();
            } else {
              vh5.iv_play.setImageResource(R.drawable.ic_broadcast_play);
            }
            // Final copy so the click lambda captures this row's record.
            final LogsNewRecord.ObjectBean voiceRecord = objectBean;
            vh5.iv_play.setOnClickListener(v -> toggleVoicePlay(voiceRecord, vh5, v));
          }

          break;
      }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View bodyView = null;

      // Inflates one layout per view type and wraps it in the matching holder.
      switch (viewType) {
        case 0:
          bodyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accident_rescue1, null);

          return new VH1(bodyView);
        case 1:
          bodyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accident_rescue2, null);

          return new VH2(bodyView);
        case 2:
          bodyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_holder_no_data_layout, null);

          return new VH3(bodyView);
        case 3:
          bodyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mission_footer_layout, null);

          return new VH4(bodyView);
        case 4:
          bodyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_accident_rescue3, null);
          return new VH5(bodyView);
      }
      return null;
    }

  }

  /**
   * Fetches only once the fragment's view exists, since the adapter is attached to the injected
   * recycler_view.
   */
  public void getData() {
    if (getView() != null) {
      getListData();
    }
  }
  @Override
  public void setLayoutId() {
    layoutId = R.layout.fragment_danger_log;
  }
  private int logType;
  @Override
  public void init() {
    Bundle bundle = getArguments();
    if (bundle != null) {
      index = bundle.getInt("index");
      id = bundle.getInt("id");
      DebugUtil.log("index=",index+",  id="+id);
      // logType follows index: 0 maps to 1, anything else to 2.
      if(index==0){
        logType =1;
      }else{
        logType =2;
      }
    }
  }
  @Override
  public void initView() {
    // Loads the list as soon as the view is set up.
    getListData();
  }
  @Override
  public void onDestroy() {
    // Releases the voice player so playback stops when the fragment is destroyed.
    PlayerVoiceUtil.release();
    super.onDestroy();
  }
}
