package com.dravodor.accounting.persistency.persaccassocmem;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPersaccassocmemDao extends IGenericDao<PersaccassocmemContainer> {
}
