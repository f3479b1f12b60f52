/*
 * Mutable option bag of six settings for fitting points into view. getCoordList returns the live
 * list, so callers can add points to it directly.
 */
package com.norbetor.android.map;

import com.norbetor.android.map.geometry.FMGeoCoord;

import java.util.ArrayList;

/**
 * 自适应显示选项：让给定的点都显示在视图中
 */
public class FMFitViewOption {

	/**
	 * Starts as an empty list rather than null, but setCoordList can still replace it with null.
	 */
	private ArrayList<FMGeoCoord> coordList = new ArrayList<>();

	/**
	 * Rotation is a double while tilt is a float. Unset numbers default to 0 and flags to false,
	 * so a focusGid of 0 cannot be told apart from an unset one.
	 */
	private double rotateAngle;

	private float tiltAngle;

	private int pointSize;

	private boolean allFloorShow;

	private int focusGid;

	public ArrayList<FMGeoCoord> getCoordList() {
		return coordList;
	}

	public void setCoordList(ArrayList<FMGeoCoord> coordList) {
		this.coordList = coordList;
	}

	public double getRotateAngle() {
		return rotateAngle;
	}

	public void setRotateAngle(double rotateAngle) {
		this.rotateAngle = rotateAngle;
	}

	public float getTiltAngle() {
		return tiltAngle;
	}

	public void setTiltAngle(float tiltAngle) {
		this.tiltAngle = tiltAngle;
	}

	public int getPointSize() {
		return pointSize;
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
	}

	public boolean isAllFloorShow() {
		return allFloorShow;
	}

	public void setAllFloorShow(boolean allFloorShow) {
		this.allFloorShow = allFloorShow;
	}

	public int getFocusGid() {
		return focusGid;
	}

	public void setFocusGid(int focusGid) {
		this.focusGid = focusGid;
	}
}
