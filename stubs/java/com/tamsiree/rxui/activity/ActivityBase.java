// Stand-in for RxTool's RxUI (not served): ActivityBase is the AppCompatActivity the screens'
// own base extends. onCreate sets mContext and puts the activity on RxActivityTool's stack; it sets
// no content and calls neither initView nor initData (the subclass's onCreate does both, once).
package com.tamsiree.rxui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tamsiree.rxkit.RxActivityTool;

public abstract class ActivityBase extends AppCompatActivity {
  protected Context mContext;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mContext = this;
    RxActivityTool.addActivity(this);
  }

  @Override
  protected void onDestroy() {
    RxActivityTool.removeActivity(this);
    super.onDestroy();
  }

  protected abstract void initView();

  protected abstract void initData();
}
