package com.norbetor.android.analysis.navi;

public interface OnFMNavigationListener {
}
