// Stand-in for App Inventor's EventDispatcher: hands an event to the forms registered for it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public final class EventDispatcher
{
  // Each registration is {form, componentName, eventName}.
  private static final List<Object[]> REGISTERED = new ArrayList<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    REGISTERED.add(new Object[] {form, componentName, eventName});
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    for (Object[] registered : REGISTERED)
    {
      if (registered[2].equals(eventName) && ((Form)registered[0]).dispatchEvent(component, (String)registered[1], eventName, args))
      {
        return true;
      }
    }
    return false;
  }
}
