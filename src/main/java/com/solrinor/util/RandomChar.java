package com.solrinor.util;

public class RandomChar {
}
