// Build step of the project's own (run by exec-maven-plugin): Maven puts no AAR on a class path and has no
// Android resource compiler. For each AAR copied to target/aars it extracts classes.jar (and libs/*.jar) into
// target/classes, rewrites the AAR's res/ into target/aar-res/<name>/res so that Debian's aapt 1 accepts it,
// runs ONE `aapt package` over the app's res and every library's res, and writes a small R.java for each
// library package (only that library's symbols, values from the final R.txt), as the Android plugin does.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    public static void main(String[] args) throws Exception {
        // args[0] is the project directory and args[1] the framework resource package passed to
        // aapt with -I; args[2] and args[3] are read only when more than two arguments are given.
        Path base = Paths.get(args[0]).toAbsolutePath();
        String frameworkRes = args[1];
        Path target = base.resolve("target");
        Path aars = target.resolve("aars");
        Path classes = target.resolve("classes");
        Path aarRes = target.resolve("aar-res");
        Path rDir = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-symbols");
        Files.createDirectories(classes);
        // Both output trees are removed first, so resources or R.java files from an AAR dropped
        // since the last run do not linger; target/classes is only created, never cleared.
        deleteTree(aarRes);
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Files.createDirectories(symbols);
        Map<String, Path> libraries = new TreeMap<>();
        List<Path> aarFiles;
        try (Stream<Path> s = Files.list(aars)) {
            // Sorting fixes the order of the -S directories and of extraction, so repeated runs
            // pass aapt the same command.
            aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        List<String> resDirs = new ArrayList<>();
        for (Path aar : aarFiles) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path out = aarRes.resolve(name);
            String pkg = null;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    if (e.isDirectory()) continue;
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes); }
                    } else if (n.startsWith("res/")) {
                        // The text between "res/" and the last slash is the qualifier directory,
                        // e.g. "res/values-v31/values.xml" gives "values-v31".
                        String dir = n.substring(4, n.lastIndexOf('/'));
                        if (tooNew(dir)) continue;
                        Path dest = out.resolve(n);
                        Files.createDirectories(dest.getParent());
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest, StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.equals("R.txt")) {
                        Files.createDirectories(out);
                        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, out.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (mm.find()) pkg = mm.group(1);
                    }
                }
            }
            if (Files.isDirectory(out.resolve("res"))) {
                rewriteRes(out.resolve("res"));
                resDirs.add(out.resolve("res").toString());
            }
            // An AAR becomes a library for R generation only when its manifest names a package and
            // its R.txt is non-empty; two AARs with the same package keep the later one's R.txt.
            if (pkg != null && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0) {
                libraries.put(pkg, out.resolve("R.txt"));
            }
        }
        // -m creates package directories under -J, and --auto-add-overlay lets the later -S
        // directories add resources that the app's res does not define.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-S", base.resolve("src/main/res").toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        cmd.addAll(List.of("-I", frameworkRes, "-J", rDir.toString(), "--output-text-symbols", symbols.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Map<String, String> values = new HashMap<>();
        Map<String, String> lines = new HashMap<>();
        // The combined R.txt holds lines like "int id toolbar 0x7f0a0001"; splitting into at most
        // four fields keeps an int[] value such as "{ 0x1, 0x2 }" whole, and the key becomes
        // "id/toolbar".
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) { values.put(f[1] + "/" + f[2], f[3]); lines.put(f[1] + "/" + f[2], f[0]); }
        }
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            if (lib.getKey().equals("com.zenvatec.data")) continue;
            writeR(lib.getKey(), lib.getValue(), values, rDir);
        }
        if (args.length > 2) unshade(Paths.get(args[2]), Paths.get(args[3]));
    }

    /**
     * The kotlin-parcelize-compiler jar is built for the shaded kotlin-compiler-embeddable, while
     * kotlin-maven-plugin runs kotlin-compiler: point its references to org.jetbrains.kotlin.com.intellij
     * back at com.intellij by rewriting the UTF-8 entries of each class file's constant pool.
     */
    static void unshade(Path in, Path out) throws IOException {
        // Each non-directory entry is copied under the same name; class files are rewritten and
        // all other entries are copied unchanged.
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(in));
             ZipOutputStream o = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                byte[] b = z.readAllBytes();
                o.putNextEntry(new ZipEntry(e.getName()));
                o.write(e.getName().endsWith(".class") ? relocate(b) : b);
            }
        }
    }

    static byte[] relocate(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The first eight bytes are the class file magic number and minor and major versions,
        // copied as is.
        out.writeLong(in.readLong());
        int count = in.readUnsignedShort();
        out.writeShort(count);
        // Constant pool indexes run from 1 to count-1, so the loop reads count-1 slots.
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Tag 1 is a Utf8 entry; readUTF and writeUTF use the same length-prefixed
                // modified UTF-8 as the class file, so a shortened string gets a correct new
                // length.
                case 1: out.writeUTF(in.readUTF().replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                        .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.")); break;
                // Long and Double entries take two pool slots, so the index skips one extra.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // These tags carry a single two-byte index; tag 15 carries a one-byte kind plus an
                // index, and every remaining tag carries four bytes.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                default: out.writeInt(in.readInt());
            }
        }
        // Everything after the constant pool is copied verbatim, since no Utf8 index changes.
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    static boolean tooNew(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
        // "values-v31" and "drawable-v30" are skipped, while "drawable-v21" and "layout" are kept.
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void unjar(InputStream in, Path classes) throws IOException {
        // The stream is not closed here; the caller's try block closes the input it passed in.
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF is skipped except .kotlin_module files, which the Kotlin compiler reads for
            // top-level declarations in the jar.
            if (e.isDirectory() || (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module"))) continue;
            Path dest = classes.resolve(n);
            Files.createDirectories(dest.getParent());
            // ZipInputStream reports end of stream at the end of the current entry, so this copies
            // exactly one entry.
            Files.copy(z, dest, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void rewriteRes(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        // Macros are gathered from every XML file before any rewriting, so a reference in one file
        // can use a macro defined in another.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).collect(Collectors.toList()); }
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), o = s;
            String dir = f.getParent().getFileName().toString();
            s = macro.matcher(s).replaceAll("");
            // A reference is replaced only when followed by a quote or '<', i.e. as a whole
            // attribute value or element text; with <macro name="m">@string/x</macro>,
            // android:text="@macro/m" becomes android:text="@string/x".
            for (Map.Entry<String, String> e : macros.entrySet()) s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                    .replace("@macro/" + e.getKey() + "<", e.getValue() + "<");
            if (dir.startsWith("values")) {
                // An empty <id name="x"/> element is rewritten into the <item type="id"> form.
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // An android: attribute in a styleable references an existing framework attribute,
                // so its format is dropped; this line and the next cover both attribute orders.
                s = s.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
                s = s.replaceAll("<attr name=\"(android:[^\"]+)\" format=\"[^\"]*\"", "<attr name=\"$1\"");
                // A dimen whose value ends in % is moved into a generic dimen item.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>");
                // The framework lStar attribute is renamed to a local attribute with float format,
                // and the next branch strips android:lStar from all non-values files, so the
                // declaration and its uses do not clash.
                s = s.replace("name=\"android:lStar\"", "name=\"android_lStar\" format=\"float\"");
            } else {
                s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                // In layouts every @id/ reference becomes @+id/, which declares the id if no
                // earlier file did.
                if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            }
            // Files are rewritten only when something changed.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static void writeR(String pkg, Path libSymbols, Map<String, String> values, Path rDir) throws IOException {
        Map<String, List<String>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(libSymbols)) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            String v = values.get(f[1] + "/" + f[2]);
            // Only symbols present in the final R.txt are written, with their final values, since
            // the library's own R.txt values are not the ids in resources.ap_.
            if (v == null) continue;
            String decl = f[0].equals("int[]") ? "public static int[] " + f[2] + " = " + v + ";"
                    : "public static int " + f[2] + " = " + v + ";";
            // The TreeMap sorts inner classes by type name, while fields keep the order of the
            // library's R.txt.
            byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue()) sb.append("        ").append(d).append('\n');
            sb.append("    }\n");
        }
        sb.append("}\n");
        Path out = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order puts each child before its parent, so every directory is empty
            // when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
