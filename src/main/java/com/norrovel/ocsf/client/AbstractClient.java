package com.norrovel.ocsf.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * The client side of a connection to an AbstractServer. Objects are sent with Java serialization
 * over a TCP socket, and a reader thread hands each object received to handleMessageFromServer.
 */
public abstract class AbstractClient implements Runnable
{
  private String host;
  private final int port;
  private Socket clientSocket;
  private ObjectOutputStream output;
  private Thread clientReader;
  private volatile boolean readyToStop;

  /**
   * @param host The server to connect to.
   * @param port The port number to connect on.
   */
  public AbstractClient(String host, int port)
  {
    this.host = host;
    this.port = port;
  }

  /**
   * Opens the connection to the server and starts the thread that reads its messages. Does
   * nothing if the connection is already open.
   *
   * @throws IOException if the server cannot be reached.
   */
  public final void openConnection() throws IOException
  {
    if (isConnected())
    {
      return;
    }
    clientSocket = new Socket(host, port);
    output = new ObjectOutputStream(clientSocket.getOutputStream());
    output.flush();
    readyToStop = false;
    clientReader = new Thread(this);
    clientReader.start();
    connectionEstablished();
  }

  /**
   * Sends an object to the server.
   *
   * @param msg The message to send.
   * @throws IOException if the connection is closed or the send fails.
   */
  public void sendToServer(Object msg) throws IOException
  {
    if (!isConnected())
    {
      throw new IOException("Not connected to the server");
    }
    synchronized (output)
    {
      // reset so an object sent again goes out with its current state
      output.reset();
      output.writeObject(msg);
      output.flush();
    }
  }

  /**
   * Closes the connection; the reader thread then ends and connectionClosed is called.
   *
   * @throws IOException if the socket cannot be closed.
   */
  public final void closeConnection() throws IOException
  {
    readyToStop = true;
    if (clientSocket != null)
    {
      clientSocket.close();
    }
  }

  public final boolean isConnected()
  {
    return clientReader != null && clientReader.isAlive();
  }

  public final String getHost()
  {
    return host;
  }

  public final void setHost(String host)
  {
    this.host = host;
  }

  /**
   * @return the address of the server, or null if no connection was opened.
   */
  public final InetAddress getInetAddress()
  {
    return clientSocket == null ? null : clientSocket.getInetAddress();
  }

  /**
   * Reads objects from the server until the connection closes.
   */
  @Override
  public final void run()
  {
    try (ObjectInputStream input = new ObjectInputStream(clientSocket.getInputStream()))
    {
      while (!readyToStop)
      {
        handleMessageFromServer(input.readObject());
      }
    } catch (Exception exception)
    {
      if (!readyToStop)
      {
        connectionException(exception);
      }
    } finally
    {
      readyToStop = true;
      try
      {
        clientSocket.close();
      } catch (IOException e)
      {
        // already closed
      }
      connectionClosed();
    }
  }

  /**
   * Hook method called after the connection has been closed.
   */
  protected void connectionClosed()
  {
  }

  /**
   * Hook method called when the connection fails other than by closeConnection.
   *
   * @param exception the exception raised.
   */
  protected void connectionException(Exception exception)
  {
  }

  /**
   * Hook method called after a connection has been established.
   */
  protected void connectionEstablished()
  {
  }

  /**
   * Handles a message sent from the server to this client.
   *
   * @param msg the message received.
   */
  protected abstract void handleMessageFromServer(Object msg);
}
