package com.solrinor.bean;

public class UserJsonBean {
}
