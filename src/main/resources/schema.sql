-- The tables and views of the accounting runtime, run on the first connection.
-- Each table: objectid, objectts, lastuserid, version, then one column per public field of its container.
-- Booleans are CHAR(1) 'T' / 'F'.

CREATE TABLE IF NOT EXISTS company_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), jurisdictiontype VARCHAR(10)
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
    code VARCHAR(20), isritenuta CHAR(1), importcode VARCHAR(20)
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
    importapplication VARCHAR(40), shortaddress VARCHAR(60), oidaddress VARCHAR(36), oiddevaddress VARCHAR(36),
    oidcurrency VARCHAR(36), oidtermofpayment VARCHAR(36), oidtaxcode VARCHAR(36), oiddiscountaccount VARCHAR(36),
    oidadjustaccount VARCHAR(36), oidtaxregister VARCHAR(36), oidadvisor VARCHAR(36), ownnumberatpartner VARCHAR(40),
    stopcomment VARCHAR(255), oidstopreason VARCHAR(36), oidcostcentre VARCHAR(36), negexchangerate CHAR(1),
    oidtermofpaybill VARCHAR(36), toleranceoverdue INT, withhold CHAR(1), withholdcomment VARCHAR(255),
    exclcentralpay CHAR(1), countrycode VARCHAR(10), countryshortname VARCHAR(40), declarationtype VARCHAR(20),
    paymentdetails VARCHAR(255), paymentdetailscode VARCHAR(20), expensearrangement VARCHAR(20), deliverystop CHAR(1),
    deliverystopcomment VARCHAR(255), oiddelivrefusal VARCHAR(36), oidrepresentative VARCHAR(36), tolerancebillrisk INT,
    oiddunninggroup VARCHAR(36), reminderbyemail CHAR(1), reminderbyfax CHAR(1), reminderbyletter CHAR(1),
    reminderbyphone CHAR(1), oidcreditins VARCHAR(36), oidcreditinscontr VARCHAR(36), inscustnumber VARCHAR(40),
    oidcession VARCHAR(36), factoring CHAR(1), factoringnote VARCHAR(255), notifcustregister CHAR(1), crefonumber VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS persaccbankaddr_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), bankaddresstype VARCHAR(20), isdefault CHAR(1), accountnumber VARCHAR(40),
    oidbankdata VARCHAR(36), oidcurrency VARCHAR(36), deviatingowner VARCHAR(60), postchequeaccount VARCHAR(40),
    sepalastusage DATE, sepamandate VARCHAR(40), sepamandatedate DATE, basicdirectdebit CHAR(1), oneoffdirectdebit CHAR(1)
);

-- Personal accounts: their parts, balances and the master data they refer to.
CREATE TABLE IF NOT EXISTS representative_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS dunninggroup_T (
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

CREATE TABLE IF NOT EXISTS country_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40), importcode VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS currency_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(40), importcode VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS language_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    importcode VARCHAR(40)
);

CREATE TABLE IF NOT EXISTS financialyear_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), code VARCHAR(40), startdate DATE, enddate DATE
);

CREATE TABLE IF NOT EXISTS persacccontact_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), contactperson VARCHAR(60), title VARCHAR(60), profession VARCHAR(60), phone VARCHAR(60), mobilenumber VARCHAR(60), fax VARCHAR(60), email VARCHAR(60), town VARCHAR(60), note VARCHAR(255), oidlanguage VARCHAR(36), reminderdefault CHAR(1), balstatsendtype VARCHAR(60), remitsendtype VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS persaccnote_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), notedate DATE, nextcontact DATE, name VARCHAR(60), priority VARCHAR(60), nextpriority VARCHAR(60), subject VARCHAR(60), note VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS persaccasso_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(60), oidheadaccount VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS paassorel_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersaccasso VARCHAR(36), oidpersonalacc VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persacclimit_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), creditlimittype VARCHAR(60), creditlimitstatus VARCHAR(60), limitamount DECIMAL(19,4), validfrom DATE, validuntil DATE, maxdaysoverdue INT, note VARCHAR(255), oidrefusalreason VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persaccagreement_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), contact VARCHAR(60), oidcurrency VARCHAR(36), agreementdate DATE, note VARCHAR(255), openamount DECIMAL(19,4), paymenttype VARCHAR(60), promisedamount DECIMAL(19,4), promiseddate DATE, state VARCHAR(60), taskreminder CHAR(1)
);

CREATE TABLE IF NOT EXISTS persaccrecipient_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), name VARCHAR(60), dispatchaddress VARCHAR(255), typeofdispatch VARCHAR(60), recipientevent VARCHAR(60), oidlettertext VARCHAR(36), note VARCHAR(255), validfrom DATE, validuntil DATE
);

CREATE TABLE IF NOT EXISTS persaccreference_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), refdate DATE, referencetype VARCHAR(60), details VARCHAR(255), informant VARCHAR(60), phone VARCHAR(60), shortaddress VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS persaccfreepay_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), fromday INT, frommonth INT, untilday INT, untilmonth INT, oidtermofpayment VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS persaccbalance_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidpersonalacc VARCHAR(36), oidfinancialyear VARCHAR(36), oidcurrency VARCHAR(36), currencytype VARCHAR(60), balance DECIMAL(19,2), netbalance DECIMAL(19,2)
);

CREATE TABLE IF NOT EXISTS custsupaddress_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    shortaddress VARCHAR(60), vattaxnumber VARCHAR(60), ectaxnumber VARCHAR(60), oidlanguage VARCHAR(36), phone VARCHAR(60), fax VARCHAR(60), email VARCHAR(60), homepageurl VARCHAR(60), companynumber VARCHAR(60), name VARCHAR(60), street VARCHAR(60), postalcode VARCHAR(60), town VARCHAR(60), region VARCHAR(60), oidcountry VARCHAR(36), postofficebox VARCHAR(60), postcodepobox VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS taxdatait_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcustsupaddr VARCHAR(36), withholdingtaxtype VARCHAR(60), codicefiscale VARCHAR(60), taxoffice VARCHAR(60), codicecausale VARCHAR(60), passdata CHAR(1), countryofbirth VARCHAR(60), dateofbirth DATE, placeofbirth VARCHAR(60), givenname VARCHAR(60), surname VARCHAR(60), gender VARCHAR(60)
);

CREATE TABLE IF NOT EXISTS bankdata_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    abanumber VARCHAR(60), bankbranch VARCHAR(60), bankname VARCHAR(60), banksortingcode VARCHAR(60), otherreference VARCHAR(60), swift VARCHAR(60), street VARCHAR(60), postalcode VARCHAR(60), town VARCHAR(60), region VARCHAR(60), oidcountry VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS financesetup_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    oidcompany VARCHAR(36), oidbasecurrency VARCHAR(36)
);

CREATE TABLE IF NOT EXISTS bankaccount_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20), note VARCHAR(255)
);

-- The company settings of nominal ledger accounts with the account's code.
CREATE OR REPLACE VIEW NLITEMCOSETTING_V AS
    SELECT s.objectid AS s_objectid, s.oidcompany, i.code
    FROM nlitemcosetting_T s JOIN nlitem_T i ON i.objectid = s.oidnlitem;
