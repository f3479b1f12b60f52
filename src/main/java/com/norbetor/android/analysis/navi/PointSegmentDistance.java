package com.norbetor.android.analysis.navi;

public class PointSegmentDistance {
}
