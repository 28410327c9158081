/*
 * Stand-in for the Tencent IM (TIM) SDK: log levels, picked by index (InitBusiness). The
 * stand-in ignores the level and logs nothing.
 */
package com.tencent;

public enum TIMLogLevel {
    OFF, ERROR, WARN, INFO, DEBUG
}
