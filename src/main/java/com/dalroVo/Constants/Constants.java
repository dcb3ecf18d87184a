/*
 * Global holders: a static handle on the application object plus lists and strings shared across
 * screens.
 */
package com.dalroVo.Constants;

import java.util.ArrayList;

public class Constants {
    /**
     * Read once, when the class is first used; MyApp.onCreate must have set MyApp.context by then
     * or this stays null.
     */
    public static MyApp myApp = (MyApp) MyApp.context;

    public static ArrayList<String> mapNameList = new ArrayList<>();
    public static ArrayList<String> mapURLList = new ArrayList<>();
    public static ArrayList<String> mapflareNameList = new ArrayList<>();
    public static ArrayList<String> mapflareURLList = new ArrayList<>();
    public static String AppName;
    public static String AppURL;
    public static String AppDesc;
    public static String AppIcon;
    public static String DataDisplay;


}
