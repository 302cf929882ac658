/*
 * Runs the single screen of a photo-frame app on the B4A runtime. The Android lifecycle callbacks
 * at the top forward into a process-wide BA object, which raises the lower-case subs further down:
 * activity_create, the button clicks, and the camera and chooser results. A photo comes from the
 * camera helper, the system content chooser or a gallery view of earlier saves. It is kept in one
 * working file, which rotate and flip rewrite in place, and it is shown under a frame bitmap
 * picked by index from the assets. Saving and sharing both first draw panel1 into one JPEG, then
 * copy or send that file. Static fields keep state across activity instances, and _globals
 * rebuilds the view wrappers on each create.
 */
package com.Nordevio.FotoChicos;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import com.rootsoft.imageprocessing.RSImageProcessing;

import it.giuseppe.salvi.PhotoGalleryViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import mfimage.MF_Image;

/**
 * The subs are static and reach views only through mostCurrent, so they act on whichever instance
 * is current when they are raised.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause. The subs dereference it without checks,
	 * so they rely on being raised while an instance is current.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate sets it back
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. onCreate uses it to
	 * build processBA only once, and it reaches activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Lets initializeProcessGlobals run its body only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide dispatcher, created on the first onCreate and reused by every later instance.
	 */
	public static BA processBA;
	/**
	 * Per-instance dispatcher bound to this activity's layout. It stays null until the first
	 * layout pass, and onResume tests it for that reason.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Holds the last instance that paused without finishing, so that a new instance created while
     * it still exists can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Filled by addMenuItem before the options menu is built; null means there are no items.
     */
    ArrayList<B4AMenuItem> menuItems;
    public Common __c = null;
    public static Phone.ContentChooser _chooser = null;
    public AdViewWrapper _adview1 = null;
    /**
     * Name of the literals database, set in _process_globals and used for both the asset copy and
     * the internal copy.
     */
    public static String  _dbfilenamelit = "";
    public static SQL _sqllit = null;
    public RSImageProcessing _rbmp = null;
    public cameraexclass _camex = null;
    /**
     * Index of the last frame asset. Frames run from fondo_0 to fondo_<value>, so 44 gives 45
     * frames.
     */
    public static int _nimagenes = 0;
    /**
     * Current frame index, kept between 0 and _nimagenes by the arrow clicks.
     */
    public static int _nposi = 0;
    public static String _sfileimg = "";
    public static String _sapp = "";
    public static String _sidioma = "";
    /**
     * Screen width scale against a 320-pixel base, computed in _activity_create.
     */
    public static double _w = 0;
    public pinchzoomandmove _pzpinch = null;
    public PhotoGalleryViewActivity _gallery = null;
    public MF_Image _mfimage = null;
    /**
     * Step counter shared by the colour and filter buttons.
     */
    public static int _nef = 0;
    /**
     * Directory of the working file. Captures, chooser copies, rotation and flip all read and
     * write the single file named by _sfilename.
     */
    public static String _sdir = "";
    public static String _sfilename = "";
    public PanelWrapper _panel1 = null;
    public ImageViewWrapper _img_foto = null;
    public ImageViewWrapper _img_marco = null;
    public PanelWrapper _panelselfie = null;
    public PanelWrapper _pnl_bottom = null;
    public PanelWrapper _pnl_ad = null;
    public PanelWrapper _pnl_flotanterotar = null;
    public SeekBarWrapper _seekbar1 = null;
    /**
     * Camera side to open. _lx_btfront_click toggles it, and _initializecamera reads it back from
     * the camera helper after each initialise.
     */
    public static boolean _bcamarafront = false;
    public ButtonWrapper _lf1_btdcha1 = null;
    public ButtonWrapper _lf1_btizda1 = null;
    public ButtonWrapper _lf1_btcamara = null;
    public ButtonWrapper _lf1_btgallery = null;
    public ButtonWrapper _lf1_btgaleria = null;
    public ButtonWrapper _lf2_bthome = null;
    public ButtonWrapper _lf2_btizda = null;
    public ButtonWrapper _lf2_bttakefoto = null;
    public ButtonWrapper _lf2_btdcha = null;
    public ButtonWrapper _lf3_bthome = null;
    public ButtonWrapper _lf3_btizda = null;
    public ButtonWrapper _lf3_btguardar = null;
    public ButtonWrapper _lf3_btshare = null;
    public ButtonWrapper _lf3_btfoto = null;
    public ButtonWrapper _lf3_btdcha = null;
    public ButtonWrapper _lf4_bthome = null;
    public ButtonWrapper _lf4_btgallery = null;
    public ButtonWrapper _lf4_btcolor = null;
    public ButtonWrapper _lf4_bteffect = null;
    public ButtonWrapper _lf4_btshare = null;
    public ImageViewWrapper _lc_btflipar = null;
    public ImageViewWrapper _lc_btrotar = null;
    /**
     * Source bitmap for the colour and filter effects. Only _gallery_itemclick loads it, so each
     * effect starts from that bitmap and never from the previous effect's result.
     */
    public CanvasWrapper.BitmapWrapper _bmp1 = null;
    public functions _functions = null;

	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The first creation in the process builds processBA and sets the device scale. Later
        // creations instead finish a stale earlier instance that previousOne still holds.
        if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.Nordevio.FotoChicos", "com.Nordevio.FotoChicos.main");
			processBA.loadHtSubs(this.getClass());
	        // The density from the display metrics becomes the scale the layout loader uses to
	        // convert dip values to pixels.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Comparing against this keeps the instance being created from finishing itself when
			// the reference points to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Hooks let added libraries react to each lifecycle step; the other callbacks repeat the
        // same pattern.
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
            // requestFeature must run before setContentView below, or the window throws. Both
            // window settings are fixed by the constants above.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        mostCurrent = this;
        // Detaches the old instance's activity dispatcher, so no events reach it until
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        // The layout has no size yet, so WaitForLayout polls for one. The runnable goes to the
        // starter helper, and it is posted here after 5 ms only when that call returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
            BA.handler.postDelayed(wl, 5);

	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout. In that case
        // this instance does nothing.
        if (this != mostCurrent)
			return;
        // activityBA is built only now because it needs the measured layout. processBA keeps just
        // a weak reference to it.
        activityBA = new BA(this, layout, processBA, "com.Nordevio.FotoChicos", "com.Nordevio.FotoChicos.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts the view id counter for the views this instance loads.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create events carry extra arguments and the wrapper is re-initialised;
        // normal runs skip this block.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.Nordevio.FotoChicos.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters. Process globals run once, then the per-instance globals, then
        // activity_create, so each sub finds its objects already created.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create, so that the sub sees true on the first creation in
		// the process.
		isFirst = false;
		// If mostCurrent changed while activity_create ran, resume is not raised for this
		// instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        // The first resume is raised here and not from onResume, because onResume skips it while
        // activityBA is still null.
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				// Called through reflection so the class still loads on API levels before
				// Honeycomb; a failure is only printed.
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Items added before onCreateOptionsMenu runs appear in the menu. The list is created on the
	 * first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
	        try {
                // The home button is enabled only when an activity_actionbarhomeclick sub exists.
                // It is reached through reflection on ActionBar.
                if (processBA.subExists("activity_actionbarhomeclick")) {
	                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	                    getClass().getMethod("getActionBar").invoke(this), true);
                }
	        } catch (Exception e) {
		        e.printStackTrace();
	        }
		// A hook that returns true takes over the menu completely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false when there are no items means no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
				        // Items flagged addToBar appear in the action bar when there is room;
				        // reflection keeps older API levels working.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lower-cased with BA.cul to match sub names. An item with event
			// "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home icon is handled here; other items go through their click listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown whatever the hook does.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * Only forwards to the hook; onStop below does the same.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when the sub exists, so a missing sub costs only the lookup.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <event>_click with the item title as sender. It returns true so Android does no
	 * further handling.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Passed to the camera and pinch helpers as the module whose subs receive their events.
     */
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looks up activity_keypress once per instance and caches the answer in the Boolean.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 on, the back key is reported as consumed at once and handled later from
			// the handler. Any modal dialog that activity_keypress shows then runs outside the key
			// dispatch.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys, and back on older API levels, run the sub at once. They fall through
				// to default handling when it returns false.
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
     @Override
   public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
   // Same caching as for keypress. A null or true result from activity_keyup consumes the key.
   if (onKeyUpSubExist == null)
       onKeyUpSubExist = processBA.subExists("activity_keyup");
   if (onKeyUpSubExist) {
       Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
       if (res == null || res == true)
           return true;
   }
   return super.onKeyUp(keyCode, event);
}
	 /**
	  * Null means the sub has not been looked up yet.
	  */
	 private Boolean onKeySubExist = null;
     private Boolean onKeyUpSubExist = null;
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result means the sub consumed the key. A false result for back makes this
		 * method finish the activity, so returning False from _activity_keypress is how the app
		 * closes. A false result for other keys lets onKeyDown pass the key on.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
			else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    @Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity pauses before its first layout, so no pause event is
        // raised for an instance that never got activity_create.
        if (_activity == null)
            return;
        // Any open message box is dismissed before the pause event is raised.
        anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as UserClosed.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // With mostCurrent null, isAnyActivityVisible returns false, and ResumeMessage and
        // WaitForLayout skip this instance.
        mostCurrent = null;
        // The instance is kept only when it is not finishing, so that the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so a destroyed instance is not finished again.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted, not raised here. ResumeMessage checks again, when it
        	// runs, that this instance is still current.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	  protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
         // Lets processBA deliver the result to the object that started the request, such as the
         // content chooser.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which rebuilds the per-instance objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
 /**
  * Only the first permission is reported, with whether it was granted. An empty result is reported
  * as "" and false.
  */
 public void onRequestPermissionsResult(int requestCode,
     String[] permissions, int[] grantResults) {
     Object[] o;
     if (permissions.length > 0)
        o = new Object[] {permissions[0], grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED};
     else
        o = new Object[] {"", false};
     // The event is queued through raiseEventFromDifferentThread instead of being raised inline.
     processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    
 }
	
