/*
 * Picks jurisdiction-specific VAT return classes from a JurisdictionType: report commands,
 * exporters, the VATReturn model, its helper and options, and several yes/no capability flags.
 * Polish reports switch implementation on a start date; the date comes from the shared
 * configuration bean, with a built-in default. findLastResource locates a report layout or PDF
 * template valid for a given date. It tries dated resource names backwards in time, then the bare
 * name. Each method is static and stateless apart from the configuration read.
 */
package com.dravodor.accounting.domain.vatreturn;

import at.dravodor.accounting.servantimpl.vatreturn.VATReturnATReportFileCallbackImpl;

import be.dravodor.accounting.servantimpl.vatreturn.VATReturnBEReportFileCallbackImpl;

import ce.dravodor.accounting.domain.taxreport.TaxReport;
import ce.dravodor.accounting.domain.taxreport.TaxReportOptions;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnHelperCE;
import ce.dravodor.accounting.domain.vatreturn.VATReturnOptionsCE;
import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnExporter;
import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnNeutralReportFileCallbackImpl;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportTypeEnum;

import ch.dravodor.accounting.servantimpl.vatreturn.VATReturnCHReportFileCallbackImpl;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.jasperreports.JasperReportResource;
import com.dravodor.base.jasperreports.JasperReportResource.ResourceType;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import cz.dravodor.accounting.servantimpl.vatreturn.VATReturnCZReportFileCallbackImpl;

import de.dravodor.accounting.servantimpl.vatreturn.VATReturnDEReportFileCallbackImpl;

import es.dravodor.accounting.servantimpl.vatreturn.VATReturnESReportFileCallbackImpl;

import it.dravodor.accounting.servantimpl.vatreturn.VATReturnITReportFileCallbackImpl;

import java.util.Date;

import lu.dravodor.accounting.servantimpl.vatreturn.VATReturnLUReportFileCallbackImpl;

import pl.dravodor.accounting.servantimpl.vatreturn.VATReturnPLReportFileCallbackImpl;

import uk.dravodor.accounting.domain.vatreturn.VATReturnHelperUK;
import uk.dravodor.accounting.domain.vatreturn.VATReturnOptionsUK;
import uk.dravodor.accounting.domain.vatreturn.VATReturnUK;

/**
 * Mapping von JurisdictionType auf Country Extended Klassen
 *
 */
public class VATReturnReportFactory {
    /**
     * Default VAT7 start date, used only when the configuration key below has no value. It must
     * stay in the form that DateMapper.toDate parses in the PL branch.
     */
    private static String VAT7_STARTDATE = "2020-10-01";


