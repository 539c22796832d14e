// Stand-in for the Gwell cloud HTTP client (not served).
package com.cydara.http;

public class HttpMethods {
}
