/*
 * Checks the feedback screen opened from My account. Without content, and then without contact, it
 * refuses with a toast and nothing is recorded. With both, it posts one feedback carrying user
 * 1001, the chosen type and the text, then finishes.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class YiJianActivityTest extends AppTestBase {

    @Test
    public void sendsFeedbackOnceContentAndContactAreGiven() throws Exception {
        YiJianActivity yiJian = openFromMyAccount(R.id.ll_yi_jian);
        click(yiJian, R.id.bt_commit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        type(yiJian, R.id.et_nei_rong, "地图上的上车点不准");
        click(yiJian, R.id.bt_commit);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.feedbacks.size());

        type(yiJian, R.id.et_lian_xi, "wang@example.com");
        ((Spinner) yiJian.findViewById(R.id.spinner)).setSelection(1);
        // Spinner reports a new selection through a posted callback, so the main looper is idled
        // before committing; position 1 is then sent as ctype 2.
        shadowOf(Looper.getMainLooper()).idle();
        click(yiJian, R.id.bt_commit);
        waitForToast("感谢您的宝贵意见");
        assertTrue(yiJian.isFinishing());

        JsonObject feedback = server.feedbacks.get(0);
        assertEquals("1001", feedback.get("userid").getAsString());
        assertEquals("2", feedback.get("ctype").getAsString());
        assertEquals("地图上的上车点不准", feedback.get("content").getAsString());
        assertEquals("wang@example.com", feedback.get("relation").getAsString());
    }
}
