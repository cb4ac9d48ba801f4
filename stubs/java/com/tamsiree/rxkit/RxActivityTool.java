// Stand-in for RxTool's RxKit (not served): RxActivityTool keeps the stack of live activities.
// The first activity handed to addActivity (rxui ActivityBase does so in onCreate) registers
// lifecycle callbacks on the Application, so every later activity is pushed when created and
// dropped when destroyed, whatever its base class.
package com.tamsiree.rxkit;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class RxActivityTool {
  private static final List<Activity> STACK = new ArrayList<>();
  private static Application app;

  public static synchronized void addActivity(Activity activity) {
    if (app == null) {
      app = activity.getApplication();
      app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity a, Bundle state) { addActivity(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity a) { removeActivity(a); }
      });
    }
    if (!STACK.contains(activity)) {
      STACK.add(activity);
    }
  }

  public static synchronized void removeActivity(Activity activity) {
    STACK.remove(activity);
  }

  /** The most recently created activity that is still alive, or null. */
  public static synchronized Activity currentActivity() {
    return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
  }

  /** The application of the tracked activities, or null before the first one. */
  public static synchronized Context getContext() {
    return app;
  }

  public static synchronized void finishActivity(Class<?> cls) {
    for (Activity activity : new ArrayList<>(STACK)) {
      if (activity.getClass().equals(cls)) {
        STACK.remove(activity);
        activity.finish();
      }
    }
  }

  public static synchronized void finishAllActivity() {
    List<Activity> all = new ArrayList<>(STACK);
    STACK.clear();
    for (Activity activity : all) {
      activity.finish();
    }
  }
}
