package com.selnerel.imgedit.common;

/**
 * App-wide settings.
 */
public class AppConfig {

    /**
     * Key for the analytics service; none is configured.
     */
    public static String umengKey = "";

    /**
     * No purchase exists in this app, so nothing outside tests sets it.
     */
    public static boolean isVIP = false;
}
