// Stand-in for the part of Forge's CraftingHelper that reads a mod's assets/<modid>/recipes/ folder: it builds the
// condition factories that _factories.json names and tells which recipes' conditions pass.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class CraftingHelper {
    private static final Map<String, IConditionFactory> conditions = new HashMap<>();

    /** Returns the names of the mod's recipes whose conditions pass, "modid:file name". */
    public static List<String> loadRecipes(String modId) throws IOException, ReflectiveOperationException {
        JsonContext context = new JsonContext(modId);
        Path dir;
        try {
            dir = Paths.get(CraftingHelper.class.getResource("/assets/" + modId + "/recipes").toURI());
        } catch (java.net.URISyntaxException e) {
            throw new IOException(e);
        }
        for (Map.Entry<String, JsonElement> factory : read(dir.resolve("_factories.json")).getAsJsonObject("conditions").entrySet()) {
            conditions.put(context.appendModId(factory.getKey()), (IConditionFactory) Class.forName(factory.getValue().getAsString()).newInstance());
        }
        List<String> passed = new ArrayList<>();
        List<Path> files;
        try (Stream<Path> list = Files.list(dir)) {
            files = list.sorted().collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = file.getFileName().toString();
            if (!name.startsWith("_") && name.endsWith(".json") && processConditions(read(file).getAsJsonArray("conditions"), context)) {
                passed.add(modId + ":" + name.substring(0, name.length() - 5));
            }
        }
        return passed;
    }

    public static boolean processConditions(JsonArray json, JsonContext context) {
        for (int i = 0; json != null && i < json.size(); i++) {
            JsonObject condition = json.get(i).getAsJsonObject();
            if (!conditions.get(context.appendModId(condition.get("type").getAsString())).parse(context, condition).getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject read(Path file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
