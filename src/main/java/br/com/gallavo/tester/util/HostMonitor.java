/*
 * Starts one Timer thread per host that runs a HostMonitorTask at a fixed period aligned to
 * wall-clock multiples of the interval. Each timer is kept in a static map keyed by host id so
 * that stopAllSchedules can cancel all of them.
 */
package br.com.gallavo.tester.util;

import br.com.gallavo.tester.struts.TesterHost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class HostMonitor {

    private static final HashMap<Integer, Timer> timers = new HashMap<>();

    public static void scheduleAtFixedRate(List<TesterHost> listHosts, long interval) {

        for (TesterHost hostModel : listHosts) {
            HostMonitorTask task = new HostMonitorTask(hostModel);
            Timer timer = new Timer();
            // A repeated host id replaces the entry, and the Timer it held is cancelled.
            Timer previous = timers.put(hostModel.getId(), timer);
            if (previous != null) {
                previous.cancel();
            }
            // The first delay reaches the next multiple of interval in epoch millis. With interval
            // 60000 and the clock at ...15000, the delay is 45000; exactly on a boundary gives a
            // full interval, and an interval of 0 throws ArithmeticException.
            timer.scheduleAtFixedRate(task, interval - System.currentTimeMillis() % interval, interval);
        }
    }

    public static void stopAllSchedules() {
        for (Map.Entry<Integer, Timer> entry : timers.entrySet()) {
            entry.getValue().cancel();
            entry.getValue().purge();
        }
        timers.clear();
    }
}
