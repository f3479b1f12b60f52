/*
 * Represents a location marker on the map. It holds icon paths with their source kind, a
 * geographic position, a group id, a heading angle and a pixel size, and sends changes to the
 * native engine through JniMarker. Each update method returns at once when no map is attached.
 * Otherwise it writes the new values to the Java fields on the calling thread, then queues a
 * Runnable with map.batchExecuteInGLThread. That Runnable does nothing while handle is 0, and
 * otherwise calls the native update and then map.updateMap(). The handle is set through setHandle
 * and reset by clear, and it decides whether queued updates reach the engine.
 */
package com.norbetor.android.map.marker;

import com.norbetor.android.FMDevice;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

/**
 * GL 定位点标注，可设置图标、位置和角度。
 */
public final class FMLocationMarker extends FMNode {

    /**
     * 默认分组ID
     */
    private static final int GROUP_ID = 1;

    /**
     * 定位点所在的分组ID
     */
    private volatile int groupId = GROUP_ID;

    /**
     * 定位点地理坐标
     */
    private FMMapCoord position;

    /**
     * 激活图片路径; 可以是sd路径；res id；assets资产路径
     */
    private String activeImagePath;

    /**
     * 来源 res ;assets;sdcard
     */
    private ImageSource activeImageSource = ImageSource.RESOURCE_PIC_ASSETS;

    /**
     * 静止图片路径; 可以是sd路径；res id；assets资产路径
     */
    private String staticImagePath;

    /**
     * 来源
     */
    private ImageSource staticImageSource = ImageSource.RESOURCE_PIC_ASSETS;

    /**
     * 定位角度
     */
    private float angle = 0;

    /**
     * Icon size in pixels, 64 by default; getW and getH divide it by the device density to report
     * dp.
     */
    private int markerWidth = 64;
    private int markerHeight = 64;

    /**
     * The handle stays 0 here until setHandle is called, so any update queued before then is
     * skipped on the GL thread.
     */
    protected FMLocationMarker() {
        this.nodeType = 131072L;
    }

    /**
     * 清除定位点 native handle
     */
    public void clear() {
        // Every update Runnable checks handle == 0 when it runs, so tasks queued before clear and
        // all later ones become no-ops.
        handle = 0L;
    }

    /**
     * 获取激活图资产文件名称或者是资源文件id，或者是sd路径
     *
     * @return 激活图名称
     */
    protected String getActiveImagePath() {
        // 根据activeImageSource拼接成完整的图片路径
        return activeImagePath + activeImageSource.getSuffix();
    }

    /**
     * 当前的方向角
     */
    public float getAngle() {
        return angle;
    }

    /**
     * 获取定位点所在的分组ID
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * 定位点图标的高度 dp
     */
    protected int getH() {
        // Converts pixels to dp. A height of 64 at density 2.0 gives 32, and at density 3.0 it
        // gives 21 because the int cast truncates 21.33.
        return (int) (markerHeight / FMDevice.getDeviceDensity());
    }

    /**
     * 获取MarkerHeight值
     * @return markerHeight值
     */
    public int getMarkerHeight() {
        return markerHeight;
    }

    /**
     * 获取Marker宽度
     * @return Marker宽度值
     */
    public int getMarkerWidth() {
        return markerWidth;
    }

    /**
     * 获取定位点地理坐标
     */
    public FMMapCoord getPosition() {
        return position;
    }

    /**
     * 获取静止图片资产文件名称或者是资源文件id，或者是sd路径
     *
     * @return 静止图名称
     */
    protected String getStaticImagePath() {
        // 根据staticImageSource拼接成完整的图片路径
        return staticImagePath + staticImageSource.getSuffix();
    }

    /**
     * 定位点图标的宽度 dp
     */
    protected int getW() {
        return (int) (markerWidth / FMDevice.getDeviceDensity());
    }

