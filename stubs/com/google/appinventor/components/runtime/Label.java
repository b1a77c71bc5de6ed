// Stand-in for App Inventor's Label: a text placed on its screen.
package com.google.appinventor.components.runtime;

public class Label implements Component
{
  private String text = "";

  public Label(Form container)
  {
    container.labels.add(this);
  }

  public void Text(String text)
  {
    this.text = text;
  }

  public String Text()
  {
    return text;
  }
}
