package com.my.common.utils;

import android.net.LocalServerSocket;
import android.system.ErrnoException;
import android.system.OsConstants;

import com.my.common.data.CommonData;

import java.io.IOException;

/**
 * Detects a second copy of the app (for example inside a cloning app) by binding an abstract
 * local socket named after the package: only one process can hold the name.
 */
public class VirtualApkCheckUtil {

    private static volatile VirtualApkCheckUtil instance;

    /**
     * Kept open for the life of the process so the name stays taken.
     */
    private LocalServerSocket localServerSocket;

    public static VirtualApkCheckUtil getSingleInstance() {
        if (instance == null) {
            synchronized (VirtualApkCheckUtil.class) {
                if (instance == null) {
                    instance = new VirtualApkCheckUtil();
                }
            }
        }
        return instance;
    }

    /**
     * True when the socket name is already taken by another process; false when this process
     * holds it or the check could not be made.
     */
    public synchronized boolean checkByCreateLocalServerSocket() {
        if (localServerSocket != null) {
            return false;
        }
        try {
            localServerSocket = new LocalServerSocket(CommonData.getInstance().getContext().getPackageName());
            return false;
        } catch (IOException e) {
            return isAddressInUse(e);
        } catch (Exception | LinkageError e) {
            return false;
        }
    }

    private static boolean isAddressInUse(IOException e) {
        Throwable cause = e.getCause();
        if (cause instanceof ErrnoException) {
            return ((ErrnoException) cause).errno == OsConstants.EADDRINUSE;
        }
        String message = e.getMessage();
        return message != null && (message.contains("EADDRINUSE") || message.contains("Address already in use"));
    }
}
