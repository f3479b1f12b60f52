package com.brarevex.ee.modle.bean;

/**
 * The work-ticket body sent to /JobSlip/updateByPrimaryKeySelective: the same fields as
 * FireParamBean.
 */
public class FireParamBeanCopy extends FireParamBean {
}
