// Stand-in for Minecraft's DataFixer: holds the walkers registered for each type of data.
package net.minecraft.util.datafix;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class DataFixer {
    public final Map<FixTypes, List<IDataWalker>> walkers = new EnumMap<>(FixTypes.class);

    /**
     * Walkers are only stored, where Minecraft runs them over saved data.
     */
    public void func_188258_a(FixTypes type, IDataWalker walker) {
        walkers.computeIfAbsent(type, t -> new ArrayList<>()).add(walker);
    }
}
