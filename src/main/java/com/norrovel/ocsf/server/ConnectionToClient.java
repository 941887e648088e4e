package com.norrovel.ocsf.server;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

/**
 * One client's connection to an AbstractServer: a thread that reads the client's objects and hands
 * them to the server, and a stream that sends objects to the client.
 */
public class ConnectionToClient extends Thread
{
  private final AbstractServer server;
  private final Socket clientSocket;
  private final ObjectOutputStream output;
  private volatile boolean readyToStop;

  /**
   * Opens the connection, tells the server of it and starts reading.
   *
   * @param group the ThreadGroup of the connection's thread.
   * @param clientSocket the socket connected to the client.
   * @param server the server that accepted the client.
   * @throws IOException if the streams cannot be opened.
   */
  ConnectionToClient(ThreadGroup group, Socket clientSocket, AbstractServer server)
          throws IOException
  {
    super(group, "ConnectionToClient " + clientSocket.getRemoteSocketAddress());
    this.clientSocket = clientSocket;
    this.server = server;
    output = new ObjectOutputStream(clientSocket.getOutputStream());
    output.flush();
    server.connectionOpened(this);
    start();
  }

  /**
   * Sends an object to the client.
   *
   * @param msg the message to send.
   * @throws IOException if the send fails.
   */
  public void sendToClient(Object msg) throws IOException
  {
    synchronized (output)
    {
      // reset so an object sent again goes out with its current state
      output.reset();
      output.writeObject(msg);
      output.flush();
    }
  }

  /**
   * Closes the connection from the server's side.
   *
   * @throws IOException if the socket cannot be closed.
   */
  public void close() throws IOException
  {
    readyToStop = true;
    clientSocket.close();
  }

  /**
   * Reads objects from the client until the connection closes.
   */
  @Override
  public final void run()
  {
    try (ObjectInputStream input = new ObjectInputStream(clientSocket.getInputStream()))
    {
      while (!readyToStop)
      {
        server.receiveMessageFromClient(input.readObject(), this);
      }
    } catch (Exception exception)
    {
      // the client dropped or closed, or close() was called
    } finally
    {
      try
      {
        clientSocket.close();
      } catch (IOException e)
      {
        // already closed
      }
      server.connectionEnded(this, !readyToStop);
    }
  }
}
