/*
 * Controls one map view whose state lives in a native engine: it opens a map file and a theme,
 * moves and zooms the camera, sets which floors (groups) are shown and passes gestures on to
 * layers. Most public calls wrap JniView or JniScene functions keyed by viewHandle. Work that
 * touches render state is queued by batchExecuteInGLThread onto whichever of FMGLView or
 * FMGLTextureView the constructor created. Results return as Message codes to messageHandler,
 * which calls the listeners on the thread that built the object. Handles and load flags are
 * atomics shared with the render side, while the floor settings (displayGroupIds, focusGroupId,
 * groupsSpace, groupAlphas, previousGroupIndex) are shared by the setMultiDisplay overloads,
 * applyDisplayGroups and the focus switchers. onDestroy must come last: it zeroes the handles,
 * after which queued work is refused.
 */
package com.norbetor.android.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMErrorMsg;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.analysis.navi.FMNaviAnalyserCache;
import com.norbetor.android.analysis.search.FMSearchAnalyser;
import com.norbetor.android.analysis.search.FMSearchAnalyserCache;
import com.norbetor.android.data.FMCollectManager;
import com.norbetor.android.data.FMDataManager;
import com.norbetor.android.data.FMMapHttpDataManager;
import com.norbetor.android.data.FMThemeHttpDataManager;
import com.norbetor.android.data.OnFMDownloadProgressListener;
import com.norbetor.android.exception.FMObjectException;
import com.norbetor.android.map.animator.FMAnimation;
import com.norbetor.android.map.animator.FMAnimationFactory;
import com.norbetor.android.map.animator.FMDecelerateInterpolator;
import com.norbetor.android.map.animator.FMInterpolator;
import com.norbetor.android.map.animator.FMLinearInterpolator;
import com.norbetor.android.map.animator.FMValueAnimation;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.event.OnFMCameraChangedListener;
import com.norbetor.android.map.event.OnFMCompassListener;
import com.norbetor.android.map.event.OnFMMapChangeListener;
import com.norbetor.android.map.event.OnFMMapClickListener;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMMapLongPressListener;
import com.norbetor.android.map.event.OnFMMapThemeListener;
import com.norbetor.android.map.event.OnFMMapUpdateEvent;
import com.norbetor.android.map.event.OnFMSwitchGroupListener;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;
import com.norbetor.android.map.layer.FMGroup;
import com.norbetor.android.map.layer.FMGroupProxy;
import com.norbetor.android.map.layer.FMLabelLayer;
import com.norbetor.android.map.layer.FMLayer;
import com.norbetor.android.map.layer.FMLayerProxy;
import com.norbetor.android.map.layer.FMLineLayer;
import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMFacility;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMLocationMarker;
import com.norbetor.android.map.marker.FMModel;
import com.norbetor.android.map.marker.FMNode;
import com.norbetor.android.map.marker.FMTextMarker;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供地图加载，地图手势，相机相关属性的设置和获取，地图视图的截图，地图按钮及监听等地图操作
 *
 */
public class FMMap {
    /**
     * 保存相机状态key
     */
    static final String FM_STATUS = "fm_status";

    /*****************************************************************************************************************************
     ************************************地图初始化相关状态**********************************************************************
     *****************************************************************************************************************************/
    public static final int NEED_UPDATE_MAP = 100001;
    /**
     * Message what-codes handled by messageHandler. NEED_UPDATE_MAP and DOWNLOAD_MAP_SUCCESS end
     * in openMapFile, LOAD_MAP_SUCCESS and MAP_FAILURE come from loadMap (MAP_FAILURE also from
     * openMapFile), LOAD_THEME_SUCCESS and THEME_FAILURE from loadTheme and loadThemeByPath,
     * SWITCH_FLOOR from the setMultiDisplay overloads and setFitView(FMFitViewOption), and
     * MAP_CHANGE from the camera-changing methods. The download managers are also given
     * messageHandler, so their results enter through the same switch.
     */
    public static final int DOWNLOAD_MAP_SUCCESS = 100002;
    public static final int DOWNLOAD_THEME_SUCCESS = 100003;
    public static final int LOAD_THEME_SUCCESS = 100004;
    public static final int LOAD_MAP_SUCCESS = 100005;
    public static final int MAP_FAILURE = 100006;
    public static final int THEME_FAILURE = 100007;
    /**
     * The obj of a SWITCH_FLOOR message carries the OnFMSwitchGroupListener, or null, whose
     * afterGroupChanged the handler calls.
     */
    public static final int SWITCH_FLOOR = 100008;
    public static final int MAP_CHANGE = 100009;
    /**
     * arg1 of an UPDATE_EVENT message is the update type handed to every update listener.
     */
    public static final int UPDATE_EVENT = 100010;

    /**
     * 标注避让策略
     *
     * @see #setAvoidancePriority(int)
     */
    public static final int AVOIDANCE_LABEL = 0;
    /**
     * Both values go straight to JniScene.setMarkerAvoidancePriority; setAvoidancePriority does no
     * range check of its own.
     */
    public static final int AVOIDANCE_FACILITY = 1;
    /*****************************************************************************************************************************
     *******************地图基本
     ***************************************成员变量**********************************************
     *****************************************************************************************************************************/

    /**
     * 地图视图模式
     */
    private FMViewMode viewMode = FMViewMode.FMVIEW_MODE_3D;

    /**
     * 地图中文字显示字段
     */
    private FMLableField labelField = FMLableField.NAME;

    /**
     * 渲染模式
     */
    private FMRenderMode renderMode = FMRenderMode.RENDER_MODE_NORMAL;

    /**
     * 视图句柄
     */
    protected AtomicLong viewHandle = new AtomicLong(0);

    /**
     * 场景句柄
     */
    protected AtomicLong sceneHandle = new AtomicLong(0);

    /**
     * themeAdapter的引用句柄
     */
    protected AtomicLong themeAdapter = new AtomicLong(0);

    /**
     * Updated before the GL runnable applies the color, so getBackgroundColor reports the new
     * value even while the native view still shows the old one.
     */
    private AtomicInteger backgroundColor = new AtomicInteger(0xFFF1F2F7);

    /**
     * MapView的引用
     *
     */
    private MapView mapView;

    /**
     * FMGLTextureView的引用
     */
    private FMGLTextureView textureView;

    /**
     * FMGLView的引用
     */
    private FMGLView glView;

    /**
     * 地图动画工厂
     */
    private FMAnimationFactory animationFactory;
    /**
     * 地图上的指南针
     */
    protected FMCompass mCompass;

    /**
     * Requested visibility of the compass; showCompass and hiddenCompass test it first, so
     * repeated calls do nothing, and showCompassFromAssets refuses to change images while it is
     * true.
     */
    private boolean compassVisible = false;

    /**
     * Asset paths for the two compass images; if both are still null when showCompass runs, it
     * fills in the default pictures.
     */
    private String platePath;

    private String compassPath;

    /**
     * 用户指定的显示楼层
     */
    private int[] displayGroupIds = null;

    /**
     * 上一次聚焦楼层的索引
     */
    private int previousGroupIndex = -1;

    /**
     * 用户指定的聚焦楼层
     */
    private int focusGroupId = -1;

    /**
     * 聚焦楼层切换动画完成计数器
     */
    private int finishedAnimations = 0;

    /**
     * 用户指定的层间距
     */
    private float groupsSpace = -1;

    /**
     * 用户指定的多层显示时各层透明度
     */
    private float groupAlphas[] = null;

    /**
     * 地图存放路径
     */
    private String mapPath = null;

    /**
     * Id of the open map, set by each openMap* method; used in screenshot file names and copied
     * into the result of getCurrentMapStatues.
     */
    private String currentMapId = null;

    /**
     * 地图数据相关信息
     */
    private FMMapInfo mapInfo;

    /**
     * 主题文件路径
     */
    private String themePath;

    /**
     * 当前主题ID
     */
    private String themeId;

    /**
     * True while a floor switch is in progress: set by setFocusByGroupIdAnimated and
     * setMultiDisplay(int[], int, listener), cleared when the last floor animation ends or when
     * messageHandler handles SWITCH_FLOOR. While it is true, setFocusByGroupIdAnimated returns
     * without doing anything.
     */
    private boolean groupSwitching = false;

    /**
     * 正在闪烁的模型
     */
    private ConcurrentHashMap<String, FMModel> flashModels;

    /**
     * Built by reflection in the constructor; layerProxy serves per-group layers, the label layers
     * and the line layer, and both proxies are emptied in resetMapState and onDestroy.
     */
    private FMLayerProxy layerProxy = null;

    private FMGroupProxy groupProxy = null;

    /**
     * FMComponentObservable instance made by createComponentObservable when a map is opened; every
     * call to it goes through reflection, and while it is null notifyObservers,
     * registerViewObserver and unregisterComponentObserver do nothing.
     */
    private Object componentObservable = null;

    /**************************************************************************************************************************
     ********************************************************地图事件*****************************************************
     **************************************************************************************************************************/

    private OnFMMapClickListener clickListener = null;

    /**
     * Single-slot listeners: each setter replaces the previous one, and onDestroy sets them all to
     * null so that callbacks from work still in flight find no listener.
     */
    private OnFMMapLongPressListener longPressListener = null;
    private OnFMMapUpdateEvent mapUpdateEvent = null;
    private OnFMMapInitListener mapInitListener = null;
    private OnFMMapThemeListener themeListener = null;
    private OnFMCompassListener compassListener = null;
    private OnFMCameraChangedListener cameraChangedListener = null;
    private OnFMMapChangeListener mapChangeListener;

    /**
     * 地图刷新事件回调列表
     */
    ArrayList<OnFMMapUpdateEvent> updateEvents = new ArrayList<>();

    /**************************************************************************************************************************
     **********************************************地图加载状态*********************************************************
     **************************************************************************************************************************/
    AtomicBoolean themeLoaded = new AtomicBoolean(false);

    /**
     * Set in loadMap once initView has returned valid scene and theme-adapter handles.
     */
    AtomicBoolean firstRenderCompleted = new AtomicBoolean(false);

    /**
     * Set by openMapFile once the map file is found on disk.
     */
    AtomicBoolean mapReady = new AtomicBoolean(false);

    /**
     * Set when a theme file is available locally: by loadThemeById, by the default-theme branch of
     * LOAD_MAP_SUCCESS and by DOWNLOAD_THEME_SUCCESS.
     */
    AtomicBoolean themeReady = new AtomicBoolean(false);

    /**
     * Set by screenShot to request a capture; while it is true, further screenShot calls return
     * null.
     */
    protected boolean printOptionEnable;

    /**
     * Absolute path chosen by screenShot for the pending capture.
     */
    protected String screenPath = null;

    /**************************************************************************************************************************
     *******************************************地图背景图片********************************************************************
     **************************************************************************************************************************/
    private Bitmap backgroundImage;

    /**************************************************************************************************************************
     ********************************************************地图构造*********************************************************
     **************************************************************************************************************************/

