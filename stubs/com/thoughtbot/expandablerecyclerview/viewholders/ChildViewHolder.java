// Stand-in for com.thoughtbot:expandablerecyclerview (the served 1.0 is built on the old support library), written from its callers in this app.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row of one item of an expanded group. */
public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
