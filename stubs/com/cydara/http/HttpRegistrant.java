// Stand-in for the Gwell cloud HTTP client's session store (com.cydara.http, not served): keeps the saved session in memory.
package com.cydara.http;

public class HttpRegistrant {
    private static HttpRegistrant instance;
    private String userId;
    private String sessionId;
    private boolean toLogin;
    private String vasToken;

    public static synchronized HttpRegistrant getInstance() {
        if (instance == null) {
            instance = new HttpRegistrant();
        }
        return instance;
    }

    public void saveUserIdAndSessionId(String userId, String sessionId) {
        this.userId = userId;
        this.sessionId = sessionId;
    }

    public void saveIsToLogin(boolean toLogin) {
        this.toLogin = toLogin;
    }

    public void saveVasToken(String vasToken) {
        this.vasToken = vasToken;
    }
}
