/*
 * Exercises the web-service wrappers over real HTTP. A server started once for the class answers
 * on port 8089, and the DAOs built from moodle.properties post to it. Each test then checks the
 * reply text for the KEY and VALUE elements the assertions expect the server to echo back. The
 * last test runs ApiCreator in a separate JVM and inspects the Java source it writes.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import api.services.core.impl.CoursesDaoImpl;
import api.services.core.impl.GetDaoImpl;
import api.services.core.impl.GroupDaoImpl;
import api.tools.ApiCreator;
import br.com.gallavo.StandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs against stubs/MoodleStandIn.java on the port and token of moodle.properties.
 */
public class MoodleServiceTest {

    @BeforeClass
    public static void startMoodle() throws Exception {
        // The port and token must match moodle.properties, since the no-argument DAOs read their
        // url and token from that file.
        StandIn.start("MoodleStandIn", 8089, "localtoken");
    }

    @Test
    public void daoPostsFunctionTokenAndKeys() {
        // The first assertion passes the reply as its message, so a failure shows the whole body.
        String reply = new GetDaoImpl().core_get_component_strings("moodle", "pt_br");

        assertTrue(reply, reply.contains("<RESPONSE>"));
        assertTrue(reply.contains("<KEY name=\"wsfunction\"><VALUE>core_get_component_strings</VALUE>"));
        assertTrue(reply.contains("<KEY name=\"component\"><VALUE>moodle</VALUE>"));
        assertTrue(reply.contains("<KEY name=\"lang\"><VALUE>pt_br</VALUE>"));
    }

    @Test
    public void getStringsSendsOneStringsEntryWithItsParameterPair() {
        // One stringid with one parameter pair expands to strings[0] keys and a nested
        // stringparams[0] name and value.
        String reply = new GetDaoImpl().core_get_strings("welcome", "moodle", "pt_br", "nome", "Ana");

        assertTrue(reply.contains("<KEY name=\"strings[0][stringid]\"><VALUE>welcome</VALUE>"));
        assertTrue(reply.contains("<KEY name=\"strings[0][component]\"><VALUE>moodle</VALUE>"));
        assertTrue(reply.contains("<KEY name=\"strings[0][lang]\"><VALUE>pt_br</VALUE>"));
        assertTrue(reply.contains("<KEY name=\"strings[0][stringparams][0][name]\"><VALUE>nome</VALUE>"));
        assertTrue(reply.contains("<KEY name=\"strings[0][stringparams][0][value]\"><VALUE>Ana</VALUE>"));
    }

    @Test
    public void optionalParameterLeavesOutEmptyValueWhileParameterSendsIt() {
        // The arguments are name, parent, idnumber, description, descriptionformat and theme: the
        // empty parent must arrive as an empty VALUE, while the empty idnumber and the null theme
        // must not appear.
        String reply = new CoursesDaoImpl().core_course_create_categories("Cursos", "", "", "Descrição", "1", null);

        assertTrue(reply.contains("<KEY name=\"categories[0][parent]\"><VALUE></VALUE>"));
        assertFalse(reply.contains("categories[0][idnumber]"));
        assertFalse(reply.contains("categories[0][theme]"));
        assertTrue(reply.contains("<KEY name=\"categories[0][description]\"><VALUE>Descrição</VALUE>"));
    }

    @Test
    public void wrongTokenGetsErrorCode() {
        // Built directly with a token the server rejects; post still returns the body, since it
        // reads the error stream for codes of 400 and above.
        String reply = new MoodleClient("http://127.0.0.1:8089", "errado").createAction("core_get_strings").post();

        assertTrue(reply.contains("<ERRORCODE>invalidtoken</ERRORCODE>"));
    }

    @Test
    public void groupDaoSendsItsKeysAtIndexZero() {
        String reply = new GroupDaoImpl().core_group_create_groups("2", "Turma A", "", "1", "chave");

        assertTrue(reply.contains("<VALUE>core_group_create_groups</VALUE>"));
        for (String key : new String[] {"courseid", "name", "description", "descriptionformat", "enrolmentkey"}) {
            assertTrue(key, reply.contains("<KEY name=\"groups[0][" + key + "]\">"));
        }
    }

    @Test
    public void unreachableServerGivesNull() {
        // Nothing is expected to accept on port 1, so the connection fails with an IOException,
        // which post logs and turns into null.
        assertEquals(null, new MoodleClient("http://127.0.0.1:1", "localtoken").createAction("core_get_strings").post());
    }

    @Test
    public void apiCreatorWritesOneMethodPerService() throws Exception {
        Path dir = Files.createTempDirectory("apicreator");
        Path tools = Files.createDirectories(dir.resolve("src/moodle/api/tools"));
        // Two services: a strong name, a REST POST label, then one key= type line per parameter up
        // to </pre>; Generated.java is later read from this same folder.
        Files.write(tools.resolve("documentation.html"), String.join("\n",
                "<html><body>",
                "<div><strong>core_group_get_groups</strong>",
                "<pre>Grupos</pre><b>REST (par\u00e2metros POST)</b>",
                "groupids[0]= int",
                "</pre></div>",
                "<div><strong>core_get_component_strings</strong>",
                "<pre>Textos</pre><b>REST (par\u00e2metros POST)</b>",
                "component= string",
                "lang= string",
                "</pre></div>",
                "</body></html>", "").getBytes(StandardCharsets.UTF_8));

        // Runs ApiCreator with this JVM's java binary and classpath in the temporary directory;
        // output goes to out.txt, so the child can't block on a full pipe.
        Process process = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"), ApiCreator.class.getName())
                .directory(dir.toFile()).redirectErrorStream(true).redirectOutput(dir.resolve("out.txt").toFile()).start();
        assertEquals(0, process.waitFor());

        String generated = new String(Files.readAllBytes(tools.resolve("Generated.java")), StandardCharsets.UTF_8);
        assertTrue(generated.contains("public class Generated extends DefaultService{"));
        assertTrue(generated, generated.contains("public String core_group_get_groups(String groupids){"));
        assertTrue(generated.contains("actionAdd.addParameter(\"groupids[0]\",groupids);"));
        assertTrue(generated.contains("public String core_get_component_strings(String component,String lang){"));
        assertTrue(generated.contains("client.createAction(\"core_get_component_strings\");"));
        assertTrue(generated.contains("actionAdd.addParameter(\"lang\",lang);"));
        // split yields one piece more than there are matches when text follows the last one, so
        // two services give 3 pieces and 2.
        assertEquals(2, generated.split("return actionAdd.post\\(\\);").length - 1);
    }
}
