package com.dravodor.accounting.persistency.persacclimit;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersacclimitDao extends IGenericDao<PersacclimitContainer> {
}
