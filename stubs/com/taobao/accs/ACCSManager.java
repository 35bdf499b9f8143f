// Stand-in for the Taobao ACCS channel SDK (not rebuilt): only the static context field the app
// stores an Activity in and reads back.
package com.taobao.accs;

import android.content.Context;

public class ACCSManager {
    public static Context mContext;
}
