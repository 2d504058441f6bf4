/*
 * Holds either a treat row or the footer view; both view types use it, and it keeps no state of
 * its own.
 */
package com.garvovex.android.treats.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class TreatViewHolder extends RecyclerView.ViewHolder {
    public TreatViewHolder(View view) {
        super(view);
    }
}
