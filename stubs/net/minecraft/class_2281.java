// Stand-in for Minecraft's ChestBlock.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2769<class_2350> field_10768 = new class_2769<>();

    public static class_1263 method_17458(class_2281 block, class_2680 state, class_1937 world, class_2338 pos,
        boolean ignoreBlocked
    ) {
        // Never joins double chests, unlike Minecraft's getInventory; gives this position's
        // inventory only.
        return world.method_8321(pos) instanceof class_1263 inventory ? inventory : null;
    }
}
