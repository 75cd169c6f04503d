-- The tables and views of the accounting runtime, run on the first connection.
-- Each table: objectid, objectts, lastuserid, version, then one column per public field of its container.
-- Booleans are CHAR(1) 'T' / 'F'.

CREATE TABLE IF NOT EXISTS company_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), jurisdictiontype VARCHAR(10), oiddefaultlanguage VARCHAR(36), oidcountry VARCHAR(36),
    uniquecreditorid VARCHAR(35), oidaddress VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS nominalledger_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), codelength INT
);

CREATE TABLE IF NOT EXISTS transpreset_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS bankstatoptions_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), keyanalysisautom CHAR(1), ignoreremitemkeyan CHAR(1), retdebnocancelallo CHAR(1),
    oidretdebnofeespre VARCHAR(36), retdebnofees INT, useaspaymentamount INT, paypalcharges INT
);

-- The payments (allocation amounts) that bank statement entries have taken as reversed by a return debit note.
CREATE TABLE IF NOT EXISTS bankstatallocpay_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidallocatedpaymen VARCHAR(36)
);

-- Terms of payment: type is a TermOfPaymentType name; one condition row per condition in seqno order,
-- modeofpayment a ModeOfPayment name; one description row per language.
CREATE TABLE IF NOT EXISTS termofpayment_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), importcode VARCHAR(20), stop CHAR(1), useultimo CHAR(1), note VARCHAR(255), type VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS termofpaymentcond_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtermofpayment VARCHAR(36), seqno INT, validfromday INT, duedays INT, duemonth INT, modeofpayment VARCHAR(30),
    percentage DECIMAL(9,4), disc1percent DECIMAL(9,4), disc1duedays INT, disc1month INT,
    disc2percent DECIMAL(9,4), disc2duedays INT, disc2month INT, disc3percent DECIMAL(9,4), disc3duedays INT, disc3month INT
);

CREATE TABLE IF NOT EXISTS termofpaymentdesc_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtermofpayment VARCHAR(36), language VARCHAR(10), description VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS nlitem_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), accounttype VARCHAR(20), accountcategory VARCHAR(40), controlaccount CHAR(1),
    oidnominalledger VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS nlitemcosetting_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidnlitem VARCHAR(36), oidtaxcode VARCHAR(36), shortname VARCHAR(40), nonetbalance CHAR(1)
);

CREATE TABLE IF NOT EXISTS taxcode_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), isritenuta CHAR(1), importcode VARCHAR(20), ispayroll CHAR(1), taxcodetype VARCHAR(10),
    jurisdictiontype VARCHAR(10),
    taxhandlingtype VARCHAR(20), iseuerwerb CHAR(1), issplitpayment CHAR(1), isimp CHAR(1), isconfirmation CHAR(1)
);

-- The rates of a tax code in percent, each valid from its date on.
CREATE TABLE IF NOT EXISTS taxrate_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxcode VARCHAR(36), rate DECIMAL(7,4), validfrom DATE, isacttaxation CHAR(1)
);

CREATE TABLE IF NOT EXISTS analysiscode_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS personalaccount_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20), iscustomer CHAR(1), oidnominalaccount VARCHAR(36),
    oiddefaultaccount VARCHAR(36), oiddownpayaccount VARCHAR(36), paymenttype VARCHAR(30), oneoffaccount CHAR(1),
    stop CHAR(1), analysiscodes VARCHAR(400), analpresets VARCHAR(400), isparentaccount CHAR(1),
    ischildaccount CHAR(1), oidparentaccount VARCHAR(36), forcedpayment CHAR(1), oidritenutataxcode VARCHAR(36),
    oidtransitorycust VARCHAR(36), liablefortaxation CHAR(1), certofexemption CHAR(1), certvalidto DATE,
    oidaddress VARCHAR(36), oiddunninggroup VARCHAR(36), deliverystop CHAR(1),
    importapplication VARCHAR(40), shortaddress VARCHAR(60), oiddevaddress VARCHAR(36),
    oidcurrency VARCHAR(36), oidtermofpayment VARCHAR(36), oidtaxcode VARCHAR(36), oiddiscountaccount VARCHAR(36),
    oidadjustaccount VARCHAR(36), oidtaxregister VARCHAR(36), oidadvisor VARCHAR(36), ownnumberatpartner VARCHAR(40),
    stopcomment VARCHAR(255), oidstopreason VARCHAR(36), oidcostcentre VARCHAR(36), negexchangerate CHAR(1),
    oidtermofpaybill VARCHAR(36), toleranceoverdue INT, withhold CHAR(1), withholdcomment VARCHAR(255),
    exclcentralpay CHAR(1), countrycode VARCHAR(10), countryshortname VARCHAR(40), declarationtype VARCHAR(20),
    paymentdetails VARCHAR(255), paymentdetailscode VARCHAR(20), expensearrangement VARCHAR(20),
    deliverystopcomment VARCHAR(255), oidrefusalreason VARCHAR(36), oidrepresent VARCHAR(36), tolerancebillrisk INT,
    reminderbyemail CHAR(1), reminderbyfax CHAR(1), reminderbyletter CHAR(1),
    reminderbyphone CHAR(1), oidcreditins VARCHAR(36), oidcreinscontr VARCHAR(36), inscustnumber VARCHAR(40),
    oidcessionbank VARCHAR(36), factoring CHAR(1), factoringnote VARCHAR(255), notifcustregister CHAR(1),
    crefonumber VARCHAR(40), isincorpaccount CHAR(1)
);

CREATE TABLE IF NOT EXISTS persaccbankaddr_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), bankaddresstype VARCHAR(20), isdefault CHAR(1), accountnumber VARCHAR(40),
    sortcode VARCHAR(20),
    oidbankdata VARCHAR(36), oidcurrency VARCHAR(36), deviatingowner VARCHAR(60), postchequeaccount VARCHAR(40),
    sepalastusage DATE, sepamandate VARCHAR(40), sepamandatedate DATE, basicdirectdebit CHAR(1),
    oneoffdirectdebit CHAR(1)
);

-- Payment runs and their payments: typeofpayment a ModeOfPayment name, ledgertype a LedgerTypeEnum name,
-- wlcheckstate a WhitelistCheckState name; one remittance row per open item paid; bank transactions of postings.
CREATE TABLE IF NOT EXISTS paymentsession_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(60), isgenerate CHAR(1), oidbankaccount VARCHAR(36),
    isdirectdebit CHAR(1), executedate DATE, paywithoutwlcheck CHAR(1), iscustrepayment CHAR(1),
    maxamountpayment DECIMAL(19,4), postdownpayments CHAR(1), ignorenatpayformat CHAR(1)
);

