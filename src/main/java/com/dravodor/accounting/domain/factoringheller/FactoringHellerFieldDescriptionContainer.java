/*
 * Builds two ordered lists of FactoringFieldDescription entries, one for open-item records and one
 * for a closing bottom record. The constructor only creates empty lists, so callers must run
 * setFieldDescriptionOpenItem and setFieldDescriptionBottomRecord before the getters return
 * anything. Each entry pairs a name from the public String fields with two flags and an integer.
 * Order matters because entries are appended in sequence. The open-item list also grows by three
 * entries when ISoftware.isDIHAG() is true.
 */
package com.dravodor.accounting.domain.factoringheller;

import com.dravodor.accounting.domain.factoringbase.FactoringFieldDescription;
import com.dravodor.framework.domain.isoftware.ISoftware;

import java.util.ArrayList;
import java.util.List;

public class FactoringHellerFieldDescriptionContainer{
	
	/**
	 * Open-item entries, in the order setFieldDescriptionOpenItem appends them; empty until that
	 * method runs.
	 */
	private List<FactoringFieldDescription> fieldDescriptionOpenItem;
	/**
	 * Bottom-record entries, filled only by setFieldDescriptionBottomRecord; empty until then.
	 */
	private List<FactoringFieldDescription> fieldDescriptionBottomRecord;
	
	/**
	 * Each of these strings becomes the first constructor argument of an entry. The fields are
	 * public and not final, so reassigning one before a setter runs changes the name stored in
	 * that entry.
	 */
	public String DATEIKENNZEICHNUNG 		= "Dateikennzeichnung";
	public String KONZERNNUMMER 			= "Konzernnummer";
	public String KUNDENNUMMER 				= "Kundennummer";
	public String ABNEHMERNUMMER 			= "Abnehmernummer";
	public String ABNEHMER_KZ 				= "AbnehmerKZ";
	public String RECHNUNGSNUMMER 			= "Rechnungsnummer";
	public String RECHNUNGSDATUM 			= "Rechnungsdatum";
	public String VALUTADATUM				= "Valutadatum";
	public String RECHNUNGSBETRAG 			= "Rechnungsbetrag";
	public String RECHNUNGS_KZ 				= "RechnungsKZ";
	public String MWST_BETRAG 				= "MWSt-Betrag";
	public String ISO_WAEHRUNGCODE 			= "Iso-Währungscode";
	public String TERMCODE 					= "Termcode";
	public String NETTO_TAGE					= "Nettotage";
	public String FAELLIGKEITSDATUM			= "Fälligkeitsdatum";
	public String SKONTO1 					= "Skonto1";
	public String SKONTOTAGE1 				= "Skontotage1";
	public String SKONTO2 					= "Skonto2";
	public String SKONTOTAGE2 				= "Skontotage2";
	public String SKONTO3 					= "Skonto3";
	public String SKONTOTAGE3 				= "Skontotage3";
	public String KZ_KONDITION				= "KZ-Kondition";
	public String ZUSATZTAGE_KONDITION 		= "Zusatztage-Kondition";
	public String TRANSFERTAGE 				= "Transfertage";
	public String ABNEHMERNAME 				= "Abnehmername";
	public String ABNEHMERADRESSE 			= "Abnehmeradresse";
	public String PLZ 						= "Plz";
	public String ORT 						= "Ort";
	public String ISO_LANDCODE				= "ISO Landcode";
	public String FINANZ_MARKIERUNGSCODE	= "Finanz-Markierungscode";
	public String EINREICHER_NR 			= "Einreichernummer";
	public String ANWALTSCODE 				= "Anwaltscode";
	public String TEXT_MARKIERUNGSCODE 		= "Text-Markierungscode";
    /**
     * These three names are used only inside the ISoftware.isDIHAG() branch, so they never appear
     * in either list when that check is false.
     */
    public String ZESSIONSKENNZEICHEN       = "Zessionskennzeichen";
    public String ERLAEUTERUNG_ZK_KURZ      = "ErlaeuterungZK";
    public String HINWEIS_ZK_LANG           = "HinweissatzZK";
	
	/**
	 * These names appear only in the bottom-record list.
	 */
	public String ANZAHL_BELEGE 			= "Anzahl Belege";
	public String GESAMTBETRAG 				= "Gesamtbetrag";
	public String EINREICHUNGSNUMMER 		= "Einreichungsnummer";
	
	/**
	 * These filler names are used only in the bottom record, with integers 11, 16 and 216.
	 */
	public String BLANK1 = "Blank1";
	public String BLANK2 = "Blank2";
	public String BLANK3 = "Blank3";
	
