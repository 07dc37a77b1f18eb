/*
 * Builds the rows of OrderInfoActivity's comment list from item_user_comment. Each AwaitOrder
 * comment bean supplies its date, its text and the commenting user's name.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;
import com.ixrelin.lxgjsj.bean.AwaitOrder;

import java.util.List;

class CommentListAdapter extends BaseListAdapter {

    final OrderInfoActivity activity;

    public CommentListAdapter(OrderInfoActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CommentViewHolder holder;
        // A null view means there is no row to recycle, so a new one is inflated and its TextViews
        // are cached in a CommentViewHolder stored as the view's tag; recycled rows reuse that
        // holder.
        if (view == null) {
            holder = new CommentViewHolder(activity);
            view = View.inflate(activity, R.layout.item_user_comment, null);
            holder.date = (TextView) view.findViewById(R.id.tv_date);
            holder.userName = (TextView) view.findViewById(R.id.tv_user_name);
            holder.comment = (TextView) view.findViewById(R.id.tv_ping_jia);
            view.setTag(holder);
        } else {
            holder = (CommentViewHolder) view.getTag();
        }
        final AwaitOrder.DataBean.CommentBean commentBean = (AwaitOrder.DataBean.CommentBean) getItem(i);
        // cmdate must hold at least 16 characters; only the first 16 are shown.
        holder.date.setText(commentBean.getCmdate().substring(0, 16));
        holder.comment.setText(commentBean.getCmcontent());
        holder.userName.setText(commentBean.getUser().getUsername());
        return view;
    }
}
