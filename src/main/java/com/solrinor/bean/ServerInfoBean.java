package com.solrinor.bean;

public class ServerInfoBean {
}
