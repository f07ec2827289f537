package br.com.gallavo.util;

import org.quartz.Job;

/**
 * Interface which describe a Job implementation.
 */
public interface GallavoJob {

    /**
     * Get the job details
     *
     * @return <tt>Job</tt>
     */
    public Job getDetail();
}
