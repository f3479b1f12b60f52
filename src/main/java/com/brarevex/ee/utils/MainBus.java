/*
 * Holds a set of plain event carrier types: integer type codes on MainBus itself, plus many small
 * static nested classes whose public fields and constructors pack list positions, ids, type codes
 * and bean objects into one object. None of the code shown here sends, receives or reads these
 * objects; each class only stores what its constructor is given. Fields that a constructor does
 * not set keep Java defaults (0, false or null), so a receiver must allow for those defaults
 * whenever a shorter constructor was used. Objects and lists are stored by reference, so later
 * changes made by the sender show through to the holder.
 */
package com.brarevex.ee.utils;

import com.brarevex.ee.modle.bean.AddVideoLogBean;
import com.brarevex.ee.modle.bean.CockpitBean;
import com.brarevex.ee.modle.bean.DayControlTaskListBean;
import com.brarevex.ee.modle.bean.DispatchUserRecord;
import com.brarevex.ee.modle.bean.ExaminationLogBean;
import com.brarevex.ee.modle.bean.GovernmentCheckTaskDangersBean;
import com.brarevex.ee.modle.bean.GovernmentInspectItemBean;
import com.brarevex.ee.modle.bean.HiddenDangers;
import com.brarevex.ee.modle.bean.HiddenDangers2;
import com.brarevex.ee.modle.bean.PunishBean;
import com.brarevex.ee.modle.bean.SearchUserBarbarismRecord;
import com.brarevex.ee.modle.bean.SubEnterpriseRecord;
import com.brarevex.ee.modle.bean.response.PatrolRecordDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Each type constant on MainBus has a distinct value, so an int type field can be compared against
 * them without ambiguity. The logout code is 0, which is also the default of any unset int field.
 */
public class MainBus {
    public static final int TYPE_LOCATION_CHANGE = 1;
    public static final int TYPE_NET_OK = 2;
    public static final int TYPE_CACHE_OK = 3;//上传缓存完成
    public static final int TYPE_NEW_MESSAGE = 4;
    public static final int BIND_ID = 5; //绑定id
    public static final int TYPE_LOG_OUT = 0;//退出登录
    public static final int TYPE_NET_NO = 22;
    public static final int JG_Connected = 1001;//已连接极光
    public static final int CHANNEL_DATA = 1002;//切换通道


    /**
     * Carries one list position. The no-argument constructor leaves position at 0, which cannot be
     * told apart from a real first item.
     */
    public static class ChannelBean {
        public int position;

        public ChannelBean(int position) {
            this.position = position;
        }

        public ChannelBean() {

        }
    }


    /**
     * The type code of a MainBus instance, normally one of the constants above. It is public and
     * not final, so any holder can change it after construction.
     */
    public int type;

    public MainBus(int type) {
        this.type = type;
    }

    /**
     * The three constructors fill different fields. The String forms set className (and optionally
     * type) and leave id at 0, while (type, id) leaves className null, so a receiver that compares
     * className must check for null first.
     */
    public static class RefreshEvent {
        public int id;
        public int type;
        public String className;

        public RefreshEvent(String className) {
            this.className = className;
        }

        public RefreshEvent(String className, int type) {
            this.type = type;
            this.className = className;
        }

        public RefreshEvent(int type, int id) {
            this.type = type;
            this.id = id;
        }
    }


    public static class UpdateEvent {
        public int type;

        public UpdateEvent(int type) {
            this.type = type;
        }
    }

    /**
     * progress stays 0 when the single-argument constructor is used, so a 0 here does not show
     * whether a progress value was ever supplied.
     */
    public static class HotUpdateEvent {
        public int type;
        public int progress;

        public HotUpdateEvent(int type) {
            this.type = type;
        }

        public HotUpdateEvent(int type, int progress) {
            this.type = type;
            this.progress = progress;
        }
    }


    /**
     * Has no constructor, so every field starts at 0 or null and must be assigned after creation.
     * The int field hashCode is separate from Object.hashCode() and does not override it.
     */
    public static class PhotoEditEvent {
        public int hashCode;
        public String markPath;
        public int index; //在第几行
    }


