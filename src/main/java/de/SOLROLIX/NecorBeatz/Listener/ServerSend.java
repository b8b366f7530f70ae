package de.SOLROLIX.NecorBeatz.Listener;

/**
 * Declares no members; it neither holds state nor handles events.
 */
public class ServerSend 
{
}
