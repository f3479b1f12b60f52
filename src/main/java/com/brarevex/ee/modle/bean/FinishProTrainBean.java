/*
 * Holds enterprise and train ids, teacher sign and photo strings, and a list of content entries,
 * each with text and an int contentType.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class FinishProTrainBean {

    public int enterpriseId;
    public List<FinishProTrainBean.PreJobTrainContentBean> preJobTrainContent;
    public String teacherSign;
    public int trainId;
    public String trainPhoto;

    public static class PreJobTrainContentBean {

        public String content;
        /**
         * Defaults to 0 when unset; its values are not interpreted here.
         */
        public int contentType;
    }
}
