package com.norbetor.android;

public class FMErrorMsg {
}
