/*
 * Exercises JSFUtil's static calls against a mocked FacesContext that is set as the current
 * instance before each test and removed after it. The mock hands out a mocked Application with a
 * real ExpressionFactory, a mocked ExternalContext whose request is the mocked HttpServletRequest,
 * and a StandardELContext.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.gallavo.box.GroupBox;

import java.util.Arrays;
import java.util.List;

import javax.el.ExpressionFactory;
import javax.el.StandardELContext;
import javax.faces.application.Application;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;
import javax.servlet.http.HttpServletRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A FacesContext of the tests, with a real EL implementation, set as the current instance.
 */
public class JSFUtilTest {

    /**
     * FacesContext.setCurrentInstance is protected, so this subclass exists only to call it from
     * the test and is never instantiated.
     */
    abstract static class CurrentFacesContext extends FacesContext {
        static void set(FacesContext context) {
            setCurrentInstance(context);
        }
    }

    private final HttpServletRequest request = mock(HttpServletRequest.class);

    @Before
    public void setUpFacesContext() {
        ExpressionFactory expressionFactory = ExpressionFactory.newInstance();
        Application application = mock(Application.class);
        when(application.getExpressionFactory()).thenReturn(expressionFactory);
        ExternalContext externalContext = mock(ExternalContext.class);
        when(externalContext.getRequest()).thenReturn(request);
        FacesContext context = mock(FacesContext.class);
        when(context.getApplication()).thenReturn(application);
        when(context.getExternalContext()).thenReturn(externalContext);
        // A fresh ELContext on the real factory, so an expression such as #{2 + 3} evaluates
        // without a running application.
        when(context.getELContext()).thenReturn(new StandardELContext(expressionFactory));
        CurrentFacesContext.set(context);
    }

    @After
    public void clearFacesContext() {
        // Leaves no mock as the current instance for later tests on the same thread.
        CurrentFacesContext.set(null);
    }

    @Test
    public void requestParameterAndApplicationPath() {
        when(request.getParameter("nome")).thenReturn("Ana");
        when(request.getProtocol()).thenReturn("HTTP/1.1");
        when(request.getServerName()).thenReturn("servidor");
        when(request.getServerPort()).thenReturn(9090);
        when(request.getContextPath()).thenReturn("/app");

        assertEquals("Ana", JSFUtil.getParameter("nome"));
        when(request.getScheme()).thenReturn("http");
        // The no-argument form gives port 8080 although the request says 9090. Passing 0 gives the
        // request's own port.
        assertEquals("http://servidor:8080/app", JSFUtil.getApplicationPath());
        assertEquals("http://servidor:9090/app", JSFUtil.getApplicationPath(0));
        when(request.getScheme()).thenReturn("https");
        // The scheme also comes from the request, and the port is kept as given.
        assertEquals("https://servidor:9090/app", JSFUtil.getApplicationPath(0));
    }

    @Test
    public void valueExpressionIsEvaluated() {
        FacesContext context = FacesContext.getCurrentInstance();

        assertEquals(5L, JSFUtil.createValueExpression("#{2 + 3}", Long.class).getValue(context.getELContext()));
    }

    @Test
    public void selectItemsStartBlankThenLabelAndKey() {
        GroupBox admin = new GroupBox(1);
        admin.setDescricao("Administradores");
        GroupBox user = new GroupBox(2);
        user.setDescricao("Usuarios");

        // "descricao" names the label property. The array names the properties whose values,
        // joined by a colon, form each item's value.
        List<SelectItem> items = JSFUtil.getListSelectItem(Arrays.asList(admin, user), "descricao", new String[] {"codigo", "descricao"});

        assertEquals(3, items.size());
        // The list starts with an empty choice whose value is null, so two boxes give three items.
        assertNull(items.get(0).getValue());
        assertEquals("Administradores", items.get(1).getLabel());
        assertEquals("1:Administradores", items.get(1).getValue());
        assertEquals("2:Usuarios", items.get(2).getValue());
    }
}
