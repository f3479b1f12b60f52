package com.norbetor.android.widget;

public class ViewIdGenerator {
}
