// Stand-in for codbking PickTime DateType (com.codbking.widget.bean): which wheels a DatePickDialog shows.
package com.codbking.widget.bean;

public enum DateType {
    /** year, month, day, hour, minute */
    TYPE_YMDHM
}
