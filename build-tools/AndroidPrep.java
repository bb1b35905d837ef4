// Build step run by Maven (exec-maven-plugin) with the JDK's single-file launcher.
// Maven puts no AAR on a class path, and no Android resource packager runs here, so this step:
//  1. unpacks each AAR's classes.jar and libs/*.jar into target/classes;
//  2. extracts each AAR's res/ (rewritten for aapt v1) and packages them with src/main/res
//     through Debian's aapt into target/resources.ap_, writing the libraries' R classes;
//  3. writes com/android/tools/test_config.properties, which Robolectric reads to load them;
//  4. copies src/main/java, stubs/ and the libraries' R classes to target/src for the compilers.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class AndroidPrep {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = Paths.get(args[1]).toAbsolutePath();
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path resWork = target.resolve("aar-res");
        Path gen = target.resolve("r");
        Files.createDirectories(classes);
        List<String> resDirs = new ArrayList<>();
        Set<String> packages = new TreeSet<>();
        File[] files = aars.toFile().listFiles((d, n) -> n.endsWith(".aar"));
        Arrays.sort(files);
        for (File aar : files) {
            String name = aar.getName().replaceAll("\\.aar$", "");
            Path res = resWork.resolve(name);
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar)) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unpackJar(zip.getInputStream(e), classes);
                    } else if (n.equals("AndroidManifest.xml")) {
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), "UTF-8"));
                        if (m.find()) packages.add(m.group(1));
                    } else if (n.startsWith("res/") && !e.isDirectory() && !n.matches("res/(?!layout)[^/]*-v(3[1-9]|[4-9][0-9])(-[^/]*)?/.*")) {
                        // aapt v1 and the API 29 framework know no attributes of API 31 and up.
                        // Layouts are kept: Glance's layout-v31/-v33 (the only ones) use API 29
                        // attributes, and on SDK 31+ Glance renders widgets with them alone.
                        Path out = res.resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        if (n.matches("res/values[^/]*/[^/]+\\.xml")) data = rewriteValues(new String(data, "UTF-8")).getBytes("UTF-8");
                        Files.write(out, data);
                        hasRes = true;
                    }
                }
            }
            if (hasRes) resDirs.add(res.resolve("res").toString());
        }
        packages.remove("com.example.bujoandroid");
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
        cmd.addAll(List.of("-I", FRAMEWORK, "-F", target.resolve("resources.ap_").toString(),
                "-J", gen.toString(), "--extra-packages", String.join(":", packages)));
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // The committed src/main/java/.../R.java is the app's one R class.
        Files.deleteIfExists(gen.resolve("com/example/bujoandroid/R.java"));
        copySources(base, target);
        try (var s = Files.walk(gen)) {
            for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                Path out = target.resolve("src").resolve(gen.relativize(f));
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.example.bujoandroid\n");
    }

    static void copySources(Path base, Path target) throws IOException {
        Path to = target.resolve("src");
        if (Files.exists(to)) try (var s = Files.walk(to)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
        for (String dir : List.of("src/main/java", "stubs")) {
            Path from = base.resolve(dir);
            if (!Files.exists(from)) continue;
            try (var s = Files.walk(from)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path out = to.resolve(from.relativize(f).toString());
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static String rewriteValues(String xml) {
        xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
        return xml.replaceAll("\\s*<item name=\"android:lStar\"[^<]*</item>", "")
                .replaceAll("\\s*<attr name=\"android:lStar\"\\s*/>", "")
                .replaceAll("\\s*android:lStar=\"[^\"]*\"", "");
    }

    static void unpackJar(InputStream in, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path out = dest.resolve(e.getName()).normalize();
            if (!out.startsWith(dest)) continue;
            Files.createDirectories(out.getParent());
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
