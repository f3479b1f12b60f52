/*
 * Pairs a contractor list of AddCbsSignViewBean with executor strings; both are null until set.
 */
package com.brarevex.ee.modle.bean.yingDe;

import java.util.List;

public class StakeholderBean {
    public List<AddCbsSignViewBean> contractor;
    public List<String> executor;
}
