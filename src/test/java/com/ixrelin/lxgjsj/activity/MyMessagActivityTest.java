/*
 * Checks the driver's message list. Rows come newest first, a pull reloads after `addMessage`
 * appends to the server's messages, and a tap opens that message's details. An account without
 * messages shows a prompt that retries when tapped.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixrelin.lxgjsj.R;

import org.junit.Test;

public class MyMessagActivityTest extends AppTestBase {

    /**
     * Ids continue 1, 2, 3… after the messages already held, since each id is the list size plus
     * one; the content is the title with a fixed suffix.
     */
    void addMessage(int userid, String title, String date) {
        JsonObject message = new JsonObject();
        message.addProperty("mid", server.messages.size() + 1);
        message.addProperty("userid", userid);
        message.addProperty("title", title);
        message.addProperty("content", title + "，请查看");
        message.addProperty("createdate", date);
        server.messages.add(message);
    }

    @Test
    public void listsMessagesNewestFirstRefreshesAndOpensOne() throws Exception {
        MyMessagActivity messages = openFromMyAccount(R.id.ll_xiao_xi);
        ListView list = messages.findViewById(R.id.listViwe);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The empty-state panel is hidden once rows exist.
        assertEquals(View.GONE, messages.findViewById(R.id.ll_dian_ji).getVisibility());
        View first = row(list, 0);
        assertEquals("订单完成", text(first, R.id.tv_biao_ti));
        assertEquals("订单20170001已完成，感谢您的服务。", text(first, R.id.tv_msg));
        assertEquals("2017-05-02 18:30:00", text(first, R.id.tv_ri_qi));

        addMessage(1001, "新订单", "2017-06-01 08:00:00");
        SwipeRefreshLayout swipe = messages.findViewById(R.id.swip_layout);
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(3, list.getAdapter().getCount());
        // The added message, dated 2017-06-01, sorts ahead of the seeded ones from 2017.
        assertEquals("新订单", text(row(list, 0), R.id.tv_biao_ti));

        // Position 2 of three is the oldest message, whose details the next screen shows.
        list.performItemClick(row(list, 2), 2, 2);
        MessageInfoActivity info = launch(waitForNext(messages));
        View screen = info.getWindow().getDecorView();
        assertEquals("认证通过", text(screen, R.id.tv_biao_ti));
        assertEquals("您的司机认证已通过审核，现在可以接单了。", text(screen, R.id.tv_msg));
        assertEquals("2017-04-18 09:30:00", text(screen, R.id.tv_ri_qi));
    }

    @Test
    public void noMessagesShowTheRetryText() throws Exception {
        MyAccountActivity account = openMyAccount(1, "13800000003", "123456");
        click(account, R.id.ll_xiao_xi);
        MyMessagActivity messages = launch(waitForNext(account));
        TextView prompt = messages.findViewById(R.id.tv_fa_bu1);
        waitFor(() -> prompt.getText().toString().equals("暂无消息，点击刷新"));

        addMessage(1002, "认证通过", "2017-06-01 08:00:00");
        prompt.performClick();
        ListView list = messages.findViewById(R.id.listViwe);
        // Exactly one row: the seeded messages that the first test lists are not shown for this
        // account.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals(View.GONE, messages.findViewById(R.id.ll_dian_ji).getVisibility());
    }
}
