/*
 * Runs once per build from `main`, with every step reading its settings from the shared `opt` map
 * filled from `key=value` arguments. The step order matters: AARs are unpacked first, then their
 * macros are gathered from all libraries before any `res/` is rewritten, and only then is aapt
 * run. Incremental work rests on stamp files compared by modification time in `upToDate`. When a
 * step reruns, it deletes its output tree and rebuilds it. `jetify` rewrites class bytes during
 * unzipping, while `usesR` and `sourcesUse` decide which library packages get their own R class.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step for a Maven Android project without the Android Gradle plugin.
 * Run with the JDK source launcher (java tools/AndroidPrep.java key=value ...), from the pom
 * (exec-maven-plugin, phase generate-sources). It
 *  1. unzips every AAR in aars= into work=/NAME/ and copies the classes of its classes.jar and
 *     libs/*.jar into classes= (so javac and surefire see them: target/classes is on both paths);
 *     AARs in testAars= only get their classes copied into testClasses=;
 *  2. rewrites each AAR's res/ into work=/NAME/res-aapt1/ so Debian's aapt (v1) accepts it
 *     (aapt2-only syntax: <id>, <macro>, fraction dimens, forward @id refs, attr duplicates);
 *  3. runs aapt package: R.java for the app package and for every AAR package whose classes use
 *     their R (--extra-packages), and the resource APK (.ap_) that Robolectric loads;
 *  4. writes com/android/tools/test_config.properties for Robolectric.
 * Every step is skipped when its outputs are newer than its inputs.
 */
