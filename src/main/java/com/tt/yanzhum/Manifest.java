/*
 * Holds push and messaging permission names as string constants under the app's package prefix, so
 * code can reference them instead of repeating literal text.
 */
package com.tt.yanzhum;

public final class Manifest {

    public static final class permission {
        public static final String MESSAGE = "com.tt.yanzhum.push.permission.MESSAGE";
        public static final String C2D_MESSAGE = "com.tt.yanzhum.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.tt.yanzhum.permission.MIPUSH_RECEIVE";
    }
}
