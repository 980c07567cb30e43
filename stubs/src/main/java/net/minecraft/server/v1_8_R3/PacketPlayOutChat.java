// Stand-in for the server's PacketPlayOutChat.
package net.minecraft.server.v1_8_R3;

/**
 * Holds its arguments only; nothing here writes them out.
 */
public class PacketPlayOutChat implements Packet {
	final IChatBaseComponent component;
	final byte position;

	public PacketPlayOutChat(IChatBaseComponent component, byte position) {
		this.component = component;
		this.position = position;
	}
}
