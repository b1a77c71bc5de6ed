// Stand-in for App Inventor's EventDispatcher: hands an event to the forms registered for it.
package com.google.appinventor.components.runtime;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EventDispatcher
{
  private static final Map<String, List<SimpleEntry<Form, String>>> REGISTRY = new HashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    REGISTRY.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new SimpleEntry<>(form, componentName));
  }

  /** Gives true once a registered form handles the event, else false. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    for (SimpleEntry<Form, String> registered : REGISTRY.getOrDefault(eventName, new ArrayList<>()))
    {
      if (registered.getKey().dispatchEvent(component, registered.getValue(), eventName, args))
      {
        return true;
      }
    }
    return false;
  }
}
