// Stand-in for Forge's Configuration: reads and writes a config file in Forge's format, with
// lower-cased categories, typed values (B:, I:, S:), quoted names that hold spaces, and comments.
// get() returns the value read from the file, or adds the key with its default.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class Configuration
{
    private final File file;
    private final Map<String, Map<String, Property>> categories = new TreeMap<String, Map<String, Property>>();

    public Configuration(File file)
    {
        // Nothing is read until load() is called, while Forge's constructor loads the file itself.
        this.file = file;
    }

    public void load()
    {
        categories.clear();
        if (!file.exists()) return;
        try
        {
            Map<String, Property> category = null;
            // List properties written between < and > lines are silently dropped here, while Forge
            // reads them as string arrays.
            for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
            {
                String line = raw.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                if (line.endsWith("{"))
                {
                    category = category(unquote(line.substring(0, line.length() - 1).trim()));
                }
                else if (line.equals("}"))
                {
                    category = null;
                }
                else if (category != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 0)
                {
                    int eq = line.indexOf('=');
                    String name = unquote(line.substring(2, eq).trim());
                    Property.Type type = Property.Type.of(line.charAt(0));
                    String value = line.substring(eq + 1);
                    category.put(name, new Property(name, value, type, value));
                }
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public void save()
    {
        List<String> lines = new ArrayList<String>();
        lines.add("# Configuration file");
        lines.add("");
        for (Map.Entry<String, Map<String, Property>> category : categories.entrySet())
        {
            lines.add(quote(category.getKey()) + " {");
            for (Property property : category.getValue().values())
            {
                if (property.comment != null) lines.add("    # " + property.comment);
                lines.add("    " + property.getType().id + ":" + quote(property.getName()) + "=" + property.getString());
            }
            lines.add("}");
            lines.add("");
            lines.add("");
        }
        try
        {
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
        }
        catch (IOException e)
        {
            throw new RuntimeException(e);
        }
    }

    public Property get(String category, String key, boolean defaultValue)
    {
        return get(category, key, String.valueOf(defaultValue), Property.Type.BOOLEAN);
    }

    public Property get(String category, String key, int defaultValue)
    {
        return get(category, key, String.valueOf(defaultValue), Property.Type.INTEGER);
    }

    private Property get(String categoryName, String key, String defaultValue, Property.Type type)
    {
        Map<String, Property> category = category(categoryName);
        Property read = category.get(key);
        Property property = new Property(key, read == null ? defaultValue : read.getString(), type, defaultValue);
        category.put(key, property);
        return property;
    }

    private Map<String, Property> category(String name)
    {
        String key = name.toLowerCase(Locale.ENGLISH);
        Map<String, Property> category = categories.get(key);
        if (category == null)
        {
            category = new TreeMap<String, Property>();
            categories.put(key, category);
        }
        return category;
    }

    private static String quote(String name)
    {
        return name.matches("[A-Za-z0-9_.-]+") ? name : "\"" + name + "\"";
    }

    private static String unquote(String name)
    {
        return name.startsWith("\"") && name.endsWith("\"") && name.length() > 1 ? name.substring(1, name.length() - 1) : name;
    }
}
