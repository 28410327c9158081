/*
 * Receives Xiaomi push callbacks. On a successful "register" command result, the registration id
 * from the first command argument is stored. It is then handed to MyApplication as the push token.
 * Notification arrival and click callbacks only log the message content with a local timestamp.
 */
package com.seldenia.jameic.receiver;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.seldenia.jameic.MyApplication;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MiPushMessageReceiver
  extends PushMessageReceiver
{
  /**
   * Per-receiver-instance copy of the registration id; null until a successful register result
   * arrives on this instance.
   */
  private String mRegId = null;

  private final String TAG = "MiPushMessageReceiver";
  
  @SuppressLint({"SimpleDateFormat"})
  private static String getSimpleDate()
  {
    // hh is the 12-hour clock with no AM/PM marker, so 15:04 and 03:04 both print as 03:04.
    SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
    return format.format(new Date());
  }
  
  @Override
  public void onReceiveRegisterResult(Context context, MiPushCommandMessage message)
  {
    Log.d(this.TAG, "onReceiveRegisterResult is called. " + message.toString());
    String command = message.getCommand();
    List<String> arguments = message.getCommandArguments();
    // The first command argument, or null when the argument list is null or empty.
    String cmdArg1 = (arguments != null) && (arguments.size() > 0) ? arguments.get(0) : null;
    Log.d(this.TAG, "cmd: " + command + " | arg: " + cmdArg1 + " | result: " + message.getResultCode() + " | reason: " + message.getReason());
    
    if (("register".equals(command)) && 
      (message.getResultCode() == 0L)) {
      this.mRegId = cmdArg1;
    }
    // Called for every register result, so a failed result still passes the current mRegId, which
    // may be null.
    MyApplication.getInstance().setMiPushToken(this.mRegId);
    
    Log.d(this.TAG, "regId: " + this.mRegId);
  }
  
  @Override
  public void onNotificationMessageArrived(Context context, MiPushMessage message)
  {
    Log.d(this.TAG, "onNotificationMessageArrived is called. " + message.toString());

    Log.d(this.TAG, getSimpleDate() + " " + message.getContent());
  }
  
  @Override
  public void onNotificationMessageClicked(Context context, MiPushMessage message)
  {
    Log.d(this.TAG, "onNotificationMessageClicked is called. " + message.toString());
    Log.d(this.TAG, getSimpleDate() + " " + message.getContent());
  }
}
