package com.norrovel.ocsf.server;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The server side of the framework. A listening thread accepts TCP connections, each of which
 * becomes a ConnectionToClient with a thread of its own that reads the client's objects. Messages
 * from all connections reach handleMessageFromClient one at a time.
 */
public abstract class AbstractServer implements Runnable
{
  private final int port;
  private ServerSocket serverSocket;
  private final ThreadGroup clientThreadGroup = new ThreadGroup("ConnectionToClient threads");
  private final List<ConnectionToClient> connections = new CopyOnWriteArrayList<>();

  /**
   * @param port the port number on which to listen.
   */
  public AbstractServer(int port)
  {
    this.port = port;
  }

  /**
   * Starts accepting new clients. Does nothing if the server is already listening.
   *
   * @throws IOException if the port cannot be opened.
   */
  public final synchronized void listen() throws IOException
  {
    if (isListening())
    {
      return;
    }
    serverSocket = new ServerSocket(port);
    new Thread(this).start();
  }

  /**
   * Stops accepting new clients; the open connections stay.
   */
  public final synchronized void stopListening()
  {
    try
    {
      if (serverSocket != null)
      {
        serverSocket.close();
      }
    } catch (IOException e)
    {
      listeningException(e);
    }
  }

  public final synchronized boolean isListening()
  {
    return serverSocket != null && !serverSocket.isClosed();
  }

  public final int getNumberOfClients()
  {
    return connections.size();
  }

  /**
   * Sends an object to every connected client; a client that cannot be reached is skipped.
   *
   * @param msg the message to send.
   */
  public void sendToAllClients(Object msg)
  {
    for (ConnectionToClient client : connections)
    {
      try
      {
        client.sendToClient(msg);
      } catch (IOException e)
      {
        // the client's own thread reports the lost connection
      }
    }
  }

  /**
   * Accepts clients until the server socket is closed.
   */
  @Override
  public final void run()
  {
    ServerSocket listening = serverSocket;
    while (!listening.isClosed())
    {
      try
      {
        Socket clientSocket = listening.accept();
        new ConnectionToClient(clientThreadGroup, clientSocket, this);
      } catch (IOException exception)
      {
        if (!listening.isClosed())
        {
          listeningException(exception);
        }
      }
    }
  }

  /**
   * Called by a connection once it is open, before it reads anything.
   */
  final void connectionOpened(ConnectionToClient client)
  {
    connections.add(client);
    synchronized (this)
    {
      clientConnected(client);
    }
  }

  /**
   * Called by a connection's thread for each object it reads.
   */
  final synchronized void receiveMessageFromClient(Object msg, ConnectionToClient client)
  {
    handleMessageFromClient(msg, client);
  }

  /**
   * Called by a connection's thread when it ends.
   *
   * @param dropped true when the client dropped or closed the connection, false when the server
   *                closed it.
   */
  final void connectionEnded(ConnectionToClient client, boolean dropped)
  {
    connections.remove(client);
    if (dropped)
    {
      synchronized (this)
      {
        clientDisconnected(client);
      }
    }
  }

  /**
   * Hook method called when a new client has connected.
   *
   * @param client the connection connected to the client.
   */
  protected void clientConnected(ConnectionToClient client)
  {
  }

  /**
   * Hook method called when a client drops or closes its connection.
   *
   * @param client the connection with the client.
   */
  protected void clientDisconnected(ConnectionToClient client)
  {
  }

  /**
   * Hook method called when accepting a client fails.
   *
   * @param exception the exception raised.
   */
  protected void listeningException(Throwable exception)
  {
  }

  /**
   * Handles a message sent from a client.
   *
   * @param msg the message received.
   * @param client the connection from which the message came.
   */
  protected abstract void handleMessageFromClient(Object msg, ConnectionToClient client);
}
