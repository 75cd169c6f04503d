/*
 * DAO type for costunit rows; its type argument makes CostunitContainer the row class.
 */
package com.dravodor.costing.persistency.costunit;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface ICostunitDao extends IGenericDao<CostunitContainer> {
}
