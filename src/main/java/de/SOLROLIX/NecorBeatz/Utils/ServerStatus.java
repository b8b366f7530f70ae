/*
 * Game phases kept in Main.status; setScoreboard chooses its layout from them.
 */
package de.SOLROLIX.NecorBeatz.Utils;

public enum ServerStatus {
	Lobby, Counter, Pregame, Ingame, Restart
}
