/*
 * Holds constants for the account screens: a bean key name and login-type codes, where codes 1 are
 * shared.
 */
package com.seldenia.jameic.view.account;

public class AccountConstant {

    public static final String NAME_INTEREST_LISTHOPPYLISTSBEAN = "listhoppylistsbean";

    public static final int LOGIN_TYPE_NOTCHOOSENHOPPY = 0;
    public static final int LOGIN_TYPE_HASCHOOSENHOPPY = 1;

    public static final int LOGIN_TYPE_TOACCOUNT = 1;
    public static final int LOGIN_TYPE_TOPHONE = 2;

}
