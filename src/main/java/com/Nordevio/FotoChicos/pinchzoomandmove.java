package com.Nordevio.FotoChicos;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import anywheresoftware.b4a.BA;

/**
 * Moves a view with one finger and scales it with two, raising "<event>_Change" with the new
 * layout.
 */
public class pinchzoomandmove {
public static class _layoutdata{
public boolean IsInitialized;
public int Left;
public int Top;
public int Width;
public int Height;
}
public BA _mba = null;
public View _mview = null;
public String _mevent = "";
public int _mmargin = 0;
public float _mmin = 0f;
public float _mmax = 0f;
public float _mdts = 0f;
public boolean _mlimit = false;
// Width at initialise: scale 1 for the limits and the double tap.
public int _w0 = 0;
// Current layout in the parent.
public float _l = 0f;
public float _t = 0f;
public float _w = 0f;
public float _h = 0f;
// Fingers' midpoint and spread at the previous event.
public float _x = 0f;
public float _y = 0f;
public float _d = 0f;
public GestureDetector _gd = null;
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _event,int _margin,float _minscale,float _maxscale,float _doubletapscale,boolean _limitborder,Object _module) throws Exception{
_mba = _ba;
_mview = _view.getObject();
_mevent = _event;
_mmargin = _margin;
_mmin = _minscale;
_mmax = _maxscale;
_mdts = _doubletapscale;
_mlimit = _limitborder;
_w0 = _mview.getWidth();
// Only onDoubleTap answers true, so the detector reports nothing else.
_gd = new GestureDetector(_ba.context,new GestureDetector.SimpleOnGestureListener() {
public boolean onDoubleTap(MotionEvent e) {
return true;
}
});
_mview.setOnTouchListener(new View.OnTouchListener() {
public boolean onTouch(View v, MotionEvent ev) {
try { _touch(ev); }
catch (Exception e) { throw new RuntimeException(e); }
return true;
}
});
return "";
}
public String  _setlimitborder(boolean _b) throws Exception{
_mlimit = _b;
return "";
}
public String  _touch(MotionEvent _ev) throws Exception{
int _a = _ev.getActionMasked();
float _ox = _ev.getRawX()-_ev.getX();
float _oy = _ev.getRawY()-_ev.getY();
float[] _px = new float[2];
float[] _py = new float[2];
int _n = 0;
// A new touch starts from where the view is now, if main has placed it elsewhere.
if (_a==MotionEvent.ACTION_DOWN && (Math.round(_l)!=_mview.getLeft() || Math.round(_t)!=_mview.getTop() || Math.round(_w)!=_mview.getWidth())) {
_l = _mview.getLeft();
_t = _mview.getTop();
_w = _mview.getWidth();
_h = _mview.getHeight();
}
if (_gd.onTouchEvent(_ev)) {
// Double tap: doubleTapScale from scale 1, else back to 1, about the view centre.
_apply((Math.round(_w)==_w0 ? _mdts : 1)*_w0/_w,_l+_w/2,_t+_h/2,0,0);
}
// The first two fingers that stay down, in screen pixels.
for (int _i = 0; _i < _ev.getPointerCount() && _n < 2; _i++) {
if (_a==MotionEvent.ACTION_POINTER_UP && _i==_ev.getActionIndex()) continue;
_px[_n] = _ev.getX(_i)+_ox;
_py[_n] = _ev.getY(_i)+_oy;
_n = _n+1;
}
float _mx = (_px[0]+_px[_n-1])/2;
float _my = (_py[0]+_py[_n-1])/2;
float _dist = (float) Math.hypot(_px[0]-_px[_n-1],_py[0]-_py[_n-1]);
if (_a==MotionEvent.ACTION_MOVE) {
_apply(_d>0 && _dist>0 ? _dist/_d : 1,_x,_y,_mx-_x,_my-_y);
}
_x = _mx;
_y = _my;
_d = _dist;
return "";
}
public String  _apply(float _f,float _cx,float _cy,float _dx,float _dy) throws Exception{
_layoutdata _ld = new _layoutdata();
View _p = (View) _mview.getParent();
// Scale about (cx, cy) within min and max times the size at initialise, then move.
_f = Math.max(_mmin*_w0,Math.min(_mmax*_w0,_w*_f))/_w;
_l = _cx-(_cx-_l)*_f+_dx;
_t = _cy-(_cy-_t)*_f+_dy;
_w = _w*_f;
_h = _h*_f;
if (_mlimit) {
_l = Math.max(_mmargin,Math.min(_l,_p.getWidth()-_mmargin-_w));
_t = Math.max(_mmargin,Math.min(_t,_p.getHeight()-_mmargin-_h));
}
_ld.IsInitialized = true;
_ld.Left = Math.round(_l);
_ld.Top = Math.round(_t);
_ld.Width = Math.round(_w);
_ld.Height = Math.round(_h);
_mba.raiseEvent(null,_mevent+"_change",_ld);
return "";
}
}
