/*
 * Turns a domain Gender into the matching SexEnum constant through one static method.
 */
package com.dravodor.transfer.domain.accounting.personalaccount.mapper;

import com.dravodor.accounting.transfer.personalaccount.SexEnum;
import com.dravodor.accounting.domain.custsupaddress.Gender;

public final class SexMapper {

    private SexMapper() {
    }

    /** A null value gives the default constant. */
    public static SexEnum toSexEnum(Gender value) {
        // MALE and FEMALE map one to one; a Gender constant added later needs a case here before
        // this compiles.
        return value == null ? SexEnum.SE_DEFAULT : switch (value) {
            case MALE -> SexEnum.SE_MALE;
            case FEMALE -> SexEnum.SE_FEMALE;
        };
    }
}
