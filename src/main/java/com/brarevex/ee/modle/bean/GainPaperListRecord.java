package com.brarevex.ee.modle.bean;

import java.util.List;

/**
 * Reply of examPaper/gainPaperList: the formal exam papers open to a user, each shaped like the
 * paper of qryExamPaperById.
 */
public class GainPaperListRecord {
    public int code;
    public String message;
    public List<ExamPaperBean.ObjectBean> object;
}
