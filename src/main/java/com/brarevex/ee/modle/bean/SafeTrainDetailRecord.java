/*
 * Response with an int code and an ArrayList of TraiQuizBean.
 */
package com.brarevex.ee.modle.bean;

import java.util.ArrayList;

public class SafeTrainDetailRecord {

    public int code;
    public ArrayList<TraiQuizBean> object;
}
