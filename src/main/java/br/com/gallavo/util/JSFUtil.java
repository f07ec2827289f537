/*
 * Static helpers around the current JSF FacesContext. They resolve beans, compile EL value and
 * method expressions, and read request parameters, component children and attributes. They also
 * build absolute application URLs, read client host data, build bundle-backed validator exceptions
 * and SelectItem lists via reflection, create PrimeFaces ajax behaviors, and promote CDI
 * conversations to long-running. Most methods start from FacesContext.getCurrentInstance(), so
 * they must run on a thread serving a JSF request. getCurrentRequest, getHttpServletRequest and
 * getHttpServletResponse return null outside one, while the others that dereference it throw
 * NullPointerException.
 */
package br.com.gallavo.util;

import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.List;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.el.ValueExpression;
import javax.enterprise.context.Conversation;
import javax.faces.application.Application;
import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.component.UIParameter;
import javax.faces.component.behavior.AjaxBehavior;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.faces.validator.ValidatorException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.primefaces.component.behavior.ajax.AjaxBehaviorListenerImpl;

public class JSFUtil {

    public static FacesContext getCurrentFacesContext() {
        return FacesContext.getCurrentInstance();
    }

    public static Application getApplication() {
        return getCurrentFacesContext().getApplication();
    }

    public static ExpressionFactory getExpressionFactory() {
        return getApplication().getExpressionFactory();
    }

    /**
     * Resolves a top-level EL name with a null base object, so name is a bare identifier such as
     * "usuarioBean", not "#{...}" text.
     */
    public static Object createValueBinding(String name, FacesContext fc) {
        Object bean = fc.getELContext().getELResolver().getValue(fc.getELContext(), null, name);
        return bean;
    }

    public static Object createValueBinding(String name) {
        return createValueBinding(name, getCurrentFacesContext());
    }

    /**
     * Compiles a method expression that must return String and take exactly one ActionEvent, so
     * the outcome text is expected in the "#{bean.method}" form.
     */
    public static MethodExpression getOutcome(String outcome, FacesContext fc) {
        ELContext ec = fc.getELContext();
        return fc.getApplication().getExpressionFactory().createMethodExpression(ec, outcome, String.class, new Class[]{ActionEvent.class});
    }

    @SuppressWarnings({"unchecked"})
    public static MethodExpression getOutcome(String outcome) {
        return getOutcome(outcome, getCurrentFacesContext());
    }

    public static ValueExpression createValueExpression(String name, FacesContext fc) {
        return createValueExpression(name, fc, Object.class);
    }

    public static ValueExpression createValueExpression(String name, Class<?> c) {
        return createValueExpression(name, getCurrentFacesContext(), c);
    }

    /**
     * Parses EL text such as "#{bean.prop}"; reading the expression coerces its value to type c.
     */
    public static ValueExpression createValueExpression(String name, FacesContext fc, Class<?> c) {
        ELContext elContext = fc.getELContext();
        ExpressionFactory expressionFactory = fc.getApplication().getExpressionFactory();
        ValueExpression expression = expressionFactory.createValueExpression(elContext, name, c);
        return expression;
    }

    @SuppressWarnings({"unchecked"})
    public static ValueExpression createValueExpression(Object object, Class<?> c) {
        FacesContext fc = getCurrentFacesContext();
        ExpressionFactory expressionFactory = fc.getApplication().getExpressionFactory();
        ValueExpression expression = expressionFactory.createValueExpression(object, c);
        return expression;
    }

    @SuppressWarnings({"unchecked"})
    public static ValueExpression createValueExpression(String name) {
        return createValueExpression(name, getCurrentFacesContext());
    }

    @SuppressWarnings({"unchecked"})
    public static MethodExpression createMethodExpression(String name, FacesContext fc) {
        return getOutcome(name, fc);
    }

    /**
     * Checks only the direct children of the event's component, and the first UIParameter whose
     * name matches wins. Returns null when none matches; a child parameter without a name throws
     * NullPointerException at equals.
     */
    public static Object getParameter(String name, ActionEvent event) {

        for (UIComponent component : event.getComponent().getChildren()) {
            if (component instanceof UIParameter) {
                UIParameter param = (UIParameter) component;
                if (param.getName().equals(name)) {
                    return param.getValue();
                }
            }
        }
        return null;
    }

    public static Object getAttribute(String name, ActionEvent event) {

        return event.getComponent().getAttributes().get(name);

    }

    /**
     * Always uses port 8080, not the request's port; call the int overload with 0 to use the
     * request's own port.
     */
    public static String getApplicationPath() {
        return getApplicationPath(8080);
    }

    public static String getApplicationPath(int port) {
        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        return getApplicationPath(request, port);
    }

    public static String getApplicationPath(HttpServletRequest request, int port) {
        StringBuilder path = new StringBuilder();
        if (port == 0) {
            port = request.getServerPort();
        }
        path.append(request.getScheme())
                .append("://")
                .append(request.getServerName())
                .append(":").append(port)
                .append(request.getContextPath());

        return path.toString();
    }

    public static String getParameter(String name) {
        return getParameter(name, (String) null);
    }

