package cards;

import java.io.Serializable;

import javax.swing.ImageIcon;

/**
 * The abstract Card class is the abstract parent of all card types which will
 * be implented on both the ends of the communication. This card is inherently
 * Serializable so it can be sent between the client and the server.
 *
 */
public abstract class Card implements Serializable
{

  //Completetly private. 
  private String cardText;
  /**
   * The icon is serialized with the card when it is sent between client and server.
   */
  private ImageIcon image;
  private CardTypes type;

  /**
   *
   * Creates the card given the skeleton of strings and a path to its
   * associated image.
   *
   * @param cardText The text to be on the card
   * @param image The String path to the Image associated with the card. If
   * null the card has no image
   * @param cardType The type of Card as dictated by the enum
   */
  public Card(String cardText, String image, CardTypes cardType)
  {
    // The class loader resolves the image path from the root of the class path.
    ClassLoader cl = this.getClass().getClassLoader();
    this.cardText = cardText;

    //assuming that an image is loaded from the string we can turn it into an ImageIcon
    if (image != null)
    {
      // A path that is not on the class path gives a null URL, and building the ImageIcon from it
      // throws.
      this.image = new ImageIcon(cl.getResource(image));
      // The path is kept as the description so DestinationCard's copy constructor can load the
      // same image again.
      this.image.setDescription(image);
    }

    this.type = cardType;
  }

  @Override
  public String toString()
  {
    return cardText;
  }

  /**
   * Returns the associated ImageIcon to be used by the client to display
   *
   * @return A icon ready to go, or null if no image
   */
  public ImageIcon getImage()
  {
    return image;
  }

  /**
   * Gets the CardType of the Card associated with the enum CardTypes
   *
   * @return Returns the value of the Card as dictated by the enum
   */
  public CardTypes getCardType()
  {
    return type;
  }

  //Compares the text and type so it should be fine with duplicate images
  @Override
  public boolean equals(Object otherCard)
  {
    //If it is a card then compare them as you would two cards
    if (otherCard instanceof Card)
    {
      Card other = (Card) otherCard;
      // Only text and type decide equality, so two cards with different images can be equal.
      return this.cardText.equals(other.toString())
             && this.type == other.getCardType();
    } else if (otherCard instanceof String)//just compare text if only a string
    {
      return this.cardText.equals(otherCard.toString());
    } else
    {
      return false;
    }
  }

}
