/*
 * Caches one Hibernate SessionFactory per comma-separated list of configuration resources, builds
 * it on first request, and opens sessions from it. Access to the cache is synchronized on the map,
 * so concurrent first requests build only a single factory per key.
 */
package br.com.gallavo.util;

import java.util.HashMap;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.service.ServiceRegistryBuilder;

public class GallavoSessionFactory {
	
	private static final HashMap<String, SessionFactory> sessionsFactory = new HashMap<String,SessionFactory>();
	private static ServiceRegistry serviceRegistry;
	    
	@SuppressWarnings("deprecation")
	public static SessionFactory getSessionFactoryByHBM(String names) {
		SessionFactory sessionFactory;
		synchronized (sessionsFactory) {
			// The key is the raw string, so "a.cfg.xml,b.cfg.xml" and the same names in another
			// order build separate factories.
			sessionFactory = sessionsFactory.get(names);
			if (sessionFactory == null) {
				Configuration ac = new Configuration();
				for (String name : names.split(",")) {
					// Each named resource is loaded in order into the same Configuration.
					ac = ac.configure(name);					
				}
				// The static serviceRegistry field keeps only the registry of the most recently
				// built factory.
				serviceRegistry = new ServiceRegistryBuilder().applySettings( ac.getProperties() ).buildServiceRegistry();
				sessionFactory = ac.buildSessionFactory( serviceRegistry );
				sessionsFactory.put(names, sessionFactory);
			}
		}
		return sessionFactory;
	}
	
	public static final Session getSessionByHBM(String names) {
		SessionFactory sf = getSessionFactoryByHBM(names);
		return sf.openSession();
	}
	
	public static final void closeSession(Session session) {
		try {
			// Pending changes are flushed first, and close still runs if flush throws.
			session.flush();
		} finally {
			session.close();
		}
	}
}
