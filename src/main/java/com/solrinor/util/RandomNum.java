package com.solrinor.util;

public class RandomNum {
}
