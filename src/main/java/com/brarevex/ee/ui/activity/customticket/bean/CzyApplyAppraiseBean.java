/*
 * Holds one appraisal: the ids of the application and the appraisal, a name, content, a creation
 * date and a pic string. applyId and appraiseId can only be set here, and createDate can only be
 * read.
 */
package com.brarevex.ee.ui.activity.customticket.bean;

public class CzyApplyAppraiseBean {

    /**
     * Has a setter but no getter, so this class never hands the value back.
     */
    private int applyId;
    private int appraiseId;
    private String appraiseName;
    private String content;
    /**
     * No setter exists, so it keeps its default null unless assigned by some way other than this
     * class's methods.
     */
    private String createDate;
    /**
     * Kept as a plain String through setPic and getPic, with no parsing here.
     */
    private String pic;

    public String getAppraiseName() {
        return appraiseName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getContent() {
        return content;
    }

    public String getPic() {
        return pic;
    }

    public void setApplyId(int applyId) {
        this.applyId = applyId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setAppraiseId(int appraiseId) {
        this.appraiseId = appraiseId;
    }

    public void setAppraiseName(String appraiseName) {
        this.appraiseName = appraiseName;
    }
}