public class AndroidPrep {
  /**
   * Filled only by `main` from arguments of the form `key=value`, then read by `p` and directly by
   * `main`; later duplicates of a key overwrite earlier ones.
   */
  static final Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // An argument such as `=x` (index 0) or one with no `=` is ignored, so every key must be
      // non-empty.
      int i = a.indexOf('=');
      if (i > 0) opt.put(a.substring(0, i), a.substring(i + 1));
    }
    Path aars = p("aars"), testAars = p("testAars"), work = p("work"), classes = p("classes"),
        testClasses = p("testClasses"), manifest = p("manifest"), res = p("res"), assets = p("assets"),
        framework = p("framework"), rOut = p("rOut"), apk = p("apk"), testConfig = p("testConfig"),
        sources = p("sources");
    // Without `aapt=`, the plain command name is resolved on the process PATH by `ProcessBuilder`.
    String aapt = opt.getOrDefault("aapt", "aapt");

    // 1. unzip AARs, copy their classes
    List<Path> libs = new ArrayList<>();
    for (Path aar : list(aars, ".aar")) libs.add(unpackAar(aar, work, classes));
    // Test AARs unpack under `work/test` and are not added to `libs`, so their resources and
    // packages never reach aapt.
    if (testAars != null) for (Path aar : list(testAars, ".aar")) unpackAar(aar, work.resolve("test"), testClasses);

    // 2. aapt1-compatible copies of the AAR resources
    Map<String, String> macros = new HashMap<>();
    for (Path lib : libs) collectMacros(lib.resolve("res"), macros);
    List<Path> resDirs = new ArrayList<>();
    for (Path lib : libs) {
      Path in = lib.resolve("res"), out = lib.resolve("res-aapt1");
      // A library without `res/`, or with an empty one, contributes no `-S` directory.
      if (!Files.isDirectory(in) || isEmptyDir(in)) continue;
      Path done = lib.resolve("res-aapt1.stamp");  // not inside res-aapt1: aapt complains about stray files
      // The second check reruns the rewrite when any library was re-unpacked, since macros from
      // one AAR can be referenced by another.
      if (!upToDate(done, in) || !upToDate(done, macroSources(libs))) {
        deleteTree(out);
        rewriteRes(in, out, macros);
        touch(done);
      }
      resDirs.add(out);
    }

    // 3. aapt: R.java + resource apk
    String appPackage = manifestPackage(manifest);
    Set<String> extra = new TreeSet<>();
    for (Path lib : libs) {
      String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
      // Null packages, the app's own package and packages whose R is never referenced are left
      // out; the `TreeSet` keeps the list sorted so `argsKey` is stable between runs.
      if (pkg != null && !pkg.equals(appPackage) && usesR(lib, pkg, sources)) extra.add(pkg);
    }
    List<Path> inputs = new ArrayList<>(resDirs);
    inputs.add(manifest);
    if (res != null && Files.isDirectory(res)) inputs.add(res);
    if (assets != null && Files.isDirectory(assets)) inputs.add(assets);
    Path stamp = rOut.resolve(".aapt-stamp");
    // Folds the settings into the stamp text, e.g. `a.b:c.d|[w/x/res-aapt1]|full`, so changing
    // `libR` or the package set reruns aapt even when no file is newer.
    String argsKey = String.join(":", extra) + "|" + resDirs + "|" + opt.get("libR");
    if (!upToDate(stamp, inputs.toArray(new Path[0])) || !argsKey.equals(readOr(stamp, ""))) {
      // The whole R tree is cleared so R files for packages that dropped out of `extra` do not
      // linger.
      deleteTree(rOut);
      Files.createDirectories(rOut);
      Files.createDirectories(apk.getParent());
      List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
          "-M", manifest.toString(), "-I", framework.toString(), "-J", rOut.toString(), "-F", apk.toString()));
      if (res != null && Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }  // first -S wins
      for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
      boolean fullR = "full".equals(opt.get("libR"));
      // Only in full mode does aapt write a complete R copy per package; otherwise
      // `writeLibraryRs` makes the package R classes after aapt finishes.
      if (fullR && !extra.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extra)); }
      System.out.println("[AndroidPrep] aapt: " + resDirs.size() + " AAR res dirs, R for " + appPackage + " + " + extra
          + (fullR ? " (full copies)" : " (subclasses of " + appPackage + ".R)"));
      Process pr;
      try {
        // `inheritIO` sends aapt's own messages straight to this process's console.
        pr = new ProcessBuilder(cmd).inheritIO().start();
      } catch (IOException e) {
        System.err.println("[AndroidPrep] cannot run '" + aapt + "' (" + e.getMessage() + "): apt-get install -y aapt");
        System.exit(1);
        // The `return` lets the compiler treat `pr` as assigned on every path after the catch,
        // because it cannot know that `System.exit` does not return.
        return;
      }
      if (pr.waitFor() != 0) {
        System.err.println("[AndroidPrep] aapt failed: " + String.join(" ", cmd));
        System.exit(1);
      }
      // assets go into the .ap_ here, not through aapt -A: aapt 1 refuses file names that are not plain ASCII
      if (assets != null && Files.isDirectory(assets)) {
        // Opens the `.ap_` as a zip file system; the copied entries are written back to the
        // archive when it closes at the end of the try block.
        try (FileSystem zip = FileSystems.newFileSystem(apk); Stream<Path> files = Files.walk(assets)) {
          for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
            Path to = zip.getPath("assets", assets.relativize(f).toString());
            Files.createDirectories(to.getParent());
            Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
      if (!fullR) writeLibraryRs(rOut, appPackage, extra);
      // The stamp is written last, so a run that exits early leaves the old key and forces a rerun
      // next time.
      Files.writeString(stamp, argsKey);
    }

    // 4. Robolectric's build-system config
    if (testConfig != null) {
      // Absolute paths are written so the properties work wherever the test runner's working
      // directory is.
      String text = "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
          + "android_resource_apk=" + apk.toAbsolutePath() + "\n";
      Files.createDirectories(testConfig.getParent());
      // Writing only on a content change keeps the file's timestamp stable when nothing changed.
      if (!text.equals(readOr(testConfig, null))) Files.writeString(testConfig, text);
    }
  }

  /**
   * Instead of aapt's --extra-packages (a full 2 MB copy of R.java per library, slow to write and to
   * compile), make the app's R.TYPE classes non-final and give each library package an R whose
   * R.TYPE classes extend them: the JVM resolves getstatic androidx/appcompat/R$attr.x in the
   * superclass, and javac still inlines the constants.
   */
  static void writeLibraryRs(Path rOut, String appPackage, Set<String> libs) throws IOException {
    // For package `app.pkg` this is `rOut/app/pkg/R.java`, the file aapt generated for the app.
    Path appR = rOut.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String t = Files.readString(appR);
    // The inner type names are gathered before the rewrite, because after it the `final` pattern
    // no longer matches.
    Matcher m = Pattern.compile("public static final class (\\w+) \\{").matcher(t);
    List<String> types = new ArrayList<>();
    while (m.find()) types.add(m.group(1));
    // Dropping `final` from the app's `R.TYPE` classes is what allows the library `R.TYPE` classes
    // below to extend them.
    Files.writeString(appR, t.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
    for (String lib : libs) {
      StringBuilder sb = new StringBuilder("/* Generated by AndroidPrep: resolves to " + appPackage + ".R */\n");
      sb.append("package ").append(lib).append(";\n\npublic final class R {\n  private R() {}\n");
      // For library `lib.x`, this emits e.g. `public static final class attr extends
      // app.pkg.R.attr { private attr() {} }`, so `lib.x.R.attr.foo` resolves to the app's
      // constant.
      for (String type : types)
        sb.append("  public static final class ").append(type).append(" extends ").append(appPackage)
            .append(".R.").append(type).append(" { private ").append(type).append("() {} }\n");
      sb.append("}\n");
      Path f = rOut.resolve(lib.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.toString());
    }
  }

  /**
   * Returns null for both an absent and an empty value, so `key=` switches an optional input off.
   */
  static Path p(String key) { String v = opt.get(key); return v == null || v.isEmpty() ? null : Paths.get(v); }

  static List<Path> list(Path dir, String ext) throws IOException {
    if (dir == null || !Files.isDirectory(dir)) return List.of();
    try (Stream<Path> s = Files.list(dir)) {
      // Matches by suffix only and sorts, so AARs are processed in file-name order; a null or
      // missing directory yields an empty list.
      return s.filter(f -> f.toString().endsWith(ext)).sorted().collect(Collectors.toList());
    }
  }

  /** Unzips one AAR into work/NAME and its classes (classes.jar, libs/*.jar) into classesDir. */
  static Path unpackAar(Path aar, Path work, Path classesDir) throws IOException {
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = work.resolve(name);
    Path stamp = dir.resolve(".unpacked");
    // The shortcut needs both the stamp newer than the AAR and the per-AAR marker in `classesDir`,
    // so deleting the classes directory forces a fresh unpack; with a null `classesDir`, the AAR
    // is always re-unpacked.
    if (upToDate(stamp, aar) && classesDir != null && Files.exists(classesDir.resolve(".aar-" + name))) return dir;
    deleteTree(dir);
    unzip(aar, dir, null);
    if (classesDir != null) {
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      jars.addAll(list(dir.resolve("libs"), ".jar"));
      for (Path jar : jars)
        unzip(jar, classesDir, e -> !e.equals("META-INF/MANIFEST.MF") && !e.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)"));
      touch(classesDir.resolve(".aar-" + name));
    }
    touch(stamp);
    return dir;
  }

  /**
   * Passing null instead of a filter takes every entry.
   */
  interface EntryFilter { boolean take(String entry); }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        // Names containing `..` are skipped outright, before any path is built.
        if (n.contains("..") || (filter != null && !filter.take(n))) continue;
        Path out = dest.resolve(n);
        // Entries whose resolved path would fall outside `dest` are skipped too.
        if (!out.normalize().startsWith(dest.normalize())) continue;
        if (e.isDirectory()) { Files.createDirectories(out); continue; }
        Files.createDirectories(out.getParent());
        // Only `.class` entries pass through `jetify`; all other files are streamed as they are.
        if (n.endsWith(".class")) Files.write(out, jetify(in.readAllBytes()));
        else Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Old support-library names that some served AARs (SmartRefreshLayout 2.x) still use, and their AndroidX names. */
  static final String[][] JETIFY = {
    {"android/support/annotation/", "androidx/annotation/"},
    {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
    {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    {"android/support/v4/content/", "androidx/core/content/"},
    {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
    {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
    {"android/support/v4/view/", "androidx/core/view/"},
    {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
    {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
  };

  /** Rewrites the support-library names in a class file's constant pool to AndroidX (what Gradle's Jetifier does). */
  static byte[] jetify(byte[] c) throws IOException {
    // A byte scan first: classes without `android/support/` are returned as the same array,
    // unparsed.
    if (indexOf(c, "android/support/".getBytes(StandardCharsets.ISO_8859_1)) < 0) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bytes);
    // These two ints are the class-file magic number and the minor/major version, copied as they
    // are.
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    // Pool indices start at 1 and `count` is one more than the number of slots, per the class-file
    // format.
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1:
          String s = in.readUTF();
          // Table order matters: `android/support/v4/view/ViewPager` becomes
          // `androidx/viewpager/widget/ViewPager` before the general `android/support/v4/view/`
          // prefix rule can turn it into `androidx/core/view/ViewPager`; `writeUTF` then writes
          // the new length.
          for (String[] m : JETIFY) s = s.replace(m[0], m[1]);
          out.writeUTF(s);
          break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18:
          out.writeInt(in.readInt());
          break;
        case 5: case 6:
          out.writeLong(in.readLong());
          // Long and double constants occupy two pool slots, so the index skips one.
          i++;
          break;
        case 7: case 8: case 16: case 19: case 20:
          out.writeShort(in.readUnsignedShort());
          break;
        case 15:
          out.writeByte(in.readUnsignedByte());
          out.writeShort(in.readUnsignedShort());
          break;
        default:
          // An unknown tag aborts the whole unzip with an exception, rather than producing a
          // corrupt class.
          throw new IOException("constant pool tag " + tag);
      }
    }
    // Everything after the constant pool refers to entries by index, so it is copied byte for
    // byte.
    in.transferTo(out);
    return bytes.toByteArray();
  }

  /**
   * Non-greedy with DOTALL, so a macro body may span lines but stops at the first closing tag.
   */
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both `<id name="x"/>` and `<id name="x"></id>`.
   */
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  /**
   * Takes plain percentages and `%p` values, e.g. `<dimen name="w">50%p</dimen>` becomes a
   * fraction `item` with text `50%p`.
   */
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable\\b[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  /**
   * The leading whitespace is part of the match, so a dropped duplicate also takes its
   * indentation.
   */
  static final Pattern BARE_ATTR = Pattern.compile("\\s*<attr\\s+name=\"([^\"]+)\"\\s*/>");
  /**
   * Covers both attribute orders; only the `format` of `android:`-namespaced attrs is targeted.
   */
  static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile(
      "<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")");

  static void collectMacros(Path res, Map<String, String> macros) throws IOException {
    if (!Files.isDirectory(res)) return;
    try (Stream<Path> s = Files.walk(res)) {
      // Only XML files whose immediate parent directory name starts with `values` are scanned.
      for (Path f : s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
          && f.toString().endsWith(".xml")).collect(Collectors.toList())) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }
  }

  /** The values dirs that define macros can change the rewrite of any library. */
  static Path[] macroSources(List<Path> libs) {
    // Each library's unpack stamp stands in for its macro definitions, so re-unpacking any library
    // makes every library's rewrite stale.
    return libs.stream().map(l -> l.resolve(".unpacked")).toArray(Path[]::new);
  }

  static String expandMacro(String name, Map<String, String> macros) {
    String v = "@macro/" + name;
    // Follows macro-to-macro chains up to 20 hops, e.g. `m1 -> @macro/m2 -> @string/x` returns
    // `@string/x`; after 20 hops it returns whatever value it holds.
    for (int i = 0; i < 20 && v.startsWith("@macro/"); i++) {
      // Seven characters strip the `@macro/` prefix.
      String next = macros.get(v.substring(7));
      if (next == null) throw new IllegalStateException("unknown macro " + v);
      v = next;
    }
    return v;
  }

  /** Copies res/ to out/, rewriting what aapt2 accepts and aapt (v1) does not. */
  static void rewriteRes(Path in, Path out, Map<String, String> macros) throws IOException {
    try (Stream<Path> s = Files.walk(in)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path o = out.resolve(in.relativize(f).toString());
        Files.createDirectories(o.getParent());
        // Non-XML files such as images are copied unchanged.
        if (!f.toString().endsWith(".xml")) { Files.copy(f, o); continue; }
        boolean values = f.getParent().getFileName().toString().startsWith("values");
        String t = Files.readString(f);
        if (values) {
          t = ID_TAG.matcher(t).replaceAll("<item type=\"id\" name=\"$1\"/>");
          // Macro definitions are removed, since every reference is inlined below from the map
          // built across all libraries.
          t = MACRO.matcher(t).replaceAll("");
          t = PERCENT_DIMEN.matcher(t).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
          if (t.contains("<declare-styleable")) {
            t = replace(STYLEABLE, t, m -> {
              Set<String> seen = new HashSet<>();
              // Within each styleable, only the first bare `<attr name="x"/>` for a name is kept;
              // later repeats become empty strings.
              String body = replace(BARE_ATTR, m.group(2), a -> seen.add(a.group(1)) ? a.group() : "");
              return m.group(1) + body + m.group(3);
            });
            // Replaces only the matched prefix with `<attr name="android:...">`, leaving the rest
            // of the tag intact.
            t = replace(ANDROID_ATTR_FORMAT, t, m -> "<attr name=\"" + (m.group(1) != null ? m.group(1) : m.group(2)) + "\"");
          }
        } else {
          // In layouts and other non-values XML, every attribute value `@id/x` becomes `@+id/x`.
          t = t.replace("=\"@id/", "=\"@+id/");  // aapt1 wants ids defined before use
        }
        // Applies to every XML file, values and others; an undefined macro throws and stops the
        // build.
        if (t.contains("@macro/")) t = replace(MACRO_REF, t, m -> expandMacro(m.group(1), macros));
        Files.writeString(o, t);
      }
    }
  }

  interface Rep { String apply(Matcher m); }

  static String replace(Pattern p, String text, Rep r) {
    Matcher m = p.matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Reads the `package` attribute of the first `manifest` tag, even across line breaks inside the
   * tag.
   */
  static final Pattern PKG = Pattern.compile("<manifest\\b[^>]*?\\bpackage=\"([^\"]+)\"", Pattern.DOTALL);

  static String manifestPackage(Path manifest) throws IOException {
    if (!Files.exists(manifest)) return null;
    Matcher m = PKG.matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  /** True when the AAR's own classes (or the app's sources) use PKG.R. */
  static boolean usesR(Path lib, String pkg, Path sources) throws IOException {
    // Searches class bytes for internal names like `a/b/R$attr`, which any compiled reference to
    // an R inner class contains.
    byte[] needle = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.ISO_8859_1);
    List<Path> jars = new ArrayList<>();
    if (Files.exists(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
    jars.addAll(list(lib.resolve("libs"), ".jar"));
    for (Path jar : jars) {
      try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
        for (ZipEntry e; (e = in.getNextEntry()) != null; )
          if (e.getName().endsWith(".class") && indexOf(in.readAllBytes(), needle) >= 0) return true;
      }
    }
    return sourcesUse(sources, pkg + ".R");
  }

  /**
   * Built on the first `sourcesUse` call and reused for every later package and call.
   */
  static Map<Path, String> sourceText;

  static boolean sourcesUse(Path sources, String rClass) throws IOException {
    if (sources == null || !Files.isDirectory(sources)) return false;
    if (sourceText == null) {
      sourceText = new HashMap<>();
      try (Stream<Path> s = Files.walk(sources)) {
        for (Path f : s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) {
          // ISO-8859-1 decodes any byte sequence without error, and the `.R` searches are ASCII.
          String t = Files.readString(f, StandardCharsets.ISO_8859_1);
          // Only files that mention some R class are kept, which keeps later lookups short.
          if (t.contains(".R;") || t.contains(".R.")) sourceText.put(f, t);
        }
      }
    }
    for (String t : sourceText.values())
      if (t.contains(rClass + ";") || t.contains(rClass + ".")) return true;
    return false;
  }

  static int indexOf(byte[] hay, byte[] needle) {
    // A plain linear search returns the first match position; an empty needle gives 0 and a needle
    // longer than `hay` gives -1.
    outer:
    for (int i = 0; i <= hay.length - needle.length; i++) {
      for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
      return i;
    }
    return -1;
  }

  /** True when target exists and is newer than every file under the inputs. */
  static boolean upToDate(Path target, Path... inputs) throws IOException {
    if (!Files.exists(target)) return false;
    long t = Files.getLastModifiedTime(target).toMillis();
    for (Path in : inputs) {
      // Null or missing inputs are ignored, so a missing input never forces a rebuild.
      if (in == null || !Files.exists(in)) continue;
      try (Stream<Path> s = Files.walk(in)) {
        // Walks each input recursively; any file newer than the target, or whose time cannot be
        // read, makes the check fail. An equal time counts as up to date.
        if (s.anyMatch(f -> { try { return Files.getLastModifiedTime(f).toMillis() > t; } catch (IOException e) { return true; } }))
          return false;
      }
    }
    return true;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); }
  }

  static void touch(Path f) throws IOException {
    Files.createDirectories(f.getParent());
    // An existing file keeps its contents; only its timestamp is set to now.
    if (!Files.exists(f)) Files.createFile(f);
    Files.setLastModifiedTime(f, FileTime.fromMillis(System.currentTimeMillis()));
  }

  static String readOr(Path f, String dflt) throws IOException {
    return Files.exists(f) ? Files.readString(f) : dflt;
  }

  static void deleteTree(Path d) throws IOException {
    if (d == null || !Files.exists(d)) return;
    try (Stream<Path> s = Files.walk(d)) {
      // Reverse order deletes children before their directories, which must be empty to delete.
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
