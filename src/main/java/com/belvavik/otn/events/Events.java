/*
 * Lets players ignite TNT they placed by left-clicking it. placedTnt records placed TNT blocks; a
 * left click on one spawns primed TNT with the configured fuse, plays configured sounds,
 * optionally attaches a hologram that follows it, and clears the block. The spawned TNT is kept in
 * entities so a right click can remove it when enabled. Optionally, blocks destroyed by any
 * explosion are restored after a random delay.
 */
package com.belvavik.otn.events;

import com.gmail.filoghost.holographicdisplays.api.Hologram;
import com.gmail.filoghost.holographicdisplays.api.HologramsAPI;
import com.belvavik.otn.Config;
import com.belvavik.otn.Main;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class Events implements Listener {

    public static Main plugin;

    public Events(Main plugin) {
        this.plugin = plugin;
    }

    List<Block> placedTnt = new ArrayList<>();
    List<Entity> entities = new ArrayList<>();

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event) {
        Block block = event.getBlock();
        if (block.getType().equals(Material.TNT)) {
            placedTnt.add(block);
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        Action action = event.getAction();
        // All three checks must hold: the block was recorded on placement, the action is a left
        // click on a block, and the block is still TNT.
        if (placedTnt.contains(block) && action.equals(Action.LEFT_CLICK_BLOCK) && block.getType().equals(Material.TNT)) {
            final TNTPrimed prime = block.getLocation().getWorld().spawn(block.getLocation(), TNTPrimed.class);
            prime.setFuseTicks(Config.getConfig().getInt("fuseticks"));
            entities.add(prime);
            if (Config.getConfig().getBoolean("sound.enable")) {
                // Sound.valueOf throws for names the server does not know. The first sound plays
                // at the block for everyone nearby, the second only to the clicking player.
                block.getLocation().getWorld().playSound(block.getLocation(), Sound.valueOf(Config.getConfig().getString("sound.1")), 4, 1);
                player.playSound(player.getLocation(), Sound.valueOf(Config.getConfig().getString("sound.2")), 4, 1);
            }
            if (Config.getConfig().getBoolean("holograms.enable")) {
                final Hologram holo = HologramsAPI.createHologram(plugin, prime.getLocation().add(0, 2, 0));
                holo.appendTextLine(Config.getMessagesFile().getString("hologram").replace("&", "§"));
                // On each run moves the hologram 2 blocks above the TNT, and deletes it and
                // forgets the TNT once the TNT is dead or after 40 runs, whichever comes first.
                new BukkitRunnable() {

                    int run;

                    public void run() {
                        run++;
                        if (!holo.isDeleted()) {
                            holo.teleport(prime.getLocation().add(0, 2, 0));
                        }
                        if (prime.isDead()) {
                            holo.delete();
                            entities.remove(prime);

                            cancel();
                        }
                        if (run == 40) {
                            holo.delete();
                            entities.remove(prime);
                            cancel();
                        }
                    }
                }.runTaskTimer(plugin, 0L, 0L);

            }
            block.setType(Material.AIR);
        }
    }

    @EventHandler
    public void onInteractEntity(PlayerInteractEntityEvent event) {
        Entity ent = event.getRightClicked();
        if (entities.contains(ent) && Config.getConfig().getBoolean("right-click-to-remove.enable")) {
            ent.remove();
        }
    }

    @EventHandler
    public void onExplodeEvent(EntityExplodeEvent event) {
        if (Config.getConfig().getBoolean("explosive-blocks-regen.enable")) {
            for (final Block block : event.blockList()) {
                // The state is captured before the block is cleared so update(true) can later
                // force the original type back.
                final BlockState state = block.getState();
                block.setType(Material.AIR);
                // nextInt(200) yields 0 to 199, so each block returns after 20 to 219 ticks,
                // independently of its neighbours.
                int delay = new Random().nextInt(200) + 20;
                new BukkitRunnable() {
                    @Override
                    public void run() {
                        state.update(true);
                        cancel();
                    }
                }.runTaskLater(plugin, delay);
            }
        }
    }


}
