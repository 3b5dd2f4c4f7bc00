package com.selnerel.imgedit.common;

public class AppConfig {

    public static String umengKey = "";

    /** No purchase exists, so nothing but a test sets it. */
    public static boolean isVIP = false;
}
