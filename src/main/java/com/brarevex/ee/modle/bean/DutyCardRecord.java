/*
 * A reply nested three levels deep, exposed only through getters: code and message, then an
 * ObjectBean with a list of ListBean rows, each holding an appointment name, an organization name
 * and content. ListContentBean, declared inside ListBean, pairs an item with content. No field of
 * ListBean refers to it, so it is a separate type that callers must build or parse on their own.
 * Any level may be null, so reading a row means checking object, then list.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class DutyCardRecord {

    private int code;
    private String message;
    private DutyCardRecord.ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DutyCardRecord.ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private List<DutyCardRecord.ObjectBean.ListBean> list;

        public List<DutyCardRecord.ObjectBean.ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String appoName;
            /**
             * A plain String, not a ListContentBean or a list of them; any structure inside it is
             * not parsed here.
             */
            private String content;
            private String organName;

            public String getOrganName() {
                return organName;
            }

            public String getAppoName() {
                return appoName;
            }

            public String getContent() {
                return content;
            }

            /**
             * Not referenced by any field in this class; nothing here creates or fills it.
             */
            public static class ListContentBean {

                private String content;
                private String item;

                public String getItem() {
                    return item;
                }

                public String getContent() {
                    return content;
                }
            }
        }
    }
}
