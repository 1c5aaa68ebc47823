// Stand-in for Minecraft's World: block states and block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
    private static final class_2680 PLAIN = new class_2680(new class_2248());

    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    public class_2680 method_8320(class_2338 pos) {
        // Unknown positions give a plain block here; Minecraft gives air.
        return states.getOrDefault(pos, PLAIN);
    }

    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    // Stand-in only: places a block state and its block entity, which may be null.
    public void put(class_2338 pos, class_2680 state, class_2586 blockEntity) {
        states.put(pos, state);
        blockEntities.put(pos, blockEntity);
    }
}
