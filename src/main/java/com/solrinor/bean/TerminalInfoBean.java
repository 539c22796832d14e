package com.solrinor.bean;

public class TerminalInfoBean {
}
