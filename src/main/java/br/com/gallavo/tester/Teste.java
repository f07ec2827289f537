/*
 * Loads a test plan from a fixed file path, runs it through GallavoNavigator and prints each
 * request URL with the status of its response. Any exception from loading or running is logged at
 * SEVERE level, and main then returns normally without printing anything further.
 */
package br.com.gallavo.tester;

import br.com.gallavo.tester.core.GallavoNavigator;
import br.com.gallavo.tester.struts.TesterHttpResponse;
import br.com.gallavo.tester.struts.TesterMappedTestPlan;
import br.com.gallavo.tester.util.Tester;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Teste {

    /**
     * @param args the command line arguments
     */
    public static void main(String[] args) {
        try {
            GallavoNavigator navigator = new GallavoNavigator();
            TesterMappedTestPlan testerMappedTestPlan = Tester.loadTestPlan("/home/usuario/testes/loginUsuario.jmx");

            Collection<TesterHttpResponse> listResp = navigator.executeTestPlan(testerMappedTestPlan, false);

            for (TesterHttpResponse model : listResp) {
                System.out.println(model.getHttpRequest().getUrl() + " = " + model.getStatus());
            }

        } catch (Exception ex) {
            Logger.getLogger(Teste.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
