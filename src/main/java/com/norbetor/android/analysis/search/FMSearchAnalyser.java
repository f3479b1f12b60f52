package com.norbetor.android.analysis.search;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByIdRequest;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByKeywordRequest;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByPolygonRequest;
import com.norbetor.android.analysis.search.externalmodel.FMSearchExternalModelByTypeRequest;
import com.norbetor.android.analysis.search.facility.FMSearchFacilityByCircleRequest;
import com.norbetor.android.analysis.search.facility.FMSearchFacilityByTypeRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByCircleRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByIdRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByKeywordRequest;
import com.norbetor.android.analysis.search.model.FMSearchModelByTypeRequest;
import com.norbetor.android.data.FMMapHttpDataManager;
import com.norbetor.android.exception.FMObjectException;
import com.norbetor.android.map.FMLableField;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Wraps one native search handle opened on a map file. Every query passes this handle to
 * JniSearch, and release() sets it back to 0.
 */
public class FMSearchAnalyser {
	
	/**
	 * the native handle of the map database
	 * we can free allocated space by release when we do not need the database anymore
	 */
	private AtomicLong handle = new AtomicLong(0);
	
	/**
	 * the fmap id which the current analyser refers to
	 */
	private String mapId = "";
	
	/**
	 * constructor
	 * @param filePath
	 * @throws FMObjectException
	 */
	FMSearchAnalyser(String filePath) throws FMObjectException {
		// The native open call receives the file path, the SDK key, and the SHA1 value with the
		// package name appended to it.
		String sign = FMMapSDK.getSDKKey();
		String sha1value = FMMapSDK.getSha1Value() + FMMapSDK.getPackageName();
		handle.set(JniSearch.initRC(filePath,sign,sha1value, 1));
		// A zero handle means the native side did not open the resource. Any constructed instance
		// therefore starts with a non-zero handle.
		if (handle.get() == 0) {
			throw new FMObjectException(FMSearchAnalyser.class, "fail to initialise the resource...");
		}
		// The map id is set only after a successful open. FMSearchAnalyserCache uses it as the key
		// for this analyser.
		mapId = FMFileUtils.getFMapId(filePath);
	}
	
	/**
	 * construct the result list from a result-set
	 * @param groupId
	 * @param table
	 * @param sets
	 * @return
	 */
	private ArrayList<FMSearchResult> buildResults(int groupId, FMSearchAnalysisTable table, ArrayList<HashMap<Object, Object>> sets) {
		ArrayList<FMSearchResult> results = new ArrayList<FMSearchResult>();
		FMSearchResult result = null;
		// Each row map is changed in place before it is copied, so the caller's list also gains
		// the groupId entries. Row order is kept, and an empty set gives an empty list.
		for (HashMap<Object, Object> data : sets) {
			// This lets callers tell which group a row came from when rows from several groups are
			// merged. It overwrites any "groupId" value the row already had.
			data.put("groupId", groupId);
			result = new FMSearchResult();
			result.setResultTable(table);
			result.putAll(data);
			results.add(result);
		}
		return results;
	}
	
	/**
	 * use map id to get search analyser
	 * @param mapId
	 * @return
	 * @throws FileNotFoundException
	 * @throws FMObjectException
	 */
	public static FMSearchAnalyser getFMSearchAnalyserById(String mapId) throws FileNotFoundException, FMObjectException{
		String filePath = FMMapHttpDataManager.getFMMapFilePath(mapId);
		return getFMSearchAnalyserByPath(filePath);
	}
	
	/**
	 * use map file path to get search analyser
	 * @param filePath
	 * @return
	 * @throws FileNotFoundException
	 * @throws FMObjectException
	 */
	public static FMSearchAnalyser getFMSearchAnalyserByPath(String filePath) throws FileNotFoundException, FMObjectException{
		// The file must exist before the cache is consulted, so a cached analyser is not returned
		// for a map file that has been removed.
		if(!new File(filePath).exists()){
			throw new FileNotFoundException("can't find the map...");
		}

		// The cache key is the map id derived from the path, so different paths with the same map
		// id share one analyser.
		FMSearchAnalyser searchAnalyserItem = FMSearchAnalyserCache.getFMSearchAnalyserCache().get(FMFileUtils.getFMapId(filePath));
		// A cached analyser that has already been released (handle 0) is replaced. addAnalyser
		// overwrites the stale entry under the same map id.
		if(searchAnalyserItem==null || searchAnalyserItem.getDBHandle()==0){
			searchAnalyserItem = new FMSearchAnalyser(filePath);
			FMSearchAnalyserCache.getFMSearchAnalyserCache().addAnalyser(searchAnalyserItem);
		}
		return searchAnalyserItem;
	}

