package com.brarevex.ee;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;

/**
 * Starts the platform server stand-in (stubs/server) once per test JVM, on the ports of the app's URLs; surefire maps the
 * app's host names to this machine (src/test/resources/hosts) and trusts the stand-in's certificate. Its data starts
 * from the seed, unless the setting platform.data names a folder to keep it in.
 */
public final class PlatformStandIn {
  private static Process server;

  private PlatformStandIn() {}

  public static synchronized void start() throws Exception {
    if (server != null) return;
    String data = System.getProperty("platform.data", "");
    if (data.isEmpty()) data = Files.createTempDirectory("platform-data").toString();
    File log = new File("target/platform-stub.log");
    server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("gson.jar"),
        "stubs/server/PlatformServer.java", "--port", "80,10086", "--https-port", "443,8881", "--data", data)
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
    Process started = server;
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      started.destroy();
      try {
        started.waitFor(10, java.util.concurrent.TimeUnit.SECONDS);  // the next test JVM needs the ports
      } catch (InterruptedException ignored) {
        Thread.currentThread().interrupt();
      }
    }));
    for (int i = 0; i < 200; i++) {
      try (Socket s = new Socket("127.0.0.1", 443)) {
        return;
      } catch (java.io.IOException notYet) {
        if (!server.isAlive()) throw new IllegalStateException("platform server stand-in stopped: see " + log);
        Thread.sleep(100);
      }
    }
    throw new IllegalStateException("platform server stand-in did not start: see " + log);
  }
}
