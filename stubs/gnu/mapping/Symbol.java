// Stand-in for Kawa's gnu.mapping.Symbol: one object per name.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

public final class Symbol
{
  /**
   * One map with no namespaces, unlike Kawa's namespaced symbols.
   */
  private static final Map<String, Symbol> SYMBOLS = new HashMap<>();
  private final String name;

  private Symbol(String name)
  {
    this.name = name;
  }

  public static Symbol valueOf(String name)
  {
    return SYMBOLS.computeIfAbsent(name, Symbol::new);
  }

  @Override
  public String toString()
  {
    return name;
  }
}
