/*
 * Sets up one app screen, either at once when running in the REPL or by queueing work that $define
 * carries out later. run(CallContext) resets the form's lists and environments. For each
 * component, handler and event it then either calls the runtime directly or adds to the queues
 * (components$Mnto$Mncreate, events$Mnto$Mnregister, form$Mndo$Mnafter$Mncreation). $define runs
 * that, registers the queued events, creates global variables and forces the after-creation
 * promises. It then builds the components in queue order, applies their property thunks and
 * initializes them. Events come back through dispatchEvent, which finds the handler bound under
 * the name Component$Event in the form environment. WebScanFrame routes ModuleMethod calls back to
 * the methods here.
 */
package com.valridex.What_Scan;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import com.google.appinventor.components.runtime.ThunkableAdMobInterstitial;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
  * The web_scan screen: an image, a button and AdMob banner and interstitial ads.
  */
public class web_scan extends Form implements Runnable {
  /**
   * Each symbol is passed through readResolve in the static block, so it resolves to the shared
   * symbol with that name. The runtime looks up components, properties and handlers by these
   * symbols.
   */
  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  /**
   * Fully qualified class names of the components. $define passes them to Invoke.make, and
   * addComponentWithinRepl receives the REPL copies. Both copies of each name hold the same text.
   */
  static final FString INTERSTITIAL1_TYPE;
  static final FString INTERSTITIAL1_TYPE_REPL;
  static final FString BANNER1_TYPE;
  static final FString BANNER1_TYPE_REPL;
  static final SimpleSymbol SYM_CLICK;
  static final SimpleSymbol SYM_BUTTON1_CLICK;
  static final SimpleSymbol SYM_ADMOB_INTERSTITIAL1;
  static final FString BUTTON1_TYPE;
  /**
   * Numeric property values for Button1, applied by the two Button1 setters.
   */
  static final IntNum BUTTON_TEXT_COLOR;
  static final SimpleSymbol SYM_TEXT_COLOR;
  static final SimpleSymbol SYM_TEXT;
  static final IntNum BUTTON_FONT_TYPEFACE;
  static final SimpleSymbol SYM_FONT_TYPEFACE;
  static final IntNum BUTTON_FONT_SIZE;
  static final SimpleSymbol SYM_FONT_SIZE;
  static final SimpleSymbol SYM_FONT_BOLD;
  static final IntNum BUTTON_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_BACKGROUND_COLOR;
  static final SimpleSymbol SYM_BUTTON1;
  static final FString BUTTON1_TYPE_REPL;
  static final FString ARRANGEMENT1_TYPE;
  static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT1;
  static final FString ARRANGEMENT1_TYPE_REPL;
  static final FString IMAGE1_TYPE;
  static final SimpleSymbol SYM_PICTURE;
  static final SimpleSymbol SYM_WIDTH;
  static final SimpleSymbol SYM_NUMBER_TYPE;
  /**
   * Used as both Height and Width of Image1 in its two setters.
   */
  static final IntNum FILL_PARENT;
  static final SimpleSymbol SYM_HEIGHT;
  static final SimpleSymbol SYM_IMAGE1;
  static final FString IMAGE1_TYPE_REPL;
  static final FString BANNER2_TYPE;
  static final SimpleSymbol SYM_TEST_MODE;
  static final SimpleSymbol SYM_PERSONALIZED;
  static final SimpleSymbol SYM_AD_UNIT_ID;
  static final FString BANNER2_TYPE_REPL;
  static final SimpleSymbol SYM_BACK_PRESSED;
  static final SimpleSymbol SYM_WEB_SCAN_BACK_PRESSED;
  static final SimpleSymbol SYM_INITIALIZE;
  static final SimpleSymbol SYM_WEB_SCAN_INITIALIZE;
  static final SimpleSymbol SYM_ADMOB_BANNER2;
  static final SimpleSymbol SYM_LOAD_AD;
  static final SimpleSymbol SYM_ADMOB_BANNER1;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_SIZING;
  static final SimpleSymbol SYM_TEXT_TYPE;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_BOOLEAN_TYPE;
  static final SimpleSymbol SYM_ACTION_BAR;
  static final SimpleSymbol SYM_THE_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;
  static final SimpleSymbol SYM_WEB_SCAN;
  /**
   * These fields are static but are assigned in the constructor. After several web_scan objects
   * are built, they refer to the frame of the last one.
   */
  static ModuleMethod adMobBanner1ReplThunk = null;
  static ModuleMethod adMobBanner1Thunk = null;
  static ModuleMethod adMobBanner2ReplThunk = null;
  static ModuleMethod adMobBanner2Thunk = null;
  static ModuleMethod adMobInterstitial1ReplThunk = null;
  static ModuleMethod adMobInterstitial1Thunk = null;
  static ModuleMethod button1ReplThunk = null;
  static ModuleMethod button1Thunk = null;
  static ModuleMethod image1ReplThunk = null;
  static ModuleMethod image1Thunk = null;

