/*
 * A ViewPager banner that advances through image URLs every 3 seconds and reports taps.
 * startAutoRoll attaches a RollPagerAdapter on its first call and schedules message 0 on
 * RollViewPagerHandler, which moves to the next page and reschedules itself. A touch down cancels
 * the schedule, and an up or cancel restarts it. The touch code also decides whether the parent
 * may intercept, keeping horizontal drags except those that push past the first or last page.
 * setImageUrls must come first, since the adapter and the handler both read imageUrls.
 */
package com.ixrelin.lxgjsj.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;

import java.util.List;

public class RollViewPager extends ViewPager {

    /**
     * Package-private so the adapter and the handler can read it, and the caller's list is kept as
     * is, so later changes to it change the pages.
     */
    List<String> imageUrls;
    private RollPagerAdapter pagerAdapter;
    Handler handler = new RollViewPagerHandler(this);
    private OnPageClickListener itemClickListener;
    private int downX = 0;
    /**
     * The time is cast to int, but the tap test only subtracts two such values, and int
     * subtraction wraps the same way the cast does, so short intervals still come out right.
     */
    private int downTime = 0;
    private int downY = 0;

    public RollViewPager(Context context) {
        super(context);
    }

    /**
     * 设置imageview数据
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    /**
     * A repeated call keeps the existing adapter, and clearing pending messages first leaves
     * exactly one tick queued, so repeated calls do not speed up the rotation.
     */
    public void startAutoRoll() {
        if (pagerAdapter == null){
            pagerAdapter = new RollPagerAdapter(this);
            setAdapter(pagerAdapter);
        }

        // 传参null, 删除所有的消息
        handler.removeCallbacksAndMessages(null);
        // 延迟3秒切换下一页
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i("RollViewPager", "onDetachedFromWindow");
        // Clearing the queue on detach stops the handler from advancing, and holding on to, a
        // pager that is no longer in a window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point and time are kept for the tap test on ACTION_UP and the
                // direction test on ACTION_MOVE.
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                downTime = (int) System.currentTimeMillis();

                // 禁止父容器拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);

                // 传参null, 删除所有的消息, 停止自动轮播
                handler.removeCallbacksAndMessages(null);
                break;
            case MotionEvent.ACTION_UP:
                // Rotation restarts on every release, whether it was a tap or a swipe.
                startAutoRoll();

                int currentUpTime = (int) System.currentTimeMillis();
                int currentUpX = (int) ev.getX();
                int currentUpY = (int) ev.getY();

                int deltaX = Math.abs(currentUpX - downX);
                int deltaY = Math.abs(currentUpY - downY);

                // A tap is a release within 500 ms of the press that moved less than 5 px on both
                // axes; a press at (100,50) released at (103,52) after 200 ms counts, while one
                // released at (106,50) does not.
                if (currentUpTime - downTime < 500 && deltaX < 5 && deltaY < 5
                        && itemClickListener != null) {
                    itemClickListener.onPageClick(getCurrentItem());
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                startAutoRoll();
                break;
            // Direction is judged from the total movement since the press, not from the last move
            // event.
            case MotionEvent.ACTION_MOVE:
                int currentMoveX = (int) ev.getX();
                int currentMoveY = (int) ev.getY();
                int dx = Math.abs(currentMoveX - downX);
                int dy = Math.abs(currentMoveY - downY);
                if (dx > dy) {
                    // 左右滑动

                    // 如果是第一页, 并且向右滑动, 则放开
                    if (getCurrentItem() == 0 && currentMoveX > downX) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // 如果是最后一页, 并且向左滑动, 则放开
                    else if (getCurrentItem() == imageUrls.size() - 1 && downX > currentMoveX) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    // 否则占据事件
                    else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                } else {
                    // 上下滑动, 移交事件控制权, 让父容器处理
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                break;
            default:
                break;
        }
        // Every path ends here, so ViewPager still does the paging itself after these checks.
        return super.onTouchEvent(ev);
    }

    public void setOnItemClickListener(OnPageClickListener listener) {
        this.itemClickListener = listener;
    }

}
