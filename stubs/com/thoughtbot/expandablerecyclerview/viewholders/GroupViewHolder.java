// Stand-in for com.thoughtbot:expandablerecyclerview (the served 1.0 is built on the old support library), written from its callers in this app.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row of a group's title: a click on it expands or collapses the group. */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onGroupClick(getBindingAdapterPosition());
            }
        });
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public interface OnGroupClickListener {
        void onGroupClick(int flatPosition);
    }
}
