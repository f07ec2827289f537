/*
 * Measures sequential write speed by writing count blocks of bs bytes to a randomly named file in
 * the working directory, flushing after each block. It then deletes the file and prints the
 * elapsed time and the rate. main uses 1024 by 350000 by default, or takes both values from the
 * command line.
 */
package br.com.gallavo.util;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;

public class DiskPerformance {
	
	public static void testWrite(int bs, int count){
		
		String testFile = "testFile_" + (int)(Math.random()*99999) + ".tst";
		
        try{
        	File file = new File(testFile);
        	FileOutputStream out = new FileOutputStream(file);
        	byte[] dados = GallavoRandom.newData(bs);

        	// Only the write loop is timed; opening and closing the file fall outside it.
        	long start = System.currentTimeMillis();
        	
        	for (long x = 0; x < count; x++){
        		out.write(dados);
        		out.flush();        		
        	}
        	
        	long end = System.currentTimeMillis();
        	
        	out.close();
        	file.delete();
        	long bytes = (long) count * bs;
        	float time = ((end-start)/1000f);
        	DecimalFormat df = new DecimalFormat("#0.00");
        	float rate = (float)(bytes/time);
        	
        	System.out.println("Time: " + time + " seconds");

        	// For example, 358,400,000 bytes in 4 s is 89,600,000 bytes/s, printed as 85.45
        	// Mbytes/s.
        	if (rate < 1024){
        		System.out.println("Write rate: " +df.format(rate) + " bytes/s");
        	}else if (rate < 1048576){
        		System.out.println("Write rate: " + df.format(rate / 1024) + " Kbytes/s");        		
        	}else{
        		System.out.println("Write rate: " + df.format(rate / 1024 / 1024) + " Mbytes/s");
        	}
        	
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static void main(String[] args) {
		if (args.length == 0){
			testWrite(1024,350000);			
		}else if (args.length == 2){
			try{
				testWrite(Integer.parseInt(args[0]),Integer.parseInt(args[1]));
			}catch (Exception ex){
				System.out.println("Syntax: java -jar br.com.gallavo.util.DiskPerformance <bs> <count>");
			}
		}else{
			System.out.println("Syntax: java -jar br.com.gallavo.util.DiskPerformance <bs> <count>");
		}
	}

}
