/*
 * Runs a stub from stubs/ as a child process of the current Java installation, then polls its
 * loopback port until a connection succeeds. Callers can rely on the stub listening once start
 * returns.
 */
package br.com.gallavo;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts a stand-in of stubs/ (java stubs/NAME.java PORT ARGS...) and waits until it listens.
 */
public final class StandIn {

    public static void start(String name, int port, String... args) throws Exception {
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "stubs/" + name + ".java", String.valueOf(port)));
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).inheritIO().start();
        // Nothing else stops the child, so the hook destroys it when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        // Up to 200 attempts with 100 ms pauses, about 20 seconds, before failing with
        // IllegalStateException.
        for (int i = 0; i < 200; i++) {
            try (Socket socket = new Socket("127.0.0.1", port)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        throw new IllegalStateException(name + " did not start on port " + port);
    }
}
