-- The tables and views of the accounting runtime, run on the first connection.
-- Each table: objectid, objectts, lastuserid, version, then one column per public field of its container.
-- Booleans are CHAR(1) 'T' / 'F'.

CREATE TABLE IF NOT EXISTS company_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), oidcountry VARCHAR(36), uniquecreditorid VARCHAR(35)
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
    code VARCHAR(20), accounttype VARCHAR(20), accountcategory VARCHAR(40), controlaccount CHAR(1)
);

CREATE TABLE IF NOT EXISTS nlitemcosetting_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidnlitem VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS taxcode_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), isritenuta CHAR(1)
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
    oidaddress VARCHAR(36), withhold CHAR(1)
);

CREATE TABLE IF NOT EXISTS persaccbankaddr_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), bankaddresstype VARCHAR(20), isdefault CHAR(1), accountnumber VARCHAR(40)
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
    oidcompany VARCHAR(36), code VARCHAR(60), note VARCHAR(60), iban VARCHAR(60), swift VARCHAR(60)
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
    wlrequestid VARCHAR(60), wlerrorcode VARCHAR(60), paymenttranscode VARCHAR(60), isforeignpayment CHAR(1),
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

CREATE TABLE IF NOT EXISTS persaccassocmem_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidassociation VARCHAR(36), oidpersonalacc VARCHAR(36)
);

-- Open items: openitemtype 0 invoice, 1 credit note, 6 down payment request; paymenttype a ModeOfPayment
-- name; analysiscodes joined by ';'.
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
    oidcostunit VARCHAR(36), purchregstatus VARCHAR(40), taxamount DECIMAL(19,4), taxnumber VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS custsupaddress_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), shortaddress VARCHAR(40), name VARCHAR(100), street VARCHAR(100), postalcode VARCHAR(20),
    town VARCHAR(60), county VARCHAR(60), oidcountry VARCHAR(36), phone VARCHAR(40), fax VARCHAR(40),
    email VARCHAR(100), homepage VARCHAR(100), oidcorrlanguage VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS country_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(10), importcode VARCHAR(20)
);

CREATE TABLE IF NOT EXISTS currency_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(10), importcode VARCHAR(20), decimals INT
);

CREATE TABLE IF NOT EXISTS financialyear_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20), startdate DATE, enddate DATE
);

CREATE TABLE IF NOT EXISTS financesetup_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidbasecurrency VARCHAR(36), costconstrcust CHAR(1), costconstrsupp CHAR(1),
    blockpurchreginv CHAR(1)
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
