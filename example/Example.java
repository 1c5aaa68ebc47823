/*
 * Places a chest block and a plain block, each backed by a 27-slot block entity, into a world. It
 * wraps each position in InventoryUtils, writes a stack into each through its wrapper and prints
 * what the wrapper reads back.
 */
import cz.pridadex.automaticsorter.util.InventoryUtils;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_2680;

// The host's part: a world holding a vanilla chest and a plain block whose block entity is a container.
public class Example {
    public static void main(String[] args) {
        class_1937 world = new class_1937();
        class_2338 chestPos = new class_2338(0, 64, 0);
        class_2338 containerPos = new class_2338(3, 64, 0);
        world.put(chestPos, new class_2680(new class_2281()), new class_2595());
        world.put(containerPos, new class_2680(new class_2248()), new class_2595());

        InventoryUtils chest = InventoryUtils.getInventoryUtils(world, chestPos);
        InventoryUtils container = InventoryUtils.getInventoryUtils(world, containerPos);
        chest.method_5447(0, new class_1799("cobblestone", 64));
        container.method_5447(5, new class_1799("oak_log", 12));

        // Stacks print as count then item name, so this line shows 64 cobblestone.
        System.out.println("chest slot 0: " + chest.method_5438(0));
        System.out.println("container slot 5: " + container.method_5438(5));
    }
}
