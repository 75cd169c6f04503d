// Stand-in for the DE printed VAT return report, whose renderer is not in the project.
package de.dravodor.accounting.servantimpl.vatreturn;

import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnReportFileCallbackStandIn;
import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnExporter;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class VATReturnDEReportFileCallbackImpl extends VATReturnReportFileCallbackStandIn implements VATReturnExporter {

    public VATReturnDEReportFileCallbackImpl(AuthorizationToken authorizationToken, ReportFileStructCallback callback,
            String oidVATReturn, ReportExportFormatEnum reportExportFormat) {
        super(authorizationToken, callback, oidVATReturn, reportExportFormat);
    }
}
