// Stand-in for the IT printed VAT return report, whose renderer is not in the project.
package it.dravodor.accounting.servantimpl.vatreturn;

import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnReportFileCallbackStandIn;
import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnExporter;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class VATReturnITReportFileCallbackImpl extends VATReturnReportFileCallbackStandIn implements VATReturnExporter {

    public VATReturnITReportFileCallbackImpl(AuthorizationToken authorizationToken, ReportFileStructCallback callback,
            String oidVATReturn, ReportExportFormatEnum reportExportFormat) {
        super(authorizationToken, callback, oidVATReturn, reportExportFormat);
    }
}
