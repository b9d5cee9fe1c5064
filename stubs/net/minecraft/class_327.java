// Stand-in for Minecraft's TextRenderer (class_327): only passed through.
package net.minecraft;

public class class_327 {
}
