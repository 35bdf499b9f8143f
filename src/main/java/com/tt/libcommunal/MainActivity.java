/*
 * An Activity whose creation step only runs the framework's own onCreate and sets no content view.
 */
package com.tt.libcommunal;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
