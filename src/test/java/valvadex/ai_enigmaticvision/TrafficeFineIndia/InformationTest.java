/*
 * Tests the form through the Scheme-named procedures it binds, using match then runUntilValue as
 * dispatchEvent does, and once end to end through the stub Form.main. The helper call fails the
 * test when match refuses the arguments, so every call it makes must match.
 */
package valvadex.ai_enigmaticvision.TrafficeFineIndia;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Label;

import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.junit.Test;

public class InformationTest
{
  /**
   * JUnit makes a new instance per test, so each test gets a fresh form with nothing defined.
   */
  private final Information form = new Information();

  private ModuleMethod procedure(String name)
  {
    return (ModuleMethod)form.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  private Object call(String name, Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    assertEquals(0, procedure(name).match(context, args));
    return context.runUntilValue();
  }

  @Test
  public void startShowsTitleAndLabelsThenBackClosesTheScreen() throws Exception
  {
    PrintStream standardOut = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // Form.main prints to System.out, so output is captured here and restored in finally.
    System.setOut(new PrintStream(out, true));
    try
    {
      Form.main(new String[] {Information.class.getName()});
    }
    finally
    {
      System.setOut(standardOut);
    }
    String n = System.lineSeparator();
    // Expected: the title, then the fourteen texts in label order, then Back having finished the
    // screen.
    assertEquals("Information" + n + String.join(n, Information.TEXTS) + n + "Back closed the screen" + n, out.toString());
  }

  @Test
  public void formEnvironmentBindsAndLooksUp() throws Throwable
  {
    Symbol fine = Symbol.valueOf("fine");
    assertEquals(false, call("is-bound-in-form-environment", fine));
    // Unbound lookup gives the default Boolean.FALSE.
    assertEquals(false, call("lookup-in-form-environment", fine));
    assertEquals("none", call("lookup-in-form-environment", fine, "none"));
    call("add-to-form-environment", fine, 500);
    assertEquals(true, call("is-bound-in-form-environment", fine));
    assertEquals(500, call("lookup-in-form-environment", fine));
  }

  @Test
  public void globalVariablesAreBound() throws Throwable
  {
    Symbol fine = Symbol.valueOf("fine");
    // Any procedure serves as the value thunk; $define binds its result, expected to be
    // Values.empty.
    call("add-to-global-vars", fine, procedure("Information$BackPressed"));
    call("$define");
    assertSame(Values.empty, form.globalVarEnvironment.get(fine));
    call("add-to-global-var-environment", fine, 2000);
    assertEquals(2000, form.globalVarEnvironment.get(fine));
  }

  @Test
  public void eventsReachOnlyTheHandlerOfTheirOwnComponent() throws Throwable
  {
    // $define first, so screen is set and BackPressed is registered.
    call("$define");
    assertSame(procedure("Information$BackPressed"), call("lookup-handler", "Information", "BackPressed"));
    // A Label under the form's name fails the identity check.
    assertEquals(false, call("dispatchEvent", new Label(form), "Information", "BackPressed", new Object[0]));
    assertEquals(true, call("dispatchEvent", form, "Information", "BackPressed", new Object[0]));
  }

  @Test
  public void wrongTypedArgumentsAreRefused()
  {
    // Strings where a Symbol or an Object[] is expected are refused with the pinned nonzero codes;
    // apply4 skips match and throws WrongType naming argument 4.
    assertEquals(-786431, procedure("is-bound-in-form-environment").match(new CallContext(), "fine"));
    assertEquals(-786428, procedure("dispatchEvent").match(new CallContext(), form, "Information", "Click", ""));
    assertEquals("argument 4 of dispatchEvent has the wrong type: ",
      assertThrows(WrongType.class, () -> procedure("dispatchEvent").apply4(form, "Information", "Click", "")).getMessage());
  }

  @Test
  public void messagesAndErrorsReachTheLog() throws Throwable
  {
    List<String> log = new ArrayList<>();
    // The filter returns true from add, so records still pass on to the handlers.
    Logger.getLogger(Information.class.getName()).setFilter(record -> log.add(record.getMessage()));
    call("android-log-form", "fine paid");
    call("process-exception", "no fine");
    // A handler that throws: $define of a frame with no form.
    call("add-to-form-environment", Symbol.valueOf("Information$Click"), new ModuleMethod(new Information$frame(), 15));
    // The handler throws, so dispatchEvent logs it and returns false.
    assertEquals(false, call("dispatchEvent", form, "Information", "Click", new Object[0]));
    assertTrue(log.toString().startsWith("[fine paid, no fine, java.lang.NullPointerException"));
  }
}
