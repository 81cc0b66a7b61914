// Stand-in for Forge's IForgeRegistryEntry: a thing with a registry name, "modid:name".
package net.minecraftforge.registries;

public interface IForgeRegistryEntry<V> {
    String getRegistryName();

    class Impl<V> implements IForgeRegistryEntry<V> {
        private String registryName;

        @SuppressWarnings("unchecked")
        public final V setRegistryName(String name) {
            // Any name is stored as given and may be replaced, where Forge adds the mod prefix and
            // refuses a second name.
            registryName = name;
            return (V) this;
        }

        @Override
        public final String getRegistryName() {
            return registryName;
        }
    }
}