    /**
     * 设置激活状态下的图片标注点(资产路径)
     *
     * @param assetsImageName 资产文件名称（前提，需要将图片资源存放在assets目录中）
     */
    public void setActiveImageFromAssets(String assetsImageName) {
        // Null or empty names are ignored, so the previous path and source stay as they were.
        if (assetsImageName == null || assetsImageName.equals("")) {
            return;
        }
        activeImageSource = ImageSource.RESOURCE_PIC_ASSETS;
        activeImagePath = assetsImageName;
    }

    /**
     * 设置激活状态下的图片地址（res路径）
     *
     * @param resID R.drawable.xxx; 资源的资源id
     */
    public void setActiveImageFromRes(int resID) {
        // An id of 0 is ignored. Any other id is stored as its decimal string, and the source is
        // switched so that getActiveImagePath appends the resource suffix.
        if (resID == 0) {
            return;
        }
        activeImageSource = ImageSource.RESOURCE_PIC_RES;
        activeImagePath = String.valueOf(resID);
    }

    /**
     * 设置激活状态下的图片地址（sd卡路径）
     *
     * @param sdCardImageName sd卡图标路径
     */
    public void setActiveImageFromSdcard(String sdCardImageName) {
        // Follows the same empty-input rule as the assets variant; only a non-empty path switches
        // the source to sdcard.
        if (sdCardImageName == null || sdCardImageName.equals("")) {
            return;
        }
        activeImageSource = ImageSource.RESOURCE_PIC_SDCARD;
        activeImagePath = sdCardImageName;
    }

    /**
     * 方向
     *
     * @param angle 方向角
     */
    public void setAngle(float angle) {
        // Only stores the value; updateAngle is what sends an angle to the engine.
        this.angle = angle;
    }

    /**
     * 设置定位点的分组ID(默认返回：GROUP_ID)
     *
     * @param groupId 楼层号
     */
    public void setGroupId(int groupId) {
        // Only stores the id. The Runnables of updatePosition(FMMapCoord) and
        // updateAngleAndPosition(float, FMMapCoord) read this field when they run, so the new id
        // is sent with their next update.
        this.groupId = groupId;
    }

    /**
     * 设置定位点 native handle
     *
     * @param handle 定位点nodeHandle
     */
    protected void setHandle(long handle) {
        this.handle = handle;
    }

    /**
     * 设置图层 handle
     */
    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    /**
     * 设置GL MarkerHeight值
     */
    public void setMarkerHeight(int height) {
        // Only stores the pixel value; getH reports it in dp.
        this.markerHeight = height;
    }

    /**
     * 设置自定义Marker宽度
     * @param width Marker 宽度值
     */
    public void setMarkerWidth(int width) {
        markerWidth = width;
    }

    /**
     * 设置静止状态下的图片标注点(资产路径)
     */
    public void setStaticImageFromAssets(String assetsImageName) {
        // Null or empty names are ignored, leaving the static image path and source unchanged.
        if (assetsImageName == null || assetsImageName.equals("")) {
            return;
        }
        staticImageSource = ImageSource.RESOURCE_PIC_ASSETS;
        staticImagePath = assetsImageName;
    }

    /**
     * 设置静止状态下的图片地址（res路径）
     */
    public void setStaticImageFromRes(int resID) {
        // An id of 0 is ignored; otherwise the decimal string of the id is stored with the
        // resource source.
        if (resID == 0) {
            return;
        }
        staticImageSource = ImageSource.RESOURCE_PIC_RES;
        staticImagePath = String.valueOf(resID);
    }

    /**
     * 设置静止状态下的图片地址（sd路径）
     */
    public void setStaticImageFromSdcard(String sdCardImageName) {
        // A null or empty path is ignored; only a real path switches the static source to sdcard.
        if (sdCardImageName == null || sdCardImageName.equals("")) {
            return;
        }
        staticImageSource = ImageSource.RESOURCE_PIC_SDCARD;
        staticImagePath = sdCardImageName;
    }

    @Override
    public String toString() {
        // A marker without a position has no text form here, so null is returned.
        if (position == null) {
            return null;
        }
        return position.toString();
    }

