// Stand-in for the host's I18n (Minecraft 1.7.10 / Forge), not the real one.
package net.minecraft.client.resources;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;

public class I18n {
    private static Map<String, String> table;

    /** The translation of a key from the lang/en_US.lang files of the class path, or the key. */
    public static String func_135052_a(String key, Object... args) {
        // Only en_US.lang files found under assets on the class path are read, and they are read
        // once, unlike the game, which loads the selected language through its resource manager
        // and reloads it when that changes.
        if (table == null) table = load();
        String value = table.get(key);
        return value == null ? key : String.format(value, args);
    }

    private static Map<String, String> load() {
        Map<String, String> map = new HashMap<String, String>();
        try {
            Set<String> domains = new TreeSet<String>();
            for (Enumeration<URL> roots = I18n.class.getClassLoader().getResources("assets"); roots.hasMoreElements();) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    for (Enumeration<JarEntry> e = ((JarURLConnection) root.openConnection()).getJarFile().entries(); e.hasMoreElements();) {
                        String[] parts = e.nextElement().getName().split("/");
                        if (parts.length > 1 && parts[0].equals("assets")) domains.add(parts[1]);
                    }
                } else {
                    domains.addAll(Arrays.asList(new File(root.toURI()).list()));
                }
            }
            List<URL> files = new ArrayList<URL>();
            for (String domain : domains) {
                files.addAll(Collections.list(I18n.class.getClassLoader().getResources("assets/" + domain + "/lang/en_US.lang")));
            }
            for (URL file : files) {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(file.openStream(), StandardCharsets.UTF_8))) {
                    for (String line; (line = in.readLine()) != null;) {
                        int eq = line.indexOf('=');
                        if (eq > 0 && !line.startsWith("#")) map.put(line.substring(0, eq), line.substring(eq + 1));
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException(e);
        }
        return map;
    }
}
