package com.norbetor.android.map;

public class FMMapGestureEnableController {
}
