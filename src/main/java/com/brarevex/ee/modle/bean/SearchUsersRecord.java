/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.brarevex.ee.modle.bean;

public class SearchUsersRecord {
}
