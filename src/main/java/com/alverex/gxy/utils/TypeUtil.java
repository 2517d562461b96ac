/*
 * Translates the numeric and string codes used for insurance types, orders, stores and damage
 * reports into display text, agreement text and resource ids. initType downloads the insurance
 * type tree and rebuilds the static maps on MyApplication, and most lookups here read those maps.
 * initType's response must therefore have arrived before getOrderAwith1, getNameWithId or
 * getOrderMonyeWithNumber are called, because they dereference the map entry directly. The
 * remaining switch-based methods are pure code-to-value tables. Any code a table does not list
 * yields an empty string or a white color id.
 */
package com.alverex.gxy.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.alverex.gxy.R;
import com.alverex.gxy.bean.Children;
import com.alverex.gxy.bean.InsureType;
import com.alverex.gxy.common.MyApplication;
import com.telnolin.lib_common.utils.DoNet;
import com.telnolin.lib_common.utils.GsonUtil;
import com.telnolin.lib_common.utils.JsonUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.xutils.http.RequestParams;

public class TypeUtil {

    private static Context context;

    /**
     * The 1-based ORDER_ codes match the cases in getOrderStateAwith1 and
     * getOrderStateDrawablewith1.
     */
    public static final int ORDER_UNCHECKED = 1;//保险订单未审核
    public static final int ORDER_PASS = 2;//保险订单通过
    public static final int ORDER_NOPASS = 3;//保险订单不通过
    public static final int STORE = 1;//商户
    public static final int AGENT = 2;//代理
    public static final int PH = 1;
    public static final int ZX = 0;

    //审核状态
    public static final int STORE_UNCHECKED = 0;//未审核
    /**
     * The 0-based STORE_ review codes match the cases in getStoreStateAwith1, getOrderStateAwith2
     * and getStoreStateDrawablewith1.
     */
    public static final int STORE_PASS = 1;//审核通过
    public static final int STORE_NOPASS = 2;//审核不通过
    /**
     * Bitwise NOT of 11 evaluates to -12, a value that none of the state tables in this class
     * list.
     */
    public static final int ERROR = ~0x000b;//错误

    //保单
    public  static final String S_QJ_A="21";//强救-A档
    /**
     * The A to E string codes 21 to 25 are the same ids that getOrderAgrementwith1 and
     * getOrderBwith1 handle as ints.
     */
    public  static final String S_QJ_B="22";//强救-B档
    public  static final String S_QJ_C="23";//强救-C档
    public  static final String S_QJ_D="24";//强救-D档
    public  static final String S_QJ_E="25";//强救-E档

    public  static final String S_CL_A="610";//厂赔-A档
    public  static final String S_CL_B="611";//厂赔-B档
    public  static final String S_CL_C="612";//厂赔-C档
    public  static final String S_CL_D="613";//厂赔-D档
    public  static final String S_CL_E="614";//厂赔-E档
    public  static final String S_ZD_A="615";//案赔-A档
    public  static final String S_ZD_B="616";//案赔-B档
    public  static final String S_ZD_C="617";//案赔-C档

    public  static final int MAINTENANCE_POINT=21;//维护点

    /**
     * These string codes 15, 16, 18 and 19 are the ids that getOrderAgrementwith1 formats with the
     * child's price.
     */
    public  static final String S_ZX_A="15";//A方案
    public  static final String S_ZX_B="16";//B方案
    public  static final String S_ZX_C="18";//13机型专享C方案
    public  static final String S_ZX_D="19";//18机型专享D方案

    /**
     * getFirstType substitutes 14, the numeric form of S_EXTEND, when the first type id is
     * N_EXTEND.
     */
    public  static final int N_EXTEND=300;//延保
    public  static final String S_EXTEND="14";//小额延保

