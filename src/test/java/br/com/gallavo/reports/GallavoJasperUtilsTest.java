/*
 * Compiles a JRXML report through GallavoJasperUtils, once from a file path and once from a
 * classpath stream. It loads the returned bytes back with JRLoader to check the report name and a
 * declared parameter. A missing file must give null rather than an exception.
 */
package br.com.gallavo.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.Test;

public class GallavoJasperUtilsTest {

    @Test
    public void compiledReportLoadsWithItsParameters() throws Exception {
        byte[] compiled = GallavoJasperUtils.compileReport("src/test/resources/relatorio.jrxml");

        // The returned bytes are a serialized JasperReport, which JRLoader reads back into an
        // object.
        JasperReport report = (JasperReport) JRLoader.loadObject(new ByteArrayInputStream(compiled));
        assertEquals("relatorio", report.getName());
        assertTrue(Arrays.stream(report.getParameters()).map(JRParameter::getName).anyMatch("TITULO"::equals));

        byte[] fromStream = GallavoJasperUtils.compileReport(GallavoJasperUtilsTest.class.getResourceAsStream("/relatorio.jrxml"));
        assertEquals("relatorio", ((JasperReport) JRLoader.loadObject(new ByteArrayInputStream(fromStream))).getName());
    }

    @Test
    public void missingFileGivesNull() {
        // A path with no file behind it is reported as null, not thrown.
        assertNull(GallavoJasperUtils.compileReport("src/test/resources/nao-existe.jrxml"));
    }
}
