/*
 * Keeps one Quartz scheduler for the whole process in a static field and offers helpers to build
 * jobs, attach cron triggers and look jobs up by key. newJob and scheduleJob call start themselves
 * when the field is null; getJobDetail and getScheduler only read it, so start must have run
 * first. Errors in start, newJob and scheduleJob are logged, not thrown.
 */
package br.com.gallavo.quartz;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

public class QuartzFactory {

    private static Scheduler scheduler;

    /**
     * Being synchronized, concurrent first calls cannot both see null, so only one scheduler is
     * created.
     */
    public synchronized static void start() {
        if (scheduler == null) {
            try {
                scheduler = StdSchedulerFactory.getDefaultScheduler();
                scheduler.start();
            } catch (SchedulerException ex) {
                Logger.getLogger(QuartzFactory.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }


    /**
     * Returns null when no job has that key, and throws NullPointerException if start was never
     * called.
     */
    public static JobDetail getJobDetail(String name, String group) throws SchedulerException {
        return (getScheduler().getJobDetail(new JobKey(name, group)));
    }

    /**
     * A one-argument JobKey uses Quartz's default group.
     */
    public static JobDetail getJobDetail(String name) throws SchedulerException {
        return (getScheduler().getJobDetail(new JobKey(name)));
    }

    public static void scheduleJob(JobDetail jobDetail, String group, String cron) {
        try {
            if (scheduler == null) {
                start();
            }
            // The trigger reuses the job's name with the given group; an invalid cron expression
            // throws here, is only logged, and leaves the job unscheduled.
            Trigger trigger = TriggerBuilder.newTrigger().withIdentity(jobDetail.getKey().getName(), group)
                    .withSchedule(CronScheduleBuilder.cronSchedule(cron)).build();
            scheduler.scheduleJob(jobDetail, trigger);
        } catch (Exception ex) {
            Logger.getLogger(QuartzFactory.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Returns null after logging if the job cannot be built, so callers must check before
     * scheduling.
     */
    public static JobDetail newJob(Class clazz, String id) {
        try {
            if (scheduler == null) {
                start();
            }
            JobDetail jobDetail = JobBuilder.newJob(clazz).withIdentity(id).build();
            return (jobDetail);
        } catch (Exception ex) {
            Logger.getLogger(QuartzFactory.class.getName()).log(Level.SEVERE, null, ex);
            return (null);
        }
    }


    public static void main(String[] args) {

    }

    public static Scheduler getScheduler() {
        return scheduler;
    }
}
