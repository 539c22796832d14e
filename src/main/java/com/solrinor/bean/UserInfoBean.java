package com.solrinor.bean;

public class UserInfoBean {
}