    /**
     * 初始化保险类型
     */
    public static DoNet initType() {

        // The callback runs when the GET issued below completes, so the maps stay null or keep
        // their previous contents until then.
        DoNet doNet = new DoNet() {
            @Override
            public void doWhat(String json, int StatusCode) {
                // The maps are rebuilt only on a successful response, so a failed request leaves
                // the data from any earlier call in place.
                if (JsonUtil.jsonSuccess_msg(json))
                {
                    //获取数据
                    json = GsonUtil.getString(json, "result");

                    // The four maps are replaced with fresh instances rather than cleared, so
                    // entries from a previous load never mix with the new list.
                    MyApplication.insureTypes = GsonUtil.jsonToArrayList(json, InsureType.class);
                    MyApplication.id_insureType = new HashMap<>();
                    MyApplication.name_insureType = new HashMap<>();
                    MyApplication.id_insureType_old = new HashMap<>();
                    MyApplication.name_insureType_old = new HashMap<>();

                    //化为键值对 方面取值
                    for (int i = 0; i < MyApplication.insureTypes.size(); i++)
                    {
                        // Top-level types go into the _old maps, keyed by id and by name. A
                        // duplicate key keeps the type that appears later in the list.
                        MyApplication.id_insureType_old.put(MyApplication.insureTypes.get(i).getId(), MyApplication.insureTypes.get(i));
                        MyApplication.name_insureType_old.put(MyApplication.insureTypes.get(i).getInsureTypeName(), MyApplication.insureTypes.get(i));
                        for (int j = 0; j < MyApplication.insureTypes.get(i).getChildren().size(); j++)
                        {
                            // Each type's children are flattened into one id map and one name map
                            // across all parents. Two children that share an id or a name
                            // overwrite each other.
                            MyApplication.id_insureType.put(MyApplication.insureTypes.get(i).getChildren().get(j).getId(), MyApplication.insureTypes.get(i).getChildren().get(j));
                            MyApplication.name_insureType.put(MyApplication.insureTypes.get(i).getChildren().get(j).getName(), MyApplication.insureTypes.get(i).getChildren().get(j));


                        }
                    }
                }
            }
        };
        RequestParams params = new RequestParams("https://japi.insure-service.example/InsureApi/api/service/system/getLevelInsureType.service");
        // The stored type name is sent as a filter. It defaults to 所有 when nothing is saved, and
        // the parameter is omitted only when the stored value is empty.
        String insureType_name = MySharePreference.getString(MyApplication.context,"typeName","所有");
        if (!insureType_name.isEmpty())
        {
            params.addParameter("typeName", insureType_name);
        }
        doNet.doGet(params.toString(), MyApplication.context, false);
        return doNet;
    }

    /**
     * Requires at least one loaded type: with the empty list from getInsureTypes, get(0) throws
     * IndexOutOfBoundsException.
     */
    public static int getFirstType()
    {
        int type = getInsureTypes().get(0).getInsureType_id();
        // Example: a first type id of 300 (N_EXTEND) is returned as 14, and any other id is
        // returned unchanged.
        if (type == N_EXTEND)
        {
            type = 14;
        }
        return type;
    }

    public static int getType()
    {
        return MyApplication.mStore.getIsph();
    }

    public static HashMap<Integer, Children> getId_insureType() {
        return MyApplication.id_insureType;
    }

    public static HashMap<Integer, InsureType> getId_insureType_old() {
        return MyApplication.id_insureType_old;
    }


    public static HashMap<String, Children> getName_insureType() {
        return MyApplication.name_insureType;
    }


    public static ArrayList<InsureType> getInsureTypes() {
        // A fresh empty list is returned but not stored while nothing is loaded, so callers can
        // iterate before initType's response arrives.
        return MyApplication.insureTypes == null ? new ArrayList<InsureType>() : MyApplication.insureTypes;
    }


    /**
     * 保险名称
     */
    public static String getOrderAwith1(int insureType) {
        // The id must be a child id present in id_insureType, because the lookup result is used
        // without a null check.
        return MyApplication.id_insureType.get(insureType).getName();
    }

