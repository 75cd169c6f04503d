package com.dravodor.base.jasperreports;

/**
 * Whether a report layout (.jrxml) or a PDF form is on the class path, by name without extension.
 */
public final class JasperReportResource {

    public enum ResourceType {
        REPORTDESIGN,
        PDF
    }

    private JasperReportResource() {
    }

    public static boolean existsReport(String name) {
        return exists(name + ".jrxml");
    }

    public static boolean existsPDF(String name) {
        return exists(name + ".pdf");
    }

    private static boolean exists(String fileName) {
        return JasperReportResource.class.getResource("/" + fileName) != null;
    }
}
