/*
 * Dispatches gnu.expr module method calls to the Information form using the integer selector each
 * ModuleMethod carries. Each arity has a matchN method and an applyN method. The matchN method
 * checks argument types and stores the arguments in the CallContext, returning 0 on success or a
 * negative code for the first bad argument position. The applyN method casts the arguments and
 * calls the form. Selectors not handled at a given arity fall through to the ModuleBody default.
 * Instance selectors go through the shared $main reference, and calls with no useful result return
 * Values.empty.
 */
package valvadex.ai_enigmaticvision.TrafficeFineIndia;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Routes module method calls, by selector, to the owning Information form.
 */
public class Information$frame extends ModuleBody
{
  /**
   * Must refer to the owning form before any instance selector is applied. Selectors 14 and 16–30
   * call static methods and never read it.
   */
  Information $main;
  
  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    // Selector 3 is handled here and again in apply2, so lookup-in-form-environment accepts one or
    // two arguments; the two-argument form also passes the second argument to the form.
    switch (method.selector)
    {
    case 1: 
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 10: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11: 
      this.$main.processException(arg);
      return Values.empty;
    case 3: 
      {
        Symbol symbol;
        // A failed cast is rethrown as WrongType naming the procedure and argument position 1, so
        // the caller gets a typed argument error instead of a raw ClassCastException.
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.$main.lookupInFormEnvironment(symbol);
      }
    case 5: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        // The Java boolean is mapped to Boolean.TRUE or Boolean.FALSE so the caller always
        // receives an object result.
        if (this.$main.isBoundInFormEnvironment(symbol)) {
          return Boolean.TRUE;
        }
        return Boolean.FALSE;
      }
    }
    // Any selector not listed here, including selectors defined only for other arities, is passed
    // to the ModuleBody default handling.
    return super.apply1(method, arg);
  }
  
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    // Selectors 1, 10 and 11 accept any argument without a type check.
    case 1: 
    case 10: 
    case 11: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3: 
    case 5: 
      // A non-Symbol argument is rejected at match time, so apply1 is not reached with it; the
      // context is left without a stored value.
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    }
    return super.match1(method, arg, context);
  }
  
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    case 6: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.$main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
    // Selectors 9, 7 and 13 pass both arguments through without casts, and match2 likewise stores
    // them without type tests.
    case 9: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 7: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 13: 
      return this.$main.lookupHandler(arg1, arg2);
    case 3: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.$main.lookupInFormEnvironment(symbol, arg2);
      }
    case 2: 
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        this.$main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
    }
    return super.apply2(method, arg1, arg2);
  }
  
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    // Cases 13, 9 and 7 have separate but identical bodies; each stores both arguments and sets pc
    // to 2.
    case 13: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6: 
    case 3: 
    case 2: 
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      // For example, calling selector 2 with a string as its first argument returns -786431 here,
      // and neither argument is stored in the context.
      return -786431;
    }
    return super.match2(method, arg1, arg2, context);
  }
  
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    // addToComponents takes all four arguments unchecked, matching match4, which stores them for
    // selector 8 without type tests.
    case 8: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    // The dispatchEvent arguments are cast in order, so only the first bad one is reported, along
    // with its position from 1 to 4 in the WrongType.
    case 12: 
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        if (this.$main.dispatchEvent(component, componentName, eventName, args)) {
          return Boolean.TRUE;
        }
        return Boolean.FALSE;
      }
    }
    return super.apply4(method, arg1, arg2, arg3, arg4);
  }
  
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    case 8: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 12: 
      // The checks run one argument at a time, and each later position returns a code one greater
      // than the one before it. A bad argument 1 gives -786431 and a bad argument 4 gives -786428.
      // Values for earlier arguments stay stored in the context when a later check fails.
      if (arg1 instanceof Component)
      {
        context.value1 = arg1;
        if (arg2 instanceof String)
        {
          context.value2 = arg2;
          if (arg3 instanceof String)
          {
            context.value3 = arg3;
            if (arg4 instanceof Object[])
            {
              context.value4 = arg4;
              context.proc = method;
              context.pc = 4;
              return 0;
            }
            return -786428;
          }
          return -786429;
        }
        return -786430;
      }
      return -786431;
    }
    return super.match4(method, arg1, arg2, arg3, arg4, context);
  }
  
  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector)
    {
    // Selector 15 is the only zero-argument case that reads $main, and it returns Values.empty.
    // The init selectors return whatever their static Information method produces.
    case 14: 
      return Information.initTitle();
    case 15: 
      this.$main.$define();
      return Values.empty;
    case 16: 
      return Information.initLabel1();
    case 17: 
      return Information.initLabel2();
    case 18: 
      return Information.initLabel3();
    case 19: 
      return Information.initLabel4();
    case 20: 
      return Information.initLabel5();
    case 21: 
      return Information.initLabel6();
    case 22: 
      return Information.initLabel7();
    case 23: 
      return Information.initLabel8();
    case 24: 
      return Information.initLabel9();
    case 25: 
      return Information.initLabel10();
    case 26: 
      return Information.initLabel11();
    case 27: 
      return Information.initLabel12();
    case 28: 
      return Information.initLabel13();
    case 29: 
      return Information.initLabel14();
    case 30: 
      return Information.backPressed();
    }
    return super.apply0(method);
  }
  
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    case 14: 
    case 15: 
    case 16: 
    case 17: 
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
      // There are no arguments to check, so every zero-argument selector from 14 to 30 matches
      // unconditionally with pc set to 0.
      context.proc = method;
      context.pc = 0;
      return 0;
    }
    return super.match0(method, context);
  }
}
