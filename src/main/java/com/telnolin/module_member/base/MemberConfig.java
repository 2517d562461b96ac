/*
 * Shared string keys, labels and int type codes for the member module, with no state and no
 * methods.
 */
package com.telnolin.module_member.base;

public class MemberConfig {
    public static final String TYPE_SELECT_LABEL="普通会员";

    public static final String TYPE_SELECT_MEMBER="TYPE";

    /**
     * 所有
     */
    public static final String TYPE_SELECT_CARD="所有";

    public static final String TYPE_CARD="TYPE_CARD";

    /**
     * The tenant/person codes and the new/change codes reuse the values 1 and 2, so a value only
     * means something next to the key it was read under.
     */
    public static final String TYPE_USER="TYPE_USER";

    /**
     * 老板
     */
    public static final int TYPE_USER_TENANT=1;
    /**
     * 会员或员工
     */
    public static final int TYPE_USER_PERSON=2;


    /**
     * 开卡
     */
    public static final int TYPE_USER_NEW=1;
    /**
     * 续卡
     */
    public static final int TYPE_USER_CHANGE=2;


}
