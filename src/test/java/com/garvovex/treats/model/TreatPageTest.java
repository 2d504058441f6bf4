/*
 * Checks how TreatPage merges another page into itself by treat id. The shared firstPage is page 1
 * with more to come. It holds treat 1 "old", treat 2 "two" and one question, so each merge's
 * effect on titles, paging and questions can be read off.
 */
package com.garvovex.treats.model;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TreatPageTest {

    final Question question = Question.newBuilder().withId(4).build();
    final TreatPage firstPage = TreatPage.newBuilder().withPage(1).markHasMore()
            .addTreat(treat(1, "old")).addTreat(treat(2, "two")).addQuestion(question).build();

    static Treat treat(int id, String title) {
        return Treat.newBuilder().withId(id).withTitle(title).build();
    }

    static List<String> titles(TreatPage page) {
        List<String> titles = new ArrayList<>();
        for (Treat treat : page.getTreats()) {
            titles.add(treat.getTitle());
        }
        return titles;
    }

    @Test
    public void mergeAfterAppendsTheNextPageAndAdvancesThePaging() {
        TreatPage nextPage = TreatPage.newBuilder().withPage(2).markHasMore()
                .addTreat(treat(1, "new")).addTreat(treat(3, "three")).build();

        // Traced: "old", "two" come first, the incoming copy of id 1 is dropped, and 3 "three" is
        // appended. Page and hasMore come from the later page, and the question is kept.
        TreatPage merged = firstPage.mergeAfter(nextPage);

        assertEquals(Arrays.asList("old", "two", "three"), titles(merged));
        assertEquals(2, merged.getPage());
        assertTrue(merged.hasMore());
        assertEquals(Arrays.asList(question), merged.getQuestions());
    }

    @Test
    public void mergeBeforeUpdatesOffersInPlaceAndTakesThePrefixPaging() {
        TreatPage prefix = TreatPage.newBuilder().addTreat(treat(3, "three")).addTreat(treat(1, "new")).build();

        // Traced: id 1 is replaced in place by "new", 2 stays, and 3 is added after. hasMore and
        // questions follow the prefix, which has neither.
        TreatPage merged = firstPage.mergeBefore(prefix);

        assertEquals(Arrays.asList("new", "two", "three"), titles(merged));
        assertEquals(1, merged.getPage());
        assertFalse(merged.hasMore());
        assertFalse(merged.hasQuestions());
    }
}
