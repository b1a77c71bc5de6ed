// Stand-in for App Inventor's Form, a screen. Its main plays Android's part and no more: it starts
// the screen named by args[0], shows it as text, and presses Back.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public abstract class Form implements Component
{
  final List<Label> labels = new ArrayList<>();
  private String title = "";
  private boolean finished;

  public void Title(String title)
  {
    this.title = title;
  }

  public void finish()
  {
    finished = true;
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  public static void main(String[] args) throws Exception
  {
    Form form = (Form)Class.forName(args[0]).getDeclaredConstructor().newInstance();
    form.$define();
    System.out.println(form.title);
    for (Label label : form.labels)
    {
      System.out.println(label.Text());
    }
    EventDispatcher.dispatchEvent(form, "BackPressed");
    System.out.println(form.finished ? "Back closed the screen" : "Back left the screen open");
  }
}
