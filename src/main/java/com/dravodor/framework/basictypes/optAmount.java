package com.dravodor.framework.basictypes;

/** An amount that may be absent: the discriminator tells whether amount() holds one. */
public final class optAmount {

    private boolean discriminator;
    private String amount;

    public boolean discriminator() {
        return discriminator;
    }

    public String amount() {
        return amount;
    }

    public void amount(String value) {
        discriminator = true;
        amount = value;
    }

    public void __default() {
        discriminator = false;
        amount = null;
    }
}
