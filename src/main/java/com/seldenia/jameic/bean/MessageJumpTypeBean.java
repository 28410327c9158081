package com.seldenia.jameic.bean;

import java.io.Serializable;

/**
 * Public fields with no accessors. Anything that reads or writes them uses the field names
 * directly.
 */
public class MessageJumpTypeBean  implements Serializable {
    public int type;  /*指跳转  0：不跳转   1：内跳转  2：外跳转*/
    /*以下为类型1：文章，2：物料，3：服务中心，4：活动，5：消息页 6，系统通知*/
    /*类型7：标签，8：他的日记，9，开屏 ，10，私信，11，公众号主页，12，个人主页，13，产品主页，14，机构主页，15，社群主页*/
    public String messageId;    /*消息id*/
    public String messageTypeId;    /*消息类型id*/
    public String messageTypeCode;    /*消息类型code*/
    public String value;    /*跳转页 或 跳转外链链接mae*/


}
