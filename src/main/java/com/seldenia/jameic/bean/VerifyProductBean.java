/*
 * Carries a single text code field and nothing else.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;

public class VerifyProductBean implements Serializable {
    public String code;
}