	/**
	 * Only allocates the lists. No entries exist until the two setters are called.
	 */
	public FactoringHellerFieldDescriptionContainer(){
		fieldDescriptionOpenItem = new ArrayList<>();
		fieldDescriptionBottomRecord = new ArrayList<>();
	}
	
	/**
	 * Returns the live list rather than a copy, so changes made by the caller alter this
	 * container's state.
	 */
	public List<FactoringFieldDescription> getFieldDescriptionOpenItem(){
		return fieldDescriptionOpenItem;
	}
	
	/**
	 * Same as the open-item getter: the returned list is the field itself and is empty before
	 * setFieldDescriptionBottomRecord.
	 */
	public List<FactoringFieldDescription> getFieldDescriptionBottomRecord(){
		return fieldDescriptionBottomRecord;
	}
	
	/**
	 * Appends 33 fixed entries without clearing first, so a second call duplicates every entry.
	 * The second flag is false throughout, and the integer arguments total 283. Example: the first
	 * three are 2, 4 and 5, giving 11.
	 */
	public void setFieldDescriptionOpenItem(){
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(DATEIKENNZEICHNUNG, false, false, 2));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(KONZERNNUMMER,		false, false, 4));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(KUNDENNUMMER,		false, false, 5));
		// The first flag switches between true and false across the list, and the setter keeps
		// exactly this pattern per name.
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ABNEHMERNUMMER,		true, false, 10));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ABNEHMER_KZ, 		true, false, 1));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(RECHNUNGSNUMMER,		true, false, 10));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(RECHNUNGSDATUM,		true, false, 8));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(VALUTADATUM,			true, false, 8));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(RECHNUNGSBETRAG,		false, false, 14));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(RECHNUNGS_KZ,		false, false, 1));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(MWST_BETRAG,			false, false, 14));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ISO_WAEHRUNGCODE,	true, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(TERMCODE,			true, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(NETTO_TAGE,			false, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(FAELLIGKEITSDATUM,	true, false, 8));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(SKONTO1,				false, false, 7));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(SKONTOTAGE1, 		false, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(SKONTO2,				false, false, 7));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(SKONTOTAGE2, 		false, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(SKONTO3,				false, false, 7));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(SKONTOTAGE3, 		false, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(KZ_KONDITION,		false, false, 1));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ZUSATZTAGE_KONDITION, false, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(TRANSFERTAGE,		false, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ABNEHMERNAME,		true, false, 40));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ABNEHMERADRESSE,		true, false, 40));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(PLZ, 				true, false, 10));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ORT, 				true, false, 40));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ISO_LANDCODE,		true, false, 2));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(FINANZ_MARKIERUNGSCODE, false, false, 3));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(EINREICHER_NR,		false, false, 5));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(ANWALTSCODE,			false, false, 9));
		fieldDescriptionOpenItem.add(new FactoringFieldDescription(TEXT_MARKIERUNGSCODE, false, false, 3));

	    // Evaluated at each call, so the result depends on ISoftware.isDIHAG() at that moment.
	    // When true, three entries go after the last fixed entry, giving 36 entries. Their
	    // integers add 2 + 30 + 250 = 282, raising the total from 283 to 565.
	    if (ISoftware.isDIHAG()) {
            fieldDescriptionOpenItem.add(new FactoringFieldDescription(ZESSIONSKENNZEICHEN, true, false, 2));
            fieldDescriptionOpenItem.add(new FactoringFieldDescription(ERLAEUTERUNG_ZK_KURZ, true, false, 30));
            fieldDescriptionOpenItem.add(new FactoringFieldDescription(HINWEIS_ZK_LANG, true, false, 250));
        }
	}
	
	/**
	 * Appends nine entries, again without clearing, so repeated calls duplicate them. Both flags
	 * are false for every entry, and the integers total 283, the same as the open-item list
	 * without the conditional branch.
	 */
	public void setFieldDescriptionBottomRecord(){
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(DATEIKENNZEICHNUNG, false, false, 2));
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(KONZERNNUMMER, 	false, false, 4));
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(KUNDENNUMMER,	false, false, 5));
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(BLANK1,			false, false, 11));
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(ANZAHL_BELEGE, 	false, false, 10));
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(BLANK2, 			false, false, 16));
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(GESAMTBETRAG,	false, false, 14));
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(EINREICHUNGSNUMMER, false, false, 5));
		// The eight entries before this one sum to 2+4+5+11+10+16+14+5 = 67, and this 216 brings
		// the total to 283. Changing any earlier integer shifts that total unless this value is
		// adjusted to match.
		fieldDescriptionBottomRecord.add(new FactoringFieldDescription(BLANK3, 			false, false, 216));
	}	
}
