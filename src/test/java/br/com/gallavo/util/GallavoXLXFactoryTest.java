package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileOutputStream;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;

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
        workbook.createSheet("outra").createRow(5).createCell(5).setCellValue("ignorada");
        try (FileOutputStream out = new FileOutputStream(file)) {
            workbook.write(out);
        }

        GallavoSheetContentsHandler handler = GallavoXLXFactory.getGallavoSheetContentsHandler(file.getPath());

        assertEquals("nome", handler.get("A", 1));
        assertEquals("Ana", handler.get("A", 2));
        assertEquals("30.0", handler.get("B", 2));
        assertNull(handler.get("F", 6));
        // The blank C2 doesn't move the last column.
        assertEquals(2, handler.getLastRow());
        assertEquals("B", handler.getLastColumn());
    }
}
