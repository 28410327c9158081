/*
 * Handles push callbacks from the Alibaba push SDK. A non-empty message payload is logged and
 * parsed as JSON into a jump-detail bean. Each displayed notification is broadcast to the rest of
 * the app as an EventBus "message" event. The click, in-app, removal and opened callbacks only
 * write to the log.
 */
package com.seldenia.jameic.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.seldenia.jameic.bean.MessageJumpDetailBean;
import com.seldenia.jameic.eventbus.EventMessage;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class AlyMessageReceiver
  extends MessageReceiver
{
  /**
   * Same tag as the literal passed to most log calls here, though those calls pass the literal
   * directly rather than this constant.
   */
  public static final String REC_TAG = "yzj";
  
  @Override
  public void onMessage(Context context, CPushMessage cPushMessage)
  {
    // Any exception from reading or parsing the payload is caught and logged, so malformed JSON
    // never escapes this callback.
    try {
      Log.i("yzj", "收到一条推送通知 onMessage： " + cPushMessage.getContent());
      
      String source;
      
      // TextUtils.isEmpty is true for both null and "", so neither reaches the JSON parser.
      if (!TextUtils.isEmpty(cPushMessage.getContent())) {
        source = cPushMessage.getContent();
        
        MessageJumpDetailBean jumpDetail = JSON.parseObject(source, MessageJumpDetailBean.class);
      }
    }
    catch (Exception e) {
      Log.i("yzj", e.toString());
    }
  }
  
  @Override
  public void onNotification(Context context, String title, String body, Map<String, String> extraMap)
  {
    // Posted to the default bus for every notification whatever its title, body or extras, so
    // subscribers cannot tell notifications apart from this event.
    EventBus.getDefault().post(new EventMessage("message"));
  }
  
  @Override
  protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap)
  {
    Log.i("yzj", "收到一条推送通知onNotificationClickedWithNoAction ：  : " + title + " : " + summary + " : " + extraMap);
  }
  
  @Override
  protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl)
  {
    Log.i("yzj", "收到一条推送消息 onNotificationReceivedInApp： ");
  }
  
  @Override
  public void onNotificationRemoved(Context context, String messageId)
  {
    Log.i("yzj", "收到一条推送通知onNotificationRemoved ： " + messageId);
  }
  
  @Override
  public void onNotificationOpened(Context context, String title, String summary, String extraMap)
  {
    Log.i("AlyMessageReceiver", "收到一条推送通知onNotificationOpened: " + title + summary + extraMap);
    
    if (!TextUtils.isEmpty(extraMap)) {
    }
  }
}
