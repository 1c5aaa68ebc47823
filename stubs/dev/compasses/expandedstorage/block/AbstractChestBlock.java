// Stand-in for Expanded Storage's AbstractChestBlock: the state records the direction to the attached half.
package dev.compasses.expandedstorage.block;

import net.minecraft.class_2248;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2769;

public class AbstractChestBlock extends class_2248 {
    public static final class_2769<class_2350> ATTACHED = new class_2769<>();

    // A single chest's state records no attached half, so this throws IllegalArgumentException.
    public class_2350 getDirectionToAttached(class_2680 state) {
        return state.method_11654(ATTACHED);
    }
}
