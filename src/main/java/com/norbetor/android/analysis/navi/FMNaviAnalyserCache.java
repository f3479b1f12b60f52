/*
 * Keeps one FMNaviAnalyser per map id in a lazily created process-wide singleton, so
 * getFMNaviAnalyserByPath can reuse analysers. release(id) and clear() drop entries and free their
 * native resources, whereas remove only drops the entry.
 */
package com.norbetor.android.analysis.navi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FMNaviAnalyserCache {

    private HashMap<String, FMNaviAnalyser> analysers = new HashMap<>();
    private static volatile FMNaviAnalyserCache instance;

    FMNaviAnalyserCache() {

    }
    public static FMNaviAnalyserCache getFMNaviAnalyserCache() {
        if (instance == null) {
            // Double-checked locking on the volatile field creates the instance once even when
            // several threads ask at the same time.
            synchronized(FMNaviAnalyserCache.class) {
                if (instance == null) {
                    instance = new FMNaviAnalyserCache();
                }
            }
        }
        return instance;
    }

    void addAnalyser(FMNaviAnalyser naviAnalyser) {
        // An existing entry with the same map id is overwritten.
        instance.analysers.put(naviAnalyser.getMapId(), naviAnalyser);
    }

    /**
     * <p>clear() 清空所有地图的资源</p>
     */
    public void clear() {
        // Removing through the iterator avoids ConcurrentModificationException while each analyser
        // is released.
        Iterator<Map.Entry<String, FMNaviAnalyser>> entries = this.analysers.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<String, FMNaviAnalyser> item = entries.next();
            item.getValue().release();
            entries.remove();
        }
    }



    public FMNaviAnalyser get(String key) {
        return instance.analysers.get(key);
    }

    public boolean isContainFMNaviAnalyser(String fMNavigator) {
        return instance.analysers.containsKey(fMNavigator);
    }

    /**
     * 释放单张地图的资源
     *
     * @param fMNavigatorID 地图ID
     */
    public void release(String fMNavigatorID) {
        // Removes before releasing, so an unknown id does nothing.
        FMNaviAnalyser analyser = this.analysers.remove(fMNavigatorID);
        if (analyser != null) {
            analyser.release();
        }
    }

    public FMNaviAnalyser remove(String key) {
        if (!instance.analysers.containsKey(key)) {
            return null;
        }
        return instance.analysers.remove(key);
    }
}
