/*
 * A greenDAO entity for a locally stored rectification, whose string fields are its columns and
 * whose _id is the auto-incremented key. The full constructor sets every column in declaration
 * order; the no-arg one leaves everything null. files is a to-many relation to FileUploadBean
 * rows. getFiles needs the session that __setDaoSession attaches, queries those rows once and
 * caches them until resetFiles clears the cache.
 */
package com.brarevex.ee.modle.bean;

import com.brarevex.ee.greendao.DaoSession;
import com.brarevex.ee.greendao.FileUploadBeanDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.JoinProperty;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A rectification saved while offline; RectifyLoader sends it later with riskZg. Its photos and
 * signature are FileUploadBean rows whose toFileId2 is this row's _id.
 */
@Entity
public class ZgCommitBean {

    /**
     * Long rather than long so a new, unsaved row can hold null and let the database assign the
     * next key on insert.
     */
    @Id(autoincrement = true)
    public Long _id;
    public String hiddenDangerId;
    public String rectifyMeasure;
    public String rectifyMoney;
    public String rectifyPhoto;
    public String rectifyTerm;
    public String rectifyTime;
    public String rectifyUserId;
    public String rectifyUserName;
    public String acceptUserId;
    public String acceptUserName;
    public String rectifySign;
    public String reasonAnalysis;

    /**
     * Joins this row's _id to the toFileId2 column of FileUploadBean, so file rows point at their
     * commit rather than the commit storing file ids.
     */
    @ToMany(joinProperties = {@JoinProperty(name = "_id", referencedName = "toFileId2")})
    private List<FileUploadBean> files;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /**
     * Sets every column in declaration order, _id first; it does not touch files or daoSession, so
     * the relation stays unloaded.
     */
    public ZgCommitBean(Long _id, String hiddenDangerId, String rectifyMeasure, String rectifyMoney, String rectifyPhoto, String rectifyTerm, String rectifyTime, String rectifyUserId, String rectifyUserName, String acceptUserId, String acceptUserName, String rectifySign, String reasonAnalysis) {
        this._id = _id;
        this.hiddenDangerId = hiddenDangerId;
        this.rectifyMeasure = rectifyMeasure;
        this.rectifyMoney = rectifyMoney;
        this.rectifyPhoto = rectifyPhoto;
        this.rectifyTerm = rectifyTerm;
        this.rectifyTime = rectifyTime;
        this.rectifyUserId = rectifyUserId;
        this.rectifyUserName = rectifyUserName;
        this.acceptUserId = acceptUserId;
        this.acceptUserName = acceptUserName;
        this.rectifySign = rectifySign;
        this.reasonAnalysis = reasonAnalysis;
    }

    /**
     * Leaves every field null, including _id and the files cache.
     */
    public ZgCommitBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getHiddenDangerId() {
        return hiddenDangerId;
    }

    public void setHiddenDangerId(String hiddenDangerId) {
        this.hiddenDangerId = hiddenDangerId;
    }

    public String getRectifyMeasure() {
        return rectifyMeasure;
    }

    public void setRectifyMeasure(String rectifyMeasure) {
        this.rectifyMeasure = rectifyMeasure;
    }

    public String getRectifyMoney() {
        return rectifyMoney;
    }

    public void setRectifyMoney(String rectifyMoney) {
        this.rectifyMoney = rectifyMoney;
    }

    public String getRectifyPhoto() {
        return rectifyPhoto;
    }

    public void setRectifyPhoto(String rectifyPhoto) {
        this.rectifyPhoto = rectifyPhoto;
    }

    public String getRectifyTerm() {
        return rectifyTerm;
    }

    public void setRectifyTerm(String rectifyTerm) {
        this.rectifyTerm = rectifyTerm;
    }

    public String getRectifyTime() {
        return rectifyTime;
    }

    public void setRectifyTime(String rectifyTime) {
        this.rectifyTime = rectifyTime;
    }

    public String getRectifyUserId() {
        return rectifyUserId;
    }

    public void setRectifyUserId(String rectifyUserId) {
        this.rectifyUserId = rectifyUserId;
    }

    public String getRectifyUserName() {
        return rectifyUserName;
    }

    public void setRectifyUserName(String rectifyUserName) {
        this.rectifyUserName = rectifyUserName;
    }

    public String getAcceptUserId() {
        return acceptUserId;
    }

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public String getAcceptUserName() {
        return acceptUserName;
    }

    public void setAcceptUserName(String acceptUserName) {
        this.acceptUserName = acceptUserName;
    }

    public String getRectifySign() {
        return rectifySign;
    }

    public void setRectifySign(String rectifySign) {
        this.rectifySign = rectifySign;
    }

    public String getReasonAnalysis() {
        return reasonAnalysis;
    }

    public void setReasonAnalysis(String reasonAnalysis) {
        this.reasonAnalysis = reasonAnalysis;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many
     * relations are not persisted, make changes to the target entity.
     */
    public List<FileUploadBean> getFiles() {
        // A null cache means the relation has not been loaded yet or resetFiles cleared it. An
        // empty list from the query is still cached and does not trigger another query.
        if (files == null) {
            // Copied into a local so the null check and the use below see the same reference.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                // Without a session there is no DAO to query, for example on a bean created with
                // new and never loaded or inserted through a session.
                throw new DaoException("Entity is detached from DAO context");
            }
            FileUploadBeanDao targetDao = daoSession.getFileUploadBeanDao();
            // Runs outside the lock, so two threads can both query; the check below keeps
            // whichever list is stored first.
            List<FileUploadBean> filesNew = targetDao._queryZgCommitBean_Files(_id);
            synchronized (this) {
                // Checked again under the lock so a list already stored by another thread is not
                // replaced.
                if (files == null) {
                    files = filesNew;
                }
            }
        }
        return files;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetFiles() {
        // Only clears the cache; the next getFiles call runs the query again and needs a session
        // to do so.
        files = null;
    }
}
