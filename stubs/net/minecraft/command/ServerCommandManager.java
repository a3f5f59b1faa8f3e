// Stand-in for Minecraft's ServerCommandManager: the server's command handler.
package net.minecraft.command;

public class ServerCommandManager extends CommandHandler
{
}
