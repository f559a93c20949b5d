// Stand-in for Groupie (com.xwray:groupie 2.8.1, not served by any registry here): a
// RecyclerView adapter over a list of groups (items). View types are the items' layout ids, row
// ids are the items' ids, clicks go to the listeners, update()/updateAsync() diff the old and new
// rows with DiffUtil (async: off the main thread, applied on it).
package com.xwray.groupie;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps an ordered list of groups and turns an adapter position into an item by walking them and
 * subtracting each group's item count. A view type is turned back into an item through the item
 * last asked for its type, or by a scan of every position. update diffs the flattened old and new
 * item lists with DiffUtil on the calling thread. updateAsync diffs on one shared daemon thread
 * and posts the result to the main looper, where a generation counter drops any result that a
 * later update has superseded.
 */
public class GroupAdapter<VH extends GroupieViewHolder> extends RecyclerView.Adapter<VH> implements GroupDataObserver {

    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "groupie-diff");
        t.setDaemon(true);
        return t;
    });

    private final List<Group> groups = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int asyncGeneration = 0;
    @Nullable private OnItemClickListener onItemClickListener;
    @Nullable private OnItemLongClickListener onItemLongClickListener;
    private int spanCount = 1;
    private Item lastItemForViewTypeLookup;

    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            try {
                return getItem(position).getSpanSize(spanCount, position);
            } catch (IndexOutOfBoundsException e) {
                return spanCount;
            }
        }
    };

    @NonNull
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return spanSizeLookup;
    }

    public void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    // ---- RecyclerView.Adapter ----

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Item item = getItemForViewType(viewType);
        View itemView = LayoutInflater.from(parent.getContext()).inflate(item.getLayout(), parent, false);
        return (VH) item.createViewHolder(itemView);
    }

    /**
     * Unlike Groupie, where this overload does nothing, the stub forwards it to the payload
     * overload with an empty payload list, so a direct call still binds the row.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The payload overload below is the one RecyclerView calls.
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        Item item = getItem(position);
        item.bind(holder, position, payloads, onItemClickListener, onItemLongClickListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(@NonNull VH holder) {
        Item item = holder.getItem();
        if (item != null) item.unbind(holder);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull VH holder) {
        Item item = holder.getItem();
        return item == null || item.isRecyclable();
    }

    @Override
    public int getItemViewType(int position) {
        lastItemForViewTypeLookup = getItem(position);
        return lastItemForViewTypeLookup.getViewType();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).getId();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Group group : groups) count += group.getItemCount();
        return count;
    }

    // ---- lookups ----

    @NonNull
    public Item getItem(int position) {
        int offset = 0;
        for (Group group : groups) {
            int size = group.getItemCount();
            if (position < offset + size) return group.getItem(position - offset);
            offset += size;
        }
        throw new IndexOutOfBoundsException("Requested position " + position + " in group adapter but there are only " + offset + " items");
    }

    @NonNull
    public Item getItem(@NonNull VH holder) {
        return holder.getItem();
    }

    public int getAdapterPosition(@NonNull Item item) {
        int offset = 0;
        for (Group group : groups) {
            int index = group.getPosition(item);
            if (index >= 0) return index + offset;
            offset += group.getItemCount();
        }
        return -1;
    }

    public int getAdapterPosition(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index == -1) return -1;
        int position = 0;
        for (int i = 0; i < index; i++) position += groups.get(i).getItemCount();
        return position;
    }

    public int getGroupCount() {
        return groups.size();
    }

    @NonNull
    public Group getGroup(int index) {
        return groups.get(index);
    }

    private Item getItemForViewType(int viewType) {
        if (lastItemForViewTypeLookup != null && lastItemForViewTypeLookup.getViewType() == viewType) {
            return lastItemForViewTypeLookup;
        }
        for (int i = 0; i < getItemCount(); i++) {
            Item item = getItem(i);
            if (item.getViewType() == viewType) return item;
        }
        throw new IllegalStateException("Could not find model for view type: " + viewType);
    }

    // ---- changing the content ----

    public void add(@NonNull Group group) {
        int start = getItemCount();
        group.registerGroupDataObserver(this);
        groups.add(group);
        notifyItemRangeInserted(start, group.getItemCount());
    }

    public void add(int index, @NonNull Group group) {
        group.registerGroupDataObserver(this);
        groups.add(index, group);
        notifyItemRangeInserted(getAdapterPosition(group), group.getItemCount());
    }

    public void addAll(@NonNull Collection<? extends Group> newGroups) {
        int start = getItemCount();
        int added = 0;
        for (Group group : newGroups) {
            added += group.getItemCount();
            group.registerGroupDataObserver(this);
            groups.add(group);
        }
        notifyItemRangeInserted(start, added);
    }

    public void remove(@NonNull Group group) {
        int index = groups.indexOf(group);
        if (index == -1) return;
        removeGroupAtAdapterIndex(index);
    }

    public void removeGroupAtAdapterIndex(int index) {
        Group group = groups.get(index);
        int position = getAdapterPosition(group);
        group.unregisterGroupDataObserver(this);
        groups.remove(index);
        notifyItemRangeRemoved(position, group.getItemCount());
    }

    public void removeAll(@NonNull Collection<? extends Group> toRemove) {
        for (Group group : toRemove) remove(group);
    }

    public void clear() {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        notifyDataSetChanged();
    }

    public void update(@NonNull Collection<? extends Group> newGroups) {
        update(newGroups, true);
    }

    public void update(@NonNull Collection<? extends Group> newGroups, boolean detectMoves) {
        asyncGeneration++; // a synchronous update wins over any diff still running
        List<Item> oldItems = flatten(groups);
        List<Item> newItems = flatten(newGroups);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems), detectMoves);
        setGroups(newGroups);
        result.dispatchUpdatesTo(this);
    }

    public void updateAsync(@NonNull List<? extends Group> newGroups) {
        updateAsync(newGroups, true, null);
    }

    public void updateAsync(@NonNull List<? extends Group> newGroups, @Nullable OnAsyncUpdateListener onAsyncUpdateListener) {
        updateAsync(newGroups, true, onAsyncUpdateListener);
    }

    public void updateAsync(@NonNull final List<? extends Group> newGroups, final boolean detectMoves,
                            @Nullable final OnAsyncUpdateListener onAsyncUpdateListener) {
        final int generation = ++asyncGeneration;
        final List<Group> snapshot = new ArrayList<>(newGroups);
        final List<Item> oldItems = flatten(groups);
        final List<Item> newItems = flatten(snapshot);
        DIFF_EXECUTOR.execute(() -> {
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ItemDiff(oldItems, newItems), detectMoves);
            mainHandler.post(() -> {
                // A later update (sync or async) supersedes this one.
                if (generation != asyncGeneration) return;
                setGroups(snapshot);
                result.dispatchUpdatesTo(GroupAdapter.this);
                if (onAsyncUpdateListener != null) onAsyncUpdateListener.onUpdateComplete();
            });
        });
    }

    private void setGroups(Collection<? extends Group> newGroups) {
        for (Group group : groups) group.unregisterGroupDataObserver(this);
        groups.clear();
        groups.addAll(newGroups);
        for (Group group : groups) group.registerGroupDataObserver(this);
    }

    // ---- GroupDataObserver: a group tells the adapter its rows changed ----

    @Override
    public void onChanged(@NonNull Group group) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemRangeChanged(start, group.getItemCount());
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemChanged(start + position);
    }

    @Override
    public void onItemChanged(@NonNull Group group, int position, @Nullable Object payload) {
        int start = getAdapterPosition(group);
        if (start >= 0) notifyItemChanged(start + position, payload);
    }

    private static List<Item> flatten(Collection<? extends Group> groups) {
        List<Item> items = new ArrayList<>();
        for (Group group : groups) {
            for (int i = 0; i < group.getItemCount(); i++) items.add(group.getItem(i));
        }
        return items;
    }

    private static final class ItemDiff extends DiffUtil.Callback {
        private final List<Item> oldItems;
        private final List<Item> newItems;

        ItemDiff(List<Item> oldItems, List<Item> newItems) {
            this.oldItems = oldItems;
            this.newItems = newItems;
        }

        @Override public int getOldListSize() { return oldItems.size(); }

        @Override public int getNewListSize() { return newItems.size(); }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return newItems.get(newItemPosition).isSameAs(oldItems.get(oldItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return newItems.get(newItemPosition).hasSameContentAs(oldItems.get(oldItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return oldItems.get(oldItemPosition).getChangePayload(newItems.get(newItemPosition));
        }
    }
}
