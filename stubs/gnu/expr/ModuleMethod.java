// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, applied by selector.
package gnu.expr;

import gnu.mapping.CallContext;

public class ModuleMethod
{
  private final ModuleBody module;
  public final int selector;

  /**
   * Takes no name or argument count, unlike Kawa's ModuleMethod, whose constructor also gets both.
   */
  public ModuleMethod(ModuleBody module, int selector)
  {
    this.module = module;
    this.selector = selector;
  }

  public Object apply0() throws Throwable
  {
    return module.apply0(this);
  }

  public Object apply1(Object arg) throws Throwable
  {
    return module.apply1(this, arg);
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable
  {
    return module.apply2(this, arg1, arg2);
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    return module.apply4(this, arg1, arg2, arg3, arg4);
  }

  /** 0 when the module accepts args into the context. */
  public int match(CallContext context, Object... args)
  {
    switch (args.length)
    {
    case 0:
      return module.match0(this, context);
    case 1:
      return module.match1(this, args[0], context);
    case 2:
      return module.match2(this, args[0], args[1], context);
    case 4:
      return module.match4(this, args[0], args[1], args[2], args[3], context);
    }
    return -1;
  }
}
