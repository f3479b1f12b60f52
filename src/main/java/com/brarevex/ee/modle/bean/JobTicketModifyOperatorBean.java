/*
 * Groups two integer ids with a list of TZyOpersBean entries that stays null until assigned.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class JobTicketModifyOperatorBean {
    public int applyId;
    public int enterId;
    public List<TZyOpersBean> tzyOpers;
}
