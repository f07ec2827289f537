/*
 * Looks up the MAC address for an IP by caching entries parsed from the output of "arp -an", which
 * is run through GallavoCommandFactory. A static map keyed by IP holds GallavoArpLease objects
 * stamped with their creation time. A lease counts as fresh while now <= start + timeLife. On a
 * miss or a stale entry the whole table is read again, every missing or expired lease is replaced,
 * and the map is then checked once more.
 */
package br.com.gallavo.util;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GallavoArpTable {
	public static Pattern pList = Pattern.compile("(.*?) at .*? ");
	
	private static HashMap<String, GallavoArpLease> map = new HashMap<String, GallavoArpLease>();
	
	public static String getMacAddress(String ip, long timeLife) {
		String rIp = null;
		GallavoArpLease arpLease = map.get(ip);
		long now = System.currentTimeMillis();
		// A fresh cached lease is returned without running arp at all.
		if (arpLease != null && now <= arpLease.getStart() + timeLife) {
			rIp = arpLease.getMac();
		} else {
			// Gives up after 1000 ms and polls for the exit every 10 ms.
			GallavoCommand arpTable = GallavoCommandFactory.run("arp -an", 1000, 10);
			
			// On timeout the map is left unchanged and null is returned.
			if(!arpTable.isTimeoutError()) {
				Matcher mList = pList.matcher(arpTable.getTable());
				while(mList.find()) {
					String line = mList.group();
					String dIp = line.replaceAll(".*\\(", "").replaceAll("\\).*", "").trim();
					// Keeps the text after " at ", which is the MAC token matched by the pattern.
					String dMac = line.replaceAll(".* at ", "").trim();
					arpLease = map.get(dIp);
					// only replace missing or expired leases
					if(arpLease == null || now > arpLease.getStart() + timeLife) {
						arpLease = new GallavoArpLease();
						arpLease.setIp(dIp);
						arpLease.setMac(dMac);
						arpLease.setStart(System.currentTimeMillis());
						map.put(dIp, arpLease);
					}
				}
				// Null if the requested IP did not appear in the arp output.
				arpLease = map.get(ip);
				if (arpLease != null) {
					rIp = arpLease.getMac();
				}
			}
			
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return rIp;
	}
	
	/**
	 * The first lookup pays for running arp; later ones can hit the 60 s cache if that refresh
	 * listed their IPs.
	 */
	public static void main(String[] args) {
		long start = System.currentTimeMillis();
		String mac = getMacAddress("10.6.200.183", 60000);
		long end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
		
		start = System.currentTimeMillis();
		mac = getMacAddress("10.6.200.75", 60000);
		end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
		
		start = System.currentTimeMillis();
		mac = getMacAddress("10.6.200.221", 60000);
		end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
		
		start = System.currentTimeMillis();
		mac = getMacAddress("10.6.200.254", 60000);
		end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
		
		start = System.currentTimeMillis();
		mac = getMacAddress("10.6.200.209", 60000);
		end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
		
		start = System.currentTimeMillis();
		mac = getMacAddress("10.6.200.158", 60000);
		end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
		
		start = System.currentTimeMillis();
		mac = getMacAddress("10.6.200.160", 60000);
		end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
		
		start = System.currentTimeMillis();
		mac = getMacAddress("10.6.200.230", 60000);
		end = System.currentTimeMillis();
		System.out.println(mac+" : " + (end-start));
	}
	
}
