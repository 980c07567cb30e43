// Stand-in for CraftBukkit's CraftPlayer.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.util.List;

import net.minecraft.server.v1_8_R3.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class CraftPlayer implements Player {
	final String name;
	final EntityPlayer entity;
	final List<String> permissions;

	public CraftPlayer(String name, int ping, List<String> permissions) {
		this.name = name;
		entity = new EntityPlayer(name, ping);
		this.permissions = permissions;
	}

	public boolean isOnline() { return Bukkit.getPlayer(name) == this; }

	public EntityPlayer getHandle() { return entity; }

	public String getName() { return name; }

	/**
	 * Grants only the names listed at join, where Bukkit also applies operator status and
	 * permission defaults.
	 */
	public boolean hasPermission(String name) { return permissions.contains(name); }

	public void sendMessage(String message) { entity.playerConnection.sendPacket(new PacketPlayOutChat(new ChatComponentText(message), (byte) 1)); }
}