    /**
     * Temporarily switches the request encoding to read one parameter, then restores the previous
     * value in finally. Per the Servlet API, a changed encoding has no effect once the request
     * parameters have already been parsed. An unsupported encoding prints the stack trace and
     * returns null, and any failure while restoring is swallowed.
     */
    public static String getParameter(String name, String encoding) {
        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        String oldEncoding = request.getCharacterEncoding();
        String r = null;
        if (encoding != null) {
            try {
                request.setCharacterEncoding(encoding);
                r = request.getParameter(name);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                try {
                    request.setCharacterEncoding(oldEncoding);

                } catch (Throwable th) {
                }
            }
        } else {
            r = request.getParameter(name);
        }
        return r;
    }

    public static HttpServletRequest getCurrentRequest() {
        FacesContext facesContext = FacesContext.getCurrentInstance();
        if (facesContext != null) {
            ExternalContext externalContext = facesContext.getExternalContext();
            if (externalContext != null) {
                HttpServletRequest request = (HttpServletRequest) externalContext.getRequest();
                return request;
            }
        }
        return null;
    }

    /**
     * Loads the bundle for the default locale. A missing bundle or key throws
     * MissingResourceException.
     */
    public static String getResourceString(String bundle, String parameter) {
        ResourceBundle msg = ResourceBundle.getBundle(bundle);
        return msg.getString(parameter);
    }

    public static ValidatorException getValidatorExceptionByBundle(String bundle, String parameter) {
        FacesMessage message = new FacesMessage(getResourceString(bundle, parameter));
        return new ValidatorException(message);
    }

    /**
     * The same property supplies both the label and the single-element key.
     */
    public static List<SelectItem> getListSelectItem(List<?> list, String labelAndValue) {

        return getListSelectItem(list, labelAndValue, new String[]{labelAndValue});
    }

    /**
     * Returns a blank first item with a null value as the "no selection" entry. Each further
     * item's value is the string forms of properties joined by ':', e.g. properties {"id","ano"}
     * with 5 and 2020 give "5:2020". A null list returns an empty list without the blank item. Any
     * exception returns null instead of a partial list, including an empty properties array, which
     * makes deleteCharAt(-1) throw.
     */
    public static List<SelectItem> getListSelectItem(List<?> list, String label, String[] properties) {

        List<SelectItem> newList = new LinkedList<SelectItem>();
        SelectItem item;
        StringBuffer key;
        String value;
        try {
            if (list != null) {
                item = new SelectItem();
                item.setLabel("");
                item.setValue(null);
                newList.add(item);
                for (Object o : list) {
                    key = new StringBuffer();
                    for (String p : properties) {
                        key.append(GallavoReflectionUtil.getString(o, p, null)).append(":");
                    }

                    // Drops the trailing separator appended after the last property.
                    key.deleteCharAt(key.length() - 1);

                    value = GallavoReflectionUtil.getString(o, label, null);

                    item = new SelectItem();
                    item.setLabel(value);
                    item.setValue(key.toString());

                    newList.add(item);

                }
            }
        } catch (Exception ex) {
            newList = null;
        }

        return newList;

    }

    public static String getRemoteHost() {
        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        return request.getRemoteHost();
    }

    public static String getRemoteAddr() {
        HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        return request.getRemoteAddr();
    }

    public static HttpServletRequest getHttpServletRequest() {
        FacesContext fc = FacesContext.getCurrentInstance();
        if (fc != null) {
            ExternalContext ec = fc.getExternalContext();
            if (ec != null) {
                HttpServletRequest request = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
                return request;
            }

        }
        return null;

    }

    public static HttpServletResponse getHttpServletResponse() {
        FacesContext fc = FacesContext.getCurrentInstance();
        if (fc != null) {
            ExternalContext ec = fc.getExternalContext();
            if (ec != null) {
                HttpServletResponse response = (HttpServletResponse) FacesContext.getCurrentInstance().getExternalContext().getResponse();
                return response;
            }

        }
        return null;

    }

    /**
     * Registers one PrimeFaces ajax listener wrapping both method expressions.
     */
    public static AjaxBehavior createAjaxBehavior(MethodExpression listener, MethodExpression listenerWithArgs) {

        AjaxBehavior behavior = new AjaxBehavior();
        behavior.addAjaxBehaviorListener(new AjaxBehaviorListenerImpl(listener, listenerWithArgs));

        return behavior;
    }

    /**
     * Uses the session's max inactive interval (seconds) converted to milliseconds as the
     * conversation timeout, e.g. 1800 s gives 1,800,000 ms. The multiplication is done in int
     * before widening to long. Any exception, such as having no current request, is swallowed and
     * leaves the conversation as it was.
     */
    public static void setLongTimeConversation(Conversation conversation) {
        try {
            long time = getHttpServletRequest().getSession().getMaxInactiveInterval() * 1000;
            setLongTimeConversation(conversation, time);
        } catch (Exception ex) {
        }
    }

    /**
     * Acts only on a transient conversation. An already long-running one keeps its existing
     * timeout, and the new value is not applied.
     */
    public static void setLongTimeConversation(Conversation conversation, long timeoutInMilliseconds) {
        if (conversation.isTransient()) {
            conversation.begin();
            conversation.setTimeout(timeoutInMilliseconds);
        }
    }

}
