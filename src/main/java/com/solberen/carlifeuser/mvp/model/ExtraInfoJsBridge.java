/*
 * Receives a header name and value from page JavaScript through one @JavascriptInterface method
 * and keeps them for Java code to read through the getters.
 */
package com.solberen.carlifeuser.mvp.model;

import android.app.Activity;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class ExtraInfoJsBridge {
  private String extraInfoHead;
  
  private Activity activity;
  
  private String extraInfoValue;
  
  public ExtraInfoJsBridge(Activity activity) {
    this.activity = activity;
  }
  
  @JavascriptInterface
  public void setExtraInfoHead(final String head, final String value) {
    setExtraInfoHead2(head);
    setExtraInfoValue(value);
    Log.e("添加头信息", head + "," + value);
  }

  public String getExtraInfoHead() {
    return this.extraInfoHead;
  }
  
  public void setExtraInfoHead2(String extraInfoHead) {
    this.extraInfoHead = extraInfoHead;
  }
  
  public String getExtraInfoValue() {
    return this.extraInfoValue;
  }
  
  public void setExtraInfoValue(String extraInfoValue) {
    this.extraInfoValue = extraInfoValue;
  }
}
