/*
 * One page of VideoListBean items in result, with int page counters and a channel.
 */
package com.seldenia.jameic.bean;

import java.util.List;

public class VideoBean {

    public int totalCount;
    public int lastPageNumber;
    public int nextPageNumber;
    public int thisPageNumber;
    public int channel;
    public List<VideoListBean> result;
}
