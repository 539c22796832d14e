package com.belvilix.bean;

public class GWellDevice {
}
