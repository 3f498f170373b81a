package com.solberen.carlifeuser.wxapi;

/**
 * WeChat delivers payment answers to this class by name; WXEntryActivity handles them (a
 * successful payment sets PayActivity.wxPays to 1).
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
