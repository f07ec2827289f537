/*
 * Runs GallavoSessionFactory and GallavoDaoFactory against one Hibernate configuration. One test
 * saves a GroupBox in one session and reads it back in a fresh session. The other checks that a
 * DAO is built holding the session it was given.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import br.com.gallavo.box.GroupBox;

import org.hibernate.Session;
import org.junit.Test;

/**
 * On an in-process H2 database, from src/test/resources/hibernate-teste.cfg.xml.
 */
public class GallavoSessionFactoryTest {

    private static final String CFG = "hibernate-teste.cfg.xml";

    @Test
    public void savesAndReadsBackOneRowAndCachesTheFactory() {
        // Two calls with the same configuration name return the same factory object, so the
        // factory is built once and then kept.
        assertSame(GallavoSessionFactory.getSessionFactoryByHBM(CFG), GallavoSessionFactory.getSessionFactoryByHBM(CFG));

        Session session = GallavoSessionFactory.getSessionByHBM(CFG);
        GroupBox grupo = new GroupBox(7);
        grupo.setDescricao("Administradores");
        session.beginTransaction();
        session.save(grupo);
        session.getTransaction().commit();
        GallavoSessionFactory.closeSession(session);

        // The second session finds the row only because the first session's transaction was
        // committed before that session was closed.
        Session other = GallavoSessionFactory.getSessionByHBM(CFG);
        assertEquals("Administradores", ((GroupBox) other.get(GroupBox.class, 7)).getDescricao());
        GallavoSessionFactory.closeSession(other);
    }

    @Test
    public void daoFactoryBuildsImplWithTheSession() {
        Session session = GallavoSessionFactory.getSessionByHBM(CFG);
        Casa casa = GallavoDaoFactory.newInstance(Casa.class, session);

        assertEquals(CasaImpl.class, casa.getClass());
        assertSame(session, ((GallavoDao) casa).getSession());
        GallavoSessionFactory.closeSession(session);
    }
}