    public static class SafeTrainEvent {
        /**
         * Defaults to false, so a freshly created event reports add as false until it is set.
         */
        public boolean add = false;
    }


    /**
     * Carries the same SubEnterpriseRecord.ObjectBean payload as DepartEvent and CompanyEvent
     * below; only the class differs, so the event's type alone distinguishes the three cases.
     */
    public static class DepartSecondEvent {
        public SubEnterpriseRecord.ObjectBean bean;

        public DepartSecondEvent(SubEnterpriseRecord.ObjectBean bean) {
            this.bean = bean;
        }
    }

    public static class DepartEvent {
        public SubEnterpriseRecord.ObjectBean bean;

        public DepartEvent(SubEnterpriseRecord.ObjectBean bean) {
            this.bean = bean;
        }
    }

    public static class CompanyEvent {
        public SubEnterpriseRecord.ObjectBean bean;

        public CompanyEvent(SubEnterpriseRecord.ObjectBean bean) {
            this.bean = bean;
        }
    }

    /**
     * Fields are private and read only through getters. id stays 0 unless the two-argument
     * constructor is used, and the no-argument constructor leaves both fields at 0.
     */
    public static class JobTicket {

        private int id;

        public JobTicket() {
        }

        public int getId() {
            return id;
        }

        private int refreshType;

        public int getRefreshType() {
            return refreshType;
        }

        public JobTicket(int refreshType) {
            this.refreshType = refreshType;
        }

        public JobTicket(int id, int refreshType) {
            this.id = id;
            this.refreshType = refreshType;
        }
    }

    /**
     * Keeps the given ArrayList itself, not a copy, so later edits to that list by the sender are
     * seen here. The no-argument constructor leaves list null.
     */
    public static class DiapatchUserListLog {
        public ArrayList<SubEnterpriseRecord.People> list;

        public DiapatchUserListLog() {
        }

        public DiapatchUserListLog(ArrayList<SubEnterpriseRecord.People> list) {
            this.list = list;
        }
    }


    /**
     * The no-argument constructor leaves logBean null, so a receiver must check it before use.
     */
    public static class DiapatchUserLog {
        public DispatchUserRecord.ListBean logBean;

        public DiapatchUserLog() {
        }

        public DiapatchUserLog(DispatchUserRecord.ListBean logBean) {
            this.logBean = logBean;
        }
    }


    /**
     * Carries the same AddVideoLogBean payload as VideoLog below; the separate classes let the two
     * cases be told apart by type.
     */
    public static class RefreshVideoLog {
        public AddVideoLogBean logBean;

        public RefreshVideoLog() {
        }

        public RefreshVideoLog(AddVideoLogBean logBean) {
            this.logBean = logBean;
        }
    }


    public static class VideoLog {
        public AddVideoLogBean logBean;

        public VideoLog() {
        }

        public VideoLog(AddVideoLogBean logBean) {
            this.logBean = logBean;
        }
    }

    /**
     * The TYPE_ codes here are static but not final, so assigning one changes it for every user of
     * VC. message stays null when the one-argument constructor is used.
     */
    public static class VC {
        public static int TYPE_SIGN_OK = 1;
        public static int TYPE_FRESH = 0;
        public static int TYPE_ALL = 2;
        public int type;
        public String message;

        public VC(int type) {
            this.type = type;
        }

        public VC(int type, String m) {
            this.type = type;
            this.message = m;
        }
    }

    public static class Conversation {
        public static final int TYPE_VIDEO = 0; //有画面版
        public static final int TYPE_VOICE = 1; //语音版
        public int type;

        public Conversation(int type) {
            this.type = type;
        }
    }

    /**
     * Pairs a task id string with a list position. The no-argument form leaves taskId null and
     * position 0.
     */
    public static class FreshMission {
        public String taskId;
        public int position;

        public FreshMission(String taskId, int position) {
            this.taskId = taskId;
            this.position = position;
        }

        public FreshMission() {
        }
    }

