// Stand-in for the ES printed VAT return report, whose renderer is not in the project.
package es.dravodor.accounting.servantimpl.vatreturn;

import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnReportFileCallbackStandIn;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class VATReturnESReportFileCallbackImpl extends VATReturnReportFileCallbackStandIn {

    public VATReturnESReportFileCallbackImpl(AuthorizationToken authorizationToken, ReportFileStructCallback callback,
            String oidVATReturn, ReportExportFormatEnum reportExportFormat) {
        super(authorizationToken, callback, oidVATReturn, reportExportFormat);
    }
}
