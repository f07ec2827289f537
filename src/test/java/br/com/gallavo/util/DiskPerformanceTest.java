/*
 * Runs DiskPerformance.main with standard output captured, and matches what it prints for a valid
 * block size and count and for bad arguments.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DiskPerformanceTest {

    private static String run(String... args) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // System.out is swapped for a buffer and restored in finally, so a main that throws cannot
        // leave output redirected for later tests.
        System.setOut(new PrintStream(printed));
        try {
            DiskPerformance.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void printsTimeAndWriteRate() {
        // Writes 2000 blocks of 4096 bytes; the time and rate vary, so only the layout and the
        // unit are matched.
        String printed = run("4096", "2000");

        assertTrue(printed, printed.matches("(?s)Time: [0-9.]+ seconds\nWrite rate: .+ (bytes|Kbytes|Mbytes)/s\n"));
    }

    @Test
    public void badArgumentsPrintTheSyntax() {
        String syntax = "Syntax: java -jar br.com.gallavo.util.DiskPerformance <bs> <count>\n";
        assertEquals(syntax, run("um", "dois"));
        // Non-numeric values and a missing count both print the same syntax line.
        assertEquals(syntax, run("1024"));
    }
}
