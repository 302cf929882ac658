package com.Nordevio.FotoChicos;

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
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,String _event,int _margin,float _minscale,float _maxscale,float _doubletapscale,boolean _limitborder,Object _module) throws Exception{
return "";
}
public String  _setlimitborder(boolean _b) throws Exception{
return "";
}
}
