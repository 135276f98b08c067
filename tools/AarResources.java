/*
 * Reads --key value pairs. run first unpacks AAR files, when given, into one directory per archive
 * and one merged classes tree, and stops there unless an app manifest is named. Otherwise it loads
 * the framework's resource names from an aapt dump and gathers every macro from the libraries'
 * values files. It then copies each library's res into the work directory through the sanitizers,
 * declares every @+id name in one extra ids.xml and runs aapt package over the app and all copies.
 * The frameworkAttrs, frameworkRes and macros fields are filled first and read by every sanitizer,
 * so loadFramework and the macro scan must come before sanitizeTree.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step run by exec-maven-plugin ("java AarResources.java ..."): unpacks the AARs, puts their classes into
 * --classes, rewrites their res/ so that Debian's aapt1 (linking against the API 29 framework-res.apk) accepts them
 * (ids, % dimens, macros, styleable formats, post-29 framework attributes and colours, inline aapt:attr), runs aapt
 * once for the app and every library, and writes Robolectric's com/android/tools/test_config.properties.
 */
public class AarResources {

  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String AAPT_NS = "http://schemas.android.com/aapt";

  /**
   * Framework attribute names; an android: attribute outside this set is renamed or dropped by the
   * sanitizers.
   */
  final Set<String> frameworkAttrs = new TreeSet<>();
  final Set<String> frameworkRes = new TreeSet<>(); // "type/name"
  /**
   * Maps a macro name to its trimmed body across all libraries. Libraries are read in sorted
   * directory order, so a later library's macro of the same name overwrites an earlier one.
   */
  final Map<String, String> macros = new HashMap<>();

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Arguments are paired by position, and a leading -- is dropped, so "--aars x" gives the key
    // aars. An odd trailing argument is ignored, and a repeated key keeps its last value.
    for (int i = 0; i + 1 < args.length; i += 2) {
      o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    }
    new AarResources().run(o);
  }

  /**
   * Throws with the option's name when a required option is absent.
   */
  static String req(Map<String, String> o, String k) {
    String v = o.get(k);
    if (v == null) throw new IllegalArgumentException("missing --" + k);
    return v;
  }

  void run(Map<String, String> o) throws Exception {
    Path aars = Paths.get(req(o, "aars"));
    // Without aar-files, the aars directory is used as it stands.
    if (o.containsKey("aar-files")) {
      unpackAars(Paths.get(o.get("aar-files")), aars, Paths.get(req(o, "classes")));
    }
    if (!o.containsKey("app-manifest")) return; // classes only (test AARs)
    Path manifest = Paths.get(req(o, "app-manifest")).toAbsolutePath();
    Path appRes = Paths.get(req(o, "app-res"));
    Path appAssets = o.containsKey("app-assets") ? Paths.get(o.get("app-assets")) : null;
    Path framework = Paths.get(req(o, "framework"));
    Path work = Paths.get(req(o, "work"));
    Path gen = Paths.get(req(o, "gen"));
    Path apk = Paths.get(req(o, "apk")).toAbsolutePath();
    Path testConfig = Paths.get(req(o, "test-config"));
    // A plain "aapt" is resolved through PATH by ProcessBuilder.
    String aapt = o.getOrDefault("aapt", "aapt");

    String manifestText = Files.readString(manifest);
    // Takes the first package="..." in the raw manifest text without parsing the XML, so the value
    // must be in double quotes.
    Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(manifestText);
    if (!pm.find()) throw new IllegalStateException("no package in " + manifest);
    String appPackage = pm.group(1);

    if (!Files.isRegularFile(framework)) {
      throw new IllegalStateException(framework + " is missing: apt-get install aapt android-framework-res");
    }
    // Must come before any sanitizing, because the sanitizers read the sets this fills.
    loadFramework(aapt, framework);

    List<Path> libs;
    try (Stream<Path> s = Files.list(aars)) {
      libs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList());
    }
    // All macros are gathered before any file is sanitized, so one library can use a macro that
    // another library defines.
    for (Path lib : libs) {
      for (Path f : valuesFiles(lib.resolve("res"))) {
        Matcher m = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL)
            .matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    }

    // The work tree is rebuilt on each run; otherwise the Files.copy in sanitizeTree would throw
    // on a file left from a previous run.
    deleteTree(work);
    List<String> resDirs = new ArrayList<>();
    Set<String> extraPackages = new TreeSet<>();
    for (Path lib : libs) {
      String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
      Path res = lib.resolve("res");
      if (Files.isDirectory(res)) {
        // Each library gets its own output directory, named after its directory, so files with the
        // same name in different libraries do not clash.
        Path dst = work.resolve(lib.getFileName().toString());
        sanitizeTree(res, dst);
        resDirs.add(dst.toString());
      }
      // A library joins --extra-packages only if its classes refer to its own R class. The app
      // package is left out because aapt already writes R for it.
      if (pkg != null && !pkg.equals(appPackage) && referencesOwnR(lib, pkg)) {
        extraPackages.add(pkg);
      }
    }

    // Every @+id name found in the app res or in the sanitized libraries is declared again in
    // _ids/values/ids.xml, which is added as the last -S directory. For example, @+id/toolbar
    // anywhere yields <item type="id" name="toolbar"/>.
    Set<String> ids = new TreeSet<>();
    collectIds(appRes, ids);
    collectIds(work, ids);
    Path idsDir = work.resolve("_ids/values");
    Files.createDirectories(idsDir);
    StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) idx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsDir.resolve("ids.xml"), idx.append("</resources>\n").toString());
    resDirs.add(work.resolve("_ids").toString());

    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // -m with -J writes R.java under gen. aapt gives earlier -S directories precedence, so the
    // app's res, listed first, wins over a library resource of the same name, and
    // --auto-add-overlay lets the later directories add resources that are not yet present.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework.toString(), "-J", gen.toString(),
        "-F", apk.toString(), "-S", appRes.toString()));
    for (String d : resDirs) {
      cmd.add("-S");
      cmd.add(d);
    }
    if (appAssets != null && Files.isDirectory(appAssets)) {
      cmd.add("-A");
      cmd.add(appAssets.toString());
    }
    if (!extraPackages.isEmpty()) {
      cmd.add("--extra-packages");
      // aapt takes the packages as one colon-separated list, e.g. a.b:c.d, and writes an R class
      // for each.
      cmd.add(String.join(":", extraPackages));
    }
    // stderr is merged into stdout, and the output is read to the end before waitFor, so a full
    // pipe cannot stall aapt. The output is printed only when aapt fails.
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    if (rc != 0) {
      System.err.println(out);
      throw new IllegalStateException("aapt failed (" + rc + ")");
    }

    // These keys point Robolectric's runner at the manifest, the resource APK built above and the
    // app's R package.
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", appPackage);
    Path cfg = testConfig.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    try (var w = Files.newBufferedWriter(cfg)) {
      props.store(w, null);
    }
  }

  /**
   * Returns without change when res is absent. It scans the raw text of every .xml file, so an
   * @+id inside a comment or a values file also counts.
   */
  static void collectIds(Path res, Set<String> ids) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    // Names may hold letters, digits, _ and '.'; e.g. @+id/btn_ok adds btn_ok.
    Pattern p = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    for (Path f : xml) {
      Matcher m = p.matcher(Files.readString(f));
      while (m.find()) ids.add(m.group(1));
    }
  }


  static void unpackAars(Path from, Path to, Path classes) throws IOException {
    deleteTree(to);
    Files.createDirectories(classes);
    List<Path> files;
    try (Stream<Path> s = Files.list(from)) {
      files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    for (Path aar : files) {
      Path dir = to.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
      // A null prefix extracts every entry of the AAR.
      unzip(Files.newInputStream(aar), dir, null);
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(x -> x.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) unzip(Files.newInputStream(jar), classes, "META-INF/");
    }
  }

  /**
   * Copies every entry of the stream and closes it at the end. Each entry path is normalized and
   * must stay inside dest, so a name such as ../x stops the unpacking with an IOException.
   */
  static void unzip(InputStream in, Path dest, String skipPrefix) throws IOException {
    try (ZipInputStream z = new ZipInputStream(in)) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        if (skipPrefix != null && e.getName().startsWith(skipPrefix)) continue;
        Path out = dest.resolve(e.getName()).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(out);
        } else {
          // Parent directories are made even when the archive lists no directory entries.
          Files.createDirectories(out.getParent());
          // Copies only the current entry, because ZipInputStream ends each read at the entry
          // boundary.
          Files.copy(z, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }


  /**
   * Reads aapt's resource dump of the framework APK. Each line like "spec resource 0x...
   * android:attr/name:" adds attr/name to frameworkRes and, for the attr type, the name to
   * frameworkAttrs.
   */
  void loadFramework(String aapt, Path framework) throws Exception {
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString())
        .redirectErrorStream(true).start();
    String dump = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    p.waitFor();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+)/([A-Za-z0-9_.]+):").matcher(dump);
    while (m.find()) {
      frameworkRes.add(m.group(1) + "/" + m.group(2));
      if (m.group(1).equals("attr")) frameworkAttrs.add(m.group(2));
    }
    // An empty attribute set, for example from a wrong path or a failed dump, stops the build
    // here. Otherwise every sanitizer would strip all android: attributes.
    if (frameworkAttrs.isEmpty()) throw new IllegalStateException("could not read " + framework);
  }


  /**
   * Gives null when the manifest is absent or has no package attribute. Such a library still has
   * its res processed but never joins extraPackages.
   */
  static String packageOf(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
    return m.find() ? m.group(1) : null;
  }

  static boolean referencesOwnR(Path lib, String pkg) throws IOException {
    byte[] a = (pkg.replace('.', '/') + "/R$").getBytes(StandardCharsets.UTF_8);
    byte[] b = (pkg.replace('.', '/') + "/R;").getBytes(StandardCharsets.UTF_8);
    List<Path> jars = new ArrayList<>();
    if (Files.isRegularFile(lib.resolve("classes.jar"))) jars.add(lib.resolve("classes.jar"));
    if (Files.isDirectory(lib.resolve("libs"))) {
      try (Stream<Path> s = Files.list(lib.resolve("libs"))) {
        s.filter(x -> x.toString().endsWith(".jar")).forEach(jars::add);
      }
    }
    for (Path jar : jars) {
      try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
          if (!e.getName().endsWith(".class")) continue;
          // Reads only the current entry.
          byte[] data = z.readAllBytes();
          if (indexOf(data, a) >= 0 || indexOf(data, b) >= 0) return true;
        }
      }
    }
    return false;
  }

  /**
   * Plain byte search that gives the first offset of n in h, or -1; e.g. h={1,2,3} and n={2,3}
   * give 1. When n is longer than h the loop does not run, and an empty n gives 0.
   */
  static int indexOf(byte[] h, byte[] n) {
    outer:
    for (int i = 0; i <= h.length - n.length; i++) {
      for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
      return i;
    }
    return -1;
  }


  /**
   * Returns the XML files whose immediate parent directory name starts with "values", such as
   * values or values-v21, in sorted order, or an empty list when res is absent.
   */
  static List<Path> valuesFiles(Path res) throws IOException {
    if (!Files.isDirectory(res)) return List.of();
    try (Stream<Path> s = Files.walk(res)) {
      return s.filter(f -> f.getParent().getFileName().toString().startsWith("values")
          && f.toString().endsWith(".xml")).sorted().collect(Collectors.toList());
    }
  }


  /**
   * Mirrors src into dst file by file in sorted order. Non-XML files are copied unchanged, values
   * XML goes through sanitizeValues, and other XML goes through sanitizeXmlFile and, when it holds
   * inline aapt:attr, through extractInline as well.
   */
  void sanitizeTree(Path src, Path dst) throws Exception {
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
    for (Path f : files) {
      Path rel = src.relativize(f);
      Path out = dst.resolve(rel.toString());
      Files.createDirectories(out.getParent());
      // dir is the immediate parent's name, e.g. values-v21 or drawable; a file directly under src
      // gets "".
      String dir = rel.getParent() == null ? "" : rel.getParent().getFileName().toString();
      if (!f.toString().endsWith(".xml")) {
        Files.copy(f, out);
        continue;
      }
      String text = Files.readString(f);
      if (dir.startsWith("values")) {
        text = sanitizeValues(text, f);
      } else {
        text = sanitizeXmlFile(text, f);
        // A cheap text test that avoids DOM parsing for files without inline attributes.
        if (text.contains(AAPT_NS) && text.contains("aapt:attr")) {
          text = extractInline(text, out);
        }
      }
      // extractInline may already have written extra files beside out; out itself is written last.
      Files.writeString(out, text);
    }
  }

  String expandMacros(String text) {
    for (int round = 0; round < 10 && text.contains("@macro/"); round++) {
      Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
      StringBuilder sb = new StringBuilder();
      while (m.find()) {
        String v = macros.get(m.group(1));
        if (v == null) throw new IllegalStateException("undefined macro " + m.group(1));
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      text = sb.toString();
    }
    return text;
  }

  String fixFrameworkRefs(String text, Path f) {
    Matcher m = Pattern.compile("@android:([a-z]+)/([A-Za-z0-9_.]+)").matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String key = m.group(1) + "/" + m.group(2);
      // group(0) keeps the reference exactly as written when it exists.
      String rep = m.group(0);
      if (!frameworkRes.contains(key)) {
        if (m.group(1).equals("color")) {
          rep = "#ff000000";
        } else {
          throw new IllegalStateException(f + ": @android:" + key + " is not in framework-res");
        }
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(rep));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * Rewrites values XML by regex. <id> tags become id items, and a dimen whose value carries % or
   * %p becomes a dimen item, e.g. <dimen name="w">50%</dimen> becomes <item name="w"
   * type="dimen">50%</item>. Macro definitions are removed and macro uses are expanded.
   */
  String sanitizeValues(String text, Path f) {
    text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    text = text.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
    text = text.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
        "<item name=\"$1\" type=\"dimen\">$2</item>");
    text = text.replaceAll("(?s)\\s*<macro\\s+name=\"[^\"]+\"\\s*>.*?</macro>", "");
    text = expandMacros(text);
    // format is stripped from each <attr name="android:x">. If x is not a framework attribute, the
    // tag becomes a local android_x attribute that accepts every basic format and drops its other
    // attributes; e.g. <attr name="android:lStar" format="float"/> becomes android_lStar with the
    // broad format list.
    Matcher m = Pattern.compile("<attr\\b([^>]*?)\\bname=\"android:([A-Za-z0-9_]+)\"([^>]*?)(/?)>").matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      // group(4) keeps a self-closing slash, so the tag stays balanced.
      String attrs = (m.group(1) + " " + m.group(3)).replaceAll("\\bformat=\"[^\"]*\"", "").trim();
      String name = m.group(2);
      String rep;
      if (frameworkAttrs.contains(name)) {
        rep = "<attr name=\"android:" + name + "\"" + (attrs.isEmpty() ? "" : " " + attrs) + m.group(4) + ">";
      } else {
        rep = "<attr name=\"android_" + name + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\""
            + m.group(4) + ">";
      }
      m.appendReplacement(sb, Matcher.quoteReplacement(rep));
    }
    m.appendTail(sb);
    text = sb.toString();
    // Removes each style <item name="android:x"> whose x the framework lacks, together with the
    // whitespace before it. This covers both self-closing items and items with a body up to the
    // first </item>.
    m = Pattern.compile("(?s)\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</item>)").matcher(text);
    sb = new StringBuilder();
    while (m.find()) {
      boolean drop = !frameworkAttrs.contains(m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group(0)));
    }
    m.appendTail(sb);
    // Framework references are checked last, after macros have been expanded.
    return fixFrameworkRefs(sb.toString(), f);
  }

  String sanitizeXmlFile(String text, Path f) {
    text = expandMacros(text);
    Matcher m = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"").matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      boolean drop = !frameworkAttrs.contains(m.group(1));
      m.appendReplacement(sb, Matcher.quoteReplacement(drop ? "" : m.group(0)));
    }
    m.appendTail(sb);
    return fixFrameworkRefs(sb.toString(), f);
  }

  /**
   * Parses the file namespace-aware, moves each inline aapt:attr content into its own file beside
   * out and returns the rewritten main document.
   */
  String extractInline(String text, Path out) throws Exception {
    DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
    dbf.setNamespaceAware(true);
    Document doc = dbf.newDocumentBuilder()
        .parse(new java.io.ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
    // The resource type is the directory name before any qualifier, e.g. drawable-v24 gives
    // drawable, so the new references read @drawable/....
    String type = out.getParent().getFileName().toString().split("-")[0];
    String base = out.getFileName().toString().replaceFirst("\\.xml$", "");
    Element root = doc.getDocumentElement();
    // An array, so that recursive calls share one running count and every extracted file gets a
    // distinct suffix.
    int[] counter = {0};
    extractFrom(root, root, type, base, out.getParent(), counter);
    return serialize(doc);
  }

  /**
   * Walks el's element children. An aapt:attr child is replaced: its inner element, after its own
   * nested inline attributes, goes to a new file, and el gets the named attribute pointing there.
   * Other children are searched recursively.
   */
  void extractFrom(Element root, Element el, String type, String base, Path dir, int[] counter)
      throws Exception {
    NodeList kids = el.getChildNodes();
    // Children are copied to a list first, because removeChild would shift the live NodeList
    // during the loop.
    List<Element> elems = new ArrayList<>();
    for (int i = 0; i < kids.getLength(); i++) {
      if (kids.item(i) instanceof Element) elems.add((Element) kids.item(i));
    }
    for (Element k : elems) {
      if (AAPT_NS.equals(k.getNamespaceURI()) && "attr".equals(k.getLocalName())) {
        String attrName = k.getAttribute("name");
        Element child = null;
        // Only the last element child is kept; text and earlier elements are dropped.
        for (Node n = k.getFirstChild(); n != null; n = n.getNextSibling()) {
          if (n instanceof Element) child = (Element) n;
        }
        if (child == null) throw new IllegalStateException("empty aapt:attr in " + base);
        extractFrom(root, child, type, base, dir, counter); // nested inline first
        // Inner attributes are numbered first. In icon.xml, for instance, a nested one becomes
        // icon__aapt0 and its enclosing one icon__aapt1, referenced as @drawable/icon__aapt1.
        String name = base + "__aapt" + (counter[0]++);
        Document nd = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        nd.setXmlStandalone(true);
        Element copy = (Element) nd.importNode(child, true);
        nd.appendChild(copy);
        // Copies the root's xmlns declarations onto the new root, since prefixes such as android:
        // would otherwise be unbound in the new file.
        NamedNodeMap ra = root.getAttributes();
        for (int i = 0; i < ra.getLength(); i++) {
          Node a = ra.item(i);
          if (a.getNodeName().startsWith("xmlns") && !copy.hasAttribute(a.getNodeName())) {
            copy.setAttributeNS("http://www.w3.org/2000/xmlns/", a.getNodeName(), a.getNodeValue());
          }
        }
        Files.writeString(dir.resolve(name + ".xml"), serialize(nd));
        // Splits a name like android:fillColor. The prefix is resolved through el's in-scope
        // namespaces, with the Android namespace as a fallback for "android".
        String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
        String local = attrName.contains(":") ? attrName.substring(attrName.indexOf(':') + 1) : attrName;
        String ns = prefix == null ? null : el.lookupNamespaceURI(prefix);
        if (ns == null && "android".equals(prefix)) ns = ANDROID_NS;
        if (ns != null) {
          el.setAttributeNS(ns, attrName, "@" + type + "/" + name);
        } else {
          // An unprefixed or unresolved name is set without a namespace, under its local part.
          el.setAttribute(local, "@" + type + "/" + name);
        }
        el.removeChild(k);
      } else {
        extractFrom(root, k, type, base, dir, counter);
      }
    }
  }

  /**
   * An identity Transformer writes the document as UTF-8, with the XML declaration left at its
   * default of being written.
   */
  static String serialize(Document d) throws Exception {
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    StringWriter w = new StringWriter();
    t.transform(new DOMSource(d), new StreamResult(w));
    return w.toString();
  }

  /**
   * Does nothing when the path is absent. Otherwise it deletes the deepest paths first, by
   * descending name count, so each directory is empty when its turn comes.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).collect(Collectors.toList())) {
        Files.delete(x);
      }
    }
  }
}
