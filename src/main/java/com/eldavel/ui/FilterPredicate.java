/*
 * Wraps a stored filter object as a raw java.util.function.Predicate so it can be handed to
 * predicate-based APIs. test forwards each element, together with the filter, to a static
 * matchesFilter helper, and and, negate and or reuse the helper's default combinators, so combined
 * predicates still end up calling this test.
 */
package com.eldavel.ui;

import Db.l_2;

import j$.util.function.Predicate$_CC;

import java.util.function.Predicate;

// Predicate adapter that delegates each test to the stored filter function.
public final class FilterPredicate implements Predicate {
    /**
     * Public and final, so the filter is fixed at construction and every test call uses the same
     * object.
     */
    public final l_2 filter;

    public FilterPredicate(l_2 filter) {
        this.filter = filter;
    }

    @Override // java.util.function.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    @Override // java.util.function.Predicate
    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    @Override // java.util.function.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The type is raw, so the element arrives as Object with no cast or null check here and
        // goes to matchesFilter exactly as given.
        return DetailReportActivity$onCreate$1$2.matchesFilter(this.filter, obj);
    }
}
