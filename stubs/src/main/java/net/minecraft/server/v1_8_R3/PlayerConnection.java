// Stand-in for the server's PlayerConnection.
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {
	final String name;

	public PlayerConnection(String name) { this.name = name; }

	/**
	 * Prints rather than sends, and accepts only chat packets.
	 */
	public void sendPacket(Packet packet) {
		PacketPlayOutChat chat = (PacketPlayOutChat) packet;
		System.out.println("[" + name + (chat.position == 2 ? " action bar] " : " chat] ") + ((ChatComponentText) chat.component).text);
	}
}
