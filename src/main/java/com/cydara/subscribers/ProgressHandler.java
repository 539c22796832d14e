package com.cydara.subscribers;

public class ProgressHandler {
}
