/*
 * Generates Java client source from an HTML service listing. lerDocumentacao scans the file into
 * one map per service, holding its name and each raw parameter line under indexed keys. main turns
 * each map into a method whose arguments come from getParametro and whose body adds every
 * parameter to an action and posts it. The joined method text goes to createJavaFile, which wraps
 * it in a class and overwrites Generated.java.
 */
package api.tools;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiCreator {

    public static void main(String[] args) {
        StringBuilder javaClass = new StringBuilder();
        System.out.println(new File("src/moodle/api/tools/documentation.html").getAbsolutePath());
        List<String> parametros = new ArrayList<String>();
        for (Map<String, String> service : lerDocumentacao()) {
            StringBuilder javaMethod = new StringBuilder();
            parametros = new ArrayList<String>();
            String nomeWebService = service.get("nome");
            if (!service.isEmpty()) {
                // Keys are numbered from 0 without gaps, so the loop ends at the first missing
                // index.
                for (int i = 0; service.get("parametro[" + i + "]") != null; i++) {
                    String linha = service.get("parametro[" + i + "]");
                    String parametro = getParametro(linha);
                    // A name already taken gets the line's index, so no argument is declared twice.
                    if (parametros.contains(parametro)) {
                        parametro += i;
                    }
                    parametros.add(parametro);
                    // The POST key is the raw text before "=", and the argument is the derived
                    // name: "courseid= int" gives addParameter("courseid",courseid).
                    linha = "\tactionAdd.addParameter(\"" + linha.split("=")[0] + "\"," + parametro + ");\n";
                    javaMethod.append(linha);
                }
                String assinaturaMetodo = "public String " + nomeWebService + "(";
                if (parametros.isEmpty()) {
                    // The extra "(" exists only to be cut below, so "x((" becomes "x(" and then
                    // "x(){".
                    assinaturaMetodo +="(";
                } else {
                    for (String par : parametros) {
                        assinaturaMetodo += "String " + par + ",";
                    }
                }
                // Drops the last character, which is either the loop's trailing comma, as in
                // "x(String a,String b,", or the extra "(" added above.
                assinaturaMetodo = assinaturaMetodo.substring(0, assinaturaMetodo.length() - 1);
                assinaturaMetodo += "){\n\tMoodleAction actionAdd = client.createAction(\"" + nomeWebService + "\");";
                
                ///insere assinatura do metodo
                javaMethod.insert(0, assinaturaMetodo + "\n");
                
                ///insere return
                javaMethod.insert(javaMethod.length() - 1, "\n\treturn actionAdd.post();\n}");
                
                ///console debugwer
                System.out.println(javaMethod.toString());
                
                ///junta metodo a classe
                javaClass.append(javaMethod.toString());
            }
        }
        createJavaFile(javaClass.toString());
    }

    /**
     * The pattern has one group, so the inner loop runs once per match with g = 0, the whole
     * match, which is why brackets are stripped. Numeric indexes are skipped. Two or more names
     * join the last two in camel case, e.g. "users[0][fields][0][type]" gives "fieldsType", while
     * "list[0][id]" gives "id".
     */
    public static String getParametro(String linha) {
        String regex = "\\[(\\w+)\\]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(linha);
        int nonNumbers = 0;
        List<String> validos = new ArrayList<String>();
        while (m.find()) {
            for (int g = 0; g < m.groupCount(); g++) {
                String parametro = m.group(g);
                if (parametro.contains("[")) {
                    parametro = parametro.replace("[", "");
                }
                if (parametro.contains("]")) {
                    parametro = parametro.replace("]", "");
                }
                if (!isNumeric(parametro)) {
                    validos.add(parametro);
                    nonNumbers++;
                }
            }
        }
        if (!validos.isEmpty()) {
            String ultimoValido = validos.get(validos.size() - 1);
            if (ultimoValido != null && !ultimoValido.isEmpty()) {
                if (validos.size() > 1) {
                    return validos.get(validos.size() - 2) + ultimoValido.substring(0, 1).toUpperCase() + ultimoValido.substring(1);
                } else {
                    return ultimoValido;
                }
            }
        }
        // No bracketed name was found, so the name is taken from the text before any "[" once "="
        // and the words "int" and "string" are removed.
        if (linha.contains("=")) {
            linha = linha.replace("=", "");
        }
        if (linha.contains("int")) {
            linha = linha.replaceAll("\\bint\\b", "");
        }
        if (linha.contains("string")) {
            linha = linha.replaceAll("\\bstring\\b", "");
        }
        // E.g. "ids[0]= int" becomes "ids[0] " and is cut to "ids".
        String s = linha.split("\\[")[0].trim();
        return s;
    }

    /**
     * Returns one map per service, with "nome" and the "parametro[n]" lines. Returns null instead
     * of throwing when reading fails, after logging the cause.
     */
    public static List<Map<String, String>> lerDocumentacao() {
        try {
            BufferedReader br = new BufferedReader(new FileReader("src/moodle/api/tools/documentation.html"));
            boolean achouPrimeiroDiv = false;
            boolean achouFimDiv = false;
            List<Map<String, String>> webServices = new ArrayList<Map<String, String>>();
            Map<String, String> servico = new HashMap<String, String>();

            int numPar = 0;
            while (br.ready()) {
                String linha = br.readLine();
                // This is checked before the marker test, so a "</div>" on the marker line cannot
                // close the block it opens.
                if (achouPrimeiroDiv && linha.contains("</div>")) {
                    achouFimDiv = true;
                }
                if (!linha.isEmpty() && linha.contains("(par\u00e2metros POST)")) {
                    achouPrimeiroDiv = true;
                }
                // A <strong> line starts a new service. The previous map is kept only if it is
                // non-empty, and numbering restarts at 0.
                if (linha.contains("<strong>")) {
                    //inicio de novo web service
                    if (!servico.isEmpty()) {
                        webServices.add(servico);
                    }
                    servico = new HashMap<String, String>();
                    servico.put("nome", extrairNome(linha));
                    numPar = 0;
                }
                // achouFimDiv is only set while achouPrimeiroDiv is true, and both reset together.
                // So the XOR holds from the marker line, which is itself recorded, up to but not
                // including the closing "</div>". Blank and "</pre>" lines are skipped.
                if (achouPrimeiroDiv ^ achouFimDiv && !linha.contains("</pre>") && !linha.isEmpty()) {
                    servico.put("parametro[" + numPar + "]", linha);
                    numPar++;
                }
                if (achouPrimeiroDiv && achouFimDiv) {
                    achouPrimeiroDiv = false;
                    achouFimDiv = false;
                }

            }
            //ultimo web service do arquivo
            if (!servico.isEmpty()) {
                // The final service has no later <strong> line to flush it.
                webServices.add(servico);
            }
            br.close();
            return webServices;
        } catch (Exception e) {
            Logger.getLogger(ApiCreator.class.getName()).log(Level.SEVERE, null, e);
            return null;
        }
    }

    /**
     * Returns the word inside the first <strong>…</strong> pair, e.g. "<strong>get_items</strong>"
     * gives "get_items". With no such pair, or with non-word characters inside, the result is
     * empty.
     */
    public static String extrairNome(String linha) {
        String regex = "<strong>(\\w+)</strong>";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(linha);
        while (m.find()) {
            String parametro = m.group(1);
            return parametro;
        }
        return "";
    }

    /**
     * "0" and "-3" parse as numbers and "id" does not; digit runs beyond the long range also count
     * as names.
     */
    public static boolean isNumeric(String s) {
        try {
            Long.parseLong(s);
            return true;
        } catch (NumberFormatException ex) {
            return false;
        }
    }

    /**
     * Writes a package line, two imports and a class extending DefaultService, then each line of
     * the method text prefixed with a tab so the methods sit inside the class body. An IOException
     * is logged, not rethrown.
     */
    public static void createJavaFile(String builder) {
        try {
            File file = new File("./src/moodle/api/tools/Generated.java");
            file.createNewFile();
            file.setReadable(true);
            file.setWritable(true);
            file.setExecutable(true);
            PrintWriter writer = new PrintWriter(file, "UTF-8");
            //insere header
            writer.println("package api.tools;");
            writer.println("");
            writer.println("import api.DefaultService;");
            writer.println("import api.MoodleAction;");
            writer.println("");
            writer.println("public class Generated extends DefaultService{");
            //insere metodos
            for (String line : builder.split("\n")) {
                writer.println("\t" + line);
            }
            //insere rodapé
            writer.println("}");
            //fecha arquivo
            writer.flush();
            writer.close();
        } catch (IOException ex) {
            Logger.getLogger(ApiCreator.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
