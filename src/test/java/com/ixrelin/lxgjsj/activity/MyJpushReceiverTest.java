/*
 * Checks which screen a tapped push notification opens. The test delivers the SDK's
 * notification-opened broadcast to the receiver the manifest declares, then reads the next
 * activity started on the application. Notice ids 2, 3, 4 and 5 lead to screens; id 1, a missing
 * id, unparsable extras and empty extras start nothing.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MyJpushReceiverTest extends AppTestBase {

    /**
     * Delivers a tapped notification with those extras to the receiver the manifest declares for
     * it, as the system does for the push SDK's broadcast.
     */
    private static Intent open(String extras) throws ReflectiveOperationException {
        Application app = RuntimeEnvironment.getApplication();
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extras);
        // Resolving through the package manager makes the test fail if the manifest declares no
        // receiver, or more than one, for this action and package category.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(opened, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name)
                .getDeclaredConstructor().newInstance()).onReceive(app, opened);
        // getNextStartedActivity removes the intent it returns, so each call sees only what that
        // delivery started, or null when it started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void opensTheScreenTheNoticeNames() throws Exception {
        Intent messages = open("{\"noticeid\":3}");
        assertEquals(MyMessagActivity.class.getName(), messages.getComponent().getClassName());
        // The flags must be exactly FLAG_ACTIVITY_NEW_TASK, which starting an activity from a
        // receiver's non-activity context requires.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, messages.getFlags());
        assertEquals(MyOrderActivity.class.getName(), open("{\"noticeid\":2}").getComponent().getClassName());
        assertEquals(MyOrderActivity.class.getName(), open("{\"noticeid\":4}").getComponent().getClassName());
        assertEquals(ReceiveOrderActivity.class.getName(),
                open("{\"noticeid\":5}").getComponent().getClassName());
    }

    @Test
    public void otherNoticesAndBadExtrasOpenNothing() throws Exception {
        assertNull(open("{\"noticeid\":1}"));
        assertNull(open("{\"title\":\"no id\"}"));
        assertNull(open("not json"));
        assertNull(open(""));
    }
}
