/*
 * Read-only view of a data export preset: the reporting period, the correction flag and number,
 * the VAT evidence type, the accounting company, the tax office and address details, on top of a
 * persistent object.
 */
package pl.dravodor.accounting.domain.dataexport;

import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.persistency.IPersistentObject;

import java.util.Date;

import pl.dravodor.accounting.dataexport.DataExportPLVatEvidenceEnum;

public interface IDataExportPLPreset extends IPersistentObject {

    boolean getIsCorrection();

    DataExportPLVatEvidenceEnum getVatEvidenceType();

    IAccountingCompany getAccountingCompany();

    String getTaxOffice();

    Date getDateFrom();

    Date getDateUntil();

    String getCounty();

    String getCommunity();

    String getHouseNumber();

    String getFlatNumber();

    String getPostOffice();

    int getCorrectionNumber();

    String getNote();


}
