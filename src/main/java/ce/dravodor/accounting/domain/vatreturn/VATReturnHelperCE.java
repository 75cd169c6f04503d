/*
 * A subclass of VATReturnHelper that adds no members of its own.
 */
package ce.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.vatreturn.VATReturnHelper;

public class VATReturnHelperCE extends VATReturnHelper {
}
