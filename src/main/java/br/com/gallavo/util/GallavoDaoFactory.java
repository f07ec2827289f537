package br.com.gallavo.util;

import org.hibernate.Session;

/**
 * Builds a DAO implementation from an interface name as path + "." + prefix + simple name +
 * suffix, then gives it the Hibernate session.
 */
public class GallavoDaoFactory {

    private Session session;
    private String path;
    private String prefix;
    private String suffix;

    /**
     *
     * @param session
     * @param path caminho fisico onde se encosntra o pacote com as classes de
     * persistencia, exemplo: br.com.dao
     * @param prefix prefixo usado nas classes de persistencia
     * @param suffix sufixo usado nas classes de persistencia
     */
    public GallavoDaoFactory(Session session, String path, String prefix, String suffix) {
        this.session = session;
        this.path = path;
        // Null prefix or suffix becomes empty, so it adds nothing to the class name.
        this.prefix = (prefix == null) ? "" : prefix;
        this.suffix = (suffix == null) ? "" : suffix;
    }

    /**
     *
     * @param <E>
     * @param clazz Interface a ser criada
     * @param session Sessao de hibernate
     * @return Objeto de persistencia
     */    
    public static <E> E newInstance(Class<?> clazz, Session session) {
        // Uses the interface's own package, no prefix and suffix "Impl", e.g. br.com.dao.Casa
        // becomes br.com.dao.CasaImpl.
        GallavoDaoFactory dao = new GallavoDaoFactory(session, null, null, "Impl");
        return dao.newInstance(clazz);
    }

    /**
     *
     * @param <E>
     * @param clazz Interface a ser criada
     * @return Objeto de persistencia
     */    
    public <E> E newInstance(Class<?> clazz) {
        E r = null;
        try {
            if (path == null) {
                // The derived package is stored in the field, so later calls on this factory reuse
                // it.
                path = clazz.getName().substring(0, clazz.getName().lastIndexOf('.'));
            }
            StringBuffer forName = new StringBuffer();
            forName.append(path);
            forName.append(".").append(prefix).append(clazz.getSimpleName()).append(suffix);
            String impl = forName.toString();
            Class<?> cImpl = Class.forName(impl);
            r = (E) cImpl.newInstance();
            // The implementation must implement GallavoDao to receive the session.
            GallavoDao force = (GallavoDao) r;
            force.setSession(session);
        } catch (Exception ex) {
            // Failures are printed, not thrown. If the class cannot be found or built, null is
            // returned.
            ex.printStackTrace();
        }
        return r;
    }

    public static void main(String[] args) {
        Session session = null;
        new GallavoDaoFactory(session, null, null, "Impl");
        Casa c = newInstance(Casa.class, session);
        c.teste();
    }
}
