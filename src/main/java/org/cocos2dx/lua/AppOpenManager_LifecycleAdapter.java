/*
 * Forwards process ON_START events to AppOpenManager.onStart and ignores every other event and the
 * ON_ANY pass. When a MethodCallsLogger is given, it must approve the call first.
 */
package org.cocos2dx.lua;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

@SuppressWarnings("ALL")
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  final AppOpenManager receiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        this.receiver.onStart();
      }
      return;
    }
  }
}
