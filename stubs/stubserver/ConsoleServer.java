// Stand-in (stubs/) for a Minecraft server, which cannot be had here: it loads the plugin as a server
// does (plugin.yml, main class, commands, enable) and plays a world from console lines. The plugin's
// files go to plugins/<name>/ under the folder it runs in.
package stubserver;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.boss.BossBar;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

    private final Server server;
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public ConsoleServer(File folder, PrintStream out) throws ReflectiveOperationException {
        server = new Server(out);
        Bukkit.setServer(server);
        Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        String name = (String) description.get("name");
        // A real server loads the main class from the plugin's jar with its own class loader; here
        // it comes from the class path.
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(server, name, new File(folder, "plugins/" + name));
        // A real server accepts a plugin.yml without a commands section; this loop requires one.
        Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) description.get("commands");
        for (Map.Entry<String, Map<String, Object>> command : commands.entrySet()) {
            server.registerCommand(new PluginCommand(command.getKey(), (String) command.getValue().get("usage")));
        }
        // A real server also runs onLoad before this; this stub only calls onEnable.
        plugin.onEnable();
        server.print(name + " " + description.get("version") + " 已启用");
    }

    public Server getServer() {
        return server;
    }

    /** 处理一行控制台输入；quit 时返回 false */
    public boolean handle(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "":
                break;
            case "quit":
                // A real server also cancels the plugin's tasks and unregisters its listeners when
                // disabling it; here only onDisable runs.
                plugin.onDisable();
                return false;
            case "join":
                server.join(new Player(words[1], words.length > 2 && words[2].equals("op"),
                        new Location(server.getWorld("world"), 0, 64, 0, 0, 0)));
                break;
            case "tick":
                for (int i = Integer.parseInt(words[1]); i > 0; i--) {
                    server.getScheduler().tick();
                }
                break;
            case "show":
                show(player(words[1]));
                break;
            case "move":
                Player mover = player(words[1]);
                Location to = new Location(mover.getLocation().getWorld(), Double.parseDouble(words[2]),
                        Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                PlayerMoveEvent move = new PlayerMoveEvent(mover, mover.getLocation(), to);
                server.getPluginManager().callEvent(move);
                if (!move.isCancelled()) {
                    mover.teleport(to);
                }
                server.print(mover.getName() + (move.isCancelled() ? " 的移动被取消" : " 移动到 " + to));
                break;
            case "hit":
                EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(words[1]), player(words[2]));
                server.getPluginManager().callEvent(hit);
                // A real server would deal the damage when the event is not cancelled; here the
                // outcome is only printed.
                server.print(words[1] + (hit.isCancelled() ? " 的攻击被取消" : " 击中了 " + words[2]));
                break;
            default:
                if (words[0].startsWith("/")) {
                    server.dispatchCommand(server.getConsoleSender(), line.trim().substring(1));
                } else if (words.length > 1 && words[1].startsWith("/")) {
                    server.dispatchCommand(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
                } else {
                    server.print("控制台命令: join NAME [op], NAME /命令, /命令, tick N, show NAME, move NAME X Y Z, hit A B, quit");
                }
        }
        return true;
    }

    private Player player(String name) {
        Player player = server.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException("没有在线玩家 " + name);
        }
        return player;
    }

    private void show(Player player) {
        Team team = server.getScoreboardManager().getMainScoreboard().getEntryTeam(player.getName());
        server.print(player.getName() + ": 模式 " + player.getGameMode() + ", 位置 " + player.getLocation()
                + ", 列表名 \"" + player.getPlayerListName() + "\", 显示名 \"" + player.getDisplayName()
                + "\", 名称可见 " + player.isCustomNameVisible() + ", 队伍 " + (team == null ? "无" : team.getName()));
        for (ItemStack item : player.getInventory()) {
            server.print("  物品 " + item);
        }
        server.print("  效果 " + player.getActivePotionEffects());
        for (BossBar bar : server.getBossBars()) {
            if (bar.getPlayers().contains(player)) {
                server.print("  Boss栏 \"" + bar.getTitle() + "\" 进度 " + bar.getProgress() + " 颜色 " + bar.getColor()
                        + (bar.isVisible() ? " 可见" : " 隐藏"));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        ConsoleServer console = new ConsoleServer(new File("."), new PrintStream(System.out, true, StandardCharsets.UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        boolean running = true;
        while (running && (line = in.readLine()) != null) {
            try {
                running = console.handle(line);
            } catch (RuntimeException e) {
                console.getServer().print("错误: " + e);
            }
        }
    }
}
