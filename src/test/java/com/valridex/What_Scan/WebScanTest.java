/*
 * Starts web_scan from the manifest's launcher entry, as Android does, and checks what a user
 * meets: the column its $define builds, the ad requests made at Initialize and on each tap of
 * Button1, Back, and the alert a failing handler raises. Later tests call the screen's procedures
 * and the runtime's property setter directly to check that wrong arguments are refused. Every test
 * calls launch first, so each one works on a screen that has already run onCreate, $define and
 * Initialize.
 */
package com.valridex.What_Scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.WrongType;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** web_scan as Android starts it from the manifest, then tapped and Back pressed. */
@RunWith(RobolectricTestRunner.class)
public class WebScanTest {
  private static final String BANNER_UNIT = "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_BANNER_AD_UNIT_ID";
  private static final String INTERSTITIAL_UNIT = "ca-app-pub-YOUR_PUBLISHER_ID/YOUR_INTERSTITIAL_AD_UNIT_ID";

  private static web_scan launch() {
    // getLaunchIntentForPackage gives null when no activity has the launcher entry, so a missing
    // entry fails at getComponent below.
    Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("com.valridex.What_Scan");
    assertEquals(web_scan.class.getName(), launcher.getComponent().getClassName());
    // setup() drives create, start and resume, so Form.onCreate has built the components and
    // dispatched Initialize before get returns.
    return Robolectric.buildActivity(web_scan.class, launcher).setup().get();
  }

  private static SimpleSymbol symbol(String name) {
    // Kawa's string->symbol interns, so equal names give the same symbol object, which the
    // identity check on SYM_BUTTON1_CLICK needs.
    return kawa.lib.misc.string$To$Symbol(name);
  }

  @Test
  public void openBuildsTheScreenInQueueOrderWithItsProperties() {
    web_scan screen = launch();
    // Each component adds its view to its container's view when it is constructed, so the form's
    // vertical layout holds its children in the order $define made them.
    LinearLayout column = (LinearLayout) screen.getView();
    List<View> expected = Arrays.asList(screen.AdMob_Banner2.getView(), screen.Image1.getView(),
        screen.Horizontal_Arrangement1.getView(), screen.AdMob_Banner1.getView(), screen.AdMob_Interstitial1.getView());
    assertEquals(expected.size(), column.getChildCount());
    for (int i = 0; i < expected.size(); i++) {
      assertSame(expected.get(i), column.getChildAt(i));
    }
    assertEquals(View.GONE, screen.AdMob_Interstitial1.getView().getVisibility());
    assertSame(screen.Button1.getView(), screen.Horizontal_Arrangement1.getView().getChildAt(0));
    assertEquals(LinearLayout.HORIZONTAL, screen.Horizontal_Arrangement1.getView().getOrientation());

    assertEquals("web_scan", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());

    ImageView image = screen.Image1.getView();
    assertNotNull(image.getDrawable());
    // A Width and Height of -2 give MATCH_PARENT width and zero height with weight 1, so the image
    // takes the height the rest of the column leaves.
    assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, image.getLayoutParams().width);
    assertEquals(1f, ((LinearLayout.LayoutParams) image.getLayoutParams()).weight, 0f);

    TextView button = screen.Button1.getView();
    assertEquals("Goto Desktop", button.getText().toString());
    assertEquals(Typeface.BOLD, button.getTypeface().getStyle() & Typeface.BOLD);
    // setTextSize without a unit takes sp, so FontSize 14 reads back as 14 × scaledDensity pixels;
    // the delta absorbs float rounding.
    assertEquals(14f * button.getResources().getDisplayMetrics().scaledDensity, button.getTextSize(), 0.01f);
    assertEquals(0xFFFFFFFF, button.getCurrentTextColor());
    assertEquals(0xFF009688, ((ColorDrawable) button.getBackground()).getColor());

