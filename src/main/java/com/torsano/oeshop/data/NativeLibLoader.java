/*
 * Copies native libraries out of the installed APK into a private jniLibs directory and loads them
 * with System.load, for libraries the APK has no copy of for the device ABI. getInstance creates
 * one shared loader holding the APK path, the target directory and the preferences. loadNativeLibs
 * checks that the APK is readable and then extractNativeLibs does the copying and loading. A
 * soversion preference is set once an existing file has been rewritten; from then on, existing
 * files are loaded as they are.
 */
package com.torsano.oeshop.data;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class NativeLibLoader {

	private Context context;
    private String libDir;
    private String apkPath;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads only a fully
     * constructed loader.
     */
    private static volatile NativeLibLoader instance;
    AppPreferences config;

    private NativeLibLoader(Context context) {
        this.context = context;
        apkPath = context.getApplicationContext().getPackageResourcePath();
        File cacheDir = context.getDir("jniLibs", Context.MODE_PRIVATE);
        libDir = cacheDir.getAbsolutePath();
        config = new AppPreferences(context);
    }

    /**
     * The context from the first call is kept for the life of the process; contexts passed later
     * are ignored.
     */
    public static NativeLibLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (NativeLibLoader.class) {
                if (instance == null) {
                    instance = new NativeLibLoader(context);
                }
            }
        }
        return instance;
    }

    public void loadNativeLibs(String[] nativeLibNames) {
        if (nativeLibNames == null) {
            return;
        }
        File apkFile = new File(apkPath);
        if(apkFile.exists() && apkFile.canRead())
            extractNativeLibs(apkPath, libDir, nativeLibNames);
    }
    
    // Libraries the APK lacks for the device ABI are copied from lib/armeabi into libDir and loaded from there
    private void extractNativeLibs(String apkPath, String libDir, String[] nativeLibNames) {
        if (nativeLibNames == null) {
            return;
        }
        // Nothing is done when the ABI is empty or is armeabi itself, since armeabi is the
        // fallback source.
        String abi = Build.CPU_ABI;
        if (TextUtils.isEmpty(abi) || TextUtils.equals("armeabi", abi)) {
            return;
        }
        byte[] buffer = new byte[1024];
        JarFile jarFile = null;
        boolean rewritten = false;
        try {
            jarFile = new JarFile(apkPath);
            for (int i=0; i<nativeLibNames.length; i++) {
                String entryName = "lib/" + abi + "/" + nativeLibNames[i];
                JarEntry jarEntry = jarFile.getJarEntry(entryName);
                // A library present for the device ABI is left to the system loader and skipped
                // here.
                if (jarEntry != null) {
                    continue;
                }
                entryName = "lib/armeabi/" + nativeLibNames[i];
                jarEntry = jarFile.getJarEntry(entryName);
                if (jarEntry == null && 1 == config.getIntPref("soversion")) {
                    continue;
                }
                InputStream inputStream = null;
                FileOutputStream os = null;
                try {
                    inputStream = jarFile.getInputStream(jarEntry);
                    File libFile = new File(libDir, nativeLibNames[i]);
                    if (!libFile.exists()) {
                        try {
                            libFile.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With soversion at 1 or more, an existing file is loaded as it is and not
                        // refreshed. Otherwise it is deleted, recreated and rewritten below, and
                        // the run is marked as rewritten.
                        if (config.getIntPref("soversion") >= 1) {
                            System.load(libFile.getAbsolutePath());
                            continue;
                        }
                        try {
                            libFile.delete();
                            libFile.createNewFile();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        rewritten = true;
                    }
                    // Copies in 1 KB chunks and loads the file only after flushing. A failure on
                    // one library is printed and the loop moves on to the next.
                    os = new FileOutputStream(libFile.getAbsoluteFile());
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                    System.load(libFile.getAbsolutePath());
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    if (os != null) {
                        os.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }
            }
            // soversion is set only when an existing file was replaced. First-time copies alone
            // leave it unchanged, so the next run rewrites those files once and then sets it.
            if (rewritten) {
                config.setIntPref("soversion", 1);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (jarFile != null) {
                try {
                    jarFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
