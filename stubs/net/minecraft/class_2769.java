// Stand-in for Minecraft's Property; properties compare by identity.
package net.minecraft;

public class class_2769<T> {
}
