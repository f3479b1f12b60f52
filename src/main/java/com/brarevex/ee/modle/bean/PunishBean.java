/*
 * Plain public fields with no accessors or checks; amount is an int, so it holds whole units only.
 */
package com.brarevex.ee.modle.bean;

public class PunishBean {
    public int userId;
    public String userName;
    public int enterId;
    public int punisher;
    public String punisherName;
    public int amount;
    public String reason;
    public int taskId;
    public int riskPointId;
}
