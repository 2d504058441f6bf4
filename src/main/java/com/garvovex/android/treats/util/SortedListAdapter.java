package com.garvovex.android.treats.util;

import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

/**
 * Order follows the callback's items list rather than any natural ordering of T.
 */
public class SortedListAdapter<T> extends SortedList<T> {

    final SortedListCallback<T> callback;

    private SortedListAdapter(Class<T> tClass, SortedListCallback<T> callback) {
        super(tClass, callback);
        this.callback = callback;
    }

    public static <T> SortedListAdapter<T> create(Class<T> clazz, RecyclerView.Adapter listCallback) {
        return new SortedListAdapter<T>(clazz, new SortedListCallback<T>(listCallback));
    }

    /**
     * The order list must be filled before insertion because the comparator reads it.
     */
    private void addAllItems(Collection<T> items) {
        callback.items.addAll(items);
        addAll(items);
    }

    public void prependAll(List<T> items) {
        if (items != null) {
            final ListIterator<T> it = items.listIterator(items.size());
            // add all in reverse order so we maintain the original order
            while (it.hasPrevious()) {
                final T item = it.previous();
                // An item already listed moves to the top instead of being listed twice.
                final int listed = indexOf(item);
                if (listed != INVALID_POSITION) {
                    removeItemAt(listed);
                    callback.items.remove(item);
                }
                // Inserted into the order list before add so the comparator ranks it first.
                callback.items.add(0,item);
                add(item);
            }
        }
    }

    public void setItems(List<T> items) {
        if (items != null) {
            // Batches change notifications until the matching endBatchedUpdates call.
            beginBatchedUpdates();
            addAllItems(items);
            endBatchedUpdates();
        }
    }

    @SafeVarargs
    public final void updateItems(List<T>... items) {
        beginBatchedUpdates();
        // LinkedHashSet drops duplicates across all lists and keeps first-seen order.
        final Set<T> requested = new LinkedHashSet<T>();
        if (items != null) {
            for (List<T> list : items) {
                requested.addAll(list);
            }
        }
        final Set<T> toBeRemoved = new HashSet<T>();
        final List<T> order = new ArrayList<T>(requested);
        int lastKept = -1;

        // Collected first, then removed, so indices are not shifted during the scan. A kept item
        // that now comes before one shown above it goes too, and is added back in its new place.
        for (int k = 0, count = size(); k < count; k++) {
            final T existingItem = get(k);
            final int at = order.indexOf(existingItem);
            if (at <= lastKept) {
                toBeRemoved.add(existingItem);
            } else {
                lastKept = at;
            }
        }

        for (T item : toBeRemoved) {
            remove(item);
        }
        // The kept items are already in the new order, so re-adding them after the order list is
        // rebuilt keeps them in place.
        callback.items.clear();
        addAllItems(requested);
        endBatchedUpdates();
    }

    public void removeAll() {
        beginBatchedUpdates();
        clear();
        endBatchedUpdates();
        // Cleared after the batch ends, unlike updateItems.
        callback.items.clear();
    }
}
