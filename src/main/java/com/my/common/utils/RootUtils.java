package com.my.common.utils;

import java.io.File;

public class RootUtils {

    private static final String[] SU_PATHS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sbin/", "/vendor/bin/", "/su/bin/"};

    /**
     * True when an su binary exists in one of the usual directories.
     */
    public static boolean isSuEnable() {
        for (String path : SU_PATHS) {
            if (new File(path + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
