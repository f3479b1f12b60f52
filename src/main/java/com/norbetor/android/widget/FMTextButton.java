package com.norbetor.android.widget;

public class FMTextButton {
}
