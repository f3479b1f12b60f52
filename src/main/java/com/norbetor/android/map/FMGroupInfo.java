/*
 * Immutable pair of a group id and its name, both fixed at construction; nothing stops the name
 * from being null.
 */
package com.norbetor.android.map;

/**
 * 楼层信息
 */
public class FMGroupInfo {

	private final int groupId;

	private final String groupName;

	public FMGroupInfo(int groupId, String groupName) {
		this.groupId = groupId;
		this.groupName = groupName;
	}

	public int getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}
}
