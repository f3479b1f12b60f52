package com.brarevex.ee.ui.activity.customticket.bean;

public class CustomCopyPeopleBean {
}
