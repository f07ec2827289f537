/*
 * Times one InetAddress.isReachable probe and records the outcome, protocol, timeout and elapsed
 * milliseconds in a Reachable. main runs a single probe with a five-second timeout and prints the
 * result.
 */
package br.com.gallavo.tester.util;

import br.com.gallavo.tester.struts.Reachable;
import br.com.gallavo.tester.struts.ReachableProtocol;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class ReachableUtil {

    public static final Reachable findByICMP(InetAddress address, int timeout) {
        Reachable reachable = new Reachable(address);
        reachable.setProtocol(ReachableProtocol.ICMP);
        reachable.setTimeout(timeout);

        long start = System.currentTimeMillis();
        try {
            reachable.setReachable(address.isReachable(timeout));
        } catch (Exception ex) {
            // On an exception, setReachable is never called and only the exception message is
            // stored as the error.
            reachable.setError(ex.getMessage());
            return reachable;
        } finally {
            // finally runs before either return, so the elapsed time is recorded on failure as
            // well; with a 5000 ms timeout it is at most about 5000.
            reachable.setResponseTime((int) (System.currentTimeMillis() - start));
        }

        return reachable;
    }

    public static void main(String[] args){
        try {
            Reachable reachable = ReachableUtil.findByICMP(InetAddress.getByName("10.6.200.200"), 5000);

            System.out.println(reachable.getProtocol());
            System.out.println(reachable.isReachable());
            System.out.println(reachable.getResponseTime());
        } catch (UnknownHostException ex) {
            ex.printStackTrace();
        }
    }
}
