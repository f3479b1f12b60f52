package com.norbetor.android.analysis.search;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The cache to restore FMSearchAnalyser object
 * In some cases, to avoid creating FMSearchAnalyser repeatedly
 * We just get it from cache by map id.
 */
public class FMSearchAnalyserCache {

    /**
     * A lazily created, process-wide instance shared by all lookups through
     * getFMSearchAnalyserByPath.
     */
    private static volatile FMSearchAnalyserCache instance;

    /**
     * cache for save the analyser
     * key is the mapId in FMSearchAnalyser
     * value is the object of FMSearchAnalyser
     */
    private HashMap<String, FMSearchAnalyser> analysers = new HashMap<String, FMSearchAnalyser>();

    /**
     * constructor
     */
    FMSearchAnalyserCache() {
    }

    /**
     * get static instance
     *
     * @return
     */
    public static FMSearchAnalyserCache getFMSearchAnalyserCache() {
        if (instance == null) {
            synchronized (FMSearchAnalyserCache.class) {
                if (instance == null) {
                    instance = new FMSearchAnalyserCache();
                }
            }
        }
        return instance;
    }

    /**
     * add the analyser
     *
     * @param analyser
     */
    void addAnalyser(FMSearchAnalyser analyser) {
        // Entries are keyed by map id. An analyser added under an existing id replaces the old one
        // without releasing it.
        instance.analysers.put(analyser.getMapId(), analyser);
    }

    /**
     * release and remove all analysers
     */
    public void clear() {
        // Each analyser is released before its entry is removed. Removing through the iterator
        // avoids a ConcurrentModificationException during the loop.
        Iterator<Map.Entry<String, FMSearchAnalyser>> iterator = analysers.entrySet().iterator();
        while (iterator.hasNext()) {
            iterator.next().getValue().release();
            iterator.remove();
        }
    }

    /**
     * Get the FMSearchAnalyser Object by map id
     *
     * @param mapid
     * @return
     */
    public FMSearchAnalyser get(String mapid) {
        return instance.analysers.get(mapid);
    }

    /**
     * To check whether there is FMSearchAnalyser in cache or not
     *
     * @param mapId
     * @return
     */
    public boolean isContainFMSearchAnalyser(String mapId) {
        return instance.analysers.containsKey(mapId);
    }

    /**
     * release the FMSearchAnalyser by map id
     *
     * @param mapId
     */
    public void release(String mapId) {
        // Unlike remove(), this also closes the native handle. Unknown ids are ignored.
        FMSearchAnalyser analyser = analysers.remove(mapId);
        if (analyser != null) {
            analyser.release();
        }
    }

    /**
     * remove the FMSearchAnalyser by map id
     * not release it from db
     *
     * @param mapId
     */
    public FMSearchAnalyser remove(String mapId) {
        // The analyser comes back still open, and the caller becomes responsible for calling
        // release() on it.
        return instance.analysers.remove(mapId);
    }
}
