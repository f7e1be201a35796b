// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.Arrays;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class Player {
    private final World world;
    private final ItemStack itemInHand;
    private final String[] permissions;

    public Player(World world, ItemStack itemInHand, String... permissions) {
        this.world = world;
        this.itemInHand = itemInHand;
        this.permissions = permissions;
    }

    /**
     * Only an exact match in the given list counts, with none of Bukkit's defaults or operator
     * rules.
     */
    public boolean hasPermission(String permission) {
        return Arrays.asList(permissions).contains(permission);
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public World getWorld() {
        return world;
    }
}