CREATE TABLE IF NOT EXISTS bankaccount_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20), note VARCHAR(255), iban VARCHAR(60), swift VARCHAR(60),
    oidcurrency VARCHAR(36), shortname VARCHAR(60), oidnominalaccount VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS paysessbankacc_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpaymentsession VARCHAR(36), oidbankaccount VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS payment_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpaymentsession VARCHAR(36), documentdate DATE, amount DECIMAL(19,4), baseamount DECIMAL(19,4),
    oidcurrency VARCHAR(36), typeofpayment VARCHAR(60), banksortingcode VARCHAR(60),
    bankaccountnumber VARCHAR(60), bankname VARCHAR(60), shortaddressowner VARCHAR(60), swift VARCHAR(60),
    oidbankcountry VARCHAR(36), name1 VARCHAR(60), street VARCHAR(60), postalcode VARCHAR(60),
    town VARCHAR(60), stop CHAR(1), ledgertype VARCHAR(60), oidnominalaccount VARCHAR(36),
    oidpersonalacc VARCHAR(36), oidcashtransaction VARCHAR(36), oidpaysessbankacc VARCHAR(36), duedate DATE,
    z5a CHAR(1), processid VARCHAR(60), sepamandate VARCHAR(60), sepamandatedate DATE, sepaoneoffdd CHAR(1),
    sepalastusage DATE, validuntil DATE, wlcheckstate VARCHAR(60), wlcheckedon TIMESTAMP,
    wlrequestid VARCHAR(60), wlerrorcode VARCHAR(60), paymenttranscode VARCHAR(60), paymenttranstype VARCHAR(60),
    sepaddtype VARCHAR(60), isforeignpayment CHAR(1),
    isreversefactoring CHAR(1), oidfactoringsupp VARCHAR(36), numberatfactoring VARCHAR(60),
    oidpersaccassoc VARCHAR(36), withsubaccounts CHAR(1), issplitpayment CHAR(1), taxnumber VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS genpayremit_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpayment VARCHAR(36), oidopenitem VARCHAR(36), amountofpayment DECIMAL(19,4),
    splitpaymentvat DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS cashtransaction_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidbatch VARCHAR(36), oidfinancialyear VARCHAR(36), transactiondate DATE,
    oidbankaccount VARCHAR(36), amount DECIMAL(19,4), baseamount DECIMAL(19,4), ledgertype VARCHAR(60),
    oidpersonalacc VARCHAR(36), oidnominalaccount VARCHAR(36), oidpayment VARCHAR(36), chequenumber INT,
    isjournalized CHAR(1)
);

CREATE TABLE IF NOT EXISTS batch_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(60)
);

-- Fixed assets: folder a FolderEnum name, inventorystate an InventoryStateEnum name; one area row per
-- depreciation area with the results of its depreciation calculation; transactiontype a TransactionEnum name,
-- fulldisposuntil / partdisposuntil DepreciationFromUntilEnum names; fatransseqno_T the last transaction
-- number of a company.
CREATE TABLE IF NOT EXISTS fixedasset_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(30), folder VARCHAR(30), description VARCHAR(255), acquisitiondate DATE,
    disposaldate DATE, inventorydate DATE, inventorystate VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS faarea_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidfixedasset VARCHAR(36), oiddeprarea VARCHAR(36), usefullife INT, processingdate DATE, isfulldisposed CHAR(1),
    retirementdate DATE, acquisitionvalue DECIMAL(18,2), accumdepreciation DECIMAL(18,2), bookvalue DECIMAL(18,2),
    deprenddate DATE
);

CREATE TABLE IF NOT EXISTS fatransaction_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidfixedasset VARCHAR(36), oiddeprarea VARCHAR(36), seqnumber INT, transactiontype VARCHAR(30),
    amount DECIMAL(18,2), salesamount DECIMAL(18,2), processingdate DATE, oidfinancialyear VARCHAR(36), documentdate DATE,
    transactiondate DATE, referencenumber VARCHAR(30), sequencenumber VARCHAR(30), ordernumber VARCHAR(30),
    postingtext VARCHAR(255), quantity DECIMAL(18,4), quantityunit VARCHAR(10), oidpersonalaccount VARCHAR(36),
    calcmethod VARCHAR(30), fulldisposuntil VARCHAR(40), partdisposuntil VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS deprarea_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20), belongstobalsheet CHAR(1), deprfrequency VARCHAR(30),
    completeretirement VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS fafinyear_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20), validfrom DATE, validuntil DATE, closed CHAR(1)
);

CREATE TABLE IF NOT EXISTS fatransseqno_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), lastnumber INT
);

-- Transfer sessions and their staged fixed assets and transactions: type a SessionTypeEnum name, state a
-- SessionStateEnum name; companyid a company code, fixedassetid an asset code, deprareaid a depreciation area
-- code; exception the stored error of the last import, oidfixedasset / oidtransaction what it imported.
CREATE TABLE IF NOT EXISTS transfersession_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    type VARCHAR(30), state VARCHAR(30), importapplication VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS transferfa_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidsession VARCHAR(36), companyid VARCHAR(20), code VARCHAR(30), description VARCHAR(255), acquisitiondate DATE,
    usefullife INT, inventorystate VARCHAR(30), inventorydate DATE, oidfixedasset VARCHAR(36), exception VARCHAR(1000000)
);

CREATE TABLE IF NOT EXISTS transferfatrans_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidsession VARCHAR(36), companyid VARCHAR(20), fixedassetid VARCHAR(30), deprareaid VARCHAR(20),
    transactiontype VARCHAR(30), amount DECIMAL(18,2), salesamount DECIMAL(18,2), processingdate DATE, documentdate DATE,
    referencenumber VARCHAR(30), postingtext VARCHAR(255), fixedassetidrepost VARCHAR(30), oidtransaction VARCHAR(36),
    exception VARCHAR(1000000)
);

