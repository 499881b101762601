package com.ralleria.prophetkacou;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import leancloud.LeanCloudServer;

/**
 * The one LeanCloud stand-in of the test JVM, serving a copy of stubs/leancloud/files so that a
 * test may change what it holds. LeanCloudClient reads "leancloud.server.url" once, so call
 * start() before anything reaches LeanCloudClient.
 */
public final class LeanCloudStandIn {

    private static File folder;
    private static int port;
    private static LeanCloudServer server;

    private LeanCloudStandIn() {
    }

    /** Starts the stand-in on a free port the first time; afterwards returns its base URL. */
    public static synchronized String start() {
        try {
            if (folder == null) {
                folder = Files.createTempDirectory("leancloud").toFile();
                for (File file : new File("stubs/leancloud/files").listFiles()) {
                    Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
                }
            }
            if (server == null) {
                server = new LeanCloudServer(folder, port);
                port = server.getPort();
                System.setProperty("leancloud.server.url", url());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return url();
    }

    /** Stops the stand-in; start() brings it back on the same port. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static String url() {
        return "http://localhost:" + port + "/";
    }

    /** The folder the stand-in serves. */
    public static File folder() {
        return folder;
    }
}
