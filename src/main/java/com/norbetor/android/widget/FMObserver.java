package com.norbetor.android.widget;

public interface FMObserver {
}