    /**
     * 协议内容
     */
    public static String getOrderAgrementwith1(int insureType) {
        // Ids that no case lists fall through and return this empty string.
        String agrementText = "";

        switch (insureType) {
            case 15:
            case 16:
            case 18:
            case 19:
            case 100:
            case 101:
            case 102:
            case 103:
                // The price comes from the loaded child. An id that is not loaded yet gives 0, so
                // the text reads 0元 instead of failing.
                Children children = MyApplication.id_insureType.get(insureType);
                final int money;
                if (children != null) {
                    money = children.getPrice();
                } else {
                    money = 0;
                }
                // Example: child 16 priced 199 fills the agrement_212 template with 199元.
                agrementText = String.format(MyApplication.context.getString(R.string.agrement_212), +money + "元");
                break;
            case 30:
                agrementText = String.format(MyApplication.context.getString(R.string.agrement_3), "1个月");
                break;
            case 31:
                agrementText = String.format(MyApplication.context.getString(R.string.agrement_3), "3个月");
                break;
            case 32:
                agrementText = String.format(MyApplication.context.getString(R.string.agrement_3), "6个月");
                break;


            // The extended warranty id 300 and the small-amount id 14 share one agreement, which
            // matches getFirstType's 300-to-14 substitution.
            case N_EXTEND:
            case 14:
                agrementText = MyApplication.context.getString(R.string.agrement_1);
                break;
            case 301:
            case 302:
                agrementText = MyApplication.context.getString(R.string.agrement_1a);
                break;
            case 305:
                agrementText = MyApplication.context.getString(R.string.agrement_2a);
                break;


            // The 200 to 204 group and the 21 to 25 ids (S_QJ_A to S_QJ_E) all use the agrement_4
            // text.
            case 200:
            case 201:
            case 202:
            case 203:
            case 204:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
                agrementText = MyApplication.context.getString(R.string.agrement_4);
                break;

            // This group and the two below repeat the price lookup, each with its own template.
            // Each falls back to 0 when the child is not loaded.
            case 35:
            case 38:
            case 39:
            case 36:
                Children type = MyApplication.id_insureType.get(insureType);
                int price = 0;
                if (type != null) {
                    price = type.getPrice();
                }
                agrementText = String.format(MyApplication.context.getString(R.string.agrement_26), price + "元");
                break;

            case 45:
            case 46:
            case 49:
            case 48:
                Children children1 = MyApplication.id_insureType.get(insureType);
                int insureType1 = 0;
                if (children1 != null) {
                    insureType1 = children1.getPrice();
                }
                agrementText = String.format(MyApplication.context.getString(R.string.agrement_23), insureType1 + "元");
                break;
            case 55:
            case 56:
            case 59:
            case 58:
                Children children11 = MyApplication.id_insureType.get(insureType);
                int insureType11 = 0;
                if (children11 != null) {
                    insureType11 = children11.getPrice();
                }
                agrementText = String.format(MyApplication.context.getString(R.string.agrement_21), insureType11 + "元");
                break;

            // Listed cases for agrement_5 cover 400 to 404 and 410 to 414.
            case 400:
            case 410:
            case 401:
            case 411:
            case 402:
            case 412:
            case 403:
            case 404:
            case 413:
            case 414:
                agrementText = MyApplication.context.getString(R.string.agrement_5);
                break;
            case 501:
                agrementText = MyApplication.context.getString(R.string.agrement_6);
                break;
        }


        return agrementText;
    }

    /**
     * 保险费用
     */
    public static int getOrderMonyeWithNumber(int insureType) {

        // This method has the same precondition as getOrderAwith1, but it reads getTypePrice
        // rather than getPrice.
        return MyApplication.id_insureType.get(insureType).getTypePrice();
    }


    /**
     * 名字
     */
    public static String getNameWithId(int id) {
        // The id must exist in id_insureType, because the entry is dereferenced directly.
        return MyApplication.id_insureType.get(id).getName();
    }

    /**
     * 获得 typeGroup
     */
    public static int getOrder1withA(String insureType) {

        // Stays 0 when the name map is not loaded, when the name is null, or when an unknown name
        // matches no fallback case.
        int r = 0;
        if (MyApplication.name_insureType != null && insureType != null) {
            // Names missing from the loaded children fall back to three fixed 普惠 names. Their
            // results, 30, 31 and 32, are the ids that getOrderAgrementwith1 maps to 1, 3 and 6
            // months.
            if (MyApplication.name_insureType.get(insureType) == null)//普惠
            {
                switch (insureType) {
                    case "普惠1":
                        r = 30;
                        break;
                    case "普惠3":
                        r = 31;
                        break;
                    case "普惠6":
                        r = 32;
                        break;

                }
            } else {
                // A known name returns the parent_id of its child entry, not the child's own id.
                r = MyApplication.name_insureType.get(insureType).getParent_id();
            }
        }
        return r;
    }

    /**
     * 报损类型
     */
    public static String getReportDamageWith1(String str, String type) {

        // str must not be null, because a switch on a null String throws NullPointerException.
        switch (str) {
            case "0":
                type = MyApplication.context.getResources().getString(R.string.report_type_a);
                break;
            case "1":
                type = MyApplication.context.getResources().getString(R.string.report_type_b);
                break;
            case "2":
                type = MyApplication.context.getResources().getString(R.string.report_type_c);
                break;
            case "3":
                type = MyApplication.context.getResources().getString(R.string.report_type_d);
                break;
            case "5":
                type = MyApplication.context.getResources().getString(R.string.report_type_e);
                break;
        }


        // The caller's type argument serves as the default: it is returned as given for any code
        // outside 0, 1, 2, 3 and 5, including 4.
        return type;
    }

