/*
 * Serializable holder for one inspection item's result: its texts, counts and three lists of photo
 * paths.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class Inspect implements Serializable {
    public ArrayList<String> resultLocal;
    public ArrayList<String> resultNet;
    public ArrayList<String> resultPhoto;
    /**
     * 检测项内容
     */
    public String resultContent;
    public String resultQk;
    public int isPhoto;
    /**
     * 整改类型
     */
    public String rectifyType;
    /**
     * 不合格数
     */
    public String cnt;

    {
        // This initializer runs for every constructor, so resultContent is "" rather than null;
        // the lists stay null.
        resultContent = "";
    }
}
