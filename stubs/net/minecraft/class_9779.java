// Stand-in for Minecraft's RenderTickCounter (class_9779): only passed through.
package net.minecraft;

public class class_9779 {
}
