/*
 * Builds a screen of fourteen labels of fine texts in two phases. The constructor only records: it
 * binds the form, its Scheme-named procedures and the Back handler in formEnvironment, and queues
 * fourteen label init thunks, one after-creation thunk and the BackPressed event. $define then
 * registers the events, creates each queued component by reflection, evaluates global variables
 * and runs the init and after-creation thunks, in that order. The static init methods reach the
 * live form through screen, and dispatchEvent later finds a handler by the name component$event
 * and runs it through a CallContext.
 */
package valvadex.ai_enigmaticvision.TrafficeFineIndia;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * The Information screen: the fines for traffic offences, one label each. Back closes it.
 */
public class Information extends Form
{
  private static final Logger LOG = Logger.getLogger(Information.class.getName());
  // The form procedures' Scheme names, by selector from 1; selectors 4 and 14 name none.
  private static final String[] PROCEDURES = {"android-log-form", "add-to-form-environment",
    "lookup-in-form-environment", null, "is-bound-in-form-environment", "add-to-global-var-environment",
    "add-to-events", "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation",
    "process-exception", "dispatchEvent", "lookup-handler", null, "$define"};
  /**
   * Label n shows TEXTS[n - 1]; with 14 entries the labels take selectors 16 to 29, just below the
   * Back handler's 30.
   */
  static final String[] TEXTS = {"Fines for traffic offences (Rs)", "Driving without licence: 5,000",
    "Riding without helmet: 1,000", "Driving without seat belt: 1,000", "Over-speeding: 1,000 to 2,000",
    "Drunk driving: 10,000", "Dangerous driving: up to 5,000", "Driving without insurance: 2,000",
    "Not giving way to ambulance: 10,000", "Driving without permit: 10,000", "Overloading two-wheeler: 2,000",
    "Racing on public road: 5,000", "Offence by juvenile: 25,000", "Other offences: 500"};
  /** The running form, for the static methods. */
  static Information screen;

  /**
   * Symbol does not override equals, so lookups rely on Symbol.valueOf giving one object per name.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  private final List<Object[]> events = new ArrayList<>();
  /**
   * Each entry is {container, class name, component name, init thunk}; $define walks the list
   * twice, first to create and then to initialise.
   */
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  public Information()
  {
    Information$frame frame = new Information$frame();
    frame.$main = this;
    Symbol self = Symbol.valueOf("Information");
    addToFormEnvironment(self, this);
    // Selector is the one-based index into PROCEDURES, so dispatchEvent, at index 11, gets
    // selector 12; null slots are skipped.
    for (int selector = 1; selector <= PROCEDURES.length; selector++)
    {
      if (PROCEDURES[selector - 1] != null)
      {
        addToFormEnvironment(Symbol.valueOf(PROCEDURES[selector - 1]), new ModuleMethod(frame, selector));
      }
    }
    addToFormDoAfterCreation(new ModuleMethod(frame, 14));
    for (int label = 1; label <= TEXTS.length; label++)
    {
      // Label n gets selector 15 + n, so Label1 is 16 and Label14 is 29; the Label itself is only
      // made in $define.
      addToComponents(self, Label.class.getName(), Symbol.valueOf("Label" + label), new ModuleMethod(frame, 15 + label));
    }
    addToEvents(self, Symbol.valueOf("BackPressed"));
    // Bound under component$event, the name lookupHandler builds.
    addToFormEnvironment(Symbol.valueOf("Information$BackPressed"), new ModuleMethod(frame, 30));
  }

  public void androidLogForm(Object message)
  {
    LOG.info(String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object)
  {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name)
  {
    // Unbound names give Boolean.FALSE, so a caller that casts the result gets a
    // ClassCastException, not a null.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // A name bound to null returns null, not the default.
    return formEnvironment.containsKey(name) ? formEnvironment.get(name) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object)
  {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object varName, Object valueThunk)
  {
    globalVars.add(new Object[] {varName, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void processException(Object exception)
  {
    androidLogForm(exception);
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Identity check: a Label reported under the form's name is not the bound object and gets
    // false.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component)
    {
      return false;
    }
    try
    {
      CallContext context = new CallContext();
      // An unbound handler is Boolean.FALSE and fails this cast, which the catch logs; a nonzero
      // match means the args do not fit, so the handler is not run.
      if (((ModuleMethod)lookupHandler(componentName, eventName)).match(context, args) != 0)
      {
        return false;
      }
      context.runUntilValue();
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public void $define()
  {
    // Set first, since the static init methods reach the form only through screen.
    screen = this;
    // Outside the try, so events stay registered even if creating components fails.
    for (Object[] event : events)
    {
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    }
    try
    {
      for (Object[] component : components)
      {
        Object container = lookupInFormEnvironment((Symbol)component[0]);
        // The class needs a public constructor taking a Form; the new object is bound before any
        // init thunk looks it up.
        addToFormEnvironment((Symbol)component[2], Class.forName((String)component[1]).getConstructor(Form.class).newInstance(container));
      }
      for (Object[] globalVar : globalVars)
      {
        addToGlobalVarEnvironment((Symbol)globalVar[0], ((ModuleMethod)globalVar[1]).apply0());
      }
      // Runs only after every component exists; any throw skips the remaining steps.
      for (Object[] component : components)
      {
        ((ModuleMethod)component[3]).apply0();
      }
      for (Object thunk : formDoAfterCreation)
      {
        ((ModuleMethod)thunk).apply0();
      }
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  static Object initTitle()
  {
    screen.Title("Information");
    return Values.empty;
  }

  static Object initLabel1()
  {
    return setText(1);
  }

  static Object initLabel2()
  {
    return setText(2);
  }

  static Object initLabel3()
  {
    return setText(3);
  }

  static Object initLabel4()
  {
    return setText(4);
  }

  static Object initLabel5()
  {
    return setText(5);
  }

  static Object initLabel6()
  {
    return setText(6);
  }

  static Object initLabel7()
  {
    return setText(7);
  }

  static Object initLabel8()
  {
    return setText(8);
  }

  static Object initLabel9()
  {
    return setText(9);
  }

  static Object initLabel10()
  {
    return setText(10);
  }

  static Object initLabel11()
  {
    return setText(11);
  }

  static Object initLabel12()
  {
    return setText(12);
  }

  static Object initLabel13()
  {
    return setText(13);
  }

  static Object initLabel14()
  {
    return setText(14);
  }

  static Object backPressed()
  {
    screen.finish();
    return Values.empty;
  }

  /**
   * setText(3) shows TEXTS[2], the helmet fine; before $define creates the label, the lookup gives
   * FALSE and the cast throws.
   */
  private static Object setText(int label)
  {
    ((Label)screen.lookupInFormEnvironment(Symbol.valueOf("Label" + label))).Text(TEXTS[label - 1]);
    return Values.empty;
  }
}
