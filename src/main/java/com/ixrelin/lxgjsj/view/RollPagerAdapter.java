package com.ixrelin.lxgjsj.view;

import android.support.v4.view.bo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.a.a.ak;
import com.ixrelin.lxgjsj.R;

/**
 * Pager adapter with one ImageView per image URL in the carousel.
 */
class RollPagerAdapter extends bo {

    final RollViewPager pager;
    RollPagerAdapter(RollViewPager rollViewPager) {
        pager = rollViewPager;
    }

    @Override
    public int b() {
        // The page count follows the pager's list; it is not held here.
        return pager.imageUrls.size();
    }

    @Override
    public boolean a(View view, Object object) {
        // Each page object is the ImageView itself.
        return view == object;
    }

    @Override
    public Object a(ViewGroup container, int position) {
        // 往container中添加view
        ImageView imageView = (ImageView) View.inflate(pager.getContext(),
                R.layout.viewpager_item, null);

        imageView.setTag(position);
        // Loads the image at this position into the view.
        ak.a(pager.getContext()).a(pager.imageUrls.get(position))
                .a(imageView);
        // 将image添加至viewpagr
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        // Removes the view added in the matching instantiate call.
        container.removeView((View) object);
    }


}
