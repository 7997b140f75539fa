package net.minecraft.tags;

/** Stand-in for Minecraft's block tags. */
public enum BlockTags {
    LOGS, LEAVES
}
