/*
 * Singleton that maps PersonalAccountTypeEnum onto the model's PersonalAccountType.
 */
package com.branerix.igf.fi.mapper;

import com.branerix.igf.ca.mapper.SimpleMapper;
import com.branerix.igf.fi.model.PersonalAccountType;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;

public final class PersonalAccountMapper {

    private static final PersonalAccountMapper INSTANCE = new PersonalAccountMapper();

    private PersonalAccountMapper() {
    }

    public static PersonalAccountMapper getInstance() {
        return INSTANCE;
    }

    /**
     * The mapping goes by ordinal through SimpleMapper, so both enums must list their constants in
     * the same order; null maps to null.
     */
    public PersonalAccountType toPersonalAccountType(PersonalAccountTypeEnum in) {
        return SimpleMapper.getInstance().toJavaEnum(PersonalAccountType.class, in);
    }
}
