/*
 * Holds only a list of XjBoardRecord.ObjectBean, with no code or message field.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class ZgBoardRecord {

    public List<XjBoardRecord.ObjectBean> object;
}
