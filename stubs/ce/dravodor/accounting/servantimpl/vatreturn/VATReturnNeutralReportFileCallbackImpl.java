// Stand-in for the country-neutral printed VAT return report, whose renderer is not in the project.
package ce.dravodor.accounting.servantimpl.vatreturn;

import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class VATReturnNeutralReportFileCallbackImpl extends VATReturnReportFileCallbackStandIn {

    public VATReturnNeutralReportFileCallbackImpl(AuthorizationToken authorizationToken, ReportFileStructCallback callback,
            String oidVATReturn, ReportExportFormatEnum reportExportFormat) {
        super(authorizationToken, callback, oidVATReturn, reportExportFormat);
    }
}