/**
 * Holds the activity weakly, so a posted message does not keep a replaced instance alive. run
 * skips the event when no instance, or a different one, is current.
 */
private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
	/**
	 * True from onCreate or onResume until onPause.
	 */
	public static boolean isAnyActivityVisible() {
		return mostCurrent != null;}
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout has already been handled or no instance is current.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means no layout pass has happened yet, so the runnable posts itself
			// again every 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                
                return;
            }
			// Fixes the layout params to the measured size, so later layout loads use exact
			// pixels.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Runs the process globals of this module and of functions once. The flag is set before the
     * try, so a failure is rethrown unchecked and never retried.
     */
    public static void initializeProcessGlobals() {
        
    	if (processGlobalsRun == false) {
    		processGlobalsRun = true;
    		try {
    		        		_process_globals();
functions._process_globals();
    		
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
	}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loaded first, because later lines read sizes of the views it places, such as panel1's height.
mostCurrent._activity.LoadLayout("imagenes",mostCurrent.activityBA);
// A width of 720 gives 2.25, so the gallery text size set below becomes (int)(14*2.25) = 31.
_w = mostCurrent._activity.getWidth()/(double)320;
// The banner is added after the layout, so it sits on top of the layout's views at the bottom
// edge.
_init_admob();
// The upper-cased language code is the key that every lee_literal lookup uses.
mostCurrent._sidioma = mostCurrent._functions._getdefaultlanguage(mostCurrent.activityBA);
mostCurrent._sidioma = mostCurrent._sidioma.toUpperCase();
// The literals database is always replaced by the copy bundled in the assets; one still open from
// an earlier create is closed first.
if (_sqllit.IsInitialized()) { 
_sqllit.Close();
 };
// Deleting first makes the asset copy happen every time; the Exists test then only guards the
// copy.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbfilenamelit);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbfilenamelit)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbfilenamelit,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbfilenamelit);
 };
// The True argument lets SQL create the file if it is missing.
_sqllit.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbfilenamelit,anywheresoftware.b4a.keywords.Common.True);
// Shows the frame for _nposi, which _globals has just reset to 0, so each new instance starts at
// fondo_0.png.
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
mostCurrent._pnl_bottom.LoadLayout("LY_barraInicio",mostCurrent.activityBA);
mostCurrent._pnl_flotanterotar.LoadLayout("ly_flotanterotarimg",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
// The start screen shows only the frame. The camera panel, photo, rotate panel and zoom bar are
// hidden.
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gallery.Initialize(mostCurrent.activityBA,"Gallery");
// The gallery covers the full width and panel1's height from the top-left corner. It stays hidden
// until a gallery button fills it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._gallery.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._panel1.getHeight());
mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gallery.setCreateCache(mostCurrent._sapp);
mostCurrent._gallery.setTextSize((int) (14*_w));
mostCurrent._gallery.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._gallery.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._gallery.setShowText(anywheresoftware.b4a.keywords.Common.False);
// Items take 75% of the width and of panel1's height, so a width of 720 gives 540.
mostCurrent._gallery.setItemWidth((int) (mostCurrent._activity.getWidth()*0.75));
mostCurrent._gallery.setItemHeight((int) (mostCurrent._panel1.getHeight()*0.75));
mostCurrent._gallery.setSpacing(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA));
mostCurrent._rbmp.Initialize();
// Attaches pinch and move handling to img_foto. Its events use the prefix PZ, and _pz_change
// handles them.
mostCurrent._pzpinch._initialize(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._img_foto.getObject()))),"PZ",(int) (0),(float) (0.5),(float) (3),(float) (1.5),anywheresoftware.b4a.keywords.Common.False,main.getObject());
mostCurrent._pzpinch._setlimitborder(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Only the back key is handled; other keys return False, so onKeyDown passes them on.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// Any answer other than Yes returns True, which consumes back and keeps the app open.
if (anywheresoftware.b4a.keywords.Common.Msgbox2(mostCurrent._functions._lee_literal(mostCurrent.activityBA,main._sidioma,"DeseaSalir"),"",mostCurrent._functions._lee_literal(mostCurrent.activityBA,main._sidioma,"Si"),"",mostCurrent._functions._lee_literal(mostCurrent.activityBA,main._sidioma,"No"),(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA)!=anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
// After Yes the camera is released, then the sub falls through to False, which makes
// HandleKeyDelayed finish the activity. A release failure is only logged.
try { mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.Log("cámara no liberada");
 };
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Nothing is saved on pause. The camera is released, and _activity_resume opens it again if its
 * screen shows.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_liberarcamara();
return "";
}
public static String  _activity_resume() throws Exception{
// Requests a new ad on every resume.
mostCurrent._adview1.LoadAd();
// The camera is reopened only when its panel is showing and the helper reports that it is not
// initialised.
if (mostCurrent._panelselfie.getVisible() && mostCurrent._camex.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_initializecamera();
 };
return "";
}
/**
 * The capture arrives here asynchronously after _takepicture. The data is written to the working
 * file; a failed write is logged and ends the sub, so no older file is taken for the new photo.
 */
public static String  _camera1_picturetaken(byte[] _data) throws Exception{
Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.keywords.Common.Log("entrada picture_taken "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
// Writes the raw capture bytes over the working file.
try { mostCurrent._camex._savepicturetofile(_data,_sdir,_sfilename);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.Log("no se puede guardar imagen foto");
if (true) return "";
 };
// Broadcast so that the saved file shows up in the media gallery
_phone = new anywheresoftware.b4a.phone.Phone();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_sdir,_sfilename));
_phone.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
_b1 = new CanvasWrapper.BitmapWrapper();
// Loaded only to compare its width and height.
_b1.Initialize(_sdir,_sfilename);
// Landscape pictures are rotated to portrait
if (_b1.getWidth()>_b1.getHeight()) { 
// A 1600x1200 capture is rotated 90 degrees to 1200x1600 and written back.
_rotar_bmp(_sdir,_sfilename);
 };
// Reloaded from the file, so the photo on screen includes any rotation.
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_sdir,_sfilename).getObject()));
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.Log("salida picture_taken "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
return "";
}
public static String  _camera1_ready(boolean _success) throws Exception{
cameraexclass._camerasize[] _sizes = null;
cameraexclass._camerasize _size;
int _p;
// When the camera fails to open, only a toast is shown and no preview starts.
if (_success) { 
_sizes = mostCurrent._camex._getsupportedpicturessizes();
_size = null;
// The last supported size listed is the one used
{
final int step139 = 1;
final int limit139 = (int) (_sizes.length-1);
_p = (int) (0) ;
for (;_p <= limit139 ;_p = _p + step139 ) {
_size = _sizes[_p];
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_size.Width)+"x"+BA.NumberToString(_size.Height));
 }
};
// Size, JPEG quality 100 and the later settings all take effect in one commit, before the preview
// starts.
mostCurrent._camex._setpicturesize(_size.Width,_size.Height);
mostCurrent._camex._setjpegquality((int) (100));
mostCurrent._camex._commitparameters();
mostCurrent._camex._startpreview();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Can't initialize camera",anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.Log("salida camara_ready "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
return "";
}
/**
 * Draws panel1 as it is on screen, with the frame and the photo at its pinch layout, into a bitmap
 * the size of panel1. It writes the result at JPEG quality 100 to Postales.jpg in the root
 * external directory, overwriting each time. The save and share subs read that file.
 */
