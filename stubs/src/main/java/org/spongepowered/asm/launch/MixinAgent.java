// Stand-in for Mixin's launch agent (not served by any registry here); a small working replacement.
package org.spongepowered.asm.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Java agent: reads the mixin configs named by the MixinConfigs attribute of the manifests on the
 * class path and, when a target class loads, gives each of its methods that a mixin marks
 * {@code @Overwrite} the mixin method's body.
 */
public class MixinAgent implements ClassFileTransformer {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String OVERWRITE = "Lorg/spongepowered/asm/mixin/Overwrite;";

    /** Target class (internal name) to the mixin methods that overwrite its methods. */
    private final Map<String, List<MethodNode>> overwrites = new HashMap<String, List<MethodNode>>();

    public static void premain(String args, Instrumentation inst) throws IOException {
        MixinAgent agent = new MixinAgent();
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        for (Enumeration<URL> e = loader.getResources("META-INF/MANIFEST.MF"); e.hasMoreElements();) {
            try (InputStream in = e.nextElement().openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs == null) continue;
                for (String config : configs.split(",")) agent.readConfig(loader, config.trim());
            }
        }
        inst.addTransformer(agent);
    }

    private void readConfig(ClassLoader loader, String config) throws IOException {
        JsonObject json;
        try (InputStream in = loader.getResourceAsStream(config)) {
            json = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String pkg = json.get("package").getAsString();
        // Only the mixins array is read, so classes that a config lists under client or server, as
        // Mixin configs allow, are never applied.
        for (JsonElement mixin : json.getAsJsonArray("mixins")) {
            ClassNode node = new ClassNode();
            try (InputStream in = loader.getResourceAsStream((pkg + "." + mixin.getAsString()).replace('.', '/') + ".class")) {
                new ClassReader(in).accept(node, 0);
            }
            for (AnnotationNode a : node.visibleAnnotations) {
                if (!a.desc.equals(MIXIN)) continue;
                for (Object target : (List<?>) a.values.get(1)) {
                    List<MethodNode> methods = overwrites.computeIfAbsent(((Type) target).getInternalName(), t -> new ArrayList<MethodNode>());
                    for (MethodNode m : node.methods) {
                        if (m.visibleAnnotations != null && m.visibleAnnotations.stream().anyMatch(x -> x.desc.equals(OVERWRITE))) methods.add(m);
                    }
                }
            }
        }
    }

    @Override
    public byte[] transform(ClassLoader loader, String className, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
        List<MethodNode> mixins = overwrites.get(className);
        if (mixins == null) return null;
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        for (MethodNode target : node.methods) {
            for (MethodNode mixin : mixins) {
                // Only @Overwrite methods are applied, matched by name and descriptor, whereas the
                // Mixin library also merges a mixin's other members into the target and handles
                // injectors such as @Inject.
                if (target.name.equals(mixin.name) && target.desc.equals(mixin.desc)) {
                    target.instructions = mixin.instructions;
                    target.tryCatchBlocks = mixin.tryCatchBlocks;
                    target.localVariables = null;
                }
            }
        }
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES) {
            @Override
            protected String getCommonSuperClass(String a, String b) {
                return "java/lang/Object";
            }
        };
        node.accept(writer);
        return writer.toByteArray();
    }
}
