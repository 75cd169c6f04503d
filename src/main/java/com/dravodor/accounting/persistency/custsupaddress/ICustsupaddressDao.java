/*
 * Types the generic DAO interface to CustsupaddressContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.custsupaddress;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICustsupaddressDao extends IGenericDao<CustsupaddressContainer> {
}
