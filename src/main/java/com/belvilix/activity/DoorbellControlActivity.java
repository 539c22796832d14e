package com.belvilix.activity;

public class DoorbellControlActivity {
}
