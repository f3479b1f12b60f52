/*
 * Record of user rows for one enterId at a given version, each row holding an id, an organ name
 * and a user name.
 */
package com.brarevex.ee.modle.bean;

import java.util.List;

public class BufferEnterDateSubRecord {

    public int enterId;
    public List<BufferEnterDateSubRecord.UserDataBean> userData;
    public int version;

    public static class UserDataBean {

        public int id;
        public String organName;
        public String userName;
    }
}
