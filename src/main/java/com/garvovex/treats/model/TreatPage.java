package com.garvovex.treats.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Collection of treats that are part of a loaded list within a list of pages */
public class TreatPage {

    final List<Treat> treats;
    final List<Question> questions;
    final int page;
    final boolean hasMore;

    TreatPage(final TreatPageBuilder builder) {
        // The lists are shared with the builder, not copied.
        treats = builder.treats;
        questions = builder.questions;
        page = builder.page;
        hasMore = builder.hasMore;
    }

    /** Return a builder */
    public static TreatPageBuilder newBuilder() {
        return new TreatPageBuilder();
    }

    /** Create a map keyed by offer ids */
    static Map<Integer, Treat> indexById(final List<Treat> treats) {
        final Map<Integer, Treat> map = new LinkedHashMap<>();
        if (treats != null) {
            for (Treat treat: treats) {
                // A later treat with a duplicate id overwrites the earlier value but keeps the
                // first position.
                map.put(treat.getId(), treat);
            }
        }

        return map;
    }

    /**
     * Merge the offers of one page into another. The target offers keep their order and source
     * offers with new ids are added after them. The paging information is taken from the source.
     *
     * @param targetPage The page that stays - offers will be inserted into it
     * @param sourcePage The page that is map to the target - not changed in the process
     * @param keepTargetOffers When true target offers with the same id are kept. When false they are replaced by the source offers
     * @param sourceQuestionFirst If true then the source questions are used, otherwise the target questions.
    */
    static TreatPage merge(final TreatPage targetPage,
                          final TreatPage sourcePage,
                          final boolean   keepTargetOffers,
                          final boolean   sourceQuestionFirst) {

        // take the paging from the source

        final TreatPageBuilder builder = newBuilder();
        // Paging is always taken from the source page, whatever the flags say.
        builder.withPage(sourcePage.getPage());
        if (sourcePage.hasMore()) {
            builder.markHasMore();
        }

        // add offers in order - using ID as a unique key in the map
        final Map<Integer, Treat> targetMap = indexById(targetPage.treats);
        final Map<Integer, Treat> sourceMap = indexById(sourcePage.treats);
        final Map<Integer, Treat> mergedMap = new LinkedHashMap<>();
        mergedMap.putAll(targetMap);

        // replace the contents from the source in the case of an update
        if (keepTargetOffers) {
            for (Map.Entry<Integer, Treat> sourceItem: sourceMap.entrySet()) {
                // Ids already in the target keep the target's offer, so only new ids are appended
                // after the target offers.
                if (!mergedMap.containsKey(sourceItem.getKey())) {
                    mergedMap.put(sourceItem.getKey(), sourceItem.getValue());
                }
            }
        } else {
            // putAll replaces same-id values in place without moving their position, and appends
            // new ids at the end.
            mergedMap.putAll(sourceMap);
        }

        // now set up the offers
        for (Map.Entry<Integer, Treat> entry: mergedMap.entrySet()) {
            builder.addTreat(entry.getValue());
        }

        // add the questions
        for (Question question: sourceQuestionFirst ? sourcePage.questions : targetPage.questions) {
            builder.addQuestion(question);
        }

        // build this page and return it
        return builder.build();
    }

    /**
     * Return the paging order of this offer set
     */
    public int getPage() {
        return page;
    }

    /** Return true if there are questions for the user to answer */
    public boolean hasQuestions() {
        // This throws if the questions list is null. Builder-made pages always hold a list.
        return !questions.isEmpty();
    }

    /** Return true if there are treats to display */
    public boolean hasTreats() {
        return !treats.isEmpty();
    }

    /** Return all the treats */
    public List<Treat> getTreats() {
        return treats;
    }

    /** Return all the questions */
    public List<Question> getQuestions() {
        return questions;
    }

    /**
     * Return true if there are more offers beyond this page
     */
    public boolean hasMore() {
        return hasMore;
    }

    /** Return a clone of this list and replaces an offer the list */
    public TreatPage replaceTreat(final Treat treat) {

        final TreatPageBuilder builder = newBuilder();
        builder.withPage(getPage());
        if (hasMore()) {
            builder.markHasMore();
        }

        // keep the questions
        for (Question question: questions) {
            builder.addQuestion(question);
        }

        for (Treat existing: getTreats()) {
            // Treat.equals compares ids only, so this swaps in the new data for the offer with a
            // matching id.
            if (existing.equals(treat)) {
                builder.addTreat(treat);
            } else {
                builder.addTreat(existing);
            }
        }

        return builder.build();
    }

    /** Return a copy of the page with the given offer added */
    public TreatPage addTreat(final Treat treat) {
        // A one-item source with keepTargetOffers false replaces any same-id offer in place, or else
        // appends it. merge takes paging from the source, so the source carries this page's.
        final TreatPageBuilder source = newBuilder().addTreat(treat).withPage(getPage());
        if (hasMore()) {
            source.markHasMore();
        }
        return merge(this, source.build(), false, false);
    }

    /** Return a copy of the page with the given offer added */
    public TreatPage prependTreat(final Treat treat) {
        // The new treat is placed first and this page's offers follow. A treat with the same id
        // stays at the front with the new data, and the paging and questions come from this page.
        return merge(newBuilder().addTreat(treat).build(), this, true, true);
    }

    /** @return new copy of this page without the given item, or the same page if the item is null */
    public TreatPage removeTreat(final Treat item) {
        TreatPage result = this;

        if (item != null) {
            final TreatPageBuilder builder = newBuilder();
            builder.withPage(getPage());
            if (hasMore) {
                builder.markHasMore();
            }

            // keep all the questions
            for (Question question: questions) {
                builder.addQuestion(question);
            }

            for (Treat treat: treats) {

                // Every treat with the same id is dropped, not only the first.
                if (!treat.equals(item)) {
                    builder.addTreat(treat);
                }
            }

            result = builder.build();
        }

        return result;
    }

    /** Return a new list from merging the target with the extension */
    public TreatPage mergeAfter(final TreatPage extension) {
        // This page's offers come first and win on duplicate ids. The extension's new ids follow,
        // and the extension's paging and this page's questions are used.
        return merge(this, extension, true, false);
    }

    public TreatPage mergeBefore(final TreatPage prefix) {
        // The prefix is the source, so its offers replace same-id offers here but keep this page's
        // order. The prefix's paging and questions are used.
        return merge(this, prefix, false, true);
    }

    /** Return the first offer with the given id or null if not found */
    public Treat findTreatById(final int treatId) {
        Treat result = null;
        // An empty page returns null without iterating.
        if (hasTreats()) {
            for (Treat item: treats) {
                if (item.getId() == treatId) {
                    result = item;
                    break;
                }
            }
        }

        return result;
    }
}
