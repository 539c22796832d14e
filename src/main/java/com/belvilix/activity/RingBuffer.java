package com.belvilix.activity;

public class RingBuffer<T> {
}
