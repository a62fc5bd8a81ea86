/*
 * Holds two public, reassignable base addresses: one for API calls, one for downloads.
 */
package com.welrevel.znzi.utils.bluetool;

public class GlobalContent {
    public static String NETADDRESS = "http://sensor-host.example:9081/SensorApiServer";

    public static String DOWNLOAD_ADDRESS = "http://sensor-host.example:9081/SensorWebServer";

}
