/*
 * Schedules a counting job through QuartzFactory with a cron expression that fires every second,
 * and waits for at least two runs. It then looks the job up by name with and without an explicit
 * group, and deletes it in finally so it does not keep firing in later tests.
 */
package br.com.gallavo.quartz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.quartz.Job;
import org.quartz.JobDetail;
import org.quartz.JobExecutionContext;
import org.quartz.Scheduler;

public class QuartzFactoryTest {

    /**
     * Static, because each firing runs a Job instance that Quartz creates, so the count cannot
     * live in the instance.
     */
    static final AtomicInteger runs = new AtomicInteger();

    public static class Contador implements Job {
        @Override
        public void execute(JobExecutionContext context) {
            runs.incrementAndGet();
        }
    }

    @Test
    public void cronJobRunsEverySecondAndIsFoundByName() throws Exception {
        JobDetail job = QuartzFactory.newJob(Contador.class, "contador");
        QuartzFactory.scheduleJob(job, "grupo", "* * * * * ?");
        try {
            // Stops as soon as two runs are seen; 60 pauses of 100 ms cap the wait at about six
            // seconds.
            for (int i = 0; i < 60 && runs.get() < 2; i++) {
                Thread.sleep(100);
            }
            assertTrue(runs.get() >= 2);
            assertEquals(Contador.class, QuartzFactory.getJobDetail("contador", Scheduler.DEFAULT_GROUP).getJobClass());
            // The lookup by name alone must resolve to the same key found in
            // Scheduler.DEFAULT_GROUP above.
            assertEquals(job.getKey(), QuartzFactory.getJobDetail("contador").getKey());
        } finally {
            QuartzFactory.getScheduler().deleteJob(job.getKey());
        }
    }
}
