/*
 * Sends text to a player's action bar as a chat packet with position 2.
 */
package peltanor.pingactionbar.methods;

import net.minecraft.server.v1_8_R3.ChatComponentText;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class ActionBar {
	
	/**
	 * The cast fails for any Player that is not a CraftPlayer.
	 */
	public static void sendActionBar(Player p, String text) {
		((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(text), (byte) 2));
	}
}