public static String  _crear_tarjeta() throws Exception{
Reflection _r = null;
Reflection _c = null;
CanvasWrapper.BitmapWrapper _b1 = null;
CanvasWrapper _myc = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_r = new Reflection();
_c = new Reflection();
_b1 = new CanvasWrapper.BitmapWrapper();
_myc = new CanvasWrapper();
// Draws panel1 (frame plus photo) onto a bitmap through reflection and saves it
_r.Target = (Object)(mostCurrent._panel1.getObject());
_b1.InitializeMutable(mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
_myc.Initialize2(_b1.getObject());
// The one-slot parameter array is filled with placeholders before the real canvas goes into slot
// 0.
final Object[] _params = new Object[(int) (1)];
{
int d0 = _params.length;
for (int i0 = 0;i0 < d0;i0++) {
_params[i0] = new Object();
}
}
;
final String[] _typeparams = new String[(int) (1)];
java.util.Arrays.fill(_typeparams,"");
_c.Target = _myc;
_c.Target = _c.GetField("canvas");
_params[(int) (0)] = _c.Target;
_typeparams[(int) (0)] = "android.graphics.Canvas";
// The explicit type name makes RunMethod4 pick the draw(Canvas) overload.
_r.RunMethod4("draw",_params,_typeparams);
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// False opens the file for overwrite, not append.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sfileimg+".jpg",anywheresoftware.b4a.keywords.Common.False);
_b1.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
return "";
}
/**
 * Mirrors the working image left to right (isvertical is False) and writes it back over the same
 * file as JPEG at quality 100.
 */
public static String  _flip_bmp(String _dir,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _myout = null;
CanvasWrapper.BitmapWrapper _b1 = null;
CanvasWrapper.BitmapWrapper _d = null;
_myout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_b1 = new CanvasWrapper.BitmapWrapper();
_b1.Initialize(_dir,_filename);
_d = _mirror_bmp(_b1,anywheresoftware.b4a.keywords.Common.False);
_myout = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_d.WriteToStream(_myout.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_myout.Close();
return "";
}
public static String  _gallery_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Gallery_ItemSelected");
anywheresoftware.b4a.keywords.Common.Log(mostCurrent._gallery.GetItem(_position));
// The item value is passed whole as the file name, with an empty directory.
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap("",mostCurrent._gallery.GetItem(_position)).getObject()));
// Also kept in _bmp1, the source for the colour and filter effects.
mostCurrent._bmp1.Initialize("",mostCurrent._gallery.GetItem(_position));
mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.False);
// The bottom bar switches to the gallery set of buttons.
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraGallery",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_bottom.setVisible(anywheresoftware.b4a.keywords.Common.True);
// Resets the photo to fill panel1, which undoes any pinch zoom or move.
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
/**
 * Runs on each instance's create. The static settings below, such as frame index, effect step and
 * camera side, return to their defaults whenever a new instance is created.
 */
