package com.example.qdbwl.util;

import com.example.qdbwl.util.config.SystemParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SystemParamsTest {

    @Test
    public void loggedInOnceUserInfoIsKept() {
        SystemParams params = SystemParams.getInstance();
        assertFalse(params.isLoginiIn());
        assertEquals("0", params.getString("userID", "0"));
        params.setUserInfo("42", "13800000000");
        assertTrue(params.isLoginiIn());
        assertEquals("42", params.getString("userID", "0"));
        assertEquals("13800000000", params.getString("phoneNum"));
    }
}
