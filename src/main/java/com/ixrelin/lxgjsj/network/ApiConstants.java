package com.ixrelin.lxgjsj.network;

/**
 * The server's address and paths. baseUrl is a setting: it points at this machine.
 */
public class ApiConstants {
    /**
     * BASE_URL copies this value once, when the class loads; assigning baseUrl later leaves
     * BASE_URL unchanged, so both must be set together.
     */
    public static String baseUrl = "http://localhost:8080";
    public static String BASE_URL = baseUrl;

    /**
     * Eleven digits: 1, then 3 to 9, then nine more; "13800000001" matches.
     */
    public static String phoneRegex = "^1[3-9]\\d{9}$";

    /**
     * Paths start with "/" and hold no host; each is read against baseUrl.
     */
    public static String driverLoginPath = "/driver/login";
    public static String userRegistrationIdPath = "/driver/registrationId";
    public static String queryDriverPath = "/driver/query";
    public static String queryRollImgPath = "/advert/list";

    // settings and profile
    public static String MODIFY_DRIVER_INFO_URL = "/driver/modify";
    /**
     * Same path as Constants.sendCodePath.
     */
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
    // publishing trips, my published trips, paying an order
    public static String addCardOrderPath = "/ware/add";
    public static String addSchedulingPath = "/scheduling/add";
    public static String queryWareByAuthorPath = "/ware/byAuthor";
    public static String delWareByIdPath = "/ware/delete";
    public static String queryOrdersByUserAndStatePath = "/order/byUserAndState";
    public static String finishOrderPath = "/order/finish";
    public static String payOrdersByBalancePath = "/order/payByBalance";
    public static String getOpenUrlPath = "/bank/openUrl";
    public static String alipayNotifyPath = "/alipay/notify";
    // my orders: cancel an awaiting one, delete a completed one
    public static String cancelOrderPath = "/order/cancel";
    public static String delOrderPath = "/order/delete";
    // messages
    public static String queryUserMessageByUserIdPath = "/message/byUser";
    // drivers receive orders: open trips by kind, the deposit
    public static String queryWareAndDetailsPath = "/ware/open";
    public static String queryPledgeByStylePath = "/pledge/byStyle";
    public static String payMarginByBalancePath = "/pledge/payByBalance";
    // used cars: publish a car for sale, the cars for sale
    public static String addCardPath = "/usedcar/add";
    public static String queryUsedCarPath = "/usedcar/list";
    /** The car-type code a new used car starts with: the first type of the list, 卧铺车. */
    public static String supportCode = "3761";
}
