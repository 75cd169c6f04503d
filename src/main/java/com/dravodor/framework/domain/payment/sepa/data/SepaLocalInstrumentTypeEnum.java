/*
 * Local instrument codes that can be chosen for a block in PaymentInfoData.
 */
package com.dravodor.framework.domain.payment.sepa.data;

public enum SepaLocalInstrumentTypeEnum {
    CORE, COR1, B2B
}