public static String  _globals() throws Exception{
mostCurrent._adview1 = new AdViewWrapper();
mostCurrent._rbmp = new RSImageProcessing();
mostCurrent._camex = new cameraexclass();
mostCurrent._pzpinch = new pinchzoomandmove();
mostCurrent._gallery = new PhotoGalleryViewActivity();
mostCurrent._mfimage = new MF_Image();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._img_foto = new ImageViewWrapper();
mostCurrent._img_marco = new ImageViewWrapper();
mostCurrent._panelselfie = new PanelWrapper();
mostCurrent._pnl_bottom = new PanelWrapper();
mostCurrent._pnl_ad = new PanelWrapper();
mostCurrent._pnl_flotanterotar = new PanelWrapper();
mostCurrent._seekbar1 = new SeekBarWrapper();
mostCurrent._lf1_btdcha1 = new ButtonWrapper();
mostCurrent._lf1_btizda1 = new ButtonWrapper();
mostCurrent._lf1_btcamara = new ButtonWrapper();
mostCurrent._lf1_btgallery = new ButtonWrapper();
mostCurrent._lf1_btgaleria = new ButtonWrapper();
mostCurrent._lf2_bthome = new ButtonWrapper();
mostCurrent._lf2_btizda = new ButtonWrapper();
mostCurrent._lf2_bttakefoto = new ButtonWrapper();
mostCurrent._lf2_btdcha = new ButtonWrapper();
mostCurrent._lf3_bthome = new ButtonWrapper();
mostCurrent._lf3_btizda = new ButtonWrapper();
mostCurrent._lf3_btguardar = new ButtonWrapper();
mostCurrent._lf3_btshare = new ButtonWrapper();
mostCurrent._lf3_btfoto = new ButtonWrapper();
mostCurrent._lf3_btdcha = new ButtonWrapper();
mostCurrent._lf4_bthome = new ButtonWrapper();
mostCurrent._lf4_btgallery = new ButtonWrapper();
mostCurrent._lf4_btcolor = new ButtonWrapper();
mostCurrent._lf4_bteffect = new ButtonWrapper();
mostCurrent._lf4_btshare = new ButtonWrapper();
mostCurrent._lc_btflipar = new ImageViewWrapper();
mostCurrent._lc_btrotar = new ImageViewWrapper();
_nimagenes = 0;
_nimagenes = (int) (44);
_nposi = 0;
_nposi = (int) (0);
_sfileimg = "";
_sfileimg = "Postales";
_sapp = "";
_sapp = "FotoChicos";
_sidioma = "";
_w = 0;
_nef = 0;
_nef = (int) (0);
_sdir = "";
// The working file lives in the root external directory.
_sdir = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal();
_sfilename = "";
_sfilename = "TmpFoto.png";
mostCurrent._bmp1 = new CanvasWrapper.BitmapWrapper();
_bcamarafront = false;
return "";
}
public static String  _imgchooser1_result(boolean _success,String _dir,String _filename) throws Exception{
if (_success==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_dir,_filename).getObject()));
anywheresoftware.b4a.keywords.Common.Log("CHOOSER_RESULT");
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
// Copies the picked image into the working file, so rotate and flip act on it. If the copy fails
// the message shows, but the screen still switches below.
try { anywheresoftware.b4a.keywords.Common.File.Copy(_dir,_filename,_sdir,_sfilename);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_foto.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoWriteDisk"),"",mostCurrent.activityBA);
 };
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
// Switches to the bar and floating rotate panel used after a capture, the same state
// _lf2_bttakefoto sets.
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraPictureTaken",mostCurrent.activityBA);
mostCurrent._pnl_flotanterotar.RemoveAllViews();
mostCurrent._pnl_flotanterotar.LoadLayout("LY_FlotanteRotarImg",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Log("GALERIA_CLICK");
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoImgSelect"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
 };
