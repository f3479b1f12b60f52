/*
 * Holds one page of channel articles from the server. code and message carry the result, and
 * object wraps the list of articles whose title, subtitle, cover picture and id fill
 * ChannelDataAdapter's rows.
 */
package com.brarevex.ee.ui.activity.safelibrary.bean;

import java.util.List;

public class ChannelDataBean {

    public int code;
    public String message;
    public ChannelDataBean.ObjectBean object;

    public ChannelDataBean.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<ChannelDataBean.ObjectBean.ListBean> list;

        public List<ChannelDataBean.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String coverPic;
            /**
             * An id that is never set keeps the int default 0, which the adapter still reports as
             * the digit string "0".
             */
            private int id;
            private String subTitle;
            private String title;

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public int getId() {
                return id;
            }
        }
    }
}
