/*
 * Holds a reachability test and, in run, resolves the test's host to an address and checks it over
 * ICMP with the test's timeout, ignoring any failure.
 */
package br.com.gallavo.tester.core;

import br.com.gallavo.tester.struts.TesterReachableTest;
import br.com.gallavo.tester.util.ReachableUtil;

import java.io.Serializable;
import java.net.InetAddress;

public class ThreadReachable implements Serializable
{

	private TesterReachableTest reachableTest;

	public ThreadReachable(TesterReachableTest reachableTest)
	{
		this.reachableTest = reachableTest;
	}

	private void run()
	{
		try
		{
			ReachableUtil.findByICMP(InetAddress.getByName(reachableTest.getHost().getInetAddress()), reachableTest
					.getTimeout());
		}
		catch (Exception ex)
		{
		}
	}
}