-- Open items: openitemtype 0 invoice, 1 credit note, 6 down payment request; paymenttype a ModeOfPayment
-- name; analysiscodes joined by ';'; transactiontype, purchaseregstatus, dunningstatus, documentcategory
-- the persistent value of their enum (7 a purchase register invoice).
CREATE TABLE IF NOT EXISTS openitem_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidpersonalacc VARCHAR(36), oidpersaccentry VARCHAR(36), openitemtype INT,
    isdebit CHAR(1), iscancel CHAR(1), isunfinished CHAR(1), isdownpayment CHAR(1), isdpayfinalinvoice CHAR(1),
    sequencenumber VARCHAR(20), processid VARCHAR(40), referencenumber VARCHAR(40), transactiondate DATE,
    documentdate DATE, valuedate DATE, duedate DATE, taxdate DATE, oidenteredcurrency VARCHAR(36),
    conversionrate DECIMAL(19,9), originalamount DECIMAL(19,4), originalbaseamount DECIMAL(19,4),
    openamount DECIMAL(19,4), openbaseamount DECIMAL(19,4), downpaymentamount DECIMAL(19,4),
    disc1baseamount DECIMAL(19,4), discount1percent DECIMAL(9,4), settlement1date DATE,
    disc2baseamount DECIMAL(19,4), discount2percent DECIMAL(9,4), settlement2date DATE,
    disc3baseamount DECIMAL(19,4), discount3percent DECIMAL(9,4), settlement3date DATE,
    oiddownpaytaxcode VARCHAR(36), downpaymdiscamount DECIMAL(19,4), downpaymtaxamount DECIMAL(19,4),
    oidlastdungrade VARCHAR(36), lastdunningdate DATE, paymenttype VARCHAR(30), oidoneoffaddress VARCHAR(36),
    oidbankaddress VARCHAR(36), analysiscodes VARCHAR(400), note VARCHAR(255), importapplication VARCHAR(40),
    oidcostunit VARCHAR(36), taxamount DECIMAL(19,4), taxnumber VARCHAR(40),
    transactiontype INT, oidfixtaxrate VARCHAR(36),
    oidtermofpayment VARCHAR(36), esrreference VARCHAR(40), ocrbdata VARCHAR(60),
    oidfinancialyear VARCHAR(36), completedallocdate DATE, oidcomplallocyear VARCHAR(36),
    orignamountseccur1 DECIMAL(19,4), orignamountseccur2 DECIMAL(19,4), orignamountseccur3 DECIMAL(19,4),
    orignamountseccur4 DECIMAL(19,4), purchaseregstatus INT, factoringesdate DATE, withholdtodate DATE,
    withholdreminderto DATE, dunningstatus INT, documentcategory INT, oidbankaccount VARCHAR(36),
    oidgenpaysession VARCHAR(36),
    oidremaindertaxcode VARCHAR(36), isinputtax CHAR(1), discountableamount DECIMAL(19,4),
    downpaymentbaseamount DECIMAL(19,4), downpaymopenamount DECIMAL(19,4), downpaymbaseopenamount DECIMAL(19,4),
    seccurr1openamount DECIMAL(19,4), seccurr2openamount DECIMAL(19,4), seccurr3openamount DECIMAL(19,4),
    seccurr4openamount DECIMAL(19,4), seccurr1rate DECIMAL(19,9), seccurr2rate DECIMAL(19,9), seccurr3rate DECIMAL(19,9),
    seccurr4rate DECIMAL(19,9),
    processingprogram VARCHAR(20), isinterest CHAR(1), instalmentnumber INT,
    iscreatedbytransfer CHAR(1), paymentdetails VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS custsupaddress_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), shortaddress VARCHAR(40), name VARCHAR(100), street VARCHAR(100), postalcode VARCHAR(20),
    town VARCHAR(60), county VARCHAR(60), oidcountry VARCHAR(36), phone VARCHAR(40), fax VARCHAR(40),
    email VARCHAR(100), homepage VARCHAR(100), oidcorrlanguage VARCHAR(36), vattaxnumber VARCHAR(30),
    ectaxnumber VARCHAR(30), companynumber VARCHAR(40), postofficebox VARCHAR(20), postcodepobox VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS country_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(10), importcode VARCHAR(20),
    isocode VARCHAR(3), eccountrycode VARCHAR(3)
);

CREATE TABLE IF NOT EXISTS currency_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(10), importcode VARCHAR(20), decimals INT
);

CREATE TABLE IF NOT EXISTS financialyear_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20), startdate DATE, enddate DATE,
    yearenddate DATE
);

CREATE TABLE IF NOT EXISTS financesetup_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidbasecurrency VARCHAR(36), oidnominalledger VARCHAR(36), costconstrcust CHAR(1),
    costconstrsupp CHAR(1), blockpurchreginv CHAR(1), currencymethod VARCHAR(30), oidseccurrency1 VARCHAR(36),
    oidseccurrency2 VARCHAR(36), oidseccurrency3 VARCHAR(36), oidseccurrency4 VARCHAR(36), actionpostingsales VARCHAR(30),
    actionpostingpurch VARCHAR(30), salesinvtolerance DECIMAL(19,4), purchinvtolerance DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS dunninggroup_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS dunninggrade_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oiddunninggroup VARCHAR(36), processnumber INT
);

-- The access rights granted to a user in a company (AuthorizationToken.checkAccess).
CREATE TABLE IF NOT EXISTS userright_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    usercode VARCHAR(30), rightname VARCHAR(60), oidcompany VARCHAR(36)
);

-- Nominal ledger entries: entrytype 1 tax entry, 4 personal account entry.
CREATE TABLE IF NOT EXISTS nlentry_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtransaction VARCHAR(36), oidpersonalacc VARCHAR(36), entrytype INT, debit CHAR(1), baseamount DECIMAL(19,4),
    enteredamount DECIMAL(19,4), transactiondate DATE,
    oidaccount VARCHAR(36), oidcontraaccount VARCHAR(36), oidcontrapersacc VARCHAR(36), oidtaxrate VARCHAR(36),
    netamount DECIMAL(19,4), taxvariance DECIMAL(19,4), reportednetamount DECIMAL(19,4), reportedtaxamount
    DECIMAL(19,4), reportedtaxvarianc DECIMAL(19,4), taxaccounttype INT, taxdate DATE, oidopenitemalloc VARCHAR(36),
    oidtaxreposting VARCHAR(36), oidduetaxaccount VARCHAR(36), oideccountry VARCHAR(36), ectaxnumber VARCHAR(30),
    oidvatreturn VARCHAR(36), oiddownpaymtaxadj VARCHAR(36),
    oidcontraoneoffadr VARCHAR(36), description VARCHAR(255), entrynumber INT, isinputtaxdeduct CHAR(1), nonetbalance CHAR(1),
    isdownpayment CHAR(1), oidprepaidpaentry VARCHAR(36), prepaidrole INT
);

