/*
 * Builds one schema object tree for a monthly VAT file: a header, the reporting company, a
 * declaration of numbered P fields, and sales and purchase evidence rows. toSchema fills the
 * header and company first, then the declaration from the entries of the VAT returns, and then the
 * evidence rows from the journal rows behind those same entries. It attaches only the evidence
 * sections that the preset's evidence type asks for. Declaration values missing from the first
 * return's additional data can be supplied as tagged text in the preset note. Row lists, running
 * totals and a tax code cache are instance fields that start empty and are never reset, so each
 * call builds on whatever earlier calls on the same instance left.
 */
package pl.dravodor.accounting.domain.dataexport.export.v7version10.vat;

import ce.dravodor.accounting.domain.vatreturn.IVATReturnCE;
import ce.dravodor.accounting.domain.vatreturn.IVATReturnCEEntry;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEHelper;
import ce.dravodor.accounting.domain.vatreturn.VATReturnCEPersistencyManager;

import com.dravodor.accounting.domain.custsupaddress.ICustSupAddress;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionType;
import com.dravodor.accounting.domain.taxcode.TaxCodePersistencyManager;
import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;
import com.dravodor.accounting.persistency.taxreturnnlentry.TaxreturnnlentryContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.jpkvat.IJPKVAT;
import com.dravodor.framework.domain.jpkvat.JPKVATPersistentUtils;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.interfaces.IPersonalAccount;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeConstants;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.datatype.XMLGregorianCalendar;

import org.apache.commons.lang3.StringUtils;

import pl.ellenor.v7version10.vat.JPK;
import pl.ellenor.v7version10.vat.ObjectFactory;
import pl.ellenor.v7version10.vat.TDowoduSprzedazy;
import pl.ellenor.v7version10.vat.TDowoduZakupu;
import pl.ellenor.v7version10.vat.TKodFormularza;
import pl.ellenor.v7version10.vat.TKodFormularzaVAT7;
import pl.ellenor.v7version10.vat.TNaglowek;
import pl.ellenor.v7version10.vat.TPodmiotDowolnyBezAdresu;
import pl.dravodor.accounting.dataexport.DataExportPLFileTypeEnum;
import pl.dravodor.accounting.dataexport.DataExportPLVatEvidenceEnum;
import pl.dravodor.accounting.domain.dataexport.DataExportPLExceptionMapper;
import pl.dravodor.accounting.domain.dataexport.DataExportPLHelper;
import pl.dravodor.accounting.domain.dataexport.IDataExportPLPreset;
import pl.dravodor.accounting.domain.dataexport.export.basedata.BaseData;
import pl.dravodor.accounting.domain.dataexport.export.basedata.CompanyData;
import pl.dravodor.accounting.domain.dataexport.export.basedata.HeaderData;
import pl.dravodor.accounting.domain.dataexport.export.common.VATSchemaMapper;
import pl.dravodor.accounting.domain.taxcode.TaxCodePL;

/**
 * Implements VATSchemaMapper for the JPK type. All working state sits in plain fields with no
 * synchronization, so two toSchema calls on one instance, whether one after the other or at the
 * same time, share rows and totals.
 */
public class VATSchemaMapper70 implements VATSchemaMapper<JPK> {

	/**
	 * Written into both the file header form code and the declaration header form code, so
	 * changing it changes both parts of the file together.
	 */
	private static final String SCHEMA_VERSION = "1-2E";
	/**
	 * Goes only into the file header form code; the declaration header uses KODSYSTEMOWY,
	 * KOD_PODATKU and RODZAJ_ZOBOWIAZANIA instead.
	 */
	private static final String SYSTEM_CODE = "JPK_V7M (1)";
	private static final String KODSYSTEMOWY = "VAT-7 (21)";
    private static final String KOD_PODATKU = "VAT";
    private static final String RODZAJ_ZOBOWIAZANIA = "Z";    
	/**
	 * Parsed with Byte.parseByte when the declaration header is built, so it must stay a decimal
	 * number within byte range or every export fails at that point.
	 */
	private static final String VALUE_WARIANT_FORMULARZA_DEKL = "21";
	/**
	 * Written as the counterparty tax number on sales and purchase rows when neither the EC tax
	 * number lookup nor the address VAT number gives a value.
	 */
	private static final String VALUE_NOT_GIVEN = "BRAK";
	private static final String COUNTRY_ID_PL = "PL";

	/**
	 * Role written into Podmiot1 for every export.
	 */
	private static final String PODATNIK = "Podatnik";

	/**
	 * Evidence rows, one per journal container. They are created lazily by the getters, filled by
	 * setData, and copied into the Ewidencja section by toSchema.
	 */
	private List<JPK.Ewidencja.SprzedazWiersz> outputList;
	private List<JPK.Ewidencja.ZakupWiersz> inputList;

	/**
	 * totalOutput sums sales row tax using the sign rules in getOutputRow, and totalInput sums
	 * every purchase row's tax. They feed the SprzedazCtrl and ZakupCtrl control records and stay
	 * null until their getter or first add.
	 */
	private BigDecimal totalOutput;
	private BigDecimal totalInput;	
	
	/**
	 * Running declaration totals built from return entries in setOutputRowPozycjeSzczegolowe. They
	 * stay null until the first add or until getDataDeklaracja defaults them to zero.
	 */
	private BigInteger totalOutput_P37;
	private BigInteger totalOutput_P38;
	private BigInteger totalInput_P48;
	/**
	 * value_P68 sums entry nets at positions 15, 17 and 19, and value_P69_BD sums sales row tax at
	 * positions 16, 18 and 20. Both start at zero rather than null, so they can be added to and
	 * tested with signum without a null check.
	 */
	private BigInteger value_P68 = BigInteger.ZERO;
	private BigDecimal value_P69_BD = BigDecimalMapper.ZERO;
	
	/**
	 * Tax codes already loaded, keyed by object id, so journal rows that share a tax code hit the
	 * persistence layer once per mapper instance.
	 */
	private final Map<String, TaxCodePL> taxCodePLHashMap = new HashMap<String, TaxCodePL>();
	
	private List<JPK.Deklaracja.PozycjeSzczegolowe> outputListPozycjeSzczegolowe;

	/**
	 * Used only by getNlTransactionContainer to load the ledger transaction behind an invoice
	 * journal row.
	 */
	private final INltransactionDao nltransactionDao;
	
	public VATSchemaMapper70(INltransactionDao nltransactionDao) {
		super();
		this.nltransactionDao = nltransactionDao;
	}

	/**
	 * Builds the declaration before calling setData. The declaration's P fields therefore come
	 * from return entries, while the evidence rows and their control totals come from the journal
	 * containers that setData walks afterwards.
	 */
	@Override
	public JPK toSchema(IDataExportPLPreset preset, IVATReturnCE[] vats) throws BusinessDomainException {

		ObjectFactory objectFactory = new ObjectFactory();
		JPK result = objectFactory.createJPK();

		// The evidence file type chooses what BaseData supplies: the header dates, tax office and
		// current time, plus the company tax number and name.
		BaseData baseData = new BaseData(preset, DataExportPLFileTypeEnum.DEPLFTE_VATEVIDENCE);
		result.setNaglowek(getHeaderData(baseData.getHeaderData(), preset.getIsCorrection()));
		result.setPodmiot1(getCompanyData(baseData.getCompanyData(), preset));
		result.setDeklaracja(getDataDeklaracja(vats, result, preset));
		
		setData(vats, preset.getIsCorrection());
		
		JPK.Ewidencja ewidencja = objectFactory.createJPKEwidencja();
		// DEPLVEE_ALL satisfies both tests, SALES only the first and PURCHASES only the second.
		// setData has already filled both row lists, so the evidence type decides only which lists
		// and control records are attached. For example, PURCHASES leaves out SprzedazWiersz and
		// SprzedazCtrl even though sales rows were built.
		DataExportPLVatEvidenceEnum vatEvidenceType = preset.getVatEvidenceType();
		if (vatEvidenceType.value() == DataExportPLVatEvidenceEnum.DEPLVEE_SALES.value() || vatEvidenceType.value() == DataExportPLVatEvidenceEnum.DEPLVEE_ALL.value()) {
			ewidencja.getSprzedazWiersz().addAll(getOutputList());
			// The control record pairs the number of rows attached with totalOutput. Sales rows
			// carrying tax 23.00 at position 20 and 10.00 at position 36 give a count of 2 and a
			// total of 13.00.
			ewidencja.setSprzedazCtrl(getSumOutput(getOutputList().size(), this.getTotalOutput()));
		}
		if (vatEvidenceType.value() == DataExportPLVatEvidenceEnum.DEPLVEE_PURCHASES.value() || vatEvidenceType.value() == DataExportPLVatEvidenceEnum.DEPLVEE_ALL.value()) {
			ewidencja.getZakupWiersz().addAll(getInputList());
			ewidencja.setZakupCtrl(getSumInput(this.getInputList().size(), this.getTotalInput()));
		}
		result.setEwidencja(ewidencja);

		return result;
	}

