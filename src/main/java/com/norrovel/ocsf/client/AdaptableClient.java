package com.norrovel.ocsf.client;

/**
 * Adapter that forwards each hook of AbstractClient to the ObservableClient that created it. This
 * lets ObservableClient receive the events without subclassing AbstractClient itself.
 */
class AdaptableClient 
  extends AbstractClient
{
  // Instance variables **********************************************
  
  /**
   * The instance of the client that created this AdaptableClient.
   */
  private ObservableClient client;


  // Constructors ****************************************************

  /**
   * Constructs an instance of the AdaptableClient.
   *
   * @param host The server to connect to.
   * @param port The port number to connect on.
   * @param client The client that events are forwarded to.
   */
  public AdaptableClient(String host, int port, ObservableClient client)
  {
    super(host, port);
    // Every hook below dereferences this field, so a null client fails on the first event.
    this.client = client;
  }


  // Instance methods ************************************************
  
  /**
   * Hook method called after the connection has been closed.
   */
  @Override
  protected final void connectionClosed()
  {
    // The hooks are final, so a subclass cannot intercept an event before it reaches the
    // observable client.
    client.connectionClosed();
  }
  
  /**
   * Hook method called each time an exception is thrown by the client's
   * thread that is waiting for messages from the server.
   * 
   * @param exception
   *            the exception raised.
   */
  @Override
  protected final void connectionException(Exception exception)
  {
    client.connectionException(exception);
  }
  
  /**
   * Hook method called after a connection has been established. Forwards
   * the event to the observable client.
   */
  @Override
  protected final void connectionEstablished()
  {
    client.connectionEstablished();
  }
  
  /**
   * Hook method called when the given message is received.
   * 
   * @param msg
   *            the message received.
   */
  @Override
  protected final void handleMessageFromServer(Object msg)
  {
    client.handleMessageFromServer(msg);
  }
}
