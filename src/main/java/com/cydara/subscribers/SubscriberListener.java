package com.cydara.subscribers;

public abstract class SubscriberListener<T> {
}
