/*
 * Checks the reflection helpers that read and write bean properties by dotted path, the comparison
 * helpers that report differing properties, and sorting a list by a named property. Fixtures are
 * GroupBox instances from grupo() and GallavoArpLease instances from lease(), which differ only in
 * their start value. PermissionGroupBox nests a PermissionBox and a GroupBox, so paths such as
 * grupoBox.descricao cross one level of nesting.
 */
package br.com.gallavo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.com.gallavo.box.GroupBox;
import br.com.gallavo.box.PermissionBox;
import br.com.gallavo.box.PermissionGroupBox;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Property paths, bean differences and sorting by a property.
 */
public class BeanUtilsTest {

    private static GallavoArpLease lease(long start) {
        GallavoArpLease lease = new GallavoArpLease();
        lease.setIp("127.0.0.1");
        lease.setStart(start);
        return lease;
    }

    private static GroupBox grupo(int codigo, String descricao) {
        GroupBox grupo = new GroupBox(codigo);
        grupo.setDescricao(descricao);
        return grupo;
    }

    @Test
    public void reflectionReadsAndWritesByPropertyPath() throws Exception {
        // direitoBox holds the PermissionBox with code 4 and grupoBox holds group 7 "Admin", as
        // the reads below show.
        PermissionGroupBox permission = new PermissionGroupBox(new PermissionBox(4), grupo(7, "Admin"), true);

        assertEquals("Admin", GallavoReflectionUtil.get(permission, "grupoBox.descricao", null));
        assertEquals("7", GallavoReflectionUtil.getString(permission, "grupoBox.codigo", null));
        assertEquals(Integer.valueOf(4), GallavoReflectionUtil.getInteger(permission, "direitoBox.codigo"));
        // getInteger yields null when the property's text, here "Admin", is not a number.
        assertNull(GallavoReflectionUtil.getInteger(permission, "grupoBox.descricao"));
        // A Map is read by key rather than through a getter.
        assertEquals("x", GallavoReflectionUtil.get(Collections.singletonMap("chave", "x"), "chave", null));
        // A null link along the path gives an empty string rather than an exception.
        assertEquals("", GallavoReflectionUtil.get(new PermissionGroupBox(), "grupoBox.descricao", null));
        // The getter list includes "class" from getClass, so any property list drawn from it
        // carries that name too.
        assertTrue(GallavoReflectionUtil.getGetters(permission).containsAll(Arrays.asList("grupoBox", "possuiDireito", "class")));

        GroupBox grupo = grupo(1, "a");
        // set takes the setter's parameter types and its arguments as separate arrays; the next
        // call shows the same form following a dotted path into the nested bean.
        GallavoReflectionUtil.set(grupo, "descricao", new Class[] {String.class}, new Object[] {"b"});
        assertEquals("b", grupo.getDescricao());
        GallavoReflectionUtil.set(permission, "grupoBox.descricao", new Class[] {String.class}, new Object[] {"Gerente"});
        assertEquals("Gerente", permission.getGrupoBox().getDescricao());

        // Both getString overloads render a long property as plain decimal text.
        assertEquals("1000", GallavoReflectionUtil.getString(lease(1000), "start"));
        assertEquals("1000", GallavoReflectionUtil.getString(lease(1000), "start", null));

        assertEquals("getNome", GallavoTagUtil.getGetter("nome"));
        assertEquals("setNome", GallavoTagUtil.getSetter("nome"));
        // With a null description the result is "7;", so the null value contributes no text of its
        // own.
        assertEquals("7;", GallavoTagUtil.makeId(grupo(7, null), "codigo,descricao"));
    }

    @Test
    public void comparableListsDifferences() throws Exception {
        // compareBean returns one map per differing getter, keyed field, className (the given
        // prefix joined to the getter name), old and new; only the description differs here.
        List<Map<String, String>> changes = GallavoComparable.compareBean(grupo(1, "antes"), grupo(1, "depois"), null, "GroupBox");
        assertEquals(1, changes.size());
        assertEquals("getDescricao", changes.get(0).get("field"));
        assertEquals("GroupBox.getDescricao", changes.get(0).get("className"));
        assertEquals("antes", changes.get(0).get("old"));
        assertEquals("depois", changes.get(0).get("new"));
        // Two null beans give an empty list.
        assertTrue(GallavoComparable.compareBean(null, null, null, "x").isEmpty());
        List<Map<String, String>> leases = GallavoComparable.compareBean(lease(1000), lease(2000), null, "Lease");
        assertEquals(1, leases.size());
        assertEquals("getStart", leases.get(0).get("field"));
        assertEquals("2000", leases.get(0).get("new"));

        // diff compares only the named properties and returns one map per mismatch; codigo 1
        // against 2 differs while descricao "a" matches, giving one entry.
        List<Map<String, String>> diff = GallavoComparable.diff(grupo(1, "a"), grupo(2, "a"), new String[] {"codigo", "descricao"});
        assertEquals(1, diff.size());
        assertEquals("codigo", diff.get(0).get("key"));
        String valueA = diff.get(0).get("valueA");
        assertEquals("1", valueA);
        assertEquals("2", diff.get(0).get("valueB"));
        // Each entry also stores valueB under valueA's text, so key "1" maps to "2".
        assertEquals("2", diff.get(0).get("1"));

        List<Map<String, String>> gone = GallavoComparable.diff(grupo(1, "a"), null, new String[] {"descricao"});
        assertEquals(1, gone.size());
        assertEquals("a", gone.get(0).get("valueA"));
        // A null second bean is reported with the literal text "null" as valueB.
        assertEquals("null", gone.get(0).get("valueB"));

        assertTrue(GallavoComparable.compare(grupo(1, "a"), grupo(1, "a"), new String[] {"codigo", "descricao"}));
        assertFalse(GallavoComparable.compare(grupo(1, "a"), grupo(1, null), new String[] {"descricao"}));
        // A property name with no getter makes compare return false rather than throw.
        assertFalse(GallavoComparable.compare(grupo(1, "a"), grupo(1, "a"), new String[] {"naoExiste"}));
    }

    @Test
    public void sortByStringOrNumberProperty() {
        List<GroupBox> list = new ArrayList<>(Arrays.asList(grupo(3, "b"), grupo(1, "c"), grupo(2, "a")));

        // Sorts the list in place: by descricao, b,c,a becomes a,b,c; by codigo, 3,1,2 becomes
        // 1,2,3 in numeric order.
        GallavoSort.sort(list, "descricao");
        assertEquals("abc", list.get(0).getDescricao() + list.get(1).getDescricao() + list.get(2).getDescricao());
        GallavoSort.sort(list, "codigo");
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(list.get(0).getCodigo(), list.get(1).getCodigo(), list.get(2).getCodigo()));
    }
}