	/**
	 * auxiliary calc and analyze methods in this class 
	 * use the this instance to analyze auxiliary each map layer, etc.
	 * @param fmMap
	 * @return
	 * @throws FMObjectException
	 */
	public static FMSearchAnalyser init(FMMap fmMap) throws FMObjectException{
		// This method, initById and initByPath always open a new native handle and never use the
		// cache. The caller owns the result and must call release().
		return new FMSearchAnalyser(fmMap.getCurrentMapPath());
	}
	
	/**
	 * use map id to init search analyser
	 * @param mapId
	 * @return
	 * @throws FileNotFoundException
	 * @throws FMObjectException
	 */
	public static FMSearchAnalyser initById(String mapId) throws FileNotFoundException, FMObjectException{
		String filePath = FMMapHttpDataManager.getFMMapFilePath(mapId);
		return initByPath(filePath);
	}
	
	/**
	 * use map file path to init search analyser
	 * @param filePath
	 * @return
	 * @throws FileNotFoundException
	 * @throws FMObjectException
	 */
	public static FMSearchAnalyser initByPath(String filePath) throws FileNotFoundException, FMObjectException{
		if(!new File(filePath).exists()){
			throw new FileNotFoundException("can't find the map...");
		}
		return new FMSearchAnalyser(filePath);
	}
	
