/*
 * Shared constants: data-kind selectors, string keys, follow and certification flag values, user
 * type codes, a request code and selection kinds.
 */
package com.seldenia.jameic.view.CustomerManagement.constant;

public class CustomerConstant {

    /* 常量*/
    public static final int DATA_CUSTOMER = 0;

    public static final int DATA_MINE_READ = 1;

    public static final int DATA_MINE_SET = 2;

    /*name*/

    public static final String NAME_CUSTOMERID_STRING = "id";

    public static final String NAME_USERDATATYPE_INT = "type";

    public static final String NAME_CONTENT_STRING = "content";

    public static final String NAME_USERSEX_BOOLEAN = "sex";

    public static final int CUSTOMER_FOLLOW_HAS = 1;

    public static final int CUSTOMER_FOLLOW_NOT = 0;

    /**
     * Same 1/0 encoding that the doctorCertFlag doc comment in CustomerListBean describes.
     */
    public static final int CUSTOMER_DOCTORCERTFLAG_ISAUTHENTICATION = 1;

    public static final int CUSTOMER_DOCTORCERTFLAG_NOTAUTHENTICATION = 0;

    /**
     * User type codes run from 1 to 4, and 0 is not assigned to any type.
     */
    public static final int CUSTOMER_USERTYPE_ORDINARY = 1;

    public static final int CUSTOMER_USERTYPE_DOCTORS = 2;

    public static final int CUSTOMER_USERTYPE_ORGANIZATIONS = 3;

    public static final int CUSTOMER_USERTYPE_ASSISTANTS = 4;

    public static final int REQ_SELECT_CODE = 0x1a;

    /**
     * These reuse the values 0 to 2 of the DATA_CUSTOMER group, so one switch cannot tell the two
     * groups apart.
     */
    public static final int DATA_SELECT_SEX = 0;

    public static final int DATA_SELECT_AGE = 1;

    public static final int DATA_SELECT_ADDRESS = 2;
}
