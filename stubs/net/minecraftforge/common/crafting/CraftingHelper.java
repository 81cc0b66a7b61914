// Stand-in for the part of Forge's CraftingHelper that reads a mod's assets/<modid>/recipes/ folder: it builds the
// condition factories that _factories.json names and tells which recipes' conditions pass.
package net.minecraftforge.common.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class CraftingHelper {
    /**
     * Starts empty: none of Forge's own forge: condition types are registered, only those named in
     * _factories.json.
     */
    private static final Map<String, IConditionFactory> conditions = new HashMap<>();

    /** Returns the names, "modid:file name", of the mod's recipes whose conditions pass. */
    public static List<String> loadRecipes(String modId) throws Exception {
        JsonContext context = new JsonContext(modId);
        File dir = new File(CraftingHelper.class.getResource("/assets/" + modId + "/recipes").toURI());
        for (Map.Entry<String, JsonElement> factory : read(new File(dir, "_factories.json")).getAsJsonObject("conditions").entrySet()) {
            conditions.put(context.appendModId(factory.getKey()), (IConditionFactory) Class.forName(factory.getValue().getAsString()).newInstance());
        }
        List<String> passed = new ArrayList<>();
        for (String name : new TreeSet<>(Arrays.asList(dir.list()))) {
            if (!name.startsWith("_") && processConditions(read(new File(dir, name)).getAsJsonArray("conditions"), context)) {
                passed.add(modId + ":" + name.replace(".json", ""));
            }
        }
        return passed;
    }

    public static boolean processConditions(JsonArray json, JsonContext context) {
        for (int i = 0; json != null && i < json.size(); i++) {
            JsonObject condition = json.get(i).getAsJsonObject();
            // An unknown type fails here with NullPointerException, where Forge throws
            // JsonSyntaxException naming the type.
            if (!conditions.get(context.appendModId(condition.get("type").getAsString())).parse(context, condition).getAsBoolean()) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject read(File file) throws IOException {
        return new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), "UTF-8")).getAsJsonObject();
    }
}
