// The start: loads the mod through the host stand-in as a single-player game (client with the
// integrated server) or, with the argument "server", as a dedicated server; logs one player in;
// then runs each line of standard input as a command typed by that player and prints every chat
// line the player receives. End of input ends it.
import com.brirolor.main.BriroLorMod;
import cpw.mods.fml.relauncher.Side;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import net.minecraft.entity.player.EntityPlayer;
import standin.Host;

public class ForgeHost
{
    public static void main(String[] args) throws Exception
    {
        boolean dedicated = args.length > 0 && args[0].equals("server");
        String user = "Player";
        Host host = Host.start(BriroLorMod.class, dedicated ? Side.SERVER : Side.CLIENT, user);
        host.login(user);
        EntityPlayer listener = dedicated ? host.player : host.clientPlayer;
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        int printed = 0;
        String line;
        while ((line = in.readLine()) != null)
        {
            if (line.trim().isEmpty()) continue;
            host.command(host.player, line);
            List<String> chat = Host.chat(listener);
            for (; printed < chat.size(); printed++) System.out.println(chat.get(printed));
        }
        System.exit(0);
    }
}
