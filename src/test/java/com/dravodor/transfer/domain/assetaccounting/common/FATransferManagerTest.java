/*
 * Runs FATransferManager end to end on staged rows. Static helpers insert through DAO beans a
 * company with two depreciation areas and two FA years, transfer sessions, staged assets and
 * staged transactions. After the import they read back the staged rows, session state, asset areas
 * and booked transactions. Each import runs inside an update transaction held by a
 * TransactionStatusHolder and committed afterwards, and every progress callback is recorded in
 * progress. The tests cover a new asset import where one asset fails, an inventory session with
 * full disposals, a transaction session with a repost, and the EsbException raised when a session
 * cannot be imported.
 */
package com.dravodor.transfer.domain.assetaccounting.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dravodor.assetaccounting.persistency.deprarea.DeprareaContainer;
import com.dravodor.assetaccounting.persistency.deprarea.IDeprareaDao;
import com.dravodor.assetaccounting.persistency.faarea.FaareaContainer;
import com.dravodor.assetaccounting.persistency.faarea.IFaareaDao;
import com.dravodor.assetaccounting.persistency.fafinyear.FafinyearContainer;
import com.dravodor.assetaccounting.persistency.fafinyear.IFafinyearDao;
import com.dravodor.assetaccounting.persistency.fatransaction.FatransactionContainer;
import com.dravodor.assetaccounting.persistency.fatransaction.IFatransactionDao;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedasset.IFixedassetDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.esb.EsbException;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.dao.Container;
import com.dravodor.base.persistency.dao.IGenericDao;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.common.persistency.company.CompanyContainer;
import com.dravodor.common.persistency.company.ICompanyDao;
import com.dravodor.transfer.domain.assetaccounting.session.FATransferSession;
import com.dravodor.transfer.persistency.transferfa.ITransferfaDao;
import com.dravodor.transfer.persistency.transferfa.TransferfaContainer;
import com.dravodor.transfer.persistency.transferfatrans.ITransferfatransDao;
import com.dravodor.transfer.persistency.transferfatrans.TransferfatransContainer;
import com.dravodor.transfer.persistency.transfersession.ITransfersessionDao;
import com.dravodor.transfer.persistency.transfersession.TransfersessionContainer;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class FATransferManagerTest {

    /**
     * Collects one string per progress callback, in call order, so tests can assert count,
     * numbering and text.
     */
    private final List<String> progress = new ArrayList<>();

    /**
     * Inserts a row through the DAO bean of the given name and returns the stored container, whose
     * getObjectid gives the new oid.
     */
    static <C extends Container> C insert(Class<? extends IGenericDao<C>> type, String bean, C row) {
        return UtilitiesManager.getBean(bean, type).insert("test", row);
    }

    /** A company with FA years 2024 and 2025, a monthly balance sheet area BS depreciated up to the month of a full disposal, and a yearly area TX not in its year. */
    static String company(String code) {
        CompanyContainer company = new CompanyContainer();
        company.code = code;
        String oid = insert(ICompanyDao.class, "companyDao", company).getObjectid();
        // Each row is {code, belongs to balance sheet T/F, depreciation frequency, complete
        // retirement rule}.
        for (String[] a : new String[][] {{"BS", "T", "DFRE_MONTHLY", "DFUE_END_MONTH"}, {"TX", "F", "DFRE_YEARLY", "DFUE_BEGIN_FINANCIAL_YEAR"}}) {
            DeprareaContainer area = new DeprareaContainer();
            area.oidcompany = oid;
            area.code = a[0];
            area.belongstobalsheet = a[1].equals("T");
            area.deprfrequency = a[2];
            area.completeretirement = a[3];
            insert(IDeprareaDao.class, "deprareaDao", area);
        }
        // The repost test's depreciation runs up to the end of the later of these two years.
        for (int y = 2024; y <= 2025; y++) {
            FafinyearContainer year = new FafinyearContainer();
            year.oidcompany = oid;
            year.validfrom = Date.valueOf(y + "-01-01");
            year.validuntil = Date.valueOf(y + "-12-31");
            insert(IFafinyearDao.class, "fafinyearDao", year);
        }
        return oid;
    }

    static FATransferSession session(String type) {
        TransfersessionContainer session = new TransfersessionContainer();
        session.type = type;
        // Sessions start as SSE_NEW; the imports below move them to SSE_COMPLETED or
        // SSE_PARTLY_IMPORTED.
        session.state = "SSE_NEW";
        return FATransferSession.getFATransferSession(insert(ITransfersessionDao.class, "transfersessionDao", session).getObjectid());
    }

    /**
     * Stages an asset with useful life 120 and a fixed inventory date; a null acquired leaves the
     * acquisition date empty, and the disposal test dates its disposals from the inventory date.
     */
    static String asset(FATransferSession session, String company, String code, String acquired, String inventoryState) {
        TransferfaContainer tfa = new TransferfaContainer();
        tfa.oidsession = session.getObjectid();
        tfa.companyid = company;
        tfa.code = code;
        tfa.acquisitiondate = acquired == null ? null : Date.valueOf(acquired);
        tfa.usefullife = 120;
        tfa.inventorystate = inventoryState;
        tfa.inventorydate = Date.valueOf("2025-06-15");
        return insert(ITransferfaDao.class, "transferfaDao", tfa).getObjectid();
    }

    static String transaction(FATransferSession session, String company, String asset, String area, String type, String amount,
            String date, String repost) {
        TransferfatransContainer t = new TransferfatransContainer();
        t.oidsession = session.getObjectid();
        t.companyid = company;
        t.fixedassetid = asset;
        t.deprareaid = area;
        t.transactiontype = type;
        t.amount = new BigDecimal(amount);
        t.processingdate = Date.valueOf(date);
        t.fixedassetidrepost = repost;
        return insert(ITransferfatransDao.class, "transferfatransDao", t).getObjectid();
    }

    void importAssets(FATransferSession session) throws Exception {
        TransactionStatusHolder holder = holder();
        // The callback gets total, position and text. The expected progress in the first test
        // shows the last argument reappearing at the start of each text, followed by the asset
        // code.
        new FATransferManager().importFixedAssetSession(session, holder, (total, position, text) -> progress.add(position + "/" + total + " " + text), "imported");
        // The holder's update transaction is committed only after the import returns, so
        // everything the import wrote is finished before the assertions read it.
        new TransactionalServiceAdapter().commit(holder.getTransactionStatus());
    }

    static TransactionStatusHolder holder() {
        TransactionStatusHolder holder = new TransactionStatusHolder();
        holder.setTransactionStatus(new TransactionalServiceAdapter().getUpdateTransaction());
        return holder;
    }

    static TransferfaContainer staged(String oid) {
        return UtilitiesManager.getBean("transferfaDao", ITransferfaDao.class).getRowByObjectID(oid);
    }

    static String state(FATransferSession session) {
        return UtilitiesManager.getBean("transfersessionDao", ITransfersessionDao.class).getRowByObjectID(session.getObjectid()).state;
    }

    /**
     * Loads the deprarea of each of the asset's areas and returns the first whose code matches, or
     * null if none does.
     */
    static FaareaContainer area(String oidAsset, String areaCode) {
        for (FaareaContainer area : UtilitiesManager.getBean("faareaDao", IFaareaDao.class).getRows(null, Restrictions.eq("oidfixedasset", oidAsset))) {
            if (UtilitiesManager.getBean("deprareaDao", IDeprareaDao.class).getRowByObjectID(area.oiddeprarea).code.equals(areaCode)) {
                return area;
            }
        }
        return null;
    }

    /**
     * Ordered by oiddeprarea for a stable result; the disposal test still checks reference numbers
     * with containsAll, not by position.
     */
    static FatransactionContainer[] transactions(String oidAsset, String type) {
        return UtilitiesManager.getBean("fatransactionDao", IFatransactionDao.class).getRows(new Order[] {Order.asc("oiddeprarea")},
                Restrictions.conjunction(Restrictions.eq("oidfixedasset", oidAsset), Restrictions.eq("transactiontype", type)));
    }

    @Test
    void importsNewAssetsKeepingTheErrorOfOneThatFailsValidation() throws Exception {
        String oidCompany = company("FA1");
        FATransferSession session = session("STE_FIXEDASSET");
        String good = asset(session, "FA1", "A1", "2024-01-01", null);
        // A2 differs from A1 by having no acquisition date and no staged transaction.
        String bad = asset(session, "FA1", "A2", null, null);
        transaction(session, "FA1", "A1", "BS", "TRE_ACQUISITION", "1200", "2024-01-01", null);

        importAssets(session);

        TransferfaContainer imported = staged(good);
        assertNull(imported.exception);
        FixedassetContainer asset = UtilitiesManager.getBean("fixedassetDao", IFixedassetDao.class).getRowByObjectID(imported.oidfixedasset);
        assertEquals(oidCompany, asset.oidcompany);
        // The staged transaction names only BS, yet a TX area exists with the staged useful life
        // of 120, so the import creates areas for both of the company's depreciation areas.
        assertEquals(120, area(asset.getObjectid(), "TX").usefullife);
        FatransactionContainer[] acquisitions = transactions(asset.getObjectid(), "TRE_ACQUISITION");
        assertEquals(1, acquisitions.length);
        assertEquals(0, new BigDecimal("1200").compareTo(acquisitions[0].amount));
        assertEquals(1, acquisitions[0].seqnumber);
        TransferfaContainer failed = staged(bad);
        assertNull(failed.oidfixedasset);
        assertTrue(failed.exception.contains("FATransfer 6"), failed.exception);
        assertEquals("SSE_PARTLY_IMPORTED", state(session));
        // Positions are 0-based here, giving 0/2 for A1 and 1/2 for A2, and the failing asset
        // still reports progress.
        assertEquals(List.of("0/2 imported A1", "1/2 imported A2"), progress);
    }

    @Test
    void inventoryWithFullDisposalDisposesInEachAreaAndRecalculatesTheDepreciationOnce() throws Exception {
        company("FA2");
        FATransferSession assets = session("STE_FIXEDASSET");
        asset(assets, "FA2", "B1", "2024-01-01", null);
        transaction(assets, "FA2", "B1", "BS", "TRE_ACQUISITION", "1200", "2024-01-01", null);
        transaction(assets, "FA2", "B1", "TX", "TRE_ACQUISITION", "1200", "2024-01-01", null);
        importAssets(assets);
        assertEquals("SSE_COMPLETED", state(assets));
        // The session is now SSE_COMPLETED, and importing it again throws EsbException.
        assertThrows(EsbException.class, () -> new FATransferManager().importFixedAssetSession(FATransferSession.getFATransferSession(assets.getObjectid()), new TransactionStatusHolder(), null, ""));
        FATransferSession inventory = session("STE_FAINVENTORY");
        // Two inventory rows for the same asset, both disposals; the assertions below expect one
        // to go through and the other to be refused.
        TransferfaContainer first = staged(asset(inventory, "FA2", "B1", null, "ISE_DISPOSAL"));
        TransferfaContainer second = staged(asset(inventory, "FA2", "B1", null, "ISE_DISPOSAL"));

        importAssets(inventory);

        first = staged(first.getObjectid());
        second = staged(second.getObjectid());
        // Which row is processed first is not fixed, so whichever one got no fixed asset is
        // swapped into second.
        if (first.oidfixedasset == null) {
            TransferfaContainer refused = first;
            first = second;
            second = refused;
        }
        String oidAsset = first.oidfixedasset;
        assertNull(first.exception);
        FatransactionContainer[] disposals = transactions(oidAsset, "TRE_FULL_DISPOSAL");
        assertEquals(2, disposals.length);
        for (FatransactionContainer disposal : disposals) {
            assertEquals(0, new BigDecimal("-1200").compareTo(disposal.amount));
            // In both areas the disposal is dated at the end of the inventory date's month.
            assertEquals(Date.valueOf("2025-06-30"), new Date(disposal.processingdate.getTime()));
        }
        FaareaContainer bs = area(oidAsset, "BS");
        FaareaContainer tx = area(oidAsset, "TX");
        assertTrue(bs.isfulldisposed && tx.isfulldisposed);
        // BS: 18 months at 1200 / 120 = 10 each give 180. TX is yearly and stops at the start of
        // the financial year, so one full year of 12 × 10 = 120 counts.
        assertEquals(0, new BigDecimal("180").compareTo(bs.accumdepreciation));
        assertEquals(0, new BigDecimal("120").compareTo(tx.accumdepreciation));
        // After full disposal the BS area's book value and acquisition value are both zero.
        assertEquals(0, BigDecimal.ZERO.compareTo(bs.bookvalue));
        assertEquals(0, BigDecimal.ZERO.compareTo(bs.acquisitionvalue));
        assertTrue(List.of("2025/6", "2025").containsAll(List.of(disposals[0].referencenumber, disposals[1].referencenumber)));
        assertNotNull(UtilitiesManager.getBean("fixedassetDao", IFixedassetDao.class).getRowByObjectID(oidAsset).disposaldate);
        assertNull(second.oidfixedasset);
        assertTrue(second.exception.contains("FixedAssetTransaction 1"), second.exception);
    }

    @Test
    void importsTransactionsAndRecalculatesAfterARepost() throws Exception {
        company("FA3");
        FATransferSession assets = session("STE_FIXEDASSET");
        String staged = asset(assets, "FA3", "C1", "2024-01-01", null);
        transaction(assets, "FA3", "C1", "BS", "TRE_ACQUISITION", "1200", "2024-01-01", null);
        importAssets(assets);
        FATransferSession session = session("STE_FATRANSACTION");
        // A repost of -200 staged for C1; unknown stages a transaction for an asset C9 that was
        // never imported.
        String repost = transaction(session, "FA3", "C1", "BS", "TRE_REPOST", "-200", "2025-03-10", "2");
        String unknown = transaction(session, "FA3", "C9", "BS", "TRE_ACQUISITION", "50", "2025-03-10", null);
        TransactionStatusHolder holder = holder();
        progress.clear();

        new FATransferManager().importFATransactionSession(session, holder, (total, position, text) -> progress.add(position + "/" + total), "");
        new TransactionalServiceAdapter().commit(holder.getTransactionStatus());

        ITransferfatransDao dao = UtilitiesManager.getBean("transferfatransDao", ITransferfatransDao.class);
        assertNotNull(dao.getRowByObjectID(repost).oidtransaction);
        // The row for the unknown asset stays without a booked transaction and records FATransfer
        // 3, which leaves the session partly imported.
        assertNull(dao.getRowByObjectID(unknown).oidtransaction);
        assertTrue(dao.getRowByObjectID(unknown).exception.contains("FATransfer 3"));
        // Unlike the asset import, positions here count from 1, and this callback drops the text.
        assertEquals(List.of("1/2", "2/2"), progress);
        FaareaContainer bs = area(staged(staged).oidfixedasset, "BS");
        // 14 months of 1200 / 120, then 10 months of 1000 / 120 up to the end of the last FA year
        assertEquals(0, new BigDecimal("223.30").compareTo(bs.accumdepreciation));
        // The 223.30 above is 14 × 10 = 140 plus 10 × 8.33 = 83.30, where 8.33 is 1000 / 120
        // rounded per month; the book value is 1000 − 223.30 = 776.70.
        assertEquals(0, new BigDecimal("776.70").compareTo(bs.bookvalue));
        assertEquals("SSE_PARTLY_IMPORTED", state(session));

        // importFixedAssetSession also refuses this session, which is a transaction session left
        // partly imported.
        assertThrows(EsbException.class, () -> new FATransferManager().importFixedAssetSession(session, new TransactionStatusHolder(), null, ""));
    }
}
