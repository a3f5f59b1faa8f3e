// Stand-in for Minecraft's ResourceLocation: a resource named by domain and path.
package net.minecraft.util;

public class ResourceLocation
{
    private final String resourceDomain;
    private final String resourcePath;

    public ResourceLocation(String domain, String path)
    {
        this.resourceDomain = domain;
        this.resourcePath = path;
    }

    public String func_110623_a() { return resourcePath; }

    @Override
    public String toString() { return resourceDomain + ":" + resourcePath; }
}
