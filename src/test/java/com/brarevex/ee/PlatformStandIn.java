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
  /** The stand-in's request log: a line a request (method, host and path, HTTP status, envelope code). */
  public static final File LOG = new File("target/platform-stub.log");
  /** The day the stand-in dates its seed by ("$this:day"): taken as it comes up, right after it loads its data. */
  public static java.time.LocalDate day;
  private static Process server;

  private PlatformStandIn() {}

  public static synchronized void start() throws Exception {
    if (server != null) return;
    String data = System.getProperty("platform.data", "");
    if (data.isEmpty()) data = Files.createTempDirectory("platform-data").toString();
    server = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp", System.getProperty("stub.classpath"),
        "stubs/server/PlatformServer.java", "--port", "80,10086", "--https-port", "443,8881", "--data", data)
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(LOG)).start();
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
        day = java.time.LocalDate.now();
        return;
      } catch (java.io.IOException notYet) {
        if (!server.isAlive()) throw new IllegalStateException("platform server stand-in stopped: see " + LOG);
        Thread.sleep(100);
      }
    }
    throw new IllegalStateException("platform server stand-in did not start: see " + LOG);
  }

  /** What the request log got since it was {@code mark} bytes long (its length when a test began). */
  public static String logSince(long mark) throws java.io.IOException {
    byte[] all = Files.readAllBytes(LOG.toPath());
    int from = (int) Math.min(mark, all.length);
    return new String(all, from, all.length - from, java.nio.charset.StandardCharsets.UTF_8);
  }
}
