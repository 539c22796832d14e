package com.solrinor.log;

public class AppLog {
}
