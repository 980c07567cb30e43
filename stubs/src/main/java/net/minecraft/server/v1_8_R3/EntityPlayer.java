// Stand-in for the server's EntityPlayer.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
	public int ping;
	public PlayerConnection playerConnection;

	/**
	 * The constructor takes a name and ping, unlike the server's.
	 */
	public EntityPlayer(String name, int ping) {
		this.ping = ping;
		playerConnection = new PlayerConnection(name);
	}
}
