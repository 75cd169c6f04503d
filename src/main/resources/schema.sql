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