    /**
     * 更新定位点方向角
     */
    public void updateAngle(final float angle) {
        // With no map attached, the whole call is dropped, including the field write, so getAngle
        // keeps its old value.
        if (map == null) {
            return;
        }
        // The field is written on the caller's thread before the GL task runs, so getAngle shows
        // the new value at once.
        this.angle = angle;
        // The angle parameter is captured by the Runnable, so several quick calls each send their
        // own value in queue order.
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                // The handle is read when the task runs, so a marker cleared in the meantime is
                // skipped.
                if(handle == 0) {
                    return;
                }
                JniMarker.updateOrientationLocationMarker(handle, angle);
                // Requests a redraw so the new heading becomes visible.
                map.updateMap();
            }
        });
    }

    /**
     * 更新定位点分组ID、方向角度和位置
     *
     * @param groupId 组ID，楼层ID
     * @param angle    方向角度
     * @param position 坐标位置
     */
    public void updateAngleAndPosition(final int groupId,final float angle, final FMMapCoord position) {
        // With no map, nothing is stored or sent.
        if (map == null) {
            return;
        }
        FMLog.li("FMLocationMarker-java-updateAngleAndPosition-0");
        this.position = position;
        this.angle = angle;
        // All three fields are set before queueing, so the getters match what the GL task is about
        // to send.
        this.groupId = groupId;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if(handle == 0) {
                    return;
                }
                FMLog.li("FMLocationMarker-updateAngleAndPosition-0");
                // Here groupId, angle and position are the captured parameters, not the fields, so
                // a later setGroupId does not change this task.
                JniMarker.updateOPLocationMarker(handle, groupId, 1, angle, position);
                FMLog.li("FMLocationMarker-updateAngleAndPosition-1");
                map.updateMap();
            }
        });
        FMLog.li("FMLocationMarker-java-updateAngleAndPosition-1");
    }

    /**
     * 更新定位位置坐标
     */
    public void updatePosition(final FMMapCoord position) {
        // With no map, the position is not stored either.
        if(map == null) {
            return;
        }
        this.position = position;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if(handle == 0) {
                    return;
                }
                // groupId here is the field, read when the task runs. A setGroupId between
                // queueing and running therefore changes the group that is sent.
                JniMarker.updatePositionLocationMarker(handle, groupId, 1, position);
                map.updateMap();
            }
        });
    }

    /**
     * 更新定位点分组ID和位置坐标
     *
     * @param groupId 组ID，楼层ID
     * @param position 定位点地理坐标
     */
    public void updatePosition(final int groupId, final FMMapCoord position) {
        if (map == null) {
            return;
        }
        this.position = position;
        this.groupId = groupId;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if(handle == 0) {
                   return;
                }
                // This groupId is the captured parameter, which hides the field of the same name.
                JniMarker.updatePositionLocationMarker(handle, groupId, 1, position);
                map.updateMap();
            }
        });
    }

    /**
     * 更新定位点方位和位置
     *
     * @param angle 方向角
     * @param position 定位点地理坐标
     */
    public void updateAngleAndPosition(final float angle, final FMMapCoord position) {
        if (map == null) {
            return;
        }
        this.position = position;
        this.angle = angle;
        map.batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                if(handle == 0) {
                    return;
                }
                // Unlike the three-argument overload, this one reads the groupId field at run time
                // instead of a captured value.
                JniMarker.updateOPLocationMarker(handle, groupId, 1, angle, position);
                map.updateMap();
            }
        });
    }

    /**
     * Wraps an existing native node; the icon paths, position and angle stay unset.
     */
    protected FMLocationMarker(long handle) {
        this.handle = handle;
        this.nodeType = 131072L;
    }

    /**
     * @param groupId 楼层ID
     * @param position 定位点坐标
     */
    public FMLocationMarker(int groupId, FMMapCoord position) {
        // A null position is only logged. Construction continues, and toString will then return
        // null.
        if (position == null) {
            FMLog.le("FMLocationMarker ERROR", "FMLocationMarker position is NULL!");
        }
        this.groupId = groupId;
        this.position = position;
        this.nodeType = 131072L;
    }
}
