-- The tables and views of the accounting runtime, run on the first connection.
-- Each table: objectid, objectts, lastuserid, version, then one column per public field of its container.
-- Booleans are CHAR(1) 'T' / 'F'.

-- jurisdiction: a JurisdictionType name
CREATE TABLE IF NOT EXISTS company_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), jurisdiction VARCHAR(10), oidcountry VARCHAR(36), oidaddress VARCHAR(36)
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
    code VARCHAR(20), isritenuta CHAR(1), taxhandlingtype VARCHAR(20), iseuerwerb CHAR(1), issplitpayment CHAR(1)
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
    oidaddress VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persaccbankaddr_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), bankaddresstype VARCHAR(20), isdefault CHAR(1), accountnumber VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS country_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), importcode VARCHAR(20), isocode VARCHAR(3), eccountrycode VARCHAR(3)
);

CREATE TABLE IF NOT EXISTS currency_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), importcode VARCHAR(20), decimals INT
);

CREATE TABLE IF NOT EXISTS financesetup_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidbasecurrency VARCHAR(36)
);

-- yearenddate: the end of the closing periods after enddate, where the year has any
CREATE TABLE IF NOT EXISTS financialyear_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(20), startdate DATE, enddate DATE, yearenddate DATE
);

CREATE TABLE IF NOT EXISTS custsupaddress_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), shortaddress VARCHAR(40), name VARCHAR(80), oidcountry VARCHAR(36),
    vattaxnumber VARCHAR(30), ectaxnumber VARCHAR(30)
);

CREATE TABLE IF NOT EXISTS bankaccount_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    note VARCHAR(255), oidcurrency VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS taxrate_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtaxcode VARCHAR(36), rate DECIMAL(9,4)
);

CREATE TABLE IF NOT EXISTS openitemalloc_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalaccount VARCHAR(36)
);

-- Transactions and their entries: transactiontype a TransactionType, entrytype an EntryTypeEnum, taxaccounttype
-- as TaxAccountTypeMapper gives, each by its number
CREATE TABLE IF NOT EXISTS nominaltransact_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), transactiontype INT, transactiondate DATE, documentdate DATE, taxdate DATE,
    taxconfirmdate DATE, isunfinished CHAR(1), taxationtype INT, documentcategory INT, oidcontroneoffadr VARCHAR(36),
    text VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS nlentry_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidtransaction VARCHAR(36), entrytype INT, oidaccount VARCHAR(36), oidcontraaccount VARCHAR(36),
    oidcontrapersacc VARCHAR(36), oidtaxrate VARCHAR(36), debit CHAR(1), amount DECIMAL(19,4), netamount DECIMAL(19,4),
    baseamount DECIMAL(19,4), taxvariance DECIMAL(19,4), reportednetamount DECIMAL(19,4), reportedtaxamount DECIMAL(19,4),
    reportedtaxvarianc DECIMAL(19,4), taxaccounttype INT, taxdate DATE, oidopenitemalloc VARCHAR(36),
    oidtaxreposting VARCHAR(36), oidduetaxaccount VARCHAR(36), oideccountry VARCHAR(36), ectaxnumber VARCHAR(30),
    oidvatreturn VARCHAR(36), oiddownpaymtaxadj VARCHAR(36)
);

-- VAT returns; oidpayment: the transaction of the payment posted when the return was closed
CREATE TABLE IF NOT EXISTS taxreturnreport_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), note VARCHAR(255), closed CHAR(1), oidpayment VARCHAR(36), calendaryear INT,
    yearperiod INT, reportfrequency INT, iscorection CHAR(1), correctionnumber INT, reportedamount1 DECIMAL(19,4),
    reportedamount4 DECIMAL(19,4), reportedamount5 DECIMAL(19,4), reportedamount6 DECIMAL(19,4),
    reportedamount7 DECIMAL(19,4), reportedamount8 DECIMAL(19,4), variance3 DECIMAL(19,4), variance4 DECIMAL(19,4),
    ischarging CHAR(1), isavoidance CHAR(1), cooperator VARCHAR(80), repaymentnote VARCHAR(255),
    sendinvoicecopies CHAR(1), consolidatedreport CHAR(1), isannual CHAR(1), datefrom DATE, dateto DATE,
    isadditionalinfo CHAR(1)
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
    oidpaymentaccount VARCHAR(36), automaticposting CHAR(1)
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
    e.oidduetaxaccount, e.oideccountry, e.ectaxnumber, e.oidvatreturn, e.oiddownpaymtaxadj
FROM TAXRETREPENTRREL_T r JOIN nlentry_T e ON e.objectid = r.oidnlentry JOIN nominaltransact_T t ON t.objectid = e.oidtransaction;

-- The entries of transactions with the dates that decide their VAT return
CREATE OR REPLACE VIEW TAXENTRYAMOUNTCE_V AS
SELECT e.objectid AS e_objectid, e.oidtransaction, t.oidcompany, t.isunfinished, t.transactiontype, e.entrytype, e.oidtaxrate,
    e.debit, e.netamount, e.baseamount, e.taxaccounttype, t.transactiondate AS t_transactiondate,
    COALESCE(e.taxdate, t.taxdate) AS e_taxdate, t.documentdate AS t_documentdate
FROM nlentry_T e JOIN nominaltransact_T t ON t.objectid = e.oidtransaction;
