package org.cocos2dx.lua;

import androidx.lifecycle.d;
import androidx.lifecycle.f;
import androidx.lifecycle.j;
import androidx.lifecycle.n;

@SuppressWarnings("ALL")
public class AppOpenManager_LifecycleAdapter implements d {
  final AppOpenManager receiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.receiver = receiver;
  }

  /**
   * Forwards only ON_START to onStart and ignores onAny calls. With a logger, onStart runs only if
   * its check returns true.
   */
  @Override
  public void callMethods(j owner, f.a_2 event, boolean onAny,
      n logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == f.a_2.ON_START) {
      if (!hasLogger || logger.a("onStart", 1)) {
        this.receiver.onStart();
      }
      return;
    }
  }
}
