/*
 * Holds a server reply for study records. It carries a status code, a message and a list of record
 * entries, and each entry holds date and time strings, integer ids and an hour count. The outer
 * fields are public and can also be reached through plain getters and setters. The nested entry
 * keeps its fields private behind accessors.
 */
package com.brarevex.ee.modle.response;

import java.util.List;

public class StudyRecordResponse {
    
    public int code;
    public String message;
    /**
     * Null until it is set. The setter stores the caller's list directly, so later changes to that
     * list show through here.
     */
    public List<ObjectBean> object;
    
    public int getCode () {
        return code;
    }
    
    public String getMessage () {
        return message;
    }
    
    public List<ObjectBean> getObject () {
        return object;
    }
    
    public void setCode ( int code ) {
        this.code = code;
    }
    
    public void setMessage ( String message ) {
        this.message = message;
    }
    
    public void setObject ( List<ObjectBean> object ) {
        this.object = object;
    }
    
    /**
     * One record entry. Its times are kept as raw strings with no parsing, so any format check
     * falls to the code that reads them.
     */
    public static class ObjectBean {
        
        private String createDate;
        private String endTime;
        private int id;
        private String startTime;
        /**
         * stuHour is a plain int. No unit or range is enforced, so zero or negative values pass
         * through unchanged.
         */
        private int stuHour;
        private int trainId;
        private int userId;
        
        public String getCreateDate () {
            return createDate;
        }
        
        public String getEndTime () {
            return endTime;
        }
        
        public int getId () {
            return id;
        }
        
        public String getStartTime () {
            return startTime;
        }
        
        public int getStuHour () {
            return stuHour;
        }
        
        public int getTrainId () {
            return trainId;
        }
        
        public int getUserId () {
            return userId;
        }
        
        public void setCreateDate ( String createDate ) {
            this.createDate = createDate;
        }
        
        public void setEndTime ( String endTime ) {
            this.endTime = endTime;
        }
        
        public void setId ( int id ) {
            this.id = id;
        }
        
        public void setStartTime ( String startTime ) {
            this.startTime = startTime;
        }
        
        public void setStuHour ( int stuHour ) {
            this.stuHour = stuHour;
        }
        
        public void setTrainId ( int trainId ) {
            this.trainId = trainId;
        }
        
        public void setUserId ( int userId ) {
            this.userId = userId;
        }
    }
}
