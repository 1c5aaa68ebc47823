// Stand-in for Expanded Storage's ChestBlockEntity: a chest block entity that hands out its own inventory.
package dev.compasses.expandedstorage.block.entity;

import net.minecraft.class_1263;
import net.minecraft.class_2595;

public class ChestBlockEntity extends class_2595 {
    public class_1263 getInventory() {
        return this;
    }
}
