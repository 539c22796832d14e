package com.solrinor.util;

public class AES {
}