-- Down payment requests settled by final invoices.
CREATE TABLE IF NOT EXISTS dpreqopenitem_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidinvoice VARCHAR(36), oiddownpayreq VARCHAR(36), oidinvoicetransact VARCHAR(36), transactiondate DATE,
    oidfinancialyear VARCHAR(36), sortno INT
);

-- Split payments (Polish split payment) of tax entries.
CREATE TABLE IF NOT EXISTS splitpayment_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxentry VARCHAR(36), oidopenitem VARCHAR(36), amount DECIMAL(19,4), paymentdate DATE
);

-- oidpayreceipt: the allocationamount_T row of the allocated payment; allocationtype an InvoiceAllocationType
-- persistent value, retpaymstatus a ReturnPaymentStatusEnum name.
CREATE TABLE IF NOT EXISTS openitemalloc_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    allocationdate DATE, oidpersonalaccount VARCHAR(36), oidcompany VARCHAR(36), oidbatch VARCHAR(36),
    oidfinancialyear VARCHAR(36), discountdate DATE, paymentdate DATE, ispostedback CHAR(1), isreversalpayment CHAR(1),
    ratesasof DATE, conversiontabletype VARCHAR(30), oidpayreceipt VARCHAR(36), allocationtype INT,
    retpaymstatus VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS allocationamount_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidopenitem VARCHAR(36), oidallocation VARCHAR(36), basetotalamount DECIMAL(19,4), foreigntotalamount DECIMAL(19,4),
    isdebit CHAR(1), basesettlement DECIMAL(19,4), foreignsettlement DECIMAL(19,4), basediscount DECIMAL(19,4),
    foreigndiscount DECIMAL(19,4), discountpercent DECIMAL(9,4), conversionrate DECIMAL(19,9),
    baseconversionamount DECIMAL(19,4), oidresidueadjustment VARCHAR(36), unauthbasededuction DECIMAL(19,4),
    unauthdeduction DECIMAL(19,4), interestbaseamount DECIMAL(19,4), interestamount DECIMAL(19,4),
    allowedbasediscount DECIMAL(19,4), alloweddiscount DECIMAL(19,4), seccurr1convamount DECIMAL(19,4),
    seccurr2convamount DECIMAL(19,4), seccurr3convamount DECIMAL(19,4), seccurr4convamount DECIMAL(19,4)
);

-- The open items with their personal account.
CREATE OR REPLACE VIEW personalaccoi_V AS SELECT
    oi.objectid, oi.objectts, oi.lastuserid, oi.version, pa.objectid AS pa_objectid, pa.code AS code,
    pa.iscustomer AS iscustomer, pa.oidnominalaccount AS oidnominalaccount, oi.objectid AS oi_objectid,
    oi.paymenttype AS oi_paymenttype, oi.importapplication AS oi_importappl, oi.oidcompany, oi.oidpersonalacc,
    oi.oidpersaccentry, oi.openitemtype, oi.isdebit, oi.iscancel, oi.isunfinished, oi.isdownpayment,
    oi.isdpayfinalinvoice, oi.sequencenumber, oi.processid, oi.referencenumber, oi.transactiondate,
    oi.documentdate, oi.valuedate, oi.duedate, oi.taxdate, oi.oidenteredcurrency, oi.originalamount,
    oi.originalbaseamount, oi.openamount, oi.openbaseamount, oi.disc1baseamount, oi.discount1percent,
    oi.settlement1date, oi.disc2baseamount, oi.discount2percent, oi.settlement2date, oi.disc3baseamount,
    oi.discount3percent, oi.settlement3date, oi.oiddownpaytaxcode, oi.downpaymdiscamount, oi.downpaymtaxamount,
    oi.oidlastdungrade, oi.lastdunningdate, oi.note
    FROM openitem_T oi JOIN personalaccount_T pa ON oi.oidpersonalacc = pa.objectid;

-- Credit limits of personal accounts: limittype a CreditLimitType name, creditlimitstatus a CreditLimitStatus name.
CREATE TABLE IF NOT EXISTS persacccreditlim_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), limittype VARCHAR(20), validfrom DATE, creditlimitstatus VARCHAR(20),
    limitamount DECIMAL(19,4), maxdaysoverdue INT, validuntil DATE, note VARCHAR(255), oidrefusalreason VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persacccreditctrl_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), controldate DATE, openamount DECIMAL(19,4), limitamount DECIMAL(19,4), maxdaysoverdue INT,
    deliverystop CHAR(1), postingstop CHAR(1), iscritical CHAR(1), sent CHAR(1), balanceamount DECIMAL(19,4)
);

