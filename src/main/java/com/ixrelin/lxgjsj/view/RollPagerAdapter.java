/*
 * Supplies RollViewPager's pages, creating one ImageView per URL in the pager's imageUrls,
 * inflated from viewpager_item and filled by Picasso, with the view itself used as the page key.
 */
package com.ixrelin.lxgjsj.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixrelin.lxgjsj.R;

class RollPagerAdapter extends PagerAdapter {

    final RollViewPager pager;
    RollPagerAdapter(RollViewPager rollViewPager) {
        pager = rollViewPager;
    }

    @Override
    public int getCount() {
        // The page count follows imageUrls, so setImageUrls has to run before startAutoRoll
        // attaches this adapter.
        return pager.imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so comparing identity is enough to match a
        // view to its page.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 往container中添加view
        ImageView imageView = (ImageView) View.inflate(pager.getContext(),
                R.layout.viewpager_item, null);

        imageView.setTag(position);
        Picasso.with(pager.getContext()).load(pager.imageUrls.get(position))
                .into(imageView);
        // 将image添加至viewpagr
        container.addView(imageView);

        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view instantiateItem added, so the container only holds the pages the
        // ViewPager keeps alive.
        container.removeView((View) object);
    }


}
