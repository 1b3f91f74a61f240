/*
 * Tests drive the plugin through the stub Bukkit server: enable loads it under version 1.6.4,
 * where it must end up disabled with no command, then writes a config pointing update-url at a
 * local HTTP server and loads it again under 1.8.8 while a log filter records each message. Each
 * test fires events, commands or ticks and checks the world, player, holograms, files or last log
 * line. The server with its tick clock, listeners and tasks, the plugin folder and the hologram
 * list are static and shared by all tests, while each test gets a new world, player and TNT block.
 */
package com.belvavik.otn;

import static org.junit.Assert.*;

import com.gmail.filoghost.holographicdisplays.api.*;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.*;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PluginTest {

    @ClassRule
    public static TemporaryFolder plugins = new TemporaryFolder();
    static Server server = Bukkit.getServer();
    static Logger logger = Logger.getLogger("BetterTNTMechanics");
    static String lastLog;
    /**
     * Body that the local HTTP server returns; the update test switches it to 1.0.
     */
    static String newest = "9.9";
    static HttpServer http;
    World world = new World();
    Player player = new Player(new Location(world, 0, 64, 0));
    Block tnt = new Block(player.getLocation(), Material.TNT);

    @BeforeClass
    public static void enable() throws Exception {
        System.setProperty("bukkit.version", "1.6.4");
        server.getPluginManager().loadPlugin(plugins.getRoot());
        assertFalse(server.getPluginManager().isPluginEnabled("BetterTNTMechanics"));
        assertFalse(server.dispatchCommand(null, "btm"));

        // Port 0 takes any free port, which is read back below for update-url.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with the current newest; a length of 0 means a chunked body,
        // which close ends.
        http.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(newest.getBytes());
            exchange.close();
        });
        http.start();
        Files.write(new File(plugins.newFolder("BetterTNTMechanics"), "config.yml").toPath(), ("check-update: true\nupdate-url: http://127.0.0.1:" + http.getAddress().getPort()).getBytes());
        // Returning true keeps each record logged while lastLog keeps its message.
        logger.setFilter(record -> {
            lastLog = record.getMessage();
            return true;
        });
        System.setProperty("bukkit.version", "1.8.8");
        server.getPluginManager().loadPlugin(plugins.getRoot());
    }

    static File file(String name) {
        return new File(plugins.getRoot(), "BetterTNTMechanics/" + name);
    }

    static void call(Object event) throws Exception {
        server.getPluginManager().callEvent(event);
    }

    /**
     * The TNT is placed before the left click because unplaced TNT is not primed; the result is
     * this test's first world entity.
     */
    TNTPrimed prime() throws Exception {
        call(new BlockPlaceEvent(tnt));
        call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, tnt));
        return (TNTPrimed) world.entities.get(0);
    }

    @Test
    public void startWritesBothFilesWithTheSoundsOfTheVersion() throws Exception {
        String files = new String(Files.readAllBytes(file("config.yml").toPath())) + new String(Files.readAllBytes(file("messages.yml").toPath()));
        // Keys holding a newline and two spaces check nesting; FUSE and SHEEP_IDLE match the 1.8.8
        // version set in enable.
        for (String key : "check-update: true|fuseticks: 80|'1': FUSE\n  '2': SHEEP_IDLE|holograms:\n  enable: true|right-click|explosive|prefix|hologram".split("\\|")) {
            assertTrue(key, files.contains(key));
        }
    }

    @Test
    public void updateCheckLogsNewerNewestOrAWarning() throws Exception {
        // Left by the update check during enable, as 9.9 differs from the plugin version.
        assertEquals("A newer version is out: 9.9", lastLog);
        newest = "1.0";
        Updater.print();
        // Holds only if the plugin version is exactly 1.0.
        assertEquals("You have the newest version 1.0", lastLog);
        // With the server stopped the connection fails, so print logs the warning.
        http.stop(0);
        Updater.print();
        assertTrue(lastLog.startsWith("Could not check for updates"));
    }

    @Test
    public void commandAnswersByPermissionAndArguments() throws Exception {
        server.dispatchCommand(player, "btm reload");
        player.permissions.add("btm.commands");
        server.dispatchCommand(player, "bettertntmechanics");
        Files.write(file("messages.yml").toPath(), "reload: Again".getBytes());
        // The first reload after rewriting messages.yml still answers with the old text and only
        // the second shows Again, so each reply uses messages read before that reload.
        server.dispatchCommand(player, "btm reload");
        server.dispatchCommand(player, "btm reload");
        server.dispatchCommand(player, "btm foo");
        assertEquals(Arrays.asList("§8[§cBTM§8] §cYou have no permission!", "/bettertntmechanics reload", "Aliases: /btm",
                "§8[§cBTM§8] §aReloaded!", "§8[§cBTM§8] Again", "§cUnknow args!"), player.messages);
    }

    @Test
    public void leftClickPrimesOnlyPlacedTnt() throws Exception {
        call(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, tnt));
        call(new BlockPlaceEvent(tnt));
        call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, tnt));
        assertTrue(world.entities.isEmpty());
        // 80 is fuseticks from config.yml; the stub fuse starts at 0, so the plugin set it.
        assertEquals(80, prime().getFuseTicks());
        assertEquals(Material.AIR, tnt.getType());
        assertEquals(Arrays.asList(Sound.FUSE), world.sounds);
        assertEquals(Arrays.asList(Sound.SHEEP_IDLE), player.sounds);
    }

    @Test
    public void hologramFollowsTheTntUntilItIsGone() throws Exception {
        TNTPrimed primed = prime();
        // The hologram list is static and grows across tests, so its last entry belongs to this
        // TNT.
        Hologram hologram = HologramsAPI.holograms.get(HologramsAPI.holograms.size() - 1);
        server.tick(1);
        assertEquals(Arrays.asList("§c§lTNT"), hologram.lines);
        // 66 is 2 above the block's y of 64.
        assertEquals(66, hologram.location.y, 0);
        primed.remove();
        server.tick(1);
        assertTrue(hologram.isDeleted());
    }

    @Test
    public void rightClickRemovesOnlySpawnedTnt() throws Exception {
        TNTPrimed other = new TNTPrimed(player.getLocation());
        call(new PlayerInteractEntityEvent(other));
        // Only the TNT from prime is removed; other, built outside the plugin, stays alive.
        call(new PlayerInteractEntityEvent(prime()));
        assertFalse(other.isDead());
        assertTrue(world.entities.get(0).isDead());
    }

    @Test
    public void explodedBlockGrowsBackAfter20To219Ticks() throws Exception {
        Block stone = new Block(player.getLocation(), Material.STONE);
        // The event itself changes no block, so AIR shows the plugin cleared the stone; with a
        // restore delay of 20 to 219 ticks, 19 ticks are too few and 220 in total reach every
        // delay.
        call(new EntityExplodeEvent(Arrays.asList(stone)));
        server.tick(19);
        assertEquals(Material.AIR, stone.getType());
        server.tick(201);
        assertEquals(Material.STONE, stone.getType());
    }
}
