package com.norbetor.android.analysis.search;

/**
 * The base class for all search requests. The table stays NONE unless a subclass passes one, and
 * executeFMSearchRequest rejects NONE.
 */
public abstract class FMSearchRequest {

	/**
	 * the table we'll search in
	 * this field is exist all the time
	 */
	protected FMSearchAnalysisTable table = FMSearchAnalysisTable.NONE;
	
	protected FMSearchRequest() {
	}

	/**
	 * get the table
	 * @return
	 */
	public FMSearchAnalysisTable getTable() {
		return table;
	}

	/**
	 * The table chooses which branch of executeFMSearchRequest handles the request.
	 */
	protected FMSearchRequest(FMSearchAnalysisTable tb) {
		table = tb;
	}
}
