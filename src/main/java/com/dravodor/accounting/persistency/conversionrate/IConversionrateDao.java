/*
 * Types the generic DAO interface to ConversionrateContainer; declares nothing further.
 */
package com.dravodor.accounting.persistency.conversionrate;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IConversionrateDao extends IGenericDao<ConversionrateContainer> {
}
