package pl.dravodor.accounting.domain.dataexport.export.common;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCE;

import com.dravodor.base.exception.BusinessDomainException;

import pl.dravodor.accounting.domain.dataexport.IDataExportPLPreset;

/** Maps the VAT returns of a preset's period to the document of one JPK schema version. */
public interface VATSchemaMapper<T> {

    T toSchema(IDataExportPLPreset preset, IVATReturnCE[] vats) throws BusinessDomainException;
}
