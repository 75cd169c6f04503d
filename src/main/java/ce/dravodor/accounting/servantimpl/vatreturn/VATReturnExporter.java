/*
 * Declares no methods or constants, so any class may implement it.
 */
package ce.dravodor.accounting.servantimpl.vatreturn;

public interface VATReturnExporter {
}
