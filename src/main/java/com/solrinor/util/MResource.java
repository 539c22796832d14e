package com.solrinor.util;

public class MResource {
}
