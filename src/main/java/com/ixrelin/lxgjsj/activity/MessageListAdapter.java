/*
 * Builds MyMessagActivity's message rows from item_message. Each Message.MsgBean item supplies its
 * title, content and creation date.
 */
package com.ixrelin.lxgjsj.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelin.lxgjsj.R;
import com.ixrelin.lxgjsj.adapter.BaseListAdapter;
import com.ixrelin.lxgjsj.bean.Message;

import java.util.List;

class MessageListAdapter extends BaseListAdapter {

    final MyMessagActivity activity;

    public MessageListAdapter(MyMessagActivity activity, List list) {
        super(list);
        this.activity = activity;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MessageViewHolder holder;
        // New rows are inflated once and their TextViews cached in a MessageViewHolder tag;
        // recycled rows skip both inflation and findViewById.
        if (view == null) {
            holder = new MessageViewHolder(this);
            view = View.inflate(activity, R.layout.item_message, null);
            holder.title = (TextView) view.findViewById(R.id.tv_biao_ti);
            holder.content = (TextView) view.findViewById(R.id.tv_msg);
            holder.date = (TextView) view.findViewById(R.id.tv_ri_qi);
            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) view.getTag();
        }
        // Items must be Message.MsgBean instances, since this cast throws ClassCastException for
        // any other type.
        final Message.MsgBean msgBean = (Message.MsgBean) getItem(i);
        holder.title.setText(msgBean.getTitle());
        holder.content.setText(msgBean.getContent());
        holder.date.setText(msgBean.getCreatedate());
        return view;
    }
}
