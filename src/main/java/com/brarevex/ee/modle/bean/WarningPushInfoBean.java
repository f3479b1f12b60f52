/*
 * Holds one warning push setting: a position id and area position name, plus two lists of people
 * (the deal list and the warn list) that share the PersonListBean shape.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class WarningPushInfoBean {

    private String areaPosName;
    /**
     * Both lists use the same PersonListBean type, so a person entry reads the same way from
     * either list.
     */
    private List<WarningPushInfoBean.PersonListBean> dealPersonList;
    private int posId;
    private List<WarningPushInfoBean.PersonListBean> warnPersonList;

    public List<WarningPushInfoBean.PersonListBean> getDealPersonList() {
        return dealPersonList;
    }

    public List<WarningPushInfoBean.PersonListBean> getWarnPersonList() {
        return warnPersonList;
    }

    public int getPosId() {
        return posId;
    }

    public String getAreaPosName() {
        return areaPosName;
    }

    /**
     * One person entry in a push list; all five fields have getters but no setters, so they are
     * read-only through this class.
     */
    public static class PersonListBean {

        private int level;
        private String levelName;
        private String sendType;
        private String templateName;
        private String userName;

        public String getUserName() {
            return userName;
        }

        public String getTemplateName() {
            return templateName;
        }

        public String getSendType() {
            return sendType;
        }

        public String getLevelName() {
            return levelName;
        }

        public int getLevel() {
            return level;
        }
    }
}
