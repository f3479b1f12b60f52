package com.brarevex.ee.modle.bean;

public class VideoUser {

    public char firstLetter;
    public String name;
}