    /**
     * Fetched once when the class loads. Every getVAT7StartDate call reads through this same
     * instance.
     */
    private final static Configuration configuration = (Configuration) UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);

    // configure manually a different VAT7 Startdate, otherwise a 
	// fixed date is used. configure VAT7 Startdate with 1000-01-01 
	// if you want that VAT7 report is also for previous months
	public final static String DEVIANT_VAT7_STARTDATE = "com.dravodor.server.VAT7StartdatePL";
	
    /**
     * Returns the configured override whenever StringMapper.isNullString does not flag it, and the
     * built-in default otherwise.
     */
    public static String getVAT7StartDate() {
    	String vAT7_Startdate = configuration.getString(DEVIANT_VAT7_STARTDATE);
    	if (!StringMapper.isNullString(vAT7_Startdate)) {
    		return vAT7_Startdate;
    	}
    	return VAT7_STARTDATE;
	}

    /**
     * Each supported jurisdiction gets its own report callback. NL, RUS, FR and RO share the
     * neutral implementation. All callbacks receive only the return's object id, not the
     * VATReturnCE itself. reportType is used only by BE.
     */
    public static Runnable getCommandForVATReturnReport(
        JurisdictionType jurisdictionType,
        AuthorizationToken authorizationToken,
        ReportFileStructCallback callback,
        VATReturnCE vatReturn,
        ReportExportFormatEnum reportExportFormat, VATReturnCEReportTypeEnum reportType
    ) {
        // Stays null for UK and US, which have no case that assigns it. Callers must handle a null
        // Runnable for those two.
        Runnable result = null;
        switch (jurisdictionType) {
          case AT:
            result =
            new VATReturnATReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            break;
          case BE:
            result =
            new VATReturnBEReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat, reportType);
            break;
          case CH:
                    result =
                            new VATReturnCHReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
                    break;
            case NL:
            case RUS:
            case FR:
            case RO:
            result =
            new VATReturnNeutralReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            break;
          case DE:
            result =
            new VATReturnDEReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            break;
          case CZ:
            result =
            new VATReturnCZReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            break;
          case ES:
            result =
            new VATReturnESReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            break;
          case IT:
            result =
            new VATReturnITReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            break;
           case PL:
            // Periods starting strictly before the VAT7 start date use the PL callback, and later
            // ones use the neutral callback. With the default date, validFrom 2020-09-01 gives the
            // PL callback. validFrom 2020-10-01 is not before it, so it gives the neutral one.
            if (vatReturn.getPeriodDates().getValidFrom().before(DateMapper.toDate(getVAT7StartDate() ) ) ) {
	            result =
	            new VATReturnPLReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            }
            else {
	            result =
	            new VATReturnNeutralReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
            	
            }
            break;
			  
			  case HU:
				  	// A HU company whose country is LU, and where the ISoftware check passes, gets
				  	// the LU callback. Every other HU company gets the neutral one.
				  	if (isISoftwareKronospanLux(vatReturn)) {
					  result =
						  new VATReturnLUReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
				  }
				  else {
					  result =
						  new VATReturnNeutralReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
				  }
				  break;
            case UK:
            case US:
            // No report command here, so null is returned.
            break;
          default :
            // Reached only for a JurisdictionType value none of the cases list.
            throw ExceptionMapper.makeApplicationException( "no VATReturnReport defined" );
        }
        return result;           
    }
    /**
     * The null check comes first so getIsoCode is never called on a missing country. All three
     * conditions must hold for a true result.
     */
    private static boolean isISoftwareKronospanLux(VATReturnCE vatReturn) {
 		if (vatReturn.getAccountingCompany().getCountry() != null 
 				&& vatReturn.getAccountingCompany().getCountry().getIsoCode().equals("LU") 
 				&& ISoftware.isKronospan()) {
 			return true;
 		}
        return false;
    }

    /**
     * Only AT, BE, DE and IT yield an exporter. Their callback classes serve both as the Runnable
     * above and as a VATReturnExporter. Every other jurisdiction throws, including listed ones, so
     * no null is ever returned.
     */
    public static VATReturnExporter getExporterForVATReturnReport(
        JurisdictionType jurisdictionType,
        AuthorizationToken authorizationToken,
        ReportFileStructCallback callback,
        VATReturnCE vatReturn,
        ReportExportFormatEnum reportExportFormat, VATReturnCEReportTypeEnum reportType
    ) {
      VATReturnExporter result = null;
      switch (jurisdictionType) {
        case AT:
          result =
          new VATReturnATReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
          break;
        case BE:
          result =
          new VATReturnBEReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat, reportType);
          break;
        case CH:
        case NL:
        case RUS:
        case FR:
        case HU:
        case PL:
        case RO:
        case CZ:
        case ES:
        case US:
        case UK:    
            throw ExceptionMapper.makeApplicationException( "no exporter defined" );
        case DE:
          result =
          new VATReturnDEReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
          break;
        case IT:
          result =
          new VATReturnITReportFileCallbackImpl(authorizationToken, callback, vatReturn.getObjectid(), reportExportFormat);
          break;
            default:
                throw ExceptionMapper.makeApplicationException("no exporter defined");
      }
      return result;           
  }
