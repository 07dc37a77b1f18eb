package com.ixrelin.lxgjsj.network;

/**
 * The server's address and paths. baseUrl is a setting: it points at this machine.
 */
public class ApiConstants {
    public static String baseUrl = "http://localhost:8080";
    public static String BASE_URL = baseUrl;

    public static String phoneRegex = "^1[3-9]\\d{9}$";

    public static String driverLoginPath = "/driver/login";
    public static String userRegistrationIdPath = "/driver/registrationId";
    public static String queryDriverPath = "/driver/query";
    public static String queryRollImgPath = "/advert/list";

    // my account and becoming a driver
    public static String modifyDriverPath = "/driver/modify";
    public static String queryCarLicensePath = "/syscode/carLicense";
    public static String queryProvincePath = "/syscode/province";
    public static String queryCityPath = "/syscode/city";
    public static String addCarPath = "/car/add";
    public static String applyDriverPath = "/driver/apply";
    /** A plate: province character, letter, five letters or digits. */
    public static String carPlateRegex = "^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5}$";
    /** An ID card number: 15 digits, or 17 digits and a digit or X. */
    public static String idCardRegex = "^(\\d{15}|\\d{17}[\\dXx])$";
}
