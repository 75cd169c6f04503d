/*
 * Adds no members: a UK-package subtype that inherits all of VATReturnHelper's behaviour.
 */
package uk.dravodor.accounting.domain.vatreturn;

import com.dravodor.accounting.domain.vatreturn.VATReturnHelper;

public class VATReturnHelperUK extends VATReturnHelper {
}
