package pl.dravodor.accounting.domain.dataexport.export.basedata;

import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Date;

import pl.dravodor.accounting.dataexport.DataExportPLFileTypeEnum;
import pl.dravodor.accounting.domain.dataexport.IDataExportPLPreset;

/**
 * The header and taxpayer data of an export file of one preset. The taxpayer is the company's
 * current address: its VAT tax number (else its EC tax number) and its name.
 */
public class BaseData {

    private final HeaderData mHeaderData;
    private final CompanyData mCompanyData;

    public BaseData(IDataExportPLPreset preset, DataExportPLFileTypeEnum fileType) {
        mHeaderData = new HeaderData(preset.getTaxOffice(), preset.getDateFrom(), new Date());
        CustSupAddress address = preset.getAccountingCompany().getCurrentAddress();
        String taxNumber = null;
        String name = null;
        if (address != null) {
            taxNumber = StringMapper.isNullString(address.getVatTaxNumber()) ? address.getEcTaxNumber() : address.getVatTaxNumber();
            name = address.getPostalAddress() == null ? null : address.getPostalAddress().getName1();
        }
        mCompanyData = new CompanyData(taxNumber, name);
    }

    public HeaderData getHeaderData() {
        return mHeaderData;
    }

    public CompanyData getCompanyData() {
        return mCompanyData;
    }
}
