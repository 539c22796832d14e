package com.solrinor.bean;

public class AlarmBean {
}
