/*
 * A FrameLayout that shows a RecyclerView of picture and video items through PvSelectAdapter,
 * starting with one add slot, and starts Baidu location updates when built. It is the adapter's
 * ItemClickListener: add-slot taps go to the ChooseImgListener, image taps to the
 * ShowGalleryListener, delete taps remove the item from the shared mBeans, and play taps do
 * nothing. Both listeners arrive only through setWidgetData, so it must run before the user taps
 * an add slot or image. The location callback stores an address string and latitude and longitude
 * strings in fields.
 */
package com.brarevex.ee.ui.threeMedia;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brarevex.ee.R;
import com.brarevex.ee.modle.bean.PvSelectBean;
import com.brarevex.ee.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class PvSelectWidget extends FrameLayout implements PvSelectAdapter.ItemClickListener {
    private ShowGalleryListener mShowGalleryListener;
    private ChooseImgListener mChooseImgListener;
    private RecyclerView mRecyclerView;
    private PvSelectAdapter mAdapter;
    private int mCanSelectVideoIndex;
    private boolean mCanEdit;
    private Context mContext;
    private List<PvSelectBean> mBeans;
    public LocationClient mLocationClient;
    private String address;
    /**
     * Index 0 holds latitude and index 1 longitude as decimal strings; both stay null until the
     * first location arrives.
     */
    private String[] locations=new String[2];
    private String name;

    public PvSelectWidget(@NonNull Context context) {
        this(context, null);

    }

    public PvSelectWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    /**
     * The layout must be inflated before findViewById, and mBeans must exist before initData adds
     * the add slot to it.
     */
    public PvSelectWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.widget_pic_video_select, this);
        mRecyclerView = findViewById(R.id.rv_pic_video_select);
        mRecyclerView.setNestedScrollingEnabled(false);
        mContext = context;
        initLocation();
        mBeans = new ArrayList<>();
        initData();
    }

    /**
     * The placeholder's path is "" so the adapter loads no thumbnail for it; the adapter gets the
     * same mBeans list, not a copy.
     */
    private void initData() { //添加默认显示的add item
        PvSelectBean bean = new PvSelectBean();
        bean.setPath("");
        bean.setShowAdd(true);
        mBeans.add(bean);
        mAdapter = new PvSelectAdapter();
        mAdapter.setAdapterData(mBeans);
        mAdapter.setItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initLocation(){
        //声明LocationClient类
        mLocationClient = new LocationClient(getContext().getApplicationContext());
        //声明LocationClientOption对象
        LocationClientOption option=new LocationClientOption();
        //高精度模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02
        option.setCoorType("bd09ll");
        // Both flags are needed because onReceiveLocation reads getAddress() and
        // getLocationDescribe().
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        //给LocationClient对象设置LocationClientOption对象
        mLocationClient.setLocOption(option);
        //注册LocationListener监听器
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Joins province, city, district, street and street number with no separator, then
                // two spaces and the description; parts A, B, C, D, E with description F give
                // "ABCDE  F".
                address=location.getAddress().province+location.getAddress().city+location.getAddress().district+
                        location.getAddress().street+location.getAddress().streetNumber+"  "+location.getLocationDescribe();
                // Concatenating with "" turns the double coordinates into strings.
                locations[0]=location.getLatitude()+"";
                locations[1]=location.getLongitude()+"";
            }
        });
        //开始定位
        mLocationClient.start();
    }

    @Override
    public void chooseImg(int position) {
        // Passes the adapter position on; mChooseImgListener is set only by setWidgetData.
        mChooseImgListener.chooseImg(position);
    }

    @Override
    public void playVideo(String videoPath) {

    }

    @Override
    public void deleteItem(int position) {
        // Removes from the list the adapter also holds, then rebinds every row so the positions
        // captured in the remaining delete and add listeners match again; position must be within
        // mBeans.
        mBeans.remove(position);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void displayImg(String imgPath) {
        // mShowGalleryListener is set only by setWidgetData.
        mShowGalleryListener.showGallery(imgPath);
    }

    /**
     * Stores both listeners; when fileJson is null or empty it resets the list to one add slot,
     * and a non-empty fileJson leaves mBeans unchanged.
     */
    public void setWidgetData(Activity activity,String fileJson, ChooseImgListener listener, ShowGalleryListener galleryListener){
        mChooseImgListener= listener;
        mShowGalleryListener= galleryListener;
        if(TextUtils.isEmpty(fileJson)){
           // Clearing first keeps exactly one add slot even if this runs more than once.
           if(CollectionUtil.notEmpty(mBeans)){
               mBeans.clear();
           }
            PvSelectBean bean = new PvSelectBean();
            bean.setPath("");
            bean.setShowAdd(true);
            mBeans.add(bean);
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Told which list position's add slot was tapped.
     */
    public interface ChooseImgListener{
        void chooseImg(int position);
    }

    /**
     * Given the path of the image that was tapped.
     */
    public interface ShowGalleryListener{
        void showGallery(String gallery);
    }

}