  /**
   * Set to null in run(CallContext) and set to the form only after $define has finished running
   * run().
   */
  public static web_scan web_scan;

  /**
   * Wrapped in a Promise and queued when not in the REPL, so that setScreenProperties runs when
   * $define forces it.
   */
  static ModuleMethod screenPropertiesThunk = null;
  static ModuleMethod nullValueThunk = null;

  static {
    // Any failure while building the constants escapes the static initializer through rethrow.
    try {
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();
      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      INTERSTITIAL1_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      INTERSTITIAL1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobInterstitial");
      BANNER1_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      BANNER1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      SYM_CLICK = (SimpleSymbol) new SimpleSymbol("Click").readResolve();
      SYM_BUTTON1_CLICK = (SimpleSymbol) new SimpleSymbol("Button1$Click").readResolve();
      SYM_ADMOB_INTERSTITIAL1 = (SimpleSymbol) new SimpleSymbol("AdMob_Interstitial1").readResolve();
      BUTTON1_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON_TEXT_COLOR = IntNum.make(new int[] {-1, 0});
      SYM_TEXT_COLOR = (SimpleSymbol) new SimpleSymbol("TextColor").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("Text").readResolve();
      BUTTON_FONT_TYPEFACE = IntNum.make(2);
      SYM_FONT_TYPEFACE = (SimpleSymbol) new SimpleSymbol("FontTypeface").readResolve();
      BUTTON_FONT_SIZE = IntNum.make(14);
      SYM_FONT_SIZE = (SimpleSymbol) new SimpleSymbol("FontSize").readResolve();
      SYM_FONT_BOLD = (SimpleSymbol) new SimpleSymbol("FontBold").readResolve();
      BUTTON_BACKGROUND_COLOR = IntNum.make(new int[] {-16738680, 0});
      SYM_BACKGROUND_COLOR = (SimpleSymbol) new SimpleSymbol("BackgroundColor").readResolve();
      SYM_BUTTON1 = (SimpleSymbol) new SimpleSymbol("Button1").readResolve();
      BUTTON1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      ARRANGEMENT1_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      SYM_HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol) new SimpleSymbol("Horizontal_Arrangement1").readResolve();
      ARRANGEMENT1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      IMAGE1_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      SYM_NUMBER_TYPE = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      FILL_PARENT = IntNum.make(-2);
      SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      SYM_IMAGE1 = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      IMAGE1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      BANNER2_TYPE = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      SYM_TEST_MODE = (SimpleSymbol) new SimpleSymbol("TestMode").readResolve();
      SYM_PERSONALIZED = (SimpleSymbol) new SimpleSymbol("Personalized").readResolve();
      SYM_AD_UNIT_ID = (SimpleSymbol) new SimpleSymbol("AdUnitID").readResolve();
      BANNER2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.ThunkableAdMobBanner");
      SYM_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("BackPressed").readResolve();
      SYM_WEB_SCAN_BACK_PRESSED = (SimpleSymbol) new SimpleSymbol("web_scan$BackPressed").readResolve();
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_WEB_SCAN_INITIALIZE = (SimpleSymbol) new SimpleSymbol("web_scan$Initialize").readResolve();
      SYM_ADMOB_BANNER2 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner2").readResolve();
      SYM_LOAD_AD = (SimpleSymbol) new SimpleSymbol("LoadAd").readResolve();
      SYM_ADMOB_BANNER1 = (SimpleSymbol) new SimpleSymbol("AdMob_Banner1").readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_SIZING = (SimpleSymbol) new SimpleSymbol("Sizing").readResolve();
      SYM_TEXT_TYPE = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_BOOLEAN_TYPE = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      SYM_THE_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();
      SYM_WEB_SCAN = (SimpleSymbol) new SimpleSymbol("web_scan").readResolve();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
  /**
   * Set to FALSE on every run(CallContext).
   */
  public Boolean $Stdebug$Mnform$St;
  public ThunkableAdMobBanner AdMob_Banner1;
  public ThunkableAdMobBanner AdMob_Banner2;
  public ThunkableAdMobInterstitial AdMob_Interstitial1;
  public Button Button1;
  public HorizontalArrangement Horizontal_Arrangement1;
  public Image Image1;
  /**
   * Holds four-element lists of container symbol, class name, component symbol, and property thunk
   * or FALSE. New entries go at the front, so $define reverses the list to recover the order in
   * which they were added.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Holds pairs of component symbol and event symbol, registered with the EventDispatcher in
   * $define.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Holds the thunks and promises that $define forces after the global variables are created,
   * oldest first.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to the form itself, its components and its event handlers. The lookups,
   * dispatchEvent and $define all read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Holds two-element lists of variable symbol and value thunk. $define evaluates each thunk and
   * stores the result in global$Mnvar$Mnenvironment.
   */
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Each ModuleMethod calls back into this form through the WebScanFrame selector passed to its
   * constructor.
   */
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod web_scan$Initialize;
  public final ModuleMethod web_scan$BackPressed;
  public final ModuleMethod Button1$Click;

  public web_scan() {
    // Registers this module instance with ModuleInfo before the method objects are built.
    ModuleInfo.register(this);

    WebScanFrame frame = new WebScanFrame();
    // Must be set before any instance selector is applied. Otherwise the frame's calls to
    // this.form fail.
    frame.form = this;
    // The second argument is the case label WebScanFrame switches on. Renumbering a selector means
    // changing the matching match and apply cases too. The last argument is passed to ModuleMethod
    // unchanged.
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, SYM_ANDROID_LOG_FORM, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 6, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 7, SYM_ADD_TO_EVENTS, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 8, SYM_ADD_TO_COMPONENTS, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 9, SYM_ADD_TO_GLOBAL_VARS, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 10, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 11, SYM_SEND_ERROR, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 12, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 13, SYM_DISPATCH_EVENT, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 14, SYM_LOOKUP_HANDLER, 8194);
    // Selector 15 runs returnNull.
    nullValueThunk = new ModuleMethod(frame, 15, null, 0);
    nullValueThunk.setProperty("source-location", "/tmp/runtime2896127296412059355.scm:553");
    // Selector 16 calls $define through the frame.
    this.$define = new ModuleMethod(frame, 16, "$define", 0);
    // screenPropertiesThunk dispatches to selector 17, setScreenProperties.
    screenPropertiesThunk = new ModuleMethod(frame, 17, null, 0);
    this.web_scan$Initialize = new ModuleMethod(frame, 18, SYM_WEB_SCAN_INITIALIZE, 0);
    this.web_scan$BackPressed = new ModuleMethod(frame, 19, SYM_WEB_SCAN_BACK_PRESSED, 0);
    // For each component the Repl thunk is used in the REPL and the plain one when the component is
    // queued for $define. The frame maps both to identical setters.
    adMobBanner2ReplThunk = new ModuleMethod(frame, 20, null, 0);
    adMobBanner2Thunk = new ModuleMethod(frame, 21, null, 0);
    image1ReplThunk = new ModuleMethod(frame, 22, null, 0);
    image1Thunk = new ModuleMethod(frame, 23, null, 0);
    button1ReplThunk = new ModuleMethod(frame, 24, null, 0);
    button1Thunk = new ModuleMethod(frame, 25, null, 0);
    // Selector 26 runs the Button1 Click handler. run binds this object under Button1$Click, which
    // is the name lookupHandler builds for that event.
    this.Button1$Click = new ModuleMethod(frame, 26, SYM_BUTTON1_CLICK, 0);
    adMobBanner1ReplThunk = new ModuleMethod(frame, 27, null, 0);
    adMobBanner1Thunk = new ModuleMethod(frame, 28, null, 0);
    adMobInterstitial1ReplThunk = new ModuleMethod(frame, 29, null, 0);
    adMobInterstitial1Thunk = new ModuleMethod(frame, 30, null, 0);
  }

