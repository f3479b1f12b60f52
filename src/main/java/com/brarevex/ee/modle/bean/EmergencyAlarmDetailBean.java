/*
 * Holds one alarm detail result: an int code, a message string and an ObjectBean with numeric ids
 * and a level plus two message lists and a video list. The outer fields are public and also have
 * getters and setters, so direct field access and accessor calls read and write the same storage.
 * Nothing is validated or copied.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;
import java.util.List;

public class EmergencyAlarmDetailBean {

    public int code ;
    public String message ;
    public ObjectBean object ;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public static class ObjectBean {

        private int enterId ;
        private int id ;
        /**
         * level is a plain int with no range check; an unset level reads 0.
         */
        private int level ;
        private int state ;
        private int workshopId ;

        /**
         * Command and other messages share the MessageListBean element type; both lists stay null
         * until set, so iterate only after a null check.
         */
        private List<MessageListBean> commandMessageList ;
        private List<MessageListBean> otherMessageList ;
        /**
         * Declared as ArrayList rather than List, unlike the two message lists, so its setter
         * accepts only an ArrayList and callers holding another List type must wrap it first.
         */
        private ArrayList<VideoGbListBean> videoGbList;

        public ArrayList<VideoGbListBean> getVideoGbList() {
            return videoGbList;
        }

        public void setVideoGbList(ArrayList<VideoGbListBean> videoGbList) {
            this.videoGbList = videoGbList;
        }

        public List<MessageListBean> getCommandMessageList() {
            return commandMessageList;
        }

        public int getEnterId() {
            return enterId;
        }

        public int getId() {
            return id;
        }

        public int getLevel() {
            return level;
        }

        public List<MessageListBean> getOtherMessageList() {
            return otherMessageList;
        }

        public int getState() {
            return state;
        }

        public int getWorkshopId() {
            return workshopId;
        }

        public void setCommandMessageList(List<MessageListBean> commandMessageList) {
            this.commandMessageList = commandMessageList;
        }

        public void setEnterId(int enterId) {
            this.enterId = enterId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setOtherMessageList(List<MessageListBean> otherMessageList) {
            this.otherMessageList = otherMessageList;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setWorkshopId(int workshopId) {
            this.workshopId = workshopId;
        }


    }
}
