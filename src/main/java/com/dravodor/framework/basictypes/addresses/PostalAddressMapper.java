package com.dravodor.framework.basictypes.addresses;

import com.dravodor.serverbase.mapper.StringMapper;

public final class PostalAddressMapper {

    private PostalAddressMapper() {
    }

    /** Both null, or each field equal once trimmed (null as ""). */
    public static boolean equalWithTrim(PostalAddress a, PostalAddress b) {
        if (a == null || b == null) {
            return a == b;
        }
        return StringMapper.equalWithTrim(a.getName(), b.getName())
                && StringMapper.equalWithTrim(a.getStreet(), b.getStreet())
                && StringMapper.equalWithTrim(a.getPostalCode(), b.getPostalCode())
                && StringMapper.equalWithTrim(a.getTown(), b.getTown());
    }
}
