/*
 * Lists the names of a class's public methods, inherited ones included, one name per line;
 * overloaded names repeat and the order is not fixed.
 */
package br.com.gallavo.erro;

import java.lang.reflect.Method;

public class Debug {


    /**
     * Exemplo de uso:
     * Debug.getDetail(this.getClass())
     */
    public static String getDetail(Class<?> clazz) {
        Method[] methods = clazz.getMethods();

        StringBuffer detail = new StringBuffer();

        for (Method method : methods) {
            detail.append(method.getName() + "\n");
        }

        return detail.toString();
    }
}
