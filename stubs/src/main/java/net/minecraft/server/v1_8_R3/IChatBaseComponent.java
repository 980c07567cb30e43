// Stand-in for the server's IChatBaseComponent.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
