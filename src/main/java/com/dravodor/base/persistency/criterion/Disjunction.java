package com.dravodor.base.persistency.criterion;

/**
 * Criteria joined by OR.
 */
public class Disjunction extends Junction {

    Disjunction(Criterion... criteria) {
        super(" OR ", criteria);
    }
}
