/*
 * Checks GallavoArpTable.getMacAddress against the kernel's own ARP table, and for an address
 * absent from it.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assume.assumeTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

/**
 * Reads the machine's ARP table through "arp -an" (Debian's net-tools).
 */
public class GallavoArpTableTest {

    @Test
    public void macOfAnIpInTheTable() throws Exception {
        // /proc/net/arp starts with a header line, then holds one entry per line with the IP in
        // column 0 and the MAC in column 3; the test is skipped when only the header is present.
        List<String> table = Files.readAllLines(Paths.get("/proc/net/arp"));
        assumeTrue("the ARP table is empty", table.size() > 1);
        String[] entry = table.get(1).trim().split("\\s+");

        assertEquals(entry[3], GallavoArpTable.getMacAddress(entry[0], 60000));
    }

    @Test
    public void ipAbsentFromTheTableGivesNull() {
        // With 0 as the second argument, an address not in the table must still give null.
        assertNull(GallavoArpTable.getMacAddress("127.0.0.254", 0));
    }
}
