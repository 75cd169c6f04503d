/*
 * Three priority levels; their ordinals follow declaration order, LOW first and HIGH last.
 */
package com.dravodor.accounting.domain.personalaccount;

public enum PriorityType {
    LOW,
    NORMAL,
    HIGH
}
