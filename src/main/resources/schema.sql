-- The tables and views of the accounting runtime, run on the first connection.
-- Each table: objectid, objectts, lastuserid, version, then one column per public field of its container.
-- Booleans are CHAR(1) 'T' / 'F'.

CREATE TABLE IF NOT EXISTS company_T (
    objectid VARCHAR(36) PRIMARY KEY, objectts TIMESTAMP, lastuserid VARCHAR(30), version INT,
    code VARCHAR(20)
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
