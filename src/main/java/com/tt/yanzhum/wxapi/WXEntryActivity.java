/*
 * Activity for WeChat callbacks, handled entirely by the inherited Umeng WXCallbackActivity.
 */
package com.tt.yanzhum.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {}