return "";
}
public static String  _init_admob() throws Exception{
int _alto;
mostCurrent._adview1.Initialize2(mostCurrent.activityBA,"Ad","ca-app-pub-0000000000000000/0000000000",mostCurrent._adview1.SIZE_SMART_BANNER);
_alto = 0;
// Banner height depends on screen size and orientation
if (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA).getApproximateScreenSize()<6) { 
// The screen counts as landscape when 100%x is greater than 100%y.
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_alto = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32));
 }else {
_alto = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)) { 
_alto = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50));
 }else {
_alto = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90));
 };
 };
// Placed at the bottom edge: a 1280-pixel-tall screen with a 100-pixel banner gives a top of 1180.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._adview1.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-_alto),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_alto);
return "";
}
public static String  _initializecamera() throws Exception{
// The camera draws into panelselfie. Its events, prefixed Camera1, go to _camera1_ready and
// _camera1_picturetaken.
mostCurrent._camex._initialize(mostCurrent.activityBA,mostCurrent._panelselfie,_bcamarafront,main.getObject(),"Camera1");
// Stores the side the helper reports, which may differ from the one requested.
_bcamarafront = mostCurrent._camex._front;
return "";
}
public static String  _lc_btflipar_click() throws Exception{
// Rewrites the working file, then reloads it so the view shows the change.
_flip_bmp(_sdir,_sfilename);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_sdir,_sfilename).getObject()));
return "";
}
public static String  _lc_btrotar_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("boton rotar");
// Same pattern as flip: rotate the working file in place, then reload it.
_rotar_bmp(_sdir,_sfilename);
anywheresoftware.b4a.keywords.Common.DoEvents();
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(_sdir,_sfilename).getObject()));
return "";
}
public static String  _lf1_btcamara_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraCamara",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
// The first visit opens the camera. Later visits only restart the preview, and a failure there is
// only logged.
if (mostCurrent._camex.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_initializecamera();
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
try { mostCurrent._camex._startpreview();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log("salida btcamara falla startpreview");
 };
 };
