/*
 * Checks that a session token and user id set through UserData are read back by a fresh UserData
 * after the singleton is dropped, so UtilsHelper.isLogined sees them. It also checks that
 * UtilsHelper.cleanLoginInfo removes them for later instances too.
 */
package com.tt.yanzhum.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tt.yanzhum.ShopStandIn;
import com.tt.yanzhum.utils.UtilsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDataTest {

    @Test
    public void aLoginIsKeptAcrossANewInstanceUntilItIsCleaned() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // No ShopStandIn rule runs in this class, so the instance is dropped by hand before the
        // first check.
        ShopStandIn.newUserData();
        assertFalse(UtilsHelper.isLogined(context));
        UserData.getInstance(context).setSessionToken("token-1");
        UserData.getInstance(context).setUserId("42");

        ShopStandIn.newUserData();
        assertTrue(UtilsHelper.isLogined(context));
        assertEquals("42", UserData.getInstance(context).getUserId());

        UtilsHelper.cleanLoginInfo(context);
        ShopStandIn.newUserData();
        assertFalse(UtilsHelper.isLogined(context));
    }
}
