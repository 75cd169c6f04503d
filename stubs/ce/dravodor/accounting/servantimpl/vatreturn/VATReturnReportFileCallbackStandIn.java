// Stand-in for the renderer of the printed VAT return reports (report layouts filled per country), which is not in the project.
package ce.dravodor.accounting.servantimpl.vatreturn;

import com.dravodor.base.esb.EsbException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;

public abstract class VATReturnReportFileCallbackStandIn implements Runnable {

    protected VATReturnReportFileCallbackStandIn(AuthorizationToken authorizationToken, ReportFileStructCallback callback,
            String oidVATReturn, ReportExportFormatEnum reportExportFormat) {
    }

    @Override
    public void run() {
        throw new EsbException(getClass().getSimpleName() + ": the printed VAT return report is not available");
    }
}