	/**
	 * Wraps the purchase row count and the formatted total input tax into the purchase control
	 * record.
	 */
	private JPK.Ewidencja.ZakupCtrl getSumInput(int rowCountInput, BigDecimal inputTaxTotal) {
		JPK.Ewidencja.ZakupCtrl result = new JPK.Ewidencja.ZakupCtrl();
		result.setLiczbaWierszyZakupow(BigInteger.valueOf(rowCountInput));
		result.setPodatekNaliczony(DataExportPLHelper.formatAmount(inputTaxTotal));
		return result;
	}

	/**
	 * Wraps the sales row count and the formatted total output tax into the sales control record.
	 */
	private JPK.Ewidencja.SprzedazCtrl getSumOutput(int rowCountOutput, BigDecimal outputTaxTotal) {
		JPK.Ewidencja.SprzedazCtrl result = new JPK.Ewidencja.SprzedazCtrl();
		result.setLiczbaWierszySprzedazy(BigInteger.valueOf(rowCountOutput));
		result.setPodatekNalezny(DataExportPLHelper.formatAmount(outputTaxTotal));
		return result;
	}

	/**
	 * Works in three stages. First it spreads each return entry into position fields and the P37,
	 * P38 and P48 totals. Next it fills extra fields from the first return's additional data or
	 * from tagged values in the preset note. Finally it derives P48, P51 and P53. The code reads
	 * vats[0] and calls preset.getNote() directly, so it needs at least one return and a non-null
	 * note.
	 */
	private JPK.Deklaracja getDataDeklaracja(IVATReturnCE[] vats, JPK jpk, IDataExportPLPreset preset) throws BusinessDomainException {
            
                int rowCountOutput = 0;
		JPK.Deklaracja deklaracja = new JPK.Deklaracja();
		JPK.Deklaracja.PozycjeSzczegolowe pozycjeSzczegolowe = new JPK.Deklaracja.PozycjeSzczegolowe();

		JPK.Deklaracja.Naglowek naglowek = new JPK.Deklaracja.Naglowek();
		naglowek.setKodFormularzaDekl(getKodFormularzaDekl());
		naglowek.setWariantFormularzaDekl(Byte.parseByte(VALUE_WARIANT_FORMULARZA_DEKL));
		deklaracja.setNaglowek(naglowek);
		
                // Every entry of every return passes through the same PozycjeSzczegolowe object.
                // Each call writes position fields and adds to the instance totals, then hands the
                // object back.
                for (IVATReturnCE vat : vats) {
			IVATReturnCEEntry[] entries = vat.getEntries();
			for (IVATReturnCEEntry entry : entries) {
				int posNet = entry.getTaxAssignmentNumber().getUVAPosNet();
				int posTax = entry.getTaxAssignmentNumber().getUVAPosTax();
				
                                pozycjeSzczegolowe = this.updateOutputListPozycjeSzczegolowe(preset.getIsCorrection(), rowCountOutput, posNet, posTax,
 					vat, entry, pozycjeSzczegolowe);
			}
		}
                
                // Ensure the totals exist when there are neither output nor input entries
                if (totalOutput_P37 == null) 
                {
                    totalOutput_P37 = BigInteger.ZERO;
                }   
                if (totalOutput_P38 == null) 
                {
                    totalOutput_P38 = BigInteger.ZERO;
                }
                if (totalInput_P48 == null) 
                {
                    totalInput_P48 = BigInteger.ZERO;
                }
                
                // Written from the sums. P38 can come out negative when corrections at tax
                // positions 35 and 36 exceed the additions.
                pozycjeSzczegolowe.setP37(this.totalOutput_P37);
                pozycjeSzczegolowe.setP38(this.totalOutput_P38);
               
                // Holds the tag of the field currently being parsed, so the catch below can name
                // it in the domain exception. It stays empty until a note value is read.
                String tempValueForException = "";
                String startScanValue = "";
                String endScanValue = "";
                
                // Values missing from the VAT return may be given in the preset note as P_xx=value/P_xx
                try
                {
                    // The return's value wins. Zero and null both count as missing and fall back
                    // to the note. toBigInteger drops any fraction, so 120.75 becomes 120. P39 is
                    // also added to the running P48, so with entry tax of 300 and P39 of 120, P48
                    // becomes 420.
                    if (!BigDecimalMapper.isZeroOrNull(vats[0].getAdditionalVATReturnDataPL().getP39()))
                    {    
                        BigInteger bigInteger_Value_P39 = vats[0].getAdditionalVATReturnDataPL().getP39().toBigInteger();        
                        if (bigInteger_Value_P39 != null)
                        {
     				pozycjeSzczegolowe.setP39(bigInteger_Value_P39);
                                this.totalInput_P48 = this.totalInput_P48.add(bigInteger_Value_P39);
                        }                           
                    }
                    else
                    {
                        // Both markers must be present. The text between them goes through
                        // Integer.parseInt, so the note "P_39=120/P_39" gives 120. Spaces,
                        // decimals such as 120.5, or a closing marker placed before the opening
                        // one all end in NumberFormatException, which the catch turns into a
                        // domain error naming "P_39=".
                        if  (preset.getNote().contains("P_39=") && preset.getNote().contains("/P_39"))
                        {    
                            tempValueForException = "P_39=";
                            
                            startScanValue = "P_39=";
                            endScanValue = "/P_39";                     
                            int int_Value_P39 = Integer.parseInt(StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue));
                            BigInteger bigInteger_Value_P39 = BigInteger.valueOf(int_Value_P39); 
                            if (bigInteger_Value_P39 != null) 
				{                                                     
     				pozycjeSzczegolowe.setP39(bigInteger_Value_P39);
                                this.totalInput_P48 = this.totalInput_P48.add(bigInteger_Value_P39);
                                }                              
                        }                        
                    }
                    // P49 follows the same return-then-note rule as P39 but is not added to P48.
                    // It is read again only when P51 is reduced.
                    if (!BigDecimalMapper.isZeroOrNull(vats[0].getAdditionalVATReturnDataPL().getP49()))
                    {    
                        BigInteger bigInteger_Value_P49 = vats[0].getAdditionalVATReturnDataPL().getP49().toBigInteger();        
                        if (bigInteger_Value_P49 != null)
                        {
     				pozycjeSzczegolowe.setP49(bigInteger_Value_P49);
                        }                           
                    }
                    else
                    {
                        if  (preset.getNote().contains("P_49=") && preset.getNote().contains("/P_49"))
                        {    
                            tempValueForException = "P_49=";
                            
                            startScanValue = "P_49=";
                            endScanValue = "/P_49";                      
                            int int_Value_P49 = Integer.parseInt(StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue));
                            BigInteger bigInteger_Value_P49 = BigInteger.valueOf(int_Value_P49); 
                            if (bigInteger_Value_P49 != null) 
				{                                                     
     				pozycjeSzczegolowe.setP49(bigInteger_Value_P49);
                                }                              
                        }                        
                    }
                    // P50 follows the same return-then-note rule and likewise only reduces P51.
                    if (!BigDecimalMapper.isZeroOrNull(vats[0].getAdditionalVATReturnDataPL().getP50()))
                    {    
                        BigInteger bigInteger_Value_P50 = vats[0].getAdditionalVATReturnDataPL().getP50().toBigInteger();        
                        if (bigInteger_Value_P50 != null)
                        {
     				pozycjeSzczegolowe.setP50(bigInteger_Value_P50);
                        }                           
                    }
                    else
                    {
                        if  (preset.getNote().contains("P_50=") && preset.getNote().contains("/P_50"))
                        {    
                            tempValueForException = "P_50=";
                            
                            startScanValue = "P_50=";
                            endScanValue = "/P_50";                          
                            int int_Value_P50 = Integer.parseInt(StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue));
                            BigInteger bigInteger_Value_P50 = BigInteger.valueOf(int_Value_P50); 
                            if (bigInteger_Value_P50 != null) 
				{                                                     
     				pozycjeSzczegolowe.setP50(bigInteger_Value_P50);
                                }                              
                        }                        
                    }
                    // P52 follows the same return-then-note rule. It takes no part in P51 and is
                    // added into P53.
                    if (!BigDecimalMapper.isZeroOrNull(vats[0].getAdditionalVATReturnDataPL().getP52()))
                    {    
                        BigInteger bigInteger_Value_P52 = vats[0].getAdditionalVATReturnDataPL().getP52().toBigInteger();        
                        if (bigInteger_Value_P52 != null)
                        {
     				pozycjeSzczegolowe.setP52(bigInteger_Value_P52);
                        }                           
                    }
                    else
                    {
                        if  (preset.getNote().contains("P_52=") && preset.getNote().contains("/P_52"))
                        {    
                            tempValueForException = "P_52=";
                            
                            startScanValue = "P_52=";
                            endScanValue = "/P_52";                         
                            int int_Value_P52 = Integer.parseInt(StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue));
                            BigInteger bigInteger_Value_P52 = BigInteger.valueOf(int_Value_P52); 
                            if (bigInteger_Value_P52 != null) 
				{                                                     
     				pozycjeSzczegolowe.setP52(bigInteger_Value_P52);
                                }                              
                        }                        
                    }
                     
                    // When the return gives P54 and the note also carries a P_54 tag, the helper
                    // replaces P54 with the note's number and picks one of the P55 to P58 flags.
                    // Without a note tag, P55 is set to 1.
                    if (!BigDecimalMapper.isZeroOrNull(vats[0].getAdditionalVATReturnDataPL().getP54()))
                    {    
                        BigInteger bigInteger_Value_P54 = vats[0].getAdditionalVATReturnDataPL().getP54().toBigInteger();        
                        if (bigInteger_Value_P54 != null)
                        {
     				pozycjeSzczegolowe.setP54(bigInteger_Value_P54);
                                if (preset.getNote().contains("P_54=") && preset.getNote().contains("/P_54"))
                                {
                                    tempValueForException = makeValueForP55ToP58IfP54isFilled(preset, pozycjeSzczegolowe);
                                }
                                else
                                {
                                    pozycjeSzczegolowe.setP55(Byte.parseByte("1"));                                    
                                }
                            }                           
                    }
                    else
                    {
                        // The return gives no P54, so only a tagged note value can set P54 and its
                        // flag. Without one, P54 and P55 to P58 all stay unset.
                        if  (preset.getNote().contains("P_54=") && preset.getNote().contains("/P_54"))
                        {    
                            tempValueForException = makeValueForP55ToP58IfP54isFilled(preset, pozycjeSzczegolowe);
                        }                       
                    }
                    // P60 and P62 come only from the note, never from the return, and are parsed
                    // like the other numeric tags.
                    if  (preset.getNote().contains("P_60=") && preset.getNote().contains("/P_60"))
                    {    
                        tempValueForException = "P_60=";
                            
                        startScanValue = "P_60=";
                        endScanValue = "/P_60";                        
                        int int_Value_P60 = Integer.parseInt(StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue));
                        BigInteger bigInteger_Value_P60 = BigInteger.valueOf(int_Value_P60); 
                        if (bigInteger_Value_P60 != null) 
                        {                                                     
                            pozycjeSzczegolowe.setP60(bigInteger_Value_P60);
                        }                              
                    }                     
                    if  (preset.getNote().contains("P_62=") && preset.getNote().contains("/P_62"))
                    {    
                        tempValueForException = "P_62=";
                            
                        startScanValue = "P_62=";
                        endScanValue = "/P_62";                           
                        int int_Value_P62 = Integer.parseInt(StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue));
                        BigInteger bigInteger_Value_P62 = BigInteger.valueOf(int_Value_P62); 
                        if (bigInteger_Value_P62 != null) 
                        {                                                     
                            pozycjeSzczegolowe.setP62(bigInteger_Value_P62);
                        }                              
                    } 
                    
                    // Both fields are written only when their sums are below zero; a zero or
                    // positive sum leaves them unset. Entry nets of 100 at position 15 and -250 at
                    // position 17 give value_P68 = -150, so P68 = -150.
                    if  (value_P68.signum() == -1)
                    {  
                        pozycjeSzczegolowe.setP68(value_P68);
                    }
                    if  (value_P69_BD.signum() == -1)
                    {  
                        pozycjeSzczegolowe.setP69(value_P69_BD.toBigInteger());
                    }                     
                }
                catch (NumberFormatException e)   
                {
                       // Only NumberFormatException raised inside the try is mapped here. The
                       // message carries whichever tag was recorded last before the failure.
                       throw DataExportPLExceptionMapper.makeNoCorrectDataForFieldDomainException(tempValueForException);                       
                }
    
                
                // These flags need only the bare tag anywhere in the note, with no "=" or closing
                // marker. Any note text containing "P_59", including longer tags that start with
                // it, sets the flag to 1. No parsing happens, so these checks sit outside the try.
                if  (preset.getNote().contains("P_59"))
                {    
                    pozycjeSzczegolowe.setP59(Byte.parseByte("1"));
                }                     
                if  (preset.getNote().contains("P_63"))
                {  
                    pozycjeSzczegolowe.setP63(Byte.parseByte("1"));
                }                 
                if  (preset.getNote().contains("P_64"))
                {    
                    pozycjeSzczegolowe.setP64(Byte.parseByte("1"));
                }                     
                if  (preset.getNote().contains("P_65"))
                {    
                    pozycjeSzczegolowe.setP65(Byte.parseByte("1"));
                }                   
                if  (preset.getNote().contains("P_66"))
                {    
                    pozycjeSzczegolowe.setP66(Byte.parseByte("1"));
                }                     
                if  (preset.getNote().contains("P_67"))
                {    
                    pozycjeSzczegolowe.setP67(Byte.parseByte("1"));
                }               
            
                // P61 and P_ORDZU are copied as raw text between their markers, without parsing or
                // length checks. Adjacent markers give an empty string.
                if  (preset.getNote().contains("P_61=") && preset.getNote().contains("/P_61"))
                {    
                    tempValueForException = "P_61=";
                            
                    startScanValue = "P_61=";
                    endScanValue = "/P_61";                   
                    String string_Value_P61 = StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue);                                           
                    if (string_Value_P61 != null) 
                        {                                                     
                            pozycjeSzczegolowe.setP61(string_Value_P61);
                        }                              
                } 
                if  (preset.getNote().contains("P_ORDZU=") && preset.getNote().contains("/P_ORDZU"))
                {    
                    tempValueForException = "P_ORDZU=";
                            
                    startScanValue = "P_ORDZU=";
                    endScanValue = "/P_ORDZU";                  
                    String string_Value_PORDZU = StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue);                                           
                    if (string_Value_PORDZU != null) 
                        {                                                     
                            pozycjeSzczegolowe.setPORDZU(string_Value_PORDZU);
                        }                              
                }                            
              
                //SET P48
                pozycjeSzczegolowe.setP48(this.totalInput_P48);  
                //END P48
                
                //SET P51
                BigInteger value_Sum_P51 = BigInteger.ZERO;
                
                // By this point P48 holds the entry tax at positions 39 to 47 (42 excluded) plus
                // any P39. Each help value defaults to zero when its field is unset, so the
                // subtractions below never see null.
                BigInteger help_Value_P48 = BigInteger.ZERO;
                if (pozycjeSzczegolowe.getP48() != null) 
                { 
                    help_Value_P48 = pozycjeSzczegolowe.getP48();    
                }
                BigInteger help_Value_P49 = BigInteger.ZERO;
                if (pozycjeSzczegolowe.getP49() != null) 
                { 
                    help_Value_P49 = pozycjeSzczegolowe.getP49();    
                }
                BigInteger help_Value_P50 = BigInteger.ZERO;                
                if (pozycjeSzczegolowe.getP50() != null) 
                { 
                    help_Value_P50 = pozycjeSzczegolowe.getP50();    
                }
                BigInteger help_Value_P52 = BigInteger.ZERO;                
                if (pozycjeSzczegolowe.getP52() != null) 
                { 
                    help_Value_P52 = pozycjeSzczegolowe.getP52();    
                }
                
                // P51 = P38 - P48 - P49 - P50, floored at zero. With P38 = 1000, P48 = 300, P49 =
                // 50 and P50 = 0 it is 650. With P48 = 1200 the result is -550, so P51 is written
                // as 0. P51 is always set, unlike P53.
                value_Sum_P51 = this.totalOutput_P38.subtract(help_Value_P48).subtract(help_Value_P49).subtract(help_Value_P50);
                
                if   (value_Sum_P51.signum() == 1)
                {                    
                    pozycjeSzczegolowe.setP51(value_Sum_P51);                            
                }  
                else
                {
                    pozycjeSzczegolowe.setP51(BigInteger.ZERO);
                }
                //END SET P51
                
                //SET P53
                BigInteger value_Sum_P53 = BigInteger.ZERO;
                
                // P53 = P48 - P38, plus P52 when present, and it is written only when positive.
                // With P38=100, P48=300 and P52=50 it is 250. P49 and P50 are ignored, and a zero
                // or negative result leaves P53 unset.
                if (pozycjeSzczegolowe.getP52() != null) 
                { 
                    value_Sum_P53 = help_Value_P48.subtract(this.totalOutput_P38).add(help_Value_P52);   
                }
                else
                {
                    value_Sum_P53 = help_Value_P48.subtract(this.totalOutput_P38);                    
                }
                     
                if (value_Sum_P53.signum() == 1)
                {
                    pozycjeSzczegolowe.setP53(value_Sum_P53);    
                }                
                
                //END SET P53
              
		deklaracja.setPozycjeSzczegolowe(pozycjeSzczegolowe);
		// Pouczenia is always written as 1.
		BigDecimal pouczenia = new BigDecimal("1");
		deklaracja.setPouczenia(pouczenia);

		return deklaracja;
	}
        
        /**
         * Reads the P54 value from the note and overwrites any P54 already set from the return. It
         * then sets exactly one flag: the first of P_55, P_56, P_57 or P_58 found in the note
         * text, or P55 when none appears. The note "P_54=300/P_54 P_57" gives P54 = 300 and P57 =
         * 1. A parse failure throws NumberFormatException out to the caller's catch. The method
         * returns "P_54=", which the caller stores as the last tag read.
         */
        private String makeValueForP55ToP58IfP54isFilled(IDataExportPLPreset preset, JPK.Deklaracja.PozycjeSzczegolowe pozycjeSzczegolowe)
        {
            String tempValueForException = "P_54=";

            String startScanValue = "P_54=";
            String endScanValue = "/P_54";                          
            int int_Value_P54 = Integer.parseInt(StringUtils.substringBetween(preset.getNote(), startScanValue, endScanValue));
            BigInteger bigInteger_Value_P54 = BigInteger.valueOf(int_Value_P54); 
            if (bigInteger_Value_P54 != null) 
            {                                                     
                pozycjeSzczegolowe.setP54(bigInteger_Value_P54);
                if (preset.getNote().contains("P_55")){
                    pozycjeSzczegolowe.setP55(Byte.parseByte("1"));
                }
                else if (preset.getNote().contains("P_56")){
                    pozycjeSzczegolowe.setP56(Byte.parseByte("1"));
                }        
                else if (preset.getNote().contains("P_57")){
                    pozycjeSzczegolowe.setP57(Byte.parseByte("1"));
                }             
                else if (preset.getNote().contains("P_58")){
                    pozycjeSzczegolowe.setP58(Byte.parseByte("1"));
                } else
                {
                    pozycjeSzczegolowe.setP55(Byte.parseByte("1"));
                }
            } 
            return tempValueForException;
        }

	/**
	 * Walks return, then entry, then journal container. Each container becomes one sales row when
	 * the entry's tax assignment is output tax, and one purchase row otherwise. Both counters
	 * start at 1 for this call and are passed into the update methods and reassigned from their
	 * results, so numbering runs across all returns.
	 */
	private void setData(IVATReturnCE[] vats, boolean isCorrection) 
            throws BusinessDomainException {
		int rowCountOutput = 0;
		int rowCountInput = 0;
                
		for (IVATReturnCE vat : vats) 
                {
			IVATReturnCEEntry[] entries = vat.getEntries();
			for (IVATReturnCEEntry entry : entries) 
                        {
				int posNet = entry.getTaxAssignmentNumber().getUVAPosNet();
				int posTax = entry.getTaxAssignmentNumber().getUVAPosTax();
				TaxreturnnlentryContainer[] entryContainers = this.getJournals(entry);
				for (TaxreturnnlentryContainer container : entryContainers) 
                                {
					if (entry.getTaxAssignmentNumber().getIsOutputTax()) 
                                        {
						rowCountOutput = this.updateOutputList(isCorrection, rowCountOutput, posNet, posTax, vat, container);
					} 
                                        else 
                                        {
						rowCountInput = this.updateInputList(isCorrection, rowCountInput, posNet, posTax, vat, container);
					}
				}
			}
		}
	}

	/**
	 * Increments the counter before building the row, so the first sales row gets number 1. The
	 * caller must keep the returned count, because the parameter is only a local copy.
	 */
	private int updateOutputList(boolean isCorrection, int rowCountOutput, int posNet, int posTax, IVATReturnCE vat,
			TaxreturnnlentryContainer container) throws BusinessDomainException {
		Date validFrom = vat.getPeriodDates().getValidFrom();
		List<JPK.Ewidencja.SprzedazWiersz> outputList = this.getOutputList();
		IAccountingCompany accountingCompany = vat.getAccountingCompany();
                rowCountOutput++;
                outputList.add(this.getOutputRow(accountingCompany, container, BigInteger.valueOf(rowCountOutput), posNet, posTax,
                                            isCorrection, validFrom));
		return rowCountOutput;
	}
        
        /**
         * Numbers a copy of the counter the same way as the list methods and returns the same
         * PozycjeSzczegolowe object it was given, now updated with this entry.
         */
        private JPK.Deklaracja.PozycjeSzczegolowe updateOutputListPozycjeSzczegolowe(boolean isCorrection, int rowCountOutput, int posNet, int posTax, IVATReturnCE vat, IVATReturnCEEntry entry, 
                                JPK.Deklaracja.PozycjeSzczegolowe input) throws BusinessDomainException {        
                IAccountingCompany accountingCompany = vat.getAccountingCompany();
                rowCountOutput++;
                return this.setOutputRowPozycjeSzczegolowe(accountingCompany, entry, BigInteger.valueOf(rowCountOutput), posNet, posTax, isCorrection, input);
        }

	/**
	 * Mirrors updateOutputList for purchase rows. The first row gets number 1 and the caller keeps
	 * the returned count.
	 */
	private int updateInputList(boolean isCorrection, int rowCountInput, int posNet, int posTax, IVATReturnCE vat,
			TaxreturnnlentryContainer container) throws BusinessDomainException {
		Date validFrom = vat.getPeriodDates().getValidFrom();
		List<JPK.Ewidencja.ZakupWiersz> inputList = this.getInputList();
		IAccountingCompany accountingCompany = vat.getAccountingCompany();
		rowCountInput++;
		inputList.add(getInputRow(accountingCompany, container, BigInteger.valueOf(rowCountInput), posNet, posTax, isCorrection, validFrom));
		return rowCountInput;
	}

	/**
	 * Protected so subclasses can supply journal containers without the persistence manager.
	 */
	protected TaxreturnnlentryContainer[] getJournals(IVATReturnCEEntry entry) {
		return VATReturnCEPersistencyManager.getJournals(entry);
	}

	/**
	 * Builds one purchase row from a journal container. Tax always goes into totalInput, while net
	 * and tax land in the row fields chosen by the entry's positions.
	 */
	private JPK.Ewidencja.ZakupWiersz getInputRow(IAccountingCompany company, TaxreturnnlentryContainer container,
			BigInteger rowCount, int posNet, int posTax, boolean isCorrection, Date validFrom) throws BusinessDomainException {
		JPK.Ewidencja.ZakupWiersz result = new JPK.Ewidencja.ZakupWiersz();
		ICustSupAddress custSupAddress = this.getCustSupAddress(container);
		result.setLpZakupu(rowCount);
                
                String kodKrajuNadaniaTIN = this.getKodKrajuNadaniaTIN(custSupAddress, container);

                // The country code is written only when present, unlike sales rows, where
                // getKodKrajuNadaniaTIN's empty string is written as it is.
                if (!StringMapper.isNullString(kodKrajuNadaniaTIN)) 
                {
			result.setKodKrajuNadaniaTIN(kodKrajuNadaniaTIN);
		}
		result.setNrDostawcy(this.getEcTaxNumberWithoutCountryCode(custSupAddress, container));
		result.setNazwaDostawcy(DataExportPLHelper.getPersonalAccountName(custSupAddress));
		result.setDowodZakupu(container.referencenumber);
		result.setDataZakupu(DataExportPLHelper.getCalendarInYYYYMMDD(container.documentdate));
                
		// Only invoice-payable and invoice-receivable containers with a transaction id load a
		// ledger transaction. All other rows get no receipt date, document type or MPP flag.
		if (container.oidtransaction != null && 
                    (container.transactiontype == TransactionType.INVOICE_PAYABLE.persistentValue() 
                    || container.transactiontype == TransactionType.INVOICE_RECEIVABLE.persistentValue())) 
                {
			NltransactionContainer nominalLedgerTransaction = this.getNlTransactionContainer(container.oidtransaction);
                        if (nominalLedgerTransaction != null && nominalLedgerTransaction.dateofreceipt != null) 
                        {
				result.setDataWplywu(DataExportPLHelper.getCalendarInYYYYMMDD(nominalLedgerTransaction.dateofreceipt));
			}                        
                        
                        // The JPK VAT data is found through the ledger transaction's
                        // multicompsequno. A transaction that cannot be loaded skips this block.
                        IJPKVAT jpkVAT = nominalLedgerTransaction == null ? null : JPKVATPersistentUtils.toJPKVAT(nominalLedgerTransaction.multicompsequno);
                        if (jpkVAT != null) 
                        {
				TDowoduZakupu tDowoduZakupuEnum = null;
                                // Only MK, VAT_RR and WEW map to a purchase document type; any
                                // other type leaves DokumentZakupu unset.
                                switch (jpkVAT.getDocumentType()) 
                                    {
                                            case MK:
                                                tDowoduZakupuEnum = TDowoduZakupu.MK;
                                                break;
                                            case VAT_RR:
                                                tDowoduZakupuEnum = TDowoduZakupu.VAT_RR;
                                                break;
                                            case WEW:
                                                tDowoduZakupuEnum = TDowoduZakupu.WEW;
                                                break;
                                            default:
                                                break;
                                    }
                                if (tDowoduZakupuEnum != null) 
                                {
                                    result.setDokumentZakupu(tDowoduZakupuEnum);
                                }
				if (jpkVAT.getIndicators().isMpp()) 
                                {
					result.setMPP(Byte.parseByte("1"));
				}                                
			}                        
                        
                    }
                    
		// The first lookup loads through TaxCodePersistencyManager and caches the code under its
		// object id. A code that is not found is not cached, so it is looked up again for each
		// row. Only a code whose isImp is true sets the IMP flag.
		if (container.oidtaxcode != null) 
                {
			TaxCodePL taxCode = this.taxCodePLHashMap.get(container.oidtaxcode);
			if (taxCode == null) 
                        {
				taxCode = (TaxCodePL) TaxCodePersistencyManager.getTaxCode(container.oidtaxcode);
				if (taxCode != null) 
                                {
					this.taxCodePLHashMap.put(taxCode.getObjectid(), taxCode);
				}
			}
			if (taxCode != null && taxCode.isImp()) 
                        {
				result.setIMP(Byte.parseByte("1"));
			}
		}
                
                // Every purchase row's tax adds into totalInput whatever its position. That total
                // feeds PodatekNaliczony in the purchase control record.
                BigDecimal net = DataExportPLHelper.formatAmount(VATReturnCEHelper.getNetAmount(container));
                BigDecimal tax = DataExportPLHelper.formatAmount(VATReturnCEHelper.getTaxAmount(container));
                calculateTotalInput(tax);
                
                setInputNetPosition(posNet, result, net);
                setInputTaxPosition(posTax, result, tax);
                
		return result;
	}

	/**
	 * Protected so subclasses can supply ledger transactions other than through the DAO.
	 */
	protected NltransactionContainer getNlTransactionContainer(String oidtransaction) {
		return nltransactionDao.getRowByObjectID(oidtransaction);
	}

	/**
	 * Maps net to row fields for positions 40 and 42, and 998 to the margin purchase field. Any
	 * other position leaves the row's net unset.
	 */
	private void setInputNetPosition(int posNet, JPK.Ewidencja.ZakupWiersz result, BigDecimal net) {
		switch (posNet) {
		case 40:
			result.setK40(net);
			break;
		case 42:
			result.setK42(net);
			break;
		case 998:
			result.setZakupVATMarza(net);
			break;
		default:
		}
	}

	
	/**
	 * Declaration counterpart of setInputNetPosition covering 40 and 42 only. No output net
	 * position uses these numbers, so an entry's net lands in either this switch or the output
	 * one.
	 */
	private void setInputNetPositionP(int posNet, JPK.Deklaracja.PozycjeSzczegolowe result, BigInteger net) {
		switch (posNet) {
		case 40:
			result.setP40(net);
			break;
		case 42:
			result.setP42(net);
			break;
		default:
		}
	}        
        
	/**
	 * Maps purchase tax for positions 41 and 43 to 47; 42 and every other number leave the row's
	 * tax unset.
	 */
	private void setInputTaxPosition(int posTax, JPK.Ewidencja.ZakupWiersz result, BigDecimal tax) {
		switch (posTax) {
		case 41:
			result.setK41(tax);
			break;
		case 43:
			result.setK43(tax);
			break;
		case 44:
			result.setK44(tax);
			break;
		case 45:
			result.setK45(tax);
			break;
		case 46:
			result.setK46(tax);
			break;
		case 47:
			result.setK47(tax);
			break;
		default:
		}
	}

	/**
	 * Called with the entry's tax position. It writes P41 and P43 to P47 and replaces any value
	 * set by an earlier entry with the same position.
	 */
	private void setInputTaxPositionP(int posNet, JPK.Deklaracja.PozycjeSzczegolowe result, BigInteger tax) {
		switch (posNet) {
		case 41:
			result.setP41(tax);
			break;
		case 43:
			result.setP43(tax);
			break;
		case 44:
			result.setP44(tax);
			break;
		case 45:
			result.setP45(tax);
			break;
		case 46:
			result.setP46(tax);
			break;
		case 47:
			result.setP47(tax);
			break;
		default:
		}
	}        
        
	/**
	 * Builds one sales row from a journal container. It fills counterparty data and dates, copies
	 * document type and flag data for invoice rows, adjusts totalOutput, and places net and tax by
	 * position.
	 */
	private JPK.Ewidencja.SprzedazWiersz getOutputRow(IAccountingCompany company, TaxreturnnlentryContainer container, BigInteger rowCount,
			int posNet, int posTax, boolean isCorrection, Date validFrom) throws BusinessDomainException {
		JPK.Ewidencja.SprzedazWiersz result = new JPK.Ewidencja.SprzedazWiersz();
		ICustSupAddress custSupAddress = this.getCustSupAddress(container);
		result.setLpSprzedazy(rowCount);            
 
		// Always set, even when it is the empty string from getKodKrajuNadaniaTIN.
		result.setKodKrajuNadaniaTIN(this.getKodKrajuNadaniaTIN(custSupAddress, container));
		result.setNrKontrahenta(this.getEcTaxNumberWithoutCountryCode(custSupAddress, container));
		result.setNazwaKontrahenta(DataExportPLHelper.getPersonalAccountName(custSupAddress));
		result.setDowodSprzedazy(container.referencenumber);
		result.setDataWystawienia(DataExportPLHelper.getCalendarInYYYYMMDD(container.documentdate));
		result.setDataSprzedazy(DataExportPLHelper.getCalendarInYYYYMMDD(container.taxdate));     
                boolean isDocumentTypeFP = false;
                
                // Uses the same invoice-only filter as purchase rows. Other rows get no document
                // type, GTU flags or indicators, and count as non-FP for the total.
                if (container.oidtransaction != null && 
                    (container.transactiontype == TransactionType.INVOICE_PAYABLE.persistentValue() 
                    || container.transactiontype == TransactionType.INVOICE_RECEIVABLE.persistentValue())) 
                {                    
                    NltransactionContainer nominalLedgerTransaction = this.getNlTransactionContainer(container.oidtransaction);                                      
                        IJPKVAT jpkVAT = nominalLedgerTransaction == null ? null : JPKVATPersistentUtils.toJPKVAT(nominalLedgerTransaction.multicompsequno);
                        if (jpkVAT != null) 
                        {
				TDowoduSprzedazy tDowoduSprzedazyEnum = null;
                                // WEW, RO and FP map to a sales document type. FP also sets
                                // isDocumentTypeFP, which keeps that row's tax out of totalOutput;
                                // other types leave TypDokumentu unset.
                                switch (jpkVAT.getDocumentType()) {
                                    case WEW:
                                        tDowoduSprzedazyEnum = TDowoduSprzedazy.WEW;
                                        break;
                                    case RO:
                                        tDowoduSprzedazyEnum = TDowoduSprzedazy.RO;
                                        break;
                                    case FP:
                                        tDowoduSprzedazyEnum = TDowoduSprzedazy.FP;
                                        isDocumentTypeFP = true;
                                        break;
                                    default:
                                        break;
                                }
				if (tDowoduSprzedazyEnum != null) 
                                {
					result.setTypDokumentu(tDowoduSprzedazyEnum);
				}  
                                
                                // Each GTU flag is copied independently as 1, so a row can carry
                                // several; unset flags stay absent.
                                if (jpkVAT.getGtu().isGtu01()) 
                                {
                                    result.setGTU01(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu02()) 
                                {
                                    result.setGTU02(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu03()) 
                                {
                                    result.setGTU03(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu04()) 
                                {
                                    result.setGTU04(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu05()) 
                                {
                                    result.setGTU05(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu06()) 
                                {
                                    result.setGTU06(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu07()) 
                                {
                                    result.setGTU07(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu08()) 
                                {
                                    result.setGTU08(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu09()) 
                                {
                                    result.setGTU09(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu10()) 
                                {
                                    result.setGTU10(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu11()) 
                                {
                                    result.setGTU11(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu12()) 
                                {
                                    result.setGTU12(Byte.parseByte("1"));
                                }
                                if (jpkVAT.getGtu().isGtu13()) 
                                {
                                    result.setGTU13(Byte.parseByte("1"));
                                }     
                                
				// Indicator flags follow the same pattern: each one that is true becomes 1 on the
				// row, and the others are left unset.
				if (jpkVAT.getIndicators().isSw()) 
                                {
					result.setSW(Byte.parseByte("1"));
				}   
				if (jpkVAT.getIndicators().isEe()) 
                                {
					result.setEE(Byte.parseByte("1"));
				}  
				if (jpkVAT.getIndicators().isTp()) 
                                {
					result.setTP(Byte.parseByte("1"));
				}  
				if (jpkVAT.getIndicators().isTtwnt()) 
                                {
					result.setTTWNT(Byte.parseByte("1"));
				}  
				if (jpkVAT.getIndicators().isTtd()) 
                                {
					result.setTTD(Byte.parseByte("1"));
				}  
				if (jpkVAT.getIndicators().isMrt()) 
                                {
					result.setMRT(Byte.parseByte("1"));
				}  
				if (jpkVAT.getIndicators().isMruz()) 
                                {
					result.setMRUZ(Byte.parseByte("1"));
				} 
				if (jpkVAT.getIndicators().isI42()) 
                                {
					result.setI42(Byte.parseByte("1"));
				} 
				if (jpkVAT.getIndicators().isI63()) 
                                {
					result.setI63(Byte.parseByte("1"));
				} 
				if (jpkVAT.getIndicators().isBspv()) 
                                {
					result.setBSPV(Byte.parseByte("1"));
				}  
				if (jpkVAT.getIndicators().isBspvDostava()) 
                                {
					result.setBSPVDOSTAWA(Byte.parseByte("1"));
				}  
				if (jpkVAT.getIndicators().isBmpvProvicja()) 
                                {
					result.setBMPVPROWIZJA(Byte.parseByte("1"));
				}                                 
				if (jpkVAT.getIndicators().isMpp()) 
                                {
					result.setMPP(Byte.parseByte("1"));
				}   
				// A JPK VAT record marked as a tax correction sets KorektaPodstawyOpodt to 1.
				if (jpkVAT.isTaxCorrection()) 
                                {
					result.setKorektaPodstawyOpodt(Byte.parseByte("1"));
				}                                  
			}                        
                        
                    }
                
                BigDecimal net = DataExportPLHelper.formatAmount(VATReturnCEHelper.getNetAmount(container));
                BigDecimal tax = DataExportPLHelper.formatAmount(VATReturnCEHelper.getTaxAmount(container));    
                
                // FP rows change neither total, rows at tax positions 35 and 36 are subtracted,
                // and all other rows are added. Taxes of 100 at position 20, 30 at position 36 and
                // 50 on an FP row give totalOutput = 70.
                if  ((posTax == 35) || (posTax == 36) || (isDocumentTypeFP)) 
                {
                    if  (!isDocumentTypeFP)
                    {    
                        subtractFromTotalOutput(tax);
                    }
                }
                else {
                     addToTotalOutput(tax);
                    }    
                // Placement happens regardless of the total rule, so FP rows and correction
                // positions still show their amounts in the row fields.
                setOutputNetPosition(posNet, result, net);
                setOutputTaxPosition(posTax, result, tax);
		return result;
	}
        
        /**
         * Sends each entry through all four position switches. Their position ranges do not
         * overlap, so at most one net and one tax field is written per entry. The setters replace
         * values, so the last entry with a given position decides that field, while P37, P38, P48
         * and value_P68 keep accumulating.
         */
        private JPK.Deklaracja.PozycjeSzczegolowe setOutputRowPozycjeSzczegolowe(IAccountingCompany company, IVATReturnCEEntry entry, BigInteger rowCount,
			int posNet, int posTax, boolean isCorrection, JPK.Deklaracja.PozycjeSzczegolowe result) throws BusinessDomainException {                
		BigInteger net = DataExportPLHelper.formatAmountToBigInteger(entry.getNetAmount());
                BigInteger tax = DataExportPLHelper.formatAmountToBigInteger(entry.getTax());                 
                
                setOutputNetPositionP(posNet, result, net);
                setOutputTaxPositionP(posTax, result, tax);
                
                setInputNetPositionP(posNet, result, net);
                setInputTaxPositionP(posTax, result, tax);                                             
                
                // P37 sums the nets at these positions only. Nets at 12, 14 and 22 appear in their
                // own P fields but not in P37. Nets of 1000 at 10 and 200 at 12 give P37 = 1000.
                if  ((posNet == 10) || (posNet == 11) || (posNet == 13) || (posNet == 15) || (posNet == 17) || (posNet == 19) ||
                     (posNet == 21) || (posNet == 23) || (posNet == 25) || (posNet == 27) || (posNet == 29) || (posNet == 31)) 
                {                                     
                    addToTotalOutput_P37(net);
                }                                     
                
                // Tax at these positions adds to P38, while tax at 35 and 36 is subtracted. Taxes
                // of 230 at 16, 80 at 18 and 30 at 35 give P38 = 280.
                if  ((posTax == 16) || (posTax == 18) || (posTax == 20) || (posTax == 24) || (posTax == 26) || (posTax == 28)
                    || (posTax == 30) || (posTax == 32)  || (posTax == 33) || (posTax == 34)) 
                {                                      
                    addToTotalOutput_P38(tax);
                } 
                else if  ((posTax == 35) || (posTax == 36)) 
                {                    
                    subtractFromTotalOutput_P38(tax);
                }    
                
                // This P48 list includes 39 and 40, positions that setInputTaxPositionP does not
                // place in any field, so their tax still reaches P48.
                if  ((posTax == 39) || (posTax == 40) || (posTax == 41) || (posTax == 43) || (posTax == 44) || (posTax == 45)
                    || (posTax == 46) || (posTax == 47)) 
                {                                      
                    addToTotalInput_P48(tax);
                }                 
                
		return result;	                  
        }        

	/**
	 * Protected so subclasses can supply the counterparty address.
	 */
	protected ICustSupAddress getCustSupAddress(TaxreturnnlentryContainer container) {
		return VATReturnCEHelper.getCustSupAddress(container);
	}

	/**
	 * Maps sales net to row fields for the listed positions, and 999 to the margin sales field.
	 * Tax-only numbers such as 16 or 24 leave net unset.
	 */
	private void setOutputNetPosition(int posNet, JPK.Ewidencja.SprzedazWiersz result, BigDecimal net) {
		switch (posNet) {
		case 10:
			result.setK10(net);
			break;
		case 11:
			result.setK11(net);
			break;
                case 12:
			result.setK12(net);
			break;
		case 13:
			result.setK13(net);
			break;
                case 14:
                        result.setK14(net);
                        break;
                case 15:
                        result.setK15(net);
			break;
		case 17:
			result.setK17(net);
			break;
		case 19:
			result.setK19(net);
			break;
		case 21:
			result.setK21(net);
			break;
		case 22:
			result.setK22(net);
			break;
		case 23:
			result.setK23(net);
			break;
		case 25:
			result.setK25(net);
			break;
		case 27:
			result.setK27(net);
			break;
		case 29:
			result.setK29(net);
			break;
                case 31:
			result.setK31(net);
			break;
                case 999:
			result.setSprzedazVATMarza(net);
			break;
		default:
		}
	}
        
	/**
	 * Positions 15, 17 and 19 also add the net into value_P68 on every call, so the sum covers all
	 * entries at those positions, not just the last one.
	 */
	private void setOutputNetPositionP(int posNet, JPK.Deklaracja.PozycjeSzczegolowe result, BigInteger net) {
		switch (posNet) {
		case 10:
			result.setP10(net);
			break;
		case 11:
			result.setP11(net);
			break;
                case 12:
			result.setP12(net);
			break;
		case 13:
			result.setP13(net);
			break;
                case 14:
			result.setP14(net);
			break;
		case 15:
			result.setP15(net);
                        value_P68 = value_P68.add(net);
			break;
		case 17:
			result.setP17(net);
                        value_P68 = value_P68.add(net);
			break;
		case 19:
			result.setP19(net);
                        value_P68 = value_P68.add(net);
			break;
		case 21:
			result.setP21(net);
			break;
		case 22:
			result.setP22(net);
			break;
		case 23:
			result.setP23(net);
			break;
		case 25:
			result.setP25(net);
			break;
		case 27:
			result.setP27(net);
			break;
		case 29:
			result.setP29(net);
			break;
		case 31:
			result.setP31(net);
			break;
		default:
		}
	}        

	/**
	 * Positions 16, 18 and 20 also add the row tax into value_P69_BD. That sum grows once per
	 * sales row, not once per return entry.
	 */
	private void setOutputTaxPosition(int posTax, JPK.Ewidencja.SprzedazWiersz result, BigDecimal tax) {
		switch (posTax) {
		case 16:
			result.setK16(tax);
                        value_P69_BD = value_P69_BD.add(tax);
			break;
		case 18:
			result.setK18(tax);
                        value_P69_BD = value_P69_BD.add(tax);                        
			break;
		case 20:
			result.setK20(tax);
                        value_P69_BD = value_P69_BD.add(tax);                        
			break;
                case 24:
			result.setK24(tax);
			break;
                case 26:
			result.setK26(tax);
			break;
                case 28:
			result.setK28(tax);
			break;
                case 30:
			result.setK30(tax);
			break;
                case 32:
			result.setK32(tax);
			break;
                case 33:
			result.setK33(tax);
			break;
                case 34:
			result.setK34(tax);
			break;
		case 35:
			result.setK35(tax);
			break;
		case 36:
			result.setK36(tax);
			break;
		default:
		}
	}
        
	/**
	 * Unlike the evidence variant, this one does not touch value_P69_BD.
	 */
	private void setOutputTaxPositionP(int posTax, JPK.Deklaracja.PozycjeSzczegolowe result, BigInteger tax) {
		switch (posTax) {
		case 16:
			result.setP16(tax);
			break;
		case 18:
			result.setP18(tax);
			break;
		case 20:
			result.setP20(tax);
			break;
                case 24:
			result.setP24(tax);
			break;
                case 26:
			result.setP26(tax);
			break;
                case 28:
			result.setP28(tax);
			break;
                case 30:
			result.setP30(tax);
			break;
                case 32:
			result.setP32(tax);
			break;
                case 33:
			result.setP33(tax);
			break;
                case 34:
			result.setP34(tax);
			break;
		case 35:
			result.setP35(tax);
			break;
		case 36:
			result.setP36(tax);
			break;
		default:
		}
	}        

	/**
	 * Turns a missing country code into an empty string, so callers never pass null to the row
	 * setters.
	 */
	private String getKodKrajuNadaniaTIN(ICustSupAddress custSupAddress, TaxreturnnlentryContainer container) {
		String result = VATReturnCEHelper.getECCountryCode(custSupAddress, this.getPersonalAccount(container), container);

		if (StringMapper.isNullString(result)) {
			result = "";
		}
		return result;
	}

	/**
	 * Tries the EC tax number without its country prefix first, then the address VAT number when
	 * an address exists, and finally VALUE_NOT_GIVEN. The result is therefore never empty as
	 * StringMapper judges it.
	 */
	private String getEcTaxNumberWithoutCountryCode(ICustSupAddress custSupAddress, TaxreturnnlentryContainer container) {
		String result = VATReturnCEHelper.getEcTaxNumberWithoutCountryCode(custSupAddress, this.getPersonalAccount(container),
				container);
		if (StringMapper.isNullString(result)) {
                    if (custSupAddress != null) 
                    {
			result = custSupAddress.getVatTaxNumber();
                    }    
		}
		if (StringMapper.isNullString(result)) {
			result = VALUE_NOT_GIVEN;
		}
		return result;
	}

	/**
	 * Protected so subclasses can supply the personal account used for country code and tax number
	 * lookups.
	 */
	protected IPersonalAccount getPersonalAccount(TaxreturnnlentryContainer container) {
		return VATReturnCEHelper.getPersonalAccount(container);
	}

	/**
	 * Always reports the company as a non-natural person with role PODATNIK. The email is an empty
	 * string when the company has no electronic address.
	 */
	private JPK.Podmiot1 getCompanyData(CompanyData data, IDataExportPLPreset preset) {
		JPK.Podmiot1 result = new JPK.Podmiot1();

		TPodmiotDowolnyBezAdresu.OsobaNiefizyczna osobaNiefizyczna = new TPodmiotDowolnyBezAdresu.OsobaNiefizyczna();
		osobaNiefizyczna.setNIP(data.getEcTaxNumber());
		osobaNiefizyczna.setPelnaNazwa(data.getName());
		osobaNiefizyczna.setEmail(preset.getAccountingCompany().getElectronicAddress() != null ? preset.getAccountingCompany().getElectronicAddress().getEMail() : "");
		result.setRola(PODATNIK);
		result.setOsobaNiefizyczna(osobaNiefizyczna);

		return result;
	}

	/**
	 * Builds the file header: the form code, variant 1, original or correction purpose, tax
	 * office, creation time, and the year and month of the period start.
	 */
	private JPK.Naglowek getHeaderData(HeaderData data, boolean isCorrection) throws BusinessDomainException {
		JPK.Naglowek result = new JPK.Naglowek();

		result.setKodFormularza(this.getKodFormularza());
		result.setWariantFormularza(Byte.parseByte("1"));

		TNaglowek.CelZlozenia celZlozenia = new TNaglowek.CelZlozenia();
                celZlozenia.setPoz("P_7");
                
		// P_7 is 1 for an original filing and 2 for a correction.
		if (!isCorrection) 
                {
			celZlozenia.setValue(Byte.parseByte("1"));
		} 
                else 
                  {
			celZlozenia.setValue(Byte.parseByte("2"));
		  }
                
		result.setCelZlozenia(celZlozenia);
		result.setKodUrzedu(data.getTaxOffice());
		result.setDataWytworzeniaJPK((new DataExportPLHelper()).createXMLGregorianCalendar(data.getCurrentDateTime()));

		// Builds a year-only calendar from the period start, with month, day and timezone
		// undefined. A DatatypeFactory failure is mapped to a domain exception.
		try {
			XMLGregorianCalendar xMLGregorianCalendar = DatatypeFactory.newInstance().newXMLGregorianCalendarDate(
					(new DataExportPLHelper()).createXMLGregorianCalendar(data.getDateFrom()).getYear(),
                                                DatatypeConstants.FIELD_UNDEFINED, DatatypeConstants.FIELD_UNDEFINED,
		                              DatatypeConstants.FIELD_UNDEFINED);
			result.setRok(xMLGregorianCalendar);
		} catch (DatatypeConfigurationException e) {
			throw DataExportPLExceptionMapper.makeNoCorrectDataTypeForXMLYearDomainException();
		}
		// The month of the period start (1 to 12) goes through a string into a byte.
		result.setMiesiac(
                        Byte.parseByte(Integer.toString((new DataExportPLHelper()).createXMLGregorianCalendar(data.getDateFrom()).getMonth())));
		String systemName = this.getSystemName();
		result.setNazwaSystemu(systemName);

		return result;
	}

	/**
	 * Reads the software name from the configuration bean and writes it as NazwaSystemu.
	 */
	private String getSystemName() {
		Configuration configuration = getConfiguration();
		return configuration.getSoftwareName();
	}

	/**
	 * Protected so subclasses can supply configuration without the named bean lookup.
	 */
	protected Configuration getConfiguration() {
		return UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
	}

	/**
	 * File header form code built from SCHEMA_VERSION and SYSTEM_CODE.
	 */
	private TNaglowek.KodFormularza getKodFormularza() {
		TNaglowek.KodFormularza result = new TNaglowek.KodFormularza();
		result.setWersjaSchemy(SCHEMA_VERSION);
		result.setValue(TKodFormularza.JPK_VAT);
		result.setKodSystemowy(SYSTEM_CODE);
		return result;
	}

	/**
	 * Declaration form code built from KODSYSTEMOWY, KOD_PODATKU, RODZAJ_ZOBOWIAZANIA and the
	 * shared SCHEMA_VERSION.
	 */
	private JPK.Deklaracja.Naglowek.KodFormularzaDekl getKodFormularzaDekl() {
		JPK.Deklaracja.Naglowek.KodFormularzaDekl result = new JPK.Deklaracja.Naglowek.KodFormularzaDekl();
		result.setKodSystemowy(KODSYSTEMOWY);
		result.setKodPodatku(KOD_PODATKU);
		result.setRodzajZobowiazania(RODZAJ_ZOBOWIAZANIA);
		result.setWersjaSchemy(SCHEMA_VERSION);
		result.setValue(TKodFormularzaVAT7.VAT_7);
		return result;
	}

    /**
     * @return the outputListPozycjeSzczegolowe
     */
    public List<JPK.Deklaracja.PozycjeSzczegolowe> getOutputListPozycjeSzczegolowe() 
    {
        // Creates the list on first access, so callers always get a usable list.
        if (outputListPozycjeSzczegolowe == null) 
        {
            outputListPozycjeSzczegolowe = new ArrayList<JPK.Deklaracja.PozycjeSzczegolowe>();
        }
        return outputListPozycjeSzczegolowe;
    }        
    
	/**
	 * @return the outputList
	 */
	public List<JPK.Ewidencja.SprzedazWiersz> getOutputList() {
		// Created on first access. setData adds rows through this getter and toSchema copies them
		// out, so both see the same list.
		if (outputList == null) {
			outputList = new ArrayList<JPK.Ewidencja.SprzedazWiersz>();
		}
		return outputList;
	}

	/**
	 * @return the inputList
	 */
	public List<JPK.Ewidencja.ZakupWiersz> getInputList() {
		// Created on first access and shared by updateInputList and toSchema in the same way as
		// the sales list.
		if (inputList == null) {
			inputList = new ArrayList<JPK.Ewidencja.ZakupWiersz>();
		}
		return inputList;
	}

	/**
	 * @return the totalOutput
	 */
	public BigDecimal getTotalOutput() {
		// Defaults to zero on first access, so the add and subtract methods and the control record
		// never see null.
		if (totalOutput == null) {
			totalOutput = BigDecimal.ZERO;
		}
		return totalOutput;
	}

	/**
	 * @param amount
	 *            the amount to add to totalOutput
	 */
	private void addToTotalOutput(BigDecimal amount) {
		// Goes through the getter so the first add starts from zero instead of null.
		this.totalOutput = this.getTotalOutput().add(amount);
	}
        
	/**
	 * @return the totalOutput_P37
	 */
	public BigInteger getTotalOutput_P37() {
		// Defaults to zero on first access. getDataDeklaracja also defaults the field directly
		// when no entry hit a P37 position.
		if (totalOutput_P37 == null) {
			totalOutput_P37 = BigInteger.ZERO;
		}
		return totalOutput_P37;
	}
                
	/**
	 * @param amount
	 *            the amount to add to totalOutput_P37
	 */
	private void addToTotalOutput_P37(BigInteger amount) {
		// Accumulates entry nets for the P37 positions listed in setOutputRowPozycjeSzczegolowe.
		this.totalOutput_P37 = this.getTotalOutput_P37().add(amount);
	}              

	/**
	 * @return the totalOutput_P38
	 */
	public BigInteger getTotalOutput_P38() {
		// Defaults to zero on first access, so both addition and subtraction can start from an
		// empty total.
		if (totalOutput_P38 == null) {
			totalOutput_P38 = BigInteger.ZERO;
		}
		return totalOutput_P38;
	}
                
	/**
	 * @param amount
	 *            the amount to add to totalOutput_P38
	 */
	private void addToTotalOutput_P38(BigInteger amount) {
		// Adds tax for the P38 positions. Correction positions go through
		// subtractFromTotalOutput_P38 instead.
		this.totalOutput_P38 = this.getTotalOutput_P38().add(amount);
	}                

	/**
	 * Used for sales rows at tax positions 35 and 36 that are not FP documents.
	 */
	private void subtractFromTotalOutput(BigDecimal amount) {
		this.totalOutput = this.getTotalOutput().subtract(amount);
	}     
        
	/**
	 * Used for entries at tax positions 35 and 36, which can push P38 below zero.
	 */
	private void subtractFromTotalOutput_P38(BigInteger amount) {
		this.totalOutput_P38 = this.getTotalOutput_P38().subtract(amount);
	}           
            
	/**
	 * @return the totalInput_P48
	 */
	public BigInteger getTotalInput_P48() {
		// Defaults to zero on first access. P39 is later added to the field directly.
		if (totalInput_P48 == null) {
			totalInput_P48 = BigInteger.ZERO;
		}
		return totalInput_P48;
	}
                
	/**
	 * @param amount
	 *            the amount to add to totalInput_P48
	 */
	private void addToTotalInput_P48(BigInteger amount) {
		// Accumulates entry tax at the P48 input positions.
		this.totalInput_P48 = this.getTotalInput_P48().add(amount);
	}      
        
    /**
     * @return the totalInput
     */
    public BigDecimal getTotalInput()
    {
        // Defaults to zero on first access, so an export without purchase rows reports a total of
        // zero.
        if (totalInput == null) 
        {
            totalInput = BigDecimal.ZERO;
        }
        return totalInput;
    }
    /**
     * @param amount
     *            the amount to add to totalInput
     */
    private void calculateTotalInput (BigDecimal amount) 
    {
        // Adds every purchase row's tax, whatever its position.
        this.totalInput = this.getTotalInput().add(amount);
    }        

}
