package com.seldenia.jameic.util;

/**
 * 视频工具。VideoRlvAdapter 只持有一个实例，未调用任何成员。
 */
public class VideoUtil {
}