-- Personal account report presets: one row per preset, the report's choices as codes and oids.
CREATE TABLE IF NOT EXISTS persaccreportpre_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    ac0 VARCHAR(60), ac1 VARCHAR(60), ac2 VARCHAR(60), ac3 VARCHAR(60), ac4 VARCHAR(60), ac5 VARCHAR(60),
    ac6 VARCHAR(60), ac7 VARCHAR(60), ac8 VARCHAR(60), ac9 VARCHAR(60), ac_pa0 VARCHAR(60),
    ac_pa0checked CHAR(1), ac_pa1 VARCHAR(60), ac_pa1checked CHAR(1), ac_pa2 VARCHAR(60),
    ac_pa2checked CHAR(1), ac_pa3 VARCHAR(60), ac_pa3checked CHAR(1), ac_pa4 VARCHAR(60),
    ac_pa4checked CHAR(1), ac_pa5 VARCHAR(60), ac_pa5checked CHAR(1), ac_pa6 VARCHAR(60),
    ac_pa6checked CHAR(1), ac_pa7 VARCHAR(60), ac_pa7checked CHAR(1), ac_pa8 VARCHAR(60),
    ac_pa8checked CHAR(1), ac_pa9 VARCHAR(60), ac_pa9checked CHAR(1), accounttype INT,
    adjustmentseperate CHAR(1), agingmode INT, agingpresentation INT, alloi CHAR(1), amountfrom DECIMAL(18,6),
    amountsasof DATE, amountto DECIMAL(18,6), ansrequestdate DATE, answerhandletype INT, audittrail CHAR(1),
    balancefrom DECIMAL(18,6), balancereporttype INT, balanceto DECIMAL(18,6), costcenterfrom VARCHAR(36),
    costcenterto VARCHAR(36), costunitfrom VARCHAR(36), costunitto VARCHAR(36), createdby VARCHAR(60),
    credinsnetcalc CHAR(1), currencyrate DECIMAL(18,6), currencyratecomp DECIMAL(18,6), currentcolumn CHAR(1),
    datefrom DATE, dateuntil DATE, days1 INT, days2 INT, days3 INT, days4 INT, days5 INT, days6 INT,
    days7 INT, days8 INT, daysmore INT, daysolderthan INT, defaultsendtype INT, deliverystop INT,
    documentdatefrom DATE, documentdateto DATE, downpayment INT, downpayminvoice INT, drdperiodtype INT,
    duecurrent CHAR(1), duedatefrom DATE, duedateto DATE, dueimediately CHAR(1), dungradefrom INT,
    dungradeto INT, emailadvisor VARCHAR(60), factoring INT, factoringsdatefrom DATE, factoringsdateto DATE,
    historylisttype INT, ignoreassociation CHAR(1), incdirectdebitant CHAR(1), instalmentoitype INT,
    insurcustomerno CHAR(1), invandcrednotes INT, isagingperaccount CHAR(1), isassociation CHAR(1),
    itemizedlistedoi CHAR(1), multicompprintout INT, namemode INT, nlacccontraaccfrom VARCHAR(36),
    nlacccontraaccto VARCHAR(36), note VARCHAR(255), oidadvisor VARCHAR(36), oidansweraddress VARCHAR(36),
    oidanswertext VARCHAR(36), oidbankaccount VARCHAR(36), oidcessionbank VARCHAR(36), oidcompany VARCHAR(36),
    oidcurrency VARCHAR(36), oiddungroupfrom VARCHAR(36), oiddungroupto VARCHAR(36),
    oidextendedfilter VARCHAR(36), oidfinancialyear VARCHAR(36), oidfinperiod VARCHAR(36),
    oidfinperiodcomp VARCHAR(36), oidfinyearcomp VARCHAR(36), oidlanguage VARCHAR(36),
    oidnlaccountfrom VARCHAR(36), oidnlaccountto VARCHAR(36), oidoisort VARCHAR(36), oidoitotal VARCHAR(36),
    oidpersaccsort VARCHAR(36), oidpersacctotal VARCHAR(36), oidrefusalreason VARCHAR(36),
    oidstatementtext VARCHAR(36), oidtaxcodefrom VARCHAR(36), oidtaxcodeto VARCHAR(36),
    oidtermofpaymfrom VARCHAR(36), oidtermofpaymto VARCHAR(36), oistatus INT, onlyaccbalance CHAR(1),
    onlycreditbalance CHAR(1), onlywhendebcredbal INT, ordernofrom VARCHAR(60), ordernoto VARCHAR(60),
    originalcolumn CHAR(1), overdraftamount DECIMAL(18,6), overduedaystype INT, ownnoatpartner VARCHAR(60),
    paperformat INT, paymentstatusoi INT, paymentstop INT, paymenttype INT, persaccfrom VARCHAR(60),
    persaccsort INT, persaccto VARCHAR(60), phonenoadvisor VARCHAR(60), postcodefrom VARCHAR(60),
    postcodeto VARCHAR(60), printaccountclerk INT, printaccountnotes CHAR(1), printall CHAR(1),
    printallocatedoi INT, printassociation INT, printbalance INT, printcessiontext INT, printdeliverystop INT,
    printdurationinsli CHAR(1), printeuvatno CHAR(1), printforeiamounts CHAR(1), printinaddtoemail CHAR(1),
    printinaddtofax CHAR(1), printinbasecurr CHAR(1), printinsurstatus INT, printlimits CHAR(1),
    printmoreoiinfos CHAR(1), printnetbalances CHAR(1), printnotes CHAR(1), printoihistory CHAR(1),
    printpaymperform CHAR(1), printperioddistrib INT, printprocessid CHAR(1), printprotocol CHAR(1),
    printsumoforigcurr INT, printvariances CHAR(1), printvariancesenum INT, prtseqorderno CHAR(1),
    referencenofrom VARCHAR(60), referencenoto VARCHAR(60), regionfrom VARCHAR(60), regionto VARCHAR(60),
    reportname VARCHAR(60), reporttype INT, sendbyemail CHAR(1), sendbyfax CHAR(1), sendbyletter CHAR(1),
    sequencenofrom VARCHAR(60), sequencenoto VARCHAR(60), showsumaccstatist INT, sortbycontrolacc CHAR(1),
    sortbydate CHAR(1), sortkey INT, suppresszerovalues CHAR(1), taxdatefrom DATE, taxdateto DATE, topx INT,
    transactdatefrom DATE, transactdateto DATE, transactiontype INT, withcession CHAR(1),
    withnotereceiv CHAR(1), withoutopeningbal CHAR(1), withsoldreceiv CHAR(1), xaccount CHAR(1),
    zerobalanceacc INT, zerobalanced CHAR(1)
);

CREATE TABLE IF NOT EXISTS pareportpreacc_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpreset VARCHAR(36), oidpersonalaccount VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS pareportprecomp_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpreset VARCHAR(36), oidcompany VARCHAR(36)
);

-- Objects that personal account report presets refer to, by objectid.
CREATE TABLE IF NOT EXISTS financialperiod_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT
);

CREATE TABLE IF NOT EXISTS sort_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT
);

CREATE TABLE IF NOT EXISTS documenttype_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT
);

CREATE TABLE IF NOT EXISTS costunit_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT, code VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS languagevariant_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT
);

CREATE TABLE IF NOT EXISTS correspondencetext_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT
);

CREATE TABLE IF NOT EXISTS extendedfilter_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT
);

CREATE TABLE IF NOT EXISTS extendedfilterelem_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidextendedfilter VARCHAR(36), attributecode VARCHAR(40), stringvalue VARCHAR(255)
);

-- Personal accounts: their parts, balances and the master data they refer to.
CREATE TABLE IF NOT EXISTS representative_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS refusalreason_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40), note VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS creditinsurance_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS creditinscontract_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    contractnumber VARCHAR(40), retention DECIMAL(19,4)
);

