// Stand-in for Forge's Configuration: reads and writes a config file in Forge's format (B: booleans, S: string lists).
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    /** Values by "category.T:name", where T is the type letter. */
    private final Map<String, List<String>> values = new TreeMap<>();
    private final Map<String, String> comments = new HashMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        if (!file.exists()) {
            return;
        }
        String category = "";
        String list = null;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (list != null) {
                    if (line.equals(">")) {
                        list = null;
                    } else {
                        values.get(list).add(line);
                    }
                } else if (line.endsWith("{") && !line.startsWith("#")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.endsWith("<") && !line.startsWith("#")) {
                    list = category + "." + line.substring(0, line.length() - 1).trim();
                    values.put(list, new ArrayList<>());
                } else if (line.contains("=") && !line.startsWith("#")) {
                    int split = line.indexOf('=');
                    values.put(category + "." + line.substring(0, split), new ArrayList<>(Arrays.asList(line.substring(split + 1))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private List<String> get(String category, String key, String comment, String... defaults) {
        key = category + "." + key;
        comments.put(key, comment);
        if (!values.containsKey(key)) {
            values.put(key, new ArrayList<>(Arrays.asList(defaults)));
            changed = true;
        }
        return values.get(key);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        return Boolean.parseBoolean(get(category, "B:" + name, comment, String.valueOf(defaultValue)).get(0));
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        return get(category, "S:" + name, comment, defaultValues).toArray(new String[0]);
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        String category = null;
        for (Map.Entry<String, List<String>> entry : values.entrySet()) {
            String key = entry.getKey();
            String name = key.substring(key.indexOf('.') + 1);
            if (!key.startsWith(category + ".")) {
                out.append(category == null ? "\n" : "}\n\n");
                category = key.substring(0, key.indexOf('.'));
                out.append(category).append(" {\n");
            }
            if (comments.get(key) != null) {
                out.append("    # ").append(comments.get(key)).append('\n');
            }
            if (name.startsWith("S:")) {
                out.append("    ").append(name).append(" <\n");
                for (String value : entry.getValue()) {
                    out.append("        ").append(value).append('\n');
                }
                out.append("     >\n\n");
            } else {
                out.append("    ").append(name).append('=').append(entry.getValue().get(0)).append("\n\n");
            }
        }
        out.append(category == null ? "" : "}\n");
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
