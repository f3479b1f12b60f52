/*
 * Payload assembled through setters only: an advice text, the hidden id, and the user's id, name,
 * organ name and post.
 */
package com.brarevex.ee.modle.bean;

public class CommitAdviceBean {

    private String advice;
    /**
     * hiddenId is an Integer, so it stays null when unset, unlike userId, which defaults to 0.
     */
    private Integer hiddenId;
    private String organName;
    private String post;
    private int userId;
    private String userName;

    public void setAdvice(String advice) {
        this.advice = advice;
    }

    public void setHiddenId(Integer hiddenId) {
        this.hiddenId = hiddenId;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPost(String post) {
        this.post = post;
    }
}
