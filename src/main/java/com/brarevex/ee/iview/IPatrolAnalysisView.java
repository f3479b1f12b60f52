/*
 * Five independent success/error pairs, one per patrol analysis dataset: Rwgk, Rwzb, Zxt, Sbgk and
 * Sbzb. Each success passes the matching response's ObjectBean, and no error callback carries a
 * message.
 */
package com.brarevex.ee.iview;

import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisRwzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbgkResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisSbzbResponse;
import com.brarevex.ee.modle.bean.response.PatrolAnalysisZxtResponse;

import java.util.List;

public interface IPatrolAnalysisView {

    void onPatrolAnalysisRwgkSuccess(PatrolAnalysisRwgkResponse.ObjectBean objectBean);

    void onPatrolAnalysisRwgkError();

    void onPatrolAnalysisRwzbSuccess(PatrolAnalysisRwzbResponse.ObjectBean objectBean);

    void onPatrolAnalysisRwzbError();

    /**
     * The only callback here that takes a list rather than a single bean.
     */
    void onPatrolAnalysisZxtSuccess(List<PatrolAnalysisZxtResponse.ObjectBean> objectBeans);

    void onPatrolAnalysisZxtError();

    void onPatrolAnalysisSbgkSuccess(PatrolAnalysisSbgkResponse.ObjectBean objectBean);

    void onPatrolAnalysisSbgkError();

    void onPatrolAnalysisSbzbSuccess(PatrolAnalysisSbzbResponse.ObjectBean objectBean);

    void onPatrolAnalysisSbzbError();
}