    /**
     * Pairs a position with two danger objects of different types. The constructor stores whatever
     * it is passed, so either object may be null.
     */
    public static class Risks5 {
        public int position;
        public HiddenDangers dan;
        public DayControlTaskListBean dan2;


        public Risks5(int position, HiddenDangers dan, DayControlTaskListBean dan2) {
            this.position = position;
            this.dan = dan;
            this.dan2 = dan2;
        }
    }

    public static class Risks4 {
        public int position;
        public ArrayList<GovernmentCheckTaskDangersBean> list_dangersBean;
        public GovernmentInspectItemBean itemBean;

        public Risks4(int position, ArrayList<GovernmentCheckTaskDangersBean> list_dangersBean, GovernmentInspectItemBean itemBean) {
            this.position = position;
            this.list_dangersBean = list_dangersBean;
            this.itemBean = itemBean;
        }
    }

    /**
     * Shares most fields with Risks2, but holds a GovernmentCheckTaskDangersBean as dan2 and a
     * checkType code in place of isCustom. Every field is set from the ten constructor arguments
     * in order.
     */
    public static class Risks3 {
        public int position;
        public String riskContent;
        public List<String> urlPath;
        public String strQk;
        public HiddenDangers dan;
        public GovernmentCheckTaskDangersBean dan2;
        public String itemInspectData;
        /**
         * resultLocal and resultNet are kept as two separate string lists. Like urlPath, they are
         * the caller's own list objects.
         */
        public ArrayList<String> resultLocal;
        public ArrayList<String> resultNet;
        public int checkType;

        public Risks3(int position, String riskContent, List<String> urlPath, String strQk, HiddenDangers dan, GovernmentCheckTaskDangersBean dan2, String itemInspectData, ArrayList<String> resultLocal, ArrayList<String> resultNet, int checkType) {
            this.position = position;
            this.riskContent = riskContent;
            this.urlPath = urlPath;
            this.strQk = strQk;
            this.dan = dan;
            this.dan2 = dan2;
            this.itemInspectData = itemInspectData;
            this.resultLocal = resultLocal;
            this.resultNet = resultNet;
            this.checkType = checkType;
        }
    }

    public static class Risks2 {
        public int position;
        public String riskContent;
        public List<String> urlPath;
        public String strQk;
        public HiddenDangers dan;
        public HiddenDangers2 dan2;
        public String itemInspectData;
        public ArrayList<String> resultLocal;
        public ArrayList<String> resultNet;
        public int isCustom;

        public Risks2(int position, String riskContent, List<String> urlPath, String strQk, HiddenDangers dan, HiddenDangers2 dan2, String itemInspectData, ArrayList<String> resultLocal, ArrayList<String> resultNet, int isCustom) {
            this.position = position;
            this.riskContent = riskContent;
            this.urlPath = urlPath;
            this.strQk = strQk;
            this.dan = dan;
            this.dan2 = dan2;
            this.itemInspectData = itemInspectData;
            this.resultLocal = resultLocal;
            this.resultNet = resultNet;
            this.isCustom = isCustom;
        }
    }

    /**
     * The eight-argument constructor leaves newContent null; only the nine-argument one sets it,
     * so receivers must treat null as not set.
     */
    public static class Risks {
        public int position;
        public String riskContent;
        public List<String> urlPath;
        public String strQk;
        public HiddenDangers dan;
        public String itemInspectData;
        public ArrayList<String> resultLocal;
        public ArrayList<String> resultNet;
        public String newContent;

        public Risks(int position, String riskContent, List<String> urlPath, String strQk, HiddenDangers dan, String itemInspectData, ArrayList<String> resultLocal, ArrayList<String> resultNet) {
            this.position = position;
            this.riskContent = riskContent;
            this.urlPath = urlPath;
            this.strQk = strQk;
            this.dan = dan;
            this.itemInspectData = itemInspectData;
            this.resultLocal = resultLocal;
            this.resultNet = resultNet;
        }

