package com.garvovex.treats.model;

import java.util.LinkedList;
import java.util.List;

/** Build a collection of treats */
public class TreatCollectionBuilder {

    final List<Treat> favourites, bagItems;

    /** Ready the list variables. */
    public TreatCollectionBuilder() {
        // Lists start empty, so hasAny is false until something is added. Duplicates and nulls are
        // accepted.
        favourites = new LinkedList<>();
        bagItems = new LinkedList<>();
    }

    /** Return the collection of items */
    public TreatCollection build() {
        return new TreatCollection(this);
    }

    /** Add a treat to the favourites list */
    public TreatCollectionBuilder addFavourite(final Treat treat) {
        favourites.add(treat);
        return this;
    }

    /** Add a treat to the bag list */
    public TreatCollectionBuilder addBagItem(final Treat treat) {
        bagItems.add(treat);
        return this;
    }
}
