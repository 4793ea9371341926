/*
 * Stores a user detail built with Gson together with a token, checks that UserManager reads it
 * back as a logged-in VIP, and then checks that clearUserInfo returns UserManager to its
 * signed-out default id.
 */
package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The signed-in user's details are stored by SpUtil and read back through UserManager; clearing
 * them signs the user out.
 */
@RunWith(RobolectricTestRunner.class)
public class SpUtilUserInfoTest {

    @Test
    public void savedUserReadsBackUntilCleared() {
        // The end time is in seconds since the epoch, one year ahead, so the VIP period has not
        // ended when isVip checks it.
        long nextYear = System.currentTimeMillis() / 1000 + 365L * 24 * 3600;
        // The token is stored separately from the detail; the logged-in check below depends on
        // both being present.
        SpUtil.putPreference(SpUtil.TOKEN, "t-1");
        // Only a few fields are given in the JSON; Gson leaves the rest at their defaults.
        SpUtil.saveUserDetail(new Gson().fromJson("{\"user_id\":\"42\",\"nickname\":\"Li\",\"vip_type\":2,"
                + "\"vip_end_time\":" + nextYear + "}", UserDetailBean.class));

        assertTrue(UserManager.isLoggedIn());
        assertEquals("42", UserManager.getUserId());
        assertTrue(UserManager.isVip());

        // A single call clears both the detail and the token, as the assertions that follow show.
        SpUtil.clearUserInfo();

        assertFalse(UserManager.isLoggedIn());
        assertFalse(UserManager.isVip());
        // Once cleared, the id falls back to TMP_USER_ID instead of an empty value.
        assertEquals(UserManager.TMP_USER_ID, UserManager.getUserId());
    }
}
