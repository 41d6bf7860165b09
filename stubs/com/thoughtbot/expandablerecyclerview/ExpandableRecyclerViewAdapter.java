// Stand-in for com.thoughtbot:expandablerecyclerview (the served 1.0 is built on the old support library), written from its callers in this app.
package com.thoughtbot.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows groups as a flat list: each group's title row, followed by its items while it is expanded.
 * A click on a title row expands or collapses that group.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GroupViewHolder.OnGroupClickListener {
    public static final int CHILD = 1;
    public static final int GROUP = 2;

    /** The list is read live: groups added to it later show once the adapter is notified. */
    private final List<? extends ExpandableGroup> groups;
    /** The groups that a click has turned from their starting state (expanded when selected). */
    private final Set<ExpandableGroup> toggled = new HashSet<>();

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (isExpanded(i) ? groups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return position(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = position(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /** Expands or collapses the group whose title row is at flatPosition. */
    @Override
    public void onGroupClick(int flatPosition) {
        if (flatPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int[] at = position(flatPosition);
        if (at[1] >= 0) {
            return;
        }
        ExpandableGroup group = groups.get(at[0]);
        if (!toggled.remove(group)) {
            toggled.add(group);
        }
        int count = group.getItemCount();
        if (isExpanded(at[0])) {
            notifyItemRangeInserted(flatPosition + 1, count);
        } else {
            notifyItemRangeRemoved(flatPosition + 1, count);
        }
    }

    public boolean isExpanded(int groupIndex) {
        ExpandableGroup group = groups.get(groupIndex);
        return group.isSelected() != toggled.contains(group);
    }

    /** The group index and the child index (-1 for the title row) at a flat position. */
    private int[] position(int flatPosition) {
        int remaining = flatPosition;
        for (int i = 0; i < groups.size(); i++) {
            if (remaining == 0) {
                return new int[] {i, -1};
            }
            remaining--;
            int children = isExpanded(i) ? groups.get(i).getItemCount() : 0;
            if (remaining < children) {
                return new int[] {i, remaining};
            }
            remaining -= children;
        }
        throw new IndexOutOfBoundsException("position " + flatPosition);
    }
}
