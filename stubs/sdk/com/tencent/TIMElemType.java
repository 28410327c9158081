/*
 * Stand-in for the Tencent IM (TIM) SDK: the kinds of message element (MessageFactory picks the
 * message class by it).
 */
package com.tencent;

public enum TIMElemType {
    Text, Face, Image, Sound, Video, File, Custom
}
