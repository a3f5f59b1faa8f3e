// Stand-in for Forge's OreDictionary, for its wildcard damage value.
package net.minecraftforge.oredict;

public class OreDictionary
{
    public static final int WILDCARD_VALUE = Short.MAX_VALUE;
}
