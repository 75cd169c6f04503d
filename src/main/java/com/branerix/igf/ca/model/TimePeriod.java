package com.branerix.igf.ca.model;

import java.time.LocalDate;

/**
 * A period from one day to another; null where it is open.
 */
public final class TimePeriod {

    private final LocalDate from;
    private final LocalDate to;

    public TimePeriod(LocalDate from, LocalDate to) {
        this.from = from;
        this.to = to;
    }

    public LocalDate getFrom() {
        return from;
    }

    public LocalDate getTo() {
        return to;
    }
}
