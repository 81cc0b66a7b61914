// Stand-in for Minecraft's NBTTagCompound: named values kept in memory.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class NBTTagCompound {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    public void func_74768_a(String key, int value) {
        tags.put(key, value);
    }

    public int func_74762_e(String key) {
        // A key holding another type throws ClassCastException here and in the boolean getter,
        // where Minecraft falls back to 0 or false.
        return (Integer) tags.getOrDefault(key, 0);
    }

    public void func_74757_a(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean func_74767_n(String key) {
        return (Boolean) tags.getOrDefault(key, false);
    }

    public void setString(String key, String value) {
        tags.put(key, value);
    }

    public String getString(String key) {
        return (String) tags.getOrDefault(key, "");
    }

    public void setTag(String key, NBTTagCompound value) {
        tags.put(key, value);
    }

    public NBTTagCompound getCompoundTag(String key) {
        return (NBTTagCompound) tags.getOrDefault(key, new NBTTagCompound());
    }

    public boolean func_74764_b(String key) {
        return tags.containsKey(key);
    }

    public Set<String> getKeySet() {
        return tags.keySet();
    }
}
