/*
 * Holds one search row as a key-value map plus the table it came from.
 * FMSearchAnalyser.buildResults fills each one through the package-private putAll and
 * setResultTable, after adding a "groupId" entry, so code outside the package can only read it.
 */
package com.norbetor.android.analysis.search;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class FMSearchResult {
	
	private HashMap<Object, Object> data = new HashMap<Object, Object>();
	
	private FMSearchAnalysisTable resultTable;
	
	void putAll(Map<Object, Object> map) {
		data.putAll(map);
	}
	
	public boolean containsKey(Object key) {
		return data.containsKey(key);
	}
	
    public boolean containsValue(Object value) {
        return data.containsValue(value);
    }
	
	public Object get(Object key) {
		return data.get(key);
	}
	
	public FMSearchAnalysisTable getResultTable() {
		return resultTable;
	}
	
	public boolean isEmpty() {
		return data.isEmpty();
	}
	
	/**
	 * Returns the HashMap's live key view, so removing a key through it also drops that entry from
	 * this result.
	 */
	public Set<Object> keySet() {
		return data.keySet();
	}
	
	public int size() {
		return data.size();
	}
	
	public Collection<Object> values() {
		return data.values();
	}
	
	void setResultTable(FMSearchAnalysisTable table) {
		resultTable = table;
	}
}
