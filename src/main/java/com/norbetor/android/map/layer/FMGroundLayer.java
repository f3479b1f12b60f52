package com.norbetor.android.map.layer;

public class FMGroundLayer {
}