  /**
   * Value thunk for *the-null-value*, called by $define when it creates the global variables.
   */
  static Object returnNull() {
    return null;
  }

  /**
   * Joins the names of the given symbols into one new symbol. For example, symbols foo and Bar
   * become the string fooBar, which is then turned back into the symbol fooBar. An element that is
   * not a Symbol raises WrongType naming symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList names = LList.Empty;
    Object rest = symbols;
    // Each string is pushed onto the front of names, so the list ends up in reverse order.
    // reverseInPlace restores the order before string-append joins the strings.
    while (rest != LList.Empty) {
      Pair pair;
      try {
        pair = (Pair) rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }
      rest = pair.getCdr();
      Object car = pair.getCar();
      Symbol symbol;
      try {
        symbol = (Symbol) car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence) appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }
    return misc.string$To$Symbol(sequence);
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Adds the descriptor at the front. For example, if AdMob_Banner2 and then Image1 are queued,
    // the list reads Image1, AdMob_Banner2 until $define reverses it.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Stores the pair as a cons of component and event, which $define splits with car and cdr.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }

  public void addToFormDoAfterCreation(Object thunk) {
    // Added at the front. $define forces a reversed copy, so the entries run in the order they
    // were added.
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    // Requires form$Mnenvironment to have been created by run(CallContext); while it is null, put
    // throws a NullPointerException.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.form$Mnenvironment, object));
    this.form$Mnenvironment.put(name, object);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    // Same requirement as above, for global$Mnvar$Mnenvironment.
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", name, this.global$Mnvar$Mnenvironment, object));
    this.global$Mnvar$Mnenvironment.put(name, object);
  }

  public void addToGlobalVars(Object var, Object valThunk) {
    // Queued at the front, like the other queues, so $define reverses the list before evaluating
    // the thunks.
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
  }

  /**
   * Receives messages from the environment adders, dispatchEvent and $define. Its body does
   * nothing with them.
   */
  public void androidLogForm(Object message) {
  }

