/*
 * Walks the driver circle from the home screen: the post list and its pull-to-refresh, one post's
 * details, that post's comment list and its refresh, and the publish screen. The counts of 7 posts
 * and 5 comments are what the server returns. After each pull the refresh indicator must have
 * stopped.
 */
package com.ixrelin.lxgjsj.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SiJiQuanActivityTest extends AppTestBase {

    @Test
    public void opensCirclePostItsCommentsAndPublishing() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.tv_si_ji_quan);
        SiJiQuanActivity circle = launch(waitForNext(home));
        ListView posts = circle.findViewById(R.id.listView);
        assertEquals(7, posts.getCount());
        SwipeRefreshLayout circleSwipe = circle.findViewById(R.id.swip_layout);
        pull(circleSwipe);
        // isRefreshing is false once the refreshed load has completed and the indicator has been
        // cleared.
        assertEquals(false, circleSwipe.isRefreshing());

        // Clicks row 2 with id 2, using the view the adapter builds for that row.
        posts.performItemClick(posts.getAdapter().getView(2, null, posts), 2, 2);
        PinglunInfoActivity post = launch(waitForNext(circle));
        assertEquals("帖子详情", ((TextView) post.findViewById(R.id.tv_title)).getText().toString());
        click(post, R.id.tv_ping_lun);
        PingLunActivity comments = launch(waitForNext(post));
        assertEquals(5, ((ListView) comments.findViewById(R.id.listView)).getCount());
        SwipeRefreshLayout commentSwipe = comments.findViewById(R.id.swip_layout);
        pull(commentSwipe);
        assertEquals(false, commentSwipe.isRefreshing());

        // The publish button is on the circle screen, which stays usable after the post and
        // comment screens were opened over it.
        TextView publish = circle.findViewById(R.id.tv_fa_bu);
        assertEquals("发布", publish.getText().toString());
        publish.performClick();
        PublicSijiquanActivity publishing = launch(waitForNext(circle));
        assertEquals("发布司机圈",
                ((TextView) publishing.findViewById(R.id.tv_title)).getText().toString());
    }
}
