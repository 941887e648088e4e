package com.norrovel.ocsf.client;

import java.util.Observable;

/**
 * A client whose connection events reach its observers. AdaptableClient forwards each hook of
 * AbstractClient here.
 */
public class ObservableClient extends Observable
{
  protected void connectionClosed()
  {
    setChanged();
    notifyObservers();
  }

  protected void connectionException(Exception exception)
  {
    setChanged();
    notifyObservers(exception);
  }

  protected void connectionEstablished()
  {
    setChanged();
    notifyObservers();
  }

  protected void handleMessageFromServer(Object message)
  {
    setChanged();
    notifyObservers(message);
  }
}
