/*
 * Wraps the OID-to-binding map filled by GallavoSNMP and looks up the first or a named variable.
 */
package br.com.gallavo.snmp;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.snmp4j.smi.Null;
import org.snmp4j.smi.Variable;
import org.snmp4j.smi.VariableBinding;

public class SnmpResponse {

    private Map<String, VariableBinding> values;

    public SnmpResponse() {
        // Insertion order is reply order, which getFirstVariable relies on; setValues puts in a
        // HashMap, whose order is unspecified.
        this.values = new LinkedHashMap<String, VariableBinding>();
    }

    public Map<String, VariableBinding> getValues() {
        return values;
    }

    public void setValues(HashMap<String, VariableBinding> values) {
        this.values = values;
    }

    /**
     * Returns the earliest inserted binding's variable, or null when the map is empty.
     */
    public Variable getFirstVariable() {
        Variable firstVariable = null;
        Iterator<Map.Entry<String, VariableBinding>> iterator = values.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, VariableBinding> entry = iterator.next();
            firstVariable = entry.getValue().getVariable();
        }
        return firstVariable;
    }
    
    /**
     * A missing OID yields an SNMP4J Null rather than null; oid must match the dotted OID.toString
     * key.
     */
    public Variable getVariable(String oid){
        VariableBinding vb = values.get(oid);
        if(vb == null){
            return new Null();
        }else{
            return vb.getVariable();
        }
                
    }
}
