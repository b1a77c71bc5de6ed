// Stand-in for Kawa's gnu.expr.ModuleBody: compiled module code, routing calls by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  /**
   * Throws in this stub; Kawa's ModuleBody instead passes unhandled calls on to applyN, which
   * checks the argument count.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw unrouted(method);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw unrouted(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw unrouted(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw unrouted(method);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return -1;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return -1;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return -1;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return -1;
  }

  private static RuntimeException unrouted(ModuleMethod method)
  {
    return new IllegalArgumentException("no procedure with selector " + method.selector);
  }
}
