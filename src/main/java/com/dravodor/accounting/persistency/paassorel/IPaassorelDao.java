package com.dravodor.accounting.persistency.paassorel;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IPaassorelDao extends IGenericDao<PaassorelContainer> {
}
