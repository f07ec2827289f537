/*
 * Integration tests for RRDFactory that create a round-robin database, store one value and read it
 * back with the rrdtool command. They also render PNG graphs, and check that test-plan and
 * interface databases are created only on the first request.
 */
package br.com.gallavo.rrd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import br.com.gallavo.tester.agents.DefaultAgent;
import br.com.gallavo.tester.util.Tester;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * Against Debian's /usr/bin/rrdtool.
 */
public class RRDFactoryTest {

    @Test(timeout = 30000)
    public void makeUpdateAndGraphGivePng() throws Exception {
        String dir = Files.createTempDirectory("rrd").toString();
        RRDDataSource ds = new RRDDataSource();
        ds.setName("resposta");
        ds.setHeartbeat(120L);
        ds.setMin(0D);
        // NaN stands for no upper bound, which getFormatedMaxValue writes as "U".
        ds.setMax(Double.NaN);
        RRA rra = new RRA();
        rra.setType(RRAType.AVERAGE);
        rra.setXff(0.5);
        rra.setSteps(1);
        rra.setRows(100);
        RRD rrd = new RRD();
        rrd.setPath(dir);
        rrd.setName("site.rrd");
        rrd.setStep(1);
        rrd.addRRDDataSource(ds);
        rrd.getRras().add(rra);

        assertEquals("U", ds.getFormatedMaxValue());
        RRDFactory.make(dir, rrd);
        RRDFactory.update(rrd, new double[] {42});

        Process last = Runtime.getRuntime().exec(new String[] {"/usr/bin/rrdtool", "lastupdate", dir + "/site.rrd"});
        String lastUpdate = new String(last.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // lastupdate prints the data source names and then the time and value, so the trimmed
        // output must end with ": 42".
        assertTrue(lastUpdate, lastUpdate.contains("resposta") && lastUpdate.trim().endsWith(": 42"));

        // Start is ten minutes ago in epoch seconds, the end is left null, and the size is 400 by
        // 100.
        byte[] png = RRDFactory.graph("Resposta", "DEF:r=" + dir + "/site.rrd:resposta:AVERAGE", "LINE1:r#ff0000",
                System.currentTimeMillis() / 1000 - 600, null, 400D, 100D);
        // The first four bytes must be the PNG signature.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        // Larger than a pipe's buffer.
        byte[] large = RRDFactory.graph("Resposta", "DEF:r=" + dir + "/site.rrd:resposta:AVERAGE", "LINE1:r#ff0000",
                null, null, 4000D, 2000D);
        // A 4000 by 2000 image must exceed 65536 bytes; the 30-second test timeout turns a stalled
        // read of that much output into a failure.
        assertTrue(String.valueOf(large.length), large.length > 65536);
    }

    @Test
    public void testPlanAndInterfaceFilesAreCreatedOnce() throws Exception {
        String dir = Files.createTempDirectory("rrd").toString();

        assertNotNull(Tester.getRRDInstance(dir, 7));
        assertNotNull(DefaultAgent.getRRDInterfaceInstance(dir, 7));
        // The file names combine the kind of database and the id 7.
        File plan = new File(dir, "testPlan_7_response.rrd");
        File iface = new File(dir, "interface_7.rrd");
        assertTrue(plan.isFile() && iface.isFile());
        long planTime = plan.lastModified();
        long ifaceTime = iface.lastModified();

        // Waits over a second, so a rewrite would change lastModified even where its resolution is
        // one second.
        Thread.sleep(1100);
        assertNotNull(Tester.getRRDInstance(dir, 7));
        assertNotNull(DefaultAgent.getRRDInterfaceInstance(dir, 7));
        // Unchanged times show the second calls reused the existing files.
        assertEquals(planTime, plan.lastModified());
        assertEquals(ifaceTime, iface.lastModified());
    }
}
