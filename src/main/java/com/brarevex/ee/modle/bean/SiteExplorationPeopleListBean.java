/*
 * Response whose object is a list of SiteExplorationPeopleBean entries.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class SiteExplorationPeopleListBean {

    public int code;
    public String message;
    public List<SiteExplorationPeopleBean> object;
}