CREATE TABLE IF NOT EXISTS taxregister_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    importcode VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS lettertext_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS advisor_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS costcentre_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    costcentrecode VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS language_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    importcode VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS persacccontact_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), contactperson VARCHAR(60), title VARCHAR(60), profession VARCHAR(60),
    phone VARCHAR(60), mobilenumber VARCHAR(60), fax VARCHAR(60), email VARCHAR(60), town VARCHAR(60),
    note VARCHAR(255), oidlanguage VARCHAR(36), reminderdefault CHAR(1), balstatsendtype VARCHAR(60),
    remitsendtype VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS persaccnote_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), notedate DATE, nextcontact DATE, name VARCHAR(60), priority VARCHAR(60),
    nextpriority VARCHAR(60), subject VARCHAR(60), note VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS persaccasso_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(60), oidheadaccount VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persaccassorel_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersaccasso VARCHAR(36), oidpersonalacc VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persaccagreement_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), contact VARCHAR(60), oidcurrency VARCHAR(36), agreementdate DATE,
    note VARCHAR(255), openamount DECIMAL(19,4), paymenttype VARCHAR(60), promisedamount DECIMAL(19,4),
    promiseddate DATE, state VARCHAR(60), taskreminder CHAR(1)
);

CREATE TABLE IF NOT EXISTS persaccrecipient_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), name VARCHAR(60), dispatchaddress VARCHAR(255), typeofdispatch VARCHAR(60),
    recipientevent VARCHAR(60), oidlettertext VARCHAR(36), note VARCHAR(255), validfrom DATE, validuntil DATE
);

CREATE TABLE IF NOT EXISTS persaccreference_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), refdate DATE, referencetype VARCHAR(60), details VARCHAR(255),
    informant VARCHAR(60), phone VARCHAR(60), shortaddress VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS persaccfreepay_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), fromday INT, frommonth INT, untilday INT, untilmonth INT, oidtermofpayment VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persaccbalance_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), oidfinancialyear VARCHAR(36), oidcurrency VARCHAR(36), currencytype VARCHAR(60),
    balance DECIMAL(19,2), netbalance DECIMAL(19,2)
);

CREATE TABLE IF NOT EXISTS taxdatait_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcustsupaddr VARCHAR(36), withholdingtaxtype VARCHAR(60), codicefiscale VARCHAR(60), taxoffice VARCHAR(60),
    codicecausale VARCHAR(60), passdata CHAR(1), countryofbirth VARCHAR(60), dateofbirth DATE,
    placeofbirth VARCHAR(60), givenname VARCHAR(60), surname VARCHAR(60), gender VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS bankdata_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    abanumber VARCHAR(60), bankbranch VARCHAR(60), bankname VARCHAR(60), banksortingcode VARCHAR(60),
    otherreference VARCHAR(60), swift VARCHAR(60), street VARCHAR(60), postalcode VARCHAR(60), town VARCHAR(60),
    county VARCHAR(60), oidcountry VARCHAR(36)
);

-- The company settings of nominal ledger accounts with the account's code.
CREATE OR REPLACE VIEW NLITEMCOSETTING_V AS
    SELECT s.objectid AS s_objectid, s.oidcompany, i.code
    FROM nlitemcosetting_T s JOIN nlitem_T i ON i.objectid = s.oidnlitem;
-- Z4 report of foreign payments: enum columns hold the constant's position.
CREATE TABLE IF NOT EXISTS taxratedesc_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxrate VARCHAR(36), oidlanguage VARCHAR(36), description VARCHAR(255)
);

-- Transactions: transactiontype a TransactionType position, usetype 25 a down payment invoice, taxreturnstatus
-- 1 in a VAT return and 2 in a closed one, discounttype a DiscountType name, jpkvat a JPK VAT code; cancel
-- transaction and cancelled one refer to each other by oidreversetransact.
CREATE TABLE IF NOT EXISTS nominaltransact_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxrate VARCHAR(36),
    oidcompany VARCHAR(36), transactiontype INT, transactiondate DATE, documentdate DATE, taxdate DATE,
    taxconfirmdate DATE, isunfinished CHAR(1), taxationtype INT, documentcategory INT, oidcontroneoffadr
    VARCHAR(36), text VARCHAR(255), oiddocumenttype VARCHAR(36), referencenumber VARCHAR(40), dateofreceipt DATE,
    jpkvat VARCHAR(255), sequencenumber VARCHAR(40),
    oidbatch VARCHAR(36), oidfinancialyear VARCHAR(36), usetype INT, processid VARCHAR(40),
    isrecurring CHAR(1), total DECIMAL(19,4), basetotal DECIMAL(19,4), oidenteredcurrency VARCHAR(36),
    conversionrate DECIMAL(19,9), oidfixtaxrate VARCHAR(36), oidreversetransact VARCHAR(36), iscanceltransact CHAR(1),
    isjournalised CHAR(1), isinecsaleslist CHAR(1), taxreturnstatus INT, creatorid VARCHAR(30),
    oidpersonalacc VARCHAR(36), nonetbalance CHAR(1), isdpayfinalinvoice CHAR(1), hasdpreqopenitems CHAR(1),
    deliverydate DATE, oidpuraivato VARCHAR(36), discounttype VARCHAR(20),
    oidinstalmenttop VARCHAR(36), taxtotal DECIMAL(19,4), basetaxtotal DECIMAL(19,4)
);

-- Workflow steps of purchase register invoices; the current one has iscurrent 'T'.
CREATE TABLE IF NOT EXISTS purchaseworkflow_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtransaction VARCHAR(36), iscurrent CHAR(1), workstatus INT
);

CREATE TABLE IF NOT EXISTS servicetypeawv_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS z4session_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS z4payment_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidz4session VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS z4paymententry_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidz4payment VARCHAR(36), entrytype INT, oidnlcosetting VARCHAR(36), oidnlentry VARCHAR(36),
    oidservicetype VARCHAR(36), oidrepservicetype VARCHAR(36), oidopenitem VARCHAR(36), referencenumber VARCHAR(40),
    transactiontype INT, openitemtype INT, documentcategory INT, transactiondate DATE, allocationdate DATE,
    oidcountry VARCHAR(36), description VARCHAR(255), note VARCHAR(255), oidenteredcurrency VARCHAR(36),
    enteredamount DECIMAL(18,2), baseamount DECIMAL(18,2), openamount DECIMAL(18,2), openbaseamount DECIMAL(18,2),
    reportedamount DECIMAL(18,2), sortnumber INT
);

-- Rates of a currency to a target currency in a conversion table (tabletype a ConversionTableType name), each valid from its date on.
CREATE TABLE IF NOT EXISTS conversionrate_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcurrency VARCHAR(36), oidtargetcurrency VARCHAR(36), tabletype VARCHAR(30), validfrom DATE, rate DECIMAL(19,9)
);

