package com.solrinor.net.okhttp.response;

public interface RequestListener {
}
