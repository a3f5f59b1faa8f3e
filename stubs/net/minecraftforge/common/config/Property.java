// Stand-in for Forge's config Property: a typed value with its default and comment.
package net.minecraftforge.common.config;

public class Property
{
    public enum Type
    {
        BOOLEAN('B'), INTEGER('I'), STRING('S');

        final char id;

        Type(char id)
        {
            this.id = id;
        }

        static Type of(char id)
        {
            for (Type type : values()) if (type.id == id) return type;
            // With no DOUBLE type here, a D: value reads as a string, where Forge reads a double.
            return STRING;
        }
    }

    public String comment;
    private final String name;
    private final Type type;
    private final String defaultValue;
    private String value;

    public Property(String name, String value, Type type, String defaultValue)
    {
        this.name = name;
        this.value = value;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getName() { return name; }

    public Type getType() { return type; }

    public String getString() { return value; }

    public void set(String value) { this.value = value; }

    public boolean getBoolean()
    {
        if ("true".equalsIgnoreCase(value) || "false".equalsIgnoreCase(value)) return Boolean.parseBoolean(value);
        return Boolean.parseBoolean(defaultValue);
    }

    public int getInt()
    {
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return Integer.parseInt(defaultValue);
        }
    }
}
