package com.ixrelin.lxgjsj.util;

import com.ixrelin.lxgjsj.network.ApiConstants;

/**
 * The same server settings as ApiConstants, whose values it shares, with the paths only its
 * callers use.
 */
public class Constants extends ApiConstants {
    /**
     * These are static fields beside the inherited ones. Constants.baseUrl is the same field as
     * ApiConstants.baseUrl, not a copy.
     */
    public static String appUpdatePath = "/app/version";
    public static String driverRegisterPath = "/driver/register";
    public static String sendCodePath = "/driver/sendCode";
    public static String forgetPasswordPath = "/driver/forgetPassword";
    public static String querySchedulingPath = "/scheduling/query";
}
