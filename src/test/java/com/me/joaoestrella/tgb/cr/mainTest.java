/*
 * Loads the main plugin through Server.load into a JUnit temporary plugins folder and checks two
 * things: that config.yml is written once and then kept, and how one BlockDamageEvent from a
 * player holding a pickaxe changes a block. The hit helper builds each case from a config string,
 * an Efficiency level and a list of permissions.
 */
package com.me.joaoestrella.tgb.cr;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.nio.file.Files;
import net.milkbowl.vault.permission.Permission;
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mainTest {
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    /**
     * JUnit makes a new instance for each test method, so drops pile up across every hit call
     * within one test.
     */
    private final World world = new World();

    @Test
    public void firstStartWritesDefaultConfigAndLaterStartsKeepIt() throws Exception {
        Server server = new Server();
        Permission provider = new Permission() {};
        server.register(Permission.class, provider);
        main plugin = (main) server.load(plugins.getRoot());
        assertSame(provider, main.perms);
        assertEquals(5, plugin.config.getInt("diamond"));
        // "diamond: 42\n" is 12 bytes, so the length check below shows the second load left this
        // file alone, because saveDefaultConfig copies only when the file is missing.
        Files.write(plugin.configFile.toPath(), "diamond: 42\n".getBytes());
        plugin = (main) new Server().load(plugins.getRoot());
        assertEquals(42, plugin.config.getInt("diamond"));
        assertEquals(12, plugin.configFile.length());
    }

    private Material hit(String config, Material type, int level, String... permissions) throws Exception {
        Server server = new Server();
        main plugin = (main) server.load(plugins.getRoot());
        Files.write(plugin.configFile.toPath(), config.getBytes());
        // The load above already read the default config, so the file just written is read again
        // here.
        plugin.loadYamls();
        ItemStack hand = new ItemStack(DIAMOND_PICKAXE, 1);
        if (level > 0) {
            hand.addUnsafeEnchantment(Enchantment.DIG_SPEED, level);
        }
        Block block = new Block(type);
        server.callEvent(new BlockDamageEvent(new Player(world, hand, permissions), block));
        return block.getType();
    }

    @Test
    public void chanceIsPercentTimesOrPlusLevelValueAndABreakDropsOneBedrock() throws Exception {
        String multiply = "Multiply: true\ndiamond: 100\nenchantLevel1: 0\nenchantLevel2: 1\n";
        // With Multiply on, level 1 gives 100 × 0 and must leave the bedrock; level 2 gives 100 ×
        // 1 and must break it.
        assertEquals(BEDROCK, hit(multiply, BEDROCK, 1, "cr.use"));
        assertEquals(AIR, hit(multiply, BEDROCK, 2, "cr.use"));
        // Only the level-2 hit has broken bedrock at this point, so there is exactly one drop.
        assertEquals(1, world.drops.size());
        assertEquals(BEDROCK, world.drops.get(0).getType());
        assertEquals(AIR, hit(multiply, BEDROCK, 0, "cr.use"));
        String add = "diamond: 100\nenchantLevel5: 0\nenchantLevel5++: -100\n";
        // In add mode level 5 gives 100 + 0 and must break; level 6 falls under enchantLevel5++,
        // giving 100 + -100 = 0.
        assertEquals(AIR, hit(add, BEDROCK, 5, "cr.use"));
        assertEquals(BEDROCK, hit(add, BEDROCK, 6, "cr.use"));
    }

    @Test
    public void withoutPermissionOrOnOtherBlocksNothingChanges() throws Exception {
        assertEquals(BEDROCK, hit("diamond: 100\n", BEDROCK, 1));
        assertEquals(STONE, hit("diamond: 100\n", STONE, 1, "cr.use"));
        assertTrue(world.drops.isEmpty());
    }
}