  public void sendError(Object error) {
    // A null error is passed to RetValManager as null instead of calling toString on it.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  /**
   * Builds the form description. result is the consumer that receives the values written by the
   * REPL branches.
   */
  public final void run(CallContext ctx) throws Throwable {
    Consumer result = ctx.consumer;
    // The runtime module is found by name and run as a Runnable. If it is not a Runnable, a
    // WrongType is raised naming Runnable.run.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    // Resets all state before anything is queued. The add methods below prepend to these lists and
    // write into these environments, so they must exist first.
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The form environment takes its name from SYM_WEB_SCAN, and the global one adds the suffix
    // -global-vars to that name.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_WEB_SCAN));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_WEB_SCAN), "-global-vars");
    this.global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    web_scan = null;
    this.form$Mnname$Mnsymbol = SYM_WEB_SCAN;
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    Object runtimeModuleAgain = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnableAgain;
    try {
      runtimeRunnableAgain = (Runnable) runtimeModuleAgain;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModuleAgain);
    }
    // Runs the runtime module again, now that this form's state has been reset.
    runtimeRunnableAgain.run();
    // In the REPL everything is applied at once; otherwise it is queued and done in $define().
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN_TYPE);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_APP_NAME, "What_Scan", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_SIZING, "Responsive", SYM_TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_TITLE, "web_scan", SYM_TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE), result);
    } else {
      // The Promise delays setScreenProperties until $define forces it. $define forces promises
      // after the global variables and before any component is created.
      Promise promise = new Promise(screenPropertiesThunk);
      addToFormDoAfterCreation(promise);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL, the handler goes into the runtime's current form environment. Otherwise it
      // goes into this form's own environment, where dispatchEvent looks it up.
      runtime.addToCurrentFormEnvironment(SYM_WEB_SCAN_INITIALIZE, this.web_scan$Initialize);
    } else {
      addToFormEnvironment(SYM_WEB_SCAN_INITIALIZE, this.web_scan$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL, the event is registered at once on the runtime's current form. Otherwise
      // $define registers the queued pair on this form.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "web_scan", "Initialize");
    } else {
      addToEvents(SYM_WEB_SCAN, SYM_INITIALIZE);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_WEB_SCAN_BACK_PRESSED, this.web_scan$BackPressed);
    } else {
      addToFormEnvironment(SYM_WEB_SCAN_BACK_PRESSED, this.web_scan$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "web_scan", "BackPressed");
    } else {
      addToEvents(SYM_WEB_SCAN, SYM_BACK_PRESSED);
    }
    // Each component field is cleared here. When not in the REPL, $define later fills it by name
    // using SlotSet.
    this.AdMob_Banner2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the component is added at once with the Repl thunk of its pair; otherwise it is
      // queued with the plain thunk. Both thunks of a pair set the same properties.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB_SCAN, BANNER2_TYPE_REPL, SYM_ADMOB_BANNER2, adMobBanner2ReplThunk), result);
    } else {
      addToComponents(SYM_WEB_SCAN, BANNER2_TYPE, SYM_ADMOB_BANNER2, adMobBanner2Thunk);
    }
    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB_SCAN, IMAGE1_TYPE_REPL, SYM_IMAGE1, image1ReplThunk), result);
    } else {
      addToComponents(SYM_WEB_SCAN, IMAGE1_TYPE, SYM_IMAGE1, image1Thunk);
    }
    this.Horizontal_Arrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // This entry has FALSE instead of a property thunk, so $define's property pass skips it.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB_SCAN, ARRANGEMENT1_TYPE_REPL, SYM_HORIZONTAL_ARRANGEMENT1, Boolean.FALSE), result);
    } else {
      addToComponents(SYM_WEB_SCAN, ARRANGEMENT1_TYPE, SYM_HORIZONTAL_ARRANGEMENT1, Boolean.FALSE);
    }
    this.Button1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Button1's container is Horizontal_Arrangement1. The arrangement is queued first, so
      // $define has already created it and bound it in the form environment when Button1 looks up
      // its container.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_HORIZONTAL_ARRANGEMENT1, BUTTON1_TYPE_REPL, SYM_BUTTON1, button1ReplThunk), result);
    } else {
      addToComponents(SYM_HORIZONTAL_ARRANGEMENT1, BUTTON1_TYPE, SYM_BUTTON1, button1Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(SYM_BUTTON1_CLICK, this.Button1$Click);
    } else {
      addToFormEnvironment(SYM_BUTTON1_CLICK, this.Button1$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Button1", "Click");
    } else {
      addToEvents(SYM_BUTTON1, SYM_CLICK);
    }
    this.AdMob_Banner1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB_SCAN, BANNER1_TYPE_REPL, SYM_ADMOB_BANNER1, adMobBanner1ReplThunk), result);
    } else {
      addToComponents(SYM_WEB_SCAN, BANNER1_TYPE, SYM_ADMOB_BANNER1, adMobBanner1Thunk);
    }
    this.AdMob_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_WEB_SCAN, INTERSTITIAL1_TYPE_REPL, SYM_ADMOB_INTERSTITIAL1, adMobInterstitial1ReplThunk), result);
    } else {
      addToComponents(SYM_WEB_SCAN, INTERSTITIAL1_TYPE, SYM_ADMOB_INTERSTITIAL1, adMobInterstitial1Thunk);
    }
    // Called after all queuing is done, in both modes.
    runtime.initRuntime();
  }

  /**
   * Sets the same five screen properties as the REPL branch of run(CallContext), and returns the
   * result of the last one.
   */
  static Object setScreenProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_APP_NAME, "What_Scan", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_SIZING, "Responsive", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_TITLE, "web_scan", SYM_TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_WEB_SCAN, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  /**
   * Handler for the form's Initialize event. It makes this the current form, then calls LoadAd on
   * AdMob_Banner1 and then on AdMob_Banner2, returning the result of the second call.
   */
  public Object web_scan$Initialize() throws Throwable {
    runtime.setThisForm();
    runtime.callComponentMethod(SYM_ADMOB_BANNER1, SYM_LOAD_AD, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(SYM_ADMOB_BANNER2, SYM_LOAD_AD, LList.Empty, LList.Empty);
  }

  /**
   * Handler for BackPressed. It makes this the current form and closes the screen through the
   * close-screen primitive, returning that call's result.
   */
  public Object web_scan$BackPressed() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  /**
   * The runtime finds the component by its symbol and converts each value to the type given by the
   * last argument.
   */
  static Object setAdMobBanner2ReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_AD_UNIT_ID, "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_BANNER_AD_UNIT_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_PERSONALIZED, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  static Object setAdMobBanner2Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_AD_UNIT_ID, "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_BANNER_AD_UNIT_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_PERSONALIZED, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER2, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  /**
   * Sets Height and Width from FILL_PARENT, then sets Picture to the asset named webscan.png.
   */
  static Object setImage1ReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, FILL_PARENT, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "webscan.png", SYM_TEXT_TYPE);
  }

  static Object setImage1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, FILL_PARENT, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, FILL_PARENT, SYM_NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "webscan.png", SYM_TEXT_TYPE);
  }

  /**
   * Sets six Button1 properties. The colors, size and typeface come from the IntNum constants, and
   * Text is set to Goto Desktop.
   */
  static Object setButton1ReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_BACKGROUND_COLOR, BUTTON_BACKGROUND_COLOR, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_FONT_SIZE, BUTTON_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_FONT_TYPEFACE, BUTTON_FONT_TYPEFACE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT, "Goto Desktop", SYM_TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT_COLOR, BUTTON_TEXT_COLOR, SYM_NUMBER_TYPE);
  }

  static Object setButton1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_BACKGROUND_COLOR, BUTTON_BACKGROUND_COLOR, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_FONT_BOLD, Boolean.TRUE, SYM_BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_FONT_SIZE, BUTTON_FONT_SIZE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_FONT_TYPEFACE, BUTTON_FONT_TYPEFACE, SYM_NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT, "Goto Desktop", SYM_TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_BUTTON1, SYM_TEXT_COLOR, BUTTON_TEXT_COLOR, SYM_NUMBER_TYPE);
  }

  /**
   * Handler for Button1's Click event. It makes this the current form and calls LoadAd on
   * AdMob_Interstitial1, returning that call's result.
   */
  public Object Button1$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callComponentMethod(SYM_ADMOB_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
  }

  static Object setAdMobBanner1ReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_BANNER_AD_UNIT_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_PERSONALIZED, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  static Object setAdMobBanner1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_AD_UNIT_ID, "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_BANNER_AD_UNIT_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_PERSONALIZED, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_BANNER1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  static Object setAdMobInterstitial1ReplProperties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_INTERSTITIAL_AD_UNIT_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_PERSONALIZED, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  static Object setAdMobInterstitial1Properties() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_INTERSTITIAL_AD_UNIT_ID", SYM_TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_PERSONALIZED, Boolean.FALSE, SYM_BOOLEAN_TYPE);
    return runtime.setAndCoerceProperty$Ex(SYM_ADMOB_INTERSTITIAL1, SYM_TEST_MODE, Boolean.FALSE, SYM_BOOLEAN_TYPE);
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // Builds the handler's name with makeFullEventName and looks it up. For example, Button1 and
    // Click give the symbol Button1$Click, which run bound to the Button1$Click method. An unbound
    // name returns FALSE. A null name is passed on as null.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  public Object lookupInFormEnvironment(Symbol symbol) {
    // Uses FALSE as the default, so a missing binding cannot be confused with a bound null value.
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  // Returns the bound value, or defaultValue when there is no environment or the name is unbound.
  public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
    Environment environment = this.form$Mnenvironment;
    // Checks for a null environment, so this overload can be called before run(CallContext) has
    // created it.
    return environment != null && environment.isBound(symbol) ? environment.get(symbol) : defaultValue;
  }

  public boolean isBoundInFormEnvironment(Symbol symbol) {
    // Unlike the lookup above, this has no null check and throws if run(CallContext) has not yet
    // created the environment.
    return this.form$Mnenvironment.isBound(symbol);
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    // Three outcomes. If the name is unbound, the registration is removed and the method returns
    // false. If the name is bound to a different object than the one that fired, it returns false.
    // Otherwise it runs the handler.
    SimpleSymbol registeredSymbol = misc.string$To$Symbol(registeredComponentName);
    if (!isBoundInFormEnvironment(registeredSymbol)) {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
      return false;
    } else if (lookupInFormEnvironment(registeredSymbol) != componentObject) {
      return false;
    } else {
      Object handler = lookupHandler(registeredComponentName, eventName);
      try {
        // The args array becomes the handler's argument list. If no handler is bound,
        // lookupHandler returns FALSE, applying FALSE throws, and the catch below reports it.
        Scheme.apply.apply2(handler, LList.makeList(args, 0));
        return true;
      } catch (Throwable exception) {
        // A failing handler is logged, its stack trace is printed and it is passed to
        // processException, and then the method returns false.
        androidLogForm(exception.getMessage());
        exception.printStackTrace();
        processException(exception);
        return false;
      }
    }
  }

  @Override
  public void $define() {
    try {
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure in run is reported and does not stop the steps below, which then work on
        // whatever was queued before the failure.
        run();
      } catch (Exception e) {
        androidLogForm(e.getMessage());
        processException(e);
      }
      web_scan = this;
      // Binds the form under its own name, so components whose container is SYM_WEB_SCAN find the
      // form when they are created.
      addToFormEnvironment(SYM_WEB_SCAN, this);
      Object rest = this.events$Mnto$Mnregister;
      while (rest != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }
        Object eventInfo = pair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameText = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        // A null component or event name is passed on as null.
        EventDispatcher.registerEventForDelegation(this, componentNameText, eventName == null ? null : eventName.toString());
        rest = pair.getCdr();
      }
      try {
        // Added last and then reversed, so *the-null-value* is created after any variables queued
        // earlier.
        addToGlobalVars(SYM_THE_NULL_VALUE, nullValueThunk);
        Object restVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        while (restVars != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) restVars;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, restVars);
          }
          Object varVal = pair.getCar();
          Object var = lists.car.apply1(varVal);
          Object valThunk = lists.cadr.apply1(varVal);
          Symbol varSymbol;
          try {
            varSymbol = (Symbol) var;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, var);
          }
          // Each value thunk is called with no arguments, and its result is bound under the
          // variable's symbol.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valThunk));
          restVars = pair.getCdr();
        }
        Object restThunks = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
        while (restThunks != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) restThunks;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, restThunks);
          }
          // Forces each entry. Here that is the screen-properties Promise, which runs
          // setScreenProperties.
          misc.force(pair.getCar());
          restThunks = pair.getCdr();
        }
        // The list is reversed once and shared by the three passes below, so creation, property
        // setting and initialization all follow the order of the addToComponents calls.
        LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
        Object restComponents = componentDescriptors;
        while (restComponents != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) restComponents;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, restComponents);
          }
          Object componentInfo = pair.getCar();
          // Each descriptor is laid out as container, type, name, thunk. caddr, cadr and car pick
          // out the name, the type and the container.
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try {
            containerSymbol = (Symbol) containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }
          Object componentContainer = lookupInFormEnvironment(containerSymbol);
          // Invoke.make creates an instance of the named class, with the container object as its
          // constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Stores the new component in the field with the same name, for example Image1. Each
          // component symbol must therefore match a field of this class.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          Symbol componentSymbol;
          try {
            componentSymbol = (Symbol) componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }
          // Binding the component here lets later entries, such as Button1 inside
          // Horizontal_Arrangement1, find it as their container.
          addToFormEnvironment(componentSymbol, componentObject);
          restComponents = pair.getCdr();
        }
        // Runs only after every component exists, so a property thunk can refer to any component
        // on the screen.
        Object restInits = componentDescriptors;
        while (restInits != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) restInits;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, restInits);
          }
          Object componentInfo = pair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          // FALSE marks a component with no property thunk. Here that is Horizontal_Arrangement1.
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
          restInits = pair.getCdr();
        }
        Object restCalls = componentDescriptors;
        while (restCalls != LList.Empty) {
          Pair pair;
          try {
            pair = (Pair) restCalls;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, restCalls);
          }
          Object componentInfo = pair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // Reads the component back from its field and passes it to callInitialize.
          callInitialize(SlotGet.field.apply2(this, componentName));
          restCalls = pair.getCdr();
        }
      } catch (YailRuntimeError e) {
        processException(e);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Gets the message by calling getMessage by name. The alert title is the error type for a
   * YailRuntimeError and Runtime Error for anything else, and the button reads End Application.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void run() {
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable error;
    try {
      run(context);
      error = null;
    } catch (Throwable thrown) {
      error = thrown;
    }
    ModuleBody.runCleanup(context, error, consumer);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and has no effect at run time, so the original throwable is
    // rethrown unchanged. Callers write throw rethrow(e) so that the call site is seen as ending
    // the path.
    throw (T) thrown;
  }
}
