// Stand-in for Minecraft's ItemStack: an item name and a count.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799("air", 0);

    private final String item;
    private int count;

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * Checks count only; Minecraft's isEmpty also treats air as empty.
     */
    public boolean method_7960() {
        return count <= 0;
    }

    public class_1799 method_7971(int amount) {
        int taken = Math.min(amount, count);
        count -= taken;
        return new class_1799(item, taken);
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
