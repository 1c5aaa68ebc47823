/*
 * Checks InventoryUtils as one inventory over several: found at a world position, assembled by
 * hand or from another wrapper, and joined from either half of an Expanded Storage double chest.
 * Each test builds its own stub world and 27-slot chests, then checks slot counts, where each slot
 * index lands and which inventory comes first.
 */
package cz.pridadex.automaticsorter.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import dev.compasses.expandedstorage.block.AbstractChestBlock;
import dev.compasses.expandedstorage.block.entity.ChestBlockEntity;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import org.junit.jupiter.api.Test;

class InventoryUtilsTest {
    @Test
    void findsTheInventoryAtAPosition() {
        class_1937 world = new class_1937();
        class_2338 chestPos = new class_2338(0, 0, 0);
        class_2338 containerPos = new class_2338(1, 0, 0);
        class_2595 chest = new class_2595();
        class_2595 container = new class_2595();
        world.put(chestPos, new class_2680(new class_2281()), chest);
        world.put(containerPos, new class_2680(new class_2248()), container);

        // A chest block and a plain container block each give their own entity as the sole member.
        assertEquals(List.of(chest), InventoryUtils.getInventoryUtils(world, chestPos).getInventories());
        assertEquals(List.of(container), InventoryUtils.getInventoryUtils(world, containerPos).getInventories());
        // Nothing is at (5,0,0): zero slots, and slot 0 still reads as the shared empty stack.
        InventoryUtils none = InventoryUtils.getInventoryUtils(world, new class_2338(5, 0, 0));
        assertEquals(0, none.method_5439());
        assertSame(class_1799.field_8037, none.method_5438(0));
    }

    @Test
    void actsAsOneInventoryWithSlotsRunningAcross() {
        class_2595 first = new class_2595();
        class_2595 second = new class_2595();
        InventoryUtils wrapper = new InventoryUtils();
        wrapper.addInventory(first);
        wrapper.addInventory(second);
        assertEquals(54, wrapper.method_5439());
        assertTrue(wrapper.method_5442());

        class_1799 stack = new class_1799("stone", 10);
        // Slot 30 is past the first chest's 27 slots, so it maps to 30 - 27 = 3 in the second
        // chest.
        wrapper.method_5447(30, stack);
        assertSame(stack, second.method_5438(3));
        assertSame(stack, wrapper.method_5438(30));
        assertFalse(wrapper.method_5442());
        // Splitting off 4 of the 10 returns a new stack of 4 and leaves the stored object holding
        // 6.
        assertEquals("4 stone", wrapper.method_5434(30, 4).toString());
        assertSame(stack, wrapper.method_5441(30));
        assertEquals("6 stone", stack.toString());
        assertSame(class_1799.field_8037, second.method_5438(3));

        // Slot 54 is one past the end: writes are dropped and reads give the empty stack.
        wrapper.method_5447(54, stack);
        assertSame(class_1799.field_8037, wrapper.method_5438(54));
        assertTrue(wrapper.method_5442());

        first.method_5447(0, stack);
        second.method_5447(26, stack);
        wrapper.method_5448();
        assertTrue(first.method_5442());
        assertTrue(second.method_5442());
        assertFalse(wrapper.method_5443(new class_1657()));
    }

    @Test
    void assemblesWrappers() {
        class_2595 first = new class_2595();
        class_2595 second = new class_2595();
        InventoryUtils wrapper = new InventoryUtils();
        wrapper.addInventory(second);
        // addInventoryAsFirst goes in front of earlier additions; both adders skip null.
        wrapper.addInventoryAsFirst(first);
        wrapper.addInventory(null);
        wrapper.addInventoryAsFirst(null);
        assertEquals(List.of(first, second), wrapper.getInventories());

        InventoryUtils outer = new InventoryUtils();
        // Adding a wrapper takes over its inventories in order rather than nesting the wrapper
        // itself.
        outer.addInventoryUtils(wrapper);
        assertEquals(List.of(first, second), outer.getInventories());
    }

    @Test
    void joinsAnExpandedStorageDoubleChestInOneOrder() {
        class_2338 lower = new class_2338(0, 0, 0);
        class_2338 upper = lower.method_10093(class_2350.field_11036);
        class_2338 north = new class_2338(5, 0, 0);
        class_2338 south = north.method_10093(class_2350.field_11035);
        class_1937 world = new class_1937();
        // Each half points at its partner: upper to lower by -1 in y, south to north by -1 in z;
        // the upper or south half must come first from either position.
        ChestBlockEntity upperHalf = putExpandedStorageChest(world, upper, class_2350.field_11033);
        putExpandedStorageChest(world, lower, class_2350.field_11036);
        ChestBlockEntity southHalf = putExpandedStorageChest(world, south, class_2350.field_11043);
        putExpandedStorageChest(world, north, class_2350.field_11035);

        // Each double chest is empty when asked, and still comes back whole.
        assertJoins(54, upperHalf, world, lower);
        assertJoins(54, upperHalf, world, upper);
        assertJoins(54, southHalf, world, north);
        assertJoins(54, southHalf, world, south);

        class_2338 single = new class_2338(9, 0, 0);
        // A chest with no attached direction stays a single 27-slot chest and is its own first
        // half.
        assertJoins(27, putExpandedStorageChest(world, single, null), world, single);
    }

    /**
     * Slot 0 belongs to the first inventory, so stone written there must land in the expected
     * half; clearing keeps the next call's start empty.
     */
    private static void assertJoins(int size, ChestBlockEntity firstHalf, class_1937 world, class_2338 pos) {
        InventoryUtils found = InventoryUtils.getInventoryUtils(world, pos);
        assertEquals(size, found.method_5439());
        found.method_5447(0, new class_1799("stone", 1));
        assertFalse(firstHalf.method_5442());
        found.method_5448();
    }

    private static ChestBlockEntity putExpandedStorageChest(class_1937 world, class_2338 pos, class_2350 attached) {
        // All chests share one facing; a null attached direction leaves the property unset, giving
        // a single chest.
        class_2680 state = new class_2680(new AbstractChestBlock())
                .method_11657(class_2281.field_10768, class_2350.field_11034);
        if (attached != null) state = state.method_11657(AbstractChestBlock.ATTACHED, attached);
        ChestBlockEntity chest = new ChestBlockEntity();
        world.put(pos, state, chest);
        return chest;
    }
}
