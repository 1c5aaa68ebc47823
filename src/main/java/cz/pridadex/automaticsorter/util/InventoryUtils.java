/*
 * Presents several inventories as one, numbering slots through each member in list order.
 * getInventoryUtils builds one from the block at a position: a class_2281 block gives the result
 * of class_2281.method_17458, and a block entity that is itself a class_1263 gives either its
 * Expanded Storage halves, found by reflection, or the plain inventory. Each slot method walks the
 * list, subtracting each member's method_5439 until the index falls inside one, so list order
 * decides numbering.
 */
package cz.pridadex.automaticsorter.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3829;

public class InventoryUtils implements class_1263 {
    /**
     * Members in slot order; null is never stored because every add method filters it.
     * getInventories returns this list itself, so changes made through it alter this view.
     */
    private final ArrayList<class_1263> inventories;

    public InventoryUtils(){
        this.inventories = new ArrayList<>();
    }

    /**
     * Gives an empty view, with no slots, when the block is neither a class_2281 nor backed by a
     * class_1263 block entity.
     */
    public static InventoryUtils getInventoryUtils(class_1937 world, class_2338 pos){
        class_2248 block = world.method_8320(pos).method_26204();
        class_2586 blockEntity = world.method_8321(pos);

        InventoryUtils inventoryUtils = new InventoryUtils();
        // The class_2281 test comes first, so such a block never reaches the Expanded Storage
        // lookup.
        if (block instanceof class_2281 chestBlock) {
            inventoryUtils.addInventory(class_2281.method_17458(chestBlock, world.method_8320(pos), world, pos, true));
        } else if(blockEntity instanceof class_1263 inventory){
            InventoryUtils expandedStorageInventory = getExpandedStorageChests(blockEntity, block, world, pos);
            // Where no Expanded Storage halves were found, the plain inventory is used; a
            // non-Expanded-Storage block entity always ends here.
            if(!expandedStorageInventory.getInventories().isEmpty()){
                inventoryUtils.addInventory(expandedStorageInventory);
            } else {
                inventoryUtils.addInventory(inventory);
            }
        }
        return inventoryUtils;
    }

    /**
     * Returns an empty view when Expanded Storage is not loaded, the block is not its chest type,
     * or reflection fails; the first half is added before the attached half is looked up.
     */
    private static InventoryUtils getExpandedStorageChests(class_2586 blockEntity, class_2248 block, class_1937 world,
        class_2338 pos
    ) {
        InventoryUtils inventoryUtils = new InventoryUtils();

        // Check if Expanded Storage is installed
        try {
            // Class.forName throws ClassNotFoundException when the mod is absent, and the catch
            // below then leaves the result empty.
            Class<?> chestBlockClass = Class.forName("dev.compasses.expandedstorage.block.AbstractChestBlock");

            // Check if the chestBlock is an Expanded Storage chest
            if (chestBlockClass.isInstance(block)) {
                inventoryUtils.addInventory(getExpandedStorageInventory(blockEntity));

                try {
                    Method getDirectionToAttachedMethod =
                            chestBlockClass.getMethod("getDirectionToAttached", class_2680.class);
                    // The attached half's position is taken one step from pos in the returned
                    // direction.
                    class_2350 direction = (class_2350) getDirectionToAttachedMethod.invoke(block, world.method_8320(pos));
                    class_2338 secondPos = pos.method_10093(direction);
                    class_2586 secondBlockEntity = world.method_8321(secondPos);
                    class_2350 facing = world.method_8320(pos).method_11654(class_2281.field_10768);

                    // These cases put the attached half first so its slots come first: with two
                    // 27-slot halves, slots 0 to 26 map to the attached half and 27 to 53 to the
                    // half at pos.
                    if(direction == class_2350.field_11036){
                        inventoryUtils.addInventoryAsFirst(getExpandedStorageInventory(secondBlockEntity));
                    } else if((facing == class_2350.field_11034 && direction == class_2350.field_11035)
                        || (facing == class_2350.field_11035 && direction == class_2350.field_11039)
                        || (facing == class_2350.field_11039 && direction == class_2350.field_11043)
                        || (facing == class_2350.field_11043 && direction == class_2350.field_11034) ){
                        inventoryUtils.addInventoryAsFirst(getExpandedStorageInventory(secondBlockEntity));
                    } else {
                        inventoryUtils.addInventory(getExpandedStorageInventory(secondBlockEntity));
                    }
                } catch (InvocationTargetException ignored) {}
            }
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException ignored) {}

        return inventoryUtils;
    }

