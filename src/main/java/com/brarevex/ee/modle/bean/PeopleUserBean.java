/*
 * Holds a public int id and a String name, with no accessors.
 */
package com.brarevex.ee.modle.bean;

public class PeopleUserBean {
	public int id;
	public String name;
}
