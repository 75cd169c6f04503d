package ce.dravodor.accounting.vatreturn;

/** Additional VAT return data that may be absent: the discriminator tells whether it holds some. */
public final class optAdditionalVATReturnDataIT {

    private boolean discriminator;
    private AdditionalVATReturnDataITStruct additionalVATReturnData;

    public boolean discriminator() {
        return discriminator;
    }

    public AdditionalVATReturnDataITStruct additionalVATReturnData() {
        return additionalVATReturnData;
    }

    public void additionalVATReturnData(AdditionalVATReturnDataITStruct value) {
        discriminator = true;
        additionalVATReturnData = value;
    }

    public void __default() {
        discriminator = false;
        additionalVATReturnData = null;
    }
}