    /**
     * Returns null for a missing class, a foreign block entity, a getInventory result that is not
     * a class_1263, or any reflection failure; the add methods drop that null.
     */
    private static class_1263 getExpandedStorageInventory(class_2586 blockEntity){
        try {
            Class<?> chestBlockEntityClass = Class.forName("dev.compasses.expandedstorage.block.entity.ChestBlockEntity");

            // Check if the blockEntity is an ExpandedStorage chest block entity
            if (chestBlockEntityClass.isInstance(blockEntity)) {
                Method getInventory = chestBlockEntityClass.getMethod("getInventory");

                if (!(getInventory.invoke(blockEntity) instanceof class_1263 inventory)) return null;
                return inventory;
            }
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException |
                 IllegalAccessException ignored) {}
        return null;
    }

    public void addInventoryAsFirst(class_1263 inventory){
        // Inserting at index 0 shifts every existing member's slots up by this inventory's
        // method_5439.
        if(inventory != null) inventories.add(0, inventory);
    }

    public void addInventory(class_1263 inventory){
        if(inventory != null) inventories.add(inventory);
    }

    public ArrayList<class_1263> getInventories(){
        return inventories;
    }

    public void addInventoryUtils(InventoryUtils inventoryUtils) {
        // Copies the other view's member references into this list rather than nesting the view.
        if(inventoryUtils != null) inventories.addAll(inventoryUtils.getInventories());
    }

    @Override
    public int method_5439() {
        // Total slot count is the sum over members, so an empty list gives 0.
        return inventories.stream().mapToInt(class_1263::method_5439).sum();
    }

    @Override
    public boolean method_5442() {
        // allMatch over an empty list yields true.
        return inventories.stream().allMatch(class_1263::method_5442);
    }

    @Override
    public class_1799 method_5438(int slot) {
        for (class_1263 inventory : inventories) {
            // Example with members of 27 and 27 slots: slot 30 fails the first test, becomes 3,
            // and is read from the second member.
            if (slot < inventory.method_5439()) return inventory.method_5438(slot);
            slot -= inventory.method_5439();
        }
        // Any index at or beyond the total slot count returns class_1799.field_8037.
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        for (class_1263 inventory : inventories) {
            // Uses the same index mapping as method_5438, so the removal hits the member that owns
            // the slot.
            if (slot < inventory.method_5439()) return inventory.method_5434(slot, amount);
            slot -= inventory.method_5439();
        }
        return class_1799.field_8037;
    }

    @Override
    public class_1799 method_5441(int slot) {
        for (class_1263 inventory : inventories) {
            // Same mapping again; an index past the end returns class_1799.field_8037 without
            // touching any member.
            if (slot < inventory.method_5439()) return inventory.method_5441(slot);
            slot -= inventory.method_5439();
        }
        return class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // An index past the end matches no member and the stack is dropped without any effect.
        for (class_1263 inventory : inventories) {
            if (slot < inventory.method_5439()) {
                inventory.method_5447(slot, stack);
                return;
            }
            slot -= inventory.method_5439();
        }
    }

    @Override
    public void method_5431() {
        // Forwards the call to every member so each one records the change itself.
        inventories.forEach(class_1263::method_5431);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        // Returns false for every player, whatever the members would answer.
        return false;
    }

    @Override
    public void method_5448() {
        // Clears every member; the class_3829 method reference compiles because class_1263 members
        // are class_3829.
        inventories.forEach(class_3829::method_5448);
    }
}
