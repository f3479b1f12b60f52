/*
 * Layer tag that each search request passes to its FMSearchRequest superclass.
 */
package com.norbetor.android.analysis.search;

public enum FMSearchAnalysisTable {
	NONE, FMMODEL, FMFACILITY, FMEXTERNALMODEL
}
