/*
 * Turns media entries into a list of UrlBean items and opens GalleryActivity on them. The list
 * goes in the extra "list" and the start position in "index", and IntentUtil.startAnim runs right
 * after startActivity. The ImgVideoLayout2 variants read a layout's net list when it is non-null
 * and otherwise its local upload list, so one layout never gives both kinds. The string-based
 * variants mark a path as net (1) when it contains "http" and as local (0) otherwise. The
 * layout-based variants show a toast and stop when nothing was collected, and they choose the
 * start position by matching curUrl.
 */
package com.brarevex.ee.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import com.brarevex.ee.modle.bean.UrlBean;
import com.brarevex.ee.ui.activity.GalleryActivity;
import com.brarevex.ee.ui.threeMedia.ImgVideoLayout2;
import com.brarevex.ee.utils.debug.DebugUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryUtil2 {

    /**
     * 本地放大查看
     * @param curUrl 需要看的url
     */
    public static void toGallery(Activity mContext, String curUrl, ImgVideoLayout2... imgVideoLayouts) {
        // Entries keep layout order. Net URLs get type 1 and the layout's name. Local uploads also
        // carry the layout's hashCode as a media id, their position and a matching local path.
        // curUrl must be non-null, since equals is called on it below.
        List<UrlBean> urlBeans = new ArrayList<>();
        for (ImgVideoLayout2 layout : imgVideoLayouts) {
            List<String> netList = layout.getNetList();
            if (netList != null) {
                for (String url : netList) {
                    if (!TextUtils.isEmpty(url)) {
                        String name = layout.getName();
                        urlBeans.add(new UrlBean(1, url, name));
                    }
                }
            } else {
                // 没有网络数据
                int mediaId = layout.hashCode();
                // Only a null upload list skips the layout. An empty list just adds nothing.
                ArrayList<String> list = layout.getLocalUploadList();
                if (list != null) {
                    ArrayList<String> localList = layout.getLocalList();
                    boolean offLineModel = layout.isOffLineModel();
                    // i counts from the start of the upload list, empty entries included, so ["",
                    // "b.jpg"] gives one bean with position 1. localList is read at the same
                    // position and falls back to "" when it is null or shorter. Offline layouts
                    // give type 0 and all others type 1.
                    for (int i = 0; i < list.size(); i++) {
                        String url = list.get(i);
                        if (!TextUtils.isEmpty(url)) {
                            String local = "";
                            if (localList != null && i < localList.size()) {
                                local = localList.get(i);
                            }
                            // 离线模式下为本地文件
                            int type = offLineModel ? 0 : 1;
                            String name = layout.getName();
                            urlBeans.add(new UrlBean(type, url, name, mediaId, i, local));
                        }
                    }
                }
            }
        }
        // An empty result shows a toast and opens nothing.
        if (urlBeans.size() == 0) {
            DebugUtil.toast("无数据~");
            return;
        }
        // The first bean whose url equals curUrl sets the start, and with no match the gallery
        // opens at 0. For example, beans a, b, b with curUrl b give index 1.
        int index = 0;
        for (int i = 0; i < urlBeans.size(); i++) {
            UrlBean urlBean = urlBeans.get(i);
            if (curUrl.equals(urlBean.url)) {
                index = i;
                break;
            }
        }
        Intent intent = new Intent(mContext, GalleryActivity.class);
        // The cast holds because urlBeans is created as an ArrayList.
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) urlBeans);
        intent.putExtra("index", index);
        mContext.startActivity(intent);
        IntentUtil.startAnim(mContext);
    }

    /**
     * Uses the same collection rules as the varargs toGallery but takes a List, and builds each
     * bean from type and url only. No name, media id, position or local path reaches the gallery.
     * curUrl must be non-null.
     */
    public static void toGalleryWithArray(Activity mContext, String curUrl, List<ImgVideoLayout2> imgVideoLayouts) {
        List<UrlBean> urlBeans = new ArrayList<>();
        for (ImgVideoLayout2 layout : imgVideoLayouts) {
            List<String> netList = layout.getNetList();
            if (netList != null) {
                for (String url : netList) {
                    if (!TextUtils.isEmpty(url)) {
                        urlBeans.add(new UrlBean(1, url));
                    }
                }
            } else {
                // 没有网络数据
                ArrayList<String> list = layout.getLocalUploadList();
                if (list != null) {
                    boolean offLineModel = layout.isOffLineModel();
                    for (String url : list) {
                        if (!TextUtils.isEmpty(url)) {
                            // 离线模式下为本地文件
                            int type = offLineModel ? 0 : 1;
                            urlBeans.add(new UrlBean(type, url));
                        }
                    }
                }
            }
        }
        if (urlBeans.size() == 0) {
            DebugUtil.toast("无数据~");
            return;
        }
        int index = 0;
        for (int i = 0; i < urlBeans.size(); i++) {
            UrlBean urlBean = urlBeans.get(i);
            if (curUrl.equals(urlBean.url)) {
                index = i;
                break;
            }
        }
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) urlBeans);
        intent.putExtra("index", index);
        mContext.startActivity(intent);
        IntentUtil.startAnim(mContext);
    }

    /**
     * Wraps the paths without filtering: empty strings are kept, an empty list still opens the
     * gallery, and index is passed unchecked. The type test is a substring match, so "http"
     * anywhere in the path gives type 1.
     */
    public static void toManyPic(Activity mContext, int index, List<String> imgList) {
        List<UrlBean> urlBeans = new ArrayList<>();
        for (String url : imgList) {
            int type = url.contains("http") ? 1 : 0;
            urlBeans.add(new UrlBean(type, url));
        }
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) urlBeans);
        intent.putExtra("index", index);
        mContext.startActivity(intent);
        IntentUtil.startAnim(mContext);
    }

    public static void toOnePic(Activity mContext,String path) {
        List<UrlBean> urlBeans = new ArrayList<>();
        // Opens a single path at position 0, typed by the same "http" substring test.
        int type = path.contains("http") ? 1 : 0;
        urlBeans.add(new UrlBean(type, path));
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) urlBeans);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
        IntentUtil.startAnim(mContext);
    }

    // 可编辑的图片
    public static void toOnePicByEdit(Activity mContext,String path, String name, String localPath) {
        // Builds one bean that uses the activity's hashCode as media id and 0 as position, and
        // passes name and localPath through unchanged.
        List<UrlBean> urlBeans = new ArrayList<>();
        // 0local 1net
        int type = path.contains("http") ? 1 : 0;
        urlBeans.add(new UrlBean(type, path, name, mContext.hashCode(), 0, localPath));
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) urlBeans);
        intent.putExtra("index", 0);
        mContext.startActivity(intent);
        IntentUtil.startAnim(mContext);
    }

    /**
     * Runs the same layout pass as the varargs toGallery, then appends the video pairs after every
     * layout entry. Each pair's first value is the URL, and its second goes into the slot that
     * holds the layout name.
     */
    public static void toGallery(Activity mContext, String curUrl, List<Pair<String, String>> videoList, ImgVideoLayout2... imgVideoLayouts) {
        List<UrlBean> urlBeans = new ArrayList<>();
        for (ImgVideoLayout2 layout : imgVideoLayouts) {
            List<String> netList = layout.getNetList();
            if (netList != null) {
                for (String url : netList) {
                    if (!TextUtils.isEmpty(url)) {
                        String name = layout.getName();
                        urlBeans.add(new UrlBean(1, url, name));
                    }
                }
            } else {
                // 没有网络数据
                int mediaId = layout.hashCode();
                ArrayList<String> list = layout.getLocalUploadList();
                if (list != null) {
                    ArrayList<String> localList = layout.getLocalList();
                    boolean offLineModel = layout.isOffLineModel();
                    for (int i = 0; i < list.size(); i++) {
                        String url = list.get(i);
                        if (!TextUtils.isEmpty(url)) {
                            String local = "";
                            if (localList != null && i < localList.size()) {
                                local = localList.get(i);
                            }
                            // 离线模式下为本地文件
                            int type = offLineModel ? 0 : 1;
                            String name = layout.getName();
                            urlBeans.add(new UrlBean(type, url, name, mediaId, i, local));
                        }
                    }
                }
            }
        }
        // A null or empty videoList adds nothing, and pairs with an empty first value are skipped.
        if (videoList != null && videoList.size() > 0) {
            for (Pair<String, String> videoPair : videoList) {
                if (!TextUtils.isEmpty(videoPair.first)) {
                    // Decides the type by substring, as in toManyPic, so curUrl can match a video
                    // and open the gallery on it.
                    int type = videoPair.first.contains("http") ? 1 : 0;
                    urlBeans.add(new UrlBean(type, videoPair.first, videoPair.second));
                }
            }
        }
        if (urlBeans.size() == 0) {
            DebugUtil.toast("无数据~");
            return;
        }
        int index = 0;
        for (int i = 0; i < urlBeans.size(); i++) {
            UrlBean urlBean = urlBeans.get(i);
            if (curUrl.equals(urlBean.url)) {
                index = i;
                break;
            }
        }
        Intent intent = new Intent(mContext, GalleryActivity.class);
        intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) urlBeans);
        intent.putExtra("index", index);
        mContext.startActivity(intent);
        IntentUtil.startAnim(mContext);
    }

}
