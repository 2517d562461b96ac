/*
 * Shared constants: two process-name strings, list refresh modes, request codes, and two label
 * tables read by index.
 */
package com.telnolin.lib_common.utils;

public class Constants {

    public static final String PROCESS_NAME = "com.alverex.gxy";
    public static final String PROCESS_NAME2 = "com.telnolin.module_member";


    public static final int REFRESH = 2; // 刷新数据
    public static final int LOADMORE = 1; // 加载更多数据

    public static final int PHOTO = 4;
    public static final int CAMERA = 3;


    /**
     * Public and not final, so both arrays and their entries can be replaced at runtime; lookups
     * go by index 0 to 3.
     */
    public static String[] type = new String[]{
            "做单用户",
            "微信用户",
            "Erp用户",
            "手动用户"
    };

    /**
     * Entries 2 and 3 hold the same text, so the label alone cannot tell those two indexes apart.
     */
    public static String[] consumeType = new String[]{
            "做单",
            "卖出手机",
            "手动修改",
            "手动修改"
    };


    /**
     * Each _R1 code is its base code plus one, for example ZUODAN 92 and ZUODAN_R1 93.
     */
    public static final int HEADSTOREDETAIL = 10;
    public static final int HEADSTOREDETAIL_R1 = 11;

    public static final int AGENTSTOREDETAIL = 94;
    public static final int AGENTSTOREDETAIL_R1 = 95;

    public static final int AGENTORDERDETAIL = 96;
    public static final int AGENTORDERDETAIL_R1 = 97;

    public static final int ZUODAN = 92;
    public static final int ZUODAN_R1 = 93;

    public static final int MODIFYBAODAN = 90;
    public static final int MODIFYBAODAN_R1 = 91;


    public static final int DONET = 17;
    public static final int TOAST = 18;

}
