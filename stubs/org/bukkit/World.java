// Stand-in for Bukkit's World: keeps the items dropped in it.
package org.bukkit;

import java.util.*;
import org.bukkit.inventory.ItemStack;

public class World {
    public final List<ItemStack> drops = new ArrayList<>();

    public void dropItemNaturally(Location location, ItemStack item) {
        drops.add(item);
    }
}
