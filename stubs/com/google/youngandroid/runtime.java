// Replacement of the component library's runtime module for this project (no registry serves it):
// only what web_scan calls, written from those calls. A built app, not the live-development companion.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

/** Works on the current form's components by their names. */
public class runtime extends ModuleBody {
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The current form. */
  public static Form $Stthis$Mnform$St;

  /** close-screen: ends the current form. */
  public static final Procedure close$Mnscreen = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      $Stthis$Mnform$St.finish();
      return null;
    }
  };

  public static void initRuntime() {
    setThisForm();
  }

  /** Makes the active form the current one. */
  public static void setThisForm() {
    $Stthis$Mnform$St = Form.activeForm;
  }

  /** Sets the named component's property to the value coerced to the type: number, boolean or text. */
  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type) {
    return callComponentMethod(componentName, propertyName, Pair.make(coerce(value, type), LList.Empty), LList.Empty);
  }

  private static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          return Double.valueOf(String.valueOf(value));
        } catch (NumberFormatException e) {
          throw new YailRuntimeError("The value " + value + " is not a number", "Bad Value");
        }
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        throw new YailRuntimeError("The value " + value + " is not true or false", "Bad Value");
      case "text":
        return String.valueOf(value);
      default:
        return value;
    }
  }

  /** Calls the named component's method with the arguments. */
  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types) {
    // The types argument is ignored here; App Inventor's call-component-method first coerces each
    // argument to its type and reports an error when a coercion fails.
    Object component = $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) componentName, null);
    if (!(component instanceof Component)) {
      throw new YailRuntimeError("There is no component named " + componentName, "Runtime Error");
    }
    try {
      return Scheme.apply.apply2(GetNamedPart.getNamedPart.apply2(component, methodName), args);
    } catch (YailRuntimeError e) {
      throw e;
    } catch (Throwable e) {
      throw new YailRuntimeError(componentName + "." + methodName + ": " + e, "Runtime Error");
    }
  }

  public static Object callYailPrimitive(Object procedure, Object args, Object types, String label) throws Throwable {
    // types and label are ignored, unlike App Inventor's call-yail-primitive, which coerces the
    // arguments to the types before applying the procedure.
    return Scheme.apply.apply2(procedure, args);
  }

  /** Binds the name in the current form at once. */
  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    $Stthis$Mnform$St.addToFormEnvironment(name, value);
  }

  /** Makes the component in the current form at once, stores and binds it, then sets its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
    Object container = $Stthis$Mnform$St.lookupInFormEnvironment((Symbol) containerName, null);
    Object component = Invoke.make.apply2(componentType, container);
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, componentName, component);
    $Stthis$Mnform$St.addToFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    return component;
  }
}
