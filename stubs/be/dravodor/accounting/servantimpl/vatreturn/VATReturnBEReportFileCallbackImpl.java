// Stand-in for the BE printed VAT return report, whose renderer is not in the project.
package be.dravodor.accounting.servantimpl.vatreturn;

import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnReportFileCallbackStandIn;
import ce.dravodor.accounting.servantimpl.vatreturn.VATReturnExporter;
import ce.dravodor.accounting.vatreturn.VATReturnCEReportTypeEnum;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public class VATReturnBEReportFileCallbackImpl extends VATReturnReportFileCallbackStandIn implements VATReturnExporter {

    public VATReturnBEReportFileCallbackImpl(AuthorizationToken authorizationToken, ReportFileStructCallback callback,
            String oidVATReturn, ReportExportFormatEnum reportExportFormat,
            VATReturnCEReportTypeEnum reportType) {
        super(authorizationToken, callback, oidVATReturn, reportExportFormat);
    }
}
