// Stand-in for the CH printed VAT return report, whose renderer is not in the project.
package ch.dravodor.accounting.servantimpl.vatreturn;

import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnReportFileCallbackStandIn;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class VATReturnCHReportFileCallbackImpl extends VATReturnReportFileCallbackStandIn {

    public VATReturnCHReportFileCallbackImpl(AuthorizationToken authorizationToken, ReportFileStructCallback callback,
            String oidVATReturn, ReportExportFormatEnum reportExportFormat) {
        super(authorizationToken, callback, oidVATReturn, reportExportFormat);
    }
}
