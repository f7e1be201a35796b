/*
 * Lets players with the "cr.use" permission break bedrock by chance each time they start damaging
 * a bedrock block. On enable the plugin registers itself as the event listener, looks up a Vault
 * Permission provider, writes the default config.yml if it is absent and loads it into a fresh
 * YamlConfiguration. Each damage event rolls 1 to 100 against a threshold built from a per-pickaxe
 * config value and the Efficiency factor from fator, either multiplied or added depending on the
 * "Multiply" flag. On success dropar swaps the block for air and drops one bedrock item.
 */
package com.me.joaoestrella.tgb.cr;

import java.io.File;
import java.util.Random;
import java.util.logging.Logger;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * @description Essa função deixa galera quebrar bedrock...
 */

public class main extends JavaPlugin implements Listener {
    /**
     * Static and null until setupPermissions finds a registered Vault provider; permission checks
     * in onBlockDamage go through Player.hasPermission instead.
     */
    public static Permission perms = null;
    public File configFile;
    public FileConfiguration config;
    public final Logger logger = Logger.getLogger("Minecraft");
    public static main Plugin;

    @Override
    public void onDisable() {
    }

    @Override
    public void onEnable() {
        getLogger().info("Running CrashRock 1.0");
        getServer().getPluginManager().registerEvents(this, this);
        setupPermissions();
        configFile = new File(getDataFolder(), "config.yml");
        try {
            carregarConfig();
        } catch (Exception e) {
            System.out.println("[CrashRock] Config.yml criada!");
        }

        // A separate YamlConfiguration read straight from the file, not getConfig(), so fator and
        // onBlockDamage read only what loadYamls put here.
        config = new YamlConfiguration();
        loadYamls();
    }

    private void carregarConfig() throws Exception {
        if (!configFile.exists()) {
            // saveDefaultConfig copies the bundled config.yml into the data folder only when no
            // file exists there.
            this.saveDefaultConfig();
            configFile.getParentFile().mkdirs();
            System.out.println("[CrashRock] Config.yml criada");
        }
    }

    public void loadYamls() {
        try {
            // A failed load is only printed, leaving config empty, so every getInt then yields 0
            // and getBoolean yields false, which selects the additive branch.
            config.load(configFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean setupPermissions() {
        RegisteredServiceProvider<Permission> permissionProvider = getServer()
                .getServicesManager().getRegistration(
                        Permission.class);
        if (permissionProvider != null) {
            perms = permissionProvider.getProvider();
        }
        return (perms != null);
    }

    public void dropar(Block b, Player p) {
        // The block becomes air first and one bedrock item is then dropped at its location, so
        // each successful roll removes exactly one block.
        b.setType(Material.AIR);
        ItemStack bloco = new ItemStack(Material.BEDROCK, 1);
        p.getWorld().dropItemNaturally(b.getLocation(), bloco);
    }

    /**
     * Maps the held item's Efficiency level to the "enchantLevelN" value, with any level above 5
     * sharing "enchantLevel5++". Without Efficiency it returns 1 in multiply mode and 0 in
     * additive mode, so the base chance is unchanged either way.
     */
    public int fator(Player p) {
        if (p.getItemInHand().getEnchantments()
                .containsKey(Enchantment.DIG_SPEED)) {
            int encanto = p.getItemInHand().getEnchantmentLevel(
                    Enchantment.DIG_SPEED);
            if (encanto == 1) {
                return config.getInt("enchantLevel1");
            }
            if (encanto == 2) {
                return config.getInt("enchantLevel2");
            }
            if (encanto == 3) {
                return config.getInt("enchantLevel3");
            }
            if (encanto == 4) {
                return config.getInt("enchantLevel4");
            }
            if (encanto == 5) {
                return config.getInt("enchantLevel5");
            }
            if (encanto > 5) {
                return config.getInt("enchantLevel5++");
            }
        }
        if (config.getBoolean("Multiply")){
            return 1;
        }
        return 0;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onBlockDamage(BlockDamageEvent event) {
        Player p = event.getPlayer();
        Block b = event.getBlock();

        if (p.hasPermission("cr.use") && b.getType() == Material.BEDROCK) {
            Random rand = new Random();
            // n lies in 1..100, so a threshold t gives a t% chance, any t of 100 or more always
            // breaks and any t of 0 or less never does.
            int n = rand.nextInt(100) + 1;
            // Multiply
            if (config.getBoolean("Multiply")) {
                // Example: iron=5 and Efficiency 3 with enchantLevel3=2 gives 5*2=10, so n from 1
                // to 10 breaks the block, a 10% chance.
                if ((p.getItemInHand().getType() == Material.DIAMOND_PICKAXE)
                        && (n <= config.getInt("diamond") * fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.GOLD_PICKAXE)
                        && (n <= config.getInt("gold") * fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.IRON_PICKAXE)
                        && (n <= config.getInt("iron") * fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.STONE_PICKAXE)
                        && (n <= config.getInt("stone") * fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.WOOD_PICKAXE)
                        && (n <= config.getInt("wood") * fator(p))) {
                    dropar(b, p);
                } else if (n <= 1 * fator(p)) {
                    dropar(b, p);
                }
            }
            // Add Normal
            if (!config.getBoolean("Multiply")) {
                if ((p.getItemInHand().getType() == Material.DIAMOND_PICKAXE)
                        && (n <= config.getInt("diamond") + fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.GOLD_PICKAXE)
                        && (n <= config.getInt("gold") + fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.IRON_PICKAXE)
                        && (n <= config.getInt("iron") + fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.STONE_PICKAXE)
                        && (n <= config.getInt("stone") + fator(p))) {
                    dropar(b, p);
                } else if ((p.getItemInHand().getType() == Material.WOOD_PICKAXE)
                        && (n <= config.getInt("wood") + fator(p))) {
                    dropar(b, p);
                } else if (n <= 1 + fator(p)) {
                    dropar(b, p);
                }

            }
        }
    }
}
