// Stand-in for Forge's Configuration: keeps each property on a line of its own, "category.T:name=value", where T is
// B for a boolean and S for a list of strings, separated by commas.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    public static final String CATEGORY_GENERAL = "general";
    private final File file;
    private final Map<String, String> values = new TreeMap<>();
    private boolean changed;

    public Configuration(File file) {
        this.file = file;
        try {
            for (String line : file.exists() ? Files.readAllLines(file.toPath()) : new ArrayList<String>()) {
                if (line.contains("=") && !line.startsWith("#")) {
                    values.put(line.split("=", 2)[0].trim(), line.split("=", 2)[1].trim());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private String get(String key, String defaultValue) {
        if (!values.containsKey(key)) {
            values.put(key, defaultValue);
            changed = true;
        }
        return values.get(key);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // Text other than "true" in any case reads as false here, where Forge falls back to the
        // default; the comment argument is not saved.
        return Boolean.parseBoolean(get(category + ".B:" + name, String.valueOf(defaultValue)));
    }

    public String[] getStringList(String name, String category, String[] defaultValues, String comment) {
        String value = get(category + ".S:" + name, String.join(",", defaultValues));
        return value.isEmpty() ? new String[0] : value.split("\\s*,\\s*");
    }

    public boolean hasChanged() {
        return changed;
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        for (Map.Entry<String, String> entry : values.entrySet()) {
            out.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        try {
            file.getAbsoluteFile().getParentFile().mkdirs();
            Files.write(file.toPath(), out.toString().getBytes("UTF-8"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }
}
