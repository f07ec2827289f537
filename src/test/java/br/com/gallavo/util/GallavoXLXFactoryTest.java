/*
 * Writes small .xlsx workbooks with Apache POI into temp files and reads them back through
 * GallavoXLXFactory.getGallavoSheetContentsHandler, whose handler looks cells up by column letter
 * and 1-based row. The tests check that only the first sheet is read and how numbers come out.
 * They also check how the last row and column are tracked, that the file is closed afterward, and
 * that a sheet whose XML has a DOCTYPE ends in a SAXException.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.xml.sax.SAXException;

public class GallavoXLXFactoryTest {

    @Test
    public void readsFirstSheetByColumnAndRow() throws Exception {
        File file = File.createTempFile("planilha", ".xlsx");
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFSheet sheet = workbook.createSheet("dados");
        XSSFRow header = sheet.createRow(0);
        header.createCell(0).setCellValue("nome");
        header.createCell(1).setCellValue("idade");
        XSSFRow row = sheet.createRow(1);
        row.createCell(0).setCellValue("Ana");
        row.createCell(1).setCellValue(30);
        row.createCell(2).setCellValue(" ");
        // A second sheet with a value at F6, which the handler must not see.
        workbook.createSheet("outra").createRow(5).createCell(5).setCellValue("ignorada");
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }

        GallavoSheetContentsHandler handler = GallavoXLXFactory.getGallavoSheetContentsHandler(file.getPath());

        assertEquals("nome", handler.get("A", 1));
        assertEquals("Ana", handler.get("A", 2));
        // A numeric cell comes back as the text of a double, so 30 reads as 30.0.
        assertEquals("30.0", handler.get("B", 2));
        assertNull(handler.get("F", 6));
        // The blank C2 doesn't move the last column.
        assertEquals(2, handler.getLastRow());
        assertEquals("B", handler.getLastColumn());
    }

    @Test
    public void columnsPastZCountAsLaterAndTheFileIsLeftClosed() throws Exception {
        File file = File.createTempFile("colunas", ".xlsx");
        XSSFWorkbook workbook = new XSSFWorkbook();
        XSSFRow row = workbook.createSheet("dados").createRow(0);
        row.createCell(25).setCellValue("Z");
        row.createCell(26).setCellValue("AA");
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }

        GallavoSheetContentsHandler handler = GallavoXLXFactory.getGallavoSheetContentsHandler(file.getPath());

        // Cell indexes 25 and 26 are columns Z and AA. As plain strings "AA" sorts before "Z", so
        // this holds only if the handler orders columns as the sheet does, with AA after Z.
        assertEquals("AA", handler.getLastColumn());
        // toRealPath is needed because the links under /proc/self/fd hold resolved paths, and a
        // temp directory reached through a symbolic link would never match otherwise.
        assertFalse(isOpen(file.toPath().toRealPath()));
    }

    @Test
    public void sheetWithDoctypeIsRefusedWithoutReadingItsEntities() throws Exception {
        File secret = File.createTempFile("segredo", ".txt");
        Files.write(secret.toPath(), "conteudo secreto".getBytes(StandardCharsets.UTF_8));
        File plain = File.createTempFile("simples", ".xlsx");
        XSSFWorkbook workbook = new XSSFWorkbook();
        workbook.createSheet("dados").createRow(0).createCell(0).setCellValue("nome");
        try (FileOutputStream out = new FileOutputStream(plain)) {
            workbook.write(out);
        }
        // A worksheet body whose DOCTYPE declares an external entity pointing at the secret file,
        // with that entity used as the text of A1.
        String sheet = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<!DOCTYPE worksheet [<!ENTITY segredo SYSTEM \"" + secret.toURI() + "\">]>"
                + "<worksheet xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\"><sheetData>"
                + "<row r=\"1\"><c r=\"A1\" t=\"inlineStr\"><is><t>&segredo;</t></is></c></row></sheetData></worksheet>";
        File file = File.createTempFile("entidade", ".xlsx");
        // Copies every entry of the plain workbook into a new archive and swaps only the first
        // sheet's XML. The package stays valid, and only the DOCTYPE differs.
        try (ZipFile zip = new ZipFile(plain); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                out.putNextEntry(new ZipEntry(entry.getName()));
                out.write(entry.getName().equals("xl/worksheets/sheet1.xml")
                        ? sheet.getBytes(StandardCharsets.UTF_8) : zip.getInputStream(entry).readAllBytes());
            }
        }

        try {
            GallavoSheetContentsHandler handler = GallavoXLXFactory.getGallavoSheetContentsHandler(file.getPath());
            // Reaching this line means no exception was thrown, and the message shows what A1 was
            // read as.
            fail("read " + handler.get("A", 1));
        } catch (SAXException refused) {
        }
    }

    /**
     * Works on Linux only. It lists this process's open descriptors and compares each link target
     * with the given path.
     */
    private static boolean isOpen(Path file) throws IOException {
        try (DirectoryStream<Path> descriptors = Files.newDirectoryStream(Path.of("/proc/self/fd"))) {
            for (Path descriptor : descriptors) {
                // A descriptor can close between the listing and the read, such as the one held by
                // the directory stream itself, so that error is skipped.
                try {
                    if (Files.readSymbolicLink(descriptor).equals(file)) {
                        return true;
                    }
                } catch (IOException closedMeanwhile) {
                }
            }
        }
        return false;
    }
}
