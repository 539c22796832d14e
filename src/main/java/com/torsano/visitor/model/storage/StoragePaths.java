package com.torsano.visitor.model.storage;

import java.io.File;

/**
 * Paths here are relative and joined with File.separator. Callers must resolve them against a root
 * directory.
 */
public interface StoragePaths {

    interface DirPaths {
        String talkbackDir = "torsano" + File.separator + "talkback";
        String apkDir = "torsano" + File.separator + "apk";
        String imgCacheDir = "torsano" + File.separator + "imgcache";
        /**
         * This one starts at talkback rather than torsano. Against the same root it does not
         * land inside talkbackDir.
         */
        String qiniuCacheDir = "talkback" + File.separator + "qiniucache";
    }
}
