package com.solrinor.util;

public class Dec_Enc {
}