	/**
	 * The unique search method to analysis data in map-group
	 * @param fmRequest
	 * @return
	 */
	public ArrayList<FMSearchResult> executeFMSearchRequest(FMSearchRequest fmRequest) {

		// A null request gives null, while every other request that matches nothing gives an empty
		// list.
		if(fmRequest==null) {
			return null;
		}
		
		ArrayList<FMSearchResult> searchResults = new ArrayList<FMSearchResult>();
		
		//analyze what units intuitively according to the Type value
		FMSearchAnalysisTable searchTable = fmRequest.getTable();
		// IllegalAccessError is an Error, so callers catching only Exception will not catch it.
		if (searchTable == FMSearchAnalysisTable.NONE) {
			throw new IllegalAccessError("executeFMSearchRequest：there's no table to analyze!");
		}
		
		//get search result by each unit type
		ArrayList<HashMap<Object, Object>> reses;
		// The request class must match its table. A request class that is not listed under its
		// table is ignored and returns an empty list.
		switch (searchTable) {
			case FMMODEL :
				if (fmRequest instanceof FMSearchModelByIdRequest) {
					FMSearchModelByIdRequest request = (FMSearchModelByIdRequest) fmRequest;
					// If group ids or the FID are null, the result is an empty list. Otherwise
					// each group is queried on its own and its rows are appended in group-id
					// order.
					if (request.getGroupIds() != null && request.getFID() != null) {
						for (int groupId : request.getGroupIds()) {
							reses = JniSearch.analyzeModelByFid(handle.get(), groupId, request.getFID());
							searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMMODEL, reses));
						}
					}
				}else if (fmRequest instanceof FMSearchModelByTypeRequest) {
					FMSearchModelByTypeRequest request = (FMSearchModelByTypeRequest) fmRequest;
					if (request.getGroupIds() != null) {
						for (int groupId : request.getGroupIds()) {
							reses = JniSearch.analyzeModelType(handle.get(), groupId, request.getType());
							searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMMODEL, reses));
						}
					}
				}else if (fmRequest instanceof FMSearchModelByKeywordRequest) {
					FMLog.li("FMSearchAnalyser-executeFMSearchRequest-0");
					FMSearchModelByKeywordRequest request = (FMSearchModelByKeywordRequest) fmRequest;
					if (request.getGroupIds() != null && request.getKeyword() != null) {
						// The NAME label field passes false as the last native argument, and every
						// other label field passes true.
						if(request.getLableField().getMode() == FMLableField.NAME.getMode()){
							for (int groupId : request.getGroupIds()) {
								reses = JniSearch.analyzeModelByKeyword(handle.get(), groupId, request.getKeyword(), request.isIgnoreCase(),false);
								searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMMODEL, reses));
							}
						}else{
							for (int groupId : request.getGroupIds()) {
								reses = JniSearch.analyzeModelByKeyword(handle.get(), groupId, request.getKeyword(), request.isIgnoreCase(),true);
								searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMMODEL, reses));
							}
						}
                        FMLog.li("FMSearchAnalyser-executeFMSearchRequest-1");

					}
				}else if (fmRequest instanceof FMSearchModelByCircleRequest) {
					FMSearchModelByCircleRequest request = (FMSearchModelByCircleRequest) fmRequest;
					// Circle searches cover a single group. A group id of 0 or a null center
					// returns an empty list, and on success the list is replaced rather than
					// appended to.
					if (request.getGroupId() != 0 && request.getCenterCoord() != null) {
						reses = JniSearch.analyzeModelByCircle(handle.get(), request.getGroupId(), request.getCenterCoord(), request.getRadius());
						searchResults = buildResults(request.getGroupId(), FMSearchAnalysisTable.FMMODEL, reses);
					}
				}
				break;
			case FMEXTERNALMODEL :
				if (fmRequest instanceof FMSearchExternalModelByIdRequest) {
					FMSearchExternalModelByIdRequest request = (FMSearchExternalModelByIdRequest) fmRequest;
					if (request.getGroupIds() != null && request.getFid() != null) {
						for (int groupId : request.getGroupIds()) {
							reses = JniSearch.analyzeExternalModelByFID(handle.get(), groupId, request.getFid());
							searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMEXTERNALMODEL, reses));
						}
					}
				}else if (fmRequest instanceof FMSearchExternalModelByTypeRequest) {
					FMSearchExternalModelByTypeRequest request = (FMSearchExternalModelByTypeRequest) fmRequest;
					if (request.getGroupIds() != null) {
						for (int groupId : request.getGroupIds()) {
							reses = JniSearch.analyzeExternalModelByType(handle.get(), groupId, request.getType());
							searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMEXTERNALMODEL, reses));
						}
					}
				}else if (fmRequest instanceof FMSearchExternalModelByKeywordRequest) {
					FMSearchExternalModelByKeywordRequest request = (FMSearchExternalModelByKeywordRequest) fmRequest;
					if (request.getGroupIds() != null && request.getKeyword() != null) {
						for (int groupId : request.getGroupIds()) {
							reses = JniSearch.analyzeExternalModelByKeyword(handle.get(), groupId, request.getKeyword());
							searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMEXTERNALMODEL, reses));
						}
					}
				}else if (fmRequest instanceof FMSearchExternalModelByPolygonRequest) {
					FMSearchExternalModelByPolygonRequest request = (FMSearchExternalModelByPolygonRequest) fmRequest;
					// A polygon needs at least 3 points. One or two points only log an error and
					// still return an empty list.
					if (request.getGroupId() != 0 && request.getPoints() != null && request.getPoints().size() > 0) {
						if (request.getPoints().size() < 3) {
							FMLog.le("FMSearchExternalModelByPolygonRequest ERROR", "points size at least 3");
						} else {
							reses = JniSearch.queryExternalModelInfoByPolygon(handle.get(), request.getGroupId(), request.getPoints());
							searchResults = buildResults(request.getGroupId(), FMSearchAnalysisTable.FMEXTERNALMODEL, reses);

						}
					}
				}
				break;
			case FMFACILITY :
				if (fmRequest instanceof FMSearchFacilityByTypeRequest) {
					FMSearchFacilityByTypeRequest request = (FMSearchFacilityByTypeRequest) fmRequest;
					if (request.getGroupIds() != null) {
						for (int groupId : request.getGroupIds()) {
							reses = JniSearch.analyzeFacilityByType(handle.get(), groupId, request.getType());
							searchResults.addAll(buildResults(groupId, FMSearchAnalysisTable.FMFACILITY, reses));
						}
					} 
				}else if (fmRequest instanceof FMSearchFacilityByCircleRequest) {
					FMSearchFacilityByCircleRequest request = (FMSearchFacilityByCircleRequest) fmRequest;
					if (request.getGroupId() != 0 && request.getCenterCoord() != null) {
						reses = JniSearch.analyzeFacilityByCircle(handle.get(), request.getGroupId(), request.getCenterCoord(), request.getRadius());
						searchResults = buildResults(request.getGroupId(), FMSearchAnalysisTable.FMFACILITY, reses);
					}
				}
				break;
			default:
				break;
		}
		
		return searchResults;
	}
	
	/**
	 * To get the native handle of the map database
	 * the handle is unique and we can eventually release by it
	 * @return
	 */
	public long getDBHandle() {
		// Returns 0 after release() or when opening failed. getFMSearchAnalyserByPath relies on
		// this to detect released cache entries.
		return handle.get();
	}
	
	/**
	 * Get the external model info from database to a user-friendly set of list
	 * @param groupId
	 * @return
	 */
	public ArrayList<FMSearchResult> getExternalModel(int groupId) {
		// None of the getters check the handle. After release() they pass 0 to the native call.
		ArrayList<HashMap<Object, Object>> reses = JniSearch.getAllExternalModel(handle.get(), groupId);
		return buildResults(groupId, FMSearchAnalysisTable.FMEXTERNALMODEL, reses);
	}
	
	/**
	 * get the external model point coordinate
	 * @param groupId
	 * @param id
	 * @return
	 */
	public FMMapCoord getExternalModelCoord(int groupId, int id) {
		return JniSearch.getExternalModelCoord(handle.get(), groupId, id);
	}
	
	/**
	 * get 3D facilities info from database in a user-friendly set of list
	 * @param groupId
	 * @return
	 */
	public ArrayList<FMSearchResult> getFacilities(int groupId) {
		ArrayList<HashMap<Object, Object>> reses = JniSearch.getAllFacility(handle.get(), groupId);
		return buildResults(groupId, FMSearchAnalysisTable.FMFACILITY, reses);
	}
	
	/**
	 * get facilities points coordinate
	 * @param groupId 组ID
	 * @param id 模型编号Id
	 * @return 查找模型点坐标
	 */
	public FMMapCoord getFacilityCoord(int groupId, int id) {
		return JniSearch.getFacilityCoord(handle.get(), groupId, id);
	}
	
	/**
	 * get the group name by group id
	 * @param groupId
	 * @return
	 */
	public String getGroupName(int groupId) {
		return JniSearch.queryGroupName(handle.get(), groupId);
	}
	
	/**
	 * To get the instance of map-id 
	 * @return
	 */
	public String getMapId() {
		return mapId;
	}
	
	/**
	 * To get the model coordinate
	 * @param groupId
	 * @param id
	 * @return
	 */
	public FMMapCoord getModelCoord(int groupId, int id) {
		return JniSearch.getModelCoord(handle.get(), groupId, id);
	}

	/**
	 * To get a set of model data from a group
	 * @param groupId
	 * @return
	 */
	public ArrayList<FMSearchResult> getModels(int groupId) {
		ArrayList<HashMap<Object, Object>> sets = JniSearch.getAllModel(handle.get(), groupId);
		return buildResults(groupId, FMSearchAnalysisTable.FMMODEL, sets);
	}
	
	/**
	 * 根据楼层ID判断楼层中是否存在导航数据
	 * @param floorId 楼层Id
	 * @return 是否存在导航数据 true:存在，false:不存在 
	 */
	public boolean isContainsNaviDataByFloorId(int floorId) {
		return JniSearch.queryNaviData(handle.get(), floorId);
	}
	
	/**
	 * method to clear allocated space when we do not need the database anymore
	 */
	public void release() {
		FMLog.li("FMSearch_release-0");
		// release() may be called more than once, and later calls only log.
		long hdl = handle.getAndSet(0);
		if (hdl == 0) {
			FMLog.i("FMSearchAnalyser#release", "already released...");
			return;
		}

		// The field is zeroed before the native close, so a repeated release() returns early
		// instead of closing the same handle twice.
		JniSearch.closeRC(hdl);
        FMLog.li("FMSearch_release--1");

	}
}