-- Payment arrangements of a personal account or an association (arrangementtype a PaymentArrangementOpenItemTypeEnum name).
CREATE TABLE IF NOT EXISTS payarrangement_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), oidpersaccassoc VARCHAR(36), arrangementtype VARCHAR(30), amount DECIMAL(19,4),
    percent DECIMAL(9,4), validfrom DATE, validuntil DATE, oidaccount VARCHAR(36)
);

-- Personal account adjustments: the residue of an allocated open item posted off in the allocation's batch.
CREATE TABLE IF NOT EXISTS paadjustment_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidbatch VARCHAR(36), oidpersonalacc VARCHAR(36), oidopenitem VARCHAR(36), oidoneoffaddress VARCHAR(36),
    sequencenumber VARCHAR(20), referencenumber VARCHAR(40), transactiondate DATE, documentdate DATE,
    oidfinancialyear VARCHAR(36), isdebit CHAR(1), amount DECIMAL(19,4), baseamount DECIMAL(19,4), isjournalized CHAR(1)
);

CREATE TABLE IF NOT EXISTS bankstatentry_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidbanktransaction VARCHAR(36), conversionrate DECIMAL(19,9), oidpaymentcurrency VARCHAR(36),
    oidpostingsession VARCHAR(36), paymentamount DECIMAL(19,4), paymentbaseamount DECIMAL(19,4),
    reasonsforpayment VARCHAR(2000)
);

-- The bank statement postings: asciitransferformat the code of the ASCII format read, null for a bank format.
CREATE TABLE IF NOT EXISTS bankstatsession_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidbankaccount VARCHAR(36), asciitransferformat VARCHAR(20)
);

-- The fields of a bank statement entry as the bank sent them, by field code (CHGS the charges).
CREATE TABLE IF NOT EXISTS bankstatfield_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidbankstatentry VARCHAR(36), fieldcode VARCHAR(20), fieldvalue VARCHAR(255)
);

-- The open items of a bank statement entry with its settlements; oidallocatedpayment an allocationamount_T row.
CREATE TABLE IF NOT EXISTS bankstatoi_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidbankstatentry VARCHAR(36), oidopenitem VARCHAR(36), oidallocatedpayment VARCHAR(36), baseopenamount DECIMAL(19,4),
    baseoriginalamount DECIMAL(19,4), basesettlement DECIMAL(19,4), basediscount DECIMAL(19,4), foreigndiscount DECIMAL(19,4),
    foreignsettlement DECIMAL(19,4), originalamount DECIMAL(19,4), openamount DECIMAL(19,4), conversionrate DECIMAL(19,9),
    discountpercent DECIMAL(9,4)
);

-- Remittances of payment advices on open items.
CREATE TABLE IF NOT EXISTS adviceremit_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidopenitem VARCHAR(36), originalamount DECIMAL(19,4), openamount DECIMAL(19,4), paymentamount DECIMAL(19,4),
    discountamount DECIMAL(19,4), discountpercent DECIMAL(9,4), adjustmentamount DECIMAL(19,4), remainderamount DECIMAL(19,4),
    oidpayarrangement VARCHAR(36)
);

-- Repostings of personal accounts (repostingstatus the RepostingStatus position) and their open items.
CREATE TABLE IF NOT EXISTS pareposting_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    repostingstatus INT
);

CREATE TABLE IF NOT EXISTS parepostingoi_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidreposting VARCHAR(36), oidopenitem VARCHAR(36), settlementamount DECIMAL(19,4), basesettlementamount DECIMAL(19,4)
);

-- VAT returns; oidpayment: the transaction of the payment posted when the return was closed, transactiondate and
-- oidfinancialyear: the date and financial year given for that posting
CREATE TABLE IF NOT EXISTS taxreturnreport_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), note VARCHAR(255), closed CHAR(1), oidpayment VARCHAR(36), calendaryear INT,
    yearperiod INT, reportfrequency INT, iscorection CHAR(1), correctionnumber INT, reportedamount1 DECIMAL(19,4),
    reportedamount4 DECIMAL(19,4), reportedamount5 DECIMAL(19,4), reportedamount6 DECIMAL(19,4),
    reportedamount7 DECIMAL(19,4), reportedamount8 DECIMAL(19,4), variance3 DECIMAL(19,4), variance4 DECIMAL(19,4),
    ischarging CHAR(1), isavoidance CHAR(1), cooperator VARCHAR(80), repaymentnote VARCHAR(255),
    sendinvoicecopies CHAR(1), consolidatedreport CHAR(1), isannual CHAR(1), datefrom DATE, dateto DATE,
    isadditionalinfo CHAR(1), transactiondate DATE, oidfinancialyear VARCHAR(36)
);

-- Entries of VAT returns per position pair; oidannualentry: the annual entry a period entry was summed into
CREATE TABLE IF NOT EXISTS vatreturnentryce_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxretreport VARCHAR(36), oidtaxassignmentno VARCHAR(36), netamount DECIMAL(19,4), tax DECIMAL(19,4),
    sortnumber INT, issingleentry CHAR(1), oidannualentry VARCHAR(36)
);

-- The entries a VAT return reported
CREATE TABLE IF NOT EXISTS TAXRETREPENTRREL_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxreturnreport VARCHAR(36), oidnlentry VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS consolidateddata_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxreturnreport VARCHAR(36), oidcompany VARCHAR(36), oidmemberreport VARCHAR(36), forconsolidation CHAR(1)
);

CREATE TABLE IF NOT EXISTS vatreturnoptions_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidvataccount VARCHAR(36), oidaddvataccount VARCHAR(36),
    oidpaymentaccount VARCHAR(36), automaticposting CHAR(1), variancelimit DECIMAL(19,4), oidcorrlanguage VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS vatreturnform_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), jurisdiction VARCHAR(10)
);

-- Position pairs of VAT return forms and the tax rates assigned to them
CREATE TABLE IF NOT EXISTS taxassignmentno_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidform VARCHAR(36), uvaposnet INT, uvapostax INT, isoutputtax CHAR(1), description VARCHAR(255), sortnumber INT
);

CREATE TABLE IF NOT EXISTS taxassignrate_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxassignmentno VARCHAR(36), oidtaxrate VARCHAR(36)
);

-- The position pairs a jurisdiction's form allows, one list per date it is valid from
CREATE TABLE IF NOT EXISTS vatposassign_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    jurisdiction VARCHAR(10), validfrom DATE, posnet INT, postax INT
);