    /**
     * 构造函数
     *
     * @param mapView MapView
     * @see MapView
     */
    public FMMap(MapView mapView) {
        // The context is registered by its toString value; onDestroy unregisters the same string
        // and clears the shared analyser caches only when no registered context remains.
        MapContextRegistry.getInstance().register(mapView.getContext().toString());
        try {
            // The proxies are built through their FMMap constructors with setAccessible, so those
            // constructors need not be public; any failure is only logged and leaves the proxy
            // fields null.
            Class aClass = Class.forName("com.norbetor.android.map.layer.FMLayerProxy");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(FMMap.class);
            declaredConstructor.setAccessible(true);
            layerProxy = (FMLayerProxy) declaredConstructor.newInstance(this);

            Class bClass = Class.forName("com.norbetor.android.map.layer.FMGroupProxy");
            declaredConstructor = bClass.getDeclaredConstructor(FMMap.class);
            declaredConstructor.setAccessible(true);
            groupProxy = (FMGroupProxy) declaredConstructor.newInstance(this);
        } catch (Exception e) {
            FMLog.le("FMMap#Construct", e.getMessage());
        }
        this.mapView = mapView;
        // Exactly one render view is created: an FMGLTextureView when mapView is an FMTextureView,
        // otherwise an FMGLView. updateMap, getRender and batchExecuteInGLThread choose between
        // glView and textureView by a null check of glView and rely on this.
        if (mapView instanceof FMTextureView) {
            this.textureView = new FMGLTextureView(this.mapView.getContext(), this);
            this.mapView.addView(textureView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        } else {
            this.glView = new FMGLView(this.mapView.getContext(), this);
            this.mapView.addView(this.glView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        JniView.setAllLoadFuc();
        // The shared factory keeps animations by name, which lets the animate methods find and
        // stop a running animation before starting a new one; onDestroy clears it.
        this.animationFactory = FMAnimationFactory.getFactory();
    }

    /**
     * 获取地图对应版本号
     *
     * @param sdbFilePath 地图路径
     */
    public static int getVersion(String sdbFilePath) {
        // Returns 0 when the file does not exist or when the analyser or the native version lookup
        // throws; openMapById passes that value to the download manager as the local version.
        int version = 0;
        File file = new File(sdbFilePath);
        if (file.exists()) {
            try {
                long dbHandler = FMSearchAnalyser.getFMSearchAnalyserByPath(sdbFilePath).getDBHandle();
                version = JniScene.getMapDataVersion(dbHandler, sdbFilePath);
            } catch (Exception e) {
                FMLog.le("FMMap getVersion Error", e.toString());
            }
        }
        FMLog.li("map local version :" + version);
        return version;
    }

    /**
     * 根据枚举值，获取图层z的实际值
     *
     * @param zType 枚举量 ,比例尺，米，像素
     */
    public static double getZValueByZType(FMMapCoordZType zType) {
        // Static and needs no view handle, so it can be called before any map is loaded.
        return JniView.getZValue(zType.getType());
    }
    ////////////////////////////////////////////////////////////////////////////////////////////
    ///公有方法
    ////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置地图背景图
     *
     * @param backgroundBitmap 地图背景图
     */
    public void addBackgroundImage(final Bitmap backgroundBitmap) {
        // Only warns when the theme is not loaded yet, unlike setBackgroundColor, which refuses.
        if (!themeIsLoadCompleted()) {
            FMLog.lw("addBackgroudImage WARRING", "This method recommended be loaded until the Theme callback success");
        }

        // FMMap owns the stored bitmap: the previous one is recycled here on the calling thread
        // before the new one is stored, so a bitmap passed earlier must not be passed again. The
        // new one is recycled later by removeBackgroundImage, resetMapState or onDestroy.
        final Bitmap bitmap = this.backgroundImage;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.backgroundImage.recycle();
            this.backgroundImage = null;
        }

        this.backgroundImage = backgroundBitmap;
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.addBackgroundImage(getViewHandle(), backgroundBitmap);
                updateMap();
            }
        });
    }

    /**
     * 向样式列表中添加一个闪烁模型
     *
     * @param fmModel  模型
     * @param oldColor 模型之前颜色
     * @param newColor 模型闪烁颜色
     */
    protected ConcurrentHashMap<String, FMModel> addFlashModel(FMModel fmModel, int oldColor, int newColor) {
        // The map is created on the first flashing model and keyed by FID, so adding the same
        // model twice replaces its entry and its stored colors.
        if (null == this.flashModels) {
            flashModels = new ConcurrentHashMap<>();
        }
        // Both colors ride on the model's own Bundle; removeFlashModel reads oldColor back from
        // the stored model to restore it. The returned map is the live map, not a copy.
        Bundle bundle = new Bundle();
        bundle.putInt("oldColor", oldColor);
        bundle.putInt("newColor", newColor);
        fmModel.setBundle(bundle);
        flashModels.put(fmModel.getFID(), fmModel);
        return flashModels;
    }

    /**
     * 已废弃，只输出警告
     *
     * @param layer 图层
     */
    public void addLayer(FMLayer layer) {
        FMLog.lw("FMMap addLayer deprecated", "这个方法不再推荐使用");
    }

    /**
     * 地图移动至中心位置(地图视图中心将地图中心移动至屏幕中心，起到定位屏幕中心到地图中心的作用)
     *
     * @param targetCoord 位于屏幕中心的地图坐标，一般为当前定位用户的坐标
     * @param listener    移动动画效果事件监听
     */
    public void animateMoveToCenter(final FMMapCoord targetCoord, OnFMAnimationEvent listener) {
        // animateTranslate runs from its first argument to its second and shifts the map by second
        // minus first; with target (10, 0) and center (0, 0) the shift is (-10, 0), applied over
        // 800 ms with a decelerating curve.
        FMMapCoord mapCenter = JniView.getMapCenter(getViewHandle());
        animateTranslate(targetCoord, mapCenter, true, listener);
    }

    /**
     * 平移和缩放地图到指定层级
     *
     * @param zoomLevel        指定平移和缩放的层级，最大，最小层级范围在{@link #getZoomLevelRange()}
     * @param fromCenterCoord  开始坐标
     * @param toCenterCoord    结束坐标
     * @param animationEvent   平移和缩放事件动画监听器
     */
    public void animateZoomAndMove(float zoomLevel, final FMMapCoord fromCenterCoord, final FMMapCoord toCenterCoord, final OnFMAnimationEvent animationEvent) {
        // Gesture momentum is stopped first so a fling cannot keep moving the camera while the
        // animation runs.
        this.mapView.stopGestureAnimation();
        // 起始缩放层级值
        final float fromZoomLevel = JniView.getZoomLevel(getViewHandle());
        // 获取层级范围
        float[] zoomLevels = JniView.getZoomLevelRange(getViewHandle(), this.zoomRangeBuffer);
        // 限制缩放层级范围
        zoomLevel = (float) FMMath.clamp(zoomLevel, zoomLevels[0], zoomLevels[1]);
        // 构建起始、结束坐标，z轴表示缩放层级
        final FMMapCoord fromCoord = new FMMapCoord(fromCenterCoord.x, fromCenterCoord.y, fromZoomLevel);
        final FMMapCoord toCoord = new FMMapCoord(toCenterCoord.x, toCenterCoord.y, zoomLevel);

        // Only one zoom-and-move animation exists at a time: one already registered under this
        // name is stopped and destroyed before a new one is created under the same name.
        FMValueAnimation fmValueAnimator = this.animationFactory.getFMValueAnimation("anim_fm_zoom_move");
        if (fmValueAnimator != null) {
            fmValueAnimator.stop();
            this.animationFactory.destroyFMValueAnimation(fmValueAnimator.getName());
        }

        FMValueAnimation animation = this.animationFactory.createFMValueAnimation("anim_fm_zoom_move");
        animation.setInterpolator(new FMDecelerateInterpolator());
        animation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
            @Override
            public void afterAnimation(String name) {
                if (animationEvent != null) {
                    animationEvent.onAnimationEnd();
                }
            }

            @Override
            public void beforeAnimation(String name) {
                if (animationEvent != null) {
                    animationEvent.onAnimationStart();
                }

            }

            @Override
            public void updateAnimationFrame(String name, Object mapCoordStart, Object mapCoordEnd) {
                FMMapCoord coordStart = (FMMapCoord) mapCoordStart;
                FMMapCoord coordEnd = (FMMapCoord) mapCoordEnd;
                // The z of each frame value carries the zoom level; it is read before z is zeroed
                // so that the subtraction below yields a flat shift. For example, start (0, 0, 17)
                // and end (4, 2, 18) set zoom 18 and translate by (4, 2, 0).
                final double zoom = coordEnd.z;
                // 提取缩放层级
                coordStart.z = 0;
                coordEnd.z = 0;
                final FMMapCoord end = coordEnd;
                final FMMapCoord start = coordStart;
                // Each frame queues its own runnable; the zoom is set absolutely, while the
                // position change is applied as a relative shift.
                batchExecuteInGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // 设置缩放层级
                        JniView.setZoomLevel(getViewHandle(), (float) zoom);
                        // 移动坐标间的差值
                        FMMapCoord translateCoord = FMMath.subtract(end, start);
                        JniView.translateWithChangedMapCoord(getViewHandle(), translateCoord);
                        updateMap();
                        // MAP_CHANGE is posted from the GL thread; the handler delivers
                        // onMapChange on the thread that created FMMap.
                        messageHandler.sendEmptyMessage(MAP_CHANGE);
                    }
                });
            }
        });
        // The z of fromCoord is the current zoom, so the zoom also eases from its present value
        // over the 800 ms.
        animation.ofPosition(fromCoord, toCoord).setDuration(800).start();
    }

    /**
     * 以动画效果缩放或放大地图到指定级别
     *
     * @param zoomLevel      指定缩放的层级，最大，最小层级范围在{@link #getZoomLevelRange()}
     * @param animationEvent 缩放事件动画监听器
     */
    public void animateZoomLevel(float zoomLevel, OnFMAnimationEvent animationEvent) {
        // When the current level equals the request exactly, only onAnimationEnd fires, without
        // onAnimationStart, and nothing is animated.
        float curZoomLevel = JniView.getZoomLevel(getViewHandle());
        if (curZoomLevel == zoomLevel) {
            if (animationEvent != null) {
                animationEvent.onAnimationEnd();
            }
            return;
        }
        float[] zoomLevels = JniView.getZoomLevelRange(getViewHandle(), this.zoomRangeBuffer);
        // Clamped to the native range, for example a request of 25 with range [15, 22] animates to
        // 22; the equality test above compares the unclamped request.
        zoomLevel = (float) FMMath.clamp(zoomLevel, zoomLevels[0], zoomLevels[1]);
        animateZoomToLevel(curZoomLevel, zoomLevel, animationEvent);
    }

    /**
     * 应用MapStatus保存的状态
     *
     * @param fmMapStatus 地图状态存储类
     */
    public void applyMapStatus(FMMapStatus fmMapStatus) {
        // Order is tilt, rotation, zoom; setTiltAngle drops the tilt in 2D mode, the zoom is set
        // without animation, and the stored mapId is not compared with the open map.
        setTiltAngle(fmMapStatus.getTiltAngle());
        setRotateAngle(fmMapStatus.getRotateAngle());
        setZoomLevel(fmMapStatus.zoomLevel, false);
    }

    /**
     * 打包一系列方法 ，最后会在OpenGL线程中执行。
     *
     * @param run 封装的方法队列
     */
    public void batchExecuteInGLThread(final Runnable run) {
        // A zero viewHandle means no view is loaded yet or onDestroy has run; the runnable is then
        // dropped after logging, so such calls have no effect and produce no callback.
        if (this.viewHandle.get() == 0) {
            FMLog.le("ERROR", "确保涉及地图操作的方法在地图加载成功之后且销毁之前调用");
            return;
        }


        // The runnable goes to the queue of the render view created in the constructor and runs on
        // its render thread.
        if (this.glView != null) {
            this.glView.queueEvent(run);

        } else {
            this.textureView.queueEvent(run);
        }
    }

    /**
     * 清空地图相机状态
     */
    public void clearAllMapStatus() {
        // Clears the saved camera state of every map id in the preferences file, not only the open
        // map; apply writes asynchronously.
        Context context = this.mapView.getContext();
        SharedPreferences fm_status = context.getSharedPreferences(FM_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fm_status.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 清除地图视图上所显示的内容,类似模型、标注、图片等等
     */
    public void clearMapView() {
        // 清除line和label
        this.mapView.clearView();
        // 清除图层和模型
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                FMLog.li("FMMap-clearMapView-0");
                JniView.clearMap(getViewHandle());
                FMLog.li("FMMap-clearMapView-1");
                updateMap();
            }
        });
    }

    /**
     * 分发手势事件
     */
    public boolean dispatchGesture(FMGesture gesture, Object obj, MotionEvent motionEvent1, MotionEvent motionEvent2, float distanceX, float distanceY, float velocityX, float velocityY) {
        // obj must be an FMNode or the cast throws. Its node type selects which subclass
        // getGroupId is read from; a type not listed leaves groupId at 0, and getLayers(0) then
        // decides the result.
        FMNode fmNode = (FMNode) obj;
        final long fmNodeType = fmNode.getFMNodeType();
        final long fmLayerHandle = fmNode.getLayerHandle();


        int groupId = 0;
        if (fmNodeType == 524288L) {
            groupId = ((FMFacility) fmNode).getGroupId();
        } else if (fmNodeType == 16L) {
            groupId = ((FMModel) fmNode).getGroupId();
        } else if (fmNodeType == 32768L) {
            groupId = ((FMImageMarker) fmNode).getGroupId();
        } else if (fmNodeType == 131072L) {
            groupId = ((FMLocationMarker) fmNode).getGroupId();
        } else if (fmNodeType == 256L) {
            groupId = ((FMTextMarker) fmNode).getGroupId();
        } else if (fmNodeType == 268435456L) {
            groupId = ((FMExternalModel) fmNode).getGroupId();
        }

        // No layers for the group means the gesture is not consumed.
        ArrayList<FMLayer> layers = this.layerProxy.getLayers(groupId);
        if (layers == null) {
            return false;
        }

        // Scans from the last layer to the first. A layer takes the gesture only if its handle
        // equals the node's layer handle, it is visible and it has an OnFMNodeListener, and its
        // onGesture result is returned unchanged.
        for (int i = layers.size() - 1; i >= 0; i--) {
            FMLayer layer = layers.get(i);
            long layerHandle = layer.getLayerHandle();
            if (layerHandle != fmLayerHandle) {
                continue;
            }

            if (!layer.isVisible()) {
                continue;
            }


            if (layer.getOnFMNodeListener() == null) {
                continue;
            }

            // Velocities are passed before distances here, the reverse of this method's own
            // parameter order.
            return layer.onGesture(gesture, fmNode, motionEvent1, motionEvent2, velocityX, velocityY, distanceX, distanceY);
        }

        return false;
    }


    /**
     * 设置是否启用视锥裁剪
     */
    public void enableLazyCreateMode(boolean enable) {
        // Passed straight to the native view on the calling thread, outside the GL queue.
        JniView.enabledFrustumCull(getViewHandle(), enable);
    }

    /**
     * 获取地图动画工厂
     */
    public FMAnimationFactory getAnimationFactory() {
        return this.animationFactory;
    }

    public int getBackgroundColor() {
        return this.backgroundColor.get();
    }

    /**
     * 获取当前地图视图模式
     */
    public final FMViewMode getCurrentFMViewMode() {
        return viewMode;
    }

    /**
     * 获取当前地图ID
     */
    public String getCurrentMapId() {
        return currentMapId;
    }

    /**
     * 当前地图路径
     */
    public final String getCurrentMapPath() {
        return this.mapPath;
    }

    /**
     * 返回地图当前层级的状态，包括地图中心坐标、旋转角度
     */
    public FMMapStatus getCurrentMapStatues() {
        FMMapStatus fmMapStatus = JniScene.getFMMapStatues(getViewHandle());
        //设置下当前地图id，渲染线程没有保存id信息
        fmMapStatus.mapId = this.currentMapId;
        return fmMapStatus;
    }

    /**
     * 获取当前主题 ID
     *
     * @return 主题ID
     */
    public final String getCurrentThemeId() {
        return this.themeId;
    }

    /**
     * 获取当前主题路径
     *
     * @return 主题路径
     */
    public final String getCurrentThemePath() {
        return this.themePath;
    }

    /**
     * 获取地图数据句柄，用于SDK内部分析器调用
     */
    public long getDBHandle() {
        // Returns 0 when the analyser for mapPath cannot be found or created; pick and
        // getFMMapInfo pass that 0 on to native code.
        long sqlHandle = 0;
        try {
            FMSearchAnalyser fmSearchAnalyser = FMSearchAnalyser.getFMSearchAnalyserByPath(this.mapPath);
            sqlHandle = fmSearchAnalyser.getDBHandle();
        } catch (FileNotFoundException e) {
            FMLog.le("FMMap#getDBHandle", e.getMessage());
        } catch (FMObjectException e) {
            FMLog.le("FMMap#getDBHandle", e.getMessage());
        }
        return sqlHandle;
    }

    /**
     * 返回多层显示时当前显示的楼层ID
     */
    public int[] getDisplayGroupIds() {
        // Until a multi-floor call stores an array, the result holds only the focus floor; after
        // that the stored array itself is returned, so writing into it changes the kept state.
        return displayGroupIds == null ? new int[]{getFocusGroupId()} : displayGroupIds;
    }

    /**
     * GroupProxy实例
     */
    public FMGroupProxy getFMGroupProxy() {
        return groupProxy;
    }

    /**
     * LayerProxy实例
     */
    public FMLayerProxy getFMLayerProxy() {
        return this.layerProxy;
    }

    /**
     * 获取地图的最大和最小点
     *
     * @return FMMapExtent类对象
     */
    public FMMapExtent getFMMapExtent() {
        return JniView.getMapExtent(getViewHandle());
    }

    /**
     * 获取地图手势使能控制器
     *
     * @return FMMapGestureEnableController
     */
    public FMMapGestureEnableController getFMMapGestureEnableController() {
        return this.mapView.getFMMapGestureEnableController();
    }

    /**
     * 获取地图信息 {@link FMMapInfo}
     *
     * @return FMMapInfo
     */
    public FMMapInfo getFMMapInfo() {
        // Read once from the database and cached; resetMapState and onDestroy clear the cache, so
        // the next call reads it again.
        if (mapInfo == null) {
            mapInfo = JniScene.getFMMapInfo(getDBHandle());
        }
        return mapInfo;
    }

    /**
     * 获取FMMapView
     */
    public MapView getFMMapView() {
        return mapView;
    }

    /**
     * 获取当前焦点楼层下标
     */
    public int getFocus() {
        // Plain arithmetic on the id, for example focus id 3 gives 2; it is not a lookup in
        // getMapGroupIds.
        return getFocusGroupId() - 1;
    }

    /**
     * 获取当前焦点楼层ID
     */
    public int getFocusGroupId() {
        // -1 means no floor has been chosen through this class yet, so the native focus is asked;
        // a native answer of 0 is logged as a call made before loading but is still returned.
        int focusGroupId = this.focusGroupId;
        if (focusGroupId == -1) {
            focusGroupId = JniView.getFocusGroupID(getViewHandle());
            if (focusGroupId == 0) {
                FMLog.le("getFocusGroupId ERROR", "确保该方法在地图加载成功后调用");
            }
        }
        return focusGroupId;
    }

    /**
     * 获取GLSurfaceView
     */
    public FMGLView getGLView() {
        return this.glView;
    }

    /**
     * 多层显示特性：获取多层显示时各层的透明度
     */
    public float[] getGroupAlphas() {
        return groupAlphas;
    }

    /**
     * 多层显示特性：获取多层显示时层间距
     */
    protected float getGroupsSpace() {
        return groupsSpace;
    }

    /**
     * 获取地图中心点
     */
    public FMMapCoord getMapCenter() {
        return JniView.getMapCenter(getViewHandle());
    }

    /**
     * 地图首次渲染完成标记
     *
     * @return true：地图首次渲染完成，false：地图首次渲染未完成
     */
    public boolean getMapFirstRenderCompleted() {
        return firstRenderCompleted.get();
    }

    /**
     * 获取地图中楼层id
     */
    public int[] getMapGroupIds() {
        // Ids come in the order FMMapInfo lists its groups; the range checks in the focus and
        // multi-display methods take the first and last entries as the bounds.
        ArrayList<FMGroupInfo> fmGroups = getFMMapInfo().getGroups();
        final int size = fmGroups.size();
        int[] groupIds = new int[size];
        for (int i = 0; i < size; i++) {
            groupIds[i] = fmGroups.get(i).getGroupId();
        }
        return groupIds;
    }

    /**
     * 获取地图语言显示
     *
     * @return 地图语言显示
     */
    public FMLableField getMapLanguage() {
        return labelField;
    }

    /**
     * 返回当前最小和最大比例尺
     *
     * @return {最小比例尺， 最大比例尺}
     */
    public float[] getMapScaleRange() {
        return JniScene.getSceneScaleRange(getViewHandle(), scaleRangeBuffer);
    }

    /**
     * 获取{@link OnFMCameraChangedListener}
     *
     * @return {@link OnFMCameraChangedListener}
     */
    public OnFMCameraChangedListener getOnFMCameraChangedListener() {
        return cameraChangedListener;
    }

    /**
     * 获取{@link OnFMCompassListener}
     *
     * @return {@link OnFMCompassListener}
     */
    public OnFMCompassListener getOnFMCompassListener() {
        return compassListener;
    }

    public OnFMMapChangeListener getOnFMMapChangedListener() {
        return this.mapChangeListener;
    }

    /**
     * 获取{@link OnFMMapThemeListener}
     *
     * @return {@link OnFMMapThemeListener}
     */
    public OnFMMapThemeListener getOnFMMapThemeListener() {
        return themeListener;
    }

    /**
     * 获取{@link OnFMMapClickListener}
     *
     * @return {@link OnFMMapClickListener}
     */
    public OnFMMapClickListener getOnMapClickListener() {
        return clickListener;
    }

    /**
     * 获取{@link OnFMMapInitListener}
     *
     * @return {@link OnFMMapInitListener}
     */
    public OnFMMapInitListener getOnMapInitListener() {
        return mapInitListener;
    }

    /**
     * 获取{@link OnFMMapLongPressListener}
     *
     * @return {@link OnFMMapLongPressListener}
     */
    public OnFMMapLongPressListener getOnMapLongPressListener() {
        return longPressListener;
    }

    /**
     * 获取{@link OnFMMapUpdateEvent}
     *
     * @return {@link OnFMMapUpdateEvent}
     */
    public OnFMMapUpdateEvent getOnMapUpdateEvent() {
        return mapUpdateEvent;
    }
    /*****************************************************************地图刷新相关*********************************************************************************************/

    /**
     * 获取地图绘制器
     *
     * @return FMGLRenderer
     */
    public FMGLRenderer getRender() {
        // Picks the renderer of whichever render view the constructor created.
        return this.glView != null ? this.glView.getRender() : this.textureView.getRenderer();
    }

    /**
     * 获取当前渲染模式
     */
    public FMRenderMode getRenderMode() {
        return renderMode;
    }

    /**
     * 获取旋转角度
     */
    public final float getRotateAngle() {
        // With no view handle this logs and returns 0 rather than calling native code;
        // getTiltAngle and getZoomLevel guard the same way.
        if (getViewHandle() == 0) {
            FMLog.le("getRotateAngle ERROR", "保证地图加载之前调用");
            return 0f;
        }
        return JniView.getRotateAngle(getViewHandle());
    }

    /**
     * 获取当前比例尺
     *
     * @return 当前比例尺值
     */
    public float getRulerRatio() {
        // A native ratio of 0 is taken to mean the map is not loaded: it is logged and 0 is
        // returned.
        float ratioScale = JniView.getRulerRatio(getViewHandle());
        if (ratioScale == 0) {
            FMLog.le("getRulerRatio ERROR", "请检查getRulerRatio()是不是在地图加载成功后调用");
            return 0f;
        }
        return ratioScale;
    }

    /**
     * 获取当前比例尺最小最大比例尺
     *
     * @return index 0:最小值， index 1:最大值
     */
    public float[] getRulerRatioRange() {
        return JniView.getRulerRatioRange(getViewHandle(), rulerRatioBuffer);
    }

    /**
     * 获取 {@link FMGLTextureView} textureView的引用
     */
    public FMGLTextureView getTextureView() {
        return this.textureView;
    }

    /**
     * 获取倾斜角度
     */
    public final float getTiltAngle() {
        if (getViewHandle() == 0) {
            FMLog.le("getTiltAngle ERROR", "保证地图加载之前调用");
            return 0f;
        }
        return JniView.getTiltAngle(getViewHandle());
    }

    /**
     * 获取对应句柄
     */
    public long getViewHandle() {
        return this.viewHandle.get();
    }

    /**
     * 获取地图当前缩放层级
     *
     * @return 当前地图缩放层级
     */
    public float getZoomLevel() {
        if (getViewHandle() == 0) {
            FMLog.le("getZoomLevel ERROR", "检查getZoomLevel()是不是在地图加载成功后调用");
            return 0f;
        }
        return JniView.getZoomLevel(getViewHandle());
    }

    /**
     * 获取地图当前层级最大和最小
     *
     * @return 当前地图层级，index 0:最小层级level， index 1:最大层级level
     */
    public float[] getZoomLevelRange() {
        return JniView.getZoomLevelRange(getViewHandle(), zoomRangeBuffer);
    }

    /**
     * 隐藏指南针指示器
     *
     * @see #showCompass()
     */
    public void hiddenCompass() {
        // The requested state is cleared even when no compass exists yet, so a later showCompass
        // creates it visible.
        if (!this.compassVisible) {
            return;
        }
        this.compassVisible = false;
        if (mCompass == null) {
            return;
        }
        // Sets native visibility to 0; showCompass sets it back to 1 on the same handle rather
        // than creating a second compass.
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.setVisible(mCompass.mHandle, 0);
                updateMap();
            }
        });
    }

    /**
     * 根据主题ID加载地图主题，本地不存在时先下载
     *
     * @param themeId 主题ID
     */
    public void loadThemeById(String themeId) {
        FMLog.li("FMMap_loadThemeById-0");
        //主题加载完成状态
        this.themeLoaded.set(false);
        //拼凑本地文件路径
        this.themePath = FMThemeHttpDataManager.getFMThemeFilePath(themeId);
        // Id and path are both recorded even when the file still has to be downloaded.
        this.themeId = themeId;
        File file = new File(this.themePath);
        // A local file only sets themeReady and requests a frame; this method does not load the
        // theme itself. Otherwise the download manager gets messageHandler, whose
        // DOWNLOAD_THEME_SUCCESS case records the downloaded path and sets themeReady.
        if (file.exists()) {
            this.themeReady.set(true);
            updateMap();
            return;
        } else {
            Context context = this.mapView.getContext();
            FMThemeHttpDataManager.getDataManager().download(context, themeId, messageHandler);
        }
        FMLog.li("FMMap_loadThemeById-1");
    }

    /**
     * 根据主题文件路径加载地图主题
     *
     * @param themePath 主题文件路径
     */
    public void loadThemeByPath(final String themePath) {
        FMLog.li("FMMap-loadThemeByPath-0");
        //主题加载完成状态
        this.themeLoaded.set(false);
        // A missing file posts THEME_FAILURE with code 21 and leaves themePath and themeId
        // unchanged; an existing one is loaded at once on the calling thread through loadTheme.
        File file = new File(themePath);
        if (!file.exists()) {
            Message message = messageHandler.obtainMessage(THEME_FAILURE);
            message.arg1 = 21;
            message.obj = themePath;
            messageHandler.sendMessage(message);
            return;
        } else {
            this.themePath = themePath;
            // The id is the file name without its .theme suffix, taken by getThemeIdFromPath.
            this.themeId = getThemeIdFromPath(themePath);
            loadTheme();
        }

        FMLog.li("FMMap-loadThemeByPath-1");
    }

    /**
     * 平移地图，使一个屏幕坐标移动到另一个屏幕坐标
     *
     * @param fromPoint 开始点
     * @param toPoint   目的点
     */
    public void move(FMScreenCoord fromPoint, FMScreenCoord toPoint) {
        // The native translate runs on the calling thread, outside the GL queue, and this method
        // requests no frame itself.
        JniView.translate(getViewHandle(), fromPoint, toPoint);
        messageHandler.sendEmptyMessage(MAP_CHANGE);

    }

    /**
     * 地图移动至中心位置(地图视图中心将地图中心移动至屏幕中心，起到定位屏幕中心到地图中心的作用)
     *
     * @param targetCoord 位于屏幕中心的地图坐标，一般为当前定位用户的坐标
     * @param animated    动画效果标记
     */
    public void moveToCenter(final FMMapCoord targetCoord, boolean animated) {
        // The animated path goes through move(FMMapCoord, FMMapCoord, boolean) with the target
        // first and the current center second; the plain path sets the center absolutely with
        // translateTo on the GL thread.
        if (animated) {
            FMMapCoord curMapCoord = JniView.getMapCenter(getViewHandle());
            move(targetCoord, curMapCoord, true);
        } else {
            batchExecuteInGLThread(new Runnable() {
                @Override
                public void run() {
                    JniView.translateTo(getViewHandle(), targetCoord);
                    updateMap();
                    messageHandler.sendEmptyMessage(MAP_CHANGE);

                }
            });
        }
    }

    /**
     * 释放线程和对应的资源
     */
    public void onDestroy() {
        FMLog.li("FMMap-onDestroy-0");
        // Teardown order matters: listeners are dropped before the native release is queued, so
        // callbacks from work still in flight find no listener.
        if (this.flashModels != null) {
            this.flashModels.clear();
        }

        this.clickListener = null;
        this.longPressListener = null;
        this.mapUpdateEvent = null;
        this.mapInitListener = null;
        this.themeListener = null;
        this.compassListener = null;
        this.cameraChangedListener = null;
        this.mapChangeListener = null;

        if (this.backgroundImage != null && !this.backgroundImage.isRecycled()) {
            this.backgroundImage.recycle();
            this.backgroundImage = null;
        }

        this.mapInfo = null;

        //清除所有下载任务
        FMMapHttpDataManager.getDataManager().cancelAllDownloadTask();
        // Download tasks are cancelled through getDataManager for both maps and themes, not only
        // for this map.
        FMThemeHttpDataManager.getDataManager().cancelAllDownloadTask();
        //清除所有动画
        this.animationFactory.clear();

        this.updateEvents.clear();

        //清除图层和组代理
        this.groupProxy.clear();
        // layerProxy and groupProxy are emptied on the calling thread, before the GL release below
        // is queued.
        this.layerProxy.clearAll();

        // The analyser caches are cleared only when no registered context string remains, so
        // another live map keeps its cached analysers.
        MapContextRegistry.getInstance().unregister(this.mapView.getContext().toString());

        // 释放Cache
        if (MapContextRegistry.getInstance().getRegisteredContexts().isEmpty()) {
            FMNaviAnalyserCache.getFMNaviAnalyserCache().clear();
            FMSearchAnalyserCache.getFMSearchAnalyserCache().clear();
        }

        //清除所有消息队列
        messageHandler.removeCallbacksAndMessages(null);
        //注销回调
        unregisterComponentObserver();
        componentObservable = null;

        //执行垃圾回收
        System.gc();

        // The handles are copied before the fields are zeroed, because the runnable runs later,
        // when getViewHandle already returns 0; queued after the zeroing, batchExecuteInGLThread
        // would refuse it.
        final long currentViewHandle = viewHandle.get();
        final long currentThemeAdapter = themeAdapter.get();
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // 清除图层和模型
                FMLog.li("FMMap-clearMapView-0");
                JniView.clearMap(currentViewHandle);
                FMLog.li("FMMap-clearMapView-1");

                FMLog.li("FMMap-release-0");
                JniView.release(currentViewHandle, currentThemeAdapter);
                FMLog.li("FMMap-release-1");
            }
        });
        //清除引擎对象绑定句柄
        viewHandle.set(0);
        // From here on every queued operation is refused by batchExecuteInGLThread, and the
        // getters that check the handle return 0.
        themeAdapter.set(0);
        sceneHandle.set(0);
        FMLog.li("FMMap-onDestroy-1");
    }

    /**
     * 绘制器设置主题路径
     */
    public void onResume() {
        // Reapplies the stored theme path to the native theme adapter; before any theme is chosen
        // themePath is null, and that null is passed on.
        setThemeDirectory(themePath);
    }

    /**
     * 打开地图，网络可用时先检查更新
     *
     * @param mapId   地图ID
     * @param autoMod 是否自动更新，true：自动更新，false：非自动更新
     */
    public void openMapById(String mapId, boolean autoMod) {
        FMLog.li("FMMap-openMapById-0");
        // Path, id and a fresh component observable are set before any download starts, so later
        // messages act on this map.
        String mapFilePath = FMMapHttpDataManager.getFMMapFilePath(mapId);
        this.mapPath = mapFilePath;
        this.currentMapId = mapId;

        this.componentObservable = this.createComponentObservable();

        //处理地图更新下载
        FMMapHttpDataManager dataManager = FMMapHttpDataManager.getDataManager();
        Context context = this.mapView.getContext();
        // With network, the local version (0 when there is no file) goes to beginDownload together
        // with messageHandler, whose NEED_UPDATE_MAP and DOWNLOAD_MAP_SUCCESS cases end in
        // openMapFile. Without network the local file is opened directly, and a missing file
        // becomes MAP_FAILURE with code 10.
        if (dataManager.isNetworkAvailable(context)) {
            int curVersion = getVersion(mapFilePath);
            dataManager.beginDownload(context, mapId, curVersion, autoMod, messageHandler);
        } else {
            FMLog.li("handler_isNetworkAvailable");
            openMapFile(mapFilePath);
        }

        FMLog.li("FMMap-openMapById-1");
    }

    /**
     * 加载离线地图数据
     *
     * @param mapId 地图ID
     */
    public void openMapByOffline(String mapId) {
        FMLog.li("FMMap-openMapByOffline-0");
        String mapFilePath = FMMapHttpDataManager.getFMMapFilePath(mapId);
        this.mapPath = mapFilePath;

        this.currentMapId = mapId;

        // Same setup as openMapById, but the download manager is never contacted.
        this.componentObservable = this.createComponentObservable();

        openMapFile(mapFilePath);
        FMLog.li("FMMap-openMapByOffline-1");
    }

    /**
     * 打开本地地图文件
     *
     * @param filePath 地图路径
     */
    public void openMapByPath(String filePath) {
        FMLog.li("FMMap_openMapByPath-0");
        this.mapPath = filePath;

        // The map id is derived from the file path, the reverse of openMapById, where the path is
        // derived from the id.
        this.currentMapId = FMFileUtils.getFMapId(filePath);

        this.componentObservable = this.createComponentObservable();

        this.openMapFile(filePath);
        FMLog.li("FMMap_openMapByPath-1");
    }

    /**
     * 拾取指定位置的地图元素
     *
     * @param mapCoordX 坐标X
     * @param mapCoordY 坐标Y
     */
    public Object pick(float mapCoordX, float mapCoordY) {
        // The database handle is fetched on each call through getDBHandle.
        return JniView.pick(getViewHandle(), getDBHandle(), mapCoordX, mapCoordY);
    }

    /**
     * 获取像素坐标对应的地图坐标
     *
     * @param x 地图像素坐标 X轴
     * @param y 地图像素坐标 Y轴
     */
    public FMPickMapCoordResult pickMapCoord(float x, float y) {
        return JniView.pickMapCoor(getViewHandle(), x, y);
    }

    /**
     * 读取地图相机状态
     *
     * @return 地图状态存储类
     */
    public FMMapStatus readMapStatus() {
        // The key is derived from mapPath, while saveMapStatus keys by the status's own mapId; a
        // saved entry is found only when the two agree.
        String fMapId = FMFileUtils.getFMapId(this.mapPath);
        Context context = this.mapView.getContext();
        SharedPreferences fm_status = context.getSharedPreferences(FM_STATUS, Context.MODE_PRIVATE);
        FMMapStatus state = null;
        String jsonStr = fm_status.getString(fMapId, null);
        if (jsonStr != null) {
            // A JSON error keeps the status as far as it was filled: a missing TILT, for example,
            // returns mapId and rotation set and tilt and zoom as FMMapStatus starts them.
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonStr);
                state = new FMMapStatus();
                state.mapId = jsonObject.getString("MAPID");
                state.rotateAngle = (float) jsonObject.getDouble("ROTATE");
                state.tiltAngle = (float) jsonObject.getDouble("TILT");
                // ZOOM is read back as a float. Without a saved entry the method returns null.
                state.zoomLevel = (float) jsonObject.getDouble("ZOOM");
            } catch (JSONException e) {
                FMLog.le("FMMap#FMMapStatus", e.getMessage());
            }
        }
        return state;
    }

    /**
     * 注册地图刷新回调监听器
     *
     * @param mapUpdateEvent 地图刷新事件回调监听器
     */
    public void registerMapUpdateEvent(OnFMMapUpdateEvent mapUpdateEvent) {
        // Duplicates, by equals, are rejected with a log, so each listener gets UPDATE_EVENT once;
        // the single listener from setOnFMMapUpdateEvent is kept apart and is called before this
        // list.
        if (updateEvents.contains(mapUpdateEvent)) {
            FMLog.le("registerMapUpdateEvent", "register twice...");
            return;
        }
        updateEvents.add(mapUpdateEvent);

    }

    /**
     * 删除地图背景图
     */
    public void removeBackgroundImage() {
        // The stored bitmap is recycled on the calling thread before the native image is removed
        // on the GL thread.
        if (this.backgroundImage != null && !this.backgroundImage.isRecycled()) {
            this.backgroundImage.recycle();
            this.backgroundImage = null;
        }

        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.removeBackgroundImage(getViewHandle());
                updateMap();
            }
        });

    }

    /**
     * 重置一个闪烁过的模型
     *
     * @param fmModel 模型
     */
    protected ConcurrentHashMap<String, FMModel> removeFlashModel(FMModel fmModel) {
        // Returns null when nothing has ever flashed; a model not in the map is left untouched and
        // the map is returned.
        if (this.flashModels == null) {
            FMLog.le("FMModel flash ERROR", "No flashing FMModel now");
            return null;
        }

        if (this.flashModels.containsKey(fmModel.getFID())) {
            if (flashModels != null) {
                // The old color comes from the stored model's Bundle, written by addFlashModel,
                // and is applied to the model passed in.
                Bundle bd = this.flashModels.get(fmModel.getFID()).getBundle();
                int oldColor = bd.getInt("oldColor");
                fmModel.setColor(oldColor);
                flashModels.remove(fmModel.getFID());
            }
        }
        return flashModels;
    }

    /**
     * 已废弃，只输出警告
     *
     * @param layer 图层
     */
    public void removeLayer(FMLayer layer) {
        FMLog.lw("FMMap addLayer deprecated", "这个方法不再推荐使用");
    }

    /**
     * 取消注册一个刷新监听器
     *
     * @param fmMapUpdateEvent 地图刷新事件回调监听器
     */
    public void removeMapUpdateEvent(OnFMMapUpdateEvent fmMapUpdateEvent) {
        updateEvents.remove(fmMapUpdateEvent);
    }

    /**
     * 复位指南针指向正北方
     */
    public void resetCompassToNorth() {
        // Rotates back to north along the shorter way: offsetAngle becomes the start angle moved
        // into -180..180, e.g. start 270 gives -90, start -270 gives 90 and start 90 stays 90, and
        // the animation runs from that value to 0.
        float newAngle = 0;
        final float startAngle = getCurrentMapStatues().rotateAngle;

        float offsetAngle = newAngle - startAngle;
        if (offsetAngle > 180) {
            offsetAngle = startAngle + 360;
        } else if (offsetAngle < -180) {
            offsetAngle = startAngle - 360;
        } else {
            offsetAngle = startAngle;
        }

        //限制角度范围
        offsetAngle %= 360;

        this.mapView.stopGestureAnimation();

        // A running compass animation is stopped and destroyed, so only one exists under this
        // name.
        FMValueAnimation fmAnimation = this.animationFactory.getFMValueAnimation("anim_fm_compass");
        if (fmAnimation != null) {
            fmAnimation.stop();
            this.animationFactory.destroyFMValueAnimation(fmAnimation.getName());
        }
        FMValueAnimation valueAnimation = this.animationFactory.createFMValueAnimation("anim_fm_compass");
        valueAnimation.setInterpolator(new FMLinearInterpolator());
        // 800 ms with a linear curve, so the needle turns at a constant speed.
        valueAnimation.setDuration(800);

        valueAnimation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
            @Override
            public void afterAnimation(String name) {
            }

            @Override
            public void updateAnimationFrame(String name, Object startObj, Object endObj) {

                // Each frame sets the rotation absolutely through setRotateAngle, which converts
                // degrees to radians on the GL thread and posts MAP_CHANGE.
                Double endAngle = (Double) endObj;
                setRotateAngle(endAngle.floatValue());
            }

            @Override
            public void beforeAnimation(String name) {
            }
        });
        valueAnimation.ofDouble(offsetAngle, 0).start();
    }

    /**
     * 保存地图相机状态
     */
    public void saveMapStatus(FMMapStatus mapStatus) {
        // Angles and zoom are stored as JSON numbers, so readMapStatus reads them with getDouble
        // and casts back to float. The key is mapStatus.getMapId(), so a status for the same id
        // overwrites the previous one, and apply writes asynchronously.
        Map<String, Object> map = new HashMap<>();
        map.put("MAPID", mapStatus.getMapId());
        map.put("ROTATE", mapStatus.getRotateAngle());
        map.put("TILT", mapStatus.getTiltAngle());
        map.put("ZOOM", mapStatus.getZoomLevel());
        JSONObject jsonObject = new JSONObject(map);

        Context context = this.mapView.getContext();
        SharedPreferences fm_status = context.getSharedPreferences(FM_STATUS, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = fm_status.edit();
        edit.putString(mapStatus.getMapId(), jsonObject.toString());
        edit.apply();
    }

    /**
     * 地图截屏，返回截图文件路径
     */
    public synchronized String screenShot() {
        // synchronized together with the printOptionEnable flag keeps one capture pending at a
        // time; a second call before the flag is cleared returns null.
        if (this.printOptionEnable) {
            FMLog.le("FMMap screenShot ERROR", "正在截图，截图速度过快");
            return null;
        }
        // File name is the current map id, an underscore and the current time in milliseconds, as
        // in <mapId>_<millis>.png, inside SurfaceScreenShot under the SDK cache directory.
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getCurrentMapId())
                .append('_')
                .append(System.currentTimeMillis())
                .append(".png");
        File dir = new File(FMMapSDK.getCacheDirectory() + File.separator + "SurfaceScreenShot");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File screenFile = new File(dir, sb.toString());
        // The returned path names a file written later, so it may not exist yet when this method
        // returns.
        this.screenPath = screenFile.getAbsolutePath();
        // 由渲染线程在下一帧完成截图
        this.printOptionEnable = true;
        updateMap();
        return this.screenPath;
    }

    /**
     * 设置标注避让优先级
     *
     * @param pattern AvoidanceType
     */
    public void setAvoidancePriority(int pattern) {
        JniScene.setMarkerAvoidancePriority(getViewHandle(), pattern);
    }

    /**
     * 设置地图背景颜色
     */
    public void setBackgroundColor(final int backgroundColor) {
        // Refused before the theme is loaded, unlike addBackgroundImage, which only warns; nothing
        // is stored in that case.
        if (!themeIsLoadCompleted()) {
            FMLog.le("setBackgroundColor ERROR", "This method cannot be loaded until the Theme callback success");
            return;
        }
        this.backgroundColor.set(backgroundColor);
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.setBackgroundColor(getViewHandle(), backgroundColor);
                updateMap();
            }
        });
    }

    /**
     * 设置地图视图模式
     *
     * @param fmMode 地图视图模式 {@link FMViewMode}
     */
    public final void setFMViewMode(final FMViewMode fmMode) {
        // 2D mode turns tilt gestures off and uses a 90 degree projection angle, while 3D turns
        // them back on and uses 30 degrees; the angle reaches native code in radians, e.g. 90
        // becomes about 1.5708.
        this.viewMode = fmMode;
        double projectionDegrees;
        //2D模式下禁止倾斜手势
        if (fmMode == FMViewMode.FMVIEW_MODE_2D) {
            this.mapView.getFMMapGestureEnableController().setEnableMapTilt(false);
            projectionDegrees = 90;
        } else {
            this.mapView.getFMMapGestureEnableController().setEnableMapTilt(true);
            projectionDegrees = 30;
        }

        final float projectionAngle = (float) FMMath.degreeToRad(projectionDegrees);

        this.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.setProjection(getViewHandle(), fmMode.getMode(), projectionAngle);
                updateMap();
            }
        });
        // Observers are notified at once on the calling thread, before the queued projection
        // change has run.
        notifyViewModeChanged();
    }

    /**
     * 设置地图适屏视图
     *
     * @param points 地图坐标的集合
     */
    public void setFitView(final ArrayList<FMMapCoord> points) {
        // A null list or fewer than two points is only logged.
        if (points == null || points.size() < 2) {
            FMLog.le("FMMap setAdaptiveView Error", "setFitView at least two point!");
            return;
        }

        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // The native result holds x, y and a scale. x and y are multiplied by the device
                // density to get pixels, that point is moved to the view center, and zoomBy
                // applies the scale; with density 2, x 100 and a 1080-wide view, the point at
                // pixel 200 moves to 540.
                float[] floatArr = JniView.setAdaptiveView(getViewHandle(), points);
                final float x = floatArr[0];
                final float y = floatArr[1];
                float scale = floatArr[2];
                FMLog.le("scale", scale + "");
                float wx = mapView.getWidth() / 2.0f;
                float wy = mapView.getHeight() / 2.0f;

                move(new FMScreenCoord(x * FMDevice.getDeviceDensity(), y * FMDevice.getDeviceDensity(), 0)
                        , new FMScreenCoord(wx, wy, 0));
                zoomBy(scale);
                updateMap();
            }
        });
    }

    /**
     * 根据指定楼层ID设置焦点楼层，无动画效果
     *
     * @param fmGroupId 指定的层ID
     */
    public void setFocusByGroupId(int fmGroupId, final OnFMSwitchGroupListener listener) {
        // Returns at once when the cached focus already equals the request, so no listener
        // callback fires.
        if (this.focusGroupId == fmGroupId) {
            return;
        }
        int[] groupIds = getMapGroupIds();
        // Only the span between the first and last map group ids is checked.
        if (fmGroupId < groupIds[0] || fmGroupId > groupIds[groupIds.length - 1]) {
            FMLog.le("FMMap setFocusByGroupId ERROR", "该地图不存在" + fmGroupId + "层");
            return;
        }
        this.mapView.stopGestureAnimation();
        // 记录当前用户显示的层
        int len = getDisplayGroupIds().length;
        // With several floors shown, the target must lie between the first and last displayed ids,
        // and its index in the display list becomes the focus index, 0 when no entry matches
        // exactly. With one floor shown, the display is replaced by the target alone.
        if (len >= 2) {
            if (fmGroupId < getDisplayGroupIds()[0] || fmGroupId > getDisplayGroupIds()[getDisplayGroupIds().length - 1]) {
                FMLog.le("FMMap setFocusByGroupId ERROR", "当前地图没有显示着这一层" + fmGroupId + "层");
                return;
            }
            int index = 0;
            for (int i = 0; i < len; i++) {
                if (getDisplayGroupIds()[i] == fmGroupId) {
                    index = i;
                    break;
                }
            }
            // applyDisplayGroups keeps the current space and alpha settings by picking the
            // matching setMultiDisplay overload.
            applyDisplayGroups(getDisplayGroupIds(), index, listener);
        } else {
            int[] requestedGroupIds = new int[1];
            requestedGroupIds[0] = fmGroupId;
            applyDisplayGroups(requestedGroupIds, 0, listener);
        }
    }

    /**
     * 根据指定楼层ID设置焦点楼层，切换楼层时会播放渐显渐出动画。
     *
     * @param fmGroupId 指定的层ID
     * @param fmInterpolator 动画插值器
     */
    public void setFocusByGroupIdAnimated(int fmGroupId, FMInterpolator fmInterpolator, final OnFMSwitchGroupListener listener) {
        // The range check runs before the busy check, so an invalid id is logged even while a
        // switch is running.
        int[] groupIds = getMapGroupIds();
        if (fmGroupId < groupIds[0] || fmGroupId > groupIds[groupIds.length - 1]) {
            FMLog.le("FMMap setFocusByGroupIdAnimated ERROR", "该地图不存在" + fmGroupId + "层");
            return;
        }
        this.mapView.stopGestureAnimation();
        // While a switch is running this call does nothing and fires no listener callbacks.
        if (this.groupSwitching) {
            return;
        }
        int[] displayIds = getDisplayGroupIds();
        int len = displayIds.length;
        int currentIndex = 0; // 默认切换到主楼层
        for (int i = 0; i < len; i++) {
            if (displayIds[i] == fmGroupId) {
                currentIndex = i;
                break;
            }
        }
        // With at most one floor shown there is nothing to animate: the display is replaced by the
        // target through applyDisplayGroups and previousGroupIndex becomes 0.
        if (len < 2) {
            // 只展示一层直接切换
            this.previousGroupIndex = 0;
            int[] requestedGroupIds = new int[1];
            requestedGroupIds[0] = fmGroupId;
            applyDisplayGroups(requestedGroupIds, 0, listener);
            this.groupSwitching = false;
            return;
        }
        if (fmGroupId < displayIds[0] || fmGroupId > displayIds[displayIds.length - 1]) {
            FMLog.le("FMMap setFocusByGroupIdAnimated ERROR", "当前地图没有显示着这一层" + fmGroupId + "层");
            return;
        }


        /*动画*/
        this.groupSwitching = true;
        // The native statuses for the previous focus index and for the new one give each displayed
        // floor a start and an end alpha and z position.
        this.focusGroupId = fmGroupId;
        ArrayList<FMGroupStatus> groupStatuesFrom = JniScene.getStatuesForGroups(getViewHandle(), displayIds, groupsSpace, previousGroupIndex);
        ArrayList<FMGroupStatus> groupStatuesTo = JniScene.getStatuesForGroups(getViewHandle(), displayIds, groupsSpace, currentIndex);
        // Counts finished floor animations; the line redraw and the listener run only when all len
        // animations have ended.
        this.finishedAnimations = 0;
        if (listener != null) {
            listener.beforeGroupChanged();
        }
        for (int i = 0; i < len; i++) {
            final FMGroup group = getFMGroupProxy().getFMGroup(displayIds[i]);
            // Animations are named by floor id and created only when none exists, so the
            // interpolator and listener are fixed at creation; afterAnimation destroys the
            // animation, so the next switch builds a fresh one.
            FMValueAnimation fmAnimation = this.animationFactory.getFMValueAnimation("anim_fm_floor_" + group.getGroupId());
            if (fmAnimation == null) {
                fmAnimation = this.animationFactory.createFMValueAnimation("anim_fm_floor_" + group.getGroupId());
                fmAnimation.setInterpolator(fmInterpolator);
                fmAnimation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
                    public void beforeAnimation(String name) {
                        layerProxy.getFMLineLayer().reDelete();
                    }

                    public void updateAnimationFrame(final String name, Object from, Object to) {
                        // Alpha travels in x and the z position in z of the interpolated
                        // coordinate, with y kept at 0; each frame moves the floor along z and
                        // sets its alpha on the GL thread.
                        final FMMapCoord coord = (FMMapCoord) to;
                        batchExecuteInGLThread(new Runnable() {
                            @Override
                            public void run() {
                                JniScene.groupTranslate(group.getHandle(), 0.0f, 0.0f, (float) coord.z);
                                JniScene.alpha(group.getHandle(), (float) coord.x);
                                updateMap();
                            }
                        });
                    }

                    public void afterAnimation(String name) {
                        finishedAnimations = (finishedAnimations + 1);
                        if (finishedAnimations >= len) {
                            layerProxy.getFMLineLayer().reDraw();
                            if (listener != null) {
                                listener.afterGroupChanged();
                            }
                            groupSwitching = false;
                            notifyFloorSwitched();
                            JniView.updateCameraInfo(getViewHandle());
                        }
                        animationFactory.destroyFMValueAnimation(name);
                    }
                });
            }
            // Floors farther from the previous focus take 50 ms longer per index step, e.g.
            // previous index 0 and floor index 3 give 950 ms.
            fmAnimation.setDuration(800 + 50 * Math.abs(i - previousGroupIndex));
            fmAnimation.ofPosition(
                    new FMMapCoord(groupStatuesFrom.get(i).alpha, 0, groupStatuesFrom.get(i).position.z),
                    new FMMapCoord(groupStatuesTo.get(i).alpha, 0, groupStatuesTo.get(i).position.z)
            ).start();
        }
        // Observers hear of the switch here, at the start, and again from afterAnimation once all
        // floors finish; previousGroupIndex becomes the new index, the start point of the next
        // switch.
        groupStatuesFrom.clear();
        groupStatuesTo.clear();

        notifyFloorSwitched();
        previousGroupIndex = currentIndex;
    }

    /**
     * 设置地图充满屏幕
     */
    public void setFullScreen() {
        JniView.fullScreen(getViewHandle());
    }

    /**
     * 使地图移动至指定中心点，无动画
     *
     * @param center 指定移动中心点
     */
    public void setMapCenter(FMMapCoord center) {
        moveToCenter(center, false);
    }

    /**
     * 设置语言效果,默认显示中文
     *
     * @param lang {@link FMLableField}
     */
    public void setMapLanguage(FMLableField lang) {
        // Each map floor's label layer receives the new field through a reflective call to
        // setLabelFiled; a failure on one layer is printed and the loop continues, and labelField
        // is updated either way.
        int[] groupIds = getMapGroupIds();
        for (int id : groupIds) {
            FMLabelLayer labelLayer = getFMLayerProxy().getFMLabelLayer(id);
            //通过反射调用
            try {
                Method declaredMethod = labelLayer.getClass().getDeclaredMethod("setLabelFiled", FMLableField.class);
                declaredMethod.setAccessible(true);
                declaredMethod.invoke(labelLayer, lang);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.labelField = lang;
        updateMap();
    }

    /**
     * 设置当前地图比例尺可显示的范围，如果超出范围，地图返回最小或者最大比例尺
     *
     * @param minscale 最小比例尺
     * @param maxscale 最大比例尺
     */
    public void setMapScaleRange(float minscale, float maxscale) {
        JniScene.setSceneScaleRange(getViewHandle(), minscale, maxscale);
    }

    /**
     * 设置多层显示
     *
     * @param fmGroupIds    楼层ID数组
     * @param focusGroupIdx 焦点楼层在fmGroupIds中的索引
     * @param switchGroup   多层切换监听回调
     */
    public void setMultiDisplay(final int fmGroupIds[], final int focusGroupIdx, final OnFMSwitchGroupListener switchGroup) {
        FMLog.li("FMMap-setMultDisplay");
        int[] groupIds = getMapGroupIds();
        // Every id must lie between the first and last map group ids, otherwise nothing changes.
        for (int id : fmGroupIds) {
            if (id < groupIds[0] || id > groupIds[groupIds.length - 1]) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + id + "层");
                return;
            }
        }
        // This overload clears any stored space and alphas, so later applyDisplayGroups calls
        // route back here; focusGroupIdx must be a valid index into fmGroupIds.
        displayGroupIds = fmGroupIds;
        groupsSpace = -1.0f;
        groupAlphas = null;
        // groupSwitching is set here and cleared when messageHandler handles the SWITCH_FLOOR
        // posted below.
        groupSwitching = true;
        focusGroupId = fmGroupIds[focusGroupIdx];
        // Set to the focus index into fmGroupIds.
        previousGroupIndex = focusGroupIdx;
        // beforeGroupChanged fires at once on the calling thread, while afterGroupChanged fires
        // later from the SWITCH_FLOOR message.
        if (switchGroup != null) {
            switchGroup.beforeGroupChanged();
        }
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // In this overload the line layer is removed and redrawn on the GL thread, around
                // the native change.
                FMLineLayer lineLayer = layerProxy.getFMLineLayer();
                lineLayer.reDelete();
                JniView.setMultiDisplay(getViewHandle(), fmGroupIds, focusGroupIdx);
                lineLayer.reDraw();
                Message msg = messageHandler.obtainMessage(SWITCH_FLOOR);
                msg.obj = switchGroup;
                messageHandler.sendMessage(msg);
                updateMap();
            }
        });
    }

    /**
     * 设置多层显示，指定各层透明度
     *
     * @param fmGroupIds      楼层ID数组
     * @param alphas          各层透明度
     * @param switchGroup     多层切换监听回调
     */
    public void setMultiDisplay(final int fmGroupIds[], final float[] alphas, final OnFMSwitchGroupListener switchGroup) {
        // Focus is always the first id, and index 0 is passed to native code; the stored alphas
        // make later focus changes use the four-argument alpha overload.
        int[] groupIds = getMapGroupIds();
        for (int id : fmGroupIds) {
            if (id < groupIds[0] || id > groupIds[groupIds.length - 1]) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + id + "层");
                return;
            }
        }
        displayGroupIds = fmGroupIds;
        groupsSpace = -1.0f;
        groupAlphas = alphas;
        focusGroupId = fmGroupIds[0];
        previousGroupIndex = 0;

        if (switchGroup != null) {
            switchGroup.beforeGroupChanged();
        }

        // Here the line layer is removed before the runnable is queued and redrawn right after
        // queuing, both on the calling thread.
        final FMLineLayer lineLayer = this.layerProxy.getFMLineLayer();
        lineLayer.reDelete();
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.setMultiDisplayWithAlpha(getViewHandle(), fmGroupIds, alphas, 0);
                Message message = messageHandler.obtainMessage(SWITCH_FLOOR);
                message.obj = switchGroup;
                messageHandler.sendMessage(message);
                updateMap();
            }
        });
        lineLayer.reDraw();
    }

    /**
     * 注册相机变换监听器
     *
     * @param listener OnFMCameraChangedListener
     */
    public void setOnFMCameraChangedListener(OnFMCameraChangedListener listener) {
        this.cameraChangedListener = listener;
    }

    /**
     * 注册指南针监听器
     *
     * @param listener OnFMCompassListener
     */
    public void setOnFMCompassListener(OnFMCompassListener listener) {
        this.compassListener = listener;
    }

    /**
     * 设置地图变换监听器
     *
     * @param listener OnFMMapChangeListener
     * @see #setMapCenter(FMMapCoord)
     * @see #setZoomLevel(float, boolean)
     * @see #setRotateAngle(float)
     * @see #setRulerRatio(float)
     * @see #setTiltAngle(float)
     */
    public void setOnFMMapChangeListener(OnFMMapChangeListener listener) {
        this.mapChangeListener = listener;
    }

    /**
     * 注册地图主题监听器
     *
     * @param listener OnFMMapThemeListener
     */
    public void setOnFMMapThemeListener(OnFMMapThemeListener listener) {
        this.themeListener = listener;
    }

    /**
     * 注册地图点击监听器
     *
     * @param listener OnFMMapClickListener
     */
    public void setOnFMMapClickListener(OnFMMapClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * 注册地图初始化结果监听器
     *
     * @param listener OnMapInitListener
     */
    public void setOnFMMapInitListener(OnFMMapInitListener listener) {
        this.mapInitListener = listener;
    }


    /**
     * 注册长按地图监听器
     *
     * @param listener OnFMMapLongPressListener
     */
    public void setOnFMMapLongPressListener(OnFMMapLongPressListener listener) {
        this.longPressListener = listener;
    }

    /**
     * 注册地图数据更新监听器
     *
     * @param mapUpdateEvent OnFMMapUpdateEvent
     */
    public void setOnFMMapUpdateEvent(OnFMMapUpdateEvent mapUpdateEvent) {
        this.mapUpdateEvent = mapUpdateEvent;
    }

    /**
     * 设置渲染模式
     *
     * @param fmRenderMode 渲染模式 {@link FMRenderMode}
     */
    public void setRenderMode(FMRenderMode fmRenderMode) {
        // Uses the scene handle, not the view handle, on the calling thread; before a scene exists
        // the handle passed is 0.
        this.renderMode = fmRenderMode;
        JniView.setRenderMode(sceneHandle.get(), fmRenderMode.getMode());
        updateMap();
    }

    /**
     * 设置地图旋转角度，旋转角度 0 ~ 360
     *
     * @param angle 旋转角度
     */
    public void setRotateAngle(final float angle) {
        // Degrees become radians on the GL thread, e.g. 180 becomes π; no range check is made
        // here.
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                float angle_l = (float) FMMath.degreeToRad(angle);
                JniView.setRotateAngle(getViewHandle(), angle_l);
                updateMap();
                messageHandler.sendEmptyMessage(MAP_CHANGE);
            }
        });
    }

    /**
     * 设置当前地图比例尺为 ratio
     *
     * @param ratio 设置的比例尺
     */
    public void setRulerRatio(float ratio) {
        // Applied directly on the calling thread, outside the GL queue.
        JniView.setRulerRatio(getViewHandle(), ratio);
        updateMap();
        messageHandler.sendEmptyMessage(MAP_CHANGE);
    }

    /**
     * 设置最小和最大的地图比例尺
     *
     * @param min 最小比例尺
     * @param max 最大比例尺
     */
    public void setRulerRatioRange(float min, float max) {
        JniView.setRulerRatioRange(getViewHandle(), min, max);

    }

    /**
     * 设置视图倾斜角度，在 2D 视图模式下不生效
     *
     * @param angle 倾斜角度
     */
    public void setTiltAngle(final float angle) {
        // In 2D mode the call is ignored without a log.
        if (this.viewMode == FMViewMode.FMVIEW_MODE_2D) {
            return;
        }
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                float angle_l = (float) FMMath.degreeToRad(angle);
                JniView.setInclineAngle(getViewHandle(), angle_l);
                updateMap();
                messageHandler.sendEmptyMessage(MAP_CHANGE);
            }
        });
    }

    /**
     * 设置视图倾斜角度范围
     *
     * @param minAngle 最小倾斜角度
     * @param maxAngle 最大倾斜角度
     */
    public void setTiltRange(float minAngle, float maxAngle) {
        JniView.setTiltRange(getViewHandle(), minAngle, maxAngle);
    }

    /**
     * 设置水印位置
     */
    protected void setWaterMarkerPosition() {
        // An empty size array from native code means there is no watermark to place.
        int[] waterMartSize = JniView.getWaterMartSize(this.viewHandle.get());
        if (waterMartSize.length == 0) {
            return;
        }
        int screenWidth = this.mapView.getWidth();
        int screenHeight = this.mapView.getHeight();
        // Both margins are 0. The size is scaled by density and halved, and the result is divided
        // by density again: a 1080×1920 view, a 100×60 watermark and density 2 give 1080−100 = 980
        // and 1920−60 = 1860, passed as 490 and 930.
        int bottomMargin = (int) (FMDevice.getDeviceDensity() * 0.0F);
        int rightMargin = bottomMargin;
        float x = screenWidth - waterMartSize[0] * FMDevice.getDeviceDensity() / 2 - rightMargin;
        int y = (int) (screenHeight - (waterMartSize[1] * FMDevice.getDeviceDensity() / 2) - bottomMargin);
        JniView.setWaterMartPosition(this.viewHandle.get(), (int) (x) / FMDevice.getDeviceDensity(), y / FMDevice.getDeviceDensity());
    }

    /**
     * 设置缩放层级
     *
     * @param zoomLevel 缩放层级
     * @param animated  动画效果标记
     */
    public void setZoomLevel(final float zoomLevel, boolean animated) {
        float setZoomLevel = zoomLevel;
        // The equality test uses the unclamped request; any other request is clamped to the native
        // range before use, e.g. 25 with [15, 22] becomes 22.
        float curZoomLevel = JniView.getZoomLevel(getViewHandle());

        if (curZoomLevel == setZoomLevel) {
            return;
        }
        float[] zoomLevels = JniView.getZoomLevelRange(getViewHandle(), zoomRangeBuffer);
        setZoomLevel = (float) FMMath.clamp(setZoomLevel, zoomLevels[0], zoomLevels[1]);

        if (animated) {
            // The animated path passes no listener, so there is no end callback; the plain path
            // sets the level on the GL thread and posts MAP_CHANGE.
            animateZoomToLevel(curZoomLevel, setZoomLevel, null);
        } else {
            final float finalZoomLevel = setZoomLevel;
            batchExecuteInGLThread(new Runnable() {
                @Override
                public void run() {
                    JniView.setZoomLevel(getViewHandle(), finalZoomLevel);

                    updateMap();
                    messageHandler.sendEmptyMessage(MAP_CHANGE);
                }
            });

        }
    }

    /**
     * 设置缩放层级的范围
     *
     * @param minZoomLevelLimit 最小缩放层级
     * @param maxZoomLevelLimit 最大缩放层级
     */
    public void setZoomLevelRange(float minZoomLevelLimit, float maxZoomLevelLimit) {
        JniView.setZoomLevelRange(getViewHandle(), minZoomLevelLimit, maxZoomLevelLimit);
    }

    /**
     * 显示指南针指示器.默认图片pic/plate.png，pic/compass.png
     *
     * @see #hiddenCompass()
     */
    public void showCompass() {
        if (!compassVisible) {
            this.compassVisible = true;
            // The default images apply only when both paths are unset; setting one path alone
            // through showCompassFromAssets leaves the other null.
            if (platePath == null && compassPath == null) {
                platePath = "pic/plate.png";
                compassPath = "pic/compass.png";
            }
            if (mCompass == null) {
                // The FMCompass exists at once with handle 0, and the native handle is filled in
                // on the GL thread; updateCompassPosition does nothing while the handle is still
                // 0.
                mCompass = new FMCompass(0L);
                batchExecuteInGLThread(new Runnable() {
                    @Override
                    public void run() {
                        long handle = JniView.createCompass(getViewHandle(), platePath, compassPath);
                        mCompass.mHandle = handle;
                        updateCompassPosition();
                        updateMap();
                    }
                });
            } else {
                // An existing compass is only made visible again and keeps its handle and
                // position.
                batchExecuteInGLThread(new Runnable() {
                    @Override
                    public void run() {
                        JniView.setVisible(mCompass.mHandle, 1);
                        updateMap();
                    }
                });
            }
        }
    }

    /**
     * 设置指南针使用的assets图片，需在显示指南针之前调用
     *
     * @param platePath   地图盘片图片
     * @param compassPath 指南针图片
     */
    public void showCompassFromAssets(String platePath, String compassPath) {
        // Rejected while the compass is shown, because the paths are read only when the native
        // compass is created.
        if (compassVisible) {
            FMLog.le("showCompassFromAssets ERROR", "该方法要在调用加载地图之前调用");
            return;
        }
        this.platePath = platePath;
        this.compassPath = compassPath;
    }

    /**
     * 停止MapView上所有的手势动画
     *
     * @see #zoomBy(float)
     * @see #rotateBy(float)
     * @see #inclineBy(float)
     */
    public void stopGestureAnimation() {
        mapView.stopGestureAnimation();
    }

    /**
     * 获取主题加载成功与否，地图加载完成默认加载主题ID为2001的主题包
     *
     * @return 主题是否加载成功标记，true：加载成功，false：加载失败
     */
    public boolean themeIsLoadCompleted() {
        // Reflects the last loadTheme result; loadThemeById and loadThemeByPath set it to false
        // first, so it is false while a new theme is pending.
        return this.themeLoaded.get();
    }

    /**
     * 将屏幕像素坐标{@link FMScreenCoord}转换为对应{@link FMMapCoord}
     *
     * @param fmGroupId   目标楼层id
     * @param fromCoord 目标屏幕像素坐标 {@link FMScreenCoord}
     * @return 对应地图坐标 {@link FMMapCoord}
     */
    public FMMapCoord toFMMapCoord(int fmGroupId, FMScreenCoord fromCoord) {
        return JniView.toFMMapCoord(getViewHandle(), fmGroupId, fromCoord);
    }

    public FMScreenCoord toFMScreenCoord(int fmGroupId, FMMapCoordZType zValueType, FMMapCoord coord) {
        return JniView.toFMScreenCoord(getViewHandle(), fmGroupId, zValueType.getType(), coord);
    }

    /**
     * 请求刷新地图
     */
    public void updateMap() {
        // Only asks for a frame; drawing happens later on the render thread.
        if (this.glView != null) {
            this.glView.requestRender();
        } else {
            this.textureView.requestRender();
        }
    }

    /**
     * 地图升级
     *
     * @param mapUpgradeInfo FMMapUpgradeInfo
     * @param listener       OnFMDownloadProgressListener
     */
    public void upgrade(final FMMapUpgradeInfo mapUpgradeInfo, final OnFMDownloadProgressListener listener) {
        FMMapHttpDataManager dataManager = FMMapHttpDataManager.getDataManager();
        Context context = this.mapView.getContext();
        // Without network nothing happens and the listener gets no call.
        if (dataManager.isNetworkAvailable(context)) {
            dataManager.upgrade(context, mapUpgradeInfo, listener, messageHandler);
        }
    }

    /**
     * 地图放大一倍，带动画
     */
    public void zoomIn() {
        // Animates the factor from 1 to 2 in 500 ms, applied through zoomBy as ratios; it shares
        // the anim_fm_zoom name with animateZoomToLevel, so each cancels the other.
        animateZoomFactor(1.0, 2.0, null);
    }

    /**
     * 地图缩小一半，带动画
     */
    public void zoomOut() {
        // Same as zoomIn with a target factor of 0.5.
        animateZoomFactor(1.0, 0.5, null);
    }


    ///////////////////////////////////////////////////////////////////////////////////////////
    ///////////私有方法
    ///////////////////////////////////////////////////////////////////////////////////////////
    private void setThemeDirectory(String themeDir) {
        // Uses the theme adapter handle, which is 0 before loadMap succeeds and after onDestroy.
        JniView.setThemeDirectory(themeAdapter.get(), themeDir);
    }

    /**
     * Logs the SDK key, the SHA1 value and the package name so they can be compared with the
     * registered values; called for the authentication codes in the MAP_FAILURE case.
     */
    private void showAuthenticationError() {
        StringBuilder sb = new StringBuilder();
        sb.append("Authentication Error").append('\n')
                .append("=============================================").append('\n')
                .append("----------------- 鉴权错误信息 ------------").append('\n')
                .append("key: ").append(FMMapSDK.getSDKKey()).append('\n')
                .append("sha1: ").append(FMMapSDK.getSha1Value()).append('\n')
                .append("packageName: ").append(FMMapSDK.getPackageName()).append('\n')
                .append("请仔细核查 SHA1、packageName、key与控制台填写信息是否对应").append('\n')
                .append("=============================================");
        FMLog.le("FMMapSDK", sb.toString());

    }

    /**
     * Invokes the observable's notifyObserversViewMode through notifyObservers.
     */
    void notifyViewModeChanged() {
        notifyObservers("notifyObserversViewMode");
    }

    /**
     * 通知观察者楼层已切换
     */
    void notifyFloorSwitched() {
        notifyObservers("notifyObserversSwitchFloor");
    }

    /**
     * Reflection looks up unRegisterComponetObserver by that exact name; any failure is ignored.
     */
    void unregisterComponentObserver() {
        if (this.componentObservable == null) {
            return;
        }

        Class cls = null;
        try {
            cls = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Method method = cls.getDeclaredMethod("unRegisterComponetObserver");
            method.invoke(this.componentObservable);
        } catch (Exception e) {
        }
    }

    void updateCompassPosition() {
        // Skips when the compass is not created, when its native handle is not set yet, or when
        // native code returns no size.
        if (this.mCompass == null || this.mCompass.mHandle == 0) {
            return;
        }
        int[] compassSize = JniView.getCompassSize(this.viewHandle.get(), this.mCompass.mHandle);
        if (compassSize.length == 0) {
            return;
        }
        // The 32 margins are added after density scaling and divided by density with the rest: an
        // 80×80 compass at density 2 gives 80+32 = 112, passed as 56 for both x and y.
        int leftMargin = 32;
        int bottomMargin = 32;
        float x = compassSize[0] * FMDevice.getDeviceDensity() / 2 + leftMargin;
        int y = (int) (compassSize[1] * FMDevice.getDeviceDensity() / 2 + bottomMargin);
        JniView.setCompassPosition(this.mCompass.mHandle, (int) (x) / FMDevice.getDeviceDensity(), y / FMDevice.getDeviceDensity());
    }

    /**
     * 将地图坐标{@link FMMapCoord}按指定Z值转换为屏幕像素坐标{@link FMScreenCoord}
     *
     * @param fmGroupId   目标楼层id
     * @param fmZValue    目标Z值
     * @param fromCoord   地图坐标 {@link FMMapCoord}
     * @return 对应屏幕像素坐标 {@link FMScreenCoord}
     */
    public FMScreenCoord toFMScreenCoord(int fmGroupId, double fmZValue, FMMapCoord fromCoord) {
        // Takes a raw z value, where the other overload takes an FMMapCoordZType.
        return JniView.toFMScreenCoordByZValue(getViewHandle(), fmGroupId, fmZValue, fromCoord);
    }

    /**
     * 打开并加载离线地图
     *
     * @param filePath 打开地图文件的路径
     */
    private void openMapFile(final String filePath) {
        // A missing file posts MAP_FAILURE with code 10 and the path; otherwise the map is only
        // marked ready and a frame is requested.
        File file = new File(filePath);
        if (!file.exists()) {
            Message msg = messageHandler.obtainMessage(MAP_FAILURE);
            msg.arg1 = 10;
            msg.obj = filePath;
            messageHandler.sendMessage(msg);
            return;
        }
        this.mapReady.set(true);
        //手动刷新
        updateMap();
    }

    /**
     * Returns null when the class is missing or construction fails, which turns every observer
     * call into a no-op.
     */
    Object createComponentObservable() {
        Class cls = null;
        try {
            cls = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Constructor declaredConstructor = cls.getDeclaredConstructor(FMMap.class);
            declaredConstructor.setAccessible(true);
            return declaredConstructor.newInstance(this);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 平移地图
     *
     * @param targetCoord 开始坐标
     * @param startCoord  结束坐标
     * @param animated    动画效果标记
     */
    public void move(FMMapCoord targetCoord, FMMapCoord startCoord, boolean animated) {
        // The first argument is the start of the interpolation and the second its end; the shift
        // is second minus first.
        animateTranslate(targetCoord, startCoord, animated, null);
    }

    void inclineBy(float tile) {
        // Native tilt runs on the calling thread, outside the GL queue, and MAP_CHANGE is then
        // reported through the handler.
        JniView.incline(getViewHandle(), tile);
        this.messageHandler.sendEmptyMessage(MAP_CHANGE);
    }

    /**
     * 以动画平移地图
     *
     * @param targetCoord 开始坐标
     * @param startCoord  结束坐标
     * @param animationEvent    移动动画效果事件监听
     */
    public void move(FMMapCoord targetCoord,FMMapCoord startCoord, OnFMAnimationEvent animationEvent) {
        // Always animated, with the same argument order as the boolean overload.
        animateTranslate(targetCoord, startCoord, true, animationEvent);
    }

    public void setFitView(final FMFitViewOption option) {
        final ArrayList<FMGeoCoord> coordList = option.getCoordList();
        final double rotate = option.getRotateAngle();
        final float tilt = option.getTiltAngle();
        final int pointSize = option.getPointSize();
        final boolean showAllFloor = option.isAllFloorShow();
        final int viewGid = option.getFocusGid();

        // Fewer than two coordinates are logged and ignored.
        if (coordList.size() <= 1) {
            FMLog.le("FMMap_setFitView ERROR", "option.getCoordList() size must >=2");
            return;
        }

        // The line layer is removed on the calling thread before the work is queued and redrawn
        // right after queuing.
        final FMLineLayer lineLayer = this.layerProxy.getFMLineLayer();
        lineLayer.reDelete();
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                //根据gid ，统计有几层
                ArrayList<Integer> tempList = new ArrayList<>();
                // A focus id of -1 means the floor of the first coordinate.
                int focusGid = viewGid;
                if (focusGid == -1) {
                    focusGid = coordList.get(0).getGroupId();
                }
                // Floor ids are collected once each in first-seen order, e.g. coordinates on
                // floors 2, 2, 3, 1 give [2, 3, 1], and with focus 2 the focus index is 0.
                for (int i = 0; i < coordList.size(); i++) {
                    int gid = coordList.get(i).getGroupId();
                    if (!tempList.contains(gid)) {
                        tempList.add(gid);
                    }
                }
                int[] floors = new int[tempList.size()];
                float[] alphas = new float[tempList.size()];
                int currentIndex = 0;
                for (int i = 0; i < tempList.size(); i++) {
                    // Every collected floor is shown fully opaque, alpha 1.
                    alphas[i] = 1.0f;
                    floors[i] = tempList.get(i);

                    if (focusGid == tempList.get(i)) {
                        currentIndex = i;
                    }
                }
                // 记录当前用户显示的层
                displayGroupIds = floors;
                // Space and alphas are reset, so later focus changes use the index-only overload.
                groupsSpace = -1.0f;
                groupAlphas = null;
                // With showAllFloor the focus is always stored and the alpha display applied;
                // otherwise the native display is changed only when the focus floor differs from
                // the stored one.
                previousGroupIndex = currentIndex;
                //展示所有层
                if (showAllFloor) {
                    focusGroupId = focusGid;
                    JniView.setMultiDisplayWithAlpha(getViewHandle(), floors, alphas, previousGroupIndex);
                } else {
                    //只显示一层
                    if (focusGroupId != focusGid) {
                        focusGroupId = focusGid;
                        JniView.setMultiDisplay(getViewHandle(), floors, previousGroupIndex);
                    }
                }
                // rotate equal to Math.PI and tilt equal to -1 mean keep the current camera: the
                // live angles are read and converted instead.
                float floatRotate = (float) FMMath.degreeToRad(rotate);
                float floatTilt = (float) FMMath.degreeToRad(tilt);

                //保持当前相机的旋转角和倾斜角
                if (rotate == Math.PI) {
                    floatRotate = (float) FMMath.degreeToRad(getRotateAngle());
                }

                if (tilt == -1f) {
                    floatTilt = (float) FMMath.degreeToRad(getTiltAngle());
                }
                //设置新的地图视图
                JniView.setFitView(getViewHandle(), coordList, floatRotate, floatTilt, pointSize);
                // The camera fit runs after the floor change in the same runnable; SWITCH_FLOOR is
                // posted without a listener, so only observers and the camera info are updated.
                Message msg = messageHandler.obtainMessage(SWITCH_FLOOR);
                messageHandler.sendMessage(msg);
                updateMap();
            }
        });

        lineLayer.reDraw();
    }

    private void animateZoomToLevel(double from, double to, final OnFMAnimationEvent animationEvent) {
        // Stops gestures and replaces any running anim_fm_zoom animation, then eases the zoom over
        // 500 ms; each frame sets the level absolutely on the GL thread.
        this.mapView.stopGestureAnimation();
        FMValueAnimation fmValueAnimator = this.animationFactory.getFMValueAnimation("anim_fm_zoom");
        if (fmValueAnimator != null) {
            fmValueAnimator.stop();
            this.animationFactory.destroyFMValueAnimation(fmValueAnimator.getName());
        }
        FMValueAnimation animation = this.animationFactory.createFMValueAnimation("anim_fm_zoom");
        animation.setInterpolator(new FMDecelerateInterpolator());
        animation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
            @Override
            public void afterAnimation(String name) {
                if (animationEvent != null) {
                    animationEvent.onAnimationEnd();
                }
            }

            @Override
            public void beforeAnimation(String name) {
                if (animationEvent != null) {
                    animationEvent.onAnimationStart();
                }
            }

            @Override
            public void updateAnimationFrame(String name, Object startObj, Object endObj) {
                float zoom = ((Double) endObj).floatValue();
                final float finalZoom = zoom;
                batchExecuteInGLThread(new Runnable() {
                    @Override
                    public void run() {
                        JniView.setZoomLevel(getViewHandle(), finalZoom);
                        updateMap();
                    }
                });
            }
        });
        animation.ofDouble(from, to).setDuration(500).start();
    }

    /**
     * 初始化地图视图，并把结果通知主线程
     */
    void loadMap() {
        // The reply is obtained first and always sent at the end, with obj set to mapPath; its
        // what becomes LOAD_MAP_SUCCESS or MAP_FAILURE.
        final Message msg = messageHandler.obtainMessage();
        msg.obj = this.mapPath;
        String sdkKey = FMMapSDK.getSDKKey();
        // The second key is the SHA1 value followed directly by the package name.
        String sha1Key = FMMapSDK.getSha1Value() + FMMapSDK.getPackageName();
        try {
            FMLog.li("loadMap--0");
            FMSearchAnalyser fmSearchAnalyser = FMSearchAnalyser.getFMSearchAnalyserByPath(this.mapPath);
            long dbHandle = fmSearchAnalyser.getDBHandle();
            long[] sceneAndThemes = JniView.initView(this.viewHandle.get(), dbHandle, themeAdapter.get(), mapPath, sdkKey, sha1Key, 1);
            FMLog.li("loadMap--1");
            // A null result or a 0 scene or theme-adapter handle is reported as code 2062, one of
            // the codes the MAP_FAILURE case treats as an authentication error.
            if (sceneAndThemes == null || sceneAndThemes[0] == 0 || sceneAndThemes[1] == 0) {
                msg.what = MAP_FAILURE;
                msg.arg1 = 2062;
            } else {
                // On success the scene and theme adapter handles are stored; the scene stays
                // hidden until loadTheme succeeds and shows it.
                this.firstRenderCompleted.set(true);
                this.sceneHandle.set(sceneAndThemes[0]);
                this.themeAdapter.set(sceneAndThemes[1]);
                //主题加载完成前隐藏场景
                JniView.setVisible(sceneHandle.get(), 0);

                //设置水印
                if (JniView.addWaterMarker(this.viewHandle.get(), "pic/watermarker.png")) {
                    // Placed only when native code has added the watermark.
                    setWaterMarkerPosition();
                }


                //重置地图状态，除了相机状态，主题色
                resetMapState();
                //复制默认的主题
                String themeResourceDirectory = FMDataManager.getFMThemeResourceDirectory();
                // The bundled theme 2001 is copied into the theme resource directory;
                // LOAD_MAP_SUCCESS falls back to that id when no theme was chosen.
                FMFileUtils.copyTheme(this.mapView.getContext(), themeResourceDirectory, "2001");


                // Registers this object for native camera callbacks on the view handle.
                JniView.registerCameraChangedCallback(this.viewHandle.get(), this);

                msg.what = LOAD_MAP_SUCCESS;
                //异步刷新
                updateMap();
            }
        } catch (FileNotFoundException e) {
            // Code 10 is the same code openMapFile uses for a missing file.
            msg.what = MAP_FAILURE;
            msg.arg1 = 10;
            FMLog.le("FMMapRender#loadMap", e.getMessage());
        } catch (FMObjectException e) {
            // 打开地图出错，或者没有发现地图
            msg.arg1 = 11;
            msg.what = MAP_FAILURE;
            FMLog.le("FMMap#openMapById", e.getMessage());
        }

        //通知主线程
        messageHandler.sendMessage(msg);
    }

    /**
     * 重置地图视图的状态
     */
    void resetMapState() {
        // Does nothing without a view handle. Resets the per-map display state but leaves
        // focusGroupId, groupsSpace, the camera and the background color as they are; layerProxy
        // and groupProxy are emptied last.
        if (getViewHandle() == 0) {
            return;
        }

        if (this.backgroundImage != null && !this.backgroundImage.isRecycled()) {
            this.backgroundImage.recycle();
            this.backgroundImage = null;
        }

        //清除mapInfo
        mapInfo = null;
        //使用默认的中文
        this.labelField = FMLableField.NAME;
        //所有楼层
        displayGroupIds = null;
        //上一层无
        previousGroupIndex = -1;
        //透明度
        groupAlphas = null;
        //默认3D视图
        this.viewMode = FMViewMode.FMVIEW_MODE_3D;
        //默认渲染模式
        this.renderMode = FMRenderMode.RENDER_MODE_NORMAL;
        //手势默认可以设置倾斜
        this.mapView.getFMMapGestureEnableController().setEnableMapTilt(true);


        this.layerProxy.clearAll();
        this.groupProxy.clear();
    }

    void zoomBy(float ratio) {
        // Relative zoom on the calling thread, the step zoomIn and zoomOut animate toward with 2
        // and 0.5; MAP_CHANGE follows through the handler.
        JniView.zoom(getViewHandle(), ratio);
        this.messageHandler.sendEmptyMessage(MAP_CHANGE);
    }

    /**
     * 加载地图主题
     */
    void loadTheme() {
        // Needs an existing regular file; a missing file or a directory posts THEME_FAILURE with
        // code 21, as does a native load that returns false.
        File file = new File(this.themePath);
        if (file.exists() && !file.isDirectory()) {
            FMLog.li("FMMap-loadTheme-0");
            boolean isLoaded = JniView.loadTheme(getViewHandle(), themeAdapter.get(), this.themePath);
            FMLog.li("FMMap-loadTheme-1");
            // themeLoaded takes the native result before any message is posted, so the handler and
            // themeIsLoadCompleted already see it.
            this.themeLoaded.set(isLoaded);
            if (isLoaded) {
                //主题加载成功
                JniView.setVisible(sceneHandle.get(), 1);
                updateMap();
                final Message msg = messageHandler.obtainMessage(LOAD_THEME_SUCCESS);
                msg.obj = this.themePath;
                messageHandler.sendMessage(msg);
            } else {
                final Message msg = messageHandler.obtainMessage(THEME_FAILURE);
                msg.arg1 = 21;
                msg.obj = this.themePath;
                messageHandler.sendMessage(msg);
            }
        } else {
            FMLog.le("realLoadTheme", "can't find the theme file(*.theme): " + this.themePath);
            Message msg = messageHandler.obtainMessage(THEME_FAILURE);
            msg.arg1 = 21;
            msg.obj = this.themePath;
            messageHandler.sendMessage(msg);
        }
    }

    public void setMultiDisplay(final int fmGroupIds[], final float space, final int focusGroupIdx, final OnFMSwitchGroupListener switchGroup) {
        // Every id must lie within the map's first and last group ids, otherwise nothing changes.
        int[] groupIds = getMapGroupIds();
        for (int id : fmGroupIds) {
            if (id < groupIds[0] || id > groupIds[groupIds.length - 1]) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + id + "层");
                return;
            }
        }
        displayGroupIds = fmGroupIds;
        // The stored space makes later focus changes pick a space overload, and the alphas are
        // cleared.
        groupsSpace = space;
        groupAlphas = null;
        focusGroupId = fmGroupIds[focusGroupIdx];
        previousGroupIndex = focusGroupIdx;

        if (switchGroup != null) {
            switchGroup.beforeGroupChanged();
        }

        // The line layer is removed and redrawn on the calling thread around the queue call, as in
        // the alpha overload.
        final FMLineLayer lineLayer = this.layerProxy.getFMLineLayer();
        lineLayer.reDelete();
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.setMultiDisplayWithSpace(getViewHandle(), fmGroupIds, space, focusGroupIdx);
                Message message = messageHandler.obtainMessage(SWITCH_FLOOR);
                message.obj = switchGroup;
                messageHandler.sendMessage(message);
                updateMap();
            }
        });
        lineLayer.reDraw();
    }

    /**
     * Calls the named no-argument method on the observable by reflection; any lookup or call
     * failure is swallowed.
     */
    void notifyObservers(String methodName) {
        if (this.componentObservable == null) {
            return;
        }

        Class cls = null;
        try {
            cls = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Method method = cls.getDeclaredMethod(methodName);
            method.invoke(this.componentObservable);
        } catch (Exception e) {
        }
    }

    /**
     * Picks the overload from the stored settings, where a negative space means none: space -1 and
     * no alphas gives the index-only overload, space 12 with alphas {1, 0.5} the five-argument
     * one. Each overload stores its settings again, so the choice carries over to the next switch.
     */
    private void applyDisplayGroups(int[] groups, int focusIndex, OnFMSwitchGroupListener switchGroup) {
        if (groupsSpace < 0) {
            if (this.groupAlphas == null) {
                setMultiDisplay(groups, focusIndex, switchGroup);
            } else {
                setMultiDisplay(groups, groupAlphas, focusIndex, switchGroup);
            }
        } else {
            if (this.groupAlphas == null) {
                setMultiDisplay(groups, groupsSpace, focusIndex, switchGroup);
            } else {
                setMultiDisplay(groups, groupAlphas, focusIndex, groupsSpace, switchGroup);
            }
        }
    }


    /**
     * 多层显示特性：设置多层显示
     *
     * @param groups         楼层ID数组
     * @param groupAlphas    各层透明度[0, 1]
     * @param f_focusFloor   焦点楼层在groups中的索引
     * @param switchGroup    多层切换监听回调
     */
    public void setMultiDisplay(final int groups[], final float[] groupAlphas, final int f_focusFloor, final OnFMSwitchGroupListener switchGroup) {
        int[] groupIds = getMapGroupIds();
        for (int id : groups) {
            if (id < groupIds[0] || id > groupIds[groupIds.length - 1]) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + id + "层");
                return;
            }
        }
        // Stores the alphas and resets space to -1, so later focus changes come back to this
        // overload.
        displayGroupIds = groups;
        groupsSpace = -1.0f;
        this.groupAlphas = groupAlphas;
        focusGroupId = groups[f_focusFloor];
        previousGroupIndex = f_focusFloor;

        if (switchGroup != null) {
            switchGroup.beforeGroupChanged();
        }

        final FMLineLayer lineLayer = this.layerProxy.getFMLineLayer();
        lineLayer.reDelete();
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.setMultiDisplayWithAlpha(getViewHandle(), groups, groupAlphas, f_focusFloor);
                Message message = messageHandler.obtainMessage(SWITCH_FLOOR);
                message.obj = switchGroup;
                messageHandler.sendMessage(message);
                updateMap();
            }
        });
        lineLayer.reDraw();
    }

    private void animateTranslate(final FMMapCoord fromMapCoord, final FMMapCoord toMapCoord, boolean animated, final OnFMAnimationEvent animationEvent) {
        // Gestures are stopped in both branches.
        this.mapView.stopGestureAnimation();
        if (animated) {
            // One anim_fm_move animation at a time: a running one is stopped and destroyed.
            FMValueAnimation fmValueAnimator = this.animationFactory.getFMValueAnimation("anim_fm_move");
            if (fmValueAnimator != null) {
                fmValueAnimator.stop();
                this.animationFactory.destroyFMValueAnimation(fmValueAnimator.getName());
            }

            FMValueAnimation animation = this.animationFactory.createFMValueAnimation("anim_fm_move");
            animation.setInterpolator(new FMDecelerateInterpolator());
            animation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
                @Override
                public void afterAnimation(String name) {
                    if (animationEvent != null) {
                        animationEvent.onAnimationEnd();
                    }
                }

                @Override
                public void beforeAnimation(String name) {
                    if (animationEvent != null) {
                        animationEvent.onAnimationStart();
                    }

                }

                @Override
                public void updateAnimationFrame(String name, Object mapCoordStart, Object mapCoordEnd) {
                    // Each frame shifts by end minus start on the GL thread and posts MAP_CHANGE.
                    final FMMapCoord start = (FMMapCoord) mapCoordStart;
                    final FMMapCoord end = (FMMapCoord) mapCoordEnd;
                    batchExecuteInGLThread(new Runnable() {
                        @Override
                        public void run() {
                            FMMapCoord translateCoord = FMMath.subtract(end, start);
                            JniView.translateWithChangedMapCoord(getViewHandle(), translateCoord);
                            updateMap();
                            messageHandler.sendEmptyMessage(MAP_CHANGE);
                        }
                    });
                }
            });
            animation.ofPosition(fromMapCoord, toMapCoord).setDuration(800).start();
        } else {
            // Without animation the shift, second argument minus first, is applied at once on the
            // calling thread.
            FMMapCoord translateCoord = FMMath.subtract(toMapCoord, fromMapCoord);
            JniView.translateWithChangedMapCoord(viewHandle.get(), translateCoord);
            updateMap();
            messageHandler.sendEmptyMessage(MAP_CHANGE);
        }
    }

    void rotateBy(float rotation) {
        // Native rotation on the calling thread, followed by MAP_CHANGE.
        JniView.rotate(getViewHandle(), rotation);
        this.messageHandler.sendEmptyMessage(MAP_CHANGE);
    }

    /**
     * 多层显示特性：设置多层显示
     *
     * @param groups         楼层ID数组
     * @param alphas         各层透明度[0, 1]
     * @param f_focusFloor   焦点楼层在groups中的索引
     * @param f_groupSpace   层间距
     * @param switchGroup    多层切换监听回调
     */
    public void setMultiDisplay(final int[] groups, final float[] alphas, final int f_focusFloor, final float f_groupSpace, final OnFMSwitchGroupListener switchGroup) {
        int[] groupIds = getMapGroupIds();
        for (int id : groups) {
            if (id < groupIds[0] || id > groupIds[groupIds.length - 1]) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + id + "层");
                return;
            }
        }
        // Stores both space and alphas, which applyDisplayGroups then routes back to this
        // overload.
        this.displayGroupIds = groups;
        this.groupsSpace = f_groupSpace;
        this.groupAlphas = alphas;
        this.focusGroupId = groups[f_focusFloor];
        this.previousGroupIndex = f_focusFloor;

        if (switchGroup != null) {
            switchGroup.beforeGroupChanged();
        }

        final FMLineLayer lineLayer = this.layerProxy.getFMLineLayer();
        lineLayer.reDelete();
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                JniView.setMultiDisplayWithAlphaWithSpace(getViewHandle(), groups, f_groupSpace, alphas, f_focusFloor);
                Message message = messageHandler.obtainMessage(SWITCH_FLOOR);
                message.obj = switchGroup;
                messageHandler.sendMessage(message);
                updateMap();
            }
        });
        lineLayer.reDraw();
    }

    /**
     * The frame values run from factor 1 toward the target, and zoomBy receives the ratio of the
     * end value to the start value, so the zoom is applied relatively, e.g. values 1.0 and 1.25
     * give zoomBy(1.25).
     */
    private void animateZoomFactor(double from, double to, final OnFMAnimationEvent animationEvent) {
        this.mapView.stopGestureAnimation();
        FMValueAnimation fmValueAnimator = this.animationFactory.getFMValueAnimation("anim_fm_zoom");
        if (fmValueAnimator != null) {
            fmValueAnimator.stop();
            this.animationFactory.destroyFMValueAnimation(fmValueAnimator.getName());
        }
        FMValueAnimation animation = this.animationFactory.createFMValueAnimation("anim_fm_zoom");
        animation.setInterpolator(new FMDecelerateInterpolator());
        animation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
            @Override
            public void afterAnimation(String name) {
                if (animationEvent != null) {
                    animationEvent.onAnimationEnd();
                }
            }

            @Override
            public void beforeAnimation(String name) {
                if (animationEvent != null) {
                    animationEvent.onAnimationStart();
                }
            }

            @Override
            public void updateAnimationFrame(String name, Object startObj, Object endObj) {
                float start = ((Double) startObj).floatValue();
                float ratio = ((Double) endObj).floatValue() / start;
                zoomBy(ratio);
                updateMap();
            }
        });
        animation.ofDouble(from, to).setDuration(500).start();
    }

    /**
     * Takes the last segment of the path split on File.separator and drops its last 6 characters,
     * the length of .theme, so /a/b/2001.theme gives 2001; a name shorter than 6 characters
     * throws.
     */
    final String getThemeIdFromPath(String themePath) {
        String[] results = themePath.split(File.separator);
        String themeDispName = results[results.length - 1];
        // 去掉 ".theme" 后缀
        return themeDispName.substring(0, themeDispName.length() - 6);
    }

    /**
     * 向组件观察者注册视图
     *
     * @param view 需要接收通知的视图
     */
    void registerViewObserver(View view) {
        // Registers the view with the observable by reflection; does nothing before a map is
        // opened and ignores failures.
        if (this.componentObservable == null) {
            return;
        }

        Class cls = null;
        try {
            cls = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Method method = cls.getDeclaredMethod("registerComponentObserver", View.class);
            method.invoke(this.componentObservable, view);
        } catch (Exception e) {
        }
    }

    // --- 查询范围时复用的临时数组
    private float[] scaleRangeBuffer = new float[2];

    /**
     * Each range query passes its own reusable buffer: rulerRatioBuffer for getRulerRatioRange,
     * zoomRangeBuffer for getZoomLevelRange and the zoom clamps, scaleRangeBuffer for
     * getMapScaleRange.
     */
    private float[] rulerRatioBuffer = new float[2];

    private float[] zoomRangeBuffer = new float[2];

    /**
     * Built with the no-argument Handler constructor, so it uses the Looper of the thread that
     * constructs FMMap; every case below runs on that thread, which must have a Looper.
     */
    @SuppressLint("HandlerLeak")
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Runs after the native floor change: notifies observers, refreshes the camera
                // info, clears groupSwitching and then calls afterGroupChanged if a listener came
                // with the message.
                case SWITCH_FLOOR:
                    OnFMSwitchGroupListener groupListener = (OnFMSwitchGroupListener) msg.obj;
                    notifyFloorSwitched();
                    JniView.updateCameraInfo(getViewHandle());
                    groupSwitching = false;
                    if (groupListener != null) {
                        groupListener.afterGroupChanged();
                    }
                    break;
                case MAP_CHANGE:
                    if (null != mapChangeListener) {
                        mapChangeListener.onMapChange(FMMap.this);
                    }
                    break;
                // The single listener from setOnFMMapUpdateEvent runs first, then each registered
                // listener, all with arg1 as the type.
                case UPDATE_EVENT:
                    if (mapUpdateEvent != null) {
                        int type = msg.arg1;
                        /* 不管是什么刷新类型，用户有刷新回调，则触发刷新监听回调 */
                        mapUpdateEvent.onMapUpdate(type);
                    }

                    for (OnFMMapUpdateEvent event : updateEvents) {
                        event.onMapUpdate(msg.arg1);
                    }
                    break;
                // When an init listener exists and the bundle flags both notification and upgrade,
                // onUpgrade receives the id and version and the map is not opened; otherwise the
                // local file for the id is opened.
                case NEED_UPDATE_MAP:
                    Bundle bd = msg.getData();
                    String mapId = bd.getString("MAP_ID");
                    if (mapInitListener != null) {
                        boolean notify = bd.getBoolean("MAP_NEED_NOTIFY");
                        boolean bUpgrade = bd.getBoolean("MAP_NEED_UPGRADE");
                        if (notify && bUpgrade) {
                            FMMapUpgradeInfo upgradeInfo = new FMMapUpgradeInfo();
                            upgradeInfo.mapId = mapId;
                            int version = bd.getInt("MAP_VERSION");
                            upgradeInfo.version = version;
                            FMLog.li("handler_NeedUpgrade");
                            mapInitListener.onUpgrade(upgradeInfo);
                            break;
                        }
                    }

                    String localMapPath = FMMapHttpDataManager.getFMMapFilePath(mapId);
                    openMapFile(localMapPath);
                    break;
                case DOWNLOAD_MAP_SUCCESS:
                    String path = (String) msg.obj;
                    FMLog.li("handler_1");
                    openMapFile(path);
                    break;
                // obj is the mapPath set by loadMap, passed as it is to onMapInitSuccess. The
                // compass is shown first, and when no theme was chosen, theme 2001 becomes the
                // current one and themeReady is set.
                case LOAD_MAP_SUCCESS:
                    final String fMapId = (String) msg.obj;
                    //先显示指南针
                    showCompass();
                    //完成地图数据加载通知
                    if (mapInitListener != null) {
                        mapInitListener.onMapInitSuccess(fMapId);
                    }

                    // themeId and themePath here are the fields: the switch-local themePath is
                    // declared further down and is not in scope yet.
                    if (themeId == null || themePath == null) {
                        themeId = "2001";
                        themePath = FMThemeHttpDataManager.getFMThemeFilePath(themeId);
                        //使用默认主题
                        themeReady.set(true);
                        //更新地图资源及状态
                        updateMap();
                    }
                    break;
                case DOWNLOAD_THEME_SUCCESS:
                    // This local themePath stays in scope in the cases below, so the field has to
                    // be written through FMMap.this.
                    String themePath = (String) msg.obj;
                    FMMap.this.themePath = themePath;
                    themeId = getThemeIdFromPath(themePath);
                    themeReady.set(true);
                    updateMap();
                    break;
                case LOAD_THEME_SUCCESS:
                    themePath = (String) msg.obj;
                    FMMap.this.themePath = themePath;
                    themeId = getThemeIdFromPath(themePath);
                    //主题加载完成通知
                    if (themeListener != null) {
                        themeListener.onSuccess(themePath);
                    }
                    // Device information is collected with the renderer's gl_renderer string after
                    // every successful theme load.
                    FMCollectManager.collectDeviceInfo(mapView.getContext(), getRender().gl_renderer);
                    break;
                case MAP_FAILURE:
                    // These three codes also produce the authentication report; every failure is
                    // logged with its FMErrorMsg text and passed with the path to
                    // onMapInitFailure.
                    final int err = msg.arg1;
                    String path_map = (String) msg.obj;
                    // 鉴权相关错误
                    if (err == 2062 ||
                            err == 2065 ||
                            err == 2069) {
                        showAuthenticationError();
                    }
                    FMLog.le("地图加载失败", FMErrorMsg.getErrorMsg(err));
                    //地图加载失败
                    if (mapInitListener != null) {
                        mapInitListener.onMapInitFailure(path_map, err);
                    }
                    break;
                case THEME_FAILURE:
                    // Logged with its FMErrorMsg text and passed to the theme listener with the
                    // path and code.
                    int error_theme = msg.arg1;
                    String path_theme = (String) msg.obj;
                    FMLog.le("主题加载失败", FMErrorMsg.getErrorMsg(error_theme));
                    //主题加载失败
                    if (themeListener != null) {
                        themeListener.onFailure(path_theme, error_theme);
                    }
                    break;
            }
        }
    };

}
