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

    // settings and profile
    public static String MODIFY_DRIVER_INFO_URL = "/driver/modify";
    public static String DRIVER_VALIDATE_CODE_URL = "/driver/sendCode";
    public static String FEEDBACK_URL = "/feedback/add";
    public static String uploadAvatarPath = "/driver/avatar";
    public static String modifyPasswordPath = "/driver/modifyPassword";
    // wallet: balance, withdrawal accounts, withdraw, bills
    public static String queryDriverMoneyPath = "/driver/money";
    public static String addBankPath = "/bank/add";
    public static String addUserBankPath = "/bank/link";
    public static String queryUserBankPath = "/bank/list";
    public static String delUserBankPath = "/bank/delete";
    public static String withdrawPath = "/driver/withdraw";
    public static String queryDealDetailsPath = "/deal/list";
}
