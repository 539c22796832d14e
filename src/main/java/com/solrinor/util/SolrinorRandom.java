package com.solrinor.util;

public class SolrinorRandom {
}
