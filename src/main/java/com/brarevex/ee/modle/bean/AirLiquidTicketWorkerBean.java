/*
 * Holds a name, a num string and an int userId. The only constructor sets all three, and
 * afterwards they can be changed through the setters or the public fields.
 */
package com.brarevex.ee.modle.bean;

public class AirLiquidTicketWorkerBean {
    public String name;
    public String num;
    public int userId;

    /**
     * There is no no-argument constructor, so every instance must be given all three values when
     * it is created; null strings are accepted as they are.
     */
    public AirLiquidTicketWorkerBean(String name,String num,int userId){
        this.name=name;
        this.num=num;
        this.userId=userId;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public int getUserId() {
        return userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
