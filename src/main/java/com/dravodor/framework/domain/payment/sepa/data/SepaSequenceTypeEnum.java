/*
 * Sequence type codes that can be chosen for a block in PaymentInfoData.
 */
package com.dravodor.framework.domain.payment.sepa.data;

public enum SepaSequenceTypeEnum {
    FRST, RCUR, OOFF, FNAL
}