    public static String getReportDamageWith1(int str, String type) {
        // Example: 3 becomes "3" and resolves to report_type_d.
        return getReportDamageWith1(str + "", type);
    }


    /**
     * 报损状态
     */
    public static String getReportStatusWith1(String i) {
        // Codes other than "0", "1" and "2" give an empty string.
        String type = "";
        switch (i) {
            case "0":
                type = "审核中";
                break;
            case "1":
                type = "审核通过";
                break;
            case "2":
                type = "审核不通过";
                break;
        }
        return type;
    }

    /**
     * This uses the same 0 to 2 codes as getReportStatusWith1 but with longer prompt wording for
     * each state.
     */
    public static String getReportStatusWith2(String i) {
        String type = "";
        switch (i) {
            case "0":
                type = "报修已提交，请联系客服人员审核";
                break;
            case "1":
                type = "审核已通过，请填写寄送信息";
                break;
            case "2":
                type = "审核已驳回";
                break;
        }
        return type;
    }

    public static String getReportStatusWith1(int i) {
        return getReportStatusWith1(i + "");
    }

    public static String getReportStatusWith2(int i) {
        return getReportStatusWith2(i + "");
    }


    public static int getReportStatusDrawableWithNumber(int i) {
        // Report statuses share the store review scale, where 0 is pending, 1 is approved and 2 is
        // rejected, so the store drawable table is reused.
        return getStoreStateDrawablewith1(i);
    }

    public static int getReportStatusDrawableWithNumber(String i) {
        // A non-numeric string makes Integer.valueOf throw NumberFormatException before any
        // lookup.
        return getStoreStateDrawablewith1(Integer.valueOf(i));
    }

    /**
     * Returns true only when the parsed time is strictly later than now.
     */
    public static Boolean compareDate(String yourDate) throws Exception {
        // The input must match this pattern exactly, or parse throws ParseException. The text is
        // read in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = sdf.parse(yourDate);
        Date now = new Date();
        if (now.getTime() < date.getTime())
            return true;
        else
            return false;
    }

    public static int getMaintenanceRepairBillButton(int status) {
        int drawable;
        switch (status) {
            case 0:
                drawable = R.drawable.select_wx_btn_type2;
                break;
            case 1:
                drawable = R.drawable.select_wx_btn_type3;
                break;
            default:
                // Statuses other than 0 and 1 return a color resource id rather than a drawable,
                // so the caller must accept either kind of resource.
                drawable = R.color.white;
                break;
        }
        return drawable;
    }

    public static Bitmap getOrderBitmapWithNumber(final int insureType) {
        return null;
    }

    /**
     * 注意事项
     */
    public static String getOrderBwith1(int i) {

        // Ids that no case lists return an empty string.
        String type = "";
        switch (i) {
            // The A to D tiers pair the 21 to 24 ids with 15, 16, 18 and 19, so both ids in a pair
            // give the same notice.
            case 21://A
            case 15:
                type = "根据购买的机型，请选择A档或以上的档位投保。";
                break;
            case 22://B
            case 16:
                type = "根据购买的机型，请选择B档或以上的档位投保。";
                break;
            case 23://C
            case 18:
                type = "根据购买的机型，请选择C档或以上的档位投保。";
                break;
            case 24://D
            case 19:
                type = "根据购买的机型，请选择D档或以上的档位投保。";
                break;
            case 25://E
                type = "根据购买的机型，请选择D档或以上的档位投保。";
                break;
            case 35:
                type = "根据购买的机型，请选择A档或以上的档位投保。";
                break;
            case 36:
                type = "根据购买的机型，请选择B档或以上的档位投保。";
                break;
            case 38:
                type = "根据购买的机型，请选择C档或以上的档位投保。";
                break;
            case 39:
                type = "根据购买的机型，请选择D档或以上的档位投保。";
                break;

            case 45://A
                type = "根据购买的机型，请选择A档或以上的档位投保。";
                break;
            case 46://B
                type = "根据购买的机型，请选择B档或以上的档位投保。";
                break;
            case 48://C
                type = "根据购买的机型，请选择C档或以上的档位投保。";
                break;
            case 49://D
            case 59:
                type = "根据购买的机型，请选择D档或以上的档位投保。";
                break;
            case 55://A
                type = "根据购买的机型，请选择A档或以上的档位投保。";
                break;
            case 56://B
                type = "根据购买的机型，请选择B档或以上的档位投保。";
                break;
            case 58://C
                type = "根据购买的机型，请选择C档或以上的档位投保。";
                break;
        }
        return type;
    }

