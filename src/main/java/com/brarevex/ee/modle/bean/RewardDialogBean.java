/*
 * Holds reward fields and has no methods. minRange and maxRange are not checked for order.
 */
package com.brarevex.ee.modle.bean;

public class RewardDialogBean {
    public String userName;
    public String amount;
    public String rewardType;
    public String hdRewardType;
    public int minRange;
    public int maxRange;
    public String dangerSmall;


}
