/*
 * Generic DAO typed to DataexportplpresetContainer; the preset manager reads rows through it.
 */
package pl.dravodor.accounting.persistency.dataexportplpreset;

import com.dravodor.base.persistency.dao.IGenericDao;

public interface IDataexportplpresetDao extends IGenericDao<DataexportplpresetContainer> {
}
