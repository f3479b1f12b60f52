/*
 * Bean with read access to nodeName and personUserName and write access to personUserId and
 * personUserName; nodeName has no setter and personUserId has no getter.
 */
package com.brarevex.ee.modle.bean;

public class SiteExplorationPeopleBean {

    private String nodeName;
    private int personUserId;
    private String personUserName;

    public String getPersonUserName() {
        return personUserName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setPersonUserId(int personUserId) {
        this.personUserId = personUserId;
    }

    public void setPersonUserName(String personUserName) {
        this.personUserName = personUserName;
    }
}
