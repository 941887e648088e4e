package com.norrovel.ocsf.server;

import java.io.IOException;
import java.net.Socket;

/**
 * This class builds connections between clients and the server. Connections must be defined as ConnectionToClient.
 * Implementation for this class must also be defined by extending this class.
 */

public abstract class AbstractConnectionFactory
{
  /**
   * Constructs a new instance of a Connection of type ConnectionToClient.
   *
   * @param group The ThreadGroup to which the new Thread created
   * by the factory must be added.
   * @param socket The Socket connecting the server to the client.
   * @param server The instance of the server that created this
   * ConnectionToClient.
   * @return A newly constructed instance of type ConnectionToClient.
   * @throws IOException if an I/O error occurs when creating the connection.
   */
  protected abstract ConnectionToClient createConnection(ThreadGroup group, Socket socket,
			AbstractServer server) throws IOException;
}
