package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.basictypes.optObjectId;

public class PersonalAccountBankAddressMapper {

    /** The account's bank address of the objectid sent, null where none is sent or the account has none of it. */
    public PersonalAccountBankAddress getPersonalAccountBankAddress(optObjectId oidBankAddress, PersonalAccount personalAccount) {
        if (oidBankAddress.discriminator()) {
            for (PersonalAccountBankAddress address : personalAccount.getAllBankAddresses()) {
                if (oidBankAddress.objectId().equals(address.getObjectid())) {
                    return address;
                }
            }
        }
        return null;
    }
}
