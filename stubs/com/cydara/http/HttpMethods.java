// Stand-in for the Gwell cloud HTTP client (com.cydara.http, not served): keeps the list of server addresses that failed; no request is sent.
package com.cydara.http;

import java.util.ArrayList;
import java.util.List;

public class HttpMethods {
    private static HttpMethods instance;
    private final ServiceHub serviceHub = new ServiceHub();

    public static synchronized HttpMethods getInstance() {
        if (instance == null) {
            instance = new HttpMethods();
        }
        return instance;
    }

    public ServiceHub getServiceHub() {
        return serviceHub;
    }

    public static class ServiceHub {
        private final List<String> runedPaths = new ArrayList<>();
        private String currentPath = "";

        /** Marks the current server address as tried. */
        public void addRunedPath() {
            if (!runedPaths.contains(currentPath)) {
                runedPaths.add(currentPath);
            }
        }

        public void clearAllPath() {
            runedPaths.clear();
        }
    }
}