return "";
}
public static String  _lf1_btdcha1_click() throws Exception{
// Next frame, wrapping from 44 back to 0. The lf2 and lf3 right arrows repeat this.
_nposi = (int) (_nposi+1);
if (_nposi>_nimagenes) { 
_nposi = (int) (0);
 };
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
public static String  _lf1_btgaleria_click() throws Exception{
// The chooser's answer arrives in _imgchooser1_result. A failure to open it is only logged.
try { _chooser.Initialize("imgChooser1");
_chooser.Show(processBA,"image/*","Choose image");
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.Log("Falla abrir galería");
 };
return "";
}
public static String  _lf1_btgallery_click() throws Exception{
// Lists the folder that the save buttons write to, exampleapps/<_sapp> under the root external
// directory. A failure or an empty list shows NoFotoSaved.
try { mostCurrent._gallery.PopulateGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"exampleapps/"+mostCurrent._sapp);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoFotoSaved"),"",mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._gallery.getLength()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoFotoSaved"),"",mostCurrent.activityBA);
 }else {
mostCurrent._pnl_bottom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gallery.BringToFront();
anywheresoftware.b4a.keywords.Common.Log("gallery_click");
 };
return "";
}
public static String  _lf1_btizda1_click() throws Exception{
// Previous frame, wrapping from 0 to 44. The lf2 and lf3 left arrows repeat this.
_nposi = (int) (_nposi-1);
if (_nposi<0) { 
_nposi = _nimagenes;
 };
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
public static String  _lf2_btdcha_click() throws Exception{
_nposi = (int) (_nposi+1);
if (_nposi>_nimagenes) { 
_nposi = (int) (0);
 };
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Returns to the start screen. The preview is stopped, but the camera stays open until pause
 * releases it.
 */
public static String  _lf2_bthome_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraInicio",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.DoEvents();
try { mostCurrent._camex._stoppreview();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.Log("salida LF2_btHome_click falla stoppreview");
 };
return "";
}
public static String  _lf2_btizda_click() throws Exception{
_nposi = (int) (_nposi-1);
if (_nposi<0) { 
_nposi = _nimagenes;
 };
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
public static String  _lf2_bttakefoto_click() throws Exception{
// takePicture returns before the capture exists. img_foto keeps its old bitmap until
// _camera1_picturetaken loads the new file.
mostCurrent._camex._takepicture();
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraPictureTaken",mostCurrent.activityBA);
mostCurrent._pnl_flotanterotar.RemoveAllViews();
mostCurrent._pnl_flotanterotar.LoadLayout("LY_Flotanterotarimg",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _lf3_btdcha_click() throws Exception{
_nposi = (int) (_nposi+1);
if (_nposi>_nimagenes) { 
_nposi = (int) (0);
 };
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Goes from the captured photo back to the live camera, resetting the photo layout on the way.
 */
public static String  _lf3_btfoto_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraCamara",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
anywheresoftware.b4a.keywords.Common.DoEvents();
if (mostCurrent._camex.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_initializecamera();
anywheresoftware.b4a.keywords.Common.DoEvents();
 }else {
try { mostCurrent._camex._startpreview();
anywheresoftware.b4a.keywords.Common.DoEvents();
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Log("salida LF3_btfoto_click falla startpreview");
 };
 };
return "";
}
public static String  _lf3_btguardar_click() throws Exception{
String _sdirfull;
String _tmptime;
Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
// The three DoEvents let the toast appear before the blocking render.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"CreatingPicture"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
_crear_tarjeta();
_sdirfull = "";
_sdirfull = "exampleapps/"+mostCurrent._sapp+"/";
// If MakeDir fails, _sdirfull stays empty and the copy goes straight into the root external
// directory.
try { anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sdirfull);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoWriteDisk"),"",mostCurrent.activityBA);
_sdirfull = "";
 };
// Output file name is the current timestamp
_tmptime = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmssSSS");
// The format gives 17 digits with millisecond precision, so two saves in the same second still get
// different names.
_tmptime = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
// A failed copy shows NoWriteDisk and returns before the media scan.
try { anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sfileimg+".jpg",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull,_tmptime+".jpg");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoWriteDisk"),"",mostCurrent.activityBA);
if (true) return "";
 };
// Broadcast so that the saved file shows up in the media gallery
_phone = new anywheresoftware.b4a.phone.Phone();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull,_tmptime+".jpg"));
_phone.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
// The message names the directory, not the file.
anywheresoftware.b4a.keywords.Common.Msgbox("OK   "+mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"PictureSaved")+": "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull,"",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull);
return "";
}
/**
 * Same as _lf2_bthome, but it also resets the photo layout and does not touch the camera.
 */
public static String  _lf3_bthome_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraInicio",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
public static String  _lf3_btizda_click() throws Exception{
_nposi = (int) (_nposi-1);
if (_nposi<0) { 
_nposi = _nimagenes;
 };
mostCurrent._img_marco.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"fondo_"+BA.NumberToString(_nposi)+".png").getObject()));
return "";
}
/**
 * Renders the card and hands Postales.jpg, with a store text, to a share chooser.
 */
public static String  _lf3_btshare_click() throws Exception{
String _mytext;
anywheresoftware.b4a.objects.IntentWrapper _sendpicture = null;
_mytext = "";
_mytext = _mytext+"https://play.google.com/store/apps/details?id=com.example.";
_mytext = _mytext+"FotoNovia";
// The text ends with characters 10 and 13.
_mytext = _mytext+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"CreatingPicture"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
_crear_tarjeta();
_sendpicture = new anywheresoftware.b4a.objects.IntentWrapper();
_sendpicture.Initialize(_sendpicture.ACTION_SEND,"");
_sendpicture.SetType("text/*");
_sendpicture.PutExtra("android.intent.extra.TEXT",(Object)(_mytext));
_sendpicture.SetType("image/*");
_sendpicture.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._functions._createuri(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sfileimg+".jpg"))));
_sendpicture.WrapAsIntentChooser("Choose");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_sendpicture.getObject()));
return "";
}
public static String  _lf4_btcolor_click() throws Exception{
// Each click applies the next colour effect in the cycle
switch (BA.switchObjectToInt(_nef,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5))) {
case 0: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.EffectSepia((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),(int) (32))));
 break; }
