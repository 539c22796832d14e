package com.cydara.utils;

public class ApiException extends RuntimeException {
}
