/*
 * Compiles JasperReports sources to bytes and, through main, runs one report end to end: open a
 * SQL Server connection with the jTDS driver, compile a source file, ask for each user parameter
 * in a dialog, fill the report over that connection and write the result as a PDF.
 * compileReport(String) opens the file and hands the stream to compileReport(InputStream), which
 * does the compiling. Both return null on failure after printing the stack trace.
 */
package br.com.gallavo.reports;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

public class GallavoJasperUtils {

	private static String ip = "203.0.113.10" ;
	private static String banco = "CorporeRM";
	private static String usuario = "usuario_exemplo";
	private static String senha = "<SENHA>";




	public static void main(String[] args){


		Connection connection = null;

		try {
			Class.forName("net.sourceforge.jtds.jdbc.Driver");
			// If this fails, connection stays null and the run still goes on.
			connection = DriverManager.getConnection("jdbc:jtds:sqlserver://" +ip + ":1433/"+banco+";tds=8.0;lastupdatecount=true",usuario,senha);

		} catch (Exception ex) {
			ex.printStackTrace();

		}

		byte[] data = GallavoJasperUtils.compileReport("/home/usuario/relatorios/ocorrencias.jrxml");


		Map<String, Object> parameters = new HashMap<>();

		try {


			// data is null when compilation failed; the error then lands in the catch below and no
			// PDF is written.
			JasperReport report = (JasperReport) JRLoader.loadObject(new ByteArrayInputStream(data));

			JRParameter[] parametersReport = report.getParameters();


			for(JRParameter parametro : parametersReport){

				// Built-in parameters are filled by the engine; only those the report declares are
				// prompted for.
				if(!parametro.isSystemDefined()){

					// Classe valor dínamicamente, comparar resultado com os if abaixo.
					Class<?> clazz = Class.forName(parametro.getValueClassName());


					// The typed text becomes a value of the parameter's class; any other class gets
					// null.
					Object value = null;

					// Informa o valor da clazz
					// Baseado na clazz vai converter o valor introduzido.

					String input = JOptionPane.showInputDialog(parametro.getName());


					// Dates must be typed as dd/MM/yyyy. A cancelled prompt or a bad date or
					// number throws here, which stops the whole run through the catch below.
					if(Date.class.isAssignableFrom(clazz)) {
						SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
						value = sdf.parse(input);

					}else if(clazz == Integer.class) {
						value = Integer.valueOf(input);

					}else if(clazz == Double.class) {
						value = Double.valueOf(input);

					}else if(clazz == Float.class) {
						value = Float.valueOf(input);

					}else if(clazz == String.class) {
						value = input;


					}


					// Classes not matched above, and a cancelled String prompt, put null under the
					// parameter's name.
					parameters.put(parametro.getName(), value);



				}
			}


			// The compiled bytes are read again from the start, since the stream opened above was
			// already consumed.
			JasperPrint jasperPrint = JasperFillManager.fillReport(new ByteArrayInputStream(data), parameters, connection);


			byte[] pdf = JasperExportManager.exportReportToPdf(jasperPrint);


			FileOutputStream pdfFile = new FileOutputStream("/tmp/teste.pdf");
			pdfFile.write(pdf);
			pdfFile.close();

		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs whether or not the report step failed; a null connection gives a
		// NullPointerException that is caught and printed.
		try {
			connection.close();
		}
		catch (Exception ex) {
			ex.printStackTrace();

		}


	}


	/**
	 * @param fileSourcePath caminho do arquivo (a extensão do arquivo deve ser (.jrxml))
	 * @return byte[] relatório compilado, ou null em caso de erro
	 */
	public static byte[] compileReport(String fileSourcePath) {
		byte[] result = null;

		InputStream fileInputStream  = null;
		try {
			// A missing file gives null here; other errors come from the stream overload, which
			// also returns null.
			fileInputStream = new FileInputStream(fileSourcePath);

			result = GallavoJasperUtils.compileReport(fileInputStream);


		} catch (FileNotFoundException e) {
			e.printStackTrace();
			result = null;

		} finally {
			// The stream is closed in finally whether compiling succeeded or not; a failure to
			// close is only printed.
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return (result);

	}

	/**
	 * Any compile error, such as malformed JRXML, is printed and gives null, so callers must check
	 * for null before loading the bytes.
	 */
	public static byte[] compileReport(InputStream inputSource) {
		byte[] result = null;

		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			JasperCompileManager.compileReportToStream(inputSource, out);
			result = out.toByteArray();

		} catch (Exception ex) {
			ex.printStackTrace();
		}


		return result;

	}

}