    assertEquals(BANNER_UNIT, screen.AdMob_Banner1.adUnitId);
    assertEquals(BANNER_UNIT, screen.AdMob_Banner2.adUnitId);
    assertEquals(INTERSTITIAL_UNIT, screen.AdMob_Interstitial1.adUnitId);
    assertFalse(screen.AdMob_Banner1.personalized || screen.AdMob_Banner1.testMode);
    assertFalse(screen.AdMob_Interstitial1.personalized || screen.AdMob_Interstitial1.testMode);
  }

  @Test
  public void initializeAsksEachBannerOnceAndNotTheInterstitial() {
    web_scan screen = launch();
    // One entry per banner means exactly one LoadAd, from the Initialize that Form.onCreate
    // dispatches after $define; the list keeps order and repeats.
    assertEquals(Arrays.asList(BANNER_UNIT), screen.AdMob_Banner1.requestedAdUnits);
    assertEquals(Arrays.asList(BANNER_UNIT), screen.AdMob_Banner2.requestedAdUnits);
    assertTrue(screen.AdMob_Interstitial1.requestedAdUnits.isEmpty());
  }

  @Test
  public void eachTapOnGotoDesktopAsksTheInterstitialForAnAd() {
    web_scan screen = launch();
    // The click listener dispatches Click at once through EventDispatcher, so the requests can be
    // counted without idling the looper.
    screen.Button1.getView().performClick();
    screen.Button1.getView().performClick();
    assertEquals(Arrays.asList(INTERSTITIAL_UNIT, INTERSTITIAL_UNIT), screen.AdMob_Interstitial1.requestedAdUnits);
  }

  @Test
  public void backClosesTheScreen() {
    web_scan screen = launch();
    // Form.onBackPressed falls back to Activity's default, which finishes, only when no
    // BackPressed handler ran.
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aFailingHandlerShowsTheRuntimeErrorAlertThatEndsTheApp() {
    web_scan screen = launch();
    // With AdMob_Interstitial1 bound to null, runtime.callComponentMethod finds no Component under
    // that name and throws a YailRuntimeError naming it, which the Click handler must turn into an
    // alert.
    screen.addToFormEnvironment(symbol("AdMob_Interstitial1"), null);
    assertFalse(screen.dispatchEvent(screen.Button1, "Button1", "Click", new Object[0]));

    AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(alert.isShowing());
    assertTrue(shadowOf(alert).getMessage().toString().contains("AdMob_Interstitial1"));
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // AlertDialog passes a button click to its listener through a message on the main looper, so
    // finish runs only once the looper is idled.
    org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void eventsUnderUnboundNamesAreDroppedAndOtherComponentsAreRefused() {
    web_scan screen = launch();
    // Registers Click under a name that nothing is bound to, so the next tap offers the event
    // under both Button1 and Ghost.
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    screen.Button1.getView().performClick();
    // Ghost's registration is gone: binding it now to the button and a handler gives no second request.
    screen.addToFormEnvironment(symbol("Ghost"), screen.Button1);
    screen.addToFormEnvironment(symbol("Ghost$Click"), screen.Button1$Click);
    screen.Button1.getView().performClick();
    assertEquals(2, screen.AdMob_Interstitial1.requestedAdUnits.size());

    // The Image is not the object bound as Button1, so the form refuses the event: it answers
    // false and makes no third request.
    assertFalse(screen.dispatchEvent(screen.Image1, "Button1", "Click", new Object[0]));
    assertEquals(2, screen.AdMob_Interstitial1.requestedAdUnits.size());
  }

  @Test
  public void theScreensProceduresActOnRightArgumentsAndRefuseWrongOnes() throws Throwable {
    web_scan screen = launch();
    SimpleSymbol name = symbol("answer");
    // Each call goes through ModuleMethod.applyN: the module's match accepts or rejects the
    // arguments, and a rejection that names an argument position becomes WrongType.
    screen.add$Mnto$Mnform$Mnenvironment.apply2(name, 42);
    assertEquals(42, screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("unbound"), "none"));
    assertThrows(WrongType.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply1("answer"));
    assertThrows(WrongType.class, () -> screen.add$Mnto$Mnform$Mnenvironment.apply2("answer", 42));
    // A count the procedure does not take gives a rejection that names no argument, so applyN
    // throws IllegalArgumentException instead.
    assertThrows(IllegalArgumentException.class, () -> screen.android$Mnlog$Mnform.apply0());

    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Button1, "Button1", "Click", new Object[0]));
    assertEquals(1, screen.AdMob_Interstitial1.requestedAdUnits.size());
    assertThrows(WrongType.class, () -> screen.dispatchEvent.apply4(screen.Button1, 1, "Click", new Object[0]));

    screen.process$Mnexception.apply1(new IllegalStateException("broken"));
    assertEquals("broken", shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void propertiesAreCoercedToTheirTypeOrRefused() {
    web_scan screen = launch();
    // The runtime finds Button1 in its current form, coerces "20" with Double.valueOf and calls
    // FontSize; 20 sp reads back as 20 × scaledDensity pixels.
    runtime.setAndCoerceProperty$Ex(symbol("Button1"), symbol("FontSize"), "20", symbol("number"));
    assertEquals(20f * screen.getResources().getDisplayMetrics().scaledDensity, screen.Button1.getView().getTextSize(), 0.01f);
    assertThrows(YailRuntimeError.class, () -> runtime.setAndCoerceProperty$Ex(symbol("Button1"), symbol("FontSize"), "big", symbol("number")));
    // Boolean coercion accepts only Boolean objects, so the string "yes" is refused like "big" is
    // for number.
    assertThrows(YailRuntimeError.class, () -> runtime.setAndCoerceProperty$Ex(symbol("Button1"), symbol("FontBold"), "yes", symbol("boolean")));
  }

  @Test
  public void symbolAppendJoinsSymbolsAndRefusesOthers() throws Throwable {
    // Joining the two symbols must give the very object web_scan keeps as SYM_BUTTON1_CLICK, not
    // just an equal name.
    assertSame(web_scan.SYM_BUTTON1_CLICK, web_scan.symbolAppend(new Object[] {symbol("Button1"), symbol("$Click")}));
    assertThrows(WrongType.class, () -> web_scan.symbolAppend(new Object[] {symbol("Button1"), "$Click"}));
  }

  private static ShadowAlertDialog shadowOf(AlertDialog dialog) {
    return org.robolectric.Shadows.shadowOf(dialog);
  }
}
