package com.dravodor.framework.domain.jpkvat;

/**
 * The JPK VAT data of an invoice ("Rodzaj podatku VAT"): document type, GTU codes and procedure
 * indicators; its code is what the transaction stores.
 */
public interface IJPKVAT {

    String getCode();

    JPKVATDocumentType getDocumentType();

    JPKVATGtu getGtu();

    JPKVATIndicators getIndicators();

    /** The invoice corrects the tax base (KorektaPodstawyOpodt). */
    boolean isTaxCorrection();
}
