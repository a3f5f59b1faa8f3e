// Stand-in for Minecraft's CommandHandler: keeps commands by name and runs a typed line.
package net.minecraft.command;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;

public class CommandHandler implements ICommandManager
{
    private final Map<String, ICommand> commands = new HashMap<String, ICommand>();

    public ICommand func_71560_a(ICommand command)
    {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    public Map<String, ICommand> func_71555_a() { return commands; }

    public int func_71556_a(ICommandSender sender, String line)
    {
        line = line.trim();
        if (line.startsWith("/")) line = line.substring(1);
        String[] words = line.split(" +");
        ICommand command = commands.get(words[0]);
        if (command == null)
        {
            sender.func_145747_a(new ChatComponentText(EnumChatFormatting.RED + "Unknown command. Try /help for a list of commands"));
            return 0;
        }
        // Unlike Minecraft, there is no permission check and no catching of command exceptions, so
        // whatever the command throws reaches the caller.
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
