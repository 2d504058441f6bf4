/*
 * Orders SortedList entries by their position in the items list and treats equal entries as the
 * same row.
 */
package com.garvovex.android.treats.util;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.util.SortedListAdapterCallback;

import java.util.ArrayList;
import java.util.List;

class SortedListCallback<T> extends SortedListAdapterCallback<T> {
    final List<T> items = new ArrayList<T>();

    public SortedListCallback(RecyclerView.Adapter listCallback) {
        super(listCallback);
    }

    @Override
    public int compare(T a, T b) {
        // The items list is [a, b] gives compare(b, a) = 1 - 0 = 1, so b sorts after a; an entry
        // missing from the list has index -1.
        return items.indexOf(a) - items.indexOf(b);
    }

    @Override
    public boolean areItemsTheSame(T item1, T item2) {
        return areContentsTheSame(item1, item2);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
