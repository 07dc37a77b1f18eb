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

    // publishing trips, my published trips, paying an order
    public static String addCardOrderPath = "/ware/add";
    public static String addSchedulingPath = "/scheduling/add";
    public static String queryWareByAuthorPath = "/ware/byAuthor";
    public static String delWareByIdPath = "/ware/delete";
    public static String queryOrdersByUserAndStatePath = "/order/byUserAndState";
    public static String finishOrderPath = "/order/finish";
    public static String queryDriverMoneyPath = "/driver/money";
    public static String payOrdersByBalancePath = "/order/payByBalance";
    public static String getOpenUrlPath = "/bank/openUrl";
    public static String alipayNotifyPath = "/alipay/notify";
}
