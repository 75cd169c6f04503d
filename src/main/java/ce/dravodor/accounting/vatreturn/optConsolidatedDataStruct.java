package ce.dravodor.accounting.vatreturn;

/** The member companies of a consolidated return, where the discriminator says there are some. */
public final class optConsolidatedDataStruct {

    private boolean discriminator;
    private ConsolidatedDataStruct[] consolidatedData;

    public boolean discriminator() {
        return discriminator;
    }

    public ConsolidatedDataStruct[] consolidatedData() {
        return consolidatedData;
    }

    public void consolidatedData(ConsolidatedDataStruct[] value) {
        discriminator = true;
        consolidatedData = value;
    }

    public void __default() {
        discriminator = false;
        consolidatedData = null;
    }
}
