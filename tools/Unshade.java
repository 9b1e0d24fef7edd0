import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites a Kotlin compiler plugin built for kotlin-compiler-embeddable so that it runs in kotlin-maven-plugin
 * (which uses the unshaded kotlin-compiler): org.jetbrains.kotlin.com.intellij -> com.intellij.
 * Used for kotlin-android-extensions (the app's kotlinx.android.synthetic imports).
 * Usage: java -cp asm.jar:asm-commons.jar tools/Unshade.java in.jar out.jar
 */
public class Unshade {
    public static void main(String[] args) throws Exception {
        final String from = "org/jetbrains/kotlin/com/intellij/";
        final String to = "com/intellij/";
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The trailing slash limits matching to that package tree.
                return name.startsWith(from) ? to + name.substring(from.length()) : name;
            }
        };
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] bytes = in.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flag 0 reuses the existing frames and max sizes, which renaming leaves
                    // valid; computing frames would need the plugin's classes loadable here.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(bytes).accept(new ClassRemapper(writer, remapper), 0);
                    bytes = writer.toByteArray();
                }
                // A fresh entry keeps only the name, so the input's size and CRC, stale for
                // rewritten classes, are not copied.
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(bytes);
                out.closeEntry();
            }
        }
    }
}
