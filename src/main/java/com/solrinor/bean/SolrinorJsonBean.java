package com.solrinor.bean;

public class SolrinorJsonBean {
}
