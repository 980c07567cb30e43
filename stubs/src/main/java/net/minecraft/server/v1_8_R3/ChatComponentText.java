// Stand-in for the server's ChatComponentText.
package net.minecraft.server.v1_8_R3;

public class ChatComponentText implements IChatBaseComponent {
	final String text;

	public ChatComponentText(String text) { this.text = text; }
}
