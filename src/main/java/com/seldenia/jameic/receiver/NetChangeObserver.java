/*
 * Callback contract for network changes: connection with its type, or disconnection.
 */
package com.seldenia.jameic.receiver;

public abstract interface NetChangeObserver {
  public abstract void onConnect(NetType netType);
  
  public abstract void onDisConnect();

  enum NetType {
    wifi,
    CMNET,
    CMWAP,
    noneNet,
    G2,
    G3,
    G4
  }
}
