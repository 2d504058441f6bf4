package com.garvovex.treats.model;

import java.util.List;

/** Collection of treats. Contains the treats the user has saved and the treats in the bag */
public class TreatCollection {

    final List<Treat> favourites;
    final List<Treat> bagItems;

    TreatCollection(final TreatCollectionBuilder builder) {
        // The builder's lists are shared, so replace edits them in place and further builder adds
        // show up here.
        favourites = builder.favourites;
        bagItems = builder.bagItems;
    }

    public static TreatCollectionBuilder newBuilder() {
        return new TreatCollectionBuilder();
    }

    /** Return a list of offers which have been saved */
    public List<Treat> getFavourites() {
        return favourites;
    }

    /** Return true if the list is not empty */
    protected boolean isNotEmpty(final List<Treat> list) {
        // This throws on a null list. Builder-made collections always hold non-null lists.
        return !list.isEmpty();
    }

    /** Return a list of offers which are in the bag */
    public List<Treat> getBagItems() {
        return bagItems;
    }

    /** Return true if the collection has one or more items in either list */
    public boolean hasAny() {
        return hasFavourites() || hasBagItems();
    }

    /** Return true if the favourites list is not empty */
    public boolean hasFavourites() {
        return isNotEmpty(favourites);
    }

    /** Return true if the bag list is not empty */
    public boolean hasBagItems() {
        return isNotEmpty(bagItems);
    }

    /** @return A new collection with the given item removed - or the same collection if the item is null */
    public TreatCollection without(final Treat item) {
        // With a null item the same instance is returned, not a copy.
        TreatCollection result = this;
        if (item != null) {
            final TreatCollectionBuilder builder = TreatCollection.newBuilder();
            for (final Treat treat: favourites) {
                // Treat equality is by id only, so every entry with that id is removed from both
                // lists.
                if (!treat.equals(item)) {
                    builder.addFavourite(treat);
                }
            }
            for (final Treat treat: bagItems) {
                if (!treat.equals(item)) {
                    builder.addBagItem(treat);
                }
            }

            result = builder.build();
        }

        return result;
    }

    /** Replace a treat in the given list */
    protected void replaceIn(final List<Treat> treats, final Treat current, final Treat replacement) {
        if (treats == null || current == null || replacement == null) {
            return;
        }
        // A replacement with a different id is ignored silently.
        if (current.getId() != replacement.getId()) {
            return;
        }

        // indexOf uses Treat.equals, which compares ids.
        int index = treats.indexOf(current);
        if (index >= 0) {
            // This mutates the list in place, so any other holder of the same list sees the
            // change.
            treats.set(index, replacement);
        }
    }

    protected Treat findInList(final List<Treat> treats, final int offerId) {
        Treat result = null;
        if (isNotEmpty(treats)) {
            for (Treat treat: treats) {
                if (treat.getId() == offerId) {
                    result = treat;
                    break;
                }
            }
        }

        return result;
    }

    /** Replace a treat with another */
    public void replace(final Treat replacement) {
        // This throws if replacement is null. When the id is not found, the lookup passes null and
        // replaceIn does nothing.
        replaceIn(favourites, findFavouriteById(replacement.getId()), replacement);
        replaceIn(bagItems, findBagItemById(replacement.getId()), replacement);
    }

    /** Find a favourite by id */
    public Treat findFavouriteById(final int offerId) {
        return findInList(favourites, offerId);
    }

    /** Find a Bag by id */
    public Treat findBagItemById(final int offerId) {
        return findInList(bagItems, offerId);
    }

    /** Find first match for the offer id within the favorites or the bag list - or return null */
    public Treat findById(final int offerId) {
        // Favourites are searched before the bag, so a treat in both lists comes from favourites.
        Treat treat = findFavouriteById(offerId);
        if (treat == null) {
            treat = findBagItemById(offerId);
        }

        return treat;

    }
}
