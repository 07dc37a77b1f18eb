/*
 * Drives RollViewPager's auto-rotation: each message 0 moves to the next page and queues the next
 * message 3 seconds later.
 */
package com.ixrelin.lxgjsj.view;

import android.os.Handler;
import android.os.Message;

class RollViewPagerHandler extends Handler {
    final RollViewPager pager;

    RollViewPagerHandler(RollViewPager rollViewPager) {
        pager = rollViewPager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The modulo wraps to the first page, e.g. with 4 images page 3 goes to (3+1)%4 =
                // 0; an empty list makes the modulo throw ArithmeticException.
                int item = (pager.getCurrentItem() + 1) % pager.imageUrls.size();
                pager.setCurrentItem(item);// 切换页面

                // 延迟发送消息
                pager.handler.sendEmptyMessageDelayed(0, 3000);

                break;

            default:
                break;
        }
    }
}