/*------------------------------------------ Addaptions Country Specifics */

    public static VATReturn getClassForVATReturn(
        AccountingCompany company,
        Boolean        readOnly,
        Boolean        deferredLoad
    ) {
        // readOnly and deferredLoad go straight to the constructor. Most jurisdictions share
        // VATReturnCE, UK gets VATReturnUK and US gets TaxReport.
        VATReturn result = null;
        switch (company.getJurisdictionType()) {
          case AT:
          case BE:
          case CH:
          case CZ:
          case DE:
          case ES:
          case IT:
          case NL:
          case PL:
          case RO:
          case RUS:
          case FR:
          case HU:
              result =
              new VATReturnCE(company, readOnly, deferredLoad);
              break;
          case UK:
              result =
              new VATReturnUK(company, readOnly, deferredLoad);
              break;
          case US:
             result = new TaxReport(company, readOnly, deferredLoad);
          	break;
          default :
            throw ExceptionMapper.makeApplicationException( "no VATReturn defined" );
        }
        return result;           
    }



    public static VATReturnHelper getClassForVATReturnHelper(
        JurisdictionType jurisdictionType
    ) {
        // Unlike the VATReturn and options factories, US shares VATReturnHelperCE with the
        // continental jurisdictions. Only UK gets its own helper.
        VATReturnHelper result = null;
        switch (jurisdictionType) {
          case AT:
          case BE:
          case CH:
          case CZ:
          case DE:
          case ES:
          case IT:
          case NL:
          case PL:
          case FR:
          case HU:
          case RO:
          case RUS:
          case US:
            result =
            new VATReturnHelperCE();
            break;
          case UK:
            result =
            new VATReturnHelperUK();
            break;
          default :
            throw ExceptionMapper.makeApplicationException( "no VATReturnHelper defined" );
        }
        return result;           
    }

    public static VATReturnOptions getClassForVATReturnOptions(
        AccountingCompany company,
        Boolean        readOnly,
        Boolean        deferredLoad
    ) {
        // US gets TaxReportOptions, matching the TaxReport model from getClassForVATReturn.
        VATReturnOptions result = null;
        switch (company.getJurisdictionType()) {
          case AT:
          case BE:
          case CH:
          case CZ:
          case DE:
          case ES:
          case IT:
          case NL:
          case PL:
          case FR:
          case HU:
          case RO:
          case RUS:
              result =
              new VATReturnOptionsCE(company, readOnly, deferredLoad);
              break;
          case UK:
              result =
              new VATReturnOptionsUK(company, readOnly, deferredLoad);
              break;
          case US:
              result =
                      new TaxReportOptions(company, readOnly, deferredLoad);
              break;
          default :
            throw ExceptionMapper.makeApplicationException( "no VATReturnOptions defined" );
        }
        return result;           
    }

 public static boolean hasVATReturnCorrection(
        JurisdictionType jurisdictionType
    ) {
        // False only for BE, CH, UK and US. Every other value, including any not listed, gives
        // true.
        boolean result = true;
        switch (jurisdictionType) {
          case BE:
          case CH:
          case UK:
          case US:
						result = false;
            break;
          default :
            result = true;
            break;
        }
        return result;           
    }

 public static boolean hasMultiUseTaxCode(
        JurisdictionType jurisdictionType
    ) {
        // True only for DE and CH.
        boolean result = false;
        switch (jurisdictionType) {
          case DE:
            result = true;
            break;
			 		case CH:
            result = true;
			
						break;
          default :
            result = false;
            break;
        }
        return result;           
    }

 public static boolean hasMultiUseTaxAssignment(
        JurisdictionType jurisdictionType
    ) {
        // True only for AT, BE, PL and HU.
        boolean result = false;
        switch (jurisdictionType) {
         case AT:
         case BE:
         case PL:
         case HU:
            result = true;
            break;
          default :
            result = false;
            break;
        }
        return result;           
    }
 
  public static String findLastResource(
    String resourceName,
    Date date,
    int firstYear,
    ResourceType resourceType,
    boolean checkError
  ) {
    // An empty language makes StringMapper.isNullString true in the overload below, so no
    // language-suffixed PDF name is tried.
    return findLastResource(resourceName, date, firstYear, resourceType, checkError, "");
  }
  /**
   * Find a JasperReport layout specific for the current date
   *
   * @param resourceName
   *          Name of the resource without extension
   * @param date
   *          Current date
   * @param firstYear
   *          Year when support started
   * @param resourceType
   *          Type of ResourceType (jrxml, pdf)
   * @param checkError
   *          Check if an error should be thrown
   * @param language
   *          language of the PDF
   * @return name of the resource found, with extension, or an empty string
   */
	public static String findLastResource(
    String resourceName, 
    Date date, 
    int firstYear, 
    ResourceType resourceType, 
    boolean checkError,
		String language
  ) {
      String result = "";
      // The year comes from the four-digit year string of date. The first suffix number is
      // DateHelper.getMonth plus one.
      int year = Integer.parseInt(DateMapper.toYYYYString(date));
      int currentMonth = DateHelper.getMonth(date) + 1;
      int month;
      
      // Searches backwards from the month of date down to firstYear and returns the first layout
      // that exists. For resourceName "R", year Y and month value 3, the names tried are RY_03,
      // RY_02, RY_01, RY, then R(Y-1)_12 down to R(Y-1)_01 and R(Y-1). If firstYear is after the
      // year of date, no dated name is tried at all.
      for (int currentYear = year; currentYear >= firstYear; currentYear--) {	
        if (currentYear != year) {
          // Earlier years start at suffix 12, December.
          month = 12;
        }
        else {
          month = currentMonth;
        }
        StringBuilder filename;
        // The loop runs down to 0, and suffix 0 stands for the year-only name.
        for (  ; month >= 0; month--) {
          filename = new StringBuilder();
          filename.append(resourceName);
          filename.append(Integer.toString(currentYear));
          filename.append('_');
          // The month is zero-padded to two digits, so 3 becomes "03" as in R2021_03.
          filename.append(StringMapper.fillUpWithZero(Integer.toString(month), 2));
          
          // Suffix 0 discards the padded name and tries just resourceName plus the year, such as
          // R2021.
          if (month == 0) {
            filename = new StringBuilder();
            filename.append(resourceName);
            filename.append(Integer.toString(currentYear));
          }
          
          if (ResourceType.PDF.equals(resourceType)) {
						// For PDFs the language variant is tried before the plain name at every
						// step. With language "de", R2021_03_de.pdf is checked before
						// R2021_03.pdf. Language plays no part for any other resource type.
						if (!StringMapper.isNullString(language) && JasperReportResource.existsPDF(filename.toString() + '_' + language)) {
							result = filename.toString() + '_' + language;
							result += ".pdf";
							return result;
						} else if (JasperReportResource.existsPDF(filename.toString())) {
              result = filename.toString();
              result += ".pdf";
              return result;
            }
          }
          else {
            // Any type other than PDF is looked up as a report design and gets the .jrxml
            // extension.
            if (JasperReportResource.existsReport(filename.toString())) {
              result = filename.toString();
              result += ".jrxml";
              return result;
            }
          }   
        }
      }
      
      // Fallback once no dated name matched: the bare resourceName, with no year or language
      // suffix.
      StringBuilder absoluteFileName = new StringBuilder();
      absoluteFileName.append(resourceName);
      
      if (ResourceType.PDF.equals(resourceType)) {
        if (JasperReportResource.existsPDF(absoluteFileName.toString())) {
          result = absoluteFileName.toString();
          result += ".pdf";
          return result;
        }
      }
      else {
        if (JasperReportResource.existsReport(absoluteFileName.toString())) {
          result = absoluteFileName.toString();
          result += ".jrxml";
          return result;
        }
      }

      // An error is thrown only for a missing report design when checkError is set. A missing PDF
      // returns "" even with checkError true.
      if (
        checkError &&
        ResourceType.REPORTDESIGN.equals(resourceType)
      ) {
          // Die Resource existiert nicht, daher einen
          // Fehler schmeissen 
          throw ExceptionMapper.makeApplicationException("no VATReturnReport found");
      }
    
      return "";
  }
  public static boolean hasVATReturnAnnualCorrection(
		  JurisdictionType jurisdictionType
	    ) {
	        // True only for CH.
	        boolean result = false;
	        switch (jurisdictionType) {
	          case CH:
	            result = true;
	            break;
	          default :
	            break;
	        }
	        return result;           
	    }
}
