package pl.dravodor.accounting.domain.taxcode;

import com.dravodor.accounting.domain.taxcode.TaxCode;

/**
 * A Polish tax code; IMP marks an import of services in the JPK purchase evidence.
 */
public class TaxCodePL extends TaxCode {

    private final boolean mImp;

    public TaxCodePL(boolean imp) {
        super(true);
        mImp = imp;
    }

    public boolean isImp() {
        return mImp;
    }
}