case 1: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.EffectGrayscale((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()))));
 break; }
case 2: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.EffectSwapGB((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()))));
 break; }
case 3: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.EffectSwapRB((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()))));
 break; }
case 4: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.EffectSwapRG((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()))));
 break; }
case 5: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()));
 break; }
default: {
 break; }
}
;
// The counter steps once per click, so after case 5 it goes to 6 and wraps to 0.
_nef = (int) (_nef+1);
if (_nef>5) { 
_nef = (int) (0);
 };
return "";
}
public static String  _lf4_bteffect_click() throws Exception{
// Each click applies the next filter in the cycle
switch (BA.switchObjectToInt(_nef,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.FilterEmboss((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()))));
 break; }
case 1: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.FilterSobel((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()))));
 break; }
case 2: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.FilterSmooth((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()))));
 break; }
case 3: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._mfimage.EffectPosterize((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()),(int) (25))));
 break; }
case 4: {
mostCurrent._img_foto.setBitmap((android.graphics.Bitmap)(mostCurrent._bmp1.getObject()));
 break; }
default: {
 break; }
}
;
// The counter is shared with the colour button. If that button left it at 5, this click matches no
// case and changes nothing, and 6 wraps to 0.
_nef = (int) (_nef+1);
if (_nef>4) { 
_nef = (int) (0);
 };
return "";
}
/**
 * Same steps as _lf1_btgallery.
 */
public static String  _lf4_btgallery_click() throws Exception{
try { mostCurrent._gallery.PopulateGallery(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),"exampleapps/"+mostCurrent._sapp);
 } 
       catch (Exception e4) {
			processBA.setLastException(e4);
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoFotoSaved"),"",mostCurrent.activityBA);
if (true) return "";
 };
if (mostCurrent._gallery.getLength()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoFotoSaved"),"",mostCurrent.activityBA);
 }else {
mostCurrent._pnl_bottom.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._gallery.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._gallery.BringToFront();
anywheresoftware.b4a.keywords.Common.Log("gallery_click");
 };
return "";
}
/**
 * Same steps as _lf3_btguardar: render, make the folder, copy under a timestamp name, scan and
 * report.
 */
public static String  _lf4_btguardar_click() throws Exception{
String _sdirfull;
String _tmptime;
Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"CreatingPicture"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
_crear_tarjeta();
_sdirfull = "";
_sdirfull = "exampleapps/"+mostCurrent._sapp+"/";
try { anywheresoftware.b4a.keywords.Common.File.MakeDir(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sdirfull);
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoWriteDisk"),"",mostCurrent.activityBA);
_sdirfull = "";
 };
// Output file name is the current timestamp
_tmptime = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMddHHmmssSSS");
_tmptime = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
try { anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sfileimg+".jpg",anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull,_tmptime+".jpg");
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.Msgbox(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"NoWriteDisk"),"",mostCurrent.activityBA);
if (true) return "";
 };
// Broadcast so that the saved file shows up in the media gallery
_phone = new anywheresoftware.b4a.phone.Phone();
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull,_tmptime+".jpg"));
_phone.SendBroadcastIntent((android.content.Intent)(_in.getObject()));
anywheresoftware.b4a.keywords.Common.Msgbox("OK   "+mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"PictureSaved")+": "+anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull,"",mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/"+_sdirfull);
return "";
}
/**
 * Same as _lf3_bthome.
 */
public static String  _lf4_bthome_click() throws Exception{
mostCurrent._pnl_bottom.RemoveAllViews();
mostCurrent._pnl_bottom.LoadLayout("LY_barraInicio",mostCurrent.activityBA);
mostCurrent._img_marco.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._panelselfie.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pnl_flotanterotar.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._seekbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._img_foto.SetLayout((int) (0),(int) (0),mostCurrent._panel1.getWidth(),mostCurrent._panel1.getHeight());
return "";
}
/**
 * Same steps as _lf3_btshare.
 */
public static String  _lf4_btshare_click() throws Exception{
String _mytext;
anywheresoftware.b4a.objects.IntentWrapper _sendintent = null;
_mytext = "";
_mytext = _mytext+"https://play.google.com/store/apps/details?id=com.example.";
_mytext = _mytext+"FotoNovia";
_mytext = _mytext+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (13)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(mostCurrent._functions._lee_literal(mostCurrent.activityBA,_sidioma,"CreatingPicture"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
anywheresoftware.b4a.keywords.Common.DoEvents();
_crear_tarjeta();
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendintent.Initialize(_sendintent.ACTION_SEND,"");
_sendintent.SetType("text/*");
_sendintent.PutExtra("android.intent.extra.TEXT",(Object)(_mytext));
_sendintent.SetType("image/*");
_sendintent.PutExtra("android.intent.extra.STREAM",(Object)(mostCurrent._functions._createuri(mostCurrent.activityBA,"file://"+anywheresoftware.b4a.keywords.Common.File.Combine(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal(),_sfileimg+".jpg"))));
_sendintent.WrapAsIntentChooser("Choose");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_sendintent.getObject()));
return "";
}
/**
 * Stops the preview and releases the camera. Failures are logged and ignored, so the caller
 * carries on.
 */
