package com.norbetor.android.map;

public class FMGLView {
}
