// Stand-in for Bukkit's Material.
package org.bukkit;

public enum Material {
    AIR, BEDROCK, STONE, DIAMOND_PICKAXE, GOLD_PICKAXE, IRON_PICKAXE, STONE_PICKAXE, WOOD_PICKAXE
}