-- The entries reported by VAT returns, with their transactions
CREATE OR REPLACE VIEW TAXRETURNNLENTRY_V AS
SELECT r.objectid, r.objectts, r.lastuserid, r.version, r.oidtaxreturnreport, e.objectid AS oidnlentry, t.oidcompany,
    e.oidtransaction, t.transactiontype, e.entrytype, e.oidaccount, e.oidcontrapersacc, t.oidcontroneoffadr, e.oidtaxrate,
    e.debit, e.netamount, e.baseamount, e.taxvariance, e.reportednetamount, e.reportedtaxamount, e.reportedtaxvarianc,
    e.taxaccounttype, COALESCE(e.taxdate, t.taxdate) AS taxdate, t.taxconfirmdate, e.oidopenitemalloc, e.oidtaxreposting,
    e.oidduetaxaccount, e.oideccountry, e.ectaxnumber, e.oidvatreturn, e.oiddownpaymtaxadj, t.oidfinancialyear,
    t.referencenumber, t.sequencenumber, t.documentdate, t.transactiondate, t.documentcategory, tr.oidtaxcode,
    e.isinputtaxdeduct, e.enteredamount
FROM TAXRETREPENTRREL_T r JOIN nlentry_T e ON e.objectid = r.oidnlentry JOIN nominaltransact_T t ON t.objectid = e.oidtransaction
    LEFT JOIN taxrate_T tr ON tr.objectid = e.oidtaxrate;

-- The entries reported by VAT returns (e_) with their transactions (t_), as the NL report rows read
-- them: tax side and down payment tax code from the tax codes; net and personal account entries have
-- tax account type 0
CREATE OR REPLACE VIEW NLENTRYTRANSACT_V AS
SELECT r.objectid, r.objectts, r.lastuserid, r.version, r.oidtaxreturnreport, t.objectid AS t_objectid, e.objectid AS e_objectid,
    CASE WHEN COALESCE(tc.taxcodetype, dc.taxcodetype) = 'INPUT' THEN 'T' ELSE 'F' END AS e_isinputtax, t.oidcompany,
    t.transactiontype, t.transactiondate, t.documentdate, t.taxdate AS t_taxdate, t.taxconfirmdate, t.documentcategory,
    t.referencenumber, t.sequencenumber, t.iscanceltransact, t.oidfixtaxrate, t.oidenteredcurrency AS oidforeigncurrency,
    e.entrytype, e.debit, e.baseamount, e.netamount, e.enteredamount, e.taxvariance, COALESCE(e.taxaccounttype, 0) AS taxaccounttype,
    e.isinputtaxdeduct, e.description, e.oidaccount, e.oidcontrapersacc, e.oidtaxrate, e.oidvatreturn,
    COALESCE(e.oidpersonalacc, t.oidpersonalacc) AS oidpersonalacc, COALESCE(e.oidcontraoneoffadr, t.oidcontroneoffadr) AS oidcustsupadr,
    dc.objectid AS oiddownpaymtaxcode
FROM TAXRETREPENTRREL_T r JOIN nlentry_T e ON e.objectid = r.oidnlentry JOIN nominaltransact_T t ON t.objectid = e.oidtransaction
    LEFT JOIN taxrate_T tr ON tr.objectid = e.oidtaxrate LEFT JOIN taxcode_T tc ON tc.objectid = tr.oidtaxcode
    LEFT JOIN taxcode_T dc ON e.entrytype = 4 AND dc.objectid = (SELECT MIN(oi.oiddownpaytaxcode) FROM openitem_T oi
        WHERE oi.oidpersaccentry = e.objectid);

-- The nominal ledger transactions as the JPK export reads them: their JPK VAT code as multicompsequno
CREATE OR REPLACE VIEW nltransaction_V AS
SELECT objectid, objectts, lastuserid, version, dateofreceipt, jpkvat AS multicompsequno FROM nominaltransact_T;

-- The entries of transactions with the dates that decide their VAT return
CREATE OR REPLACE VIEW TAXENTRYAMOUNTCE_V AS
SELECT e.objectid AS e_objectid, e.oidtransaction, t.oidcompany, t.isunfinished, t.transactiontype, e.entrytype, e.oidtaxrate,
    e.debit, e.netamount, e.baseamount, e.taxaccounttype, t.transactiondate AS t_transactiondate,
    COALESCE(e.taxdate, t.taxdate) AS e_taxdate, t.documentdate AS t_documentdate
FROM nlentry_T e JOIN nominaltransact_T t ON t.objectid = e.oidtransaction;

-- Presets of the Polish data export (JPK); vatevidencetype 0 both lists, 1 sales only, 2 purchases only
CREATE TABLE IF NOT EXISTS dataexportplpreset_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidfinancialyear VARCHAR(36), datefrom DATE, dateuntil DATE, vatevidencetype INT,
    iscorrection CHAR(1), correctionnumber INT, taxoffice VARCHAR(10), county VARCHAR(60), community VARCHAR(60),
    housenumber VARCHAR(20), flatnumber VARCHAR(20), postoffice VARCHAR(60), note VARCHAR(1000)
);

-- The tax entries with their accounts and the form positions of their tax rates, for act taxation
CREATE OR REPLACE VIEW ENTRYACCTAX_V AS
SELECT DISTINCT e.objectid AS e_objectid, t.oidcompany, t.isunfinished, t.transactiontype, t.taxationtype, e.taxaccounttype,
    e.oidtaxrate AS r_objectid, e.oidvatreturn, e.oidopenitemalloc, e.debit, e.netamount, e.baseamount,
    t.transactiondate AS t_transactiondate, t.taxdate AS t_taxdate, t.documentdate AS t_documentdate,
    a.allocationdate AS a_taxdate, i.accounttype, i.accountcategory, n.oidform,
    CASE WHEN e.taxaccounttype IN (2, 3, 7, 8) THEN 'T' ELSE 'F' END AS isoutputtax,
    CASE WHEN e.taxaccounttype IN (1, 3, 8) THEN 'T' ELSE 'F' END AS isacttaxation
FROM nlentry_T e JOIN nominaltransact_T t ON t.objectid = e.oidtransaction
    LEFT JOIN nlitemcosetting_T s ON s.objectid = e.oidaccount LEFT JOIN nlitem_T i ON i.objectid = s.oidnlitem
    LEFT JOIN openitemalloc_T a ON a.objectid = e.oidopenitemalloc
    JOIN taxassignrate_T ar ON ar.oidtaxrate = e.oidtaxrate JOIN taxassignmentno_T n ON n.objectid = ar.oidtaxassignmentno;