public static String  _liberarcamara() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("entrada LiberarCamara "+BA.ObjectToString(mostCurrent._camex.IsInitialized()));
try { mostCurrent._camex._stoppreview();
mostCurrent._camex._release();
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.Log("Failed to camex release");
 };
return "";
}
public static String  _lx_btflash_click() throws Exception{
float[] _f = null;
anywheresoftware.b4a.objects.collections.List _flashes = null;
String _flash = "";
int _i;
_f = mostCurrent._camex._getfocusdistances();
// Logs the three focus distances the helper returns.
anywheresoftware.b4a.keywords.Common.Log(BA.NumberToString(_f[(int) (0)])+", "+BA.NumberToString(_f[(int) (1)])+", "+BA.NumberToString(_f[(int) (2)]));
_flashes = new anywheresoftware.b4a.objects.collections.List();
_flashes = mostCurrent._camex._getsupportedflashmodes();
// An uninitialised list means the camera reports no flash modes.
if (_flashes.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Flash not supported.",anywheresoftware.b4a.keywords.Common.False);
 }else {
// Switch to the next supported flash mode, wrapping around
_flash = "";
_i = _flashes.IndexOf(mostCurrent._camex._getflashmode());
// With three modes and the current one at index 2, (2+1) mod 3 gives 0. A mode not in the list
// gives -1, so the next mode is the first one.
_i = (int) ((_i+1)%_flashes.getSize());
_flash = BA.ObjectToString(_flashes.Get(_i));
mostCurrent._camex._setflashmode(_flash);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(_flash,anywheresoftware.b4a.keywords.Common.False);
// The new mode takes effect only after the commit.
mostCurrent._camex._commitparameters();
 };
return "";
}
/**
 * Releases the camera, flips the side flag and opens the camera again; _initializecamera then
 * stores the side the helper actually used.
 */
public static String  _lx_btfront_click() throws Exception{
mostCurrent._camex._release();
_bcamarafront = anywheresoftware.b4a.keywords.Common.Not(_bcamarafront);
_initializecamera();
return "";
}
public static CanvasWrapper.BitmapWrapper  _mirror_bmp(CanvasWrapper.BitmapWrapper _bmp,boolean _isvertical) throws Exception{
boolean _ishorizontal = false;
CanvasWrapper.BitmapWrapper _output = null;
CanvasWrapper _canvas = null;
CanvasWrapper.RectWrapper _r = null;
// The two flags are always opposites, so exactly one flip is applied; false gives a left-to-right
// mirror.
_ishorizontal = anywheresoftware.b4a.keywords.Common.Not(_isvertical);
_output = new CanvasWrapper.BitmapWrapper();
_output.InitializeMutable(_bmp.getWidth(),_bmp.getHeight());
_canvas = new CanvasWrapper();
_canvas.Initialize2(_output.getObject());
_r = new CanvasWrapper.RectWrapper();
_r.Initialize((int) (0),(int) (0),_bmp.getWidth(),_bmp.getHeight());
// The null source rectangle draws the whole bitmap into the destination, which has the same size.
_canvas.DrawBitmapFlipped((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()),_isvertical,_ishorizontal);
if (true) return _output;
return null;
}
public static String  _pz_change(pinchzoomandmove._layoutdata _ld) throws Exception{
// Applies the position and size computed by the pinch helper to the photo view.
mostCurrent._img_foto.SetLayout(_ld.Left,_ld.Top,_ld.Width,_ld.Height);
return "";
}
/**
 * Runs once per process from initializeProcessGlobals, so the chooser, database name and SQL
 * object survive new instances.
 */
public static String  _process_globals() throws Exception{
_chooser = new anywheresoftware.b4a.phone.Phone.ContentChooser();
_dbfilenamelit = "";
_dbfilenamelit = "literales.db";
_sqllit = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _rotar_bmp(String _dir,String _filename) throws Exception{
CanvasWrapper.BitmapWrapper _input = null;
CanvasWrapper.BitmapWrapper _output = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _myout = null;
anywheresoftware.b4a.keywords.Common.Log("rotar_bmp");
_input = new CanvasWrapper.BitmapWrapper();
_output = new CanvasWrapper.BitmapWrapper();
_myout = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_input.Initialize(_dir,_filename);
// Rotates 90 degrees, which swaps the dimensions; the result is written over the source file as
// JPEG at quality 100.
_output.setObject(mostCurrent._rbmp.rotateBitmap((android.graphics.Bitmap)(_input.getObject()),(float) (90)));
_myout = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_dir,_filename,anywheresoftware.b4a.keywords.Common.False);
_output.WriteToStream(_myout.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_myout.Close();
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Only user moves change the zoom, and only when the camera supports it.
if (_userchanged && mostCurrent._camex._iszoomsupported()) { 
// The slider value is read as a percentage of the maximum zoom: a value of 50 with a maximum of 30
// gives 15.
mostCurrent._camex._setzoom((int) (_value/(double)100*mostCurrent._camex._getmaxzoom()));
mostCurrent._camex._commitparameters();
 };
return "";
}
}
