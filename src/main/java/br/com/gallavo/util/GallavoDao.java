package br.com.gallavo.util;

import org.hibernate.Session;

/**
 * Base class of the DAO implementations built by GallavoDaoFactory, which hands them the Hibernate
 * session.
 */
public class GallavoDao {

	private Session session;

	public Session getSession() {
		return session;
	}

	public void setSession(Session session) {
		this.session = session;
	}
}