    /**
     * 获得订单状态
     */
    public static String getOrderStateAwith1(int i) {

        String type = "";
        switch (i) {
            case 1:
                type = "待审核";
                break;
            case 2:
                type = "已通过";
                break;
            case 3:
                type = "未通过";
                break;
        }

        return type;
    }

    /**
     * This is the 0-based counterpart of getOrderStateAwith1, using the same labels shifted down
     * by one.
     */
    public static String getOrderStateAwith2(int i) {

        String type = "";
        switch (i) {
            case 0:
                type = "待审核";
                break;
            case 1:
                type = "已通过";
                break;
            case 2:
                type = "未通过";
                break;
        }

        return type;
    }

    /**
     * The second argument is read only when i is 1, where it picks between in repair (0) and done
     * (1).
     */
    public static String getOrderStateAwith3(int i, int j) {

        String type = "";
        switch (i) {
            case 0:
                type = "待维修";
                break;
            case 1:
                // With i equal to 1 and j outside 0 and 1, the result stays empty.
                switch (j) {
                    case 0:
                        type = "维修中";
                        break;
                    case 1:
                        type = "已完成";
                        break;
                }
                break;
            case 2:
                type = "不能维修";
                break;
        }
        return type;
    }

    /**
     * Codes other than 1, 2 and 3 give an empty string.
     */
    public static String getOrderStateBwith1(int i) {

        String type = "";
        switch (i) {
            case 1:
                type = "已支付";
                break;
            case 2:
                type = "审核通过";
                break;
            case 3:
                type = "驳回";
                break;
        }
        return type;
    }

    /**
     * This 1-based table uses the same three selectors as getOrderStateDrawablewith2, which is
     * 0-based.
     */
    public static int getOrderStateDrawablewith1(int i) {
        int type;
        switch (i) {
            case 1:
                type = R.drawable.button_all_maincolor_r10_selector;
                break;
            case 2:
                type = R.drawable.button_all_greenblue_r50_selector;
                break;
            case 3:
                type = R.drawable.button_all_red_r10_selector;
                break;
            default:
                type = R.color.white;
                break;
        }
        return type;
    }

    public static int getOrderStateDrawablewith2(int i) {
        int type;
        switch (i) {
            case 0:
                type = R.drawable.button_all_maincolor_r10_selector;
                break;
            case 1:
                type = R.drawable.button_all_greenblue_r50_selector;
                break;
            case 2:
                type = R.drawable.button_all_red_r10_selector;
                break;
            default:
                type = R.color.white;
                break;
        }
        return type;
    }

    /**
     * The labels follow the STORE_ constants: 0 pending, 1 approved, 2 rejected.
     */
    public static String getStoreStateAwith1(int ordertate) {
        String type = "";
        switch (ordertate) {
            case 0:
                type = "待审核";
                break;
            case 1:
                type = "审核通过";
                break;
            case 2:
                type = "审核不通过";
                break;
        }

        return type;
    }

    /**
     * This table uses its own code order, with 1 for rejected, 2 for approved and 3 for delisted,
     * unlike getStoreStateAwith1.
     */
    public static String getStoreStateBwith1(int ordertate) {
        String type = "";
        switch (ordertate) {
            case 0:
                type = "审核";
                break;
            case 1:
                type = "审核不通过";
                break;
            case 2:
                type = "审核通过";
                break;
            case 3:
                type = "商户已下架";
                break;
        }

        return type;
    }


    /**
     * Codes outside 0 to 2 return the white color resource id.
     */
    public static int getStoreStateDrawablewith1(int ordertate) {
        int type;
        switch (ordertate) {
            case 0:
                type = R.drawable.button_all_maincolor_r10_selector;
                break;
            case 1:
                type = R.drawable.button_all_greenblue_r50_selector;
                break;
            case 2:
                type = R.drawable.button_all_red_r10_selector;
                break;
            default:
                type = R.color.white;
                break;
        }
        return type;
    }


}
