// Stand-in for the VPN SDK's entry point: it keeps the transports, notification config and log
// level it is given and builds clients. It starts no VPN.
package com.anchorfree.sdk;

import com.anchorfree.partner.api.ClientInfo;

import d.a.m.p.c_2;

import java.util.ArrayList;
import java.util.List;

public class i7 {
    public static List<h7> transports = new ArrayList<>();
    public static NotificationConfig notificationConfig;
    public static int logLevel;

    /** Updates the transports, then completes the callback. */
    public static void z(List<h7> list, c_2 callback) {
        transports = new ArrayList<>(list);
        callback.a();
    }

    /** The client for this ClientInfo and config. */
    public static k7 i(ClientInfo clientInfo, UnifiedSDKConfig config) {
        return new k7(clientInfo);
    }

    /** Updates the VPN notification config. */
    public static void w(NotificationConfig config) {
        notificationConfig = config;
    }

    /** Sets the log level. */
    public static void u(int level) {
        logLevel = level;
    }
}
