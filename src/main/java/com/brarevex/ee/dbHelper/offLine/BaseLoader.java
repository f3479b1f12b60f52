/*
 * Contract for one loader step that can be started, cancelled and ended.
 */
package com.brarevex.ee.dbHelper.offLine;

/**
 * @description 数据下载通用接口
 */
public interface BaseLoader {
    void startLoad(boolean unpackZip);

    void cancelLoad();

    void endLoad();
}
