/*
 * Stand-in for the Tencent IM (TIM) SDK: one element of a message (text, sound, ...).
 */
package com.tencent;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}