        public Risks(int position, String riskContent, List<String> urlPath, String strQk, HiddenDangers dan, String itemInspectData, ArrayList<String> resultLocal, ArrayList<String> resultNet, String newContent) {
            this.position = position;
            this.riskContent = riskContent;
            this.urlPath = urlPath;
            this.strQk = strQk;
            this.dan = dan;
            this.itemInspectData = itemInspectData;
            this.resultLocal = resultLocal;
            this.resultNet = resultNet;
            this.newContent = newContent;
        }
    }

    public static class Cockpit {
        public int type;
        public CockpitBean.DataBean bean;

        public Cockpit(int type, CockpitBean.DataBean bean) {
            this.type = type;
            this.bean = bean;
        }
    }

    /**
     * As with PunishLog below, the no-argument constructor leaves the bean null, so a receiver
     * must check it before use.
     */
    public static class ExaminationLog {
        public ExaminationLogBean logBean;

        public ExaminationLog() {
        }


        public ExaminationLog(ExaminationLogBean logBean) {
            this.logBean = logBean;
        }
    }


    public static class PunishLog {
        public PunishBean punishBean;

        public PunishLog() {
        }


        public PunishLog(PunishBean punishBean) {
            this.punishBean = punishBean;
        }
    }




    /**
     * Has no fields: creating and passing an instance is the whole signal, and only its class
     * carries meaning. MapDialogDismissEvent below works the same way.
     */
    public static class Document {

    }


    public static class MapDialogDismissEvent {

    }


    /**
     * workType is fixed at construction, because it is private with a getter and no setter.
     */
    public static class RefreshRedPoint {

        private int workType;

        public int getWorkType() {
            return workType;
        }

        public RefreshRedPoint(int workType) {
            this.workType = workType;
        }
    }


    /**
     * The no-argument constructor leaves type null, so getType() can return null.
     */
    public static class RefreshOMListsEvent {

        private String type;

        public String getType() {
            return type;
        }

        public RefreshOMListsEvent(String type) {
            this.type = type;
        }

        public RefreshOMListsEvent() {
        }
    }

    /**
     * mTabType is a boxed Integer and can be null; unboxing it to int without a check would throw
     * NullPointerException.
     */
    public static class RefreshListsEvent {

        /** 表格模板刷新 **/

        public Integer mTabType;

        public RefreshListsEvent(Integer mTabType) {
            this.mTabType = mTabType;
        }
    }


    /**
     * Like ElectronTicket below, the no-argument constructor leaves the int at 0, which cannot be
     * told apart from an explicit 0.
     */
    public static class EmergencyChange {
        public int level;

        public EmergencyChange(int level) {
            this.level = level;
        }

        public EmergencyChange() {
        }
    }


    public static class ElectronTicket {
        public int state;

        public ElectronTicket(int state) {
            this.state = state;
        }

        public ElectronTicket() {
        }
    }

    /**
     * The constructor takes uploadState first and state second, the reverse of the field order, so
     * arguments must be passed in that order.
     */
    public static class VideoAiAnalyse {
        public int state;
        public int uploadState;

        public VideoAiAnalyse(int uploadState, int state) {
            this.uploadState = uploadState;
            this.state = state;
        }
    }



    /**
     * Combines a string type with an int id. The no-argument form leaves type null and id 0.
     */
    public static class WaitingDoTask {
        public String type;
        public int id;

        public WaitingDoTask(String type, int id) {
            this.type = type;
            this.id = id;
        }

        public WaitingDoTask() {
        }
    }

    public static class PatrolRecordDetail {
        public PatrolRecordDetailResponse.ObjectBean bean;

        public PatrolRecordDetail(PatrolRecordDetailResponse.ObjectBean bean) {
            this.bean = bean;
        }
    }

    /**
     * hashCode is a plain int copied from the caller's argument, separate from this object's own
     * Object.hashCode().
     */
    public static class DispatchDialogEvent {
        public int hashCode;
        public SearchUserBarbarismRecord.ListBean zpBean;

        public DispatchDialogEvent(int hashCode, SearchUserBarbarismRecord.ListBean zpBean) {
            this.hashCode = hashCode;
            this.zpBean = zpBean;
        }
    }
}
